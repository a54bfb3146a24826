/*
 * Collects flow values and applies each to one view or adapter, with kind choosing the target type
 * and the view. Boolean values toggle visibility between VISIBLE and GONE, strings are written as
 * text, and lists go to a list adapter. A kind not listed does nothing.
 */
package app.cybero

import android.view.View
import app.ui.binding2.IbProgramBinding
import app.ui.binding2.QaListBinding
import app.ui.binding2.ButtonRecyclerProgressBinding
import app.ui.binding2.ProfileFormBinding
import app.ui.binding2.FragmentTelraniaMenuBinding
import app.ui.binding2.AccountFormBinding
import app.ui.binding2.RebateCampaignResultsBinding
import com.bravenor.ui.register.document.overview.DocumentOverviewFragment
import kotlinx.coroutines.flow.FlowCollector

class UiStateObserver(val kind: Int, val target: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // When sectionAdapter is null the safe call skips submission, so the emitted list is
            // dropped.
            1 -> ((target as DocumentOverviewFragment).sectionAdapter?.submitList(value as List<Nothing>))
            2 -> (target as QaListBinding).qaItem11.answerText = value as String
            3 -> (target as ButtonRecyclerProgressBinding).progressLayout.visibility = (if (value as Boolean) View.VISIBLE else View.GONE)
            // setText is called on every emission, even when the text is unchanged.
            4 -> ((target as ProfileFormBinding).seventhInputEdit.setText(value as String))
            5 -> (target as FragmentTelraniaMenuBinding).progress.visibility = (if (value as Boolean) View.VISIBLE else View.GONE)
            6 -> (target as AccountFormBinding).progressLayout.visibility = (if (value as Boolean) View.VISIBLE else View.GONE)
            7 -> (target as RebateCampaignResultsBinding).resultsText.text = (value as String)
            // Kind 0 shows or hides the program view's links from the Boolean.
            0 -> ((target as IbProgramBinding).programView.setLinksVisible(value as Boolean))
        }
    }
}
