// Stand-in for RxPermissions' request step (the library's shrunk transformer, not served): when
// the trigger emits, each permission is answered at once if already granted, otherwise through
// the helper's fragment after one system request for all the missing ones; answers come in order.
package com.tbruyelle.rxpermissions2;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.subjects.PublishSubject;
import permission.Permission;
import permission.PermissionHelper;

public final class e_2 {
    private final PermissionHelper helper;
    private final String[] permissions;

    public e_2(PermissionHelper helper, String[] permissions) {
        this.helper = helper;
        this.permissions = permissions;
    }

    public ObservableSource<Permission> a(Observable<?> trigger) {
        return trigger.flatMap(ignored -> {
            List<Observable<Permission>> answers = new ArrayList<>();
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (helper.isGranted(permission)) {
                    answers.add(Observable.just(new Permission(permission, true, false)));
                    continue;
                }
                PublishSubject<Permission> subject = helper.fragment.subjects.get(permission);
                if (subject == null) {
                    subject = PublishSubject.create();
                    helper.fragment.subjects.put(permission, subject);
                    missing.add(permission);
                }
                answers.add(subject);
            }
            if (!missing.isEmpty()) {
                helper.fragment.requestPermissions(missing.toArray(new String[0]));
            }
            return Observable.concat(answers);
        });
    }
}
