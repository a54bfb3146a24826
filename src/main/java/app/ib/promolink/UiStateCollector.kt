/*
 * Applies each flow emission to a fragment's views, with kind fixing the expected value type and
 * the fragment and binding to cast to. Kind 0 switches the promo-link copy button between active
 * and dimmed. Kind 1 submits a wallet list and reattaches snap scrolling, and kind 2 binds a
 * second address document. Kind 3 sets a message, kind 4 shows or clears a password error, and
 * kind 5 shows or hides the referral-code controls. Kinds above 5 ignore the value.
 */
package app.ib.promolink

import android.view.View
import androidx.fragment.app.Fragment
import binding.IbMaterialsPromoLinkBinding
import app.ui.binding2.MessageBinding
import app.ui.binding2.PasswordHolder
import app.ui.binding2.ProgressRecyclerBinding
import app.ui.binding2.RegistrationFormBinding
import app.ui.binding2.SelectionFormBinding
import com.bravenor.common.ApiError
import com.bravenor.domain.model.document.Document
import com.bravenor.ui.changepassword.ChangePasswordFragment
import com.bravenor.ui.misalio.MisaLioFragment
import com.bravenor.ui.register.futures.FuturesInfoFragment
import com.bravenor.ui.settings.ib.materials.promo.link.FenteFenPromoLinkFragment
import beldevan.BeldeVanFragment
import kotlinx.coroutines.flow.FlowCollector
import ui.util.attachSnapScrollListener

/** Flow collector binding fragment state to views; the behaviour is selected by [kind]. */
class UiStateCollector(val kind: Int, val fragment: Fragment, val binding: Any) :
    FlowCollector<Any?> {
    /**
     * The value type and the fragment and binding casts all depend on kind.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val enabled = value as Boolean
                val f = fragment as FenteFenPromoLinkFragment
                val b = binding as IbMaterialsPromoLinkBinding
                // When enabled, the button returns to full opacity and its click goes to
                // FragmentClickListener kind 0, which starts short-URL generation. When disabled,
                // the button drops to half opacity and DisabledClickListener replaces that
                // listener.
                if (enabled) {
                    b.copyButton.alpha = 1f
                    b.copyButton.setOnClickListener(
                        FragmentClickListener(
                            0,
                            f,
                        ),
                    )
                } else {
                    b.copyButton.alpha = 0.5f
                    b.copyButton.setOnClickListener(DisabledClickListener())
                }
            }

            1 -> {
                val list = value as List<*>
                val f = fragment as BeldeVanFragment
                val b = binding as ProgressRecyclerBinding
                // Scroll listeners are cleared on every emission, so the reattach below does not
                // add a second snap listener. They stay cleared when the adapter is null.
                b.listView.clearOnScrollListeners()
                val adapter = f.walletAdapter
                if (adapter != null) {
                    @Suppress("UNCHECKED_CAST")
                    adapter.submitList(list as List<Nothing>)
                    b.listView.attachSnapScrollListener(
                        f.snapHelper,
                        f.viewModel::onVisibleWalletPositionChanged,
                    )
                }
            }

            2 -> {
                val document = value as Document
                val b = binding as RegistrationFormBinding
                val view = b.secondAddressDocumentItem
                // The with block puts the fragment in scope so that bindDocumentSection, declared
                // inside MisaLioFragment, can be called on the view.
                with(fragment as MisaLioFragment) { view.bindDocumentSection(document, true) }
            }

            3 -> {
                val enabled = value as Boolean
                val f = fragment as FuturesInfoFragment
                val b = binding as MessageBinding
                if (enabled) {
                    // A false value leaves the current message text as it was.
                    b.messageText.setText(f.getString(2131953163))
                }
            }

            4 -> {
                val error = value as ApiError?
                val f = fragment as ChangePasswordFragment
                // Every non-null error maps to the same fixed string, and the ApiError's own
                // content is not shown.
                val errorText =
                    if (error != null) {
                        f.getString(2131951890)
                    } else {
                        null
                    }
                val b = binding as PasswordHolder
                b.passwordLayout.error = errorText
                // The error flag follows whether there is text, so a null error clears both the
                // message and the error state.
                b.passwordLayout.isErrorEnabled = errorText != null
            }

            5 -> {
                val enabled = value as Boolean
                val b = binding as SelectionFormBinding
                // All three referral-code controls share one flag. GONE also removes them from
                // layout.
                b.referralCodeExpandButton.visibility = if (enabled) View.VISIBLE else View.GONE
                b.referralCodeLabelView.visibility = if (enabled) View.VISIBLE else View.GONE
                b.referralCodeInfoButton.visibility = if (enabled) View.VISIBLE else View.GONE
            }
        }
    }
}
