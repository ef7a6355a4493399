/*
 * Read access to the hour, minute, second and nanosecond of a time of day.
 */
package app.time.fields;

public interface TimeOfDay {

    int getHour();

    int getMinute();

    int getSecond();

    int getNanosecond();

}
