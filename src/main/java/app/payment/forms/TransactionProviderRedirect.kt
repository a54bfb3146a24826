package app.payment.forms

/**
 * Where the payment provider sends the client next: a URL to open or a form to post.
 */
data class TransactionProviderRedirect(
    val url: String?,
    val type: RedirectType?,
    val prepared: String?,
    val data: Map<String, String?>?,
)

enum class RedirectType {
    REDIRECT_FORM,
    REDIRECT_URL,
}
