/*
 * Runs one of two actions chosen by token. Token 0 handles the HTTP response for the chat
 * configuration, and any other token passes a string to a camera-availability callback. For token
 * 0, the JSON's chat_url has its placeholders filled from the view's config params and gets extra
 * query parameters appended before the first web view loads it. A failed response or unparseable
 * JSON marks the chat as not loaded and reports an InitialConfiguration error with the HTTP code.
 */
package livechat

import android.util.Log
import android.view.View
import com.bravenor.ui.view.livechat.ChatWindowViewImpl
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import org.json.JSONException
import org.json.JSONObject
import qc.ChatSource
import td.HttpResponseInfo
import v.WalletViewModel

class ChatResponseRunnable(
    val token: Int,
    val arg0: Any,
    val arg1: Any
) : Runnable {


    override fun run() {
        when (this.token) {
            0 -> {
                val self = (arg0 as ChatWindowViewImpl)
                val response = (arg1 as HttpResponseInfo)

                // The body is read once here and reused for logging in every branch.
                val responseBody = response.body().string()
                val isSuccessful = response.isSuccessful

                if (isSuccessful) {
                    Log.d("ViewLiveChat","Response: $responseBody")
                    // Stays empty if chat_url cannot be read, in which case an error is reported instead.
                    var urlString = ""

                    try {
                        val jsonObject = JSONObject(responseBody)

                        // getString throws JSONException when chat_url is absent, which sends
                        // control to the error branch below.
                        val url = jsonObject.getString("chat_url")
                        urlString = url

                        val params = self.config?.getParams()

                        if(params != null){
                            // Missing license or group values replace their placeholders with
                            // empty strings rather than leaving the placeholders in the URL.
                            val licenseValue = params["KEY_LICENCE_NUMBER"] as String?
                            urlString = url.replace("{%license%}", licenseValue ?: "")

                            val groupValue = params["KEY_GROUP_ID"] as String?
                            urlString = urlString.replace("{%group%}", groupValue ?: "")

                            urlString += "&native_platform=android"

                            // Add name and email if set
                            if (params["KEY_VISITOR_NAME"] != null) {
                                var encodedValue = URLEncoder.encode(params["KEY_VISITOR_NAME"] as String, "UTF-8")
                                // URLEncoder encodes spaces as +, so they are rewritten to %20 for
                                // the name; for example, Ann Lee becomes Ann%20Lee.
                                encodedValue = encodedValue.replace("+", "%20")
                                urlString += "&name="+encodedValue
                            }
                            if (params["KEY_VISITOR_EMAIL"] != null) {
                                val encodedValue = URLEncoder.encode(params["KEY_VISITOR_EMAIL"] as String, "UTF-8")
                                urlString += "&email="+encodedValue
                            }

                            // The custom params are appended only when their encoding is
                            // non-empty.
                            val jsonResult = ChatWindowViewImpl.encodeCustomParams(params)
                            if (jsonResult.isNotEmpty()) {
                                urlString += "&params=$jsonResult"
                            }
                        }
                        if(!urlString.startsWith("http")){
                            urlString = "https://$urlString"
                        }

                    } catch (e: JSONException) {
                        Log.d("ViewLiveChat","Error parsing response: $e")
                        // Returning here keeps the web view from loading anything when the JSON
                        // cannot be parsed.
                        self.chatLoaded = false
                        self.onError(false,
                            ChatSource.InitialConfiguration, response.code)
                        return
                    } catch (e:UnsupportedEncodingException) {
                        Log.d("ViewLiveChat","Error parsing response: $e")
                    }
                    Log.d("ViewLiveChat","constructed url: $urlString")
                    // Not reached when the response body cannot be parsed.
                    self.chatLoaded = true
                    val binder = self.binding
                    // The web view is made visible as soon as loadUrl is issued, not when the page
                    // finishes loading.
                    binder.firstWebView.loadUrl(urlString)
                    binder.firstWebView.visibility = View.VISIBLE

                } else {
                    Log.d("ViewLiveChat","Error response: $responseBody")
                    // An unsuccessful status reports the same InitialConfiguration error as a
                    // parse failure and carries the HTTP code.
                    self.chatLoaded = false
                    self.listener?.let {
                        // the listener is not notified of this error
                    }

                    self.onError(false,
                        ChatSource.InitialConfiguration, response.code)

                }
            }

            else -> {
                ((this.arg0 as WalletViewModel.Callback).availabilityCallback).onCameraAvailable(this.arg1 as String)

            }
        }
    }
}
