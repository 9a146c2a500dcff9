package com.evdevex.docio;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.io.FileMode;
import com.evdevex.javahelper.system.io.FileStreamSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.nio.charset.Charset;

class RtfWriter extends RtfNavigator
{
	/**
	 * Class-based enumeration of the four border sides. Ordering and equality of value go by the
	 * int held in enumValue.
	 */
	private static class BorderType implements java.lang.Comparable
	{

	    // Represents every border through Top, Bottom, Left and Right.

	    public static final BorderType Right = new BorderType(0);


	    public static final BorderType Left = new BorderType(1);


	    public static final BorderType Top = new BorderType(2);


	    public static final BorderType Bottom = new BorderType(3);

	    int enumValue;

	    private BorderType(int enumValueParam)
	    {
	        enumValue = enumValueParam;
	    }

	    private BorderType()
	    {
	    }

	    public int getEnumValue()
	    {
	        return this.enumValue;
	    }


	    /**
	     * Order matches the int values 0 to 3, the same as getValues().
	     */
	    public static BorderType[] values()
	    {
	    	BorderType[] enumValues = new BorderType[4];
	    	enumValues[0] = Right;
	        enumValues[1] = Left;
	        enumValues[2] = Top;
	        enumValues[3] = Bottom;

	        return enumValues;
	    }

	    /**
	     * Values outside 0 to 3 return a fresh instance each call. Such an instance is never
	     * identical to a constant, though compareTo still matches it by value.
	     */
	    public static BorderType valueOf(int value)
	    {
	            if (value == 0)
	                return Right;

	            if (value == 1)
	                return Left;

	            if (value == 2)
	                return Top;

	            if (value == 3)
	                return Bottom;

	        // Any other value yields a new instance holding that value
	        BorderType invalidBorderType = new BorderType(value);
	        return invalidBorderType;
	    }

	    @Override
	    public String toString()
	    {
	        if (getEnumValue() == RtfWriter.BorderType.Right.getEnumValue())
	            return "Right";
	        if (getEnumValue() == RtfWriter.BorderType.Left.getEnumValue())
	            return "Left";
	        if (getEnumValue() == RtfWriter.BorderType.Top.getEnumValue())
	            return "Top";
	        if (getEnumValue() == RtfWriter.BorderType.Bottom.getEnumValue())
	            return "Bottom";
            return String.valueOf(getEnumValue());
	    }

	    public static int[] getValues()
	    {
	        return new int[]{0,1,
	        2,
	        3};
	    }

	    /**
	     * Matching is exact and case-sensitive. Any other name throws IllegalArgumentException.
	     */
	    public static BorderType valueOf(String name) throws IllegalArgumentException {

	        if (name.equals("Right"))
	            return Right;

	        if (name.equals("Left"))
	            return Left;

	        if (name.equals("Top"))
	            return Top;

	        if (name.equals("Bottom"))
	            return Bottom;

	        throw new IllegalArgumentException("Unknown BorderType name.");
        }

        
	    /**
	    *Converts to BorderType from any other enumeration having the same int constants.
	    */
        public static BorderType valueOf(Object object)
        {
			// A null argument returns null.
			if(object != null)
			{
				/* if it is a same type enumeration
				 * return the object
				 */
				if (object.getClass() == BorderType.class)
					return ( (BorderType)object);
	    		else
	    		{
					/*
	    			* Boxed integer types are converted to int and
					* looked up through valueOf(int)
					*/
					if (object.getClass() == Integer.class)
						return BorderType.valueOf(
							((Integer)object).intValue());
					else if (object.getClass() == Short.class)
						return BorderType.valueOf(
							((Short)object).intValue());
					else if (object.getClass() == Long.class)
						return BorderType.valueOf(
							((Long) object).intValue());
					else if (object.getClass() == Byte.class)
						return BorderType.valueOf(Byte.toUnsignedInt((
							((Byte)object).byteValue())));
					else
					{
						// getDeclaredMethod only finds a getEnumValue declared on the object's own
						// class, not an inherited one. A missing method, or a result that is not
						// an Integer, ends in the catch and returns null.
						try
						{
							//
							// See if there is a method named getEnumValue exists. If so, invoke the method and get the value
							// and use this enum value for our operation
							//
							Integer typeVal = (Integer) object.getClass().getDeclaredMethod("getEnumValue").invoke(object);
							return BorderType.valueOf(typeVal.intValue());
						}
						catch (Exception e)
						{
							return null;
						}
					}
	    		}
			}
			else
				return null;
		
        }
		

