/*
 * Holds the arguments of an alert sheet dialog and rebuilds them from an Android Bundle using the
 * NavArgs fromBundle convention. fromBundle reads one key at a time. requestCode and title are
 * required, and a missing key or a null value throws IllegalArgumentException. Every other key has
 * a fallback: null for the two optional strings and for spannableMessage, android.R.string.ok for
 * the primary button, 0 for the secondary button and true for isDismissible. The bundle's class
 * loader is set before the first read so the app's own SpannableWrapper type can be unparcelled.
 */
package ui.dialog.args

import com.bravenor.R

import android.os.Bundle
import android.os.Parcelable
import com.bravenor.ui.SpannableWrapper
import androidx.navigation.NavArgs
import java.io.Serializable

data class AlertSheetDialogArgs(
    @JvmField val requestCode: String,
    @JvmField val title: String,
    @JvmField val message: String?,
    @JvmField val resultArgument: String?,
    @JvmField val primaryButtonRes: Int,
    @JvmField val secondaryButtonRes: Int,
    @JvmField val isDismissible: Boolean
,
    @JvmField val spannableMessage: SpannableWrapper?) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): AlertSheetDialogArgs {
            // A Bundle unparcels its contents lazily on its first read, so the class loader has to
            // be in place before any get call. Otherwise the SpannableWrapper stored under
            // spannableMessage could not be resolved.
            bundle.classLoader = AlertSheetDialogArgs::class.java.classLoader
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
            val __message : String?
            if (bundle.containsKey("message")) {
                // getString yields null both for a stored null and for a key holding a non-string
                // value, so message can be null even when the key is present.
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
            val __primaryButtonRes : Int
            // The key is tested with containsKey rather than relying on getInt's own fallback of
            // 0. For example, a bundle without primaryButtonRes yields android.R.string.ok, while
            // a bundle holding 0 keeps 0.
            if (bundle.containsKey("primaryButtonRes")) {
                __primaryButtonRes = bundle.getInt("primaryButtonRes")
            } else {
                __primaryButtonRes = android.R.string.ok
            }
            val __secondaryButtonRes : Int
            if (bundle.containsKey("secondaryButtonRes")) {
                __secondaryButtonRes = bundle.getInt("secondaryButtonRes")
            } else {
                // Android never assigns 0 as a resource id, so this default cannot match a real
                // string resource.
                __secondaryButtonRes = 0
            }
            val __isDismissible : Boolean
            if (bundle.containsKey("isDismissible")) {
                __isDismissible = bundle.getBoolean("isDismissible")
            }else {
                // The dialog is dismissible unless the caller explicitly stores false.
                __isDismissible = true
            }
            val __spannableMessage: SpannableWrapper? = if (bundle.containsKey("spannableMessage")) {
                // This tests the class, not the stored value, so the result is the same on every
                // call. If SpannableWrapper implemented neither interface, every bundle carrying
                // this key would throw UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(SpannableWrapper::class.java) ||
                    Serializable::class.java.isAssignableFrom(SpannableWrapper::class.java)) {
                    // The nullable cast lets a stored null through, but a value of another type
                    // throws ClassCastException.
                    bundle.get("spannableMessage") as SpannableWrapper?
                } else {
                    throw UnsupportedOperationException(SpannableWrapper::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            // Values are passed by position in declaration order, so the constructor's parameter
            // order and this call must change together.
            return AlertSheetDialogArgs(__requestCode, __title, __message, __resultArgument, __primaryButtonRes, __secondaryButtonRes, __isDismissible, __spannableMessage)
        }
    }
}
