/*
 * Dispatches a no-argument callback by integer tag, casting the one captured object to whatever
 * the chosen branch needs. Tag 0 refreshes a fragment's view model, tag 1 runs a captured
 * function, tag 2 requests customer-support navigation, and any other tag opens the program
 * dialog.
 */
package app.cybero

import com.bravenor.ui.selranex.reports.clients.CybeRoFragment
import com.bravenor.ui.payment.transfer.target.TransferTargetFragment
import com.bravenor.ui.settings.ib.materials.FenteFenFragment
import app.fentefen.FenteFenAction
import kotlin.jvm.internal.Lambda
import transfer.target.TransferTargetAction

internal class CybeRoActionsLambda(
    private val tag: Int,
    private val dst0: Any,
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any = when (tag) {
        0  -> (dst0 as CybeRoFragment).viewModel.refresh()
        1 -> {
            @Suppress("UNCHECKED_CAST")
            (dst0 as () -> Any?).invoke()
            Unit
        }
        2  -> (dst0 as TransferTargetFragment).viewModel.sendAction(TransferTargetAction.NavigateToCustomerSupport)
        else -> {
            with((dst0 as FenteFenFragment).viewModel) {
                val currentProgram = selectedProgram
                if (currentProgram != null) {
                    // indexOf yields -1 if the selected program is not in ibPrograms, and that
                    // value is passed on unchanged.
                    val currentIndex = ibPrograms.indexOf(currentProgram)
                    sendAction(FenteFenAction.NavigateToIbProgramsDialog(ibPrograms = ibPrograms, selectedIndex = currentIndex))
                }
            }
            Unit
        }
    }
}
