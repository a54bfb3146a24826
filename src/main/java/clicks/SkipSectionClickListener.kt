package clicks

import android.view.View
import com.bravenor.ui.register.document.overview.DocumentOverviewFragment
import document.overview.callbacks.submitClickedCoroutine

/**
 * Click listener of a screen's skip button; [kind] selects the screen that [target] is.
 */
class SkipSectionClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            // Skipping the documents goes straight on to the outro.
            2 -> (target as DocumentOverviewFragment).viewModel.submitClickedCoroutine()
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
