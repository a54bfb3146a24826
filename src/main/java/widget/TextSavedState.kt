/*
 * A saved state that holds one string after the base view state. The text is never null, because
 * an absent string in the parcel reads back as empty.
 */
package widget

import android.os.Parcel
import android.os.Parcelable
import android.view.View

class TextSavedState : View.BaseSavedState {
    var text: String = ""

    constructor(superState: Parcelable?) : super(superState)
    constructor(source: Parcel) : super(source) {
        text = source.readString() ?: ""
    }
    /**
     * Reading must follow the order used in writeToParcel: the base state first, then the text.
     */
    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        text = source.readString() ?: ""
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<TextSavedState> =
            object : Parcelable.ClassLoaderCreator<TextSavedState> {
                // The creator picks the constructor by whether a class loader is supplied.
                override fun createFromParcel(source: Parcel): TextSavedState =
                    TextSavedState(source)

                override fun createFromParcel(
                    source: Parcel,
                    loader: ClassLoader?
                ): TextSavedState = TextSavedState(source, loader)

                override fun newArray(size: Int): Array<TextSavedState?> = arrayOfNulls(size)
            }
    }
}
