package com.bravenor.ui.general.dialogs

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import ui.dialog.args.SingleChoiceSheetDialogArgs
import ui.dialog.args.SingleChoiceSheetDialogSelectionHandler
import app.jalnonor.filter.DialogClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bravenor.R
import app.ui.binding2.DialogSingleChoiceBinding
import kotlinx.parcelize.Parcelize

/**
 * Bottom sheet listing items with one selectable entry. A pick or cancel is reported under the
 * request key in the saved state of the back stack entry below the sheet.
 */
class SingleChoiceSheetDialog : BottomSheetDialogFragment() {

    val args: SingleChoiceSheetDialogArgs by navArgs()

    sealed class SingleChoiceResult : Parcelable {

        @Parcelize
        data class SingleChoiceChecked(
            val selectedIndex: Int,
            val resultArgument: String? = null
        ) : SingleChoiceResult()

        @Parcelize
        data object CancelButtonClicked : SingleChoiceResult()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.dialog_single_choice, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bottomSheetDialog = dialog as BottomSheetDialog
        // When the sheet is not dismissible, dragging and back or outside taps are both disabled,
        // so only a pick or the button can close it.
        bottomSheetDialog.behavior.isDraggable = args.isDismissible
        bottomSheetDialog.setCancelable(args.isDismissible)

        val binding = DialogSingleChoiceBinding.bind(view)
        with(binding) {
            // A pick goes to the back stack entry of the screen that asked, under the request code.
            val adapter = SingleChoiceAdapter(SingleChoiceSheetDialogSelectionHandler(1, this@SingleChoiceSheetDialog, SingleChoiceSheetDialog::class.java, "onSingleChoiceChecked", "onSingleChoiceChecked(I)V", 0)::invoke)

            recyclerView.run {
                layoutManager = LinearLayoutManager(requireContext())
                this.adapter = adapter
            }
            // Items are matched to itemsKeys by index. A missing key list gives each item the id
            // "", and itemsKeys must be at least as long as items or get throws.
            adapter.submitList(
                args.items.mapIndexed { index: Int, item: String ->
                    SingleChoiceItem(
                        id = args.itemsKeys?.get(index) ?: "",
                        name = item,
                        isChecked = index == args.selectedIndex
                    )
                }
            )

            tvTitle.setText(args.title)

            // Cancel goes to the back stack entry of the screen that asked, as the pick does.
            btnPrimary.setOnClickListener(DialogClickListener(11, this@SingleChoiceSheetDialog))
        }
    }

    /**
     * selectedPosition is also the key index, so the result argument is the key of the picked
     * item, or null without keys.
     */
    private fun onSingleChoiceChecked(selectedPosition: Int) {
        val bundle = bundleOf(
            ARG_RESULT to SingleChoiceResult.SingleChoiceChecked(
                selectedIndex = selectedPosition,
                resultArgument = args.itemsKeys?.get(selectedPosition)
            )
        )
        setFragmentResult(requireArguments().getString(ARG_REQUEST_KEY)!!, bundle)
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            requireArguments().getString(ARG_REQUEST_KEY)!!,
            SingleChoiceResult.SingleChoiceChecked(
                selectedIndex = selectedPosition,
                resultArgument = args.itemsKeys?.get(selectedPosition)
            )
        )
        requireDialog().dismiss()
    }

    data class SingleChoiceItem(
        val id: String,
        val name: String,
        val isChecked: Boolean,
    )

    companion object {
        /** The argument that holds the key the result is sent under (the navigation's requestCode). */
        const val ARG_REQUEST_KEY = "requestCode"

        /** The key of the result in the result bundle. */
        const val ARG_RESULT = "result"
    }
}
