package com.zalberio.midev.persistence.json.jackson.geometry;

/**
 * A v1 JSON geometry: a Point, LineString or Polygon with the coordinates as GeoJSON nests them
 * and its CRS written as EPSG:&lt;code&gt;.
 */
public abstract class AbstractGeometry
{
    protected String crs;

    public String getCrs()
    {
        return crs;
    }

    public void setCrs(String crs)
    {
        this.crs = crs;
    }
}
