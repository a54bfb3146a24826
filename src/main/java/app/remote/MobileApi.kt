/*
 * Declares the suspend Retrofit endpoints the app uses to reach its mobile backend: user and
 * account data, two-factor settings, documents and questionnaires, wallets and transactions,
 * trading and demo accounts, campaigns, introducing-broker data, notifications and phone numbers.
 * Retrofit builds each URL from the path template and the @Path and @Query arguments, and
 * serializes any @Body object as the request body. Every method returns Response, so an HTTP error
 * status comes back as a value, not an exception, and callers must check isSuccessful before
 * reading body. The extension functions in ApiDefaultsKt wrap two of these calls with fixed
 * arguments.
 */
package app.remote

import com.bravenor.common.remote.entity.request.bankaccount.AddBankAccountRequest
import com.bravenor.data.remote.entity.FieldIdName
import com.bravenor.data.remote.entity.request.AddPhoneRequest
import com.bravenor.data.remote.entity.request.CancelTransactionRequest
import com.bravenor.data.remote.entity.request.ChangeUserPasswordRequest
import com.bravenor.data.remote.entity.request.CreateDepositFromPaTransactionRequest
import com.bravenor.data.remote.entity.request.CreateDepositTransactionRequest
import com.bravenor.data.remote.entity.request.CreateTransferFromTaTransactionRequest
import com.bravenor.data.remote.entity.request.CreateTransferToTaTransactionRequest
import com.bravenor.data.remote.entity.request.CreateTransferTransactionRequest
import com.bravenor.data.remote.entity.request.CreateWalletRequest
import com.bravenor.data.remote.entity.request.CreateWithdrawTransactionRequest
import com.bravenor.data.remote.entity.request.RedeemIbRewardRequest
import com.bravenor.data.remote.entity.request.SetDateFormatRequest
import com.bravenor.data.remote.entity.request.SetPrimaryPhoneRequest
import com.bravenor.data.remote.entity.request.SignOutRequest
import com.bravenor.data.remote.entity.request.SubmitKycDormantUpdateRequest
import com.bravenor.data.remote.entity.request.SubmitMisaLioRequest
import com.bravenor.data.remote.entity.request.SubmitTestAnswersRequest
import com.bravenor.data.remote.entity.request.TrustDeviceRequest
import com.bravenor.data.remote.entity.request.adddeposit.AddDepositRequest
import com.bravenor.data.remote.entity.request.demotradingaccount.CreateDemoTradingAccountRequest
import com.bravenor.data.remote.entity.request.document.BrisaRenDocumentsRequest
import com.bravenor.data.remote.entity.request.document.ClassificationTestDocumentsRequest
import com.bravenor.data.remote.entity.request.document.NciHistoryAcceptRequest
import com.bravenor.data.remote.entity.request.document.NciHistoryFailRequest
import com.bravenor.data.remote.entity.request.document.UploadDocumentsRequest
import com.bravenor.data.remote.entity.request.notification.MarkNotificationsReadRequest
import com.bravenor.data.remote.entity.request.notification.UpdateNotificationPreferencesRequest
import com.bravenor.data.remote.entity.request.phoneverification.CompletePhoneVerificationRequest
import com.bravenor.data.remote.entity.request.phoneverification.StartUserPhoneVerificationRequest
import com.bravenor.data.remote.entity.request.tradingaccount.ChangeAccountLeverageRequest
import com.bravenor.data.remote.entity.request.tradingaccount.ChangeTaPasswordRequest
import com.bravenor.data.remote.entity.request.tradingaccount.CreateCampaignTradingAccountRequest
import com.bravenor.data.remote.entity.request.tradingaccount.CreateTradingAccountRequest
import com.bravenor.data.remote.entity.request.tradingaccount.ResetTaPasswordRequest
import com.bravenor.data.remote.entity.response.DateFormatResponse
import com.bravenor.data.remote.entity.response.ExchangeRateResponse
import com.bravenor.data.remote.entity.response.TrustDeviceResponse
import com.bravenor.data.remote.entity.response.bankaccount.BankAccountResponse
import com.bravenor.data.remote.entity.response.campaign.CampaignResponse
import com.bravenor.data.remote.entity.response.campaign.ClientContestCampaignDetailResponse
import com.bravenor.data.remote.entity.response.campaign.ClientContestCampaignResultPagedResponse
import com.bravenor.data.remote.entity.response.campaign.ClientRebateCampaignDetailResponse
import com.bravenor.data.remote.entity.response.campaign.ClientRebateCampaignResultPagedResponse
import com.bravenor.data.remote.entity.response.campaign.GetCampaignListResponse
import com.bravenor.data.remote.entity.response.campaign.LuckyDrawCampaignResponse
import com.bravenor.data.remote.entity.response.classification.ClassificationInfoTestStatusResponse
import com.bravenor.data.remote.entity.response.classification.ClassificationTestInfoResponse
import com.bravenor.data.remote.entity.response.demotradingaccount.DemoTradingAccountResponse
import com.bravenor.data.remote.entity.response.document.DocumentTypesResponse
import com.bravenor.data.remote.entity.response.document.DocumentsGeneralStatusResponse
import com.bravenor.data.remote.entity.response.document.DocumentsResponse
import com.bravenor.data.remote.entity.response.document.NciHistoryResponse
import com.bravenor.data.remote.entity.response.document.NciPriorityResponse
import com.bravenor.data.remote.entity.response.document.UploadDocumentResponse
import com.bravenor.data.remote.entity.response.ib.IbClientResponse
import com.bravenor.data.remote.entity.response.ib.IbCodeValidationResponse
import com.bravenor.data.remote.entity.response.ib.DralaTorResultsResponse
import com.bravenor.data.remote.entity.response.ib.EldeVexResponse
import com.bravenor.data.remote.entity.response.ib.IbIncomesResponse
import com.bravenor.data.remote.entity.response.ib.IbIncomingReservedResponse
import com.bravenor.data.remote.entity.response.ib.IbReferralUrlResponse
import com.bravenor.data.remote.entity.response.ib.IbReportsResponse
import com.bravenor.data.remote.entity.response.ib.LoyaltyTierInfoResponse
import com.bravenor.data.remote.entity.response.ib.UserIbInfoResponse
import com.bravenor.data.remote.entity.response.ib.UserIbProgramResponse
import com.bravenor.data.remote.entity.response.ib.promo.CompleteIbPromoLandingPagesResponse
import com.bravenor.data.remote.entity.response.ib.promo.CompleteIbPromoMaterialsResponse
import com.bravenor.data.remote.entity.response.ib.promo.IbPromoMaterialOptionsResponse
import com.bravenor.data.remote.entity.response.ralnonor.LegalDocumentResponse
import com.bravenor.data.remote.entity.response.notification.CompleteNotificationsResponse
import com.bravenor.data.remote.entity.response.notification.NotificationPreferencesResponse
import com.bravenor.data.remote.entity.response.pa.PaClientDetailsResponse
import com.bravenor.data.remote.entity.response.passwordvalidation.ValidationRulesResponse
import com.bravenor.data.remote.entity.response.paymentprovider.AllPaymentProviderResponse
import com.bravenor.data.remote.entity.response.paymentprovider.PaymentAgentResponse
import com.bravenor.data.remote.entity.response.phoneverification.AddPhoneResponse
import com.bravenor.data.remote.entity.response.phoneverification.CompletePhoneVerificationResponse
import com.bravenor.data.remote.entity.response.register.brisaren.TestResponse
import com.bravenor.data.remote.entity.response.tradingaccount.AccountLeverageResponse
import com.bravenor.data.remote.entity.response.tradingaccount.AllTradingAccountsResponse
import com.bravenor.data.remote.entity.response.tradingaccount.TradingAccountInfoResponse
import com.bravenor.data.remote.entity.response.tradingaccount.TradingAccountsConfigurationResponse
import com.bravenor.data.remote.entity.response.tradingaccount.TradingPlatformResponse
import com.bravenor.data.remote.entity.response.pritelin.PriteLinBrisaRenStatusResponse
import com.bravenor.data.remote.entity.response.pritelin.PriteLinResponse
import com.bravenor.data.remote.entity.response.transaction.AllTransactionsResponse
import com.bravenor.data.remote.entity.response.transaction.TransactionResponse
import com.bravenor.data.remote.entity.response.twofactorauth.Activate2FAMethodRequest
import com.bravenor.data.remote.entity.response.twofactorauth.ActivateGoogleAuthenticatorRequest
import com.bravenor.data.remote.entity.response.twofactorauth.Deactivate2FAMethodRequest
import com.bravenor.data.remote.entity.response.twofactorauth.Get2FAUserSettingResponse
import com.bravenor.data.remote.entity.response.twofactorauth.GetGoogleAuthenticatorKeyResponse
import com.bravenor.data.remote.entity.response.twofactorauth.GoogleAuthenticatorKeyRequest
import com.bravenor.data.remote.entity.response.twofactorauth.RecoveryCodesResponse
import com.bravenor.data.remote.entity.response.user.AccountResponse
import com.bravenor.data.remote.entity.response.user.MeResponse
import com.bravenor.data.remote.entity.response.w8benform.TelraNiaFormTestStatusResponse
import com.bravenor.data.remote.entity.response.w8benform.CyreRelItemResponse
import com.bravenor.data.remote.entity.response.wallet.CurrencyResponse
import com.bravenor.data.remote.entity.response.wallet.WalletAllTimeRewardResponse
import com.bravenor.data.remote.entity.response.wallet.WalletPendingRewardResponse
import com.bravenor.data.remote.entity.response.wallet.WalletResponse

