package app.ui.binding

import android.view.View
import app.ui.binding2.RegistrationFormBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 1 of ScreenStateObserver, moved here unchanged: nothing constructs this kind and it names
 * RegistrationFormBinding.seventhInputLayout of another version of that form that the tree lacks,
 * so this file stays out of the build.
 */
class ScreenStateObserverLeftOut(
    val kind: Int,
    val target: Any
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> {
                val state = value as Boolean
                (target as RegistrationFormBinding).seventhInputLayout.root.apply {
                    visibility = if (state) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
