package links

import android.view.View
import com.bravenor.ui.settings.classification.ClassificationFragment
import ui.settings.classification.ClassificationAction

/**
 * Click listener for links in a screen's text; [kind] selects the screen.
 */
class LinkClickListener(val kind: Int, val fragment: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // The "take the classification test" link opens the test form.
            5 -> (fragment as ClassificationFragment).viewModel.sendAction(ClassificationAction.NavigateToTest)
        }
    }
}
