// Part of the indoor-map SDK stand-in (com.valrorio.meridian.internal.analytics; no registry serves the SDK): the HTTP
// side of the analytics client. No analytics server is reached: each request the Keen client makes is kept in memory
// and logged, and answered as the event API answers a batch, every event of every collection accepted.
package com.valrorio.meridian.internal.analytics;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import io.keen.client.java.http.HttpHandler;
import io.keen.client.java.http.Request;
import io.keen.client.java.http.Response;

public class KeenHttpHandler implements HttpHandler {

    private static final String TAG = "KeenHttpHandler";
    private static final List<String> sent = new ArrayList<>();

    @Override
    public Response execute(Request request) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (request.body != null) request.body.writeTo(out);
        String body = new String(out.toByteArray(), StandardCharsets.UTF_8);
        synchronized (sent) {
            sent.add(body);
        }
        Log.i(TAG, request.method + " " + request.url + " " + body);
        try {
            JSONObject answer = new JSONObject();
            if (!body.isEmpty()) {
                JSONObject batch = new JSONObject(body);
                Iterator<String> collections = batch.keys();
                while (collections.hasNext()) {
                    String collection = collections.next();
                    JSONArray events = batch.optJSONArray(collection);
                    JSONArray results = new JSONArray();
                    int count = events != null ? events.length() : 1;
                    for (int i = 0; i < count; i++) results.put(new JSONObject().put("success", true));
                    answer.put(collection, results);
                }
            }
            return new Response(200, answer.toString());
        } catch (JSONException e) {
            return new Response(400, "{\"message\":\"" + e.getMessage() + "\"}");
        }
    }

    /** The request bodies sent so far, oldest first. */
    public static List<String> getSent() {
        synchronized (sent) {
            return Collections.unmodifiableList(new ArrayList<>(sent));
        }
    }
}
