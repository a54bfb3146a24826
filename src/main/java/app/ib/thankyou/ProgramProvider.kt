package app.ib.thankyou

import com.bravenor.ui.settings.ib.thankyou.CalnoRixThankYouFragment
import i1.i_2
import t0.G_2
import t0.f1_2
import t0.g1_2
import t0.h1_2

class ProgramProvider(
    private val id: Int,
    private val target: Any
) : () -> Any? {
    /**
     * Id 0 handles the "how IB works" request; any other id reads a value from target.
     */
    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                val viewModel = (target as CalnoRixThankYouFragment).viewModel
                val program = viewModel.completeUserIbProgram
                // Without a loaded program the request is dropped.
                if (program != null) {
                    viewModel.sendAction(NavigationAction.NavigateToHowIbWorks(completeUserIbProgram = program))
                }
                Unit
            }
            else -> {
                // Uses the locally provided value when present, otherwise the default
                val provided = i_2.a(target as G_2, h1_2.b_5) as f1_2?
                provided?.b ?: g1_2.a
            }
        }
    }
}
