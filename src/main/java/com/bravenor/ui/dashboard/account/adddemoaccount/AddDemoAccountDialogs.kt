/*
 * Builds navigation targets for dialogs in the demo-account flow. One target is a generic alert
 * with an OK button, and the other is a fixed destination for the account-created dialog. The
 * platform id and region flag travel to that dialog as bundle arguments.
 */
package com.bravenor.ui.dashboard.account.adddemoaccount

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.ui.SpannableWrapper
import app.ui.directions.DialogDirections

class AddDemoAccountDialogs {

    companion object {
        /**
         * Only the request code, title, optional message and optional spannable text vary. The
         * remaining alert options are passed as the fixed values below, including the platform's
         * standard OK string.
         */
        fun createDialog(
            requestCode: String,
            title: String,
            message: String? = null,
            wrapper: SpannableWrapper? = null,
        ) = DialogDirections.alertDialog(
            requestCode,
            title,
            message,
            null,
            android.R.string.ok,
            0,
            true,
            wrapper,
        )
    }

    data class ShowCreateAccountSuccess(
        val platformId: Int,
        val isChina: Boolean,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.createAccountSuccessDialog

        /**
         * The getter builds a new Bundle on each access, and its keys must match the names the
         * createAccountSuccessDialog destination reads.
         */
        override val arguments: Bundle
            get() = bundleOf(
                "platformId" to platformId,
                "isChina" to isChina,
            )
    }
}
