/*
 * Selects the image uri from the crop state; it is null until a photo is set.
 */
package raltevex

import android.net.Uri

class UriSelector : (RalteVexState) -> Uri? {
    override operator fun invoke(state: RalteVexState) = state.uri

}
