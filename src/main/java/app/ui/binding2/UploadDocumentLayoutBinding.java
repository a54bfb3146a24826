/*
 * Wraps an already inflated upload_document_layout tree after checking its one required child, the
 * retry button.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.bravenor.R;

/**
 * Holds the views of the upload_document_layout layout, with a LinearLayout root.
 */
public final class UploadDocumentLayoutBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button retryConnectionButton;

    public UploadDocumentLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button retryConnectionButton) {
        this.rootView = rootView;
        this.retryConnectionButton = retryConnectionButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UploadDocumentLayoutBinding bind(@NonNull View rootView) {
        // With a single child there is no labeled block: a failed lookup throws at once, naming
        // the id through getResourceName.
        int id = R.id.retryConnectionButton;
        Button retryConnectionButton = ViewBindings.findChildViewById(rootView, id);
        if (retryConnectionButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A root other than LinearLayout throws ClassCastException here, after the button check
        // has passed.
        return new UploadDocumentLayoutBinding((LinearLayout) rootView, retryConnectionButton);
    }
}
