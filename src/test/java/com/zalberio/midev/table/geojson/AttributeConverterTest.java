/*
 * Tests AttributeConverter, which builds SOAP attribute values from json-lib values with
 * createAttributeValue and writes them back with encodeAttribute, picking the value class from the
 * definition's data type. Most checks parse a JSON literal, create a value, encode it, and expect
 * the identical text back. Other checks cover geometry with its CRS, decimal scale taken from a
 * DecimalAttributeDefinition, JSON null, and raster or grid input.
 */
package com.zalberio.midev.table.geojson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zalberio.midev.service.featurecollection.v1.AttributeDefinition;
import com.zalberio.midev.service.featurecollection.v1.DataType;
import com.zalberio.midev.service.featurecollection.v1.DecimalAttributeDefinition;
import com.zalberio.midev.service.featurecollection.v1.DecimalValue;
import com.zalberio.midev.service.featurecollection.v1.GeometryValue;
import com.zalberio.midev.service.featurecollection.v1.GridValue;
import com.zalberio.midev.service.featurecollection.v1.IntValue;
import com.zalberio.midev.service.featurecollection.v1.RasterValue;
import com.zalberio.midev.service.geometries.v1.Polygon;

import java.math.BigDecimal;
import java.util.Arrays;

import net.sf.json.JSONNull;
import net.sf.json.JSONObject;

import org.junit.Test;

public class AttributeConverterTest
{
    /**
     * Builds a plain definition that carries only the data type, which is enough for every type
     * except the decimal case.
     */
    private static AttributeDefinition definition(final DataType type)
    {
        final AttributeDefinition def = new AttributeDefinition();
        def.setDataType(type);
        return def;
    }

    /**
     * Parses the JSON text with json-lib, creates the SOAP value from it and encodes that value back to JSON text.
     */
    private static String viaSoap(final AttributeDefinition def, final String json)
    {
        // Wrapping the literal as the value of key v lets json-lib's fromObject, which parses
        // objects, also handle bare scalars such as true or -7.
        final Object parsed = JSONObject.fromObject("{\"v\":" + json + "}").get("v");
        final JSONObject encoded = new JSONObject();
        encoded.put("v", AttributeConverter.encodeAttribute(AttributeConverter.createAttributeValue(def, parsed), def));
        final String text = encoded.toString();
        // Cuts the {"v": prefix and the closing brace so only the encoded value's text is
        // compared; {"v":1.5} leaves 1.5.
        return text.substring("{\"v\":".length(), text.length() - 1);
    }

    private static void assertSurvives(final DataType type, final String json)
    {
        assertEquals(json, viaSoap(definition(type), json));
    }

    @Test
    public void everyDataTypeSurvivesCreateAndEncode()
    {
        // Each literal must come back character for character, so number formats and the written
        // digits of times are compared exactly.
        assertSurvives(DataType.BINARY, "\"AQID\"");
        assertSurvives(DataType.BOOLEAN, "true");
        // A negative value checks that the byte sign is kept.
        assertSurvives(DataType.BYTE, "-7");
        // 300 lies outside the byte range, so a narrowing to byte would show up here.
        assertSurvives(DataType.SHORT, "300");
        // 70000 exceeds the short range, so this checks that INT values are not narrowed.
        assertSurvives(DataType.INT, "70000");
        assertSurvives(DataType.LONG, "1234567890123");
        assertSurvives(DataType.FLOAT, "1.5");
        assertSurvives(DataType.DOUBLE, "2.25");
        assertSurvives(DataType.TIME_SPAN, "90000");
        assertSurvives(DataType.STRING, "\"Main St\"");
        assertSurvives(DataType.DATE, "\"2024-03-05\"");
        // The fraction .3 must come back as .3, not padded to more digits.
        assertSurvives(DataType.TIME, "\"10:15:05.3\"");
        assertSurvives(DataType.DATE_TIME, "\"2024-03-05T10:15:05.3\"");
        assertSurvives(DataType.STYLE, "{\"name\":\"roads\"}");
        // Because the comparison is on text, the geometry's keys must also come back in the order
        // type, then coordinates.
        assertSurvives(DataType.GEOMETRY, "{\"type\":\"Point\",\"coordinates\":[13.4,52.5]}");
    }

    @Test
    public void geometryIsWrittenAsGeoJsonAndReadBack()
    {
        final Polygon polygon = new Polygon();
        polygon.setCoordinates(new double[][][] {{{0, 0}, {4, 0}, {4, 3}, {0, 0}}});
        polygon.setSrsName("EPSG:4326");
        final GeometryValue value = new GeometryValue();
        value.setFeatureGeometry(polygon);
        final AttributeDefinition def = definition(DataType.GEOMETRY);

        final String json = AttributeConverter.encodeAttribute(value, def).toString();
        // The SRS name must be written as a named CRS under crs.properties.name.
        assertEquals("EPSG:4326", JSONObject.fromObject(json).getJSONObject("crs").getJSONObject("properties")
            .getString("name"));
        // Reading the encoded JSON back must restore the same coordinates and SRS name.
        final Polygon back = (Polygon) ((GeometryValue) AttributeConverter.createAttributeValue(def,
            JSONObject.fromObject(json))).getFeatureGeometry();
        assertTrue(Arrays.deepEquals(polygon.getCoordinates(), back.getCoordinates()));
        assertEquals("EPSG:4326", back.getSrsName());

        try
        {
            AttributeConverter.createAttributeValue(def, JSONObject.fromObject("{\"type\":\"Circle\"}"));
            fail();
        }
        catch (IllegalArgumentException expected)
        {
            // only Point, LineString and Polygon are read
        }
    }

    @Test
    public void decimalTakesTheScaleOfItsDefinition()
    {
        final DecimalAttributeDefinition def = new DecimalAttributeDefinition();
        def.setDataType(DataType.DECIMAL);
        def.setFractionDigits(2);
        // 1.5 is set to the definition's two fraction digits, giving 1.50, which BigDecimal.equals
        // tells apart from 1.5.
        final DecimalValue value = (DecimalValue) AttributeConverter.createAttributeValue(def, 1.5);
        assertEquals(new BigDecimal("1.50"), value.getValue());
        // Encoding must return the BigDecimal itself with its scale, not a double.
        assertEquals(new BigDecimal("1.50"), AttributeConverter.encodeAttribute(value, def));
        // At two fraction digits, 1.234 becomes 1.23 and its third digit is dropped.
        assertEquals(new BigDecimal("1.23"), ((DecimalValue) AttributeConverter.createAttributeValue(def, 1.234)).getValue());
    }

    @Test
    public void jsonNullGivesAnEmptyValueAndRasterOrGridIsNeverRestored()
    {
        // JSONNull still gives the matching value class, with its content left null.
        assertNull(((IntValue) AttributeConverter.createAttributeValue(definition(DataType.INT), JSONNull.getInstance()))
            .getValue());
        assertNull(((GeometryValue) AttributeConverter.createAttributeValue(definition(DataType.GEOMETRY),
            JSONNull.getInstance())).getFeatureGeometry());
        // Raster and grid text is accepted, but the created value holds no bytes.
        assertNull(((RasterValue) AttributeConverter.createAttributeValue(definition(DataType.RASTER), "AQID"))
            .getValue());
        assertNull(((GridValue) AttributeConverter.createAttributeValue(definition(DataType.GRID), "AQID")).getValue());
    }
}
