package com.zalberio.midev.table.geojson;

import com.zalberio.midev.service.styles.v1.NamedStyle;

import net.sf.json.JSONObject;

/**
 * Writes a SOAP named style as the JSON object {"name": ...} and reads it back.
 */
public final class StyleConverter
{
    private StyleConverter()
    {
        //private
    }

    public static JSONObject encode(final NamedStyle style)
    {
        final JSONObject json = new JSONObject();
        json.put("name", style.getName());
        return json;
    }

    public static NamedStyle decodeStyle(final JSONObject json)
    {
        final NamedStyle style = new NamedStyle();
        style.setName(json.getString("name"));
        return style;
    }
}
