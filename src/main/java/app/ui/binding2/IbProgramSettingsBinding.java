/*
 * Binds the fragment_ib_materials layout to settings rows, a program view, two progress layouts
 * and a toolbar. inflate builds the tree and passes its root to bind. bind finds fourteen children
 * by id in a fixed order, throws at the first missing one, and hands them to a constructor that
 * keeps twelve of them in thirteen fields. ibProgramView and ibProgramSelection both hold the view
 * found under ibSection. The root itself is reached only through getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.view.IbProgramView;
import com.bravenor.ui.view.ProgressLayout;
import com.bravenor.ui.view.SettingsRowView;

public final class IbProgramSettingsBinding {
    /**
     * Holds the child found under id firstSettingsRow, which bind passes as the parameter named
     * root.
     */
    @NonNull
    public final SettingsRowView firstSettingsRow;

    /**
     * The view under id ibSection; ibProgramSelection refers to the same object.
     */
    @NonNull
    public final IbProgramView ibProgramView;

    /**
     * From id optOutEmail.
     */
    @NonNull
    public final SettingsRowView secondSettingsRow;

    /**
     * From id paidCommission.
     */
    @NonNull
    public final SettingsRowView thirdSettingsRow;

    /**
     * From id progress.
     */
    @NonNull
    public final ProgressLayout progressLayout;

    /**
     * From id text.
     */
    @NonNull
    public final SettingsRowView fourthSettingsRow;

    /**
     * From id toolbarView. bind also requires a view under id toolbar, but that one is not kept.
     */
    @NonNull
    public final MaterialToolbar toolbarView;

    @NonNull
    public final SettingsRowView introducingBrokerItem;

    @NonNull
    public final SettingsRowView ibPromotionsItem;

    @NonNull
    public final SettingsRowView commonQuestionsItem;

    @NonNull
    public final SettingsRowView ibApplicationItem;

    @NonNull
    public final IbProgramView ibProgramSelection;

    /**
     * From id contentProgressLayout; a second ProgressLayout, separate from progressLayout.
     */
    @NonNull
    public final ProgressLayout contentProgressLayout;

    /**
     * optOutPdf and toolbar are accepted but not stored. The programme's selection is the same view as ibProgramView.
     */
    public IbProgramSettingsBinding(@NonNull SettingsRowView root, @NonNull IbProgramView ibSection,
            @NonNull SettingsRowView optOutPdf, @NonNull SettingsRowView optOutEmail,
            @NonNull SettingsRowView paidCommission, @NonNull ProgressLayout progress,
            @NonNull SettingsRowView text, @NonNull MaterialToolbar toolbar, @NonNull MaterialToolbar toolbarView, @NonNull SettingsRowView introducingBrokerItem, @NonNull SettingsRowView ibPromotionsItem, @NonNull SettingsRowView commonQuestionsItem, @NonNull SettingsRowView ibApplicationItem, @NonNull IbProgramView ibProgramSelection, @NonNull ProgressLayout contentProgressLayout) {
        // Parameter order follows bind's lookups, except that root comes first while
        // firstSettingsRow is looked up last.
        this.contentProgressLayout = contentProgressLayout;
        this.ibProgramSelection = ibProgramSelection;
        this.ibApplicationItem = ibApplicationItem;
        this.commonQuestionsItem = commonQuestionsItem;
        this.ibPromotionsItem = ibPromotionsItem;
        this.introducingBrokerItem = introducingBrokerItem;
        this.toolbarView = toolbarView;
        this.firstSettingsRow = root;
        this.ibProgramView = ibSection;
        this.secondSettingsRow = optOutEmail;
        this.thirdSettingsRow = paidCommission;
        this.progressLayout = progress;
        this.fourthSettingsRow = text;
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
    public static IbProgramSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static IbProgramSettingsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflate(inflater, parent, true);
    }

    /**
     * parent may be null only when attachToParent is false, because addView is called on it
     * otherwise.
     */
    @NonNull
    public static IbProgramSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root for bind, while a
        // non-null parent still supplies its layout params.
        View root = inflater.inflate(R.layout.fragment_ib_materials, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static IbProgramSettingsBinding bind(@NonNull View rootView) {
        // Holds the id currently sought; after a break it still names the view that was not found.
        int id;
        // Each failed lookup breaks out of this block, so the throw below runs only when a
        // required view is absent.
        missingId: {
            id = R.id.ibSection;
            // findChildViewById searches only the root's descendants, so the root's own id never
            // satisfies a lookup.
            IbProgramView ibSection = ViewBindings.findChildViewById(rootView, id);
            if (ibSection == null) {
                break missingId;
            }
            id = R.id.optOutPdf;
            // optOutPdf must resolve here even though the constructor does not keep it.
            SettingsRowView optOutPdf = ViewBindings.findChildViewById(rootView, id);
            if (optOutPdf == null) {
                break missingId;
            }
            id = R.id.optOutEmail;
            SettingsRowView optOutEmail = ViewBindings.findChildViewById(rootView, id);
            if (optOutEmail == null) {
                break missingId;
            }
            id = R.id.paidCommission;
            SettingsRowView paidCommission = ViewBindings.findChildViewById(rootView, id);
            if (paidCommission == null) {
                break missingId;
            }
            id = R.id.progress;
            ProgressLayout progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.text;
            SettingsRowView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            // Both toolbar and toolbarView must resolve even though only toolbarView is kept;
            // removing either id from the layout makes bind throw.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.toolbarView;
            MaterialToolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            id = R.id.introducingBrokerItem;
            SettingsRowView introducingBrokerItem = ViewBindings.findChildViewById(rootView, id);
            if (introducingBrokerItem == null) {
                break missingId;
            }
            id = R.id.ibPromotionsItem;
            SettingsRowView ibPromotionsItem = ViewBindings.findChildViewById(rootView, id);
            if (ibPromotionsItem == null) {
                break missingId;
            }
            id = R.id.commonQuestionsItem;
            SettingsRowView commonQuestionsItem = ViewBindings.findChildViewById(rootView, id);
            if (commonQuestionsItem == null) {
                break missingId;
            }
            id = R.id.ibApplicationItem;
            SettingsRowView ibApplicationItem = ViewBindings.findChildViewById(rootView, id);
            if (ibApplicationItem == null) {
                break missingId;
            }
            id = R.id.contentProgressLayout;
            ProgressLayout contentProgressLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentProgressLayout == null) {
                break missingId;
            }
            // The layout's root is a plain container; the first row is looked up like the others.
            id = R.id.firstSettingsRow;
            // As the last lookup, firstSettingsRow is reported only when every earlier id
            // resolves.
            SettingsRowView firstSettingsRow = ViewBindings.findChildViewById(rootView, id);
            if (firstSettingsRow == null) {
                break missingId;
            }
            // ibSection is passed twice, into both the ibSection and the ibProgramSelection slots.
            IbProgramSettingsBinding binding = new IbProgramSettingsBinding(firstSettingsRow, ibSection, optOutPdf, optOutEmail, paidCommission, progress, text, toolbar, toolbarView, introducingBrokerItem, ibPromotionsItem, commonQuestionsItem, ibApplicationItem, ibSection, contentProgressLayout);
            binding.boundRoot = rootView;
            return binding;
        }
        // For example, a missing optOutPdf stops the sequence and gives a message ending in
        // id/optOutPdf, even though that view is not stored.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
