/*
 * Shows the account-created confirmation as a Compose screen inside a fragment. The platform id
 * from the navigation arguments is resolved once per view creation. It is then passed, with two
 * callbacks built around this fragment, into the themed success screen.
 */
package com.bravenor.ui.dashboard.account.success

import app.campaign.success.AccountSuccessScreen
import app.campaign.success.CreateAccountSuccessFragmentArgs
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.theme.AppTheme.ProvideAppTheme
import trading.product.TradingPlatform

class CreateAccountSuccessFragment : Fragment() {
    private val args: CreateAccountSuccessFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Resolved before composition, so recomposition reuses this same platform instead of
        // repeating the lookup.
        val platform = TradingPlatform.fromId(args.platformId)

        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view lifecycle, so returning from the
            // back stack rebuilds it on the fresh view instead of keeping the old one.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ProvideAppTheme {
                    // OK simply pops this screen off the back stack, while the download link opens
                    // the chosen platform, passing the China flag from the arguments.
                    AccountSuccessScreen(
                        platform,
                        NavigateUpAction(this@CreateAccountSuccessFragment),
                        ProviderSelectedHandler(this@CreateAccountSuccessFragment, platform, args.isChina)
                    )
                }
            }
        }
    }
}
