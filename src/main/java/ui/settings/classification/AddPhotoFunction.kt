/*
 * A bound function reference whose invoke casts its receiver to ClassificationViewModel and passes
 * the given DocumentPhoto to removePhoto, returning that call's result.
 */
package ui.settings.classification

import com.bravenor.ui.settings.classification.ClassificationViewModel
import com.bravenor.domain.model.document.DocumentPhoto

class AddPhotoFunction(
  arity: Int,
  receiver: Any?,
  owner: java.lang.Class<*>,
  `value`: String,
  signature: String,
  flags: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, value, signature, flags), kotlin.jvm.functions.Function1<DocumentPhoto, Any?> {
    override fun invoke(photo: DocumentPhoto) = (receiver as ClassificationViewModel).removePhoto(photo)
}
