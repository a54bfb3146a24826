package app.ui3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import pritelin.detail.InfoDetailState

open class StateViewModel<State>(initialState: InfoDetailState) : ViewModel() {
    /**
     * Unchecked cast: a State that differs from InfoDetailState fails only where the value is
     * used.
     */
    val initialState = initialState as State
    val stateLiveData = MutableLiveData(this.initialState)

    /** Replaces the state with the reducer's result for the current one. */
    fun setState(reducer: (State) -> State) {
        stateLiveData.value = reducer(stateLiveData.value as State)
    }
}
