/*
 * A ConstraintLayout whose children's states travel inside its own saved state instead of the
 * window-wide container. Children with the same ids in several instances of this layout therefore
 * don't overwrite each other. The save and restore paths are final, so subclasses can't break this
 * pairing.
 */
package widget

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Keeps the children's states inside this layout's own saved state
 */
open class StateSavingConstraintLayout : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Only this layout is thawed from the shared container; the children are restored from the
     * nested array in onRestoreInstanceState.
     */
    final override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    final override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    final override fun onRestoreInstanceState(state: Parcelable?) {
        // Any other state type goes to the parent untouched, and no child is restored.
        if (state is SparseStateSavedState) {
            super.onRestoreInstanceState(state)
            val childCount = childCount
            for (i in 0 until childCount) {
                val childView: View = getChildAt(i)
                childView.restoreHierarchyState(state.childStates)
            }
        } else super.onRestoreInstanceState(state)
    }

    final override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val state = SparseStateSavedState(superState).apply {
            // A fresh array is made on each save, and each child writes its whole subtree into it,
            // keyed by id.
            childStates = SparseArray()
        }
        val childCount = childCount
        for (i in 0 until childCount) {
            val childView: View = getChildAt(i)
            childView.saveHierarchyState(state.childStates)
        }
        return state
    }
}
