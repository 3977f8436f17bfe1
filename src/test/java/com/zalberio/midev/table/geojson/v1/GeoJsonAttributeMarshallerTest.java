/*
 * Tests GeoJsonAttributeMarshaller and GeoJsonAttributeUnmarshaller, which carry an AllType
 * attribute into a v1 JSON wrapper value and back. Each data type is set on a fresh AllType,
 * marshalled, unmarshalled, and checked for the same type and content; dates and times are
 * compared as XmlConvert text. Further cases cover wrappers that unmarshal as another type, null
 * in both directions, the CRS text a geometry must carry, and a wrapper class the unmarshaller
 * does not know.
 */
package com.zalberio.midev.table.geojson.v1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zalberio.midev.feature.impl.AllType;
import com.zalberio.midev.geometry.CoordSys;
import com.zalberio.midev.geometry.SpatialInfo;
import com.zalberio.midev.geometry.impl.FeatureGeometry;
import com.zalberio.midev.persistence.json.jackson.geometry.LineString;
import com.zalberio.midev.service.common.json.datatypes.v1.AttributeValue;
import com.zalberio.midev.service.common.json.datatypes.v1.DecimalValue;
import com.zalberio.midev.service.common.json.datatypes.v1.GeometryValue;
import com.zalberio.midev.service.common.json.datatypes.v1.GridValue;
import com.zalberio.midev.service.common.json.datatypes.v1.TimeValue;
import com.zalberio.midev.style.NamedStyle;
import com.zalberio.midev.type.DataType;
import com.zalberio.midev.type.MIDate;
import com.zalberio.midev.type.MIDateTime;
import com.zalberio.midev.type.MITime;
import com.zalberio.midev.type.MITimespan;
import com.zalberio.midev.xml.XmlConvert;

import java.math.BigDecimal;
import java.util.function.Consumer;

import org.junit.Test;

public class GeoJsonAttributeMarshallerTest
{
    /**
     * Marshals the value that the setter stores into its v1 wrapper and unmarshals that wrapper back.
     */
    private static AllType viaWrapper(final DataType type, final Consumer<AllType> setter)
    {
        final AllType value = new AllType();
        setter.accept(value);
        final AllType back = GeoJsonAttributeUnmarshaller.unmarshal(GeoJsonAttributeMarshaller.marshal(value));
        // Checking the data type of the result catches a value that comes back under another type
        // even when its content matches.
        assertEquals(type, back.getDataType());
        return back;
    }

