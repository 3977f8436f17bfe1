package com.zalberio.midev.geometry;

/**
 * A coordinate system, known by its EPSG code.
 */
public class CoordSys
{
    private final int epsgCode;

    public CoordSys(final int epsgCode)
    {
        this.epsgCode = epsgCode;
    }

    public int getEpsgCode()
    {
        return epsgCode;
    }
}
