/*
 * Builds a PdfPageRenderer for the view's file, using the view's maximum zoom as the render scale;
 * a null file throws.
 */
package pdf

import decoder.RegionDecoderFactory

import com.bravenor.pdfreader.PDFView

internal class PdfPageRendererFactory(private val view: PDFView) : RegionDecoderFactory {

    override fun createRenderer(): PdfPageRenderer {
        return PdfPageRenderer(
            view = view,
            file = view.file!!,
            scale = view.maxZoom
        )
    }
}
