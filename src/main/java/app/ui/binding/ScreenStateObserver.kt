/*
 * Flow collector that applies each emitted value to one of several screens by kind. Kind 0 toggles
 * the capture screen's try-again button, 2 the notification preferences progress container and 3
 * the account form button's enabled state. Any other kind submits a list to the classification
 * adapter. Each emission casts target and value to the types that kind expects.
 */
package app.ui.binding

import app.ui.binding2.AccountFormBinding
import app.ui.binding2.CameraScreenBinding
import app.ui.binding2.NotificationPreferencesBinding
import android.view.View
import com.bravenor.ui.settings.classification.ExperiencedRetailClassificationFragment
import kotlinx.coroutines.flow.FlowCollector

class ScreenStateObserver(
    val kind: Int,
    val target: Any
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as Boolean
                (target as CameraScreenBinding).tryAgainButton.apply {
                    visibility = if (state) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
            2 -> {
                val state = value as Boolean
                (target as NotificationPreferencesBinding).progressContainer.apply {
                    visibility = if (state) View.VISIBLE else View.GONE
                }
            }
            3 -> {
                val state = value as Boolean
                (target as AccountFormBinding).button.isEnabled = state
            }
            else -> {
                val items = value as List<*>
                // If the fragment's adapter is null, the list is dropped. The List<Nothing> cast
                // is unchecked because generics are erased, so element types are not verified
                // here.
                @Suppress("UNCHECKED_CAST")
                (target as ExperiencedRetailClassificationFragment).classificationAdapter?.submitList(items as List<Nothing>)
            }
        }
    }
}
