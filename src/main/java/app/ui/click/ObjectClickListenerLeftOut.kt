package app.ui.click

import android.view.View
import com.bravenor.ui.view.livechat.ChatWindowViewImpl

/**
 * The chat branch of ObjectClickListener, moved here unchanged: nothing constructs
 * ObjectClickListener and this branch names ChatWindowViewImpl, which the tree lacks, so this file
 * stays out of the build.
 */
public class ObjectClickListenerLeftOut(@JvmField public val kind: Int, @JvmField public val owner: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            else -> {
                val fragment = owner as ChatWindowViewImpl
                // An initialized chat is only reloaded, otherwise the loading state is shown and the chat is set up again
                if (fragment.isChatInitialized) {
                    // The error flag is cleared before reloading so a fresh load can be judged on
                    // its own result.
                    fragment.hasLoadError = false
                    fragment.binding.webView.reload()
                } else {
                    // Only the progress bar stays visible while the chat is set up again; the web
                    // view, retry button and error layout are all hidden.
                    fragment.binding.webView.visibility = View.GONE
                    fragment.binding.progressBar.visibility = View.VISIBLE
                    fragment.binding.retryButton.visibility = View.GONE
                    fragment.binding.errorLayout.visibility = View.GONE
                    fragment.isChatInitialized = false
                    fragment.refresh()
                }
            }
        }
    }
}
