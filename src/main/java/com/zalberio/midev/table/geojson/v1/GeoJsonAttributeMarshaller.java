/*
 * Turns an internal IAttributeValue into the JSON data-type classes of the v1 service. marshal
 * switches on the attribute's own data type, reads the value through the matching getter and wraps
 * it in a new value object. Geometry, style and time span values are converted first: geometry and
 * style through their own marshallers, time spans to a number. A null input, or an attribute
 * flagged as null, returns null instead of a value object, so callers must handle a missing
 * result.
 */
package com.zalberio.midev.table.geojson.v1;

import com.zalberio.geometry.geojson.v1.GeoJsonGeometryMarshaller;
import com.zalberio.midev.feature.FeatureCollectionUtils;
import com.zalberio.midev.feature.IAttributeValue;
import com.zalberio.midev.persistence.json.jackson.geometry.AbstractGeometry;
import com.zalberio.midev.service.common.json.datatypes.v1.AttributeValue;
import com.zalberio.midev.service.common.json.datatypes.v1.BinaryValue;
import com.zalberio.midev.service.common.json.datatypes.v1.BooleanValue;
import com.zalberio.midev.service.common.json.datatypes.v1.ByteValue;
import com.zalberio.midev.service.common.json.datatypes.v1.DateTimeValue;
import com.zalberio.midev.service.common.json.datatypes.v1.DateValue;
import com.zalberio.midev.service.common.json.datatypes.v1.DoubleValue;
import com.zalberio.midev.service.common.json.datatypes.v1.FloatValue;
import com.zalberio.midev.service.common.json.datatypes.v1.GeometryValue;
import com.zalberio.midev.service.common.json.datatypes.v1.IntValue;
import com.zalberio.midev.service.common.json.datatypes.v1.LongValue;
import com.zalberio.midev.service.common.json.datatypes.v1.ShortValue;
import com.zalberio.midev.service.common.json.datatypes.v1.StringValue;
import com.zalberio.midev.service.common.json.datatypes.v1.StyleValue;
import com.zalberio.midev.service.common.json.datatypes.v1.TimeSpanValue;
import com.zalberio.midev.service.common.json.datatypes.v1.TimeValue;
import com.zalberio.midev.service.style.geojson.v1.GeoJsonStyleMarshaller;
import com.zalberio.midev.style.IStyle;
import com.zalberio.midev.type.MIDate;
import com.zalberio.midev.type.MIDateTime;
import com.zalberio.midev.type.MITime;
import com.zalberio.midev.type.MITimespan;

/**
 * Has only the static marshal method; the private constructor blocks instances.
 */
public final class GeoJsonAttributeMarshaller
{
    private GeoJsonAttributeMarshaller()
    {
        // private constructor
    }

    public static AttributeValue marshal(final IAttributeValue attributeValue)
    {
        // This check runs before the switch, so the getters below are called only on attributes
        // that hold a value. Both a null reference and isNull return null, not an empty value
        // object.
        if (attributeValue == null || attributeValue.isNull())
        {
            return null;
        }

        // The switch uses the internal enum's names, which differ from the JSON class names:
        // INTEGER maps to IntValue, LONG_INTEGER to LongValue and SHORT_INTEGER to ShortValue.
        switch (attributeValue.getDataType())
        {
            case INTEGER:
            {
                final IntValue intValue = new IntValue();
                intValue.setValue(attributeValue.getInt());
                return intValue;
            }

            case BINARY:
            {
                final BinaryValue binaryValue = new BinaryValue();
                binaryValue.setValue(attributeValue.getBinary());
                return binaryValue;
            }

            case BOOLEAN:
            {
                final BooleanValue booleanValue = new BooleanValue();
                booleanValue.setValue(attributeValue.getBoolean());
                return booleanValue;
            }

            case BYTE:
            {
                final ByteValue byteValue = new ByteValue();
                byteValue.setValue(attributeValue.getByte());
                return byteValue;
            }

            case FEATURE_GEOMETRY:
            {
                final GeometryValue geometryValue = new GeometryValue();
                // GeoJsonGeometryMarshaller converts the geometry to an AbstractGeometry before it
                // is stored on the value.
                final AbstractGeometry value = GeoJsonGeometryMarshaller.marshal(attributeValue.getFeatureGeometry());
                geometryValue.setGeometry(value);
                return geometryValue;
            }

            case DATE:
            {
                final DateValue dateValue = new DateValue();
                final MIDate date = attributeValue.getDate();
                // FeatureCollectionUtils turns the MIDate into an XML calendar, the form the JSON
                // date classes hold. DATE_TIME and TIME below take the same path.
                dateValue.setValue(FeatureCollectionUtils.getXmlGregorianCalendar(date));
                return dateValue;
            }

            case DATE_TIME:
            {
                final DateTimeValue dateTimeValue = new DateTimeValue();
                final MIDateTime dateTime = attributeValue.getDateTime();
                dateTimeValue.setValue(FeatureCollectionUtils.getXmlGregorianCalendar(dateTime));
                return dateTimeValue;
            }

            case TIME:
            {
                final TimeValue timeValue = new TimeValue();
                final MITime time = attributeValue.getTime();
                timeValue.setValue(FeatureCollectionUtils.getXmlGregorianCalendar(time));
                return timeValue;
            }

            case TIMESPAN:
            {
                final TimeSpanValue timeSpanValue = new TimeSpanValue();
                final MITimespan timespan = attributeValue.getTimespan();
                // The JSON value holds the number returned by getTimespanInMilliSeconds, not an
                // MITimespan object.
                timeSpanValue.setValue(timespan.getTimespanInMilliSeconds());
                return timeSpanValue;
            }

            // DBASE_DECIMAL shares the DOUBLE case, so it is written as a DoubleValue read through
            // getDouble; no DecimalValue is produced.
            case DOUBLE:
            case DBASE_DECIMAL:
            {
                final DoubleValue doubleValue = new DoubleValue();
                doubleValue.setValue(attributeValue.getDouble());
                return doubleValue;
            }

            case FLOAT:
            {
                final FloatValue floatValue = new FloatValue();
                floatValue.setValue(attributeValue.getFloat());
                return floatValue;
            }

            case LONG_INTEGER:
            {
                final LongValue longValue = new LongValue();
                longValue.setValue(attributeValue.getLong());
                return longValue;
            }

            case SHORT_INTEGER:
            {
                final ShortValue shortValue = new ShortValue();
                shortValue.setValue(attributeValue.getShort());
                return shortValue;
            }

            // CHAR values are written as a StringValue through getString, so on the JSON side they
            // look the same as STRING values.
            case STRING:
            case CHAR:
            {
                final StringValue stringValue = new StringValue();
                stringValue.setValue(attributeValue.getString());
                return stringValue;
            }

            case STYLE:
            {
                final StyleValue styleValue = new StyleValue();
                final IStyle style = attributeValue.getStyle();
                // GeoJsonStyleMarshaller converts the IStyle into the JSON style form before it is
                // set.
                styleValue.setValue(GeoJsonStyleMarshaller.marshal(style));
                return styleValue;
            }

            // A data type without a case above throws here instead of returning null, because a
            // null return means only a null value.
            default:
                throw new UnsupportedOperationException("Data Type : " + attributeValue.getDataType());
        }
    }
}
