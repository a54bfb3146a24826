/*
 * Wraps the views of a form built from chip groups and text inputs, so screen code reaches them
 * through typed fields instead of repeated id lookups. The usual path is inflate, which builds the
 * layout and hands its root to bind. bind finds twenty-six views below that root, stops at the
 * first one absent, and otherwise constructs the binding and records the root for getRoot. The
 * public constructor takes the same views in the same order but leaves the recorded root unset,
 * and every field is final, so references never change after construction.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * ViewBinding for a form layout with chip groups and text inputs.
 */
public final class ChipFormBinding {
    /**
     * Declared apart from the other fields but filled the same way: it comes from the
     * twenty-fourth constructor argument, which bind supplies from the accountHeader lookup.
     */
    @NonNull
    public final TextView accountHeader;

    /**
     * Comes from the twenty-third argument, the last ChipGroup in the parameter list, directly
     * before accountHeader.
     */
    @NonNull
    public final ChipGroup accountsChipGroup;


    @NonNull public final TextView headerText;
    @NonNull public final ChipGroup firstChipGroup;
    @NonNull public final ChipGroup secondChipGroup;
    @NonNull public final Button submitButton;
    @NonNull public final ConstraintLayout topContainer;
    @NonNull public final ConstraintLayout bottomContainer;
    @NonNull public final ChipGroup thirdChipGroup;
    @NonNull public final TextInputLayout firstInputLayout;
    @NonNull public final TextInputEditText firstInputEdit;
    /**
     * A single Chip rather than a ChipGroup; bind finds it by its own id anywhere below the root,
     * independently of the chip groups.
     */
    @NonNull public final Chip selectedChip;
    @NonNull public final TextInputLayout secondInputLayout;
    @NonNull public final TextInputEditText secondInputEdit;
    @NonNull public final TextInputLayout thirdInputLayout;
    @NonNull public final TextInputEditText thirdInputEdit;
    @NonNull public final ChipGroup fourthChipGroup;
    @NonNull public final TextView footerText;
    @NonNull public final TextInputLayout fourthInputLayout;
    @NonNull public final TextInputEditText fourthInputEdit;
    @NonNull public final ChipGroup fifthChipGroup;
    @NonNull public final ChipGroup sixthChipGroup;
    @NonNull public final ChipGroup seventhChipGroup;
    /**
     * Typed as plain View, so bind accepts a view of any class carrying this id; code that needs
     * more than View methods has to cast.
     */
    @NonNull public final View customDateLayout;
    /**
     * Typed as plain View like customDateLayout; it is the last constructor argument and the last
     * lookup in bind.
     */
    @NonNull public final View customAmountLayout;
    /**
     * Filled from the twentieth argument, which sits between fifthChipGroup and sixthChipGroup
     * rather than with the other non-chip views.
     */
    @NonNull public final MaterialToolbar toolbar;

