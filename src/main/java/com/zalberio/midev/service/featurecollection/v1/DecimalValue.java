/*
 * SOAP attribute value holding a decimal as a BigDecimal, which keeps its exact digits and scale.
 */
package com.zalberio.midev.service.featurecollection.v1;

import java.math.BigDecimal;

public class DecimalValue extends AttributeValue
{
    protected BigDecimal value;

    public BigDecimal getValue()
    {
        return value;
    }

    public void setValue(BigDecimal value)
    {
        this.value = value;
    }
}
