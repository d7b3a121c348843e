/*
 * A WebView that filters what pages load and reports the videos they request. Every resource
 * request goes through PrivateWebViewClient: a request to an ad host gets an empty response, and a
 * URL whose MIME type is a video starts a background HEAD request for its size. The result then
 * reaches the listener on the UI thread as a DownloadTask. Privacy preferences become request
 * headers and WebView settings at construction, and again whenever a preference changes while the
 * view is attached. Page start, finish, title, icon and progress events are also forwarded to the
 * same optional listener.
 */
package com.pelvalix.videodownloader.view.customview;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvalix.videodownloader.application.MyApplication;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import unnamed.AdBlockFilter;
import unnamed.AppPreferences;
import unnamed.CrashReporter;
import unnamed.DownloadTask;
import unnamed.FileUtils;
import unnamed.SettingsStore;

/**
 * WebView that blocks ad hosts, reports the videos a page requests and applies the privacy
 * preferences, again whenever they change.
 */
public class PrivateWebView extends WebView implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Set by the inject call in the constructor and used only on attach and detach, so it must be
     * non-null before the view is attached.
     */
    public SettingsStore helper;
    /**
     * May stay null. Every callback checks it first, so events that arrive before a listener is
     * set are dropped.
     */
    private PrivateWebViewListener listener;
    private final AdBlockFilter adBlockFilter;
    /**
     * Rebuilt by applyPreferences. The headers are sent only with loads that go through the
     * loadUrl(String) override, not with the sub-resource requests the page makes.
     */
    private final Map<String, String> headers = new HashMap<>();

    public PrivateWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection must run before the view is attached, because onAttachedToWindow uses helper.
        MyApplication.getInstance().getAppComponent().inject(this);
        adBlockFilter = new AdBlockFilter(context);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new PrivateWebViewClient());
        setWebChromeClient(new PrivateWebChromeClient());
        // Applying the preferences here means the first loadUrl already carries the headers.
        applyPreferences();
    }

    /**
     * Passing null stops all callbacks.
     */
    public void setOnSaveItWebViewEvents(PrivateWebViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadUrl(String url) {
        // Routes plain loads through the overload that takes headers, so the DNT and
        // X-Requested-With choices apply to them.
        super.loadUrl(url, headers);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach keep the preference store from calling
        // a view that is off screen.
        helper.registerListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        helper.unregisterListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The changed key is ignored, and every preference is reapplied on any change.
        applyPreferences();
    }

    private void applyPreferences() {
        Context context = getContext();
        // Clearing first removes the header of a preference that has just been turned off. For
        // example, after DNT is switched off, the map no longer holds "DNT".
        headers.clear();
        if (AppPreferences.isDoNotTrack(context)) {
            headers.put("DNT", "1");
        }
        if (AppPreferences.isRemoveIdentifyingHeader(context)) {
            // The header is sent with an empty value rather than being left out.
            headers.put("X-Requested-With", "");
        }
        getSettings().setGeolocationEnabled(AppPreferences.isLocationEnabled(context));
        getSettings().setSavePassword(AppPreferences.isPasswordEnabled(context));
        // Third-party cookies are set for this view only, through the process-wide CookieManager.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, AppPreferences.isThirdPartyEnabled(context));
    }

    /**
     * Reads the size from the response headers; runs off the main thread, then hands the task to
     * the listener on it, with the page title of that moment.
     */
    private void reportMedia(final String url) {
        // A new thread starts for each matching request, and nothing here filters duplicates, so a
        // URL requested twice is reported twice.
        new Thread(() -> {
            // Stays 0 if the request throws. getContentLengthLong returns -1 when the server gives
            // no length, so the size may be 0, -1 or the real byte count.
            long size = 0;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // A HEAD request fetches only the headers, not the video itself.
                connection.setRequestMethod("HEAD");
                size = connection.getContentLengthLong();
                connection.disconnect();
            } catch (IOException e) {
                // The failure is logged and the video is still reported, with size 0.
                CrashReporter.logException(e);
            }
            final long length = size;
            // WebView methods such as getTitle must run on the UI thread, so the task is built
            // there.
            MyApplication.runOnUiThread(() -> {
                if (listener != null) {
                    // The title is read when this runs, so it can belong to a page loaded after
                    // the one that requested the video.
                    listener.onMediaFound(new DownloadTask(url, length, getTitle()));
                }
            });
        }).start();
    }

    private class PrivateWebViewClient extends WebViewClient {

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // WebView calls this off the main thread for every resource, including sub-requests.
            String url = request.getUrl().toString();
            if (adBlockFilter.isAdHost(url)) {
                // An empty text body stands in for the ad, so the page gets a response instead of
                // a load error.
                return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(new byte[0]));
            }
            String mimeType = FileUtils.getMimeType(url);
            // A null MIME type, from a URL with no known file type, is not treated as a video.
            if (mimeType != null && mimeType.startsWith("video")) {
                reportMedia(url);
            }
            // The default response is null, which lets WebView load the resource normally.
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The listener gets onPageUpdate from page start, page finish and title receipt, so it
            // can see the same URL several times per page.
            super.onPageStarted(view, url, favicon);
            if (listener != null) {
                listener.onPageUpdate(url, view.getTitle());
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (listener != null) {
                listener.onPageUpdate(url, view.getTitle());
            }
        }
    }

    private class PrivateWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (listener != null) {
                // The value WebView passes is a percentage from 0 to 100.
                listener.onProgress(newProgress);
            }
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            if (listener != null) {
                listener.onIcon(icon);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (listener != null) {
                listener.onPageUpdate(view.getUrl(), title);
            }
        }
    }

    /**
     * The callbacks are invoked on the UI thread. onMediaFound arrives through runOnUiThread, and
     * the others come from WebView's client callbacks.
     */
    public interface PrivateWebViewListener {
        void onMediaFound(DownloadTask task);

        void onIcon(Bitmap icon);

        void onProgress(int progress);

        void onPageUpdate(String url, String title);
    }
}
