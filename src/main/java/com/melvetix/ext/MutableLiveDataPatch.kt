/*
 * Reads an Int LiveData as a plain Int.
 */
package com.melvetix.ext

import androidx.lifecycle.MutableLiveData
import com.melvetix.common.ext.isNullOrZone

/**
 * Returns 0 when isNullOrZone holds for the value.
 */
fun MutableLiveData<Int>.get(): Int = if (isNullOrZone(value)) 0 else value!!
