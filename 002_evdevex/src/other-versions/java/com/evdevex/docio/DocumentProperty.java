package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.DateTimeSupport;
import com.evdevex.javahelper.system.InvalidCastException;
import com.evdevex.javahelper.system.InvalidOperationException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.TimeSpanSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;

import java.text.ParseException;
import java.time.LocalDateTime;

/**
 * Value holder for one document property. A null m_strName marks a built-in property identified by
 * m_propertyId; otherwise it is user-defined. m_type records the stored kind and is not always
 * re-derived from m_value.
 */
public class DocumentProperty implements Cloneable
{
	// Constants
	private static final int DEF_START_ID2 = BuiltInProperty.Category
			.getEnumValue();
	private static final int DEF_FILE_TIME_START_YEAR = 1600;

	// Fields
	private BuiltInProperty m_propertyId = BuiltInProperty.valueOf(0);
	private String m_strName;
	private Object m_value;
	// package field(allow to set type)
	PropertyType m_type = PropertyType.valueOf(0);
	private String m_strLinkSource;
	/**
	 * Bit 0 holds LinkToContent; the other bits are kept untouched by its setter.
	 */
	private byte m_bFlags;

	// Methods

	// Private constructor
	@SuppressWarnings("unused")
	private DocumentProperty() throws Exception
	{
	}

	// Package constructor
	DocumentProperty(String strName, Object value) throws Exception
	{
		if (strName == null)
		{
			throw new NullPointerException("strName");
		}

		if (strName.length() == 0)
		{
			throw new ArgumentException(
					"strName - string cannot be empty.");
		}

		m_strName = strName;
		// setValue already detects the type, but the static detection below overwrites it with
		// Null when the value (including null) matches no known kind.
		setValue(value);
		m_type = detectPropertyType(value);
	}

	// Package constructor
	DocumentProperty(String strName, Object value, PropertyType type)
			throws Exception
	{
		if (strName == null)
		{
			throw new NullPointerException("strName");
		}

		if (strName.length() == 0)
		{
			throw new ArgumentException(
					"strName - string cannot be empty.");
		}

		m_strName = strName;
		// Type is taken as given and not checked against the value.
		m_value = value;
		m_type = type;
	}

	// Package constructor
	DocumentProperty(BuiltInProperty propertyId, Object value)
			throws Exception
	{
		// m_strName stays null, which is what makes this property built-in.
		m_propertyId = propertyId;
		m_value = value;
		m_type = detectPropertyType(value);
	}

	// Package constructor
	DocumentProperty(IPropertyData variant, boolean bSummary)
			throws Exception
	{
		if (variant == null)
		{
			throw new NullPointerException("variant");
		}

		m_strName = variant.getName();

		// No name means a built-in property. Summary ids are used directly and id 1 is kept as is.
		// Other ids are shifted so PIDDSI.Category lands on BuiltInProperty.Category.
		if (m_strName == null)
		{
			if (bSummary)
			{
				m_propertyId = BuiltInProperty.valueOf(variant.getId());
			}
			else if (variant.getId() == 1)
				m_propertyId = BuiltInProperty.valueOf(variant.getId());
			else
			{
				m_propertyId = BuiltInProperty
						.valueOf(variant.getId() + DEF_START_ID2
								- PIDDSI.Category.getEnumValue());
			}
		}
		// Edit time is stored as a file time; convert it to a time span.
		if (bSummary
				&& m_propertyId.getEnumValue() == BuiltInProperty.EditTime
						.getEnumValue()
				&& (variant.getValue() instanceof LocalDateTime))
			m_value = TimeSpanSupport
					.fromTicks(DateTimeSupport
							.getTicks((LocalDateTime) variant.getValue())
							- 504911232000000000L);
		else
		{
			m_value = variant.getValue();
		}
		// Type comes from the variant, not from the stored value, so an edit-time span keeps the
		// variant's type.
		m_type = PropertyType.valueOf(variant.getType().getEnumValue());
	}

	// Getter and Setter for 'IsBuiltIn' property.
	// Indicates whether this property is built-in.
	// True if this property is built-in. False if it's user-defined.
	boolean getIsBuiltIn() throws Exception
	{
		return m_strName == null;
	}

