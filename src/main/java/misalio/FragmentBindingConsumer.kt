package misalio

import app.ui.binding2.ClassificationBinding
import com.bravenor.common.LegalEntity
import com.bravenor.ui.settings.classification.ClassificationFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Binds one state field to a screen; [kind] picks the screen. Kind 3: the classification screen
 * shows the compliance e-mail of the client's legal entity.
 */
internal class FragmentBindingConsumer(
    private val kind: Int,
    private val fragment: Any,
    private val binding: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            3 -> {
                fragment as ClassificationFragment
                (binding as ClassificationBinding).complianceEmail.text = (value as LegalEntity?)?.complianceEmail
            }
        }
    }
}
