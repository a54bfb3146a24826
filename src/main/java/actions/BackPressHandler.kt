package actions

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Back press callback body for a screen that leaves by popping itself; [kind] names the screen
 * that registered it (7 is document management).
 */
class BackPressHandler(val kind: Int, val fragment: Fragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        fragment.findNavController().popBackStack()
    }
}
