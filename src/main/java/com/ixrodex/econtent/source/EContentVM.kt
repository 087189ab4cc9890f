/*
 * Loads e-content items from EcontentApi, builds their tag list, filters the items for display and
 * adds an item to the briefcase. getEContent fills sources and sourceTags. setDisplay reads
 * sources, keyword and selectedTag to set display, so display shows a load only once setDisplay
 * runs after it. addBriefcase turns each response kind into a callback.
 */
package com.ixrodex.econtent.source

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.ixrodex.R
import com.ixrodex.econtent.entities.EContentEntity
import com.ixrodex.econtent.entities.TagEntity
import com.google.gson.JsonObject
import com.melvetix.common.ext.get
import com.melvetix.common.ext.notifyChanged
import com.melvetix.common.ext.string
import com.melvetix.common.ext.toArrayList
import com.melvetix.ext.asString
import kotlinx.coroutines.launch
import retrofit2.adapter.rxjava2.ResultWrapper

class EContentVM : IEVMStrategy<EContentEntity>() {

    override fun setDisplay() {
        val list = sources.value?: arrayListOf()
        // An item stays when its title contains the keyword, ignoring case, and the tag rule
        // passes: no tag selected, the all-tags id selected, or any of the item's tags has that
        // id. With selectedTag "t1", an item whose tags are null is dropped.
        val tags = list.filter { it.title.contains(keyword.get(), true) }
            .filter {
                (selectedTag.get().isEmpty() || selectedTag.get() == allTagsEntity.id ||
                        it.tags?.any { item -> item.id == selectedTag.get() }?: false)
            }
        display.value = tags
    }

    /**
     * 获取列表资源
     */
    fun getEContent(refresh : Boolean, onSuccess : (Boolean) -> Unit, onFailure : () -> Unit) {
        viewModelScope.launch {
            kotlin.runCatching {
                // On refresh both lists are cleared before the request, so they stay empty if it
                // then fails.
                if (refresh) {
                    sources.value?.clear()
                    sources.notifyChanged()

                    sourceTags.value?.clear()
                    sourceTags.notifyChanged()
                }
                EcontentApi.getList()
            }.onSuccess { contents ->
                //构建标签列表
                if (contents == null) onFailure()
                else {
                    // Content tags [a,b] and [b,c] give [all,a,b,c]: the first tag per id is kept
                    // and allTagsEntity is put at index 0.
                    val tags =
                        arrayListOf<TagEntity>().apply { contents.forEach { addAll(it.tags ?: arrayListOf()) } }
                            .distinctBy { it.id }.toArrayList().apply {
                                add(0 , allTagsEntity)
                            }
                    sourceTags.value = tags
                    sources.value = contents
                    // The flag passed to onSuccess is always false here.
                    onSuccess(false)
                }

            }.onFailure { onFailure() }
        }
    }

    /**
     * 将资源添加到收藏夹
     */
    fun addBriefcase(context : Context, contentId: String, callback: (Boolean, String) -> Unit) {
        viewModelScope.launch {
            when(val response = EcontentApi.addBriefcase(contentId)) {
                is ResultWrapper.NetworkError -> {
                    callback(false, context.string(R.string.network_connectivity_issues))
                }
                is ResultWrapper.GenericError -> {
                    callback(false, "error (code: ${response.code})")
                }
                is ResultWrapper.Success -> {
                    // An absent "data" value yields an empty status string.
                    val status = response.value?.get("data").asString()
                    callback(true, status ?: "")
                }
                // A null response calls no callback.
                null -> Unit
            }
        }
    }
}
