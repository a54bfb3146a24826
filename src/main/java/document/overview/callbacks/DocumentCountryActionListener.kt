/*
 * Turns country picker actions into navigation or error feedback for the document country screen,
 * as a function object that is called with a CountryAction. When a country is selected, it sends
 * the screen's step counters, category and type, plus the chosen country's id and name, to the
 * document create step. When there is an error, it shows a snackbar on the fragment.
 */
package document.overview.callbacks

import ui.country.CountryAction
import com.bravenor.ui.register.document.overview.DocumentCountryFragment
import com.bravenor.ui.register.document.overview.DocumentOverviewDialogs
import androidx.navigation.fragment.NavHostFragment
import ui.util.navigateSafely
import ui.util.showErrorSnackbar

class DocumentCountryActionListener(
    private val fragment: DocumentCountryFragment
) : (CountryAction) -> Unit {

    override fun invoke(action: CountryAction) {
        // Flushes queued transactions on the parent fragment manager synchronously, so that the
        // fragment state is settled before the navigation or snackbar below.
        fragment.parentFragmentManager.apply {
            executePendingTransactions()
        }
        when (action) {
            is CountryAction.CountrySelected -> {
                val country = action.country
                NavHostFragment.findNavController(fragment).navigateSafely(
                    DocumentOverviewDialogs.DocumentCreateStepDirections(
                        totalSteps = fragment.navArgs.totalSteps,
                        currentStep = fragment.navArgs.currentStep,
                        documentCategory = fragment.navArgs.documentCategory,
                        documentType = fragment.navArgs.documentType,
                        countryId = country.id,
                        countryName = country.name
                    )
                )
            }
            is CountryAction.ShowError -> fragment.showErrorSnackbar(action.e)
        }
    }
}
