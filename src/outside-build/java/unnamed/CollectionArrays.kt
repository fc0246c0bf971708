/*
 * Turns collections into arrays, reusing a caller's array where it fits, and also implements MAC
 * lookup, settings resolution and resource release. Both array helpers fill from the iterator and
 * take size only as a first capacity. They grow by about half when more elements arrive and trim
 * when fewer do. Shared instances, markers and the empty array live in the companion as
 * Java-visible statics, and instances hold no state of their own.
 */
package unnamed

import android.view.Surface
import com.yandex.mobile.ads.exo.Format
import com.yandex.mobile.ads.exo.video.d
import com.yandex.mobile.ads.impl.mh
import java.security.NoSuchAlgorithmException
import java.security.Provider
import javax.crypto.Mac

open class CollectionArrays : MacProvider, SettingsProvider, ArrayHolder,
    ResourceReleaser {

    companion object {
        @JvmField
        val primaryInstance = CollectionArrays()
        @JvmField
        val secondaryInstance = CollectionArrays()
        @JvmField
        val singleOne = Singleton(1)
        @JvmField
        val ZERO_VALUE = Counter(0)
        @JvmField
        val NULL_MARKER = Marker("NULL")
        @JvmField
        val UNINITIALIZED_MARKER = Marker("UNINITIALIZED")

        // No-op handlers for video renderer events.

        @JvmStatic
        fun onVideoEnabled(
            listener: d,
            decoderCounters: mh
        ) = Unit

        @JvmStatic
        fun onVideoSizeChanged(
            listener: d,
            width: Int,
            height: Int,
            unappliedRotationDegrees: Int,
            pixelWidthHeightRatio: Float
        ) = Unit

        @JvmStatic
        fun onRenderedFirstFrame(
            listener: d,
            surface: Surface
        ) = Unit

        @JvmStatic
        fun onDroppedFrames(listener: d,
                            droppedFrameCount: Int,
                            elapsedMs: Long) = Unit

        @JvmStatic
        fun onDecoderInitialized(
            listener: d,
            decoderName: String,
            initializedTimestampMs: Long,
            initializationDurationMs: Long
        ) = Unit

        @JvmStatic
        fun onInputFormatChanged(
            listener: d,
            format: Format
        ) = Unit

        @JvmStatic
        fun onDecoderReleased(
            listener: d,
            decoderCounters: mh
        ) = Unit

        /**
         * toObjectArray returns this one shared zero-length array for every empty result, so
         * callers do not get a fresh array.
         */
        @JvmField
        val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any>(0)

        /**
         * Returns a new array with all elements of this collection in iteration order.
         * The array grows when the collection yields more elements than its size said.
         */
        @JvmStatic
        fun Collection<*>.toObjectArray(): Array<Any?> {
            // The loop trusts the iterator, not size, so an iterator that yields more or fewer
            // elements than size still gives a correct array.
            val size = this.size
            if (size != 0) {
                val it = iterator()
                if (it.hasNext()) {
                    var r = arrayOfNulls<Any>(size)
                    var i = 0
                    while (true) {
                        r[i++] = it.next()
                        if (i >= r.size) {
                            if (!it.hasNext()) {
                                return r
                            }
                            // Grow by about half, capped at Int.MAX_VALUE - 2
                            var newSize = (i * 3 + 1) ushr 1
                            // For example, i = 10 gives (31 ushr 1) = 15. ushr reads an overflowed
                            // product as unsigned, so a result no larger than i means the product
                            // wrapped past 2^32. In that case the size jumps to 2147483645, or
                            // OutOfMemoryError is thrown if i is already there.
                            if (newSize <= i) {
                                if (i >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            r = r.copyOf(newSize)
                        } else if (!it.hasNext()) {
                            // The iterator ran out before the array filled, so the array is
                            // trimmed to the i elements written. For example, size 5 with 3
                            // elements gives a length-3 copy.
                            return r.copyOf(i)
                        }
                    }
                }
            }
            // This is reached for size 0, or when the iterator is empty despite a nonzero size.
            return EMPTY_ARRAY
        }

        /**
         * Returns an array containing all of the collection's elements, using the provided
         * `array` as a container when the collection fits in it; otherwise a new array of the
         * same runtime type is allocated. When `array` is used and has room left, the slot
         * after the last element is set to null.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun Collection<*>.toTypedArray(array: Array<Any?>): Array<Any?> {
            val size = size
            var i = 0
            if (size == 0) {
                if (array.isNotEmpty()) array[0] = null // null-terminate
            } else {
                val it = iterator()
                if (it.hasNext()) {
                    // The caller's array is reused only if it holds size elements. Otherwise
                    // reflection makes a new array of its component type, so the result keeps the
                    // caller's runtime element type.
                    var r: Array<Any?> = if (size <= array.size) {
                        array
                    } else {
                        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    }
                    while (true) {
                        r[i++] = it.next()
                        if (i >= r.size) {
                            if (!it.hasNext()) {
                                return r
                            }
                            // Grow by about half, capped at Int.MAX_VALUE - 2
                            var newSize = (i * 3 + 1) ushr 1
                            if (newSize <= i) {
                                if (i >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            r = r.copyOf(newSize)
                        } else if (!it.hasNext()) {
                            // Here i is below the array length, so the slot after the last element
                            // can be nulled to mark where the elements end.
                            if (r === array) {
                                array[i] = null // null-terminate
                                return array
                            }
                            // An array that grew or was newly made is trimmed to the i elements
                            // written.
                            return r.copyOf(i)
                        }
                    }
                }
                // If the size is nonzero but the iterator is empty, the caller's array comes back
                // with only its first slot cleared.
                if (array.isNotEmpty()) array[0] = null // null-terminate
            }
            return array
        }
    }

    override fun resolveSettings(): Any? {
        val source: SettingsSource = SettingsSources.current
        return Settings.inst.get().resolve()
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getMacInstance(name: String, provider: Provider?): Any {
        // A null provider falls back to the first registered provider that supports the algorithm.
        // Either call throws NoSuchAlgorithmException for an unknown name.
        return if (provider == null) Mac.getInstance(name) else Mac.getInstance(name, provider)
    }

    /**
     * The cast fails with an exception for null or any other type.
     */
    override fun releaseResource(resource: Any?) {
        (resource as ReleasableResource).close()
    }

}
