package com.bravenor.ui.general.dialogs

import androidx.navigation.NavController
import ui.util.getNavEntryKey

/**
 * Same lookup as createAlertSheet, typed as non-null results.
 */
fun NavController.buildAlertSheet(requestCode: Int, resultCode: String) =
    getNavEntryKey<AlertSheetDialog.ResultAction>(requestCode, resultCode)
