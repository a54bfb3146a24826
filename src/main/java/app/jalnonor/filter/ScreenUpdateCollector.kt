package app.jalnonor.filter

import androidx.core.view.isVisible
import app.account.model.ClassificationFormState
import app.ui.binding2.ActionRowBinding
import app.ui.binding2.CodeEntryBinding
import classification.ClassificationTestStatus
import com.bravenor.ui.settings.classification.ExperiencedRetailClassificationFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies a state slice to a screen; kind picks the screen, and owner and binding are cast per
 * kind, so a wrong pairing fails with ClassCastException.
 */
class ScreenUpdateCollector(
    private val kind: Int,
    private val owner: Any,
    private val binding: Any,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Two-factor login: the resend link shows only while a resend is available.
            1 -> (binding as CodeEntryBinding).resendCodeText.isVisible = value as Boolean
            // Classification: with no test status yet the application form shows, otherwise the
            // status view for the current classification.
            else -> {
                val (status, _, classification) = value as Triple<*, *, *>
                val fragment = owner as ExperiencedRetailClassificationFragment
                if (status == ClassificationTestStatus.UNKNOWN || status == ClassificationTestStatus.NOT_TAKEN) {
                    fragment.setContentVisibility(binding as ActionRowBinding, true)
                } else {
                    fragment.bindClassificationState(
                        binding as ActionRowBinding,
                        status as ClassificationTestStatus,
                        classification as ClassificationFormState,
                    )
                }
            }
        }
    }
}
