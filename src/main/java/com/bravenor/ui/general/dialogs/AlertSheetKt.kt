/*
 * Maps the alert sheet's navigation result to a primary-button callback: showAlertSheet looks up
 * the result entry, and observePrimaryButton attaches a ResultHandler that drops every other
 * result.
 */
package com.bravenor.ui.general.dialogs

import androidx.navigation.NavController
import androidx.lifecycle.LifecycleOwner
import ui.util.BackStackEntryLiveData
import ui.util.getNavEntryKey

fun NavController.showAlertSheet(requestCode: Int, resultCode: String) =
    getNavEntryKey<AlertSheetDialog.ResultAction?>(requestCode, resultCode)

fun BackStackEntryLiveData<AlertSheetDialog.ResultAction?>.observePrimaryButton(
    lifecycleOwner: LifecycleOwner,
    onPrimaryButtonClicked: (String) -> Unit
) {
    observe(lifecycleOwner, ResultHandler(onPrimaryButtonClicked))
}
