/*
 * Exception whose message defaults to the string resource api_local_empty_exception, resolved at
 * construction.
 */
package com.ixrodex.api.exception

import com.ixrodex.R
import com.ixrodex.basic.BusinessApp
import com.melvetix.common.ext.string

class LocalNotFoundException(
    message: String = BusinessApp.instance().string(R.string.api_local_empty_exception)
) : Exception(message)
