/*
 * Binds a long registration form: numbered input pairs, labelled address and tax fields, two item
 * cards, buttons, checkboxes, a progress overlay and a toolbar. inflate builds the layout,
 * attaches it when asked and passes the root to bind. bind looks up forty-nine views below that
 * root, wraps the two card views in ItemCardBinding objects, throws naming the first absent id,
 * and otherwise builds the binding and records the root for getRoot. The constructor stores some
 * arguments under more than one field, so different names can refer to one view or one card
 * binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravenor.ui.view.CustomCheckbox;
import com.bravenor.ui.view.ProgressLayout;

/**
 * ViewBinding for a form layout with text inputs.
 */
public final class RegistrationFormBinding {

    /**
     * Four Button fields share a type (submitButton, nextButton, addDocumentButton, actionButton)
     * at parameter slots 1, 12, 45 and 46, so an exchange between them compiles.
     */
    @NonNull public final Button submitButton;
    @NonNull public final TextInputLayout firstInputLayout;
    @NonNull public final TextInputEditText firstInputEdit;
    @NonNull public final TextInputLayout secondInputLayout;
    @NonNull public final TextInputEditText secondInputEdit;
    /**
     * The extraInputLayout found just before it in bind must be present, but no field keeps it.
     */
    @NonNull public final MaterialAutoCompleteTextView autoCompleteField;
    @NonNull public final TextView titleText;
    /**
     * hintText is looked up between titleText and subtitleText and must exist, yet no field holds
     * it.
     */
    @NonNull public final TextView subtitleText;
    /**
     * An ItemCardBinding built in bind from the view with the firstSelector id, not the view
     * itself; taxCard and firstAddressDocumentItem hold this same object.
     */
    @NonNull public final ItemCardBinding firstSelector;
    @NonNull public final Button nextButton;
    @NonNull public final TextInputLayout thirdInputLayout;
    @NonNull public final TextInputEditText thirdInputEdit;
    @NonNull public final TextInputLayout fourthInputLayout;
    @NonNull public final TextInputEditText fourthInputEdit;
    @NonNull public final ProgressLayout progressLayout;
    /**
     * Built like firstSelector from its own view; idDocCard and secondAddressDocumentItem hold
     * this same object.
     */
    @NonNull public final ItemCardBinding secondSelector;
    @NonNull public final TextInputLayout fifthInputLayout;
    @NonNull public final TextInputEditText fifthInputEdit;
    @NonNull public final TextInputLayout sixthInputLayout;
    /**
     * A CustomCheckbox, a different class from declarationCheckBox, which is a platform CheckBox.
     */
    @NonNull public final CustomCheckbox agreementCheckbox;
    /**
     * There is no seventhInputLayout field; in the parameter list this edit follows
     * agreementCheckbox and precedes eighthInputLayout.
     */
    @NonNull public final TextInputEditText seventhInputEdit;
    @NonNull public final TextInputLayout eighthInputLayout;
    @NonNull public final TextView footerText;
    /**
     * Comes after footerText in the parameter list, not directly after eighthInputLayout.
     */
    @NonNull public final TextInputEditText eighthInputEdit;
    @NonNull public final TextView bottomText;
    /**
     * Filled from slot 29, the TextInputLayout that follows bottomText; the constructor assigns it
     * first, which does not change the result.
     */
    @NonNull
    public final TextInputLayout streetNumberLabelView;
    @NonNull public final TextInputEditText tinValueView;
    @NonNull public final TextInputEditText numberValueView;
    @NonNull public final TextInputEditText postalCodeValueView;
    @NonNull public final TextInputEditText addressLineValueView;
    @NonNull public final TextInputEditText streetNumberValueView;
    @NonNull public final TextInputEditText cityValueView;
    @NonNull public final TextInputEditText stateValueView;
    /**
     * Last of eight TextInputEditText arguments in a row, slots 30 to 37.
     */
    @NonNull public final TextInputEditText phoneNumberEditText;
    /**
     * First of seven TextInputLayout arguments in a row, slots 38 to 44.
     */
    @NonNull public final TextInputLayout cityLabelView;
    @NonNull public final TextInputLayout addressLineLabelView;
    @NonNull public final TextInputLayout stateLabelView;
    @NonNull public final TextInputLayout postalCodeLabelView;
    @NonNull public final TextInputLayout countryCodeLabelView;
    @NonNull public final TextInputLayout numberLabelView;
    @NonNull public final TextInputLayout tinLabelView;
    @NonNull public final Button addDocumentButton;
    @NonNull public final Button actionButton;
    @NonNull public final TextView countryTextView;
    @NonNull public final TextView taxIdentificationNumberTextView;
    /**
     * The last argument and the last lookup in bind.
     */
    @NonNull public final CheckBox declarationCheckBox;
    /**
     * Filled from the toolbar argument, found by the toolbar id.
     */
    @NonNull public final MaterialToolbar toolbarView;
    /**
     * Alias of firstSelector: the same ItemCardBinding instance.
     */
    @NonNull public final ItemCardBinding taxCard;
    /**
     * Alias of secondSelector: the same ItemCardBinding instance.
     */
    @NonNull public final ItemCardBinding idDocCard;
    /**
     * Also firstSelector, so taxCard, firstAddressDocumentItem and firstSelector are one card
     * binding, and whatever is set through one name shows through the others.
     */
    @NonNull public final ItemCardBinding firstAddressDocumentItem;
    /**
     * Also secondSelector, shared with idDocCard.
     */
    @NonNull public final ItemCardBinding secondAddressDocumentItem;


