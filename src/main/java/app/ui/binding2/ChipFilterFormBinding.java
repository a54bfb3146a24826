/*
 * Binds the ib_income_filter_fragment layout: a ConstraintLayout root holding chip groups, labels,
 * two text inputs, date and client sections, and action buttons. inflate builds the tree and
 * passes its root to bind. bind looks up 23 children by id in a fixed order and throws at the
 * first missing one; otherwise it passes them, with the cast root, to the constructor. Many fields
 * are named differently from their ids, so the constructor is where each id is mapped to a field.
 * The root is held twice: as containerLayout and through boundRoot for getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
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
import com.bravenor.ui.view.ProgressLayout;

public final class ChipFilterFormBinding {
    /**
     * From id chipGroupFilter.
     */
    @NonNull
    public final ChipGroup firstChipGroup;

    /**
     * From id textView.
     */
    @NonNull
    public final TextView firstLabelText;

    /**
     * From id chipGroupSort.
     */
    @NonNull
    public final ChipGroup secondChipGroup;

    /**
     * From id textView1.
     */
    @NonNull
    public final TextView secondLabelText;

    /**
     * The root view itself, cast in bind rather than looked up by id.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    /**
     * From id margins; bind requires a TextView under that id.
     */
    @NonNull
    public final TextView thirdLabelText;

    /**
     * From id chipGroupGroup.
     */
    @NonNull
    public final ChipGroup thirdChipGroup;

    /**
     * From id inputLayout; its pair, firstInputField, comes from id etFile.
     */
    @NonNull
    public final TextInputLayout firstInputLayout;

    @NonNull
    public final TextInputEditText firstInputField;

    /**
     * From id chip; separate from filterChip, which has its own id.
     */
    @NonNull
    public final Chip chip;

    /**
     * From id analyze.
     */
    @NonNull
    public final Button actionButton;

    /**
     * From id progress.
     */
    @NonNull
    public final ProgressLayout progressLayout;

    /**
     * From id step0.
     */
    @NonNull
    public final TextView fourthLabelText;

    /**
     * From id legacyInputLayout; its pair, secondInputField, comes from id etLegacy.
     */
    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final TextInputEditText secondInputField;
    /**
     * Typed as a plain View, so a view of any class under id customDateLayout satisfies bind.
     */
    @NonNull
    public final View customDateLayout;
    /**
     * Named the same as its id, as are filterChip through accountHeader below.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final Chip filterChip;

    @NonNull
    public final Button btnClearAll;

    @NonNull
    public final Button btnApplyFilters;

    @NonNull
    public final ChipGroup dateTypesChipGroup;

    @NonNull
    public final LinearLayout selectedDateLayout;

    @NonNull
    public final LinearLayout selectClientLayout;

    @NonNull
    public final TextView accountHeader;


    /**
     * Parameters follow bind's lookup order, with the cast root in fifth place. The four TextView
     * parameters share a type, so swapping two of them in a call still compiles but binds each
     * view to the wrong field.
     */
    public ChipFilterFormBinding(@NonNull ChipGroup chipGroupFilter, @NonNull TextView textView,
            @NonNull ChipGroup chipGroupSort, @NonNull TextView textView1, @NonNull ConstraintLayout rootView,
            @NonNull TextView margins, @NonNull ChipGroup chipGroupGroup, @NonNull TextInputLayout inputLayout,
            @NonNull TextInputEditText etFile, @NonNull Chip chip, @NonNull Button analyze,
            @NonNull ProgressLayout progress, @NonNull TextView step0, @NonNull TextInputLayout legacyInputLayout,
            @NonNull TextInputEditText etLegacy, @NonNull MaterialToolbar toolbar, @NonNull View customDateLayout, @NonNull Chip filterChip, @NonNull Button btnClearAll, @NonNull Button btnApplyFilters, @NonNull ChipGroup dateTypesChipGroup, @NonNull LinearLayout selectedDateLayout, @NonNull LinearLayout selectClientLayout, @NonNull TextView accountHeader) {
        // Assignment order does not matter here; each field takes only the parameter named beside
        // it.
        this.accountHeader = accountHeader;
        this.selectClientLayout = selectClientLayout;
        this.selectedDateLayout = selectedDateLayout;
        this.dateTypesChipGroup = dateTypesChipGroup;
        this.btnApplyFilters = btnApplyFilters;
        this.btnClearAll = btnClearAll;
        this.filterChip = filterChip;
        this.customDateLayout = customDateLayout;
        this.toolbar = toolbar;
        this.firstChipGroup = chipGroupFilter;
        this.firstLabelText = textView;
        this.secondChipGroup = chipGroupSort;
        this.secondLabelText = textView1;
        this.containerLayout = rootView;
        this.thirdLabelText = margins;
        this.thirdChipGroup = chipGroupGroup;
        this.firstInputLayout = inputLayout;
        this.firstInputField = etFile;
        this.chip = chip;
        this.actionButton = analyze;
        this.progressLayout = progress;
        this.fourthLabelText = step0;
        this.secondInputLayout = legacyInputLayout;
        this.secondInputField = etLegacy;
    }

    /**
     * Set by bind right after construction and returned by getRoot.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    /**
     * With no parent, the root gets no layout params from one and stays detached.
     */
    @NonNull
    public static ChipFilterFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static ChipFilterFormBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    /**
     * parent may be null only when attachToParent is false, because addView is called on it
     * otherwise.
     */
    @NonNull
    public static ChipFilterFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root for bind, while a
        // non-null parent still supplies its layout params.
        View root = inflater.inflate(R.layout.ib_income_filter_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static ChipFilterFormBinding bind(@NonNull View rootView) {
        // Holds the id currently sought; after a break it still names the view that was not found.
        int id;
        // Each failed lookup breaks out of this block, so the lines after it run only when a
        // required view is absent.
        missingId: {
            id = R.id.chipGroupFilter;
            // findChildViewById searches only the root's descendants, so the root's own id never
            // satisfies a lookup.
            ChipGroup chipGroupFilter = ViewBindings.findChildViewById(rootView, id);
            if (chipGroupFilter == null) {
                break missingId;
            }
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.chipGroupSort;
            ChipGroup chipGroupSort = ViewBindings.findChildViewById(rootView, id);
            if (chipGroupSort == null) {
                break missingId;
            }
            id = R.id.textView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }
            id = R.id.margins;
            TextView margins = ViewBindings.findChildViewById(rootView, id);
            if (margins == null) {
                break missingId;
            }
            id = R.id.chipGroupGroup;
            ChipGroup chipGroupGroup = ViewBindings.findChildViewById(rootView, id);
            if (chipGroupGroup == null) {
                break missingId;
            }
            id = R.id.inputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }
            id = R.id.etFile;
            TextInputEditText etFile = ViewBindings.findChildViewById(rootView, id);
            if (etFile == null) {
                break missingId;
            }
            // chip is looked up here, right after etFile; filterChip comes later in the sequence.
            id = R.id.chip;
            Chip chip = ViewBindings.findChildViewById(rootView, id);
            if (chip == null) {
                break missingId;
            }
            id = R.id.analyze;
            Button analyze = ViewBindings.findChildViewById(rootView, id);
            if (analyze == null) {
                break missingId;
            }
            id = R.id.progress;
            ProgressLayout progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.step0;
            TextView step0 = ViewBindings.findChildViewById(rootView, id);
            if (step0 == null) {
                break missingId;
            }
            id = R.id.legacyInputLayout;
            TextInputLayout legacyInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (legacyInputLayout == null) {
                break missingId;
            }
            id = R.id.etLegacy;
            TextInputEditText etLegacy = ViewBindings.findChildViewById(rootView, id);
            if (etLegacy == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.customDateLayout;
            // The target is typed View, so the lookup accepts whatever class sits under this id.
            View customDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (customDateLayout == null) {
                break missingId;
            }
            id = R.id.filterChip;
            Chip filterChip = ViewBindings.findChildViewById(rootView, id);
            if (filterChip == null) {
                break missingId;
            }
            id = R.id.btnClearAll;
            Button btnClearAll = ViewBindings.findChildViewById(rootView, id);
            if (btnClearAll == null) {
                break missingId;
            }
            id = R.id.btnApplyFilters;
            Button btnApplyFilters = ViewBindings.findChildViewById(rootView, id);
            if (btnApplyFilters == null) {
                break missingId;
            }
            id = R.id.dateTypesChipGroup;
            ChipGroup dateTypesChipGroup = ViewBindings.findChildViewById(rootView, id);
            if (dateTypesChipGroup == null) {
                break missingId;
            }
            id = R.id.selectedDateLayout;
            LinearLayout selectedDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectedDateLayout == null) {
                break missingId;
            }
            id = R.id.selectClientLayout;
            LinearLayout selectClientLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectClientLayout == null) {
                break missingId;
            }
            id = R.id.accountHeader;
            // accountHeader is the last lookup, so it is reported only when all 22 earlier ids
            // resolve.
            TextView accountHeader = ViewBindings.findChildViewById(rootView, id);
            if (accountHeader == null) {
                break missingId;
            }
            // rootView goes fifth, after textView1, in the constructor's slot for containerLayout.
            // A root that is not a ConstraintLayout throws ClassCastException here.
            ChipFilterFormBinding binding = new ChipFilterFormBinding(chipGroupFilter, textView, chipGroupSort, textView1, (ConstraintLayout) rootView, margins, chipGroupGroup, inputLayout, etFile, chip, analyze, progress, step0, legacyInputLayout, etLegacy, toolbar, customDateLayout, filterChip, btnClearAll, btnApplyFilters, dateTypesChipGroup, selectedDateLayout, selectClientLayout, accountHeader);
            binding.boundRoot = rootView;
            return binding;
        }
        // For example, if etFile is absent, the later lookups are skipped and the message ends in
        // id/etFile, whatever else is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
