package app.di

import android.content.Context
import android.content.SharedPreferences
import app.dashboard.SecondaryCarouselPreferencesReader
import campaign.CampaignRepository
import campaign.GetDashboardCampaignUseCase
import javax.inject.Provider
import r.j_2
import dagger.internal.Factory

/**
 * One provider class serving three bindings; index chooses the object built.
 */
class ServiceProvider(
  val provider: Provider<*>,
  // Selects which object get() builds
  val index: Int
) : Factory<Any> {
  override fun get(): Any =
    when (index) {
      0 -> j_2(j_2.c_2(provider.get() as Context))
      // Any index other than 0 or 1 falls through to SecondaryCarouselPreferencesReader.
      1 -> GetDashboardCampaignUseCase(provider.get() as CampaignRepository)
      else -> SecondaryCarouselPreferencesReader(provider.get() as SharedPreferences)
    }

}
