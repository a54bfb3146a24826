/*
 * Reads the current user once and returns the address of the first email flagged primary, else
 * null.
 */
package app.signin

import kotlinx.coroutines.flow.first

class GetUserPrimaryEmailUseCase(private val observeUserUseCase: UserSessionFactory) {
    suspend operator fun invoke(): String? =
        observeUserUseCase.create()
            .first()
            ?.emails
            ?.find { it.isPrimary }
            ?.address
}
