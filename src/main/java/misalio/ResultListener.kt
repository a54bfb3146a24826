package misalio

import android.os.Bundle
import com.bravenor.ui.misalio.MisaLioFragment

/**
 * Fragment results of the KYC update form; [kind] 0 takes the country picked for the phone code.
 */
class ResultListener(private val kind: Int, private val fragment: MisaLioFragment) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                // A missing id matches no country, which clears the phone code.
                val countryId = bundle.getString("key_selected_country_id") ?: ""
                fragment.countryId = countryId
                val viewModel = fragment.viewModel
                viewModel.selectedCountry = viewModel.countries.firstOrNull { it.id == countryId }
                // lastName holds the phone country code in this view model.
                viewModel.lastName = viewModel.selectedCountry?.phoneCode
                viewModel.setState { copy(phoneCountryCode = viewModel.lastName) }
            }
        }
    }
}
