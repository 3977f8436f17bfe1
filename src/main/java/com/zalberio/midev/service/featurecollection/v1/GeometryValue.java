/*
 * Holds one geometry attribute value as a FeatureGeometry subclass, such as Point, LineString or
 * Polygon; creating it from a JSON null leaves the field null.
 */
package com.zalberio.midev.service.featurecollection.v1;

import com.zalberio.midev.service.geometries.v1.FeatureGeometry;

public class GeometryValue extends AttributeValue
{
    protected FeatureGeometry featureGeometry;

    public FeatureGeometry getFeatureGeometry()
    {
        return featureGeometry;
    }

    public void setFeatureGeometry(FeatureGeometry featureGeometry)
    {
        this.featureGeometry = featureGeometry;
    }
}
