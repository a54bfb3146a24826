/*
 * Forwards both whole-image and tile decoding errors from the zoom view to one supplied callback.
 */
package com.bravenor.pdfreader

import zoomimage.ZoomImageView

class ErrorListener(private val onError: (Exception) -> Unit) : ZoomImageView.ImageEventListener() {

    override fun onImageError(exception: Exception) {
        onError(exception)
    }

    override fun onTileError(exception: Exception) {
        onError(exception)
    }
}
