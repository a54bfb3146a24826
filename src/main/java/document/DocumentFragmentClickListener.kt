/*
 * Routes clicks from several screens through one View.OnClickListener, picking the action by an
 * integer id. The stored fragment is cast to the type that id expects, and then a navigation,
 * view-model or adapter call runs on it.
 */
package document

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.bravenor.ui.selranex.contest.EldeVexFragment
import com.bravenor.ui.register.document.type.DocumentTypeFragment
import com.bravenor.ui.register.email.EmailVerifyFragment
import com.bravenor.ui.register.lead.step6.LeadStep6Fragment
import com.bravenor.ui.settings.twofactorauth.recoverycode.RecoveryCodesFragment
import emailverify.nextClickedCoroutine
import kotlinx.coroutines.launch

// Shared click listener; the id selects which fragment's action runs
class DocumentFragmentClickListener(
  private val id: Int,
  private val fragment: Fragment,
) : View.OnClickListener {

  override fun onClick(v: View) {
    // If the id and the fragment type do not match, the cast throws ClassCastException at click
    // time. Id 2 and any other unlisted value fall to the else branch, which expects
    // EldeVexFragment.
    when (id) {
      0 -> (fragment as DocumentTypeFragment).findNavController().navigateUp()
      1 -> {
        // The suspend call runs in the view model's scope, so it is cancelled when the view model
        // is cleared, not when the fragment's view goes away.
        with(fragment as EmailVerifyFragment) { viewModel.viewModelScope.launch { viewModel.nextClickedCoroutine(navArgs.leadId, navArgs.leadToken) } }
      }

      3 -> {
        with(fragment as LeadStep6Fragment) {
          viewModel.onNextClicked()
        }
      }

      else -> with(fragment as EldeVexFragment) { adapter.retry() }
    }
  }
}
