/*
 * Adds a SnapScrollListener to this RecyclerView that passes each new snap position to onScrolled.
 */
package ui.util

import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.attachSnapScrollListener(snapHelper: SnapHelper, onScrolled: (Int) -> Unit) {
  addOnScrollListener(SnapScrollListener(snapHelper, onScrolled))
}
