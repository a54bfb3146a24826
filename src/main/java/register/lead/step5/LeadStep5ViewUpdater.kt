/*
 * Collects flow values and applies them to the views of one of three screens, chosen by id. Id 0
 * swaps the watchers and focus listeners on the password fields. Id 1 shows or hides a payment
 * form's document preview. Any other id formats a payment summary's description. Only id 0 uses
 * the watcher fields, which persist between emissions, so a single instance must handle every
 * emission for the same binding.
 */
package register.lead.step5

import android.text.TextWatcher
import android.view.View
import app.password.ui.ConfirmPasswordWatcher
import app.password.ui.EmptyFocusChangeListener
import app.password.ui.FocusChangeListener
import app.password.ui.IndexedTextWatcher
import app.password.ui.PasswordInputWatcher
import app.ui.binding2.PaymentFormBinding
import app.ui.binding2.PaymentSummaryBinding
import app.ui.binding2.RecyclerFormBinding
import com.bravenor.domain.model.document.DocumentPhoto
import com.bravenor.ui.payment.aldetia.step2.PaTransferStep2Fragment
import com.bravenor.ui.payment.pellatra.DepositPellaTraFragment
import com.bravenor.ui.register.lead.step5.LeadStep5Fragment
import kotlinx.coroutines.flow.FlowCollector

// The id selects which screen's views are updated; first and second hold that screen's objects.
private class LeadStep5ViewUpdater(
  private val id: Int,
  private val first: Any,
  private val second: Any
) : FlowCollector<Any?> {
  /**
   * Holds the watchers attached by the previous emission, or null before the first one. The next
   * emit uses them to detach those watchers.
   */
  private var passwordWatcher: TextWatcher? = null
  private var confirmPasswordWatcher: TextWatcher? = null

  override suspend fun emit(value: Any?) {
    when (id) {
      0 -> {
        // For id 0, the value must be a Boolean, first must be the fragment and second the
        // binding; any other type throws ClassCastException.
        val enableListeners = value as Boolean
        val binding = second as RecyclerFormBinding
        val fragment = first as LeadStep5Fragment
        passwordWatcher?.let { binding.passwordField.removeTextChangedListener(it) }
        confirmPasswordWatcher?.let { binding.confirmPasswordField.removeTextChangedListener(it) }
        // When enabled, watchers and focus listeners built from the fragment are installed. When
        // disabled, placeholder watchers and empty focus listeners take their place. Focus
        // listeners are replaced simply by assigning them.
        if (enableListeners) {
          val newConfirmPasswordWatcher = ConfirmPasswordWatcher(fragment, 1)
          val newPasswordWatcher = PasswordInputWatcher(fragment, 1)
          val passwordFocusListener = RegistrationFormFocusChangeListener(fragment)
          val confirmPasswordFocusListener = FocusChangeListener(fragment, 1)
          binding.passwordField.apply {
            // addTextChangedListener adds rather than replaces, so the previous watcher is removed
            // before this one is added.
            addTextChangedListener(newPasswordWatcher)
            onFocusChangeListener = passwordFocusListener
          }
          binding.confirmPasswordField.apply {
            addTextChangedListener(newConfirmPasswordWatcher)
            onFocusChangeListener = confirmPasswordFocusListener
          }
          passwordWatcher = newPasswordWatcher
          confirmPasswordWatcher = newConfirmPasswordWatcher
        } else {
          val indexedTextWatcher = IndexedTextWatcher(1)
          val emptyTextWatcher = EmptyTextWatcher()
          binding.passwordField.apply {
            addTextChangedListener(indexedTextWatcher)
            onFocusChangeListener = EmptyFocusChangeListener()
          }
          binding.confirmPasswordField.apply {
            addTextChangedListener(emptyTextWatcher)
            onFocusChangeListener = EmptyFocusChangeListener()
          }
          // The placeholders are also remembered, so the next emission removes them before it adds
          // anything.
          passwordWatcher = indexedTextWatcher
          confirmPasswordWatcher = emptyTextWatcher
        }
      }

      1 -> {
        // A null photo shows the upload view and hides the remove button and preview. A non-null
        // photo does the reverse and fills in the preview.
        val photo = value as DocumentPhoto?
        val binding = first as PaymentFormBinding
        binding.documentLayout.removeButton.visibility = if (photo != null) View.VISIBLE else View.GONE
        val documentLayout = binding.documentLayout
        documentLayout.uploadDocumentView.root.visibility = if (photo == null) View.VISIBLE else View.GONE
        val fragment = second as PaTransferStep2Fragment
        val addedDocumentView = documentLayout.addedDocumentView
        if (photo != null) {
          addedDocumentView.root.visibility = View.VISIBLE
          addedDocumentView.documentNameView.text = photo.name
          val imageView = addedDocumentView.imageView
          val pdfView = addedDocumentView.pdfView
          // The first photo type is shown as an image, the second as a PDF
          when (photo.type.ordinal) {
            0 -> {
              pdfView.visibility = View.GONE
              imageView.visibility = View.VISIBLE
              fragment.requestManager.load(photo.path).into(imageView)
            }

            // For a PDF, the request manager clears the image view, so an image loaded earlier is
            // not left behind under the PDF view.
            1 -> {
              pdfView.visibility = View.VISIBLE
              imageView.visibility = View.GONE
              fragment.requestManager.clear(imageView)
            }
          }
        } else {
          addedDocumentView.root.visibility = View.GONE
        }
      }

      else -> {
        // Every id other than 0 and 1 takes this branch, so first must be a PaymentSummaryBinding,
        // second a DepositPellaTraFragment, and the value a CharSequence.
        val binding = first as PaymentSummaryBinding
        val fragment = second as DepositPellaTraFragment
        binding.descriptionView.text = fragment.getString(2131952870, value as CharSequence)
      }
    }
  }
}
