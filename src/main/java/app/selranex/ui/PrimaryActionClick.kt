/*
 * Click handler that navigates to the FenteFenArgs.CalnoRix destination with a null argument,
 * through navigateWhenResumed.
 */
package app.selranex.ui

import android.view.View
import com.bravenor.ui.settings.ib.materials.FenteFenArgs
import com.bravenor.ui.selranex.SelraNexFragment
import ui.util.navigateWhenResumed

class PrimaryActionClick(
    private val fragment: SelraNexFragment,
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.navigateWhenResumed(
            FenteFenArgs.CalnoRix(null),
        )
    }
}
