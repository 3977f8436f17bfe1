/*
 * Runs a date-time, a point geometry and a named style through two round trips and prints each
 * stage. viaJson builds a definition that carries only the data type. It encodes the value with
 * AttributeConverter, prints the JSON, re-creates a value from that JSON with the same definition
 * and encodes it once more, so the two printed forms can be set side by side. viaWrapper marshals
 * an AllType into a JSON datatype wrapper, prints the wrapper's class, and returns the
 * unmarshalled AllType. One AllType is reused for all three wrapper trips, and each setter
 * replaces the value and its data type, so every trip carries only the latest value.
 */
import com.zalberio.midev.feature.impl.AllType;
import com.zalberio.midev.geometry.CoordSys;
import com.zalberio.midev.geometry.SpatialInfo;
import com.zalberio.midev.geometry.impl.FeatureGeometry;
import com.zalberio.midev.service.common.json.datatypes.v1.AttributeValue;
import com.zalberio.midev.service.featurecollection.v1.AttributeDefinition;
import com.zalberio.midev.service.featurecollection.v1.DataType;
import com.zalberio.midev.service.featurecollection.v1.DateTimeValue;
import com.zalberio.midev.service.featurecollection.v1.GeometryValue;
import com.zalberio.midev.service.featurecollection.v1.StyleValue;
import com.zalberio.midev.service.geometries.v1.Point;
import com.zalberio.midev.service.styles.v1.NamedStyle;
import com.zalberio.midev.table.geojson.AttributeConverter;
import com.zalberio.midev.table.geojson.v1.GeoJsonAttributeMarshaller;
import com.zalberio.midev.table.geojson.v1.GeoJsonAttributeUnmarshaller;
import com.zalberio.midev.type.MIDateTime;
import com.zalberio.midev.xml.XmlConvert;

import java.util.Arrays;

import javax.xml.datatype.DatatypeFactory;

/**
 * Passes a date-time, a geometry and a style through each of the four jobs and prints what comes back.
 */
public class AttributeExample
{
    public static void main(String[] args) throws Exception
    {
        final DateTimeValue dateTime = new DateTimeValue();
        // The lexical form has a fractional second and no timezone, so the calendar's timezone
        // field stays undefined.
        dateTime.setValue(DatatypeFactory.newInstance().newXMLGregorianCalendar("2024-03-05T10:15:05.25"));
        viaJson(DataType.DATE_TIME, dateTime);
        final Point point = new Point();
        point.setCoordinates(new double[] {13.4, 52.5});
        point.setSrsName("EPSG:4326");
        final GeometryValue geometry = new GeometryValue();
        geometry.setFeatureGeometry(point);
        viaJson(DataType.GEOMETRY, geometry);
        final StyleValue style = new StyleValue();
        style.setValue(new NamedStyle());
        style.getValue().setName("roads");
        viaJson(DataType.STYLE, style);

        final AllType attribute = new AllType();
        attribute.setDateTime(new MIDateTime(2024, 3, 5, 10, 15, 5));
        // getDateTime only casts the stored value, so it throws ClassCastException if the
        // unmarshalled AllType holds another data type.
        System.out.println("  unmarshal: " + XmlConvert.toString(viaWrapper(attribute).getDateTime()));
        // A Point's coordinates are a flat double[], which is what the cast in the print below
        // relies on; any other nesting would throw ClassCastException there.
        attribute.setFeatureGeometry(new FeatureGeometry(new SpatialInfo(new CoordSys(4326)), "Point",
            new double[] {13.4, 52.5}));
        final FeatureGeometry back = viaWrapper(attribute).getFeatureGeometry();
        System.out.println("  unmarshal: " + back.getType() + " " + Arrays.toString((double[]) back.getCoordinates())
            + " in EPSG:" + back.getSpatialInfo().getCoordSys().getEpsgCode());
        // The name is fully qualified because the imported NamedStyle is the service styles class;
        // both cannot be imported under one simple name.
        attribute.setStyle(new com.zalberio.midev.style.NamedStyle("roads"));
        System.out.println("  unmarshal: style "
            + ((com.zalberio.midev.style.NamedStyle) viaWrapper(attribute).getStyle()).getName());
    }

    /**
     * Encodes the SOAP value to JSON, creates it back from that JSON and prints both; the value created back is
     * printed in its JSON form.
     */
    private static void viaJson(final DataType type,
        final com.zalberio.midev.service.featurecollection.v1.AttributeValue value)
    {
        // Only the data type is set, and both converter calls below get this same definition.
        final AttributeDefinition def = new AttributeDefinition();
        def.setDataType(type);
        final Object json = AttributeConverter.encodeAttribute(value, def);
        System.out.println("encodeAttribute " + type + ": " + json);
        // The value re-created from the JSON is encoded again instead of being printed with
        // toString, so both lines show the same JSON form.
        System.out.println("  createAttributeValue, encoded again: "
            + AttributeConverter.encodeAttribute(AttributeConverter.createAttributeValue(def, json), def));
    }

    /**
     * Returns a new view of the attribute, as rebuilt from its wrapper, so callers can check that
     * the value survived.
     */
    private static AllType viaWrapper(final AllType attribute)
    {
        final AttributeValue wrapper = GeoJsonAttributeMarshaller.marshal(attribute);
        // The simple class name shows which wrapper subclass marshal chose for the attribute's
        // data type.
        System.out.println("marshal " + attribute.getDataType() + ": " + wrapper.getClass().getSimpleName());
        return GeoJsonAttributeUnmarshaller.unmarshal(wrapper);
    }
}
