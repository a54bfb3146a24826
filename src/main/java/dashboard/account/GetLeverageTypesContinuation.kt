/*
 * Loads the leverages for an account's platform, drops the ones its restrictions forbid, and
 * stores the list and the account on the view model. It then opens either the dynamic leverage
 * info dialog or the leverage picker. Both the success and the error branch clear isInProgress,
 * and an error is reported as a ShowError event.
 */
package dashboard.account

import app.usecase2.UseCase
import com.bravenor.domain.model.Restriction
import dashboard.account.ResetStateFunction.Companion.RESET_INSTANCE
import tradingaccount.usecase.GetLeveragesForPlatformUseCase
import trading.product.TradingAccount
import trading.product.hasRestriction

class GetLeverageTypesContinuation(
    private val account: TradingAccount?,
    private val model: AccountViewModel
) {

    suspend fun getLeverageTypes() {
        // A null account returns at once, without clearing isInProgress or sending any event.
        val account = account ?: return
        when (val result = model.getLeveragesForPlatformUseCase(
            GetLeveragesForPlatformUseCase.Params(account.platformId)
        )) {
            is UseCase.Result.Success -> {
                var leverageTypes = result.output
                // Leverage id "100" leads to the dynamic leverage dialog below, so its list is not
                // filtered.
                if (!(account.leverage.id == "100")) {
                    // The number is taken from the text after the last colon, so "1:500" gives
                    // 500; text that is not a number throws NumberFormatException.
                    val leverageValue =
                        account.leverage.name.split(":").last()
                            .toInt()
                    // Drop leverages the account is restricted from moving to
                    leverageTypes = leverageTypes.filter {
                        val el =
                            it.name.split(":").last()
                                .toInt()
                        // With a current leverage of 200 and LEVERAGE_DOWN set, an option of 100
                        // is dropped while 500 is kept; an option equal to the current value is
                        // never dropped.
                        val isBlockedDown = account.hasRestriction(Restriction.LEVERAGE_DOWN) && el < leverageValue
                        val isBlockedUp = account.hasRestriction(Restriction.LEVERAGE_UP) && el > leverageValue
                        !isBlockedDown && !isBlockedUp
                    }
                }
                model.ralnoNor = leverageTypes
                model.activeAccount = account
                val leverageNames = leverageTypes.map { it.name }
                // The index is -1 when the current leverage name is not in the list.
                val selectedIndex = leverageNames.indexOf(account.leverage.name)
                if (account.leverage.id == "100") {
                    model.sendAction(NavigationEvent.DynamicLeverageInfoDialog)
                } else {
                    model.sendAction(NavigationEvent.EditLeverageDialog(leverageNames, selectedIndex))
                }
                model.setState(RESET_INSTANCE)
            }
            is UseCase.Result.Error -> {
                model.setState(RESET_INSTANCE)
                model.sendAction(NavigationEvent.ShowError(result.exception))
            }
        }
    }
}
