/*
 * Rebuilds the details screen's navigation arguments from a Bundle, requiring a non-null
 * Notification under the "notification" key. fromBundle first checks that the key is present, then
 * that Notification can travel as Parcelable or Serializable, then reads and null-checks the
 * value. Each of these failures throws its own exception.
 */
package notification.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravenor.domain.model.notification.Notification
import java.io.Serializable

data class NotificationDetailsFragmentArgs(
    val notification: Notification
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationDetailsFragmentArgs {
            // The class loader is set before any read so that a parcelled Notification is
            // unmarshalled with this app's classes, not the framework default.
            bundle.classLoader = NotificationDetailsFragmentArgs::class.java.classLoader
            if (bundle.containsKey("notification")) {
                if (!Parcelable::class.java.isAssignableFrom(Notification::class.java)) {
                    if (!Serializable::class.java.isAssignableFrom(Notification::class.java)) {
                        throw UnsupportedOperationException(Notification::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
                val notification = bundle.get("notification") as Notification?
                if (notification == null) {
                    throw IllegalArgumentException("Argument \"notification\" is marked as non-null but was passed a null value.")
                } else {
                    return NotificationDetailsFragmentArgs(notification)
                }
            } else {
                throw IllegalArgumentException("Required argument \"notification\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
