package com.bravenor.ui.general.dialogs

import androidx.navigation.NavController
import ui.util.getNavEntryKey

/**
 * Same lookup as createAlertSheet, for the results of a single-choice sheet.
 */
fun NavController.buildAlertSheet(requestCode: Int, resultCode: String) =
    getNavEntryKey<SingleChoiceSheetDialog.SingleChoiceResult>(requestCode, resultCode)
