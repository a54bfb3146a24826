/*
 * Holds the NCI screen's inputs as mutable fields that extension functions such as
 * onAddPhotoClicked read. On creation it starts two coroutines. One collects the user session
 * flow, stores each user in userState and starts a risk-warning lookup per emission. The other
 * runs one lookup immediately.
 */
package app.register.nci

import androidx.lifecycle.viewModelScope
import app.account.model.User
import app.document.usecase.UpdateNciHistoryUseCase
import app.riskwarning.GetRiskWarningByLegalEntityUseCase
import app.signin.UserSessionFactory
import app.ui3.BaseViewModel
import com.bravenor.domain.model.document.DocumentType
import com.bravenor.domain.model.document.NciHistory
import com.bravenor.domain.model.document.NciPriority
import kotlinx.coroutines.launch

class NciViewModel(
    internal val observeUserUseCase: UserSessionFactory,
    internal val updateNciHistoryUseCase: UpdateNciHistoryUseCase,
    internal val getRiskWarningByLegalEntityUseCase: GetRiskWarningByLegalEntityUseCase,
) : BaseViewModel<NciState, NciDescriptionAction>(
    NciState(),
) {
    internal lateinit var history: List<NciHistory.Inactive>
    internal var riskWarningPercentage: String =""
    internal var documentNumber: String = ""
    internal var documentType: DocumentType? = null
    /**
     * Lateinit, like history: it must be set before any reader runs.
     */
    internal lateinit var nciPriority: NciPriority
    internal var userState: User? = null

    init {
        viewModelScope.launch {
            observeUserUseCase.create().collect { userData ->

                    userState = userData
                    // Launched as a child so a slow lookup does not hold up collecting the next
                    // user.
                    launch { getRiskWarningByLegalEntity() }

            }
        }
        viewModelScope.launch {
            getRiskWarningByLegalEntity()
        }
    }

}
