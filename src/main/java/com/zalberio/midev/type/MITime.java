package com.zalberio.midev.type;

/**
 * A time of day with no timezone; the seconds carry their fraction.
 */
public class MITime
{
    private final int hour;
    private final int minute;
    private final double seconds;

    public MITime(final int hour, final int minute, final double seconds)
    {
        this.hour = hour;
        this.minute = minute;
        this.seconds = seconds;
    }

    public int getHour()
    {
        return hour;
    }

    public int getMinute()
    {
        return minute;
    }

    public double getSeconds()
    {
        return seconds;
    }
}
