package app.register.nci

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.bravenor.ui.history.TransactionHistoryFragment
import com.bravenor.ui.history.filter.AppliedFilters
import com.bravenor.ui.register.document.nci.NciNumberFragment
import com.bravenor.ui.settings.SettingsListFragment
import com.bravenor.ui.settings.SettingsListFragmentDirections
import com.bravenor.ui.settings.classification.ClassificationFragment
import com.bravenor.ui.settings.twofactorauth.recoverycode.RecoveryCodesFragment
import com.bravenor.ui.welcome.WelcomeFragment
import kotlinx.coroutines.launch
import recoverycodes.getRecoveryCodes
import ui.util.navigateWhenResumed

/**
 * Handles navigation icon and action button clicks for all screens that use this pattern.
 * The owning fragment is cast to a concrete type selected by [clickId].
 */
internal class ViewClickListener(
    private val clickId: Int,
    private val fragment: Fragment,
) : View.OnClickListener {
    /**
     * clickId must match the concrete fragment type, or the cast throws ClassCastException when
     * the view is clicked.
     */
    override fun onClick(view: View) {
        when (clickId) {
            0 -> (fragment as NciNumberFragment).findNavController().navigateUp()
            1 -> {
                val viewModel = (fragment as RecoveryCodesFragment).viewModel
                // New codes replace the old ones; the request runs in the view model's scope, so it
                // outlives the view and is cancelled when the view model is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.getRecoveryCodes(fetchFromNetwork = true, isRegenerate = true)
                }
            }
            2 -> (fragment as SettingsListFragment).navigateWhenResumed(
                SettingsListFragmentDirections.startTwoFactorAuth()
            )
            3 -> (fragment as ClassificationFragment).findNavController().navigateUp()
            // Any clickId other than 0 to 4 clears the transaction history filters by applying
            // empty filters.
            4 -> (fragment as WelcomeFragment).refreshLanguages()
            else -> (fragment as TransactionHistoryFragment).viewModel.applyFilters(
                filters = AppliedFilters(),
            )
        }
    }
}
