/*
 * Converts the bank statement provider response into the form model. Each response field becomes a
 * single-value or selection form field, and any other subtype is dropped. Messages are copied line
 * list by line list, and tc passes through unchanged. Selection values become parcelable
 * DropdownOption entries through the helper at the end of the file.
 */
package app.payment.forms

import com.bravenor.data.remote.entity.response.paymentprovider.AllProviderBankStatementsResponse
import com.bravenor.data.remote.entity.response.paymentprovider.SelectionBankStatementFormResponse
import com.bravenor.data.remote.entity.response.paymentprovider.SelectionBankStatementFormValueResponse
import com.bravenor.data.remote.entity.response.paymentprovider.SingleBankStatementFormResponse

fun AllProviderBankStatementsResponse.toBankStatements() : BankStatements{
    // mapNotNull drops every field that is neither subtype, so the form can be shorter than the
    // response list.
    val form = reply.form.mapNotNull { bankAccountField ->
        when(bankAccountField) {
            is SingleBankStatementFormResponse -> {
                // Unrecognised or null types fall back to TEXT, so "select" or null both yield a
                // plain text field, while "textarea" yields TEXT_AREA.
                val type = when(bankAccountField.type) {
                    "static" -> FormFieldType.STATIC
                    "disabled" -> FormFieldType.DISABLED
                    "hidden" -> FormFieldType.HIDDEN
                    "textarea" -> FormFieldType.TEXT_AREA
                    else -> FormFieldType.TEXT
                }
                SingleBankStatementForm(
                    name = bankAccountField.name,
                    label = bankAccountField.field.orEmpty(),
                    required = bankAccountField.mandatory,
                    acceptedByClient = bankAccountField.clientFilled,
                    acceptedBySystem = bankAccountField.systemFilled,
                    defaultValue = bankAccountField.value,
                    type = type)
            }
            is SelectionBankStatementFormResponse -> {
                SelectionBankStatementForm(
                    name = bankAccountField.name,
                    label = bankAccountField.field.orEmpty(),
                    required = bankAccountField.mandatory,
                    acceptedByClient = bankAccountField.clientFilled,
                    acceptedBySystem = bankAccountField.systemFilled,
                    defaultValue = bankAccountField.value.map { it.toDropDownOption() })
            }
            else -> null
        }
    }
    val messages = reply.messages.map { message ->
        BankStatementsMessage(title = message.title, top = message.top, list = message.list, bottom = message.bottom)
    }
    // misc is not set here, so it keeps its empty default until a caller assigns it.
    return BankStatements(form = form, message = messages, tc = reply.tc)
}

/**
 * Copies value, name and default one to one from the response option.
 */
fun SelectionBankStatementFormValueResponse.toDropDownOption(): DropdownOption {
    return DropdownOption(value = value, name = name, default = default)
}
