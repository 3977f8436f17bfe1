/*
 * Attribute definition for decimals that adds a count of fraction digits. The count is a primitive
 * int, so it reads 0 until it is set.
 */
package com.zalberio.midev.service.featurecollection.v1;

public class DecimalAttributeDefinition extends AttributeDefinition
{
    protected int fractionDigits;

    public int getFractionDigits()
    {
        return fractionDigits;
    }

    public void setFractionDigits(int fractionDigits)
    {
        this.fractionDigits = fractionDigits;
    }
}
