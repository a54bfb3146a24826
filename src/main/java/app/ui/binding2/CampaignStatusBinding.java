/*
 * Gives typed access to ten views of the item_email_notification layout: text views, two linear
 * layouts, a constraint layout, a material button and a CampaignStatusTextView. The inflate
 * overloads end in the three-argument one, which inflates the layout, adds it to parent only when
 * asked, and passes the root to bind. bind finds each view by id in the order the constructor
 * takes them and throws a NullPointerException naming the first id not found. The root it was
 * given is kept for getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.bravenor.ui.view.CampaignStatusTextView;

public final class CampaignStatusBinding {
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final LinearLayout actionsLayout;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final ConstraintLayout detailLayout;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final CampaignStatusTextView statusText;
    @NonNull
    public final TextView titleText;

    /**
     * Positional mapping: textView to titleText, textView2 to dateText, textView3 to amountText,
     * textView4 to footerText and textView5 to noteText; linearLayout becomes containerLayout and
     * linearLayout2 actionsLayout.
     */
    public CampaignStatusBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull CampaignStatusTextView campaignStatusTextView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout2, @NonNull TextView textView4, @NonNull MaterialButton materialButton, @NonNull TextView textView5) {
        this.containerLayout = linearLayout;
        this.titleText = textView;
        this.statusText = campaignStatusTextView;
        this.dateText = textView2;
        this.amountText = textView3;
        this.detailLayout = constraintLayout;
        this.actionsLayout = linearLayout2;
        this.footerText = textView4;
        this.actionButton = materialButton;
        this.noteText = textView5;
    }

    /**
     * Only bind writes this, after construction.
     */
    @Nullable
    private View boundRoot;

    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static CampaignStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attach; the caller must add getRoot to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static CampaignStatusBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent is required here because the three-argument overload calls addView on it when
        // attach is true.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static CampaignStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the inflated root itself rather than
        // parent, which is the view bind must search; attaching is left to addView.
        View root = inflater.inflate(R.layout.item_email_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static CampaignStatusBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id first and then looks the view up; a null result breaks out of this
        // block so the code below can report that id.
        missingId: {
            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.campaignStatusTextView;
            CampaignStatusTextView campaignStatusTextView = ViewBindings.findChildViewById(rootView, id);
            if (campaignStatusTextView == null) {
                break missingId;
            }
            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }
            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }
            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }
            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }
            id = R.id.materialButton;
            MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
            if (materialButton == null) {
                break missingId;
            }
            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }
            // The constructor argument order matches the lookup order above, so a view added to
            // the layout needs both a lookup step and a matching parameter.
            CampaignStatusBinding binding = new CampaignStatusBinding(linearLayout, textView, campaignStatusTextView, textView2, textView3, constraintLayout, linearLayout2, textView4, materialButton, textView5);
            binding.boundRoot = rootView;
            return binding;
        }
        // Example: if textView3 is the first view missing, the block is left after its check, id
        // holds the textView3 id, and getResourceName turns it into the name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
