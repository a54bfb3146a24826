/*
 * Pairs an account type id with its name; not parcelable.
 */
package trading.product

data class TradingAccountType(val id: String,val name: String)
