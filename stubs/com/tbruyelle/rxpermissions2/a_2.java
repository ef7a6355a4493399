// Stand-in for one of RxPermissions' shrunk helpers (not served): joins permission names with ", ".
package com.tbruyelle.rxpermissions2;

import io.reactivex.functions.BiConsumer;
import permission.Permission;

public final class a_2 implements BiConsumer<StringBuilder, String> {
    public a_2(Permission owner) {
    }

    @Override
    public void accept(StringBuilder builder, String name) {
        if (builder.length() > 0) {
            builder.append(", ");
        }
        builder.append(name);
    }
}