    @Test
    public void everyDataTypeSurvivesMarshalAndUnmarshal()
    {
        assertEquals(7, viaWrapper(DataType.INTEGER, v -> v.setInt(7)).getInt());
        assertEquals(300, viaWrapper(DataType.SHORT_INTEGER, v -> v.setShort((short) 300)).getShort());
        assertEquals(1234567890123L, viaWrapper(DataType.LONG_INTEGER, v -> v.setLong(1234567890123L)).getLong());
        assertEquals(-7, viaWrapper(DataType.BYTE, v -> v.setByte((byte) -7)).getByte());
        assertTrue(viaWrapper(DataType.BOOLEAN, v -> v.setBoolean(true)).getBoolean());
        // Binary content is compared element by element, not by reference.
        assertArrayEquals(new byte[] {1, 2}, viaWrapper(DataType.BINARY, v -> v.setBinary(new byte[] {1, 2})).getBinary());
        assertEquals(1.5f, viaWrapper(DataType.FLOAT, v -> v.setFloat(1.5f)).getFloat(), 0);
        assertEquals(2.25, viaWrapper(DataType.DOUBLE, v -> v.setDouble(2.25)).getDouble(), 0);
        assertEquals("Main St", viaWrapper(DataType.STRING, v -> v.setString("Main St")).getString());
        // A span of 90000 milliseconds must come back unchanged.
        assertEquals(90000L,
            viaWrapper(DataType.TIMESPAN, v -> v.setTimespan(new MITimespan(90000L))).getTimespan().getTimespanInMilliSeconds());
        // Dates and times are compared as XmlConvert text because MIDate, MITime and MIDateTime
        // define no equals.
        assertEquals("2024-03-05",
            XmlConvert.toString(viaWrapper(DataType.DATE, v -> v.setDate(new MIDate(2024, 3, 5))).getDate()));
        assertEquals("10:15:05",
            XmlConvert.toString(viaWrapper(DataType.TIME, v -> v.setTime(new MITime(10, 15, 5))).getTime()));
        final AllType time = new AllType();
        time.setTime(new MITime(10, 15, 5.3));
        // Seconds of 5.3 reach the TimeValue calendar as a three-digit fraction, .300.
        assertEquals("10:15:05.300", ((TimeValue) GeoJsonAttributeMarshaller.marshal(time)).getValue().toXMLFormat());
        assertEquals("2024-03-05T10:15:05", XmlConvert.toString(viaWrapper(DataType.DATE_TIME,
            v -> v.setDateTime(new MIDateTime(2024, 3, 5, 10, 15, 5))).getDateTime()));
        // The style comes back as the style package's NamedStyle, and only its name is compared.
        assertEquals("roads",
            ((NamedStyle) viaWrapper(DataType.STYLE, v -> v.setStyle(new NamedStyle("roads"))).getStyle()).getName());

        // The geometry must keep its type name, its coordinate array and its coordinate system's
        // EPSG code, here 4326.
        final double[][] line = {{0, 0}, {4, 3}};
        final FeatureGeometry geometry = viaWrapper(DataType.FEATURE_GEOMETRY,
            v -> v.setFeatureGeometry(new FeatureGeometry(new SpatialInfo(new CoordSys(4326)), "LineString", line)))
            .getFeatureGeometry();
        assertEquals("LineString", geometry.getType());
        assertArrayEquals(line, (double[][]) geometry.getCoordinates());
        assertEquals(4326, geometry.getSpatialInfo().getCoordSys().getEpsgCode());
    }

    @Test
    public void decimalAndGridWrappersUnmarshalAsDoubleAndBinary()
    {
        final DecimalValue decimal = new DecimalValue();
        decimal.setValue(new BigDecimal("1.25"));
        // A DecimalValue of 1.25 unmarshals to a double, and a GridValue unmarshals to binary
        // bytes.
        assertEquals(1.25, GeoJsonAttributeUnmarshaller.unmarshal(decimal).getDouble(), 0);
        final GridValue grid = new GridValue();
        grid.setValue(new byte[] {9});
        assertArrayEquals(new byte[] {9}, GeoJsonAttributeUnmarshaller.unmarshal(grid).getBinary());
    }

    @Test
    public void nullStaysNullBothWays()
    {
        // An AllType with nothing set marshals to null.
        assertNull(GeoJsonAttributeMarshaller.marshal(new AllType()));
        // Unmarshalling null, or a geometry wrapper that holds no geometry, gives an AllType that
        // reports isNull.
        assertTrue(GeoJsonAttributeUnmarshaller.unmarshal(null).isNull());
        assertTrue(GeoJsonAttributeUnmarshaller.unmarshal(new GeometryValue()).isNull());
    }

    @Test
    public void geometryCrsMustResolve()
    {
        final LineString line = new LineString();
        line.setCoordinates(new double[][] {{0, 0}, {1, 1}});
        // A CRS given as an OGC URN resolves to its EPSG code, here 3857.
        line.setCrs("urn:ogc:def:crs:EPSG::3857");
        final GeometryValue value = new GeometryValue();
        value.setGeometry(line);
        assertEquals(3857,
            GeoJsonAttributeUnmarshaller.unmarshal(value).getFeatureGeometry().getSpatialInfo().getCoordSys().getEpsgCode());
        // Plain text such as WGS 84, which carries no EPSG code, must make unmarshal throw
        // IllegalArgumentException.
        line.setCrs("WGS 84");
        try
        {
            GeoJsonAttributeUnmarshaller.unmarshal(value);
            fail();
        }
        catch (IllegalArgumentException expected)
        {
            // AdapterUtilities cannot resolve it
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownWrapperIsRejected()
    {
        // An anonymous AttributeValue subclass matches no known wrapper, so unmarshal must throw
        // IllegalArgumentException.
        GeoJsonAttributeUnmarshaller.unmarshal(new AttributeValue()
        {
        });
    }
}
