package app.ui.bindings

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The skip button of PhoneVerifyFragment: the started verification is dropped and the flow moves
 * on, as after a confirmed cancel. The continuation slot is filled by the coroutine machinery and
 * callers pass null.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun SkipCoroutine(
    viewModel: PhoneVerifyViewModel,
    continuation: Continuation<Unit>?,
): suspend CoroutineScope.() -> Unit = {
    viewModel.cancelVerification()
}
