/*
 * JSON wrapper holding a binary attribute value as a byte array, kept as given.
 */
package com.zalberio.midev.service.common.json.datatypes.v1;

public class BinaryValue extends AttributeValue
{
    protected byte[] value;

    public byte[] getValue()
    {
        return value;
    }

    public void setValue(byte[] value)
    {
        this.value = value;
    }
}
