/*
 * _all is id 0, the id data binding uses for every variable.
 */
package com.welretro.jointdist.scan;

/** Data-binding variable ids of this module's layouts; only the catch-all id is read. */
public class BR {
  public static final int _all = 0;
}
