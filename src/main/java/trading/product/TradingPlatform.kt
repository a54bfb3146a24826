/*
 * Maps backend platform ids to platform constants, and each companion helper resolves the id
 * through fromId and reads one property. An id with no entry resolves to UNSUPPORTED, so the
 * helpers answer for it as UNSUPPORTED does: not special, not China, no leverage option and a null
 * demo deposit.
 */
package trading.product

/**
 * The trading platforms an account can be opened on, by the platform id the backend sends, with
 * the app that runs each.
 */
enum class TradingPlatform(
    val id: Int,
    val packageName: String,
    val webUrl: String,
    val storeUrl: String,
    val hasLeverageOption: Boolean,
    val defaultDemoVirtualDeposit: Int?,
    val isSpecial: Boolean,
    val isChina: Boolean,
) {
    MT4(
        1, "net.metaquotes.metatrader4",
        "https://www.metatrader4.com", "https://play.google.com/store/apps/details?id=net.metaquotes.metatrader4",
        true, 10000, false, false,
    ),
    MT5(
        2, "net.metaquotes.metatrader5",
        "https://www.metatrader5.com", "https://play.google.com/store/apps/details?id=net.metaquotes.metatrader5",
        true, 10000, false, false,
    ),
    FX_PRIME(
        3, "com.bravenor.fxprime",
        "https://www.broker.example/fx-prime", "https://play.google.com/store/apps/details?id=com.bravenor.fxprime",
        true, 10000, false, false,
    ),
    /**
     * The only entry with isSpecial set, and the only listed platform apart from UNSUPPORTED
     * without a leverage option.
     */
    BravenorTrader(
        4, "com.bravenor.trader",
        "https://www.broker.example/trader", "https://play.google.com/store/apps/details?id=com.bravenor.trader",
        false, 10000, true, false,
    ),
    UNSUPPORTED(-1, "", "https://www.broker.example", "https://play.google.com/store", false, null, false, false);

    companion object {
        /**
         * A linear search over entries; with no match the result is UNSUPPORTED, so lookup never
         * throws.
         */
        fun fromId(id: Int): TradingPlatform = entries.firstOrNull { it.id == id } ?: UNSUPPORTED

        fun create(id: Int): TradingPlatform = fromId(id)

        fun isKnown(id: Int): Boolean = fromId(id) != UNSUPPORTED

        fun isBravenorTrader(id: Int): Boolean = fromId(id) == BravenorTrader

        fun isSpecialPlatform(id: Int): Boolean = fromId(id).isSpecial

        fun isChinaPlatform(id: Int): Boolean = fromId(id).isChina

        fun hasLeverageOption(id: Int): Boolean = fromId(id).hasLeverageOption

        /**
         * A null id gives null without any lookup. An unknown id also gives null, from
         * UNSUPPORTED, so the result alone cannot tell the two cases apart.
         */
        fun getDefaultDemoVirtualDeposit(id: Int?): Int? = id?.let { fromId(it).defaultDemoVirtualDeposit }
    }
}
