/*
 * Gathers four one-argument callbacks chosen by kind, each using target as its source object.
 * Kinds 0, 1 and the else branch map an incoming state to an updated copy. Kind 3 looks up an
 * entity regulator in the view model's current state and sends a navigation event built from its
 * text. Mismatched argument types throw ClassCastException at the casts.
 */
package app.cybero

import app.dralator.DralaTorResultState
import app.dralator.DralaTorResultViewModel
import app.model.ContestSortOption
import com.bravenor.domain.model.ib.UserIbProgram
import com.bravenor.ui.register.document.upload.UploadDocumentsState
import com.bravenor.ui.register.lead.step2.LeadStep2Fragment
import document.overview.callbacks.DocumentOverviewState
import document.overview.callbacks.DocumentUploadViewModel
import kotlin.jvm.internal.Lambda
import lead.BulletPrefixFormatter
import lead.LeadStep2Event
import lead.LeadStep2State

class MultiCaseUpdateFunction(
    val kind: Int,
    val target: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val state = p1 as CybeRoState
            // Marks loading as started and records the chosen IB program from target.
            state.copy(
                isInProgress = true,
                selectedIbProgram = target as UserIbProgram,
            )
        }
        1 -> {
            val state = p1 as DocumentOverviewState
            val viewModel = target as DocumentUploadViewModel
            val steps = viewModel.getRequiredTotal()
            val validCount = viewModel.countValidUploads()
            // The upload count must equal the required total exactly. For example, 3 valid uploads
            // against 3 required passes, and 2 against 3 does not.
            val isSameCount = viewModel.countValidUploads() == viewModel.getRequiredTotal()
            val allItems = viewModel.identificationItems + viewModel.addressItems
            // Items with no documentId are ignored. If no item has one, all() on the empty list is
            // true, so only the count check decides.
            val requiredItems = allItems.filter { item -> item.documentId != null }
            val allUploaded = requiredItems.all { item -> item.uploadState is UploadDocumentsState.Uploaded }
            // Steps shows the required total and currentStep shows the valid uploads, for example
            // 2 of 3, with submit enabled only when both checks pass.
            state.copy(
                steps = steps,
                currentStep = validCount,
                isSubmitEnabled = isSameCount && allUploaded,
            )
        }
        3 -> {
            val entityRegulatorId = (p1 as Number).toInt()
            val viewModel = (target as LeadStep2Fragment).viewModel
            // Searches the regulators in the state held right now; if no id matches, nothing is
            // sent.
            val entityRegulator = viewModel.stateFlow.value
                .entityRegulators.find { item -> item.id == entityRegulatorId }
            if (entityRegulator == null) return Unit
            val infoMessage = entityRegulator.infoOptions.joinToString(
                separator = "\n",
                transform = BulletPrefixFormatter,
            )
            // Puts the description, a blank line, then one formatted line per info option. For
            // example, description "D" with options a and b gives "D", an empty line, then the
            // formatted a and b on separate lines.
            val description = "${entityRegulator.description}\n\n$infoMessage"
            viewModel.sendAction(
                LeadStep2Event.NavigateToEntityInfo(
                    title = entityRegulator.title,
                    message = description,
                ),
            )
            Unit
        }
        else -> {
            val state = p1 as DralaTorResultState
            val results = (target as DralaTorResultViewModel).displayedResults
            state.copy(
                sortedBy = ContestSortOption.OPTION_1_DESC,
                items = results,
            )
        }
    }
}
