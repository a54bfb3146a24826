/*
 * Holds the account response and a separate me response as public mutable state flows.
 * updatePhoneNumber rebuilds the account's phone list with one entry's verification flag replaced,
 * then writes it back.
 */
package app.account.state

import com.bravenor.data.remote.entity.response.user.AccountResponse
import com.bravenor.data.remote.entity.response.user.MeResponse
import com.bravenor.data.remote.entity.response.user.PhoneNumberResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

public class AccountStateHolder {

    public val accountState: MutableStateFlow<AccountResponse?> = MutableStateFlow(null)

    public val updateState: MutableStateFlow<MeResponse?> = MutableStateFlow(null)

    public  fun updatePhoneNumber(phoneNumberId: String, isVerified: Boolean) {
        // Every entry whose id matches gets the new flag and other entries are kept. A missing
        // account or phone list yields an empty list.
        val phoneNumbers = accountState.value?.phoneNumbers?.map {
            if (it.id == phoneNumberId) {
                PhoneNumberResponse(
                    id = it.id,
                    countryCode = it.countryCode,
                    number = it.number,
                    isPrimary = it.isPrimary,
                    isVerified = isVerified,
                    shouldVerify = it.shouldVerify,
                    isUsedIn2FA = it.isUsedIn2FA,
                )
            } else {
                it
            }
        } ?: emptyList()

        // copy keeps a null account null. An account without phone numbers ends up storing the
        // empty list.
        accountState.update { account ->
            account?.copy(phoneNumbers = phoneNumbers)
        }
    }

}
