/*
 * Stand-in for vivo's push SDK: a notification message (the vivo push service is not here, so none
 * arrives).
 */
package com.vivo.push.model;

public class UPSNotificationMessage {
}
