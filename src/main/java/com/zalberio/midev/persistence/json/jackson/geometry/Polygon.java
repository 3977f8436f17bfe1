/*
 * JSON polygon holding its rings as double[][][]: rings, then positions, then ordinates.
 */
package com.zalberio.midev.persistence.json.jackson.geometry;

public class Polygon extends AbstractGeometry
{
    protected double[][][] coordinates;

    public double[][][] getCoordinates()
    {
        return coordinates;
    }

    public void setCoordinates(double[][][] coordinates)
    {
        this.coordinates = coordinates;
    }
}
