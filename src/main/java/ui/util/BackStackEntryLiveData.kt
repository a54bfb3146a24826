package ui.util

import androidx.lifecycle.LiveData
import navigation.BackStackEntry

class BackStackEntryLiveData<T>(
    val backStackEntry: BackStackEntry,
    val key: String
) : LiveData<T>() {
    /**
     * One observer instance is kept so the same object is added and later removed.
     */
    val observer = BackStackEntryObserver(this)

    /**
     * Observation of the entry lifecycle is tied to this LiveData having active observers.
     */
    override fun g() {
        backStackEntry.lifecycle.a(observer)
    }

    override fun h() {
        backStackEntry.lifecycle.c(observer)
    }
}
