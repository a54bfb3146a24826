/*
 * On click, copies the stored link to the clipboard through copyToClipboard. One string resource
 * gives the label and another gives the link toast label, both resolved from the view's context.
 */
package widget

import android.view.View
import com.bravenor.R
import com.bravenor.ui.view.IbProgramView
import ui.util.copyToClipboard

class IbLinkShareClickListener(
    private val ibProgramView: IbProgramView,
    private val link: String
) : View.OnClickListener {
    override fun onClick(view: View?) {
        ibProgramView.context.getString(2131952337).let { label ->
            ibProgramView.context.getString(R.string.share_app_link_toast_label).let { toastLabel ->
                ibProgramView.copyToClipboard(link, label, toastLabel)
            }
        }
    }
}
