/*
 * Runs one of two no-argument actions chosen by tag. Tag 0 opens the program picker with the index
 * of the currently selected program. Any other tag calls a captured producer, treats its result as
 * a File and accepts it only if its extension is the Preferences one.
 */
package app.cybero

import com.bravenor.ui.selranex.reports.clients.CybeRoFragment
import java.io.File
import kotlin.jvm.internal.Lambda

internal class CybeRoMultiActionLambda(
    private val tag: Int,
    private val dst0: Any,
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any = when (tag) {
        0 -> {
            val fragment = dst0 as CybeRoFragment
            with(fragment.viewModel) {
                val currentProgram = selectedProgram
                if (currentProgram != null) {
                    val currentIndex = ibPrograms.indexOf(currentProgram)
                    sendAction(CybeRoAction.NavigateToIbProgramsDialog(ibPrograms = ibPrograms, selectedIndex = currentIndex))
                }
            }
            Unit
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val sourceFile = (dst0 as () -> Any?).invoke() as File
            sourceFile.apply {
                // check throws IllegalStateException on a mismatch; on success apply returns the
                // same File as the result.
                check(extension == "preferences_pb") {
                    "File extension for file: $sourceFile does not match required extension " +
                            "for Preferences file: ${"preferences_pb"}"
                }
            }
        }
    }
}
