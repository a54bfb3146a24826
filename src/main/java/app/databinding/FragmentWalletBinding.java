/*
 * Binding for the wallet screen: the root, the progress layout and the recycler view. inflate()
 * inflates the layout without attaching it and adds it to the parent only when asked. bind() looks
 * up both child views by id and throws a NullPointerException that names the resource when either
 * one is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.bravenor.R;
import com.bravenor.ui.view.ProgressLayout;

/**
 * Views of fragment_wallet.xml, looked up by bind() from the inflated layout.
 */
public final class FragmentWalletBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentWalletBinding(@NonNull LinearLayout root, @NonNull ProgressLayout progressLayout, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.progressLayout = progressLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the layout's own root as the return value; passing true would
        // return the parent, and bind() would then search the parent instead.
        View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this line throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWalletBinding bind(@NonNull View rootView) {
        ProgressLayout progressLayout = rootView.findViewById(R.id.progressLayout);
        if (progressLayout == null) {
            throw missing(rootView, R.id.progressLayout);
        }
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        if (recyclerView == null) {
            throw missing(rootView, R.id.recyclerView);
        }
        // The root is cast to LinearLayout without a check, so a layout with a different root type
        // throws ClassCastException.
        return new FragmentWalletBinding((LinearLayout) rootView, progressLayout, recyclerView);
    }

    private static NullPointerException missing(View rootView, int id) {
        // The message gives the full resource name rather than the numeric id, which makes the
        // missing view easy to identify.
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
