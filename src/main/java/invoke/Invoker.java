package invoke;

/** One described call (reflect.meta.ProxyCall), made at a call site. */
public interface Invoker {
    /** Where a call is made (reflect.meta.ProxyCall.CallTarget). */
    interface CallSite {
    }
}
