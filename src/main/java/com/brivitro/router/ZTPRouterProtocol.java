/*
 * Implemented by HANDLER routes; openHandler instantiates one and calls onHandler.
 */
package com.brivitro.router;

import android.content.Context;

public interface ZTPRouterProtocol {

    void onHandler(Context context, RouterRequest routerRequest);
}
