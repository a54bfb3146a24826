package misalio

import androidx.lifecycle.viewModelScope
import app.account.model.UserAddress
import app.account.model.User
import app.account.state.WalletHolder
import app.document.usecase.GetDocumentTypesUseCase
import app.config.FeatureFlags
import app.misalio.usecase.GetUpdateBrisaRenQuestionsUseCase
import app.model.Country
import app.phone.PhoneNumberError
import app.phone.PhoneValidator
import app.phone.PhoneValidator.PhoneValidationResult
import app.signin.GetCountriesUseCase
import app.signin.UserSessionFactory
import app.ui3.BaseViewModel
import app.usecase2.PhoneNumberLookupUseCase
import com.bravenor.domain.model.document.Document
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.document.DocumentType
import com.bravenor.domain.model.user.MisaLioInfo
import formats.DateFormats
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch

class MisaLioViewModel(
    val observeUserUseCase: UserSessionFactory,
    val getCountriesUseCase: GetCountriesUseCase,
    val getDocumentTypesUseCase: GetDocumentTypesUseCase,
    private val getUpdateBrisaRenQuestionsUseCase: GetUpdateBrisaRenQuestionsUseCase,
    private val phoneNumberLookupUseCase: PhoneNumberLookupUseCase,
    internal val supportContactsContainer: WalletHolder,
    private val featureFlags: FeatureFlags,
) : BaseViewModel<MisaLioState, MisaLioEvent>(MisaLioState()) {

    private val phoneValidator = PhoneValidator()

    var userInfo: User? = null
    var address: UserAddress? = null
    var phoneNumberError: PhoneNumberError =
        PhoneNumberError(
            isInvalidInput = false,
            isInvalidLength = false,
            isInvalidNumber = false,
        )
    private var isPhoneNumberValid = true
    var countries = emptyList<Country>()
    var documentTypes = emptyList<DocumentType>()
    var firstProofOfAddress: Document? = null
    var secondProofOfAddress: Document? = null
    var isSubmitting = false
    var tin: String? = null
    var shouldLoad = false // the TIN section shows for an EU, UK or AS client (set with the client)


    private var step: KycFlow? = null
    private var isInitial = true
    var selectedCountry: Country? = null
    var firstName: String? = null
    var lastName: String? = null
    var form: DeclarationForm? = DeclarationForm()

    init {
        viewModelScope.launch {
            // The list stays empty until this load finishes. A document request sent before then
            // carries no types.
            documentTypes = (getDocumentTypesUseCase.getDocumentTypes(DocumentCategory.ADDRESS) as? GetDocumentTypesUseCase.Result.Success)?.documentTypes.orEmpty()
        }
    }

    private fun hasAddressChanged(): Boolean {
        val user = userInfo
        val oldAddress = user?.address

        // With no stored user, no stored address or no new address, this counts as no change.
        return if (user == null || oldAddress == null || address == null) {
            false
        } else {
            oldAddress.state != address?.state ||
                    oldAddress.postalCode != address?.postalCode ||
                    oldAddress.city != address?.city ||
                    oldAddress.streetNumber != address?.streetNumber ||
                    oldAddress.street != address?.street
        }
    }


    /**
     * Returns true when the TIN is empty or the same as the stored one. Otherwise every character
     * must lie in U+0000 to U+00FF, so "ABC123" passes and any character outside Latin-1 fails.
     */
    private fun isAsciiAddress(): Boolean {
        val value = tin ?: ""
        return if (userInfo?.taxId == value || value.isEmpty()) {
            true
        } else {
            value.matches(Regex("^([\\x00-\\xFF]+)$"))
        }
    }

    internal fun showProofOfAddress(isInitialCall: Boolean) {
        // This records whether the request is the first one, so the document result can be handled
        // as first or second proof.
        isInitial = isInitialCall
        sendAction(
            MisaLioEvent.NavigateToAddDocument(
                category = DocumentCategory.ADDRESS,
                types = documentTypes,
                selectedCountryId = address?.countryId,
            ),
        )
    }


    fun reloadUser() {
        val user = userInfo
        if (user != null) {
            setState {
                copy(
                    countryOfResidence = user.address.country,
                    email = user.email,
                    phoneNumberError = validatePhoneNumber(user.phoneNumber?.numberWithCountryCodeNoSpace),
                    tinNumber = tin, // the typed TIN, which the field shows again when its view comes back from the proof steps
                    isTinSegmentVisible = shouldLoad,
                    phoneNumber = firstName, // the typed number (without its country code), as its field holds it
                    addressLine = address?.street,
                    streetNumber = address?.streetNumber,
                    addressCity = address?.city,
                    addressState = address?.state, // the typed ones, which their fields show again as the view comes back
                    addressPostalCode = address?.postalCode,
                )
            }
        }
    }
    /**
     * A null number gives all flags false. It is not run through the validator.
     */
    fun validatePhoneNumber(phoneNumber: String?): PhoneNumberError {
        if (phoneNumber == null) {
            return PhoneNumberError(
                isInvalidInput = false,
                isInvalidLength = false,
                isInvalidNumber = false,
            )
        }
        val phoneValidationResult = phoneValidator(phoneNumber)


        // A verified result sets isInvalidInput and a pending result sets
        // isInvalidLength. isInvalidNumber is always false here.
        return PhoneNumberError(
            isInvalidInput = phoneValidationResult is PhoneValidationResult.VerificationVerified,
            isInvalidLength = phoneValidationResult is PhoneValidationResult.VerificationPending,
            isInvalidNumber = false,
        )
    }

    internal fun formatInstant(user: User): String? {
        // A date is produced only in the Apply step. Any other step, including null, gives null.
        return when (step) {
            KycFlow.Apply -> return user.detailsUpdateAvailableUntil?.let {
                DateTimeFormatter.ofPattern(
                    DateFormats.datePattern,
                ).format(
                    it,
                )
            }
            else -> null
        }
    }

    suspend fun getBrisaRenQuestions(token: String) = getUpdateBrisaRenQuestionsUseCase(token)

    suspend fun phoneNumberLookup(phoneNumber: String) = phoneNumberLookupUseCase(phoneNumber)

    /**
     * Takes the flow this screen was opened for and starts loading document types, countries and
     * the user.
     */
    fun setupInitialStep(kycFlow: Int) {
        // A view that comes back from the document steps keeps what was typed: the load runs once.
        if (step != null) return
        step = KycFlow.entries.first { it.id == kycFlow }
        viewModelScope.launch { LoadAddressDocumentTypes(this@MisaLioViewModel)() }
    }

    /**
     * The form can be sent once the declaration is checked.
     */
    fun updateState() {
        val isChecked = form?.isChecked == true
        setState { copy(isNextButtonEnabled = isChecked) }
    }

    /**
     * A created proof of address fills the slot that was asked for; a second one can be added once
     * the first is there.
     */
    fun onDocumentCreated(document: Document) {
        if (isInitial) firstProofOfAddress = document else secondProofOfAddress = document
        val first = firstProofOfAddress
        val second = secondProofOfAddress
        setState {
            copy(
                firstProofOfAddress = first,
                secondProofOfAddress = second,
                isFirstProofOfAddressVisible = first != null,
                isSecondProofOfAddressVisible = second != null,
                isAddProofButtonVisible = first != null && second == null,
            )
        }
    }

    /**
     * The form's submit: a TIN outside Latin-1 is marked as an error and a changed address without
     * a proof first asks for one; otherwise the phone number is checked and the form is sent.
     */
    fun onNextClicked() {
        if (!isAsciiAddress()) return setState { copy(isTinNumberError = true) }
        if (hasAddressChanged() && firstProofOfAddress == null) showProofOfAddress(true) else OnNextClicked(this)()
    }

    /** The form's action button asks for another proof of address. */
    fun proceed(isInitialCall: Boolean) = showProofOfAddress(isInitialCall)

    fun submit() {
        // Without an address nothing is submitted. A missing phone number or country code (held
        // in firstName and lastName) becomes an empty string.
        val address = address ?: return
        val userInfo = MisaLioInfo(
            phoneNumber = firstName ?: "",
            phoneCountryCode = lastName ?: "",
            address = address,
            taxIdentificationNumber = tin,
        )

        // The NewInfo step goes straight to upload. Any other step, including null, first loads
        // the test questions in a coroutine and then goes to the test.
        when (step) {
            KycFlow.NewInfo -> sendAction(
                MisaLioEvent.NavigateToUpload(
                    firstProofOfAddress,
                    secondProofOfAddress,
                    userInfo,
                ),
            )
            else -> viewModelScope.launch {
                LoadBrisaRenQuestions(this@MisaLioViewModel, userInfo)()
            }
        }
    }


}
