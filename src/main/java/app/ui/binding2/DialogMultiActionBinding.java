/*
 * Binds the dialog_multi_action layout: bind finds a title, a description, four BottomSheetRowView
 * rows and a primary MaterialButton under the LinearLayout root and keeps them in final fields.
 * Inflation goes through two overloads, one with no parent and one taking a nullable parent plus
 * an attach flag; there is no overload that takes only a parent. Both end in bind, which throws a
 * NullPointerException naming the first absent id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.bravenor.R;
import com.bravenor.ui.view.bottomsheet.BottomSheetRowView;

/**
 * Holds the views of the dialog_multi_action layout, with a LinearLayout root.
 */
public final class DialogMultiActionBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView multiActionDescription;

    /**
     * The four row fields share the BottomSheetRowView type; each is found by the id of the same
     * name, two named as rows and two as buttons.
     */
    @NonNull
    public final BottomSheetRowView rowFirst;

    @NonNull
    public final BottomSheetRowView rowSecond;

    @NonNull
    public final BottomSheetRowView multiActionThirdButton;

    @NonNull
    public final BottomSheetRowView multiActionFourthButton;

    @NonNull
    public final MaterialButton btnPrimary;

    /**
     * Arguments follow field order; the four rows share one type, so swapping two compiles and
     * binds the wrong row.
     */
    public DialogMultiActionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView multiActionDescription, @NonNull BottomSheetRowView rowFirst, @NonNull BottomSheetRowView rowSecond, @NonNull BottomSheetRowView multiActionThirdButton, @NonNull BottomSheetRowView multiActionFourthButton, @NonNull MaterialButton btnPrimary) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.multiActionDescription = multiActionDescription;
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.multiActionThirdButton = multiActionThirdButton;
        this.multiActionFourthButton = multiActionFourthButton;
        this.btnPrimary = btnPrimary;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMultiActionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout attributes are not applied as layout params, and
        // the caller must attach getRoot wherever it is shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMultiActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the call returns the layout's root, not parent; attaching is
        // done by hand below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_multi_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMultiActionBinding bind(@NonNull View rootView) {
        // Set only on the failure path, just before breaking out of the labeled block.
        int id;
        // Lookups follow field order from title to primary button, each storing its id first. If
        // rowSecond and btnPrimary were both absent, the block would break with id holding
        // R.id.rowSecond, so only that one is named.
        missingId: {
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.multiActionDescription;
            TextView multiActionDescription = ViewBindings.findChildViewById(rootView, id);
            if (multiActionDescription == null) {
                break missingId;
            }
            id = R.id.rowFirst;
            BottomSheetRowView rowFirst = ViewBindings.findChildViewById(rootView, id);
            if (rowFirst == null) {
                break missingId;
            }
            id = R.id.rowSecond;
            BottomSheetRowView rowSecond = ViewBindings.findChildViewById(rootView, id);
            if (rowSecond == null) {
                break missingId;
            }
            id = R.id.multiActionThirdButton;
            BottomSheetRowView multiActionThirdButton = ViewBindings.findChildViewById(rootView, id);
            if (multiActionThirdButton == null) {
                break missingId;
            }
            id = R.id.multiActionFourthButton;
            BottomSheetRowView multiActionFourthButton = ViewBindings.findChildViewById(rootView, id);
            if (multiActionFourthButton == null) {
                break missingId;
            }
            id = R.id.btnPrimary;
            MaterialButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
            if (btnPrimary == null) {
                break missingId;
            }
            // Casting the root last means a layout whose root is not a LinearLayout fails with
            // ClassCastException only after all seven child lookups succeed.
            return new DialogMultiActionBinding((LinearLayout) rootView, tvTitle, multiActionDescription, rowFirst, rowSecond, multiActionThirdButton, multiActionFourthButton, btnPrimary);
        }
        // The resource name identifies which view is missing in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the resource name of the id left by the failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
