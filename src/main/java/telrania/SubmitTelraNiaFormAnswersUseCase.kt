/*
 * Submits a filled W-8BEN-style form as answers to a server-side test. proceedWithRequest builds
 * one request from the test's id and category, the current time, the chosen US taxpayer ID type
 * and the free-text answers, each matched to the test's questions by widget name. A non-successful
 * response becomes an ApiErrorException result. Any exception thrown while building or sending is
 * logged and returned as an error, so callers always get a Result. The invoke entry point is not
 * used and throws.
 */
package telrania

import app.remote.MobileApi
import app.taxform.TelraNiaFormTest
import app.usecase2.UseCase
import app.usecase2.UseCase.Result
import app.util2.formatInstant
import app.util2.logNonFatal
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.request.SubmitTestAnswersRequest
import com.bravenor.data.remote.entity.request.SubmitTestFreeAnswerRequest
import com.bravenor.domain.model.w8benform.TelraNiaForm
import java.time.Instant

class SubmitTelraNiaFormAnswersUseCase(
    private val apiService: MobileApi,
) : UseCase<Any, Unit> {

    // Never called; requests go through proceedWithRequest.
    override suspend operator fun invoke(input: Any): Result<Unit> = throw NullPointerException()

    private companion object {
        // Adds an answer only if the test has a question with this widget name and the answer is
        // neither null nor empty, so fields the test does not ask for and blank fields are left
        // out. If several questions share the widget name, the first one is used.
        private fun ArrayList<SubmitTestFreeAnswerRequest>.addFreeAnswer(
            test: TelraNiaFormTest,
            widgetName: String,
            answer: String?,
        ) {
            val question = test.questions.firstOrNull { it.widgetName == widgetName }
            if (question != null && !answer.isNullOrEmpty()) {
                add(SubmitTestFreeAnswerRequest(question.questionId, answer))
            }
        }

        // Holds at most one answer id. It stays empty if the test has no "us_tin_type" question,
        // no answer's name equals form.usTaxType, or the matching answer has a null id.
        private fun buildUsTaxTypeAnswers(form: TelraNiaForm, test: TelraNiaFormTest): ArrayList<String> = arrayListOf<String>().apply {
            val question = test.questions.firstOrNull { it.widgetName == "us_tin_type" } ?: return@apply
            val selected = question.answers.firstOrNull { it.name == form.usTaxType }
            selected?.id?.let { add(it) }
        }

        // Free answers are added in the order of these calls, and each passes through
        // addFreeAnswer's checks.
        private fun buildFreeAnswers(form: TelraNiaForm, test: TelraNiaFormTest): ArrayList<SubmitTestFreeAnswerRequest> = arrayListOf<SubmitTestFreeAnswerRequest>().apply {
            addFreeAnswer(test, "name_of_individual", form.ownerName)
            addFreeAnswer(test, "country_of_citizenship", form.ownerCountryOfCitizenshipId)
            // A date becomes a yyyy-MM-dd string, for example "1990-03-15". A null date gives a
            // null answer, which is skipped.
            addFreeAnswer(
                test, "birthdate",
                form.ownerDateOfBirth?.let { formatInstant("yyyy-MM-dd", it) }
            )
            addFreeAnswer(test, "residence_country", form.residenceAddressCountryId)
            addFreeAnswer(test, "residence_city", form.residenceAddressCity)
            addFreeAnswer(test, "residence_county", form.residenceAddressState)
            addFreeAnswer(test, "residence_street", form.residenceAddressStreet)
            addFreeAnswer(test, "residence_postal_code", form.residenceAddressPostalCode)
            // Flags are sent as "1" or "0" and are never empty, so they are included whenever the
            // test has the question.
            addFreeAnswer(test, "mailing_same_as_residence", if (form.isMailingAddressSameAsResidence) "1" else "0")
            addFreeAnswer(test, "mailing_country", form.mailingAddressCountryId)
            addFreeAnswer(test, "mailing_city", form.mailingAddressCity)
            addFreeAnswer(test, "mailing_county", form.mailingAddressState)
            addFreeAnswer(test, "mailing_street", form.mailingAddressStreet)
            addFreeAnswer(test, "mailing_postal_code", form.mailingAddressPostalCode)
            addFreeAnswer(test, "tax_country_id", form.taxResidenceCountryId)
            addFreeAnswer(test, "tax_country_tin", form.taxId)
            addFreeAnswer(test, "us_tin", form.usTaxId)
            addFreeAnswer(test, "certify_country_id", form.taxPayeeCountryId)
            addFreeAnswer(test, "certify_no_us_tax_benefits", if (form.isNotQualifyingForUSTaxBenefits) "1" else "0")
            addFreeAnswer(test, "name_of_signer", form.nameOfSigner)
            addFreeAnswer(
                test, "certification_date",
                form.signingDate?.let { formatInstant("yyyy-MM-dd", it) }
            )
            addFreeAnswer(test, "certification_signature", form.signature)
            addFreeAnswer(test, "certify_capacity_to_sign", if (form.isUserCertified) "1" else "0")
        }
    }

    internal suspend fun proceedWithRequest(form: TelraNiaForm, test: TelraNiaFormTest): Result<Unit> {
        return try {
            // dateTaken is the submission time as an ISO-8601 UTC string from Instant.toString,
            // e.g. "2024-05-01T10:15:30Z".
            val request = SubmitTestAnswersRequest(
                testId = test.id,
                category = test.category,
                dateTaken = Instant.now().toString(),
                selectedAnswers = buildUsTaxTypeAnswers(form, test),
                freeAnswers = buildFreeAnswers(form, test)
            )
            // The whole request is sent in one call, and only the success flag is checked; the
            // response body is ignored.
            val response = apiService.submitAccountTests(request)
            if (response.isSuccessful) {
                Result.Success(Unit)
            } else {
                Result.Error(ApiErrorException(simpleNameOf(), response), false)
            }
        } catch (e: Exception) {
            // Errors are logged under the class's simple name. Both failure paths pass false as
            // the second Result.Error argument.
            logNonFatal(simpleNameOf(), e)
            Result.Error(e, false)
        }
    }
}
