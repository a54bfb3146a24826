/*
 * Hides the progress container once a page finishes loading; this client never shows it again, so
 * it stays hidden for later pages.
 */
package app.ui3

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isGone
import app.ui.binding2.WebProgressBinding

internal class ProgressWebViewClient(private val progressBinding: WebProgressBinding) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        progressBinding.progressContainer.isGone = true
    }
}
