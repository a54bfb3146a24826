/*
 * Index-selected Dagger factory. One upstream provider feeds whichever object the index picks, and
 * its output is cast to the type that branch needs.
 */
package app.di

import android.content.Context
import app.account.state.ListStateHolder
import app.dashboard.NotificationsListHolder
import app.remote.MobileApi
import campaign.GetRebateCampaignResultsUseCase
import javax.inject.Provider
import dagger.internal.Preconditions
import dagger.internal.Factory

class ContentServiceProvider(
  val provider: Provider<*>,
  // Selects which object get() builds
  val index: Int
) : Factory<Any> {
  override fun get(): Any =
    when (index) {
      0 -> {
        val contentResolver = (provider.get() as Context).contentResolver
        Preconditions.checkNotNullFromProvides(contentResolver)
        contentResolver
      }
      // Example: index 1 wraps a MobileApi in GetRebateCampaignResultsUseCase. Any index other
      // than 0 or 1 builds NotificationsListHolder.
      1 -> GetRebateCampaignResultsUseCase(provider.get() as MobileApi)
      else -> NotificationsListHolder(provider.get() as ListStateHolder)
    }
}
