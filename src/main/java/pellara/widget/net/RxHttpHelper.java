/*
 * Builds JSON request bodies with a UTF-8 media type.
 */
package pellara.widget.net;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Request bodies of the old code's calls. */
public class RxHttpHelper {
    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /** [json] as an application/json body. */
    public static RequestBody newJsonBody(String json) {
        // A null string becomes a zero-length body.
        return RequestBody.create(json == null ? "" : json, JSON);
    }
}
