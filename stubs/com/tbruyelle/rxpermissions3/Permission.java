// Stand-in for RxPermissions' Permission: the outcome of a permission request.
package com.tbruyelle.rxpermissions3;

public class Permission {
    public final String name;
    /**
     * Unlike the library's Permission, this one has no shouldShowRequestPermissionRationale field,
     * so callers can't tell a refusal marked "don't ask again".
     */
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
