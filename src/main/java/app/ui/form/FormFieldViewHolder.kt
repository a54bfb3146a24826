package app.ui.form

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.bindings.BrisaRenAnswerCallback
import app.payment.forms.SingleBankStatementForm
import app.ui.binding2.InputFormBinding2
import app.ui.register.CallbackHandler
import ui.util.formatResourceWithText
import ui.util.setClickActionAndDisableMovement

class FormFieldViewHolder(
    val binding: InputFormBinding2,
    onSelectClicked: CallbackHandler,
    onTextChanged: BrisaRenAnswerCallback
):
    RecyclerView.ViewHolder(binding.root) {
    fun bindInfo(form: SingleBankStatementForm, itemValue: String?) {
        with(binding) {
            infoLayoutView.visibility = View.VISIBLE
            infoLayoutView.hint = form.name
            infoLayoutView.isEnabled = false
            // An empty or null itemValue falls back to the form's own value.
            val dataToShow = if (itemValue.isNullOrEmpty()) {
                form.value
            } else {
                itemValue
            }
            secondInput.setText(dataToShow)
        }
    }

    fun bindEditable(form: SingleBankStatementForm, itemValue: String?, readOnly: Boolean) {
        with(binding) {
            editableLayoutView.visibility = View.VISIBLE
            var label = form.name
            if (form.mandatory) {
                label = itemView.context.formatResourceWithText(label)
            }
            editableLayoutView.hint = label
            // A null itemValue sets empty text, clearing any text left by a recycled row.
            editableView.setText(itemValue)
            editableView.isEnabled = !readOnly
            // The view id depends on form.field; an unlisted field keeps the current id, which may
            // be one set for an earlier row.
            editableView.id = when (form.field) {
                "bank_code" -> R.id.bank_code_input
                "bank_code_sort" -> R.id.bank_code_sort_input
                "bank_name" -> R.id.bank_name_input
                "bank_address" -> R.id.bank_address_input
                "additional_comment" -> R.id.bank_code_sort_input
                "external_account" -> R.id.external_account_input
                else -> editableView.id
            }
        }
    }

    val resources = binding.root.resources
    init {
        // Listeners are attached once per holder, not per bind, so rebinding never stacks extra
        // watchers.
        binding.selectionLayoutView.setClickActionAndDisableMovement(SelectClickAction(onSelectClicked, this))
        with(binding.editableView){
            // setText during binding also fires this watcher, so binding itself reports the bound
            // value.
            addTextChangedListener(HolderTextWatcher(onTextChanged, this@FormFieldViewHolder))
            onFocusChangeListener = TrimOnFocusLossListener(this)
        }
    }
}
