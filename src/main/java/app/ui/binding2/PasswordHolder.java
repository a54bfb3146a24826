/*
 * Binds the sixteen required child views of the password_holder layout, plus its LinearLayout
 * root, to typed public fields. The fields cover three password inputs with their input layouts,
 * the copy, submit and referral-code buttons, a checkbox, a progress container and two
 * RecyclerViews. inflate inflates the layout, optionally attaches it, then calls bind. bind runs
 * one lookup per id in alphabetical order of the id names. It builds the holder only when every
 * lookup succeeds and otherwise throws, naming the first id not found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.bravenor.R;
import com.bravenor.ui.view.CustomCheckbox;

/**
 * Holds the views of the password_holder layout, with a LinearLayout root.
 */
public final class PasswordHolder {
    /**
     * Same object as the view given to bind, returned by getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextInputEditText confirmNewPasswordView;

    @NonNull
    public final MaterialButton copyButton;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextInputEditText newPasswordView;

    @NonNull
    public final TextInputEditText oldPasswordView;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final FrameLayout progressContainer;

    @NonNull
    public final MaterialButton referralCodeExpandButton;

    @NonNull
    public final MaterialButton referralCodeInfoButton;

    @NonNull
    public final TextView referralCodeLabelView;

    /**
     * Held as a plain View, so any view type with this id satisfies bind.
     */
    @NonNull
    public final View secondAddressDocumentItem;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final CustomCheckbox thirdCheckbox;

    @NonNull
    public final RecyclerView validationRulesRecyclerView;

    @NonNull
    public final RecyclerView walletsRecyclerView;

    /**
     * Parameter order is alphabetical by field name after the root and matches the argument order
     * in bind. Several parameters share a type, such as the three TextInputEditText and the four
     * MaterialButton, so a swapped argument still compiles.
     */
    public PasswordHolder(@NonNull LinearLayout rootView, @NonNull TextInputEditText confirmNewPasswordView, @NonNull MaterialButton copyButton, @NonNull TextInputLayout inputLayout, @NonNull TextView messageText, @NonNull TextInputEditText newPasswordView, @NonNull TextInputEditText oldPasswordView, @NonNull TextInputLayout passwordLayout, @NonNull FrameLayout progressContainer, @NonNull MaterialButton referralCodeExpandButton, @NonNull MaterialButton referralCodeInfoButton, @NonNull TextView referralCodeLabelView, @NonNull View secondAddressDocumentItem, @NonNull MaterialButton submitButton, @NonNull CustomCheckbox thirdCheckbox, @NonNull RecyclerView validationRulesRecyclerView, @NonNull RecyclerView walletsRecyclerView) {
        this.rootView = rootView;
        this.confirmNewPasswordView = confirmNewPasswordView;
        this.copyButton = copyButton;
        this.inputLayout = inputLayout;
        this.messageText = messageText;
        this.newPasswordView = newPasswordView;
        this.oldPasswordView = oldPasswordView;
        this.passwordLayout = passwordLayout;
        this.progressContainer = progressContainer;
        this.referralCodeExpandButton = referralCodeExpandButton;
        this.referralCodeInfoButton = referralCodeInfoButton;
        this.referralCodeLabelView = referralCodeLabelView;
        this.secondAddressDocumentItem = secondAddressDocumentItem;
        this.submitButton = submitButton;
        this.thirdCheckbox = thirdCheckbox;
        this.validationRulesRecyclerView = validationRulesRecyclerView;
        this.walletsRecyclerView = walletsRecyclerView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PasswordHolder inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither given container layout params nor attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static PasswordHolder inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent is required here because attachToParent is true and addView is called on it.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static PasswordHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated detached and added separately, so bind always receives the root of
        // this layout rather than the parent.
        View root = inflater.inflate(R.layout.password_holder, parent, false);
        if (attachToParent) {
            // Runs before bind, so a lookup failure in bind throws after root is already in
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PasswordHolder bind(@NonNull View rootView) {
        // Set only on the failure path, just before breaking out of the labeled block.
        int id;
        // Lookups run in alphabetical order of the id names. If both newPasswordView and
        // walletsRecyclerView are absent, only newPasswordView is reported, because the first
        // failed lookup breaks out and the later ones never run.
        missingId: {
            id = R.id.confirmNewPasswordView;
            // findChildViewById is generic; a view found under this id but of another class fails
            // with ClassCastException at this assignment rather than being reported as missing.
            TextInputEditText confirmNewPasswordView = ViewBindings.findChildViewById(rootView, id);
            if (confirmNewPasswordView == null) {
                break missingId;
            }
            id = R.id.copyButton;
            MaterialButton copyButton = ViewBindings.findChildViewById(rootView, id);
            if (copyButton == null) {
                break missingId;
            }
            id = R.id.inputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }
            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.newPasswordView;
            TextInputEditText newPasswordView = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordView == null) {
                break missingId;
            }
            id = R.id.oldPasswordView;
            TextInputEditText oldPasswordView = ViewBindings.findChildViewById(rootView, id);
            if (oldPasswordView == null) {
                break missingId;
            }
            id = R.id.passwordLayout;
            TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }
            id = R.id.progressContainer;
            FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressContainer == null) {
                break missingId;
            }
            id = R.id.referralCodeExpandButton;
            MaterialButton referralCodeExpandButton = ViewBindings.findChildViewById(rootView, id);
            if (referralCodeExpandButton == null) {
                break missingId;
            }
            id = R.id.referralCodeInfoButton;
            MaterialButton referralCodeInfoButton = ViewBindings.findChildViewById(rootView, id);
            if (referralCodeInfoButton == null) {
                break missingId;
            }
            id = R.id.referralCodeLabelView;
            TextView referralCodeLabelView = ViewBindings.findChildViewById(rootView, id);
            if (referralCodeLabelView == null) {
                break missingId;
            }
            id = R.id.secondAddressDocumentItem;
            // Any view type found under this id is accepted, so only its absence can fail here.
            View secondAddressDocumentItem = ViewBindings.findChildViewById(rootView, id);
            if (secondAddressDocumentItem == null) {
                break missingId;
            }
            id = R.id.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.thirdCheckbox;
            CustomCheckbox thirdCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (thirdCheckbox == null) {
                break missingId;
            }
            id = R.id.validationRulesRecyclerView;
            RecyclerView validationRulesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (validationRulesRecyclerView == null) {
                break missingId;
            }
            id = R.id.walletsRecyclerView;
            RecyclerView walletsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (walletsRecyclerView == null) {
                break missingId;
            }
            // Reached only when all sixteen lookups returned non-null. The root is cast to
            // LinearLayout and throws ClassCastException if it is another type.
            return new PasswordHolder((LinearLayout) rootView, confirmNewPasswordView, copyButton, inputLayout, messageText, newPasswordView, oldPasswordView, passwordLayout, progressContainer, referralCodeExpandButton, referralCodeInfoButton, referralCodeLabelView, secondAddressDocumentItem, submitButton, thirdCheckbox, validationRulesRecyclerView, walletsRecyclerView);
        }
        // The resource name identifies which view is missing in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