import kotlinx.serialization.json.JsonObject

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

// Retrofit endpoints of the mobile API; every path starts with its `mapi/` segment.
interface MobileApi {
    /**
     * Posts the device-trust request and parses a successful reply into TrustDeviceResponse. On an
     * error status, body is null and errorBody holds the payload.
     */
    @POST("mapi/2fa/trustdevice")
    suspend fun trustDevice(@Body request: TrustDeviceRequest): Response<TrustDeviceResponse>

    /**
     * The client id goes in the query string and the new preferences go in the JSON body. Unit
     * means the caller checks only the status.
     */
    @PUT("mapi/notifications/clients/preferences")
    suspend fun updateNotificationPreferences(
        @Query("clientId") clientId: String,
        @Body request: UpdateNotificationPreferencesRequest
    ): Response<Unit>

    /**
     * Uses the same path as getBankAccountDetails. The HTTP verb alone decides between creating an
     * account and listing them.
     */
    @POST("mapi/bank-account-details")
    suspend fun addBankAccount(@Body request: AddBankAccountRequest): Response<Unit>

    /**
     * Returns the saved bank accounts as a JSON array parsed into a list.
     */
    @GET("mapi/bank-account-details")
    suspend fun getBankAccountDetails(): Response<List<BankAccountResponse>>

    @GET("mapi/trading-accounts/platform-types/{platformTypeId}/currencies/{currencyId}/account-group-types/{accountGroupTypeId}/account-types/{accountTypeId}/classification-types")
    suspend fun getClassificationTypes(
        @Path("platformTypeId") platformTypeId: String,
        @Path("currencyId") currencyId: String,
        @Path("accountGroupTypeId") accountGroupTypeId: String,
        @Path("accountTypeId") accountTypeId: String
    ): Response<List<FieldIdName<String>>>

