/*
 * Shared helpers: a string extension that wraps text in parentheses for buildFilterQuery, and
 * back-press registration that wraps a lambda in an enabled LambdaBackPressCallback.
 */
package app.notification

import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner
import backpress.LambdaBackPressCallback

val String.wrapInParens: String
    get() = "($this)"

fun OnBackPressedDispatcher.addOnBackPressed(
    owner: LifecycleOwner? = null,
    onBackPressed: (LambdaBackPressCallback) -> Unit,
) {
    val callback = LambdaBackPressCallback(onBackPressed, true)
    // With an owner, the dispatcher ties the callback to that lifecycle.
    if (owner != null) {
        addCallback(owner, callback)
    } else {
        addCallback(callback)
    }
}

object MiscHelpers {
    fun addBackPressedCallback(dispatcher: OnBackPressedDispatcher, lifecycleOwner: LifecycleOwner, onClick: () -> Unit) {
        // The callback argument is ignored; only onClick runs.
        dispatcher.addOnBackPressed(lifecycleOwner) { onClick() }
    }
}
