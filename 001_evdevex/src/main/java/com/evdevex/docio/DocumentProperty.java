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
 * <p>Class representing structured storage property.</p>
 */
public class DocumentProperty implements Cloneable
{
	/** <summary>
	 * First ID in the Second Property Set.
	 *
	 * </summary> */
	private static final int DEF_START_ID2 = BuiltInProperty.Category.getEnumValue();
	/** <summary>
	 * Start year of the DateTime.
	 *
	 * </summary> */
	private static final  int DEF_FILE_TIME_START_YEAR = 1600;

	/** <summary>
	 * ID of the built-in property.
	 *
	 * </summary> */
	private BuiltInProperty m_propertyId = BuiltInProperty.valueOf(0);

	/** <summary>
	 * Name
	 *
	 * </summary> */
	private String m_strName;

	/** <summary>
	 * Value of the property.
	 *
	 * </summary> */
	private Object m_value;

	/** <summary>
	 * Type of the property value.
	 *
	 * </summary> */
	PropertyType m_type = PropertyType.valueOf(0);

	/** <summary>
	 * Name of the data source.
	 *
	 * </summary> */
	private String m_strLinkSource;

	/** <summary>
	 * Bits field of miscellaneous property parameters.
	 *
	 * </summary> */
	private byte m_bFlags = (byte) 0;

	/** <summary>
	 * Prevents creating empty property.
	 *
	 * </summary> */
	private DocumentProperty() throws Exception {
	}

	/** <summary>
	 * Initializes a new instance of the <see cref="DocumentProperty"/> class.
	 *
	 * </summary> */
	DocumentProperty(String strName, Object value) throws Exception {
		// The name is required and must be non-empty, because a null name is what marks a property
		// as built-in.
		if (strName == null) {
			throw new NullPointerException("strName");
		}

		if (strName.length() == 0) {
			throw new ArgumentException("strName - string cannot be empty.");
		}

		m_strName = strName;
		setValue(value);
		// The static detection replaces whatever setValue chose, so a value of an unrecognized
		// type ends up typed Null here.
		m_type = detectPropertyType(value);
	}

	/** <summary>
	 * Initializes a new instance of the <see cref="DocumentProperty"/> class.
	 *
	 * </summary> */
	DocumentProperty(String strName, Object value, PropertyType type)throws Exception {
		if (strName == null) {
			throw new NullPointerException("strName");
		}

		if (strName.length() == 0) {
			throw new ArgumentException("strName - string cannot be empty.");
		}

		// The given type is kept as is and is not checked against the value.
		m_strName = strName;
		m_value = value;
		m_type = type;
	}

	/** <summary>
	 * Initializes a new instance of the <see cref="DocumentProperty"/> class.
	 *
	 * </summary> */
	DocumentProperty(BuiltInProperty propertyId, Object value)throws Exception {
		// m_strName stays null, which makes getIsBuiltIn report true for this property.
		m_propertyId = propertyId;
		m_value = value;
		m_type = detectPropertyType(value);
	}

	/** <summary>
	 * Initializes a new instance of the <see cref="DocumentProperty"/> class from
	 * the given property data.
	 *
	 * </summary> */
	DocumentProperty(IPropertyData variant, boolean bSummary) throws Exception {
		if (variant == null) {
			throw new NullPointerException("variant");
		}

		m_strName = variant.getName();

		// Only unnamed variants are mapped to a built-in id; named ones become custom properties.
		if (m_strName == null) {
			if (bSummary) {
				m_propertyId = BuiltInProperty.valueOf(variant.getId());
			} else {
				// In the second property set, id 1 is kept unchanged. Other ids are shifted so
				// that PIDDSI.Category lands on DEF_START_ID2; for example, PIDDSI.Category + 2
				// becomes BuiltInProperty.Category + 2.
				if (variant.getId() == 1) {
					m_propertyId = BuiltInProperty.valueOf(variant.getId());
				} else {
					m_propertyId = BuiltInProperty.valueOf(
							(variant.getId() + DEF_START_ID2 - PIDDSI.Category.getEnumValue()));
				}
			}
		}

		// The conversion applies only to EditTime in the summary set and only when the stored
		// value is a date; any other value is kept raw.
		if (bSummary && m_propertyId.getEnumValue() == BuiltInProperty.EditTime.getEnumValue()
				&& variant.getValue() instanceof LocalDateTime) {
			// Edit time is stored as a date; subtract the ticks of 1601-01-01 to get the duration.
			m_value = TimeSpanSupport
					.fromTicks(DateTimeSupport.getTicks((LocalDateTime) variant.getValue())
							- 504911232000000000L);
		} else {
			m_value = variant.getValue();
		}

		// The type is mapped by numeric enum value, so PropertyType must share its numbering with
		// the variant's type enum.
		m_type = PropertyType.valueOf(variant.getType().getEnumValue());
	}

