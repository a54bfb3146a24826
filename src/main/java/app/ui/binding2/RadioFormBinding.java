package app.ui.binding2;

import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds a form with two radio buttons, two input layouts, a dropdown, a header and five card
 * content rows; every argument is kept.
 */
public final class RadioFormBinding {
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final AutoCompleteTextView dropdownInput;
    @NonNull
    public final TextInputEditText inputEdit;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextInputLayout secondInputLayout;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final AppCompatRadioButton firstRadio;
    @NonNull
    public final AppCompatRadioButton secondRadio;
    @NonNull
    public final ConstraintLayout optionLayout;
    @NonNull
    public final DetailsSectionBinding headerBinding;
    @NonNull
    public final CardContentBinding rowFive;
    @NonNull
    public final CardContentBinding rowFour;
    @NonNull
    public final CardContentBinding rowOne;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final CardContentBinding rowThree;
    @NonNull
    public final CardContentBinding rowTwo;

    /**
     * The row fields are not filled in argument order: the first three CardContentBinding
     * arguments become rowOne to rowThree, the fourth (fifteenth argument) becomes rowFour, and
     * the last becomes rowFive.
     */
    public RadioFormBinding(@NonNull LinearLayout linearLayout, @NonNull AppCompatRadioButton appCompatRadioButton, @NonNull AppCompatRadioButton appCompatRadioButton2, @NonNull ConstraintLayout constraintLayout, @NonNull TextInputLayout textInputLayout, @NonNull TextInputEditText textInputEditText, @NonNull DetailsSectionBinding detailsSectionBinding, @NonNull CardContentBinding cardContentBinding, @NonNull CardContentBinding cardContentBinding2, @NonNull CardContentBinding cardContentBinding3, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull MaterialCardView materialCardView, @NonNull RadioGroup radioGroup, @NonNull CardContentBinding cardContentBinding4, @NonNull AutoCompleteTextView autoCompleteTextView, @NonNull TextInputLayout textInputLayout2, @NonNull CardContentBinding cardContentBinding5) {
        this.containerLayout = linearLayout;
        this.firstRadio = appCompatRadioButton;
        this.secondRadio = appCompatRadioButton2;
        this.optionLayout = constraintLayout;
        this.inputLayout = textInputLayout;
        this.inputEdit = textInputEditText;
        this.headerBinding = detailsSectionBinding;
        this.rowOne = cardContentBinding;
        this.rowTwo = cardContentBinding2;
        this.rowThree = cardContentBinding3;
        this.iconImage = imageView;
        this.labelText = textView;
        this.cardView = materialCardView;
        this.radioGroup = radioGroup;
        this.rowFour = cardContentBinding4;
        // The dropdown is the sixteenth argument and secondInputLayout the seventeenth;
        // inputLayout is the earlier, fifth argument.
        this.dropdownInput = autoCompleteTextView;
        this.secondInputLayout = textInputLayout2;
        this.rowFive = cardContentBinding5;
    }
}
