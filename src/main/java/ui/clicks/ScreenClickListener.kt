/*
 * Handles a click by picking one of four fragment actions from index and casting screen, typed
 * only as Fragment, to the class that action needs. Index 2 navigates from LeadIntroFragment.
 * Indices 1 and 0 send actions through the fragment's view model. Every other index calls
 * navigateToKycOnboarding on SettingsTabFragment's view model. view may be null because it is
 * never read.
 */
package ui.clicks

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.ui.misalio.uploadaddress.KycUploadAddressFragment
import com.bravenor.ui.register.lead.LeadIntroFragment
import com.bravenor.ui.register.lead.LeadIntroFragmentDirections
import com.bravenor.ui.settings.SettingsTabFragment
import com.bravenor.ui.settings.ib.materials.promo.intro.FenteFenPromoIntroFragment
import app.ui.handlers.NavigationEvent
import ui.util.navigateSafely

/**
 * Click handler shared by several fragments; [index] selects the fragment action.
 */
class ScreenClickListener(val index: Int, val screen: Fragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            2 -> {
                screen as LeadIntroFragment
                screen.findNavController().navigateSafely(
                        LeadIntroFragmentDirections.NextStep()
                )
            }
            1 -> {
                screen as KycUploadAddressFragment
                screen.viewModel.run {
                    // isInitialized is cleared before the navigation event is sent, and both act
                    // on the same view model inside run.
                    isInitialized = false
                    // The category is fixed to ADDRESS, and documentTypes and userInfo are read
                    // from the view model; countryId is passed as null when userInfo is null.
                    this.sendAction(
                            NavigationEvent.NavigateToAddDocument(
                                    DocumentCategory.ADDRESS,
                                    documentTypes,
                                    userInfo?.countryId
                            )
                    )
                }
            }
            0 -> {
                screen as FenteFenPromoIntroFragment
                // Sends Back, whereas MultiScreenClickListener index 0 on the same fragment sends
                // Dismiss.
                screen.viewModel.sendAction(ActionTypes.Back)
            }
            else -> {
                // The fallback catches index 3 and above as well as negatives; screen must then be
                // a SettingsTabFragment.
                screen as SettingsTabFragment
                screen.viewModel.navigateToKycOnboarding()
            }
        }
    }
}
