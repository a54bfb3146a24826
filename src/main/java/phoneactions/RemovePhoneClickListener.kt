package phoneactions

import android.view.View
import app.ui.click.PhoneAction
import com.bravenor.ui.phone.phoneactiondialog.PhoneActionsDialog

/**
 * A tap on the row asks to confirm deleting the number; kind 0 is the phone actions dialog.
 */
class RemovePhoneClickListener(private val kind: Int, private val dialog: PhoneActionsDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> dialog.viewModel.sendAction(PhoneAction.ResendCode)
        }
    }
}
