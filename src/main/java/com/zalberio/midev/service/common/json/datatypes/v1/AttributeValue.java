package com.zalberio.midev.service.common.json.datatypes.v1;

/**
 * Base of the v1 JSON datatype wrappers; each subclass holds one data type's value.
 */
public abstract class AttributeValue
{
}
