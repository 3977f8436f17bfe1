/*
 * Checks that XmlConvert writes dates, times and date-times in XML Schema form, reads them back
 * with fractional seconds, and rejects text of the wrong schema type or with no valid form.
 */
package com.zalberio.midev.xml;

import static org.junit.Assert.assertEquals;

import com.zalberio.midev.type.MIDate;
import com.zalberio.midev.type.MIDateTime;
import com.zalberio.midev.type.MITime;

import org.junit.Test;

public class XmlConvertTest
{
    @Test
    public void writesAndReadsTheSchemaForms()
    {
        assertEquals("2024-03-05", XmlConvert.toString(new MIDate(2024, 3, 5)));
        assertEquals("10:15:05.25", XmlConvert.toString(new MITime(10, 15, 5.25)));
        // Whole seconds are printed without a fraction, so 5 gives 10:15:05.
        assertEquals("2024-03-05T10:15:05", XmlConvert.toString(new MIDateTime(2024, 3, 5, 10, 15, 5)));

        assertEquals(5, XmlConvert.parseDate("2024-03-05").getDay());
        assertEquals(5.25, XmlConvert.parseTime("10:15:05.25").getSeconds(), 0);
        final MIDateTime dateTime = XmlConvert.parseDateTime("2024-03-05T10:15:05.5");
        assertEquals(3, dateTime.getMonth());
        assertEquals(15, dateTime.getMinute());
        assertEquals(5.5, dateTime.getSeconds(), 0);
    }

    @Test(expected = IllegalArgumentException.class)
    public void dateTimeIsNotADate()
    {
        // A date-time is rejected even though it begins with a valid date.
        XmlConvert.parseDate("2024-03-05T10:15:05");
    }

    @Test(expected = IllegalArgumentException.class)
    public void textThatIsNoTimeIsRejected()
    {
        // Free text fails in the factory parse, before any schema-type check.
        XmlConvert.parseTime("quarter past ten");
    }
}
