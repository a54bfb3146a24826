/*
 * Exposes the isInProgress property of NciState as a function object.
 */
package app.register.nci

internal object IsInProgressGetter : (NciState) -> Boolean by NciState::isInProgress
