/*
 * Three final fields set once by the constructor, so a record never changes after it is built.
 */
package trace;

/** Where a call site stands: its class, source file name and line (reflect.meta.SignatureParser). */
public class CallRecord {
    public final Class<?> withinType;
    public final String fileName;
    public final int line;

    public CallRecord(Class<?> withinType, String fileName, int line) {
        this.withinType = withinType;
        this.fileName = fileName;
        this.line = line;
    }
}
