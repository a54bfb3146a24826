/*
 * Shows a bottom sheet with two sort options, each with an ascending and a descending icon, and
 * marks the option preselected by the navigation arguments. A marked option gets bold text, with
 * its chosen direction icon tinted yellow and the other icon tinted grey. onViewCreated binds the
 * inflated layout, applies the preselection, sets the titles and attaches one listener per icon,
 * giving each listener the dialog and the binding. The select and deselect helpers take that
 * binding as a parameter, and SortOption is the parcelable form of a chosen optionId.
 */
package com.bravenor.ui.general.dialogs

import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import app.ui.binding2.SortOptionsDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bravenor.R
import ui.dialog.args.SortOptionsDialogArgs
import kotlinx.parcelize.Parcelize
import app.payment.details.ClickActionListener
import classification.adapter.ItemClickListener
import classification.adapter.OptionClickListener
import ui.dialog.args.SortOptionsSecondOptionClickListener

class SortOptionsDialog() : BottomSheetDialogFragment() {

    /**
     * The navigation arguments: title, option titles
     * and the preselected optionId.
     */
    val args: SortOptionsDialogArgs by navArgs()

    /**
     * Parcelable, so it can be stored in a Bundle; OptionSelected carries an optionId in the 0 to
     * 3 range that onViewCreated maps.
     */
    sealed class SortOption : Parcelable {

        @Parcelize
        data class OptionSelected(
            val optionId: Int,
        ) : SortOption()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated from this layout id and later bound as SortOptionsDialogBinding, so
        // the two must describe the same layout.
        return inflater.inflate(R.layout.layout_contest_details_sort_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding: SortOptionsDialogBinding = SortOptionsDialogBinding.bind(view)
        binding.firstHeader.text = args.title

        // 0 and 1: first option ascending / descending, 2 and 3: second option ascending / descending
        if (args.optionId == 0) selectSortOption1Asc(binding)
        else if (args.optionId == 1) selectSortOption1Desc(binding)
        else if (args.optionId == 2) selectSortOption2Asc(binding)
        else if (args.optionId == 3) selectSortOption2Desc(binding)

        // This button only dismisses the sheet; nothing here reports a choice.
        binding.firstButton.setOnClickListener {
            dismiss()
        }

        binding.sortOption1Text.text = args.firstOptionTitle
        // Each direction's listener gives its option (0 to 3) to the asking screen under the request code, then marks it.
        // Picking a direction on one option always clears the other, so at most one option is bold
        // at a time.
        binding.sortOption1AscIcon.setOnClickListener(OptionClickListener(1, this, binding))
        binding.sortOption1DescIcon.setOnClickListener(ItemClickListener(1, this, binding))
        binding.sortOption2Text.text = args.secondOptionTitle
        binding.sortOption2AscIcon.setOnClickListener(ClickActionListener(1, this, binding))
        binding.sortOption2DescIcon.setOnClickListener(SortOptionsSecondOptionClickListener(this, binding))
    }

    /**
     * SRC_IN keeps the icon's shape but replaces its colours with yellow_400; when the fragment
     * has no context, the call does nothing.
     */
    fun tintActiveIcon(icon: ImageView) {
        context?.let { context ->
            icon.setColorFilter(
                ContextCompat.getColor(context, R.color.yellow_400),
                PorterDuff.Mode.SRC_IN
            )
        }

    }

    /**
     * Works like tintActiveIcon, but uses grey_400 for the unselected state.
     */
    fun tintInactiveIcon(icon: ImageView) {
        context?.let { context ->
            icon.setColorFilter(
                ContextCompat.getColor(context, R.color.grey_400),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Passing the current typeface keeps its family and only adds bold; option 2 is left as it is
     * here.
     */
    fun selectSortOption1Asc(binding: SortOptionsDialogBinding) {
        binding.sortOption1Text.setTypeface(binding.sortOption1Text.typeface, Typeface.BOLD)
        tintActiveIcon(binding.sortOption1AscIcon)
        tintInactiveIcon(binding.sortOption1DescIcon)

    }

    fun selectSortOption1Desc(binding: SortOptionsDialogBinding) {
        binding.sortOption1Text.setTypeface(binding.sortOption1Text.typeface, Typeface.BOLD)
        tintActiveIcon(binding.sortOption1DescIcon)
        tintInactiveIcon(binding.sortOption1AscIcon)
    }

    /**
     * Clears every mark from option 1, then closes the sheet.
     */
    fun deselectSortOption1(binding: SortOptionsDialogBinding) {
        // Typeface.DEFAULT resets the font family as well, not just the weight.
        binding.sortOption1Text.typeface = Typeface.DEFAULT
        tintInactiveIcon(binding.sortOption1AscIcon)
        tintInactiveIcon(binding.sortOption1DescIcon)
        dismiss()
    }

    /**
     * Mirrors selectSortOption1Asc for the second option's text and icons.
     */
    fun selectSortOption2Asc(binding: SortOptionsDialogBinding) {
        binding.sortOption2Text.setTypeface(binding.sortOption2Text.typeface, Typeface.BOLD)
        tintActiveIcon(binding.sortOption2AscIcon)
        tintInactiveIcon(binding.sortOption2DescIcon)
    }

    fun selectSortOption2Desc(binding: SortOptionsDialogBinding) {
        binding.sortOption2Text.setTypeface(binding.sortOption2Text.typeface, Typeface.BOLD)
        tintActiveIcon(binding.sortOption2DescIcon)
        tintInactiveIcon(binding.sortOption2AscIcon)
    }

    /**
     * Clears option 2 and closes the sheet, like deselectSortOption1.
     */
    fun deselectSortOption2(binding: SortOptionsDialogBinding) {
        binding.sortOption2Text.typeface = Typeface.DEFAULT
        tintInactiveIcon(binding.sortOption2AscIcon)
        tintInactiveIcon(binding.sortOption2DescIcon)
        dismiss()
    }
}
