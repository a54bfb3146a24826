/*
 * Applies emitted flow values to one view or binding chosen at construction. caseIndex picks which
 * binding type target is cast to and which property gets the value. Each value is cast to the type
 * its branch expects, and a mismatch throws ClassCastException inside collection. Indexes 0 to 5
 * have their own branches, and any other index sets a toolbar title on DralaTorResultBinding.
 */
package app.readdocument

import app.ui.binding2.AccountFormBinding
import app.ui.binding2.FormScreenBinding
import app.ui.binding2.DralaTorResultBinding
import app.ui.binding2.PdfScreenBinding
import app.ui.binding2.ProfileFormBinding
import app.ui.binding2.QaListBinding
import app.ui.binding2.StepFormBinding
import kotlinx.coroutines.flow.FlowCollector
import imagesource.DocumentImageSource
import pdf.PdfPageRendererFactory
import java.io.File

// Collector shared by several screens; caseIndex selects how each value is applied.
class UiStateCollector(val caseIndex: Int, val target: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // A null path is skipped, so the PDF view keeps whatever it showed before.
                val filePath = value as String?
                if (filePath != null) {
                    val binding = target as PdfScreenBinding
                    val pdfView = binding.pdfView
                    val file = File(filePath)
                    // The same File is assigned to the view and then passed by path to the image
                    // source.
                    pdfView.file = file
                    val source = DocumentImageSource.uri(file.path)
                    // The renderer factory is installed before setImage hands the source to the
                    // view.
                    pdfView.setRegionDecoderFactory(PdfPageRendererFactory(pdfView))
                    pdfView.setImage(source)
                }
            }
            1 -> {
                val enabled = value as Boolean
                val binding = target as StepFormBinding
                // The third button mirrors the emitted Boolean, true enabling it.
                binding.thirdButton.isEnabled = enabled
            }
            2 -> {
                val value = value as String
                val binding = target as QaListBinding
                // Each String emission replaces the eighth item's answer text.
                binding.qaItem8.answerText = value
            }
            3 -> {
                val value = value as String
                val binding = target as ProfileFormBinding
                // setText replaces the whole field, so text typed before the emission is
                // overwritten.
                binding.eighthInputEdit.setText(value)
            }
            4 -> {
                // Any Number is accepted and truncated as the highest step. For example, 6.0 shows step 3 of 6.
                val value = (value as Number).toInt()
                val binding = target as FormScreenBinding
                binding.stepBar.updateSteps(value, 3)
            }
            5 -> {
                val value = value as String
                val binding = target as AccountFormBinding
                // As in index 3, the emitted String overwrites any current input.
                binding.firstInput.setText(value)
            }
            else -> {
                val value = value as String
                val binding = target as DralaTorResultBinding
                // Every caseIndex outside 0..5 lands here, so target must be a
                // DralaTorResultBinding.
                binding.toolbar.title = value
            }
        }
    }
}
