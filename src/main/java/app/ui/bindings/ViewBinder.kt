/*
 * Pushes values collected from flows into views on several screens, and caseIndex picks the branch
 * and the types that target and binding must have. The branches cover an error line, a filter
 * reset chip, document capture headers, a retake checkbox, a referral code section and a payment
 * card list. Every branch casts value, target and binding, so a collector built with the wrong
 * pairing fails on its first emission. Values of 5 and above, and negative values, go to the
 * payment branch, which expects a Pair of a flag and a nullable list.
 */
package app.ui.bindings

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bravenor.R
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.ui.selranex.reports.income.filter.JalnoNorFilterFragment
import com.bravenor.ui.payment.paymentdetails.PaymentDetailsBaseFragment
import com.bravenor.ui.phone.verify.PhoneVerifyFragment
import com.bravenor.ui.register.document.create.DocumentCreateFragment
import com.bravenor.ui.register.lead.step4.LeadStep4Fragment
import com.bravenor.ui.settings.telrania.form.TelraNiaFormFragment
import com.bravenor.ui.view.CustomCheckbox
import app.ui.binding2.CameraScreenBinding
import app.ui.binding2.CheckoutFormBinding
import app.ui.binding2.ChipFilterFormBinding
import app.ui.binding2.CodeVerificationBinding
import app.ui.binding2.ProfileFormBinding
import app.ui.binding2.SelectionFormBinding
import bank.account.BankAccountDetails
import app.document.ui.getDocumentTypeName
import kotlinx.coroutines.flow.FlowCollector
import androidx.navigation.fragment.NavHostFragment
import ui.util.AppFormatters
import ui.util.hasDestination
import ui.util.localizeText

/**
 * It keeps no state of its own, so each emission is applied only from the value and the two
 * references given at construction.
 */
