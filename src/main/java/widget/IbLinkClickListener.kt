/*
 * On click, hands the stored link to the view's personal-link callback, and does nothing when no
 * callback is set.
 */
package widget

import android.view.View
import com.bravenor.ui.view.IbProgramView

internal class IbLinkClickListener(
    private val ibProgramView: IbProgramView,
    private val link: String
) : View.OnClickListener {
    override fun onClick(view: View?) {
        ibProgramView.onPersonalLinkClickListener?.invoke(link)
    }
}