	// Getter and Setter for 'PropertyId' property.
	// Gets build-in property identifier.
	// Identifier that corresponds to build-in property.
	BuiltInProperty getPropertyId() throws Exception
	{
		return m_propertyId;
	}

	// Getter and Setter for 'PropertyId' property.
	// Sets build-in property identifier.
	// Identifier that corresponds to build-in property.
	BuiltInProperty setPropertyId(BuiltInProperty value) throws Exception
	{
		m_propertyId = value;
		return value;
	}

	// Getter and Setter for 'Name' property.
	// Gets name of this property.
	// Name of this property.
	public String getName() throws Exception
	{
		// Built-ins report the enum name; getInternalName returns null for them instead.
		return m_strName == null ? m_propertyId.toString() : m_strName;
	}

	// Getter and Setter for 'Value' property.
	// Gets or sets property value.
	// Property value.
	public Object getValue() throws Exception
	{
		return m_value;
	}

	// Getter and Setter for 'Value' property.
	// Gets or sets property value.
	// Property value.
	public Object setValue(Object value) throws Exception
	{
		m_value = value;
		// A value of unrecognized kind, or null, leaves the previous m_type in place.
		detectPropertyType();

		return value;
	}

	// Getter and Setter for 'Boolean' property.
	// Gets or sets Boolean value.
	// Boolean value.
	// Thrown in get accessor if current type
	// isn't Boolean.
	boolean getBoolean() throws Exception
	{
		// No re-detection here, so the check relies on m_type as last set.
		if (m_type.getEnumValue() == PropertyType.Bool.getEnumValue())
		{
			return ConvertSupport.toBoolean(m_value);
		}
		else
		{
			throw new InvalidCastException(
					"Can't convert value to boolean.");
		}
	}

	// Getter and Setter for 'Boolean' property.
	// Gets or sets Boolean value.
	// Boolean value.
	boolean setBoolean(boolean value) throws Exception
	{
		m_type = PropertyType.Bool;
		m_value = value;

		return value;
	}

	// Getter and Setter for 'Integer' property.
	// Gets or sets 4-byte integer value.
	// Integer value.
	// Thrown in get accessor if current type
	// isn't Int or Int32.
	int getInteger() throws ParseException, Exception
	{
		detectPropertyType();

		if (m_type.getEnumValue() == PropertyType.Int.getEnumValue()
				|| m_type.getEnumValue() == PropertyType.Int32.getEnumValue())
		{
			return Integer.parseInt(m_value.toString());
		}
		else
		{
			throw new InvalidCastException(
					"Can't convert value to integer.");
		}
	}

	// Getter and Setter for 'Integer' property.
	// Gets or sets 4-byte integer value.
	// Integer value.
	int setInteger(int value) throws Exception
	{
		m_type = PropertyType.Int;
		m_value = value;

		return value;
	}

	// Getter and Setter for 'Int32' property.
	// Gets or sets Int32 value.
	// Int32 value.
	// Thrown in get accessor if current type
	// isn't Int32.
	int getInt32() throws Exception
	{
		detectPropertyType();

		if (m_type.getEnumValue() == PropertyType.Int32.getEnumValue())
		{
			return ConvertSupport.toInt32(m_value);
		}
		else
		{
			throw new InvalidCastException(
					"Can't convert value to integer.");
		}
	}

	// Getter and Setter for 'Int32' property.
	// Gets or sets Int32 value.
	// Int32 value.
	int setInt32(int value) throws Exception
	{
		m_type = PropertyType.Int32;
		m_value = value;

		return value;
	}

	// Getter and Setter for 'Double' property.
	// Gets or sets double-precision floating-point number value.
	// Double-precision floating-point number value.
	// Thrown in get accessor if current type
	// isn't Double.
	double getDouble() throws Exception
	{
		detectPropertyType();

		if (m_type.getEnumValue() == PropertyType.Double.getEnumValue())
		{
			return ConvertSupport.toDouble(m_value);
		}
		else
		{
			throw new InvalidCastException(
					"Can't convert value to integer.");
		}
	}

