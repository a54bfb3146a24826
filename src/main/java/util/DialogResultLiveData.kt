package util

import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import ui.util.BackStackEntryLiveData

/**
 * The result a dialog left under [resultCode] in the saved state of the back stack entry
 * [requestCode] (the destination that opened it), as LiveData that delivers it once (as getNavEntryKey).
 */
fun <T> NavController.dialogResultLiveData(requestCode: Int, resultCode: String): LiveData<T> =
    BackStackEntryLiveData(getBackStackEntry(requestCode), resultCode)
