package app.campaign

/**
 * The kind of a campaign's business rule: a transfer rule or a disqualification rule.
 */
enum class BusinessRuleType {
    TRANSFER_RULE,
    DISQUALIFICATION_RULE,
    UNSUPPORTED,
}
