package ui.reset

import android.view.View
import com.bravenor.ui.settings.classification.ClassificationFragment
import ui.settings.classification.ClassificationAction

/**
 * Click listener shared by several screens; [kind] selects the screen.
 */
class IbFragmentClickListener(val kind: Int, val fragment: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Submits the classification test with its answers and documents.
            8 -> (fragment as ClassificationFragment).viewModel.handleAction(ClassificationAction.OnValidateData)
        }
    }
}
