/*
 * SOAP attribute value holding a double as a Double, null until set.
 */
package com.zalberio.midev.service.featurecollection.v1;

public class DoubleValue extends AttributeValue
{
    protected Double value;

    public Double getValue()
    {
        return value;
    }

    public void setValue(Double value)
    {
        this.value = value;
    }
}
