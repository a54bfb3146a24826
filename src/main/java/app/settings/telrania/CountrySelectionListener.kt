/*
 * Applies a country chosen in a picker to the TelraNia form. The result bundle names the target
 * field and the chosen id. The view model's form and display state are updated, and then the
 * matching dropdown gets focus. The request key is never read.
 */
package app.settings.telrania

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.model.findById
import app.ui.binding2.ProfileFormBinding
import com.bravenor.ui.settings.telrania.form.TelraNiaFormFragment
import com.bravenor.ui.settings.telrania.model.CountryInputFieldType

class CountrySelectionListener(
    private val binding: ProfileFormBinding,
    private val fragment: TelraNiaFormFragment
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        // From Tiramisu on, the typed getParcelable overload is used. Older releases use the
        // untyped one with a safe cast, so a value of another type gives null instead of throwing.
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.getParcelable("key_country_type", CountryInputFieldType::class.java)
        } else {
            result.getParcelable<Parcelable>("key_country_type") as? CountryInputFieldType
        }
        val vm = fragment.viewModel
        // A missing id is stored as an empty string rather than null.
        val countryId = result.getString("key_selected_country_id") ?: ""

        // Each branch writes the id into a copy of the form and the looked-up country name into
        // the UI state. A null form stays null, but the state is still set. An unmatched id leaves
        // the name null.
        when (type) {
            CountryInputFieldType.MAILING_ADDRESS_COUNTRY -> {
                vm.form = vm.form?.copy(mailingAddressCountryId = countryId)
                val country = vm.countries.findById(countryId)
                vm.setState { copy(mailingAddressCountry = country?.name) }
            }

            CountryInputFieldType.TAX_RESIDENCE_COUNTRY -> {
                vm.form = vm.form?.copy(taxResidenceCountryId = countryId)
                val country = vm.countries.findById(countryId)
                vm.setState { copy(taxResidenceCountry = country?.name) }
            }

            CountryInputFieldType.TAX_PAYEE_COUNTRY -> {
                vm.form = vm.form?.copy(taxPayeeCountryId = countryId)
                val country = vm.countries.findById(countryId)
                vm.setState { copy(taxPayeeCountry = country?.name) }
            }

            else -> {}
        }

        // Focus goes to the dropdown for the same field. A null type, as after a failed cast,
        // focuses nothing.
        when (type) {
            CountryInputFieldType.MAILING_ADDRESS_COUNTRY -> binding.secondDropdown
            CountryInputFieldType.TAX_RESIDENCE_COUNTRY -> binding.fourthDropdown
            CountryInputFieldType.TAX_PAYEE_COUNTRY -> binding.firstDropdown
            null -> null
        }?.forceFocus()
    }
}
