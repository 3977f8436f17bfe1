/*
 * JSON wrapper holding a style attribute value as a v1 JSON style, such as a NamedStyle.
 */
package com.zalberio.midev.service.common.json.datatypes.v1;

import com.zalberio.midev.persistence.json.jackson.style.AbstractStyle;

public class StyleValue extends AttributeValue
{
    protected AbstractStyle value;

    public AbstractStyle getValue()
    {
        return value;
    }

    public void setValue(AbstractStyle value)
    {
        this.value = value;
    }
}
