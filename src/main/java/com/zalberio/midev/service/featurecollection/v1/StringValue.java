/*
 * Holds a string attribute's text, returned exactly as stored; the field is null until setValue is
 * called.
 */
package com.zalberio.midev.service.featurecollection.v1;

public class StringValue extends AttributeValue
{
    protected String value;

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }
}
