package app.campaign

/**
 * The kind of a campaign, by the type id the backend sends.
 */
enum class CampaignType(val id: Int) {
    REBATE(1),
    CONTEST(2),
    CLIENT_CONTEST(3),
    UNSUPPORTED(-1);

    companion object {
        fun fromId(id: Int): CampaignType = entries.firstOrNull { it.id == id } ?: UNSUPPORTED

        fun create(id: Int): CampaignType = fromId(id)
    }
}
