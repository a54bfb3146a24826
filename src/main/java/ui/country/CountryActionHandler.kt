/*
 * Carries out each CountryAction on the fragment. A selected country is handed back to the
 * previous screen as a fragment result, and then this screen is closed. An error is shown as a
 * snackbar and the screen stays open.
 */
package ui.country

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.bravenor.ui.country.CountryFragment
import com.bravenor.ui.settings.telrania.model.CountryInputFieldType
import ui.util.hideFragmentKeyboard
import ui.util.showErrorSnackbar

class CountryActionHandler(
    private val fragment: CountryFragment
) : (CountryAction) -> Unit {
    override fun invoke(action: CountryAction) {
        when (action) {
            is CountryAction.CountrySelected -> {
                // The result is set before navigateUp, so it is already pending under this request
                // key when the previous screen comes back. If no CountryInputFieldType id equals
                // the request code, firstOrNull gives null, and null is stored under
                // "key_country_type".
                fragment.setFragmentResult(
                    "rq_key_selected_country_id",
                    bundleOf(
                        Pair(
                            "key_selected_country_id",
                            action.country.id
                        ),
                        // The request code is the id of the input field type the country is picked for
                        Pair<_, CountryInputFieldType?>(
                            "key_country_type",
                            CountryInputFieldType.entries.firstOrNull { it.id == fragment.args.requestCode }
                        ),
                    )
                )
                fragment.hideFragmentKeyboard()
                fragment.findNavController().navigateUp()
            }

            is CountryAction.ShowError -> {
                // Only the message is shown; the list and the screen are left as they were.
                fragment.showErrorSnackbar(action.e)
            }

        }
    }
}
