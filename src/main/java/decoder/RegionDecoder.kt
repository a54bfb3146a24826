package decoder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri

/**
 * Renders parts of a large source image on demand, so the view never holds the whole image at
 * full resolution.
 */
interface RegionDecoder {

    /** True once loadPageSize has measured the source. */
    fun hasRenderedSize(): Boolean

    /** Opens the source and returns its full size in source pixels. */
    fun loadPageSize(context: Context, uri: Uri): Point

    /** Renders [region] (in source pixels) reduced by [sampleSize]. */
    fun renderRegion(sampleSize: Int, region: Rect): Bitmap

    fun close()
}
