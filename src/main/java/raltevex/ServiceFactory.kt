/*
 * Builds one of five objects on each get call, chosen by id. Each constructor is fed the
 * provider's single value, cast to the type it needs. Id 0 gives the crop view model, 1 and 3 give
 * use cases, and 2 gives a FirebaseAnalytics instance. Any other id, including a negative one,
 * falls through to a NotificationsBadgeHolder.
 */
package raltevex

import javax.inject.Provider
import dagger.internal.Preconditions
import android.content.Context
import app.account.state.ListStateHolder
import app.dashboard.NotificationsBadgeHolder
import app.document.usecase.ContextHolder
import app.remote.MapiApi
import app.remote.MobileApi
import campaign.IsCampaignMenuItemEnabledUseCase
import com.google.firebase.analytics.FirebaseAnalytics
import registration2.ResendLeadVerificationEmailByEmailUseCase
import dagger.internal.Factory

class ServiceFactory(
    val provider: Provider<*>,
    val id: Int,
) : Factory<Any?> {
    override fun get(): Any? {
        when (id) {
            0 -> return RalteVexViewModel(
                createPhotoPathForCropUseCase = provider.get() as ContextHolder
            )

            1 -> return ResendLeadVerificationEmailByEmailUseCase(
                provider.get() as MapiApi
            )

            2 -> {

                val context: Context = provider.get() as Context

                val instance = `FirebaseAnalytics`.getInstance(context)

                // Throws NullPointerException if getInstance returned null, rather than passing
                // null into the graph.
                Preconditions.checkNotNullFromProvides(instance)
                return instance
            }

            3 -> return IsCampaignMenuItemEnabledUseCase(
                provider.get() as MobileApi
            )

            else -> return NotificationsBadgeHolder(
                provider.get() as ListStateHolder
            )
        }
    }
}
