package com.zalberio.midev.type;

/**
 * The data types of a feature attribute.
 */
public enum DataType
{
    INTEGER, SHORT_INTEGER, LONG_INTEGER, BYTE, BOOLEAN, BINARY, FLOAT, DOUBLE, DBASE_DECIMAL, CHAR, STRING, DATE,
    TIME, DATE_TIME, TIMESPAN, FEATURE_GEOMETRY, STYLE, RASTER, GRID
}