    /**
     * Arguments are positional and several share a type (seven ChipGroups, four
     * TextInputLayout/TextInputEditText pairs), so a reordered call still compiles but binds the
     * wrong views.
     */
    public ChipFormBinding(@NonNull TextView headerText,
            @NonNull ChipGroup firstChipGroup,
            @NonNull ChipGroup secondChipGroup,
            @NonNull Button submitButton,
            @NonNull ConstraintLayout topContainer,
            @NonNull ConstraintLayout bottomContainer,
            @NonNull ChipGroup thirdChipGroup,
            @NonNull TextInputLayout firstInputLayout,
            @NonNull TextInputEditText firstInputEdit,
            @NonNull Chip selectedChip,
            @NonNull TextInputLayout secondInputLayout,
            @NonNull TextInputEditText secondInputEdit,
            @NonNull TextInputLayout thirdInputLayout,
            @NonNull TextInputEditText thirdInputEdit,
            @NonNull ChipGroup fourthChipGroup,
            @NonNull TextView footerText,
            @NonNull TextInputLayout fourthInputLayout,
            @NonNull TextInputEditText fourthInputEdit,
            @NonNull ChipGroup fifthChipGroup,
            @NonNull MaterialToolbar toolbar,
            @NonNull ChipGroup sixthChipGroup,
            @NonNull ChipGroup seventhChipGroup, @NonNull ChipGroup accountsChipGroup, @NonNull TextView accountHeader,
            @NonNull View customDateLayout, @NonNull View customAmountLayout) {
        this.customDateLayout = customDateLayout;
        this.customAmountLayout = customAmountLayout;
        this.accountHeader = accountHeader;
        this.accountsChipGroup = accountsChipGroup;
        this.headerText = headerText;
        this.firstChipGroup = firstChipGroup;
        this.secondChipGroup = secondChipGroup;
        this.submitButton = submitButton;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.thirdChipGroup = thirdChipGroup;
        this.firstInputLayout = firstInputLayout;
        this.firstInputEdit = firstInputEdit;
        this.selectedChip = selectedChip;
        this.secondInputLayout = secondInputLayout;
        this.secondInputEdit = secondInputEdit;
        this.thirdInputLayout = thirdInputLayout;
        this.thirdInputEdit = thirdInputEdit;
        this.fourthChipGroup = fourthChipGroup;
        this.footerText = footerText;
        this.fourthInputLayout = fourthInputLayout;
        this.fourthInputEdit = fourthInputEdit;
        this.fifthChipGroup = fifthChipGroup;
        this.toolbar = toolbar;
        this.sixthChipGroup = sixthChipGroup;
        this.seventhChipGroup = seventhChipGroup;
    }

    /**
     * Written only by bind, right after construction; a binding made with the public constructor
     * keeps the default null here.
     */
    @Nullable
    private View boundRoot;

