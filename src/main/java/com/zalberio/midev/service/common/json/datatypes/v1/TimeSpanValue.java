/*
 * JSON wrapper holding a time span attribute value as a Long, null until set.
 */
package com.zalberio.midev.service.common.json.datatypes.v1;

public class TimeSpanValue extends AttributeValue
{
    protected Long value;

    public Long getValue()
    {
        return value;
    }

    public void setValue(Long value)
    {
        this.value = value;
    }
}
