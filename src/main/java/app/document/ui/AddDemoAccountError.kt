package app.document.ui

/**
 * What the document management screen shows, chosen from the general documents status code.
 */
enum class AddDemoAccountError {
    NO_DOCUMENTS,
    DOCUMENTS_REQUIRED,
    MORE_DOCUMENTS_REQUIRED,
    VERIFICATION_PENDING,
    REJECTED_DOCUMENTS,
    DOCUMENTS_APPROVED,
    ADDITIONAL_DOCUMENTS,
    DOCUMENT_EXPIRATION,
    NO_DOCUMENTS_VERIFICATION_PENDING,
}
