/*
 * Three url hooks handed to ZRouter.open through the client builder; only beforeOpen returns a
 * value.
 */
package com.brivitro.router;

public interface RouterCallback {

    boolean beforeOpen(String url);

    void afterOpen(String url);

    void notFound(String url);
}
