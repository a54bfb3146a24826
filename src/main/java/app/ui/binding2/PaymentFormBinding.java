/*
 * Binds a transfer-step layout: a header card bound through CardWithCloseBinding, an amount input,
 * account and bank fields with their layouts, name and account labels, a comment field, a progress
 * layout, a submit button and a toolbar. The inflate overloads inflate the layout and call bind;
 * bind finds twenty-five children in order, binding the header as soon as it is found, and throws
 * on the first miss. Only after every lookup succeeds does it construct the binding and store the
 * root for getRoot.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravenor.ui.view.ProgressLayout;
import com.bravenor.ui.view.payment.AmountEditText;

/**
 * Holds the views a payment form screen reads after inflation. Not every constructor argument is
 * kept as a field.
 */
public final class PaymentFormBinding {
    /**
     * This field and the nine below it, down to fromAccountTv, are declared in the reverse of
     * their lookup order in bind.
     */
    @NonNull
    public final TextInputEditText campaignAccountView;

    @NonNull
    public final TextInputEditText commentView;

    @NonNull
    public final TextInputEditText clientAccountView;

    @NonNull
    public final TextInputEditText clientBankView;

    @NonNull
    public final TextInputLayout clientAccountLayout;

    @NonNull
    public final TextInputLayout clientBankLayout;

    @NonNull
    public final TextInputLayout availableBalanceTil;

    @NonNull
    public final TextView getFullNameTv;

    @NonNull
    public final TextView toAccountTv;

    @NonNull
    public final TextView fromAccountTv;

    /**
     * A nested binding, not a view; getRoot of this class returns the form root, not the header's.
     */
    @NonNull
    public final CardWithCloseBinding header;

    /**
     * Filled from the view with id amountInput.
     */
    @NonNull
    public final AmountEditText amountInput;

    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final Button submitButton;

    /**
     * Filled from the view with id topAppBar.
     */
    @NonNull
    public final MaterialToolbar toolbarView;

    /**
     * Parameters follow bind's lookup order exactly. Runs of TextInputEditText and TextInputLayout
     * parameters sit next to each other, so the compiler will not catch a swap.
     */
    public PaymentFormBinding(@NonNull final CardWithCloseBinding header,
            @NonNull final AmountEditText amountInput,
            @NonNull final TextInputEditText dateInput,
            @NonNull final TextInputLayout dateShell,
            @NonNull final TextInputEditText costInput,
            @NonNull final TextInputLayout costShell,
            @NonNull final TextInputEditText energyInput,
            @NonNull final TextView energyLabel,
            @NonNull final TextInputEditText etPassword,
            @NonNull final TextInputLayout tilPassword,
            @NonNull final TextInputEditText nameInput,
            @NonNull final ProgressLayout progressLayout,
            @NonNull final Button submitButton,
            @NonNull final MaterialToolbar topAppBar,
            @NonNull final TextView typeValue, @NonNull TextView fromAccountTv, @NonNull TextView toAccountTv, @NonNull TextView getFullNameTv, @NonNull TextInputLayout availableBalanceTil, @NonNull TextInputLayout clientBankLayout, @NonNull TextInputLayout clientAccountLayout, @NonNull TextInputEditText clientBankView, @NonNull TextInputEditText clientAccountView, @NonNull TextInputEditText commentView, @NonNull TextInputEditText campaignAccountView) {
        this.campaignAccountView = campaignAccountView;
        this.commentView = commentView;
        this.clientAccountView = clientAccountView;
        this.clientBankView = clientBankView;
        this.clientAccountLayout = clientAccountLayout;
        this.clientBankLayout = clientBankLayout;
        this.availableBalanceTil = availableBalanceTil;
        this.getFullNameTv = getFullNameTv;
        this.toAccountTv = toAccountTv;
        this.fromAccountTv = fromAccountTv;
        this.header = header;
        this.amountInput = amountInput;
        this.progressLayout = progressLayout;
        this.submitButton = submitButton;
        this.toolbarView = topAppBar;
    }

