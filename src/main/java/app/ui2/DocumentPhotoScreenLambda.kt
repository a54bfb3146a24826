/*
 * Stores every argument of DocumentUploadSection and replays them as a (Composer, Int) function.
 * This lets the section be handed to code that calls composable bodies with an explicit composer
 * and change mask. Unlike in DocumentPhotoLambda, photo may be null here.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.bravenor.domain.model.document.DocumentPhoto
import r1.G_2

class DocumentPhotoScreenLambda(
    private val modifier: Modifier,
    private val title: String,
    private val subtitle: String?,
    private val label: String,
    private val hint: String?,
    private val actionLabel: String,
    private val message: String?,
    private val caption: String?,
    private val showBackButton: Boolean,
    private val showCloseButton: Boolean,
    private val photo: DocumentPhoto?,
    private val viewState: G_2,
    private val photoId: Long,
    private val onInfoClicked: (String, String) -> Unit,
    private val onPhotoClicked: (DocumentPhoto) -> Unit,
    private val onDismiss: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Wrapping the call in a @Composable lambda gives a value whose runtime form takes a
        // Composer and an Int, which the cast below relies on.
        val content: @Composable () -> Unit = {
        DocumentUploadSection(
            title = title,
            subtitle = subtitle,
            label = label,
            hint = hint,
            actionLabel = actionLabel,
            message = message,
            caption = caption,
            showBackButton = showBackButton,
            showCloseButton = showCloseButton,
            photo = photo,
            viewState = viewState,
            modifier = modifier,
            photoId = photoId,
            onInfoClicked = onInfoClicked,
            onPhotoClicked = onPhotoClicked,
            onDismiss = onDismiss,
        )
        }
        @Suppress("UNCHECKED_CAST")
        val body = content as (Composer, Int) -> Unit
        // The caller's composer and change flags are forwarded untouched, so the section becomes
        // part of the caller's composition.
        body(composer, changed)
    }
}
