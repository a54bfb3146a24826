package app.campaign

/**
 * Whether a campaign runs: enabled, paused or disabled.
 */
enum class CampaignStatus {
    ENABLED,
    PAUSED,
    DISABLED,
}
