/*
 * Turns each event from the KYC update screen's view model into one UI action on the fragment it
 * was built with: an error dialog, a snackbar whose action retries, a live chat or info dialog,
 * the phone dialer, or navigation to the country picker, document type, appropriateness test or
 * upload screen. Because the handler is a function of one event, it can be passed wherever such a
 * callback is taken. Retries call back into the fragment's onAction or onBrisaRenAction, so the
 * fragment decides what is retried.
 */
package misalio

import app.ui.directions.DialogDirections
import com.bravenor.R
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.ui.misalio.MisaLioDirections
import com.bravenor.ui.misalio.MisaLioFragment
import com.bravenor.ui.register.brisaren.BrisaRenFlow
import document.overview.callbacks.getDescriptionRes
import document.overview.callbacks.getTitleRes
import ui.util.dialPhoneNumber
import ui.util.navigateWhenResumed
import ui.util.showErrorSnackbarWithAction

/**
 * Xử lý các hành động từ MisaLioViewModel trên MisaLioFragment
 **/
internal class MisaLioActionHandler(
    private val fragment: MisaLioFragment,
) : Function1<MisaLioEvent, Unit> {

    /**
     * Handles one event and returns at once; no branch keeps state between calls.
     */
    override fun invoke(event: MisaLioEvent) {

        when (event) {

            is MisaLioEvent.ShowError -> {
                // The dialog's text does not depend on the event: a bad gateway message under a
                // try-again title with a single OK button, tagged with the request code
                // dialog_kyc_error.
                fragment.navigateWhenResumed(
                    MisaLioDirections.create(
                        requestCode = "dialog_kyc_error",
                        message = fragment.getString(R.string.bad_gateway_error),
                        title = fragment.getString(R.string.try_again),
                        primaryButtonRes = android.R.string.ok,
                    ),
                )
            }


            is MisaLioEvent.ShowErrorAndRetry -> {
                // The event's error is handed to the snackbar, and the snackbar's action runs the
                // fragment's main action again.
                fragment.showErrorSnackbarWithAction(event.e) {
                    fragment.onAction()
                }
            }

            is MisaLioEvent.ShowErrorAndRetryBrisaRen -> {
                // This retry calls onBrisaRenAction instead, because the failure came from loading
                // the appropriateness test.
                fragment.showErrorSnackbarWithAction(event.e) {
                    fragment.onBrisaRenAction()
                }
            }

            is MisaLioEvent.NavigateToLiveChat -> {
                // Visitor name, email and group come straight from the event, while the screen tag
                // is fixed.
                fragment.navigateWhenResumed(
                    DialogDirections.liveChat(
                        visitorName = event.visitorName,
                        visitorEmail = event.visitorEmail,
                        groupId = event.groupId,
                        screen = "Screen=KYC update",
                    ),
                )
            }

            is MisaLioEvent.NavigateToCallSupport -> {
                fragment.dialPhoneNumber(event.phoneNumber)
            }


            is MisaLioEvent.NavigateToPhoneCountry -> {
                // All countries are listed, not only supported ones, with an extra option for a
                // non-supported country.
                fragment.navigateWhenResumed(
                    MisaLioDirections.countryDirection(
                        requestCode = "view_kyc_country",
                        currentId = R.id.kyc_update_fragment,
                        showOnlySupportedCountries = false,
                        addNonSupportedOption = true,
                    ),
                )
            }


            is MisaLioEvent.NavigateToAddDocument -> {
                // The list of types becomes an array for the direction. Both step counts are 0,
                // and the selected country id is passed on as given, which may be null.
                val directions = MisaLioDirections.DocumentTypeDirection(
                    documentCategory = event.category,
                    documentTypes = event.types.toTypedArray(),
                    totalSteps = 0,
                    currentStep = 0,
                    selectedCountryId = event.selectedCountryId,
                )
                fragment.navigateWhenResumed(directions)

            }

            is MisaLioEvent.NavigateToBrisaRen -> {
                // The flow id marks the test as part of a KYC update.
                val directions = MisaLioDirections.UpdateBrisaRenDirection(
                    brisaRen = event.brisaRen,
                    brisaRenFlow = BrisaRenFlow.KYC_UPDATE.id,
                    daysUntilUpdate = event.daysUntilUpdate,
                    userInfo = event.userInfo,
                    document = event.document,
                    additionalDocument = event.additionalDocument,
                )
                fragment.navigateWhenResumed(directions)
            }

            is MisaLioEvent.NavigateToUpload -> {
                // This route has no AP test, so brisaRen is null.
                val directions = MisaLioDirections.UploadDirection(
                    document = event.document,
                    additionalDocument = event.additionalDocument,
                    userInfo = event.userInfo,
                    brisaRen = null,
                )
                fragment.navigateWhenResumed(directions)
            }

            is MisaLioEvent.NavigateToCategoryInfoDialog -> {
                // The event is not read here, so the info dialog always shows the ADDRESS
                // category's title and description, and no primaryButtonRes is given.
                val category = DocumentCategory.ADDRESS
                fragment.navigateWhenResumed(
                    MisaLioDirections.create(
                        requestCode = "dialog_kyc_proof_of_address_info",
                        message = fragment.getString(getDescriptionRes(category)),
                        title = fragment.getString(getTitleRes(category)),
                    ),
                )
            }
        }
    }
}
