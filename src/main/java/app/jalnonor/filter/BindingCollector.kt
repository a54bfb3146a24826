/*
 * Writes flow values into views, choosing a branch by kind and casting owner and extra to the
 * types that branch expects, so a kind paired with the wrong objects throws ClassCastException and
 * a kind outside 0 to 4 does nothing. Kind 0 shows a date, 1 syncs a checkbox with a view model
 * flag, 2 stores a country id and text, 3 toggles a password error, and 4 switches a button label.
 */
package app.jalnonor.filter

import app.ui.binding2.ChipFilterFormBinding
import app.ui.binding2.ListScreenBinding2
import app.ui.binding2.PasswordHolder
import app.ui.binding2.ProfileFormBinding
import app.ui.binding2.RecyclerFormBinding
import com.bravenor.ui.changepassword.ChangePasswordFragment
import com.bravenor.ui.register.lead.step2.LeadStep2Fragment
import com.bravenor.ui.register.lead.step5.LeadStep5Fragment
import com.bravenor.ui.settings.telrania.form.TelraNiaFormFragment
import formats.DateFormats
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.FlowCollector

class BindingCollector(
    private val kind: Int,
    private val owner: Any,
    private val extra: Any?
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val date = value as ZonedDateTime?
                val fieldBinding = extra as ChipFilterFormBinding
                // A non-null date is formatted in UTC with the shared pattern, while a null date
                // puts the pattern string itself into the field.
                if (date != null) {
                    val pattern = DateFormats.datePattern
                    val format = DateTimeFormatter.ofPattern(pattern)
                        .withZone(ZoneId.of("UTC"))
                        .format(date)
                    fieldBinding.secondInputField.setText(format)
                } else {
                    fieldBinding.secondInputField.setText(DateFormats.datePattern)
                }
            }
            1 -> {
                val isChecked = value as Boolean
                val checkbox = (owner as ProfileFormBinding).secondCheckbox
                val onItemChecked: (Boolean) -> Unit = (extra as TelraNiaFormFragment).viewModel::setEditableFlag
                val switchBinding = checkbox.binding
                // Update the state without triggering the click callback
                if (switchBinding.checkBox.isChecked != isChecked) {
                    switchBinding.checkBox.setOnClickListener(null)
                    checkbox.setChecked(isChecked)
                    checkbox.setOnClickListener(onItemChecked)
                }
            }
            2 -> {
                val (primary, secondary) = value as Pair<String, String?>
                (owner as LeadStep2Fragment).selectedCountryId = primary
                // The id is always stored, but the text field keeps its old text when the second
                // value is null.
                if (secondary != null) {
                    (extra as ListScreenBinding2).autoCompleteField.setText(secondary)
                }
            }
            3 -> (value as Boolean).let { errorVisible ->
                val errorMessage = if (errorVisible) {
                    (owner as ChangePasswordFragment).getString(2131952204)
                } else {
                    null
                }
                (extra as PasswordHolder).inputLayout.setError(errorMessage)
                // The cast on the setError line smart-casts extra, so it is used here without a
                // second cast; errorEnabled follows the flag, so false both clears and hides the
                // error.
                extra.inputLayout.setErrorEnabled(errorVisible)
            }
            4 -> (value as Boolean).let { show ->
                (owner as RecyclerFormBinding).navigation.button.setText(
                    if (show) {
                        (extra as LeadStep5Fragment).getString(2131953278)
                    } else {
                        (extra as LeadStep5Fragment).getString(2131952223)
                    }
                )
            }
        }
    }
}
