/*
 * Loads device pictures and videos through MediaResolver as RxJava Singles, and keeps each list
 * behind a SoftReference so later calls can reuse it until the garbage collector clears it. The
 * merge method zips both queries into one list sorted newest first by dateAdded. The three
 * classified variants map a list through toClassify into a map keyed by folder. Every returned
 * Single is composed with io2main, and one instance's methods share the separate picture and video
 * caches.
 */
package com.ixrodex.gallery.source

import android.content.Context
import com.ixrodex.utils.io2main
import com.melvetix.resolver.MediaResolver
import com.melvetix.resolver.media.BasicMediaEntity
import com.melvetix.resolver.media.PictureEntity
import com.melvetix.resolver.media.VideoEntity
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.io.File
import java.lang.ref.SoftReference

/**
 * 数据源
 */
class SourceHelper {
    /**
     * Cache of the last picture query; the soft reference lets the list be reclaimed under memory
     * pressure, after which the next call queries again.
     */
    private var mSRPictures: SoftReference<ArrayList<PictureEntity>>? = null
    private var mSRVideos: SoftReference<ArrayList<VideoEntity>>? = null

    /**
     * Waits for both queries, each cached or fresh, and emits one combined list; if either query
     * fails, the zipped Single fails.
     */
    fun queryPicturesMergeVideos(context: Context): Single<ArrayList<BasicMediaEntity>> {
        return Single.zip(
            queryPictures(context),
            queryVideos(context),
            BiFunction { t1, t2 ->
                val result: ArrayList<BasicMediaEntity> = ArrayList()
                result.addAll(t1)
                result.addAll(t2)

                if (result.size > 1)
                    // sortByDescending is stable, so items with equal dateAdded keep pictures
                    // ahead of videos.
                    result.sortByDescending { it.dateAdded }

                result
            }
        ).compose(io2main())
    }

    fun queryPictures(context: Context): Single<ArrayList<PictureEntity>> {
        return Single
            .create<ArrayList<PictureEntity>> {
                var list = mSRPictures?.get()
                // An empty cached list is treated like a cleared one, so a device with no pictures
                // is queried again on every call.
                if (list.isNullOrEmpty()) {
                    list = MediaResolver.queryPictures(context)
                    mSRPictures = SoftReference(list)
                }
                it.onSuccess(list ?: ArrayList())
            }
            .compose(io2main())
    }

    fun queryVideos(context: Context): Single<ArrayList<VideoEntity>> {
        return Single
            .create<ArrayList<VideoEntity>> {
                var list = mSRVideos?.get()
                if (list.isNullOrEmpty()) {
                    list = MediaResolver.queryVideos(context)
                    mSRVideos = SoftReference(list)
                }
                it.onSuccess(list ?: ArrayList())
            }
            .compose(io2main())
    }

    /**
     * 根据路径保存的文件夹信息分类
     * @param all String
     * @param context Context
     * @return Single<LinkedHashMap<String, ArrayList<BasicMediaEntity>>>
     */
    fun queryPicturesMergeVideosWithClassified(
        all: String = "All", context: Context
    ): Single<LinkedHashMap<String, ArrayList<BasicMediaEntity>>> {
        return queryPicturesMergeVideos(context).map {
            toClassify(all, it)
        }.compose(io2main())
    }

    /**
     * 根据路径保存的文件夹信息分类
     * @param all String
     * @param context Context
     * @return Single<LinkedHashMap<String, ArrayList<BasicMediaEntity>>>
     */
    fun queryPicturesWithClassified(
        all: String = "All", context: Context
    ): Single<LinkedHashMap<String, ArrayList<BasicMediaEntity>>> {
        return queryPictures(context).map {
            toClassify(all, it)
        }.compose(io2main())
    }

    /**
     * 根据路径保存的文件夹信息分类
     * @param all String
     * @param context Context
     * @return Single<LinkedHashMap<String, ArrayList<BasicMediaEntity>>>
     */
    fun queryVideosWithClassified(
        all: String = "All", context: Context
    ): Single<LinkedHashMap<String, ArrayList<BasicMediaEntity>>> {
        return queryVideos(context).map {
            toClassify(all, it)
        }.compose(io2main())
    }

    /**
     * 转换成文件夹的Key-Data列表
     * @param all String
     * @param it ArrayList<out BasicMediaEntity>
     * @return LinkedHashMap<String, ArrayList<BasicMediaEntity>>
     */
    private fun toClassify(
        all: String = "All",
        it: ArrayList<out BasicMediaEntity>
    ): LinkedHashMap<String, ArrayList<BasicMediaEntity>> {
        // LinkedHashMap keeps insertion order: the `all` entry comes first, then each folder in
        // the order its first item appears, e.g. [a/x.jpg, b/y.jpg, a/z.jpg] gives All, a, b.
        val result: LinkedHashMap<String, ArrayList<BasicMediaEntity>> = LinkedHashMap()
        result[all] = ArrayList(it)

        // The key is only the parent directory's name, not its full path, so same-named folders in
        // different places share one entry; items whose path has no parent appear only under
        // `all`.
        it.forEach { v ->
            File(v.data).parentFile?.name?.let { k ->
                if (!result.containsKey(k)) {
                    result[k] = ArrayList()
                }
                result[k]!!.add(v)
            }
        }

        return result
    }

}
