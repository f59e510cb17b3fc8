// Stand-in for OkGo's callback: turns the okhttp response into a body, then takes it or the failure on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * Stand-in for OkGo's Callback: convertResponse runs on okhttp's thread, onSuccess or onError on the main thread.
 */
public abstract class Callback<T> {

    public abstract T convertResponse(okhttp3.Response response) throws Exception;

    /**
     * Unlike OkGo's Callback, there is no onStart, onFinish or progress hook; only success or
     * failure is called.
     */
    public abstract void onSuccess(Response<T> response);

    /** A failed call, an error status or a body that could not be read; nothing unless a screen overrides it. */
    public void onError(Response<T> response) {
    }
}
