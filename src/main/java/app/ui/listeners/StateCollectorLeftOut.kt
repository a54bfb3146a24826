/*
 * Turns each emitted value into a message on a form view, with caseIndex deciding how the value is
 * cast and which fragment and binding receiver and source must be. Texts come from the receiver
 * fragment's getString with resource ids. Case 2 hands a flag and a message to MisaLioFragment's
 * static layout-error helper, and case 3 sets the upload progress message. Case 5 and the fallback
 * set a layout error and enable error display only when there is a message. Every caseIndex other
 * than 2, 3 and 5 takes the fallback.
 */
package app.ui.listeners

import app.kycupload.UploadStep
import app.ui.binding2.DoubleSelectionBinding
import app.ui.binding2.SimpleFormOverlay
import app.ui.binding2.StandardFormBinding2
import app.ui.binding2.StatefulFormBinding
import com.bravenor.ui.changepassword.ChangePasswordFragment
import com.bravenor.ui.misalio.MisaLioFragment
import com.bravenor.ui.misalio.upload.KycUploadFragment
import com.bravenor.ui.register.lead.step5.LeadStep5Fragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cases 2, 3, 5 and the else case of StateCollector, moved here unchanged: nothing constructs
 * these cases (case 5 only from StateObserverFunction, which nothing constructs) and they name
 * DoubleSelectionBinding, StatefulFormBinding, UploadStep, StandardFormBinding2 and
 * SimpleFormOverlay of another version of those screens that the tree lacks, so this file stays
 * out of the build.
 */
class StateCollectorLeftOut(
    val caseIndex: Int,
    val receiver: Any,
    val source: Any,
) : FlowCollector<Any?> {
    /**
     * Covers the unchecked Triple and Pair casts, whose element types are erased.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            2 -> {
                val mapped = value as Boolean
                val layout = source as DoubleSelectionBinding
                val intent = receiver as MisaLioFragment
                val message = intent.getString(2131953251)
                MisaLioFragment.showLayoutError(intent, layout.tinLabelView, mapped, message)
            }
            3 -> {
                val (mapped, receivedA, receivedB) = value as Triple<UploadStep, Int?, Int?>
                val intent = receiver as KycUploadFragment
                val binding = source as StatefulFormBinding
                binding.progressLayout.setMessage(
                    when (mapped) {
                        UploadStep.Recognizing -> intent.getString(2131952464)
                        // The first count is shown one higher and may stay null: receivedA 0 and
                        // receivedB 3 pass 1 and 3 as format arguments.
                        UploadStep.Uploading -> intent.getString(
                            2131952463,
                            receivedA?.plus(1),
                            receivedB
                        )
                    }
                )
            }
            5 -> {
                val (mapped, receivedA) = value as Pair<Boolean, Boolean>
                val intent = receiver as ChangePasswordFragment
                // The first flag wins: (true, true) gives the first string, (false, true) the
                // second, and (false, false) gives null, which clears the error.
                val message = when {
                    mapped -> intent.getString(2131951889)
                    receivedA -> intent.getString(2131951888)
                    else -> null
                }
                val binding = source as StandardFormBinding2
                binding.passwordLayout.error = message
                binding.passwordLayout.isErrorEnabled = message != null
            }
            else -> {
                val mapped = value as Boolean
                val intent = receiver as LeadStep5Fragment
                val binding = source as SimpleFormOverlay
                // An error shows only when the flag is set and the second input holds non-blank
                // text; a true flag with text of only spaces gives null.
                val message = if (mapped && !binding.secondInput.text.isNullOrBlank()) {
                    intent.getString(2131952204)
                } else {
                    null
                }
                binding.firstLayout.error = message
                binding.firstLayout.isErrorEnabled = message != null
            }
        }

    }
}
