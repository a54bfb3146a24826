package app.document.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import java.time.Instant
import kotlinx.coroutines.flow.StateFlow
import app.theme.AppTheme.ColorsLocal
import app.theme.PaddingsLocal.LocalPaddings
import app.theme.DimensionsLocal.LocalDimensions
import app.theme.AppTheme.ShapesLocal

@Composable
fun DocumentExpirationCard(documentExpirationDate: Instant, state: StateFlow<DocumentManagementState>) {
    // Collecting the flow as State makes the card recompose whenever a new DocumentManagementState is
    // emitted.
    val expirationState = state.collectAsState()

    // The content is a DocumentExpirationContent, invoked from the Surface's own composable lambda (handed
    // over itself, its composable invoke was no Function2 that Surface could call); it reads the State when invoked.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = LocalPaddings.current.padding24,
            ),
        shape = ShapesLocal.current.medium,
        color = ColorsLocal.current.surfaceVariant,
        shadowElevation = LocalDimensions.current.elevationSize4,
        content = { DocumentExpirationContent(documentExpirationDate, expirationState).invoke() },
    )
}
