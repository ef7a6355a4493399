/*
 * Request data for a date picker: format, timestamp bounds, selected timestamp and column count.
 */
package com.brivitro.framework.zmas.window.api.request;

public class ZMASDatePickerBean {
    public String format;
    public long maxtimestamp;
    public long mintimestamp;
    public long selecttimestamp;
    public int column;
}
