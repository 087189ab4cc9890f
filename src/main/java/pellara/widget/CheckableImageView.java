/*
 * An image view that carries a checked flag and adds android:state_checked to its drawable state,
 * so state-list drawables can switch images. When it is registered as a click listener, it toggles
 * on each click.
 */
package pellara.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

public class CheckableImageView extends AppCompatImageView implements Checkable, View.OnClickListener {

    public CheckableImageView(Context context, AttributeSet attributeset, int def) {
        super(context, attributeset, def);
    }

    public CheckableImageView(Context context) {
        this(context, null);
    }

    public CheckableImageView(Context context, AttributeSet attributeset) {
        this(context, attributeset, 0);
    }

    private static final int[] CHECKED_STATE_SET = { android.R.attr.state_checked };
    public boolean mChecked = false;

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so the checked state can be merged into the array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void setChecked(boolean flag) {
        // Setting the same value returns early and skips a needless drawable refresh.
        if (mChecked == flag)
            return;
        mChecked = flag;
        refreshDrawableState();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Redraws after each state change so the new drawable shows.
        invalidate();
    }

    @Override
    public void onClick(View v) {
        toggle();
    }


}
