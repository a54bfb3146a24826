/*
 * Binds the fragment_settings_sections layout, whose root is itself a SettingsRowView. inflate
 * builds the tree and passes its root to bind. bind finds six row children by id and passes them,
 * with the cast root, to the constructor. The constructor stores each row under a field named
 * differently from its id, and finds one more row, notificationsRow, itself with findViewById on
 * the root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import androidx.annotation.NonNull;

import com.bravenor.ui.view.SettingsRowView;

public final class SettingsRowPairBinding {
    /**
     * The root row, since bind passes the cast rootView as root.
     */
    @NonNull
    public final SettingsRowView firstSettingsRow;

    /**
     * From id followSeminar.
     */
    @NonNull
    public final SettingsRowView secondSettingsRow;

    // The six rows under the names of their ids in fragment_settings_sections, in id order
    // (followSeminar, the second row, is the newsletter switch; the notifications row has its own id).
    @NonNull public final SettingsRowView bankAccountRow;
    /**
     * Holds the view under id contactUs, while bankAccountRow above holds id about; these field
     * names do not match the ids.
     */
    @NonNull public final SettingsRowView campaignsRow;
    /**
     * From id deleteAccount.
     */
    @NonNull public final SettingsRowView classificationRow;
    /**
     * From id faq.
     */
    @NonNull public final SettingsRowView ibProgramRow;
    /**
     * Not looked up in bind; the constructor finds it by id notificationsRow on the root row.
     */
    @NonNull public final SettingsRowView notificationsRow;
    /**
     * From id mt5.
     */
    @NonNull public final SettingsRowView tradingRow;

    public SettingsRowPairBinding(@NonNull SettingsRowView root, @NonNull SettingsRowView about,
            @NonNull SettingsRowView contactUs, @NonNull SettingsRowView deleteAccount,
            @NonNull SettingsRowView faq, @NonNull SettingsRowView followSeminar,
            @NonNull SettingsRowView mt5) {
        // The first (root) and the sixth (followSeminar) arguments are also kept under generic
        // names.
        this.firstSettingsRow = root;
        this.secondSettingsRow = followSeminar;
        this.bankAccountRow = about;
        this.campaignsRow = contactUs;
        this.classificationRow = deleteAccount;
        this.ibProgramRow = faq;
        // View.findViewById tests the root row itself before its descendants, unlike the
        // findChildViewById lookups in bind.
        this.notificationsRow = root.findViewById(R.id.notificationsRow);
        this.tradingRow = mt5;
    }

    /**
     * Set in bind right after construction and returned by getRoot.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static SettingsRowPairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static SettingsRowPairBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    /**
     * parent may be null only when attachToParent is false, because addView is called on it
     * otherwise.
     */
    @NonNull
    public static SettingsRowPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root for bind, while a
        // non-null parent still supplies its layout params.
        View root = inflater.inflate(R.layout.fragment_settings_sections, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static SettingsRowPairBinding bind(@NonNull View rootView) {
        // Holds the id currently sought; after a break it still names the view that was not found.
        int id;
        missingId: {
            id = R.id.about;
            SettingsRowView about = ViewBindings.findChildViewById(rootView, id);
            if (about == null) {
                break missingId;
            }
            id = R.id.contactUs;
            SettingsRowView contactUs = ViewBindings.findChildViewById(rootView, id);
            if (contactUs == null) {
                break missingId;
            }
            id = R.id.deleteAccount;
            SettingsRowView deleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (deleteAccount == null) {
                break missingId;
            }
            id = R.id.faq;
            SettingsRowView faq = ViewBindings.findChildViewById(rootView, id);
            if (faq == null) {
                break missingId;
            }
            id = R.id.followSeminar;
            SettingsRowView followSeminar = ViewBindings.findChildViewById(rootView, id);
            if (followSeminar == null) {
                break missingId;
            }
            id = R.id.mt5;
            SettingsRowView mt5 = ViewBindings.findChildViewById(rootView, id);
            if (mt5 == null) {
                break missingId;
            }
            // The root must be a SettingsRowView; any other class throws ClassCastException here.
            SettingsRowPairBinding binding = new SettingsRowPairBinding((SettingsRowView) rootView, about, contactUs, deleteAccount, faq, followSeminar, mt5);
            binding.boundRoot = rootView;
            return binding;
        }
        // For example, a missing faq view gives a message ending in id/faq.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
