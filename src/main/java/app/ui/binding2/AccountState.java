/*
 * Gives typed access to the views of the fragment_payment_success layout: an icon, a title, four
 * label and value pairs of text views and an action button under a LinearLayout root. inflate
 * creates the view tree, adds it to the parent when asked and hands it to bind. bind is the only
 * way to get an instance because the constructor is private. It looks each view up with
 * findViewById and stops at the first one that is absent, throwing a NullPointerException whose
 * message carries that id's resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bravenor.R;

/**
 * Views of fragment_payment_success.xml, looked up by bind() from the inflated layout.
 */
public final class AccountState {
    /**
     * The same object as the view passed to bind, cast to LinearLayout; there is no getRoot method
     * here, so callers read this field to reach the root.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView firstLabelView;

    @NonNull
    public final TextView firstValueView;

    @NonNull
    public final TextView secondLabelView;

    @NonNull
    public final TextView secondValueView;

    @NonNull
    public final TextView section3LabelView;

    @NonNull
    public final TextView section3View;

    @NonNull
    public final TextView exchangeRateLabelView;

    @NonNull
    public final TextView exchangeRateView;

    @NonNull
    public final Button actionButton;

    private AccountState(@NonNull LinearLayout root, @NonNull ImageView iconView, @NonNull TextView titleView, @NonNull TextView firstLabelView, @NonNull TextView firstValueView, @NonNull TextView secondLabelView, @NonNull TextView secondValueView, @NonNull TextView section3LabelView, @NonNull TextView section3View, @NonNull TextView exchangeRateLabelView, @NonNull TextView exchangeRateView, @NonNull Button actionButton) {
        this.root = root;
        this.iconView = iconView;
        this.titleView = titleView;
        this.firstLabelView = firstLabelView;
        this.firstValueView = firstValueView;
        this.secondLabelView = secondLabelView;
        this.secondValueView = secondValueView;
        this.section3LabelView = section3LabelView;
        this.section3View = section3View;
        this.exchangeRateLabelView = exchangeRateLabelView;
        this.exchangeRateView = exchangeRateView;
        this.actionButton = actionButton;
    }

    @NonNull
    public static AccountState inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the tree. When parent is non-null it
        // only supplies layout params for the root, and the attach happens below.
        View root = inflater.inflate(R.layout.fragment_payment_success, parent, false);
        // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountState bind(@NonNull View rootView) {
        // findViewById matches rootView itself or any descendant. The checks run in a fixed order
        // and the first miss ends bind, so if both titleView and actionButton are absent the
        // message names titleView.
        ImageView iconView = rootView.findViewById(R.id.iconView);
        if (iconView == null) {
            throw missing(rootView, R.id.iconView);
        }
        TextView titleView = rootView.findViewById(R.id.titleView);
        if (titleView == null) {
            throw missing(rootView, R.id.titleView);
        }
        TextView firstLabelView = rootView.findViewById(R.id.firstLabelView);
        if (firstLabelView == null) {
            throw missing(rootView, R.id.firstLabelView);
        }
        TextView firstValueView = rootView.findViewById(R.id.firstValueView);
        if (firstValueView == null) {
            throw missing(rootView, R.id.firstValueView);
        }
        TextView secondLabelView = rootView.findViewById(R.id.secondLabelView);
        if (secondLabelView == null) {
            throw missing(rootView, R.id.secondLabelView);
        }
        TextView secondValueView = rootView.findViewById(R.id.secondValueView);
        if (secondValueView == null) {
            throw missing(rootView, R.id.secondValueView);
        }
        TextView section3LabelView = rootView.findViewById(R.id.section3LabelView);
        if (section3LabelView == null) {
            throw missing(rootView, R.id.section3LabelView);
        }
        TextView section3View = rootView.findViewById(R.id.section3View);
        if (section3View == null) {
            throw missing(rootView, R.id.section3View);
        }
        TextView exchangeRateLabelView = rootView.findViewById(R.id.exchangeRateLabelView);
        if (exchangeRateLabelView == null) {
            throw missing(rootView, R.id.exchangeRateLabelView);
        }
        TextView exchangeRateView = rootView.findViewById(R.id.exchangeRateView);
        if (exchangeRateView == null) {
            throw missing(rootView, R.id.exchangeRateView);
        }
        Button actionButton = rootView.findViewById(R.id.actionButton);
        if (actionButton == null) {
            throw missing(rootView, R.id.actionButton);
        }
        // The cast runs only after all eleven lookups succeed; a root that is not a LinearLayout
        // then fails with a ClassCastException.
        return new AccountState((LinearLayout) rootView, iconView, titleView, firstLabelView, firstValueView, secondLabelView, secondValueView, section3LabelView, section3View, exchangeRateLabelView, exchangeRateView, actionButton);
    }

    /**
     * Returns the exception instead of throwing it, so each call site can write throw and the
     * compiler sees that bind stops there. getResourceName yields the full package:type/entry form
     * of the id.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
