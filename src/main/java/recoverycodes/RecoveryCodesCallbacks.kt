/*
 * Acts as both a document result callback and a toolbar menu listener, casting the held fragment
 * to the type each path needs. A non-null document URI starts writing the recovery codes in the
 * view model's scope. A null URI applies ShowSuccessReducer instead. A chat menu click sends a
 * live chat action built from the loaded user.
 */
package recoverycodes

import android.net.Uri
import android.view.MenuItem
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.bravenor.R
import com.bravenor.ui.selranex.contest.EldeVexFragment
import com.bravenor.ui.settings.twofactorauth.recoverycode.RecoveryCodesFragment
import com.bravenor.ui.settings.twofactorauth.recoverycode.ShowSuccessReducer
import com.bravenor.ui.settings.twofactorauth.recoverycode.writeRecoveryCodes
import app.dralator.ContestAction
import kotlinx.coroutines.launch

/**
 * The fragment type must match the callback used: RecoveryCodesFragment for results,
 * EldeVexFragment for menu clicks.
 */
class RecoveryCodesCallbacks(
    private val fragment: Fragment
) : ActivityResultCallback<Uri?>, Toolbar.OnMenuItemClickListener {

    override fun onActivityResult(documentUri: Uri?) {
        // Passing any fragment other than RecoveryCodesFragment here throws ClassCastException.
        val viewModel = (fragment as RecoveryCodesFragment).viewModel
        when {
            documentUri != null -> {
                // The write is launched in viewModelScope, so its lifetime follows the view model
                // rather than this callback.
                viewModel.viewModelScope.launch { viewModel.writeRecoveryCodes(documentUri) }
            }

            else -> viewModel.setState(ShowSuccessReducer)
        }
    }

    /**
     * The chat item returns true even when no user is loaded and nothing is sent, so the click
     * still counts as handled. Other items return false and are left to other handlers.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val contestsFragment = fragment as EldeVexFragment
        return when (item.itemId) {
            R.id.toolbarMenuChat -> {
                val viewModel = contestsFragment.viewModel
                val user = viewModel.user
                // Without a loaded user no action is sent. A missing email is sent as an empty
                // string.
                if (user != null) {
                    viewModel.sendAction(
                        ContestAction.NavigateToLiveChat(
                            user.fullName,
                            user.email.orEmpty(),
                            user.legalEntity.liveChatGroupId
                        )
                    )
                }
                true
            }

            else -> false
        }
    }

}
