package com.bravenor.ui.phone

import androidx.lifecycle.viewModelScope
import app.signin.RefreshUserUseCase
import app.signin.UserSessionFactory
import app.ui3.BaseViewModel
import com.bravenor.R
import com.bravenor.domain.model.user.UserPhoneNumber
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import phone.DeletePhoneUseCase
import phone.SetPrimaryPhoneUseCase
import phone2.PhoneState

internal class PhoneNumbersViewModel(
    private val observeUserUseCase: UserSessionFactory,
    private val refreshUserUseCase: RefreshUserUseCase,
    private val setPrimaryPhoneUseCase: SetPrimaryPhoneUseCase,
    private val deletePhoneUseCase: DeletePhoneUseCase,
) : BaseViewModel<PhoneState, PhoneAction>(
    initialState = PhoneState()
) {
    /**
     * Cached copy of the numbers last shown, kept so later actions can look up a row by the user's
     * original data; empty until the first refresh completes.
     */
    private var phoneNumbers = emptyList<UserPhoneNumber>()

    init {
        viewModelScope.launch {
            refreshUserUseCase({ exception ->
                Logger.e(exception)
            }) {
                // Reads the user only after the refresh call finishes, so first() takes the
                // refreshed value rather than the one cached before it.
                val phoneNumbers = observeUserUseCase.observeUser().first().phoneNumbers
                updateState {
                    copy(
                        isLoading = false,
                        phoneNumbers = phoneNumbers.map {
                            PhoneListItem(
                                id = it.id,
                                phoneNumber = it.number.formattedPhone(),
                                isPrivate = it.isPrivate,
                                isPrimary = it.isPrimary,
                                menuId = if (it.isPrimary)
                                    R.menu.options_phone_primary_menu
                                else R.menu.options_phone_menu
                            )
                        }
                    )
                }
                // Assigned after the state update, so the cached list and the rendered list come
                // from the same snapshot.
                this@PhoneNumbersViewModel.phoneNumbers = phoneNumbers
            }
        }
    }

    companion object
}
