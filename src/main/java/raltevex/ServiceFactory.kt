package raltevex

import Cc.a_2
import D1.r_2
import android.content.Context
import app.account.state.ListStateHolder
import app.dashboard.NotificationsBadgeHolder
import app.document.usecase.ContextHolder
import app.remote.MapiApi
import app.remote.BravenorApi
import campaign.IsCampaignMenuItemEnabledUseCase
import com.google.firebase.analytics.FirebaseAnalytics
import registration2.ResendLeadVerificationEmailByEmailUseCase
import uc.b_2

/**
 * Creates a new object per call for a given id; the provider supplies its dependency.
 */
class ServiceFactory(
    val provider: a_2<*>,
    val id: Int,
) : b_2<Any?> {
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

                // getInstance returns the process-wide analytics object, not a new one.
                val instance = `FirebaseAnalytics`.getInstance(context)

                // Passes the instance to r_2.d before returning it.
                r_2.d(instance)
                return instance
            }

            3 -> return IsCampaignMenuItemEnabledUseCase(
                provider.get() as BravenorApi
            )

            else -> return NotificationsBadgeHolder(
                provider.get() as ListStateHolder
            )
        }
    }
}
