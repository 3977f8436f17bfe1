/*
 * JSON wrapper holding a date attribute value as an XMLGregorianCalendar; the class does not check
 * which calendar fields are set.
 */
package com.zalberio.midev.service.common.json.datatypes.v1;

import javax.xml.datatype.XMLGregorianCalendar;

public class DateValue extends AttributeValue
{
    protected XMLGregorianCalendar value;

    public XMLGregorianCalendar getValue()
    {
        return value;
    }

    public void setValue(XMLGregorianCalendar value)
    {
        this.value = value;
    }
}
