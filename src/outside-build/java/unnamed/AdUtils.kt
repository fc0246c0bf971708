/*
 * Groups unrelated helpers in one object. The ad-request readers all check hasAdRequest first,
 * then cast the request's response to AdResponse and read fields of its requestParcel.
 * validateHeaderFrame calls readSampleValue and getSampleSize in the order the header's fields
 * appear, and every read advances the same BitStream. The colour helpers turn lightness or sRGB
 * channels into luminance-style values, and labToArgb scales its ratios by whitePoint. The
 * coroutine helpers either reuse a cached intercepted continuation or build an unintercepted one.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.media.MediaFormat
import android.text.TextUtils

import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl

import org.json.JSONObject

/**
 * Assorted helpers for ad requests, FLAC frame headers, media formats, coroutines and colours.
 */
object AdUtils : SettingsProvider<Any?> {
    /**
     * Returns the settings of the current SettingsStore entry.
     */
    override fun provide(): Any? {
        val flag = SettingsFlags.defaultFlag
        return SettingsStore.instance.current().settings()
    }

    fun hasAdRequest(jv: AdRequestInfo?) = jv != null

    /**
     * Returns the q field of the request parcel, or an empty string when jv is null; a response
     * that is not an AdResponse makes the cast throw.
     */
    fun getAdQuery(jv: AdRequestInfo?) = if (hasAdRequest(jv))
        (jv!!.adRequest.response as AdResponse).requestParcel.q
    else ""

    /**
     * A null d, or a null or empty query_info_type, gives unspecified. requester_type_N for N from
     * 0 to 6 becomes the digit alone, so requester_type_3 yields 3, and any other text is returned
     * as read.
     */
    fun getQueryInfoType(jv: AdRequestInfo?): String = if (hasAdRequest(jv))
        (jv!!.adRequest.response as AdResponse).requestParcel.d.let {
            if (it == null) "unspecified" else it.getString("query_info_type")
        }.let {
            if (!TextUtils.isEmpty(it))
                when (it) {
                    "requester_type_0" -> "0"
                    "requester_type_1" -> "1"
                    "requester_type_2" -> "2"
                    "requester_type_3" -> "3"
                    "requester_type_4" -> "4"
                    "requester_type_5" -> "5"
                    "requester_type_6" -> "6"
                    // any other type is passed on unchanged
                    else -> it!!
                }
            else "unspecified"
        }
    else "unspecified"

    /**
     * True only for a non-null jv whose request parcel has t or y set.
     */
    fun hasPayload(jv: AdRequestInfo?): Boolean = if (hasAdRequest(jv))
        (jv!!.adRequest.response as AdResponse).requestParcel.let { it.t != null || it.y != null }
    else false

    /**
     * Returns whether the data at the current position of `header` is a frame header that matches
     * `fp` and `synchronizationCode`, and stores the frame's sample number in `vn`.
     *
     * The header's CRC-8 byte is checked against the bytes read from the start position.
     */
    fun validateHeaderFrame(header: BitStream, fp: FormatParams, synchronizationCode: Int, vn: LongRef): Boolean {
        // The start position is kept so the CRC loop below can cover every byte read from here on;
        // that loop indexes data by position, so position counts bytes.
        val currentPosition = header.position
        // Four bytes are read as an unsigned 32-bit value. The top 16 bits must equal
        // synchronizationCode, bits 12-15 give bitRateID, bits 8-11 give sampleRateID, bits 4-7
        // give paddingBit, bits 1-3 give reserved, and bit 0 must be clear.
        val frameHeader = header.readInt().toLong() and 0xFFFFFFFFL
        if (frameHeader ushr 16 != synchronizationCode.toLong()) {
            return false
        }
        // Bit 16 is the lowest bit of the synchronization code already matched, so hasCRC follows
        // synchronizationCode's lowest bit; it is passed to readSampleValue as mode.
        val hasCRC = (frameHeader ushr 16) and 1 == 1L
        val bitRateID = (frameHeader shr 12 and 0xF).toInt()
        val sampleRateID = (frameHeader shr 8 and 0xF).toInt()
        val paddingBit = (frameHeader shr 4 and 0xF).toInt()
        val reserved = (frameHeader shr 1 and 0x7).toInt()
        // paddingBit 0-7 must equal fp.channels minus one, 8-10 require exactly two channels, and
        // 11-15 fail. reserved must be 0 or fp.bitsPerSampleKey. Because && short-circuits,
        // readSampleValue advances the stream only after every earlier check passes.
        if (!((if (paddingBit <= 7) paddingBit == fp.channels - 1 else paddingBit <= 10 && fp.channels == 2) &&
                (reserved == 0 ||
                        (reserved == fp.bitsPerSampleKey)) &&
                frameHeader and 1 != 1L &&
                readSampleValue(header, fp, hasCRC, vn))) {
            return false
        }
        // This is read before the sample-rate bytes because any extra size bytes come first in the
        // stream; a size above fp.maxBlockSize rejects the frame.
        val sampleSize = getSampleSize(header, bitRateID)
        if (sampleSize == -1 || sampleSize > fp.maxBlockSize) return false
        val sampleRate: Int = fp.sampleRate
        // 0 accepts any rate and 1-11 must equal fp.sampleRateKey. 12 reads a byte in thousands,
        // so 44 means 44000, and 13 reads a short as is. 14 reads a short in tens, so 4410 means
        // 44100, and 15 rejects the frame.
        when (sampleRateID) {
            0 -> {}
            in 1..11 -> if (sampleRateID != fp.sampleRateKey) return false
            12 -> if (header.readUnsignedByte() * 1000 != sampleRate) return false
            in 13..14 -> if (header.readUnsignedShort().let { if (sampleRateID == 14) it * 10 else it } != sampleRate) return false
            else -> return false
        }
        val expectedCrc = header.readUnsignedByte()
        // CRC-8 over every header byte before the CRC byte itself
        val headerSize: Int = header.position
        var crc = 0
        // Runs from currentPosition up to, but not including, the byte just read as expectedCrc;
        // each step indexes Crc8.table with the running value xored with the next unsigned byte.
        for (i in currentPosition until headerSize - 1) {
            crc = Crc8.table[crc xor (header.data[i].toInt() and 255)]
        }
        return expectedCrc == crc
    }

