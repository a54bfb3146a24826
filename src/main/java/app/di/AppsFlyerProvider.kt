/*
 * Dagger factory that hands out the AppsFlyerLib singleton, with one shared factory kept in the
 * holder object.
 */
package app.di

import com.appsflyer.AppsFlyerLib
import dagger.internal.Preconditions
import dagger.internal.Factory

class AppsFlyerProvider : Factory<AppsFlyerLib> {
  override fun get(): AppsFlyerLib {
    val instance = AppsFlyerLib.getInstance()
    Preconditions.checkNotNullFromProvides(instance)
    return instance
  }

  object AppsFlyerProviderHolder {
    val INSTANCE = AppsFlyerProvider()
  }
}
