/*
 * Binds a PDF screen layout with two buttons, a PDFView, a progress layout and a toolbar. inflate
 * inflates the layout and calls bind, which finds the five children in order, builds the binding
 * and stores the root for getRoot; a child that cannot be found ends in an exception naming it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.widget.Button;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.pdfreader.PDFView;
import com.bravenor.ui.view.ProgressLayout;

public final class PdfScreenBinding {
    /**
     * Filled from the view with id negativeButton.
     */
    @NonNull
    public final Button firstButton;

    /**
     * Filled from the view with id positiveButton.
     */
    @NonNull
    public final Button secondButton;

    @NonNull
    public final PDFView pdfView;

    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * negativeButton comes first and becomes firstButton; positiveButton becomes secondButton.
     * Both are Buttons, so swapping the two arguments would compile.
     */
    public PdfScreenBinding(@NonNull final Button negativeButton,
            @NonNull final Button positiveButton, @NonNull final PDFView pdfView,
            @NonNull final ProgressLayout progressLayout,
            @NonNull final MaterialToolbar topAppBar) {
        this.firstButton = negativeButton;
        this.secondButton = positiveButton;
        this.pdfView = pdfView;
        this.progressLayout = progressLayout;
        this.toolbar = topAppBar;
    }

    /**
     * Set by bind after construction.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static PdfScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static PdfScreenBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Attaching form; parent must be non-null.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static PdfScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false in the call so root is the layout itself; addView runs only when
        // requested.
        View root = inflater.inflate(R.layout.pdf_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static PdfScreenBinding bind(@NonNull View rootView) {
        // Example: if pdfView is absent, the two button lookups pass and the exception names
        // pdfView.
        int id;
        missingId: {
            id = R.id.negativeButton;
            Button negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }
            id = R.id.positiveButton;
            Button positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }
            id = R.id.pdfView;
            PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }
            id = R.id.progressLayout;
            ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            id = R.id.topAppBar;
            MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
            if (topAppBar == null) {
                break missingId;
            }
            // Argument order must match the constructor's parameters.
            PdfScreenBinding binding = new PdfScreenBinding(negativeButton, positiveButton, pdfView, progressLayout, topAppBar);
            binding.boundRoot = rootView;
            return binding;
        }
        // Only a break reaches here, with id naming the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
