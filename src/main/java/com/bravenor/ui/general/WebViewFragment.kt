/*
 * Shows a toolbar whose navigation button goes back, above a WebView that loads the URL passed as
 * a navigation argument. JavaScript is enabled, and page progress and downloads go to a client
 * bound to the same views and to a listener that holds this fragment.
 */
package com.bravenor.ui.general

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bravenor.R
import app.ui.binding2.WebProgressBinding
import androidx.activity.result.contract.ActivityResultContracts
import app.ui3.ProgressWebViewClient
import app.ui3.WebViewArgs
import app.ui3.WebViewDownloadListener

class WebViewFragment : Fragment(R.layout.view_progress_toolbar) {

    private val args: WebViewArgs by navArgs()

    /**
     * It is public and lateinit, so reading it before onViewCreated has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var resultLauncher: ActivityResultLauncher<String>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = WebProgressBinding.bind(view)

        with(binding) {
            toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }

            with(webView) {
                settings.javaScriptEnabled = true
                webViewClient = ProgressWebViewClient(binding)
                setDownloadListener(WebViewDownloadListener(this@WebViewFragment))
                loadUrl(args.url)
            }
        }

        // The launcher asks for a single permission, and its result callback ignores the outcome.
        resultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}
    }
}
