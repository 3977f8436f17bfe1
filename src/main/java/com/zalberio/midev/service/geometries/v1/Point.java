/*
 * Holds a SOAP point whose coordinates are a single position, as in the GeoJSON form [13.4, 52.5]
 * the tests round-trip.
 */
package com.zalberio.midev.service.geometries.v1;

public class Point extends FeatureGeometry
{
    protected double[] coordinates;

    public double[] getCoordinates()
    {
        return coordinates;
    }

    public void setCoordinates(double[] coordinates)
    {
        this.coordinates = coordinates;
    }
}
