/*
 * Runs one of several callbacks chosen by an integer kind, casting the argument and the target for
 * each branch. Kind 0 fills in promo landing pages. Kind 1 applies a date picker's choice as the
 * income filter end. Kind 2 recomputes the authenticator setup button state. Kind 3 returns the
 * target. Kind 7 copies text to the clipboard. Any other kind casts the argument to String and
 * calls the target as a no-argument function.
 */
package app.ib.promo

import Vb.AuthAppSetupState
import Vb.AuthAppSetupViewModel
import app.wallet.WalletFragment
import com.bravenor.ui.selranex.reports.income.filter.JalnoNorFilterFragment
import ui.util.copyResourceToClipboard
import ui.util.toZonedDateTime

/**
 * Shared single-argument callback; [kind] selects the behaviour applied with [target].
 */
class StateObserverLambda(val kind: Int, val target: Any) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                return (p0 as FenteFenPromoState).copy(
                    landingPages = (target as IbPromoMaterialViewModel).buildLandingPageItems()
                )
            }
            1 -> {
                val safeSelection = p0 as com.google.android.material.datepicker.MaterialDatePicker<*>
                val fragment = target as JalnoNorFilterFragment
                val selection = safeSelection.selection as Long?
                if (selection != null) {
                    with(fragment.viewModel) {
                        val selectedDate = selection.toZonedDateTime()
                        val startDate = appliedFilters.startDate
                        // Picking an end date always marks a first load; refreshing is true when
                        // either date is missing or the start is on or before the pick.
                        isFirstLoad = true
                        isRefreshing =
                            startDate == null || selectedDate == null || startDate.isBefore(
                                selectedDate
                            ) || startDate.isEqual(selectedDate)
                        // The stored end is one day after the pick, so picking day 10 stores day
                        // 11; the non-null assertion throws if the conversion gives null.
                        appliedFilters.endDate = selectedDate!!.plusDays(1)
                        updateFilterCount()
                    }
                }
                return Unit
            }
            2 -> {
                // Continue is enabled only for a non-blank code of exactly six characters, so
                // 12345 disables it and 123456 enables it; any earlier code error is cleared.
                return (p0 as AuthAppSetupState).copy(
                    isContinueButtonEnabled = !(target as AuthAppSetupViewModel).enteredCode.isBlank() && target.enteredCode.length == 6,
                    codeError = null
                )
            }
            3 -> {
                (p0 as Number).toInt()
                return target
            }
            7 -> {
                val s = p0 as String
                (target as WalletFragment).copyResourceToClipboard(s, 2131952207, 2131952078)
                return Unit
            }
            else -> {
                p0 as String
                (target as kotlin.jvm.functions.Function0<Unit>).invoke()
                return Unit
            }
        }
    }
}
