// Stand-in for OkGo's StringCallback: the body as text.
package com.lzy.okgo.callback;

/**
 * Stand-in for OkGo's StringCallback: reads the response body as a string.
 */
public abstract class StringCallback extends Callback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Exception {
        return response.body().string();
    }
}
