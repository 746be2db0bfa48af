// Stand-in for AndPermission (com.yanzhenjie.permission.AndPermission).
package com.yanzhenjie.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Checks permissions on the framework and asks for the missing ones through the Activity behind the context (a headless
 * fragment receives the answer).
 */
public final class AndPermission {
    private AndPermission() {
    }

    /** Starts a request. */
    public static Request with(Context context) {
        return new Request(context);
    }

    /** A permission is denied and the system will not show its dialog again. */
    public static boolean hasAlwaysDeniedPermission(Context context, List<String> permissions) {
        Activity activity = findActivity(context);
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
                    && (activity == null || !activity.shouldShowRequestPermissionRationale(permission))) {
                return true;
            }
        }
        return false;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static final class Request {
        private final Context context;
        private final List<String> permissions = new ArrayList<>();
        private Action<List<String>> granted;
        private Action<List<String>> denied;

        private Request(Context context) {
            this.context = context;
        }

        /** The groups to ask for. */
        public Request permission(String[]... groups) {
            for (String[] group : groups) {
                Collections.addAll(permissions, group);
            }
            return this;
        }

        /** Called with all the permissions when every one is granted. */
        public Request onGranted(Action<List<String>> action) {
            granted = action;
            return this;
        }

        /** Called with the permissions still denied after the user answered. */
        public Request onDenied(Action<List<String>> action) {
            denied = action;
            return this;
        }

        public void start() {
            List<String> missing = missing();
            Activity activity = findActivity(context);
            if (missing.isEmpty() || activity == null) {
                deliver(missing);
                return;
            }
            RequestFragment fragment = new RequestFragment();
            fragment.request = this;
            activity.getFragmentManager().beginTransaction().add(fragment, null).commitNowAllowingStateLoss();
            fragment.requestPermissions(missing.toArray(new String[0]), 1);
        }

        private List<String> missing() {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            return missing;
        }

        private void deliver(List<String> missing) {
            if (missing.isEmpty()) {
                if (granted != null) {
                    granted.onAction(permissions);
                }
            } else if (denied != null) {
                denied.onAction(missing);
            }
        }
    }

    /** Headless fragment that asks the system and hands the answer back to its request. */
    public static final class RequestFragment extends Fragment {
        private Request request;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (request != null) {
                request.deliver(request.missing());
            }
        }
    }
}
