package app.account.model

import account.UserInfo
import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.user.UserPhoneNumber
import java.time.Instant

/**
 * The signed-in client, built from the account and me responses.
 */
data class User(
    val id: String,
    val firstName: String,
    val middleName: String,
    val lastName: String,
    val status: app.account.model.AccountStatus,
    /** The backend's name of [status], as the client's status text. */
    val statusMessage: String,
    val legalEntity: LegalEntity,
    val companyName: String,
    val communicationLanguage: String,
    val communicationLanguageCode: String,
    val birthday: Instant,
    val documentType: String?,
    val documentExpirationDate: Instant?,
    val documentIdInternal: String?,
    val classificationFormState: ClassificationFormState?,
    val maxLeverage: String,
    val taxId: String?,
    val userLocale: String,
    val dateFormat: String,
    val failedLoginsCount: Int,
    val lastSuccessfulLogin: Instant?,
    val detailsUpdateAvailableUntil: Instant?,
    val isSwapFreeAccount: Boolean,
    val isPersonalInfoLocked: Boolean,
    val isAddressInfoLocked: Boolean,
    val isAdditionalInfoLocked: Boolean,
    val isPaymentInfoLocked: Boolean,
    val isVerificationExpedited: Boolean,
    val isMisaLioNeeded: Boolean,
    val isDormantUpdateNeeded: Boolean,
    val isIntroducingBrokerRegistrationAllowed: Boolean,
    val emails: List<UserEmail>,
    val phoneNumbers: List<UserPhoneNumber>,
    val address: UserAddress,
    val nationalities: List<UserNationality>,
    val introducingBroker: IntroducingBroker?,
    val clientIntroducingBroker: IntroducingBroker?,
    val clientPaymentAgent: PaymentAgent?,
    val affiliate: String?,
    val isMultiTierRegistrationAllowed: Boolean,
    val mainIbScheme: MainIbScheme?,
    val companyConfiguration: CompanyConfiguration,
    val isNewsletterSubscribed: Boolean,
    val clientProductStates: List<ClientProductState>,
) {
    val fullName: String
        get() = listOf(firstName, middleName, lastName).filter { it.isNotBlank() }.joinToString(" ")

    /** The primary e-mail address, or the first one when none is marked primary. */
    val email: String?
        get() = (emails.firstOrNull { it.isPrimary } ?: emails.firstOrNull())?.address

    /** The primary phone number; the list is sorted with the primary one first. */
    val phoneNumber: UserPhoneNumber?
        get() = phoneNumbers.firstOrNull()

    /** The primary nationality; the list is sorted with the primary one first. */
    val nationality: UserNationality?
        get() = nationalities.firstOrNull()

    /** A live client: the account is opened with the broker (pending verification or activated). */
    val isLive: Boolean
        get() = status == app.account.model.AccountStatus.PENDING || status == app.account.model.AccountStatus.ACTIVATED

    /** Only an activated account can have traded; the account response carries no trade history. */
    val hasTradeHistory: Boolean
        get() = status == app.account.model.AccountStatus.ACTIVATED

    /** The documents' state is asked for while the account waits for verification. */
    val isDocumentsCheckRequired: Boolean
        get() = status == app.account.model.AccountStatus.PENDING

    /** The appropriateness test result is asked for too when the company runs that test (it has a retake cooldown). */
    val isBrisaRenCheckRequired: Boolean
        get() = isDocumentsCheckRequired && companyConfiguration.appropriatenessTestCooldownPeriod > 0

    /**
     * The state that the screens show, from the backend status and the account's flags. The
     * appropriateness test result and the documents' state come from their own requests.
     * Dormancy shows in [isDormantUpdateNeeded]: an activated account then needs its dormant
     * update, a suspended one is held as dormant, a closed one was closed as dormant.
     */
    fun accountStatus(isBrisaRenFailed: Boolean, areDocumentsReady: Boolean): AccountStatus = when (status) {
        // A lead: the backend holds no product of the broker for this client yet.
        app.account.model.AccountStatus.UNKNOWN ->
            if (clientProductStates.isEmpty()) AccountStatus.LEAD else AccountStatus.INCOMPLETE_ACCOUNT
        app.account.model.AccountStatus.PENDING -> when {
            isBrisaRenFailed -> AccountStatus.BRISAREN_FAILED
            // The test's answers (the additional info) are locked in once submitted.
            isBrisaRenCheckRequired && !isAdditionalInfoLocked -> AccountStatus.BRISAREN_NOT_SUBMITTED
            isMisaLioNeeded -> AccountStatus.VERIFICATION_ACTION_REQUIRED
            isVerificationExpedited && areDocumentsReady -> AccountStatus.EXPEDITED_VERIFICATION_PENDING
            isVerificationExpedited -> AccountStatus.EXPEDITED_VERIFICATION_PENDING_WITH_DOCUMENT_UPLOAD_NEEDED
            areDocumentsReady -> AccountStatus.VERIFICATION_PENDING
            else -> AccountStatus.DOCUMENT_UPLOAD_NEEDED
        }
        app.account.model.AccountStatus.ACTIVATED -> when {
            isDormantUpdateNeeded -> AccountStatus.KYC_UPDATE_DORMANT
            isMisaLioNeeded -> AccountStatus.KYC_UPDATE_FORCED
            // Activated, but none of its products could be: no product's calculated status is 1 (Active).
            clientProductStates.isNotEmpty() && clientProductStates.none { it.calculatedStatusId == 1 } ->
                AccountStatus.ACTIVATION_FAILED
            // A partner who refers clients on their own and may still register as an introducing broker.
            legalEntity == LegalEntity.Partners && introducingBroker == null && isIntroducingBrokerRegistrationAllowed ->
                AccountStatus.INDIVIDUAL_REFERRAL
            else -> AccountStatus.ACTIVE
        }
        app.account.model.AccountStatus.SUSPENDED -> if (isDormantUpdateNeeded) AccountStatus.DORMANT else AccountStatus.ON_HOLD
        app.account.model.AccountStatus.CLOSED -> if (isDormantUpdateNeeded) AccountStatus.DORMANT_CLOSED else AccountStatus.CLOSED
    }

    /** What the bottom navigation badges for this client, or null when nothing is asked of them. */
    fun toUserState(isBrisaRenFailed: Boolean, areDocumentsReady: Boolean): UserInfo.UserState? =
        when (accountStatus(isBrisaRenFailed, areDocumentsReady)) {
            AccountStatus.INCOMPLETE_ACCOUNT -> UserInfo.UserState.VERIFY_REGISTRATION_INFO
            AccountStatus.DOCUMENT_UPLOAD_NEEDED,
            AccountStatus.EXPEDITED_VERIFICATION_PENDING_WITH_DOCUMENT_UPLOAD_NEEDED -> UserInfo.UserState.VERIFY_DOCUMENTS_BEFORE_DEPOSIT
            AccountStatus.VERIFICATION_PENDING,
            AccountStatus.EXPEDITED_VERIFICATION_PENDING -> UserInfo.UserState.DOCUMENTS_ARE_BEING_VERIFIED
            AccountStatus.BRISAREN_FAILED -> UserInfo.UserState.ACCOUNT_RISK_WARNING
            AccountStatus.KYC_UPDATE_FORCED,
            AccountStatus.KYC_UPDATE_DORMANT,
            AccountStatus.ON_HOLD -> UserInfo.UserState.ACCOUNT_ACTION_REQUIRED
            else -> null
        }

    /**
     * The verification state of the account as the screens show it.
     */
    enum class AccountStatus {
        LEAD,
        INCOMPLETE_ACCOUNT,
        GB_IC_INCOMPLETE_ACCOUNT,
        GB_IC_LIFT_UP_LEVEL_2,
        ACCOUNT_CREATION_IN_PROGRESS,
        DOCUMENT_UPLOAD_NEEDED,
        VERIFICATION_PENDING,
        VERIFICATION_ACTION_REQUIRED,
        VERIFICATION_FAILED,
        EXPEDITED_VERIFICATION_PENDING,
        EXPEDITED_VERIFICATION_PENDING_WITH_DOCUMENT_UPLOAD_NEEDED,
        BRISAREN_NOT_SUBMITTED,
        BRISAREN_FAILED,
        ACTIVATION_FAILED,
        ACTIVE,
        READY_TO_TRADE,
        READY_TO_TRADE_MULTI_CURRENCY,
        LIVE_ACCOUNT_ACTIVE,
        DEMO,
        DEMO_ACCOUNT_ACTIVE,
        ON_HOLD,
        READ_ONLY,
        ACCOUNT_BLOCKED_REACHED_FTD,
        KYC_UPDATE_FORCED,
        KYC_UPDATE_DORMANT,
        DORMANT,
        DORMANT_CLOSED,
        CLOSED,
        INDIVIDUAL_REFERRAL,
        IB_STATUS_NOT_REGISTERED,
        IB_STATUS_APPLICATION_PENDING,
        IB_STATUS_APPLICATION_APPROVED,
        IB_STATUS_APPLICATION_DECLINED,
    }
}
