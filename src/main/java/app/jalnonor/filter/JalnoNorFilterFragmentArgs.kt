/*
 * Holds the navigation arguments for the filter screen: optional applied filters and a required
 * array of items. fromBundle rebuilds them from a Bundle and throws IllegalArgumentException if
 * either key is missing or the items array is null. hashCode and toString work on the array's
 * contents.
 */
package app.jalnonor.filter

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.bravenor.domain.model.ib.JalnoNor
import com.bravenor.ui.selranex.reports.clients.filter.AppliedFilters
import java.io.Serializable

class JalnoNorFilterFragmentArgs(
  val filters: AppliedFilters?,
  val items: Array<JalnoNor>
) : NavArgs {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is JalnoNorFilterFragmentArgs) return false
    if (this.filters != other.filters) return false
    if (this.items != other.items) return false
    return true
  }

  override fun hashCode(): Int {
    var result = filters?.hashCode() ?: 0
    // With null filters the running value starts at 0, so the hash is just the contents hash of
    // items.
    result = 31 * result + items.contentHashCode()
    return result
  }

  override fun toString(): String {
    return "JalnoNorFilterFragmentArgs(" +
        "filters=$filters" +
        ", items=${items.contentToString()}" +
        ")"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): JalnoNorFilterFragmentArgs {
      // Set before reading so that Parcelable values of the app's own classes can be unmarshalled.
      bundle.classLoader = JalnoNorFilterFragmentArgs::class.java.classLoader
      val __filters : AppliedFilters?
      if (bundle.containsKey("filters")) {
        // The check is made on the declared class, not on the stored value. If AppliedFilters
        // implemented neither interface, every bundle with the key would throw.
        if (Parcelable::class.java.isAssignableFrom(AppliedFilters::class.java) || Serializable::class.java.isAssignableFrom(AppliedFilters::class.java)) {
          // A key that is present but holds null yields null filters, which is accepted.
          __filters = bundle.get("filters") as AppliedFilters?
        } else {
          throw
              UnsupportedOperationException(AppliedFilters::class.java.name +" must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"filters\" is missing and does not have an android:defaultValue")
      }
      val __items : Array<JalnoNor>?
      if (bundle.containsKey("items")) {
        __items = bundle.getParcelableArray("items")?.let {
          // getParcelableArray returns Parcelable elements, so each one is cast separately. An
          // element of another type throws ClassCastException.
          Array(it.size) { value -> it[value] as JalnoNor}
        }
        if (__items == null) throw IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"items\" is missing and does not have an android:defaultValue")
      }
      return JalnoNorFilterFragmentArgs(__filters, __items)
    }
  }
}
