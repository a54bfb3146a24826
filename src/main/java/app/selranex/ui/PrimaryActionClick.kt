package app.selranex.ui

import android.view.View
import com.bravenor.ui.selranex.SelraNexDestinations
import com.bravenor.ui.selranex.SelraNexFragment
import ui.util.navigateWhenResumed

/**
 * Individual referral banner action: opens IB registration with a null argument.
 */
class PrimaryActionClick(
    private val fragment: SelraNexFragment,
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.navigateWhenResumed(
            SelraNexDestinations.calnoRix(null),
        )
    }
}
