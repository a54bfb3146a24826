package app.ib.promo

import app.tin.TinFormState
import app.trustdevice.SetTrustDeviceReducer
import trustdevice.TrustDeviceViewModel
import com.bravenor.ui.twofactorauthlogin.trustdevice.TrustDeviceDialog
import kotlin.jvm.internal.Lambda

/**
 * Kinds 5 and 7 of BranchingStateLambda (TIN form reasons and trust-device toggle), moved here
 * unchanged: nothing constructs these kinds and they name TinFormState and SetTrustDeviceReducer of
 * another version of those screens that the tree lacks, so this file stays out of the build.
 */
class BranchingStateLambdaLeftOut(val kind: Int, val target: Any) : Lambda<Any?>(1),
        Function1<Any?, Any?> {
    /**
     * Each branch casts obj and target to the types it expects, so a kind paired with the wrong
     * argument or target throws ClassCastException rather than returning a value.
     */
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            5 -> {
                val state = obj as TinFormState

                return state.copy(tinReasons = (target as List<*>))
            }
            7 -> {
                val isEnabled = obj as Boolean
                val inner: TrustDeviceViewModel = (target as TrustDeviceDialog).viewModel

                inner.setState(SetTrustDeviceReducer(isEnabled))

                return Unit
            }
            else -> throw IllegalArgumentException("Unsupported kind: $kind")
        }
    }
}
