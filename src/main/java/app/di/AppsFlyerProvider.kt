package app.di

import com.appsflyer.AppsFlyerLib
import D1.r_2
import uc.b_2

/**
 * Supplies the AppsFlyerLib singleton, passing it to r_2.d before returning.
 */
class AppsFlyerProvider : b_2<AppsFlyerLib> {
  override fun get(): AppsFlyerLib {
    val instance = AppsFlyerLib.getInstance()
    r_2.d(instance)
    return instance
  }

  object AppsFlyerProviderHolder {
    val INSTANCE = AppsFlyerProvider()
  }
}