    /**
     * Written by bind after construction; the constructor leaves it unset.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static PaymentFormBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static PaymentFormBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Attaching form; parent must be non-null.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static PaymentFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates pa_transfer_step_2 with attach false, so root is that layout; addView attaches
        // it only when requested.
        View root = inflater.inflate(R.layout.pa_transfer_step_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static PaymentFormBinding bind(@NonNull View rootView) {
        // Example: if clientBankLayout is absent, nineteen lookups pass, id stays
        // R.id.clientBankLayout and the exception names it.
        int id;
        missingId: {
            id = R.id.header;
            // Found as a plain View and wrapped right away, before the remaining lookups.
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            // Any exception from CardWithCloseBinding.bind propagates from here, ahead of the
            // other twenty-four lookups.
            CardWithCloseBinding header = CardWithCloseBinding.bind(headerView);
            id = R.id.amountInput;
            // The generic result is cast to AmountEditText, so a different widget type under
            // amountInput throws ClassCastException rather than breaking to the missing-view path.
            AmountEditText amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }
            id = R.id.dateInput;
            TextInputEditText dateInput = ViewBindings.findChildViewById(rootView, id);
            if (dateInput == null) {
                break missingId;
            }
            id = R.id.dateShell;
            TextInputLayout dateShell = ViewBindings.findChildViewById(rootView, id);
            if (dateShell == null) {
                break missingId;
            }
            id = R.id.costInput;
            TextInputEditText costInput = ViewBindings.findChildViewById(rootView, id);
            if (costInput == null) {
                break missingId;
            }
            id = R.id.costShell;
            TextInputLayout costShell = ViewBindings.findChildViewById(rootView, id);
            if (costShell == null) {
                break missingId;
            }
            id = R.id.energyInput;
            TextInputEditText energyInput = ViewBindings.findChildViewById(rootView, id);
            if (energyInput == null) {
                break missingId;
            }
            id = R.id.energyLabel;
            TextView energyLabel = ViewBindings.findChildViewById(rootView, id);
            if (energyLabel == null) {
                break missingId;
            }
            id = R.id.etPassword;
            TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }
            id = R.id.tilPassword;
            TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
            if (tilPassword == null) {
                break missingId;
            }
            id = R.id.nameInput;
            TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }
            id = R.id.progressLayout;
            ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            id = R.id.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.topAppBar;
            MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
            if (topAppBar == null) {
                break missingId;
            }
            id = R.id.typeValue;
            TextView typeValue = ViewBindings.findChildViewById(rootView, id);
            if (typeValue == null) {
                break missingId;
            }
            id = R.id.fromAccountTv;
            TextView fromAccountTv = ViewBindings.findChildViewById(rootView, id);
            if (fromAccountTv == null) {
                break missingId;
            }
            id = R.id.toAccountTv;
            TextView toAccountTv = ViewBindings.findChildViewById(rootView, id);
            if (toAccountTv == null) {
                break missingId;
            }
            id = R.id.getFullNameTv;
            TextView getFullNameTv = ViewBindings.findChildViewById(rootView, id);
            if (getFullNameTv == null) {
                break missingId;
            }
            id = R.id.availableBalanceTil;
            TextInputLayout availableBalanceTil = ViewBindings.findChildViewById(rootView, id);
            if (availableBalanceTil == null) {
                break missingId;
            }
            id = R.id.clientBankLayout;
            TextInputLayout clientBankLayout = ViewBindings.findChildViewById(rootView, id);
            if (clientBankLayout == null) {
                break missingId;
            }
            id = R.id.clientAccountLayout;
            TextInputLayout clientAccountLayout = ViewBindings.findChildViewById(rootView, id);
            if (clientAccountLayout == null) {
                break missingId;
            }
            id = R.id.clientBankView;
            TextInputEditText clientBankView = ViewBindings.findChildViewById(rootView, id);
            if (clientBankView == null) {
                break missingId;
            }
            id = R.id.clientAccountView;
            TextInputEditText clientAccountView = ViewBindings.findChildViewById(rootView, id);
            if (clientAccountView == null) {
                break missingId;
            }
            id = R.id.commentView;
            TextInputEditText commentView = ViewBindings.findChildViewById(rootView, id);
            if (commentView == null) {
                break missingId;
            }
            id = R.id.campaignAccountView;
            TextInputEditText campaignAccountView = ViewBindings.findChildViewById(rootView, id);
            if (campaignAccountView == null) {
                break missingId;
            }
            // Argument order must match the constructor exactly; twenty-five arguments with many
            // repeated types make a misplaced one easy to miss.
            PaymentFormBinding binding = new PaymentFormBinding(header, amountInput, dateInput, dateShell, costInput, costShell, energyInput, energyLabel, etPassword, tilPassword, nameInput, progressLayout, submitButton, topAppBar, typeValue, fromAccountTv, toAccountTv, getFullNameTv, availableBalanceTil, clientBankLayout, clientAccountLayout, clientBankView, clientAccountView, commentView, campaignAccountView);
            binding.boundRoot = rootView;
            return binding;
        }
        // Only a break reaches here, with id naming the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
