/*
 * Binds the views of the i_account_form layout to public final fields, so a screen can reach them
 * without doing its own lookups. The inflate overloads create that tree, may add it to a parent,
 * and pass its root to bind. bind looks up forty-four required views in a fixed order and throws
 * at the first one that is absent; otherwise it hands them to the constructor and records the root
 * for getRoot. No field changes after construction, so one instance describes exactly one view
 * tree, and each inflate call gives a new, separate instance.
 */
package app.ui.binding2;

import android.widget.CheckBox;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravenor.ui.view.CustomCheckbox;
import com.bravenor.ui.view.ProgressLayout;

/**
 * The non-null annotations are a contract, not a check. bind constructs an instance only after
 * every lookup has returned a view, so bound instances hold no null field. A direct constructor
 * call relies on its caller for the same guarantee.
 */
public final class AccountFormBinding {
    /**
     * Found under R.id.button and typed as a plain Button, unlike the MaterialButton fields
     * submitButton, primaryBtnCreateAccount and submitW8Btn.
     */
    @NonNull
    public final Button button;

    /**
     * One of eight TextInputLayout fields named first to eighth. In bind, each is looked up
     * directly before one AutoCompleteTextView or TextInputEditText; nothing here ties a layout to
     * that view beyond this order.
     */
    @NonNull
    public final TextInputLayout firstInputLayout;

    @NonNull
    public final AutoCompleteTextView firstDropdown;

    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final AutoCompleteTextView secondDropdown;

    @NonNull
    public final TextView titleText;

    /**
     * One of two RadioGroup fields; the other, rg_ib_options, comes from its own id. firstRadio
     * and secondRadio are looked up separately, so the binding does not record which group holds
     * them.
     */
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final TextInputLayout thirdInputLayout;

    @NonNull
    public final TextInputEditText firstInput;

    @NonNull
    public final RadioButton firstRadio;

    @NonNull
    public final TextInputLayout fourthInputLayout;

    @NonNull
    public final TextInputEditText secondInput;

    @NonNull
    public final RadioButton secondRadio;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final TextInputLayout fifthInputLayout;

    @NonNull
    public final AutoCompleteTextView thirdDropdown;

    @NonNull
    public final TextInputLayout sixthInputLayout;

    @NonNull
    public final AutoCompleteTextView fourthDropdown;

    /**
     * A ProgressLayout from the ui.view package; the binding only exposes it and sets no state on
     * it.
     */
    @NonNull
    public final ProgressLayout progressLayout;

    /**
     * firstCheckbox, secondCheckbox, termsCheckbox and cbAcceptPromotionalTexts are all
     * CustomCheckbox, so only the ids bind used tell them apart.
     */
    @NonNull
    public final CustomCheckbox firstCheckbox;

    @NonNull
    public final CustomCheckbox secondCheckbox;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextInputLayout seventhInputLayout;

    @NonNull
    public final AutoCompleteTextView fifthDropdown;

    /**
     * Receives the constructor's label argument, which bind finds under R.id.label. The id to look
     * for in the layout is therefore label, not footerText.
     */
    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextInputLayout eighthInputLayout;

    @NonNull
    public final AutoCompleteTextView sixthDropdown;
    /**
     * The one field typed as a plain android CheckBox. The typed lookup accepts that class or any
     * subclass under R.id.referralCodeCheckBox.
     */
    @NonNull
    public final CheckBox referralCodeCheckBox;
    /**
     * A TextInputEditText found under its own id, separate from firstInput and secondInput.
     */
    @NonNull
    public final TextInputEditText ibNewInputView;
    /**
     * Keeps the underscore id name as its field name, so R.id.rg_ib_options and this field read
     * the same.
     */
    @NonNull
    public final RadioGroup rg_ib_options;
    @NonNull
    public final CustomCheckbox termsCheckbox;
    /**
     * The six fields ending in LabelView are TextInputLayouts, the same type as the numbered input
     * layouts. Each is found under an id of the same name, so only that id keeps them apart.
     */
    @NonNull
    public final TextInputLayout generalAccountTypeLabelView;
    @NonNull
    public final TextInputLayout platformLabelView;
    @NonNull
    public final TextInputLayout walletLabelView;
    @NonNull
    public final TextInputLayout tradingAccountTypeLabelView;
    @NonNull
    public final TextInputLayout leverageLabelView;
    @NonNull
    public final TextInputLayout currencyLabelView;
    @NonNull
    public final CustomCheckbox cbAcceptPromotionalTexts;
    /**
     * primaryBtnCreateAccount and submitW8Btn are MaterialButtons like submitButton. Because these
     * three share a type, swapping their constructor arguments would still compile.
     */
    @NonNull
    public final MaterialButton primaryBtnCreateAccount;
    @NonNull
    public final MaterialButton submitW8Btn;
    @NonNull
    public final TextView tvFooter;
    /**
     * A plain TextView under R.id.agentView.
     */
    @NonNull
    public final TextView agentView;
    /**
     * Typed as View, so bind accepts any view class under this id, and callers get only View
     * methods unless they cast.
     */
    @NonNull
    public final View telraniaInfoView;
    /**
     * The last lookup in bind, so it is checked only after all forty-three earlier views have been
     * found.
     */
    @NonNull
    public final Button leverageInfoButton;
















