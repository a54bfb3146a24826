/*
 * Handles fragment results by their request code, and on code 10 from the cancel dialog asks the
 * outro view model to log out and leave the flow.
 */
package dorritro

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bravenor.ui.register.brisaren.outro.BrisaRenSuccessOutroFragment

class OutroResultListener<T : Fragment>(
    private val fragment: T
) : (String, Bundle) -> Unit {

    override operator fun invoke(requestKey: String, result: Bundle) {

        when (result.getString("key_request_code")) {
            "10" -> {
                val viewModel = (fragment as BrisaRenSuccessOutroFragment).viewModel
                viewModel.onNavigateOutOfFlow()
            }
        }
    }
}