	    @Override
	    public int compareTo(Object o)
	    {
	        // Anything other than a BorderType, including null, gets its stack trace printed and
	        // compares as 0 (equal).
	        if (o instanceof BorderType)
	        {
	         	if (this.getEnumValue() == ((BorderType)o).getEnumValue())
	        		return 0;
				else if (this.getEnumValue() < ((BorderType)o).getEnumValue())
	        		return -1;
	        	else
	        		return 1;
	        }
	        else
	        {
	        	try
	        	{
	        		throw new Exception((" Object should not be null and it must be the same type as the enum "));
	        	}
	        	catch (Exception exception)
	        	{
	        		exception.printStackTrace();
	        	}	        
	        }
			
			return 0;
	    }
	}
	private final static char DEF_FOOTNOTE_SYMBOL = 2;
	private final static String DEF_FONT_NAME = "Times New Roman";
	private final static int MM_ANISOTROPIC = 8;
	private String c_lineBreak;
	private String c_transfer;
	private String c_symbol92;
	private String c_symbol31;
	private String c_symbol30;
	private String c_symbol61553;
	private String c_symbol61549;
	private String c_symbol123;
	private String c_symbol125;
	private String c_slashSymbol;
	private String c_symbol8226; 
	private String c_enDash;  
	private String c_emDash; 
	private String c_enSpace; 
	private String c_emSpace; 
	private String c_section; 
	private String c_copyRight; 
	private String c_registered;
	private String c_paraMark;
	private String c_tradeMark;
	private String c_singleOpenQuote; 
	private String c_singleCloseQuote;
	private String c_doubleOpenQuote; 
	private String c_doubleCloseQuote;
	private WordDocument m_doc;
	private StreamSupport m_stream;
	private Charset m_encoding;
    public RtfWriter() throws Exception
    {
        try
        {
            c_lineBreak = String.valueOf((char)11);
        } catch (Exception e) { }

        try
        {
            c_transfer = String.valueOf((char)160);
        } catch (Exception e) { }

        try
        {
            // Both c_symbol92 and c_slashSymbol hold the backslash that starts every RTF control
            // word.
            c_symbol92 = String.valueOf((char)92);
        } catch (Exception e) { }

        try
        {
            c_symbol31 = String.valueOf((char)31);
        } catch (Exception e) { }

        try
        {
            c_symbol30 = String.valueOf((char)30);
        } catch (Exception e) { }

        try
        {
            c_symbol61553 = String.valueOf((char)61553);
        } catch (Exception e) { }
        
        try
        {
            c_symbol61549 = String.valueOf((char)61549);
        } catch (Exception e) { }

        try
        {
            // Char 123 is "{" and 125 is "}", the RTF group delimiters.
            c_symbol123 = String.valueOf((char)123);
        } catch (Exception e) { }

        try
        {
            c_symbol125 = String.valueOf((char)125);
        } catch (Exception e) { }

        try
        {
        	c_slashSymbol = String.valueOf((char)92); 
        } catch (Exception e) { }

        try
        {
            c_symbol8226 = String.valueOf((char)8226);
        } catch (Exception e) { }

        try
        {
            c_enDash = String.valueOf((char)8211);
        } catch (Exception e) { }

        try
        {
            c_emDash = String.valueOf((char)8212);
        } catch (Exception e) { }

        try
        {
            c_enSpace = String.valueOf((char)8194);
        } catch (Exception e) { }

        try
        {
            c_emSpace = String.valueOf((char)8195);
        } catch (Exception e) { }

        try
        {
            c_section = String.valueOf((char)167);
        } catch (Exception e) { }

        try
        {
            c_copyRight = String.valueOf((char)169);
        } catch (Exception e) { }

        try
        {
            c_registered = String.valueOf((char)174);
        } catch (Exception e) { }

        try
        {
            c_paraMark = String.valueOf((char)182);
        } catch (Exception e) { }

        try
        {
            c_tradeMark = String.valueOf((char)8482);
        } catch (Exception e) { }

        try
        {
            c_singleOpenQuote = String.valueOf((char)8216);
        } catch (Exception e) { }

        try
        {
            c_singleCloseQuote = String.valueOf((char)8217);
        } catch (Exception e) { }

        try
        {
            c_doubleOpenQuote = String.valueOf((char)8220);
        } catch (Exception e) { }

        try
        {
            c_doubleCloseQuote = String.valueOf((char)8221);
        } catch (Exception e) { }
        m_fontId = 0;
        m_uniqueId = 1;
        m_tableNestedLevel = 0;
        // Colour ids start at 1 because "{\colortbl;" begins with an empty entry, and index 0 is
        // the automatic colour.
        m_colorId = 1;
        m_hasFootnote = false;
        m_hasEndnote = false;
        m_isCyrillicText = false;
        m_isField = false;
        // All keywords and table prefixes below are encoded with this ASCII charset.
        m_encoding = WordDocument.getEncoding("ASCII");
		
		// These group openers are stored without their closing "}". writeBody adds the "}" and the
		// line end.
		m_styleBytes = EncodingSupport.getBytes(
							m_encoding,
                           StringSupport.concat(StringSupport.concat("{" , c_slashSymbol) , "stylesheet"));
		
		m_fontBytes = EncodingSupport.getBytes(
							m_encoding,
                           StringSupport.concat(StringSupport.concat("{" , c_slashSymbol) , "fonttbl"));
		
		m_colorBytes = EncodingSupport.getBytes(
							m_encoding,
                           StringSupport.concat(StringSupport.concat("{" , c_slashSymbol) , "colortbl;"));
                            
    }
	byte[] m_defStyleBytes;
	byte[] m_listTableBytes;
	byte[] m_listOverrideTableBytes;
	byte[] m_styleBytes;
	byte[] m_colorBytes;
	byte[] m_fontBytes;
	ListSupport<byte[]> m_mainBodyBytesList;
	private void buildSections() throws Exception
    {
		// A fresh list on every build. The background is built first, so its bytes precede all
		// section bytes.
		m_mainBodyBytesList = new ListSupport<byte[]>(byte[].class);
		buildBackground();
		int sectionCount = m_doc.getSections().getCount();
		for (int i = 0; i < sectionCount; i++) 
        {
			// The footnote/endnote flags are cleared per section before checkFootEndnote, so one
			// section's notes do not carry into the next.
			m_hasEndnote = false;
			m_hasFootnote = false;
			WSection currentSection = (WSection)ObjectSupport.instanceOf(
								m_doc.getSections().get(i), WSection.class);
			buildSectionProp(currentSection);
                        
			checkFootEndnote();
			buildSection(currentSection);
		}
        }
	private int m_fontId;
	private int m_uniqueId;
	private int m_cellEndPos;
	private int m_tableNestedLevel;
	private int m_colorId;
	private DictionarySupport<String, String> m_styles;
	private DictionarySupport<String, String> m_stylesNumb;
	private DictionarySupport<String, DictionarySupport<Integer, Integer>> m_listStart;
	private DictionarySupport<String, Integer> m_listsIds;
	private DictionarySupport<String, String> m_fontEntries;
	private DictionarySupport<String, String> m_associatedFontEntries;
	private boolean m_hasFootnote;
	private boolean m_hasEndnote;
	private boolean m_isCyrillicText;
	private DictionarySupport<Integer, String> m_listOverride;
	private DictionarySupport<String, String> m_commentIds;
	private StackSupport<Object> m_currentField;
	private DictionarySupport<ColorSupport, Integer> m_colorTable;
	private boolean m_isField;
	/**
	 * The lazy getters below create their dictionary or stack on first use, so callers never
	 * receive null from them.
	 */
	private DictionarySupport<String, String> getFontEntries() throws Exception
    {
        if (m_fontEntries == null)
        {
            m_fontEntries = new DictionarySupport<String, String>(String.class, String.class);
        }
        return m_fontEntries;
    }
	private DictionarySupport<String, String> getAssociatedFontEntries() throws Exception
    {
        if (m_associatedFontEntries == null)
        {
            m_associatedFontEntries = new DictionarySupport<String, String>(String.class, String.class);
        }
        return m_associatedFontEntries;
    }
	private DictionarySupport<String, Integer> getListsIds() throws Exception
    {
        if (m_listsIds == null)
        {
            m_listsIds = new DictionarySupport<String, Integer>(String.class, Integer.class);
        }
        return m_listsIds;
    }
	private DictionarySupport<Integer, String> getListOverrideAr() throws Exception
    {
        if (m_listOverride == null)
        {
            m_listOverride = new DictionarySupport<Integer, String>(Integer.class, String.class);
        }
        return m_listOverride;
    }
	private DictionarySupport<String, String> getStyles() throws Exception
    {
        if (m_styles == null)
        {
            m_styles = new DictionarySupport<String, String>(String.class, String.class);
        }
        return m_styles;
    }
	private DictionarySupport<String, String> getStyleNumb() throws Exception
    {
        if (m_stylesNumb == null)
        {
            m_stylesNumb = new DictionarySupport<String, String>(String.class, String.class);
        }
        return m_stylesNumb;
    }
	private DictionarySupport<String, DictionarySupport<Integer, Integer>> getListStart() throws Exception
    {
        if (m_listStart == null)
        {
            m_listStart = new DictionarySupport<>(String.class, DictionarySupport.class);
        }
        return m_listStart;
    }
	private DictionarySupport<String, String> getCommentIds() throws Exception
    {
        if (m_commentIds == null)
        {
            m_commentIds = new DictionarySupport<String, String>(String.class, String.class);
        }
        return m_commentIds;
    }
	private StackSupport<Object> getCurrentField() throws Exception
    {
        if (m_currentField == null)
        {
            m_currentField = new StackSupport<Object>(Object.class);
        }
        return m_currentField;
    }
	private DictionarySupport<ColorSupport, Integer> getColorTable() throws Exception
    {
        if (m_colorTable == null)
        {
            m_colorTable = new DictionarySupport<ColorSupport, Integer>(ColorSupport.class, Integer.class);
        }
        return m_colorTable;
    }
    void write(String filePath, IWordDocument document) throws Exception{
		FileStreamSupport fileStream;
		fileStream = new FileStreamSupport((filePath), FileMode.Create);
		write(fileStream, document);
		fileStream.close();
	}

