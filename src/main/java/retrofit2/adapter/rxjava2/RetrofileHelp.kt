/*
 * Runs a suspending call on a dispatcher and turns its result or exception into a ResultWrapper,
 * and safeCall then flattens that to a nullable value. An IOException maps to NetworkError. An
 * HttpException maps to GenericError with its status code and a Gson-parsed error body. Any other
 * throwable maps to GenericError with code -1 and no body.
 */
package retrofit2.adapter.rxjava2

import com.google.gson.Gson

import java.io.IOException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

suspend fun <T : Any> safeApiCall(
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    apiCall: suspend () -> T?
): ResultWrapper<T?> {
    // Both the call and any error-body parsing run on the given dispatcher, which is IO by
    // default.
    return withContext(dispatcher) {
        try {
            ResultWrapper.Success(apiCall.invoke())
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            when (throwable) {
                is IOException -> ResultWrapper.NetworkError
                is HttpException -> {
                    val code = throwable.code()
                    val errorResponse = convertErrorBody(throwable)
                    ResultWrapper.GenericError(
                        code,
                        errorResponse
                    )
                }
                else -> {
                    ResultWrapper.GenericError(-1, null)
                }
            }
        }
    }
}


// Returns the value without the result wrapper, or null on any failure.
suspend fun <T : Any> safeCall(
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    apiCall: suspend () -> T?
): T? {
    val result = safeApiCall(dispatcher) { apiCall() }

    return when (result) {
        is ResultWrapper.Success -> result.value
        is ResultWrapper.GenericError -> null
        is ResultWrapper.NetworkError -> null
    }
}

private fun convertErrorBody(throwable: HttpException): ErrorResponse? {
    return try {
        throwable.response()?.errorBody()?.source()?.let {
            val errorString = it.readUtf8()
             // If the body fails to parse, the catch returns null, so the GenericError keeps its
             // code but has no body.
             Gson().fromJson(errorString, ErrorResponse::class.java)
        }
    } catch (exception: Exception) {
        null
    }
}
