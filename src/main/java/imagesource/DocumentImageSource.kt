package imagesource

import android.net.Uri
import java.io.File

/**
 * Where a zoomable view reads its image from.
 */
class DocumentImageSource private constructor(val uri: Uri) {

    companion object {
        /** A plain path is taken as a file. */
        fun uri(path: String): DocumentImageSource =
            DocumentImageSource(if (path.contains("://")) Uri.parse(path) else Uri.fromFile(File(path)))
    }
}
