package registration2

import app.user.db.UserTransactionsKt
import com.bravenor.data.local.AppDatabase
import di.base.Factory
import di.base.Provider
import tradingaccount.usecase.ChangeAccountLeverageUseCase
import app.remote.BravenorApi

/**
 * moduleId 0 and 1 build new objects per call. Any other id returns the database's secondaryDao.
 */
class RepositoryProvider(private val provider: Provider<Any>, private val moduleId: Int) : Factory<Any> {
    override fun get(): Any = when (moduleId) {
        0 -> {
            RegistrationUserRepository(provider.get() as UserTransactionsKt)
        }
        1 -> {
            ChangeAccountLeverageUseCase(provider.get() as BravenorApi)
        }
        else -> {
            (provider.get() as AppDatabase).secondaryDao()
        }
    }
}
