package com.bravenor.ui.settings.ib.materials.promo.image

import androidx.annotation.DrawableRes
import androidx.navigation.NavDirections
import app.ui.directions.DialogDirections

/**
 * Explains why a storage permission is needed, in the global alert sheet: the title and the
 * subtitle as its message; download and write requests differ in their texts and request code.
 * The alert sheet draws no icon, so the icon is not passed on.
 */
class ConfirmPermissionNavigationDirections private constructor() {
    companion object {
        fun downloadRequest(title: String, subtitle: String, @DrawableRes icon: Int): NavDirections =
            DialogDirections.alertDialog("rq_permission_download", title, subtitle)

        fun writeRequest(title: String, subtitle: String, @DrawableRes icon: Int): NavDirections =
            DialogDirections.alertDialog("rq_permission_write", title, subtitle)
    }
}