    /**
     * Stores each argument in a final field; the fields are independent, so the order of the
     * assignments below has no effect. Nothing is validated here, and with so many parameters of
     * the same type, only position ties an argument to its field.
     */
    public AccountFormBinding(@NonNull Button button,
        @NonNull TextInputLayout firstInputLayout, @NonNull AutoCompleteTextView firstDropdown,
        @NonNull TextInputLayout secondInputLayout, @NonNull AutoCompleteTextView secondDropdown,
        @NonNull TextView titleText, @NonNull RadioGroup radioGroup,
        @NonNull TextInputLayout thirdInputLayout, @NonNull TextInputEditText firstInput,
        @NonNull RadioButton firstRadio, @NonNull TextInputLayout fourthInputLayout,
        @NonNull TextInputEditText secondInput, @NonNull RadioButton secondRadio,
        @NonNull MaterialButton submitButton, @NonNull TextInputLayout fifthInputLayout,
        @NonNull AutoCompleteTextView thirdDropdown, @NonNull TextInputLayout sixthInputLayout,
        @NonNull AutoCompleteTextView fourthDropdown, @NonNull ProgressLayout progressLayout,
        @NonNull CustomCheckbox firstCheckbox, @NonNull CustomCheckbox secondCheckbox,
        @NonNull MaterialToolbar toolbar, @NonNull TextInputLayout seventhInputLayout,
        @NonNull AutoCompleteTextView fifthDropdown, @NonNull TextView label,
        @NonNull TextInputLayout eighthInputLayout, @NonNull AutoCompleteTextView sixthDropdown, @NonNull CheckBox referralCodeCheckBox, @NonNull TextInputEditText ibNewInputView, @NonNull RadioGroup rg_ib_options, @NonNull CustomCheckbox termsCheckbox, @NonNull TextInputLayout generalAccountTypeLabelView, @NonNull TextInputLayout platformLabelView, @NonNull TextInputLayout walletLabelView, @NonNull TextInputLayout tradingAccountTypeLabelView, @NonNull TextInputLayout leverageLabelView, @NonNull TextInputLayout currencyLabelView, @NonNull CustomCheckbox cbAcceptPromotionalTexts, @NonNull MaterialButton primaryBtnCreateAccount, @NonNull MaterialButton submitW8Btn, @NonNull TextView tvFooter, @NonNull TextView agentView, @NonNull View telraniaInfoView, @NonNull Button leverageInfoButton) {
        this.telraniaInfoView = telraniaInfoView;
        this.leverageInfoButton = leverageInfoButton;
        this.agentView = agentView;
        this.tvFooter = tvFooter;
        this.submitW8Btn = submitW8Btn;
        this.primaryBtnCreateAccount = primaryBtnCreateAccount;
        this.cbAcceptPromotionalTexts = cbAcceptPromotionalTexts;
        this.currencyLabelView = currencyLabelView;
        this.leverageLabelView = leverageLabelView;
        this.tradingAccountTypeLabelView = tradingAccountTypeLabelView;
        this.walletLabelView = walletLabelView;
        this.platformLabelView = platformLabelView;
        this.generalAccountTypeLabelView = generalAccountTypeLabelView;
        this.termsCheckbox = termsCheckbox;
        this.rg_ib_options = rg_ib_options;
        this.ibNewInputView = ibNewInputView;
        this.referralCodeCheckBox = referralCodeCheckBox;
        this.button = button;
        this.firstInputLayout = firstInputLayout;
        this.firstDropdown = firstDropdown;
        this.secondInputLayout = secondInputLayout;
        this.secondDropdown = secondDropdown;
        this.titleText = titleText;
        this.radioGroup = radioGroup;
        this.thirdInputLayout = thirdInputLayout;
        this.firstInput = firstInput;
        this.firstRadio = firstRadio;
        this.fourthInputLayout = fourthInputLayout;
        this.secondInput = secondInput;
        this.secondRadio = secondRadio;
        this.submitButton = submitButton;
        this.fifthInputLayout = fifthInputLayout;
        this.thirdDropdown = thirdDropdown;
        this.sixthInputLayout = sixthInputLayout;
        this.fourthDropdown = fourthDropdown;
        this.progressLayout = progressLayout;
        this.firstCheckbox = firstCheckbox;
        this.secondCheckbox = secondCheckbox;
        this.toolbar = toolbar;
        this.seventhInputLayout = seventhInputLayout;
        this.fifthDropdown = fifthDropdown;
        this.footerText = label;
        this.eighthInputLayout = eighthInputLayout;
        this.sixthDropdown = sixthDropdown;
    }

