/*
 * When the back-stack entry resumes, moves any value stored under the key in its saved state into
 * the LiveData, then removes it so each result is delivered once.
 */
package ui.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class BackStackEntryObserver<T>(val owner: BackStackEntryLiveData<T>) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            val backStackEntry = owner.backStackEntry
            val key = owner.key
            val value = backStackEntry.savedStateHandle.get<T>(key)

            value?.let {
                owner.value = it

                backStackEntry.savedStateHandle.remove<T>(key)
            }
        }
    }
}
