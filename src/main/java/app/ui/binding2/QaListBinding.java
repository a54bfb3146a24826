/*
 * Binds the qa_list layout, with its QaView items, checkbox, toolbar, container, text rows and a
 * button, to typed fields. The inflate overloads end in the three-argument one, which inflates the
 * layout, adds it to parent only when asked and passes the root to bind. bind looks up
 * twenty-seven views in a fixed order, throwing a NullPointerException that names the first id it
 * cannot find, then calls the constructor with them in the same order and stores the root for
 * getRoot.
 */
package app.ui.binding2;

import android.widget.Button;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.view.CustomCheckbox;
import com.bravenor.ui.view.QaView;

/**
 * Keeps eleven Q&A items, the container and the checkbox and the toolbar; the TextView
 * argument is not stored.
 */
public final class QaListBinding {
    /**
     * Bound to the materialToolbar id.
     */
    @NonNull
    public final MaterialToolbar toolbarView;

    /**
     * Bound to customCheckbox, the fourteenth lookup.
     */
    @NonNull
    public final CustomCheckbox checkbox;
    /**
     * Bound to the linearLayout id; fifth in lookup order.
     */
    @NonNull
    public final LinearLayout itemsContainer;
    /**
     * qaItem1 through qaItem11 are numbered after the qaView ids: qaView is item 1, qaView2 item
     * 2, and so on.
     */
    @NonNull
    public final QaView qaItem1;
    /**
     * Fields are declared in text order (1, 10, 11, 2, ...); qaItem10 still holds the qaView10
     * view.
     */
    @NonNull
    public final QaView qaItem10;
    @NonNull
    public final QaView qaItem11;
    @NonNull
    public final QaView qaItem2;
    @NonNull
    public final QaView qaItem3;
    @NonNull
    public final QaView qaItem4;
    @NonNull
    public final QaView qaItem5;
    @NonNull
    public final QaView qaItem6;
    @NonNull
    public final QaView qaItem7;
    @NonNull
    public final QaView qaItem8;
    @NonNull
    public final QaView qaItem9;
    /**
     * The eleven text rows and the button from here down are named after their ids and filled by
     * the same-named constructor parameters.
     */
    @NonNull
    public final TextView personalDetailsItem;
    @NonNull
    public final TextView contractItem;
    @NonNull
    public final TextView switchAccountItem;
    /**
     * A Button, unlike the rows around it; bind looks it up with the same id-tracking step.
     */
    @NonNull
    public final Button signContractButton;
    @NonNull
    public final TextView stopOutAccountItem;
    @NonNull
    public final TextView quizProficiencyItem;
    @NonNull
    public final TextView trustedContactsItem;
    @NonNull
    public final TextView identityVerificationItem;
    @NonNull
    public final TextView accountsItem;
    @NonNull
    public final TextView businessAccountsItem;
    @NonNull
    public final TextView addressVerificationItem;
    /**
     * Last field and last lookup; a missing one is reported only after all earlier views were
     * found.
     */
    @NonNull
    public final TextView propertiesNotificationsItem;