	/** <summary>
	 * Gets a value indicating whether this instance is built in property.
	 *
	 * </summary> */
	boolean getIsBuiltIn() throws Exception {
		return m_strName == null;
	}

	/** <summary>
	 * ID of the built-in property.
	 *
	 * </summary> */
	BuiltInProperty getPropertyId() throws Exception {
		return m_propertyId;
	}

	BuiltInProperty setPropertyId(BuiltInProperty value)throws Exception {
		m_propertyId = value;

		return value;
	}

	/** <summary>
	 * Name of the property.
	 *
	 * </summary> */
	public String getName() throws Exception {
		// Built-in properties have no stored name and report the enum name of their id.
		return m_strName == null ? m_propertyId.toString() : m_strName;
	}

	/** <summary>
	 * Value of the property.
	 *
	 * </summary> */
	public Object getValue() throws Exception {
		return m_value;
	}

	public Object setValue(Object value) throws Exception {
		m_value = value;
		// An unrecognized value type leaves the previous m_type in place.
		detectPropertyType();

		return value;
	}

	/** <summary>
	 * Gets the type of the value.
	 *
	 * </summary> */
	public PropertyValueType getValueType() throws Exception {
		if (m_value instanceof String) {
			return PropertyValueType.String;
		}

		if (m_value instanceof Boolean) {
			return PropertyValueType.Boolean;
		}

		if (m_value instanceof LocalDateTime) {
			return PropertyValueType.Date;
		}

		if (m_value instanceof Integer ) {
			return PropertyValueType.Int;
		}

		if (m_value instanceof Integer) {
			return PropertyValueType.Int;
		}

		// A Long value is also reported as Int.
		if (m_value instanceof Long) {
			return PropertyValueType.Int;
		}

		if (m_value instanceof Double) {
			return PropertyValueType.Double;
		}

		if (getValue() instanceof Float) {
			return PropertyValueType.Float;
		}

		if (getValue() instanceof byte[]) {
			return PropertyValueType.ByteArray;
		}

		// A null value reaches this point as well, because instanceof is false for null.
		throw new Exception("Property value is of unsupported type.");
	}

	/** <summary>
	 * Property value.
	 *
	 * </summary>
	 * <exception>
	 * <cref>InvalidCastException</cref>
	 * </exception>
	 * <seealso cref="BuiltInProperty"/>
	 * <seealso cref="PropertyType"/> */
	boolean getBoolean() throws Exception {
		// This getter relies on the stored m_type and does not re-detect it from the value.
		if (m_type.getEnumValue() == PropertyType.Bool.getEnumValue()) {
			return ConvertSupport.toBoolean(m_value);
		}

		throw new InvalidCastException("Can't convert value to boolean.");
	}

	boolean setBoolean(boolean value)throws Exception {
		m_type = PropertyType.Bool;
		m_value = value;

		return value;
	}

	/** <summary>
	 * Property value.
	 *
	 * </summary>
	 * <exception>
	 * <cref>InvalidCastException</cref>
	 * </exception>
	 * <seealso cref="BuiltInProperty"/>
	 * <seealso cref="PropertyType"/> */
	int getInteger() throws ParseException, Exception {
		detectPropertyType();

		if (m_type.getEnumValue() == PropertyType.Int.getEnumValue()
				|| m_type.getEnumValue() == PropertyType.Int32.getEnumValue()) {
			// The value goes through its text form, so it must print as a decimal int.
			return Integer.parseInt(m_value.toString());
		}

		throw new InvalidCastException("Can't convert value to integer.");
	}

