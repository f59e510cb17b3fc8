// Stand-in for OkGo's response model: holds the converted body.
package com.lzy.okgo.model;

/**
 * Stand-in for OkGo's Response: the converted body of a successful call.
 */
public class Response<T> {

    /**
     * Body only; OkGo's Response also carries the status code, headers and exception.
     */
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
