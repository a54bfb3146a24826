/*
 * Dagger factory supplying the device's Build.ID string, null-checked, through a shared holder
 * instance.
 */
package app.di

import android.os.Build
import dagger.internal.Preconditions
import dagger.internal.Factory

class BuildIdProvider : Factory<String> {
  override fun get(): String {
    val id = Build.ID
    Preconditions.checkNotNullFromProvides(id)
    return id
  }

  object BuildIdProviderHolder {
    val INSTANCE = BuildIdProvider()
  }
}
