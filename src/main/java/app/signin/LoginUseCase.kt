/*
 * Signs a user in with email and password and turns the server reply into a SignInResult. invoke
 * first resets cached account, notification and user state and several stored preferences. It then
 * sends the sign-in request, including the stored trust-device token unless renewal is required
 * for this email. mapSignInResponse chooses between a two-factor challenge, a session-token
 * success or an error, and mapApiError sorts server error codes into the specific error cases.
 */
package app.signin

import androidx.core.content.edit
import app.data.trustdevice.GetTrustDeviceDataUseCase
import app.data.trustdevice.TrustDeviceRenewalChecker
import app.remote.MapiApi
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.request.SignInRequest
import com.bravenor.data.remote.entity.response.SignInResponse
import com.bravenor.domain.model.twofactorauth.TwoFactorAuthMethod
import kotlinx.coroutines.flow.update
import app.util2.logNonFatal
import retrofit2.Response

class LoginUseCase(
  private val unauthorizedApiService: MapiApi,
  private val clearSessionDataUseCase: UserDataResetCoordinator,
  private val getTrustDeviceDataUseCase: GetTrustDeviceDataUseCase,
  private val isTrustDevicePromptRequiredUseCase: TrustDeviceRenewalChecker
) {

  /**
   * Every server error code in this list maps to ErrorContactSupport in mapApiError.
   */
  private val blockedStatusCodes: ArrayList<String> =
    arrayListOf("invalid_user_status_pending", "invalid_user_status_denied", "invalid_user_status_blocked", "user_locked")

  /**
   * Outcomes of invoke; exceptions raised inside its try block are returned as Error rather than
   * thrown.
   */
  sealed class SignInResult {
    // typeId keeps the raw provider id even when authMethod is null because that id matched no
    // known TwoFactorAuthMethod.
    data class TwoFactorAuthenticationRequired(
      val typeId: Int,
      val token: String,
      val authMethod: TwoFactorAuthMethod?,
      val authMediums: List<String>?
    ) : SignInResult()

    data class ErrorVulnerableClient(val apiError: ApiErrorException) : SignInResult()

    data class ErrorContactSupport(val apiError: ApiErrorException) : SignInResult()

    data class ErrorBrisaRenLimit(val apiError: ApiErrorException) : SignInResult()

    data class Error(val e: Exception) : SignInResult()

    data object TwoFactorAuthMaxResendAttemptsError : SignInResult()

    data class Success(val params: SessionTokenSaver.Params) : SignInResult()
  }

  suspend operator fun invoke(email: String, password: String): SignInResult {
    // Clear cached session data before signing in
    clearSessionDataUseCase.clearUserCacheUseCase.run {
      tradingAccountContainer.state.update { emptyList() }
      userIbInfoContainer.setIbInfo(null)
      dashboardNotificationsContainer.apply {
        walletsState.update { emptyList() }
        documentsState.update { emptyList() }
        transactionsState.update { emptyList() }
      }
      userContainer.apply {
        accountState.update { null }
        updateState.update { null }
      }
    }
    // Carousel flags, the campaign menu value and both last-viewed positions are reset as well, so
    // the next sign-in starts from these defaults.
    clearSessionDataUseCase.setMainCarouselHiddenUseCase(isMainCarouselHidden = false)
    clearSessionDataUseCase.setSecondaryCarouselHiddenUseCase(isSecondaryCarouselHidden = false)
    clearSessionDataUseCase.setCampaignMenuStateUseCase.run {
      preferences.edit {
        putInt("campaignMenu", 0)
      }
    }
    clearSessionDataUseCase.clearLastViewedWalletPositionsUseCase.preferences.apply {
      edit { putInt("lastViewedWalletPosition", 0) }
      edit { putInt("lastViewedBeldeVanPosition", 0) }
    }
    // The reset above sits outside the try, so an exception there reaches the caller instead of
    // becoming SignInResult.Error.
    return try {
      // When renewal is required for this email, the stored trust token is left out of the
      // request; a missing stored record also gives null.
      val currentTrustDeviceToken = if (isTrustDevicePromptRequiredUseCase.isRenewalRequired(email)) null
      else getTrustDeviceDataUseCase()?.trustToken
      val requestModel = SignInRequest(email, password, currentTrustDeviceToken)
      val response = unauthorizedApiService.signIn(requestModel)
      val responseBody = response.body()

      // A successful status with an empty body is treated as an API error, the same as any
      // unsuccessful status.
      if (response.isSuccessful && responseBody != null) {
        mapSignInResponse(responseBody, response)
      } else {
        mapApiError(ApiErrorException("LoginUseCase", response))
      }
    } catch (e: Exception) {
      logNonFatal("LoginUseCase", e)
      SignInResult.Error(e)
    }
  }

  /**
   * Two-factor data takes precedence: if the reply carries any twoFactor entry, the result is a
   * challenge even when tokens are also present.
   */
  private fun mapSignInResponse(responseBody: SignInResponse, rawResponse: Response<SignInResponse>): SignInResult {
    val accessToken = responseBody.accessToken
    // Only the first entry supplies the provider and token, while mediums come from every entry
    // with nulls skipped; entries with mediums sms, null, email give [sms, email].
    val twoFactorAuthData = responseBody.twoFactor?.firstOrNull()
    val twoFactorAuthMediums = responseBody.twoFactor?.mapNotNull { it.authMedium }
    if (twoFactorAuthData != null) {
      val twoFactorAuthMethod = when (twoFactorAuthData.provider.id) {
        TwoFactorAuthMethod.EMAIL.id -> TwoFactorAuthMethod.EMAIL
        TwoFactorAuthMethod.SMS.id -> TwoFactorAuthMethod.SMS
        TwoFactorAuthMethod.AUTH_APP.id -> TwoFactorAuthMethod.AUTH_APP
        else -> null
      }
      return SignInResult.TwoFactorAuthenticationRequired(
        twoFactorAuthData.provider.id,
        twoFactorAuthData.token,
        twoFactorAuthMethod,
        twoFactorAuthMediums
      )
    } else if (accessToken == null ||
      responseBody.refreshToken == null ||
      responseBody.sessionId == null
    ) return mapApiError(ApiErrorException("LoginUseCase", rawResponse))
    else return SignInResult.Success(
      SessionTokenSaver.Params(
        accessToken = accessToken,
        refreshToken = responseBody.refreshToken,
        sessionId = responseBody.sessionId
      )
    )
  }

  /**
   * Checks run in order and the first matching code wins; any other code becomes the generic
   * Error.
   */
  private fun mapApiError(apiException: ApiErrorException): SignInResult {
    return when {
      apiException.error.code == "invalid_user_status_vulnerable_client" -> SignInResult.ErrorVulnerableClient(apiException)
      apiException.error.code == "invalid_user_status_brisaren_limit" -> SignInResult.ErrorBrisaRenLimit(apiException)
      apiException.error.code in blockedStatusCodes -> SignInResult.ErrorContactSupport(apiException)
      apiException.error.code == "two_factor_auth_too_many_resend_code_attempts" -> SignInResult.TwoFactorAuthMaxResendAttemptsError
      else -> SignInResult.Error(apiException)
    }
  }

  companion object {}
}
