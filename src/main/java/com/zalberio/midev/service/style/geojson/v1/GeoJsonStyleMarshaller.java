/*
 * Turns a feature's IStyle into the v1 JSON NamedStyle by copying only the name across.
 */
package com.zalberio.midev.service.style.geojson.v1;

import com.zalberio.midev.persistence.json.jackson.style.AbstractStyle;
import com.zalberio.midev.persistence.json.jackson.style.NamedStyle;
import com.zalberio.midev.style.IStyle;

/**
 * Converts a feature's style into its v1 JSON form.
 */
public final class GeoJsonStyleMarshaller
{
    private GeoJsonStyleMarshaller()
    {
        //private
    }

    public static AbstractStyle marshal(final IStyle style)
    {
        final NamedStyle result = new NamedStyle();
        // The caller must pass the style package's NamedStyle: any other IStyle fails the cast
        // with ClassCastException, and a null style fails when getName is called.
        result.setName(((com.zalberio.midev.style.NamedStyle) style).getName());
        return result;
    }
}
