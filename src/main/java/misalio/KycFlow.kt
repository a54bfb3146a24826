package misalio

/**
 * Why the client is asked to go through the KYC information again.
 */
enum class KycFlow {
    Apply,
    NewInfo,
    UPDATE_YEARLY,
    UPDATE_YEARLY_FORCED,
    UPDATE_DORMANT;

    /** The value passed as the kycFlow navigation argument. */
    val id: Int
        get() = ordinal
}
