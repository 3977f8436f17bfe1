/*
 * Turns a v1 JSON AttributeValue back into an AllType, which holds one attribute value through a
 * typed setter or setNull. unmarshal picks the branch by the runtime class of the value in an
 * instanceof chain. Each branch marks the result null when the wrapped value is missing; otherwise
 * it converts the value and stores it with the matching setter. Calendars become MIDate, MITime or
 * MIDateTime, geometry is rebuilt in the coordinate system named by its CRS, and styles go through
 * GeoJsonStyleConverter. A class with no branch raises IllegalArgumentException.
 */
package com.zalberio.midev.table.geojson.v1;

import com.zalberio.geometry.jaxb.AdapterUtilities;
import com.zalberio.midev.feature.impl.AllType;
import com.zalberio.midev.geometry.GeometryUtilities;
import com.zalberio.midev.geometry.IGeometry;
import com.zalberio.midev.geometry.SpatialInfo;
import com.zalberio.midev.geometry.impl.FeatureGeometry;
import com.zalberio.midev.persistence.json.jackson.geometry.GeometryConverter;
import com.zalberio.midev.persistence.json.jackson.style.AbstractStyle;
import com.zalberio.midev.service.common.json.datatypes.v1.AttributeValue;
import com.zalberio.midev.service.common.json.datatypes.v1.BinaryValue;
import com.zalberio.midev.service.common.json.datatypes.v1.BooleanValue;
import com.zalberio.midev.service.common.json.datatypes.v1.ByteValue;
import com.zalberio.midev.service.common.json.datatypes.v1.DateTimeValue;
import com.zalberio.midev.service.common.json.datatypes.v1.DateValue;
import com.zalberio.midev.service.common.json.datatypes.v1.DecimalValue;
import com.zalberio.midev.service.common.json.datatypes.v1.DoubleValue;
import com.zalberio.midev.service.common.json.datatypes.v1.FloatValue;
import com.zalberio.midev.service.common.json.datatypes.v1.GeometryValue;
import com.zalberio.midev.service.common.json.datatypes.v1.GridValue;
import com.zalberio.midev.service.common.json.datatypes.v1.IntValue;
import com.zalberio.midev.service.common.json.datatypes.v1.LongValue;
import com.zalberio.midev.service.common.json.datatypes.v1.ShortValue;
import com.zalberio.midev.service.common.json.datatypes.v1.StringValue;
import com.zalberio.midev.service.common.json.datatypes.v1.StyleValue;
import com.zalberio.midev.service.common.json.datatypes.v1.TimeSpanValue;
import com.zalberio.midev.service.common.json.datatypes.v1.TimeValue;
import com.zalberio.midev.service.style.geojson.v1.GeoJsonStyleConverter;
import com.zalberio.midev.style.IStyle;
import com.zalberio.midev.type.MIDate;
import com.zalberio.midev.type.MIDateTime;
import com.zalberio.midev.type.MITime;
import com.zalberio.midev.type.MITimespan;

import javax.xml.datatype.XMLGregorianCalendar;

public class GeoJsonAttributeUnmarshaller {
	private GeoJsonAttributeUnmarshaller(){}
	
