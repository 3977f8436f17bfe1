/*
 * Stores one attribute value of any supported type in a single Object field, next to its data type
 * tag and a null flag. Each typed setter goes through set, which replaces value and tag together,
 * and each getter only casts the field. Callers must read the value with the getter that matches
 * getDataType.
 */
package com.zalberio.midev.feature.impl;

import com.zalberio.midev.feature.IAttributeValue;
import com.zalberio.midev.geometry.impl.FeatureGeometry;
import com.zalberio.midev.style.IStyle;
import com.zalberio.midev.type.DataType;
import com.zalberio.midev.type.MIDate;
import com.zalberio.midev.type.MIDateTime;
import com.zalberio.midev.type.MITime;
import com.zalberio.midev.type.MITimespan;

/**
 * An attribute value of any data type. Each setter stores its value, sets the matching data type and clears the
 * null flag; the getter of another data type throws ClassCastException. A new AllType is null.
 */
public class AllType implements IAttributeValue
{
    /**
     * Starts true, while dataType is still null, until the first setter runs.
     */
    private boolean isNull = true;
    private DataType dataType;
    private Object value;

    /**
     * All three fields change together, so a setter of another type replaces the previous value
     * and its tag.
     */
    private void set(final DataType type, final Object newValue)
    {
        dataType = type;
        value = newValue;
        isNull = false;
    }

    /**
     * The data type is kept, so getDataType still reports the last type after this call.
     */
    public void setNull()
    {
        isNull = true;
        value = null;
    }

    @Override
    public boolean isNull()
    {
        return isNull;
    }

    @Override
    public DataType getDataType()
    {
        return dataType;
    }

    public void setInt(final int value)
    {
        set(DataType.INTEGER, value);
    }

    @Override
    public int getInt()
    {
        // A null value here throws NullPointerException on unboxing, and a value of another type
        // throws ClassCastException; the other primitive getters behave the same way.
        return (Integer) value;
    }

    public void setShort(final short value)
    {
        set(DataType.SHORT_INTEGER, value);
    }

    @Override
    public short getShort()
    {
        return (Short) value;
    }

    public void setLong(final long value)
    {
        set(DataType.LONG_INTEGER, value);
    }

    @Override
    public long getLong()
    {
        return (Long) value;
    }

    public void setByte(final byte value)
    {
        set(DataType.BYTE, value);
    }

    @Override
    public byte getByte()
    {
        return (Byte) value;
    }

    public void setBoolean(final boolean value)
    {
        set(DataType.BOOLEAN, value);
    }

    @Override
    public boolean getBoolean()
    {
        return (Boolean) value;
    }

    public void setBinary(final byte[] value)
    {
        set(DataType.BINARY, value);
    }

    @Override
    public byte[] getBinary()
    {
        // The array is stored and returned as given, so changes made through either reference show
        // in both.
        return (byte[]) value;
    }

    public void setFloat(final float value)
    {
        set(DataType.FLOAT, value);
    }

    @Override
    public float getFloat()
    {
        return (Float) value;
    }

    public void setDouble(final double value)
    {
        set(DataType.DOUBLE, value);
    }

    @Override
    public double getDouble()
    {
        return (Double) value;
    }

    public void setString(final String value)
    {
        set(DataType.STRING, value);
    }

    @Override
    public String getString()
    {
        // Object-typed getters return null for a null value. setString(null) still clears the null
        // flag, so isNull can be false while the value is null.
        return (String) value;
    }

    public void setDate(final MIDate value)
    {
        set(DataType.DATE, value);
    }

    @Override
    public MIDate getDate()
    {
        return (MIDate) value;
    }

    public void setTime(final MITime value)
    {
        set(DataType.TIME, value);
    }

    @Override
    public MITime getTime()
    {
        return (MITime) value;
    }

    public void setDateTime(final MIDateTime value)
    {
        set(DataType.DATE_TIME, value);
    }

    @Override
    public MIDateTime getDateTime()
    {
        return (MIDateTime) value;
    }

    public void setTimespan(final MITimespan value)
    {
        set(DataType.TIMESPAN, value);
    }

    @Override
    public MITimespan getTimespan()
    {
        return (MITimespan) value;
    }

    public void setFeatureGeometry(final FeatureGeometry value)
    {
        set(DataType.FEATURE_GEOMETRY, value);
    }

    @Override
    public FeatureGeometry getFeatureGeometry()
    {
        return (FeatureGeometry) value;
    }

    public void setStyle(final IStyle value)
    {
        set(DataType.STYLE, value);
    }

    @Override
    public IStyle getStyle()
    {
        return (IStyle) value;
    }
}