    /**
     * Holds the view that bind searched. bind sets it right after the constructor returns, and
     * nothing else writes it.
     */
    @Nullable
    private View boundRoot;

    /**
     * Returns the root that bind recorded. After inflate, that is the top view of i_account_form,
     * whether or not it was added to a parent.
     */
    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout width and height from
     * the XML are not turned into layout params. The caller must add the view somewhere itself.
     */
    @NonNull
    public static AccountFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static AccountFormBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing true makes parent both the source of the layout params and the view's new
        // container.
        return inflate(inflater, parent, true);
    }

    /**
     * Covers both cases: parent, when given, shapes the root's layout params, and attachToParent
     * decides whether the root is added. attachToParent true needs a non-null parent, because
     * addView is called on it.
     */
    @NonNull
    public static AccountFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here, so LayoutInflater returns the layout's own top view. With
        // true it would return parent instead, which is not the view bind has to search.
        View root = inflater.inflate(R.layout.i_account_form, parent, false);
        if (attachToParent) {
            // addView appends the root as parent's last child and keeps the layout params set
            // during inflation.
            parent.addView(root);
        }
        // bind runs after attaching, so if a required view is absent the exception is thrown with
        // root already inside parent.
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static AccountFormBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so whichever break leaves the block, id holds the id of
        // the view that was not found.
        int id;
        // The labeled block gives every failed lookup one exit: break skips the remaining lookups
        // and the construction, and lands at the message code after the block.
        missingId: {
            // Lookups run in this order. If several ids are absent, the earliest one in this
            // sequence is the one reported.
            id = R.id.button;
            // findChildViewById searches below rootView and returns null when no view carries the
            // id. The typed local adds a cast, so a view of another class under the id throws
            // ClassCastException instead of the missing-view error.
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.firstInputLayout;
            TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstInputLayout == null) {
                break missingId;
            }
            id = R.id.firstDropdown;
            AutoCompleteTextView firstDropdown = ViewBindings.findChildViewById(rootView, id);
            if (firstDropdown == null) {
                break missingId;
            }
            id = R.id.secondInputLayout;
            TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondInputLayout == null) {
                break missingId;
            }
            id = R.id.secondDropdown;
            AutoCompleteTextView secondDropdown = ViewBindings.findChildViewById(rootView, id);
            if (secondDropdown == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }
            id = R.id.thirdInputLayout;
            TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdInputLayout == null) {
                break missingId;
            }
            id = R.id.firstInput;
            TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }
            id = R.id.firstRadio;
            RadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
            if (firstRadio == null) {
                break missingId;
            }
            id = R.id.fourthInputLayout;
            TextInputLayout fourthInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (fourthInputLayout == null) {
                break missingId;
            }
            id = R.id.secondInput;
            TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }
            id = R.id.secondRadio;
            RadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
            if (secondRadio == null) {
                break missingId;
            }
            id = R.id.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.fifthInputLayout;
            TextInputLayout fifthInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (fifthInputLayout == null) {
                break missingId;
            }
            id = R.id.thirdDropdown;
            AutoCompleteTextView thirdDropdown = ViewBindings.findChildViewById(rootView, id);
            if (thirdDropdown == null) {
                break missingId;
            }
            id = R.id.sixthInputLayout;
            TextInputLayout sixthInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (sixthInputLayout == null) {
                break missingId;
            }
            id = R.id.fourthDropdown;
            AutoCompleteTextView fourthDropdown = ViewBindings.findChildViewById(rootView, id);
            if (fourthDropdown == null) {
                break missingId;
            }
            id = R.id.progressLayout;
            ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            id = R.id.firstCheckbox;
            CustomCheckbox firstCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (firstCheckbox == null) {
                break missingId;
            }
            id = R.id.secondCheckbox;
            CustomCheckbox secondCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (secondCheckbox == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.seventhInputLayout;
            TextInputLayout seventhInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (seventhInputLayout == null) {
                break missingId;
            }
            id = R.id.fifthDropdown;
            AutoCompleteTextView fifthDropdown = ViewBindings.findChildViewById(rootView, id);
            if (fifthDropdown == null) {
                break missingId;
            }
            // Looked up by the id label; the constructor stores it in footerText.
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.eighthInputLayout;
            TextInputLayout eighthInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (eighthInputLayout == null) {
                break missingId;
            }
            id = R.id.sixthDropdown;
            AutoCompleteTextView sixthDropdown = ViewBindings.findChildViewById(rootView, id);
            if (sixthDropdown == null) {
                break missingId;
            }
            id = R.id.referralCodeCheckBox;
            CheckBox referralCodeCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (referralCodeCheckBox == null) {
                break missingId;
            }
            id = R.id.ibNewInputView;
            TextInputEditText ibNewInputView = ViewBindings.findChildViewById(rootView, id);
            if (ibNewInputView == null) {
                break missingId;
            }
            id = R.id.rg_ib_options;
            RadioGroup rg_ib_options = ViewBindings.findChildViewById(rootView, id);
            if (rg_ib_options == null) {
                break missingId;
            }
            id = R.id.termsCheckbox;
            CustomCheckbox termsCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (termsCheckbox == null) {
                break missingId;
            }
            id = R.id.generalAccountTypeLabelView;
            TextInputLayout generalAccountTypeLabelView = ViewBindings.findChildViewById(rootView, id);
            if (generalAccountTypeLabelView == null) {
                break missingId;
            }
            id = R.id.platformLabelView;
            TextInputLayout platformLabelView = ViewBindings.findChildViewById(rootView, id);
            if (platformLabelView == null) {
                break missingId;
            }
            id = R.id.walletLabelView;
            TextInputLayout walletLabelView = ViewBindings.findChildViewById(rootView, id);
            if (walletLabelView == null) {
                break missingId;
            }
            id = R.id.tradingAccountTypeLabelView;
            TextInputLayout tradingAccountTypeLabelView = ViewBindings.findChildViewById(rootView, id);
            if (tradingAccountTypeLabelView == null) {
                break missingId;
            }
            id = R.id.leverageLabelView;
            TextInputLayout leverageLabelView = ViewBindings.findChildViewById(rootView, id);
            if (leverageLabelView == null) {
                break missingId;
            }
            id = R.id.currencyLabelView;
            TextInputLayout currencyLabelView = ViewBindings.findChildViewById(rootView, id);
            if (currencyLabelView == null) {
                break missingId;
            }
            id = R.id.cbAcceptPromotionalTexts;
            CustomCheckbox cbAcceptPromotionalTexts = ViewBindings.findChildViewById(rootView, id);
            if (cbAcceptPromotionalTexts == null) {
                break missingId;
            }
            id = R.id.primaryBtnCreateAccount;
            MaterialButton primaryBtnCreateAccount = ViewBindings.findChildViewById(rootView, id);
            if (primaryBtnCreateAccount == null) {
                break missingId;
            }
            id = R.id.submitW8Btn;
            MaterialButton submitW8Btn = ViewBindings.findChildViewById(rootView, id);
            if (submitW8Btn == null) {
                break missingId;
            }
            id = R.id.tvFooter;
            TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
            if (tvFooter == null) {
                break missingId;
            }
            id = R.id.agentView;
            TextView agentView = ViewBindings.findChildViewById(rootView, id);
            if (agentView == null) {
                break missingId;
            }
            id = R.id.telraniaInfoView;
            // The only lookup in this binding typed as a plain View, so any class of view under
            // this id passes.
            View telraniaInfoView = ViewBindings.findChildViewById(rootView, id);
            if (telraniaInfoView == null) {
                break missingId;
            }
            id = R.id.leverageInfoButton;
            Button leverageInfoButton = ViewBindings.findChildViewById(rootView, id);
            if (leverageInfoButton == null) {
                break missingId;
            }
            // Arguments follow the constructor's parameter order, which matches the lookup order
            // above. Many share a type, so a swap here still compiles and puts a view in another
            // field.
            AccountFormBinding binding = new AccountFormBinding(button, firstInputLayout, firstDropdown, secondInputLayout, secondDropdown, titleText, radioGroup, thirdInputLayout, firstInput, firstRadio, fourthInputLayout, secondInput, secondRadio, submitButton, fifthInputLayout, thirdDropdown, sixthInputLayout, fourthDropdown, progressLayout, firstCheckbox, secondCheckbox, toolbar, seventhInputLayout, fifthDropdown, label, eighthInputLayout, sixthDropdown, referralCodeCheckBox, ibNewInputView, rg_ib_options, termsCheckbox, generalAccountTypeLabelView, platformLabelView, walletLabelView, tradingAccountTypeLabelView, leverageLabelView, currencyLabelView, cbAcceptPromotionalTexts, primaryBtnCreateAccount, submitW8Btn, tvFooter, agentView, telraniaInfoView, leverageInfoButton);
            // Set after construction because the constructor takes no root; getRoot reads this
            // field.
            binding.boundRoot = rootView;
            return binding;
        }
        // getResourceName gives the package-qualified name. A missing toolbar, for example, yields
        // a message ending in :id/toolbar, preceded by the package name.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown straight from bind, and so from every inflate overload; a partly filled binding
        // is never returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
