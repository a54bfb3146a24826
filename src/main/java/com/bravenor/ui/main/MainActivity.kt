/*
 * Hosts the app's navigation graph under a bottom navigation bar and turns the sign-in view
 * model's output into UI changes. Each state emission sets which bottom menu items are shown or
 * enabled, the overlay, and the badge colour on the information item. Each action from the view
 * model's channel becomes a biometric prompt, a navigation call through handleEffect, a switch to
 * the maintenance screen, or a restart of this activity carrying deep-link data. Deep-link data
 * arrives as an intent extra and is stored on the view model in both onCreate and onNewIntent. The
 * configuration loader and the bottom-navigation updater start only once per view model instance,
 * tracked in a weakly keyed companion set.
 */
package com.bravenor.ui.main

import account.UserInfo.UserState
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import androidx.preference.PreferenceManager
import com.bravenor.R
import com.bravenor.BravenorApplication
import com.bravenor.ui.DeepLinkData
import com.bravenor.ui.maintenance.MaintenanceActivity
import com.bravenor.ui.register.brisaren.BrisaRenFlow
import app.ui.binding2.BottomNavLayoutBinding
import app.ui.directions.DialogDirections
import androidx.navigation.ActionOnlyNavDirections
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.main.AppConfigurationLoader
import app.main.BiometricAuthCallback
import app.main.BottomNavigationStateUpdater
import app.main.NavDestinationChangeListener
import mainflow.NavigationItemReselectedListener
import app.register.nci.MenuItemClickListener
import app.database.migration.getLanguageConfiguration
import com.google.android.play.core.splitcompat.SplitCompat
import ui.util.LocaleContextWrapper
import ui.util.getPrimaryLocale
import ui.util.hideKeyboard
import java.util.Collections
import java.util.WeakHashMap

class MainActivity : AppCompatActivity(), NavController.OnDestinationChangedListener {

    /**
     * Set in onCreate after the nav host fragment is found; onDestroy and handleEffect fail if
     * used before then.
     */
    lateinit var navController: NavController
    private lateinit var navHostFragment: NavHostFragment
    var lastBackPressTime: Long = 0

    private lateinit var binding: BottomNavLayoutBinding
    private lateinit var biometricPrompt: BiometricPrompt

    /**
     * The viewModels delegate keeps one instance across activity recreation, so the same view
     * model and its pending state survive a configuration change.
     */
    internal val viewModel: SignInViewModel by viewModels {
        (applicationContext as BravenorApplication).viewModelFactory
    }

    fun showBadge(): Unit = setBadge(colorRes = R.color.redColor, isVisible = true)

    /**
     * getOrCreateBadge reuses the information item's existing badge, so repeated state emissions
     * only recolour or hide one badge. The colour is resolved with a null theme.
     */
    fun setBadge(@ColorRes colorRes: Int, isVisible: Boolean) {
        val badge = binding.bottomNavigation.getOrCreateBadge(
            binding.bottomNavigation.menu.findItem(R.id.information).itemId
        )
        badge.apply {
            setVisible(isVisible)
            backgroundColor = resources.getColor(colorRes, null)
        }
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ): Unit = hideKeyboard()

    override fun onDestroy() {
        super.onDestroy()

        navController.removeOnDestinationChangedListener(this)
    }

