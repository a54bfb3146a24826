package app.ui.binding2;

import android.widget.Button;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.pdfreader.PDFView;
import com.bravenor.ui.view.ProgressLayout;

/**
 * Holds a PDF viewer, a progress layout, a toolbar and one button.
 */
public final class PdfScreenBinding {
    @NonNull
    public final Button firstButton;

    @NonNull
    public final PDFView pdfView;

    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * negativeButton, the first argument, becomes firstButton. Both buttons share a type, so order
     * decides which view is stored.
     */
    public PdfScreenBinding(@NonNull final Button negativeButton,
            @NonNull final Button positiveButton, @NonNull final PDFView pdfView,
            @NonNull final ProgressLayout progressLayout,
            @NonNull final MaterialToolbar topAppBar) {
        this.firstButton = negativeButton;
        this.pdfView = pdfView;
        this.progressLayout = progressLayout;
        this.toolbar = topAppBar;
    }

}
