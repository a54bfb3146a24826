/*
 * Builds the text shown for a transfer target: a formatted balance line, and a title chosen by the
 * item's type.
 */
package transfer

import android.content.res.Resources
import com.bravenor.R
import com.bravenor.domain.model.transfer.TransferTargetItem
import com.bravenor.domain.model.transfer.TransferTargetItem.Type
import ui.util.AppFormatters

object TransferLabels {

    fun balanceText(resources: Resources, item: TransferTargetItem): String {
        val formatted = AppFormatters.formatCurrency(item.balance, item.currency, null)
        return resources.getString(R.string.balance_value, formatted)
    }

    /**
     * Wallets and IB wallets format the title together with their currency code, in two different
     * styles; trading accounts use the title unchanged.
     */
    fun accountLabel(resources: Resources, item: TransferTargetItem): String = when (item.type) {
        Type.WALLET -> AppFormatters.currencyDescription(
            resources,
            item.currency.currencyCode,
            item.title,
        )
        Type.IB_WALLET -> AppFormatters.currencyTitle(
            resources,
            item.currency.currencyCode,
            item.title,
        )
        Type.TRADING_ACCOUNT -> item.title
    }

    /**
     * Only trading accounts wrap their title in the trading_account_name string; every other type
     * reuses accountLabel.
     */
    fun displayTitle(resources: Resources, item: TransferTargetItem): String = when (item.type) {
        Type.TRADING_ACCOUNT -> resources.getString(
            R.string.trading_account_name,
            item.title,
        )
        else -> accountLabel(resources, item)
    }
}
