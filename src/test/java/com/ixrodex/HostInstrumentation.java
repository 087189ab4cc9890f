/*
 * Shadows Instrumentation in Robolectric and adds the advertising-id action to the shadow's list
 * of actions it refuses to bind. The list is reached through reflection because it is not public.
 */
package com.ixrodex;

import android.app.Instrumentation;
import java.lang.reflect.Field;
import java.util.List;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * Test host: a device without Google Play services, where the advertising-id service cannot be bound. The Facebook
 * SDK asks it at every start of the app; Robolectric binds any service and never answers, so the SDK's thread waited
 * for good, one per test (with its application). Named in robolectric.properties.
 */
@Implements(Instrumentation.class)
public class HostInstrumentation extends ShadowInstrumentation {
    static final String AD_ID_SERVICE = "com.google.android.gms.ads.identifier.service.START";

    @SuppressWarnings("unchecked")
    public HostInstrumentation() throws ReflectiveOperationException {
        // Runs for each shadow instance, so every test's instrumentation refuses the bind and the
        // caller gets a failed bind instead of a wait.
        Field unbindable = ShadowInstrumentation.class.getDeclaredField("unbindableActions");
        unbindable.setAccessible(true);
        ((List<String>) unbindable.get(this)).add(AD_ID_SERVICE);
    }
}
