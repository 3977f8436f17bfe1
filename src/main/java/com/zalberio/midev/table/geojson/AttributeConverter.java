/*
 * Converts feature attribute values between the SOAP value classes and JSON-ready Java objects, in
 * both directions. encodeAttribute reads the data type from the AttributeDefinition, casts the
 * value to the matching value class and returns a JSON-compatible object: Base64 text for binary,
 * formatted strings for dates and times, GeoJSON for geometry, and the getter's value for the
 * other types. createAttributeValue goes the other way, building a new value object of the defined
 * type from a JSON value and leaving it empty when that value is JSONNull. Both methods are static
 * and hold no state, and both throw UnsupportedOperationException for a data type they have no
 * case for.
 */
package com.zalberio.midev.table.geojson;

import com.zalberio.geometry.geojson.GeometryConverter;
import com.zalberio.midev.feature.FeatureCollectionUtils;
import com.zalberio.midev.service.featurecollection.v1.AttributeDefinition;
import com.zalberio.midev.service.featurecollection.v1.AttributeValue;
import com.zalberio.midev.service.featurecollection.v1.BinaryValue;
import com.zalberio.midev.service.featurecollection.v1.BooleanValue;
import com.zalberio.midev.service.featurecollection.v1.ByteValue;
import com.zalberio.midev.service.featurecollection.v1.DateTimeValue;
import com.zalberio.midev.service.featurecollection.v1.DateValue;
import com.zalberio.midev.service.featurecollection.v1.DecimalAttributeDefinition;
import com.zalberio.midev.service.featurecollection.v1.DecimalValue;
import com.zalberio.midev.service.featurecollection.v1.DoubleValue;
import com.zalberio.midev.service.featurecollection.v1.FloatValue;
import com.zalberio.midev.service.featurecollection.v1.GeometryValue;
import com.zalberio.midev.service.featurecollection.v1.GridValue;
import com.zalberio.midev.service.featurecollection.v1.IntValue;
import com.zalberio.midev.service.featurecollection.v1.LongValue;
import com.zalberio.midev.service.featurecollection.v1.RasterValue;
import com.zalberio.midev.service.featurecollection.v1.ShortValue;
import com.zalberio.midev.service.featurecollection.v1.StringValue;
import com.zalberio.midev.service.featurecollection.v1.StyleValue;
import com.zalberio.midev.service.featurecollection.v1.TimeSpanValue;
import com.zalberio.midev.service.featurecollection.v1.TimeValue;
import com.zalberio.midev.service.geometries.v1.FeatureGeometry;
import com.zalberio.midev.type.MIDate;
import com.zalberio.midev.type.MIDateTime;
import com.zalberio.midev.type.MITime;
import com.zalberio.midev.xml.XmlConvert;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.xml.datatype.XMLGregorianCalendar;

import net.sf.json.JSONNull;
import net.sf.json.JSONObject;

import org.apache.commons.codec.binary.Base64;

/**
 * Utility for converting SOAP attribute values and creating typed {@link AttributeValue} instances.
 */
public final class AttributeConverter
{
    /**
     * Private so that the class, which has only static methods, cannot be instantiated.
     */
    private AttributeConverter()
    {
        //private
    }

