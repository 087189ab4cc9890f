/*
 * Adapts a Kotlin function to an RxJava Consumer, dropping its result.
 */
package com.ixrodex.agenda

import io.reactivex.functions.Consumer

class FunctionConsumer(
    private val function: (Any?) -> Any?
) : Consumer<Any?> {
    override fun accept(o: Any?) {
        function.invoke(o)
    }
}
