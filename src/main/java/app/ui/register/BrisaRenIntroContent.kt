package app.ui.register

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.ui2.BulletItem
import bulletlist.Loadable
import app.ui2.RenderList
import com.bravenor.R
import com.bravenor.ui.register.brisaren.intro.BrisaRenIntroFragment
import t0.L1_2
import t0.z_2
import theme.AppPaddings
import app.theme.AppTheme
import app.theme.PaddingsLocal
import app.theme.bodyLargeStyle
import kotlin.Unit

/**
 * Composable body of the intro bullet list.
 */
class BrisaRenIntroContent(private val fragment: BrisaRenIntroFragment) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips recomposition when the inputs are unchanged and the composer allows skipping.
        if ((changed and 0xb == 2) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier =
                Modifier.background(
                    (composer.consume(AppTheme.ColorsLocal) as z_2).n, RectangleShape,
                )
            val introFragment = fragment
            // The three intro detail strings become plain bullets with no sub-indent.
            val items =
                listOf(
                    BulletItem(
                        text = introFragment.getString(R.string.brisaRenIntroDetails1),
                        subBulletIndent = null,
                    ),
                    BulletItem(
                        text = introFragment.getString(R.string.brisaRenIntroDetails2),
                        subBulletIndent = null,
                    ),
                    BulletItem(
                        text = introFragment.getString(R.string.brisaRenIntroDetails3),
                        subBulletIndent = null,
                    ),
                )
            // The two trailing integers are Compose bookkeeping for changed and default parameters
            // and must match RenderList's parameter order.
            RenderList(
                modifier, items,
                null, Loadable.DOTTED,
                bodyLargeStyle(composer.consume(AppTheme.TypographyLocal) as L1_2, composer), 0L,
                (composer.consume(PaddingsLocal.LocalPaddings) as AppPaddings).padding24,
                NoOpStringCallback, composer, 12586048, 36,
            )
        }
        return Unit
    }
}
