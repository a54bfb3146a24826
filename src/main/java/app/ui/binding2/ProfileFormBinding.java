/*
 * Binds a long form screen made of labels, checkboxes, dropdowns, text input pairs, a
 * ConstraintLayout Group, a progress overlay, a submit button and a toolbar. inflate builds the
 * layout, attaches it when asked and passes the root to bind. bind looks up fifty views below that
 * root in parameter order, throws naming the first one absent, and otherwise constructs the
 * binding and records the root for getRoot. The constructor stores most views twice, under a
 * numbered field and under a descriptive field, so both names reach the same objects.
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
import androidx.constraintlayout.widget.Group;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravenor.ui.view.CustomCheckbox;
import com.bravenor.ui.view.DropdownInputView;
import com.bravenor.ui.view.ProgressLayout;

/**
 * ViewBinding for a form layout with text inputs, dropdowns and checkboxes.
 */
public final class ProfileFormBinding {

    /**
     * firstLabel to fifthLabel are the same objects as certificationText10, certificationText2,
     * certificationText3, certificationText4 and certificationText9, in that order.
     */
    @NonNull public final TextView firstLabel;
    @NonNull public final TextView secondLabel;
    @NonNull public final TextView thirdLabel;
    @NonNull public final TextView fourthLabel;
    @NonNull public final TextView fifthLabel;
    /**
     * firstCheckbox and secondCheckbox are also reachable as certifyCheckbox and
     * claimTreatyCheckbox; thirdCheckbox has no second name.
     */
    @NonNull public final CustomCheckbox firstCheckbox;
    @NonNull public final CustomCheckbox secondCheckbox;
    /**
     * The five DropdownInputView fields, first to fifth, double as claimTreatyCountryView,
     * mailingAddressCountryView, ownerCitizenshipView, taxInfoResidenceCountryView and
     * taxInfoUsTinTypeView.
     */
    @NonNull public final DropdownInputView firstDropdown;
    /**
     * Has no second name; bind finds it among the root's descendants, so it is never the view
     * getRoot returns.
     */
    @NonNull public final ConstraintLayout formContainer;
    @NonNull public final TextInputLayout firstInputLayout;
    @NonNull public final TextInputEditText firstInputEdit;
    @NonNull public final DropdownInputView secondDropdown;
    /**
     * A ConstraintLayout Group, bound by id like any other view and also stored as
     * mailingAddressGroup.
     */
    @NonNull public final Group optionalGroup;
    @NonNull public final TextInputLayout secondInputLayout;
    /**
     * Unlike the neighbouring mailing fields, this edit has no second name, while the layout
     * argument before it doubles as mailingAddressLine1LayoutView.
     */
    @NonNull public final TextInputEditText secondInputEdit;
    @NonNull public final TextInputLayout thirdInputLayout;
    @NonNull public final TextInputEditText thirdInputEdit;
    @NonNull public final CustomCheckbox thirdCheckbox;
    @NonNull public final TextInputLayout fourthInputLayout;
    @NonNull public final TextInputEditText fourthInputEdit;
    /**
     * The TextInputLayout argument just before it has no numbered field and is kept only under a
     * descriptive name.
     */
    @NonNull public final TextInputEditText fifthInputEdit;
    @NonNull public final DropdownInputView thirdDropdown;
    /**
     * Likewise, the layout argument just before it has no numbered field.
     */
    @NonNull public final TextInputEditText sixthInputEdit;
    /**
     * Sits between the sixth and seventh input pairs in the parameter list and has no second name.
     */
    @NonNull public final ProgressLayout progressLayout;
    /**
     * Also stored as residenceAddressCityLayoutView.
     */
    @NonNull public final TextInputLayout seventhInputLayout;
    @NonNull public final TextInputEditText seventhInputEdit;
    /**
     * Preceded in the parameter list by thirteenthInputLayout, which exists only as
     * residenceAddressLine1LayoutView.
     */
    @NonNull public final TextInputEditText eighthInputEdit;
    /**
     * Preceded by fourteenthInputLayout, which exists only as residenceAddressLine2LayoutView.
     */
    @NonNull public final TextInputEditText ninthInputEdit;
    /**
     * From here layout and edit numbers drift apart: each of the eighth to twelfth layouts comes
     * right before the edit numbered two higher, e.g. eighthInputLayout before tenthInputEdit.
     * This one doubles as residenceAddressPostalCodeLayoutView.
     */
    @NonNull public final TextInputLayout eighthInputLayout;
    @NonNull public final TextInputEditText tenthInputEdit;
    /**
     * Also stored as residenceAddressStateLayoutView.
     */
    @NonNull public final TextInputLayout ninthInputLayout;
    @NonNull public final TextInputEditText eleventhInputEdit;
    /**
     * Also stored as signatureLayoutView.
     */
    @NonNull public final TextInputLayout tenthInputLayout;
    @NonNull public final TextInputEditText twelfthInputEdit;
    /**
     * Also stored as signerNameLayoutView.
     */
    @NonNull public final TextInputLayout eleventhInputLayout;
    @NonNull public final TextInputEditText thirteenthInputEdit;
    /**
     * Also stored as signingDateLayoutView.
     */
    @NonNull public final TextInputLayout twelfthInputLayout;
    @NonNull public final TextInputEditText fourteenthInputEdit;
    @NonNull public final Button submitButton;
    @NonNull public final DropdownInputView fourthDropdown;
    /**
     * The fifteenth and sixteenth pairs double as the taxInfoResidenceTin and taxInfoUsTin fields;
     * in the parameter list fifthDropdown sits between sixteenthInputLayout and
     * sixteenthInputEdit.
     */
    @NonNull public final TextInputLayout fifteenthInputLayout;
    @NonNull public final TextInputEditText fifteenthInputEdit;
    @NonNull public final TextInputLayout sixteenthInputLayout;
    @NonNull public final DropdownInputView fifthDropdown;
    @NonNull public final TextInputEditText sixteenthInputEdit;
    /**
     * Last argument and last lookup in bind; it has no second name.
     */
    @NonNull public final MaterialToolbar toolbar;