	int setInteger(int value) throws Exception {
		m_type = PropertyType.Int;
		m_value = value;

		return value;
	}

	/** <summary>
	 * Property value.
	 *
	 * </summary>
	 * <exception>
	 * <cref>InvalidCastException</cref>
	 * </exception>
	 * <seealso cref="BuiltInProperty"/>
	 * <seealso cref="PropertyType"/> */
	int getInt32() throws Exception {
		// The type is re-detected first, so the result follows the current value rather than an
		// earlier setter.
		detectPropertyType();

		if (m_type.getEnumValue() == PropertyType.Int32.getEnumValue()) {
			return ConvertSupport.toInt32(m_value);
		}

		throw new InvalidCastException("Can't convert value to integer.");
	}

	int setInt32(int value)throws Exception {
		m_type = PropertyType.Int32;
		m_value = value;

		return value;
	}

	/** <summary>
	 * Property value.
	 *
	 * </summary>
	 * <exception>
	 * <cref>InvalidCastException</cref>
	 * </exception>
	 * <seealso cref="BuiltInProperty"/>
	 * <seealso cref="PropertyType"/> */
	double getDouble() throws Exception {
		detectPropertyType();

		if (m_type.getEnumValue() == PropertyType.Double.getEnumValue()) {
			return ConvertSupport.toDouble(m_value);
		}

		throw new InvalidCastException("Can't convert value to integer.");
	}

	double setDouble(double value)throws Exception {
		m_type = PropertyType.Double;
		m_value = value;

		return value;
	}

	/**
	 * Property value.
	 *
	 * @throws Exception 
	 */
	String getText() throws Exception
	{
		// Unlike the numeric getters, detection runs only when no type has been set yet.
		if (m_type.getEnumValue()==PropertyType.Empty.getEnumValue())
			detectPropertyType();

		if (m_type.getEnumValue() == PropertyType.String.getEnumValue() || m_type.getEnumValue() == PropertyType.AsciiString.getEnumValue())
			return ConvertSupport.toString(m_value);

		throw new InvalidCastException("Can't convert value to string.");
	}

	String setText(String value)throws Exception {
		m_type = detectStringType(value);
		m_value = value;

		return value;
	}



	/**
	 * The UTF-8 byte count equals the char count only when every char is ASCII. For example, "abc"
	 * gives 3 bytes for 3 chars and is AsciiString, while "é" gives 2 bytes for 1 char and is
	 * String.
	 */
	private PropertyType detectStringType(String value) throws Exception {
		return EncodingSupport
				.getByteCount(EncodingSupport.getCharset("UTF-8"), value) == value
						.length()
								? PropertyType.AsciiString : PropertyType.String;
	}

	/** <summary>
	 * Property value.
	 *
	 * </summary>
	 * <seealso cref="BuiltInProperty"/>
	 * <seealso cref="PropertyType"/> */

	LocalDateTime getDateTime() throws Exception {
                 // Any failure, as well as a non-date type, yields MINVALUE instead of an
                 // exception.
                 try {
			detectPropertyType();
		if (m_type.getEnumValue() == PropertyType.DateTime.getEnumValue()) {
			return ConvertSupport.toDateTime(m_value);
		}

			return DateTimeSupport.MINVALUE;
                 }
                 catch(Exception ex)
                 {
                 return DateTimeSupport.MINVALUE;
                 }
	}

	LocalDateTime setDateTime(LocalDateTime value) throws Exception {
		m_type = PropertyType.DateTime;
		m_value = value;

		return value;
	}

	/** <summary>
	 * Property value.
	 *
	 * </summary> */

	TimeSpanSupport getTimeSpan() throws Exception {
		// The cast has no type check, so a value that is not a TimeSpanSupport throws
		// ClassCastException.
		return (TimeSpanSupport)getValue();
	}

