package com.zalberio.midev.feature;

import com.zalberio.midev.type.MIDate;
import com.zalberio.midev.type.MIDateTime;
import com.zalberio.midev.type.MITime;

import java.math.BigDecimal;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Builds the XML calendars of feature dates and times, with an undefined timezone. The seconds are split into
 * whole seconds and truncated milliseconds, as AttributeConverter does.
 */
public final class FeatureCollectionUtils
{
    private static final DatatypeFactory DATATYPE_FACTORY;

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

    private FeatureCollectionUtils()
    {
        //private
    }

    public static XMLGregorianCalendar getXmlGregorianCalendar(final MIDate date)
    {
        return DATATYPE_FACTORY.newXMLGregorianCalendarDate(date.getYear(), date.getMonth(), date.getDay(),
            DatatypeConstants.FIELD_UNDEFINED);
    }

    public static XMLGregorianCalendar getXmlGregorianCalendar(final MITime time)
    {
        final int seconds = (int) time.getSeconds();
        final int milliseconds = BigDecimal.valueOf(time.getSeconds()).subtract(BigDecimal.valueOf(seconds))
            .movePointRight(3).intValue();
        return DATATYPE_FACTORY.newXMLGregorianCalendarTime(time.getHour(), time.getMinute(), seconds,
            milliseconds, DatatypeConstants.FIELD_UNDEFINED);
    }

    public static XMLGregorianCalendar getXmlGregorianCalendar(final MIDateTime dateTime)
    {
        final int seconds = (int) dateTime.getSeconds();
        final int milliseconds = BigDecimal.valueOf(dateTime.getSeconds()).subtract(BigDecimal.valueOf(seconds))
            .movePointRight(3).intValue();
        return DATATYPE_FACTORY.newXMLGregorianCalendar(dateTime.getYear(), dateTime.getMonth(), dateTime.getDay(),
            dateTime.getHour(), dateTime.getMinute(), seconds, milliseconds,
            DatatypeConstants.FIELD_UNDEFINED);
    }
}
