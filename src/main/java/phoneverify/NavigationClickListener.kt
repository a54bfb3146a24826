package phoneverify

import android.view.View
import com.bravenor.ui.phone.verify.PhoneVerifyFragment

/**
 * Kind 0: the toolbar's up arrow on PhoneVerifyFragment acts as the back key, so the screen's back
 * callback decides what happens.
 */
class NavigationClickListener(
    private val kind: Int,
    private val fragment: PhoneVerifyFragment,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