	TimeSpanSupport setTimeSpan(TimeSpanSupport value) throws Exception {
		// m_type is left unchanged.
		m_value = value;

		return value;
	}

	/** <summary>
	 * Property value.
	 *
	 * </summary>
	 * <exception>
	 * <cref>InvalidCastException</cref>
	 * </exception>
	 * <seealso cref="BuiltInProperty"/>
	 * <seealso cref="PropertyType"/> */
	byte[] getBlob() throws Exception {
		if (m_type.getEnumValue() == PropertyType.Blob.getEnumValue()) {
			return (byte[])m_value;
		}
		else {
			throw new InvalidCastException("Can't convert value to Blob.");
		}
	}

	byte[] setBlob(byte[] value) throws Exception {
		// Rejecting null keeps a Blob-typed property from holding a null array.
		if (value == null) {
			throw new NullPointerException("value");
		}

		m_type = PropertyType.Blob;
		m_value = value;

		return value;
	}

	/** <summary>
	 * Property value.
	 *
	 * </summary>
	 * <exception>
	 * <cref>InvalidCastException</cref>
	 * </exception>
	 * <seealso cref="BuiltInProperty"/>
	 * <seealso cref="PropertyType"/> */
	public ClipboardData getClipboardData() throws Exception {
		if (m_type.getEnumValue() == PropertyType.ClipboardData.getEnumValue()) {

			return (ClipboardData)m_value;
		}
		else {
			throw new InvalidCastException("Can't convert value to ClipboardData.");
		}
	}

	public ClipboardData setClipboardData(ClipboardData value) throws Exception {
		if (value == null) {
			throw new NullPointerException("value");
		}

		m_type = PropertyType.ClipboardData;
		m_value = value;

		return value;
	}

	/** <summary>
	 * Property value.
	 *
	 * </summary>
	 * <exception>
	 * <cref>InvalidCastException</cref>
	 * </exception>
	 * <seealso cref="BuiltInProperty"/>
	 * <seealso cref="PropertyType"/> */
	String[] getStringArray() throws Exception {
		if (m_type.getEnumValue() == PropertyType.StringArray.getEnumValue()) {
			return (String[])m_value;
		}
		else {
			throw new InvalidCastException("Can't convert value to an array of strings.");
		}
	}

	String[] setStringArray(String[] value) throws Exception {
		if (value == null) {
			throw new NullPointerException("value");
		}

		m_type = PropertyType.StringArray;
		m_value = value;

		return value;
	}

	Object[] getObjectArray() throws Exception {
		if (m_type.getEnumValue() == PropertyType.ObjectArray.getEnumValue()) {
			return (Object[])m_value;
		}
		else {
			throw new InvalidCastException("Can't convert value to an array of strings.");
		}
	}

	Object[] setObjectArray(Object[] value) throws Exception {
		if (value == null) {
			throw new NullPointerException("value");
		}

		m_type = PropertyType.ObjectArray;
		m_value = value;

		return value;
	}

	/** <summary>
	 * Type of the property.
	 *
	 * </summary> */
	PropertyType getPropertyType() throws Exception {
		return m_type;
	}

	PropertyType setPropertyType(PropertyType value)throws Exception {
		m_type = value;

		return value;
	}

	/** <summary>
	 * Name of the data source.
	 *
	 * </summary> */
	String getLinkSource() throws Exception {
		return m_strLinkSource;
	}

	/**
	 * Only custom properties can be linked.
	 */
	String setLinkSource(String value) throws Exception {
		if (getIsBuiltIn()) {
			throw new InvalidOperationException("This operation can't be performed on built-in property.");
		}

		m_strLinkSource = value;
		// Setting any source, including null, also turns the link flag on.
		setLinkToContent(true);

		return value;
	}

	boolean getLinkToContent() throws Exception {
		// Bit 0 of m_bFlags holds the link-to-content flag.
		return (Byte.toUnsignedInt(m_bFlags) & 0x01) != 0;
	}