	// Getter and Setter for 'Double' property.
	// Gets or sets double-precision floating-point number value.
	// Double-precision floating-point number value.
	double setDouble(double value) throws Exception
	{
		m_type = PropertyType.Double;
		m_value = value;

		return value;
	}

	// Getter and Setter for 'Text' property.
	// Gets or sets text value.
	// Text value.
	// Thrown in get accessor if current type
	// isn't String or AsciiString.
	String getText() throws Exception
	{
		// Type is re-detected only when Empty; a String value stored under any other non-empty
		// type throws.
		if (m_type.getEnumValue() == PropertyType.Empty.getEnumValue())
		{
			detectPropertyType();
		}

		if ((m_type.getEnumValue() == PropertyType.String.getEnumValue())
				|| (m_type.getEnumValue() == PropertyType.AsciiString
						.getEnumValue()))
		{
			return ConvertSupport.toString(m_value);
		}
		else
		{
			throw new InvalidCastException(
					"Can't convert value to string.");
		}
	}

	// Getter and Setter for 'Text' property.
	// Gets or sets text value.
	// Text value.
	String setText(String value) throws Exception
	{
		m_type = detectStringType(value);
		m_value = value;

		return value;
	}

	// Determine whether the StringType is AsciiString or String.
	private PropertyType detectStringType(String value) throws Exception
	{
		// UTF-8 byte count equals the char count only when every char is below U+0080. Example:
		// "abc" is 3 bytes and 3 chars, giving AsciiString; "é" is 2 bytes for 1 char, giving
		// String.
		return EncodingSupport.getByteCount(
				EncodingSupport.getCharset("UTF-8"), value) == value
				.length() ? PropertyType.AsciiString
				: PropertyType.String;
	}

	// Getter and Setter for 'DateTime' property.
	// Gets or sets date and time value.
	// DateTime value, or the minimal value if current type
	// isn't DateTime.
	LocalDateTime getDateTime() throws Exception
	{
		// Never throws: a non-DateTime type or any failure during detection or conversion yields
		// MINVALUE.
		try
		{

			detectPropertyType();

			if (m_type.getEnumValue() == PropertyType.DateTime
					.getEnumValue())
			{
				return ConvertSupport.toDateTime(m_value);
			}
			else
			{
				return DateTimeSupport.MINVALUE;
			}
		}
		catch (Exception e)
		{
			return DateTimeSupport.MINVALUE;
		}
	}

	// Getter and Setter for 'DateTime' property.
	// Gets or sets date and time value.
	// DateTime value.
	LocalDateTime setDateTime(LocalDateTime value) throws Exception
	{
		m_type = PropertyType.DateTime;
		m_value = value;

		return value;
	}

	// Getter and Setter for 'TimeSpan' property.
	// Gets or sets time interval value.
	// TimeSpan value.
	TimeSpanSupport getTimeSpan() throws Exception
	{
		// No type check; a value that isn't a TimeSpanSupport fails the cast.
		return (TimeSpanSupport) getValue();
	}

	// Getter and Setter for 'TimeSpan' property.
	// Gets or sets time interval value.
	// TimeSpan value.
	TimeSpanSupport setTimeSpan(TimeSpanSupport value) throws Exception
	{
		// m_type is left unchanged.
		m_value = value;

		return value;
	}

	// Getter and Setter for 'Blob' property.
	// Gets or sets byte array.
	// Byte array.
	// Thrown in get accessor if current type
	// isn't Blob.
	byte[] getBlob() throws Exception
	{
		if (m_type.getEnumValue() == PropertyType.Blob.getEnumValue())
		{
			return (byte[]) (byte[]) m_value;
		}
		else
		{
			throw new InvalidCastException(
					"Can't convert value to Blob.");
		}
	}

	// Getter and Setter for 'Blob' property.
	// Gets or sets byte array.
	// Byte array.
	// Thrown in set accessor if new value
	// is null.
	byte[] setBlob(byte[] value) throws Exception
	{
		// Rejecting null keeps m_type Blob only while a real array is stored; the other array and
		// clipboard setters follow the same rule.
		if (value == null)
		{
			throw new NullPointerException("value");
		}

		m_type = PropertyType.Blob;
		m_value = value;

		return value;
	}

