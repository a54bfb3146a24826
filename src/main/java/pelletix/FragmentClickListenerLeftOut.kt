package pelletix

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.register.nci.AddPhotoJob
import com.bravenor.ui.dashboard.account.addaccount.AddAccountEvent
import com.bravenor.ui.dashboard.account.addaccount.AddAccountFragment
import com.bravenor.ui.history.filter.HistoryFilterAction
import com.bravenor.ui.history.filter.HistoryFilterFragment
import com.bravenor.ui.register.document.nci.NciNumberFragment
import com.bravenor.ui.settings.classification.ClassificationFragment
import ui.settings.classification.SubmitClassificationTestJob

/**
 * Keys 1, 6, 8 and the else key of FragmentClickListener (NCI add photo, add-account selection,
 * classification submit and history filter apply), moved here unchanged: nothing constructs these
 * keys and they name AddPhotoJob, AddAccountEvent.SpecialSelection/RegularSelection,
 * SubmitClassificationTestJob and HistoryFilterAction.Apply of another version of those screens
 * that the tree lacks, so this file stays out of the build.
 */
class FragmentClickListenerLeftOut(val componentKey: Int, val fragment: Fragment) : View.OnClickListener {
    /**
     * Each key expects one fragment type; a key paired with another fragment fails the cast with
     * ClassCastException.
     */
    override fun onClick(view: View?) {
        when (componentKey) {
            1 -> {
                val viewModel = (fragment as NciNumberFragment).viewModel
                // Mask 3: default context and start mode.
                viewModel.viewModelScope.launch(block = AddPhotoJob(viewModel, null))
            }
            6 -> {
                val viewModel = (fragment as AddAccountFragment).viewModel
                val selectedItem = viewModel.selectedItem
                // Only the item with id "100" sends the special event; no selection goes the
                // regular way.
                if (selectedItem != null && selectedItem.id == "100") {
                    viewModel.sendAction(AddAccountEvent.SpecialSelection)
                } else {
                    viewModel.sendAction(AddAccountEvent.RegularSelection)
                }
            }
            8 -> {
                val viewModel = (fragment as ClassificationFragment).viewModel
                val classificationTest = viewModel.classificationTest
                viewModel.viewModelScope.launch(block = SubmitClassificationTestJob(viewModel, classificationTest, null))
            }
            else -> {
                val viewModel = (fragment as com.bravenor.ui.history.filter.HistoryFilterFragment).viewModel
                viewModel.sendAction(HistoryFilterAction.Apply(viewModel.filter))
            }
        }
    }
}
