/*
 * Builds a multipart/form-data body for a Volley request and hands the raw NetworkResponse to the
 * caller's listener. Volley calls getHeaders, getBodyContentType and getBody while sending.
 * getBody writes every string part first, then each file's bytes, then the closing delimiter, all
 * into one in-memory array. parseNetworkResponse marks the response as a success, with cache data
 * read from its headers, and deliverResponse passes it on unchanged.
 */
package com.meldelia.api;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;

/**
 * A multipart/form-data upload: each string part as a text field and each file under
 * fileFieldName, with the given headers. The listener gets the raw NetworkResponse.
 */
public class CustomMultipartRequest extends Request<NetworkResponse> {

    /**
     * Computed once when the class loads, so every request in the process shares one boundary. The
     * content type and every delimiter in getBody must use this same value.
     */
    private static final String BOUNDARY = "----MeldeliaBoundary" + System.currentTimeMillis();
    /**
     * Multipart delimiters and part header lines end with CRLF, not just "\n".
     */
    private static final String LINE_END = "\r\n";

    private final Response.Listener<NetworkResponse> mListener;
    private final ArrayList<File> mFiles;
    private final Map<String, String> mStringParts;
    private final Map<String, String> mHeaders;
    private final String mFileFieldName;

    /**
     * mContext is not used here. files and stringParts are iterated each time getBody runs; an
     * empty collection simply adds no parts.
     */
    public CustomMultipartRequest(int method, Context mContext, String url, Response.Listener<NetworkResponse> listener,
                                  Response.ErrorListener errorListener, ArrayList<File> files,
                                  Map<String, String> stringParts, Map<String, String> headers, String fileFieldName) {
        super(method, url, errorListener);
        mListener = listener;
        mFiles = files;
        mStringParts = stringParts;
        mHeaders = headers;
        mFileFieldName = fileFieldName;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Returned as given, with no Content-Type entry; Volley takes the content type from
        // getBodyContentType instead.
        return mHeaders;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + BOUNDARY;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            for (Map.Entry<String, String> entry : mStringParts.entrySet()) {
                // Each part opens with "--" plus the boundary. The two LINE_ENDs on the next line
                // leave a blank line between the part header and the value.
                bos.write(("--" + BOUNDARY + LINE_END).getBytes("UTF-8"));
                bos.write(("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END + LINE_END).getBytes("UTF-8"));
                bos.write((entry.getValue() + LINE_END).getBytes("UTF-8"));
            }
            for (File file : mFiles) {
                bos.write(("--" + BOUNDARY + LINE_END).getBytes("UTF-8"));
                // Every file goes under the same field name, so the server sees that field
                // repeated once per file, each named by file.getName().
                bos.write(("Content-Disposition: form-data; name=\"" + mFileFieldName + "\"; filename=\"" + file.getName() + "\"" + LINE_END).getBytes("UTF-8"));
                bos.write(("Content-Type: application/octet-stream" + LINE_END + LINE_END).getBytes("UTF-8"));
                InputStream in = new FileInputStream(file);
                // Copied in 8 KB chunks: a 20,000-byte file is read as 8192 + 8192 + 3616 bytes.
                // The whole file still ends up in memory inside bos.
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    bos.write(buffer, 0, read);
                }
                in.close();
                // Ends the file's bytes so the next delimiter starts on its own line.
                bos.write(LINE_END.getBytes("UTF-8"));
            }
            // A "--" after the boundary marks this as the closing delimiter, after the last part.
            bos.write(("--" + BOUNDARY + "--" + LINE_END).getBytes("UTF-8"));
        } catch (IOException e) {
            // The exception is only logged. The array returned below then holds only what was
            // written before it was thrown.
            e.printStackTrace();
        }
        return bos.toByteArray();
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        mListener.onResponse(response);
    }
}
