/*
 * Keeps a stack of loading requests that share one overlay view in the activity's content frame.
 * showLoading pushes an entry, closeLoading removes one by key and shows the newest remaining
 * text, and the overlay hides once the list is empty. The view is looked up or inflated on every
 * call, so the list holds the state.
 */
package com.melvetix.common.base.loading

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.melvetix.R
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.getMD5
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.onClick
import com.melvetix.common.ext.replaceAt
import com.melvetix.common.ext.string
import com.melvetix.common.ext.visible
import java.util.ArrayList
import java.util.Collections

class LoadingPatch(private val activity: BasicActivity) {
    /**
     * Mixed into each key so two keys made in the same millisecond still differ.
     */
    private var mExclusiveIndex = 0
    internal var mLoadingArrayList:MutableList<LoadingEntity> = Collections.synchronizedList(ArrayList())

    fun generateLoadingKey():String{
        mExclusiveIndex++
        return "${System.currentTimeMillis()}$mExclusiveIndex".getMD5()
    }

    fun showLoading(loadingEntity: LoadingEntity){
        // Empty keys are ignored here and in closeLoading, so they are never tracked.
        if (loadingEntity.key.isEmpty())return
        val loadingView = findOrGenerateLoadingView()
        loadingView.visible()
        // When replaceAt reports a match, nothing is appended and the shown text stays as it was;
        // a new key is pushed and its desc, or the default loading string when empty, is shown.
        if (!mLoadingArrayList.replaceAt(loadingEntity){it.key == loadingEntity.key}){
            mLoadingArrayList.add(loadingEntity)
            loadingView.tag = loadingEntity
            loadingView.findViewById<TextView?>(R.id.loading_desc).text = loadingEntity.desc.ifEmpty { activity.string(R.string.inf_loading) }
        }
    }

    fun closeLoading(key:String){
        if (key.isEmpty())return
        // removes only the first entry with this key
        mLoadingArrayList.firstOrNull { it.key == key }?.let { mLoadingArrayList.remove(it) }
        val loadingView = findOrGenerateLoadingView()
        // An empty desc is shown as is here, without the default string.
        mLoadingArrayList.lastOrNull()?.let {
            loadingView.tag = it
            loadingView.findViewById<TextView?>(R.id.loading_desc).text = it.desc
        }?:run { closeAllLoading() }
    }

    fun closeAllLoading(){
        mLoadingArrayList.clear()
        val loadingView = findOrGenerateLoadingView()
        loadingView.tag = null
        loadingView.gone()
    }

    fun findOrGenerateLoadingView():View{
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        return content.findViewById(R.id.inf_common_view_loading)?:
                LayoutInflater.from(activity).inflate(R.layout.inf_common_view_loading, content, false).apply {
                    onClick {
                        // A tap closes the entry stored in the tag, else the newest one, only if
                        // it is cancelable; with no entry at all it hides everything.
                        val entity =
                            (tag as LoadingEntity?) ?: mLoadingArrayList.lastOrNull()
                        entity?.let {
                            if (it.cancelable){ closeLoading(it.key) }
                        } ?: run { closeAllLoading() }
                    }
                    content.addView(this)
                }
    }

}
