/*
 * Shows an endlessly looping image carousel built on a ViewPager2, with a row of dot indicators
 * beneath it. setData posts onto the pager to replace the entity list, rebuild the dots and jump
 * to a position near the middle of the adapter's Integer.MAX_VALUE item range. The adapter maps
 * any position to an entity by modulo. When a scroll comes to rest, the page-change callback snaps
 * the pager back into the middle block, and onPageSelected recolors the dots. autoScroller ties an
 * eight-second advance timer to a lifecycle, and accessibility focus on the pager pauses that
 * timer through the shared pauseAutoScroller flag.
 */
package androidx.viewpager.widget

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.ixrodex.CxTrackingFirebase
import com.ixrodex.R
import com.ixrodex.redirect.SimpleRouter
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.inflate
import com.melvetix.common.ext.onClick
import com.melvetix.common.logger.printInfo
import com.melvetix.ext.load
import com.melvetix.widget.dsl.dimen

import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.parcel.Parcelize

class BannerViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /** 是否暂停自动滚动 */
    private var pauseAutoScroller = false

    /**
     * These bound the block of adapter positions, one entity count wide, that the pager is pulled
     * back into. Both stay -1 until setData receives a non-empty list.
     */
    private var mStartPosition = -1
    private var mEndPosition = -1

    /**
     * The same list instance is cleared and refilled by setData, so the adapter and the page
     * callback always read the latest entities.
     */
    private val mEntities = ArrayList<ImageEntity>()

    private val mAdapter = BannerAdapter()

    /**
     * The three fields default to empty strings. mImageLink is loaded into the page, mDeepLink is
     * routed on click, and mContentDescription serves both as accessibility text and as the
     * tracking event name.
     */
    @Parcelize
    class ImageEntity(
        var mDeepLink: String = "",
        var mImageLink: String = "",
        var mContentDescription: String = ""
    ) : Parcelable

    init {
        // The layout must be inflated and attached to this view before any of the findViewById
        // lookups below, because they all resolve the pager and the dot container inside it.
        inflate(R.layout.common_banner_viewpager, true)

        findViewById<ViewPager2>(R.id.banner_viewpager_image).registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // 什么也不做
                }

                // The dot whose index equals the position modulo the entity count gets the
                // selected drawable, and all other ImageView children get the unselected one. With
                // 3 entities, position 1073741826 gives 1073741826 % 3 = 0, so the first dot is
                // lit.
                override fun onPageSelected(position: Int) {
                    val layout = findViewById<LinearLayout>(R.id.banner_viewpager_dots)
                    for (index in 0 until layout.childCount) {
                        layout.getChildAt(index).let {
                            val childPosition = position % mEntities.size
                            if (it is ImageView) {
                                if (index == childPosition) {
                                    it.load(R.drawable.banner_viewpager_selected)
                                } else {
                                    it.load(R.drawable.banner_viewpager_unselected)
                                }
                            }
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                    when (state) {
                        // Once the pager is idle outside [mStartPosition, mEndPosition], it jumps
                        // without animation to the same entity inside the block, so the position
                        // never drifts far from the middle. With 3 entities the block is
                        // 1073741823..1073741825, and item 1073741826 jumps to 1073741823 + 0.
                        ViewPager2.SCROLL_STATE_IDLE -> {
                            findViewById<ViewPager2>(R.id.banner_viewpager_image).let {
                                val currentItem = it.currentItem
                                // An empty list leaves both bounds at -1 and would make the modulo
                                // below divide by zero, so the snap is skipped entirely.
                                if (mEntities.size == 0) {
                                    return
                                }

                                if (currentItem < mStartPosition || currentItem > mEndPosition) {
                                    findViewById<ViewPager2>(R.id.banner_viewpager_image).setCurrentItem(
                                        mStartPosition + currentItem % mEntities.size,
                                        false
                                    )
                                }
                            }
                        }
                        ViewPager2.SCROLL_STATE_DRAGGING -> {
                            // 拖拽中
                        }
                        ViewPager2.SCROLL_STATE_SETTLING -> {
                            // 滑动中
                        }
                    }
                }
            }
        )

        findViewById<ViewPager2>(R.id.banner_viewpager_image).adapter = mAdapter

        // Show short-version accessibility behavior when using controls, so one focusable parent control
        // contains all its ordered-list accessibility nodes, which are not focusable
        findViewById<ViewPager2>(R.id.banner_viewpager_image).accessibilityDelegate =
            object : AccessibilityDelegate() {
                // A null info returns before super runs. Otherwise the pager is reported as a 1×1,
                // non-hierarchical collection with no selection mode, whatever the number of
                // entities.
                override fun onInitializeAccessibilityNodeInfo(host: View?, info: AccessibilityNodeInfo?) {
                    if (info == null) return
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    val nodeInfo = AccessibilityNodeInfoCompat.wrap(info)
                    nodeInfo.setCollectionInfo(
                        AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(
                            1,
                            1,
                            false,
                            AccessibilityNodeInfoCompat.CollectionInfoCompat
                                .SELECTION_MODE_NONE
                        ))
                }

                // Accessibility focus landing on the pager or one of its pages pauses the
                // auto-advance, and clearing that focus resumes it. The event is still handed to
                // super, so it is sent as usual.
                override fun onRequestSendAccessibilityEvent(
                    host: ViewGroup?,
                    child: View?,
                    event: AccessibilityEvent?
                ): Boolean {
                    if (event?.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                        pauseAutoScroller = true
                    } else if (event?.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED) {
                        pauseAutoScroller = false
                    }
                    return super.onRequestSendAccessibilityEvent(host, child, event)
                }
            }
    }

    /**
     * The list swap runs inside post on the pager, on the UI thread. generateDots reads the
     * pager's current item before setCurrentItem moves it, so the first highlight can come from
     * the old position until onPageSelected fires for the new one.
     */
    fun setData(entities: List<ImageEntity>) {
        findViewById<ViewPager2>(R.id.banner_viewpager_image).post {
            mEntities.clear()
            mEntities.addAll(entities)

            generateDots()
            mAdapter.notifyDataSetChanged()

            if (mEntities.isEmpty()) return@post

            // The start is the largest multiple of the entity count not above Integer.MAX_VALUE /
            // 2, so start % size == 0 and position start shows entity 0. With 5 entities,
            // 1073741823 % 5 = 3, giving start 1073741820 and end 1073741824.
            mStartPosition = Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % mEntities.size
            mEndPosition = mStartPosition + mEntities.size - 1

            findViewById<ViewPager2>(R.id.banner_viewpager_image).setCurrentItem(mStartPosition, false)

            // With a single entity, swiping is turned off. Auto-advance also skips lists of fewer
            // than two entities.
            if (mEntities.size < 2) {
                findViewById<ViewPager2>(R.id.banner_viewpager_image).isUserInputEnabled = false
            } else {
                findViewById<ViewPager2>(R.id.banner_viewpager_image).isUserInputEnabled = true
            }
        }
    }

    /**
     * Rebuilds one 6dp ImageView per entity in the dot container, and hides the container when
     * there is at most one entity.
     */
    private fun generateDots() {
        // 初始化
        findViewById<LinearLayout>(R.id.banner_viewpager_dots).removeAllViews()

        findViewById<LinearLayout>(R.id.banner_viewpager_dots).gone(mEntities.size <= 1)

        mEntities.forEachIndexed { index, _ ->
            val view = ImageView(context)

            val params = LinearLayout.LayoutParams(
                context.dimen(R.dimen.dp_6),
                context.dimen(R.dimen.dp_6)
            )
            view.layoutParams = params
            // Only dots before the last get a 6dp end margin, so the spacing appears between dots
            // and not after the row.
            if (index != mEntities.size - 1) {
                // margin 6dp
                params.marginEnd = context.dimen(R.dimen.dp_6)
            }
            view.scaleType = ImageView.ScaleType.CENTER_INSIDE

            // 当前的位置
            val currentPosition = findViewById<ViewPager2>(R.id.banner_viewpager_image).currentItem %
                mEntities.size
            if (currentPosition == index) {
                view.load(R.drawable.banner_viewpager_selected)
            } else {
                view.load(R.drawable.banner_viewpager_unselected)
            }

            findViewById<LinearLayout>(R.id.banner_viewpager_dots).addView(view)
        }
    }

    /**
     * 在 [lifecycleOwner] 进入 ON_RESUME 时开始自动滚动,进入 ON_PAUSE 时停止
     */
    fun autoScroller(lifecycleOwner: LifecycleOwner) {
        // Each ON_RESUME subscribes to a fresh interval, ticking first after 8 seconds and then
        // every 8 seconds. AutoDispose ends that subscription at the next ON_PAUSE, so the timer
        // stops while the owner is paused.
        lifecycleOwner.lifecycle.addObserver(
            object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                fun onResume() {
                    Observable.interval(8, 8, TimeUnit.SECONDS) // 自动滚动间隔(现阶段 8s 一条)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .`as`(
                            AutoDispose.autoDisposable(
                                AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_PAUSE)
                            )
                        )
                        .subscribe(
                            {
                                // Each tick moves forward one page with animation. When this
                                // passes mEndPosition, the idle-state snap in the page callback
                                // pulls the pager back to the equivalent position in the middle
                                // block.
                                if (mEntities.size > 1 && !pauseAutoScroller) {
                                    findViewById<ViewPager2>(R.id.banner_viewpager_image).let {
                                        it.setCurrentItem(it.currentItem + 1, true)
                                    }
                                }
                            },
                            {
                                // Errors from the timer are printed and end that subscription
                                // until the next ON_RESUME starts a new one.
                                it.printStackTrace()
                            }
                        )
                }
            }
        )
    }

    /**
     * Reports Integer.MAX_VALUE items so the pager can be scrolled far in either direction from
     * the middle. onBindViewHolder folds every position back onto mEntities by modulo.
     */
    private inner class BannerAdapter : RecyclerView.Adapter<BannerAdapter.ViewHolder>() {

        inner class ViewHolder(private val imageView: ImageView) : RecyclerView.ViewHolder(imageView) {
            /**
             * Sets the description, click handler and image for one page, and a null entity yields
             * a null description and a null image link. A click acts only when the trimmed deep
             * link is neither empty nor "#". It then routes the link with the host context as a
             * BasicActivity and submits a banner_click_action tracking event named after the
             * content description.
             */
            fun bindImageView(entity: ImageEntity?) {
                imageView.contentDescription = entity?.mContentDescription

                imageView.onClick {
                    (context as BasicActivity?)?.let {
                        if (!entity?.mDeepLink?.trim().isNullOrEmpty() && !entity?.mDeepLink?.trim().equals("#")) {
                            entity?.mDeepLink?.run {
                                SimpleRouter.analysisUrl(
                                    it,
                                    entity.mDeepLink
                                )

                                CxTrackingFirebase.cxTracking("banner_click_action")
                                    .name(entity.mContentDescription)
                                    .submit()
                            }
                        }
                    }
                }

                printInfo(imageView.measuredHeight)
                imageView.load(entity?.mImageLink)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ImageView(context).apply {
                    layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // CENTER_CROP fills the full-size page and trims whatever overflows.
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }
            )
        }

        /**
         * With an empty list the holder is left unbound. getOrNull hands bindImageView a null
         * entity for any index outside the list.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (mEntities.size == 0) {
                return
            }
            val realPosition = position % mEntities.size
            holder.bindImageView(mEntities.getOrNull(realPosition))
        }

        override fun getItemCount(): Int {
            return Integer.MAX_VALUE
        }
    }
}
