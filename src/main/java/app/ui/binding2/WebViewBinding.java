package app.ui.binding2;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * ViewBinding for a layout with two web views.
 */
public final class WebViewBinding {

    @NonNull public final ProgressBar progressBar;
    @NonNull public final Button retryButton;
    @NonNull public final TextView messageText;
    @NonNull public final WebView firstWebView;
    @NonNull public final WebView secondWebView;

    /**
     * The two WebViews share a type, so swapping them at the call site compiles but binds each
     * field to the other view.
     */
    public WebViewBinding(@NonNull ProgressBar progressBar,
            @NonNull Button retryButton,
            @NonNull TextView messageText,
            @NonNull WebView firstWebView,
            @NonNull WebView secondWebView) {
        this.progressBar = progressBar;
        this.retryButton = retryButton;
        this.messageText = messageText;
        this.firstWebView = firstWebView;
        this.secondWebView = secondWebView;
    }
}
