/*
 * Applies each collected flow value to views, and kind decides how owner, target and value are
 * read. Kind 0 expects a LeadStep4Fragment owner, its FragmentLeadStep4Binding as target and a
 * Boolean value. Any other kind expects a TextToolbarBinding owner, a FenteFenInfoFragment target
 * and a pair of strings.
 */
package app.register.lead

import android.text.method.LinkMovementMethod
import androidx.core.view.isVisible
import com.bravenor.ui.register.lead.step4.LeadStep4Fragment
import com.bravenor.ui.settings.ib.materials.info.FenteFenInfoFragment
import com.bravenor.databinding.FragmentLeadStep4Binding
import app.ui.binding2.TextToolbarBinding
import kotlinx.coroutines.flow.FlowCollector

internal class FragmentBindingObserver(private val kind: Int, private val owner: Any, private val target: Any) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The casts below throw ClassCastException when kind does not match the objects passed in.
        when (kind) {
            0 -> {
                (owner as LeadStep4Fragment).apply {
                    val isTinReasonsAvailable = value as Boolean
                    with(target as FragmentLeadStep4Binding) {
                        // The label and its list are always shown or hidden together.
                        tinReasonsLabelView.isVisible = isTinReasonsAvailable
                        tinReasonsRecyclerView.isVisible = isTinReasonsAvailable
                    }
                }
            }
            else -> {
                with(owner as TextToolbarBinding) {
                    val (shareCode, referralLink) = value as Pair<String, String>
                    titleText.text = (target as FenteFenInfoFragment).buildContent(shareCode, referralLink)
                    // Lets links inside the built text respond to taps.
                    titleText.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
    }
}
