/*
 * Shows a row of dot images, one per page, with a single dot drawn highlighted. The count comes
 * from the first DotsView attribute in XML or from setDotsCount, and each change rebuilds all dots
 * and highlights the first. updatedDotStyle moves the highlight, and setOnClickDotListener
 * attaches click handlers to the dots that exist at that moment.
 */
package com.v6.ui.profile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrozo.ixrodex.R;

import java.util.LinkedList;

/**
 * 圆点指示器布局
 * <p>
 * 直接调用 setupIndicator 方法绘制指示器
 * <p>
 * 调用 updatedDotStyle 刷新选中项
 */

public class DotsView extends LinearLayout {
    /**
     * 指示器集合
     */
    private LinkedList<ImageView> dots;
    /**
     * 指示器总数
     */
    private int dotsCount = 0;
    /**
     * 指示器之间的间隔
     */
    private int space = 12;
    /**
     * 高亮颜色
     */
    private int selectedDot = R.drawable.v6_selecteditem_dot;
    /**
     * 普通颜色
     */
    private int commentDot = R.drawable.v6_nonselecteditem_dot;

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
     * 解析自定义属性
     *
     * @param attrs
     */
    private void initialize(AttributeSet attrs) {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);

        // 获取自定义属性DotsView，如果用户没有设置指示器数量则默认为0
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.DotsView);
        // Index 0 is the first attribute declared in the DotsView styleable; with no value the
        // view starts with no dots.
        dotsCount = typedArray.getInt(0, 0);
        typedArray.recycle();

        // Dots are built right away, so dots is non-null before any public method can run.
        setupIndicator();
    }

    /**
     * 修改指示器数量
     *
     * @param dotsCount
     */
    public void setDotsCount(int dotsCount) {
        this.dotsCount = dotsCount;
        // Dots rebuilt here get no click handler, so setOnClickDotListener has to be called again
        // after the count changes.
        setupIndicator();
    }

    /**
     * 初始化指示器
     */
    private void setupIndicator() {
        // create an array for dotview
        if (dots == null) {
            dots = new LinkedList<>();
        }
        // Old dots are removed from the layout before the list is cleared; otherwise each rebuild
        // would add a new row next to the old one.
        for (ImageView dotview : dots) {
            removeView(dotview);
        }
        dots.clear();
        for (int i = 0; i < dotsCount; i++) {
            ImageView dotview = createPoint();

            // The tag records the dot's index, which is its position in the list.
            dotview.setTag(i);
            addView(dotview);
            dots.add(dotview);
        }
        // Each rebuild resets the highlight to the first dot, whatever page was selected before.
        updatedDotStyle(0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * 创建一个指示器
     *
     * @return
     */
    private ImageView createPoint() {
        final ImageView dotView = new ImageView(getContext());
        // New dots start in the normal drawable; the highlight is applied afterwards by
        // updatedDotStyle.
        dotView.setImageDrawable(getResources().getDrawable(
                commentDot));

        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margin is applied in pixels on all four sides, so two neighbouring dots sit 24 px
        // apart with the default of 12.
        layoutParams.setMargins(space, space, space, space);

        dotView.setLayoutParams(layoutParams);
        return dotView;
    }

    /**
     * 根据当前查看的位置指示对应的指示器
     *
     * @param position
     */
    public void updatedDotStyle(int position) {
        // A position outside 0..size-1 matches no dot, so every dot ends up in the normal
        // drawable.
        for (int i = 0; i < dots.size(); i++) {
            final ImageView dotview = dots.get(i);
            if (position == i) {
                dots.get(position).setImageDrawable(getResources().getDrawable(selectedDot));
            } else {
                dotview.setImageDrawable(getResources().getDrawable(commentDot));
            }
        }
    }

    /**
     * 设置高亮颜色
     *
     * @param selectdDotDraw
     */
    public void setSelectdDotDraw(int selectdDotDraw) {
        // The new drawable is used only from the next updatedDotStyle call; dots already on screen
        // keep their current image.
        this.selectedDot = selectdDotDraw;
    }

    /**
     * 设置普通颜色
     *
     * @param commentDotDraw
     */
    public void setCommentDotDraw(int commentDotDraw) {
        this.commentDot = commentDotDraw;
    }

    /**
     * 设置每个指示器点击事件
     *
     * @param listener
     */
    public void setOnClickDotListener(final OnClickDotListener listener) {
        if (listener == null) {
            return;
        }
        for (int i = 0; i < dots.size(); i++) {
            final int finalI = i;
            // Each handler captures its own index, so a tap on the third dot reports position 2
            // and highlights it.
            dots.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickDot(finalI);
                    updatedDotStyle(finalI);
                }
            });
        }
    }

    /**
     * 指示器点击回调
     */
    public interface OnClickDotListener {
        void onClickDot(int position);
    }
}
