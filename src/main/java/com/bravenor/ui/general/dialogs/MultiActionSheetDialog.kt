/*
 * Builds a bottom sheet from its navigation arguments: a title, an optional message, a primary
 * button that only closes the sheet, two action rows that are always shown, and a third and fourth
 * row shown only when they have titles. The first two rows pass their taps to listener objects
 * built with a number and this dialog. The third and fourth rows report their own
 * MultiActionResult three ways: as a fragment result, by writing it into this fragment's
 * arguments, and through setBackStackResult. Then they dismiss the sheet.
 */
package com.bravenor.ui.general.dialogs

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import ui.dialog.args.MultiActionSheetDialogArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bravenor.R
import app.ui.binding2.DialogMultiActionBinding
import kotlinx.parcelize.Parcelize
import androidx.navigation.fragment.findNavController
import app.jalnonor.filter.ActionClickListener
import listeners.MultiplexClickListener
import ui.util.setBackStackResult

/**
 * Bottom sheet offering up to four actions. A tapped action is reported under the request key in
 * the saved state of the back stack entry below the sheet.
 */
class MultiActionSheetDialog : BottomSheetDialogFragment() {

    /**
     * The navigation arguments. Titles, icons and per-button arguments all
     * come from here.
     */
    internal val args: MultiActionSheetDialogArgs by navArgs()

    /**
     * There is one subclass per row. Each carries args.resultArgument, which may be null, so a
     * receiver tells the rows apart by subclass, not by that string. The subclasses are Parcelable
     * so they can go into a Bundle or saved state.
     */
    sealed class MultiActionResult : Parcelable {

        @Parcelize
        data class FirstButtonClicked(
            val resultArgument: String? = null
        ) : MultiActionResult()

        @Parcelize
        data class SecondButtonClicked(
            val resultArgument: String? = null
        ) : MultiActionResult()

        @Parcelize
        data class ThirdButtonClicked(
            val resultArgument: String? = null
        ) : MultiActionResult()

        @Parcelize
        data class FourthButtonClicked(
            val resultArgument: String? = null
        ) : MultiActionResult()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.dialog_multi_action, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds to the view inflated from dialog_multi_action in onCreateView, so the binding
        // class and the layout must stay in step.
        val binding = DialogMultiActionBinding.bind(view)

        with(binding) {
            tvTitle.setText(args.title)

            // A null message hides the description view rather than leaving an empty gap.
            if (args.message != null) {
                multiActionDescription.setText(args.message)
            } else {
                multiActionDescription.isVisible = false
            }

            // When primaryButtonText is null, the button keeps the text from the layout.
            args.primaryButtonText?.let(btnPrimary::setText)
            // This button reports no result. It only closes the sheet.
            btnPrimary.setOnClickListener {
                requireDialog().dismiss()
            }

            rowFirst.setTitle(args.firstButtonTitle)
            rowFirst.setIcon(args.firstButtonIcon)
            // A tapped row goes to the back stack entry of the screen that asked, under the request
            // code.
            rowFirst.setOnClickListener(MultiplexClickListener(8, this@MultiActionSheetDialog))

            rowSecond.setTitle(args.secondButtonTitle)
            rowSecond.setIcon(args.secondButtonIcon)
            rowSecond.setOnClickListener(ActionClickListener(10, this@MultiActionSheetDialog))

            val thirdButtonTitle = args.thirdButtonTitle
            // The title is read into a local so the null check smart-casts it. A null title hides
            // the row and gives it no click listener.
            if (thirdButtonTitle != null) {
                multiActionThirdButton.setTitle(thirdButtonTitle)
                multiActionThirdButton.setIcon(args.thirdButtonIcon)
                multiActionThirdButton.setOnClickListener {
                    // The key is read with !!, so a tap throws if the ARG_REQUEST_KEY argument is
                    // missing. The result sits in the bundle under ARG_RESULT.
                    setFragmentResult(
                        requestKey = requireArguments().getString(ARG_REQUEST_KEY)!!,
                        result = bundleOf(ARG_RESULT to MultiActionResult.ThirdButtonClicked(args.resultArgument))
                    )
                    // The same result object is also stored in this fragment's own arguments,
                    // under the request key string.
                    arguments?.putParcelable(
                        requireArguments().getString(ARG_REQUEST_KEY)!!,
                        MultiActionResult.ThirdButtonClicked(args.resultArgument)
                    )
                    // This channel is keyed by args.requestCode, not by the string read from
                    // ARG_REQUEST_KEY, so the two keys can differ.
                    findNavController().setBackStackResult(args.requestCode, MultiActionResult.ThirdButtonClicked(args.resultArgument))
                    // The sheet is dismissed only after all three channels have been given the
                    // result.
                    requireDialog().dismiss()
                }
            } else {
                multiActionThirdButton.isVisible = false
            }

            val fourthButtonTitle = args.fourthButtonTitle
            // This row mirrors the third row, with FourthButtonClicked as its result and the same
            // three channels and the same !! on the request key.
            if (fourthButtonTitle != null) {
                multiActionFourthButton.setTitle(fourthButtonTitle)
                multiActionFourthButton.setIcon(args.fourthButtonIcon)
                multiActionFourthButton.setOnClickListener {
                    setFragmentResult(
                        requestKey = requireArguments().getString(ARG_REQUEST_KEY)!!,
                        result = bundleOf(ARG_RESULT to MultiActionResult.FourthButtonClicked(args.resultArgument))
                    )
                    arguments?.putParcelable(
                        requireArguments().getString(ARG_REQUEST_KEY)!!,
                        MultiActionResult.FourthButtonClicked(args.resultArgument)
                    )
                    findNavController().setBackStackResult(args.requestCode, MultiActionResult.FourthButtonClicked(args.resultArgument))
                    requireDialog().dismiss()
                }
            } else {
                multiActionFourthButton.isVisible = false
            }
        }
    }

    companion object {
        /** The argument that holds the key the result is sent under (the navigation's requestCode). */
        const val ARG_REQUEST_KEY = "requestCode"

        /** The key of the result in the result bundle. */
        const val ARG_RESULT = "result"
    }
}
