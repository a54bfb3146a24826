/*
 * Builds by moduleId: 0 gives a RegistrationUserRepository, 1 a ChangeAccountLeverageUseCase, and
 * any other value the AppDatabase's secondaryDao. Each branch casts the provider's value, so a
 * mismatched type throws ClassCastException.
 */
package registration2

import app.user.db.UserTransactionsKt
import com.bravenor.data.local.AppDatabase
import dagger.internal.Factory
import di.base.Provider
import tradingaccount.usecase.ChangeAccountLeverageUseCase
import app.remote.MobileApi

class RepositoryProvider(private val provider: Provider<Any>, private val moduleId: Int) : Factory<Any> {
    override fun get(): Any = when (moduleId) {
        0 -> {
            RegistrationUserRepository(provider.get() as UserTransactionsKt)
        }
        1 -> {
            ChangeAccountLeverageUseCase(provider.get() as MobileApi)
        }
        else -> {
            (provider.get() as AppDatabase).secondaryDao()
        }
    }
}
