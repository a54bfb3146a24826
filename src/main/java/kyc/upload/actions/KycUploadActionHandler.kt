/*
 * Turns each KycUploadAction into a visible effect on the given upload fragment. Error actions
 * show a snackbar whose action retries the matching view-model step. Navigation actions go through
 * the fragment's nav controller. Because the class is a function type, an instance can be passed
 * directly to whatever collects the action stream.
 */
package kyc.upload.actions

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.bravenor.R
import com.bravenor.ui.misalio.upload.KycUploadDirections
import com.bravenor.ui.misalio.upload.KycUploadFragment
import ui.util.navigateWhenResumed
import ui.util.showErrorSnackbarWithAction
import kotlinx.coroutines.launch

class KycUploadActionHandler(
    private val fragment: KycUploadFragment,
) : (KycUploadAction) -> Unit {

    override fun invoke(action: KycUploadAction) {

        // The when covers the sealed class exhaustively, so a new action type will not compile
        // until it gets a branch here.
        when (action) {
            is KycUploadAction.ShowErrorAndRetryBrisaRen -> fragment.showErrorSnackbarWithAction(
                e = action.e,
                listener = { fragment.viewModel.run { viewModelScope.launch { uploadBrisaRenResult() } } },
            )

            is KycUploadAction.ShowErrorAndRetryKycInfo -> fragment.showErrorSnackbarWithAction(
                e = action.e,
                listener = { fragment.viewModel.submitApplication() },
            )

            is KycUploadAction.NavigateToAddressDocumentUpload -> {
                // Actions are collected while the screen shows; navigateSafely would drop this one
                // when the uploads end within 200 ms of the navigation that opened the screen.
                fragment.findNavController().navigate(
                    KycUploadDirections.actionUploadAddress(
                        document = action.document,
                        additionalDocument = action.additionalDocument,
                        userInfo = action.kycUserInfo,
                    ),
                )
            }

            KycUploadAction.NavigateToSuccess -> {
                fragment.findNavController().navigate(
                    KycUploadDirections.actionSuccessFragment(),
                )
            }

            KycUploadAction.NavigateToCooldownDialog -> {
                fragment.navigateWhenResumed(
                    KycUploadDirections.alertDialog(
                        requestCode = "KycCooldownMessage",
                        title = fragment.getString(R.string.app_kyc_limit_title),
                        message = fragment.getString(R.string.app_kyc_limit_message),
                        resultCode = android.R.string.ok,
                    ),
                )

                // After the cooldown dialog is requested, the upload screen also navigates up, so
                // this one action both shows the limit message and leaves the screen.
                fragment.findNavController().navigateUp()
            }
        }
    }
}
