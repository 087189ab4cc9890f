/*
 * Declares tagged logging calls whose default bodies ignore every argument and return Unit.
 */
package com.ixrodex.mock

interface IcxViewLog {
    fun mLog(debugTag: String, vararg msg: String) = Unit
    fun tLog(debugTag: String, msg: String) = Unit
    fun clearLog(debugTag: String) = Unit
    fun objLog(debugTag: String, obj: Any, vararg msg: String) = Unit
}
