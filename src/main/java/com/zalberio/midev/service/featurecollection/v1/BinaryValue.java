/*
 * SOAP attribute value holding binary data as a byte array, kept as given.
 */
package com.zalberio.midev.service.featurecollection.v1;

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
