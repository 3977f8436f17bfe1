package com.zalberio.midev.type;

/**
 * A span of time, counted in milliseconds.
 */
public class MITimespan
{
    private final long milliseconds;

    public MITimespan(final long milliseconds)
    {
        this.milliseconds = milliseconds;
    }

    public long getTimespanInMilliSeconds()
    {
        return milliseconds;
    }
}
