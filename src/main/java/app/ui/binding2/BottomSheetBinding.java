/*
 * Binds a bottom-sheet layout made of a title text and three row views, so callers reach them
 * through final fields. The inflate overloads all funnel into the three-argument form, which
 * inflates the layout and hands its root to bind. bind looks up each child, builds the binding and
 * records the root that getRoot later returns. bind can also be called on its own with a root
 * inflated elsewhere.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bravenor.ui.view.bottomsheet.BottomSheetRowView;

public final class BottomSheetBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final BottomSheetRowView rowOne;

    @NonNull
    public final BottomSheetRowView rowTwo;

    @NonNull
    public final BottomSheetRowView rowThree;

    /**
     * textView becomes titleText, and the three row arguments map in order to rowOne, rowTwo and
     * rowThree.
     */
    public BottomSheetBinding(@NonNull final TextView textView,
            @NonNull final TextView textView2,
            @NonNull final BottomSheetRowView rowUpdateEmail,
            @NonNull final BottomSheetRowView rowChangePassword,
            @NonNull final BottomSheetRowView rowDeleteAccount) {
        this.titleText = textView;
        this.rowOne = rowUpdateEmail;
        this.rowTwo = rowChangePassword;
        this.rowThree = rowDeleteAccount;
    }

    /**
     * Set only by bind, right after construction, so getRoot reports the view that bind received.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes have no container to build layout
        // params from, and nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The call always passes attach as false and adds the view afterwards when asked, so root
        // stays the inflated layout rather than the parent; parent is still passed so the inflater
        // can build layout params for it. With attachToParent true, parent must be non-null or
        // addView fails.
        View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static BottomSheetBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup so that, on a break, it names the first view that was
        // missing; a layout lacking rowChangePassword, for instance, passes three lookups and
        // stops with id still set to R.id.rowChangePassword.
        int id;
        missingId: {
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }
            id = R.id.rowUpdateEmail;
            BottomSheetRowView rowUpdateEmail = ViewBindings.findChildViewById(rootView, id);
            if (rowUpdateEmail == null) {
                break missingId;
            }
            id = R.id.rowChangePassword;
            BottomSheetRowView rowChangePassword = ViewBindings.findChildViewById(rootView, id);
            if (rowChangePassword == null) {
                break missingId;
            }
            id = R.id.rowDeleteAccount;
            BottomSheetRowView rowDeleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (rowDeleteAccount == null) {
                break missingId;
            }
            BottomSheetBinding binding = new BottomSheetBinding(textView, textView2, rowUpdateEmail, rowChangePassword, rowDeleteAccount);
            binding.boundRoot = rootView;
            return binding;
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
