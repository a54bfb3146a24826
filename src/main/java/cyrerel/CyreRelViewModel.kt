/*
 * Holds the history screen state. load() runs loadHistory in viewModelScope, so the fetch is
 * cancelled along with the view model.
 */
package cyrerel

import androidx.lifecycle.viewModelScope
import app.ui3.BaseViewModel
import kotlinx.coroutines.launch
import telrania.FetchCyreRelUseCase

class CyreRelViewModel(val getCyreRelUseCase: FetchCyreRelUseCase) :
    BaseViewModel<CyreRelState, CyreRelAction>(CyreRelState()) {

    fun load() {
        viewModelScope.launch { loadHistory() }
    }
}