    /**
     * platformTypeId is an Int, so Retrofit writes its decimal text into the path. The result is a
     * list of id-name pairs.
     */
    @GET("mapi/trading-accounts/platform-types/{platformTypeId}/currencies/")
    suspend fun getTradingAccountCurrencies(
        @Path("platformTypeId") platformTypeId: Int
    ): Response<List<FieldIdName<String>>>

    @GET("mapi/trading-accounts/products/{bravenorProductId}/platform-types")
    suspend fun getPlatformTypes(
        @Path("bravenorProductId") productId: String
    ): Response<List<TradingPlatformResponse>>

    /**
     * The transaction to cancel is named inside the request body, not in the path.
     */
    @POST("mapi/transactions/cancel")
    suspend fun cancelTransaction(@Body request: CancelTransactionRequest): Response<Unit>

    @HTTP(method = "DELETE", path = "mapi/2fa/providers", hasBody = true)
    suspend fun deactivate2faMethod(@Body request: Deactivate2FAMethodRequest): Response<Unit>

    /**
     * Reads the history list. acceptNciHistory and failNciHistory post to this same path.
     */
    @GET("mapi/account/nci/history")
    suspend fun getNciHistory(): Response<List<NciHistoryResponse>>

    /**
     * Returns the priority entries as a list and takes no parameters.
     */
    @GET("mapi/account/nci/priorities")
    suspend fun getNciPriorities(): Response<List<NciPriorityResponse>>

    /**
     * Marks one notification by the id in the path. markAllNotificationsAsRead covers the bulk
     * case through a request body.
     */
    @PUT("mapi/notifications/mark-as-read/{notificationId}")
    suspend fun markNotificationAsRead(
        @Path("notificationId") notificationId: String
    ): Response<Unit>

    /**
     * The language id travels as a path segment, and this PUT sends no body.
     */
    @PUT("mapi/me/communication-language/{communicationLanguageId}")
    suspend fun changeCommunicationLanguage(
        @Path("communicationLanguageId") communicationLanguageId: String
    ): Response<Unit>

    /**
     * Lists the two-factor provider settings. activate2faMethod, deactivate2faMethod and
     * getGoogleAuthenticatorKey target this same path with POST or DELETE.
     */
    @GET("mapi/2fa/providers")
    suspend fun get2faProviders(): Response<List<Get2FAUserSettingResponse>>

    /**
     * The account id in the path picks the target, and the new leverage travels in the body.
     */
    @PUT("mapi/trading-accounts/{id}/leverage")
    suspend fun changeAccountLeverage(
        @Path("id") id: String,
        @Body request: ChangeAccountLeverageRequest
    ): Response<Unit>

    /**
     * The code is sent as a path segment, so Retrofit percent-encodes characters such as spaces
     * before sending.
     */
    @GET("mapi/account/introducing-brokers/valid/{introducingBrokerCode}")
    suspend fun validateIbCode(
        @Path("introducingBrokerCode") introducingBrokerCode: String
    ): Response<IbCodeValidationResponse>

    /**
     * Uses the same POST path as failNciHistory. Only the body type differs, so the server must
     * tell the two outcomes apart from the JSON fields.
     */
    @POST("mapi/account/nci/history")
    suspend fun acceptNciHistory(@Body request: NciHistoryAcceptRequest): Response<Unit>

    /**
     * Posts the failure variant to the shared history path and reads only the status.
     */
    @POST("mapi/account/nci/history")
    suspend fun failNciHistory(@Body request: NciHistoryFailRequest): Response<Unit>

    /**
     * Both path segments are required, so the detail is scoped to one trading account.
     */
    @GET("mapi/trading-accounts/{tradingAccount}/client-rebate-campaigns/{id}")
    suspend fun getClientRebateCampaignDetail(
        @Path("tradingAccount") tradingAccount: String,
        @Path("id") id: String
    ): Response<ClientRebateCampaignDetailResponse>

    /**
     * sort is marked encoded = true, so Retrofit copies it verbatim. For example, "Rank+ASC" keeps
     * its plus sign instead of becoming "Rank%2BASC".
     */
    @GET("mapi/trading-accounts/{tradingAccount}/client-rebate-campaigns/{id}/results")
    suspend fun getClientRebateCampaignResults(
        @Path("tradingAccount") tradingAccount: String,
        @Path("id") id: String,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query(value = "sort", encoded = true) sort: String
    ): Response<ClientRebateCampaignResultPagedResponse>

    /**
     * Contest counterpart of getClientRebateCampaignDetail, using the same two path segments.
     */
    @GET("mapi/trading-accounts/{tradingAccount}/client-contest-campaigns/{id}")
    suspend fun getClientContestCampaignDetail(
        @Path("tradingAccount") tradingAccount: String,
        @Path("id") id: String
    ): Response<ClientContestCampaignDetailResponse>

    /**
     * The clientContestResults extension wraps this call with pageIndex fixed at 1 and sort
     * "Rank+ASC". The encoded flag keeps that plus unescaped.
     */
    @GET("mapi/trading-accounts/{tradingAccount}/client-contest-campaigns/{id}/results")
    suspend fun getClientContestCampaignResults(
        @Path("tradingAccount") tradingAccount: String,
        @Path("id") id: String,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query(value = "sort", encoded = true) sort: String
    ): Response<ClientContestCampaignResultPagedResponse>