	// Getter and Setter for 'ClipboardData' property.
	// Gets or sets clipboard data.
	// Clipboard data.
	// Thrown in get accessor if current type
	// isn't ClipboardData.
	public ClipboardData getClipboardData() throws Exception
	{
		if (m_type.getEnumValue() == PropertyType.ClipboardData
				.getEnumValue())
		{
			return (ClipboardData) m_value;
		}
		else
		{
			throw new InvalidCastException(
					"Can't convert value to ClipboardData.");
		}
	}

	// Getter and Setter for 'ClipboardData' property.
	// Gets or sets clipboard data.
	// Clipboard data.
	// Thrown in set accessor if new value
	// is null.
	public ClipboardData setClipboardData(ClipboardData value)
			throws Exception
	{
		if (value == null)
		{
			throw new NullPointerException("value");
		}

		m_type = PropertyType.ClipboardData;
		m_value = value;

		return value;
	}

	// Getter and Setter for 'StringArray' property.
	// Gets or sets array of strings.
	// Array of strings.
	// Thrown in get accessor if current type
	// isn't StringArray.
	String[] getStringArray() throws Exception
	{
		if (m_type.getEnumValue() == PropertyType.StringArray
				.getEnumValue())
		{
			return (String[]) (String[]) m_value;
		}
		else
		{
			throw new InvalidCastException(
					"Can't convert value to an array of strings.");
		}
	}

	// Getter and Setter for 'StringArray' property.
	// Gets or sets array of strings.
	// Array of strings.
	// Thrown in set accessor if new value
	// is null.
	String[] setStringArray(String[] value) throws Exception
	{
		if (value == null)
		{
			throw new NullPointerException("value");
		}

		m_type = PropertyType.StringArray;
		m_value = value;

		return value;
	}

	// Getter and Setter for 'ObjectArray' property.
	// Gets or sets array of objects.
	// Array of objects.
	// Thrown in get accessor if current type
	// isn't ObjectArray.
	Object[] getObjectArray() throws Exception
	{
		if (m_type.getEnumValue() == PropertyType.ObjectArray
				.getEnumValue())
		{
			return (Object[]) (Object[]) m_value;
		}
		else
		{
			throw new InvalidCastException(
					"Can't convert value to an array of strings.");
		}
	}

	// Getter and Setter for 'ObjectArray' property.
	// Gets or sets array of objects.
	// Array of objects.
	// Thrown in set accessor if new value
	// is null.
	Object[] setObjectArray(Object[] value) throws Exception
	{
		if (value == null)
		{
			throw new NullPointerException("value");
		}

		m_type = PropertyType.ObjectArray;
		m_value = value;

		return value;
	}

	// Getter and Setter for 'PropertyType' property.
	// Gets or sets current type for this property.
	// Current type for this property.
	PropertyType getPropertyType() throws Exception
	{
		return m_type;
	}

	// Getter and Setter for 'PropertyType' property.
	// Gets or sets current type for this property.
	// Current type for this property.
	PropertyType setPropertyType(PropertyType value) throws Exception
	{
		m_type = value;

		return value;
	}

	// Getter and Setter for 'LinkSource' property.
	// Gets or sets link source(only for user defined properties).
	// link source.
	String getLinkSource() throws Exception
	{
		return m_strLinkSource;
	}

	// Getter and Setter for 'LinkSource' property.
	// Gets or sets link source(only for user defined properties).
	// link source.
	// Thrown if set accessor is used for built-in
	// property.
	String setLinkSource(String value) throws Exception
	{
		// Link sources exist only for user-defined properties; setting one also turns on
		// LinkToContent.
		if (getIsBuiltIn())
		{
			throw new InvalidOperationException(
					"This operation can't be performed on built-in property.");
		}

		m_strLinkSource = value;

		setLinkToContent(true);

		return value;
	}

	// Getter and Setter for 'LinkToContent' property.
	// Gets or sets whether this property is linked to content.
	// Boolean value that specifies whether this property is
	// linked to content.
	boolean getLinkToContent() throws Exception
	{
		return ((Byte.toUnsignedInt(m_bFlags) & 0x01) != 0);
	}

