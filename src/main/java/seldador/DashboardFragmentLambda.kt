/*
 * Chooses, by case index, which fragment type the code expects and casts the given fragment to it.
 * DashboardFragmentLambda draws SeldaDorContent inside the app theme.
 * DashboardFragmentResultListener reacts to a request code carried in a fragment result bundle.
 */
package seldador

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.theme.AppTheme.ProvideAppTheme
import app.ui.directions.DialogDirections
import com.bravenor.ui.dashboard.DashboardFragment
import com.bravenor.ui.dashboard.account.addaccount.AddAccountEvent
import com.bravenor.ui.dashboard.account.addaccount.AddAccountFragment
import com.bravenor.ui.seldador.SeldaDorFragment
import ui.util.navigateWhenResumed

@Composable
fun DashboardFragmentLambda(caseIndex: Int, fragment: Fragment) {
    // Index 0 expects a SeldaDorFragment and index 1 a DashboardFragment, and the same index is
    // passed on to SeldaDorContent. A fragment of the wrong type throws ClassCastException, and
    // any other index draws nothing.
    when (caseIndex) {
        0 -> {
            fragment as SeldaDorFragment

            ProvideAppTheme {
                SeldaDorContent(0, fragment)
            }
        }

        1 -> {
            fragment as DashboardFragment

            ProvideAppTheme {
                SeldaDorContent(1, fragment)
            }
        }
    }
}

// Receives the fragment results of the add-account dialogs and of the phone number picker.
class DashboardFragmentResultListener(
    private val caseIndex: Int,
    private val fragment: Fragment
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        when (caseIndex) {
            2 -> {
                // Only index 2 is handled, and requestKey is ignored because the code comes from
                // the bundle. A missing or unrecognised code does nothing.
                val requestCode = bundle.getString("key_request_code")
                if (requestCode != null) {
                    val fragment = fragment as AddAccountFragment
                    when (requestCode) {
                        "dialog_missing_wallet" -> {
                            fragment.navigateWhenResumed(
                                DialogDirections.Dashboard(false)
                            )
                        }

                        "dialog_error" -> {
                            val viewModel = fragment.viewModel
                            // The email action is sent only when the holder has a wallet. Without
                            // one, the error dialog's result is dropped.
                            viewModel.supportContactsContainer.wallet?.let { wallet ->
                                viewModel.sendAction(
                                    AddAccountEvent.NavigateToEmail(wallet.supportEmail)
                                )
                            }
                        }

                        "dialog_campaign_account_limit" -> {
                            fragment.viewModel.selectDefaultAccountSource()
                        }
                    }
                }
            }

        }
    }
}
