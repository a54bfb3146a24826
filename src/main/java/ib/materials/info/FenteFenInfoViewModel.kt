/*
 * Screen view model that fills its state in two steps. First it takes the scheme, code and link
 * from the program passed in. Then, after the user lookup job ends, it adds the user's email.
 */
package ib.materials.info

import app.signin.UserSessionFactory
import app.toolbar.MainToolbarMenuViewModel
import app.config.FeatureFlags
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.bravenor.domain.model.ib.CompleteUserIbProgram

class FenteFenInfoViewModel(
    observeUserUseCase: UserSessionFactory,
    featureFlags: FeatureFlags,
    initialState: FenteFenInfoState,
) : MainToolbarMenuViewModel<FenteFenInfoState, Unit>(
    observeUserUseCase = observeUserUseCase,
    featureFlags = featureFlags,
    initialState = initialState,
) {
    override fun updateToolbar() = Unit

    /** Shows the code and link of the program, then the email of the signed-in user. */
    fun fetchMaterialsCode(program: CompleteUserIbProgram) {
        setState {
            copy(
                ibScheme = program.userIbProgram.mainIbScheme,
                clientIbCode = program.userIbProgram.code,
                referralUrl = program.referralUrl,
            )
        }
        // Runs in viewModelScope, so the email update is cancelled if the view model is cleared
        // first.
        viewModelScope.launch {
            // join suspends until the job from observeUser completes, so user is read only after
            // that job ends.
            observeUser().join()
            setState { copy(userEmail = user?.email) }
        }
    }
}
