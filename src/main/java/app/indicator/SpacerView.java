/*
 * A bare View subclass that only hands its Context to View.
 */
package app.indicator;

import android.content.Context;
import android.view.View;

public final class SpacerView extends View {

    public SpacerView(Context context) {
        super(context);
    }
}
