/*
 * Fetches the saved answers for one tax-form test from MobileApi and turns them into a single
 * TelraNiaForm, wrapped in a sealed Result. invoke calls the API and passes a successful body to
 * buildForm, which walks every section's answers and copies each recognized question name into the
 * form; date answers go through parseInstant. A 404 becomes NotFound, other failed responses
 * become Error, and any thrown exception is logged as non-fatal and returned as Error. The
 * response's retake flag travels with the form and also decides whether the signature fields are
 * filled.
 */
package telrania

import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.response.w8benform.TelraNiaFormTestAnswerDataResponse
import com.bravenor.data.remote.entity.response.w8benform.TelraNiaFormTestStatusResponse
import com.bravenor.domain.model.w8benform.TelraNiaForm
import app.util2.logNonFatal
import app.remote.MobileApi
import java.time.Instant

class GetTelraNiaFormAnswersUseCase(private val apiService: MobileApi) {

    companion object {
        /**
         * Accepts three shapes of answer value: text with both "T" and "Z" is parsed as is, text
         * with "T" but no "Z" is read as UTC by appending "Z", and anything else is treated as a
         * bare date at UTC midnight by appending "T00:00:00Z".
         */
        private fun parseInstant(answerData: TelraNiaFormTestAnswerDataResponse): Instant? {
            val isoUtcString = answerData.answer.value
            return try {
                when {
                    isoUtcString.contains("T") && isoUtcString.contains("Z") -> Instant.parse(isoUtcString)
                    isoUtcString.contains("T") -> Instant.parse(isoUtcString + "Z")
                    else -> Instant.parse(isoUtcString + "T00:00:00Z")
                }
            } catch (e: Exception) {
                // An unparsable value gives null instead of failing the whole form, so the
                // matching date field is set to null.
                null
            }
        }

        /**
         * Folds every answer into one TelraNiaForm by question name; names not listed are ignored,
         * and a repeated name keeps the last value seen.
         */
        private fun buildForm(response: TelraNiaFormTestStatusResponse): Result.ExistingForm {
            // Read once here; it decides below whether the signature and signing date answers are
            // taken.
            val isRetakeAvailable = response.allowRetake
            // Starts from the form's defaults, so any field with no matching answer keeps its
            // default value.
            var form = TelraNiaForm()

            for (section in response.sections) {
                for (answerData in section.answers) {
                    val fieldName = answerData.question.name
                    val answerId = answerData.answer
                    when (fieldName) {
                        "birthdate" -> form = form.copy(ownerDateOfBirth = parseInstant(answerData))
                        "country_of_citizenship" -> form =
                            form.copy(ownerCountryOfCitizenshipId = answerId.value)
                        "name_of_individual" -> form = form.copy(ownerName = answerId.value)
                    }
                    // The when blocks are independent, so each answer is checked against every
                    // group, but a name matches at most one branch.
                    when (fieldName) {
                        "residence_country" -> form = form.copy(residenceAddressCountryId = answerId.value)
                        "residence_city" -> form = form.copy(residenceAddressCity = answerId.value)
                        "residence_county" -> form = form.copy(residenceAddressState = answerId.value)
                        "residence_postal_code" -> form =
                            form.copy(residenceAddressPostalCode = answerId.value)
                        "residence_street" -> form = form.copy(residenceAddressStreet = answerId.value)
                    }
                    // Only the exact string "1" counts as true; any other value, including "true",
                    // gives false.
                    if (fieldName == "mailing_same_as_residence") {
                        form = form.copy(isMailingAddressSameAsResidence = answerId.value == "1")
                    }
                    // The gate uses the flag as it stands at this answer, so it depends on answer
                    // order: mailing answers that come before "mailing_same_as_residence" are
                    // copied even if the flag later turns true, and they are not cleared
                    // afterwards.
                    if (!form.isMailingAddressSameAsResidence) {
                        when (fieldName) {
                            "mailing_country" -> form = form.copy(mailingAddressCountryId = answerId.value)
                            "mailing_city" -> form = form.copy(mailingAddressCity = answerId.value)
                            "mailing_county" -> form = form.copy(mailingAddressState = answerId.value)
                            "mailing_postal_code" -> form =
                                form.copy(mailingAddressPostalCode = answerId.value)
                            "mailing_street" -> form = form.copy(mailingAddressStreet = answerId.value)
                        }
                    }
                    when (fieldName) {
                        "tax_country_id" -> form = form.copy(taxResidenceCountryId = answerId.value)
                        "tax_country_tin" -> form = form.copy(taxId = answerId.value)
                        "us_tin" -> form = form.copy(usTaxId = answerId.value)
                        "us_tin_type" -> form = form.copy(usTaxType = answerId.value)
                    }
                    when (fieldName) {
                        "certify_country_id" -> form =
                            form.copy(taxPayeeCountryId = answerId.value)
                        "certify_no_us_tax_benefits" -> form =
                            form.copy(isNotQualifyingForUSTaxBenefits = answerId.value == "1")
                        "certify_capacity_to_sign" -> form =
                            form.copy(isUserCertified = answerId.value == "1")
                    }
                    // Signature and its date are left empty when the test can be retaken
                    when (fieldName) {
                        "certification_signature" -> form = if (isRetakeAvailable) {
                            // With a retake available, the form keeps whatever signature it
                            // already has, which starts from the TelraNiaForm default.
                            form
                        } else {
                            // Without a retake the stored signature text is copied as is.
                            form.copy(signature = answerId.value)
                        }
                        "certification_date" -> form = if (isRetakeAvailable) {
                            form
                        } else {
                            // Without a retake the signing date is parsed like the birthdate, so
                            // an unreadable value sets it to null.
                            form.copy(signingDate = parseInstant(answerData))
                        }
                        "name_of_signer" -> form = form.copy(nameOfSigner = answerId.value)
                    }
                }
            }
            return Result.ExistingForm(form, response.allowRetake)
        }
    }

    /**
     * Success with a body is checked first, so a successful response with a null body is reported
     * as Error. Exceptions from the network call or from buildForm are caught below.
     */
    suspend operator fun invoke(): Result = try {
        // "5" identifies the W-8BEN test
        val response = apiService.getSavedTaxFormAnswers("5")
        val body = response.body()
        when {
            response.isSuccessful && body != null -> buildForm(body)
            // A 404 is treated as "no saved answers yet" rather than as a failure.
            response.code() == 404 -> Result.NotFound
            else -> Result.Error(
                ApiErrorException("GetW8BenFormAnswersUseCase", response)
            )
        }
    } catch (e: Exception) {
        // Every exception is logged as non-fatal before it is returned, so callers get an Error
        // and nothing is rethrown.
        logNonFatal("GetW8BenFormAnswersUseCase", e)
        Result.Error(e)
    }

    sealed class Result {

        /**
         * Carries the retake flag so callers know whether the signature fields were deliberately
         * left at their defaults.
         */
        data class ExistingForm(val form: TelraNiaForm, val isRetakeAvailable: Boolean) : Result()

        object NotFound : Result()

        data class Error(val e: Exception) : Result()
    }
}