    /**
     * Forty-nine positional arguments in the order bind finds them; runs of one type, like the
     * TextInputEditText slots 30 to 37 and the TextInputLayout slots 38 to 44, let a shifted call
     * compile with views bound to the wrong fields.
     */
    public RegistrationFormBinding(@NonNull Button submitButton,
            @NonNull TextInputLayout firstInputLayout,
            @NonNull TextInputEditText firstInputEdit,
            @NonNull TextInputLayout secondInputLayout,
            @NonNull TextInputEditText secondInputEdit,
            @NonNull TextInputLayout extraInputLayout,
            @NonNull MaterialAutoCompleteTextView autoCompleteField,
            @NonNull TextView titleText,
            @NonNull TextView hintText,
            @NonNull TextView subtitleText,
            @NonNull ItemCardBinding firstSelector,
            @NonNull Button nextButton,
            @NonNull TextInputLayout thirdInputLayout,
            @NonNull TextInputEditText thirdInputEdit,
            @NonNull TextInputLayout fourthInputLayout,
            @NonNull TextInputEditText fourthInputEdit,
            @NonNull ProgressLayout progressLayout,
            @NonNull ItemCardBinding secondSelector,
            @NonNull TextInputLayout fifthInputLayout,
            @NonNull TextInputEditText fifthInputEdit,
            @NonNull TextInputLayout sixthInputLayout,
            @NonNull CustomCheckbox agreementCheckbox,
            @NonNull TextInputEditText seventhInputEdit,
            @NonNull TextInputLayout eighthInputLayout,
            @NonNull TextView footerText,
            @NonNull TextInputEditText eighthInputEdit,
            @NonNull MaterialToolbar toolbar,
            @NonNull TextView bottomText, @NonNull TextInputLayout streetNumberLabelView,
            @NonNull TextInputEditText tinValueView,
            @NonNull TextInputEditText numberValueView,
            @NonNull TextInputEditText postalCodeValueView,
            @NonNull TextInputEditText addressLineValueView,
            @NonNull TextInputEditText streetNumberValueView,
            @NonNull TextInputEditText cityValueView,
            @NonNull TextInputEditText stateValueView,
            @NonNull TextInputEditText phoneNumberEditText,
            @NonNull TextInputLayout cityLabelView,
            @NonNull TextInputLayout addressLineLabelView,
            @NonNull TextInputLayout stateLabelView,
            @NonNull TextInputLayout postalCodeLabelView,
            @NonNull TextInputLayout countryCodeLabelView,
            @NonNull TextInputLayout numberLabelView,
            @NonNull TextInputLayout tinLabelView,
            @NonNull Button addDocumentButton,
            @NonNull Button actionButton,
            @NonNull TextView countryTextView,
            @NonNull TextView taxIdentificationNumberTextView,
            @NonNull CheckBox declarationCheckBox) {
        // Each field is written exactly once, so assignment order has no effect; the two card
        // arguments are the only ones that fan out, to three fields each at the end.
        this.streetNumberLabelView = streetNumberLabelView;
        this.submitButton = submitButton;
        this.firstInputLayout = firstInputLayout;
        this.firstInputEdit = firstInputEdit;
        this.secondInputLayout = secondInputLayout;
        this.secondInputEdit = secondInputEdit;
        this.autoCompleteField = autoCompleteField;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstSelector = firstSelector;
        this.nextButton = nextButton;
        this.thirdInputLayout = thirdInputLayout;
        this.thirdInputEdit = thirdInputEdit;
        this.fourthInputLayout = fourthInputLayout;
        this.fourthInputEdit = fourthInputEdit;
        this.progressLayout = progressLayout;
        this.secondSelector = secondSelector;
        this.fifthInputLayout = fifthInputLayout;
        this.fifthInputEdit = fifthInputEdit;
        this.sixthInputLayout = sixthInputLayout;
        this.agreementCheckbox = agreementCheckbox;
        this.seventhInputEdit = seventhInputEdit;
        this.eighthInputLayout = eighthInputLayout;
        this.footerText = footerText;
        this.eighthInputEdit = eighthInputEdit;
        this.bottomText = bottomText;
        this.tinValueView = tinValueView;
        this.numberValueView = numberValueView;
        this.postalCodeValueView = postalCodeValueView;
        this.addressLineValueView = addressLineValueView;
        this.streetNumberValueView = streetNumberValueView;
        this.cityValueView = cityValueView;
        this.stateValueView = stateValueView;
        this.phoneNumberEditText = phoneNumberEditText;
        this.cityLabelView = cityLabelView;
        this.addressLineLabelView = addressLineLabelView;
        this.stateLabelView = stateLabelView;
        this.postalCodeLabelView = postalCodeLabelView;
        this.countryCodeLabelView = countryCodeLabelView;
        this.numberLabelView = numberLabelView;
        this.tinLabelView = tinLabelView;
        this.addDocumentButton = addDocumentButton;
        this.actionButton = actionButton;
        this.countryTextView = countryTextView;
        this.taxIdentificationNumberTextView = taxIdentificationNumberTextView;
        this.declarationCheckBox = declarationCheckBox;
        this.toolbarView = toolbar;
        this.taxCard = firstSelector;
        this.idDocCard = secondSelector;
        this.firstAddressDocumentItem = firstSelector;
        this.secondAddressDocumentItem = secondSelector;
    }

