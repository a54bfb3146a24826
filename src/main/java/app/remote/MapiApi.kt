/*
 * Declares, as a Retrofit interface, the HTTP endpoints for language, sign-in, sign-up, lead
 * registration, two-factor, integrity, risk warning, limits, support contacts and password reset
 * calls. Each path has no leading slash, so it is resolved against the Retrofit instance's base
 * URL. Every method but one is a suspend function returning Response, so a non-2xx status comes
 * back as a Response to check with isSuccessful rather than as a thrown HttpException. Values
 * bound with @Path and @Query are URL-encoded by Retrofit before sending.
 */
package app.remote

import com.bravenor.data.remote.entity.FieldIdName
import com.bravenor.data.remote.entity.request.CreateAccountRequest
import com.bravenor.data.remote.entity.request.CreateLeadRecordRequest
import com.bravenor.data.remote.entity.request.LoginWithRecoveryCodeRequest
import com.bravenor.data.remote.entity.request.PasswordResetStartRequest
import com.bravenor.data.remote.entity.request.RefreshAccessTokenRequest
import com.bravenor.data.remote.entity.request.ResendTwoFactorAuthCodeRequest
import com.bravenor.data.remote.entity.request.SignInRequest
import com.bravenor.data.remote.entity.request.VerifyTwoFactorAuthCodeRequest
import com.bravenor.data.remote.entity.request.phonechange.ChangeLeadPhoneNumberRequest
import com.bravenor.data.remote.entity.request.phoneverification.CompletePhoneVerificationRequest
import com.bravenor.data.remote.entity.request.phoneverification.StartLeadPhoneVerificationRequest
import com.bravenor.data.remote.entity.response.DeviceIntegrityResponse
import com.bravenor.data.remote.entity.response.FeatureFlagResponse
import com.bravenor.data.remote.entity.response.PasswordResetAttemptsResponse
import com.bravenor.data.remote.entity.response.PhoneNumberLookupResponse
import com.bravenor.data.remote.entity.response.SignInResponse
import com.bravenor.data.remote.entity.response.SupportContactsResponse
import com.bravenor.data.remote.entity.response.TokenResponse
import com.bravenor.data.remote.entity.response.TwoFactorResponse
import com.bravenor.data.remote.entity.response.ralnonor.AllRalnoNorResponse
import com.bravenor.data.remote.entity.response.passwordvalidation.ValidationRulesResponse
import com.bravenor.data.remote.entity.response.register.CountryByLocationResponse
import com.bravenor.data.remote.entity.response.register.CountryRegistrationFieldResponse
import com.bravenor.data.remote.entity.response.register.CreateLeadRecordResponse
import com.bravenor.data.remote.entity.response.register.DefaultWalletResponse
import com.bravenor.data.remote.entity.response.register.LeadRecordUserResponse
import com.bravenor.data.remote.entity.response.register.StartLeadPhoneVerificationResponse
import com.bravenor.data.remote.entity.response.regulator.RegulatorsOptionsResponse
import com.bravenor.data.remote.entity.response.riskwarning.RiskWarningNumbersResponse
import com.bravenor.data.remote.entity.response.transaction.TransactionMinLimitResponse
import com.bravenor.data.remote.entity.response.user.CountryResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MapiApi {

    // - language - //

    @GET("mapi/languages")
    suspend fun getLanguages(): Response<List<FieldIdName<String>>>

    // - sign-in - //

    @POST("mapi/sign-in")
    suspend fun signIn(
        @Body signInRequest: SignInRequest
    ): Response<SignInResponse>

    /**
     * This is the only non-suspend method. The returned Call must be run with execute() or
     * enqueue(), so code that cannot suspend can use it. A Call runs once and must be cloned to
     * retry.
     */
    @POST("mapi/access-tokens/refresh")
    fun refreshAccessToken(
        @Body refreshTokenRequest: RefreshAccessTokenRequest
    ): Call<TokenResponse>

    // - sign-up - //

    @POST("mapi/sign-up")
    suspend fun signUp(
        @Body request: CreateAccountRequest
    ): Response<Unit>

    /**
     * Ids here are typed Int, unlike the String ids of the language and nationality lists.
     */
    @GET("mapi/tin-unavailable-reasons")
    suspend fun getTinUnavailableReasons(): Response<List<FieldIdName<Int>>>

    /**
     * There is no filter parameter, so the whole country list comes back in one response.
     */
    @GET("mapi/countries/all")
    suspend fun getAllCountries(): Response<List<CountryResponse>>

    /**
     * Both leadId and token are sent as path segments, in this order, and Retrofit percent-encodes
     * each one.
     */
    @GET("mapi/leads/by-token/{leadId}/{token}")
    suspend fun getLeadByToken(
        @Path("leadId") leadId: String,
        @Path("token") token: String
    ): Response<LeadRecordUserResponse>

    /**
     * Resends by email address rather than by lead id as resendLeadEmail does; the address is
     * placed in the path.
     */
    @PUT("mapi/leads/{email}/resend-email-by-email")
    suspend fun resendEmailByEmail(
        @Path("email") email: String
    ): Response<Unit>

    // - register - //

    @POST("mapi/leads")
    suspend fun createLead(
        @Body createLeadRecordRequest: CreateLeadRecordRequest
    ): Response<CreateLeadRecordResponse>

    /**
     * Keyed by leadId. As with resendEmailByEmail, no body is returned, so success is read from
     * the status alone.
     */
    @PUT("mapi/leads/{leadId}/resend-email")
    suspend fun resendLeadEmail(
        @Path("leadId") leadId: String
    ): Response<Unit>

    /**
     * The path placeholder is named id but is bound to countryId; languageId, leadId and token go
     * in the query string.
     */
    @GET("mapi/validation-rules/{id}")
    suspend fun getValidationRules(
        @Path("id") countryId: String,
        @Query("languageId") languageId: String,
        @Query("leadId") leadId: String,
        @Query("token") token: String
    ): Response<ValidationRulesResponse>

    @GET("mapi/feature-toggles")
    suspend fun getFeatureToggles(): Response<List<FeatureFlagResponse>>

    /**
     * Sends no input, so the country returned is whatever the server derives from the request
     * itself.
     */
    @GET("mapi/location")
    suspend fun getCountryByLocation(): Response<CountryByLocationResponse>

    /**
     * Both ids are Strings placed into the path, company first and then country.
     */
    @GET("mapi/wallets/config/bravenor-company/{bravenorCompanyId}/country/{countryId}")
    suspend fun getDefaultWallets(
        @Path("bravenorCompanyId") bravenorCompanyId: String,
        @Path("countryId") countryId: String
    ): Response<List<DefaultWalletResponse>>

    /**
     * The verificationId must already be known, since among these three phone verification calls
     * only startPhoneVerification returns a body.
     */
    @PUT("mapi/leads/{leadId}/phone-numbers/verifications/{verificationId}")
    suspend fun completePhoneVerification(
        @Path("leadId") leadId: String,
        @Path("verificationId") verificationId: String,
        @Body verificationRequest: CompletePhoneVerificationRequest
    ): Response<Unit>

    /**
     * POSTs to the lead's verifications collection; complete and cancel address a single
     * verification below this same path.
     */
    @POST("mapi/leads/{leadId}/phone-numbers/verifications")
    suspend fun startPhoneVerification(
        @Path("leadId") leadId: String,
        @Body verificationRequest: StartLeadPhoneVerificationRequest
    ): Response<StartLeadPhoneVerificationResponse>

    /**
     * Sends no body, so the verification is identified by the path alone.
     */
    @PUT("mapi/leads/{leadId}/phone-numbers/verifications/{verificationId}/cancel")
    suspend fun cancelPhoneVerification(
        @Path("leadId") leadId: String,
        @Path("verificationId") verificationId: String
    ): Response<Unit>

    /**
     * Replaces the lead's phone number with the one in the request body; no body is returned.
     */
    @PUT("mapi/lead/{leadId}/phone-number")
    suspend fun changeLeadPhoneNumber(
        @Path("leadId") leadId: String,
        @Body changeLeadPhoneNumberRequest: ChangeLeadPhoneNumberRequest
    ): Response<Unit>

    /**
     * bravenorCompanyId is an Int here, while the other endpoints take it as a String; product is
     * sent as an integer query value.
     */
    @GET("mapi/regulators/{bravenorCompanyId}")
    suspend fun getRegulators(
        @Path("bravenorCompanyId") bravenorCompanyId: Int,
        @Query("languageId") languageId: String,
        @Query("product") product: Int
    ): Response<List<RegulatorsOptionsResponse>>

    /**
     * Checks a broker code for one company. getIntroducingBroker uses the same path without the
     * company segment.
     */
    @GET("mapi/introducing-brokers/valid/{introducingBrokerCode}/{bravenorCompanyId}")
    suspend fun getIntroducingBrokerValid(
        @Path("introducingBrokerCode") introducingBrokerCode: String,
        @Path("bravenorCompanyId") bravenorCompanyId: String
    ): Response<FieldIdName<String>>

    /**
     * Same check without a company id; both forms return a single FieldIdName, not a list.
     */
    @GET("mapi/introducing-brokers/valid/{introducingBrokerCode}")
    suspend fun getIntroducingBroker(
        @Path("introducingBrokerCode") introducingBrokerCode: String
    ): Response<FieldIdName<String>>

    @GET("mapi/nationalities")
    suspend fun getNationalities(): Response<List<FieldIdName<String>>>

    /**
     * The query key is LanguageId with a capital L and is sent exactly as written.
     */
    @GET("mapi/legal-documents")
    suspend fun getRalnoNor(
        @Query("LanguageId") languageId: String
    ): Response<List<AllRalnoNorResponse>>

    /**
     * Fields are fetched for one country and language, both passed as query values.
     */
    @GET("mapi/countries/registration-fields")
    suspend fun getRegistrationFields(
        @Query("countryId") countryId: String,
        @Query("languageId") languageId: String
    ): Response<List<CountryRegistrationFieldResponse>>

    /**
     * The query key PhoneNumber is capitalised and sent exactly as written.
     */
    @GET("mapi/phone-number-lookup")
    suspend fun lookupPhoneNumber(
        @Query("PhoneNumber") phoneNumber: String
    ): Response<PhoneNumberLookupResponse>

    // - 2fa - //

    @POST("mapi/2fa/codes/resend")
    suspend fun resendTwoFactorAuthCodes(
        @Body resendTwoFactorAuthCodeRequest: ResendTwoFactorAuthCodeRequest
    ): Response<List<TwoFactorResponse>>

    /**
     * Returns the same SignInResponse type as signIn.
     */
    @POST("mapi/2fa/recoverycodes/verify")
    suspend fun verifyRecoveryCode(
        @Body request: LoginWithRecoveryCodeRequest
    ): Response<SignInResponse>

    /**
     * Shares SignInResponse with signIn and verifyRecoveryCode, so all three calls yield the same
     * result shape.
     */
    @POST("mapi/2fa/codes/verify")
    suspend fun verifyTwoFactorCode(
        @Body request: VerifyTwoFactorAuthCodeRequest
    ): Response<SignInResponse>

    // - integrity - //

    @POST("mapi/integrity/verify-jwt")
    suspend fun verifyIntegrityJwt(
        @Query("id") id: String,
        @Query("jwt") jwt: String
    ): Response<DeviceIntegrityResponse>

    // - risk warning - //

    @GET("mapi/loss-percentages")
    suspend fun getLossPercentages(): Response<RiskWarningNumbersResponse>

    // - transaction min limits - //

    @GET("mapi/transactions/min-limits")
    suspend fun getTransactionMinLimits(): Response<List<TransactionMinLimitResponse>>

    // - support contacts - //

    @GET("mapi/support-contacts/{bravenorCompanyId}")
    suspend fun getSupportContacts(
        @Path("bravenorCompanyId") bravenorCompanyId: String
    ): Response<SupportContactsResponse>

    // - forgot password - //

    @POST("mapi/identity/password-reset/start")
    suspend fun startPasswordReset(@Body request: PasswordResetStartRequest): Response<Unit>

    /**
     * The email is sent in the query string, where Retrofit percent-encodes it.
     */
    @GET("mapi/password-reset/attempts")
    suspend fun getPasswordResetAttempts(
        @Query("email") email: String
    ): Response<PasswordResetAttemptsResponse>
}