    /**
     * The first fifteen parameters are positional and mixed (three QaViews, then a TextView and
     * the container, then eight more QaViews, the checkbox and the toolbar); the rest are named
     * like their fields. Changing the order here needs the same change in the call at the end of
     * bind.
     */
    public QaListBinding(@NonNull QaView qaView, @NonNull QaView qaView2, @NonNull QaView qaView3, @NonNull TextView textView, @NonNull LinearLayout linearLayout, @NonNull QaView qaView4, @NonNull QaView qaView5, @NonNull QaView qaView6, @NonNull QaView qaView7, @NonNull QaView qaView8, @NonNull QaView qaView9, @NonNull QaView qaView10, @NonNull QaView qaView11, @NonNull CustomCheckbox customCheckbox, @NonNull MaterialToolbar materialToolbar, @NonNull TextView personalDetailsItem, @NonNull TextView contractItem, @NonNull TextView switchAccountItem, @NonNull Button signContractButton, @NonNull TextView stopOutAccountItem, @NonNull TextView quizProficiencyItem, @NonNull TextView trustedContactsItem, @NonNull TextView identityVerificationItem, @NonNull TextView accountsItem, @NonNull TextView businessAccountsItem, @NonNull TextView addressVerificationItem, @NonNull TextView propertiesNotificationsItem) {
        this.personalDetailsItem = personalDetailsItem;
        this.contractItem = contractItem;
        this.switchAccountItem = switchAccountItem;
        this.signContractButton = signContractButton;
        this.stopOutAccountItem = stopOutAccountItem;
        this.quizProficiencyItem = quizProficiencyItem;
        this.trustedContactsItem = trustedContactsItem;
        this.identityVerificationItem = identityVerificationItem;
        this.accountsItem = accountsItem;
        this.businessAccountsItem = businessAccountsItem;
        this.addressVerificationItem = addressVerificationItem;
        this.propertiesNotificationsItem = propertiesNotificationsItem;
        // Positional fields start here; their parameters come first in the signature but are
        // assigned after the named ones, which does not affect the result since each assignment
        // stands alone.
        this.toolbarView = materialToolbar;
        this.qaItem1 = qaView;
        this.qaItem2 = qaView2;
        this.qaItem3 = qaView3;
        // The LinearLayout parameter, fifth in the signature, between the TextView and qaView4.
        this.itemsContainer = linearLayout;
        this.qaItem4 = qaView4;
        this.qaItem5 = qaView5;
        this.qaItem6 = qaView6;
        this.qaItem7 = qaView7;
        this.qaItem8 = qaView8;
        this.qaItem9 = qaView9;
        this.qaItem10 = qaView10;
        this.qaItem11 = qaView11;
        this.checkbox = customCheckbox;
    }