	public static AllType unmarshal(AttributeValue av){
		// A new AllType is returned on every path except the final throw, so callers never get
		// null; a null input gives a result marked null.
		AllType result = new AllType();
		if(av == null){
			result.setNull();
		}
		else if(av instanceof DateTimeValue){
			DateTimeValue val = (DateTimeValue)av;
			if(val.getValue() == null){
				result.setNull();
			}
			else{
				XMLGregorianCalendar dt = val.getValue();
				// Only whole seconds are copied from the calendar, so 10:15:07.25 comes back with
				// 7 seconds, and zone fields are not read.
				result.setDateTime(new MIDateTime(dt.getYear(), dt.getMonth(), dt.getDay(), dt.getHour(), dt.getMinute(), dt.getSecond()));
			}
		}
		else if(av instanceof DecimalValue){
			DecimalValue val = (DecimalValue)av;
			if(val.getValue() == null){
				result.setNull();
			}
			else{
				// The decimal is narrowed to a double and stored with setDouble, so its scale is
				// lost: 1.50 is read back as 1.5.
				result.setDouble(val.getValue().doubleValue());
			}
		}
		else if(av instanceof TimeSpanValue){
			TimeSpanValue val = (TimeSpanValue)av;
			if(val.getValue() == null){
				result.setNull();
			}
			else{
				result.setTimespan(new MITimespan(val.getValue()));
			}
		}
		else if(av instanceof BinaryValue){
			BinaryValue val = (BinaryValue)av;
			if(val.getValue() == null){
				result.setNull();
			}
			else{
				result.setBinary(val.getValue());
			}
		}
		else if(av instanceof BooleanValue){
			BooleanValue val = (BooleanValue)av;
			// The getter here is isValue rather than getValue, but it is checked for null the same
			// way as the others.
			if(val.isValue() == null){
				result.setNull();
			}
			else{
				result.setBoolean(val.isValue());
			}
		}
		else if(av instanceof DoubleValue){
			DoubleValue val = (DoubleValue)av;
			if(val.getValue() == null){
				result.setNull();
			}
			else{
				result.setDouble(val.getValue());
			}
		}
		else if(av instanceof TimeValue){
			TimeValue val = (TimeValue)av;
			if(val.getValue() == null){
				result.setNull();
			}
			else{
				XMLGregorianCalendar t = val.getValue();
				// As for date-times, fractional seconds are dropped because only getSecond is
				// read.
				result.setTime(new MITime(t.getHour(), t.getMinute(), t.getSecond()));
			}
		}
		else if(av instanceof DateValue){
			DateValue val = (DateValue)av;
			if(val.getValue() == null){
				result.setNull();
			}
			else{
				XMLGregorianCalendar d = val.getValue();
				// Only the date fields are read; any time fields in the calendar are ignored.
				result.setDate(new MIDate(d.getYear(), d.getMonth(), d.getDay()));
			}
		}
		else if(av instanceof StyleValue){
			StyleValue val = (StyleValue)av;
			AbstractStyle abstractStyle = val.getValue();
			if(abstractStyle == null){
				result.setNull();
			}
			else{
				// GeoJsonStyleConverter turns the JSON style into the IStyle that AllType stores.
				IStyle style = GeoJsonStyleConverter.convert(abstractStyle);
				result.setStyle(style);
			}
		}
		else if(av instanceof GeometryValue){
			GeometryValue val = (GeometryValue)av;
			if(val.getGeometry() == null){
				result.setNull();
			}
			else{
				// The CRS carried on the geometry picks the coordinate system, so the rebuilt
				// geometry uses the coordinate system of the source rather than a fixed one.
				SpatialInfo spatialInfo = new SpatialInfo(AdapterUtilities.getCoordSys(val.getGeometry().getCrs()));
	
				GeometryConverter geometryConverter = new GeometryConverter(spatialInfo);
				IGeometry iGeometry = geometryConverter.toGeometry(val.getGeometry());
				// The result of convertToFeatureGeometry is cast to FeatureGeometry; a result of
				// another class would throw ClassCastException.
				FeatureGeometry featureGeometry = (FeatureGeometry) GeometryUtilities.convertToFeatureGeometry(iGeometry);
				result.setFeatureGeometry(featureGeometry);
			}
		}
		else if(av instanceof IntValue){
			IntValue val = (IntValue)av;
			if(val.getValue() == null){
				result.setNull();
			}
			else{
				result.setInt(val.getValue());
			}
		}
		else if(av instanceof ByteValue){
			ByteValue val = (ByteValue)av;
			if(val.getValue() == null){
				result.setNull();
			}
			else{
				result.setByte(val.getValue());
			}
		}
		else if(av instanceof StringValue){
			StringValue val = (StringValue)av;
			if(val.getValue() == null){
				result.setNull();
			}
			else{
				result.setString(val.getValue());
			}
		}
		else if(av instanceof FloatValue){
			FloatValue val = (FloatValue)av;
			if(val.getValue() == null){
				result.setNull();
			}
			else{
				result.setFloat(val.getValue());
			}
		}
		else if(av instanceof ShortValue){
			ShortValue val = (ShortValue)av;
			if(val.getValue() == null){
				result.setNull();
			}
			else{
				result.setShort(val.getValue());
			}
		}
		else if(av instanceof GridValue){
			GridValue val = (GridValue)av;
			if(val.getValue() == null){
				result.setNull();
			}
			else{
				// Grid data has no setter of its own and is stored with setBinary, so it is read
				// back as binary.
				result.setBinary(val.getValue());
			}
		}
		else if(av instanceof LongValue){
			LongValue val = (LongValue)av;
			if(val.getValue() == null){
				result.setNull();
			}
			else{
				result.setLong(val.getValue());
			}
		}
		else{
			// Reached by any AttributeValue class without a branch above; the message names that
			// class.
			throw new IllegalArgumentException("Unable to unmarshall type: " + av.getClass().getName());
		}
		return result;
	}
}
