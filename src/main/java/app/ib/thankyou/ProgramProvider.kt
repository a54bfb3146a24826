/*
 * Zero-argument callback chosen by id: id 0 asks the thank-you view model to show how the program
 * works, and every other id returns Unit without acting.
 */
package app.ib.thankyou

import com.bravenor.ui.settings.ib.thankyou.CalnoRixThankYouFragment

class ProgramProvider(
    private val id: Int,
    private val target: Any
) : () -> Any? {
    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                val viewModel = (target as CalnoRixThankYouFragment).viewModel
                val program = viewModel.completeUserIbProgram
                // No action is sent until the view model holds a program.
                if (program != null) {
                    viewModel.sendAction(NavigationAction.NavigateToHowIbWorks(completeUserIbProgram = program))
                }
                Unit
            }
            else -> Unit
        }
    }
}
