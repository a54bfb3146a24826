package com.bravenor.ui.general.dialogs

import androidx.annotation.IdRes
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import ui.util.BackStackEntryLiveData
import ui.util.getNavEntryKey

/**
 * Result of a single-choice sheet opened with [requestCode], read from the back stack entry of
 * [destinationId].
 */
fun getChoiceDialogResult(
    @IdRes destinationId: Int,
    navController: NavController,
    requestCode: String,
): BackStackEntryLiveData<SingleChoiceSheetDialog.SingleChoiceResult> =
    navController.getNavEntryKey(destinationId, requestCode)

/**
 * Result of a confirmation sheet opened with [requestCode], read from the back stack entry of
 * [destinationId].
 */
fun getConfirmDialogResult(
    @IdRes destinationId: Int,
    navController: NavController,
    requestCode: String,
): BackStackEntryLiveData<AlertSheetDialog.ResultAction?> =
    navController.getNavEntryKey(destinationId, requestCode)

/**
 * Runs [onConfirmed] each time the sheet reports its primary button; other results are ignored.
 */
fun observeConfirmDialogResult(
    result: BackStackEntryLiveData<AlertSheetDialog.ResultAction?>,
    lifecycleOwner: LifecycleOwner,
    onConfirmed: () -> Unit,
) {
    result.observePrimaryButton(lifecycleOwner) { onConfirmed() }
}
