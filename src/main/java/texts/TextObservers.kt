package texts

import app.ui.binding2.ProgressPairBinding
import com.bravenor.R
import kotlinx.coroutines.flow.FlowCollector
import progress.InProgressType

/**
 * Shows the upload progress message; [kind] selects the screen. Kind 1 is the KYC upload screen and
 * takes the (progress type, zero-based document number, total) triple of TripleSelector.
 */
class TextObservers(private val kind: Int, private val binding: Any) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> {
                val (type, current, total) = value as Triple<*, *, *>
                val b = binding as ProgressPairBinding
                val context = b.root.context
                b.progressLayout.message = when (type as InProgressType?) {
                    InProgressType.AP_TEST_DOCUMENTS ->
                        context.getString(R.string.kyc_docs_uploading_document, (current as Int?)?.plus(1), total as Int?)
                    else -> context.getString(R.string.glue_multi_screen_uploading_user_info)
                }
            }
        }
    }
}
