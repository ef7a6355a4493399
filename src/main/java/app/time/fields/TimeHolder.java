package app.time.fields;

/**
 * @param <T> the base type
 */
public interface TimeHolder<T extends PosixTime> {

}
