/*
 * Binds twenty-eight SettingsRowView views of the settings_rows layout to typed fields, each field
 * and constructor parameter named after the id it is found by. The inflate overloads all reach the
 * three-argument one, which inflates the layout, adds its root to parent only when asked, and
 * hands the root to bind. bind looks the rows up one by one in constructor order, throws a
 * NullPointerException naming the first id it cannot find, and otherwise builds the instance and
 * stores the root for getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import androidx.annotation.NonNull;

import com.bravenor.ui.view.SettingsRowView;

/**
 * Holds fourteen numbered settings rows and fourteen named ones; the field numbers follow constructor argument order, not
 * declaration order, so row10 is declared before row2 but is the tenth argument.
 */
public final class SettingsRowsBinding {
    /**
     * Each numbered field holds the view found by the id with the same number.
     */
    @NonNull
    public final SettingsRowView row1;
    @NonNull
    public final SettingsRowView row10;
    @NonNull
    public final SettingsRowView row11;
    @NonNull
    public final SettingsRowView row12;
    @NonNull
    public final SettingsRowView row13;
    @NonNull
    public final SettingsRowView row14;
    @NonNull
    public final SettingsRowView row2;
    @NonNull
    public final SettingsRowView row3;
    @NonNull
    public final SettingsRowView row4;
    @NonNull
    public final SettingsRowView row5;
    @NonNull
    public final SettingsRowView row6;
    @NonNull
    public final SettingsRowView row7;
    @NonNull
    public final SettingsRowView row8;
    @NonNull
    public final SettingsRowView row9;
    /**
     * Named rows start here; they follow row14 in the constructor and in bind.
     */
    @NonNull
    public final SettingsRowView emailView;
    /**
     * Bound to biometricsView, second among the named lookups.
     */
    @NonNull
    public final SettingsRowView biometricsView;
    @NonNull
    public final SettingsRowView notificationsView;
    @NonNull
    public final SettingsRowView privacyPolicyView;
    @NonNull
    public final SettingsRowView logoutView;
    /**
     * Bound to twoFactorAuthView, which bind looks up right after logoutView.
     */
    @NonNull
    public final SettingsRowView twoFactorAuthView;
    @NonNull
    public final SettingsRowView securityView;
    @NonNull
    public final SettingsRowView legalView;
    @NonNull
    public final SettingsRowView closeAccountView;
    @NonNull
    public final SettingsRowView websiteView;
    @NonNull
    public final SettingsRowView contactUsView;
    @NonNull
    public final SettingsRowView changePasswordView;
    @NonNull
    public final SettingsRowView communicationView;
    /**
     * Last field, last parameter and last lookup.
     */
    @NonNull
    public final SettingsRowView helpView;

    /**
     * All parameters share one type, so a call that swaps two rows still compiles; the call in
     * bind lists them in the same order as this signature.
     */
    public SettingsRowsBinding(@NonNull SettingsRowView row1, @NonNull SettingsRowView row2, @NonNull SettingsRowView row3, @NonNull SettingsRowView row4, @NonNull SettingsRowView row5, @NonNull SettingsRowView row6, @NonNull SettingsRowView row7, @NonNull SettingsRowView row8, @NonNull SettingsRowView row9, @NonNull SettingsRowView row10, @NonNull SettingsRowView row11, @NonNull SettingsRowView row12, @NonNull SettingsRowView row13, @NonNull SettingsRowView row14, @NonNull SettingsRowView emailView, @NonNull SettingsRowView biometricsView, @NonNull SettingsRowView notificationsView, @NonNull SettingsRowView privacyPolicyView, @NonNull SettingsRowView logoutView, @NonNull SettingsRowView twoFactorAuthView, @NonNull SettingsRowView securityView, @NonNull SettingsRowView legalView, @NonNull SettingsRowView closeAccountView, @NonNull SettingsRowView websiteView, @NonNull SettingsRowView contactUsView, @NonNull SettingsRowView changePasswordView, @NonNull SettingsRowView communicationView, @NonNull SettingsRowView helpView) {
        // Numbered rows are assigned first, in parameter order.
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.row6 = row6;
        this.row7 = row7;
        this.row8 = row8;
        this.row9 = row9;
        this.row10 = row10;
        this.row11 = row11;
        this.row12 = row12;
        this.row13 = row13;
        this.row14 = row14;
        // Named rows are assigned from same-named parameters, so the mapping can be read straight
        // off the signature.
        this.emailView = emailView;
        this.biometricsView = biometricsView;
        this.notificationsView = notificationsView;
        this.privacyPolicyView = privacyPolicyView;
        this.logoutView = logoutView;
        this.twoFactorAuthView = twoFactorAuthView;
        this.securityView = securityView;
        this.legalView = legalView;
        this.closeAccountView = closeAccountView;
        this.websiteView = websiteView;
        this.contactUsView = contactUsView;
        this.changePasswordView = changePasswordView;
        this.communicationView = communicationView;
        // Last assignment; every final field has a value once the body ends, as Java requires for
        // final fields.
        this.helpView = helpView;
    }

