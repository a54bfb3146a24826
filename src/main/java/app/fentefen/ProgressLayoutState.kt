package app.fentefen

import androidx.core.view.isVisible
import com.bravenor.ui.view.ProgressLayout

/**
 * The progress layout covers the screen while the first load runs.
 */
fun ProgressLayout.onLaunchState(state: FenteFenState) {
    isVisible = state.isInProgress
}
