/*
 * Takes one snapshot of the user and keeps only phone numbers marked Verified; a null user or
 * missing list gives an empty list.
 */
package app.signin

import com.bravenor.domain.model.user.UserPhoneNumber
import kotlinx.coroutines.flow.first

class GetVerifiedPhonesUseCase(private val observeUserUseCase: UserSessionFactory) {
    suspend operator fun invoke(): List<UserPhoneNumber> =
        observeUserUseCase.create()
            .first()
            ?.phoneNumbers
            ?.filter { it.verification == UserPhoneNumber.Verification.Verified }
            ?: emptyList()
}
