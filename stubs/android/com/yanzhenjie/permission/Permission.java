// Stand-in for AndPermission's Permission (com.yanzhenjie.permission.Permission).
package com.yanzhenjie.permission;

import android.Manifest;

public final class Permission {
    private Permission() {
    }

    /** The permission groups the app asks for. */
    public static final class Group {
        private Group() {
        }

        /**
         * Four groups only; the library also defines CONTACTS, SMS and others.
         */
        public static final String[] CAMERA = {Manifest.permission.CAMERA};
        public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        public static final String[] MICROPHONE = {Manifest.permission.RECORD_AUDIO};
        public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
