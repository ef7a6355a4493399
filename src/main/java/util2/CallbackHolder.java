package util2;

/**
 * Mutable slot so the listener can be set after the dismiss listener is built.
 */
public class CallbackHolder {

    public Listener listener;

    public interface Listener {
    }
}
