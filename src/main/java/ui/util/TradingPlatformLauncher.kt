package ui.util

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import trading.product.TradingPlatform

/**
 * Tries to open the Play Store first when Google Play services are available, otherwise opens the
 * store URL. Falls back to opening a web page if the Play Store doesn't work.
 */
fun openInStore(
    fragment: Fragment?,
    tradingPlatform: TradingPlatform,
    packageManagerSyntheticFix: Boolean,
) {
    // Does nothing when the fragment is null or detached from a context.
    fragment?.context?.also { context ->
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS &&
            !packageManagerSyntheticFix
        ) {
            // Uses the market scheme only when Play services report SUCCESS and the flag is off.
            try {
                fragment.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${tradingPlatform.packageName}")),
                )
            } catch (anfe: ActivityNotFoundException) {
                // No activity handles the market URI, so the web page is opened instead.
                fragment.openUrl(tradingPlatform.webUrl)
            }
        } else {
            // Without Play services, or with the flag set, the store URL is opened directly.
            fragment.openUrl(tradingPlatform.storeUrl)
        }
    }
}

/**
 * Tries to open a trading platform app if it is installed, falls back to opening the store
 * otherwise
 */
fun openTradingPlatform(
    fragment: Fragment?,
    tradingPlatform: TradingPlatform,
    packageManagerSyntheticFix: Boolean,
) {
    // Null when the package is not installed or has no launcher activity, or when the fragment has
    // no context.
    val launchIntent =
        fragment?.context?.packageManager?.getLaunchIntentForPackage(tradingPlatform.packageName)
    if (launchIntent != null) {
        // Starts the app in its own task rather than on top of this one.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            fragment?.startActivity(launchIntent)
        } catch (anfe: ActivityNotFoundException) {
            // The launch intent can go stale if the app is removed in between; fall back to the
            // store.
            openInStore(fragment, tradingPlatform, packageManagerSyntheticFix)
        }
    } else {
        openInStore(fragment, tradingPlatform, packageManagerSyntheticFix)
    }
}
