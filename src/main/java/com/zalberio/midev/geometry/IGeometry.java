/*
 * Any geometry that can report the spatial info its coordinates are in.
 */
package com.zalberio.midev.geometry;

public interface IGeometry
{
    SpatialInfo getSpatialInfo();
}
