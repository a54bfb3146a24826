/*
 * Carries the four string arguments that the live chat screen requires and rebuilds them from a
 * navigation Bundle. fromBundle reads the keys in constructor order: visitorName, visitorEmail,
 * groupId, screen. A key that is absent, or present but mapped to null, throws
 * IllegalArgumentException. The first bad key stops the build, and no argument falls back to a
 * default.
 */
package app.chat

import android.os.Bundle
import androidx.navigation.NavArgs

data class LiveChatFragmentArgs(
    val visitorName: String,
    val visitorEmail: String,
    val groupId: String,
    val screen: String
) : NavArgs {
    companion object {
        @JvmStatic
        
        fun fromBundle(bundle: Bundle): LiveChatFragmentArgs {
            // Points the bundle at this class's class loader before any value is read from it.
            bundle.classLoader = LiveChatFragmentArgs::class.java.classLoader
            return LiveChatFragmentArgs( 
                if (bundle.containsKey("visitorName")) {
                    // containsKey separates a missing key from one stored as null. In this branch
                    // the key exists, so a null value gets the non-null message: for example,
                    // visitorName mapped to null throws this message, not the missing-argument
                    // one.
                    bundle.getString("visitorName") ?: throw IllegalArgumentException("Argument \"visitorName\" is marked as non-null but was passed a null value.")
                }
                else {
                    throw IllegalArgumentException("Required argument \"visitorName\" is missing and does not have an android:defaultValue")
                }, 
                if (bundle.containsKey("visitorEmail")) {
                    // visitorEmail, groupId and screen follow the same two-step check, each with
                    // its own messages.
                    bundle.getString("visitorEmail") ?: throw IllegalArgumentException("Argument \"visitorEmail\" is marked as non-null but was passed a null value.")
                }
                else {
                    throw IllegalArgumentException("Required argument \"visitorEmail\" is missing and does not have an android:defaultValue")
                }, 
                if (bundle.containsKey("groupId")) {
                    bundle.getString("groupId") ?: throw IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.")
                }
                else {
                    throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
                }, 
                if (bundle.containsKey("screen")) {
                    bundle.getString("screen") ?: throw IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value.")
                }
                else {
                    throw IllegalArgumentException("Required argument \"screen\" is missing and does not have an android:defaultValue")
                }
            )
        }
    }
    
}
