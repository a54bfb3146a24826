package com.bravenor.ui.phone

import androidx.lifecycle.viewModelScope
import app.signin.RefreshUserUseCase
import app.signin.UserSessionFactory
import app.ui3.BaseViewModel
import com.bravenor.domain.model.user.UserPhoneNumber
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import phone.DeletePhoneUseCase
import phone.SetPrimaryPhoneUseCase
import phone2.PhoneState
import phone2.deleteConfirmedCoroutine
import phone2.primaryConfirmedCoroutine
import phone2.refreshUserCoroutine

class PhoneNumbersViewModel(
    internal val observeUserUseCase: UserSessionFactory,
    internal val refreshUserUseCase: RefreshUserUseCase,
    internal val setPrimaryPhoneUseCase: SetPrimaryPhoneUseCase,
    internal val deletePhoneUseCase: DeletePhoneUseCase,
) : BaseViewModel<PhoneState, PhoneAction>(
    initialState = PhoneState()
) {
    /**
     * Cached copy of the numbers last shown, kept so later actions can look up a row by the user's
     * original data; empty until the first refresh completes.
     */
    internal var phoneNumbers = emptyList<UserPhoneNumber>()

    // The number whose actions were opened last; a delete result refers to it.
    internal var selectedPhoneNumber: UserPhoneNumber? = null

    // The user observer that refreshUserCoroutine started last; a later refresh cancels it.
    internal var observeUserJob: Job? = null

    init {
        // Refreshes the user, then keeps the list in step with the observed user.
        viewModelScope.launch { refreshUserCoroutine() }
    }

    fun setPrimaryPhoneNumber(phoneNumber: UserPhoneNumber) {
        viewModelScope.launch { primaryConfirmedCoroutine(phoneNumber) }
    }

    /**
     * A verified number changes the user, so the user is fetched again.
     */
    fun onPhoneVerified(phoneNumberId: String) {
        viewModelScope.launch { refreshUserCoroutine() }
    }

    fun deletePhoneNumber() {
        viewModelScope.launch { deleteConfirmedCoroutine(selectedPhoneNumber) }
    }

    fun onAddPhoneClicked() = sendAction(PhoneAction.NavigateBack)

    companion object {}
}
