/*
 * Exposes a POSIX time value together with a separate nanosecond field.
 */
package app.time.fields;

public interface PosixTime {

    long getPosixTime();

    int getNanosecond();

}