	// Getter and Setter for 'LinkToContent' property.
	// Gets or sets whether this property is linked to content.
	// Boolean value that specifies whether this property is
	// linked to content.
	boolean setLinkToContent(boolean value) throws Exception
	{
		// Clears bit 0 and ORs in the new value, preserving other flags. Example: 0x06 set true
		// gives 0x07; 0x07 set false gives 0x06.
		m_bFlags = (byte) ((Byte.toUnsignedInt(m_bFlags) & 0xfe)
				| (value ? 1 : 0));

		return value;
	}

	// Getter and Setter for 'InternalName' property.
	// Gets name that can be stored in document.
	// Null for built-in properties.
	String getInternalName() throws Exception
	{
		return m_strName;
	}

	// Boolean value of this property.
	public boolean toBool() throws Exception
	{
		return (Boolean)ObjectSupport.ObjectToPrimitive(m_value, "boolean");
	}

	// Date part of the DateTime value of this property.
	public LocalDateTime toDateTime() throws Exception
	{
		// Fails the cast unless the value is a LocalDateTime; the time of day is dropped.
		LocalDateTime time1 = (LocalDateTime) m_value;

		return DateTimeSupport.getDate(time1);
	}

	// Float value of this property.
	public float toFloat() throws Exception
	{
		return ConvertSupport.toSingle(m_value);
	}

	// Double value of this property.
	public double toDouble() throws Exception
	{
		return (Double)ObjectSupport.ObjectToPrimitive(m_value, "double");
	}

	// Integer value of this property.
	public int toInt() throws Exception
	{
		return (Integer)ObjectSupport.ObjectToPrimitive(m_value, "int");
	}

	// String value of this property.
	@Override
	public String toString()
	{
		try
		{
			return (String) ObjectSupport.ObjectToPrimitive(m_value, "String");
		}
		catch (Exception e)
		{

		}
		// Returns null when the value can't be converted to a String.
		return null;
	}

	// Byte array of this property.
	public byte[] toByteArray() throws Exception
	{
		return (byte[]) (byte[]) m_value;
	}

	// Fill PropVariant from the current property.
	boolean fillPropVariant(IPropertyData variant, int iPropertyId) throws Exception
	{
		if (variant == null)
		{
			throw new NullPointerException("variant");
		}

		// A null value writes nothing and leaves the variant untouched.
		if (m_value == null)
		{
			return false;
		}

		int iIndex;

		if (getIsBuiltIn())
		{
			OutSupport<Boolean> bSummary_out = new OutSupport<Boolean>(Boolean.class);
			// Built-in ids are mapped back to their set-local id; user-defined properties use the
			// caller's id.
			iIndex = correctIndex(m_propertyId, bSummary_out);
			boolean bSummary = bSummary_out.getValue();

			variant.setId(iIndex);
		}
		else
		{
			variant.setId(iPropertyId);
		}
		Object value = m_value;
		if (getIsBuiltIn() && variant.getId() == PIDSI.EditTime.getEnumValue() && (m_value instanceof TimeSpanSupport))
		{
			value = DateTimeSupport.creatDateTime(((TimeSpanSupport) m_value).getTicks() + 504911232000000000L);
		}
		// The variant is written with m_type, not a type re-derived from the value.
		return variant.setValue(value, PropertyType.valueOf(m_type.getEnumValue()));
	}

	// Fix an index, taking into account non-linear space of properties
	// identifiers.
	int correctIndex(BuiltInProperty propertyId, OutSupport<Boolean> bSummary)
			throws Exception
	{
		int iIndex = propertyId.getEnumValue();

		if (iIndex >= DEF_START_ID2)
		{
			iIndex = iIndex - (DEF_START_ID2 - PIDDSI.Category.getEnumValue());
			bSummary.setValue(false);
		}
		else
		{
			bSummary.setValue(true);
		}

		return iIndex;

	}

