/*
 * Helpers for filtering and searching trading account lists and checking one account's
 * restrictions.
 */
package trading.product

import com.bravenor.domain.model.Restriction

fun List<TradingAccount>.filterActive(): ArrayList<TradingAccount> {
    // An account counts as active only when its status id is exactly "1".
    return filterTo(ArrayList()) { it.status.id == "1" }
}

fun List<TradingAccount>.findById(id: String): TradingAccount? {
    return find { it.id == id }
}

fun TradingAccount.hasRestriction(restriction: Restriction): Boolean {
    return this.restrictions.contains(restriction)
}
