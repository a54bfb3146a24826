package app.bindings

import androidx.compose.runtime.Composer
import app.ui2.StepIndicator
import kotlin.jvm.internal.Lambda

class SpacedContentLambda(val currentStep: Int, val spacing: Float) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, int: Int) {
        // skip when nothing changed and the composer allows it
        if ((int and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Passes 2 as the fixed third argument and 384 as the flags for the composer.
            StepIndicator(null, currentStep, 2, spacing, composer, 384)
        }

    }}
