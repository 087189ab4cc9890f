/*
 * Shows a centred horizontal row of dot images marking one selected position out of a count.
 * setDotsCount rebuilds the row from scratch and selects the first dot, and updatedDotStyle moves
 * the selection by swapping drawables. Click listeners can be bound to the dots present at the
 * time, and the two drawable ids are read whenever a dot is made or restyled.
 */
package com.melvetix.widget.lViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melvetix.R;

import java.util.LinkedList;

public class DotsView extends LinearLayout {
    public DotsView(Context context) {
        super(context);
        initialize(null);
    }

    public DotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs);
    }

    public DotsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(attrs);
    }

    public DotsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(attrs);
    }

    /**
     * Field initialisers have run by now, so the count is still 0 and setupIndicator only creates
     * the empty list.
     */
    private void initialize(AttributeSet attrs) {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        setupIndicator();
    }

    public void setDotsCount(int count){
        this.dotsCount = count;
        setupIndicator();
    }

    private int dotsCount = 0;
    /**
     * Margin in pixels on every side of each dot, so neighbouring dots sit 24 px apart.
     */
    private int space = 12;

    /**
     * Removes only the dots it made, so other children of the layout stay; each new dot's tag
     * holds its index.
     */
    private void setupIndicator() {
        if (dots == null)
            dots = new LinkedList<>();
        for (ImageView i : dots) {
            this.removeView(i);
        }
        dots.clear();
        for (int i = 0; i < dotsCount; i++) {
            ImageView dot = createPoint();
            dot.setTag(i);
            this.addView(dot);
            dots.add(dot);
        }
        updatedDotStyle(0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private LinkedList<ImageView> dots;

    private ImageView createPoint() {
        ImageView dot = new ImageView(getContext());
        dot.setImageDrawable(getResources().getDrawable(commentDot));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(space, space, space, space);
        dot.setLayoutParams(params);
        return dot;
    }

    private int selectedDot = R.drawable.inf_indicator_dots_selected;
    private int commentDot = R.drawable.inf_indicator_dots_normal;

    /**
     * A position outside 0 to count minus 1 leaves every dot with the normal drawable.
     */
    public void updatedDotStyle(int position) {
        for (int i = 0; i < dots.size(); i++) {
            ImageView dot = dots.get(i);
            if (position == i) {
                dots.get(position).setImageDrawable(getResources().getDrawable(selectedDot));
            } else {
                dot.setImageDrawable(getResources().getDrawable(commentDot));
            }
        }
    }

    /**
     * The new id shows only from the next restyle or rebuild; dots already drawn keep their image.
     */
    public void setSelectdDotDraw(int drawID) {
        selectedDot = drawID;
    }

    public void setCommentDotDraw(int drawID) {
        commentDot = drawID;
    }

    /**
     * Binds to the dots that exist now, so call it after setDotsCount, which replaces them; a null
     * listener leaves earlier ones in place. A click reports the index, then selects that dot.
     */
    public void setOnClickDotListener(final OnClickDotListener listener){
        if(listener == null) return;
        for (int i = 0; i < dots.size(); i++) {
            final int finalI = i;
            dots.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickDot(finalI);
                    updatedDotStyle(finalI);
                }
            });
        }
    }

    public interface OnClickDotListener{
        void onClickDot(int position);
    }
}
