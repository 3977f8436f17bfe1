/*
 * JSON wrapper holding a short attribute value as a Short, null until set.
 */
package com.zalberio.midev.service.common.json.datatypes.v1;

public class ShortValue extends AttributeValue
{
    protected Short value;

    public Short getValue()
    {
        return value;
    }

    public void setValue(Short value)
    {
        this.value = value;
    }
}
