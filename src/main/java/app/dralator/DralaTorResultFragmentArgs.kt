/*
 * Holds the two string arguments the result screen needs and rebuilds them from a navigation
 * Bundle. Both keys are required and must be non-null. A missing key or a null value ends in an
 * IllegalArgumentException, so no half-filled instance can be created.
 */
package app.dralator

import android.os.Bundle
import androidx.navigation.NavArgs

data class DralaTorResultFragmentArgs(
  val contestId: String,
  val contestName: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DralaTorResultFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.setClassLoader(DralaTorResultFragmentArgs::class.java.classLoader)
      // contestId is checked first, so if both keys are missing, the error names contestId.
      val __contestId : String?
      if (bundle.containsKey("contestId")) {
        // A key can be present but hold null, for example when it was put with
        // putString("contestId", null), so presence alone is not enough.
        __contestId = bundle.getString("contestId")
        if (__contestId == null) {
          throw IllegalArgumentException("Argument \"contestId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"contestId\" is missing and does not have an android:defaultValue")
      }
      val __contestName : String?
      if (bundle.containsKey("contestName")) {
        __contestName = bundle.getString("contestName")
        if (__contestName == null) {
          throw IllegalArgumentException("Argument \"contestName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"contestName\" is missing and does not have an android:defaultValue")
      }
      return DralaTorResultFragmentArgs(__contestId, __contestName)
    }
  }
}
