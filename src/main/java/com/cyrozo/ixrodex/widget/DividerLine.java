/*
 * A RecyclerView decoration that paints a solid rectangle, size pixels thick, after each child and
 * over the items. It draws below each child when orientation is VERTICAL and to the right of each
 * when it is HORIZONTAL. The color starts as a resource id. It is resolved through the
 * RecyclerView's resources at the first draw, unless setColor has already supplied a color value.
 */
package com.cyrozo.ixrodex.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrozo.ixrodex.R;

public class DividerLine extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /**
     * This is the list's orientation: VERTICAL draws horizontal lines, and any other value draws
     * vertical ones.
     */
    private int orientation = VERTICAL;
    private Paint paint;
    /**
     * This holds a resource id until it is resolved at the first draw, or until setColor gives a
     * color value.
     */
    private int color = R.color.listDivider;
    private boolean colorResolved = false;
    /**
     * Thickness in pixels. setSize only stores it, and it is read again at each draw.
     */
    private int size = 1;

    public DividerLine() {
        this(VERTICAL);
    }
    public DividerLine(int _orientation){
        orientation = _orientation;

        paint = new Paint();
        setSize(size);
        // Until it is resolved, the paint holds the raw resource id, but onDrawOver resolves it
        // before anything is drawn.
        paint.setColor(color);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // This runs only once, because setColor sets colorResolved.
        if (!colorResolved) {
            setColor(parent.getResources().getColor(color));
        }

        if (orientation == VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        super.onDraw(c, parent);
    }

    /**
     * Takes a color value, not a resource id. Setting colorResolved stops the first draw from
     * overwriting it.
     */
    public void setColor(int c){
        this.color = c;
        colorResolved = true;
        paint.setColor(color);
    }

    public void setSize(int s){
        this.size = s;
    }

    /**
     * Example: a child right edge of 300, a margin of 0 and a size of 1 give a strip from x 300 to
     * 301 across the padded height.
     */
    protected void drawVertical(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int right = child.getRight() + layoutParams.rightMargin;
            final int left = right + size;
            c.drawRect(right, top,left, bottom,paint);
        }
    }

    /**
     * Example: a child bottom of 200 and a size of 1 give a strip from y 200 to 201 across the
     * padded width.
     */
    protected void drawHorizontal(Canvas c, RecyclerView parent){
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for(int i=0; i<childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + size;
            c.drawRect(left,top,right,bottom,paint);
        }
    }
}
