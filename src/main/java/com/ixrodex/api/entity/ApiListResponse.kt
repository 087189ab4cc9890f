package com.ixrodex.api.entity

import androidx.annotation.Keep

/**
 * 查询的结果
 */
@Keep
class ApiListResponse<R>(
    val total: Int? = null,
    val index: Int? = null,
    val pageSize: Int? = null,
    val page: Int? = null
) : ApiResponse<List<R>>()
