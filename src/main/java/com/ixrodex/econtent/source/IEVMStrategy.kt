/*
 * Base view model that keeps a filtered display list in step with sources, selectedTag and
 * keyword. Subclasses implement setDisplay to compute display, and may override onKeywordUpdate to
 * react to keyword changes differently.
 */
package com.ixrodex.econtent.source

import androidx.lifecycle.MutableLiveData
import com.ixrodex.econtent.entities.TagEntity
import com.melvetix.BasicViewModel

abstract class IEVMStrategy<E> : BasicViewModel() {
    val sources: MutableLiveData<ArrayList<E>> = MutableLiveData(arrayListOf())
    val sourceTags: MutableLiveData<ArrayList<TagEntity>> = MutableLiveData(arrayListOf())
    val selectedTag: MutableLiveData<String> = MutableLiveData("")
    val keyword: MutableLiveData<String> = MutableLiveData("")
    val display: MutableLiveData<List<E>> = MutableLiveData(arrayListOf())
    val allTagsEntity: TagEntity = TagEntity("All Tags", "Hi Bruno, Cool man!")

    /**
     * Each LiveData starts with a value, so observeForever delivers it at once and setDisplay runs
     * during construction.
     */
    init {
        sources.observeForever { setDisplay() }
        selectedTag.observeForever { setDisplay() }
        keyword.observeForever { onKeywordUpdate() }
    }
    protected abstract fun setDisplay()

    open protected fun onKeywordUpdate() = setDisplay()
}
