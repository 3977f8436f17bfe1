/*
 * Holds an immutable calendar date of year, month and day, which XmlConvert writes as xs:date text
 * such as 2024-03-05.
 */
package com.zalberio.midev.type;

/**
 * A calendar date with no timezone.
 */
public class MIDate
{
    private final int year;
    private final int month;
    private final int day;

    /**
     * Makes no range check, so values are kept exactly as passed.
     */
    public MIDate(final int year, final int month, final int day)
    {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear()
    {
        return year;
    }

    public int getMonth()
    {
        return month;
    }

    public int getDay()
    {
        return day;
    }
}
