package com.bravenor.ui.general.dialogs

import I2.n_2
import navresult.getResultLiveData

/**
 * Same lookup as createAlertSheet, typed as non-null results.
 */
fun n_2.buildAlertSheet(requestCode: Int, resultCode: String) =
    getResultLiveData<AlertSheetDialog.ResultAction>(requestCode, resultCode)
