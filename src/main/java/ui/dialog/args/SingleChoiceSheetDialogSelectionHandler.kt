/*
 * A function object taking a selected item index. It writes a SingleChoiceChecked result, built
 * from that index and the dialog's resultArgument, to the navigation back stack under the dialog's
 * requestCode, then dismisses the dialog. The receiver passed to the constructor must be that
 * SingleChoiceSheetDialog.
 */
package ui.dialog.args

import androidx.navigation.fragment.findNavController
import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog
import kotlin.jvm.internal.FunctionReferenceImpl
import ui.util.setBackStackResult

class SingleChoiceSheetDialogSelectionHandler
    (arity: Int,
     receiver: Any?,
     owner: java.lang.Class<*>?,
     name: String,
     signature: String,
     flags: Int
) : FunctionReferenceImpl(arity,receiver,owner,name,signature,flags),
    (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // If receiver is null or of another type, this cast throws ClassCastException.
        val dialog = receiver as SingleChoiceSheetDialog
        dialog.findNavController().setBackStackResult(
            key = dialog.args.requestCode,
            value = SingleChoiceSheetDialog.SingleChoiceResult.SingleChoiceChecked(index, dialog.args.resultArgument),
        )
        dialog.dismiss()
        // Unit is returned explicitly to satisfy the (Int) -> Any? function type.
        return Unit
    }
}
