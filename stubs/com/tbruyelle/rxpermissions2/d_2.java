// Stand-in for one of RxPermissions' shrunk helpers (not served): whether a rationale should show.
package com.tbruyelle.rxpermissions2;

import io.reactivex.functions.Predicate;
import permission.Permission;

public final class d_2 implements Predicate<Permission> {
    public d_2(Permission owner) {
    }

    @Override
    public boolean test(Permission permission) {
        return permission.shouldShowRationale;
    }
}
