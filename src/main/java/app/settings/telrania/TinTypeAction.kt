package app.settings.telrania

import app.taxform.DefaultsHolder
import com.bravenor.R
import com.bravenor.ui.settings.telrania.form.TelraNiaFormFragment

/**
 * Type 0 needs a TelraNiaFormFragment target; any other type needs a (Int, Int) -> Unit taking title
 * and body string ids.
 */
class TinTypeAction(
    val type: Int,
    val target: Any
) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> {
                (target as TelraNiaFormFragment).viewModel.let {
                    // indexOf returns -1 when no type is chosen or the value is unknown.
                    val idx = DefaultsHolder.usTinTypes.indexOf(it.form?.usTaxType)
                    it.sendAction(FormEvent.NavigateToUsTinTypeSelection(selectedIndex = idx))
                }
            }

            else -> (target as (Int, Int) -> Unit).invoke(R.string.tax_form_cross_title, R.string.tax_form_cross_body)
        }
    }
}
