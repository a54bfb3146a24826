/*
 * Holds a UserSessionFactory and exposes it as observeUserUseCase.
 */
package app.dateformat

import app.signin.UserSessionFactory

class ObserveUserHolder(val observeUserUseCase: UserSessionFactory)
