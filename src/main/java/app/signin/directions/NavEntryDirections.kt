package app.signin.directions

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bravenor.R

/**
 * Global actions of the entry graph: back to the settings tabs at a given page, and from the
 * forgotten-password flow into registration.
 */
class NavEntryDirections private constructor() {

    /**
     * A position of -1 keeps the tab the settings screen opens on.
     */
    data class ActionGlobalToTab(
        val position: Int = -1,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_to_tab
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("position", this.position)
                return result
            }
    }

    companion object {
        fun actionGlobalToTab(position: Int = -1): NavDirections = ActionGlobalToTab(position)

        fun actionForgotPasswordFlowToRegisterFlow(): NavDirections =
            ActionOnlyNavDirections(R.id.action_forgotPasswordFlow_to_registerFlow)
    }
}
