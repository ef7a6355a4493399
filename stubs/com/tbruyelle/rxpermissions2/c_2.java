// Stand-in for one of RxPermissions' shrunk helpers (not served): whether a permission is granted.
package com.tbruyelle.rxpermissions2;

import io.reactivex.functions.Predicate;
import permission.Permission;

public final class c_2 implements Predicate<Permission> {
    public c_2(Permission owner) {
    }

    @Override
    public boolean test(Permission permission) {
        return permission.granted;
    }
}
