/*
 * Binds a screen with a progress bar, a retry button, a message text, three WebViews and a
 * progress overlay. inflate builds the layout, attaches it when asked and passes the root to bind.
 * bind finds seven views below that root in constructor order, throws naming the first absent id,
 * and otherwise builds the binding and records the root for getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.bravenor.ui.view.ProgressLayout;

/**
 * ViewBinding for a layout with two web views.
 */
public final class WebViewBinding {
    /**
     * Declared apart from the other fields but filled like them, from the seventh and last
     * argument.
     */
    @NonNull
    public final ProgressLayout progressLayout;

    /**
     * A third WebView, found by the webView id after firstWebView and secondWebView; three
     * same-typed arguments in a row mean a swapped call still compiles.
     */
    @NonNull
    public final WebView webView;


    /**
     * A platform ProgressBar, separate from progressLayout.
     */
    @NonNull public final ProgressBar progressBar;
    @NonNull public final Button retryButton;
    @NonNull public final TextView messageText;
    @NonNull public final WebView firstWebView;
    @NonNull public final WebView secondWebView;

    public WebViewBinding(@NonNull ProgressBar progressBar,
            @NonNull Button retryButton,
            @NonNull TextView messageText,
            @NonNull WebView firstWebView,
            @NonNull WebView secondWebView, @NonNull WebView webView, @NonNull ProgressLayout progressLayout) {
        this.progressLayout = progressLayout;
        this.webView = webView;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
        this.messageText = messageText;
        this.firstWebView = firstWebView;
        this.secondWebView = secondWebView;
    }

    /**
     * Set only by bind; null for a binding built directly.
     */
    @Nullable
    private View boundRoot;

    /**
     * Returns the view bind was given, the inflated layout root when inflate was used.
     */
    @NonNull
    public View getRoot() {
        return boundRoot;
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root element's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and adds it to parent.
     */
    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Delegates with attachToParent true, which needs a non-null parent.
        return inflate(inflater, parent, true);
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach false returns the layout's own root for bind; parent only lends layout params.
        View root = inflater.inflate(R.layout.fragment_payment_web_view, parent, false);
        if (attachToParent) {
            // Attaching precedes bind, so the view is already in parent if bind throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static WebViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.progressBar;
            // findChildViewById looks only below rootView, and the generic result is cast here, so
            // a view of another class with this id throws ClassCastException.
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.retryButton;
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }
            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.firstWebView;
            WebView firstWebView = ViewBindings.findChildViewById(rootView, id);
            if (firstWebView == null) {
                break missingId;
            }
            id = R.id.secondWebView;
            WebView secondWebView = ViewBindings.findChildViewById(rootView, id);
            if (secondWebView == null) {
                break missingId;
            }
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            id = R.id.progressLayout;
            ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            // Arguments follow parameter order; the three WebViews go in slots 4 to 6.
            WebViewBinding binding = new WebViewBinding(progressBar, retryButton, messageText, firstWebView, secondWebView, webView, progressLayout);
            binding.boundRoot = rootView;
            return binding;
        }
        // If only the webView id is missing, five lookups succeed, the sixth breaks with id
        // holding R.id.webView, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
