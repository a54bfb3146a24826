package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bravenor.domain.model.document.DocumentPhoto

/**
 * Shows the preview item of one photo as composable content; photo is non-null here.
 */
class DocumentPhotoLambda(
    private val modifier: Modifier,
    private val photo: DocumentPhoto,
    private val onPhotoClicked: (DocumentPhoto) -> Unit,
) {
    @Composable
    operator fun invoke() {
        documentPreviewItem(modifier = modifier, document = photo, onRemoveFileClicked = onPhotoClicked)
    }
}
