/*
 * Turns one inflated account row into a holder of typed views: inflate creates the row from its
 * layout and passes the root to bind, which resolves sixteen child views and hands them, with the
 * root, to the constructor. All fields are final and set once, and the root is reachable only
 * through getRoot. bind either returns a complete binding or throws, so callers never see a
 * binding with a missing view. The one-argument inflate is a shortcut that inflates without a
 * parent and never attaches.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.bravenor.R;

/**
 * Holds the views of one trading account row: the card, the account's name and balance, and its action buttons.
 */
public final class AccountBinding {
    /**
     * Kept private and exposed only through getRoot; it is the view inflate attaches to the
     * parent.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The public view fields are final and assigned once, so a holder keeps pointing at the same
     * views for its whole life.
     */
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ImageView campaignInfoButton;

    @NonNull
    public final MaterialButton depositButton;

    @NonNull
    public final MaterialButton transferButton;

    @NonNull
    public final MaterialButton tradeButton;

    @NonNull
    public final ImageView leverageEditButton;

    @NonNull
    public final ImageView leverageInfoButton;

    @NonNull
    public final ImageView dynamicLeverageInfoButton;

    @NonNull
    public final MaterialButton managePasswordsButton;

    @NonNull
    public final MaterialButton demoPasswordButton;

    @NonNull
    public final MaterialButton campaignResultsButton;

    @NonNull
    public final MaterialButton addBalanceButton;

    @NonNull
    public final ImageView usernameCopyButton;

    @NonNull
    public final ImageView expandButton;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView balanceView;

    /**
     * Public, so code already holding the views can build a binding directly; it checks nothing,
     * and the NonNull annotations are not enforced at run time.
     */
    public AccountBinding(@NonNull FrameLayout rootView,
            @NonNull MaterialCardView cardView,
            @NonNull ImageView campaignInfoButton,
            @NonNull MaterialButton depositButton,
            @NonNull MaterialButton transferButton,
            @NonNull MaterialButton tradeButton,
            @NonNull ImageView leverageEditButton,
            @NonNull ImageView leverageInfoButton,
            @NonNull ImageView dynamicLeverageInfoButton,
            @NonNull MaterialButton managePasswordsButton,
            @NonNull MaterialButton demoPasswordButton,
            @NonNull MaterialButton campaignResultsButton,
            @NonNull MaterialButton addBalanceButton,
            @NonNull ImageView usernameCopyButton,
            @NonNull ImageView expandButton,
            @NonNull TextView nameView,
            @NonNull TextView balanceView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.campaignInfoButton = campaignInfoButton;
        this.depositButton = depositButton;
        this.transferButton = transferButton;
        this.tradeButton = tradeButton;
        this.leverageEditButton = leverageEditButton;
        this.leverageInfoButton = leverageInfoButton;
        this.dynamicLeverageInfoButton = dynamicLeverageInfoButton;
        this.managePasswordsButton = managePasswordsButton;
        this.demoPasswordButton = demoPasswordButton;
        this.campaignResultsButton = campaignResultsButton;
        this.addBalanceButton = addBalanceButton;
        this.usernameCopyButton = usernameCopyButton;
        this.expandButton = expandButton;
        this.nameView = nameView;
        this.balanceView = balanceView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML have no parent to generate
        // layout params from, so they are not applied until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout params from the root's layout_ attributes,
        // while attach false makes the call return the inflated root instead of the parent, which
        // bind needs.
        View root = inflater.inflate(R.layout.account_layout, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null; the row is added after the
            // parent's existing children.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static AccountBinding bind(@NonNull View rootView) {
        // Set only on the failure path, just before breaking out of the labeled block.
        int id;
        // Each id is assigned right before its lookup, so on break id names the view that failed;
        // lookup order decides which one is reported when several are missing, for example
        // cardView before nameView.
        missingId: {
            id = R.id.cardView;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself, so an id on the FrameLayout would not match.
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.campaignInfoButton;
            ImageView campaignInfoButton = ViewBindings.findChildViewById(rootView, id);
            if (campaignInfoButton == null) {
                break missingId;
            }
            id = R.id.depositButton;
            MaterialButton depositButton = ViewBindings.findChildViewById(rootView, id);
            if (depositButton == null) {
                break missingId;
            }
            id = R.id.transferButton;
            MaterialButton transferButton = ViewBindings.findChildViewById(rootView, id);
            if (transferButton == null) {
                break missingId;
            }
            id = R.id.tradeButton;
            MaterialButton tradeButton = ViewBindings.findChildViewById(rootView, id);
            if (tradeButton == null) {
                break missingId;
            }
            id = R.id.leverageEditButton;
            ImageView leverageEditButton = ViewBindings.findChildViewById(rootView, id);
            if (leverageEditButton == null) {
                break missingId;
            }
            id = R.id.leverageInfoButton;
            ImageView leverageInfoButton = ViewBindings.findChildViewById(rootView, id);
            if (leverageInfoButton == null) {
                break missingId;
            }
            id = R.id.dynamicLeverageInfoButton;
            ImageView dynamicLeverageInfoButton = ViewBindings.findChildViewById(rootView, id);
            if (dynamicLeverageInfoButton == null) {
                break missingId;
            }
            id = R.id.managePasswordsButton;
            MaterialButton managePasswordsButton = ViewBindings.findChildViewById(rootView, id);
            if (managePasswordsButton == null) {
                break missingId;
            }
            id = R.id.demoPasswordButton;
            MaterialButton demoPasswordButton = ViewBindings.findChildViewById(rootView, id);
            if (demoPasswordButton == null) {
                break missingId;
            }
            id = R.id.campaignResultsButton;
            MaterialButton campaignResultsButton = ViewBindings.findChildViewById(rootView, id);
            if (campaignResultsButton == null) {
                break missingId;
            }
            id = R.id.addBalanceButton;
            MaterialButton addBalanceButton = ViewBindings.findChildViewById(rootView, id);
            if (addBalanceButton == null) {
                break missingId;
            }
            id = R.id.usernameCopyButton;
            ImageView usernameCopyButton = ViewBindings.findChildViewById(rootView, id);
            if (usernameCopyButton == null) {
                break missingId;
            }
            id = R.id.expandButton;
            ImageView expandButton = ViewBindings.findChildViewById(rootView, id);
            if (expandButton == null) {
                break missingId;
            }
            // The two text views are looked up last, so a layout missing only nameView still runs
            // all fourteen earlier lookups before failing.
            id = R.id.nameView;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }
            id = R.id.balanceView;
            TextView balanceView = ViewBindings.findChildViewById(rootView, id);
            if (balanceView == null) {
                break missingId;
            }
            // Arguments follow the constructor's order; since most share a type, a swap would
            // compile and bind the wrong view. The root must be a FrameLayout or the cast throws
            // ClassCastException.
            return new AccountBinding((FrameLayout) rootView, cardView, campaignInfoButton, depositButton, transferButton, tradeButton, leverageEditButton, leverageInfoButton, dynamicLeverageInfoButton, managePasswordsButton, demoPasswordButton, campaignResultsButton, addBalanceButton, usernameCopyButton, expandButton, nameView, balanceView);
        }
        // getResourceName gives the package:type/entry form, so a missing balanceView yields a
        // message ending in id/balanceView; the NullPointerException type matches the non-null
        // contract the fields promise.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
