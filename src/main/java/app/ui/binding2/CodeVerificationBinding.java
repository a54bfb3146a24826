/*
 * Binds the code-verification layout: a code input, title and message texts, an error label, a
 * constraint group, a toolbar and a set of buttons. Callers either inflate through one of the
 * three inflate overloads, which all end in bind, or call bind on a view they inflated themselves.
 * bind checks eighteen ids in a fixed order, stops at the first missing one and throws, so it
 * never builds a binding with a partial set of views. The resulting object keeps the views in
 * public final fields and the root in boundRoot for getRoot.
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
import androidx.constraintlayout.widget.Group;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.view.CodeEditText;
import com.bravenor.ui.view.ProgressLayout;

public final class CodeVerificationBinding {
    /**
     * Filled from the view with id positiveButton.
     */
    @NonNull
    public final Button firstButton;

    /**
     * Filled from the view with id codeEditText.
     */
    @NonNull
    public final CodeEditText codeInput;

    @NonNull
    public final TextView titleText;

    /**
     * Filled from the view with id messageText.
     */
    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ProgressLayout progressLayout;

    /**
     * Filled from the view with id errorMessage; the separate error field below holds the view
     * with id error.
     */
    @NonNull
    public final TextView errorText;

    @NonNull
    public final Group group;

    /**
     * Filled from the view with id sendAgainButton, a different view from resendCode below.
     */
    @NonNull
    public final Button secondButton;

    @NonNull
    public final TextView resendCounterView;
    @NonNull
    public final Button skipButton;
    /**
     * Filled from the view with id topAppBar.
     */
    @NonNull
    public final MaterialToolbar topbar;
    @NonNull
    public final Button retryTimer;
    @NonNull
    public final TextView error;
    @NonNull
    public final Button resendCode;
    @NonNull
    public final Button verify;

    @NonNull
    public final Button changeButton;


    /**
     * Argument order follows the lookup order in bind, not the field order, so a new view must be
     * added at the same position both in this parameter list and in the call inside bind.
     */
    public CodeVerificationBinding(@NonNull final Button positiveButton,
            @NonNull final CodeEditText codeEditText, @NonNull final TextView titleText,
            @NonNull final TextView messageText, @NonNull final ProgressLayout progressLayout,
            @NonNull final Button loadingButton, @NonNull final Button negativeButton,
            @NonNull final TextView errorMessage, @NonNull final Group group,
            @NonNull final Button sendAgainButton, @NonNull final MaterialToolbar topAppBar,
            @NonNull final TextView resendCounterView, @NonNull Button skipButton, @NonNull Button retryTimer, @NonNull TextView error, @NonNull Button resendCode, @NonNull Button verify, @NonNull Button changeButton) {
        this.changeButton = changeButton;
        this.topbar = topAppBar;
        this.retryTimer = retryTimer;
        this.error = error;
        this.resendCode = resendCode;
        this.verify = verify;
        this.skipButton = skipButton;
        this.firstButton = positiveButton;
        this.codeInput = codeEditText;
        this.titleText = titleText;
        this.subtitleText = messageText;
        this.progressLayout = progressLayout;
        this.errorText = errorMessage;
        this.group = group;
        this.secondButton = sendAgainButton;
        this.resendCounterView = resendCounterView;
    }

    /**
     * Assigned by bind after the constructor returns; the constructor itself leaves it unset.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static CodeVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        // One-argument form: no parent is supplied and nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static CodeVerificationBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Needs a real parent, since the three-argument form calls addView on it.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static CodeVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params from the parent
        // while the returned view is still the layout root, which bind needs as its search root.
        View root = inflater.inflate(R.layout.code_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static CodeVerificationBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; after a break it still names the failed id. Example: if
        // skipButton is absent, the twelve earlier lookups succeed, id is left at R.id.skipButton
        // and the thrown message names that resource.
        int id;
        missingId: {
            id = R.id.positiveButton;
            Button positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }
            id = R.id.codeEditText;
            CodeEditText codeEditText = ViewBindings.findChildViewById(rootView, id);
            if (codeEditText == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.progressLayout;
            ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            id = R.id.loadingButton;
            Button loadingButton = ViewBindings.findChildViewById(rootView, id);
            if (loadingButton == null) {
                break missingId;
            }
            id = R.id.negativeButton;
            Button negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }
            id = R.id.errorMessage;
            TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }
            id = R.id.group;
            // Group is a ConstraintLayout helper view, so it is found by id like any other child.
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }
            id = R.id.sendAgainButton;
            Button sendAgainButton = ViewBindings.findChildViewById(rootView, id);
            if (sendAgainButton == null) {
                break missingId;
            }
            id = R.id.topAppBar;
            MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
            if (topAppBar == null) {
                break missingId;
            }
            id = R.id.resendCounterView;
            TextView resendCounterView = ViewBindings.findChildViewById(rootView, id);
            if (resendCounterView == null) {
                break missingId;
            }
            id = R.id.skipButton;
            Button skipButton = ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) {
                break missingId;
            }
            id = R.id.retryTimer;
            Button retryTimer = ViewBindings.findChildViewById(rootView, id);
            if (retryTimer == null) {
                break missingId;
            }
            id = R.id.error;
            TextView error = ViewBindings.findChildViewById(rootView, id);
            if (error == null) {
                break missingId;
            }
            id = R.id.resendCode;
            Button resendCode = ViewBindings.findChildViewById(rootView, id);
            if (resendCode == null) {
                break missingId;
            }
            id = R.id.verify;
            Button verify = ViewBindings.findChildViewById(rootView, id);
            if (verify == null) {
                break missingId;
            }
            id = R.id.changeButton;
            Button changeButton = ViewBindings.findChildViewById(rootView, id);
            if (changeButton == null) {
                break missingId;
            }
            // Argument order here must match the constructor's parameter list exactly; many
            // parameters share the Button or TextView type, so a swap would compile and bind the
            // wrong view.
            CodeVerificationBinding binding = new CodeVerificationBinding(positiveButton, codeEditText, titleText, messageText, progressLayout, loadingButton, negativeButton, errorMessage, group, sendAgainButton, topAppBar, resendCounterView, skipButton, retryTimer, error, resendCode, verify, changeButton);
            binding.boundRoot = rootView;
            return binding;
        }
        // Only reachable by a break; the resource name lets the failure point to the exact layout
        // id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
