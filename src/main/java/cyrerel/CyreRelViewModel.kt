package cyrerel

import app.ui3.BaseViewModel
import telrania.FetchCyreRelUseCase

/**
 * Starts from the default state, loading with an empty list of rows.
 */
class CyreRelViewModel(val getCyreRelUseCase: FetchCyreRelUseCase) :
    BaseViewModel<CyreRelState, CyreRelAction>(CyreRelState()) {

}
