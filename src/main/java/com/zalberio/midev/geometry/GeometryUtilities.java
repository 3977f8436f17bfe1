package com.zalberio.midev.geometry;

import com.zalberio.midev.geometry.impl.FeatureGeometry;

public final class GeometryUtilities
{
    private GeometryUtilities()
    {
        //private
    }

    /**
     * A {@link FeatureGeometry} is returned as it is; no other geometry can be converted.
     */
    public static IGeometry convertToFeatureGeometry(final IGeometry geometry)
    {
        if (geometry instanceof FeatureGeometry)
        {
            return geometry;
        }
        throw new IllegalArgumentException("Not a feature geometry: " + geometry);
    }
}
