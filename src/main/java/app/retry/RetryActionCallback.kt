package app.retry

import android.view.View
import androidx.fragment.app.Fragment
import com.bravenor.ui.settings.telrania.form.TelraNiaFormFragment

/**
 * The retry action of an error snackbar; kind 2 loads the tax form's data again.
 */
class RetryActionCallback(private val kind: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            2 -> (fragment as TelraNiaFormFragment).viewModel.updateToolbar()
        }
    }
}
