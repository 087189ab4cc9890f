/*
 * Extension functions that add buttons and title behaviour to the title bars of the main activity,
 * the MEC activity, a center picker dialog and any BaseActivity. Buttons are created in code and
 * appended to the bar's left or right LinearLayout container, mostly starting gone.
 * fixMainActivity also stores lambdas in static hooks on several fragments, so those fragments can
 * push titles into this activity until resetLegacyTitle replaces the hooks with no-ops.
 * fixTitleBar drives visibility from TitleVM fields through onChange, which delivers the current
 * value at once, then every change, until the view leaves its window.
 */
package com.cyrozo.ixrodex.ui.main

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.ixrodex.AppConfig
import com.ixrodex.agenda.AgendasFragment
import com.ixrodex.agenda.detail.AgendaDetailFragment
import com.ixrodex.attendees.ui.list.AttendeesFragment
import com.ixrodex.econtent.BriefcaseFragment
import com.ixrodex.econtent.EContentFragment
import com.ixrodex.user.ui.profile.ProfileFragment
import com.ixrodex.user.ui.setting.EditBioFragment
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.widget.AvatarView
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.visible
import com.melvetix.widget.dsl.Internals
import com.melvetix.widget.dsl.color
import com.melvetix.widget.dsl.dimen
import com.melvetix.widget.dsl.dip
import com.melvetix.widget.dsl.onClick
import com.melvetix.widget.title.TitleBar
import com.v6.BaseActivity
import com.v6.ui.DataBinder
import com.v6.ui.TitleVM
import com.v6.ui.mec.MecActivity
import com.v6.utils.CXGlobalTools
import com.v6.utils.extFun.getString
import com.v6.widget.select.CenterPickerAdapter
import com.v6.widget.select.CenterPickerBuilder
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.databinding.V6DialogListSelectBinding

/**
 * Must run after the layout holding R.id.title_bar is set, because every button is appended to
 * that bar's right container in the order written here.
 */
