/*
 * Checked throwable that adds no members beyond those of Throwable.
 */
package com.brivitro.framework.zmas.window.data;

public class ZMASApiException extends Throwable {


}
