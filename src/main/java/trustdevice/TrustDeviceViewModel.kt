package trustdevice

import app.ui3.BaseViewModel

/**
 * Holds the answer of the trust device sheet: whether the box is ticked, and which button was
 * pressed.
 */
class TrustDeviceViewModel : BaseViewModel<TrustDeviceViewModel.State, TrustDeviceViewModel.Event>(State()) {

    data class State(val trustDevice: Boolean = false)

    sealed class Event {
        data object Confirm : Event()
        data class Cancel(val isOptedOut: Boolean) : Event()
    }

    /** The box reports its new value; the view only mirrors the state. */
    fun onTrustDeviceChecked(isChecked: Boolean) = setState { copy(trustDevice = isChecked) }

    fun onConfirmAction() = sendAction(Event.Confirm)

    /** A ticked box on cancel means the user does not want to be asked again. */
    fun onCancelAction() = sendAction(Event.Cancel(isOptedOut = stateFlow.value.trustDevice))
}
