/*
 * Builds a tab cell in code: an icon, a label and a hidden count bubble, placed with
 * RelativeLayout rules in one of two arrangements read from styled attributes. Checking the tab
 * only switches the label between a selected color and a normal color and reports the change to a
 * single listener, which CTabGroup uses to keep one tab selected. A click checks the tab through
 * performClick, so clicking a tab never unchecks it; unchecking comes from the group.
 */
package pellara.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cyrozo.ixrodex.R;

public class CTabGroupItem extends RelativeLayout implements Checkable {

    private boolean mChecked;
    private OnCheckedChangeListener mOnCheckedChangeListener;
    private int mSelColor;
    private int mTextColor;
    public CImageView mIconImg;
    /**
     * Field initializers run after the RelativeLayout constructor returns but before init, so
     * these sizes are ready when the child params are built.
     */
    final int icon_size = getResources().getDimensionPixelSize(R.dimen.CTabGroupItem_icon);
    final int bubble_size = getResources().getDimensionPixelSize(R.dimen.CTabGroupItem_bubble);
    final int left_margin = getResources().getDimensionPixelSize(R.dimen.CTabGroupItem_left_margin);
    private CTextView bubble;
    private CTextView cTextView;
    public CTabGroupItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CTabGroupItem(Context context) {
        this(context, null);
    }

