/*
 * Holds one SessionTimeoutObserver, exposed as the read-only authenticationService property.
 */
package app.document.usecase

import session.SessionTimeoutObserver

class AuthenticationServiceHolder(val authenticationService: SessionTimeoutObserver) {
}