    /**
     * Navigation runs inside lifecycleScope, so it happens on the main thread and is dropped if
     * the activity is destroyed before the coroutine starts.
     */
    fun handleEffect(effect: NavDirections) {
        lifecycleScope.launch {
            navController.navigate(effect)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BottomNavLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Touches are discarded while another visible window covers this layout.
        binding.root.filterTouchesWhenObscured = true

        // Becomes null when the launching intent has no deep-link extra.
        viewModel.pendingDeepLink =
            IntentCompat.getParcelableExtra(intent, EXTRA_DEEP_LINK_DATA, DeepLinkData::class.java)
        // add returns true only the first time this view model instance is seen. After recreation
        // the delegate returns the same instance, so false skips restarting the loader below. The
        // weak keys let entries vanish once a view model is collected.
        val isNewViewModel = startedViewModels.add(viewModel)
        if (isNewViewModel) viewModel.apply {
            viewModelScope.launch {
                // Runs in viewModelScope rather than lifecycleScope, so loading continues across
                // activity recreation.
                AppConfigurationLoader(this@apply)(this)
            }
        }

        val biometricCallback = BiometricAuthCallback(this)
        // BiometricPrompt is built here because the library requires it to be created before the
        // activity reaches the started state.
        biometricPrompt = BiometricPrompt(this, ContextCompat.getMainExecutor(this), biometricCallback)

        // Each emission reapplies every field, so the UI always reflects the latest full state.
        // Collection stops when lifecycleScope is cancelled on destroy.
        viewModel.stateFlow.onEach { state ->
            binding.overlayView.isVisible = state.isOverlayVisible
            binding.bottomNavigation.menu.findItem(R.id.trading_screen).isVisible =
                state.isTradingMenuItemVisible

            binding.bottomNavigation.menu.findItem(R.id.ib).isVisible = state.isIbMenuItemVisible
            binding.bottomNavigation.menu.findItem(R.id.ib).isEnabled = state.isIbMenuItemEnabled

            binding.bottomNavigation.menu.findItem(R.id.pa).isVisible = state.isPaMenuItemVisible
            binding.bottomNavigation.menu.findItem(R.id.pa).isEnabled = state.isPaMenuItemEnabled

            // The verification-failed, risk-warning, successful-verification and action-required
            // states show a yellow badge. The other listed states show red, and any unlisted state
            // hides the badge with a transparent colour. For example, NO_MONEY_IN_ACCOUNT gives a
            // visible red badge, and a state outside the list hides it.
            when(state.userState) {
                UserState.VERIFY_DOCUMENTS_BEFORE_DEPOSIT -> showBadge()
                UserState.DOCUMENTS_ARE_BEING_VERIFIED -> showBadge()
                UserState.DOCUMENTS_VERIFICATION_FAILED -> setBadge(R.color.yellowColor, true)
                UserState.NO_MONEY_IN_ACCOUNT -> showBadge()
                UserState.GET_TOP_LIQUIDITY_CHARTS -> showBadge()
                UserState.ACCOUNT_RISK_WARNING -> setBadge(R.color.yellowColor, true)
                UserState.VERIFY_REGISTRATION_INFO -> showBadge()
                UserState.SUCCESSFUL_DOCUMENTS_VERIFICATION -> setBadge(R.color.yellowColor, true)
                UserState.INVALID_FIRST_NAME -> showBadge()
                UserState.ACCOUNT_ACTION_REQUIRED -> setBadge(R.color.yellowColor, true)
                else -> setBadge(R.color.transparent, false)
            }
        }.launchIn(this.lifecycleScope)

        viewModel.actionChannel.onEach { action ->
            when (action) {
                is NavigationEvent.ShowBiometricSetupPrompt -> {
                    // No negative button is set, because the library rejects one when
                    // DEVICE_CREDENTIAL is among the allowed authenticators.
                    biometricPrompt.authenticate(
                        BiometricPrompt.PromptInfo.Builder()
                            .setTitle(getString(R.string.biometrics_prompt_title))
                            .setSubtitle(getString(R.string.biometrics_prompt_description))
                            .setAllowedAuthenticators(
                                BIOMETRIC_WEAK or
                                        BIOMETRIC_STRONG or
                                        DEVICE_CREDENTIAL
                            )
                            .build()
                    )
                }

                is NavigationEvent.ShowBiometricLoginPrompt -> {
                    // Every dialog fragment in the nav host is dismissed first, so no dialog stays
                    // on screen over the login prompt.
                    navHostFragment.childFragmentManager.fragments.filterIsInstance<DialogFragment>()
                        .forEach { fragment ->
                            fragment.dismiss()
                        }
                    // Passing false lets a passive biometric such as face unlock succeed without
                    // an extra confirm tap.
                    biometricPrompt.authenticate(
                        BiometricPrompt.PromptInfo.Builder()
                            .setTitle(getString(R.string.biometrics_prompt_title))
                            .setAllowedAuthenticators(
                                BIOMETRIC_WEAK or
                                        BIOMETRIC_STRONG or
                                        DEVICE_CREDENTIAL
                            )
                            .setConfirmationRequired(false)
                            .build()
                    )
                }

                is NavigationEvent.NavigateToLogin -> {
                    handleEffect(
                        DialogDirections.login(
                            error = action.error,
                            isTokenRefreshFailed = action.isTokenRefreshFailed,
                            isReferral = action.isReferral
                        )
                    )
                }

                is NavigationEvent.NavigateToDashboard -> {
                    handleEffect(DialogDirections.Dashboard())
                }

                is NavigationEvent.NavigateToBrisaRen -> {
                    handleEffect(DialogDirections.BrisaRen(BrisaRenFlow.REGISTRATION.id))
                }

                is NavigationEvent.NavigateToFuturesInfo -> {
                    handleEffect(ActionOnlyNavDirections(R.id.action_futures_info))
                }

                is NavigationEvent.NavigateToRegister -> {
                    handleEffect(ActionOnlyNavDirections(R.id.action_register))
                }

                is NavigationEvent.NavigateToWelcome -> {
                    handleEffect(DialogDirections.Welcome(action.riskWarning))
                }

                is NavigationEvent.NavigateToMaintenanceMode -> {
                    // The maintenance screen receives the reason as "extra_reason". This activity
                    // finishes right after starting it.
                    Intent(this, MaintenanceActivity::class.java).apply {
                        putExtra("extra_reason", action.reason)
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_NEW_TASK
                    }.also(::startActivity)

                    finish()
                }

                is NavigationEvent.NavigateToSelraNex -> {
                    handleEffect(DialogDirections.progressDialog())
                }
                is NavigationEvent.NavigateToTwoFactorAuth -> {
                    handleEffect(DialogDirections.TwoFactorAuth(action.data))
                }

                is NavigationEvent.RestartApp -> {
                    // The data is read before finish() and passed to a fresh instance, whose
                    // onCreate copies it into pendingDeepLink.
                    val deepLinkData = action.deepLinkData
                    finish()
                    val intent = Intent(this, MainActivity::class.java).apply {
                        putExtra(EXTRA_DEEP_LINK_DATA, deepLinkData)
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_NO_ANIMATION
                    }
                    startActivity(intent)
                }
            }
        }.launchIn(this.lifecycleScope)

        // The cast throws if R.id.nav_host is missing or is not a NavHostFragment.
        navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host) as NavHostFragment

        navController = navHostFragment.navController.also {
            it.addOnDestinationChangedListener(
                NavDestinationChangeListener(
                    this@MainActivity
                )
            )
        }

        binding.bottomNavigation.apply {
            // setupWithNavController installs its own item-selected listener. The call below
            // replaces it, so MenuItemClickListener alone handles selections.
            setupWithNavController(navController)

            binding.bottomNavigation.setOnItemSelectedListener(
                MenuItemClickListener(2, this@MainActivity)
            )
            binding.bottomNavigation.setOnItemReselectedListener(NavigationItemReselectedListener())
        }

        // Started after the bottom navigation is wired, and only for a view model seen here for
        // the first time.
        if (isNewViewModel) viewModel.apply {
            viewModelScope.launch {
                BottomNavigationStateUpdater(this@apply)()
            }
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Overwrites any earlier pending link, with null when this intent has no extra.
        viewModel.pendingDeepLink =
            IntentCompat.getParcelableExtra(intent, EXTRA_DEEP_LINK_DATA, DeepLinkData::class.java)
        viewModel.pendingDeepLink?.let { deepLinkData ->
            val deepLinkValue = deepLinkData.appLinkData?.getQueryParameter("deep_link_value")
            // Only a link whose deep_link_value query parameter equals "referral" triggers a
            // restart; other links stay pending on the view model.
            if (deepLinkValue == "referral") {
                viewModel.sendAction(NavigationEvent.RestartApp(deepLinkData))
            }
        }
    }

    /**
     * Stores the credentials on the view model and marks biometrics as prompted. The action
     * collector then turns the setup event into a biometricPrompt.authenticate call.
     */
    fun login(email: String, password: String) {
        viewModel.apply {
            this.username = email
            this.password = password
            this.isBiometricPrompted = true
            sendAction(NavigationEvent.ShowBiometricSetupPrompt)
        }
    }

    fun setBottomNavVisible(isVisible: Boolean) {
        binding.bottomNavigation.isVisible = isVisible
    }

    /**
     * The locale is chosen from default shared preferences, with the device's primary locale
     * passed as the fallback, and the activity is built on a context using that configuration.
     */
    override fun attachBaseContext(newBase: Context) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(newBase)
        val configuration = sharedPreferences.getLanguageConfiguration(
            systemLocale = newBase.getPrimaryLocale(),
        )

        val context = newBase.createConfigurationContext(configuration)
        super.attachBaseContext(context)

        // Runs after super.attachBaseContext, so the activity can reach resources from installed
        // feature splits.
        SplitCompat.installActivity(this)
        LocaleContextWrapper.setDefaultLocale(context)
    }

    companion object {
        /**
         * One key links RestartApp's restart intent with the reads in onCreate and onNewIntent.
         */
        const val EXTRA_DEEP_LINK_DATA = "extra_deep_link_data"

        // View models whose loader and state updater have already been started.
        private val startedViewModels: MutableSet<SignInViewModel> =
            Collections.newSetFromMap(WeakHashMap<SignInViewModel, Boolean>())
    }
}
