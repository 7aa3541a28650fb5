/*
 * Receives the outcome of one request: either the parsed result or the exception that ended it.
 */
package com.solrinor.office.tool.http;

/**
 * Result of an HttpClient request. Both methods run on the main thread, so they may touch views.
 * An HTTP error status arrives in onFail as an exception whose message ends with the status code
 * (for example "... 404").
 */
public interface HttpCallback<T> {

    /**
     * data can be null, for example when a fetched picture cannot be decoded or a JSON body is
     * empty.
     */
    void onSuccess(T data);

    void onFail(Exception e);
}
