/*
 * Sets isTelraNiaFormMissing to true only when the form-answers use case reports NotFound; any
 * other result sets it to false.
 */
package account.addaccount.coroutines

import com.bravenor.ui.dashboard.account.addaccount.AddAccountViewModel
import telrania.GetTelraNiaFormAnswersUseCase

internal suspend fun AddAccountViewModel.checkTelraNiaForm() {
    val result = getTelraNiaFormAnswersUseCase()
    isTelraNiaFormMissing = result is GetTelraNiaFormAnswersUseCase.Result.NotFound
}
