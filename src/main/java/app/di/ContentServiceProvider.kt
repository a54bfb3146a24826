package app.di

import android.content.Context
import app.account.state.ListStateHolder
import app.dashboard.NotificationsListHolder
import app.remote.BackendApi
import campaign.GetRebateCampaignResultsUseCase
import Cc.a_2
import D1.r_2
import uc.b_2

/**
 * Shared provider for three bindings, with index selecting which object get() returns.
 */
class ContentServiceProvider(
  val provider: a_2<*>,
  // Selects which object get() builds
  val index: Int
) : b_2<Any> {
  override fun get(): Any =
    when (index) {
      // Index 0 returns the context's ContentResolver, not a new object.
      0 -> {
        val contentResolver = (provider.get() as Context).contentResolver
        r_2.d(contentResolver)
        contentResolver
      }
      // Any index besides 0 and 1 builds NotificationsListHolder.
      1 -> GetRebateCampaignResultsUseCase(provider.get() as BackendApi)
      else -> NotificationsListHolder(provider.get() as ListStateHolder)
    }
}
