package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.bravenor.domain.model.document.DocumentPhoto

/**
 * Adapts DocumentPreviewItem to a (Composer, Int) -> Unit content slot; photo is non-null here.
 */
class DocumentPhotoLambda(
    private val modifier: Modifier,
    private val photo: DocumentPhoto,
    private val onPhotoClicked: (DocumentPhoto) -> Unit,
) : (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        DocumentPreviewItem(modifier = modifier, photo = photo, onPhotoClicked = onPhotoClicked)
    }
}
