/*
 * Reports whether stored sign-in data is unusable for the given email: a load error, absent data
 * or a different stored email all count as invalid.
 */
package app.signin

class IsSignInDataInvalidUseCase(private val loadSignInDataUseCase: LoadSignInDataUseCase) {
    operator fun invoke(email: String): Boolean =
        try {
            when (val result = loadSignInDataUseCase()) {
                is LoadSignInDataUseCase.SignInDataResult.Error -> true
                is LoadSignInDataUseCase.SignInDataResult.Success -> !email.equals(result.email, ignoreCase = true)
            }
        } catch (e: Error) {
            // no stored sign-in data
            true
        }
}
