/*
 * Handles fragment results for three screens, chosen by the kind given at construction: 0 for the
 * document-create screen, 1 for the KYC address-upload screen, and any other value for the
 * transfer screen. The request key is ignored, and each branch reads only the Bundle. Each branch
 * casts the held fragment to the screen type it expects, so a kind paired with the wrong fragment
 * throws ClassCastException. Results are applied by writing fields on that screen's view model and
 * then pushing reducers through setState.
 */
package app.ui.binding

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.support.common.AppConstants
import app.ui.handlers.KycUploadAddressReducer
import kotlinx.coroutines.launch
import androidx.navigation.fragment.NavHostFragment
import payment.TransactionMinLimit
import payment.findByCurrency
import com.bravenor.domain.model.document.Document
import com.bravenor.domain.model.transfer.TransferTargetItem
import com.bravenor.ui.misalio.uploadaddress.KycUploadAddressFragment
import com.bravenor.ui.payment.transfer.ClearTransferTargetLambda
import com.bravenor.ui.payment.transfer.ShowTransferTargetLambda
import com.bravenor.ui.payment.transfer.TargetDirection
import com.bravenor.ui.payment.transfer.TransferFragment
import com.bravenor.ui.payment.transfer.UpdateTransferTargetLambda
import com.bravenor.ui.register.document.create.DocumentCreateFragment
import ui.selranex.reports.DispatchLambda
import app.ui.handlers.KycUploadAddressState

class FragmentResultHandler(
    private val kind: Int,
    private val fragment: Fragment,
) : Function2<String, Bundle, Unit> {

    override fun invoke(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                // A missing key_request_code means no action, and codes other than the two handled
                // below also fall through without effect.
                val requestCode = bundle.getString("key_request_code")
                if (requestCode != null) {
                    val f = fragment as DocumentCreateFragment
                    when (requestCode) {
                        "dialog_camera_error" -> NavHostFragment.findNavController(f).navigateUp()
                        "dialog_file_error" -> {
                            // A file-error result reopens the document picker with the document
                            // MIME types, then sets wasBackgrounded on the authentication service
                            // reached through the view model's use case.
                            f.galleryLauncher.launch(AppConstants.MIME_TYPES_DOCUMENTS)
                            f.viewModel.setFilePickerOpenedUseCase.authenticationService.wasBackgrounded = true
                        }
                    }
                }
            }
            1 -> {
                // getParcelable with a class argument exists only from API 33 (TIRAMISU). Older
                // releases use the untyped call with a safe cast, so a value of another type
                // becomes null instead of throwing.
                val document = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("document_create_result", Document::class.java)
                } else {
                    bundle.getParcelable<Parcelable>("document_create_result") as? Document
                }
                // A null or non-Document result leaves the view model untouched.
                if (document != null) {
                    val f = fragment as KycUploadAddressFragment
                    val kycUploadAddressViewModel = f.viewModel
                    // When isInitialized is true the result is stored as firstDocument, otherwise
                    // as secondDocument.
                    if (kycUploadAddressViewModel.isInitialized) {
                        kycUploadAddressViewModel.firstDocument = document
                    } else {
                        kycUploadAddressViewModel.secondDocument = document
                    }
                    // State is updated twice, in this order: first with KycUploadAddressReducer,
                    // then with DispatchLambda kind 3, whose result is cast back to
                    // KycUploadAddressState.
                    kycUploadAddressViewModel.setState(KycUploadAddressReducer(kycUploadAddressViewModel))
                    kycUploadAddressViewModel.setState { DispatchLambda(3, kycUploadAddressViewModel)(this) as KycUploadAddressState }
                }
            }
            else -> {
                val f = fragment as TransferFragment
                val targetDirection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("key_transfer_target_direction", TargetDirection::class.java)
                } else {
                    bundle.getParcelable<Parcelable>("key_transfer_target_direction") as? TargetDirection
                }
                val transferTargetItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("key_transfer_target_item", TransferTargetItem::class.java)
                } else {
                    bundle.getParcelable<Parcelable>("key_transfer_target_item") as? TransferTargetItem
                }
                val viewModel = f.viewModel
                // Both extras must be present and of the right type. If either is missing, nothing
                // changes and no exchange rate is requested.
                if (transferTargetItem != null && targetDirection != null) {
                    when (targetDirection) {
                        TargetDirection.FROM -> {
                            // Choosing a source resets the destination. fromItem is stored, the
                            // minimum amount is recomputed for the new item's currency, toItem is
                            // cleared and the shown destination is reset to null.
                            viewModel.fromItem = transferTargetItem
                            viewModel.setState(UpdateTransferTargetLambda(transferTargetItem, viewModel))
                            val limits = viewModel.transactionLimits
                            // minAmount becomes null when no limits are loaded or when no limit
                            // matches the item's currency.
                            val minAmount = if (limits != null) {
                                val transactionMinLimit = (limits as ArrayList<TransactionMinLimit>).findByCurrency(transferTargetItem.currency)
                                transactionMinLimit?.amount
                            } else null
                            viewModel.minAmount = minAmount
                            viewModel.toItem = null
                            viewModel.setState(ShowTransferTargetLambda(null, viewModel))
                            viewModel.setState(ClearTransferTargetLambda.INSTANCE)
                        }
                        // Choosing a destination only stores and shows it, while the source and
                        // minimum amount stay as they were.
                        TargetDirection.TO -> {
                            viewModel.toItem = transferTargetItem
                            viewModel.setState(ShowTransferTargetLambda(transferTargetItem, viewModel))
                        }
                        else -> {}
                    }
                    // Runs for both directions, always with false as its argument.
                    viewModel.getExchangeRate(false)
                }
            }
        }
    }
}
