/*
 * Fetches password validation rules from one of two APIs and maps them to
 * PasswordValidationRuleModel items wrapped in UseCase.Result. Params choose the API and carry the
 * validation type, lead id and token, while the language is read from localeProvider on each call.
 * Failures never escape: HTTP errors, missing bodies and thrown exceptions all become
 * UseCase.Result.Error.
 */
package passwordvalidation

import com.bravenor.common.exception.ApiErrorException
import app.contract.LocaleProvider
import app.remote.MapiApi
import app.remote.MobileApi
import app.usecase2.UseCase
import app.validation.PasswordValidationRuleModel
import validation.ValidationType
import app.passwordvalidation.toValidationRules

class GetPasswordValidationRulesUseCase(
    private val unAuthService: MapiApi,
    private val authService: MobileApi,
    private val localeProvider: LocaleProvider
) : UseCase<GetPasswordValidationRulesUseCase.Params, List<PasswordValidationRuleModel>> {

    override suspend operator fun invoke(params: Params): UseCase.Result<List<PasswordValidationRuleModel>> {
        return try {
            // Authorized users call authService with the type and language only. leadId and token
            // are sent only on the unauthenticated call.
            val response = if (params.isAuthorizedUser) {
                authService.getValidationRules(params.validationType.value, localeProvider.getLanguage())
            } else {
                unAuthService.getValidationRules(
                    params.validationType.value,
                    localeProvider.getLanguage(),
                    params.leadId,
                    params.token
                )
            }

            val passwordValidationRules = response.body()
            // Success needs both a successful status and a non-null body. A 2xx response with no
            // body is reported as an ApiErrorException built from the response.
            if (response.isSuccessful && passwordValidationRules != null) {
                UseCase.Result.Success(passwordValidationRules.toValidationRules())
            } else {
                UseCase.Result.Error(ApiErrorException(simpleNameOf(), response), false)
            }
        } catch (e: Exception) {
            // Any exception from the call or the mapping is wrapped as Error, with the same false
            // flag as the HTTP failure path.
            UseCase.Result.Error(e, false)
        }
    }

    data class Params(
        val validationType: ValidationType,
        val isAuthorizedUser: Boolean,
        val leadId: String,
        val token: String
    )
}
