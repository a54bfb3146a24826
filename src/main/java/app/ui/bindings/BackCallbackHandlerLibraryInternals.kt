package app.ui.bindings

import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest

/**
 * The else kind of BackCallbackHandler, moved here unchanged: it resolves a typeface through the
 * Compose text library's internal FontFamilyResolverImpl and TypefaceRequest (internal/private
 * to that library), so this file stays out of the build.
 */
class BackCallbackHandlerLibraryInternals(
    val kind: Int,
    val owner: Any
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            else -> {
                // resolves the typeface of the request without its font family
                val request = p1 as TypefaceRequest
                // The font family is replaced with null so that the default family is resolved
                // with the same weight, style and synthesis.
                val defaultRequest = TypefaceRequest(
                    null,
                    request.fontWeight,
                    request.fontStyle,
                    request.fontSynthesis,
                    request.resourceLoaderCacheKey
                )
                (owner as FontFamilyResolverImpl).resolve(defaultRequest).value
            }
        }
    }
}
