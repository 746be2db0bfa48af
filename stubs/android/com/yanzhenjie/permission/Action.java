// Stand-in for AndPermission's Action (com.yanzhenjie.permission.Action).
package com.yanzhenjie.permission;

/** The granted or denied action of a permission request. */
public interface Action<T> {
    void onAction(T data);
}
