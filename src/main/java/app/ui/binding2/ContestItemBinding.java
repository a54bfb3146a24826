/*
 * Holds references to one contest row's views: a FrameLayout root, a MotionLayout, four TextViews
 * and a second FrameLayout, all set once by the constructor. Unlike the other bindings here, it
 * has no inflate or bind, so callers must find the views themselves and pass them in, and the root
 * is private, reached only through getRoot.
 */
package app.ui.binding2;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;

/**
 * Holds the views of one contest row; the root FrameLayout also carries the card background.
 */
public final class ContestItemBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MotionLayout layout;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView startDate;

    @NonNull
    public final TextView endDate;

    @NonNull
    public final TextView detailsButton;

    @NonNull
    public final FrameLayout cardBackground;

    public ContestItemBinding(@NonNull FrameLayout rootView, @NonNull MotionLayout layout,
            @NonNull TextView title, @NonNull TextView startDate, @NonNull TextView endDate,
            @NonNull TextView detailsButton, @NonNull FrameLayout cardBackground) {
        this.rootView = rootView;
        this.layout = layout;
        this.title = title;
        this.startDate = startDate;
        this.endDate = endDate;
        this.detailsButton = detailsButton;
        this.cardBackground = cardBackground;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
