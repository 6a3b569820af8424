package com.zenvedex.sunk.wifi.twmanager.utils.deviceinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Keep;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 获取手机真实 IP
 */
public class RealIPDetector {

    /**
     * Static flag set once by init and never reset, so later init calls do nothing, even with
     * another Context.
     */
    public static boolean inited = false;
    public static RealIPDetector instance;
    public WebView webView = null;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public String cachedIP = null;
    public long cacheTime = 0;
    /**
     * Example: an IP cached at t=1000 ms is returned without a refresh up to t=10999. From t=11000
     * a new lookup runs.
     */
    private static final long CACHE_VALID_MS = 10000;

    public static synchronized RealIPDetector getInstance() {
        if (instance == null) {
            instance = new RealIPDetector();
        }
        return instance;
    }

    public IPInterface ipInterface = new IPInterface();

    @Keep
    public class IPInterface {
        private volatile RealIPCallback callback = null;
        private IPInterface() {}
        public void setCallback(RealIPCallback callback) {
            this.callback = callback;
        }
        @JavascriptInterface
        public void got(String ip) {
            // got is called from JavaScript off the main thread, so the callback is posted to the
            // main thread.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onResult(ip);
                    }
                }
            });
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public synchronized void init(Context context) {
        // inited is set before the WebView exists. The WebView is built later on the main thread,
        // so webView can still be null right after init returns.
        if (inited) return;
        inited = true;

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Using the application context keeps the WebView from holding an Activity.
                    WebView webView = new WebView(context.getApplicationContext());
                    webView.setVisibility(View.GONE);

                    WebSettings settings = webView.getSettings();
                    settings.setJavaScriptEnabled(true);
                    settings.setMediaPlaybackRequiresUserGesture(false);
                    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

                    webView.addJavascriptInterface(ipInterface, "AndroidIP");

                    // The data channel gives the peer connection something to negotiate, so ICE
                    // gathering starts. Field index 4 of each candidate line is its address, and
                    // only values containing a dot reach got. Every such candidate calls got, so
                    // one request can produce several results.
                    String html = "<html><head><script>\n" +
                            "const servers = {iceServers:[\n" +
                            "    {urls:\"stun:stun.l.google.com:19302\"},\n" +
                            "    {urls:\"stun:stun1.l.google.com:19302\"},\n" +
                            "    {urls:\"stun:stun.ekiga.net:3478\"},\n" +
                            "    {urls:\"stun:stun.ideasip.com:3478\"},\n" +
                            "    {urls:\"stun:stun.voipbuster.com:3478\"}\n" +
                            "]};\n" +
                            "let pc = new RTCPeerConnection(servers);\n" +
                            "pc.createDataChannel(\"realip\");\n" +
                            "pc.onicecandidate = e => {\n" +
                            "    if (!e.candidate) return;\n" +
                            "    let cand = e.candidate.candidate;\n" +
                            "    let parts = cand.split(' ');\n" +
                            "    let ip = parts[4];\n" +
                            "    if (ip && ip.includes('.')) {\n" +
                            "        window.AndroidIP.got(ip);\n" +
                            "    }\n" +
                            "};\n" +
                            "pc.createOffer().then(o => pc.setLocalDescription(o));\n" +
                            "</script></head><body></body></html>";

                    webView.loadDataWithBaseURL(
                            "https://fake.domain",
                            html,
                            "text/html",
                            "UTF-8",
                            null
                    );

                    RealIPDetector.this.webView = webView;

                } catch (Exception e) {
                    Log.e("RealIP", "WebView init failed", e);
                }
            }
        });
    }

    /**
     * Without init the callback gets null at once, on the caller's thread. Cache hits also answer
     * on the caller's thread, while fresh results arrive on the main thread.
     */
    public synchronized void getRealIP(boolean forceNew, final RealIPCallback callback) {
        if (!inited) {
            callback.onResult(null);
            return;
        }

        if (!forceNew && cachedIP != null && System.currentTimeMillis() - cacheTime < CACHE_VALID_MS) {
            callback.onResult(cachedIP);
            return;
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                // This wrapper updates the cache on every result and replaces any earlier
                // callback. It stays registered after answering.
                ipInterface.setCallback(new RealIPCallback() {
                    @Override
                    public void onResult(String ip) {
                        synchronized (RealIPDetector.this) {
                            cachedIP = ip;
                            cacheTime = System.currentTimeMillis();
                        }
                        callback.onResult(ip);
                    }
                });

                try {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Runs after init's WebView task. Without a WebView there is no
                            // result to wait for, so the callback gets null.
                            if (webView == null) {
                                callback.onResult(null);
                                return;
                            }
                            // Creates a new offer with an ICE restart on the page's existing
                            // connection so candidates are gathered and reported again.
                            webView.evaluateJavascript(
                                    "if (pc) { pc.createOffer({iceRestart:true}).then(o=>pc.setLocalDescription(o)); }",
                                    null
                            );
                        }
                    });
                } catch (Exception ignored) {}
            }
        });
    }

    public void getRealIP(final RealIPCallback callback) {
        getRealIP(false, callback);
    }

    public interface RealIPCallback {
        void onResult(String ip);
    }
}
