/*
 * Holds one form row's views and fills them for the adapter: bindInfo shows a disabled text field
 * and bindEditable shows an editable one. Listeners are attached once in init. They read
 * bindingAdapterPosition when they fire, so a reused holder reports the row it is bound to now.
 */
package app.ui.form

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravenor.R
import app.bindings.BrisaRenAnswerCallback
import app.payment.forms.SingleBankStatementForm
import app.ui.binding2.InputForm2Binding
import app.ui.register.CallbackHandler
import ui.util.formatResourceWithText
import ui.util.setClickActionAndDisableMovement

class FormFieldViewHolder(
    val binding: InputForm2Binding,
    onSelectClicked: CallbackHandler,
    onTextChanged: BrisaRenAnswerCallback
):
    RecyclerView.ViewHolder(binding.root) {
    fun bindInfo(form: SingleBankStatementForm, itemValue: String?) {
        with(binding) {
            secondLayout.visibility = View.VISIBLE
            secondLayout.hint = form.label
            secondLayout.isEnabled = false
            // A null or empty value shows the form's default instead. For example, an itemValue of
            // "" displays defaultValue.
            val dataToShow = if (itemValue.isNullOrEmpty()) {
                form.defaultValue
            } else {
                itemValue
            }
            secondInput.setText(dataToShow)
        }
    }

    fun bindEditable(form: SingleBankStatementForm, itemValue: String?, readOnly: Boolean) {
        with(binding) {
            firstLayout.visibility = View.VISIBLE
            var label = form.label
            if (form.required) {
                label = itemView.context.formatResourceWithText(label)
            }
            firstLayout.hint = label
            // setText fires the HolderTextWatcher added in init, so binding also reports the shown
            // value back through onTextChanged for this position.
            firstInput.setText(itemValue)
            firstInput.isEnabled = !readOnly
            // The view id depends on form.name; an unlisted field keeps the current id, which may
            // be one set for an earlier row.
            firstInput.id = when (form.name) {
                "bank_code" -> R.id.bank_code_input
                "bank_code_sort" -> R.id.bank_code_sort_input
                "bank_name" -> R.id.bank_name_input
                "bank_address" -> R.id.bank_address_input
                "additional_comment" -> R.id.bank_code_sort_input
                "external_account" -> R.id.external_account_input
                else -> firstInput.id
            }
        }
    }

    /**
     * The adapter uses this to get the dropdown's no-value fallback string.
     */
    val resources = binding.root.resources
    /**
     * Runs after the property initializers above, so binding and resources are ready. Listeners
     * are attached once per holder, not on every bind.
     */
    init {
        binding.thirdLayout.setClickActionAndDisableMovement(SelectClickAction(onSelectClicked, this))
        with(binding.firstInput){
            addTextChangedListener(HolderTextWatcher(onTextChanged, this@FormFieldViewHolder))
            onFocusChangeListener = TrimOnFocusLossListener(this)
        }
    }
}
