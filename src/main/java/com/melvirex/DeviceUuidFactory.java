/*
 * Ignores the context and returns the UUID held by com.ixrodex.utils.DeviceUuidFactory's INSTANCE.
 */
package com.melvirex;

import android.content.Context;

import java.util.UUID;

/** The old code's device id: the one the new code keeps (com.ixrodex.utils.DeviceUuidFactory). */
public class DeviceUuidFactory {
    public DeviceUuidFactory(Context context) {
    }

    public UUID getDeviceUuid() {
        return com.ixrodex.utils.DeviceUuidFactory.INSTANCE.getUuid();
    }
}
