/*
 * Removes the stored in-progress user by calling both DAO clear methods, in that order.
 */
package registration2

import app.user.db.InProgressUserDao

class DeleteInProgressUserUseCase(
    private val inProgressUserDao: InProgressUserDao,
) {
    suspend operator fun invoke() {
        inProgressUserDao.clear()
        inProgressUserDao.clearUserFull()
    }
}
