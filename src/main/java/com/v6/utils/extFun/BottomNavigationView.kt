/*
 * Restyles the item views of a Material BottomNavigationView after they are built, by reading its
 * private fields through reflection. Both working functions take the same path: mMenuView on the
 * view, then the mButtons array on that menu view, then each BottomNavigationItemView in turn.
 */
package com.v6.utils.extFun

import android.annotation.SuppressLint
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView

@SuppressLint("RestrictedApi")
fun BottomNavigationView.setShiftingMode(mode:Boolean){
}


@SuppressLint("RestrictedApi")
fun BottomNavigationView.setItemViewLabelSize(mLargeLabelSize: Float = 14F, mSmallLabelSize: Float = 12F) {
    // The fields are looked up on the runtime class, so the private names used here must exist in
    // the library build in use, or getDeclaredField throws.
    val menuViewField = this::class.java.getDeclaredField("mMenuView")
    menuViewField.isAccessible = true
    val bottomNavigationMenuView = menuViewField.get(this) as BottomNavigationMenuView
    val mButtonsField = bottomNavigationMenuView::class.java.getDeclaredField("mButtons")
    mButtonsField.isAccessible = true
    val buttons = mButtonsField.get(bottomNavigationMenuView) as Array<*>
    for (button in buttons) {
        if (button !is BottomNavigationItemView) {
            // Stops at the first element that is not an item view, so later buttons keep their old
            // sizes.
            return
        }
        val bottomNavigationItemViewClass = button::class.java
        val mLargeLabelField = bottomNavigationItemViewClass.getDeclaredField("mLargeLabel")
        mLargeLabelField.isAccessible = true
        val mLargeLabel = mLargeLabelField.get(button) as TextView
        // The textSize setter takes scaled pixels, so the defaults set 14sp on the large label and
        // 12sp on the small one.
        mLargeLabel.textSize = mLargeLabelSize
        val mSmallLabelField = bottomNavigationItemViewClass.getDeclaredField("mSmallLabel")
        mSmallLabelField.isAccessible = true
        val mSmallLabel = mSmallLabelField.get(button) as TextView
        mSmallLabel.textSize = mSmallLabelSize
    }
}


/**
 * 通过反射的方式修改BottomNavigationView图标的背景
 * @param actionRes                 选中的背景
 * @param inactionRes               未选中的背景
 */
@SuppressLint("RestrictedApi")
fun BottomNavigationView.setIconColorRes(actionRes:Int, inactionRes:Int) {
    val menuViewField = this::class.java.getDeclaredField("mMenuView")
    menuViewField.setAccessible(true)
    val bottomNavigationMenuView = menuViewField.get(this)as BottomNavigationMenuView
    val mButtons = bottomNavigationMenuView.javaClass.getDeclaredField("mButtons")
    mButtons.setAccessible(true)
    val mButtonsArr = mButtons.get(bottomNavigationMenuView)as Array<*>
    val selectField = bottomNavigationMenuView.javaClass.getDeclaredField("mSelectedItemPosition")
    selectField.setAccessible(true)
    // The selection is read once, at call time, so a later change of selection is not reflected
    // until this is called again.
    val position = selectField.get(bottomNavigationMenuView) as Int
    var index = 0
    for (obj in mButtonsArr) {
        index++
        if (obj !is BottomNavigationItemView) {
            return
        }
        // index is raised before this test, so index-1 is the zero-based slot: with position 2,
        // the third button gets actionRes and every other button gets inactionRes.
        if(index-1 == position){
            obj.setBackgroundResource(actionRes)
        }else{
            obj.setBackgroundResource(inactionRes)
        }
    }
}
