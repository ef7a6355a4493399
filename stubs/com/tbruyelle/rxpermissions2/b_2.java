// Stand-in for one of RxPermissions' shrunk helpers (not served): a permission's name.
package com.tbruyelle.rxpermissions2;

import io.reactivex.functions.Function;
import permission.Permission;

public final class b_2 implements Function<Permission, String> {
    public b_2(Permission owner) {
    }

    @Override
    public String apply(Permission permission) {
        return permission.name;
    }
}