    /**
     * Left at its default until bind assigns it after construction.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        // Returns the view passed to bind.
        return boundRoot;
    }

    @NonNull
    public static QaListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root stays detached and receives no layout params from a parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static QaListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent must not be null because the root is added to it.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static QaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the qa_list root itself, which
        // bind searches; attaching is left to addView.
        View root = inflater.inflate(R.layout.qa_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static QaListBinding bind(@NonNull View rootView) {
        int id;
        // The block holds the success path; any null lookup breaks to the throw below with id
        // naming that view.
        missingId: {
            id = R.id.qaView;
            QaView qaView = ViewBindings.findChildViewById(rootView, id);
            if (qaView == null) {
                break missingId;
            }
            id = R.id.qaView2;
            QaView qaView2 = ViewBindings.findChildViewById(rootView, id);
            if (qaView2 == null) {
                break missingId;
            }
            id = R.id.qaView3;
            QaView qaView3 = ViewBindings.findChildViewById(rootView, id);
            if (qaView3 == null) {
                break missingId;
            }
            // Looked up and required like the others, even though it sits between qaView3 and
            // qaView4 in the order.
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            // The container; found among rootView's descendants, so it cannot be the root view
            // itself.
            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }
            id = R.id.qaView4;
            QaView qaView4 = ViewBindings.findChildViewById(rootView, id);
            if (qaView4 == null) {
                break missingId;
            }
            id = R.id.qaView5;
            QaView qaView5 = ViewBindings.findChildViewById(rootView, id);
            if (qaView5 == null) {
                break missingId;
            }
            id = R.id.qaView6;
            QaView qaView6 = ViewBindings.findChildViewById(rootView, id);
            if (qaView6 == null) {
                break missingId;
            }
            id = R.id.qaView7;
            QaView qaView7 = ViewBindings.findChildViewById(rootView, id);
            if (qaView7 == null) {
                break missingId;
            }
            id = R.id.qaView8;
            QaView qaView8 = ViewBindings.findChildViewById(rootView, id);
            if (qaView8 == null) {
                break missingId;
            }
            id = R.id.qaView9;
            QaView qaView9 = ViewBindings.findChildViewById(rootView, id);
            if (qaView9 == null) {
                break missingId;
            }
            id = R.id.qaView10;
            QaView qaView10 = ViewBindings.findChildViewById(rootView, id);
            if (qaView10 == null) {
                break missingId;
            }
            id = R.id.qaView11;
            QaView qaView11 = ViewBindings.findChildViewById(rootView, id);
            if (qaView11 == null) {
                break missingId;
            }
            // From here the lookups run in the order the constructor takes them: checkbox,
            // toolbar, then the named rows.
            id = R.id.customCheckbox;
            CustomCheckbox customCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (customCheckbox == null) {
                break missingId;
            }
            id = R.id.materialToolbar;
            MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
            if (materialToolbar == null) {
                break missingId;
            }
            id = R.id.personalDetailsItem;
            TextView personalDetailsItem = ViewBindings.findChildViewById(rootView, id);
            if (personalDetailsItem == null) {
                break missingId;
            }
            id = R.id.contractItem;
            TextView contractItem = ViewBindings.findChildViewById(rootView, id);
            if (contractItem == null) {
                break missingId;
            }
            id = R.id.switchAccountItem;
            TextView switchAccountItem = ViewBindings.findChildViewById(rootView, id);
            if (switchAccountItem == null) {
                break missingId;
            }
            // The only lookup among the named rows typed as Button; a view of another class under
            // this id throws ClassCastException at the assignment.
            id = R.id.signContractButton;
            Button signContractButton = ViewBindings.findChildViewById(rootView, id);
            if (signContractButton == null) {
                break missingId;
            }
            id = R.id.stopOutAccountItem;
            TextView stopOutAccountItem = ViewBindings.findChildViewById(rootView, id);
            if (stopOutAccountItem == null) {
                break missingId;
            }
            id = R.id.quizProficiencyItem;
            TextView quizProficiencyItem = ViewBindings.findChildViewById(rootView, id);
            if (quizProficiencyItem == null) {
                break missingId;
            }
            id = R.id.trustedContactsItem;
            TextView trustedContactsItem = ViewBindings.findChildViewById(rootView, id);
            if (trustedContactsItem == null) {
                break missingId;
            }
            id = R.id.identityVerificationItem;
            TextView identityVerificationItem = ViewBindings.findChildViewById(rootView, id);
            if (identityVerificationItem == null) {
                break missingId;
            }
            id = R.id.accountsItem;
            TextView accountsItem = ViewBindings.findChildViewById(rootView, id);
            if (accountsItem == null) {
                break missingId;
            }
            id = R.id.businessAccountsItem;
            TextView businessAccountsItem = ViewBindings.findChildViewById(rootView, id);
            if (businessAccountsItem == null) {
                break missingId;
            }
            id = R.id.addressVerificationItem;
            TextView addressVerificationItem = ViewBindings.findChildViewById(rootView, id);
            if (addressVerificationItem == null) {
                break missingId;
            }
            id = R.id.propertiesNotificationsItem;
            TextView propertiesNotificationsItem = ViewBindings.findChildViewById(rootView, id);
            if (propertiesNotificationsItem == null) {
                break missingId;
            }
            // Argument order must match the constructor signature exactly; the compiler cannot
            // catch a swap between two parameters of the same type, such as two TextViews.
            QaListBinding binding = new QaListBinding(qaView, qaView2, qaView3, textView, linearLayout, qaView4, qaView5, qaView6, qaView7, qaView8, qaView9, qaView10, qaView11, customCheckbox, materialToolbar, personalDetailsItem, contractItem, switchAccountItem, signContractButton, stopOutAccountItem, quizProficiencyItem, trustedContactsItem, identityVerificationItem, accountsItem, businessAccountsItem, addressVerificationItem, propertiesNotificationsItem);
            binding.boundRoot = rootView;
            return binding;
        }
        // Example: if everything up to materialToolbar is found but personalDetailsItem is absent,
        // id was set to personalDetailsItem's id just before its lookup, so the message names it
        // and no later rows are searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
