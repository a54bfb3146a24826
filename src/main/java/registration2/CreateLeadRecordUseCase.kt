/*
 * Creates a lead record on the server and, when the server answers with a body, stores it locally
 * through the DAO and returns it as a domain LeadRecord. Failures come back as typed results:
 * known server error codes map to dedicated cases in mapError, and anything else becomes Error.
 * The feature flag and the caller's verification switch only shape the request. The DAO write
 * happens after the network call, so a local record is written only after a successful response
 * with a body.
 */
package registration2

import app.config.FeatureFlags
import app.util2.logNonFatal
import app.mapper.CreateLeadRecordRequestMapper
import retrofit2.Response
import app.remote.MapiApi
import app.register.toLeadRecord
import app.user.db.LeadRecordDao
import com.bravenor.common.ApiError
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.response.register.CreateLeadRecordResponse
import com.bravenor.domain.model.register.InProgressLeadRecord
import com.bravenor.domain.model.register.LeadRecord
import registration.entity.toLeadRecordEntity

class CreateLeadRecordUseCase(
    private val apiService: MapiApi,
    private val leadRecordDao: LeadRecordDao,
    private val featureFlags: FeatureFlags,
) {
    suspend operator fun invoke(
        inProgressLeadRecord: InProgressLeadRecord,
        isLeadVerificationEnabled: Boolean,
    ): CreateLeadRecordResult {
        return try {
            // If the mapper returns null, an Error with an empty ApiError is returned without
            // calling the API or logging.
            val request =
                CreateLeadRecordRequestMapper.toCreateLeadRecordRequest(
                    inProgressLeadRecord = inProgressLeadRecord,
                    isLeadVerificationEnabled = isLeadVerificationEnabled,
                    featureFlagsEnabled = featureFlags.isEnabled
                )
                    ?: return CreateLeadRecordResult.Error(
                        e = ApiErrorException(
                            apiError = ApiError()
                        )
                    )

            val response = apiService.createLead(
                createLeadRecordRequest = request
            )

            val responseBodyContent = response.body()

            // Both checks are needed. A successful response with a null body is treated as a
            // failure and goes to mapError.
            if (
                response.isSuccessful &&
                responseBodyContent != null
            ) {
                // Country code, phone number and e-mail come from the request, not the response, so
                // the stored record keeps the values that were sent.
                val leadRecordEntity = responseBodyContent.toLeadRecordEntity(
                    countryCode = request.countryCode,
                    phoneNumber = request.phoneNumber,
                    email = request.email
                )

                // The insert runs before Success is built. If it throws, the catch below returns
                // Error even though the server has already created the lead.
                leadRecordDao.insert(entity = leadRecordEntity)

                CreateLeadRecordResult.Success(
                    leadRecord = leadRecordEntity.toLeadRecord()
                )
            } else {
                response.mapError()
            }
        } catch (e: Exception) {
            // Any exception from mapping, the call or the insert ends up here and is logged under
            // TAG before being wrapped in Error.
            logNonFatal(TAG, e)
            CreateLeadRecordResult.Error(e)
        }
    }

    /**
     * Each data object stands for one server error code that callers can handle on its own. Error
     * covers exceptions and unrecognised codes.
     */
    sealed class CreateLeadRecordResult {
        data class Success(val leadRecord: LeadRecord) : CreateLeadRecordResult()
        data class Error(val e: Exception) : CreateLeadRecordResult()
        data object LeadAlreadyVerified : CreateLeadRecordResult()
        data object LeadAlreadyAwaitingVerification : CreateLeadRecordResult()
        data object LeadAlreadyExists : CreateLeadRecordResult()
        data object LeadAlreadyConverted : CreateLeadRecordResult()
        data object UnavailableForSelectedCompany : CreateLeadRecordResult()
        data object AlreadyStartedAnotherLeadVerificationProcess : CreateLeadRecordResult()
        data class LegalDocumentNotAgreed(val document: String) : CreateLeadRecordResult()
    }

    companion object {
        private const val TAG = "CreateLeadRecordUseCase"

        /**
         * Builds an ApiErrorException from the response and switches on its error code. For
         * example, lead_already_exists yields LeadAlreadyExists, while an unknown code yields
         * Error wrapping that exception.
         */
        private fun Response<*>.mapError(): CreateLeadRecordResult {
            val e = ApiErrorException(TAG, this)

            return when (e.error.code) {
                "lead_already_verified" -> {
                    CreateLeadRecordResult.LeadAlreadyVerified
                }

                "already_awaiting_lead_verification" -> {
                    CreateLeadRecordResult.LeadAlreadyAwaitingVerification
                }

                "lead_already_exists" -> {
                    CreateLeadRecordResult.LeadAlreadyExists
                }

                "lead_already_converted" -> {
                    CreateLeadRecordResult.LeadAlreadyConverted
                }

                "lead_source_unavailable_for_bravenor_company" -> {
                    CreateLeadRecordResult.UnavailableForSelectedCompany
                }

                "already_started_another_lead_verification_process" -> {
                    CreateLeadRecordResult.AlreadyStartedAnotherLeadVerificationProcess
                }

                "legal_document_has_not_been_agreed" -> {
                    // A missing legalDocumentCode becomes an empty string rather than null.
                    CreateLeadRecordResult.LegalDocumentNotAgreed(e.error.legalDocumentCode.orEmpty())
                }

                else -> {
                    CreateLeadRecordResult.Error(e)
                }
            }
        }
    }
}
