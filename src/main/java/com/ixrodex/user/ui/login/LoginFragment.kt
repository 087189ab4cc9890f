/*
 * Hosts the login page: a title bar with a back image and a Help text added in code, and a pager
 * filled by LoginPagerAdapter that animates page changes with a card flip. Whenever page 1 is
 * selected, the edt_pass field is cleared. A back press on page 1 returns to page 0 instead of
 * leaving. The companion holds a replaceable action for after a successful login.
 */
package com.ixrodex.user.ui.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixrodex.CxTrackingFirebase
import com.ixrodex.R
import com.ixrodex.mec.MecActivity
import com.ixrodex.overview.campus.animation.CardFlipPageTransformer
import com.ixrodex.widget.DurationViewPager
import com.ixrodex.widget.NoScrollViewPager
import com.melvetix.common.DeviceUtils
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.addOnPageChangeListener
import com.melvetix.widget.dsl.onClick
import com.melvetix.widget.dsl.dimen
import com.melvetix.widget.dsl.color
import com.melvetix.widget.title.TitleBar

class LoginFragment : BasicFragment() {
    companion object {
        /**
         * A var, so other code can swap it. The default logs a login event named after the device
         * brand, starts MecActivity from the given activity, and finishes that activity.
         */
        var onLoginSucceed: (BasicActivity.() ->Unit) = {
            CxTrackingFirebase.cxTracking("login_event_action").name("${DeviceUtils.getDeviceBrand()}").submit()
            MecActivity.start(this)
            finish()
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.login_standart_page, container, false)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TitleBar>(R.id.title_bar)
            .findViewById<LinearLayout>(com.melvetix.R.id.left_container)
            .apply {
                // The image fills the title bar height at its natural width. Taps are forwarded to
                // the host activity's back handling.
                addView(ImageView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    adjustViewBounds = true
                    scaleType = ImageView.ScaleType.CENTER
                    setImageResource(R.drawable.login_back_button)
                    onClick {
                        requireActivity().onBackPressed()
                    }
                })
            }

        requireView().findViewById<TitleBar>(R.id.title_bar)
            .findViewById<LinearLayout>(com.melvetix.R.id.right_container)
            .apply {
                addView(TextView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        context.dimen(R.dimen.dp_28)
                    ).apply {
                        marginEnd = context.dimen(R.dimen.dp_12)
                    }
                    text = "Help"
                    textSize = 16f
                    setTextColor(context.color(R.color.login_back_button))
                    onClick {
                        LoginActivity.todoContact.invoke(basicActivity)
                    }
                })
            }

        requireView().findViewById<DurationViewPager>(R.id.noScrollViewPager).apply {
            // The adapter receives the same pager instance; the cast throws unless that pager is a
            // NoScrollViewPager.
            adapter = LoginPagerAdapter(requireView().findViewById<DurationViewPager>(R.id.noScrollViewPager) as NoScrollViewPager)
        }

        requireView().findViewById<DurationViewPager>(R.id.noScrollViewPager).setScrollDuration(1000)
        // The true argument asks ViewPager to draw pages in reverse order, as its
        // setPageTransformer signature defines.
        requireView().findViewById<DurationViewPager>(R.id.noScrollViewPager).setPageTransformer(true, CardFlipPageTransformer())
        requireView().findViewById<DurationViewPager>(R.id.noScrollViewPager).setCurrentItem(0, true)
        requireView().findViewById<DurationViewPager>(R.id.noScrollViewPager).addOnPageChangeListener({
            // Clears the field each time page 1 is selected. The safe call skips clearing if the
            // pager holds no edt_pass view.
            if (it == 1) {
                requireView().findViewById<DurationViewPager>(R.id.noScrollViewPager).findViewById<EditText>(R.id.edt_pass)?.setText("")
            }
        })

        context?.bindVersionView(view)
    }

    override fun onBackPressedSupport(): Boolean {
        // On page 1 the press moves to page 0 and is consumed by returning true. On any other page
        // it falls through to the default handling.
        if (requireView().findViewById<DurationViewPager>(R.id.noScrollViewPager)
                .currentItem == 1
        ) {
            requireView().findViewById<DurationViewPager>(R.id.noScrollViewPager).setCurrentItem(0)
            return true
        }
        return super.onBackPressedSupport()
    }
}
