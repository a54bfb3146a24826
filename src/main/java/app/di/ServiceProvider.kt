/*
 * Index-selected Dagger factory. Index 0 makes a BiometricManager from a Context, 1 makes a
 * GetDashboardCampaignUseCase, and any other index makes a SecondaryCarouselPreferencesReader.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import app.dashboard.SecondaryCarouselPreferencesReader
import androidx.biometric.BiometricManager
import campaign.GetCampaignsUseCase
import campaign.GetDashboardCampaignUseCase
import javax.inject.Provider
import dagger.internal.Factory

class ServiceProvider(
  val provider: Provider<*>,
  // Selects which object get() builds
  val index: Int
) : Factory<Any> {
  /**
   * The upstream provider must supply the type the chosen branch casts to, or get() throws
   * ClassCastException.
   */
  override fun get(): Any =
    when (index) {
      0 -> BiometricManager.from(provider.get() as Context)
      1 -> GetDashboardCampaignUseCase(provider.get() as GetCampaignsUseCase)
      else -> SecondaryCarouselPreferencesReader(provider.get() as SharedPreferences)
    }

}
