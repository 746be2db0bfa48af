// Stand-in for AndPermission's Action (com.yanzhenjie.permission.Action), under the obfuscated name the app's build uses.
package e.o.c;

/** The granted or denied action of a permission request. */
public interface a<T> {
    void onAction(T data);
}