	boolean setLinkToContent(boolean value) throws Exception {
		// Bit 0 is cleared and then set from value, and all other bits are kept; & binds tighter
		// than |.
		m_bFlags = (byte)(Byte.toUnsignedInt(m_bFlags) & (~0x01) | (value ? 1 : 0));

		return value;
	}

	/** <summary>
	 * Returns internal name of the property.
	 *
	 * </summary> */
	String getInternalName() throws Exception {
		return m_strName;
	}

	/** <summary>
	 * Converts current document property to boolean value.
	 *
	 * </summary> */
	public boolean toBool() throws Exception {
		return (Boolean)ObjectSupport.ObjectToPrimitive(m_value, "boolean");
	}

	/** <summary>
	 * Converts current document property to date value.
	 *
	 * </summary> */
	public LocalDateTime toDateTime() throws Exception {
		LocalDateTime time1;
		// The cast has no type check, so a value that is not a date throws ClassCastException.
		time1 = (LocalDateTime)m_value;
		return DateTimeSupport.getDate(time1);
	}

	public float toFloat() throws Exception {
		return ConvertSupport.toSingle(m_value);
	}

	/** <summary>
	 * Converts current document property to double value.
	 *
	 * </summary> */
	public double toDouble() throws Exception {
		return (Double)ObjectSupport.ObjectToPrimitive(m_value, "double");
	}

	/** <summary>
	 * Converts current document property to int value.
	 *
	 * </summary> */
	public int toInt() throws Exception {
		return (Integer)ObjectSupport.ObjectToPrimitive(m_value, "int");
	}

	@Override
	public String toString() {
		try {
			// A failed conversion returns null, because toString cannot declare checked
			// exceptions.
			return (String)ObjectSupport.ObjectToPrimitive(m_value, "String");
		} catch (Exception e) {
			return null;
		}
	}

	/** <summary>
	 * Converts current document property to byte[] value.
	 *
	 * </summary> */
	public byte[] toByteArray() throws Exception {
		// The stored array itself is returned, so changes to it affect this property.
		return (byte[])m_value;
	}

	/** <summary>
	 * Fills a new PropVariant instance from this instance of structured storage property of object.
	 *
	 * </summary> */
	boolean fillPropVariant(IPropertyData variant, int iPropertyId) throws Exception {
		if (variant == null) {
			throw new NullPointerException("variant");
		}

		// With no value nothing is written, and the caller gets false.
		if (m_value == null) {
			return false;
		}

		if (getIsBuiltIn()) {

			OutSupport<Boolean> bSummary_out = new OutSupport<Boolean>(Boolean.class);
			// Built-in ids are mapped back to the numbering of their own property set.
			int iIndex = correctIndex(m_propertyId, bSummary_out);
			bSummary_out.getValue().booleanValue();
			variant.setId(iIndex);
		}
		else {
			variant.setId(iPropertyId);
		}

		Object value = m_value;

		// A built-in edit time held as a duration is written as a date: the duration's ticks after
		// 1601-01-01, which the constructor subtracts again when it reads the property.
		if (getIsBuiltIn() && variant.getId() == PIDSI.EditTime.getEnumValue()
				&& (m_value instanceof TimeSpanSupport)) {
			value = DateTimeSupport.creatDateTime(((TimeSpanSupport) m_value).getTicks() + 504911232000000000L);
		}

		// The type is handed over by numeric enum value, as in the constructor that reads a
		// variant.
		return variant.setValue(value, PropertyType.valueOf(m_type.getEnumValue()));
	}

	int correctIndex(BuiltInProperty propertyId, OutSupport<Boolean> bSummary) throws Exception
	{

		int iIndex = propertyId.getEnumValue();
		// This is the reverse of the constructor's shift: ids at or above DEF_START_ID2 belong to
		// the second set and are moved back so that DEF_START_ID2 becomes PIDDSI.Category.
		if (iIndex >= DEF_START_ID2) {
			iIndex -= DEF_START_ID2 - PIDDSI.Category.getEnumValue();

			bSummary.setValue(false);
		}
		else {
			bSummary.setValue(true);
		}

		return iIndex;
	}

