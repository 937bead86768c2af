// Stand-in for the OneSignal SDK (not served by the registry): the remote params type that
// app/config/ParamsFetcher names. Inert: no params are ever fetched.
package com.onesignal.core.internal.backend;

public final class ParamsObject {
}
