/*
 * Binds one row_document_type row: a radio button and a label inside a LinearLayout root. The
 * constructor and root field are private, so instances come only from bind, called directly or
 * through inflate, and the root is reachable only through getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

/**
 * One row of the document type list: a radio button and the type's name.
 */
public final class RowDocumentTypeBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton radio;

    @NonNull
    public final TextView label;

    /**
     * Private, so every instance has passed bind's non-null checks for both child views.
     */
    private RowDocumentTypeBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radio,
            @NonNull TextView label) {
        this.rootView = rootView;
        this.radio = radio;
        this.label = label;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowDocumentTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attach false keeps the inflater returning the new row. attachToParent true with a null
     * parent makes parent.addView throw.
     */
    @NonNull
    public static RowDocumentTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_document_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowDocumentTypeBinding bind(@NonNull View rootView) {
        int id;
        // radio is checked before label, so when both are missing the exception names the radio
        // id.
        missingId: {
            id = R.id.radio;
            RadioButton radio = ViewBindings.findChildViewById(rootView, id);
            if (radio == null) {
                break missingId;
            }
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            // Casting throws ClassCastException if the row's root is not a LinearLayout.
            return new RowDocumentTypeBinding((LinearLayout) rootView, radio, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
