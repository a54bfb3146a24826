package settings

import androidx.lifecycle.viewModelScope
import app.phone.add.FenteFenViewModel
import app.phone.add.PhoneAddAction
import app.phone.add.onConfirmButtonClicked
import com.bravenor.ui.phone.PhoneListItem
import com.bravenor.ui.phone.PhoneNumbersViewModel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import stubs.backend.TestBackend
import stubs.backend.WalletSettingsRoutes
import stubs.backend.WalletSettingsRoutes.givePhoneNumber
import stubs.backend.WalletSettingsRoutes.phoneNumbers
import stubs.backend.actions
import stubs.backend.awaitAction
import stubs.backend.awaitEquals
import stubs.backend.signIn
import stubs.backend.viewModel
import stubs.backend.waitUntil

/** Adding a phone number from the profile's phone list: the add screen checks the number, the backend keeps it. */
@RunWith(RobolectricTestRunner::class)
class PhoneNumberTest {

    init { TestBackend.standIn }

    private lateinit var user: BackendStandIn.User

    private fun rows(list: PhoneNumbersViewModel) = list.stateFlow.value.items.map {
        when (it) {
            is PhoneListItem.Title -> "title"
            is PhoneListItem.PhoneNumber -> it.number + if (it.isVerified) "" else " (unverified)"
        }
    }

    /** The phone list with the client's one number, and the add screen opened from it. */
    private fun openAddScreen(email: String): Pair<PhoneNumbersViewModel, FenteFenViewModel> {
        user = signIn(email) { givePhoneNumber("357", "99000001") }
        val list = viewModel<PhoneNumbersViewModel>()
        awaitEquals(listOf("title", "357 99000001")) { rows(list) }
        val add = viewModel<FenteFenViewModel>()
        waitUntil("the client's country") { add.selectedCountry != null }
        return list to add
    }

    /** Typing the number (the text watcher) and pressing add. */
    private fun FenteFenViewModel.add(number: String) {
        phoneNumber = number
        updateViewState()
        viewModelScope.launch { onConfirmButtonClicked(number, verificationConfirmed = false) }
    }

    @Test
    fun lettersInTheNumberKeepTheAddButtonOff() {
        val (_, add) = openAddScreen("phone-letters@example.com")
        add.phoneNumber = "99a12"
        add.updateViewState()
        assertEquals(false, add.stateFlow.value.isConfirmEnabled)
    }

    @Test
    fun aNumberTheBackendRefusesIsShownAndNotAdded() {
        val (_, add) = openAddScreen("phone-refused@example.com")
        val actions = add.actions()

        // Digits the add screen lets through, but no number the lookup knows.
        add.add("123")
        waitUntil("the invalid-number error") { add.stateFlow.value.phoneNumberError.isInvalidNumber }
        assertEquals(false, add.stateFlow.value.isInProgress)

        // The number the client already has.
        add.add("99000001")
        assertEquals(PhoneAddAction.ShowError(isDuplicateNumber = true), actions.awaitAction<PhoneAddAction.ShowError>())
        assertEquals(false, add.stateFlow.value.isInProgress)
        assertEquals(1, user.phoneNumbers().size)
    }
}
