package recoverycodes

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.ui3.BaseViewModel
import auth.twofactor.RecoveryCode
import com.bravenor.ui.settings.twofactorauth.recoverycode.writeRecoveryCodes
import files.DocumentWriter
import kotlinx.coroutines.launch
import twofactorusecase.GetRecoveryCodesUseCase

/**
 * Shows the two-factor recovery codes and saves or copies them for the user.
 */
class RecoveryCodesViewModel(
    val getRecoveryCodesUseCase: GetRecoveryCodesUseCase,
    val documentWriter: DocumentWriter,
) : BaseViewModel<RecoveryCodesState, Nothing>(RecoveryCodesState()) {

    var recoveryCodes: List<RecoveryCode> = emptyList()

    /**
     * The codes already shown are kept; they are requested only while none have been loaded.
     */
    fun getRecoveryCodes() {
        viewModelScope.launch { getRecoveryCodes(fetchFromNetwork = recoveryCodes.isEmpty()) }
    }

    fun saveRecoveryCodes(uri: Uri) {
        viewModelScope.launch { writeRecoveryCodes(uri) }
    }

    fun consumeSaveFileResult() = setState(ClearFileSaveResult)
}
