/*
 * Writes one collected value into one view. The kind chooses both the target binding or fragment
 * and the value type it expects: formatted amount text, a toolbar title, a button's enabled state,
 * visibility switches, an edit text or an adapter list. Values are cast with no null check, so
 * emitting null or a value of the wrong type to a kind throws. The DralaTorResult list is skipped
 * when that fragment's adapter is null.
 */
package ui.selranex.reports

import app.ui.binding2.FormScreenBinding
import app.ui.binding2.ProfileFormBinding
import app.ui.binding2.SingleButtonBinding
import app.ui.binding2.PdfScreenBinding
import app.ui.binding2.AuthAppSetupFragmentBinding
import app.ui.binding2.ProgressTextBinding
import app.ui.binding2.FormScreenBinding2
import app.ui.binding2.StepFormBinding
import app.ui.binding2.AccountFormBinding
import android.view.View
import com.bravenor.ui.country.CountryFragment
import ui.country.CountryItem
import com.bravenor.ui.selranex.contest.DralaTorResultFragment
import com.bravenor.domain.model.ib.DralaTorResult
import java.math.BigDecimal
import kotlinx.coroutines.flow.FlowCollector
import ui.util.AppFormatters

/** Обёртки над обработчиками обновлений привязок/вью. */
class ViewUpdateConsumer(
    private val kind: Int,
    private val view: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // ObserverBinder kind 0 sends commissionVolume here, and it is passed to
            // AppFormatters.formatAmount with 2.
            0 -> { (view as FormScreenBinding).amountText.text = AppFormatters.formatAmount(value as BigDecimal, 2) }
            1 -> { (view as PdfScreenBinding).toolbar.title = value as String }
            2 -> { (view as SingleButtonBinding).actionButton.isEnabled = value as Boolean }
            // In every visibility kind, true maps to VISIBLE and false to GONE, so a hidden view
            // takes no layout space.
            3 -> { (view as StepFormBinding).progressLayout.visibility = if (value as Boolean) View.VISIBLE else View.GONE }
            4 -> { (view as AuthAppSetupFragmentBinding).progressLayout.visibility = if (value as Boolean) View.VISIBLE else View.GONE }
            5 -> { (view as ProfileFormBinding).eighthInputEdit.setText(value as String) }
            6 -> { (view as FormScreenBinding2).progress.visibility = if (value as Boolean) View.VISIBLE else View.GONE }
            7 -> { (view as CountryFragment).adapter.submitList(value as List<CountryItem>) }
            8 -> { (view as AccountFormBinding).termsCheckbox.visibility = if (value as Boolean) View.VISIBLE else View.GONE }
            9 -> { (view as ProgressTextBinding).progressLayout.visibility = if (value as Boolean) View.VISIBLE else View.GONE }
            else -> { (view as DralaTorResultFragment).adapter?.submitList(value as List<DralaTorResult>) }
        }
    }
}
