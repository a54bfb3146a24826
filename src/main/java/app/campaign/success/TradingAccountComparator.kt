/*
 * Sorts trading accounts newest first by swapping the createdDate arguments to compareValues.
 */
package app.campaign.success

import trading.product.TradingAccount

class TradingAccountComparator : Comparator<TradingAccount> {
    override fun compare(p0: TradingAccount, p1: TradingAccount): Int {
        return compareValues(p1.createdDate, p0.createdDate)
    }
}
