/*
 * SOAP attribute value holding a boolean; its getter is named isValue and may return null.
 */
package com.zalberio.midev.service.featurecollection.v1;

public class BooleanValue extends AttributeValue
{
    protected Boolean value;

    public Boolean isValue()
    {
        return value;
    }

    public void setValue(Boolean value)
    {
        this.value = value;
    }
}
