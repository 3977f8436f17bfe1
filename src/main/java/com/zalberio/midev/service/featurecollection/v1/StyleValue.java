/*
 * Holds a style attribute as a SOAP NamedStyle, whose only content is its name; the field is null
 * until a style is set.
 */
package com.zalberio.midev.service.featurecollection.v1;

import com.zalberio.midev.service.styles.v1.NamedStyle;

public class StyleValue extends AttributeValue
{
    protected NamedStyle value;

    public NamedStyle getValue()
    {
        return value;
    }

    public void setValue(NamedStyle value)
    {
        this.value = value;
    }
}
