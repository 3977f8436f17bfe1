/*
 * JSON wrapper holding a byte attribute value as a Byte, null until set.
 */
package com.zalberio.midev.service.common.json.datatypes.v1;

public class ByteValue extends AttributeValue
{
    protected Byte value;

    public Byte getValue()
    {
        return value;
    }

    public void setValue(Byte value)
    {
        this.value = value;
    }
}
