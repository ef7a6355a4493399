package invoke;

/** A member the call descriptions of reflect.meta describe (reflect.meta.Member). */
public interface MemberParser {
}
