/*
 * Flow collector that applies each emitted value to one of three screens, picked by the kind given
 * at construction. Kind 0 updates the document capture step's title, step number and next button
 * text. Kind 1 swaps the notification preference switches' listeners, and any other kind sets an
 * upper-cased classification label. The target and binding arguments are untyped and are cast on
 * every emission to the classes the kind expects, so a mismatched pair or value type throws
 * ClassCastException.
 */
package app.ui.binding

import app.ui.binding2.ActionRowBinding
import app.ui.binding2.CameraScreenBinding
import app.ui.binding2.NotificationPreferencesBinding
import androidx.navigation.fragment.findNavController
import com.bravenor.R
import com.bravenor.ui.notification.preferences.NotificationPreferencesFragment
import com.bravenor.ui.register.document.create.DocumentCreateFragment
import com.bravenor.ui.settings.classification.ExperiencedRetailClassificationFragment
import ui.util.hasDestination
import kotlinx.coroutines.flow.FlowCollector
import app.document.model.DocumentSide
import app.account.model.ClassificationFormState
import preferences.NoOpSwitchListener
import notification.preferences.PlatformRelatedSilentListener
import notification.preferences.PromotionalSilentListener
import notification.preferences.GeneralSilentListener
import java.util.Locale

class ClassificationStateObserver(
    val kind: Int,
    val target: Any,
    val binding: Any
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The value is the (side, add-other-side visible) pair, in the shape
                // StateBodySelector builds from DocumentCreateState.
                val pair = value as Pair<*, *>
                val side = pair.first as DocumentSide
                val fragment = target as DocumentCreateFragment
                val screenBinding = binding as CameraScreenBinding
                screenBinding.titleView.setText(
                    when (side.ordinal) {
                        0 -> 2131953062
                        1 -> 2131953057
                        else -> throw NoWhenBranchMatchedException()
                    }
                )
                // The side's ordinal picks the step shown through a format string: ordinal 0 gives
                // step 1 and ordinal 1 gives step 2. Any further side throws rather than showing a
                // step.
                val stepNumber = when (side.ordinal) {
                    0 -> 1
                    1 -> 2
                    else -> throw NoWhenBranchMatchedException()
                }
                val stepText = fragment.getString(2131953065, stepNumber)
                screenBinding.numberView.text = stepText
                val currentSide = pair.first as DocumentSide
                val addOtherSide = pair.second as Boolean
                // && binds tighter than ||, so the first text is chosen in two cases: when there
                // is no paymentCheckFragment destination and the side is BACK or another side can
                // be added, or whenever bankAccountsFragment is absent. Example:
                // bankAccountsFragment present, no paymentCheckFragment, side not BACK and
                // addOtherSide false gives false || false, so the second text is used.
                val nextText = if (!fragment.findNavController().hasDestination(R.id.paymentCheckFragment) &&
                    (currentSide == DocumentSide.BACK || addOtherSide) ||
                    !fragment.findNavController().hasDestination(R.id.bankAccountsFragment)
                ) {
                    fragment.getString(2131953055)
                } else {
                    fragment.getString(2131953054)
                }
                screenBinding.nextButton.text = nextText
            }
            1 -> {
                val state = value as Boolean
                val fragment = target as NotificationPreferencesFragment
                (binding as NotificationPreferencesBinding).run {
                    // Listeners only react to user input while the preferences are loaded
                    if (state) {
                        firstSwitch.setSwitchListener(PromotionalSilentListener(fragment))
                        secondSwitch.setSwitchListener(PlatformRelatedSilentListener(fragment))
                        thirdSwitch.setSwitchListener(GeneralSilentListener(fragment))
                    } else {
                        firstSwitch.setSwitchListener(NoOpSwitchListener())
                        secondSwitch.setSwitchListener(NoOpSwitchListener())
                        thirdSwitch.setSwitchListener(NoOpSwitchListener())
                    }
                }
            }
            else -> {
                val state = value as ClassificationFormState
                val textView = (target as ActionRowBinding).thirdText
                // Here the label resource is resolved through the fragment held in binding, while
                // target holds the row binding, the reverse of the other two kinds.
                val text = (binding as ExperiencedRetailClassificationFragment).getString(state.labelRes)
                // Locale.ROOT keeps the upper-casing the same whatever the device language, so
                // letters such as i are not mapped by locale-specific rules.
                textView.text = text.uppercase(Locale.ROOT)
            }
        }
    }
}
