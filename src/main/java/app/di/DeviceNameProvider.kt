package app.di

import android.os.Build
import D1.r_2
import uc.b_2

/**
 * Supplies a display name like "Samsung SM-G991B" from manufacturer and model.
 */
class DeviceNameProvider() : b_2<String> {
  override fun get(): String {
    var manufacturer: String = Build.MANUFACTURER
    // Guard keeps an empty manufacturer from indexing out of range.
    if (manufacturer.isNotEmpty()) {
      manufacturer = manufacturer[0].uppercase() + manufacturer.substring(1)
    }
    val deviceName = "$manufacturer ${Build.MODEL}"
    r_2.d(deviceName)
    return deviceName
  }

  object DeviceNameProviderHolder {
    val INSTANCE = DeviceNameProvider()
  }
}
