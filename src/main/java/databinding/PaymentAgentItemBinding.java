/*
 * Binds one payment agent row. inflate builds the row from its layout, optionally under a parent,
 * and bind collects four text views, four image buttons and the social media container into an
 * immutable holder. Lookups stop at the first missing id and report it through missing as a
 * NullPointerException. Each bind call returns a new holder whose fields point only into the root
 * it was given.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bravenor.R;

/**
 * Views of item_payment_agent.xml, looked up by bind() from the inflated layout.
 */
public final class PaymentAgentItemBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView fullName;

    @NonNull
    public final TextView email;

    @NonNull
    public final TextView phone;

    @NonNull
    public final ImageButton emailButton;

    @NonNull
    public final ImageButton copyButton;

    @NonNull
    public final ImageButton callButton;

    @NonNull
    public final ImageButton secondaryCallButton;

    /**
     * Declared as a LinearLayout, so bind rejects a socialMediaLayout of any other container class
     * with a ClassCastException on assignment.
     */
    @NonNull
    public final LinearLayout socialMediaLayout;

    /**
     * Private, so rows are bound only through bind or inflate, after every child has been checked.
     */
    private PaymentAgentItemBinding(@NonNull LinearLayout root, @NonNull TextView title, @NonNull TextView fullName, @NonNull TextView email, @NonNull TextView phone, @NonNull ImageButton emailButton, @NonNull ImageButton copyButton, @NonNull ImageButton callButton, @NonNull ImageButton secondaryCallButton, @NonNull LinearLayout socialMediaLayout) {
        this.root = root;
        this.title = title;
        this.fullName = fullName;
        this.email = email;
        this.phone = phone;
        this.emailButton = emailButton;
        this.copyButton = copyButton;
        this.callButton = callButton;
        this.secondaryCallButton = secondaryCallButton;
        this.socialMediaLayout = socialMediaLayout;
    }

    @NonNull
    public static PaymentAgentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params, and the addView below attaches the row. A null
        // parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.item_payment_agent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentAgentItemBinding bind(@NonNull View rootView) {
        // findViewById is generic and casts on assignment. A view with the right id but the wrong
        // class throws ClassCastException instead of reaching the null check, and the first
        // missing id ends binding.
        TextView title = rootView.findViewById(R.id.title);
        if (title == null) {
            throw missing(rootView, R.id.title);
        }
        TextView fullName = rootView.findViewById(R.id.fullName);
        if (fullName == null) {
            throw missing(rootView, R.id.fullName);
        }
        TextView email = rootView.findViewById(R.id.email);
        if (email == null) {
            throw missing(rootView, R.id.email);
        }
        TextView phone = rootView.findViewById(R.id.phone);
        if (phone == null) {
            throw missing(rootView, R.id.phone);
        }
        ImageButton emailButton = rootView.findViewById(R.id.emailButton);
        if (emailButton == null) {
            throw missing(rootView, R.id.emailButton);
        }
        ImageButton copyButton = rootView.findViewById(R.id.copyButton);
        if (copyButton == null) {
            throw missing(rootView, R.id.copyButton);
        }
        ImageButton callButton = rootView.findViewById(R.id.callButton);
        if (callButton == null) {
            throw missing(rootView, R.id.callButton);
        }
        ImageButton secondaryCallButton = rootView.findViewById(R.id.secondaryCallButton);
        if (secondaryCallButton == null) {
            throw missing(rootView, R.id.secondaryCallButton);
        }
        LinearLayout socialMediaLayout = rootView.findViewById(R.id.socialMediaLayout);
        if (socialMediaLayout == null) {
            throw missing(rootView, R.id.socialMediaLayout);
        }
        // The row's root must be a LinearLayout for this cast. The argument order follows the
        // field order, and several arguments share the TextView or ImageButton type.
        return new PaymentAgentItemBinding((LinearLayout) rootView, title, fullName, email, phone, emailButton, copyButton, callButton, secondaryCallButton, socialMediaLayout);
    }

    /**
     * Returns rather than throws, so each check reads throw missing(...). The message carries the
     * id's resource name, resolved by getResourceName.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
