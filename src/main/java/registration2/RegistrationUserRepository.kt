/*
 * Holds the UserTransactionsKt instance passed in, exposed as inProgressUserDao.
 */
package registration2

import app.user.db.UserTransactionsKt

class RegistrationUserRepository(
    val inProgressUserDao: UserTransactionsKt
) {
}
