/*
 * Draws a TextView as a rounded rectangle with a fill and a stroke when no background is set, and
 * can switch to a second "reversed" set of fill, stroke and text colors. The init block reads
 * styled attributes, with resource-based defaults, into observable properties. Their observers
 * keep the Paint objects, the text color and the linked reversal colors in step, and request
 * redraws. Once init has run, text passed to setText is case-converted through
 * AppConfig.BUTTON_CASE. Compound drawables are sized from icon_width/icon_height and placed
 * around the text, and drawables set before measurement are held and re-applied in onLayout.
 */
package com.ixrodex.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import com.ixrodex.AppConfig
import com.ixrodex.R
import com.ixrodex.utils.ext.updateCase
import com.melvetix.common.ext.autoTextSize
import kotlin.properties.Delegates

class CButton @JvmOverloads constructor(context: Context,
                                        attrs: AttributeSet? = null,
                                        defStyleAttr: Int = 0,
                                        defStyleRes: Int = R.style.CButtonStyle) :
        TextView(context, attrs, defStyleAttr, defStyleRes) {
    //是否改变大小写（默认为true）
    var isFollowButtonCase: Boolean by Delegates.observable(true) {
        _, _, t ->
        if (t) {
            // Re-setting the current text sends it back through the overridden setText, so turning
            // this on converts the case of text already shown; turning it off does not restore the
            // original case.
            super.setText(text)
        }
    }
    //是否反转
    var isReversal: Boolean by Delegates.observable(false) {
        _, _, t ->
        if (t) {
            //反转
            super.setTextColor(mFontReversalColor)
        } else {
            super.setTextColor(mFontColor)
        }
        // Requests a redraw so onDraw repaints the shape with the paint set that isReversal now
        // selects.
        postInvalidate()
    }
    /** Kotlin callers switch the reversed look with setReversal(true/false). */
    @JvmName("applyReversal")
    fun setReversal(reversal: Boolean) {
        // Assigning through the delegated property runs its observer, so the text color swap and
        // redraw happen here too.
        isReversal = reversal
    }

    //圆角的半径
    var mRadius: Float by Delegates.observable(0f) {
        _, _, _ ->
        postInvalidate()
    }
    //描边的颜色
    var mStrokeColor: Int by Delegates.observable(0) {
        _, old, new ->
        mStrokePaint.color = new
        //如果内部填充反转的颜色没有被赋值过（或者被赋值过，但是是上一个描边颜色，也就是默认值），将内部填充反转颜色修改为描边颜色
        if (mSolidReversalColor == 0 || mSolidReversalColor == old) {
            // The reversed fill follows the stroke color until it is given another value; e.g. if
            // the stroke changes from red to blue, a reversed fill that was still red also becomes
            // blue.
            mSolidReversalColor = mStrokeColor
        }
        postInvalidate()
    }
    //反转的描边颜色
    internal var mStrokeReversalColor: Int by Delegates.observable(0) {
        _, _, t ->
        mStrokeReversalPaint.color = t
        postInvalidate()
    }
    private var globalStrokeReversalColor: Int? = null
    //描边的宽度
    var mStrokeWidth: Float by Delegates.observable(4f) {
        _, _, t ->
        mStrokePaint.strokeWidth = t
        mStrokeReversalPaint.strokeWidth = t
        // Half the width is the inset onDraw uses, because a stroke is centered on the rectangle
        // edge; a 4px stroke gives a 2px inset, so the stroke is not clipped.
        mStrokePadding = if (t != 0f) t / 2 else t
    }
    //描边的画笔
    internal val mStrokePaint: Paint by lazy {
        // Created on first use, which is inside the first stroke observer run in init, so it takes
        // the property values current at that moment.
        val paint = Paint()
        paint.color = mStrokeColor
        paint.strokeWidth = mStrokeWidth
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
        paint
    }
    //反转的描边的画笔
    internal val mStrokeReversalPaint: Paint by lazy {
        val paint = Paint()
        paint.color = mStrokeReversalColor
        paint.strokeWidth = mStrokeWidth
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
        paint
    }
    //内部填充的颜色
    var mSolidColor: Int by Delegates.observable(0) {
        _, old, new ->
        mSolidPaint.color = new
        //观察该方法，跟{see mStrokeColor}为一对如出一辙之方法关联（mSolidColor和mStrokeReversalColor成对出现）
        //如果mStrokeReversalColor没有被赋值过（或者被赋值过，但是是上一个内部填充颜色，也就是默认值），将反转色修改为内部填充的颜色
        if (mStrokeReversalColor == 0 || mStrokeReversalColor == old) {
            // Mirrors the rule in mStrokeColor: the reversed stroke follows the fill color until
            // set otherwise, so a reversed button shows its outline in the normal fill color.
            mStrokeReversalColor = mSolidColor
        }
        postInvalidate()
    }
    //反转的，内部填充的颜色
    internal var mSolidReversalColor: Int by Delegates.observable(0) {
        _, _, t ->
        mSolidReversalPaint.color = t
        postInvalidate()
    }
    private var globalSolidReversalColor: Int? = null
    //内部填充颜色画笔
    internal val mSolidPaint: Paint by lazy {
        val paint = Paint()
        paint.color = mSolidColor
        // No stroke width is set on this paint, so the fill simply covers the rounded rectangle
        // drawn in onDraw.
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.isAntiAlias = true
        paint
    }
    //反转的内部填充颜色画笔
    internal val mSolidReversalPaint: Paint by lazy {
        val paint = Paint()
        paint.color = mSolidReversalColor
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.isAntiAlias = true
        paint
    }
    //最小字体的大小
    var mAutoFontSize: Float = -1f
    //字体的大小
    var mFontSize: Float by Delegates.observable(0f) {
        _, _, t ->
        if (mAutoFontSize != -1f && mAutoFontSize < t && !isInEditMode) {
            autoTextSize(mAutoFontSize.toInt(), t.toInt())
        } else {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, t)
        }
        postInvalidate()
    }
    //字体颜色
    var mFontColor: Int by Delegates.observable(0) {
        _, _, t ->
        if (!isReversal) {
            // Only the color for the current mode is applied to the TextView; the other color is
            // kept until isReversal changes.
            super.setTextColor(t)
        }
    }
    //字体颜色反转
    var mFontReversalColor: Int by Delegates.observable(0) {
        _, _, t ->
        if (isReversal) {
            super.setTextColor(t)
        }
    }
    private var globalFontReversalColor: Int? = null
    //左右填充
    private val mLRPadding: Int by lazy { resources.getDimensionPixelSize(R.dimen.btn_lr_padding) }
    //上下填充
    private val mTBPadding: Int by lazy { resources.getDimensionPixelSize(R.dimen.btn_tb_padding) }
    //描边的填充
    internal var mStrokePadding: Float = 0f
    //按钮矩形
    private val mButtonRectF = RectF()
    //本类的初始化是否已执行（父类构造期间为null）
    private var isHokedParent: Boolean? = null
    //文字图标宽度
    private var mIconWidth: Int = 0
    //文字图标高度
    private var mIconHeight: Int = 0
    //是否获得自定义属性
    private var isObtainStyledAttributes = false
    //构造函数中初始化
    init {
        globalStrokeReversalColor = 0
        globalSolidReversalColor = 0
        globalFontReversalColor = 0
        mAutoFontSize = -1f
        // Setting this to false takes setText out of its early null branch, so the
        // isFollowButtonCase observer below already converts the text.
        isHokedParent = false
        //TypeArray:数组资源数据
        val array = context.obtainStyledAttributes(attrs, R.styleable.CButton, defStyleAttr, defStyleRes)
        //最小字体（最小自动字体）
        mAutoFontSize = array.getDimensionPixelSize(R.styleable.CButton_minFontSize, -1).toFloat()
        //是否跟随按钮大小写
        isFollowButtonCase = array.getBoolean(R.styleable.CButton_isFollowButtonCase, true)
        //是否反转（或者说是空心）
        isReversal = array.getBoolean(R.styleable.CButton_isReversal, context.resources.getBoolean(R.bool.btn_kong_xing))
        //描边的颜色
        mStrokeColor = array.getColor(R.styleable.CButton_strokeColor, resources.getColor(R.color.btn_stroke_color))
        //描边的宽度
        mStrokeWidth = array.getDimensionPixelSize(R.styleable.CButton_strokeWidth, resources.getDimensionPixelSize(R.dimen.btn_stroke_width)).toFloat()
        //内部填充的颜色
        mSolidColor = array.getColor(R.styleable.CButton_solid, resources.getColor(R.color.btn_solid))
        //描边反转的颜色
        //noinspection ResourceType
        globalStrokeReversalColor = try {
            // If this color resource is missing, getColor throws; the exception is caught as null
            // and the fallback below is used.
            resources.getColor(R.color.btn_stroke_reversal_color)
        } catch (e: Exception) {
            null
        }
        //globalStrokeReversalColor为null或0时，使用内部填充颜色
        mStrokeReversalColor = array.getColor(R.styleable.CButton_strokeReversalColor,
                if (globalStrokeReversalColor != null && globalStrokeReversalColor != 0) globalStrokeReversalColor!! else mSolidColor)
        //内部填充的反转色
        //noinspection ResourceType
        globalSolidReversalColor = try {
            resources.getColor(R.color.btn_solid_reversal_color)
        } catch (e: Exception) {
            null
        }
        //globalSolidReversalColor为null或0时，使用描边颜色
        mSolidReversalColor = array.getColor(R.styleable.CButton_solidReversalColor,
                if (globalSolidReversalColor != null && globalSolidReversalColor != 0) globalSolidReversalColor!! else mStrokeColor)
        //圆角
        mRadius = array.getDimensionPixelSize(R.styleable.CButton_radius, resources.getDimensionPixelSize(R.dimen.btn_corners)).toFloat()
        //字体大小
        mFontSize = array.getDimensionPixelSize(R.styleable.CButton_fontSize, resources.getDimensionPixelSize(R.dimen.btn_font_size)).toFloat()
        //字体颜色
        mFontColor = array.getColor(R.styleable.CButton_fontColor, resources.getColor(R.color.btn_font_color))
        //字体颜色反转
        //noinspection ResourceType
        globalFontReversalColor = try {
            resources.getColor(R.color.btn_font_reversal_color)
        } catch (e: Exception) {
            null
        }
        //如果globalFontReversalColor为null或0时，使用描边颜色
        mFontReversalColor = array.getColor(R.styleable.CButton_fontReversalColor,
                if (globalFontReversalColor != null && globalFontReversalColor != 0) globalFontReversalColor!! else mStrokeColor)
        //得到文本图标的样式，图标宽和高
        mIconWidth = array.getDimensionPixelSize(R.styleable.CButton_icon_width, -1)
        // -1 means not styled; confirmIconSize then derives this dimension from the drawable's
        // aspect ratio.
        mIconHeight = array.getDimensionPixelSize(R.styleable.CButton_icon_height, -1)
        //释放资源
        array.recycle()
        //按钮的padding
        val i3 = if (paddingLeft == 0) mLRPadding else paddingLeft
        // A zero padding from the layout counts as unset and is replaced by btn_lr_padding or
        // btn_tb_padding; e.g. paddingLeft 0 with btn_lr_padding 16 and a 4px stroke becomes 20.
        val i4 = if (paddingTop == 0) mTBPadding else paddingTop
        val i5 = if (paddingRight == 0) mLRPadding else paddingRight
        // super.setPadding is called directly here, so the stroke width is added once and not a
        // second time by the overridden setPadding.
        val i6 = if (paddingBottom == 0) mTBPadding else paddingBottom
        //设置padding
        super.setPadding(i3 + mStrokeWidth.toInt(), i4 + mStrokeWidth.toInt(),
                i5 + mStrokeWidth.toInt(), i6 + mStrokeWidth.toInt())
        //是否获得自定义属性（其实应该是是否获得styleable）
        isObtainStyledAttributes = true
        //标记本类初始化已完成
        isHokedParent = true
    }

    /**
     * The corner radius is capped at half the height minus half the stroke; e.g. height 100,
     * stroke 4 and radius 80 give 48, which makes pill-shaped ends. Afterwards TextView draws the
     * text and drawables on top.
     */
    override fun onDraw(canvas: Canvas) {
        //圆角半径不超过高度的一半
        val min = Math.min(this.measuredHeight / 2 - mStrokeWidth / 2, mRadius)
        //如果背景为空
        if (background == null) {
            //轮廓填充
            val mStrokePadding = mStrokePadding
            // The rectangle is inset by half the stroke on every side; e.g. a 300x100 view with a
            // 4px stroke gives 2,2 to 298,98.
            mButtonRectF.set(
                    mStrokePadding, mStrokePadding,
                    this.measuredWidth - mStrokePadding,
                    this.measuredHeight - mStrokePadding)
            //如果被反转（or 空心）
            if (isReversal) {
                //保存画布状态
                canvas.save()
                //圆角矩形
                canvas.drawRoundRect(mButtonRectF, min, min, mSolidReversalPaint)
                // The reversal fill is drawn first and the reversal stroke over it, so the outline
                // stays on top.
                canvas.restore()
                //同上
                canvas.save()
                canvas.drawRoundRect(mButtonRectF, min, min, mStrokeReversalPaint)
                canvas.restore()
            } else {
                //填充并且描边
                canvas.save()
                // The normal paints use the same order: fill, then stroke.
                canvas.drawRoundRect(mButtonRectF, min, min, mSolidPaint)
                canvas.restore()
                //同上
                canvas.save()
                canvas.drawRoundRect(mButtonRectF, min, min, mStrokePaint)
                canvas.restore()
            }
        }
        //绘制文字
        super.onDraw(canvas)
    }
    //背景为空时，padding加上描边宽度
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        //判断背景是否为空
        if (background == null) {
            // With no background, every padding grows by the full stroke width on each side so the
            // text clears the outline; with a background the values pass through unchanged.
            super.setPadding(left + mStrokeWidth.toInt(), top + mStrokeWidth.toInt(),
                    right + mStrokeWidth.toInt(), bottom + mStrokeWidth.toInt())
        } else {
            super.setPadding(left, top, right, bottom)
        }
    }
    //指定的drawable到TextView的。Drawable将被绘制在部件指定的位置。不需要时，可以通过提供null清除
    override fun setCompoundDrawables(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        // Cleared first, so a call that applies the drawables now also cancels any replay pending
        // in onLayout.
        isHokCompoundDrawables = false
        //如果图标数组还未创建
        if (mHokCompoundDrawables == null) {
            //可空类型（清空Drawable类型）
            val drawables = arrayOfNulls<Drawable>(4)
            // The holder array is allocated once and reused for later stashes.
            mHokCompoundDrawables = drawables
        }
        // Bounds depend on the measured size and the styled icon dimensions, so they are computed
        // only after init has read the attributes and the view has been measured.
        if (isObtainStyledAttributes && measuredWidth > 0 && measuredHeight > 0) {
            //Rect(int left, int top, int right, int bottom)
            val rect = Rect()
            //将文本转换成字符串
            val s = text.toString()
            //测量文字边界
            paint.getTextBounds(s, 0, s.length, rect)
            // X方向
            val integers = confirmIconSize(left)
            // The left icon's right edge sits compoundDrawablePadding to the left of the centered
            // text; e.g. width 300, text 100, padding 8 and icon 24 give 150 - 50 - 8 - 24 = 68.
            val i = measuredWidth / 2 - rect.width() / 2 - compoundDrawablePadding - integers[0]
            //如果左边的drawable不为空，
            left?.setBounds(i, 0, integers[0] + i, integers[1])//Drawable的Rect被设置
            //Y方向
            val integers1 = confirmIconSize(top)
            // The top icon starts at half the height minus the text height, the padding and the
            // icon height; e.g. height 120, text 20, padding 8 and icon 24 give 60 - 20 - 8 - 24 =
            // 8.
            val i1 = measuredHeight / 2 - rect.height() - compoundDrawablePadding - integers1[1]
            //如果上边的drawable不为空
            top?.setBounds(0, i1, integers1[0], integers1[1] + i1)
            //X方向右
            val integers2 = confirmIconSize(right)
            val i2 = (measuredWidth - rect.width() - integers2[0]) / 2 / 2
            //如果右边的drawable不为空
            right?.setBounds(0, 0, integers2[0], integers2[1])
            //Y方向底部
            val integers3 = confirmIconSize(bottom)
            // The bottom icon starts below half the height by the text height plus the padding;
            // e.g. height 120, text 20 and padding 8 give 88.
            val i3 = measuredHeight / 2 + rect.height() + compoundDrawablePadding
            //如果底部的drawable不为空
            bottom?.setBounds(0, i3, integers3[0], integers3[1] + i3)
            //指定drawble到TextView
            super.setCompoundDrawables(left, top, right, bottom)
        } else {
            //尚未读取自定义属性或尚未测量，先暂存图标，待onLayout时再设置
            isHokCompoundDrawables = true
            // Stored in left, top, right, bottom order, the same order onLayout reads them back.
            mHokCompoundDrawables?.set(0, left)
            mHokCompoundDrawables?.set(1, top)
            mHokCompoundDrawables?.set(2, right)
            mHokCompoundDrawables?.set(3, bottom)
        }

    }
    //确定图标的大小，返回宽和高
    private fun confirmIconSize(drawable: Drawable?): Array<Int> {
        if (drawable == null) {
            // A null slot has no size and adds nothing to the offsets computed by the caller.
            return arrayOf(0, 0)
        }
        //高宽比
        val f = drawable.intrinsicHeight.toFloat() / drawable.intrinsicWidth
        // f is height over width; e.g. a 48x24 drawable gives f = 0.5.
        val i: Int
        val i1: Int
        i = mIconWidth
        i1 = mIconHeight
        return if (i == -1 && i1 == -1) {
            // Neither dimension is styled, so the intrinsic size is used as is.
            arrayOf(drawable.intrinsicWidth, drawable.intrinsicHeight)
        } else if (i == -1 && i1 != -1) {    //按高度等比计算宽度
            // Only the height is styled: width = height / f; e.g. icon_height 30 with f = 0.5
            // gives 60x30.
            arrayOf((i1 / f).toInt(), mIconHeight)
        } else if (i1 == -1 && i != -1) {    //按宽度等比计算高度
            // Only the width is styled: height = width * f; e.g. icon_width 40 with f = 0.5 gives
            // 40x20.
            arrayOf(mIconWidth, (mIconWidth * f).toInt())
        } else arrayOf(i, i1) //宽高都已指定
    }
    //设置自定内容
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        //如果是是编辑模式
        if (isInEditMode) {
            // The layout editor shows the text without case conversion.
            super.setText(text, type)
            return
        }
        //如果本类的初始化还未执行
        if (isHokedParent == null) {
            // The TextView constructor calls this before this class's properties exist, so the
            // text passes straight through.
            super.setText(text, type)
            return
        }
        //如果isFollowButtonCase为true，按AppConfig.BUTTON_CASE转换大小写
        super.setText(if (text != null && isFollowButtonCase) text.toString().updateCase(AppConfig.BUTTON_CASE) else text, type)
    }

    //是否有暂存的图标待设置
    private var isHokCompoundDrawables: Boolean = false
    //图像集合
    private var mHokCompoundDrawables: Array<Drawable?>? = null

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // After super.onLayout the view has a measured size, so any stashed drawables can now be
        // given bounds.
        super.onLayout(changed, left, top, right, bottom)
        //布局后设置暂存的图标
        if (isHokCompoundDrawables) {
            // Re-enters setCompoundDrawables, which clears the flag when it applies them; if the
            // view is still unmeasured, the drawables are stashed again for the next layout.
            setCompoundDrawables(mHokCompoundDrawables?.get(0),
                    mHokCompoundDrawables?.get(1),
                    mHokCompoundDrawables?.get(2),
                    mHokCompoundDrawables?.get(3))
        }
    }

}
