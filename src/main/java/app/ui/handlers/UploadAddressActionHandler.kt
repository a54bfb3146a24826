/*
 * Turns each NavigationEvent from the upload-address screen into an effect on the owning fragment.
 * The effects are an error snackbar whose action reloads address document types, navigation to the
 * document-type picker, a back-stack pop, navigation to the professional form, or an information
 * dialog about proof of address. The handler keeps no state; the fragment invokes it with each
 * event, and every branch except the pop goes through navigateWhenResumed.
 */
package app.ui.handlers

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.bravenor.R
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.ui.misalio.MisaLioDirections
import com.bravenor.ui.misalio.uploadaddress.KycUploadAddressFragment
import com.bravenor.ui.misalio.uploadaddress.UploadAddressFragmentArgs
import document.overview.callbacks.getDescriptionRes
import document.overview.callbacks.getTitleRes
import ui.util.navigateWhenResumed
import ui.util.showErrorSnackbarWithAction

/**
 * Обработчик [NavigationEvent] для [KycUploadAddressFragment].
 */
internal class UploadAddressActionHandler(
    private val fragment: KycUploadAddressFragment,
) : (NavigationEvent) -> Unit {
    override fun invoke(action: NavigationEvent) {
        when (action) {
            is NavigationEvent.ShowErrorAndRetry -> fragment.showErrorSnackbarWithAction(
                action.e,
            ) { fragment.viewModel.getAddressDocumentTypes() }

            is NavigationEvent.NavigateToAddDocument -> {
                // The picker gets the category, the types converted to an array and the selected
                // country id, which may be null.
                fragment.navigateWhenResumed(
                    UploadAddressFragmentArgs.DocumentTypeArgs(
                        action.category,
                        action.types.toTypedArray(),
                        0,
                        0,
                        action.selectedCountryId,
                    ),
                )
            }

            is NavigationEvent.NavigateBack -> fragment.findNavController().popBackStack()
            is NavigationEvent.NavigateToSuccess -> {
                // Success navigates by a bare action id with no arguments.
                fragment.navigateWhenResumed(ActionOnlyNavDirections(R.id.misaLioProfessionalForm))
            }

            is NavigationEvent.NavigateToProofOfAddressInfoView -> {
                // Title and message are resolved from the ADDRESS category's resource ids when the
                // event is handled, and a constant request code is passed with them.
                fragment.navigateWhenResumed(
                    MisaLioDirections.create(
                        requestCode = "dialog_kyc_info",
                        message = getDescriptionRes(DocumentCategory.ADDRESS).let {
                            fragment.getString(it)
                        },
                        title = getTitleRes(DocumentCategory.ADDRESS).let {
                            fragment.getString(it)
                        },
                    ),
                )
            }
        }
    }
}
