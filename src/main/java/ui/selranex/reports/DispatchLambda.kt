/*
 * Runs one of several callbacks, chosen by kind, against the target object. Kind 0 handles a start
 * date picked in a MaterialDatePicker for BrisaRenPageFragment, and kind 1 passes a Uri to a crop
 * view; both return Unit. Kinds 2 to 4, and every kind above 4, work as state reducers: each
 * returns a copy of the given state with one field recomputed from the target view model.
 */
package ui.selranex.reports

import android.net.Uri
import app.ui.binding2.ImageCropBinding
import app.register.nci.NciState
import app.register.nci.NciViewModel
import app.ui.handlers.KycUploadAddressState
import app.ui.handlers.KycUploadAddressViewModel
import app.password.ui.ChangePasswordState
import com.google.android.material.datepicker.MaterialDatePicker
import com.bravenor.ui.changepassword.ChangePasswordViewModel
import register.lead.step3.LeadStep3State
import register.lead.step3.LeadStep3ViewModel
import ui.util.toZonedDateTime

/** Обработчики колбэков и обновлений состояния, выбираемые по kind. */
class DispatchLambda(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> { val selection = p1 as MaterialDatePicker<Long>
            val f = target as BrisaRenPageFragment
            val selectedMillis = selection.selection

            // A picker with no selection leaves the view model and the state unchanged.
            if (selectedMillis != null) {
                val startDate = selectedMillis.toZonedDateTime()

                f.viewModel.apply {
                    val end = endDate
                    // The start is valid when it is not after the view model's current end date,
                    // so a start one day after the end gives false and equal dates give true. The
                    // end flag is cleared so that only the field just edited can show an error.
                    isStartDateValid = startDate == null || end == null || startDate.isBefore(end) || startDate.isEqual(end)
                    isEndDateValid = true

                    // The flags and dates are set on the view model before setState, which
                    // receives the view model itself.
                    this.startDate = startDate
                    customStartDate = startDate

                    // The date's text and both validity flags, which the fields' errors read from the state.
                    setState(SelectedStartDateMapper(this, startDate))

                    selectPeriod(DateRange.CUSTOM)
                }
            }
            Unit }
        1 -> { val uri = p1 as Uri
            (target as ImageCropBinding).cropImageView.setImageUriAsync(uri); Unit }
        2 -> { val state = p1 as NciState
            val vm = target as NciViewModel
            // A number made only of spaces counts as blank, so the button stays disabled even when
            // a document type is chosen.
            state.copy(isAddPhotoEnabled = vm.documentType != null && !vm.documentNumber.isBlank()) }
        3 -> (target as KycUploadAddressViewModel).let { vm -> (p1 as KycUploadAddressState).copy(isConfirmButtonEnabled = vm.firstDocument != null) }
        4 -> (target as LeadStep3ViewModel).let { vm -> (p1 as LeadStep3State).copy(registrationPart1Steps = vm.getRegistrationStepsUseCase.getRegistrationSteps(null, null)) }
        else -> (p1 as ChangePasswordState).copy(changePasswordFlow = (target as ChangePasswordViewModel).flow)
    }
}
