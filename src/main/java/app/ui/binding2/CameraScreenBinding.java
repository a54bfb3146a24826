package app.ui.binding2;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.view.StepBarView;

/**
 * Holds the views of a camera capture step: a preview, several action buttons, texts and an
 * options container.
 */
public final class CameraScreenBinding {
    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final Button thirdButton;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final Button fourthButton;

    @NonNull
    public final Button fifthButton;

    @NonNull
    public final TextView fourthText;

    /**
     * Fields take positional names; the argument names differ from them.
     */
    public CameraScreenBinding(@NonNull Button buttonLayout,
        @NonNull Button confirmListener, @NonNull PreviewView cropListener,
        @NonNull TextView cropText,
        @NonNull TextView docsText, @NonNull ImageView iconImage, @NonNull TextView headerText,
        @NonNull Button retakeListener, @NonNull TextView cameraErrorText,
        @NonNull TextView permissionText,
        @NonNull LinearLayout optionsContainer, @NonNull StepBarView stepBar,
        @NonNull Button uploadListener, @NonNull MaterialToolbar toolbar,
        @NonNull Button manualListener, @NonNull TextView selfieText) {
        // Mapping: buttonLayout to firstButton, confirmListener to secondButton, cropListener to
        // previewView, retakeListener to thirdButton, uploadListener to fourthButton,
        // manualListener to fifthButton, headerText to firstText, cameraErrorText to secondText,
        // permissionText to thirdText, selfieText to fourthText.
        this.firstButton = buttonLayout;
        this.secondButton = confirmListener;
        this.previewView = cropListener;
        this.imageView = iconImage;
        this.firstText = headerText;
        this.thirdButton = retakeListener;
        this.secondText = cameraErrorText;
        this.thirdText = permissionText;
        this.container = optionsContainer;
        this.fourthButton = uploadListener;
        this.fifthButton = manualListener;
        this.fourthText = selfieText;
    }
}
