/*
 * Holds a long attribute as a boxed Long, so the field can be null when unset.
 */
package com.zalberio.midev.service.featurecollection.v1;

public class LongValue extends AttributeValue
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
