/*
 * Click handler that opens the DialogDirections.Settings destination with -1 as its argument,
 * through navigateWhenResumed.
 */
package app.selranex.ui

import android.view.View
import app.ui.directions.DialogDirections
import com.bravenor.ui.selranex.SelraNexFragment
import ui.util.navigateWhenResumed

class SecondaryActionClick(
    private val fragment: SelraNexFragment,
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.navigateWhenResumed(
            DialogDirections.Settings(-1),
        )
    }
}
