package com.zalberio.midev.geometry.impl;

import com.zalberio.midev.geometry.IGeometry;
import com.zalberio.midev.geometry.SpatialInfo;

/**
 * A feature's geometry: its type as GeoJSON names it (Point, LineString or Polygon) and its coordinates as GeoJSON
 * nests them (double[], double[][] or double[][][]).
 */
public class FeatureGeometry implements IGeometry
{
    private final SpatialInfo spatialInfo;
    private final String type;
    private final Object coordinates;

    public FeatureGeometry(final SpatialInfo spatialInfo, final String type, final Object coordinates)
    {
        this.spatialInfo = spatialInfo;
        this.type = type;
        this.coordinates = coordinates;
    }

    @Override
    public SpatialInfo getSpatialInfo()
    {
        return spatialInfo;
    }

    public String getType()
    {
        return type;
    }

    public Object getCoordinates()
    {
        return coordinates;
    }
}
