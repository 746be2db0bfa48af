package app.core.common.util.file;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/** File helpers, and the Intent that installs a downloaded APK. */
public class ApkIntents {
    public static File createDirs(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    public static File getDir(String dirPath) {
        return createDirs(dirPath);
    }

    public static boolean delete(String path) {
        return path != null && new File(path).delete();
    }

    public static Intent getInstallIntent(Context context, String apkPath) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(apkPath));
        return new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