    // The same views under the names of their ids in fragment_telrania_form.
    @NonNull public final TextView certificationText10;
    /**
     * Same object as secondLabel; certificationText10 just above is firstLabel.
     */
    @NonNull public final TextView certificationText2;
    /**
     * Same object as thirdLabel.
     */
    @NonNull public final TextView certificationText3;
    /**
     * Same object as fourthLabel.
     */
    @NonNull public final TextView certificationText4;
    /**
     * Same object as fifthLabel, so the numbers in these names do not follow the label order.
     */
    @NonNull public final TextView certificationText9;
    /**
     * Same object as firstCheckbox.
     */
    @NonNull public final CustomCheckbox certifyCheckbox;
    /**
     * Same object as secondCheckbox.
     */
    @NonNull public final CustomCheckbox claimTreatyCheckbox;
    /**
     * Same object as firstDropdown.
     */
    @NonNull public final DropdownInputView claimTreatyCountryView;
    /**
     * Same object as firstInputLayout.
     */
    @NonNull public final TextInputLayout mailingAddressCityLayoutView;
    /**
     * Same object as firstInputEdit.
     */
    @NonNull public final TextInputEditText mailingAddressCityView;
    /**
     * Same object as secondDropdown.
     */
    @NonNull public final DropdownInputView mailingAddressCountryView;
    /**
     * Same object as optionalGroup.
     */
    @NonNull public final Group mailingAddressGroup;
    /**
     * Same object as secondInputLayout.
     */
    @NonNull public final TextInputLayout mailingAddressLine1LayoutView;
    /**
     * Same object as thirdInputLayout.
     */
    @NonNull public final TextInputLayout mailingAddressPostalCodeLayoutView;
    /**
     * Same object as thirdInputEdit.
     */
    @NonNull public final TextInputEditText mailingAddressPostalCodeView;
    /**
     * Same object as fourthInputLayout.
     */
    @NonNull public final TextInputLayout mailingAddressStateLayoutView;
    /**
     * Same object as fourthInputEdit.
     */
    @NonNull public final TextInputEditText mailingAddressStateView;
    /**
     * Filled from the TextInputLayout that bind finds by the fifthInputLayout id.
     */
    @NonNull public final TextInputLayout ownerBirthDateLayoutView;
    /**
     * Same object as thirdDropdown.
     */
    @NonNull public final DropdownInputView ownerCitizenshipView;
    /**
     * Filled from the TextInputLayout that bind finds by the sixthInputLayout id.
     */
    @NonNull public final TextInputLayout ownerNameLayoutView;
    /**
     * Same object as seventhInputLayout.
     */
    @NonNull public final TextInputLayout residenceAddressCityLayoutView;
    /**
     * Filled from the TextInputLayout that bind finds by the thirteenthInputLayout id.
     */
    @NonNull public final TextInputLayout residenceAddressLine1LayoutView;
    /**
     * Filled from the TextInputLayout that bind finds by the fourteenthInputLayout id.
     */
    @NonNull public final TextInputLayout residenceAddressLine2LayoutView;
    /**
     * Same object as eighthInputLayout.
     */
    @NonNull public final TextInputLayout residenceAddressPostalCodeLayoutView;
    /**
     * Same object as ninthInputLayout.
     */
    @NonNull public final TextInputLayout residenceAddressStateLayoutView;
    /**
     * Same object as tenthInputLayout.
     */
    @NonNull public final TextInputLayout signatureLayoutView;
    /**
     * Same object as eleventhInputLayout.
     */
    @NonNull public final TextInputLayout signerNameLayoutView;
    /**
     * Same object as twelfthInputLayout.
     */
    @NonNull public final TextInputLayout signingDateLayoutView;
    /**
     * Same object as fourthDropdown.
     */
    @NonNull public final DropdownInputView taxInfoResidenceCountryView;
    /**
     * Same object as fifteenthInputLayout.
     */
    @NonNull public final TextInputLayout taxInfoResidenceTinLayoutView;
    /**
     * Same object as fifteenthInputEdit.
     */
    @NonNull public final TextInputEditText taxInfoResidenceTinView;
    /**
     * Same object as sixteenthInputLayout.
     */
    @NonNull public final TextInputLayout taxInfoUsTinLayoutView;
    /**
     * Same object as fifthDropdown.
     */
    @NonNull public final DropdownInputView taxInfoUsTinTypeView;
    /**
     * Same object as sixteenthInputEdit.
     */
    @NonNull public final TextInputEditText taxInfoUsTinView;

