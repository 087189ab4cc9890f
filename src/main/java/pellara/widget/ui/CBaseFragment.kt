/*
 * Base fragment that adds three things to the navigation and lifecycle it inherits: it throttles
 * fragment starts, holds RxJava disposables until the fragment leaves, and forwards visibility and
 * argument events to overridable hooks. `start` and `startForResult` share one timestamp, so a
 * call to either one blocks both for 300 ms. The activity saved in `onAttach` is what
 * `onHiddenChanged` passes to `onShow` and `onHidden`. A map passed to `setData` reaches
 * `onNewArgument` only if it is set before `onAttach` or `onCreate` runs.
 */
package pellara.widget.ui

import android.app.Activity
import android.app.ProgressDialog
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import pellara.widget.log.L
import com.melvetix.common.base.BasicFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlin.ReplaceWith
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

abstract class CBaseFragment : BasicFragment(), View.OnTouchListener {


    // 毫秒
    val timeBound: Int = 300
    private var mainActivity: Activity? = null


    /**
     * 获取是否正在旋转状态
     */
    val isProgressShowing: Boolean
        get() = if (mProgressDialog != null) mProgressDialog!!.isShowing else false

    /**
     * 管理工具
     */
    private val mDisposableManager = CompositeDisposable()
    /**
     * Holds a `System.nanoTime()` reading, not milliseconds; the throttle checks divide the
     * difference by 1,000,000 before comparing it with `timeBound`.
     */
    var lastStart: Long = 0 //超过 指定的时间间隔的后，才可以点击

    /**
     * Each disposable added here is disposed when `onDetach` or `onDestroy` clears the container.
     */
    fun addDisposable(vararg disposable: Disposable) {
        mDisposableManager.addAll(*disposable)
    }


    //Activity附属
    private var mProgressDialog: ProgressDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // On a restore with no animator saved under this key, a `DefaultVerticalAnimator` is
            // put in before `super.onCreate`, so the base class finds one when it reads the
            // bundle.
            val fragmentAnimator = savedInstanceState.getParcelable<FragmentAnimator>("fragmentation_state_save_animator")
            if (fragmentAnimator == null)
                savedInstanceState.putParcelable("fragmentation_state_save_animator", DefaultVerticalAnimator())
        }
        super.onCreate(savedInstanceState)
        if (mData != null)
            // `onAttach` runs before `onCreate`, so a map set before attachment reaches
            // `onNewArgument` twice.
            onNewArgument(mData!!)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gives the first display an `onShow` call; later ones come from `onHiddenChanged`. This
        // cast throws if the host context is not an Activity.
        onShow(context as Activity)
    }

    private var mData: Map<*, *>? = null


    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return false
    }


    override fun start(toFragment: ISupportFragment) {
        // Example: the last start happened at time T; a call at T+200 ms gives 200 < 300 and is
        // dropped, and a call at T+350 ms goes through. Dropped calls do not move `lastStart`, so
        // they never extend the window.
        if ((System.nanoTime() - lastStart) / 1_000_000 < timeBound) return
        super.start(toFragment)
        lastStart = System.nanoTime()
    }

    override fun startForResult(toFragment: ISupportFragment, requestCode: Int) {
        if ((System.nanoTime() - lastStart) / 1_000_000 < timeBound) return
        super.startForResult(toFragment, requestCode)
        lastStart = System.nanoTime()
    }

    /**
     * support Fragment显示生命周期
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        L.d("FragmUtils", "onHiddenChanged::" + this.javaClass.simpleName + " hidden:" + hidden)
        if (hidden) {
            // `mainActivity` is null until `onAttach` has run.
            onHidden(mainActivity)
        } else {
            onShow(mainActivity)
        }
    }

    override fun onDetach() {
        super.onDetach()
        L.d("onDetach")
        // `clear` disposes everything added so far and leaves the container open for new
        // additions.
        mDisposableManager.clear()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        mainActivity = activity
        if (mData != null)
            onNewArgument(mData!!)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * 受到消息
     */
    @Deprecated("", replaceWith = ReplaceWith("xxx"))
    open fun onReceiveMessage(pushCode: Int, pushContent: String?): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()

        mDisposableManager.clear()
    }

    override fun onStop() {
        super.onStop()
        if (mProgressDialog != null) if (mProgressDialog!!.isShowing) mProgressDialog!!.dismiss()
    }

    /**
     * 仅适用于 Support,
     * 显示的时的操作
     */

    @Deprecated("please use onSupportVisible")
    open fun onShow(mainActivity: Activity?) {

    }

    /**
     * 隐藏的时候操作
     */
    @Deprecated("please use onSupportInVisible")
    open fun onHidden(mainActivity: Activity?) {

    }

    /**
     * 获取到参数
     */
    @Deprecated("")
    open fun onNewArgument(map: Map<*, *>) {

    }

    /**
     * Call this before the fragment is attached, or the map never reaches `onNewArgument`.
     */
    fun setData(data: Map<*, *>?) {
        mData = data
    }


}
