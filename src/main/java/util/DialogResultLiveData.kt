package util

import androidx.lifecycle.LiveData
import androidx.navigation.NavController

/**
 * The result a dialog left under [resultCode] in the saved state of the back stack entry
 * [requestCode] (the destination that opened it), as LiveData.
 */
fun <T> NavController.dialogResultLiveData(requestCode: Int, resultCode: String): LiveData<T> =
    getBackStackEntry(requestCode).savedStateHandle.getLiveData(resultCode)