fun MainActivity.fixMainActivity() {
    val titleBar = findViewById<TitleBar>(R.id.title_bar)
    val rightContainer = titleBar.findViewById<LinearLayout>(com.melvetix.R.id.right_container)

    // The button starts gone and no reference is kept, so afterwards it can only be reached by its
    // id, R.id.btn_more.
    rightContainer.addView(ImageView(rightContainer.context).apply {
        id = R.id.btn_more
        layoutParams = LinearLayout.LayoutParams(context.dimen(R.dimen.dp_40), context.dimen(R.dimen.dp_40))
        setBackgroundResource(R.drawable.v6_btn_more)
        gone()
    })
    rightContainer.addView(ImageView(rightContainer.context).apply {
        id = R.id.btn_spark
        layoutParams = LinearLayout.LayoutParams(context.dimen(R.dimen.dp_40), context.dimen(R.dimen.dp_40))
        setBackgroundResource(R.mipmap.v6_icon_spark)
        gone()
    })

    rightContainer.addView(ImageView(rightContainer.context).apply {
        id = R.id.btn_concierge
        layoutParams = LinearLayout.LayoutParams(context.dimen(R.dimen.dp_40), context.dimen(R.dimen.dp_40))
        val pad = context.dimen(R.dimen.dp_8)
        setPadding(pad, pad, pad, pad)
        setImageResource(R.drawable.concierge_icon_overview_header)
        gone()
    })

    rightContainer.addView(ImageView(rightContainer.context).apply {
        id = R.id.btn_write_msg
        // Unlike the 40dp buttons, this one is 32dp with an end margin and centered gravity; its
        // padding comes from dip(3) rather than a dimension resource.
        layoutParams = LinearLayout.LayoutParams(context.dimen(R.dimen.dp_32), context.dimen(R.dimen.dp_32)).apply {
            marginEnd = context.dimen(R.dimen.dp_10)
            gravity = Gravity.CENTER
        }
        val pad = context.dip(3)
        setPadding(pad, pad, pad, pad)
        setImageResource(R.drawable.v6_community_write)
        gone()
    })

    rightContainer.addView(ImageView(rightContainer.context).apply {
        id = R.id.btn_search
        layoutParams = LinearLayout.LayoutParams(context.dimen(R.dimen.dp_40), context.dimen(R.dimen.dp_40))
        val pad = context.dimen(R.dimen.dp_8)
        setPadding(pad, pad, pad, pad)
        setImageResource(R.drawable.v6_btn_search)
        gone()
    })

    // The menu is inflated with attachToRoot false so it gets layout params for rightContainer
    // without being added yet; it is then added last, after the five image buttons, and is the
    // only view here that starts visible.
    val inflater = Internals.getContext(rightContainer)
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val titleMenu = inflater.inflate(R.layout.layout_title_menu, rightContainer, false)
    titleMenu.visible()
    Internals.addView(rightContainer, titleMenu)

    titleBar.findViewById<LinearLayout>(com.melvetix.R.id.left_container)

    // These hooks live on the fragment classes, not on an instance, and each lambda captures this
    // MainActivity, so the activity stays referenced until resetLegacyTitle swaps them out.
    AgendasFragment.legacyHideSearch = {
        hideSearch()
    }
    // The click handler passed in by the fragment goes to showSearch, then the title is set under
    // the "p_agenda?type=" key with the agenda string.
    AgendasFragment.legacyShowSearch = { onclick ->
        showSearch(onclick)
        fixTitle(
            "p_agenda?type=",
            getString(R.string.agenda)
        )
    }
    AgendaDetailFragment.legacyVisible = { title ->
        fixTitle("p_agenda?type=", title)
    }
    ProfileFragment.legacyVisible = { title ->
        setPageTitle(title)
    }
    EditBioFragment.legacyVisible = { title ->
        setPageTitle(title)
    }
    EContentFragment.legacyVisible = { title ->
        fixTitle("p_econtent", title)
    }
    BriefcaseFragment.legacyVisible = { title ->
        fixTitle("p_briefcase", title)
    }
    AttendeesFragment.onFragmentShowing = {
        fixTitle(
            "p_attendees",
            getString(R.string.attendees)
        )
    }
}

/**
 * Replaces seven fragment hooks with empty lambdas so later fragment calls do nothing;
 * AttendeesFragment.onFragmentShowing is not changed here.
 */
fun MainActivity.resetLegacyTitle(){
    AgendasFragment.legacyHideSearch = {}
    AgendasFragment.legacyShowSearch = {}
    AgendaDetailFragment.legacyVisible = {}
    ProfileFragment.legacyVisible = {}
    EditBioFragment.legacyVisible = {}
    EContentFragment.legacyVisible = {}
    BriefcaseFragment.legacyVisible = {}
}


/**
 * Adds a single search button that has no id and is not hidden, so it shows at once; a tap calls
 * toggleSearch on this MecActivity.
 */
fun MecActivity.fixOldMec() {
    val toolbar = mBinding.toolbar
    val rightContainer = toolbar.findViewById<LinearLayout>(com.melvetix.R.id.right_container)

    rightContainer.addView(ImageView(rightContainer.context).apply {
        layoutParams = LinearLayout.LayoutParams(context.dimen(R.dimen.dp_40), context.dimen(R.dimen.dp_40))
        setImageResource(R.drawable.v6_btn_mec_search)
        val pad = context.dimen(R.dimen.dp_8)
        setPadding(pad, pad, pad, pad)
        onClick { toggleSearch() }
    })

    toolbar.findViewById<LinearLayout>(com.melvetix.R.id.left_container)
}

/**
 * Sets t as the picker's title and adds a Done text button to the right of the title bar.
 */
