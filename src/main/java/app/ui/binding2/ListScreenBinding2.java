/*
 * Holds the views of a step screen with a list, passed in by the caller in a fixed order; the
 * class inflates nothing and looks nothing up. One field is a nested ButtonLayoutBinding, so the
 * navigation part is reached through that binding rather than as a single view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.bravenor.ui.view.CustomCheckbox;
import com.bravenor.ui.view.ProgressLayout;
import com.bravenor.ui.view.StepBarView;

/**
 * ViewBinding for a step layout with a list.
 */
public final class ListScreenBinding2 {

    @NonNull public final TextView titleText;
    @NonNull public final AutoCompleteTextView autoCompleteField;
    @NonNull public final ConstraintLayout firstContainer;
    @NonNull public final CustomCheckbox checkbox;
    @NonNull public final ConstraintLayout secondContainer;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final ProgressLayout progressLayout;
    @NonNull public final StepBarView stepBar;
    /**
     * Holds another binding object rather than a View.
     */
    @NonNull public final ButtonLayoutBinding navigationSelector;
    @NonNull public final View additionalInfoView;
    /**
     * Filled from the last argument, not from inputLayout, which is also a TextInputLayout.
     */
    @NonNull public final TextInputLayout legalEntityLayoutView;

    /**
     * Arguments match by position; RecyclerView appears at the fifth and ninth slots and
     * ConstraintLayout at the sixth and eighth, so a swap still compiles, and recyclerView takes
     * the ninth slot.
     */
    public ListScreenBinding2(@NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextInputLayout inputLayout,
            @NonNull AutoCompleteTextView autoCompleteField,
            @NonNull RecyclerView emptyRecyclerView,
            @NonNull ConstraintLayout firstContainer,
            @NonNull CustomCheckbox checkbox,
            @NonNull ConstraintLayout secondContainer,
            @NonNull RecyclerView recyclerView,
            @NonNull ProgressLayout progressLayout,
            @NonNull StepBarView stepBar,
            @NonNull ButtonLayoutBinding navigationSelector,
            @NonNull MaterialToolbar toolbar,
            @NonNull View additionalInfoView,
            @NonNull TextInputLayout legalEntityLayoutView) {
        this.titleText = titleText;
        this.autoCompleteField = autoCompleteField;
        this.firstContainer = firstContainer;
        this.checkbox = checkbox;
        this.secondContainer = secondContainer;
        this.recyclerView = recyclerView;
        this.progressLayout = progressLayout;
        this.stepBar = stepBar;
        this.navigationSelector = navigationSelector;
        this.additionalInfoView = additionalInfoView;
        this.legalEntityLayoutView = legalEntityLayoutView;
    }
}
