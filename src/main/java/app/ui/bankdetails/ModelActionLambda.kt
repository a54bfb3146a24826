/*
 * Packs several unrelated no-argument callbacks into one Function0 class: switchId picks the
 * branch, and target is cast to the type that branch expects. Most branches send a navigation or
 * dialog action to a fragment's view model and return Unit. Branches 2 and 5 return a computed
 * value instead. If switchId and target don't match, the cast throws ClassCastException.
 */
package app.ui.bankdetails

import Ec.P_2
import G0.l_2
import androidx.compose.runtime.MutableState
import com.bravenor.ui.dashboard.DashboardFragment
import com.bravenor.ui.dashboard.account.addaccount.AddAccountEvent
import com.bravenor.ui.dashboard.account.addaccount.AddAccountFragment
import com.bravenor.ui.history.TransactionHistoryFragment
import com.bravenor.ui.seldador.SeldaDorFragment
import g0.c0_2
import seldador.SeldaDorAction
import app.dashboard.viewmodel.DashboardAction
import app.history.ui.TransactionHistoryAction
import u0.m_2

private class ModelActionLambda(
    private val switchId: Int,
    target: Any,
) : Function0<Any?> {
    private val target: Any = target

    override fun invoke(): Any? {
        when (switchId) {
            0 -> {
                // Branch 0 flips the boolean held in the state, so false becomes true and true
                // becomes false.
                val `this$0` = this.target as MutableState<Boolean>
                `this$0`.value = `this$0`.value.not()
            }
            1 -> {
                val `this$0` = this.target as SeldaDorFragment
                val viewModel = `this$0`.viewModel
                // The view model's fields are read at invoke time, so the action carries their
                // current values, not the values from when the callback was built.
                viewModel.sendAction(
                    SeldaDorAction.NavigateToDocumentManagement(
                        lastRefreshTime = viewModel.documentExpirationDate,
                        userEmail = viewModel.documentTypeName,
                        userCountryCode = viewModel.documentIdInternal,
                    ),
                )
            }
            2 -> {
                return c0_2(target as l_2, P_2.c())
            }
            3 -> {
                val `this$0` = this.target as DashboardFragment
                val viewModel = `this$0`.viewModel
                viewModel.sendAction(
                    DashboardAction.NavigateToDocumentManagement(
                        lastRefreshTime = viewModel.lastRefreshTime,
                        userEmail = viewModel.userEmail,
                        userCountryCode = viewModel.userCountryCode,
                    ),
                )
            }
            4 -> {
                val `this$0` = this.target as AddAccountFragment
                val viewModel = `this$0`.viewModel
                // options and selectedIndex both come from accountTypes in the same order, so the
                // index points into options.
                val options = viewModel.accountTypes.map { it.name }
                viewModel.sendAction(
                    AddAccountEvent.NavigateToLeverageChoiceDialog(
                        selectedIndex = viewModel.accountTypes.indexOfFirst {
                            it.id == viewModel.selectedCurrencyOption?.id
                        },
                        options = options,
                    ),
                )
            }
            5 -> {
                val state = this.target as m_2<Any?>
                // A non-null state.l.value is returned untouched; the rest of the branch runs only
                // when it is null.
                var value = state.l.value
                if (value == null) {
                    val offset = state.j.k()
                    // A NaN offset skips the anchor search and falls back to state.g.value.
                    if (!offset.isNaN()) {
                        value = state.g.value
                        val anchors = state.e()
                        // anchorPosition is where the current value sits; when it equals the
                        // offset or is NaN, the current value is kept.
                        val anchorPosition = anchors.d(value)
                        // Away from the current anchor, take the next anchor towards the offset
                        if (anchorPosition != offset && !anchorPosition.isNaN()) {
                            // The boolean given to anchors.b follows the direction: true when the
                            // current anchor lies below the offset, false when above. A null
                            // result keeps the current value.
                            if (anchorPosition < offset) {
                                val closest = anchors.b(offset, true)
                                if (closest != null) {
                                    value = closest
                                }
                            } else {
                                val closest = anchors.b(offset, false)
                                if (closest != null) {
                                    value = closest
                                }
                            }
                        }
                    } else {
                        value = state.g.value
                    }
                }
                // Branch 5 returns the chosen value, which can itself be null.
                return value
            }
            else -> {
                // Any switchId outside 0 to 5 lands here and asks the history screen to show its
                // cancel dialog.
                val `this$0` = this.target as TransactionHistoryFragment
                val viewModel = `this$0`.viewModel
                viewModel.sendAction(TransactionHistoryAction.ShowCancelDialog)
            }
        }
        // Branches that only send actions fall through to here and return Unit.
        return Unit
    }
}
