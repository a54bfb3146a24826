/*
 * Reacts to a dialog result by reading the request code stored inside the bundle. Only
 * "dialog_error" acts: it relaunches password rule loading in the view model's scope.
 */
package register.lead.step5

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import android.os.Bundle
import com.bravenor.ui.register.lead.step5.LeadStep5Fragment

private class DialogResultListener(
  private val fragment: LeadStep5Fragment
) : (String, Bundle) -> Unit {
  override fun invoke(requestCode: String, bundle: Bundle) {
    // The request code inside the bundle decides the branch, not the requestCode argument. Any
    // other code does nothing.
    when (bundle.getString("key_request_code")) {
      "dialog_error" -> fragment.viewModel.viewModelScope.launch { fragment.viewModel.passwordValidationRules() }
    }
  }
}
