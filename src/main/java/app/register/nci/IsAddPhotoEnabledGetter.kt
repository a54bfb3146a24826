/*
 * Exposes the isAddPhotoEnabled property of NciState as a function object.
 */
package app.register.nci

internal object IsAddPhotoEnabledGetter : (NciState) -> Boolean by NciState::isAddPhotoEnabled