fun CenterPickerBuilder.fix(b: V6DialogListSelectBinding, a: CenterPickerAdapter, d: Dialog, t: String){
    val titleBar = b.title
    titleBar.setMMainTitle(t)
    val rightContainer = titleBar.findViewById<LinearLayout>(com.melvetix.R.id.right_container)
    rightContainer.addView(TextView(rightContainer.context).apply {
        text = getString(R.string.done)
        setTextColor(context.color(R.color.v6_app_1))
        gravity = Gravity.CENTER
        // The listener gets the adapter's selectedId before the dialog d is dismissed, so the
        // selection is read while the dialog is still open.
        onClick {
            listener.onClick(a.selectedId)
            d.dismiss()
        }
    })
    titleBar.findViewById<LinearLayout>(com.melvetix.R.id.left_container)
}


/**
 * Binds the base title bar to vm; each onChange call below applies the field's current value
 * immediately, so the initial state comes from vm, not from the defaults set here.
 */
fun BaseActivity.fixTitleBar(vm: TitleVM){
    val titleBar = findViewById<TitleBar>(R.id.base_title_bar)
    val mainTitle = titleBar.findViewById<TextView>(R.id.infrastructure_titlebar_main_title)
    val minorTitle = titleBar.findViewById<TextView>(R.id.infrastructure_titlebar_minor_title)
    // The same AppConfig flag sets all-caps on both the main and minor title.
    mainTitle.isAllCaps = AppConfig.IS_CAPITAL_TITLE
    minorTitle.isAllCaps = AppConfig.IS_CAPITAL_TITLE
    // Only an initial value: the backBtnVisible binding below calls setIncludeBackButton again
    // straight away with the vm's value.
    titleBar.setIncludeBackButton(true)
    // Null or empty titles are ignored, so the bar keeps showing the last non-empty title.
    vm.title.onChange(mainTitle) {
        if (!it.isNullOrEmpty())
            titleBar.setMMainTitle(it)
    }
    vm.secondTitle.onChange(minorTitle) {
        if (!it.isNullOrEmpty())
            titleBar.setMMinorTitle(it)
    }

    val leftContainer = titleBar.findViewById<LinearLayout>(com.melvetix.R.id.left_container)
    leftContainer.addView(ImageView(leftContainer.context).apply {
        id = R.id.btn_back
        layoutParams = LinearLayout.LayoutParams(context.dimen(R.dimen.dp_40), context.dimen(R.dimen.dp_40))
        setImageResource(R.drawable.v6_btn_back)
        gone()
        // The ImageView itself stays gone; the bar's own back button is toggled instead, and a
        // null value counts as false.
        vm.backBtnVisible.onChange(this) {
            titleBar.setIncludeBackButton(it == true)
        }
    })
    leftContainer.addView(AvatarView(leftContainer.context).apply {
        id = R.id.icon_photo
        layoutParams = LinearLayout.LayoutParams(context.dimen(R.dimen.dp_35), context.dimen(R.dimen.dp_35))

        gone()
        // The URL in avatarUrl is only checked for being non-empty; the picture is loaded from the
        // current user through DataBinder.userImage.
        vm.avatarUrl.onChange(this) {
            if (!it.isNullOrEmpty()) {
                AppConfig.getImageUrl(CXGlobalTools.getCurrentUser()!!.image)
                DataBinder.userImage(this, CXGlobalTools.getCurrentUser())
            }
        }
        // In modes 0 and 3 the avatar's visibility depends on whether GlobalHelper.user has a
        // non-empty email; in every other mode it is gone.
        vm.titleMode.onChange(this) {
            if (it == 0 || it == 3){
                visible(!GlobalHelper.user?.useremail.isNullOrEmpty())
            }else gone()
        }
    })
    titleBar.findViewById<LinearLayout>(com.melvetix.R.id.left_container)

    val rightContainer = titleBar.findViewById<LinearLayout>(com.melvetix.R.id.right_container)

    // The right-hand buttons each watch titleMode; for example mode 0 shows search and filter,
    // mode 3 shows write, and mode 4 or 400 shows more.
    rightContainer.addView(ImageView(rightContainer.context).apply {
        id = R.id.btn_more
        layoutParams = LinearLayout.LayoutParams(context.dimen(R.dimen.dp_40), context.dimen(R.dimen.dp_40)).apply {
            marginEnd = context.dimen(R.dimen.dp_10)
            gravity = Gravity.CENTER
        }
        val pad = context.dip(3)
        setPadding(pad, pad, pad, pad)
        setImageResource(R.drawable.v6_btn_more)
        gone()
        vm.titleMode.onChange(this) {
            if (it == 400 || it == 4)
                visible()
            else gone()
        }
    })

    rightContainer.addView(ImageView(rightContainer.context).apply {
        id = R.id.btn_write_msg
        layoutParams = LinearLayout.LayoutParams(context.dimen(R.dimen.dp_32), context.dimen(R.dimen.dp_32)).apply {
            marginEnd = context.dimen(R.dimen.dp_10)
            gravity = Gravity.CENTER
        }
        val pad = context.dip(3)
        setPadding(pad, pad, pad, pad)
        setImageResource(R.drawable.v6_community_write)
        gone()
        vm.titleMode.onChange(this) {
            if (it == 3)
                visible()
            else gone()
        }
    })

    // Wrap_content size, so the button's size is the drawable's size plus the 3dp padding on each
    // side.
    rightContainer.addView(ImageView(rightContainer.context).apply {
        id = R.id.btn_search
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            marginEnd = context.dimen(R.dimen.dp_10)
            gravity = Gravity.CENTER
        }
        val pad = context.dip(3)
        setPadding(pad, pad, pad, pad)
        setImageResource(R.drawable.v6_btn_search)
        gone()
        vm.titleMode.onChange(this) {
            if (it == 0)
                visible()
            else gone()
        }
    })
    // Uses the same drawable as btn_search but has no padding, and is shown only in mode 101.
    rightContainer.addView(ImageView(rightContainer.context).apply {
        id = R.id.btn_search_mark
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            marginEnd = context.dimen(R.dimen.dp_10)
            gravity = Gravity.CENTER
        }
        setImageResource(R.drawable.v6_btn_search)
        gone()
        vm.titleMode.onChange(this) {
            if (it == 101)
                visible()
            else gone()
        }
    })
    rightContainer.addView(ImageView(rightContainer.context).apply {
        id = R.id.btn_filter
        layoutParams = LinearLayout.LayoutParams(context.dimen(R.dimen.dp_28), context.dimen(R.dimen.dp_28)).apply {
            marginEnd = context.dimen(R.dimen.dp_10)
            gravity = Gravity.CENTER
        }
        setImageResource(R.drawable.v6_btn_filter)
        gone()
        // With mode 100 the filter button is visible but fully transparent, so it still takes up
        // its space and can receive touches; mode 0 makes it opaque.
        vm.titleMode.onChange(this) {
            alpha = if (it == 100) 0f else 1f
        }
        // A second callback on the same field and view; each one is removed on its own when the
        // view detaches.
        vm.titleMode.onChange(this) {
            if (it == 0 || it == 100)
                visible()
            else gone()
        }
    })

    titleBar.findViewById<LinearLayout>(com.melvetix.R.id.left_container)
}

/**
 * Calls onChange with the field's current value, then again after each property change; the
 * handler reads the value with get() rather than from the callback arguments.
 */
fun <T> ObservableField<T>.onChange(view: View, onChange: (T?) -> Unit){
    val callback = object : Observable.OnPropertyChangedCallback(){
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            onChange(this@onChange.get())
        }
    }
    // The first call runs before the callback is registered, so the handler always sees the
    // current value, even if the field never changes.
    onChange(this@onChange.get())
    addOnPropertyChangedCallback(callback)
    // Stops listening once the view leaves its window.
    view.viewTreeObserver.addOnWindowAttachListener(object : ViewTreeObserver.OnWindowAttachListener{
        override fun onWindowAttached() {
        }

        override fun onWindowDetached() {
            removeOnPropertyChangedCallback(callback)
            // The listener removes itself as well, so it runs only once; after a detach, later
            // changes no longer reach the view, even if the view is attached again.
            view.viewTreeObserver.removeOnWindowAttachListener(this)
        }
    })

}
