/*
 * Turns each WebView download into an ACTION_VIEW intent for its URL, started from the given
 * fragment.
 */
package app.ui3

import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener
import com.bravenor.ui.general.WebViewFragment

class WebViewDownloadListener(private val fragment: WebViewFragment) : DownloadListener {

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        with(fragment) {
            // A null URL is dropped; user agent, disposition, MIME type and length are never read.
            if (url == null) return@with
            val intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) }
            // The intent is sent only while the fragment is added to its activity.
            if (isAdded) startActivity(intent)
        }
    }
}
