/*
 * SOAP attribute value holding a float as a Float, null until set.
 */
package com.zalberio.midev.service.featurecollection.v1;

public class FloatValue extends AttributeValue
{
    protected Float value;

    public Float getValue()
    {
        return value;
    }

    public void setValue(Float value)
    {
        this.value = value;
    }
}
