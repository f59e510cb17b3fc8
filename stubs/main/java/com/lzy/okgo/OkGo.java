// Stand-in for the OkGo HTTP library: the entry point the activities call, built on okhttp3.
package com.lzy.okgo;

import com.lzy.okgo.request.Request;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Stand-in for OkGo: makes GET and POST requests and holds the okhttp client they are sent with.
 */
public class OkGo {

    private static final OkGo INSTANCE = new OkGo();
    private OkHttpClient client;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> Request<T> get(String url) {
        return new Request<T>(url, false);
    }

    public static <T> Request<T> post(String url) {
        return new Request<T>(url, true);
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public synchronized void setOkHttpClient(OkHttpClient client) {
        this.client = client;
    }

    /** Cancels the queued and running calls whose request carries this tag. */
    public void cancelTag(Object tag) {
        Dispatcher dispatcher = getOkHttpClient().dispatcher();
        for (Call call : dispatcher.queuedCalls()) {
            // Identity match, unlike OkGo's equals check: only the very same tag object cancels.
            if (call.request().tag() == tag) {
                call.cancel();
            }
        }
        for (Call call : dispatcher.runningCalls()) {
            if (call.request().tag() == tag) {
                call.cancel();
            }
        }
    }
}
