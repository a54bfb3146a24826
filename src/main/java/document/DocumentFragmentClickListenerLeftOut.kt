package document

import android.view.View
import androidx.fragment.app.Fragment
import com.bravenor.ui.settings.twofactorauth.recoverycode.RecoveryCodesFragment

/**
 * Id 2 of DocumentFragmentClickListener, moved here unchanged: nothing constructs that id and it
 * names an app lock on the recovery codes view model that the tree lacks (another version of that
 * screen), so this file stays out of the build.
 */
class DocumentFragmentClickListenerLeftOut(
  private val id: Int,
  private val fragment: Fragment,
) : View.OnClickListener {
  override fun onClick(v: View) {
    when (id) {
      2 -> with(fragment as RecoveryCodesFragment) {
        saveFileLauncher.launch("bravenor_recovery_codes")
        // Set when the save-file screen is launched, so the next lock is skipped.
        viewModel.appLock.state.skipNextLock = true
      }
    }
  }
}
