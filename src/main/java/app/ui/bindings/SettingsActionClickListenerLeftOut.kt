package app.ui.bindings

import android.view.View
import com.bravenor.ui.register.document.intro.DocumentIntroFragment
import com.bravenor.ui.settings.ib.materials.promo.link.FenteFenPromoLinkFragment
import document.intro.DocumentIntroEffect
import app.ib.promolink.PromoLinkAction

/**
 * Actions 1 and 4 of SettingsActionClickListener (promo link codes and document intro continue),
 * moved here unchanged: nothing constructs these actions and they name PromoLinkAction.ShowCodes and
 * DocumentIntroEffect.Continue of another version of those screens that the tree lacks, so this
 * file stays out of the build.
 */
class SettingsActionClickListenerLeftOut(@JvmField val action: Int, @JvmField val target: Any) :
	View.OnClickListener {
	/**
	 * target can be a fragment, a view holder, a dialog or a function; a mismatch with action
	 * throws ClassCastException.
	 */
	override fun onClick(v: View?) {
		when (action) {
			1 -> (target as FenteFenPromoLinkFragment).run {
				viewModel.sendAction(PromoLinkAction.ShowCodes)
			}

			4 -> (target as DocumentIntroFragment).run {
				with(viewModel) {
					// Continue is sent only once requiredDocuments is known.
					requiredDocuments?.let { sendAction(DocumentIntroEffect.Continue(it)) }
				}
			}

		}
	}
}
