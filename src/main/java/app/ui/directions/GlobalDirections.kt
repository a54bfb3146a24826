package app.ui.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bravenor.R

/**
 * The global action that returns to the settings tabs, opened at the given page.
 */
class GlobalDirections private constructor() {

    data class GlobalAction(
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
}
