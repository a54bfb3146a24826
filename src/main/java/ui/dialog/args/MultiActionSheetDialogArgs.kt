/*
 * Carries the arguments of a sheet dialog with up to four action buttons and rebuilds them from a
 * Bundle in fromBundle. Six keys are required: requestCode, title, and the first and second button
 * titles and icons. A missing key, or a null value for a required string, throws
 * IllegalArgumentException naming that key. Parsing stops at the first required key that fails.
 * The third and fourth titles, message, resultArgument and primaryButtonText fall back to null,
 * and the third and fourth icons fall back to 0.
 */
package ui.dialog.args

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Because this is a data class, equals and hashCode cover all thirteen properties. The JvmField
 * annotations expose each one to Java as a plain field instead of a getter.
 */
data class MultiActionSheetDialogArgs(
    @JvmField val requestCode: String,
    @JvmField val title: String,
    @JvmField val firstButtonTitle: String,
    @JvmField val firstButtonIcon: Int,
    @JvmField val secondButtonTitle: String,
    @JvmField val secondButtonIcon: Int,
    @JvmField val message: String?,
    @JvmField val resultArgument: String?,
    @JvmField val thirdButtonTitle: String?,
    @JvmField val thirdButtonIcon: Int,
    @JvmField val fourthButtonIcon: Int,
    @JvmField val fourthButtonTitle: String?,
    @JvmField val primaryButtonText: String?
) : NavArgs {
    /**
     * The JvmStatic annotation lets Java call MultiActionSheetDialogArgs.fromBundle(bundle)
     * directly, without going through Companion.
     */
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): MultiActionSheetDialogArgs {
            // The class loader must be set before the first read, because the bundle unparcels
            // everything at once on first access.
            bundle.classLoader = MultiActionSheetDialogArgs::class.java.classLoader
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
            // message and resultArgument are read right after title here, but they sit seventh and
            // eighth in the constructor.
            val __message : String?
            if (bundle.containsKey("message")) {
                __message = bundle.getString("message")
            } else {
                __message = null
            }
            val __resultArgument : String?
            if (bundle.containsKey("resultArgument")) {
                __resultArgument = bundle.getString("resultArgument")
            } else {
                __resultArgument = null
            }
            val __firstButtonTitle : String?
            if (bundle.containsKey("firstButtonTitle")) {
                __firstButtonTitle = bundle.getString("firstButtonTitle")
                if (__firstButtonTitle == null) {
                    throw IllegalArgumentException("Argument \"firstButtonTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"firstButtonTitle\" is missing and does not have an android:defaultValue")
            }
            // Unlike the third and fourth icons, the first icon has no default. containsKey guards
            // it because getInt would otherwise silently return 0 for a missing key.
            val __firstButtonIcon : Int
            if (bundle.containsKey("firstButtonIcon")) {
                __firstButtonIcon = bundle.getInt("firstButtonIcon")
            } else {
                throw IllegalArgumentException("Required argument \"firstButtonIcon\" is missing and does not have an android:defaultValue")
            }
            val __secondButtonTitle : String?
            if (bundle.containsKey("secondButtonTitle")) {
                __secondButtonTitle = bundle.getString("secondButtonTitle")
                if (__secondButtonTitle == null) {
                    throw IllegalArgumentException("Argument \"secondButtonTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"secondButtonTitle\" is missing and does not have an android:defaultValue")
            }
            val __secondButtonIcon : Int
            if (bundle.containsKey("secondButtonIcon")) {
                __secondButtonIcon = bundle.getInt("secondButtonIcon")
            } else {
                throw IllegalArgumentException("Required argument \"secondButtonIcon\" is missing and does not have an android:defaultValue")
            }
            // A present key holding null also yields null here, because no non-null check follows.
            // So a third button title can be absent in two ways.
            val __thirdButtonTitle : String?
            if (bundle.containsKey("thirdButtonTitle")) {
                __thirdButtonTitle = bundle.getString("thirdButtonTitle")
            } else {
                __thirdButtonTitle = null
            }
            val __thirdButtonIcon : Int
            if (bundle.containsKey("thirdButtonIcon")) {
                __thirdButtonIcon = bundle.getInt("thirdButtonIcon")
            } else {
                // An icon of 0 is not a valid drawable id, so it cannot collide with a real icon.
                __thirdButtonIcon = 0
            }
            val __fourthButtonIcon : Int
            if (bundle.containsKey("fourthButtonIcon")) {
                __fourthButtonIcon = bundle.getInt("fourthButtonIcon")
            }
            else {
                __fourthButtonIcon = 0
            }
            val __fourthButtonTitle : String?
            if (bundle.containsKey("fourthButtonTitle")) {
                __fourthButtonTitle = bundle.getString("fourthButtonTitle")
            }
            else {
                __fourthButtonTitle = null
            }
            // This is literal text rather than a resource id, unlike primaryButtonRes in the alert
            // dialog arguments.
            val __primaryButtonText : String?
            if (bundle.containsKey("primaryButtonText")) {
                __primaryButtonText = bundle.getString("primaryButtonText")
            }
            else {
                __primaryButtonText = null
            }
            // Arguments go by position in declaration order, which differs from the read order
            // above. thirdButtonIcon and fourthButtonIcon are both Int, and several String?
            // properties are adjacent. Reordering the properties without updating this call would
            // silently swap those values rather than fail to compile.
            return MultiActionSheetDialogArgs(__requestCode, __title, __firstButtonTitle, __firstButtonIcon, __secondButtonTitle, __secondButtonIcon, __message, __resultArgument, __thirdButtonTitle, __thirdButtonIcon, __fourthButtonIcon, __fourthButtonTitle, __primaryButtonText)
        }
    }
}
