/*
 * Carries the web view screen's single url argument to and from a navigation Bundle under the key
 * "url", and fromBundle rejects a missing or null url.
 */
package app.ui3

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for the web view screen: the page to load.
 */
data class WebViewArgs(
    @JvmField val url: String,
) : NavArgs {
    /**
     * Writes under the key that fromBundle reads, so WebViewArgs(url) survives a round trip
     * through the bundle.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewArgs {
            bundle.classLoader = WebViewArgs::class.java.classLoader
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                // A key that is present but holds null fails here with its own message, apart from
                // the missing-key case below.
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return WebViewArgs(__url)
        }
    }
}
