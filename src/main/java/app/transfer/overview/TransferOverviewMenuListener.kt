package app.transfer.overview

import H6.f_2
import H6.g_2
import android.content.Context
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.transfer.overview2.TransferOverviewAction
import com.bravenor.R
import com.bravenor.ui.payment.transfer.overview.TransferOverviewFragment
import java.util.concurrent.Executor
import l6.d_2
import l6.s_2
import l6.t_2

class TransferOverviewMenuListener(private val owner: Any) : Toolbar.h_2, d_2 {

    /**
     * Only the live chat item is handled here, returning false for every other item so the toolbar
     * can offer it elsewhere.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = owner as TransferOverviewFragment
        return if (item.itemId == R.id.live_chat) {
            with(fragment.viewModel) {
                // Nothing is sent while no user is loaded, yet the click still counts as handled.
                currentUser?.let { user ->
                    sendAction(TransferOverviewAction.NavigateToLiveChat(user.firstName, user.lastName, user.email))
                }
            }
            true
        } else {
            false
        }
    }

    /**
     * The owner must be an s_2 here and a TransferOverviewFragment in the click handler, or the
     * casts throw ClassCastException.
     */
    override fun b(container: t_2): Any = f_2(
        container.a(Context::class.java),
        container.a(g6.f_2::class.java).d(),
        container.d(s_2.a(g_2::class.java)),
        container.e(P6.g_2::class.java),
        container.c(owner as s_2<*>) as Executor,
    )
}
