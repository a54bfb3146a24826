/*
 * Dagger factory that builds a device display name from the manufacturer and the model.
 */
package app.di

import android.os.Build
import dagger.internal.Preconditions
import dagger.internal.Factory

class DeviceNameProvider() : Factory<String> {
  override fun get(): String {
    var manufacturer: String = Build.MANUFACTURER
    if (manufacturer.isNotEmpty()) {
      // Capitalises only the first character, so "acme" with model "X1" gives "Acme X1". The empty
      // check avoids indexing into an empty string.
      manufacturer = manufacturer[0].uppercase() + manufacturer.substring(1)
    }
    val deviceName = "$manufacturer ${Build.MODEL}"
    Preconditions.checkNotNullFromProvides(deviceName)
    return deviceName
  }

  object DeviceNameProviderHolder {
    val INSTANCE = DeviceNameProvider()
  }
}
