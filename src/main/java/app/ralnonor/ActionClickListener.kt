/*
 * Routes a view click to one of three actions chosen by kind, casting target and item to the types
 * that kind expects, so a mismatched pairing fails with ClassCastException only when clicked.
 */
package app.ralnonor

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.paymentagent.PaymentAgentViewHolder
import com.bravenor.domain.model.paymentprovider.SocialMedia
import dashboard.account.AccountViewHolder

// Shared click listener; kind selects how target and item are interpreted.
class ActionClickListener(private val kind: Int, private val target: Any, private val item: Any) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (kind) {
            // Kind 0 passes the document holder's bindingAdapterPosition to the callback.
            0 -> {
                (target as Function1<Any?, Any?>).invoke((item as DocumentViewHolder).bindingAdapterPosition)
            }
            1 -> {
                val position = (item as AccountViewHolder).bindingAdapterPosition
                // Kind 1 skips the callback while the holder is unbound, which RecyclerView
                // reports as NO_POSITION.
                if (position != RecyclerView.NO_POSITION) (target as Function1<Any?, Any?>).invoke(position)
            }
            else -> {
                (target as PaymentAgentViewHolder).onSocialMediaClicked(item as SocialMedia)
            }
        }
    }
}
