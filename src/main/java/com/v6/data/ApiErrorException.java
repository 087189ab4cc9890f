/*
 * Unchecked exception pairing a message with an ApiError kind, of which SESSION_TIMEOUT is the
 * only value.
 */
package com.v6.data;

public class ApiErrorException extends RuntimeException {

    public enum ApiError {
        SESSION_TIMEOUT
    }

    public ApiErrorException(ApiError error, String detailMessage) {
        super(detailMessage);
        this.error = error;
    }

    ApiError error;

    public ApiError getError() {
        return error;
    }
}