	void write(StreamSupport stream, IWordDocument document) throws Exception{
		m_doc = (WordDocument)ObjectSupport.instanceOf(document, WordDocument.class);
		m_stream = stream;
		//{\*\defchp}
		buildDefaultStyles();
		appendListStyles();
		buildStyleSheet();
		// Every part is built in memory before the "{\rtf1\ansi" header is written. writeBody then
		// puts the font, colour, style and list tables ahead of the body bytes, so those tables
		// must be complete before writeBody runs.
		buildSections();
		appendOverrideList();
		//{\rtf1\ansi
		byte[] buffer = EncodingSupport.getBytes(
							m_encoding,
                           StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("{" , c_slashSymbol) , "rtf1") , c_slashSymbol) , "ansi"));
		m_stream.write(buffer, 0, Array.getLength(buffer));
        
		//{\fonttbl
		//{\colortbl;
		//{\stylesheet
		writeBody();
		//}
		buffer = EncodingSupport.getBytes(m_encoding, "}");
		// This closes the outer "{\rtf1" group opened in the header.
		m_stream.write(buffer, 0, Array.getLength(buffer));
	}

	String getRtfText(IWordDocument document) throws Exception, UnsupportedEncodingException
    {
        String rtfText = "";
        m_doc = (WordDocument)ObjectSupport.instanceOf(document, WordDocument.class);
        m_stream = new MemoryStreamSupport();
        write(m_stream, m_doc);
        // The stream is rewound so the read starts at the first byte. The length is cast to int,
        // so the output must fit in one array.
        m_stream.setPosition(0L);
        byte[] data = new byte[(int)m_stream.getLength()];
        m_stream.read(data, 0, Array.getLength(data));
        m_stream.close();
        // Decodes with the same ASCII charset used to write, so characters are recovered only if
        // the writer kept the output in that range.
        rtfText = new String(data, 0, Array.getLength(data), m_encoding);
        return rtfText;
    }
    private void writeBody() throws Exception
    {
		// Without size optimization, every table is written even when empty. In this branch the
		// list override bytes must be non-null, while the list table may be absent.
		if(!m_doc.getSaveOptions().getOptimizeRtfFileSize())
		{
			//font table
			m_stream.write(m_fontBytes, 0, Array.getLength(m_fontBytes));
			// Bytes 125, 13 and 10 are "}", CR and LF. They close the group opened by the stored
			// "{\fonttbl" prefix.
			m_stream.writeByte((byte)125);
			m_stream.writeByte((byte)13);
			m_stream.writeByte((byte)10);
			m_fontBytes = null;
			//color table
			m_stream.write(m_colorBytes, 0, Array.getLength(m_colorBytes));
			m_stream.writeByte((byte)125);
			m_stream.writeByte((byte)13);
			m_stream.writeByte((byte)10);
			m_colorBytes = null;
            //Default styles
            m_stream.write(m_defStyleBytes, 0, Array.getLength(m_defStyleBytes));
            // The default-style bytes are written as-is because buildDefaultStyles already closed
            // both of its groups.
            m_defStyleBytes = null;
			// write stylesheet 
			m_stream.write(m_styleBytes, 0, Array.getLength(m_styleBytes));
			m_stream.writeByte((byte)125);
			m_stream.writeByte((byte)13);
			m_stream.writeByte((byte)10);
			m_styleBytes = null;
			
			// write list table data
			if (m_listTableBytes != null)
			{
				m_stream.write(m_listTableBytes, 0, Array.getLength(m_listTableBytes));
				m_listTableBytes = null;
			}
			// write list override table data			
			m_stream.write(m_listOverrideTableBytes, 0, Array.getLength(m_listOverrideTableBytes));
			m_listOverrideTableBytes = null;
		}
		else
		{
			// The buffer starts as "{\fonttbl", which is 9 ASCII bytes. A length above 9 means at
			// least one font entry was appended, so an empty font table is left out when
			// optimizing for size.
			if(Array.getLength(m_fontBytes) > 9)
			{
				//font table
				m_stream.write(m_fontBytes, 0, Array.getLength(m_fontBytes));
				m_stream.writeByte((byte)125);
				m_stream.writeByte((byte)13);
				m_stream.writeByte((byte)10);
				m_fontBytes = null;
			}
			// "{\colortbl;" is 11 ASCII bytes. Only a table that grew past its opening, with at
			// least one colour after the leading ";", is written here.
			if(Array.getLength(m_colorBytes) > 11)
			{
				//color table
				m_stream.write(m_colorBytes, 0, Array.getLength(m_colorBytes));
				m_stream.writeByte((byte)125);
				m_stream.writeByte((byte)13);
				m_stream.writeByte((byte)10);
				m_colorBytes = null;
			}
			// When optimizing, the default character/paragraph formats and the stylesheet are
			// skipped unless the document reports style sheets.
			if(m_doc.getHasStyleSheets())
			{
				//Default styles
				m_stream.write(m_defStyleBytes, 0, Array.getLength(m_defStyleBytes));
				m_defStyleBytes = null;
				// write stylesheet
				m_stream.write(m_styleBytes, 0, Array.getLength(m_styleBytes));
				m_stream.writeByte((byte)125);
				m_stream.writeByte((byte)13);
				m_stream.writeByte((byte)10);				
				m_styleBytes = null;
			}
			
			// When optimizing, list data is written only if both the list table and the override
			// table exist.
			if(m_listTableBytes != null && m_listOverrideTableBytes != null)
			{
				// write list table data
				m_stream.write(m_listTableBytes, 0, Array.getLength(m_listTableBytes));
				m_listTableBytes = null;
				// write list override table data
				m_stream.write(m_listOverrideTableBytes, 0, Array.getLength(m_listOverrideTableBytes));
				m_listOverrideTableBytes = null;
			}
			
		}
                                
		buildDocProperties();
		if(m_doc.getDOP().getAutoHyphen())
        {
			 byte[] autoHyphen = EncodingSupport.getBytes(m_encoding, StringSupport.concat(c_slashSymbol , "hyphauto1"));
			 m_stream.write(autoHyphen, 0, Array.getLength(autoHyphen));
        }
		// \spltpgpar is written when the compatibility option is off, not when it is on.
		if(!m_doc.getSettings().getCompatibilityOptions().get(com.evdevex.docio.CompatibilityOption.SplitPgBreakAndParaMark))
        {
			 byte[] layoutOptions = EncodingSupport.getBytes(m_encoding, StringSupport.concat(c_slashSymbol , "spltpgpar"));
			 m_stream.write(layoutOptions, 0, Array.getLength(layoutOptions));
			 layoutOptions = null;
        }
		if(m_doc.getSettings().getCompatibilityOptions().get(com.evdevex.docio.CompatibilityOption.PrintMet))
        {
			 byte[] layoutOptions = EncodingSupport.getBytes(m_encoding, StringSupport.concat(c_slashSymbol , "lytprtmet"));
			 m_stream.write(layoutOptions, 0, Array.getLength(layoutOptions));
			 layoutOptions = null;
        }
		// \htmautsp is written when DontUseHTMLParagraphAutoSpacing is false.
		if(!m_doc.getSettings().getCompatibilityOptions().get(com.evdevex.docio.CompatibilityOption.DontUseHTMLParagraphAutoSpacing))
        {
			 byte[] layoutOptions = EncodingSupport.getBytes(m_encoding, StringSupport.concat(c_slashSymbol , "htmautsp"));
			 m_stream.write(layoutOptions, 0, Array.getLength(layoutOptions));
			 layoutOptions = null;
        }
		if(m_doc.getDOP().getDop2000().getCopts().getCopts80().getCopts60().getNoSpaceRaiseLower())
        {
			 byte[] layoutOptions = EncodingSupport.getBytes(m_encoding, StringSupport.concat(c_slashSymbol , "noextrasprl"));
			 m_stream.write(layoutOptions, 0, Array.getLength(layoutOptions));
			 layoutOptions = null;
        }

        int count = m_mainBodyBytesList.getCount();
		for(int i =0;i<count;i++)
        {
		    // Always takes element 0 and then removes it, so parts come out in build order and
		    // each one is released as soon as it is written. The count is read before the loop
		    // because the list shrinks on every pass.
		    m_stream.write(m_mainBodyBytesList.get(0), 0, Array.getLength(m_mainBodyBytesList.get(0)));
		    m_mainBodyBytesList.removeAt(0);
        }		
		m_mainBodyBytesList = null;
	}
	private void buildDocProperties() throws Exception
    {
		// page size and margins of the first section
		WPageSetup pSetup = m_doc.getSections().get(0).getPageSetup();

		byte[] byteArr = EncodingSupport.getBytes(
							m_encoding,
                           StringSupport.concat(c_slashSymbol, "paperw")
                           + (int)MathSupport.round(pSetup.getPageSize().getWidth() * 20.0F));
		m_stream.write(byteArr, 0, Array.getLength(byteArr));

		byteArr = EncodingSupport.getBytes(
							m_encoding,
                           StringSupport.concat(c_slashSymbol, "paperh")
                           + (int)MathSupport.round(pSetup.getPageSize().getHeight() * 20.0F));
		m_stream.write(byteArr, 0, Array.getLength(byteArr));

		byteArr = EncodingSupport.getBytes(
							m_encoding,
                           StringSupport.concat(c_slashSymbol, "margl")
                           + (int)MathSupport.round(pSetup.getMargins().getLeft() * 20.0F));
		m_stream.write(byteArr, 0, Array.getLength(byteArr));

		byteArr = EncodingSupport.getBytes(
							m_encoding,
                           StringSupport.concat(c_slashSymbol, "margr")
                           + (int)MathSupport.round(pSetup.getMargins().getRight() * 20.0F));
		m_stream.write(byteArr, 0, Array.getLength(byteArr));

		byteArr = EncodingSupport.getBytes(
							m_encoding,
                           StringSupport.concat(c_slashSymbol, "margt")
                           + (int)MathSupport.round(pSetup.getMargins().getTop() * 20.0F));
		m_stream.write(byteArr, 0, Array.getLength(byteArr));

		byteArr = EncodingSupport.getBytes(
							m_encoding,
                           StringSupport.concat(c_slashSymbol, "margb")
                           + (int)MathSupport.round(pSetup.getMargins().getBottom() * 20.0F));
		m_stream.write(byteArr, 0, Array.getLength(byteArr));
		byteArr = null;

	}

	private void buildDefaultStyles() throws Exception{
		// The document-wide defaults (\defchp and \defpap) are taken from the "Normal" paragraph
		// style.
		WParagraphStyle normalStyle = (WParagraphStyle)ObjectSupport.instanceOf(
																m_doc.getStyles().findByName("Normal"),
                                                                WParagraphStyle.class);
		
		MemoryStreamSupport defStyleStream = new MemoryStreamSupport();
		byte[] byteArr = EncodingSupport.getBytes(
							m_encoding,
                           StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("{" , c_slashSymbol) , "*") , c_slashSymbol) , "defchp"));
		
		defStyleStream.write(byteArr, 0, Array.getLength(byteArr));

		byteArr = EncodingSupport.getBytes(
							m_encoding,
							buildCharacterFormat(normalStyle.getCharacterFormat()));
		
		defStyleStream.write(byteArr, 0, Array.getLength(byteArr));		

        byteArr = EncodingSupport.getBytes(m_encoding, "}");
		
        defStyleStream.write(byteArr, 0, Array.getLength(byteArr));
        // The platform line separator is used, so the output bytes differ between systems that use
        // CRLF and LF.
        byteArr = EncodingSupport.getBytes(m_encoding, System.getProperty("line.separator"));
		
        defStyleStream.write(byteArr, 0, Array.getLength(byteArr));

		byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("{" , c_slashSymbol) , "*") , c_slashSymbol) , "defpap"));
		
		defStyleStream.write(byteArr, 0, Array.getLength(byteArr));
		
		byteArr = EncodingSupport.getBytes(
									m_encoding,
									buildParagraphFormat(normalStyle.getParagraphFormat(), null));
									
		
		defStyleStream.write(byteArr, 0, Array.getLength(byteArr));
        byteArr = EncodingSupport.getBytes(m_encoding, "}");
        defStyleStream.write(byteArr, 0, Array.getLength(byteArr));
        byteArr = EncodingSupport.getBytes(m_encoding, System.getProperty("line.separator"));
        defStyleStream.write(byteArr, 0, Array.getLength(byteArr));
		m_defStyleBytes = defStyleStream.toArray();
	}

}
