// Stand-in for OkGo's callback: turns the okhttp response into a body, then takes it on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * Stand-in for OkGo's Callback: convertResponse runs on okhttp's thread, onSuccess on the main thread.
 */
public abstract class Callback<T> {

    public abstract T convertResponse(okhttp3.Response response) throws Exception;

    public abstract void onSuccess(Response<T> response);
}
