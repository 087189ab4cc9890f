/*
 * Both extensions have empty bodies, so calling either has no effect.
 */
package com.ixrodex.utils.ext

fun Exception.printStackTraceWhenDebug() {
}

fun String.throwWhenDebug() {
}
