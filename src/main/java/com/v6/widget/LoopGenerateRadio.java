/*
 * RadioGroup that builds one RadioButton per adapter item and lays them out left to right in
 * wrapping rows. setAdapter creates and binds the buttons. onMeasure sizes the group from the
 * children plus per-side spacing. onLayout places each child by the same wrap rule, starting a new
 * row when the next child no longer fits between the paddings. The spacings come from XML in init
 * and can be replaced by setSpacing, but a non-zero spacing overwrites all four on each measure.
 */
package com.v6.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cyrozo.ixrodex.R;

/**
 * 用于产生RadioGroup。
 * <br/>RadioGroup使用是需要实现GenerateAdapter，需要在xml文件中使用GenerateAdapter定义自定义属性
 * <pre>
 * <b>LoopGenerateRadio可使用属性</b>
 * <li>spacing LoopGenerateRadio 中所有RadioButton之间的边距(=spacingBottom=spacingTop=spacingLeft=spacingRight)
 * <li>spacingTop LoopGenerateRadio 中所有RadioButton之间距离上方的边距
 * <li>spacingBottom LoopGenerateRadio 中所有RadioButton之间距离下方的边距
 * <li>spacingLeft LoopGenerateRadio 中所有RadioButton之间距离左侧的边距
 * <li>spacingRight LoopGenerateRadio 中所有RadioButton之间距离右侧的边距
 * <li>buttonStyle 用于改变RadioButton按钮的样式。用于使RadioButton左侧出现指定图片作为按钮
 * </pre>
 *
 */
public class LoopGenerateRadio extends RadioGroup {
	private GenerateAdapter adapter;
	private int mButtonStyle;
	public LoopGenerateRadio(Context context) {
		this(context, null);
	}
	public LoopGenerateRadio(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}
	public void init(AttributeSet attrs) {
		// Attributes are read by index within the styleable array, so these indices follow the
		// order of its declared attributes; missing ones default to 0.
		TypedArray t = getContext().obtainStyledAttributes(attrs, R.styleable.LoopGenerateRadio);
		mButtonStyle = t.getResourceId(0, 0);
		// Used in onMeasure, where a non-zero value overwrites all four per-side spacings.
		spacing = t.getDimensionPixelOffset(1, 0);
		spacingTop = t.getDimensionPixelOffset(5, 0);
		spacingLeft = t.getDimensionPixelOffset(3, 0);
		spacingRight = t.getDimensionPixelOffset(4, 0);
		spacingBottom = t.getDimensionPixelOffset(2, 0);
		
		t.recycle();
		
	}
	
	/**
	 * Replaces any existing children with a new set of buttons. The item count is read only here,
	 * so a later change in count needs another call.
	 */
	public void setAdapter(GenerateAdapter adapter) {
		if (adapter == null)
			throw new RuntimeException("GenerateAdapter is null object");
		mChildCount = adapter.getItemCount();
		this.adapter = adapter;
		removeAllViews();
		generateChild();
	}
	private int mChildCount;
	/**
	 * All buttons are added before any is bound, so bindItem runs with every button already
	 * attached to the group.
	 */
	private void generateChild() {
		for (int i = 0; i < mChildCount; i++) {
			RadioButton rb = new RadioButton(getContext());
			rb.setButtonDrawable(mButtonStyle);
			rb.setPadding(getResources().getDimensionPixelOffset(R.dimen.space_8), 0, 0 ,0);
			LayoutParams params = new LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			rb.setLayoutParams(params);
			addView(rb);
		}
		for (int i = 0; i < mChildCount; i++) {
			RadioButton rButton = (RadioButton) getChildAt(i);
			adapter.bindItem(rButton, i);
		}
	}
	
	
	
	
	
	private int spacing;
	/** 上方间距 **/
	private int spacingTop;
	/** 下方间距 **/
	private int spacingBottom;
	/** 左侧间距 **/
	private int spacingLeft;
	/** 右侧间距 **/
	private int spacingRight;
	
	
	
	/**
	 * The values take effect at the next measure and layout pass. Each side is overwritten there
	 * when spacing is non-zero.
	 */
	public void setSpacing(int l, int t, int r, int b) {
		spacingTop = t;
		spacingLeft = l;
		spacingRight = r;
		spacingBottom = b;
	}

