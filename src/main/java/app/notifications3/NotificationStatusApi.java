/*
 * Declares coroutine-style calls that mark a notification as opened or received for an app and
 * OneSignal ID. Each takes a Continuation and returns Object, which is either the outcome or a
 * suspension marker.
 */
package app.notifications3;

import api.error.ApiException;
import com.onesignal.core.internal.device.IDeviceService;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.json.JSONException;

/**
 * Only the received call declares JSONException besides ApiException.
 */
public interface NotificationStatusApi {

    // Update status of a notification to opened
    public Object updateNotificationAsOpened(
            String appId,
            String onesignalId,
            String notificationId,
            IDeviceService.DeviceType payload,
            Continuation<? super Unit> continuation) throws ApiException;

    // Update status of a notification to received
    public Object updateNotificationAsReceived(
            String appId,
            String onesignalId,
            String notificationId,
            IDeviceService.DeviceType payload,
            Continuation<? super Unit> continuation) throws JSONException, ApiException;
}
