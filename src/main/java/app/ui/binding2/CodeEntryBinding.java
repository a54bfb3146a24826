/*
 * Binds the views of a code entry screen whose layout root is a LinearLayout. inflate builds the
 * layout, optionally adds it to a parent, and hands the root to bind. bind finds nine views with
 * findViewById, throws naming the first absent id, and otherwise passes them with the cast root to
 * the private constructor. There is no public constructor and no getRoot; the root is reached
 * through the public root field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravenor.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.view.CodeEditText;
import com.bravenor.ui.view.ProgressLayout;

/**
 * ViewBinding for a code entry layout.
 */
public final class CodeEntryBinding {

    /**
     * The view handed to bind, cast to LinearLayout; bind throws ClassCastException if the root
     * has another class.
     */
    @NonNull public final LinearLayout root;
    @NonNull public final MaterialToolbar toolbarView;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final CodeEditText codeInput;
    @NonNull public final TextView hintText;
    @NonNull public final TextView resendCodeText;
    @NonNull public final TextView backToLoginText;
    @NonNull public final TextView footerText;
    @NonNull public final ProgressLayout progressContainer;

    /**
     * Private, so bind is the only way to get an instance, and every field is a view found under
     * one root.
     */
    private CodeEntryBinding(@NonNull LinearLayout root,
            @NonNull MaterialToolbar toolbarView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull CodeEditText codeInput,
            @NonNull TextView hintText,
            @NonNull TextView resendCodeText,
            @NonNull TextView backToLoginText,
            @NonNull TextView footerText,
            @NonNull ProgressLayout progressContainer) {
        this.root = root;
        this.toolbarView = toolbarView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.codeInput = codeInput;
        this.hintText = hintText;
        this.resendCodeText = resendCodeText;
        this.backToLoginText = backToLoginText;
        this.footerText = footerText;
        this.progressContainer = progressContainer;
    }

    /**
     * Only this three-argument inflate exists; parent must be non-null when attachToParent is
     * true, because addView is called on it, and inflating with attach false returns the layout's
     * own root for bind.
     */
    @NonNull
    public static CodeEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.code_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child by id; the first one missing is named in the exception.
     */
    @NonNull
    public static CodeEntryBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress so the throw after the block can name the view
        // that was absent.
        int id;
        missingId: {
            id = R.id.toolbar_view;
            // Plain findViewById also checks rootView itself, unlike findChildViewById, and
            // returns the first match in a depth-first search of the tree.
            MaterialToolbar toolbarView = rootView.findViewById(id);
            if (toolbarView == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitle_text;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.code_input;
            CodeEditText codeInput = rootView.findViewById(id);
            if (codeInput == null) {
                break missingId;
            }
            id = R.id.hint_text;
            TextView hintText = rootView.findViewById(id);
            if (hintText == null) {
                break missingId;
            }
            id = R.id.resend_code_text;
            TextView resendCodeText = rootView.findViewById(id);
            if (resendCodeText == null) {
                break missingId;
            }
            id = R.id.back_to_login_text;
            TextView backToLoginText = rootView.findViewById(id);
            if (backToLoginText == null) {
                break missingId;
            }
            id = R.id.footer_text;
            TextView footerText = rootView.findViewById(id);
            if (footerText == null) {
                break missingId;
            }
            id = R.id.progress_container;
            ProgressLayout progressContainer = rootView.findViewById(id);
            if (progressContainer == null) {
                break missingId;
            }
            // The cast comes after all lookups, so a missing view is reported before a wrong root
            // class would be.
            return new CodeEntryBinding((LinearLayout) rootView, toolbarView, titleText, subtitleText,
                    codeInput, hintText, resendCodeText, backToLoginText, footerText, progressContainer);
        }
        // If, say, the resend_code_text view is absent, the five lookups before it succeed, id
        // keeps R.id.resend_code_text, and the message ends with id/resend_code_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
