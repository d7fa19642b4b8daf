/*
 * Response model for one page of images: a next-page number plus a list of Image entries, each
 * with a uid, an image URL, a link and a list of key/value Header pairs. Gson maps the JSON keys
 * named in @SerializedName onto the fields, and callers walk results and then each image's
 * headers.
 */
package com.galveno.discover.data.source.remote.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageResponse implements Serializable {

    /**
     * The page number to request next, as the response supplies it; it stays 0 if the JSON omits
     * it, because nothing else assigns it.
     */
    private int nextPage;
    private ArrayList<Image> results;

    public int getNextPage() {
        return nextPage;
    }

    public ArrayList<Image> getResults() {
        return results;
    }

    public static class Image implements Serializable {

        @SerializedName("uid")
        private String uid;
        @SerializedName("imgUrl")
        private String imgUrl;
        @SerializedName("link")
        private String link;
        @SerializedName("headers")
        ArrayList<Header> headers;

        public ArrayList<Header> getHeaders() {
            return headers;
        }

        public String getUid() {
            return uid;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLink() {
            return link;
        }
    }

    public static class Header implements Serializable {

        @SerializedName("key")
        private String key;
        @SerializedName("value")
        private String value;

        public Header(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

}