    /**
     * Returns the view bind was given, which for the inflate methods is the inflated layout's own
     * root and never the parent it was added to.
     */
    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    /**
     * Inflates with no parent and without attaching, so the root element's layout_ attributes are
     * not turned into layout params and the caller must place the view itself.
     */
    @NonNull
    public static ChipFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static ChipFormBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Delegates with attachToParent true, so parent must be non-null; the binding's root is
        // still the inflated view, not parent.
        return inflate(inflater, parent, true);
    }

    /**
     * When attachToParent is true, parent must not be null, because addView is called on it.
     */
    @NonNull
    public static ChipFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout's own root, which bind needs, while a
        // non-null parent still supplies layout params; attaching is done separately below.
        View root = inflater.inflate(R.layout.f_chip_form, parent, false);
        // The view is added before bind runs, so if bind throws for a missing view, the inflated
        // layout is already a child of parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static ChipFormBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; when a break leaves the block, it names the
        // first view that was not found.
        int id;
        // Every failed null check breaks out of this labelled block, skipping construction and
        // landing on the throw below; the block itself only completes by returning.
        missingId: {
            id = R.id.headerText;
            // findChildViewById searches the descendants of rootView but not rootView itself, so
            // an id set on the layout's outermost element would not be found.
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            id = R.id.firstChipGroup;
            // The generic result is cast at this assignment, so a view that has this id but
            // another class throws ClassCastException instead of the missing-view error.
            ChipGroup firstChipGroup = ViewBindings.findChildViewById(rootView, id);
            if (firstChipGroup == null) {
                break missingId;
            }
            // Lookups follow the constructor's argument order, so the first absent id in that
            // order is the one reported: with thirdChipGroup and toolbar both missing, the message
            // names thirdChipGroup.
            id = R.id.secondChipGroup;
            ChipGroup secondChipGroup = ViewBindings.findChildViewById(rootView, id);
            if (secondChipGroup == null) {
                break missingId;
            }
            id = R.id.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.topContainer;
            ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }
            id = R.id.bottomContainer;
            ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }
            id = R.id.thirdChipGroup;
            ChipGroup thirdChipGroup = ViewBindings.findChildViewById(rootView, id);
            if (thirdChipGroup == null) {
                break missingId;
            }
            id = R.id.firstInputLayout;
            TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstInputLayout == null) {
                break missingId;
            }
            id = R.id.firstInputEdit;
            TextInputEditText firstInputEdit = ViewBindings.findChildViewById(rootView, id);
            if (firstInputEdit == null) {
                break missingId;
            }
            id = R.id.selectedChip;
            Chip selectedChip = ViewBindings.findChildViewById(rootView, id);
            if (selectedChip == null) {
                break missingId;
            }
            id = R.id.secondInputLayout;
            TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondInputLayout == null) {
                break missingId;
            }
            id = R.id.secondInputEdit;
            TextInputEditText secondInputEdit = ViewBindings.findChildViewById(rootView, id);
            if (secondInputEdit == null) {
                break missingId;
            }
            id = R.id.thirdInputLayout;
            TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdInputLayout == null) {
                break missingId;
            }
            id = R.id.thirdInputEdit;
            TextInputEditText thirdInputEdit = ViewBindings.findChildViewById(rootView, id);
            if (thirdInputEdit == null) {
                break missingId;
            }
            id = R.id.fourthChipGroup;
            ChipGroup fourthChipGroup = ViewBindings.findChildViewById(rootView, id);
            if (fourthChipGroup == null) {
                break missingId;
            }
            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            id = R.id.fourthInputLayout;
            TextInputLayout fourthInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (fourthInputLayout == null) {
                break missingId;
            }
            id = R.id.fourthInputEdit;
            TextInputEditText fourthInputEdit = ViewBindings.findChildViewById(rootView, id);
            if (fourthInputEdit == null) {
                break missingId;
            }
            id = R.id.fifthChipGroup;
            ChipGroup fifthChipGroup = ViewBindings.findChildViewById(rootView, id);
            if (fifthChipGroup == null) {
                break missingId;
            }
            // The toolbar is looked up between fifthChipGroup and sixthChipGroup, matching its
            // slot in the parameter list rather than its place among the fields.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.sixthChipGroup;
            ChipGroup sixthChipGroup = ViewBindings.findChildViewById(rootView, id);
            if (sixthChipGroup == null) {
                break missingId;
            }
            id = R.id.seventhChipGroup;
            ChipGroup seventhChipGroup = ViewBindings.findChildViewById(rootView, id);
            if (seventhChipGroup == null) {
                break missingId;
            }
            // The four lookups after seventhChipGroup are as mandatory as the rest; a layout
            // missing any one of them makes bind throw.
            id = R.id.accountsChipGroup;
            ChipGroup accountsChipGroup = ViewBindings.findChildViewById(rootView, id);
            if (accountsChipGroup == null) {
                break missingId;
            }
            id = R.id.accountHeader;
            TextView accountHeader = ViewBindings.findChildViewById(rootView, id);
            if (accountHeader == null) {
                break missingId;
            }
            id = R.id.customDateLayout;
            // Matched as plain View, so only the null check applies here, no class check.
            View customDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (customDateLayout == null) {
                break missingId;
            }
            id = R.id.customAmountLayout;
            View customAmountLayout = ViewBindings.findChildViewById(rootView, id);
            if (customAmountLayout == null) {
                break missingId;
            }
            // Arguments go in parameter order; each of the twenty-six is non-null because every
            // lookup above was checked before reaching this line.
            ChipFormBinding binding = new ChipFormBinding(headerText, firstChipGroup, secondChipGroup, submitButton, topContainer, bottomContainer, thirdChipGroup, firstInputLayout, firstInputEdit, selectedChip, secondInputLayout, secondInputEdit, thirdInputLayout, thirdInputEdit, fourthChipGroup, footerText, fourthInputLayout, fourthInputEdit, fifthChipGroup, toolbar, sixthChipGroup, seventhChipGroup, accountsChipGroup, accountHeader, customDateLayout, customAmountLayout);
            // The constructor has no parameter for the root, so bind records it here; getRoot
            // depends on this assignment.
            binding.boundRoot = rootView;
            return binding;
        }
        // getResourceName turns the id left by the failed step into its full package:type/entry
        // name, so the message ends in something like id/thirdChipGroup.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so a caller that wants to handle a layout lacking a view
        // has to catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
