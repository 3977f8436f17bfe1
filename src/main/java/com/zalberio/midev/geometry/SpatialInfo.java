package com.zalberio.midev.geometry;

/**
 * What a geometry's coordinates are measured in.
 */
public class SpatialInfo
{
    private final CoordSys coordSys;

    public SpatialInfo(final CoordSys coordSys)
    {
        this.coordSys = coordSys;
    }

    public CoordSys getCoordSys()
    {
        return coordSys;
    }
}
