/*
 * Builds a PaymentProviderVersionsApi by pulling a Retrofit builder and three interceptors from
 * their providers. It attaches the interceptors to a new OkHttpClient and creates the service
 * through Retrofit with that client. Each get call constructs a fresh client.
 */
package app.di

import app.remote.PaymentProviderVersionsApi
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import network.interceptor.MaintenanceInterceptor
import network.interceptor.UserAgentInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

class ApiServiceFactory(
    retrofitBuilderFactory: RetrofitProvider,
    val userAgentInterceptorProvider: Provider<UserAgentInterceptor>,
    val maintenanceInterceptorProvider: Provider<MaintenanceInterceptor>
) : Factory<PaymentProviderVersionsApi> {

    val retrofitBuilderProvider: Provider<Retrofit.Builder> = retrofitBuilderFactory

    // The logging interceptor always comes from its shared singleton factory.
    val httpLoggingInterceptorProvider: Provider<HttpLoggingInterceptor> =
        LoggingConfigProvider.LoggingConfigProviderHolder.INSTANCE

    override fun get(): PaymentProviderVersionsApi {
        val retrofitBuilder = retrofitBuilderProvider.get()
        val userAgentInterceptor = userAgentInterceptorProvider.get()
        val httpLoggingInterceptor = httpLoggingInterceptorProvider.get()
        val maintenanceInterceptor = maintenanceInterceptorProvider.get()
        // Interceptors run in the order added, so logging sees the request after the user-agent
        // interceptor and before the maintenance interceptor.
        val client = OkHttpClient.Builder()
            .addInterceptor(userAgentInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(maintenanceInterceptor)
            .build()
        val api = retrofitBuilder
            .client(client)
            .build()
            .create(PaymentProviderVersionsApi::class.java)
        // Throws if create returned null, rather than handing a null service to the dependency
        // graph.
        return Preconditions.checkNotNullFromProvides(api)
    }
}
