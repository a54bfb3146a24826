package listeners

import android.view.View
import com.bravenor.ui.register.document.overview.DocumentOverviewFragment

/**
 * Click listener of a screen's secondary action; [kind] selects the screen that [target] is.
 */
class SecondaryActionClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            // Leaving the document overview asks first when documents were already uploaded.
            1 -> (target as DocumentOverviewFragment).viewModel.sendUploadStatus()
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
