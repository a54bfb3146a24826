/*
 * Holds four step icons and two step texts. The constructor takes eight views but keeps six:
 * textView and textView1 are not stored, and the two texts it keeps, step2TextView and
 * step4TextView, become firstText and secondText.
 */
package app.ui.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ImageTextGridBinding {
    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final ImageView fourthIcon;

    @NonNull
    public final TextView secondText;

    public ImageTextGridBinding(@NonNull TextView textView, @NonNull TextView textView1, @NonNull ImageView step1Icon,
            @NonNull ImageView step2Icon, @NonNull TextView step2TextView, @NonNull ImageView step3Icon,
            @NonNull ImageView step4Icon, @NonNull TextView step4TextView) {
        this.firstIcon = step1Icon;
        this.secondIcon = step2Icon;
        this.firstText = step2TextView;
        this.thirdIcon = step3Icon;
        this.fourthIcon = step4Icon;
        this.secondText = step4TextView;
    }
}
