package com.zalberio.midev.service.style.geojson.v1;

import com.zalberio.midev.persistence.json.jackson.style.AbstractStyle;
import com.zalberio.midev.persistence.json.jackson.style.NamedStyle;
import com.zalberio.midev.style.IStyle;

/**
 * Converts a v1 JSON style back into a feature's style.
 */
public final class GeoJsonStyleConverter
{
    private GeoJsonStyleConverter()
    {
        //private
    }

    public static IStyle convert(final AbstractStyle style)
    {
        return new com.zalberio.midev.style.NamedStyle(((NamedStyle) style).getName());
    }
}
