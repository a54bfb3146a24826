/*
 * Binds the details layout's twelve views into final fields: a title area with close, amount,
 * action and status views, and a rate area with info, retry, progress, label, value and error
 * views. inflate creates the layout and passes its root to bind. bind looks each child up in a
 * fixed order, throws a NullPointerException naming the first id it cannot find, and otherwise
 * records the root for getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.widget.ProgressBar;

/**
 * Detail panel binding; every view is kept and none may be null.
 */
public final class DetailsBinding {
    @NonNull
    public final TextView rateErrorView;

    @NonNull
    public final TextView rateView;

    @NonNull
    public final TextView rateLabelView;

    @NonNull
    public final ProgressBar rateInProgressView;

    @NonNull
    public final Button rateRetryButton;

    @NonNull
    public final ImageButton rateInfoButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView statusText;

    /**
     * Parameters follow bind's lookup order, title-area views first and rate views last, while the
     * fields list the rate views first; bind must pass its arguments in this parameter order.
     */
    public DetailsBinding(@NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull ImageButton closeButton, @NonNull TextView amountText,
            @NonNull Button actionButton, @NonNull TextView statusText, @NonNull ImageButton rateInfoButton, @NonNull Button rateRetryButton, @NonNull ProgressBar rateInProgressView, @NonNull TextView rateLabelView, @NonNull TextView rateView, @NonNull TextView rateErrorView) {
        this.rateErrorView = rateErrorView;
        this.rateView = rateView;
        this.rateLabelView = rateLabelView;
        this.rateInProgressView = rateInProgressView;
        this.rateRetryButton = rateRetryButton;
        this.rateInfoButton = rateInfoButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.closeButton = closeButton;
        this.amountText = amountText;
        this.actionButton = actionButton;
        this.statusText = statusText;
    }

    /**
     * Assigned only by bind, so an instance made with the constructor alone holds null here.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static DetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static DetailsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Requires a non-null parent, because addView is called on it.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static DetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can still build layout
        // params from it; the attach happens in the next step.
        View root = inflater.inflate(R.layout.details, parent, false);
        // When attachToParent is true and parent is null, addView throws NullPointerException
        // before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so a missing id throws while the root is already in
        // parent.
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static DetailsBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the throw below can name the view that was not found.
        int id;
        // A failed lookup breaks to the throw after this block; falling off the end is impossible
        // because the block ends with a return.
        missingId: {
            id = R.id.titleText;
            // findChildViewById is generic, so the assignment casts the result; a view of another
            // class under this id throws ClassCastException instead of the missing-view exception.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.closeButton;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.amountText;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.rateInfoButton;
            // The rate views are checked after the whole title area, so a missing rate view is
            // reported only after the title views have all been found.
            ImageButton rateInfoButton = ViewBindings.findChildViewById(rootView, id);
            if (rateInfoButton == null) {
                break missingId;
            }
            id = R.id.rateRetryButton;
            Button rateRetryButton = ViewBindings.findChildViewById(rootView, id);
            if (rateRetryButton == null) {
                break missingId;
            }
            id = R.id.rateInProgressView;
            ProgressBar rateInProgressView = ViewBindings.findChildViewById(rootView, id);
            if (rateInProgressView == null) {
                break missingId;
            }
            id = R.id.rateLabelView;
            TextView rateLabelView = ViewBindings.findChildViewById(rootView, id);
            if (rateLabelView == null) {
                break missingId;
            }
            id = R.id.rateView;
            TextView rateView = ViewBindings.findChildViewById(rootView, id);
            if (rateView == null) {
                break missingId;
            }
            id = R.id.rateErrorView;
            TextView rateErrorView = ViewBindings.findChildViewById(rootView, id);
            if (rateErrorView == null) {
                break missingId;
            }
            DetailsBinding binding = new DetailsBinding(titleText, subtitleText, closeButton, amountText, actionButton, statusText, rateInfoButton, rateRetryButton, rateInProgressView, rateLabelView, rateView, rateErrorView);
            // The root is kept for getRoot after construction, since the constructor has no root
            // parameter.
            binding.boundRoot = rootView;
            return binding;
        }
        // Example: if titleText and subtitleText are found but closeButton is not, id holds
        // R.id.closeButton and the message ends with its package:id/closeButton name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
