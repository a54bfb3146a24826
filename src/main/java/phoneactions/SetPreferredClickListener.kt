package phoneactions

import android.view.View
import app.ui.click.PhoneAction
import com.bravenor.ui.phone.phoneactiondialog.PhoneActionsDialog

/**
 * A tap on the row asks to confirm making the number primary; kind 0 is the phone actions dialog.
 */
class SetPreferredClickListener(private val kind: Int, private val dialog: PhoneActionsDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> dialog.viewModel.sendAction(PhoneAction.DismissDialog)
        }
    }
}
