package app.campaign

/**
 * What a campaign's business rule checks, by the rule kind id the backend sends.
 */
enum class BusinessRuleKind(val id: Int) {
    TRANSFER_FROM_PROFIT(1),
    UNSUPPORTED(-1);

    companion object {
        fun fromId(id: Int): BusinessRuleKind = entries.firstOrNull { it.id == id } ?: UNSUPPORTED

        fun create(id: Int): BusinessRuleKind = fromId(id)
    }
}
