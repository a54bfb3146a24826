package app.campaign

/**
 * Whether the campaigns entry of the settings menu is shown; DEFAULT until it has been checked.
 */
enum class CampaignState {
    VISIBLE,
    DEFAULT,
    HIDDEN,
}
