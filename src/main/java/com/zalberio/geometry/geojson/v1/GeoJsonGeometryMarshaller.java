/*
 * Maps a FeatureGeometry onto the v1 JSON Point, LineString or Polygon by its type string, and
 * casts the untyped coordinates to double[], double[][] or double[][][] to match. The CRS is
 * always written as EPSG: plus the coordinate system's code, so code 4326 gives EPSG:4326.
 */
package com.zalberio.geometry.geojson.v1;

import com.zalberio.midev.geometry.impl.FeatureGeometry;
import com.zalberio.midev.persistence.json.jackson.geometry.AbstractGeometry;
import com.zalberio.midev.persistence.json.jackson.geometry.LineString;
import com.zalberio.midev.persistence.json.jackson.geometry.Point;
import com.zalberio.midev.persistence.json.jackson.geometry.Polygon;

/**
 * Converts a feature geometry into the v1 JSON geometry of the same kind, its CRS written as EPSG:&lt;code&gt;.
 */
public final class GeoJsonGeometryMarshaller
{
    private GeoJsonGeometryMarshaller()
    {
        //private
    }

    public static AbstractGeometry marshal(final FeatureGeometry geometry)
    {
        final AbstractGeometry result;
        // Switching on a String throws NullPointerException when the type is null.
        switch (geometry.getType())
        {
            case "Point":
            {
                final Point point = new Point();
                // A coordinate nesting that does not match the type throws ClassCastException
                // here; the array is passed on without a copy.
                point.setCoordinates((double[]) geometry.getCoordinates());
                result = point;
                break;
            }

            case "LineString":
            {
                final LineString lineString = new LineString();
                lineString.setCoordinates((double[][]) geometry.getCoordinates());
                result = lineString;
                break;
            }

            case "Polygon":
            {
                final Polygon polygon = new Polygon();
                polygon.setCoordinates((double[][][]) geometry.getCoordinates());
                result = polygon;
                break;
            }

            default:
                throw new IllegalArgumentException("Unsupported geometry type: " + geometry.getType());
        }
        // A geometry without spatial info or coordinate system fails here with
        // NullPointerException.
        result.setCrs("EPSG:" + geometry.getSpatialInfo().getCoordSys().getEpsgCode());
        return result;
    }
}
