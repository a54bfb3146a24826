/*
 * Flow collector for two screens, picked by kind. Kind 0 shows or hides the capture screen's
 * add-another-side button, and any other kind binds an emitted Document into the first address
 * document row of a registration form. target and binding are cast on each emission, so they must
 * match the kind.
 */
package app.ui.binding

import app.ui.binding2.CameraScreenBinding
import app.ui.binding2.RegistrationFormBinding
import android.view.View
import androidx.navigation.fragment.findNavController
import com.bravenor.R
import com.bravenor.domain.model.document.Document
import com.bravenor.ui.misalio.MisaLioFragment
import com.bravenor.ui.register.document.create.DocumentCreateFragment
import ui.util.hasDestination
import kotlinx.coroutines.flow.FlowCollector

class KycDocumentObserver(
    val kind: Int,
    val target: Any,
    val binding: Any
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as Boolean
                (target as CameraScreenBinding)
                    .addAnotherSideButton
                    .apply {
                        // The button shows only when the value is true and the nav controller has
                        // no withdrawalMethodsFragment destination. For example, true with that
                        // destination present still gives GONE.
                        visibility = if (state) {
                            val fragment = binding as DocumentCreateFragment
                            if (!fragment.findNavController().hasDestination(R.id.withdrawalMethodsFragment)) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        } else {
                            View.GONE
                        }
                    }
            }
            else -> {
                val state = value as Document
                // with makes the MisaLioFragment the receiver, so its bindDocumentSection
                // extension can be called on the row binding.
                with(target as MisaLioFragment) {
                    (binding as RegistrationFormBinding).firstAddressDocumentItem.bindDocumentSection(state, false)
                }
            }
        }
    }
}
