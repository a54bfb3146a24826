package com.bravenor.ui.general.dialogs

import androidx.navigation.NavController
import ui.util.getNavEntryKey

/**
 * Same lookup as buildAlertSheet, for the results of a multi-action sheet.
 */
fun NavController.createAlertSheet(requestCode: Int, resultCode: String) =
    getNavEntryKey<MultiActionSheetDialog.MultiActionResult>(requestCode, resultCode)
