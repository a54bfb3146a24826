package ui.util

import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleDestroyedException
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch

/**
 * Opens the destination of the graph that matches [deepLink], once the fragment is resumed.
 */
fun Fragment.navigateWhenResumed(deepLink: String) {
    lifecycleScope.launch {
        try {
            lifecycle.withResumed {
                findNavController().navigate(deepLink.toUri())
            }
        } catch (e: LifecycleDestroyedException) {
            // The fragment was destroyed before it reached the resumed state
        }
    }
}
