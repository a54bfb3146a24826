package app.main

import androidx.lifecycle.LifecycleDestroyedException
import androidx.lifecycle.withResumed
import androidx.navigation.NavDirections
import com.bravenor.ui.main.MainActivity
import ui.util.navigateSafely

/**
 * Waits until the activity is resumed before navigating, so no navigation happens while it is
 * stopped.
 */
internal suspend fun MainActivity.navigateCoroutine(destination: NavDirections) {
    try {
        lifecycle.withResumed {
            navController.navigateSafely(destination)
        }
    } catch (ignored: LifecycleDestroyedException) {
        // The activity is gone, so there is nothing to navigate
    }
}
