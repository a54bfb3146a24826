package app.di

import android.content.Context
import android.content.SharedPreferences
import app.dashboard.SecondaryCarouselPreferencesReader
import campaign.CampaignRepository
import campaign.GetDashboardCampaignUseCase
import Cc.a_2
import r.j_2
import uc.b_2

/**
 * One provider class serving three bindings; index chooses the object built.
 */
class ServiceProvider(
  val provider: a_2<*>,
  // Selects which object get() builds
  val index: Int
) : b_2<Any> {
  override fun get(): Any =
    when (index) {
      0 -> j_2(j_2.c_2(provider.get() as Context))
      // Any index other than 0 or 1 falls through to SecondaryCarouselPreferencesReader.
      1 -> GetDashboardCampaignUseCase(provider.get() as CampaignRepository)
      else -> SecondaryCarouselPreferencesReader(provider.get() as SharedPreferences)
    }

}