    /**
     * promoMaterialCategoryId is an Int path segment. search, domain, pageIndex and pageSize are
     * non-null, so all four are sent on every call.
     */
    @GET("mapi/landing-pages/{promoMaterialCategoryId}")
    suspend fun getIbPromoLandingPages(
        @Path("promoMaterialCategoryId") promoMaterialCategoryId: Int,
        @Query("search") search: String,
        @Query("domain") domain: String,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int
    ): Response<CompleteIbPromoLandingPagesResponse>

    /**
     * Takes the same query set as getIbPromoLandingPages but is keyed by a landing page id string.
     */
    @GET("mapi/landing-pages/{landingPageId}/promo-materials")
    suspend fun getIbPromoMaterials(
        @Path("landingPageId") landingPageId: String,
        @Query("search") search: String,
        @Query("domain") domain: String,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int
    ): Response<CompleteIbPromoMaterialsResponse>

    /**
     * Query names are case-sensitive. This call sends PageSize and Search capitalised but
     * languageId in camel case, and it sends no page index.
     */
    @GET("mapi/documents")
    suspend fun getDocuments(
        @Query("PageSize") pageSize: Int,
        @Query("Search") search: String,
        @Query("languageId") languageId: String
    ): Response<DocumentsResponse>

    /**
     * Returns the created transaction. Every creation call under mapi/transactions returns
     * TransactionResponse, while cancelTransaction returns Unit.
     */
    @POST("mapi/transactions/transfer")
    suspend fun createTransfer(
        @Body request: CreateTransferTransactionRequest
    ): Response<TransactionResponse>

    /**
     * Deletes one uploaded document by the id in the path and sends no body.
     */
    @DELETE("mapi/documents/{id}")
    suspend fun deleteDocument(@Path("id") id: String): Response<Unit>

    /**
     * Retrofit renders a Boolean path value with toString, so the URL ends in /true or /false.
     */
    @PUT("mapi/me/newsletter/{newsletterChoice}")
    suspend fun setNewsletterSubscription(@Path("newsletterChoice") newsletterChoice: Boolean): Response<Unit>

    /**
     * Returns one summary object, not a list, and languageId is its only input.
     */
    @GET("mapi/documents/general-status")
    suspend fun getDocumentsGeneralStatus(@Query("languageId") languageId: String): Response<DocumentsGeneralStatusResponse>

    /**
     * Three methods post to mapi/documents with different body types. Only this one reads a reply:
     * a list of upload results.
     */
    @POST("mapi/documents")
    suspend fun uploadDocuments(@Body request: UploadDocumentsRequest): Response<List<UploadDocumentResponse>>

    /**
     * Uses the shared documents path with a Brisaren-specific body and reads no reply body.
     */
    @POST("mapi/documents")
    suspend fun uploadBrisarenDocuments(@Body request: BrisaRenDocumentsRequest): Response<Unit>

    /**
     * Uses the shared documents path with a classification-test body. Success is judged from the
     * status alone.
     */
    @POST("mapi/documents")
    suspend fun uploadClassificationTestDocuments(@Body request: ClassificationTestDocumentsRequest): Response<Unit>

    /**
     * Reads the preferences for the client id given in the query string.
     */
    @GET("mapi/clients/preferences")
    suspend fun getNotificationPreferences(@Query("clientId") clientId: String): Response<NotificationPreferencesResponse>

    /**
     * Combines the rule-set id in the path with a languageId query value.
     */
    @GET("mapi/validation-rules/{id}")
    suspend fun getValidationRules(@Path("id") id: String, @Query("languageId") languageId: String): Response<ValidationRulesResponse>

    /**
     * The category id is a Long path segment, and this endpoint spells its query LanguageId with a
     * capital L.
     */
    @GET("mapi/documents/categories/{documentCategoryId}/types")
    suspend fun getDocumentTypes(@Path("documentCategoryId") documentCategoryId: Long, @Query("LanguageId") languageId: String): Response<DocumentTypesResponse>

    /**
     * Both recovery-code calls are GETs that return RecoveryCodesResponse. They differ only in the
     * final path segment.
     */
    @GET("mapi/2fa/recoverycodes/generate")
    suspend fun generateRecoveryCodes(): Response<RecoveryCodesResponse>

    /**
     * Same shape as generateRecoveryCodes, on the regenerate path.
     */
    @GET("mapi/2fa/recoverycodes/regenerate")
    suspend fun regenerateRecoveryCodes(): Response<RecoveryCodesResponse>

    /**
     * Provider types come back as id-name pairs with Int ids, while the trading-account lookups
     * use String ids.
     */
    @GET("mapi/2fa/providers/types")
    suspend fun getTwoFactorProviderTypes(): Response<List<FieldIdName<Int>>>

    /**
     * Shares its POST path with getGoogleAuthenticatorKey. The body type is what separates the two
     * requests.
     */
    @POST("mapi/2fa/providers")
    suspend fun activate2faMethod(@Body request: Activate2FAMethodRequest): Response<Unit>

    /**
     * Posts the code check and reads only the status.
     */
    @POST("mapi/2fa/codes/verify-fist-time-use")
    suspend fun verifyGoogleAuthenticatorFirstUse(@Body request: ActivateGoogleAuthenticatorRequest): Response<Unit>

    /**
     * Both currencies are required query values, sent as BaseCcy and QuoteCcy.
     */
    @GET("mapi/exchange-rates/latest")
    suspend fun getExchangeRate(@Query("BaseCcy") baseCcy: String, @Query("QuoteCcy") quoteCcy: String): Response<ExchangeRateResponse>

