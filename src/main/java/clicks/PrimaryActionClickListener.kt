package clicks

import android.view.View
import com.bravenor.ui.register.document.overview.DocumentOverviewFragment
import document.overview.callbacks.submitClickedCoroutine

/**
 * Click listener of a screen's primary action; [kind] selects the screen that [target] is.
 */
class PrimaryActionClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            // The document overview submits and goes on to the outro.
            1 -> (target as DocumentOverviewFragment).viewModel.submitClickedCoroutine()
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
