/*
 * The data types a SOAP attribute definition can declare, eighteen in all.
 */
package com.zalberio.midev.service.featurecollection.v1;

public enum DataType
{
    BINARY, BOOLEAN, BYTE, SHORT, INT, LONG, FLOAT, DOUBLE, DECIMAL, DATE, TIME, DATE_TIME, TIME_SPAN, STRING,
    GEOMETRY, STYLE, RASTER, GRID
}