    public CTabGroupItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Children are built only when attributes are given; a tab created in code gets just a
        // hidden bubble, so setBubble still has a view to act on.
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CTabGroupItem);
            // 1: icon above text, 2: icon left of text
            int layout_type = a.getInt(3, 2);
            switch (layout_type) {
                case 1:
                    // initChild must run first because it creates the three child views these
                    // params are applied to; the icon params it sets are replaced here.
                    initChild(context,a);
                    LayoutParams params_icon_top = new LayoutParams(icon_size, icon_size);
                    params_icon_top.addRule(RelativeLayout.CENTER_HORIZONTAL, TRUE);
                    params_icon_top.addRule(RelativeLayout.ALIGN_PARENT_TOP, TRUE);
                    mIconImg.setLayoutParams(params_icon_top);

                    LayoutParams params_text_top = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params_text_top.addRule(RelativeLayout.CENTER_HORIZONTAL, TRUE);
                    // The label is placed below the icon, which is found by the id set in
                    // initChild.
                    params_text_top.addRule(RelativeLayout.BELOW, R.id.tab_icon);
                    params_text_top.setMargins(0,0,0,0);
                    cTextView.setLayoutParams(params_text_top);

                    LayoutParams params_bubble_top = new LayoutParams(bubble_size, bubble_size);
                    // The bubble sits to the right of the label, whose id is set in initChild.
                    params_bubble_top.addRule(RelativeLayout.RIGHT_OF, com.ixrodex.R.id.tab_text);
                    bubble.setGravity(Gravity.CENTER);
                    bubble.setLayoutParams(params_bubble_top);

                    // The add order sets the drawing order: the bubble is added first, so the icon
                    // and label draw over it where they overlap.
                    addView(bubble);
                    addView(mIconImg);
                    addView(cTextView);
                    break;
                case 2:
                    initChild(context,a);
                    LayoutParams params_icon_left = new LayoutParams(icon_size, icon_size);
                    params_icon_left.addRule(RelativeLayout.CENTER_VERTICAL, TRUE);
                    // Example: with an icon_size of 24 px, the icon starts 24 px from the left
                    // edge and the label 24 px after the icon's right edge, so the icon size also
                    // serves as spacing.
                    params_icon_left.setMargins(icon_size,0,0,0);
                    mIconImg.setLayoutParams(params_icon_left);

                    LayoutParams params_text_left = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params_text_left.addRule(RelativeLayout.CENTER_VERTICAL, TRUE);
                    params_text_left.addRule(RelativeLayout.RIGHT_OF, R.id.tab_icon);

                    params_text_left.setMargins(icon_size,0,0,0);
                    cTextView.setLayoutParams(params_text_left);

                    LayoutParams params_bubble_left = new LayoutParams(bubble_size, bubble_size);
                    params_bubble_left.addRule(RelativeLayout.RIGHT_OF, com.ixrodex.R.id.tab_text);
                    params_bubble_left.addRule(RelativeLayout.CENTER_VERTICAL,TRUE);
                    params_bubble_left.setMargins(left_margin, 0, 0, 0);
                    bubble.setGravity(Gravity.CENTER);
                    bubble.setLayoutParams(params_bubble_left);

                    addView(bubble);
                    addView(mIconImg);
                    addView(cTextView);

                    // A 1 px white line with no placement rules, so it sits at the top edge across
                    // the full width of the cell.
                    View line = new View(getContext());
                    line.setBackgroundColor(getResources().getColor(R.color.white));
                    LayoutParams pl = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
                    line.setLayoutParams(pl);
                    addView(line);
                    break;
            }
            a.recycle();
        } else {
            bubble = new CTextView(context);
            bubble.setVisibility(GONE);
            addView(bubble);
        }
        // Makes the cell clickable so that touches reach performClick, which checks it.
        setClickable(true);
    }
    public void setText(String text){
        cTextView.setText(text);
    }
    public String text(){
        return cTextView.getText().toString();
    }

    /**
     * Creates the icon, bubble and label with default sizes and white bubble text, then overrides
     * them from attribute indexes: 2 icon resource, 5 label text, 7 label size in px, 4 selected
     * color, 6 normal color.
     */
    private void initChild(Context context, TypedArray a) {
        mIconImg = new CImageView(context);
        mIconImg.setId(R.id.tab_icon);
        bubble = new CTextView(context);
        bubble.setBackgroundResource(R.drawable.red_bubble);
        bubble.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_11sp));
        bubble.setVisibility(GONE);
        bubble.setTextColor(getResources().getColor(R.color.white));
        cTextView = new CTextView(context);
        cTextView.setId(com.ixrodex.R.id.tab_text);
        cTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_12sp));
        if (a.hasValue(2)) {
            int iconto = a.getResourceId(2, 0);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(bubble_size, bubble_size);
            mIconImg.setLayoutParams(iconParams);
            mIconImg.setImageResource(iconto);
        }

        if (a.hasValue(5)) {
            cTextView.setText(a.getText(5));
        }

        if (a.hasValue(7)) {
            cTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(7, getResources().getDimensionPixelSize(R.dimen.font_12sp)));
        }

        // Without index 4 or 6 the matching color stays 0, and setChecked still applies it to the
        // label.
        if (a.hasValue(4)) {
            mSelColor = a.getColor(4, 0);
        }
        if (a.hasValue(6)) {
            mTextColor = a.getColor(6, 0);
            cTextView.setTextColor(mTextColor);
        }
    }

    /**
     * A count of 0 or less hides the bubble; for example, 3 shows the text "3".
     */
    public void setBubble(int number) {
        if (number <= 0) {
            bubble.setVisibility(GONE);
        } else {
            bubble.setText(String.valueOf(number));
            bubble.setVisibility(VISIBLE);
        }
    }


    public boolean isChecked() {
        return mChecked;
    }


    /**
     * Applies the label color on every call and refreshes the drawable state only on an actual
     * change. It notifies the listener every time, even when the state is unchanged, and CTabGroup
     * relies on its flag to ignore its own calls.
     */
    public void setChecked(boolean checked) {
        if (checked) {
            cTextView.setTextColor(mSelColor);
        } else {
            cTextView.setTextColor(mTextColor);
        }
        if (mChecked != checked) {
            mChecked = checked;
            refreshDrawableState();
        }
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, mChecked);
        }
    }


    @Override
    public void toggle() {
    }


    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        mOnCheckedChangeListener = onCheckedChangeListener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CTabGroupItem buttonView, boolean isChecked);
    }

    @Override
    public boolean performClick() {
        // Checks the tab before the click listeners run, so they already see it checked.
        setChecked(true);
        return super.performClick();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        event.getAction();
        return super.onTouchEvent(event);
    }
}
