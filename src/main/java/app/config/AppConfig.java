package app.config;

/**
 * App-wide settings and device facts: DeviceInfo fills the device fields, BaseApplication the
 * directories, the version checks the server's version.
 */
public class AppConfig {
    /** The REST API's base URL; the start and the tests point it at their local server. */
    public static String baseUrl = "https://api.service.example/app/v1/";

    public static int screenWidth;
    public static int screenHeight;
    public static int densityDpi;
    public static int statusBarHeight;
    public static String localIp;
    public static String macAddress;
    public static String deviceId;
    public static long versionCode;
    /** The installed version's name. */
    public static String versionName;
    /** The newest version the server knows. */
    public static String latestVersion;
    /** The app's storage root, and where downloaded installers go. */
    public static String rootDir;
    public static String apkDir;
}
