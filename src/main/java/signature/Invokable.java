package signature;

/** A method's description (reflect.meta.MethodInfo), as reflect.meta.SignatureParser builds it. */
public interface Invokable {
}
