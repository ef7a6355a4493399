/*
 * Stand-in for coil's R8-renamed internal class c_2, which no published coil artifact holds. Only
 * its nested callback type b_2 is named (by the hub androidx.camera.core.CallbackDispatcher, which
 * implements it and has a constructor taking a c_2); nothing in the project or in coil 1.4 creates
 * either, and no member of them is called.
 */
package coil;

public final class c_2 {
    private c_2() {
    }

    public interface b_2 {
    }
}
