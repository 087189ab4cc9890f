// Stands in for the Twitter kit (com.twitter.sdk.android.core, twitter-core), which no registry serves here. A
// sign-in service is not rebuilt: the kit is configured and holds no session, so sign-in reports "not signed in".
package com.twitter.sdk.android.core;

public class Result<T> {

    public final T data;
    public final retrofit2.Response response;

    public Result(T data, retrofit2.Response response) {
        this.data = data;
        this.response = response;
    }
}
