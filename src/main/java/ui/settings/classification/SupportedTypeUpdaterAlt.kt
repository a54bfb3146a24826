/*
 * Same steps as SupportedTypeUpdater: sets selectedIndex and currentFileLoaderType from the
 * arguments before sending NavigateToGallery. Both values are therefore already stored when the
 * handler receives the action and launches the picker for that type.
 */
package ui.settings.classification

import com.bravenor.ui.settings.classification.ClassificationViewModel
import com.bravenor.domain.model.document.DocumentPhoto

class SupportedTypeUpdaterAlt(
  arity: Int,
  receiver: Any?,
  owner: java.lang.Class<*>,
  `value`: String,
  signature: String,
  flags: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, value, signature, flags), kotlin.jvm.functions.Function2<Int, DocumentPhoto.Type, Any?> {
    override fun invoke(p0: Int, p1: DocumentPhoto.Type) {
        with(receiver as ClassificationViewModel) {
            selectedIndex = p0
            currentFileLoaderType = p1
            sendAction(ClassificationAction.NavigateToGallery(p1))
        }
    }
}
