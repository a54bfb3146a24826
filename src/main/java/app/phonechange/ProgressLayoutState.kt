package app.phonechange

import androidx.core.view.isVisible
import com.bravenor.ui.view.ProgressLayout

/**
 * Shows the progress overlay while the screen is in progress.
 */
fun ProgressLayout.applyState(isInProgress: Boolean) {
    isVisible = isInProgress
}
