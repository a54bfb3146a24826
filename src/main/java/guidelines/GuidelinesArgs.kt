/*
 * Holds the navigation arguments for the document guidelines screen and rebuilds them from a
 * Bundle. The currentStep integer must be present.
 */
package guidelines

import android.os.Bundle
import androidx.navigation.NavArgs

data class DocumentGuidelinesFragmentArgs(
  val currentStep: Int,
) : NavArgs {
  override fun toString(): String =
      "DocumentGuidelinesFragmentArgs(currentStep=$currentStep)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DocumentGuidelinesFragmentArgs {
      // The class loader is set before any value is read, so the bundle can unparcel with this
      // module's classes.
      bundle.classLoader = DocumentGuidelinesFragmentArgs::class.java.classLoader
      val __currentStep : Int
      // The key check is needed because getInt returns 0 for a missing key, which would look the
      // same as a real step 0.
      if (bundle.containsKey("currentStep")) {
        __currentStep = bundle.getInt("currentStep")
      } else {
        throw IllegalArgumentException("Required argument \"currentStep\" is missing and does not have an android:defaultValue")
      }
      return DocumentGuidelinesFragmentArgs(__currentStep)
    }
  }
}
