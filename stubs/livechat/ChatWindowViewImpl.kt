/*
 * A stand-in for the chat vendor's widget (com.bravenor.ui.view.livechat.ChatWindowViewImpl), which no registry serves:
 * a plain view holding a WebView that opens the chat page the setting `bravenor.livechat.url` points at (by default the
 * backend's /livechat page, which the backend stand-in serves), with the visitor and the chat group as its parameters.
 * It has only the members the project's files use: the chat page opened, and the callback of a file the page asks for.
 */
package com.bravenor.ui.view.livechat

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout

class ChatWindowViewImpl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** Where the files the chat page asks for are handed back; null when the page waits for none. */
    var uploadCallback: ValueCallback<Array<Uri>>? = null

    val webView = WebView(context).also { web ->
        web.settings.javaScriptEnabled = true
        web.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(view: WebView, callback: ValueCallback<Array<Uri>>, params: FileChooserParams): Boolean {
                uploadCallback = callback
                return true
            }
        }
        addView(web, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Opens the chat of [groupId] for the visitor. */
    fun openChat(visitorName: String, visitorEmail: String, groupId: String) {
        val page = Uri.parse(System.getProperty("bravenor.livechat.url") ?: "https://${app.config.BuildConfig.API_HOSTS[0]}/livechat")
        webView.loadUrl(page.buildUpon().appendQueryParameter("group", groupId)
            .appendQueryParameter("name", visitorName).appendQueryParameter("email", visitorEmail).build().toString())
    }
}
