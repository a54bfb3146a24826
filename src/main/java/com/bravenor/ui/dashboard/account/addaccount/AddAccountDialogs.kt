/*
 * Builds the navigation directions for the add-account screen's dialogs. Companion factories map
 * this screen's parameter names and defaults onto the shared DialogDirections alert and
 * single-choice builders. Two NavDirections data classes carry the arguments for the success
 * destinations in a Bundle.
 */
package com.bravenor.ui.dashboard.account.addaccount

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.ui.SpannableWrapper
import app.ui.directions.DialogDirections

class AddAccountDialogs {

    companion object {

        /**
         * A secondaryButtonLabel of 0 passes no secondary resource, and cancelable is forwarded as
         * isDismissible. message and messageSpannable are both optional; the dynamic leverage
         * dialog sets only the spannable.
         */
        fun createDialog(
            requestCode: String,
            title: String,
            message: String? = null,
            primaryButtonLabel: Int = android.R.string.ok,
            secondaryButtonLabel: Int = 0,
            cancelable: Boolean = true,
            messageSpannable: SpannableWrapper? = null
        ) = DialogDirections.alertDialog(
            requestCode = requestCode,
            title = title,
            message = message,
            primaryButtonRes = primaryButtonLabel,
            secondaryButtonRes = secondaryButtonLabel,
            isDismissible = cancelable,
            spannableMessage = messageSpannable
        )

        /**
         * Single-choice list dialog with no primary button resource, no item keys and no result
         * argument.
         */
        fun createListDialog(
            requestCode: String,
            title: String,
            items: Array<String>,
            checkedItemPosition: Int
        ) = DialogDirections.singleChoiceDialog(
            requestCode = requestCode,
            title = title,
            items = items,
            primaryButtonRes = 0,
            itemsKeys = null,
            selectedIndex = checkedItemPosition,
            resultArgument = null,
            isDismissible = true
        )
    }

    /**
     * A data class, so two instances with the same platformId and isChina compare equal.
     */
    data class ShowCreateAccountSuccess(
        val platformId: Int,
        val isChina: Boolean
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.showCreateAccountSuccess

        /**
         * The getter builds a new Bundle on every read instead of caching one.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The bundle keys are fixed strings, so renaming the properties does not change
                // the argument names the destination receives.
                result.putInt("platformId", this.platformId)
                result.putBoolean("isChina", this.isChina)
                return result
            }
    }

    /**
     * Carries only a currency code string, stored under the "currencyCode" key.
     */
    data class ShowCreateCampaignAccountSuccess(
        val currencyCode: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.showCreateCampaignAccountSuccess

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("currencyCode", this.currencyCode)
                return result
            }
    }
}
