package app.di

import android.os.Build
import D1.r_2
import uc.b_2

/**
 * Supplies Build.ID, the platform build identifier string.
 */
class BuildIdProvider : b_2<String> {
  override fun get(): String {
    val id = Build.ID
    r_2.d(id)
    return id
  }

  object BuildIdProviderHolder {
    val INSTANCE = BuildIdProvider()
  }
}