    /**
     * Encode an {@link AttributeValue} to the equivalent JSON type. The {@link AttributeDefinition} is necessary to
     * understand data types and modifiers.
     *
     * @param attributeValue to encode
     * @param ad {@link AttributeDefinition} of the attribute value
     *
     * @return Object representation of the {@link AttributeValue} in JSON
     */
    public static Object encodeAttribute(AttributeValue attributeValue, AttributeDefinition ad)
    {
        // The definition, not the runtime class of attributeValue, picks the branch. Each case
        // casts to the value class for its type, so a value whose class disagrees with the
        // definition throws ClassCastException.
        switch (ad.getDataType())
        {
            case BINARY:
            {
                final byte[] binaryValue = ((BinaryValue) attributeValue).getValue();
                // A missing byte array gives JSON null rather than an empty string. Otherwise the
                // bytes become standard Base64 text: the three bytes 1, 2 and 3 become AQID.
                return binaryValue != null ? Base64.encodeBase64String(binaryValue) : null;
            }

            case BOOLEAN:
            {
                // Boolean, the numeric types, time spans and strings are returned exactly as their
                // getter gives them, with no conversion or formatting.
                return ((BooleanValue) attributeValue).isValue();
            }

            case BYTE:
            {
                return ((ByteValue) attributeValue).getValue();
            }

            case SHORT:
            {
                return ((ShortValue) attributeValue).getValue();
            }

            case INT:
            {
                return ((IntValue) attributeValue).getValue();
            }

            case LONG:
            {
                return ((LongValue) attributeValue).getValue();
            }

            case FLOAT:
            {
                return ((FloatValue) attributeValue).getValue();
            }

            case DOUBLE:
            {
                return ((DoubleValue) attributeValue).getValue();
            }

            case DECIMAL:
            {
                // The decimal is returned as stored here; only createAttributeValue applies the
                // definition's fraction digits.
                return((DecimalValue) attributeValue).getValue();
            }

            case DATE:
            {
                final XMLGregorianCalendar calendarValue = ((DateValue) attributeValue).getValue();
                // Only year, month and day are copied into MIDate, so any time or zone fields in
                // the calendar are dropped before formatting.
                if (calendarValue != null)
                {
                    final MIDate date = new MIDate(calendarValue.getYear(),
                        calendarValue.getMonth(),
                        calendarValue.getDay());
                    return XmlConvert.toString(date);
                }
                return null;
            }

            case TIME:
            {
                final XMLGregorianCalendar calendarValue = ((TimeValue) attributeValue).getValue();
                if (calendarValue != null)
                {
                    // Whole seconds and the fractional part are summed into one double. A calendar
                    // at 10:15:07.25 gives seconds 7.25, while a null fraction leaves 7.0.
                    double seconds = calendarValue.getSecond();
                    if (calendarValue.getFractionalSecond() != null)
                    {
                        seconds += calendarValue.getFractionalSecond().doubleValue();
                    }
                    final MITime time = new MITime(calendarValue.getHour(), calendarValue.getMinute(), seconds);
                    return XmlConvert.toString(time);
                }
                return null;
            }

            case DATE_TIME:
            {
                final XMLGregorianCalendar calendarValue = ((DateTimeValue) attributeValue).getValue();
                if (calendarValue != null)
                {
                    double seconds = calendarValue.getSecond();
                    if (calendarValue.getFractionalSecond() != null)
                    {
                        seconds += calendarValue.getFractionalSecond().doubleValue();
                    }
                    // Seconds are built as in the TIME case, with year, month and day added; the
                    // calendar's zone fields are not passed to MIDateTime.
                    final MIDateTime time = new MIDateTime(calendarValue.getYear(),
                        calendarValue.getMonth(),
                        calendarValue.getDay(),
                        calendarValue.getHour(),
                        calendarValue.getMinute(),
                        seconds);
                    return XmlConvert.toString(time);
                }
                return null;
            }

            case TIME_SPAN:
            {
                return ((TimeSpanValue) attributeValue).getValue();
            }

            case STRING:
            {
                return ((StringValue) attributeValue).getValue();
            }

            case GEOMETRY:
            {
                final FeatureGeometry fg = ((GeometryValue) attributeValue).getFeatureGeometry();

                // A null geometry yields JSON null without calling the converter.
                return fg != null ? GeometryConverter.encodeGeometry(fg) : null;
            }

            case STYLE:
            {
                final StyleValue sv = (StyleValue) attributeValue;
                // StyleConverter.encode is called only with a non-null style; a missing style
                // becomes JSON null.
                return sv.getValue() == null ? null : StyleConverter.encode(sv.getValue());
            }

            case RASTER:
            {
                return ((RasterValue) attributeValue).getValue();
            }

            case GRID:
            {
                return ((GridValue) attributeValue).getValue();
            }

            // Any data type without a case above ends here, so adding a type to the definition's
            // enum needs a case in both methods of this class.
            default:
                throw new UnsupportedOperationException("Unsupported data type - " + ad.getDataType().toString());
        }
    }

