/*
 * Part of the stand-in for the app's own server (see Backend): reads multipart/form-data bodies (the
 * registration, resume and photo uploads). Text parts become string fields; file parts are recorded by
 * name and file name (their bytes are not kept).
 */
package com.ixrodex.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILE = Pattern.compile("\\bfilename=\"([^\"]*)\"");

    private Multipart() {
    }

    static void parse(byte[] bytes, String contentType, JsonObject fields, Map<String, String> files) {
        Matcher bm = BOUNDARY.matcher(contentType);
        if (!bm.find()) return;
        // ISO-8859-1 maps every byte to one char, so offsets stay byte offsets.
        String all = new String(bytes, StandardCharsets.ISO_8859_1);
        String delim = "--" + bm.group(1);
        int pos = all.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (all.startsWith("--", start)) break;
            int next = all.indexOf(delim, start);
            if (next < 0) break;
            String part = all.substring(start, next);
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd >= 0) {
                String head = part.substring(0, headEnd);
                String content = part.substring(headEnd + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                Matcher n = NAME.matcher(head);
                if (n.find()) {
                    Matcher f = FILE.matcher(head);
                    if (f.find()) {
                        files.put(n.group(1), f.group(1));
                    } else {
                        String text = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                        fields.addProperty(n.group(1), text);
                    }
                }
            }
            pos = next;
        }
    }
}
