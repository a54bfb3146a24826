/*
 * Retrofit interface that fetches payment provider versions from a URL supplied by the caller.
 */
package app.remote

import com.bravenor.data.remote.entity.response.paymentprovider.VersionsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface PaymentProviderVersionsApi {
    @GET
    suspend fun getPaymentProviderVersions(
        @Url url: String,
        @Query("platform") platform: String,
        @Query("version") version: String
    ): Response<VersionsResponse>
}
