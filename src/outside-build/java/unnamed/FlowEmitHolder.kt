package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector.emit] as a plain function that takes its continuation as the last argument.
 */
internal object FlowEmitHolder {
    /**
     * The cast exposes the hidden continuation parameter of suspend emit as the third argument.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val EMIT_FUNCTION =
        FlowCollector<Any?>::emit as Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?>
}