    /**
     * Set only by bind; a directly constructed binding keeps null here.
     */
    @Nullable
    private View boundRoot;

    /**
     * Returns the view bind was given, the inflated layout root when inflate was used.
     */
    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static RegistrationFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root element's layout_ attributes are not applied and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static RegistrationFormBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Delegates with attachToParent true, which needs a non-null parent.
        return inflate(inflater, parent, true);
    }

    /**
     * When attachToParent is true, parent must be non-null, as addView is called on it.
     */
    @NonNull
    public static RegistrationFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach false returns the form's own root, which bind needs; a parent only lends layout
        // params.
        View root = inflater.inflate(R.layout.registration_form, parent, false);
        if (attachToParent) {
            // Attaching precedes bind, so the view is already in parent if bind later throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static RegistrationFormBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress so the throw after the block can name the view
        // that was absent.
        int id;
        // Any failed null check breaks here to the throw; the block only completes by returning
        // the binding.
        missingId: {
            id = R.id.submitButton;
            // findChildViewById searches only below rootView, so none of these views can be the
            // outermost layout element.
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.firstInputLayout;
            // The generic result is cast at the assignment, so a view with this id but another
            // class throws ClassCastException rather than the missing-view error.
            TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstInputLayout == null) {
                break missingId;
            }
            id = R.id.firstInputEdit;
            TextInputEditText firstInputEdit = ViewBindings.findChildViewById(rootView, id);
            if (firstInputEdit == null) {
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
            id = R.id.extraInputLayout;
            // Required by bind: a layout without this id throws, although the binding keeps no
            // field for it.
            TextInputLayout extraInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (extraInputLayout == null) {
                break missingId;
            }
            id = R.id.autoCompleteField;
            MaterialAutoCompleteTextView autoCompleteField = ViewBindings.findChildViewById(rootView, id);
            if (autoCompleteField == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.hintText;
            // Same for hintText: required but not kept.
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.firstSelector;
            // Found as a plain View and handed to ItemCardBinding.bind; the constructor takes the
            // resulting binding.
            View firstSelectorView = ViewBindings.findChildViewById(rootView, id);
            if (firstSelectorView == null) {
                break missingId;
            }
            // The card is bound in the middle of the lookups, so this runs even when a later id
            // turns out to be missing and bind throws.
            ItemCardBinding firstSelector = ItemCardBinding.bind(firstSelectorView);
            id = R.id.nextButton;
            Button nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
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
            id = R.id.progressLayout;
            ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            id = R.id.secondSelector;
            View secondSelectorView = ViewBindings.findChildViewById(rootView, id);
            if (secondSelectorView == null) {
                break missingId;
            }
            // Second card, bound the same way; its binding becomes secondSelector, idDocCard and
            // secondAddressDocumentItem.
            ItemCardBinding secondSelector = ItemCardBinding.bind(secondSelectorView);
            id = R.id.fifthInputLayout;
            TextInputLayout fifthInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (fifthInputLayout == null) {
                break missingId;
            }
            id = R.id.fifthInputEdit;
            TextInputEditText fifthInputEdit = ViewBindings.findChildViewById(rootView, id);
            if (fifthInputEdit == null) {
                break missingId;
            }
            id = R.id.sixthInputLayout;
            TextInputLayout sixthInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (sixthInputLayout == null) {
                break missingId;
            }
            id = R.id.agreementCheckbox;
            CustomCheckbox agreementCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (agreementCheckbox == null) {
                break missingId;
            }
            id = R.id.seventhInputEdit;
            TextInputEditText seventhInputEdit = ViewBindings.findChildViewById(rootView, id);
            if (seventhInputEdit == null) {
                break missingId;
            }
            id = R.id.eighthInputLayout;
            TextInputLayout eighthInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (eighthInputLayout == null) {
                break missingId;
            }
            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            id = R.id.eighthInputEdit;
            TextInputEditText eighthInputEdit = ViewBindings.findChildViewById(rootView, id);
            if (eighthInputEdit == null) {
                break missingId;
            }
            id = R.id.toolbar;
            // The toolbar fills slot 27 and is stored as toolbarView.
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.bottomText;
            TextView bottomText = ViewBindings.findChildViewById(rootView, id);
            if (bottomText == null) {
                break missingId;
            }
            id = R.id.streetNumberLabelView;
            TextInputLayout streetNumberLabelView = ViewBindings.findChildViewById(rootView, id);
            if (streetNumberLabelView == null) {
                break missingId;
            }
            // The TIN field: the same view as numberValueView, which its watcher listens to.
            id = R.id.numberValueView;
            TextInputEditText tinValueView = ViewBindings.findChildViewById(rootView, id);
            if (tinValueView == null) {
                break missingId;
            }
            // Repeats the lookup above with the same id on the same tree, so it finds the same
            // view and can only fail if that one already did.
            id = R.id.numberValueView;
            TextInputEditText numberValueView = ViewBindings.findChildViewById(rootView, id);
            if (numberValueView == null) {
                break missingId;
            }
            id = R.id.postalCodeValueView;
            TextInputEditText postalCodeValueView = ViewBindings.findChildViewById(rootView, id);
            if (postalCodeValueView == null) {
                break missingId;
            }
            id = R.id.addressLineValueView;
            TextInputEditText addressLineValueView = ViewBindings.findChildViewById(rootView, id);
            if (addressLineValueView == null) {
                break missingId;
            }
            id = R.id.streetNumberValueView;
            TextInputEditText streetNumberValueView = ViewBindings.findChildViewById(rootView, id);
            if (streetNumberValueView == null) {
                break missingId;
            }
            id = R.id.cityValueView;
            TextInputEditText cityValueView = ViewBindings.findChildViewById(rootView, id);
            if (cityValueView == null) {
                break missingId;
            }
            id = R.id.stateValueView;
            TextInputEditText stateValueView = ViewBindings.findChildViewById(rootView, id);
            if (stateValueView == null) {
                break missingId;
            }
            id = R.id.phoneNumberEditText;
            TextInputEditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberEditText == null) {
                break missingId;
            }
            id = R.id.cityLabelView;
            TextInputLayout cityLabelView = ViewBindings.findChildViewById(rootView, id);
            if (cityLabelView == null) {
                break missingId;
            }
            id = R.id.addressLineLabelView;
            TextInputLayout addressLineLabelView = ViewBindings.findChildViewById(rootView, id);
            if (addressLineLabelView == null) {
                break missingId;
            }
            id = R.id.stateLabelView;
            TextInputLayout stateLabelView = ViewBindings.findChildViewById(rootView, id);
            if (stateLabelView == null) {
                break missingId;
            }
            id = R.id.postalCodeLabelView;
            TextInputLayout postalCodeLabelView = ViewBindings.findChildViewById(rootView, id);
            if (postalCodeLabelView == null) {
                break missingId;
            }
            id = R.id.countryCodeLabelView;
            TextInputLayout countryCodeLabelView = ViewBindings.findChildViewById(rootView, id);
            if (countryCodeLabelView == null) {
                break missingId;
            }
            id = R.id.numberLabelView;
            TextInputLayout numberLabelView = ViewBindings.findChildViewById(rootView, id);
            if (numberLabelView == null) {
                break missingId;
            }
            id = R.id.tinLabelView;
            TextInputLayout tinLabelView = ViewBindings.findChildViewById(rootView, id);
            if (tinLabelView == null) {
                break missingId;
            }
            id = R.id.addDocumentButton;
            Button addDocumentButton = ViewBindings.findChildViewById(rootView, id);
            if (addDocumentButton == null) {
                break missingId;
            }
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.countryTextView;
            TextView countryTextView = ViewBindings.findChildViewById(rootView, id);
            if (countryTextView == null) {
                break missingId;
            }
            id = R.id.taxIdentificationNumberTextView;
            TextView taxIdentificationNumberTextView = ViewBindings.findChildViewById(rootView, id);
            if (taxIdentificationNumberTextView == null) {
                break missingId;
            }
            id = R.id.declarationCheckBox;
            // A platform CheckBox, cast at the assignment like the other lookups.
            CheckBox declarationCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (declarationCheckBox == null) {
                break missingId;
            }
            // Arguments follow the parameter order, with the two ItemCardBinding objects in slots
            // 11 and 18 and the shared numberValueView view in slots 30 and 31.
            RegistrationFormBinding binding = new RegistrationFormBinding(submitButton, firstInputLayout, firstInputEdit, secondInputLayout, secondInputEdit, extraInputLayout, autoCompleteField, titleText, hintText, subtitleText, firstSelector, nextButton, thirdInputLayout, thirdInputEdit, fourthInputLayout, fourthInputEdit, progressLayout, secondSelector, fifthInputLayout, fifthInputEdit, sixthInputLayout, agreementCheckbox, seventhInputEdit, eighthInputLayout, footerText, eighthInputEdit, toolbar, bottomText, streetNumberLabelView, tinValueView, numberValueView, postalCodeValueView, addressLineValueView, streetNumberValueView, cityValueView, stateValueView, phoneNumberEditText, cityLabelView, addressLineLabelView, stateLabelView, postalCodeLabelView, countryCodeLabelView, numberLabelView, tinLabelView, addDocumentButton, actionButton, countryTextView, taxIdentificationNumberTextView, declarationCheckBox);
            // The constructor has no parameter for the root, so it is recorded here for getRoot.
            binding.boundRoot = rootView;
            return binding;
        }
        // If only hintText is missing, eight lookups succeed, the ninth breaks with id holding
        // R.id.hintText, and the message names it even though no field would have kept that view.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException with the resource name appended; callers must catch that
        // type to handle an incomplete layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
