/*
 * Gives typed, non-null references to the views of one payment-agent section: a header with a
 * toggle icon, a content layout, and website and balance rows. inflate creates the section from
 * its layout and hands the root to bind, while bind alone wraps a view inflated elsewhere. Every
 * id is looked up under the root and the first absent one throws, so a built instance always holds
 * all nine child views.
 */
package com.bravenor.app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bravenor.R;

/**
 * Views of view_payment_agent.xml, looked up by bind() from the inflated layout.
 */
public final class ScreenViewParams {
    /**
     * Whatever view bind received; through inflate it is the top view of the inflated layout.
     */
    @NonNull
    public final View root;

    @NonNull
    public final LinearLayout expandHeader;

    @NonNull
    public final ImageView toggleIcon;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView websiteHeader;

    @NonNull
    public final LinearLayout websiteLayout;

    @NonNull
    public final TextView websiteText;

    @NonNull
    public final LinearLayout balanceHeader;

    @NonNull
    public final TextView balanceLabel;

    @NonNull
    public final TextView balanceHint;

    /**
     * Only bind calls this constructor, so no field is ever null after construction.
     */
    private ScreenViewParams(@NonNull View root, @NonNull LinearLayout expandHeader, @NonNull ImageView toggleIcon, @NonNull LinearLayout contentLayout, @NonNull TextView websiteHeader, @NonNull LinearLayout websiteLayout, @NonNull TextView websiteText, @NonNull LinearLayout balanceHeader, @NonNull TextView balanceLabel, @NonNull TextView balanceHint) {
        this.root = root;
        this.expandHeader = expandHeader;
        this.toggleIcon = toggleIcon;
        this.contentLayout = contentLayout;
        this.websiteHeader = websiteHeader;
        this.websiteLayout = websiteLayout;
        this.websiteText = websiteText;
        this.balanceHeader = balanceHeader;
        this.balanceLabel = balanceLabel;
        this.balanceHint = balanceHint;
    }

    @NonNull
    public static ScreenViewParams inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout's root; the parent is still
        // passed so its layout params apply when it is added below.
        View root = inflater.inflate(R.layout.view_payment_agent, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenViewParams bind(@NonNull View rootView) {
        // Lookups run top to bottom in field order, searching rootView's whole subtree; a layout
        // missing, say, websiteText fails there after the first five succeed.
        LinearLayout expandHeader = rootView.findViewById(R.id.expandHeader);
        if (expandHeader == null) {
            throw missing(rootView, R.id.expandHeader);
        }
        ImageView toggleIcon = rootView.findViewById(R.id.toggleIcon);
        if (toggleIcon == null) {
            throw missing(rootView, R.id.toggleIcon);
        }
        LinearLayout contentLayout = rootView.findViewById(R.id.contentLayout);
        if (contentLayout == null) {
            throw missing(rootView, R.id.contentLayout);
        }
        TextView websiteHeader = rootView.findViewById(R.id.websiteHeader);
        if (websiteHeader == null) {
            throw missing(rootView, R.id.websiteHeader);
        }
        LinearLayout websiteLayout = rootView.findViewById(R.id.websiteLayout);
        if (websiteLayout == null) {
            throw missing(rootView, R.id.websiteLayout);
        }
        TextView websiteText = rootView.findViewById(R.id.websiteText);
        if (websiteText == null) {
            throw missing(rootView, R.id.websiteText);
        }
        LinearLayout balanceHeader = rootView.findViewById(R.id.balanceHeader);
        if (balanceHeader == null) {
            throw missing(rootView, R.id.balanceHeader);
        }
        TextView balanceLabel = rootView.findViewById(R.id.balanceLabel);
        if (balanceLabel == null) {
            throw missing(rootView, R.id.balanceLabel);
        }
        TextView balanceHint = rootView.findViewById(R.id.balanceHint);
        if (balanceHint == null) {
            throw missing(rootView, R.id.balanceHint);
        }
        return new ScreenViewParams(rootView, expandHeader, toggleIcon, contentLayout, websiteHeader, websiteLayout, websiteText, balanceHeader, balanceLabel, balanceHint);
    }

    /**
     * Builds, not throws, the exception, so each call site reads as throw missing(...); the
     * message uses the resource name such as com.bravenor:id/balanceHint.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
