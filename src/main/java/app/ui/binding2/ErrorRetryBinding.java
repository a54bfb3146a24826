package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.bravenor.R;

/**
 * Binds an error view that offers a retry button.
 */
public final class ErrorRetryBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final Button btnErrorRetry;

    private ErrorRetryBinding(@NonNull View rootView, @NonNull Button btnErrorRetry) {
        this.rootView = rootView;
        this.btnErrorRetry = btnErrorRetry;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks each view up by the id of the same name; a missing one throws with its id name.
     */
    @NonNull
    public static ErrorRetryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnErrorRetry;
            Button btnErrorRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnErrorRetry == null) {
                break missingId;
            }
            return new ErrorRetryBinding(rootView, btnErrorRetry);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
