/*
 * Wraps the payment success layout. inflate creates the view tree under an optional parent, then
 * bind checks the three required children in field order and stores them, with the root, in an
 * immutable holder. The first missing child stops binding through missing, whose exception names
 * that view's resource id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bravenor.R;

/**
 * Views of pa_payment_success_fragment.xml, looked up by bind() from the inflated layout.
 */
public final class PaPaymentSuccessFragmentBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView successAmountTextView;

    @NonNull
    public final TextView successWalletTextView;

    @NonNull
    public final Button successGotItButton;

    /**
     * Private, so instances come only from bind, after every child has been found.
     */
    private PaPaymentSuccessFragmentBinding(@NonNull LinearLayout root, @NonNull TextView successAmountTextView, @NonNull TextView successWalletTextView, @NonNull Button successGotItButton) {
        this.root = root;
        this.successAmountTextView = successAmountTextView;
        this.successWalletTextView = successWalletTextView;
        this.successGotItButton = successGotItButton;
    }

    @NonNull
    public static PaPaymentSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately below rather than by the inflater. With attachToParent
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.pa_payment_success_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaPaymentSuccessFragmentBinding bind(@NonNull View rootView) {
        // Lookups run in field order, so when several ids are missing the exception names only the
        // first of them, starting with the amount text.
        TextView successAmountTextView = rootView.findViewById(R.id.successAmountTextView);
        if (successAmountTextView == null) {
            throw missing(rootView, R.id.successAmountTextView);
        }
        TextView successWalletTextView = rootView.findViewById(R.id.successWalletTextView);
        if (successWalletTextView == null) {
            throw missing(rootView, R.id.successWalletTextView);
        }
        Button successGotItButton = rootView.findViewById(R.id.successGotItButton);
        if (successGotItButton == null) {
            throw missing(rootView, R.id.successGotItButton);
        }
        // The inflated root must be a LinearLayout, or the cast throws ClassCastException.
        return new PaPaymentSuccessFragmentBinding((LinearLayout) rootView, successAmountTextView, successWalletTextView, successGotItButton);
    }

    /**
     * Builds the exception instead of throwing it, so callers write throw missing(...) and the
     * compiler sees that the branch ends. getResourceName turns the int id into its
     * package:type/name form for the message.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