    /**
     * Filters the question set by company and language. Several question endpoints here share
     * TestResponse as their body type.
     */
    @GET("mapi/brisaren-questions")
    suspend fun getQuestions(@Query("BravenorCompanyId") companyId: String, @Query("LanguageId") languageId: String): Response<TestResponse>

    /**
     * subCategoryId is a String here, while getIbInfoQuestions takes it as a nullable Int.
     */
    @GET("mapi/account/tax-form-answers")
    suspend fun getSavedTaxFormAnswers(@Query("subCategoryId") subCategoryId: String): Response<TelraNiaFormTestStatusResponse>

    /**
     * Takes no parameters and returns a list of status entries.
     */
    @GET("mapi/account/aptests")
    suspend fun getBrisarenStatuses(): Response<List<PriteLinBrisaRenStatusResponse>>

    /**
     * Reads the saved answers, with the language as the only query value.
     */
    @GET("mapi/account/brisaren-answers")
    suspend fun getSavedBrisarenAnswers(@Query("LanguageId") languageId: String): Response<PriteLinResponse>

    /**
     * Returns the entries as a list of CyreRelItemResponse for the given LanguageId.
     */
    @GET("mapi/account/tax-form-history")
    suspend fun getCyreRel(@Query("LanguageId") languageId: String): Response<List<CyreRelItemResponse>>

    /**
     * Uses the same query pair and TestResponse type as getQuestions, on the kyc-update path.
     * submitMisaLio posts to the matching tickets path.
     */
    @GET("mapi/kyc-update-questions")
    suspend fun getMisaLioQuestions(
        @Query("BravenorCompanyId") companyId: String,
        @Query("LanguageId") languageId: String
    ): Response<TestResponse>

    /**
     * Creates a ticket from the body and reads no reply body.
     */
    @POST("mapi/tickets/kyc-update")
    suspend fun submitMisaLio(@Body request: SubmitMisaLioRequest): Response<Unit>

    /**
     * Follows the same pattern as submitMisaLio, on the dormant-update ticket path.
     */
    @POST("mapi/tickets/dormant-update")
    suspend fun submitKycDormantUpdate(@Body request: SubmitKycDormantUpdateRequest): Response<Unit>

    /**
     * SubCategoryId is nullable. When it is null, Retrofit leaves the parameter out of the URL
     * entirely instead of sending an empty value.
     */
    @GET("mapi/ibinfo-questions")
    suspend fun getIbInfoQuestions(
        @Query("BravenorCompanyId") companyId: String,
        @Query("LanguageId") languageId: String,
        @Query("SubCategoryId") subCategoryId: Int?
    ): Response<TestResponse>

    /**
     * Sends only the subcategory, with no company or language filter.
     */
    @GET("mapi/tax-form-questions")
    suspend fun getTaxFormQuestions(@Query("subCategoryId") subCategoryId: String): Response<TestResponse>

    /**
     * The query names mix cases (BravenorCompanyId, subCategoryId, LanguageId), and each is sent
     * exactly as written.
     */
    @GET("mapi/classification-questions")
    suspend fun getClassificationQuestions(
        @Query("BravenorCompanyId") companyId: String,
        @Query("subCategoryId") subCategoryId: String,
        @Query("LanguageId") languageId: String
    ): Response<TestResponse>

    /**
     * Sends the deposit details in the body and returns the resulting transaction.
     */
    @POST("mapi/transactions/deposit")
    suspend fun createDeposit(
        @Body request: CreateDepositTransactionRequest
    ): Response<TransactionResponse>

    /**
     * Transfer into a trading account, with everything described by the body.
     */
    @POST("mapi/transactions/transfer-to-trading-account")
    suspend fun createTransferToTradingAccount(
        @Body request: CreateTransferToTaTransactionRequest
    ): Response<TransactionResponse>

    /**
     * Mirror of the previous call for moving funds out of a trading account.
     */
    @POST("mapi/transactions/transfer-from-trading-account")
    suspend fun createTransferFromTradingAccount(
        @Body request: CreateTransferFromTaTransactionRequest
    ): Response<TransactionResponse>

    /**
     * Sends the withdrawal request and returns the created transaction.
     */
    @POST("mapi/transactions/withdraw")
    suspend fun createWithdrawal(
        @Body request: CreateWithdrawTransactionRequest
    ): Response<TransactionResponse>

    /**
     * Deposit through a payment agent, using its own request type and path.
     */
    @POST("mapi/transactions/deposit-from-payment-agent")
    suspend fun createDepositFromPaymentAgent(
        @Body request: CreateDepositFromPaTransactionRequest
    ): Response<TransactionResponse>

    /**
     * All five values are non-null and always sent. The transactions extension supplies caller and
     * a default PageSize of 10.
     */
    @GET("mapi/transactions")
    suspend fun getTransactions(
        @Query("Search") search: String,
        @Query("PageIndex") pageIndex: Int,
        @Query("PageSize") pageSize: Int,
        @Query("caller") caller: String,
        @Query("LanguageId") languageId: String
    ): Response<AllTransactionsResponse>

    /**
     * Returns the lucky-draw campaigns as a plain list with no paging.
     */
    @GET("mapi/campaigns/lucky-draw")
    suspend fun getLuckyDrawCampaigns(): Response<List<LuckyDrawCampaignResponse>>

    /**
     * Takes the campaign id in the path and the platform as an Int query value. Currencies come
     * back as bare strings, not id-name pairs.
     */
    @GET("mapi/campaigns/{id}/currencies/for-create-trading-account")
    suspend fun getCampaignCurrencies(@Path("id") id: String, @Query("platformTypeId") platformTypeId: Int): Response<List<String>>

