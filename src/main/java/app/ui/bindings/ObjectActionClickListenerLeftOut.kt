package app.ui.bindings

import android.view.View
import androidx.lifecycle.viewModelScope
import classification.SubmitTestAnswersCoroutine
import com.bravenor.ui.selranex.reports.income.filter.JalnoNorFilterFragment
import com.bravenor.ui.settings.classification.ExperiencedRetailClassificationFragment
import com.bravenor.ui.settings.ib.materials.promo.link.FenteFenPromoLinkFragment
import app.jalnonor.filter.GetCybeRoContinuation
import kotlinx.coroutines.launch
import app.ib.promolink.PromoLinkAction

/**
 * Actions 1, 2 and 9 of ObjectActionClickListener (promo link info, CybeRo filter reload and
 * classification test submit), moved here unchanged: nothing constructs these actions and they name
 * PromoLinkAction.ShowInfo, GetCybeRoContinuation and SubmitTestAnswersCoroutine of another version
 * of those screens that the tree lacks, so this file stays out of the build.
 */
class ObjectActionClickListenerLeftOut(@JvmField val action: Int, @JvmField val target: Any) :
	View.OnClickListener {
	/**
	 * target can be a fragment or a view holder; a mismatch with action throws ClassCastException.
	 */
	override fun onClick(v: View?) {
		when (action) {
			1 -> (target as FenteFenPromoLinkFragment).run {
				viewModel.sendAction(PromoLinkAction.ShowInfo)
			}

			2 -> (target as JalnoNorFilterFragment).run {
				filterViewModel.let { it.viewModelScope.launch(block = GetCybeRoContinuation(it, null)) }
			}

			9 -> (target as ExperiencedRetailClassificationFragment).run {
				with(viewModel) {
					viewModelScope.launch(block = SubmitTestAnswersCoroutine(this, classificationTest, null))
				}
			}

		}
	}
}
