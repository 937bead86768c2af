/*
 * Suspending contract that fetches a ParamsObject for an app id and a second id, failing with
 * ApiException.
 */
package app.config;

import api.error.ApiException;

import com.onesignal.core.internal.backend.ParamsObject;

import kotlin.coroutines.Continuation;

public interface ParamsFetcher {
    public abstract Object fetchParams(String appId, String id, Continuation<? super ParamsObject> continuation) throws ApiException;
}
