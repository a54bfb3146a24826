/*
 * Reads the screen state's user account status, which may be null.
 */
package app.selranex.ui

import app.account.model.User

object AccountStatusSelector : (SelraNexState) -> User.AccountStatus? {
    override fun invoke(it: SelraNexState): User.AccountStatus? {
        return it.userStatus
    }
}