    /**
     * Fetches one configuration object for trading accounts, with no parameters.
     */
    @GET("mapi/trading-accounts/entity-configuration")
    suspend fun getTradingAccountsConfiguration(): Response<TradingAccountsConfigurationResponse>

    /**
     * Opens a campaign trading account from the body and reads only the status.
     */
    @POST("mapi/trading-accounts/create-for-campaign")
    suspend fun createCampaignTradingAccount(@Body request: CreateCampaignTradingAccountRequest): Response<Unit>

    /**
     * Change and reset both use PUT and carry the target account inside the body, not in the path.
     */
    @PUT("mapi/trading-accounts/update-password")
    suspend fun changeTradingAccountPassword(@Body request: ChangeTaPasswordRequest): Response<Unit>

    /**
     * Sends the reset request body and reads only the status.
     */
    @PUT("mapi/trading-accounts/reset-password")
    suspend fun resetTradingAccountPassword(@Body request: ResetTaPasswordRequest): Response<Unit>

    /**
     * Uses the same create pattern as createCampaignTradingAccount, on the base trading-accounts
     * path.
     */
    @POST("mapi/trading-accounts")
    suspend fun createTradingAccount(@Body request: CreateTradingAccountRequest): Response<Unit>

    /**
     * Posts a demo deposit and reads only the status.
     */
    @POST("mapi/demo-trading-accounts/deposit")
    suspend fun addDemoDeposit(@Body request: AddDepositRequest): Response<Unit>

    /**
     * Search is a required query value, and the response is one DemoTradingAccountResponse.
     */
    @GET("mapi/demo-trading-accounts")
    suspend fun getDemoTradingAccount(@Query("Search") search: String): Response<DemoTradingAccountResponse>

    /**
     * Unlike getTradingAccountCurrencies, the platform id here is a String query value and a
     * company id is required.
     */
    @GET("mapi/demo-trading-accounts/currencies")
    suspend fun getDemoTradingAccountCurrencies(@Query("platformTypeId") platformTypeId: String, @Query("bravenorCompanyId") companyId: String): Response<List<CurrencyResponse>>

    /**
     * Creates a demo account from the body and reads no reply body.
     */
    @POST("mapi/demo-trading-accounts")
    suspend fun createDemoTradingAccount(@Body request: CreateDemoTradingAccountRequest): Response<Unit>

    /**
     * Both ids sit in the path, so the agent information is read under one wallet.
     */
    @GET("mapi/wallets/{walletId}/payment-agents/{paymentAgentId}/transfer-information")
    suspend fun getAldeTiaInformation(@Path("walletId") walletId: String, @Path("paymentAgentId") paymentAgentId: String): Response<PaymentAgentResponse>

    /**
     * A POST with neither a request body nor a reply body. The agent id in the path is the only
     * input.
     */
    @POST("mapi/payment-agents/{paymentAgentId}/accept-terms")
    suspend fun acceptPaymentAgentTerms(@Path("paymentAgentId") paymentAgentId: String): Response<Unit>

    /**
     * All three values are required Strings, and Retrofit percent-encodes each one in the query
     * string.
     */
    @GET("mapi/payment-agents/validate-client-details")
    suspend fun validatePaymentAgentClientDetails(@Query("PaymentAgentWalletId") paymentAgentWalletId: String, @Query("ClientWalletName") clientWalletName: String, @Query("ClientName") clientName: String): Response<PaClientDetailsResponse>

    /**
     * Returns every wallet as a list, with no paging.
     */
    @GET("mapi/wallets")
    suspend fun getWallets(): Response<List<WalletResponse>>

    /**
     * The reply is read as a raw JsonObject, not a fixed class, so callers look up fields by key.
     */
    @GET("mapi/wallets/{walletId}/languages/{languageId}/{paymentProviderType}/{methodId}/parameters")
    suspend fun getWalletPaymentParameters(@Path("walletId") walletId: String, @Path("languageId") languageId: String, @Path("paymentProviderType") paymentProviderType: String, @Path("methodId") methodId: String): Response<JsonObject>

    /**
     * Uses the same path as getWalletPaymentParameters without the method segment, and returns the
     * provider list for that type.
     */
    @GET("mapi/wallets/{walletId}/languages/{languageId}/{paymentProviderType}")
    suspend fun getWalletPaymentProvider(@Path("walletId") walletId: String, @Path("languageId") languageId: String, @Path("paymentProviderType") paymentProviderType: String): Response<AllPaymentProviderResponse>

    /**
     * Creates a wallet from the body and reads only the status.
     */
    @POST("mapi/wallets")
    suspend fun createWallet(@Body request: CreateWalletRequest): Response<Unit>

    /**
     * Reads the all-time reward figure for one wallet.
     */
    @GET("mapi/wallets/{walletId}/allTimeReward")
    suspend fun getWalletAllTimeReward(@Path("walletId") walletId: String): Response<WalletAllTimeRewardResponse>

    /**
     * Reads the pending reward figure for one wallet.
     */
    @GET("mapi/wallets/{walletId}/pendingReward")
    suspend fun getWalletPendingReward(@Path("walletId") walletId: String): Response<WalletPendingRewardResponse>

    /**
     * walletTypeId is an Int path segment, and the result is a list of currencies.
     */
    @GET("mapi/wallets/types/{walletTypeId}/currencies/available")
    suspend fun getOpenWalletCurrencies(@Path("walletTypeId") walletTypeId: Int): Response<List<CurrencyResponse>>

    /**
     * Returns the loyalty tiers as a list and takes no parameters.
     */
    @GET("mapi/introducing-brokers/loyalty-tiers")
    suspend fun getLoyaltyTiers(): Response<List<LoyaltyTierInfoResponse>>

