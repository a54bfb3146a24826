/*
 * Handles a second family of clicks in the same way: an integer type chosen at construction
 * selects a branch, and target is cast to the class that branch needs. Branches open a calendar or
 * other screens through view model actions or navigateWhenResumed, update document-capture state,
 * toggle a two-option radio pair in a list item, or cancel a single-choice sheet by posting a
 * back-stack result. Type 7 behaves like type 7 of FragmentActionClickListener, and type 10
 * mirrors that class's fallback branch, which selects the other radio.
 */
package app.jalnonor.filter

import app.document.model.DocumentSide
import android.view.View
import app.settings.tab.SettingsAction
import app.settings.tab.AboutFragment
import classification.adapter.DocumentsViewHolder
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.ui.changepassword.ChangePasswordFlow
import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog
import com.bravenor.ui.selranex.reports.income.filter.JalnoNorFilterFragment
import com.bravenor.ui.misalio.MisaLioFragment
import com.bravenor.ui.payment.aldetia.step1.PaTransferStep1Fragment
import com.bravenor.ui.payment.aldetia.step2.PaTransferStep2Directions
import com.bravenor.ui.payment.aldetia.step2.PaTransferStep2Fragment
import com.bravenor.ui.payment.pellatra.DepositPellaTraFragment
import com.bravenor.ui.register.document.create.DocumentCreateFragment
import com.bravenor.ui.register.document.upload.DocumentUploadFragment
import com.bravenor.ui.register.document.upload.UploadDocumentsState
import com.bravenor.ui.register.document.upload.UploadItem
import com.bravenor.ui.settings.security.SecuritySettingsFragment
import com.bravenor.ui.settings.security.SecuritySettingsNavigation
import solbeTec.PaTransferStep1Action
import androidx.navigation.fragment.NavHostFragment
import ui.util.navigateWhenResumed
import ui.util.setBackStackResult

class DialogClickListener(
    val type: Int,
    val target: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val viewModel = (target as JalnoNorFilterFragment).viewModel
                val startDate = viewModel.appliedFilters.startDate
                viewModel.sendAction(JalnoNorFilterEvent.NavigateToStartDateCalendar(startDate))
            }
            1 -> {
                val viewModel = (target as DocumentCreateFragment).viewModel
                // The side is switched to BACK before showCurrentPhoto runs, and uploading is
                // cleared only after that.
                viewModel.side = DocumentSide.BACK
                viewModel.showCurrentPhoto()
                viewModel.uploading = false
            }
            2 -> (target as MisaLioFragment).viewModel.showProofOfAddress(false)
            3 -> {
                val fragment = target as SecuritySettingsFragment
                // These are change-password arguments for the USER flow, with null and false as
                // the remaining two arguments.
                val navArgs = SecuritySettingsNavigation.ChangePasswordArgs(
                    ChangePasswordFlow.USER.id,
                    null,
                    false
                )
                fragment.navigateWhenResumed(navArgs)
            }
            4 -> {
                val viewModel = (target as DocumentUploadFragment).viewModel
                // Acts only after a failed upload: the held document list is emptied, then AddItem
                // is sent; in any other state the click does nothing.
                if (viewModel.stateFlow.value is UploadDocumentsState.UploadFailed) {
                    viewModel.clearDocumentsUseCase.documentListHolder.documents = emptyList()
                    viewModel.sendAction(UploadItem.AddItem)
                }
            }
            5 -> (target as PaTransferStep1Fragment).viewModel.sendAction(
                PaTransferStep1Action.Dismiss
            )
            6 -> (target as PaTransferStep2Fragment).navigateWhenResumed(
                PaTransferStep2Directions.AddProofOfPayment(documentCategory = DocumentCategory.ADDITIONAL, documentType = null, countryId = null, countryName = null)
            )
            // Type 7 expects target to be a no-argument function and simply calls it.
            7 -> (target as () -> Unit).invoke()
            8 -> {
                val viewModel = (target as AboutFragment).viewModel
                val user = viewModel.user
                // Nothing happens without a loaded user, and a null email is sent as an empty
                // string.
                if (user != null) {
                    viewModel.sendAction(
                        SettingsAction.NavigateToLiveChat(user.fullName, user.email.orEmpty(), user.legalEntity.liveChatGroupId)
                    )
                }
            }
            9 -> (target as DepositPellaTraFragment).viewModel.onContinueClicked()
            10 -> {
                val holder = target as DocumentsViewHolder
                val binding = holder.binding
                val answerBox = binding.secondRadio
                // Guard on isSelected: clicking the already selected second option changes nothing
                // and does not report the answer again.
                if (!answerBox.isSelected) {
                    answerBox.isSelected = true
                    binding.firstRadio.isSelected = false
                    // The question id is the holder's adapter position, and the answer is the
                    // radio's label text.
                    val questionId = holder.bindingAdapterPosition
                    val answer = answerBox.text.toString()
                    holder.onRadioAnswerClicked(questionId, answer)
                    // The document layout is hidden when secondRadio.isChecked is true and shown
                    // otherwise; isChecked is a separate property from the isSelected flags set
                    // above.
                    binding.documentLayout.visibility = if (binding.secondRadio.isChecked) View.GONE else View.VISIBLE
                }
            }
            else -> {
                // Every type other than 0 to 10 lands here: the dialog stores CancelButtonClicked
                // under its requestCode and then dismisses itself.
                val dialog = target as SingleChoiceSheetDialog
                NavHostFragment.findNavController(dialog).setBackStackResult(
                    dialog.args.requestCode,
                    SingleChoiceSheetDialog.SingleChoiceResult.CancelButtonClicked
                )
                dialog.dismiss()
            }
        }
    }
}
