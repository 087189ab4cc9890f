/*
 * Represents a call's outcome: a value, an error with optional code and body, or a network
 * failure.
 */
package retrofit2.adapter.rxjava2

sealed class ResultWrapper<out T> {
    data class Success<out T>(val value: T) : ResultWrapper<T>()
    data class GenericError(val code: Int? = null, val error: ErrorResponse? = null) :
        ResultWrapper<Nothing>()

    object NetworkError : ResultWrapper<Nothing>()
}
