/*
 * Exposes a value handed to a navigation back-stack entry as LiveData, watching the entry's
 * lifecycle only while this LiveData has active observers.
 */
package ui.util

import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavBackStackEntry

class BackStackEntryLiveData<T>(
    val backStackEntry: NavBackStackEntry,
    val key: String
) : MutableLiveData<T>() {
    val observer = BackStackEntryObserver(this)

    override fun onActive() {
        backStackEntry.lifecycle.addObserver(observer)
    }

    override fun onInactive() {
        backStackEntry.lifecycle.removeObserver(observer)
    }
}
