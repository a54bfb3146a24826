package menu

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.ui.directions.DialogDirections
import com.bravenor.R
import com.bravenor.ui.selranex.contest.EldeVexFragment
import ui.util.navigateWhenResumed

/**
 * Toolbar menu of the contests tab: the live chat item opens the chat for the signed-in user.
 */
class IbContestsMenuItemClickListener(private val fragment: EldeVexFragment) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId != R.id.action_live_chat) return false
        // Without user info the click is still consumed and no chat opens.
        val user = fragment.viewModel.user ?: return true
        fragment.navigateWhenResumed(
            DialogDirections.liveChat(
                visitorName = user.firstName,
                visitorEmail = user.email.orEmpty(),
                groupId = user.legalEntity.liveChatGroupId,
                screen = "Screen=IB Contests",
            ),
        )
        return true
    }
}