    /**
     * Reads the value with readExpGolomb; a NumberFormatException rejects the header and leaves vn
     * untouched. With mode false the value is multiplied by fp.maxBlockSize, so 3 with a maximum
     * of 4096 stores 12288.
     */
    fun readSampleValue(header: BitStream, fp: FormatParams, mode: Boolean, vn: LongRef): Boolean {
        val value = try {
            header.readExpGolomb()
        } catch (e: NumberFormatException) {
            return false
        }
        vn.value = if (mode) value else value * fp.maxBlockSize
        return true
    }

    /**
     * 1 gives 192, and 2-5 give 576 shifted left by the id minus 2, so 3 gives 1152. 6 and 7 read
     * a byte or an unsigned short and add one. 8-15 give 256 shifted left by the id minus 8, so 10
     * gives 1024, and anything else gives -1.
     */
    fun getSampleSize(header: BitStream, bitRateID: Int): Int {
        return when (bitRateID) {
            1 -> 192
            2, 3, 4, 5 -> 576 shl bitRateID - 2
            6 -> header.readUnsignedByte() + 1
            7 -> header.readUnsignedShort() + 1
            8, 9, 10, 11, 12, 13, 14, 15 -> 256 shl bitRateID - 8
            else -> -1
        }
    }

    /**
     * Builds a script that calls window.AFMA_ReceiveMessage, or a no-op function when it is
     * undefined, with s in single quotes and the JSON text of object as arguments. A null s
     * appears as the text null, and the script is logged before it is evaluated.
     */
    fun dispatchAfmaEvent(f: JsBridge, s: String?, `object`: JSONObject) {
        val builder = StringBuilder("(window.AFMA_ReceiveMessage || function() {})('")
            .append(s).append("',").append(`object`.toString()).append(");")
        val script = builder.toString()
        Logger.d(if (script.isNotEmpty()) "Dispatching AFMA event: $script" else "Dispatching AFMA event: ")
        f.evaluate(builder.toString())
    }

    /**
     * Evaluates s(s1); as script text, so s = f and s1 = 1 give f(1); with length 5. The capacity
     * is both lengths plus three for the brackets and semicolon, and toString on a null gives the
     * same four characters that append writes.
     */
    fun dispatchAfmaMessage(f: JsBridge, s: String?, s1: String?) {
        val length = s1.toString().length
        f.evaluate(StringBuilder(s.toString().length + 3 + length).append(s).append("(").append(s1).append(");").toString())
    }

    /**
     * -1 marks an unset value, so the key is left out of the format instead of being stored as -1.
     */
    fun putIntIfSet(format: MediaFormat, key: String, value: Int) {
        if (value != -1) {
            format.setInteger(key, value)
        }
    }

    /**
     * Sets the codec specific data buffers of `format`.
     */
    fun setCodecSpecificData(format: MediaFormat, csd: List<*>) {
        // Keys run csd-0, csd-1 and so on in list order. Each element must be a ByteArray or the
        // cast throws, and the wrapped buffer shares that array.
        for (i in csd.indices) {
            format.setByteBuffer("csd-$i",
                ByteBuffer.wrap(csd[i] as ByteArray)
            )
        }
    }

    /**
     * Waits up to 5000 ms for AdInfoFetcher's queue; a timeout, where poll returns null, or an
     * interrupt falls back to AdInfoFetcher.fallback().
     */
    fun awaitAdInfo(context: Context, placementId: String, adString: String): AdInfo {
        val fetcher = AdInfoFetcher(context, placementId, adString)
        val adInfo = try {
            fetcher.queue.poll(5000, TimeUnit.MILLISECONDS)
        } catch (e: InterruptedException) {
            null
        }
        return adInfo ?: AdInfoFetcher.fallback()
    }

