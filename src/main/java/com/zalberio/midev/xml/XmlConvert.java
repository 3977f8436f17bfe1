/*
 * Converts MIDate, MITime and MIDateTime to and from XML Schema text through one shared
 * DatatypeFactory, leaving the timezone undefined so that no offset is written. Writing builds an
 * XMLGregorianCalendar and calls toXMLFormat, after splitting the seconds into a whole part and an
 * optional fraction. Reading lets the factory parse the text, checks that its schema type matches
 * the method that was called, and rebuilds the seconds as a double.
 */
package com.zalberio.midev.xml;

import com.zalberio.midev.type.MIDate;
import com.zalberio.midev.type.MIDateTime;
import com.zalberio.midev.type.MITime;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

/**
 * Writes and reads dates and times in their XML Schema text forms, with no timezone: {@code 2024-03-05},
 * {@code 10:15:05.25} and {@code 2024-03-05T10:15:05.25}.
 */
public final class XmlConvert
{
    private static final DatatypeFactory DATATYPE_FACTORY;

    /**
     * Created once when the class loads; a configuration failure is rethrown unchecked, so the
     * class then fails to initialise.
     */
    static
    {
        try
        {
            DATATYPE_FACTORY = DatatypeFactory.newInstance();
        }
        catch (DatatypeConfigurationException e)
        {
            throw new RuntimeException(e);
        }
    }

    private XmlConvert()
    {
        //private
    }

    public static String toString(final MIDate date)
    {
        return DATATYPE_FACTORY.newXMLGregorianCalendarDate(date.getYear(), date.getMonth(), date.getDay(),
            DatatypeConstants.FIELD_UNDEFINED).toXMLFormat();
    }

    public static String toString(final MITime time)
    {
        // BigDecimal.valueOf goes through Double.toString, so 5.25 stays exactly 5.25 rather than
        // the double's long binary expansion.
        final BigDecimal seconds = BigDecimal.valueOf(time.getSeconds());
        // intValue truncates the seconds, so 5.25 gives second 5 and fraction 0.25, which is
        // written as 10:15:05.25.
        return DATATYPE_FACTORY.newXMLGregorianCalendarTime(time.getHour(), time.getMinute(), seconds.intValue(),
            fraction(seconds), DatatypeConstants.FIELD_UNDEFINED).toXMLFormat();
    }

    public static String toString(final MIDateTime dateTime)
    {
        final BigDecimal seconds = BigDecimal.valueOf(dateTime.getSeconds());
        return DATATYPE_FACTORY.newXMLGregorianCalendar(BigInteger.valueOf(dateTime.getYear()), dateTime.getMonth(),
            dateTime.getDay(), dateTime.getHour(), dateTime.getMinute(), seconds.intValue(), fraction(seconds),
            DatatypeConstants.FIELD_UNDEFINED).toXMLFormat();
    }

    public static MIDate parseDate(final String text)
    {
        // Text that carries a time part fails the schema-type check, so 2024-03-05T10:15:05 throws
        // here instead of losing its time.
        final XMLGregorianCalendar calendar = parse(text, DatatypeConstants.DATE);
        return new MIDate(calendar.getYear(), calendar.getMonth(), calendar.getDay());
    }

    public static MITime parseTime(final String text)
    {
        final XMLGregorianCalendar calendar = parse(text, DatatypeConstants.TIME);
        return new MITime(calendar.getHour(), calendar.getMinute(), seconds(calendar));
    }

    public static MIDateTime parseDateTime(final String text)
    {
        final XMLGregorianCalendar calendar = parse(text, DatatypeConstants.DATETIME);
        return new MIDateTime(calendar.getYear(), calendar.getMonth(), calendar.getDay(), calendar.getHour(),
            calendar.getMinute(), seconds(calendar));
    }

    /**
     * The fraction of the seconds, or null when there is none, so that none is written.
     */
    private static BigDecimal fraction(final BigDecimal seconds)
    {
        // Subtracting the truncated whole part leaves only the fraction, for example 5.25 minus 5
        // gives 0.25.
        final BigDecimal fraction = seconds.subtract(new BigDecimal(seconds.intValue()));
        return fraction.signum() == 0 ? null : fraction;
    }

    private static double seconds(final XMLGregorianCalendar calendar)
    {
        final BigDecimal fraction = calendar.getFractionalSecond();
        // A missing fractional second counts as zero; 05.25 gives 5 + 0.25 = 5.25.
        return calendar.getSecond() + (fraction != null ? fraction.doubleValue() : 0);
    }

    /**
     * Reads the text with the factory and throws IllegalArgumentException unless it is of the schema type asked for.
     */
    private static XMLGregorianCalendar parse(final String text, final QName schemaType)
    {
        // The factory throws IllegalArgumentException for text with no valid lexical form, such as
        // "quarter past ten".
        final XMLGregorianCalendar calendar = DATATYPE_FACTORY.newXMLGregorianCalendar(text);
        // The schema type is derived from the fields the text sets, so comparing it keeps a
        // date-time from being accepted as a date or a time.
        if (!schemaType.equals(calendar.getXMLSchemaType()))
        {
            throw new IllegalArgumentException("Not an xs:" + schemaType.getLocalPart() + " value: " + text);
        }
        return calendar;
    }
}
