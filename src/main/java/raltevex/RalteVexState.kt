/*
 * Holds the crop screen's state: the image uri, which starts as null.
 */
package raltevex

import android.net.Uri

data class RalteVexState(
    val uri: Uri? = null
)
