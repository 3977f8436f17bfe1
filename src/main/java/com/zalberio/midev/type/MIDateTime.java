package com.zalberio.midev.type;

/**
 * A date and a time of day with no timezone; the seconds carry their fraction.
 */
public class MIDateTime extends MIDate
{
    private final MITime time;

    public MIDateTime(final int year, final int month, final int day, final int hour, final int minute,
        final double seconds)
    {
        super(year, month, day);
        this.time = new MITime(hour, minute, seconds);
    }

    public int getHour()
    {
        return time.getHour();
    }

    public int getMinute()
    {
        return time.getMinute();
    }

    public double getSeconds()
    {
        return time.getSeconds();
    }
}
