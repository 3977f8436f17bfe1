/*
 * Read interface for a feature attribute value. isNull says whether a value is present, and
 * getDataType says which typed getter returns it. AllType implements it.
 */
package com.zalberio.midev.feature;

import com.zalberio.midev.geometry.impl.FeatureGeometry;
import com.zalberio.midev.style.IStyle;
import com.zalberio.midev.type.DataType;
import com.zalberio.midev.type.MIDate;
import com.zalberio.midev.type.MIDateTime;
import com.zalberio.midev.type.MITime;
import com.zalberio.midev.type.MITimespan;

/**
 * The value of a feature attribute. {@link #getDataType()} tells which getter holds it.
 */
public interface IAttributeValue
{
    /**
     * Check this before calling a typed getter, which reads the value without looking at this
     * flag.
     */
    boolean isNull();

    DataType getDataType();

    int getInt();

    short getShort();

    long getLong();

    byte getByte();

    boolean getBoolean();

    byte[] getBinary();

    float getFloat();

    double getDouble();

    String getString();

    MIDate getDate();

    MITime getTime();

    MIDateTime getDateTime();

    MITimespan getTimespan();

    FeatureGeometry getFeatureGeometry();

    IStyle getStyle();
}
