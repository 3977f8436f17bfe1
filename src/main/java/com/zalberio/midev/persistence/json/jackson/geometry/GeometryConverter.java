/*
 * Rebuilds FeatureGeometry objects from v1 JSON geometries, tagging each one with the single
 * SpatialInfo passed to the constructor. The JSON geometry's own crs string is not read, so every
 * result carries the converter's coordinate system.
 */
package com.zalberio.midev.persistence.json.jackson.geometry;

import com.zalberio.midev.geometry.IGeometry;
import com.zalberio.midev.geometry.SpatialInfo;
import com.zalberio.midev.geometry.impl.FeatureGeometry;

/**
 * Turns a v1 JSON geometry into the feature geometry of the same kind and coordinates, in the given
 * {@link SpatialInfo}.
 */
public class GeometryConverter
{
    private final SpatialInfo spatialInfo;

    public GeometryConverter(final SpatialInfo spatialInfo)
    {
        this.spatialInfo = spatialInfo;
    }

    public IGeometry toGeometry(final AbstractGeometry geometry)
    {
        // A null geometry fails every test and reaches the throw, where getClass raises
        // NullPointerException. The coordinate arrays are passed on without copying.
        if (geometry instanceof Point)
        {
            return new FeatureGeometry(spatialInfo, "Point", ((Point) geometry).getCoordinates());
        }
        if (geometry instanceof LineString)
        {
            return new FeatureGeometry(spatialInfo, "LineString", ((LineString) geometry).getCoordinates());
        }
        if (geometry instanceof Polygon)
        {
            return new FeatureGeometry(spatialInfo, "Polygon", ((Polygon) geometry).getCoordinates());
        }
        throw new IllegalArgumentException("Unsupported geometry: " + geometry.getClass().getName());
    }
}
