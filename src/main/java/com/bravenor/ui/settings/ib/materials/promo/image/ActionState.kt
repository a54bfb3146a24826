/*
 * Each subclass is a PromoMaterialEvent; only ShowError carries data, its exception, while the
 * message and both permission refusals are singletons.
 */
package com.bravenor.ui.settings.ib.materials.promo.image

import app.ui.listeners.PromoMaterialEvent

/**
 * Events of the promo image download.
 */
sealed class ActionState : PromoMaterialEvent() {
    data class ShowError(val error: Exception) : ActionState()
    data object ShowMessage : ActionState()
    data object DownloadPermissionDenied : ActionState()
    data object WritePermissionDenied : ActionState()
}