	/**
	 * Example: inner width 300, children 100 wide, spacing 10 per side, so each child takes 120.
	 * The first two fit (240). The third would reach 360, so it starts a new row at paddingLeft +
	 * 10, placed below the first row's tallest child plus 20.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childCount = getChildCount();
		int paddingLeft = getPaddingLeft();
		int paddingRight = getPaddingRight();
		// 当前行已占用的宽度（含间距）。
		int lastRight = 0;

		// lineBottom 该行最大高度。 lastBottom 之前各行已占用的高度
		int lineBottom = 0, lastBottom = 0;
		boolean newLine = true;
		// 当前控件左侧位置
		int childLeft = 0;
		// 上一个控件占用的宽度（含间距）
		int lastWidth = 0;
		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			lastRight += child.getMeasuredWidth() + spacingRight + spacingLeft;
			int childHeight = child.getMeasuredHeight();
			if (lastRight > (r - l) - paddingLeft - paddingRight) {
				lastRight = child.getMeasuredWidth() + spacingRight + spacingLeft;
				lastBottom += lineBottom + spacingTop + spacingBottom;
				childLeft = paddingLeft;
				lineBottom = 0;
				newLine = true;
			}
			// 获取该行最大高度（高度元素边距不算）
			if (lineBottom < childHeight)
				lineBottom = childHeight;
			if (newLine) {
				// The first child of each row starts at paddingLeft plus spacingLeft.
				childLeft = paddingLeft + spacingLeft;
				newLine = false;
			} else {
				childLeft += lastWidth;
			}
			lastWidth = child.getMeasuredWidth() + spacingRight + spacingLeft;
			
			// The row top is the sum of earlier row heights plus their vertical spacing, offset by
			// paddingTop and spacingTop.
			child.layout(childLeft, getPaddingTop() + spacingTop + lastBottom, childLeft
					+ child.getMeasuredWidth(),
					getPaddingTop() + spacingTop + lastBottom + childHeight);
		}

	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (spacing != 0)
			spacingTop = spacingBottom = spacingLeft = spacingRight = spacing;
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);

		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);

		int childCount = getChildCount();
		int childSize = 0;
		for (int i = 0; i < childCount; i++) {
			View childView = getChildAt(i);
			ViewGroup.LayoutParams params = childView.getLayoutParams();
			if (params == null)
				params = new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
			int childWidthMeasureSpec = params.width > 0 ? MeasureSpec
					.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
					: MeasureSpec
							.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			int childHeightMeasureSpec = params.height > 0 ? MeasureSpec
					.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
					: MeasureSpec
							.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			childView.measure(childWidthMeasureSpec, childHeightMeasureSpec);

			childSize += childView.getMeasuredWidth() + spacingLeft
					+ spacingRight;
			// 超出可用宽度时按可用宽度计算
			if (widthMode != MeasureSpec.UNSPECIFIED && childSize >= width) {
				childSize = width;
				break;
			}
		}

		// With EXACTLY the given width is used as is. With UNSPECIFIED the single-row total plus
		// the padding is used.
		if (widthMode != MeasureSpec.EXACTLY) {
			childSize += getPaddingLeft() + getPaddingRight();
			if (widthMode == MeasureSpec.AT_MOST) {
				childSize = Math.min(childSize, width);
			}
		} else {
			childSize = width;
		}
		int lineWidth = 0;
		int lineHeight = 0;
		int totleHeight = 0;
		int lineMaxHeight = -1;
		// The second pass measures each child again against the parent spec and adds up each
		// wrapped row's height plus its vertical spacing.
		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			ViewGroup.LayoutParams params = child.getLayoutParams();
			int childHeightMeasureSpec = getChildMeasureSpec(
					heightMeasureSpec, spacingTop + spacingBottom, params.height);
			child.measure(
					getChildMeasureSpec(widthMeasureSpec, spacingLeft + spacingRight, params.width),
					childHeightMeasureSpec);
			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();
			// 如果超长换行
			if (lineWidth + (childWidth + spacingLeft + spacingRight) > childSize - getPaddingLeft() - getPaddingRight()) {
				lineWidth = childWidth + spacingLeft + spacingRight;
				lineHeight = childHeight;
				lineMaxHeight = -1;
			} else {
				lineWidth += childWidth + spacingLeft + spacingRight;
			}
			if (childHeight > lineHeight)
				lineHeight = childHeight;

			// When a row's tallest height grows, the row's earlier share is replaced by the new
			// one. Example with zero spacing: children 40 and then 50 high in one row add 40, then
			// add 50 and take away 40, leaving 50.
			if (lineMaxHeight < lineHeight) {
				totleHeight += lineHeight + spacingTop + spacingBottom;
				// 后一个元素多算间距，应该减去
				if (lineMaxHeight != -1)
					totleHeight -= lineMaxHeight + spacingTop + spacingBottom;
				lineMaxHeight = lineHeight;
			}
		}
		totleHeight += getPaddingTop() + getPaddingBottom();
		if (heightMode != MeasureSpec.EXACTLY) {
			if (heightMode == MeasureSpec.AT_MOST) {
				height = Math.min(totleHeight, height);
			} else {
				height = totleHeight;
			}
		}

		// The width is the first-pass result. The height is the row total, capped under AT_MOST,
		// or the given size under EXACTLY.
		setMeasuredDimension(childSize, height);
	}
	
	
	/**
	 * Gives the button count and sets each button up by its position; setAdapter is the only
	 * caller of both methods.
	 */
	public static abstract class GenerateAdapter{
		protected abstract int getItemCount();
		protected abstract void bindItem(RadioButton btn,int position);
	}
	
}
