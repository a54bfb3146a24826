/*
 * Collects the user flow and maps each user's phone numbers into state items: sorted primary
 * first, with a title above the first number and another above the rest.
 */
package phone2

import com.bravenor.R
import com.bravenor.domain.model.user.UserPhoneNumber
import com.bravenor.ui.phone.PhoneListItem
import com.bravenor.ui.phone.PhoneNumbersViewModel

suspend fun PhoneNumbersViewModel.observeUserCoroutine() {
    observeUserUseCase.create().collect { user ->
        val phoneNumbers: List<UserPhoneNumber> = user?.phoneNumbers ?: run {
            // A null user skips this emission, leaving phoneNumbers and items as they were.
            return@collect
        }
        this.phoneNumbers = phoneNumbers

        // sortedWith is stable, so only primary numbers move ahead; the others keep their order.
        val sortedNumbers =
            phoneNumbers.sortedWith(PrimaryFirstComparator<UserPhoneNumber>())

        val items = sortedNumbers.map { phone ->
            PhoneListItem.PhoneNumber(
                id = phone.id,
                index = sortedNumbers.indexOf(phone) + 1,
                number = phone.numberWithCountryCode,
                isVerified = phone.verification is UserPhoneNumber.Verification.Verified,
                isUsedIn2FA = phone.isUsedIn2FA,
                shouldVerify = phone.shouldVerify,
            )
        }.let { numbers ->
            buildList {
                if (numbers.isNotEmpty()) {
                    add(PhoneListItem.Title(R.string.phone_numbers_title))
                    add(numbers.first())
                    // Everything after the first item goes here, whatever its verification; with
                    // one number no second title is added.
                    val unverifiedNumbers = numbers.drop(1)
                    if (unverifiedNumbers.isNotEmpty()) {
                        add(PhoneListItem.Title(R.string.phone_numbers_unverified))
                        addAll(unverifiedNumbers)
                    }
                }
            }
        }

        setState {
            copy(
                items = items,
            )
        }
    }
}
