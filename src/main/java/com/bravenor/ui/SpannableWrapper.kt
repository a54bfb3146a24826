/*
 * Makes a SpannableString parcelable by writing it as HTML text and rebuilding it from that HTML
 * when it is read back. Only styling that survives the HTML round trip is kept. A null spannable
 * is written as a null string.
 */
package com.bravenor.ui

import android.os.Parcel
import android.os.Parcelable
import android.text.Html
import android.text.SpannableString
import androidx.annotation.Keep
import androidx.core.text.toHtml

@Keep
public class SpannableWrapper (
    public var spannable: SpannableString? = null
) : Parcelable {

    public constructor(parcel: Parcel) : this() {
        val spannableString: String? = parcel.readString()
        // A null parcel string comes back unpacked as a null spannable.
        spannable = spannableString?.let { SpannableString(Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)) }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The HTML string is the only field written, so the parcel constructor must read exactly one
     * string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(spannable?.toHtml())
    }

    public companion object CREATOR : Parcelable.Creator<SpannableWrapper> {
        override fun createFromParcel(parcel: Parcel): SpannableWrapper {
            return SpannableWrapper(parcel!!)
        }

        override fun newArray(size: Int): Array<SpannableWrapper?> {
            return arrayOfNulls(size)
        }
    }

}