    /**
     * Creates a SOAP {@link AttributeValue} instance for a JSON value using the {@link AttributeDefinition} as a
     * reference.
     *
     * @param def {@link AttributeDefinition} instance for the data type info
     * @param val JSON value to convert into {@link AttributeValue}
     *
     * @return created {@link AttributeValue} instance
     */
    public static AttributeValue createAttributeValue(final AttributeDefinition def, final Object val)
    {
        // Every case builds a fresh value object and fills it only when val is not JSONNull, so a
        // JSON null gives an empty value object rather than a null return.
        switch (def.getDataType())
        {
            case BINARY:
            {
                final BinaryValue result = new BinaryValue();
                if (!(val instanceof JSONNull))
                {
                    // The JSON value must be a Base64 string here; AQID decodes back to the bytes
                    // 1, 2 and 3.
                    result.setValue(Base64.decodeBase64((String) val));
                }
                return result;
            }

            case BOOLEAN:
            {
                final BooleanValue result = new BooleanValue();
                if (!(val instanceof JSONNull))
                {
                    // The JSON value must already be a Boolean. The cast does no parsing, so the
                    // string "true" would throw ClassCastException.
                    result.setValue((Boolean) val);
                }
                return result;
            }

            case BYTE:
            {
                final ByteValue result = new ByteValue();
                if (!(val instanceof JSONNull))
                {
                    // Any JSON number is accepted and narrowed with Number.byteValue, which keeps
                    // the low eight bits: 300 becomes 44 and 2.9 becomes 2.
                    result.setValue(((Number) val).byteValue());
                }
                return result;
            }
            case SHORT:
            {
                final ShortValue result = new ShortValue();
                if (!(val instanceof JSONNull))
                {
                    // Narrowed like BYTE but keeping the low 16 bits, so 70000 becomes 4464.
                    result.setValue(((Number) val).shortValue());
                }
                return result;
            }
            case INT:
            {
                final IntValue result = new IntValue();
                if (!(val instanceof JSONNull))
                {
                    // intValue cuts fractions toward zero, so -2.7 becomes -2.
                    result.setValue(((Number) val).intValue());
                }
                return result;
            }
            case LONG:
            {
                final LongValue result = new LongValue();
                if (!(val instanceof JSONNull))
                {
                    result.setValue(((Number) val).longValue());
                }
                return result;
            }
            case FLOAT:
            {
                final FloatValue result = new FloatValue();
                if (!(val instanceof JSONNull))
                {
                    // floatValue can lose precision: the double 0.1 becomes the nearest float,
                    // which is not the same number.
                    result.setValue(((Number) val).floatValue());
                }
                return result;
            }
            case DOUBLE:
            {
                final DoubleValue result = new DoubleValue();
                if (!(val instanceof JSONNull))
                {
                    result.setValue(((Number) val).doubleValue());
                }
                return result;
            }

            case DECIMAL:
            {
                final DecimalValue result = new DecimalValue();
                if (!(val instanceof JSONNull))
                {
                    // For DECIMAL data the definition must be a DecimalAttributeDefinition,
                    // because its fraction digits set the scale; any other class throws
                    // ClassCastException.
                    final DecimalAttributeDefinition decimalDef = (DecimalAttributeDefinition) def;
                    // The number passes through double, then takes the definition's scale, rounding
                    // half up. 1.5 with 2 fraction digits becomes 1.50, 1.234 becomes 1.23.
                    result.setValue(BigDecimal.valueOf(((Number) val).doubleValue()).setScale(decimalDef.getFractionDigits(),
                        RoundingMode.HALF_UP));
                }
                return result;
            }

            case DATE:
            {
                final DateValue result = new DateValue();
                if (!(val instanceof JSONNull))
                {
                    // XmlConvert parses the string, the same class that encodeAttribute formats
                    // with, and the parsed date is turned back into an XML calendar.
                    final MIDate date = XmlConvert.parseDate((String) val);
                    result.setValue(FeatureCollectionUtils.getXmlGregorianCalendar(date));
                }
                return result;
            }

            case TIME:
            {
                final TimeValue result = new TimeValue();
                if (!(val instanceof JSONNull))
                {
                    final MITime time = XmlConvert.parseTime((String) val);
                    result.setValue(FeatureCollectionUtils.getXmlGregorianCalendar(time));
                }
                return result;
            }

            case DATE_TIME:
            {
                final DateTimeValue result = new DateTimeValue();
                if (!(val instanceof JSONNull))
                {
                    final MIDateTime dateTime = XmlConvert.parseDateTime((String) val);
                    result.setValue(FeatureCollectionUtils.getXmlGregorianCalendar(dateTime));
                }
                return result;
            }

            case TIME_SPAN:
            {
                final TimeSpanValue result = new TimeSpanValue();
                if (!(val instanceof JSONNull))
                {
                    // Time spans arrive as JSON numbers and are truncated to a long, so 1500.9
                    // becomes 1500.
                    result.setValue(((Number) val).longValue());
                }
                return result;
            }

            case STRING:
            {
                final StringValue result = new StringValue();
                if (!(val instanceof JSONNull))
                {
                    // Only a String is accepted; a JSON number here throws ClassCastException
                    // rather than being turned into text.
                    result.setValue((String) val);
                }
                return result;
            }

            case GEOMETRY:
            {
                final GeometryValue result = new GeometryValue();
                if (!(val instanceof JSONNull))
                {
                    // val must be the GeoJSON object that encodeAttribute writes; GeometryConverter
                    // decodes it.
                    result.setFeatureGeometry(GeometryConverter.decodeGeometry((JSONObject) val));
                }
                return result;
            }

            case STYLE:
            {
                final StyleValue result = new StyleValue();
                if (!(val instanceof JSONNull))
                {
                    // A style must arrive as a JSON object; StyleConverter.decodeStyle builds the
                    // style that is set on the value.
                    result.setValue(StyleConverter.decodeStyle((JSONObject) val));
                }
                return result;
            }

            case RASTER:
            {
                return new RasterValue();
            }

            case GRID:
            {
                return new GridValue();
            }

            default:
                // As in encodeAttribute, a type without a case throws here, so the two switches
                // need matching cases.
                throw new UnsupportedOperationException("Unable to parse value for type: " + def.getDataType());
        }
    }
}
