/*
 * Hosts a payment page in a WebView and sends the user to the transactions screen once the page
 * reaches a known redirect. Subclasses supply a URL or raw HTML through getUrl and getHtmlData,
 * and onViewCreated loads whichever is non-blank. The inner PaymentWebViewClient watches
 * navigations and requests, using handleUrl in URL mode or a path check in HTML mode, and shows
 * the WebView on the first finished page. Load errors become snackbars, with a reload action when
 * the device has no connection.
 */
package com.bravenor.ui.payment.paymentwebview

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.addCallback
import androidx.fragment.app.Fragment

import app.remote.isInternetConnected

import com.bravenor.R
import com.bravenor.common.exception.RedirectUrlException
import com.bravenor.data.remote.NoConnectionException

import app.ui.binding2.WebViewBinding

import app.util2.logNonFatal

import ui.util.showErrorSnackbar
import ui.util.showErrorSnackbarWithAction

import java.net.MalformedURLException
import java.net.URL

abstract class AbstractPaymentWebViewFragment : Fragment(R.layout.fragment_payment_web_view) {

    companion object {
        private const val TAG = "PaymentWebViewFragment"
    }

    private fun handleUrl(url: String) {
        if (url.contains("http")) {
            try {
                val parsedUrl = URL(url)
                val host = parsedUrl.host

                when {
                    // The when stops at the first matching branch, so navigateToTransactions runs
                    // at most once per URL.
                    host.contains("examplebroker") -> navigateToTransactions()

                    // The path is checked here for URL mode; the path-based check for HTML content
                    // is in shouldInterceptRequest.
                    parsedUrl.path.contains("/payments/redirect-to-transactions") -> navigateToTransactions()
                }
            } catch (e: MalformedURLException) {
                val redirectedUrlException = RedirectUrlException(url = url)
                logNonFatal(TAG, redirectedUrlException)
                showErrorSnackbar(e = redirectedUrlException)
            }
        } else {
            val redirectedUrlException = RedirectUrlException(url = url)
            logNonFatal(TAG, redirectedUrlException)
            showErrorSnackbar(e = redirectedUrlException)
        }
    }

    /**
     * Non-null only between onViewCreated and onDestroyView; callbacks reach it through safe
     * calls, so they do nothing once the view is gone.
     */
    internal var binding: WebViewBinding? = null
    /**
     * Set by the first onPageFinished call for each view; redirects and later page loads never
     * toggle the views again.
     */
    private var pageFinished: Boolean = false
    /**
     * Becomes true once the first request has passed through shouldInterceptRequest.
     */
    private var firstRequestHandled = false

    abstract fun getHtmlData(): String?
    abstract fun getUrl(): String?
    abstract fun onBackPressed()
    abstract fun navigateToTransactions()
    abstract fun showLoading()
    abstract fun showEmptyState()

    private val webViewClient: PaymentWebViewClient = PaymentWebViewClient()

    /**
     * The WebView is destroyed before binding is cleared. Client callbacks that arrive later find
     * binding null.
     */
    override fun onDestroyView() {
        binding?.webView?.let { webView ->
            webView.removeAllViews()
            webView.destroy()
        }
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = WebViewBinding.bind(view)
        // Reset for each new view, so the new WebView is shown on its own first finished page.
        pageFinished = false

        // Tied to viewLifecycleOwner, so the callback is removed with the view and is not stacked
        // when the view is recreated.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                onBackPressed()
            }

        binding?.also { binding ->
            showLoading()
            binding.webView.apply {
                visibility = View.GONE
                binding.progressLayout.visibility = View.VISIBLE

                settings.apply {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    loadWithOverviewMode = true
                }

                webViewClient = this@AbstractPaymentWebViewFragment.webViewClient

                val url: String? = this@AbstractPaymentWebViewFragment.getUrl()
                val htmlData: String? = getHtmlData()

                // A non-blank URL takes precedence over HTML. With neither, nothing is loaded and
                // showEmptyState is called.
                when {
                    !url.isNullOrBlank() -> loadUrl(url)
                    // The markup is Base64 encoded with NO_WRAP and passed as one unbroken
                    // payload, and the MIME type makes WebView read it as UTF-8.
                    !htmlData.isNullOrBlank() -> loadData(
                        Base64.encodeToString(htmlData.toByteArray(Charsets.UTF_8), Base64.NO_WRAP),
                        "text/html; charset=utf-8",
                        "base64"
                    )
                    else -> showEmptyState()
                }
            }
        }
    }

    private inner class PaymentWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (!pageFinished) {
                pageFinished = true
                binding?.apply {
                    webView.visibility = View.VISIBLE
                    progressLayout.visibility = View.GONE
                }
            }
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // Only URL mode checks navigations. Returning false in every case lets the WebView
            // load the request itself.
            if (getUrl() != null) {
                handleUrl(url = request?.url.toString())
            }
            return false
        }

        /**
         * WebView calls this off the main thread, so fragment and UI work is posted with
         * runOnUiThread. In URL mode, every request, including sub-resources, goes through
         * handleUrl.
         */
        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            // With HTML content the first request is the page itself; only later ones are checked for the redirect.
            if (getHtmlData() != null && firstRequestHandled) {
                if (request?.url.toString()
                    .contains("/payments/redirect-to-transactions")
                ) {
                    this@AbstractPaymentWebViewFragment.requireActivity().runOnUiThread {
                        navigateToTransactions()
                    }
                }
            } else if (getUrl() != null) {
                val requestUrl = request?.url.toString()
                this@AbstractPaymentWebViewFragment.requireActivity().runOnUiThread {
                    handleUrl(url = requestUrl)
                }
            }

            firstRequestHandled = true
            // The default response is returned, so this method only observes requests and never
            // changes them.
            return super.shouldInterceptRequest(view, request)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            val context: Context? = this@AbstractPaymentWebViewFragment.context

            // With a working connection, the error is reported as a redirect failure for the
            // current page URL. The retry path is used only when offline.
            if (context != null &&
                (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                    .isInternetConnected()
            ) {
                val redirectedUrlException = RedirectUrlException(url = view?.url)
                logNonFatal(TAG, redirectedUrlException)
                showErrorSnackbar(redirectedUrlException)
                return
            }

            val noConnectionException = NoConnectionException(Exception())
            if (view != null) {
                // The action reloads whatever WebView the binding holds when tapped, so it does
                // nothing after the view is destroyed.
                showErrorSnackbarWithAction(noConnectionException) {
                    binding?.let { it.webView.reload() }
                }
            } else {
                showErrorSnackbar(noConnectionException)
            }
        }
    }
}
