package ui.dialogtouch;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

/**
 * Touch listener that forwards touches falling outside the dialog's content
 * to {@link Dialog#onTouchEvent(MotionEvent)}.
 * <br/>
 * Should be attached to the root view of a {@link Dialog} whose window is not
 * laid out full screen.
 */
public final class DialogOutsideTouchListener implements View.OnTouchListener {
    /**
     * Dialog that receives the forwarded touches; only events outside its content reach it.
     */
    @NonNull public final Dialog dialog;
    /**
     * Horizontal offset of the content inside the root view, taken from the insets at construction
     * time.
     */
    public final int left;
    /**
     * Vertical offset of the content; later changes to the insets are not seen.
     */
    public final int top;
    /**
     * Window touch slop in pixels for this dialog's display density.
     */
    public final int touchSlop;

    public DialogOutsideTouchListener(@NonNull Dialog dialog, @NonNull Rect insets) {
        this.dialog = dialog;
        left = insets.left;
        top = insets.top;
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(@NonNull View rootViewGroup, @NonNull MotionEvent event) {
        // The content rectangle is rebuilt on every event, so layout changes after construction
        // are followed.
        View dialogContent = rootViewGroup.findViewById(android.R.id.content);
        // Shift by the stored insets, e.g. content left 0 with insets.left 24 gives 24.
        int dialogContentLeft = dialogContent.getLeft() + left;
        int dialogContentRight = dialogContent.getWidth() + dialogContentLeft;
        int dialogContentTop = dialogContent.getTop() + top;
        int dialogContentBottom = dialogContent.getHeight() + dialogContentTop;
        RectF dialogContentRectF = new RectF(
            dialogContentLeft, dialogContentTop, dialogContentRight, dialogContentBottom
        );
        // Touches inside the content are not consumed, so the content's own views still handle
        // them.
        if (dialogContentRectF.contains(event.getX(), event.getY())) {
            return false;
        }
        // Work on a copy so that the action and location changes never alter the event other
        // listeners see.
        MotionEvent eventCopy = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            eventCopy.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // On these older releases the copy is always sent as a down event, whatever the original
        // action was.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            /*
             * Workaround for {@link Dialog#onTouchEvent(MotionEvent)}:
             *  - change action to {@link MotionEvent#ACTION_DOWN}
             *  - set location out of touch slop, to dismiss Dialog
             */
            eventCopy.setAction(MotionEvent.ACTION_DOWN);
            // Example: a slop of 16 moves the touch to (-17, -17), just beyond the slop margin
            // around the window.
            eventCopy.setLocation(-touchSlop - 1, -touchSlop - 1);
        }
        // Reports the outside touch as a click on the root view before the dialog decides whether
        // to dismiss.
        rootViewGroup.performClick();
        return dialog.onTouchEvent(eventCopy);
    }
}
