package com.bravenor.ui.register.brisaren.outro

import android.app.Activity
import androidx.activity.OnBackPressedDispatcher
import androidx.core.os.bundleOf
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import androidx.navigation.fragment.NavHostFragment
import app.ui.directions.DialogDirections
import com.bravenor.R
import com.google.firebase.analytics.FirebaseAnalytics
import ui.util.navigateWhenResumed

/** How the system back button behaves on an outro screen. */
enum class BackButtonPolicy {
    /** Back goes where the screen's own back callback sends it. */
    DEFAULT,

    /** Back presses are swallowed while the owner is alive. */
    BLOCKED,
}

/** A blocked policy adds a callback that swallows back presses for [owner]'s lifetime. */
fun OnBackPressedDispatcher.changeBackButtonPolicy(owner: LifecycleOwner, policy: BackButtonPolicy) {
    if (policy == BackButtonPolicy.BLOCKED) {
        addCallback(owner) {
            // Swallowed: the screen is not left with back.
        }
    }
}

/** The activity's root nav host, or null while the fragment is not attached to one. */
val Fragment.navHostFragment: NavHostFragment?
    get() = activity?.supportFragmentManager?.primaryNavigationFragment as? NavHostFragment

/** The root nav controller, navigating to a graph by id with the options built in place. */
class RootNavController(val navController: NavController) {
    fun navigate(@IdRes graphId: Int, builder: NavOptionsBuilder.() -> Unit) =
        navController.navigate(graphId, null, navOptions(builder))
}

fun NavHostFragment.findNavControllerInRoot() = RootNavController(navController)

fun findNavControllerInRoot(fragment: NavHostFragment): NavController = fragment.navController

/** The app's main graph, which a finished flow goes back to. */
fun navGraph(): Int = R.id.main_navigation

/** Pops the root back stack, leaving the whole flow; with no nav host nothing happens. */
fun Fragment.safePopBackStackInRoot() {
    navHostFragment?.navController?.popBackStack()
}

/** Asks whether to leave the flow; request code "10" leaves it when confirmed. */
fun Fragment.showExitDialog() {
    navigateWhenResumed(
        DialogDirections.alertDialog(
            requestCode = "10",
            title = getString(R.string.cancel_flow_dialog_message),
            message = null,
            primaryButtonRes = R.string.okay,
            secondaryButtonRes = R.string.cancel,
            isDismissible = true
        )
    )
}

/** Names under which the outro screens report clicks to analytics. */
enum class AnalyticsAction(val actionName: String) {
    OpenDemoAccAtAppropriateness("open_demo_acc_at_appropriateness"),
}

/** Reports the click to analytics, then runs [action]. */
fun Activity.probableCall(actionClicked: String, action: () -> Unit) {
    FirebaseAnalytics.getInstance(this).logEvent(actionClicked, null)
    action()
}

/** Opens the demo account screen from the root controller, telling it which AP test flow led there. */
fun Fragment.openDemoPositionScreen(brisaRenFlow: Int) {
    navHostFragment?.navController?.navigate(
        R.id.addDemoAccountFragment,
        bundleOf("brisaRenFlow" to brisaRenFlow),
    )
}
