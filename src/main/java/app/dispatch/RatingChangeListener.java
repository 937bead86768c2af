/*
 * Stores every new star rating in a shared FloatRef and enables the submit view only while the
 * rating is above zero.
 */
package app.dispatch;

import android.content.Context;
import android.widget.RatingBar;
import android.widget.TextView;

import app.rating.RatingBinding;
import com.lanmelia.iptv.player.R;
import kotlin.jvm.internal.Ref;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final Context context;
    public final RatingBinding binding;
    public final Ref.FloatRef ratingState;

    public RatingChangeListener(Ref.FloatRef s1, RatingBinding binding, Context context) {
        this.ratingState = s1;
        this.binding = binding;
        this.context = context;

    }

    @Override // android.widget.RatingBar.OnRatingBarChangeListener
    public final void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
        // The value is stored before the check, so clearing the rating also leaves 0 for any later
        // reader of the ref.
        this.ratingState.element = v;
        // For example, 0.5 enables submit with the filled background and white text (color -1),
        // while 0 brings back the flat background and gray text and disables it.
        if (v > 0.0f) {
            ((TextView) this.binding.submitView).setBackgroundResource(R.drawable.button_bg);
            ((TextView) this.binding.submitView).setTextColor(-1);
            ((TextView) this.binding.submitView).setEnabled(true);
        } else {
            ((TextView) this.binding.submitView).setBackgroundResource(R.drawable.flat_button_bg);
            ((TextView) this.binding.submitView).setTextColor(this.context.getColor(R.color.gray_text));
            ((TextView) this.binding.submitView).setEnabled(false);
        }
    }
}