	// Detect type for the property based on its value.
	static PropertyType detectPropertyType(Object value) throws Exception
	{
		// Null is returned for null and for any kind not listed below.
		PropertyType type = PropertyType.Null;

		if (value instanceof String)
		{
			type = EncodingSupport.getByteCount(
					EncodingSupport.getCharset("UTF-8"),
					(String)ObjectSupport.instanceOf(value, String.class)) == ((String) ObjectSupport
					.instanceOf(value, String.class)).length() ? PropertyType.AsciiString
					: PropertyType.String;
		}
		else if (value instanceof Double)
		{
			type = PropertyType.Double;
		}
		else if (value instanceof Integer)
		{
			type = PropertyType.Int32;
		}
		else if (value instanceof Boolean)
		{
			type = PropertyType.Bool;
		}
		else if ((value instanceof LocalDateTime)
				|| (value instanceof TimeSpanSupport == true))
		{
			type = PropertyType.DateTime;
		}
		else if (value instanceof Object[] && !(value instanceof String[]))
		{
			type = PropertyType.ObjectArray;
		}
		else if (value instanceof String[])
		{
			type = PropertyType.StringArray;
		}
		else if (value instanceof byte[])
		{
			type = PropertyType.Blob;
		}
		else if (value instanceof ClipboardData)
		{
			type = PropertyType.ClipboardData;
		}

		return type;
	}

	// Detect type for the property based on its value.
	private void detectPropertyType() throws Exception
	{
		if (m_value instanceof String)
		{
			m_type = detectStringType((String)ObjectSupport.ObjectToPrimitive(m_value, "String"));
		}
		else if (m_value instanceof Double)
		{
			m_type = PropertyType.Double;
		}
		else if (m_value instanceof Integer)
		{
			m_type = PropertyType.Int32;
		}
		else if (m_value instanceof Boolean)
		{
			m_type = PropertyType.Bool;
		}
		else if ((m_value instanceof LocalDateTime)
				|| (m_value instanceof TimeSpanSupport == true))
		{
			m_type = PropertyType.DateTime;
		}
		else if (m_value instanceof Object[] && !(m_value instanceof String[]))
		{
			m_type = PropertyType.ObjectArray;
		}
		else if (m_value instanceof String[])
		{
			m_type = PropertyType.StringArray;
		}
		else if (m_value instanceof byte[])
		{
			m_type = PropertyType.Blob;
		}
		else if (m_value instanceof ClipboardData)
		{
			m_type = PropertyType.ClipboardData;
		}
	}

	// Sets Link source.
	// Link source.
	// Thrown if value is null.
	void setLinkSource(IPropertyData variant) throws Exception
	{
		if (variant == null)
		{
			throw new NullPointerException("variant");
		}

		// Only ANSI or wide string variants can carry a link source.
		if ((variant.getType().getEnumValue() != VarEnum.VT_LPSTR
				.getEnumValue())
				&& (variant.getType().getEnumValue() != VarEnum.VT_LPWSTR
						.getEnumValue()))
		{
			throw new ArgumentOutOfRangeException("LinkSource");
		}

		// Throws InvalidOperationException through the string overload when this property is
		// built-in.
		setLinkSource(variant.getValue().toString());
	}

	// Create a copy of the current object.
	// Returns copy of this property.
	@Override
	public DocumentProperty clone()
	{
		try
		{
			// The shallow copy shares m_value; mutable values are replaced below. Any failure
			// makes clone return null.
			DocumentProperty result = (DocumentProperty) super.clone();
			result.cloneValue();
			return result;
		}
		catch (Exception e)
		{
		}
		return null;
	}

	// Create the deep copy of the value.
	private void cloneValue() throws Exception
	{
		if (m_value == null)
			return;
		// Only arrays and clipboard data get their own copy; other values stay shared with the
		// original. Each getter checks m_type, so a value of another kind throws and clone returns
		// null.
		switch (m_type.toString())
		{
		case "Blob":
			m_value = CloneUtils.cloneByteArray(getBlob());
			break;
		case "StringArray":
			m_value = CloneUtils.cloneStringArray(getStringArray());
			break;
		case "ObjectArray":
			m_value = CloneUtils.cloneArray(getObjectArray());
			break;
		case "ClipboardData":
			m_value = CloneUtils.cloneCloneable(getClipboardData());
			break;
		}
	}

	// Release all resources
	// used by this object.
	void close() throws Exception
	{
		if (m_value != null)
		{
			m_value = null;
		}
	}
}
