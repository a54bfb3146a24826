/*
 * Applies each NationalityAction to NationalityFragment. Errors become a snackbar. A selection or
 * a dismissal is first posted as a fragment result under its own request key, and then the back
 * stack is popped.
 */
package nationality

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.bravenor.ui.nationality.NationalityFragment
import ui.util.showErrorSnackbar

class NationalityActionHandler(
    private val fragment: NationalityFragment
) : (NationalityAction) -> Unit {
  override fun invoke(action: NationalityAction) {
    when (action) {
      is NationalityAction.ShowError -> fragment.showErrorSnackbar(action.e)
      is NationalityAction.NavigateUpWithResult -> {
        // A listener on request_key_selected_nationality_id reads the chosen id under
        // key_selected_nationality_id.
        fragment.setFragmentResult(
          requestKey = "request_key_selected_nationality_id",
          result = bundleOf("key_selected_nationality_id" to action.nationality.id)
        )
        fragment.findNavController().navigateUp()
      }

      is NationalityAction.Dismiss -> {
        // Bundle.EMPTY carries no data, so only the separate request key tells the listener that
        // the screen closed without a choice.
        fragment.setFragmentResult(requestKey = "request_key_nationality_dismiss", result = Bundle.EMPTY)
        fragment.findNavController().navigateUp()
      }
    }
  }
}
