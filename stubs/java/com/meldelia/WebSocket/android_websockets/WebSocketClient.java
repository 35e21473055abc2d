/*
 * Stand-in for the android-websockets client (codebutler) the app carried in its own package
 * com.meldelia.WebSocket.android_websockets, plus the isConnected() the app calls. It hands the
 * connection on to okhttp3's WebSocket (okhttp comes with retrofit).
 */
package com.meldelia.WebSocket.android_websockets;

import android.os.Handler;
import android.os.Looper;

import java.net.URI;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public class WebSocketClient {

    public interface Listener {
        void onConnect();

        void onMessage(String message);

        void onMessage(byte[] data);

        void onDisconnect(int code, String reason);

        void onError(Exception error);
    }

    private static OkHttpClient sClient;

    private final URI mURI;
    private final Listener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private WebSocket mWebSocket;
    private volatile boolean mConnected;

    /**
     * extraHeaders: name/value pairs sent with the upgrade request (the app passes null).
     */
    public WebSocketClient(URI uri, Listener listener, List<String[]> extraHeaders) {
        // The headers are ignored and nothing extra goes with the upgrade request, whereas
        // android-websockets writes each pair into its handshake.
        mURI = uri;
        mListener = listener;
    }

    public Listener getListener() {
        return mListener;
    }

    public void connect() {
        if (mWebSocket != null) {
            return;
        }
        okhttp3.Request request = new okhttp3.Request.Builder().url(mURI.toString().replaceFirst("^ws", "http")).build();
        mWebSocket = client().newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                mConnected = true;
                // Every listener callback is posted to the main looper; android-websockets calls
                // its listener on its own socket thread.
                post(new Runnable() {
                    @Override
                    public void run() {
                        mListener.onConnect();
                    }
                });
            }

            @Override
            public void onMessage(WebSocket webSocket, final String text) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        mListener.onMessage(text);
                    }
                });
            }

            @Override
            public void onMessage(WebSocket webSocket, final ByteString bytes) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        mListener.onMessage(bytes.toByteArray());
                    }
                });
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(code, reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, final int code, final String reason) {
                closed();
                post(new Runnable() {
                    @Override
                    public void run() {
                        mListener.onDisconnect(code, reason);
                    }
                });
            }

            @Override
            public void onFailure(WebSocket webSocket, final Throwable t, Response response) {
                closed();
                post(new Runnable() {
                    @Override
                    public void run() {
                        mListener.onError(t instanceof Exception ? (Exception) t : new Exception(t));
                    }
                });
            }
        });
    }

    public void disconnect() {
        if (mWebSocket != null) {
            mWebSocket.close(1000, "");
        }
    }

    public void send(String data) {
        if (mWebSocket != null) {
            mWebSocket.send(data);
        }
    }

    public void send(byte[] data) {
        if (mWebSocket != null) {
            mWebSocket.send(ByteString.of(data));
        }
    }

    public boolean isConnected() {
        return mConnected;
    }

    private void closed() {
        mConnected = false;
        mWebSocket = null;
    }

    private void post(Runnable runnable) {
        mHandler.post(runnable);
    }

    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }
}
