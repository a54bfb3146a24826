package app.jalnonor.filter

import androidx.fragment.app.Fragment
import app.ui.binding2.SelectionFormBinding
import com.bravenor.ui.register.lead.step4.LeadStep4Fragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * The else kind (the TIN error of lead step 4) of ChipListCollector, moved here unchanged: nothing
 * constructs it and it names SelectionFormBinding.tinLayoutView, which the tree lacks, so this file
 * stays out of the build.
 */
class ChipListCollectorLeftOut(
    private val kind: Int,
    private val owner: Fragment,
    private val extra: Any?
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            else -> {
                var tin = value as Boolean
                val message = if (tin) (owner as LeadStep4Fragment).getString(2131953251) else null
                (extra as SelectionFormBinding).tinLayoutView.run {
                    setError(message)
                    isErrorEnabled = message != null
                }
            }

        }
    }
}
