package util

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes

/**
 * Opens the link held by the string resource in the browser.
 */
fun openLink(context: Context, @StringRes urlRes: Int) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(urlRes))))
}
