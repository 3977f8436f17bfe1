/*
 * JSON wrapper holding an integer attribute value as an Integer, null until set.
 */
package com.zalberio.midev.service.common.json.datatypes.v1;

public class IntValue extends AttributeValue
{
    protected Integer value;

    public Integer getValue()
    {
        return value;
    }

    public void setValue(Integer value)
    {
        this.value = value;
    }
}
