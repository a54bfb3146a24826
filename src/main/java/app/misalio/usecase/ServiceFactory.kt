/*
 * A Dagger factory that chooses the dependency to build by kind and casts the object from its
 * single provider to the type that constructor takes. Any kind other than 0 through 3 builds a
 * ContextHolder.
 */
package app.misalio.usecase

import android.content.Context
import app.document.usecase.ContextHolder
import app.remote.MapiApi
import app.remote.MobileApi
import app.twofactor.Get2FAUserSettingsUseCase
import unauthorized.UnauthorizedRepository
import dagger.internal.Factory
import javax.inject.Provider
import registration2.GetCountryByLocationUseCase

class ServiceFactory(
    private val source: Provider<*>,
    private val kind: Int,
) : Factory<Any> {

    /**
     * Each call to get builds a new instance, and it fetches from the provider again.
     */
    override fun get(): Any = when (kind) {
        // Kinds 0 and 2 need MobileApi, 1 and 3 need MapiApi.
        0 -> SubmitMisaLioInfoUseCase(source.get() as MobileApi)
        1 -> GetCountryByLocationUseCase(source.get() as MapiApi)
        2 -> Get2FAUserSettingsUseCase(source.get() as MobileApi)
        3 -> UnauthorizedRepository(source.get() as MapiApi)
        else -> ContextHolder(source.get() as Context)
    }
}