    /**
     * fifthInputLayout, sixthInputLayout, thirteenthInputLayout and fourteenthInputLayout are
     * stored only under their id names (ownerBirthDateLayoutView ...). With sixteen TextInputLayout/TextInputEditText arguments of
     * alternating types, a shift by two positions still compiles.
     */
    public ProfileFormBinding(@NonNull TextView firstLabel,
            @NonNull TextView secondLabel,
            @NonNull TextView thirdLabel,
            @NonNull TextView fourthLabel,
            @NonNull TextView fifthLabel,
            @NonNull CustomCheckbox firstCheckbox,
            @NonNull CustomCheckbox secondCheckbox,
            @NonNull DropdownInputView firstDropdown,
            @NonNull ConstraintLayout formContainer,
            @NonNull TextInputLayout firstInputLayout,
            @NonNull TextInputEditText firstInputEdit,
            @NonNull DropdownInputView secondDropdown,
            @NonNull Group optionalGroup,
            @NonNull TextInputLayout secondInputLayout,
            @NonNull TextInputEditText secondInputEdit,
            @NonNull TextInputLayout thirdInputLayout,
            @NonNull TextInputEditText thirdInputEdit,
            @NonNull CustomCheckbox thirdCheckbox,
            @NonNull TextInputLayout fourthInputLayout,
            @NonNull TextInputEditText fourthInputEdit,
            @NonNull TextInputLayout fifthInputLayout,
            @NonNull TextInputEditText fifthInputEdit,
            @NonNull DropdownInputView thirdDropdown,
            @NonNull TextInputLayout sixthInputLayout,
            @NonNull TextInputEditText sixthInputEdit,
            @NonNull ProgressLayout progressLayout,
            @NonNull TextInputLayout seventhInputLayout,
            @NonNull TextInputEditText seventhInputEdit,
            @NonNull TextInputLayout thirteenthInputLayout,
            @NonNull TextInputEditText eighthInputEdit,
            @NonNull TextInputLayout fourteenthInputLayout,
            @NonNull TextInputEditText ninthInputEdit,
            @NonNull TextInputLayout eighthInputLayout,
            @NonNull TextInputEditText tenthInputEdit,
            @NonNull TextInputLayout ninthInputLayout,
            @NonNull TextInputEditText eleventhInputEdit,
            @NonNull TextInputLayout tenthInputLayout,
            @NonNull TextInputEditText twelfthInputEdit,
            @NonNull TextInputLayout eleventhInputLayout,
            @NonNull TextInputEditText thirteenthInputEdit,
            @NonNull TextInputLayout twelfthInputLayout,
            @NonNull TextInputEditText fourteenthInputEdit,
            @NonNull Button submitButton,
            @NonNull DropdownInputView fourthDropdown,
            @NonNull TextInputLayout fifteenthInputLayout,
            @NonNull TextInputEditText fifteenthInputEdit,
            @NonNull TextInputLayout sixteenthInputLayout,
            @NonNull DropdownInputView fifthDropdown,
            @NonNull TextInputEditText sixteenthInputEdit,
            @NonNull MaterialToolbar toolbar) {
        // The first block assigns the numbered fields in parameter order; the layouts without a
        // numbered field are skipped here.
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.firstCheckbox = firstCheckbox;
        this.secondCheckbox = secondCheckbox;
        this.firstDropdown = firstDropdown;
        this.formContainer = formContainer;
        this.firstInputLayout = firstInputLayout;
        this.firstInputEdit = firstInputEdit;
        this.secondDropdown = secondDropdown;
        this.optionalGroup = optionalGroup;
        this.secondInputLayout = secondInputLayout;
        this.secondInputEdit = secondInputEdit;
        this.thirdInputLayout = thirdInputLayout;
        this.thirdInputEdit = thirdInputEdit;
        this.thirdCheckbox = thirdCheckbox;
        this.fourthInputLayout = fourthInputLayout;
        this.fourthInputEdit = fourthInputEdit;
        this.fifthInputEdit = fifthInputEdit;
        this.thirdDropdown = thirdDropdown;
        this.sixthInputEdit = sixthInputEdit;
        this.progressLayout = progressLayout;
        this.seventhInputLayout = seventhInputLayout;
        this.seventhInputEdit = seventhInputEdit;
        this.eighthInputEdit = eighthInputEdit;
        this.ninthInputEdit = ninthInputEdit;
        this.eighthInputLayout = eighthInputLayout;
        this.tenthInputEdit = tenthInputEdit;
        this.ninthInputLayout = ninthInputLayout;
        this.eleventhInputEdit = eleventhInputEdit;
        this.tenthInputLayout = tenthInputLayout;
        this.twelfthInputEdit = twelfthInputEdit;
        this.eleventhInputLayout = eleventhInputLayout;
        this.thirteenthInputEdit = thirteenthInputEdit;
        this.twelfthInputLayout = twelfthInputLayout;
        this.fourteenthInputEdit = fourteenthInputEdit;
        this.submitButton = submitButton;
        this.fourthDropdown = fourthDropdown;
        this.fifteenthInputLayout = fifteenthInputLayout;
        this.fifteenthInputEdit = fifteenthInputEdit;
        this.sixteenthInputLayout = sixteenthInputLayout;
        this.fifthDropdown = fifthDropdown;
        this.sixteenthInputEdit = sixteenthInputEdit;
        this.toolbar = toolbar;
        // The second block stores the same references again under the descriptive names, so each
        // pair of names is one view: setError on mailingAddressCityLayoutView, for instance, marks
        // the same layout as firstInputLayout.
        this.certificationText10 = firstLabel;
        this.certificationText2 = secondLabel;
        this.certificationText3 = thirdLabel;
        this.certificationText4 = fourthLabel;
        this.certificationText9 = fifthLabel;
        this.certifyCheckbox = firstCheckbox;
        this.claimTreatyCheckbox = secondCheckbox;
        this.claimTreatyCountryView = firstDropdown;
        this.mailingAddressCityLayoutView = firstInputLayout;
        this.mailingAddressCityView = firstInputEdit;
        this.mailingAddressCountryView = secondDropdown;
        this.mailingAddressGroup = optionalGroup;
        this.mailingAddressLine1LayoutView = secondInputLayout;
        this.mailingAddressPostalCodeLayoutView = thirdInputLayout;
        this.mailingAddressPostalCodeView = thirdInputEdit;
        this.mailingAddressStateLayoutView = fourthInputLayout;
        this.mailingAddressStateView = fourthInputEdit;
        this.ownerBirthDateLayoutView = fifthInputLayout;
        this.ownerCitizenshipView = thirdDropdown;
        this.ownerNameLayoutView = sixthInputLayout;
        this.residenceAddressCityLayoutView = seventhInputLayout;
        this.residenceAddressLine1LayoutView = thirteenthInputLayout;
        this.residenceAddressLine2LayoutView = fourteenthInputLayout;
        this.residenceAddressPostalCodeLayoutView = eighthInputLayout;
        this.residenceAddressStateLayoutView = ninthInputLayout;
        this.signatureLayoutView = tenthInputLayout;
        this.signerNameLayoutView = eleventhInputLayout;
        this.signingDateLayoutView = twelfthInputLayout;
        this.taxInfoResidenceCountryView = fourthDropdown;
        this.taxInfoResidenceTinLayoutView = fifteenthInputLayout;
        this.taxInfoResidenceTinView = fifteenthInputEdit;
        this.taxInfoUsTinLayoutView = sixteenthInputLayout;
        this.taxInfoUsTinTypeView = fifthDropdown;
        this.taxInfoUsTinView = sixteenthInputEdit;
    }

