package com.bravenor.ui.general.dialogs

import androidx.navigation.NavController
import ui.util.getNavEntryKey

/**
 * Same lookup as buildAlertSheet, typed as non-null results.
 */
fun NavController.createAlertSheet(requestCode: Int, resultCode: String) =
    getNavEntryKey<AlertSheetDialog.ResultAction>(requestCode, resultCode)
