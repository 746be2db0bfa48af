// Stand-in for XXPermissions' Permission (com.hjq.permissions.Permission): the storage group, the same array as AndPermission's Permission.Group.STORAGE.
package com.hjq.permissions;

public final class Permission {
    private Permission() {
    }

    public static final class Group {
        private Group() {
        }

        public static final String[] STORAGE = com.yanzhenjie.permission.Permission.Group.STORAGE;
    }
}
