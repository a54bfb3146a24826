/*
 * Holds the views of a filter form: five chip groups, two constraint layouts, a custom chip, four
 * input layouts with their edit texts, a message text and two buttons. It only stores what its
 * constructor receives; there is no inflate or bind here, so whoever constructs it must find the
 * views first.
 */
package app.ui.binding2;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FilterFormBinding {
    /**
     * Filled from the chipTimePeriod argument.
     */
    @NonNull
    public final ChipGroup chipGroupOne;

    /**
     * Filled from the chipSortOrder argument.
     */
    @NonNull
    public final ChipGroup chipGroupTwo;

    /**
     * Filled from the chipAmountType argument.
     */
    @NonNull
    public final ChipGroup chipGroupThree;

    /**
     * Filled from the chipMethodWithdraw argument.
     */
    @NonNull
    public final ChipGroup chipGroupFour;

    /**
     * Filled from the rootWithdraw argument.
     */
    @NonNull
    public final ConstraintLayout layoutOne;

    /**
     * Filled from the rootAmount argument.
     */
    @NonNull
    public final ConstraintLayout layoutTwo;

    /**
     * Filled from the customTimePeriod argument.
     */
    @NonNull
    public final Chip chip;

    /**
     * Filled from the applyButton argument.
     */
    @NonNull
    public final Button submitButton;

    /**
     * Filled from layoutAmountMin; the amountMinEdt argument fills inputOne.
     */
    @NonNull
    public final TextInputLayout inputLayoutOne;

    @NonNull
    public final TextInputEditText inputOne;

    /**
     * Filled from layoutAmountMax; the amountMaxEdt argument fills inputTwo.
     */
    @NonNull
    public final TextInputLayout inputLayoutTwo;

    @NonNull
    public final TextInputEditText inputTwo;

    /**
     * Filled from layoutCustomDateFrom; the customDateFromEdt argument fills inputThree.
     */
    @NonNull
    public final TextInputLayout inputLayoutThree;

    @NonNull
    public final TextInputEditText inputThree;

    /**
     * Filled from layoutCustomDateTo; the customDateToEdt argument fills inputFour.
     */
    @NonNull
    public final TextInputLayout inputLayoutFour;

    @NonNull
    public final TextInputEditText inputFour;

    /**
     * Filled from the accountTitle argument.
     */
    @NonNull
    public final TextView messageText;

    /**
     * Filled from the chipTypes argument, the last of the five chip groups.
     */
    @NonNull
    public final ChipGroup chipGroupFive;
    @NonNull
    public final Button resetButton;


    /**
     * Arguments come in runs of the same type, four chip groups and then alternating layouts and
     * edit texts, so a caller must keep this order or the filters swap silently.
     */
    public FilterFormBinding(@NonNull final ChipGroup chipTimePeriod,
            @NonNull final ChipGroup chipSortOrder,
            @NonNull final ChipGroup chipAmountType,
            @NonNull final ChipGroup chipMethodWithdraw,
            @NonNull final ConstraintLayout rootWithdraw,
            @NonNull final ConstraintLayout rootAmount,
            @NonNull final Chip customTimePeriod,
            @NonNull final Button applyButton,
            @NonNull final TextInputLayout layoutAmountMin,
            @NonNull final TextInputEditText amountMinEdt,
            @NonNull final TextInputLayout layoutAmountMax,
            @NonNull final TextInputEditText amountMaxEdt,
            @NonNull final TextInputLayout layoutCustomDateFrom,
            @NonNull final TextInputEditText customDateFromEdt,
            @NonNull final TextInputLayout layoutCustomDateTo,
            @NonNull final TextInputEditText customDateToEdt,
            @NonNull final TextView accountTitle,
            @NonNull final MaterialToolbar topAppBar,
            @NonNull final ChipGroup chipTypes, @NonNull Button resetButton) {
        this.resetButton = resetButton;
        this.chipGroupOne = chipTimePeriod;
        this.chipGroupTwo = chipSortOrder;
        this.chipGroupThree = chipAmountType;
        this.chipGroupFour = chipMethodWithdraw;
        this.layoutOne = rootWithdraw;
        this.layoutTwo = rootAmount;
        this.chip = customTimePeriod;
        this.submitButton = applyButton;
        this.inputLayoutOne = layoutAmountMin;
        this.inputOne = amountMinEdt;
        this.inputLayoutTwo = layoutAmountMax;
        this.inputTwo = amountMaxEdt;
        this.inputLayoutThree = layoutCustomDateFrom;
        this.inputThree = customDateFromEdt;
        this.inputLayoutFour = layoutCustomDateTo;
        this.inputFour = customDateToEdt;
        this.messageText = accountTitle;
        this.chipGroupFive = chipTypes;
    }

}
