/*
 * Extends the zoomable tiled image view with three hooks: a loading-finished callback run when the
 * image is ready, a bottom-reached callback and an error callback routed through ErrorListener. On
 * detach it resets the view and drops its sources and decoders.
 */
package com.bravenor.pdfreader

import android.content.Context
import android.util.AttributeSet
import java.io.File
import zoomimage.ZoomImageView

class PDFView(context: Context, attrs: AttributeSet?) : ZoomImageView(context, attrs) {

    internal val maxZoom = 8f
    private var loadingFinishedListener: (() -> Unit)? = null

    var file: File? = null

    init {
        setMinimumTileDpi(120)
        setMinimumScaleType(4)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        reset(true)
        imageSource = null
        previewSource = null
        imageDecoder = null
        regionDecoder = null
    }

    override fun onImageReady() {
        loadingFinishedListener?.invoke()
    }

    fun setOnLoadingFinishedListener(onFinished: () -> Unit) {
        loadingFinishedListener = onFinished
    }

    /**
     * A null listener still registers a bottom-reached handler, which then does nothing.
     */
    fun setOnDocumentEndReachedListener(onDocumentEndListener: (() -> Unit)?) {
        setOnBottomReachedListener {
            onDocumentEndListener?.invoke()
        }
    }


    fun setOnErrorListener(onError: (Exception) -> Unit) {
        setOnImageEventListener(ErrorListener(onError))
    }

}
