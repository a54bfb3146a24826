package misalio

import android.view.View
import androidx.fragment.app.Fragment
import com.bravenor.ui.payment.aldetia.step2.PaTransferStep2Fragment
import app.cybero.ContextualActionFunction

/**
 * Kind 2 of NavigationClickListener (PA transfer step 2 selection), moved here unchanged: nothing
 * constructs this kind and it names PaTransferStep2ViewModel.selectedItem and a kind 5 of
 * ContextualActionFunction of another version of that screen that the tree lacks, so this file
 * stays out of the build.
 */
class NavigationClickListenerLeftOut(private val index: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(index) {
            2 -> {
                with(fragment as PaTransferStep2Fragment) {
                    viewModel.apply {
                        // The selection is cleared before the new state is set.
                        selectedItem = null
                        setState(ContextualActionFunction(5, this))
                    }
                }
            }
        }
    }
}