    /**
     * Written only by bind; a binding built with the public constructor keeps null here.
     */
    @Nullable
    private View boundRoot;

    /**
     * Returns the view passed to bind, which is the inflated layout root when one of the inflate
     * methods was used.
     */
    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root element's layout_ attributes are not applied and
        // the caller must add the view somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Delegates with attachToParent true, so parent must be non-null.
        return inflate(inflater, parent, true);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView is called on it.
     */
    @NonNull
    public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the layout's own root, which bind needs; a parent,
        // when given, only contributes layout params.
        View root = inflater.inflate(R.layout.fragment_telrania_form, parent, false);
        if (attachToParent) {
            // The view joins parent before bind runs, so it stays attached even if bind then
            // throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static ProfileFormBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, which names the missing view once a break leaves
        // the block.
        int id;
        // Each failed null check breaks out of this block, skipping construction; the block itself
        // only finishes by returning.
        missingId: {
            id = R.id.firstLabel;
            // findChildViewById looks only below rootView, so none of these fifty views can be the
            // layout's outermost element.
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }
            id = R.id.secondLabel;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }
            id = R.id.thirdLabel;
            TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }
            id = R.id.fourthLabel;
            TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthLabel == null) {
                break missingId;
            }
            id = R.id.fifthLabel;
            TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fifthLabel == null) {
                break missingId;
            }
            id = R.id.firstCheckbox;
            // The generic result is cast here, so a view with this id but a class other than
            // CustomCheckbox throws ClassCastException rather than the missing-view error.
            CustomCheckbox firstCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (firstCheckbox == null) {
                break missingId;
            }
            id = R.id.secondCheckbox;
            CustomCheckbox secondCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (secondCheckbox == null) {
                break missingId;
            }
            id = R.id.firstDropdown;
            DropdownInputView firstDropdown = ViewBindings.findChildViewById(rootView, id);
            if (firstDropdown == null) {
                break missingId;
            }
            id = R.id.formContainer;
            ConstraintLayout formContainer = ViewBindings.findChildViewById(rootView, id);
            if (formContainer == null) {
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
            id = R.id.secondDropdown;
            DropdownInputView secondDropdown = ViewBindings.findChildViewById(rootView, id);
            if (secondDropdown == null) {
                break missingId;
            }
            id = R.id.optionalGroup;
            // A Group is found by id like any other view, and it must be present for bind to
            // succeed.
            Group optionalGroup = ViewBindings.findChildViewById(rootView, id);
            if (optionalGroup == null) {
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
            id = R.id.thirdCheckbox;
            CustomCheckbox thirdCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (thirdCheckbox == null) {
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
            id = R.id.fifthInputLayout;
            // Required like every other lookup, though only a descriptive field keeps what it
            // finds.
            TextInputLayout fifthInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (fifthInputLayout == null) {
                break missingId;
            }
            id = R.id.fifthInputEdit;
            TextInputEditText fifthInputEdit = ViewBindings.findChildViewById(rootView, id);
            if (fifthInputEdit == null) {
                break missingId;
            }
            id = R.id.thirdDropdown;
            DropdownInputView thirdDropdown = ViewBindings.findChildViewById(rootView, id);
            if (thirdDropdown == null) {
                break missingId;
            }
            id = R.id.sixthInputLayout;
            TextInputLayout sixthInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (sixthInputLayout == null) {
                break missingId;
            }
            id = R.id.sixthInputEdit;
            TextInputEditText sixthInputEdit = ViewBindings.findChildViewById(rootView, id);
            if (sixthInputEdit == null) {
                break missingId;
            }
            id = R.id.progressLayout;
            ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            id = R.id.seventhInputLayout;
            TextInputLayout seventhInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (seventhInputLayout == null) {
                break missingId;
            }
            id = R.id.seventhInputEdit;
            TextInputEditText seventhInputEdit = ViewBindings.findChildViewById(rootView, id);
            if (seventhInputEdit == null) {
                break missingId;
            }
            // Lookups follow the parameter order exactly, including the interleaving of layouts
            // and edits, so the first absent id in that order is the one reported.
            id = R.id.thirteenthInputLayout;
            TextInputLayout thirteenthInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirteenthInputLayout == null) {
                break missingId;
            }
            id = R.id.eighthInputEdit;
            TextInputEditText eighthInputEdit = ViewBindings.findChildViewById(rootView, id);
            if (eighthInputEdit == null) {
                break missingId;
            }
            id = R.id.fourteenthInputLayout;
            TextInputLayout fourteenthInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (fourteenthInputLayout == null) {
                break missingId;
            }
            id = R.id.ninthInputEdit;
            TextInputEditText ninthInputEdit = ViewBindings.findChildViewById(rootView, id);
            if (ninthInputEdit == null) {
                break missingId;
            }
            id = R.id.eighthInputLayout;
            TextInputLayout eighthInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (eighthInputLayout == null) {
                break missingId;
            }
            id = R.id.tenthInputEdit;
            TextInputEditText tenthInputEdit = ViewBindings.findChildViewById(rootView, id);
            if (tenthInputEdit == null) {
                break missingId;
            }
            id = R.id.ninthInputLayout;
            TextInputLayout ninthInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (ninthInputLayout == null) {
                break missingId;
            }
            id = R.id.eleventhInputEdit;
            TextInputEditText eleventhInputEdit = ViewBindings.findChildViewById(rootView, id);
            if (eleventhInputEdit == null) {
                break missingId;
            }
            id = R.id.tenthInputLayout;
            TextInputLayout tenthInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (tenthInputLayout == null) {
                break missingId;
            }
            id = R.id.twelfthInputEdit;
            TextInputEditText twelfthInputEdit = ViewBindings.findChildViewById(rootView, id);
            if (twelfthInputEdit == null) {
                break missingId;
            }
            id = R.id.eleventhInputLayout;
            TextInputLayout eleventhInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (eleventhInputLayout == null) {
                break missingId;
            }
            id = R.id.thirteenthInputEdit;
            TextInputEditText thirteenthInputEdit = ViewBindings.findChildViewById(rootView, id);
            if (thirteenthInputEdit == null) {
                break missingId;
            }
            id = R.id.twelfthInputLayout;
            TextInputLayout twelfthInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (twelfthInputLayout == null) {
                break missingId;
            }
            id = R.id.fourteenthInputEdit;
            TextInputEditText fourteenthInputEdit = ViewBindings.findChildViewById(rootView, id);
            if (fourteenthInputEdit == null) {
                break missingId;
            }
            id = R.id.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.fourthDropdown;
            DropdownInputView fourthDropdown = ViewBindings.findChildViewById(rootView, id);
            if (fourthDropdown == null) {
                break missingId;
            }
            id = R.id.fifteenthInputLayout;
            TextInputLayout fifteenthInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (fifteenthInputLayout == null) {
                break missingId;
            }
            id = R.id.fifteenthInputEdit;
            TextInputEditText fifteenthInputEdit = ViewBindings.findChildViewById(rootView, id);
            if (fifteenthInputEdit == null) {
                break missingId;
            }
            id = R.id.sixteenthInputLayout;
            TextInputLayout sixteenthInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (sixteenthInputLayout == null) {
                break missingId;
            }
            id = R.id.fifthDropdown;
            DropdownInputView fifthDropdown = ViewBindings.findChildViewById(rootView, id);
            if (fifthDropdown == null) {
                break missingId;
            }
            id = R.id.sixteenthInputEdit;
            TextInputEditText sixteenthInputEdit = ViewBindings.findChildViewById(rootView, id);
            if (sixteenthInputEdit == null) {
                break missingId;
            }
            id = R.id.toolbar;
            // The toolbar is the last lookup, so it is reported only when all forty-nine views
            // before it were found.
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Fifty arguments in parameter order; every one is non-null because each lookup above
            // was checked.
            ProfileFormBinding binding = new ProfileFormBinding(firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, firstCheckbox, secondCheckbox, firstDropdown, formContainer, firstInputLayout, firstInputEdit, secondDropdown, optionalGroup, secondInputLayout, secondInputEdit, thirdInputLayout, thirdInputEdit, thirdCheckbox, fourthInputLayout, fourthInputEdit, fifthInputLayout, fifthInputEdit, thirdDropdown, sixthInputLayout, sixthInputEdit, progressLayout, seventhInputLayout, seventhInputEdit, thirteenthInputLayout, eighthInputEdit, fourteenthInputLayout, ninthInputEdit, eighthInputLayout, tenthInputEdit, ninthInputLayout, eleventhInputEdit, tenthInputLayout, twelfthInputEdit, eleventhInputLayout, thirteenthInputEdit, twelfthInputLayout, fourteenthInputEdit, submitButton, fourthDropdown, fifteenthInputLayout, fifteenthInputEdit, sixteenthInputLayout, fifthDropdown, sixteenthInputEdit, toolbar);
            // The constructor has no parameter for the root, so bind records it here for getRoot.
            binding.boundRoot = rootView;
            return binding;
        }
        // If optionalGroup is the only missing id, twelve lookups succeed, the thirteenth breaks
        // with id holding R.id.optionalGroup, and getResourceName yields a name ending in
        // id/optionalGroup.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException with the full resource name appended, so callers that
        // handle a layout lacking a view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
