/*
 * Holds the arguments of a sort options dialog and rebuilds them from a Bundle. requestCode, title
 * and the two option titles are required strings. A missing key or a null value for any of them
 * throws IllegalArgumentException naming the key. optionId is optional and falls back to -1.
 */
package ui.dialog.args

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The trailing comma after the last parameter is legal Kotlin and has no effect.
 */
data class SortOptionsDialogArgs(
    @JvmField val requestCode: String,
    @JvmField val title: String,
    @JvmField val firstOptionTitle: String,
    @JvmField val secondOptionTitle: String,
    @JvmField val optionId: Int,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SortOptionsDialogArgs {
            bundle.classLoader = SortOptionsDialogArgs::class.java.classLoader
            val __requestCode : String?
            if (bundle.containsKey("requestCode")) {
                __requestCode = bundle.getString("requestCode")
                if (__requestCode == null) {
                    throw IllegalArgumentException("Argument \"requestCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestCode\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            }
            else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // Both option titles are plain strings, not resource ids.
            val __firstOptionTitle : String?
            if (bundle.containsKey("firstOptionTitle")) {
                __firstOptionTitle = bundle.getString("firstOptionTitle")
                if (__firstOptionTitle == null) {
                    throw IllegalArgumentException("Argument \"firstOptionTitle\" is marked as non-null but was passed a null value.")
                }
            }
            else {
                throw IllegalArgumentException("Required argument \"firstOptionTitle\" is missing and does not have an android:defaultValue")
            }
            val __secondOptionTitle : String?
            if (bundle.containsKey("secondOptionTitle")) {
                __secondOptionTitle = bundle.getString("secondOptionTitle")
                if (__secondOptionTitle == null) {
                    throw IllegalArgumentException("Argument \"secondOptionTitle\" is marked as non-null but was passed a null value.")
                }
            }
            else {
                throw IllegalArgumentException("Required argument \"secondOptionTitle\" is missing and does not have an android:defaultValue")
            }
            val __optionId : Int
            // containsKey is checked because getInt's own fallback is 0. A bundle without optionId
            // therefore yields -1, while a bundle holding 0 keeps 0.
            if (bundle.containsKey("optionId")) {
                __optionId = bundle.getInt("optionId")
            } else {
                __optionId = -1
            }
            // The four strings are passed by position, so reordering the same-typed title
            // properties would silently swap them.
            return SortOptionsDialogArgs(__requestCode, __title, __firstOptionTitle, __secondOptionTitle, __optionId)
        }
    }
}
