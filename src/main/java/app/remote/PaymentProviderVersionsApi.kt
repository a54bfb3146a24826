package app.remote

import com.bravenor.data.remote.entity.response.paymentprovider.VersionsResponse
import ve.Response
import we.GET
import we.Query
import we.Url

interface PaymentProviderVersionsApi {
    @GET
    suspend fun getPaymentProviderVersions(
        @Url url: String,
        @Query("platform") platform: String,
        @Query("version") version: String
    ): Response<VersionsResponse>
}
