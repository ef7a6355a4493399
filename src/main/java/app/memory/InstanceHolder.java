/*
 * Releaser implementation with a public static INSTANCE field, never assigned in this class.
 */
package app.memory;

public class InstanceHolder implements Releaser {

  public static InstanceHolder INSTANCE;

}
