/*
 * JSON wrapper holding a geometry attribute value as a v1 JSON geometry, whose crs string travels
 * with it; its property is named geometry, not value.
 */
package com.zalberio.midev.service.common.json.datatypes.v1;

import com.zalberio.midev.persistence.json.jackson.geometry.AbstractGeometry;

public class GeometryValue extends AttributeValue
{
    protected AbstractGeometry geometry;

    public AbstractGeometry getGeometry()
    {
        return geometry;
    }

    public void setGeometry(AbstractGeometry geometry)
    {
        this.geometry = geometry;
    }
}
