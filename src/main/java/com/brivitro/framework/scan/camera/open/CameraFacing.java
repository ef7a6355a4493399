/*
 * Names the two camera directions, back and front.
 */
package com.brivitro.framework.scan.camera.open;

public enum CameraFacing {

    BACK,

    FRONT

}