    /**
     * Looks up broker details by the ib code id in the path.
     */
    @GET("mapi/introducing-brokers/{ibCodeId}")
    suspend fun getIbInfo(@Path("ibCodeId") ibCodeId: String): Response<UserIbInfoResponse>

    /**
     * Returns the referral programs for one ib code as a list.
     */
    @GET("mapi/introducing-brokers/{ibCodeId}/referral-codes")
    suspend fun getIbReferralCodes(@Path("ibCodeId") ibCodeId: String): Response<List<UserIbProgramResponse>>

    /**
     * Reads the reserved-income object for one ib code.
     */
    @GET("mapi/introducing-brokers/{ibCodeId}/incomingReserved")
    suspend fun getIbIncomingReserved(@Path("ibCodeId") ibCodeId: String): Response<IbIncomingReservedResponse>

    /**
     * Uses the deals/summary path of getIbReports with the ib code appended as a segment, and
     * returns a list instead of one object.
     */
    @GET("mapi/deals/summary/{ibCodeId}")
    suspend fun getCybeRo(@Path("ibCodeId") ibCodeId: String): Response<List<IbClientResponse>>

    /**
     * Search is the only query value, and the reply is a single report object.
     */
    @GET("mapi/deals/summary")
    suspend fun getIbReports(@Query("Search") search: String): Response<IbReportsResponse>

    /**
     * Paged with capitalised PageIndex and PageSize names alongside Search.
     */
    @GET("mapi/deals")
    suspend fun getIbIncomes(
        @Query("Search") search: String,
        @Query("PageIndex") pageIndex: Int,
        @Query("PageSize") pageSize: Int
    ): Response<IbIncomesResponse>

    /**
     * Takes the same three query values as getIbIncomes, on the ib-campaigns list path.
     */
    @GET("mapi/ib-campaigns/list")
    suspend fun getEldeVex(
        @Query("Search") search: String,
        @Query("PageIndex") pageIndex: Int,
        @Query("PageSize") pageSize: Int
    ): Response<EldeVexResponse>

    /**
     * The sort is written into the relative URL, so every call sends sort=Rank+ASC and Retrofit
     * appends PageSize after it. No page index is sent.
     */
    @GET("mapi/ib-campaigns/{id}/results?sort=Rank+ASC")
    suspend fun getDralaTorResults(@Path("id") id: String, @Query("PageSize") pageSize: Int): Response<DralaTorResultsResponse>

    /**
     * Posts the redemption request and reads only the status.
     */
    @POST("mapi/consume-loyalty-reward")
    suspend fun redeemIbReward(@Body request: RedeemIbRewardRequest): Response<Unit>

    /**
     * Retrofit expands a List<Int> query into one IbSchemes parameter per element. For example,
     * [1, 2] gives IbSchemes=1&IbSchemes=2, and an empty list sends none.
     */
    @GET("mapi/introducing-broker/legal-documents")
    suspend fun getRalnoNor(@Query("languageId") languageId: String, @Query("IbSchemes") ibSchemes: List<Int>): Response<List<LegalDocumentResponse>>

    /**
     * Fetches the MeResponse profile and takes no parameters.
     */
    @GET("mapi/me")
    suspend fun getMe(): Response<MeResponse>

    /**
     * Fetches account data, with languageId as the only query value.
     */
    @GET("mapi/account")
    suspend fun getAccount(@Query("languageId") languageId: String): Response<AccountResponse>

    /**
     * Lists the classification test statuses and takes no parameters.
     */
    @GET("mapi/account/classification-tests")
    suspend fun getClassificationTests(): Response<List<ClassificationInfoTestStatusResponse>>

    /**
     * Needs company, subcategory and language, all as required String query values.
     */
    @GET("mapi/account/classification-answers")
    suspend fun getClassificationAnswers(@Query("BravenorCompanyId") companyId: String, @Query("subCategoryId") subCategoryId: String, @Query("LanguageId") languageId: String): Response<ClassificationTestInfoResponse>

    /**
     * Submits test answers in the body and reads no reply body.
     */
    @POST("mapi/account/tests")
    suspend fun submitAccountTests(@Body request: SubmitTestAnswersRequest): Response<Unit>

    /**
     * Sign-out is a POST that carries a body, not a bodiless call.
     */
    @POST("mapi/sign-out")
    suspend fun signOut(@Body request: SignOutRequest): Response<Unit>

    /**
     * Stores the chosen format. The choices come from getDateFormatTypes.
     */
    @PUT("mapi/me/date-format")
    suspend fun setDateFormat(@Body request: SetDateFormatRequest): Response<Unit>

    /**
     * Sends the password change in the body and reads only the status.
     */
    @PUT("mapi/me/password")
    suspend fun changeUserPassword(@Body request: ChangeUserPasswordRequest): Response<Unit>

    /**
     * Lists the available date formats for setDateFormat.
     */
    @GET("mapi/date-format-types")
    suspend fun getDateFormatTypes(): Response<List<DateFormatResponse>>

    /**
     * Sort here is a normal query value, so Retrofit encodes it. A "+" passed in would be sent as
     * %2B, unlike the encoded sort of the campaign results.
     */
    @GET("mapi/trading-accounts/client-area")
    suspend fun getClientAreaTradingAccounts(@Query("PageIndex") pageIndex: Int, @Query("PageSize") pageSize: Int, @Query("Sort") sort: String, @Query("Search") search: String): Response<AllTradingAccountsResponse>

    /**
     * Returns one info entry per item in a plain list, with no paging.
     */
    @GET("mapi/trading-accounts/accounts-info")
    suspend fun getTradingAccountsInfo(): Response<List<TradingAccountInfoResponse>>

