package misalio

import androidx.fragment.app.Fragment
import app.account.model.ClassificationFormState
import app.ui.binding2.ClassificationBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows a state value as text; [kind] selects the screen, and fragment and binding must be that
 * screen's.
 */
class TextBindingConsumer(
    private val kind: Int,
    private val fragment: Fragment,
    private val binding: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // The name of the client's current classification.
            1 -> (binding as ClassificationBinding).inputField.setText(
                fragment.getString((value as ClassificationFormState).labelRes)
            )
        }
    }
}
