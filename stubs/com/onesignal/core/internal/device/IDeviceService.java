// Stand-in for the OneSignal SDK (not served by the registry): the device-type enum that
// app/notifications3/NotificationStatusApi names. Inert: no notification status is ever sent.
package com.onesignal.core.internal.device;

public interface IDeviceService {

    enum DeviceType {
        Fire,
        Android,
        Huawei
    }
}