    /**
     * Unpaged list of campaigns, while getCampaignList below pages with a search.
     */
    @GET("mapi/campaigns")
    suspend fun getAllCampaigns(): Response<List<CampaignResponse>>

    /**
     * Takes Search with lower-case pageIndex and pageSize names, unlike getIbIncomes.
     */
    @GET("mapi/campaigns/list")
    suspend fun getCampaignList(@Query("Search") search: String, @Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int): Response<GetCampaignListResponse>

    /**
     * The placeholder {id} holds the platform type. The three path values must be supplied in
     * template order.
     */
    @GET("mapi/trading-accounts/platform-types/{id}/currencies/{currencyId}/account-group-types/{accountGroupTypeId}/account-types")
    suspend fun getTradingAccountTypes(@Path("id") id: String, @Path("currencyId") currencyId: String, @Path("accountGroupTypeId") accountGroupTypeId: String): Response<List<FieldIdName<String>>>

    /**
     * All five query values are non-null and always sent, including showOnlyUnread as true or
     * false.
     */
    @GET("mapi/notifications")
    suspend fun getNotifications(@Query("languageId") languageId: String, @Query("showOnlyUnread") showOnlyUnread: Boolean, @Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int, @Query("search") search: String): Response<CompleteNotificationsResponse>

    /**
     * Marks notifications in bulk, using the selection in the body.
     */
    @PUT("mapi/notifications/mark-all-as-read")
    suspend fun markAllNotificationsAsRead(@Body request: MarkNotificationsReadRequest): Response<Unit>

    /**
     * Deletion is a PUT to a mark-as-deleted path, not an HTTP DELETE.
     */
    @PUT("mapi/notifications/mark-as-deleted/{notificationId}")
    suspend fun markNotificationAsDeleted(@Path("notificationId") notificationId: String): Response<Unit>

    /**
     * Removes a phone number by the id in the path, with no body.
     */
    @DELETE("mapi/account/phone-numbers/{phoneNumberId}")
    suspend fun deletePhoneNumber(@Path("phoneNumberId") phoneNumberId: String): Response<Unit>

    /**
     * The phone id in the path picks the number, and the body carries the primary flag request.
     */
    @PUT("mapi/account/phone-numbers/{phoneNumberId}")
    suspend fun setPrimaryPhoneNumber(@Path("phoneNumberId") phoneNumberId: String, @Body request: SetPrimaryPhoneRequest): Response<Unit>

    /**
     * Adds a number and returns AddPhoneResponse, whose data feeds the verification calls that
     * take a phoneNumberId.
     */
    @POST("mapi/account/phone-numbers")
    suspend fun addPhoneNumber(@Body request: AddPhoneRequest): Response<AddPhoneResponse>

    /**
     * Starts a verification for one number. completePhoneVerification and cancelPhoneVerification
     * need a verificationId alongside the phone id.
     */
    @POST("mapi/account/phone-numbers/{phoneNumberId}/verifications")
    suspend fun startPhoneVerification(@Path("phoneNumberId") phoneNumberId: String, @Body request: StartUserPhoneVerificationRequest): Response<CompletePhoneVerificationResponse>

    /**
     * Both ids are path segments, and the code to check travels in the body.
     */
    @PUT("mapi/account/phone-numbers/{phoneNumberId}/verifications/{verificationId}")
    suspend fun completePhoneVerification(@Path("phoneNumberId") phoneNumberId: String, @Path("verificationId") verificationId: String, @Body request: CompletePhoneVerificationRequest): Response<Unit>

    /**
     * Cancels with the same two ids and no body.
     */
    @PUT("mapi/account/phone-numbers/{phoneNumberId}/verifications/{verificationId}/cancel")
    suspend fun cancelPhoneVerification(@Path("phoneNumberId") phoneNumberId: String, @Path("verificationId") verificationId: String): Response<Unit>

    /**
     * Shares the POST path with activate2faMethod but reads a key response from the reply.
     */
    @POST("mapi/2fa/providers")
    suspend fun getGoogleAuthenticatorKey(@Body request: GoogleAuthenticatorKeyRequest): Response<GetGoogleAuthenticatorKeyResponse>

    /**
     * The platform id is an Int segment, and the reply lists the leverage entries for it.
     */
    @GET("mapi/trading-accounts/leverage-types-for-platform/{platformTypeId}")
    suspend fun getLeverageTypesForPlatform(@Path("platformTypeId") platformTypeId: Int): Response<List<AccountLeverageResponse>>

    /**
     * Takes the category as an Int path segment and returns id-name pairs with String ids.
     */
    @GET("mapi/landing-pages/languages/{promoMaterialCategoryId}")
    suspend fun getLandingPageLanguages(@Path("promoMaterialCategoryId") promoMaterialCategoryId: Int): Response<List<FieldIdName<String>>>

    /**
     * All five query values are required. generateShortenUrl is sent as true or false.
     */
    @GET("mapi/promo-materials/referral-url")
    suspend fun getIbReferralUrl(@Query("domain") domain: String, @Query("languageId") languageId: String, @Query("generateShortenUrl") generateShortenUrl: Boolean, @Query("landingPageId") landingPageId: String, @Query("introducingBrokerCode") introducingBrokerCode: String): Response<IbReferralUrlResponse>

    /**
     * The landing page id is a String segment and the category an Int segment.
     */
    @GET("mapi/landing-pages/{landingPageId}/category/{categoryId}/options")
    suspend fun getIbPromoMaterialOptions(@Path("landingPageId") landingPageId: String, @Path("categoryId") categoryId: Int): Response<IbPromoMaterialOptionsResponse>
}
