/*
 * A saved state that carries the parent's own state plus a sparse array of child states keyed by
 * view id. StateSavingConstraintLayout fills childStates when saving and reads it back when
 * restoring.
 */
package widget

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.View

class SparseStateSavedState : View.BaseSavedState {
    var childStates: SparseArray<Parcelable>? = null

    constructor(superState: Parcelable?) : super(superState)
    /**
     * Reads the child array right after the base state, matching the order writeToParcel writes
     * them. The loader lets the array rebuild the children's Parcelable classes.
     */
    constructor(source: Parcel?, loader: ClassLoader?) : super(source) {
        childStates = source?.readSparseArray(loader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeSparseArray(childStates)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<SparseStateSavedState> =
            object : Parcelable.ClassLoaderCreator<SparseStateSavedState> {
                // Without a loader, the array is read with a null class loader.
                override fun createFromParcel(source: Parcel?): SparseStateSavedState =
                    SparseStateSavedState(source, null)

                override fun createFromParcel(
                    source: Parcel?,
                    loader: ClassLoader?
                ): SparseStateSavedState = SparseStateSavedState(source, loader)

                override fun newArray(size: Int): Array<SparseStateSavedState?> = arrayOfNulls(size)
            }
    }
}