class ViewBinder(
    val caseIndex: Int,
    val target: Any?,
    val binding: Any?
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val exception: Exception? = value as Exception?
                val view: PhoneVerifyFragment = target as PhoneVerifyFragment
                
                
                val inputView: CodeVerificationBinding = binding as CodeVerificationBinding
                val errorView: TextView = inputView.errorText
                // Hidden means INVISIBLE, so the error line keeps its height and the layout does
                // not jump.
                errorView.setVisibility(if (exception == null) View.INVISIBLE else View.VISIBLE)
                // A null exception both hides the line and clears its text, so no earlier message
                // stays behind.
                val errorMessage: String? = if (exception != null) {
                    AppFormatters.throwableMessage(view.requireContext(), exception, false)
                } else {
                    null
                }
                inputView.errorText.setText(errorMessage)
            }
            1 -> {
                val activeFilters: Int = (value as Number).toInt()
                val fragment: JalnoNorFilterFragment = target as JalnoNorFilterFragment
                
                
                val inputView: ChipFilterFormBinding = binding as ChipFilterFormBinding
                val resetButton: View = inputView.chip
                // Example: 3 active filters shows the chip with the counted reset text. A count of
                // 0, or any negative count, hides the chip and sets the plain reset text.
                resetButton.setVisibility(if (activeFilters > 0) View.VISIBLE else View.GONE)
                val resetText: String = if (activeFilters > 0) {
                    fragment.getString(R.string.filter_reset_with_count, activeFilters)
                } else {
                    fragment.getString(R.string.filter_reset)
                }
                inputView.chip.setText(resetText)
            }
            2 -> {
                val captureCount: Int = (value as Number).toInt()
                val fragment: DocumentCreateFragment = target as DocumentCreateFragment
                
                
                // hasAddress chooses between the address step and the document photo step; in the
                // address case captureCount is not used.
                val hasAddress = NavHostFragment.findNavController(fragment).hasDestination(R.id.document_create_address)
                val inputView: CameraScreenBinding = binding as CameraScreenBinding
                
                // This is the default header, and it is replaced by the photo header only in the
                // non-special, non-address path below.
                var headerRes = R.string.document_create_header_address
                
                if (hasAddress) {
                    inputView.fourthText.setText(fragment.getString(R.string.document_create_step_address))
                    inputView.firstText.setText(fragment.getString(R.string.document_create_header_address))
                    inputView.addAnotherSideButton.setVisibility(View.GONE)
                } else {
                    val title = fragment.viewModel.documentType?.let { 
                        getDocumentTypeName(
                            it.id, it.name, fragment.requireContext()
                        )
                    }
                    // A missing document type gives a null title, so an empty string is passed to
                    // the upload title.
                    inputView.fourthText.setText(fragment.getString(R.string.register_form_upload_title_front, title ?: ""))
                    
                    val headerView = inputView.firstText
                    // Document types that have their own header text
                    val specialTypes = listOf(11L, 42L, 48L, 49L)
                    
                    // A null document type is not in the list, so it takes the category path.
                    // Example: id 49 is in the list but matches none of the when cases, so it gets
                    // the proof of residence header.
                    if (fragment.viewModel.documentType?.id in specialTypes) {
                        val type = fragment.viewModel.documentType?.id
                        when (type) {
                            11L -> {
                                // Only this header takes captureCount as a format argument.
                                headerView.setText(fragment.getString(R.string.document_create_header_id, captureCount))
                            }
                            42L -> {
                                headerView.setText(fragment.getString(R.string.document_create_header_passport))
                            }
                            48L -> {
                                headerView.setText(fragment.getString(R.string.document_create_header_residence))
                            }
                            else -> {
                                headerView.setText(fragment.getString(R.string.document_create_header_proof_of_residence))
                            }
                        }
                    } else {
                        val category = fragment.viewModel.category
                        // The check compares identity with the enum constant. ADDRESS keeps the
                        // address header, and any other category, null included, gets the photo
                        // header.
                        if (category !== DocumentCategory.ADDRESS) {
                            headerRes = R.string.document_create_header_photo
                        }
                        headerView.setText(headerRes)
                    }
                }
            }
            3 -> {
                val isChecked: Boolean = value as Boolean
                val checkboxView: CustomCheckbox = (target as ProfileFormBinding).firstCheckbox
                // A bound reference to the view model's setRetakeFlag, which becomes the
                // checkbox's click listener after the state change.
                val isItemChecked: (Boolean) -> Unit = (binding as TelraNiaFormFragment).viewModel::setRetakeFlag
                
                // Updates the checked state without firing the click callback
                if (checkboxView.binding.checkBox.isChecked != isChecked) {
                    checkboxView.binding.checkBox.setOnClickListener(null)
                    checkboxView.setChecked(isChecked)
                    checkboxView.setOnClickListener(isItemChecked)
                }
            }
            4 -> {
                // The first element says whether the section is expanded and the second whether it
                // may be shown.
                val (isRevealed, isVisible) = value as Pair<Boolean, Boolean>
                val fragment: LeadStep4Fragment = target as LeadStep4Fragment
                
                
                val inputView: SelectionFormBinding = binding as SelectionFormBinding
                val referralCodeLayout: View = inputView.referralCodeLayoutView
                // Example: (true, false) hides the layout; only (true, true) shows it.
                referralCodeLayout.setVisibility(if (isVisible && isRevealed) View.VISIBLE else View.GONE)
                val referralCodeExpandButton: ImageView = inputView.referralCodeExpandButton
                // The arrow is rotated from the inverse of the revealed flag, whether or not the
                // layout is visible.
                AppFormatters.rotateArrow(!isRevealed, referralCodeExpandButton)
            }
            else -> {
                // cards may be null. The filter keeps only BankAccountDetails entries and drops
                // any other element type.
                val (isCardSelected: Boolean, cards: List<*>?) = value as Pair<Boolean, List<*>?>
                val fragment: PaymentDetailsBaseFragment = target as PaymentDetailsBaseFragment
                val inputView: CheckoutFormBinding = binding as CheckoutFormBinding
                val scrollView: View = inputView.composeView
                // When deselected, the compose view is only hidden; its content is set again on
                // the next selected value.
                scrollView.setVisibility(if (isCardSelected) View.VISIBLE else View.GONE)
                if (isCardSelected) {
                    with(fragment) { inputView.setComposeContent(
                        getPaymentProvider().name,
                        localizeText(getString(R.string.payments_header_address)),
                        cards?.filterIsInstance<BankAccountDetails>()
                    ) }
                }
            }
        }
    }
}
