/*
 * Maps a provider redirect response to TransactionProviderRedirect, copying url, prepared and data
 * as they are and turning the type string into a RedirectType.
 */
package app.mapper

import app.payment.forms.RedirectType
import app.payment.forms.TransactionProviderRedirect
import com.bravenor.data.remote.entity.response.transaction.TransactionProviderRedirectResponse

fun TransactionProviderRedirectResponse.toRedirect(): TransactionProviderRedirect {
    return TransactionProviderRedirect(
        url = url,
        type = when (type) {
            "redirect_form" -> RedirectType.REDIRECT_FORM
            "redirect_url" -> RedirectType.REDIRECT_URL
            else -> null
        },
        prepared = prepared,
        data = data,
    )
}
