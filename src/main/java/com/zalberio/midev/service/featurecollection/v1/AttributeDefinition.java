/*
 * SOAP attribute definition holding the attribute's data type; subclasses such as
 * DecimalAttributeDefinition add type-specific settings.
 */
package com.zalberio.midev.service.featurecollection.v1;

public class AttributeDefinition
{
    protected DataType dataType;

    public DataType getDataType()
    {
        return dataType;
    }

    public void setDataType(DataType dataType)
    {
        this.dataType = dataType;
    }
}
