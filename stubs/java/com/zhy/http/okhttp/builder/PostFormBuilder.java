/*
 * Stand-in for okhttputils (com.zhy.http.okhttp), not served by any registry: collects a POST's address, headers and
 * file parts. With files the body is multipart/form-data (one part per file, under its key and file name); without,
 * an empty form.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder {
    private String url;
    private final Headers.Builder headers = new Headers.Builder();
    private final MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
    private boolean hasFiles;

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFormBuilder addHeader(String key, String value) {
        headers.add(key, value);
        return this;
    }

    /** One file part named name, sent as filename. */
    public PostFormBuilder addFile(String name, String filename, File file) {
        String mimeType = URLConnection.getFileNameMap().getContentTypeFor(filename);
        MediaType mediaType = MediaType.parse(mimeType != null ? mimeType : "application/octet-stream");
        multipart.addFormDataPart(name, filename, RequestBody.create(file, mediaType));
        hasFiles = true;
        return this;
    }

    /** One file part named key for each entry, sent under the entry's key as file name. */
    public PostFormBuilder files(String key, Map<String, File> files) {
        for (Map.Entry<String, File> entry : files.entrySet()) {
            addFile(key, entry.getKey(), entry.getValue());
        }
        return this;
    }

    public RequestCall build() {
        RequestBody body = hasFiles ? multipart.build() : new FormBody.Builder().build();
        return new RequestCall(new Request.Builder().url(url).headers(headers.build()).post(body).build());
    }
}
