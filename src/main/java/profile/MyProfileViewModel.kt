/*
 * Builds the profile screen's state from the signed-in user. The view model collects the user flow
 * from UserSessionFactory. For each non-null user it derives the row flags and the personal
 * details through the two from factories and stores both in one setState. The screen reads the
 * result through state, and a personal details tap goes out as a one-off action rather than a
 * state change. Until a user arrives, every row is hidden and every detail is empty.
 */
package profile

import androidx.lifecycle.viewModelScope
import app.account.model.User
import app.signin.UserSessionFactory
import app.ui3.BaseViewModel
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Which rows the profile screen shows; every flag follows the signed-in user's data.
 */
data class MyProfileItems(
    val contractSpecVisible: Boolean = false,
    val switchAccountItemVisible: Boolean = false,
    val seeContractButtonVisible: Boolean = false,
    val stopOutAccountItemVisible: Boolean = false,
    val quizProficiencyItemVisible: Boolean = false,
    val trustedContactsVisible: Boolean = false,
    val identityVerificationItemVisible: Boolean = false,
    val accountsVisible: Boolean = false,
    val businessAccountsVisible: Boolean = false,
    val addressVerificationVisible: Boolean = false,
    val propertiesNotificationsVisible: Boolean = false,
) {
    companion object {
        /**
         * stopOutAccountItemVisible and accountsVisible both follow isLive, so they always appear
         * and hide together; businessAccountsVisible is true for any non-null introducingBroker.
         */
        fun from(user: User) = MyProfileItems(
            contractSpecVisible = user.companyConfiguration.hasTraderRoom,
            switchAccountItemVisible = user.companyConfiguration.showProductSwitcher,
            seeContractButtonVisible = user.companyConfiguration.hasRegulatoryOptions,
            stopOutAccountItemVisible = user.isLive,
            quizProficiencyItemVisible = user.companyConfiguration.hasClassification,
            trustedContactsVisible = !user.isPersonalInfoLocked,
            identityVerificationItemVisible = user.isDocumentsCheckRequired,
            accountsVisible = user.isLive,
            businessAccountsVisible = user.introducingBroker != null,
            addressVerificationVisible = !user.isAddressInfoLocked,
            propertiesNotificationsVisible = user.isNewsletterSubscribed,
        )
    }
}

/** The signed-in client's own details, as the personal-details screen shows them (the birth date in the client's date format). */
data class PersonalDetails(
    val name: String = "",
    val email: String = "",
    val phone: String = "",
    val address: String = "",
    val birthDate: String = "",
    val country: String = "",
) {
    companion object {
        /**
         * The birth date is formatted in UTC with the user's own pattern; a pattern
         * DateTimeFormatter rejects throws here, inside the collector.
         */
        fun from(user: User) = PersonalDetails(
            name = user.fullName,
            email = user.email.orEmpty(),
            phone = user.phoneNumber?.numberWithCountryCode.orEmpty(),
            address = with(user.address) {
                // Street and number are trimmed together, so a missing number leaves no stray
                // space, and blank parts are dropped before joining; for example, "A 5", "B", "",
                // "C" gives "A 5, B, C".
                listOf("$street $streetNumber".trim(), city, state, postalCode).filter { it.isNotBlank() }.joinToString(", ")
            },
            birthDate = DateTimeFormatter.ofPattern(user.dateFormat).withZone(ZoneId.of("UTC")).format(user.birthday),
            country = user.address.country,
        )
    }
}

data class MyProfileState(val items: MyProfileItems = MyProfileItems(), val details: PersonalDetails = PersonalDetails())

sealed class MyProfileAction {
    object NavigateToPersonalDetails : MyProfileAction()
}

class MyProfileViewModel(
    private val observeUserUseCase: UserSessionFactory,
) : BaseViewModel<MyProfileState, MyProfileAction>(MyProfileState()) {

    val state: StateFlow<MyProfileState> = stateFlow

    init {
        // A null user (signed out) leaves the rows as they were last drawn.
        viewModelScope.launch {
            // Collection lasts as long as viewModelScope, so each later non-null user rebuilds
            // items and details together.
            observeUserUseCase.create().collect { user ->
                if (user != null) setState { copy(items = MyProfileItems.from(user), details = PersonalDetails.from(user)) }
            }
        }
    }

    fun onPersonalDetailsClicked() = sendAction(MyProfileAction.NavigateToPersonalDetails)
}
