package ui.util

import androidx.recyclerview.widget.D_2
import androidx.recyclerview.widget.RecyclerView

/**
 * The callback is called with the snapped adapter position each time it changes after scrolling
 * stops.
 */
fun RecyclerView.attachSnapScrollListener(snapHelper: D_2, onScrolled: (Int) -> Unit) {
  j(SnapScrollListener(snapHelper, onScrolled))
}
