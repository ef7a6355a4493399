/*
 * Read-only view of a calendar date as year, month and day of month.
 */
package app.time.fields;

public interface CalendarDate {

    int getYear();

    int getMonth();

    int getDayOfMonth();

    @Override
    String toString();

}
