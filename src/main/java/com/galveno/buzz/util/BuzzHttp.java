/*
 * Performs a blocking HTTP GET and returns the whole response body as a UTF-8 string. A status
 * other than 200 throws an IOException that carries the code and the URL.
 */
package com.galveno.buzz.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking HTTP GET of a text body, for the buzz JSON feeds. Run it off the main thread.
 */
public class BuzzHttp {
    /**
     * Used for both the connect and the read timeout, so a stalled server fails after about 10
     * seconds in each phase.
     */
    private static final int TIMEOUT_MS = 10000;

    public static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The body is copied in 4096-byte chunks until read returns -1 and is decoded only
            // once at the end, so a multi-byte character split across two chunks is still decoded
            // correctly.
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            // Runs on both success and failure, including the non-200 throw, so the connection is
            // always released.
            connection.disconnect();
        }
    }
}
