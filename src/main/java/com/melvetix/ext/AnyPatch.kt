/*
 * Extension that hands a reflective call by method name to JavaReflectHelper.
 */
package com.melvetix.ext

import com.melvetix.helper.JavaReflectHelper

fun Any.callRefMethod(methodName: String): Boolean = JavaReflectHelper.callRefMethod(this, methodName)
