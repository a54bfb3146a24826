package misalio

import android.view.View.GONE
import android.view.View.VISIBLE
import app.ui.binding2.SelectionFormBinding
import app.ui.binding2.StepFormBinding2
import com.bravenor.ui.register.lead.step1.LeadStep1Fragment
import com.bravenor.ui.register.lead.step4.LeadStep4Fragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 1 and the else kind of ViewStateBinder (lead step 1 citizen groups, lead step 4 TIN block),
 * moved here unchanged: only a left-out launcher constructs kind 1 and nothing the else kind, and
 * they name StepFormBinding2.notUsCitizenGroup/usCitizenGroup and the TIN views of
 * SelectionFormBinding of another version of those screens that the tree lacks, so this file stays
 * out of the build.
 */
internal class ViewStateBinderLeftOut(
    private val kind: Int,
    private val target: Any,
    private val source: Any,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> {
                val isLead = value as Boolean
                val fragment = target as LeadStep1Fragment
                val binding = source as StepFormBinding2
                // The lead and entity groups are shown as exact opposites, so exactly one of them
                // is visible at a time.
                val isEntity = !isLead
                binding.notUsCitizenGroup.visibility = if (isEntity) VISIBLE else GONE
                binding.usCitizenGroup.visibility = if (isLead) VISIBLE else GONE
                binding.stepBar.root.visibility = if (isEntity) VISIBLE else GONE
                binding.agreementCheckbox.isChecked = isLead
            }
            else -> {
                val input = value as Triple<*, *, *>
                val showStep = input.first as Boolean
                val etNext = input.second as String?
                val shouldVisible = input.third as Boolean
                val fragment = target as LeadStep4Fragment
                val binding = source as SelectionFormBinding
                // When false, the whole tin block is hidden and neither the checkbox nor the text
                // is touched.
                if (shouldVisible) {
                    binding.tinLayoutView.visibility = if (showStep) VISIBLE else GONE
                    val text = binding.fifthInput
                    // Hiding the tin field also empties it, so a hidden field does not keep stale
                    // input.
                    if (!showStep) {
                        val str = text.text
                        if (str != null && str.length != 0) {
                            text.text?.clear()
                        }
                    }
                    binding.tinNotAvailableCheckBox.isChecked = !showStep
                    // Runs after the clear and only while the field is shown, so a hidden field
                    // stays empty.
                    if (showStep) {
                        text.setText(etNext)
                    }
                } else {
                    binding.tinLabelView.visibility = GONE
                    binding.tinLayoutView.visibility = GONE
                    binding.tinNotAvailableCheckBox.visibility = GONE
                    binding.tinReasonsLabelView.visibility = GONE
                    binding.tinReasonsRecyclerView.visibility = GONE
                }
            }
        }
    }
}
