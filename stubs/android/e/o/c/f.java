// Stand-in for AndPermission's Permission (com.yanzhenjie.permission.Permission), under the obfuscated name the app's build uses.
package e.o.c;

import android.Manifest;

public final class f {
    private f() {
    }

    /** Permission.Group: b = CAMERA, d = LOCATION, e = MICROPHONE, i = STORAGE. */
    public static final class a {
        private a() {
        }

        public static final String[] b = {Manifest.permission.CAMERA};
        public static final String[] d = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        public static final String[] e = {Manifest.permission.RECORD_AUDIO};
        public static final String[] i = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
