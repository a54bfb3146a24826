package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravenor.ui.view.CustomCheckbox;
import com.bravenor.ui.view.QaView;

/**
 * Keeps eleven Q&A items, the container and the checkbox; the TextView and MaterialToolbar
 * arguments are not stored.
 */
public final class QaListBinding {
    @NonNull
    public final CustomCheckbox checkbox;
    @NonNull
    public final LinearLayout itemsContainer;
    @NonNull
    public final QaView qaItem1;
    @NonNull
    public final QaView qaItem10;
    @NonNull
    public final QaView qaItem11;
    @NonNull
    public final QaView qaItem2;
    @NonNull
    public final QaView qaItem3;
    @NonNull
    public final QaView qaItem4;
    @NonNull
    public final QaView qaItem5;
    @NonNull
    public final QaView qaItem6;
    @NonNull
    public final QaView qaItem7;
    @NonNull
    public final QaView qaItem8;
    @NonNull
    public final QaView qaItem9;

    /**
     * qaItem1 to qaItem3 come before the unused text view and the container, and qaItem4 to
     * qaItem11 after them, so the numbering skips those arguments.
     */
    public QaListBinding(@NonNull QaView qaView, @NonNull QaView qaView2, @NonNull QaView qaView3, @NonNull TextView textView, @NonNull LinearLayout linearLayout, @NonNull QaView qaView4, @NonNull QaView qaView5, @NonNull QaView qaView6, @NonNull QaView qaView7, @NonNull QaView qaView8, @NonNull QaView qaView9, @NonNull QaView qaView10, @NonNull QaView qaView11, @NonNull CustomCheckbox customCheckbox, @NonNull MaterialToolbar materialToolbar) {
        this.qaItem1 = qaView;
        this.qaItem2 = qaView2;
        this.qaItem3 = qaView3;
        this.itemsContainer = linearLayout;
        this.qaItem4 = qaView4;
        this.qaItem5 = qaView5;
        this.qaItem6 = qaView6;
        this.qaItem7 = qaView7;
        this.qaItem8 = qaView8;
        this.qaItem9 = qaView9;
        this.qaItem10 = qaView10;
        this.qaItem11 = qaView11;
        this.checkbox = customCheckbox;
    }
}
