/*
 * Reducer that clears the in-progress flag and keeps every other field.
 */
package app.register.nci

internal object NciStateReset : Function1<NciState, NciState> by {
    it.copy(isInProgress = false)
}
