package com.ixrodex.utils

import com.melvetix.common.base.BasicActivity
import io.reactivex.SingleTransformer

/** The activity's loading shown while a Single runs, as [withLoading] (the recruiter's resume upload calls it so). */
fun <T> BasicActivity.withLoading(): SingleTransformer<T, T> = withLoading(this)
