package progress

/**
 * What the KYC upload screen is sending: the user's details first, then the AP test documents.
 */
enum class InProgressType {
    USER_INFO,
    AP_TEST_DOCUMENTS,
}
