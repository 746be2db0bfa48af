// Stand-in for the system's screen-capture service behind android.media.projection.MediaProjectionManager (the host has no system UI to ask the user and no projection service): a consent the user gave yields a MediaProjection on an in-process token.
package shadows;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import java.lang.reflect.Proxy;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * On a phone the consent screen puts the service's projection token into its result; here a RESULT_OK result, as a
 * test delivers it, stands for that token. The MediaProjection itself, its virtual display and the recorder's surface
 * are Android's and Robolectric's own.
 */
@Implements(MediaProjectionManager.class)
public class ShadowScreenCaptureManager {
    @RealObject private MediaProjectionManager realManager;

    @Implementation
    protected MediaProjection getMediaProjection(int resultCode, Intent resultData) {
        if (resultCode != Activity.RESULT_OK || resultData == null) return null;
        Context context = ReflectionHelpers.getField(realManager, "mContext");
        return new MediaProjection(context, token());
    }

    /** The service's side of the token: it lets the capture start and stop and answers the rest with defaults. */
    private static IMediaProjection token() {
        return (IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
            new Class<?>[] {IMediaProjection.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "hashCode": return System.identityHashCode(proxy);
                    case "equals": return proxy == args[0];
                    case "toString": return "IMediaProjection (host)";
                    default:
                        Class<?> type = method.getReturnType();
                        return type == boolean.class ? Boolean.TRUE : type == int.class ? 0 : null;
                }
            });
    }
}