	/**
	 * Returns Null for a null value or any type not listed here.
	 */
	static PropertyType detectPropertyType(Object value) throws Exception {
		PropertyType type = PropertyType.Null;

		if (value instanceof String) {
			type = EncodingSupport
					.getByteCount(EncodingSupport.getCharset("UTF-8"),
							ObjectSupport.instanceOf((String)value, String.class)) == (ObjectSupport
									.instanceOf(
											(String)value, String.class))
											.length()
													? PropertyType.AsciiString : PropertyType.String;
		}
		else if (value instanceof Double) {
			type = PropertyType.Double;
		}
		else if (value instanceof Integer) {
			type = PropertyType.Int32;
		}
		else if (value instanceof Boolean) {
			type = PropertyType.Bool;
		}
		else if (value instanceof LocalDateTime || value instanceof TimeSpanSupport) {
			type = PropertyType.DateTime;
		}
		else if (value instanceof String[]) {
			type = PropertyType.StringArray;
		}
		else if (value instanceof Object[]) {
			type = PropertyType.ObjectArray;
		}
		else if (value instanceof byte[]) {
			type = PropertyType.Blob;
		}
		else if (value instanceof ClipboardData) {
			type = PropertyType.ClipboardData;
		}

		return type;
	}

	/**
	 * Unlike the static overload, this leaves m_type unchanged for a null or unrecognized value.
	 */
	private void detectPropertyType() throws Exception {
		if (m_value instanceof String) {
			m_type = detectStringType((String)ObjectSupport.ObjectToPrimitive(m_value, "String"));
		}
		else if (m_value instanceof Double) {
			m_type = PropertyType.Double;
		}
		else if (m_value instanceof Integer) {
			m_type = PropertyType.Int32;
		}
		else if (m_value instanceof Boolean) {
			m_type = PropertyType.Bool;
		}
		else if (m_value instanceof LocalDateTime || m_value instanceof TimeSpanSupport) {
			m_type = PropertyType.DateTime;
		}
		else if (m_value instanceof String[]) {
			m_type = PropertyType.StringArray;
		}
		else if (m_value instanceof Object[]) {
			m_type = PropertyType.ObjectArray;
		}
		else if (m_value instanceof byte[]) {
			m_type = PropertyType.Blob;
		}
		else if (m_value instanceof ClipboardData) {
			m_type = PropertyType.ClipboardData;
		}
	}

	/** <summary>
	 * Fills current object from the given variant.
	 *
	 * </summary> */
	void setLinkSource(IPropertyData variant) throws Exception {
		if (variant == null) {
			throw new NullPointerException("variant");
		}

		// Only ANSI or wide string variants are accepted as a link source.
		if (variant.getType().getEnumValue() != VarEnum.VT_LPSTR.getEnumValue()
				&& variant.getType().getEnumValue() != VarEnum.VT_LPWSTR.getEnumValue()) {
			throw new ArgumentOutOfRangeException("LinkSource");
		}

		// Going through the string setter applies the built-in check and sets the link flag.
		setLinkSource(variant.getValue().toString());
	}

	@Override
	public DocumentProperty clone() {

		try {
			// super.clone copies fields shallowly, so mutable values are copied next.
			DocumentProperty result = (DocumentProperty) super.clone();

			result.cloneValue();

			return result;
		} catch (Exception e) {
			// Any failure, including a value that does not match its type, yields null instead of
			// a copy.
			return null;
		}

	}

	private void cloneValue() throws Exception {
		if (m_value == null) {
			return;
		}

		// The switch is on the enum name. Arrays and clipboard data are copied, while all other
		// values stay shared with the original.
		switch (m_type.toString()) {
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
		default:
			break;
		}

	}

	/** <summary>
	 * Closes this instance release inner data.
	 *
	 * </summary> */
	void close()throws Exception {
		// The value is dropped; the type and the flags are kept.
		if (m_value != null) {
			m_value = null;
		}
	}

}
