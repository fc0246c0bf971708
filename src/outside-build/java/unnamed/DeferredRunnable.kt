/*
 * Holds the four arguments of the static ir.b call and passes them unchanged each time run is
 * invoked.
 */
package unnamed

import com.yandex.mobile.ads.impl.g90
import com.yandex.mobile.ads.impl.ir
import kotlin.jvm.internal.Ref

class DeferredRunnable<T>(
    val responseRef: Ref.ObjectRef<ir<*>?>,
    val client: ir<T>,
    val selector: String,
    val callback: g90<T>
) : Runnable {

    override fun run() {
        ir.b(responseRef, client, selector, callback)
    }
}
