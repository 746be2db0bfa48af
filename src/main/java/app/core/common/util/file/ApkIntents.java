/*
 * Small file helpers, a CPU-name probe and the Intent that hands a downloaded APK to the system
 * installer through a FileProvider content URI.
 */
package app.core.common.util.file;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/** File helpers, and the Intent that installs a downloaded APK. */
public class ApkIntents {
    public static File createDirs(String dirPath) {
        File dir = new File(dirPath);
        // The result of mkdirs is not checked, so the returned File may not exist if creation
        // failed.
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    public static File getDir(String dirPath) {
        return createDirs(dirPath);
    }

    public static boolean delete(String path) {
        // A null path gives false without touching the file system. java.io.File.delete also gives
        // false for a missing file or a non-empty directory.
        return path != null && new File(path).delete();
    }

    /** The CPU's name from /proc/cpuinfo ("Hardware" or "model name"), "0" when unknown. */
    public static String processor() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            // The first matching line wins. For example, "Hardware : ABC123" gives "ABC123", the
            // text after the first colon, trimmed.
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.startsWith("Hardware") || line.startsWith("model name")) return line.substring(line.indexOf(':') + 1).trim();
            }
        } catch (IOException ignored) {
        }
        return "0";
    }

    public static Intent getInstallIntent(Context context, String apkPath) {
        // The authority is the package name plus ".fileprovider", and it must match a provider
        // declared in the manifest, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(apkPath));
        // The read-URI grant lets the installer open the content URI, and NEW_TASK lets a
        // non-Activity context start it.
        return new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
