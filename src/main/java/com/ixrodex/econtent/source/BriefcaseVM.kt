/*
 * Keeps the briefcase list in the template's sources, filled page by page from EcontentApi, and
 * copies it to display unchanged, since the server already applied the keyword. index is the last
 * page that loaded and loadedKeyword the search that page belongs to, so a changed keyword reloads
 * from page one. Removing an item and asking for the zip both answer through a callback with a
 * message, empty for a removal that worked.
 */
package com.ixrodex.econtent.source

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.ixrodex.R
import com.ixrodex.econtent.entities.BriefcaseEntity
import com.melvetix.common.ext.string
import kotlinx.coroutines.launch
import retrofit2.adapter.rxjava2.ResultWrapper

/**
 * The user's briefcase, page by page, narrowed by the keyword on the server; removing an item
 * and asking for the zip of all of them.
 */
class BriefcaseVM : IEVMStrategy<BriefcaseEntity>() {

    /**
     * Moves only when a page arrives, so a failed load-more asks for the same next page on retry.
     */
    private var index = 1
    private var loadedKeyword = ""

    override fun setDisplay() {
        display.value = sources.value ?: arrayListOf()
    }

    /** A new keyword is searched for on the server. */
    override fun onKeywordUpdate() {
        // Comparing with the keyword of the loaded list skips the reload when the text goes back
        // to what is shown; the reload's outcome is ignored here.
        if ((keyword.value ?: "") != loadedKeyword) load(true) { _, _ -> }
    }

    /**
     * The first page (refresh) or the next one; done tells whether it worked and whether more
     * pages follow.
     */
    fun load(refresh: Boolean, done: (Boolean, Boolean) -> Unit) {
        // Example: after pages 1 and 2 loaded, index is 2, so load-more asks for page 3; refresh
        // asks for page 1 whatever index holds.
        val page = if (refresh) 1 else index + 1
        // Read once before the request, so the keyword saved with the page matches the one it was
        // fetched with even if the text changes meanwhile.
        val key = keyword.value ?: ""
        viewModelScope.launch {
            kotlin.runCatching { EcontentApi.getBriefcase(PAGE_SIZE.toString(), page.toString(), key) }
                .onSuccess { json ->
                    if (json == null) {
                        done(false, false)
                        return@onSuccess
                    }
                    val items = parse(json)
                    index = page
                    loadedKeyword = key
                    // Refresh starts from an empty list; load-more appends to the list already in
                    // sources.
                    val list = if (refresh) arrayListOf() else (sources.value ?: arrayListOf())
                    list.addAll(items)
                    sources.value = list
                    // Example: a total of 45 with 40 items held gives hasMore true, 45 held gives
                    // false; without a total the list size is used, so hasMore is false.
                    val total = json.get("total")?.asInt ?: list.size
                    done(true, list.size < total)
                }
                .onFailure { done(false, false) }
        }
    }

    fun remove(context: Context, entity: BriefcaseEntity, callback: (Boolean, String) -> Unit) {
        viewModelScope.launch {
            when (val response = EcontentApi.delBriefcase(entity.contentId)) {
                is ResultWrapper.Success -> {
                    // Filtering builds a new list, so observers of sources get a new value; every
                    // item with that contentId is dropped.
                    sources.value = ArrayList(sources.value?.filter { it.contentId != entity.contentId } ?: emptyList())
                    callback(true, "")
                }
                is ResultWrapper.GenericError -> callback(false, "error (code: ${response.code})")
                else -> callback(false, context.string(R.string.network_connectivity_issues))
            }
        }
    }

    /**
     * Asks the server to zip the whole briefcase; the message says where it goes.
     */
    fun zip(context: Context, callback: (Boolean, String) -> Unit) {
        viewModelScope.launch {
            when (val response = EcontentApi.getBriefcaseZip()) {
                is ResultWrapper.Success -> {
                    val data = response.value?.get("data")
                    // Only a plain JSON value under data becomes the message; an object, array or
                    // missing data gives an empty string.
                    callback(true, if (data != null && data.isJsonPrimitive) data.asString else "")
                }
                is ResultWrapper.GenericError -> callback(false, "error (code: ${response.code})")
                else -> callback(false, context.string(R.string.network_connectivity_issues))
            }
        }
    }

    private fun parse(json: JsonObject): List<BriefcaseEntity> {
        val data = json.get("data") ?: return emptyList()
        // The TypeToken tells Gson the list's element type; data that is not a JSON array makes
        // fromJson throw, which runCatching in load turns into a failure.
        return Gson().fromJson(data, object : TypeToken<List<BriefcaseEntity>>() {}.type)
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
