package leadstep

import android.os.Bundle
import com.bravenor.ui.register.lead.step3.LeadStep3Fragment

/**
 * Fragment result listener for the country picker of lead step 3; a missing id selects no country.
 */
class SelectedCountryListener(private val fragment: LeadStep3Fragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        fragment.stepViewModel.selectCountry(bundle.getString("key_selected_country_id").orEmpty())
    }
}
