/*
 * Dispatches clicks by kind for two position callbacks and one expand toggle on the classification
 * screen, casting owner and payload for each kind.
 */
package apptest

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ClassificationBinding
import com.bravenor.ui.settings.classification.ClassificationFragment
import ui.util.AppFormatters
import dashboard.account.AccountViewHolder

/** Click listener shared by several screens; [kind] selects the handler. */
class ToggleClickListener(
    val kind: Int,
    val owner: Any,
    val payload: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (owner as (Int) -> Unit).invoke((payload as BrisaRenQuestionViewHolder).bindingAdapterPosition)
            1 -> (payload as AccountViewHolder).bindingAdapterPosition.let { if (it != RecyclerView.NO_POSITION) (owner as (Int) -> Unit).invoke(it) }
            else -> {
                val self = owner as ClassificationFragment
                val binding = payload as ClassificationBinding
                // The flag is flipped first, so rotateArrow receives !primaryFlag, which equals
                // the value before the click. Example: a false flag becomes true, rotateArrow gets
                // false, and the container becomes visible.
                self.primaryFlag = !self.primaryFlag

                AppFormatters.rotateArrow(!self.primaryFlag, binding.protectionsArrowButton)
                // The container is visible exactly when primaryFlag is true.
                binding.expandedProtectionsContainerView.visibility = if (self.primaryFlag) View.VISIBLE else View.GONE
            }
        }
    }
}
