/*
 * Binds the radio_form layout: two radio buttons, a radio group, text inputs, a dropdown, a card,
 * an image and label, and nested bindings for a details section and five card content blocks. The
 * inflate overloads reach the three-argument one, which inflates, adds the root to parent only
 * when asked, and calls bind. bind looks each view up in the order the constructor takes it; for a
 * nested block it finds the container view and passes it to that block's own bind. A missing view
 * ends the sequence with a NullPointerException naming its id, and the root is kept for getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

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
    /**
     * firstRadio and secondRadio come from appCompatRadioButton and appCompatRadioButton2, the
     * second and third lookups.
     */
    @NonNull
    public final AppCompatRadioButton firstRadio;
    @NonNull
    public final AppCompatRadioButton secondRadio;
    @NonNull
    public final ConstraintLayout optionLayout;
    /**
     * Result of DetailsSectionBinding.bind on the detailsSectionBinding container.
     */
    @NonNull
    public final DetailsSectionBinding headerBinding;
    /**
     * The five row fields come from the cardContentBinding ids: rowOne from the unnumbered one,
     * rowTwo to rowFive from 2 to 5.
     */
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
     * Eighteen positional parameters; the nested bindings sit at positions 7 to 10, 15 and 18,
     * mirroring bind's lookup order.
     */
    public RadioFormBinding(@NonNull LinearLayout linearLayout, @NonNull AppCompatRadioButton appCompatRadioButton, @NonNull AppCompatRadioButton appCompatRadioButton2, @NonNull ConstraintLayout constraintLayout, @NonNull TextInputLayout textInputLayout, @NonNull TextInputEditText textInputEditText, @NonNull DetailsSectionBinding detailsSectionBinding, @NonNull CardContentBinding cardContentBinding, @NonNull CardContentBinding cardContentBinding2, @NonNull CardContentBinding cardContentBinding3, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull MaterialCardView materialCardView, @NonNull RadioGroup radioGroup, @NonNull CardContentBinding cardContentBinding4, @NonNull AutoCompleteTextView autoCompleteTextView, @NonNull TextInputLayout textInputLayout2, @NonNull CardContentBinding cardContentBinding5) {
        this.containerLayout = linearLayout;
        this.firstRadio = appCompatRadioButton;
        this.secondRadio = appCompatRadioButton2;
        // constraintLayout becomes optionLayout; textInputLayout becomes inputLayout, and
        // textInputLayout2, later, secondInputLayout.
        this.optionLayout = constraintLayout;
        this.inputLayout = textInputLayout;
        this.inputEdit = textInputEditText;
        // Nested bindings are stored as returned by their bind calls.
        this.headerBinding = detailsSectionBinding;
        this.rowOne = cardContentBinding;
        this.rowTwo = cardContentBinding2;
        this.rowThree = cardContentBinding3;
        this.iconImage = imageView;
        this.labelText = textView;
        this.cardView = materialCardView;
        this.radioGroup = radioGroup;
        this.rowFour = cardContentBinding4;
        // autoCompleteTextView becomes dropdownInput.
        this.dropdownInput = autoCompleteTextView;
        this.secondInputLayout = textInputLayout2;
        this.rowFive = cardContentBinding5;
    }

    /**
     * Set by bind once the constructor has returned.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static RadioFormBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is left detached with no layout params from a parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static RadioFormBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent must be non-null, since the three-argument overload adds the root to it.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static RadioFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the return value the radio_form root itself, which bind needs; addView
        // handles attaching.
        View root = inflater.inflate(R.layout.radio_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static RadioFormBinding bind(@NonNull View rootView) {
        int id;
        // Each step first records its id, so a break leaves id naming the view whose lookup came
        // back null.
        missingId: {
            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }
            id = R.id.appCompatRadioButton;
            AppCompatRadioButton appCompatRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (appCompatRadioButton == null) {
                break missingId;
            }
            id = R.id.appCompatRadioButton2;
            AppCompatRadioButton appCompatRadioButton2 = ViewBindings.findChildViewById(rootView, id);
            if (appCompatRadioButton2 == null) {
                break missingId;
            }
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }
            id = R.id.textInputLayout;
            TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout == null) {
                break missingId;
            }
            id = R.id.textInputEditText;
            TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditText == null) {
                break missingId;
            }
            // For an included block only the container is looked up here; the result is passed to
            // the nested bind on the next line.
            id = R.id.detailsSectionBinding;
            View detailsSectionBindingView = ViewBindings.findChildViewById(rootView, id);
            if (detailsSectionBindingView == null) {
                break missingId;
            }
            // Runs before any later lookup, so whatever this nested bind does with its container
            // happens before cardContentBinding is searched for.
            DetailsSectionBinding detailsSectionBinding = DetailsSectionBinding.bind(detailsSectionBindingView);
            id = R.id.cardContentBinding;
            View cardContentBindingView = ViewBindings.findChildViewById(rootView, id);
            if (cardContentBindingView == null) {
                break missingId;
            }
            // Each CardContentBinding.bind call gets a different container, found by its own id.
            CardContentBinding cardContentBinding = CardContentBinding.bind(cardContentBindingView);
            id = R.id.cardContentBinding2;
            View cardContentBinding2View = ViewBindings.findChildViewById(rootView, id);
            if (cardContentBinding2View == null) {
                break missingId;
            }
            CardContentBinding cardContentBinding2 = CardContentBinding.bind(cardContentBinding2View);
            id = R.id.cardContentBinding3;
            View cardContentBinding3View = ViewBindings.findChildViewById(rootView, id);
            if (cardContentBinding3View == null) {
                break missingId;
            }
            CardContentBinding cardContentBinding3 = CardContentBinding.bind(cardContentBinding3View);
            // Plain views resume here; the order matches constructor positions 11 to 14.
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.materialCardView;
            MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
            if (materialCardView == null) {
                break missingId;
            }
            // Looked up separately from the radio buttons, which were found by their own ids
            // earlier.
            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }
            id = R.id.cardContentBinding4;
            View cardContentBinding4View = ViewBindings.findChildViewById(rootView, id);
            if (cardContentBinding4View == null) {
                break missingId;
            }
            // The fourth row is bound between radioGroup and the dropdown, matching its fifteenth
            // constructor position.
            CardContentBinding cardContentBinding4 = CardContentBinding.bind(cardContentBinding4View);
            id = R.id.autoCompleteTextView;
            AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
            if (autoCompleteTextView == null) {
                break missingId;
            }
            // The second input layout; it fills secondInputLayout.
            id = R.id.textInputLayout2;
            TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout2 == null) {
                break missingId;
            }
            id = R.id.cardContentBinding5;
            View cardContentBinding5View = ViewBindings.findChildViewById(rootView, id);
            if (cardContentBinding5View == null) {
                break missingId;
            }
            // The last nested binding and the last lookup; reaching the constructor call means
            // every required id was found.
            CardContentBinding cardContentBinding5 = CardContentBinding.bind(cardContentBinding5View);
            // Argument order must follow the constructor signature; several parameters share a
            // type (five CardContentBindings, two radio buttons, two input layouts), so a swap
            // still compiles.
            RadioFormBinding binding = new RadioFormBinding(linearLayout, appCompatRadioButton, appCompatRadioButton2, constraintLayout, textInputLayout, textInputEditText, detailsSectionBinding, cardContentBinding, cardContentBinding2, cardContentBinding3, imageView, textView, materialCardView, radioGroup, cardContentBinding4, autoCompleteTextView, textInputLayout2, cardContentBinding5);
            binding.boundRoot = rootView;
            return binding;
        }
        // Example: if cardContentBinding3 has no container in the layout, id holds the
        // cardContentBinding3 id when the block ends and the message names it; imageView and later
        // views are not searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
