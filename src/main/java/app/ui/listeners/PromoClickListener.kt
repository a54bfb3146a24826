/*
 * Gathers several click handlers into one View.OnClickListener, chosen by `kind`. Kinds 0 to 2
 * read the clicked view holder's adapter position and pass it to a callback.
 * PromoMaterialViewHolder uses kind 0 to reach PromoActionFunction and from there the adapter's
 * onCopyClicked. Every other kind toggles a collapsible description on a ProgressListBinding.
 */
package app.ui.listeners

import android.view.View
import app.register.lead.AdapterItemClickHandler
import app.register.lead.NationalityAdapter
import databinding.ProgressListBinding
import com.bravenor.ui.welcome.WelcomeFragment
import dashboard.account.AccountViewHolder
import ui.util.AppFormatters

// `kind` selects which of the merged click handlers this instance runs.
class PromoClickListener(
    val kind: Int,
    val target: Any?,
    val holder: Any?,
) : View.OnClickListener {
    /**
     * Builds a kind 1 listener with the adapter as the callback and the nationality holder as the
     * source of the position.
     */
    constructor(holder: NationalityAdapter.NationalityViewHolder, adapter: AdapterItemClickHandler) : this(1, adapter, holder)

    /**
     * Branches 0 to 2 pass the holder's bindingAdapterPosition to the callback in target.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                (target as Function1<Any?, Any?>).invoke((holder as PromoMaterialViewHolder).bindingAdapterPosition)
            }

            // A position of -1 means the holder is no longer bound to an adapter item, so the
            // callback is skipped.
            1 -> {
                val vh = holder as NationalityAdapter.NationalityViewHolder
                val cb = target as Function1<Any?, Any?>
                if (vh.bindingAdapterPosition != -1) cb.invoke(vh.bindingAdapterPosition)
            }

            2 -> {
                val vh = holder as AccountViewHolder
                if (vh.bindingAdapterPosition != -1) (target as Function1<Any?, Any?>).invoke(vh.bindingAdapterPosition)
            }

            else -> {
                with(target as WelcomeFragment) {
                    val binding = holder as ProgressListBinding
                    val textView = binding.description
                    // `containerContent.isActivated` is the expanded flag. The arrow is rotated
                    // using the old value, then the flag is flipped. For example, the first click
                    // with the flag false sets unlimited lines and leaves the flag true. The next
                    // click sets 2 lines.
                    textView.maxLines = if (binding.containerContent.isActivated) 2 else Integer.MAX_VALUE
                    AppFormatters.rotateArrow(binding.containerContent.isActivated, binding.riskWarningIconView)
                    binding.containerContent.isActivated = !binding.containerContent.isActivated
                }
            }
        }
    }
}
