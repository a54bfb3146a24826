/*
 * Holds the arguments of a single-choice sheet dialog and rebuilds them from a Bundle.
 * requestCode, title and the items string array are required, and a missing or null value throws
 * IllegalArgumentException. The optional keys fall back as follows: primaryButtonRes to 0,
 * itemsKeys and resultArgument to null, selectedIndex to -1 and isDismissible to true.
 */
package ui.dialog.args

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * items and itemsKeys are arrays, and the generated equals and hashCode compare arrays by
 * reference. Two instances built from bundles with identical contents are therefore not equal.
 */
public data class SingleChoiceSheetDialogArgs(
    @JvmField public val requestCode: String,
    @JvmField public val title: String,
    @JvmField public val items: Array<String>,
    @JvmField public val primaryButtonRes: Int,
    @JvmField public val itemsKeys: Array<String>?,
    @JvmField public val selectedIndex: Int,
    @JvmField public val resultArgument: String?,
    @JvmField public val isDismissible: Boolean) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): SingleChoiceSheetDialogArgs {
            bundle.classLoader = SingleChoiceSheetDialogArgs::class.java.classLoader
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
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __primaryButtonRes : Int
            if (bundle.containsKey("primaryButtonRes")) {
                __primaryButtonRes = bundle.getInt("primaryButtonRes")
            } else {
                // The default here is 0, whereas the alert dialog arguments default their primary
                // button to android.R.string.ok.
                __primaryButtonRes = 0
            }
            val __items : Array<String>?
            if (bundle.containsKey("items")) {
                // getStringArray also returns null when the key holds a value of another type.
                // That case lands in the null check below and is reported as a null value.
                __items = bundle.getStringArray("items")
                if (__items == null) {
                    throw IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"items\" is missing and does not have an android:defaultValue")
            }
            val __itemsKeys : Array<String>?
            if (bundle.containsKey("itemsKeys")) {
                __itemsKeys = bundle.getStringArray("itemsKeys")
            } else {
                __itemsKeys = null
            }
            val __selectedIndex : Int
            if (bundle.containsKey("selectedIndex")) {
                __selectedIndex = bundle.getInt("selectedIndex")
            } else {
                // -1 lies outside every valid index. For example, with three items the valid
                // indices are 0 to 2, so -1 cannot match a real item.
                __selectedIndex = -1
            }
            val __resultArgument : String?
            if (bundle.containsKey("resultArgument")) {
                __resultArgument = bundle.getString("resultArgument")
            } else {
                __resultArgument = null
            }
            val __isDismissible : Boolean
            if (bundle.containsKey("isDismissible")) {
                __isDismissible = bundle.getBoolean("isDismissible")
            } else {
                __isDismissible = true
            }
            // items is passed before primaryButtonRes, matching the declaration order rather than
            // the order the values were read.
            return SingleChoiceSheetDialogArgs(__requestCode, __title,
                    __items, __primaryButtonRes, __itemsKeys, __selectedIndex, __resultArgument,
                    __isDismissible)
        }
    }

}
