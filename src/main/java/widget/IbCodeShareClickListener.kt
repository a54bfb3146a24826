/*
 * On click, copies the given code to the clipboard through the view's copyToClipboard helper. The
 * share label and the code-specific toast label are both read from the view's context string
 * resources.
 */
package widget

import android.view.View
import com.bravenor.R
import com.bravenor.ui.view.IbProgramView
import ui.util.copyToClipboard

class IbCodeShareClickListener(
    private val ibProgramView: IbProgramView,
    private val ibCode: String
) : View.OnClickListener {
    override fun onClick(view: View?) {
        ibProgramView.context.getString(R.string.share_app_label).let { label ->
            ibProgramView.context.getString(R.string.share_app_ib_code_toast_label).let { toastLabel->
                ibProgramView.copyToClipboard(ibCode, label, toastLabel)
            }
        }
    }
}
