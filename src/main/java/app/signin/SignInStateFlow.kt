/*
 * Maps a stream of access tokens to sign-in states; each collect builds a fresh
 * SignInStateCollector that shares the same dependencies bundle.
 */
package app.signin

import app.model.SignInState
import token.AccessToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SignInStateFlow(
    private val signInStateFlow: Flow<AccessToken?>,
    private val dependencies: SignInDependencies
) : Flow<SignInState> {
    override suspend fun collect(collector: FlowCollector<SignInState>) {
        signInStateFlow.collect(SignInStateCollector(collector, dependencies))
    }
}
