// Stand-in for XXPermissions' Permission (com.hjq.permissions.Permission): the storage group, the same array as e.o.c.f.a.i.
package com.hjq.permissions;

public final class Permission {
    private Permission() {
    }

    public static final class Group {
        private Group() {
        }

        public static final String[] STORAGE = e.o.c.f.a.i;
    }
}
