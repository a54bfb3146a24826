/*
 * Maps two toolbar menu items to view-model actions: live chat, built from the current user state,
 * and the trading risk warning, which carries the stored percentage. Any other item returns false
 * and is left for other handling.
 */
package app.register.nci

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.bravenor.R
import com.bravenor.ui.register.document.nci.NciNumberFragment

/**
 * Dispatches toolbar menu item taps to the matching [NciDescriptionAction].
 */
internal class NciToolbarMenuListener(
    private val fragment: NciNumberFragment
) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nciLiveChat -> with(fragment.viewModel) {
                // Without a user state, a live-chat tap sends nothing but still returns true,
                // which consumes the click.
                userState?.let {
                    // A missing email is sent as an empty string, and the chat group comes from
                    // the user's legal entity.
                    sendAction(
                        NciDescriptionAction.NavigateToLiveChat(
                            it.fullName,
                            it.email.orEmpty(),
                            it.legalEntity.liveChatGroupId
                        )
                    )
                }
            }

            R.id.nciTradingRiskWarning -> with(fragment.viewModel) {
                sendAction(
                    NciDescriptionAction.NavigateToRiskWarning(riskWarningPercentage)
                )
            }

            else -> return false
        }
        return true
    }
}
