package com.bravenor.ui.general.dialogs

import I2.n_2
import androidx.lifecycle.LifecycleOwner
import navresult.ResultLiveData
import navresult.getResultLiveData

/**
 * Result stream for this request and result code; its values may be null, unlike the streams
 * returned by createAlertSheet and buildAlertSheet.
 */
fun n_2.showAlertSheet(requestCode: Int, resultCode: String) =
    getResultLiveData<AlertSheetDialog.ResultAction?>(requestCode, resultCode)

fun ResultLiveData<AlertSheetDialog.ResultAction?>.observePrimaryButton(
    lifecycleOwner: LifecycleOwner,
    onPrimaryButtonClicked: (String) -> Unit
) {
    // Observation ends with the owner's lifecycle, so no manual removal is needed.
    observe(lifecycleOwner, ResultHandler(onPrimaryButtonClicked))
}
