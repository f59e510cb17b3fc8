// Stand-in for OkGo's request builder: one class for GET and POST, sent through okhttp3.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Stand-in for OkGo's request: collects tag, params and JSON body, then sends the call and hands a
 * converted body to the callback on the main thread, or its onError when the call fails.
 */
public class Request<T> {

    private final String url;
    private final boolean post;
    private final Map<String, String> params = new LinkedHashMap<String, String>();
    private Object tag;
    private String json;

    public Request(String url, boolean post) {
        this.url = url;
        this.post = post;
    }

    public Request<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Request<T> params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public Request<T> params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public Request<T> upJson(JSONObject json) {
        this.json = json.toString();
        return this;
    }

    public void execute(final Callback<T> callback) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
        if (post) {
            RequestBody body;
            if (json != null) {
                body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    form.add(e.getKey(), e.getValue());
                }
                body = form.build();
            }
            builder.url(url).post(body);
        } else {
            HttpUrl.Builder query = HttpUrl.parse(url).newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                query.addQueryParameter(e.getKey(), e.getValue());
            }
            builder.url(query.build());
        }
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, callback, null);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                T body = null;
                try {
                    if (response.isSuccessful()) {
                        body = callback.convertResponse(response);
                    }
                } catch (Exception e) {
                    // An unreadable body leaves body null, which is delivered as a failure.
                } finally {
                    response.body().close();
                }
                deliver(call, callback, body);
            }
        });
    }

    /** Hands body, or the failure when it is null, to the callback on the main thread unless the call was cancelled. */
    private void deliver(final Call call, final Callback<T> callback, final T body) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) {
                    return;
                }
                if (body == null) {
                    // The failure carries no exception or status code, unlike OkGo's, so onError
                    // cannot tell why.
                    callback.onError(new Response<T>(null));
                } else {
                    callback.onSuccess(new Response<T>(body));
                }
            }
        });
    }
}
