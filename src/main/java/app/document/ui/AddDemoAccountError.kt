package app.document.ui

/**
 * What the document management screen shows, chosen from the general documents status code. The screen branches on
 * the ordinals, which follow the codes (7 and the codes not listed fall back to NO_DOCUMENTS_VERIFICATION_PENDING).
 */
enum class AddDemoAccountError {
    NO_DOCUMENTS,
    DOCUMENTS_REQUIRED,
    MORE_DOCUMENTS_REQUIRED,
    VERIFICATION_PENDING,
    REJECTED_DOCUMENTS,
    DOCUMENTS_APPROVED,
    ADDITIONAL_DOCUMENTS,
    NO_DOCUMENTS_VERIFICATION_PENDING,
    DOCUMENT_EXPIRATION,
}
