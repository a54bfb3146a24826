/*
 * Treats a PDF as one tall image with its pages stacked vertically, and draws any requested
 * rectangle of it into a bitmap for tiled display. loadPageSize must run first: it opens the file
 * and the PdfRenderer and records the scaled size of page 0. Every later calculation uses that
 * size as the size of each page. renderRegion finds the pages the rectangle crosses and renders
 * each one into the same bitmap while holding a lock on the renderer. close releases both handles
 * and resets the size, so hasRenderedSize reports false again.
 */
package pdf

import decoder.RegionDecoder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor

import com.bravenor.pdfreader.PDFView

import java.io.File

import kotlin.math.ceil
import kotlin.math.floor

internal class PdfPageRenderer(
    private val view: PDFView,
    private val file: File,
    private val scale: Float
) : RegionDecoder {

    /**
     * -0x1 is 0xFFFFFFFF, opaque white, and it fills the parts of the bitmap that no page covers.
     */
    private val backgroundColor = -0x1

    private lateinit var renderer: PdfRenderer
    private lateinit var descriptor: ParcelFileDescriptor

    private var renderedWidth = 0
    private var renderedHeight = 0

    override fun hasRenderedSize(): Boolean = renderedWidth > 0 && renderedHeight > 0

    override fun loadPageSize(context: Context, uri: Uri): Point {
        descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)

        renderer = PdfRenderer(descriptor)

        val page = renderer.openPage(0)
        renderedWidth = (page.width * scale).toInt()
        renderedHeight = (page.height * scale).toInt()

        when {
            renderer.pageCount > 15 -> view.setHasBaseLayerTiles(false)
            // Page counts from 2 to 15 leave the view settings unchanged.
            renderer.pageCount == 1 -> view.setMinimumScaleType(1)
        }

        page.close()
        return Point(renderedWidth, renderer.pageCount * renderedHeight)
    }

    override fun renderRegion(sampleSize: Int, region: Rect): Bitmap {
        // Example: with renderedHeight 1000, top 1500 and bottom 2500 give firstPage 1 and
        // lastPage 2, because ceil(2.5) is 3 and 3 minus 1 is 2.
        val firstPage = floor(region.top.toDouble() / renderedHeight).toInt()
        val lastPage = ceil(region.bottom.toDouble() / renderedHeight).toInt() - 1
        val bitmap = Bitmap.createBitmap(
            region.width() / sampleSize,
            region.height() / sampleSize,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        canvas.drawColor(backgroundColor)
        canvas.drawBitmap(bitmap, 0f, 0f, null)

        for (number in 0..lastPage - firstPage) {
            renderPageRegions(
                number = number + firstPage,
                firstPage = firstPage,
                bitmap = bitmap,
                region = region,
                sampleSize = sampleSize
            )
        }
        return bitmap
    }

    private fun renderPageRegions(
        number: Int,
        firstPage: Int,
        bitmap: Bitmap,
        region: Rect,
        sampleSize: Int
    ) = synchronized(renderer) {
        val page = renderer.openPage(number)

        val matrix = Matrix()
        // Converts page points to bitmap pixels: the render scale reduced by the sample size.
        matrix.setScale(scale / sampleSize, scale / sampleSize)
        // Offset of the region inside the first page, shifted down by one page height per following page
        matrix.postTranslate(
            -(region.left / sampleSize).toFloat(),
            renderedHeight / sampleSize.toFloat() * (number - firstPage) - ((region.top - renderedHeight * firstPage) / sampleSize).toFloat()
        )

        page.render(bitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        page.close()
    }

    override fun close() {
        renderer.close()
        descriptor.close()
        renderedWidth = 0
        renderedHeight = 0
    }
}
