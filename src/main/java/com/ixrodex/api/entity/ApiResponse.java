/*
 * Models the server's reply envelope, with getters and setters for the parser and checks that
 * callers use to route a reply. @Keep stops the shrinker from removing or renaming the fields that
 * reflection-based parsing fills in. isUnauthorized and isError look only at code, result and
 * error, never at data.
 */
package com.ixrodex.api.entity;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

/**
 * The envelope of the server's replies: {"result": "succeeded" | "failed", "code": ..., "error":
 * ..., "data": ...}. An unauthorized reply may carry the sign-in page in "auth", with "external"
 * "1" when it must open outside the app.
 */
@Keep
public class ApiResponse<T> {

    private String code;
    private String error;
    private String result;
    private T data;
    private String auth;
    private String external;

    public ApiResponse() {
    }

    @Nullable
    public String getCode() {
        return code;
    }

    public void setCode(@Nullable String code) {
        this.code = code;
    }

    @Nullable
    public String getError() {
        return error;
    }

    public void setError(@Nullable String error) {
        this.error = error;
    }

    @Nullable
    public String getResult() {
        return result;
    }

    public void setResult(@Nullable String result) {
        this.result = result;
    }

    @Nullable
    public T getData() {
        return data;
    }

    public void setData(@Nullable T data) {
        this.data = data;
    }

    @Nullable
    public String getAuth() {
        return auth;
    }

    public void setAuth(@Nullable String auth) {
        this.auth = auth;
    }

    @Nullable
    public String getExternal() {
        return external;
    }

    public void setExternal(@Nullable String external) {
        this.external = external;
    }

    /**
     * The server refused the session: code 401 or 440.
     */
    public boolean isUnauthorized() {
        // Codes are compared as strings, so "401" matches but " 401" does not. An unauthorized
        // code also counts in isError, since it is not 2xx.
        return "401".equals(code) || "440".equals(code);
    }

    /**
     * A failed reply: result "failed", an error text, or a code outside 2xx.
     */
    public boolean isError() {
        // Any one signal is enough. For example, result "succeeded" with code "500" is an error,
        // and so is code "200" with a non-empty error.
        if ("failed".equalsIgnoreCase(result) || !TextUtils.isEmpty(error)) {
            return true;
        }
        // A missing or empty code counts as success, so a reply that carries only data passes.
        return !TextUtils.isEmpty(code) && !code.startsWith("2");
    }

    /**
     * The server's error text, or null when it sent none.
     */
    @Nullable
    public String message() {
        return TextUtils.isEmpty(error) ? null : error;
    }
}
