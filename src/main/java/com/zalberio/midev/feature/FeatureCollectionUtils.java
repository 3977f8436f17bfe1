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
 * whole seconds and truncated milliseconds, so 12.3456 gives 12 s and 345 ms. AttributeConverter builds its
 * calendars here too.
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
        return DATATYPE_FACTORY.newXMLGregorianCalendarTime(time.getHour(), time.getMinute(), (int) time.getSeconds(),
            milliseconds(time.getSeconds()), DatatypeConstants.FIELD_UNDEFINED);
    }

    public static XMLGregorianCalendar getXmlGregorianCalendar(final MIDateTime dateTime)
    {
        return DATATYPE_FACTORY.newXMLGregorianCalendar(dateTime.getYear(), dateTime.getMonth(), dateTime.getDay(),
            dateTime.getHour(), dateTime.getMinute(), (int) dateTime.getSeconds(), milliseconds(dateTime.getSeconds()),
            DatatypeConstants.FIELD_UNDEFINED);
    }

    /**
     * The milliseconds of the fraction, truncated; worked out in decimal so that 5.3 gives 300, not 299.
     */
    private static int milliseconds(final double seconds)
    {
        return BigDecimal.valueOf(seconds).subtract(BigDecimal.valueOf((int) seconds)).movePointRight(3).intValue();
    }
}