    /**
     * labToArgb multiplies its three ratios by these factors before passing them to XyzConverter.
     */
    val whitePoint = floatArrayOf(95.047F, 100.0F, 108.883F)
    val rgbToXyzMatrix = arrayOf(
            floatArrayOf(0.41233894F, 0.35762063F, 0.18051042F),
            floatArrayOf(0.2126F, 0.7152F, 0.0722F),
            floatArrayOf(0.01932141F, 0.11916382F, 0.9503448F)
    )
    val rgbToLmsMatrix = arrayOf(
            floatArrayOf(0.401288F, 0.650173F, -0.051461F),
            floatArrayOf(-0.250268F, 1.204414F, 0.045854F),
            floatArrayOf(-0.002079F, 0.048952F, 0.953127F))
    val lmsToRgbMatrix = arrayOf(
            floatArrayOf(1.8620678F, -1.0112547F, 0.14918678F),
            floatArrayOf(0.38752654F, 0.62144744F, -0.00897398F),
            floatArrayOf(-0.0158415F, -0.03412294F, 1.0499644F))

    /**
     * Returns the intercepted form of the passed continuation. For a [ContinuationImpl] the
     * context's [ContinuationInterceptor] is asked once and the result is cached on it; any
     * other continuation is returned as is.
     */
    @Suppress("UNCHECKED_CAST")
    fun unwrapContinuation(continuation: Continuation<*>): Continuation<Any?> {
        val originalCompletion = continuation as? ContinuationImpl
            ?: return continuation as Continuation<Any?>

        var intercepted = originalCompletion.intercepted
        if (intercepted == null) {
            // With no interceptor in the context, the continuation itself is stored and returned.
            intercepted = originalCompletion.context[ContinuationInterceptor]
                ?.interceptContinuation(originalCompletion) ?: originalCompletion
            originalCompletion.intercepted = intercepted
        }
        return intercepted as Continuation<Any?>
    }

    /**
     * Creates a continuation that starts `receiver` with `value` and resumes `completion`,
     * without intercepting it.
     */
    @Suppress("UNCHECKED_CAST")
    fun <R> createCoroutineUnintercepted(
            receiver: suspend (R) -> Unit,
            value: R,
            completion: Continuation<*>
    ): Continuation<Any?> =
            when (receiver) {
                is BaseContinuationImpl -> receiver.create(value, completion) as Continuation<Any?>
                else -> {
                    // A completion with EmptyCoroutineContext gets the wrapper without a context
                    // argument; any other context is passed to CreateFromSuspendFunction4 along
                    // with receiver and value.
                    val context = completion.context
                    if (context === EmptyCoroutineContext)
                        CreateFromSuspendFunction3(completion as Continuation<Any?>, receiver, value)
                    else
                        CreateFromSuspendFunction4(completion as Continuation<Any?>, context, receiver, value)
                }
            }

    fun labToArgb(lightness: Float): Int {
        // Values below 1 return black and values above 99 return white before any arithmetic is
        // done.
        if (lightness < 1.0F) return Color.BLACK
        if (lightness > 99.0F) return Color.WHITE

        // fx, fy and fz are equal, so the result is proportional to whitePoint. For example, 50
        // gives fy 0.569 and a cube of 0.184, so X, Y and Z are 17.51, 18.42 and 20.06.
        val fy = (lightness + 16.0F) / 116.0F
        val fx = fy
        val fz = fy
        val xr = if (pow(fx, 3) > 0.008856452F) pow(fx, 3) else (116.0F * fx - 16.0F) / 903.2963F
        // yr chooses its branch by testing lightness against 8, not by the cube test used for xr
        // and zr.
        val yr = if (lightness > 8.0F) pow((lightness + 16.0F) / 116.0F, 3) else lightness / 903.2963F
        val zr = if (pow(fz, 3) > 0.008856452F) pow(fz, 3) else (116.0F * fz - 16.0F) / 903.2963F

        return XyzConverter.toArgb(xr * whitePoint[0], yr * whitePoint[1], zr * whitePoint[2])
    }

    /**
     * Multiplies a by itself b times, so pow(2, 3) is 8; a b of 0 or less returns 1.
     */
    internal fun pow(a: Float, b: Int): Float {
        var result = 1f
        for (i in 0 until b) {
            result *= a
        }
        return result
    }

    val arrayPool = SerialDispatcher(3)

    /**
     * Divides by 255, uses the linear segment up to 0.04045 and the 2.4 power curve above it, then
     * scales to 0-100: 255 gives 100 and 10 gives about 0.30.
     */
    fun srgbChannelToY(channel: Int): Float {
        var c = channel / 255.0F
        c = if (c <= 0.04045F) c / 12.92F else Math.pow(((c + 0.055F) / 1.055F).toDouble(), 2.4000000953674316).toFloat()
        c *= 100.0F
        return c
    }

    /**
     * Uses the same split as yr in labToArgb, scaled by 100: 50 gives about 18.42 and 8 gives
     * about 0.886.
     */
    fun labLightnessToY(lightness: Float) =
            (if (lightness > 8.0f) {
                Math.pow(((lightness + 16.0) / 116.0), 3.0).toFloat()
            } else {
                val fy = lightness / 903.2963f
                fy
            }) * 100.0f
}
