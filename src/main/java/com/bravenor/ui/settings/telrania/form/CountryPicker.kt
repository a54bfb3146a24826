/*
 * Builds navigation targets for choosing a country and showing a message dialog. newInstance
 * forwards the caller's code, title, items and checked position to
 * DialogDirections.singleChoiceDialog, with the remaining positional arguments fixed. Country is
 * itself a NavDirections: its fields become the picker's arguments, and it always resolves to the
 * same navigation action.
 */
package com.bravenor.ui.settings.telrania.form

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bravenor.R
import app.ui.directions.DialogDirections

class CountryPicker {

    companion object {
        /**
         * Only the four parameters vary between calls, and the constants in between are passed in
         * the order singleChoiceDialog defines.
         */
        fun newInstance(
            requestCode: String,
            title: String,
            items: Array<String>,
            checkedPosition: Int,
        ) =
            DialogDirections.singleChoiceDialog(
                requestCode,
                title,
                items,
                0,
                null,
                checkedPosition,
                null,
                true,
            )

        fun showMessageDialogFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_show_message_dialog)
    }

    /**
     * As a data class, two instances are equal only when all seven settings match.
     */
    data class Country(
        val requestCode: String,
        val titleRes: Int,
        val navigationIconRes: Int,
        val infoRes: Int,
        val showPhoneCode: Boolean,
        val onlyRegulatedCountries: Boolean,
        val isObserveActionsEnabled: Boolean,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_navigate_to_country_picker

        /**
         * A new Bundle is built on every read, and its string keys must match the names the picker
         * destination reads its arguments under.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("requestCode", requestCode)
                result.putInt("navigationIconRes", navigationIconRes)
                result.putInt("titleRes", titleRes)
                result.putInt("infoRes", infoRes)
                result.putBoolean("showPhoneCode", showPhoneCode)
                result.putBoolean("onlyRegulatedCountries", onlyRegulatedCountries)
                result.putBoolean("isObserveActionsEnabled", isObserveActionsEnabled)
                return result
            }
    }
}
