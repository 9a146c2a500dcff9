/*
 * Holds the settings of a text, checkbox or dropdown form field and converts them to and from a
 * binary block that begins with a PICF header, whose lcb is the total size of the block. Most
 * flags and the current value share one 16-bit word, m_params, which the accessors read and change
 * through bit masks. The reading constructor sets m_isUnicode from a leading 0xff byte, and
 * readString then reads every later string in that mode. write emits a 0xFFFFFFFF marker and
 * UTF-16LE strings, writes the PICF once as a placeholder, and writes it again once the size is
 * known.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.NotImplementedException;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.BinaryReaderSupport;
import com.evdevex.javahelper.system.io.BinaryWriterSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.util.Iterator;

class FormField
{
	/**
	 * Header of the field block; its lcb is checked against the bytes consumed when reading and is
	 * recomputed by write.
	 */
	private PICF m_picf;

	/**
	 * Packed 16-bit flags: value in bits 2..6, disabled in bit 9, explicit checkbox size in bit
	 * 10, text type in bits 11..13 and calculate-on-exit in bit 14.
	 */
	private int m_params;

	private int m_maxLength;

	private int m_checkBoxSize;

	private String m_title;

	/* text form field */
	private String m_defaultTextInputValue;

	/* dropdown list form field */
	private int m_defaultDropDownValue;

	/* checkbox form field */
	private boolean m_defaultCheckBoxValue;

	private String m_textFormat;

	private String m_help;

	private String m_tooltip;

	/* macro to run on entering the form field */
	private String m_macroOnStart;

	/* macro to run on leaving the form field */
	private String m_macroOnEnd;

	/** 
	 Gets the type of the form field.
	*/
	private FieldType m_fieldType = FieldType.valueOf(0);
	/** 
	 Form field default value for text form fields.
	*/
	static final int DEF_VALUE = 0x19;


	FormFieldType getFormFieldType() throws Exception
	{
		// Keeps only the bits that appear in the DropDown or CheckBox enum values, so the value
		// and the other flag bits do not change the result.
		return FormFieldType.valueOf(FormFieldType.valueOf(m_params).getEnumValue() & (FormFieldType.DropDown.getEnumValue() | FormFieldType.CheckBox.getEnumValue()));
	}
	
	FieldType getFieldType() throws Exception
	{
		return m_fieldType;
	}
	
	short getParams() throws Exception
	{
		return (short)m_params;
	}
	short setParams(short value) throws Exception
	{
		// Only the low 16 bits are stored, and getParams returns them as a signed short, so 0x8002
		// comes back as -32766.
		m_params = value & 0xffff;
		return value;
	}
	
	int getMaxLength() throws Exception
	{
		return m_maxLength;
	}
	int setMaxLength(int value) throws Exception
	{
		// Kept to 16 bits, the width that readUInt16 reads; the setter returns its unmasked
		// argument, so 0x12345 stores 0x2345 but returns 0x12345.
		m_maxLength = value & 0xffff;
		return value;
	}
	
	int getCheckBoxSize() throws Exception
	{
		return m_checkBoxSize;
	}
	int setCheckBoxSize(int value) throws Exception
	{
		m_checkBoxSize = value & 0xffff;
		return value;
	}
	
	String getTitle() throws Exception
	{
		return m_title;
	}
	String setTitle(String value) throws Exception
	{
		m_title = value;
		return value;
	}
	
	boolean getChecked() throws Exception
	{
		int val = getValue();
		// 0 and 1 are explicit states; DEF_VALUE (0x19) means no state has been set, so the
		// separate default applies; any other value throws.
		switch (val)
		{
			case 0:
				return false;
			case 1:
				return true;
			case FormField.DEF_VALUE:
				return getDefaultCheckBoxValue(); //get the value from a separate field
			default:
				throw new ArgumentException("Unsupported checkbox field value found.");
		}
	}
	boolean setChecked(boolean value) throws Exception
	{
		// Writing 0 or 1 replaces DEF_VALUE, so the stored default no longer affects getChecked.
		setValue(value ? 1 : 0);
		return value;
	}
	
	boolean getDefaultCheckBoxValue() throws Exception
	{
		return m_defaultCheckBoxValue;
	}
	boolean setDefaultCheckBoxValue(boolean value) throws Exception
	{
		m_defaultCheckBoxValue = value;
		return value;
	}
	
	int getDefaultDropDownValue() throws Exception
	{
		return m_defaultDropDownValue;
	}
	int setDefaultDropDownValue(int value) throws Exception
	{
		m_defaultDropDownValue = value & 0xffff;
		return value;
	}
	
	String getDefaultTextInputValue() throws Exception
	{
		return m_defaultTextInputValue;
	}
	String setDefaultTextInputValue(String value) throws Exception
	{
		m_defaultTextInputValue = value;
		return value;
	}
	
	String getFormat() throws Exception
	{
		return m_textFormat;
	}
	String setFormat(String value) throws Exception
	{
		m_textFormat = value;
		return value;
	}
	
	int getValue() throws Exception
	{
		// For example, m_params 0x64 masked with 0x7C stays 0x64, and shifting right by 2 gives
		// 0x19, which is DEF_VALUE.
		return (m_params & 0x7C) >> 2;
	}
	/**
	 * The value has five bits, so 0..31 fit; DEF_VALUE becomes 0x64 inside m_params while the
	 * other bits are kept.
	 */
	int setValue(int value) throws Exception
	{
		//value is stored in bits 2..6
		m_params = ((m_params & ~0x7C) | (value << 2)) & 0xffff; 
		return value;
	}
	
	String getHelp() throws Exception
	{
		return m_help;
	}
	String setHelp(String value) throws Exception
	{
		m_help = value;
		return value;
	}
	
	String getTooltip() throws Exception
	{
		return m_tooltip;
	}
	String setTooltip(String value) throws Exception
	{
		m_tooltip = value;
		return value;
	}
	
	String getMacroOnStart() throws Exception
	{
		return m_macroOnStart;
	}
	String setMacroOnStart(String value) throws Exception
	{
		m_macroOnStart = value;
		return value;
	}
	
	String getMacroOnEnd() throws Exception
	{
		return m_macroOnEnd;
	}
	String setMacroOnEnd(String value) throws Exception
	{
		m_macroOnEnd = value;
		return value;
	}
	
	/**
	 * DEF_VALUE in the value bits selects the stored default index, so index 0x19 cannot be told
	 * apart from "use the default".
	 */
	int getDropDownIndex() throws Exception { return (getValue() == FormField.DEF_VALUE) ? m_defaultDropDownValue : getValue(); }
	int setDropDownIndex(int value) throws Exception
	{
		setValue(value);
		return value;
	}
	
	ListSupport<String> getDropDownItems() throws Exception
	{
		return m_dropDownItems;
	}
	/**
	 * Created only for dropdown fields, in either constructor; it stays null for the other types.
	 */
	private ListSupport<String> m_dropDownItems;
	
	String getDropDownValue() throws Exception { return m_dropDownItems.get(getDropDownIndex()); }
	String setDropDownValue(String value) throws Exception
	{
		// Selects the first item that compares equal; if no item matches, the index is left
		// unchanged and the argument is still returned.
		for (int i = 0; i < m_dropDownItems.getCount(); i++)
		{
			if (StringSupport.compareTo(m_dropDownItems.get(i), value) == 0)
			{
				setDropDownIndex(i);
				break;
			}
		}
		return value;
	}
	
	boolean getIsCalculateOnExit() throws Exception { return ((m_params & (0x4000)) != 0); }
	boolean setIsCalculateOnExit(boolean value) throws Exception
	{
		// Bit 14 is the 0x4000 mask that the getter tests.
		m_params = value ? (m_params | (1 << 14)) : (m_params & ~(1 << 14));
		return value;
	}
	
	boolean getIsCheckBoxExplicitSize() throws Exception { return ((m_params & (1 << 10)) != 0);}
	boolean setIsCheckBoxExplicitSize(boolean value) throws Exception
	{
		m_params = value ? (m_params | (1 << 10)) : (m_params & ~(1 << 10));
		return value;
	}
	
	boolean getIsDisabled() throws Exception { return ((m_params & (1 << 9)) != 0);}
	boolean setIsDisabled(boolean value) throws Exception
	{
		m_params = value ? (m_params | (1 << 9)) : (m_params & ~(1 << 9));
		return value;
	}
	
	/**
	 * Three bits at 11..13 (mask 0x3800) hold the text type, so enum values 0..7 fit.
	 */
	TextFormFieldType getTextFormFieldType() throws Exception { return TextFormFieldType.valueOf(((m_params & (0x3800)) >> 11)); }
	TextFormFieldType setTextFormFieldType(TextFormFieldType value) throws Exception
	{
		m_params = ((m_params & ~(0x3800)) | value.getEnumValue() << 11) & 0xffff;
		return value;
	}
	
	/* whether the strings of the field data are Unicode */
	private boolean m_isUnicode;

	/** 
	 Initializes a new instance of the <see cref="FormField"/> class.
	 
	 <param name="fieldType">Type of the field.</param>
	*/
	FormField(FieldType fieldType) throws Exception
	{
		m_fieldType = fieldType;
		// Dispatches on the enum name, and any type other than these three throws; m_params is set
		// before setValue below so that the default value overlays these flags.
		switch (fieldType.toString())
		{
			case "FieldFormTextInput":
				//default flags for text form field
				m_params = 0;
				break;
			case "FieldFormCheckBox":
				//default flags for checkbox form field
				m_params = 1;
				break;
			// 0x8002 sets bits 1 and 15; this is the only type whose item list is created here.
			case "FieldFormDropDown":
				//default flags for dropdown form field
				m_params = 0x8002;
				
				m_dropDownItems = new ListSupport<String>(String.class);
				break;
			default:
				throw new Exception("Unknown field type.");
		}
		m_picf = new PICF();
		
		// set default value
		setValue(FormField.DEF_VALUE);
	}

	FormField(FieldType fieldType, BinaryReaderSupport reader) throws Exception, IOException
	{
		m_fieldType = fieldType;
		// Start of the block, later compared against lcb to find out how many bytes the field
		// used.
		long startPos = reader.getBaseStream().getPosition();
		if (fieldType.getEnumValue() == FieldType.FieldFormDropDown.getEnumValue())
			m_dropDownItems = new ListSupport<String>(String.class);
		//PICF optional stream
		if (reader.getBaseStream().getLength() > reader.getBaseStream().getPosition())
		{
			// With no bytes left a fresh PICF is used, and the field data below is read only if
			// its lcb exceeds 0x44.
			m_picf = new PICF(reader);
		}
		else
		{
			m_picf = new PICF();
		}
		// If lcb is 0x44 or less there is no field data, and every field keeps its zero or null
		// default.
		if (m_picf.lcb > 0x44) //68
		{
			//field data begins with this byte
			byte param;
			param = reader.readByte();
			// A 0xff first byte is the start of the 0xFFFFFFFF marker that write emits; the next
			// three bytes finish it, and the byte after them is the low byte of the flags.
			if (Byte.toUnsignedInt(param) == 0xff) //in case of Unicode data this is 0xffff
			{
				reader.getBaseStream().setPosition(reader.getBaseStream().getPosition() + 3);
				param = reader.readByte();
				//all subsequent strings are Unicode
				m_isUnicode = true;
			}
			m_params = Byte.toUnsignedInt(reader.readByte());
			// In non-Unicode data the two flag bytes are added together instead of being combined
			// as a high and a low byte.
			if (m_isUnicode)
			{
				// The second byte is the high byte. For example, 0x02 followed by 0x80 gives
				// (0x80 << 8) + 2 = 0x8002.
				m_params = ((m_params << 8) + Byte.toUnsignedInt(param)) & 0xffff;
			}
			else
			{
				//one more byte follows this one
				if ((Byte.toUnsignedInt(param) != 0xff))
					m_params += Byte.toUnsignedInt(param);
			}
			m_maxLength = reader.readUInt16();
			m_checkBoxSize = reader.readUInt16();
			// Only the non-Unicode layout has these two extra bytes after the checkbox size.
			if (!m_isUnicode)
				//two more bytes should be skipped
				reader.getBaseStream().setPosition(reader.getBaseStream().getPosition() + 2);
			// m_isUnicode, fixed above, decides the width of the length and the encoding for this
			// and every later string.
			m_title = readString(reader, true);
			// The default value depends on the type; link fields throw, and any other type reads
			// nothing here.
			switch (fieldType.toString())
			{
				case "FieldFormTextInput":
					m_defaultTextInputValue = readString(reader, true);
					break;
				case "FieldFormCheckBox":
					m_defaultCheckBoxValue = reader.readUInt16() != 0;
					break;
				case "FieldFormDropDown":
					m_defaultDropDownValue = reader.readUInt16();
					break;
				case "FieldLink":
					throw new NotImplementedException("Link fields are not yet supported");
				default:
					//do nothing
					break;
			}
			m_textFormat = readString(reader, true);
			m_help = readString(reader, true);
			m_tooltip = readString(reader, true);
			m_macroOnStart = readString(reader, true);
			m_macroOnEnd = readString(reader, true);
			if (fieldType.getEnumValue() == FieldType.FieldFormDropDown.getEnumValue())
			{
				// Skips the 0xFFFF marker that write places before the item count.
				reader.readUInt16();
				int count = reader.readInt32();
				//every item takes at least one byte of the remaining data
				long remaining = reader.getBaseStream().getLength() - reader.getBaseStream().getPosition();
				if (count < 0 || count > remaining)
					throw new ArgumentException("Unrecognized format of the form field.");
				// Replaces the empty list created before the PICF was read.
				m_dropDownItems = new ListSupport<String>(String.class);
				for (int i = 0; i < count; i++)
				{
					m_dropDownItems.add(readString(reader, false));
				}
			}
			//the total size of the field data is stored in .lcb
			long length = reader.getBaseStream().getPosition() - startPos;
			// If lcb is larger than the bytes consumed, the reader skips to the end of the block
			// (lcb 120 after 100 bytes moves to startPos + 120); if it is smaller, the data is
			// rejected.
			if (m_picf.lcb > length)
				//if so, move to that position
				reader.getBaseStream().setPosition(startPos + m_picf.lcb);
			else if (m_picf.lcb != length)
				throw new ArgumentException("Unrecognized format of the form field.");
		}
	}

	void write(StreamSupport stream) throws Exception
	{
		BinaryWriterSupport writer = new BinaryWriterSupport(stream);
		// Start of the block, so that the PICF can be rewritten here with the real size.
		long startPos = writer.getBaseStream().getPosition();
		//will be corrected at the end of this method
		m_picf.write(stream);
		//-------------------- header part -----------------------
		//-- LPARAM
		writer.write(0xFFFFFFFFL, true);
		//-- flags
		writer.write(m_params, true);
		//-- cchMax (Maximum length for text form field)
		writer.write(m_maxLength, true);
		//-- For check boxes: hps
		writer.write(m_checkBoxSize, true);
		//-- szTitle
		writeString(m_title, writer, true);
		//-- depends on the content
		switch (m_fieldType.toString())
		{
			case "FieldFormTextInput":
			{
				//-- szFfTextDef
				writeString(m_defaultTextInputValue, writer, true);
				break;
			}
			case "FieldFormCheckBox":
			{
				//-- szFfCheckDef
				writer.write(m_defaultCheckBoxValue ? 1 : 0, true);
				break;
			}
			case "FieldFormDropDown":
			{
				//-- szFfDdlListDef
				writer.write(m_defaultDropDownValue, true);
				break;
			}
			default:
				throw new Exception("Unsupported form field type.");
		}
		//-- szFfTextFormat
		writeString(m_textFormat, writer, true);
		//-- szFfHelpText
		writeString(m_help, writer, true);
		//-- szFfStatusText
		writeString(m_tooltip, writer, true);
		//-- szFfEntryMcr
		writeString(m_macroOnStart, writer, true);
		//-- szFfExitMcr
		writeString(m_macroOnEnd, writer, true);
		// Dropdown items follow a 0xFFFF marker and a count, and are written without a terminator,
		// to match readString(reader, false).
		if (m_fieldType.getEnumValue() == FieldType.FieldFormDropDown.getEnumValue())
		{
			//-- DROPLIST STRUCTURE
			writer.write(65535, true);
			//-- Number of strings
			writer.write((long)m_dropDownItems.getCount(), true);
			for (Iterator i = m_dropDownItems.iterator(); i.hasNext();)
			{
				//-- The content of a string is always Unicode
				String text = (String)i.next();
				writeString(text, writer, false);
			}
		}
		//rewrite the size
		long endPos = writer.getBaseStream().getPosition();
		// The size covers the PICF itself and everything after it; the PICF is rewritten at
		// startPos, and the position is returned to endPos so the caller continues after the
		// field.
		m_picf.lcb = (int)(endPos - startPos);
		writer.getBaseStream().setPosition(startPos);
		m_picf.write(stream);
		writer.getBaseStream().setPosition(endPos);
	}

	static String readUnicodeString(BinaryReaderSupport binaryReader, boolean readZero) throws IOException, UnsupportedEncodingException, Exception 
		{
			// The length is in UTF-16 characters, so 5 means 10 bytes; when readZero is true, a
			// two-byte terminator is consumed and discarded.
			int length = binaryReader.readInt16();
			checkStringLength(binaryReader, (long)length * 2);
			byte buf[] = binaryReader.readBytes(length * 2);
			String text = new String(buf, 0, Array.getLength(buf), Charset.forName("UTF-16LE")); /*use unicode encoding*/
			if (readZero)
				binaryReader.readInt16();
			return text;
		}

	String readString(BinaryReaderSupport binaryReader, boolean readZero) throws IOException, UnsupportedEncodingException, Exception 
		{
			// In Unicode mode a 16-bit character count is doubled (3 becomes 6 bytes); otherwise
			// one unsigned byte gives a byte count, which is decoded by DocIOEncoding.
			int length = (m_isUnicode ? binaryReader.readInt16() * 2 : Byte.toUnsignedInt(binaryReader.readByte()));
			checkStringLength(binaryReader, length);
			byte[] buf = binaryReader.readBytes(length);
			String text = "";
			if (m_isUnicode)
			{
				text = new String(buf, 0, Array.getLength(buf), Charset.forName("UTF-16LE")); /*use unicode encoding*/
			}
			else
			{
				//length in bytes

				text = DocIOEncoding.getString(buf);
			}
			if (readZero)
			{
				// The terminator has the same width as the length: two bytes in Unicode mode, one
				// byte otherwise.
				int i = (m_isUnicode ? binaryReader.readInt16() : Byte.toUnsignedInt(binaryReader.readByte()));
			}
			return text;
		}
	
	private static void checkStringLength(BinaryReaderSupport binaryReader, long length) throws Exception
		{
			// Rejects negative lengths and lengths longer than the rest of the stream before any
			// bytes are read, with the same error that the constructor uses.
			long remaining = binaryReader.getBaseStream().getLength() - binaryReader.getBaseStream().getPosition();
			if (length < 0 || length > remaining)
				throw new ArgumentException("Unrecognized format of the form field.");
		}

	static void writeString(String text, BinaryWriterSupport writer, boolean writeSeparator) throws Exception
		{
			//We convert all strings to Unicode, and write down length in characters
			String value = (text != null) ? text : "";
			writer.write((short)value.length());
			writer.write(EncodingSupport.getBytes(Charset.forName("UTF-16LE"), value));
			if (writeSeparator) 
				writer.write((short)0);
	}
}
