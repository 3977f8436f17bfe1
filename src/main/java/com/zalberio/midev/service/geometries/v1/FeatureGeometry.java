package com.zalberio.midev.service.geometries.v1;

/**
 * A SOAP geometry: a Point, LineString or Polygon with the coordinates as GeoJSON nests them.
 */
public abstract class FeatureGeometry
{
    protected String srsName;

    public String getSrsName()
    {
        return srsName;
    }

    public void setSrsName(String srsName)
    {
        this.srsName = srsName;
    }
}