    /**
     * Assigned by bind after construction; unset for an instance made by calling the constructor
     * directly.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        // Gives the view that was passed to bind.
        return boundRoot;
    }

    @NonNull
    public static SettingsRowsBinding inflate(@NonNull LayoutInflater inflater) {
        // Root comes back unattached and without layout params from a parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static SettingsRowsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent receives the root through addView, so it must be a real ViewGroup here.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static SettingsRowsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the settings_rows root rather than parent, which
        // is what bind must search.
        View root = inflater.inflate(R.layout.settings_rows, parent, false);
        // Attaching here instead of inside inflate keeps the value returned above the same in both
        // modes.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the root was attached, so a layout missing a row throws even
        // after the root was added to parent.
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static SettingsRowsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run row1 to row14, then the named rows; each sets id before searching so a break
        // leaves it naming the view that was not found.
        missingId: {
            id = R.id.row1;
            // findChildViewById searches rootView's descendants, so none of these ids may sit on
            // the root itself.
            SettingsRowView row1 = ViewBindings.findChildViewById(rootView, id);
            if (row1 == null) {
                break missingId;
            }
            id = R.id.row2;
            SettingsRowView row2 = ViewBindings.findChildViewById(rootView, id);
            if (row2 == null) {
                break missingId;
            }
            id = R.id.row3;
            SettingsRowView row3 = ViewBindings.findChildViewById(rootView, id);
            if (row3 == null) {
                break missingId;
            }
            id = R.id.row4;
            SettingsRowView row4 = ViewBindings.findChildViewById(rootView, id);
            if (row4 == null) {
                break missingId;
            }
            // Each step has the same shape: set id, search, break on null; adding a row means
            // adding a step, a field and a parameter in matching order.
            id = R.id.row5;
            SettingsRowView row5 = ViewBindings.findChildViewById(rootView, id);
            if (row5 == null) {
                break missingId;
            }
            id = R.id.row6;
            SettingsRowView row6 = ViewBindings.findChildViewById(rootView, id);
            if (row6 == null) {
                break missingId;
            }
            id = R.id.row7;
            SettingsRowView row7 = ViewBindings.findChildViewById(rootView, id);
            if (row7 == null) {
                break missingId;
            }
            id = R.id.row8;
            SettingsRowView row8 = ViewBindings.findChildViewById(rootView, id);
            if (row8 == null) {
                break missingId;
            }
            id = R.id.row9;
            SettingsRowView row9 = ViewBindings.findChildViewById(rootView, id);
            if (row9 == null) {
                break missingId;
            }
            // Ids are looked up in the numeric order of their names, so row10 comes after row9
            // here.
            id = R.id.row10;
            SettingsRowView row10 = ViewBindings.findChildViewById(rootView, id);
            if (row10 == null) {
                break missingId;
            }
            id = R.id.row11;
            SettingsRowView row11 = ViewBindings.findChildViewById(rootView, id);
            if (row11 == null) {
                break missingId;
            }
            id = R.id.row12;
            SettingsRowView row12 = ViewBindings.findChildViewById(rootView, id);
            if (row12 == null) {
                break missingId;
            }
            id = R.id.row13;
            SettingsRowView row13 = ViewBindings.findChildViewById(rootView, id);
            if (row13 == null) {
                break missingId;
            }
            id = R.id.row14;
            SettingsRowView row14 = ViewBindings.findChildViewById(rootView, id);
            if (row14 == null) {
                break missingId;
            }
            // First named row; every numbered row has been found once this point is reached.
            id = R.id.emailView;
            SettingsRowView emailView = ViewBindings.findChildViewById(rootView, id);
            if (emailView == null) {
                break missingId;
            }
            id = R.id.biometricsView;
            SettingsRowView biometricsView = ViewBindings.findChildViewById(rootView, id);
            if (biometricsView == null) {
                break missingId;
            }
            id = R.id.notificationsView;
            SettingsRowView notificationsView = ViewBindings.findChildViewById(rootView, id);
            if (notificationsView == null) {
                break missingId;
            }
            id = R.id.privacyPolicyView;
            SettingsRowView privacyPolicyView = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyView == null) {
                break missingId;
            }
            // A missing logoutView is reported only if the four named lookups before it, and all
            // numbered rows, succeeded.
            id = R.id.logoutView;
            SettingsRowView logoutView = ViewBindings.findChildViewById(rootView, id);
            if (logoutView == null) {
                break missingId;
            }
            id = R.id.twoFactorAuthView;
            SettingsRowView twoFactorAuthView = ViewBindings.findChildViewById(rootView, id);
            if (twoFactorAuthView == null) {
                break missingId;
            }
            id = R.id.securityView;
            SettingsRowView securityView = ViewBindings.findChildViewById(rootView, id);
            if (securityView == null) {
                break missingId;
            }
            id = R.id.legalView;
            SettingsRowView legalView = ViewBindings.findChildViewById(rootView, id);
            if (legalView == null) {
                break missingId;
            }
            id = R.id.closeAccountView;
            SettingsRowView closeAccountView = ViewBindings.findChildViewById(rootView, id);
            if (closeAccountView == null) {
                break missingId;
            }
            id = R.id.websiteView;
            SettingsRowView websiteView = ViewBindings.findChildViewById(rootView, id);
            if (websiteView == null) {
                break missingId;
            }
            id = R.id.contactUsView;
            SettingsRowView contactUsView = ViewBindings.findChildViewById(rootView, id);
            if (contactUsView == null) {
                break missingId;
            }
            id = R.id.changePasswordView;
            SettingsRowView changePasswordView = ViewBindings.findChildViewById(rootView, id);
            if (changePasswordView == null) {
                break missingId;
            }
            id = R.id.communicationView;
            SettingsRowView communicationView = ViewBindings.findChildViewById(rootView, id);
            if (communicationView == null) {
                break missingId;
            }
            // Last lookup; passing it means all twenty-eight views exist under their ids.
            id = R.id.helpView;
            SettingsRowView helpView = ViewBindings.findChildViewById(rootView, id);
            if (helpView == null) {
                break missingId;
            }
            // Arguments are passed in signature order; all are SettingsRowView, so only this
            // listing keeps each view in its matching field.
            SettingsRowsBinding binding = new SettingsRowsBinding(row1, row2, row3, row4, row5, row6, row7, row8, row9, row10, row11, row12, row13, row14, emailView, biometricsView, notificationsView, privacyPolicyView, logoutView, twoFactorAuthView, securityView, legalView, closeAccountView, websiteView, contactUsView, changePasswordView, communicationView, helpView);
            // getRoot relies on this line; the constructor does not set the root.
            binding.boundRoot = rootView;
            return binding;
        }
        // Example: if the layout lacks row12, rows 1 to 11 are found, id is set to row12's id, the
        // lookup returns null, and the message names row12; row13 and later are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
