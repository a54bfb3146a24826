package app.ui.binding

import androidx.fragment.app.Fragment
import com.bravenor.databinding.FragmentFuturesInfoBinding
import kotlinx.coroutines.flow.FlowCollector
import ui.futuresinfo.FuturesInfoState

/**
 * Applies a state value to a screen's binding; kind 3, the futures info screen, is the one in use.
 */
class UiStateConsumer(
    private val kind: Int,
    private val fragment: Fragment,
    private val binding: Any,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Futures info: the message follows the ETD activation flag.
        (binding as FragmentFuturesInfoBinding).messageView.text =
            fragment.getString(FuturesInfoState(isETDActivated = value as Boolean).messageRes)
    }
}
