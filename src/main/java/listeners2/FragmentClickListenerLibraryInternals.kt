package listeners2

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.datepicker.x_2

/**
 * Kind 5 of FragmentClickListener, moved here unchanged: it toggles the input mode through the
 * Material date picker's obfuscated private internals (com.google.android.material.datepicker.x_2),
 * so this file stays out of the build.
 */
class FragmentClickListenerLibraryInternals(val kind: Int, val fragment: Fragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            5 -> {
                with(fragment as x_2) {
                    e1.isEnabled = k0().K()

                    c1.toggle()
                    // This flips between 1 and 0. Any value other than 1 becomes 1.
                    R0 = if (R0 == 1) 0 else 1
                    p0(c1)
                    o0()
                }
            }

        }
    }
}
