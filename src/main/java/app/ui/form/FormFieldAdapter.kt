/*
 * Shows a list of PaymentForm entries as form rows in a RecyclerView and checks whether every
 * required row has a value. onCreateViewHolder gives each holder callback objects tied to this
 * adapter. onBindViewHolder then shows one of three layouts per row: a read-only info field, an
 * editable text field or a dropdown. validateData reports its result through onDataValidated.
 */
package app.ui.form

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.bravenor.R
import app.bindings.BrisaRenAnswerCallback
import app.payment.details.PaymentDetailsState.PaymentForm
import app.payment.forms.SelectionBankStatementForm
import app.payment.forms.SingleBankStatementForm
import app.ui.binding2.InputForm2Binding
import app.ui.listeners.PromoCallbackLambda
import app.ui.listeners.PromoValueSetterLambda
import app.ui.register.CallbackHandler
import ui.util.formatResourceWithText

class FormFieldAdapter(
    onSelectClicked: PromoCallbackLambda,
    onDataValidated: PromoValueSetterLambda,
    val readOnly: Boolean,
): ListAdapter<PaymentForm, FormFieldViewHolder> (ItemDiffCallback()){
    /**
     * Inside these initializers the constructor parameters shadow the properties, so each property
     * calls the lambda that was passed in.
     */
    val onSelectClicked: (Int) -> Unit = { onSelectClicked(it) }
    val onDataValidated: (Boolean) -> Unit = { onDataValidated(it) }

    /**
     * Items match only when the whole PaymentForm is equal. Their contents then count as unchanged
     * when the form names match.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<PaymentForm>() {
        override fun areItemsTheSame(oldItem: PaymentForm, newItem: PaymentForm): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: PaymentForm, newItem: PaymentForm): Boolean {
            return oldItem.form.name == newItem.form.name
        }
    }

    override fun onBindViewHolder(holder: FormFieldViewHolder, position: Int) {
        val paymentForm = getItem(position)
        val form = paymentForm.form
        val itemValue = paymentForm.itemValue
        with(holder.binding) {
            // Holders are reused, so all three layouts are hidden first and only the one picked
            // below is shown again. A SingleBankStatementForm whose type ordinal is outside 1 to 4
            // stays fully hidden.
            firstLayout.visibility = View.GONE
            thirdLayout.visibility = View.GONE
            secondLayout.visibility = View.GONE
        }
        when (form) {
            is SingleBankStatementForm -> {
                // field type ordinals 1 and 4 are shown as info, 2 and 3 as editable input
                when (form.type.ordinal) {
                    1, 4 -> holder.bindInfo(form, itemValue)
                    2, 3 -> holder.bindEditable(form, itemValue, readOnly)
                }
            }
            is SelectionBankStatementForm -> {
                // Uses the stored value first, then the first default entry flagged default, then
                // the no-value string. For example, a null itemValue with defaults
                // [(a,false),(b,true)] gives b.
                val selectedItem =
                    itemValue ?: form.defaultValue.find { it.default }?.value ?: holder.resources.getString(R.string.general_no_value)
                with(holder) {
                    with(binding) {
                        thirdLayout.visibility = View.VISIBLE
                        var label = form.label
                        if (form.required) {
                            label = itemView.context.formatResourceWithText(label)
                        }
                        thirdLayout.hint = label
                        dropdown.setText(selectedItem, false)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormFieldViewHolder {
        val binding = InputForm2Binding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        // Each holder gets new callback objects bound to this adapter, and it attaches them to its
        // dropdown and text input in init.
        return FormFieldViewHolder(
            binding,
            CallbackHandler(6, this),
            BrisaRenAnswerCallback(2, this, FormFieldAdapter::class.java, "onTextChanged", "onTextChanged(ILjava/lang/String;)V", 0, 2)
        )
    }

    /**
     * A null value counts as empty. With no required rows, all() on an empty list gives true, so
     * onDataValidated(true) is sent.
     */
    fun validateData(){
        val validated =  currentList
            .filter{ it.form.required }
            .all{ (it.itemValue ?: "").isNotEmpty()}
        onDataValidated(validated)
    }
}
