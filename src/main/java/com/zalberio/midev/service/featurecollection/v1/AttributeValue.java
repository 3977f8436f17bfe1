package com.zalberio.midev.service.featurecollection.v1;

/**
 * Base of the SOAP feature-collection attribute values; each subclass holds one data type's value.
 */
public abstract class AttributeValue
{
}
