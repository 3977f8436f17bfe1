/*
 * Converts SOAP Point, LineString and Polygon geometries to GeoJSON-shaped JSONObjects and back.
 * encodeGeometry picks the coordinate array by runtime class and writes the class's simple name as
 * the type. It adds a named crs only when srsName is non-null. decodeGeometry reverses this by
 * testing the type string and rebuilding the nested double arrays through toPositions and
 * toPosition. Any other geometry class or type string throws IllegalArgumentException.
 */
package com.zalberio.geometry.geojson;

import com.zalberio.midev.service.geometries.v1.FeatureGeometry;
import com.zalberio.midev.service.geometries.v1.LineString;
import com.zalberio.midev.service.geometries.v1.Point;
import com.zalberio.midev.service.geometries.v1.Polygon;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Writes a SOAP geometry as a GeoJSON object and reads it back: its type, its coordinates and, when its srsName is
 * set, a named crs.
 */
public final class GeometryConverter
{
    private GeometryConverter()
    {
        //private
    }

    public static JSONObject encodeGeometry(final FeatureGeometry geometry)
    {
        final Object coordinates;
        if (geometry instanceof Point)
        {
            coordinates = ((Point) geometry).getCoordinates();
        }
        else if (geometry instanceof LineString)
        {
            coordinates = ((LineString) geometry).getCoordinates();
        }
        else if (geometry instanceof Polygon)
        {
            coordinates = ((Polygon) geometry).getCoordinates();
        }
        else
        {
            // A null geometry fails every instanceof test and reaches this line, where getClass
            // throws NullPointerException rather than IllegalArgumentException.
            throw new IllegalArgumentException("Unsupported geometry: " + geometry.getClass().getName());
        }
        final JSONObject json = new JSONObject();
        // The simple class name becomes the type. decodeGeometry accepts only Point, LineString
        // and Polygon, so a subclass with another simple name encodes but cannot be decoded.
        json.put("type", geometry.getClass().getSimpleName());
        json.put("coordinates", coordinates);
        // An srsName of EPSG:4326 gives a crs of
        // {"type":"name","properties":{"name":"EPSG:4326"}}.
        if (geometry.getSrsName() != null)
        {
            final JSONObject properties = new JSONObject();
            properties.put("name", geometry.getSrsName());
            final JSONObject crs = new JSONObject();
            crs.put("type", "name");
            crs.put("properties", properties);
            json.put("crs", crs);
        }
        return json;
    }

    public static FeatureGeometry decodeGeometry(final JSONObject json)
    {
        // json-lib's getString throws JSONException when the type key is missing.
        final String type = json.getString("type");
        final FeatureGeometry geometry;
        if ("Point".equals(type))
        {
            final Point point = new Point();
            point.setCoordinates(toPosition(json.getJSONArray("coordinates")));
            geometry = point;
        }
        else if ("LineString".equals(type))
        {
            final LineString lineString = new LineString();
            lineString.setCoordinates(toPositions(json.getJSONArray("coordinates")));
            geometry = lineString;
        }
        else if ("Polygon".equals(type))
        {
            final JSONArray rings = json.getJSONArray("coordinates");
            // Coordinates are rings, then positions, then ordinates. For example, one ring of four
            // 2D positions becomes double[1][4][2].
            final double[][][] coordinates = new double[rings.size()][][];
            for (int i = 0; i < coordinates.length; i++)
            {
                coordinates[i] = toPositions(rings.getJSONArray(i));
            }
            final Polygon polygon = new Polygon();
            polygon.setCoordinates(coordinates);
            geometry = polygon;
        }
        else
        {
            throw new IllegalArgumentException("Unsupported geometry type: " + type);
        }
        // optJSONObject returns null when there is no crs key, so such a geometry keeps srsName
        // unset.
        final JSONObject crs = json.optJSONObject("crs");
        if (crs != null)
        {
            // Only properties.name is read; the crs type field is ignored.
            geometry.setSrsName(crs.getJSONObject("properties").getString("name"));
        }
        return geometry;
    }

    /**
     * Builds one position per element of the array, in order; an empty array gives double[0][].
     */
    private static double[][] toPositions(final JSONArray array)
    {
        final double[][] positions = new double[array.size()][];
        for (int i = 0; i < positions.length; i++)
        {
            positions[i] = toPosition(array.getJSONArray(i));
        }
        return positions;
    }

    /**
     * The length follows the JSON array, so positions with two or three ordinates both pass
     * unchecked; [1.0, 2.0] gives {1.0, 2.0}.
     */
    private static double[] toPosition(final JSONArray array)
    {
        final double[] position = new double[array.size()];
        for (int i = 0; i < position.length; i++)
        {
            position[i] = array.getDouble(i);
        }
        return position;
    }
}
