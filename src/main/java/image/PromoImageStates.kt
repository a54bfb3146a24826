/*
 * Four stateless reducers of the promo image state: two set whether download is enabled and two
 * set whether a download is in progress, each returning a copy with only that flag changed.
 */
package image

import app.ui.listeners.FenteFenPromoImageState

/**
 * A landing page and IB code are chosen, so the materials can be downloaded.
 */
object IsValid : (FenteFenPromoImageState) -> FenteFenPromoImageState {
    override fun invoke(state: FenteFenPromoImageState) = state.copy(isDownloadEnabled = true)
}

object IsInvalid : (FenteFenPromoImageState) -> FenteFenPromoImageState {
    override fun invoke(state: FenteFenPromoImageState) = state.copy(isDownloadEnabled = false)
}

object IsDownloading : (FenteFenPromoImageState) -> FenteFenPromoImageState {
    override fun invoke(state: FenteFenPromoImageState) = state.copy(isInProgress = true)
}

object IsDownloaded : (FenteFenPromoImageState) -> FenteFenPromoImageState {
    override fun invoke(state: FenteFenPromoImageState) = state.copy(isInProgress = false)
}
