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
import com.evdevex.javahelper.system.drawing.UnderlineStyle;
import com.evdevex.javahelper.system.text.StringBuilderSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.DoubleSupport;
import com.evdevex.javahelper.system.ByteSupport;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.drawing.SizeFSupport;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.RefSupport;
import java.util.Iterator;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import java.text.ParseException;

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
    
    /**
     * This prefix goes in front of every control word this class writes. No space is added after a
     * word, so the prefix of the next word is what ends the previous one.
     */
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

    /// <summary>
    /// Reference to the WordDocument instance.
    /// </summary>
    private WordDocument m_doc;
	private StreamSupport m_stream;
    
    /**
     * Every string this class writes is encoded with this charset, including the numeric
     * parameters.
     */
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

    //Stylesheet bytes written so far.
    byte[] m_styleBytes;
	byte[] m_colorBytes;
	byte[] m_fontBytes;
    
    /**
     * Each entry is one finished byte chunk. buildSectionProp adds exactly one entry per call, and
     * that entry always ends with a line separator.
     */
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
			WSection currentSection = ObjectSupport.instanceOf(
								m_doc.getSections().get(i), WSection.class);
			buildSectionProp(currentSection);
                        
			checkFootEndnote();
			buildSection(currentSection);
		}
        }
	private int m_fontId;
	private int m_uniqueId;
	private int m_cellEndPos;
    /**
     * Table depth of the table being written. It is 0 outside tables and 1 for a top-level table.
     */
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

    /**
     Determines if the document is cyrillic.
     */
    private boolean m_isCyrillicText;
	private DictionarySupport<Integer, String> m_listOverride;

    /** Represent the comment Id's
     */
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
		m_doc = ObjectSupport.instanceOf(document, WordDocument.class);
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
        m_doc = ObjectSupport.instanceOf(document, WordDocument.class);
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
		WParagraphStyle normalStyle = ObjectSupport.instanceOf(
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
	//#endregion
    
	/// <summary>
	/// Build background.
	/// </summary>
	private void buildBackground() throws Exception
	{
		if ((m_doc.getBackground().getType().getEnumValue() != BackgroundType.NoBackground.getEnumValue()))
		{
			MemoryStreamSupport memStream = new MemoryStreamSupport();
			
			byte[] byteArr = null;
			
			// The background is only emitted when its type is not NoBackground. The
			// background-view flag goes out ahead of the background group.
			byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(c_slashSymbol, "viewbksp1"));
			memStream.write(byteArr, 0, Array.getLength(byteArr));
			byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "*"), c_slashSymbol), "background"));
			memStream.write(byteArr, 0, Array.getLength(byteArr));
			byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "shp"));
			memStream.write(byteArr, 0, Array.getLength(byteArr));
			byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "*"), c_slashSymbol), "shpinst"));
			memStream.write(byteArr, 0, Array.getLength(byteArr));
			byteArr = EncodingSupport.getBytes(m_encoding, buildShapeFill(m_doc.getBackground(), true));
			memStream.write(byteArr, 0, Array.getLength(byteArr));
			// Closes the three groups opened above: background, shp and shpinst. Opening or
			// dropping a group in between means changing this count.
			byteArr = EncodingSupport.getBytes(m_encoding, "}}}");
			memStream.write(byteArr, 0, Array.getLength(byteArr));
			
			// Uses the platform line separator, so the output bytes differ between operating
			// systems.
			byteArr = EncodingSupport.getBytes(m_encoding, System.getProperty("line.separator"));
			memStream.write(byteArr, 0, Array.getLength(byteArr));
			
			m_mainBodyBytesList.add(memStream.toArray());
		}
	}
	
	/// <summary>
	/// build section.
	/// </summary>
	private void buildSection(WSection section) throws Exception	
	{
		// The last section gets no section break; the line separator below is written after every
		// section.
		boolean lastSection = (section.getNextSibling() == null) ? true : false;
		
		buildHeadersFooters(section.getHeadersFooters());
		buildSectionBodyItems(section.getBody().getItems());

		if (!lastSection)
		{
			m_mainBodyBytesList.add(EncodingSupport.getBytes(m_encoding, StringSupport.concat(c_slashSymbol, "sect")));
		}
		m_mainBodyBytesList.add(EncodingSupport.getBytes(m_encoding, System.getProperty("line.separator")));
	}
	
	/// <summary>
	/// build body items.
	/// </summary>
	private void buildSectionBodyItems(BodyItemCollection bodyItems) throws Exception
	{
		for (int i = 0; i < bodyItems.getCount(); i++)
		{
			// Dispatches on the entity type name. Entity types other than the three listed produce
			// no output.
			switch (bodyItems.get(i).getEntityType().toString())
			{
				case "Paragraph":
						WParagraph paragraph = ObjectSupport.instanceOf(bodyItems.get(i), com.evdevex.docio.WParagraph.class);
						paragraph.splitTextRange();
						m_mainBodyBytesList.add(buildParagraph(paragraph));				
					break;
				case "Table":
						m_mainBodyBytesList.add(buildTable(ObjectSupport.instanceOf(bodyItems.get(i), com.evdevex.docio.WTable.class)));
					break;
				case "BlockContentControl" :
					{
						// Content controls are flattened: only the items of their text body are
						// written, through a recursive call.
						m_mainBodyBytesList.add(buildBodyItems(ObjectSupport.instanceOf(bodyItems.get(i), com.evdevex.docio.BlockContentControl.class).getTextBody().getItems()));
					}
			        break;
			}
		}
		// When the collection ends with a table, an empty paragraph is written after it so the
		// output never ends on a table.
		if (bodyItems.getLastItem() instanceof WTable)
			m_mainBodyBytesList.add(buildParagraph(new WParagraph(bodyItems.getDocument())));	
	}
	
	/// <summary>
	/// build body items.
	/// </summary>
	private byte[] buildBodyItems(BodyItemCollection bodyItems) throws Exception
	{
		MemoryStreamSupport bodyItemStream = new MemoryStreamSupport();

		for (int i = 0; i < bodyItems.getCount(); i++)
		{
			switch (bodyItems.get(i).getEntityType().toString())
			{

			case "Paragraph":
					WParagraph paragraph = ObjectSupport.instanceOf(bodyItems.get(i), com.evdevex.docio.WParagraph.class);
					paragraph.splitTextRange();
					
					byte[] byteArr = null;
					
					byteArr = buildParagraph(paragraph);
					bodyItemStream.write(byteArr, 0, Array.getLength(byteArr));
				break;
			
			case "Table":
					byte[] byteArr1 = null;
					
					byteArr1 = buildTable(ObjectSupport.instanceOf(bodyItems.get(i), com.evdevex.docio.WTable.class));
					bodyItemStream.write(byteArr1, 0, Array.getLength(byteArr1));
				break;
				
			case "BlockContentControl":
				{
					byte[] byteArr2 = null;
					byteArr2 = buildBodyItems(ObjectSupport.instanceOf(bodyItems.get(i), com.evdevex.docio.BlockContentControl.class).getTextBody().getItems());
					bodyItemStream.write(byteArr2, 0, Array.getLength(byteArr2));
				}
				break;
			}
		}
		if (bodyItems.getLastItem() instanceof WTable)
		{
			byte[] byteArr = null;
			byteArr = buildParagraph(new WParagraph(bodyItems.getDocument()));
			bodyItemStream.write(byteArr, 0, Array.getLength(byteArr));
		}
		return bodyItemStream.toArray();
	}
	
	/// <summary>
	/// build headers footers.
	/// </summary>
	private void buildHeadersFooters(WHeadersFooters headerFooters) throws Exception
	{
		// Skips output only when there are no header/footer collections and no document watermark.
		if ((headerFooters == null && m_doc.getWatermark() == null))
			return;
			
		// && binds tighter than ||. A header with items is written whatever WriteWatermark says,
		// but a header with only a watermark is written only when WriteWatermark is true. The same
		// applies to the odd and first-page headers.
		if ((headerFooters.getEvenHeader().getItems().getCount() > 0)
		    || (headerFooters.getEvenHeader().getWatermark().getType().getEnumValue() != WatermarkType.NoWatermark.getEnumValue())
		    && headerFooters.getEvenHeader().getWriteWatermark())
		{
			buildHeaderFooter(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "headerl"), headerFooters.getEvenHeader().getItems(),
			                  getWatermark(headerFooters.getEvenHeader().getWatermark()), headerFooters.getEvenHeader().getWriteWatermark());
		}
		if ((headerFooters.getOddHeader().getItems().getCount() > 0)
			|| (headerFooters.getOddHeader().getWatermark().getType().getEnumValue() != WatermarkType.NoWatermark.getEnumValue())
			&& headerFooters.getOddHeader().getWriteWatermark())
		{
			buildHeaderFooter(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "headerr"), headerFooters.getOddHeader().getItems(),
			                  getWatermark(headerFooters.getOddHeader().getWatermark()), headerFooters.getOddHeader().getWriteWatermark());
		}
		if (headerFooters.getEvenFooter().getItems().getCount() > 0)
		{
			// Footers never carry a watermark, so they pass an empty string and false.
			buildHeaderFooter(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "footerl"), headerFooters.getEvenFooter().getItems(), "",
			                  false);
		}
		if (headerFooters.getOddFooter().getItems().getCount() > 0)
		{
			buildHeaderFooter(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "footerr"), headerFooters.getOddFooter().getItems(), "",
			                  false);
		}
		if ((headerFooters.getFirstPageHeader().getItems().getCount() > 0)
			|| (headerFooters.getFirstPageHeader().getWatermark().getType().getEnumValue() != WatermarkType.NoWatermark.getEnumValue())
			    && headerFooters.getFirstPageHeader().getWriteWatermark())
		{
			buildHeaderFooter(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "headerf"), headerFooters.getFirstPageHeader().getItems(),
			                  getWatermark(headerFooters.getFirstPageHeader().getWatermark()), headerFooters.getFirstPageHeader().getWriteWatermark());
		}
		if (headerFooters.getFirstPageFooter().getItems().getCount() > 0)
		{
			buildHeaderFooter(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "footerf"), headerFooters.getFirstPageFooter().getItems(), "",
			                  false);
		}
	}
	
	private String getWatermark(Watermark waterMark) throws Exception
	{
		// A picture watermark counts only when it has a picture. Any other case returns the empty
		// string.
		if ((waterMark != null && waterMark.getType().getEnumValue() != WatermarkType.NoWatermark.getEnumValue())
		    && (!(waterMark instanceof PictureWatermark) || (waterMark instanceof PictureWatermark && ObjectSupport.instanceOf(waterMark, PictureWatermark.class).getPicture() != null)))
		{
			// Any watermark type other than text is treated as a picture watermark here.
			if (waterMark.getType().getEnumValue() == WatermarkType.TextWatermark.getEnumValue())
				return buildTextWtrmarkBody(ObjectSupport.instanceOf(waterMark, TextWatermark.class));
			else
				return buildPictWtrmarkBody(ObjectSupport.instanceOf(waterMark, PictureWatermark.class));
		}
		return "";
	}
	
	/// <summary>
	/// build header or footer.
	/// </summary>
	private void buildHeaderFooter(String name, BodyItemCollection collect, String watermarkStr, boolean writeWaterMark) throws Exception
	{
		MemoryStreamSupport memStream = new MemoryStreamSupport();
		byte[] byteArr = null;
		
		byteArr = EncodingSupport.getBytes(m_encoding, name);
		memStream.write(byteArr, 0, Array.getLength(byteArr));
		
		// The watermark text goes between the group opener in name and the body items.
		if (writeWaterMark)
		{
			byteArr = EncodingSupport.getBytes(m_encoding, watermarkStr);
			memStream.write(byteArr, 0, Array.getLength(byteArr));
		}
		byteArr = buildBodyItems(collect);
		memStream.write(byteArr, 0, Array.getLength(byteArr));
		// Closes the group opened by name, for example "{\headerl".
		byteArr = EncodingSupport.getBytes(m_encoding, "}");
		memStream.write(byteArr, 0, Array.getLength(byteArr));

		m_mainBodyBytesList.add(memStream.toArray());
	}
	
	/// <summary>
	/// build paragraph.
	/// </summary>
	private byte[] buildParagraph(WParagraph para) throws Exception
	{
		//section paragraph stack
		MemoryStreamSupport paraStream = new MemoryStreamSupport();
		byte[] byteArr = null;
		
		// List text goes first, ahead of the paragraph format.
		byteArr = EncodingSupport.getBytes(m_encoding, buildListText(para, para.getListFormatValue()));
		paraStream.write(byteArr, 0, Array.getLength(byteArr));

		//check implicated paragraph format.
		if (para.getPreviousSibling() == null ||
            !(para.getPreviousSibling() instanceof WParagraph) ||
            !para.getParagraphFormat().compare(ObjectSupport.instanceOf(para.getPreviousSibling(), WParagraph.class).getParagraphFormat()) ||
            !(compareListFormat(para)) ||
            (isPreviousParagraphHasFieldEnd(ObjectSupport.instanceOf(para.getPreviousSibling(), WParagraph.class))) ||
            para.getParaStyle() == null ||
            !ObjectSupport.instanceOf(para.getParaStyle(), Style.class).compare(ObjectSupport.instanceOf(ObjectSupport.instanceOf(para.getPreviousSibling(), WParagraph.class).getParaStyle(), Style.class)))
        {
			byteArr = EncodingSupport.getBytes(m_encoding, buildParagraphFormat(para.getParagraphFormat(), para));
			paraStream.write(byteArr, 0, Array.getLength(byteArr));
        }
		ParagraphItem item = null;
        for (int i = 0; i < para.getItems().getCount(); i++)
        {
            item = para.getItems().get(i);
			byteArr = buildParagraphItem(item);
			paraStream.write(byteArr, 0, Array.getLength(byteArr));
        }
        // Without a paragraph end, only the break character format is written and no \par is
        // emitted.
        if (hasParaEnd(para))
        {
			byteArr = buildParagraphEnd(para);
			paraStream.write(byteArr, 0, Array.getLength(byteArr));
        }
        else
        {
			byteArr = EncodingSupport.getBytes(m_encoding, buildCharacterFormat(para.getBreakCharacterFormat()));
			paraStream.write(byteArr, 0, Array.getLength(byteArr));
        }
		return paraStream.toArray();
	}
	
	/// <summary>
	/// Compare List format with previous Paragraph List format.
	/// </summary>
	private boolean compareListFormat(WParagraph paragraph) throws Exception
	{
		// Assumes the previous sibling is a WParagraph. The only caller checks this first.
		WListFormat listFormat = ObjectSupport.instanceOf(paragraph.getPreviousSibling(), WParagraph.class).getListFormat();
		if ((paragraph.getListFormat().compare(listFormat)))
		{
			// List styles match when both are non-null and compare equal, or when both are null.
			// If only one is null, the result is false.
			if (paragraph.getListFormat().getCurrentListStyle() != null &&
                listFormat.getCurrentListStyle() != null &&
                 paragraph.getListFormat().getCurrentListStyle().compare(listFormat.getCurrentListStyle()) ||
				 paragraph.getListFormat().getCurrentListStyle() == null &&
                 listFormat.getCurrentListStyle() == null)
				return true;
		}
		return false;
	}
	
	/// <summary>
	/// Check weather the Paragraph contains field end.
	/// </summary>
	/// <param name="paragraph">paragraph</param>
	private boolean isPreviousParagraphHasFieldEnd(WParagraph paragraph) throws Exception
	{
		for (int i = 0; i < paragraph.getItems().getCount(); i++)
		{
			// Returns true if any item is a FieldEnd mark, wherever it sits in the paragraph.
			if (paragraph.getItems().get(i).getEntityType().getEnumValue() == EntityType.FieldMark.getEnumValue())
			{
				if (ObjectSupport.instanceOf(paragraph.getItems().get(i), WFieldMark.class).getType().getEnumValue() == FieldMarkType.FieldEnd.getEnumValue())
					return true;
			}
		}
		return false;
	}
	
	/// <summary>
	/// build paragraph end.
	/// </summary>
	private byte[] buildParagraphEnd(WParagraph para) throws Exception
	{
		MemoryStreamSupport memStream = new MemoryStreamSupport();
		byte[] byteArr = null;
		
		// The braces scope the break character format to this \par, so it does not carry over into
		// the following text.
		byteArr = EncodingSupport.getBytes(m_encoding, "{");
		memStream.write(byteArr, 0, Array.getLength(byteArr));
		byteArr = EncodingSupport.getBytes(m_encoding, buildCharacterFormat(para.getBreakCharacterFormat()));	
		memStream.write(byteArr, 0, Array.getLength(byteArr));
		byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(c_slashSymbol, "par"));
		memStream.write(byteArr, 0, Array.getLength(byteArr));
		byteArr = EncodingSupport.getBytes(m_encoding, "}");
		memStream.write(byteArr, 0, Array.getLength(byteArr));
		
		byteArr = EncodingSupport.getBytes(m_encoding, System.getProperty("line.separator"));
		memStream.write(byteArr, 0, Array.getLength(byteArr));
		
		return memStream.toArray();
	}
	/**
	 * Builds the RTF character-formatting control words for cFormat, using its named character
	 * style for some fallbacks. A null format yields an empty string.
	 */
	private String buildCharacterFormat(WCharacterFormat cFormat) throws Exception
	{
		if (cFormat == null)
			return "";

		WCharacterFormat styleCF = null;
		if (!StringSupport.isNullOrEmpty(cFormat.getCharStyleName()))
		{
			// If the name does not resolve to a Style, styleCF stays null and the underline,
			// script and color fallbacks use no style values.
			Style style = ObjectSupport.instanceOf(m_doc.getStyles().findByName(cFormat.getCharStyleName()), Style.class);
			if (style != null && style.getCharacterFormat() != null)
				styleCF = style.getCharacterFormat();
		}
		StringBuilderSupport strBuilder = new StringBuilderSupport();

		//Complex Script - \rtlch
		if (!m_doc.getSaveOptions().getOptimizeRtfFileSize())
			strBuilder.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(c_slashSymbol,"rtlch"),c_slashSymbol),"fcs0"), c_slashSymbol),"lang1033"));
		else
			strBuilder.append(StringSupport.concat(c_slashSymbol,"rtlch"));

		strBuilder.append(writeFontNameBidi(cFormat));

		//Font Size
		if (cFormat.getOwnerBase() instanceof WParagraphStyle)
		{
			strBuilder.append(StringSupport.concat(c_slashSymbol,"afs"));
			// RTF sizes are in half points, so 10.5 pt is written as \afs21. Paragraph styles
			// always write the size, even when it is not explicitly set.
			strBuilder.append((short)MathSupport.round(cFormat.getFontSizeBidi() * 2));
		}
		else if (cFormat.hasValue(WCharacterFormat.FontSizeKey))
		{
			strBuilder.append(StringSupport.concat(c_slashSymbol,"afs"));
			strBuilder.append((short)MathSupport.round(cFormat.getFontSizeBidi() * 2));
		}

		String ltrch = "";
		if (!m_doc.getSaveOptions().getOptimizeRtfFileSize())
			ltrch = StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(c_slashSymbol,"ltrch"),c_slashSymbol),"fcs0"), c_slashSymbol),"lang1033");
		else
			ltrch = StringSupport.concat(c_slashSymbol,"ltrch");

		// For bidi text outside a field, the \ltrch group is moved to the very start, ahead of
		// \rtlch. Otherwise it follows the complex-script size.
		if (cFormat.getBidi() && cFormat.hasValue(WCharacterFormat.BidiKey) && !m_isField)
		{
			strBuilder.insert(0, ltrch);
		}
		else
			strBuilder.append(ltrch);

		//Font Name
		strBuilder.append(writeFontName(cFormat));

		//Character Spacing - \expnd
		if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() && cFormat.hasValue(WCharacterFormat.SpacingKey) || (cFormat.hasValue(WCharacterFormat.SpacingKey) && cFormat.getCharacterSpacing() != 0))
		{
			// Spacing is written twice, in quarter points and in twips. For example, 1.5 pt gives
			// \expnd6\expndtw30. With optimization an explicit spacing of 0 is dropped; without it
			// any explicit value is written.
			short quaterPointValue = (short)MathSupport.round(cFormat.getCharacterSpacing() * 4);
			strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol,"expnd"),Short.valueOf(quaterPointValue)));
			short twipsPointValue = (short)MathSupport.round(cFormat.getCharacterSpacing() * 20);
			strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol,"expndtw"),Short.valueOf(twipsPointValue)));
		}

		//Font Size
		if (cFormat.getOwnerBase() instanceof WParagraphStyle)
		{
			strBuilder.append(StringSupport.concat(c_slashSymbol,"fs"));
			strBuilder.append((short)MathSupport.round(cFormat.getFontSize() * 2));
		}
		else if (cFormat.hasValue(WCharacterFormat.FontSizeKey))
		{
			strBuilder.append(StringSupport.concat(c_slashSymbol,"fs"));
			strBuilder.append((short)MathSupport.round(cFormat.getFontSize() * 2));
		}

		//Language Identifier
		if (!m_doc.getSaveOptions().getOptimizeRtfFileSize())
		{
			if (cFormat.hasValue(WCharacterFormat.LocaleIdASCIIKey))
				strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol,"lang"),Short.valueOf(cFormat.getLocaleIdASCII())));
			if (cFormat.hasValue(WCharacterFormat.LocaleIdFarEastKey))
				strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol,"langfenp"),Short.valueOf(cFormat.getLocaleIdFarEast())));
			if (cFormat.hasValue(WCharacterFormat.LocaleIdFarEastKey))
				strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol,"langfe"),Short.valueOf(cFormat.getLidBi())));
		}

		//Position of Text
		if (cFormat.hasValue(WCharacterFormat.PositionKey))
		{
			if (cFormat.getPosition() > 0)
			{
				strBuilder.append(StringSupport.concat(c_slashSymbol,"up"));
				strBuilder.append(cFormat.getPosition() * 2);
			}
			if (cFormat.getPosition() < 0)
			{
				strBuilder.append(StringSupport.concat(c_slashSymbol,"dn"));
				strBuilder.append(-cFormat.getPosition() * 2);
			}
		}

		//Scaling
		if ((!m_doc.getSaveOptions().getOptimizeRtfFileSize() && cFormat.hasValue(WCharacterFormat.ScalingKey)) || (cFormat.hasValue(WCharacterFormat.ScalingKey) && cFormat.getScaling() != 100))
		{
			// Scaling is a percentage; with optimization the default 100 is omitted.
			strBuilder.append(StringSupport.concat(c_slashSymbol,"charscalex"));
			strBuilder.append(cFormat.getScaling());
		}

		//Word Character Stlye - cs
		if (!StringSupport.isNullOrEmpty(cFormat.getCharStyleName()) && this.getStyles().containsKey(cFormat.getCharStyleName()))
			strBuilder.append(this.getStyles().get(cFormat.getCharStyleName()));
		//bool - Bold
		boolean bValue = false;
		// Each toggle below uses this pattern. Without size optimization it writes "b" when bold
		// is on, or "b0" when bold is only explicitly set off. With optimization only an explicit
		// true is written. bValue is reassigned by every toggle, so it holds nothing past its own
		// line.
		if ((!m_doc.getSaveOptions().getOptimizeRtfFileSize() && ((bValue = cFormat.getBold()) || cFormat.hasValue(WCharacterFormat.BoldKey))) || (cFormat.hasValue(WCharacterFormat.BoldKey) && (bValue = cFormat.getBold())))
			strBuilder.append(StringSupport.concat(c_slashSymbol,bValue ? "b" : "b0"));
		//bool - Italic
		if ((!m_doc.getSaveOptions().getOptimizeRtfFileSize() && ((bValue = cFormat.getItalic()) || cFormat.hasValue(WCharacterFormat.ItalicKey))) || (cFormat.hasValue(WCharacterFormat.ItalicKey) && (bValue = cFormat.getItalic())))
			strBuilder.append(StringSupport.concat(c_slashSymbol,bValue ? "i" : "i0"));

		//Underline Style
		if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() && cFormat.hasValue(WCharacterFormat.UnderlineKey) || ((cFormat.hasValue(WCharacterFormat.UnderlineKey) && cFormat.getUnderlineStyle().getEnumValue() != UnderlineStyle.None.getEnumValue())))
		{
			buildUnderLineStyle(cFormat.getUnderlineStyle(), strBuilder);
		}
		else if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() && styleCF != null && styleCF.hasValue(WCharacterFormat.UnderlineKey) || ((styleCF != null && styleCF.hasValue(WCharacterFormat.UnderlineKey) && cFormat.getUnderlineStyle().getEnumValue() != UnderlineStyle.None.getEnumValue())))
		{
			buildUnderLineStyle(styleCF.getUnderlineStyle(), strBuilder);
		}
		//bool - StrikeOut
		if ((!m_doc.getSaveOptions().getOptimizeRtfFileSize() && ((bValue = cFormat.getStrikeout()) || cFormat.hasValue(WCharacterFormat.StrikeKey))) || (cFormat.hasValue(WCharacterFormat.StrikeKey) && (bValue = cFormat.getStrikeout())))
			strBuilder.append(StringSupport.concat(c_slashSymbol,bValue ? "strike" : "strike0"));
		//Double Strike - striked
		if ((!m_doc.getSaveOptions().getOptimizeRtfFileSize() && ((bValue = cFormat.getDoubleStrike()) || cFormat.hasValue(WCharacterFormat.DoubleStrikeKey))) || (cFormat.hasValue(WCharacterFormat.DoubleStrikeKey) && (bValue = cFormat.getDoubleStrike())))
			strBuilder.append(StringSupport.concat(c_slashSymbol,bValue ? "striked1" : "striked0"));
		//bool - Shadow
		if ((!m_doc.getSaveOptions().getOptimizeRtfFileSize() && ((bValue = cFormat.getShadow()) || cFormat.hasValue(WCharacterFormat.ShadowKey))) || (cFormat.hasValue(WCharacterFormat.ShadowKey) && (bValue = cFormat.getShadow())))
			strBuilder.append(StringSupport.concat(c_slashSymbol,bValue ? "shad" : "shad0"));
		//SubSuperScript
		if (cFormat.hasValue(WCharacterFormat.SubSuperScriptKey))
		{
			// With optimization an explicit None writes nothing, because \nosupersub is only
			// written otherwise.
			if (cFormat.getSubSuperScript().getEnumValue() == SubSuperScript.SuperScript.getEnumValue())
				strBuilder.append(StringSupport.concat(c_slashSymbol,"super"));
			else if (cFormat.getSubSuperScript().getEnumValue() == SubSuperScript.SubScript.getEnumValue())
				strBuilder.append(StringSupport.concat(c_slashSymbol,"sub"));
			else if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() && cFormat.getSubSuperScript().getEnumValue() == SubSuperScript.None.getEnumValue())
				strBuilder.append(StringSupport.concat(c_slashSymbol,"nosupersub"));
		}
		else if (styleCF != null && styleCF.hasValue(WCharacterFormat.SubSuperScriptKey))
		{
			if (styleCF.getSubSuperScript().getEnumValue() == SubSuperScript.SuperScript.getEnumValue())
				strBuilder.append(StringSupport.concat(c_slashSymbol,"super"));
			else if (styleCF.getSubSuperScript().getEnumValue() == SubSuperScript.SubScript.getEnumValue())
				strBuilder.append(StringSupport.concat(c_slashSymbol,"sub"));
			else if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() && styleCF.getSubSuperScript().getEnumValue() == SubSuperScript.None.getEnumValue())
				strBuilder.append(StringSupport.concat(c_slashSymbol,"nosupersub"));
		}

		//Text Color
		ColorSupport col = ColorSupport.Empty.clone();
		// col starts as Empty and is replaced only when a style format exists. Without a style,
		// all four color calls get Empty as the style color.
		if(styleCF != null)
			col = styleCF.getTextColor().clone();
		strBuilder.append(buildColorValue(cFormat, cFormat.getTextColor().clone(), styleCF, col.clone(), 1, StringSupport.concat(c_slashSymbol,"cf")));
		//Text Background Color
		if(styleCF != null)
			col = styleCF.getTextBackgroundColor().clone();
		strBuilder.append(buildColorValue(cFormat, cFormat.getTextBackgroundColor().clone(), styleCF, col.clone(), 9, StringSupport.concat(c_slashSymbol,"chcbpat")));
		//Fore Color
		if(styleCF != null)
			col = styleCF.getForeColor().clone();
		strBuilder.append(buildColorValue(cFormat, cFormat.getForeColor().clone(), styleCF, col.clone(), 77, StringSupport.concat(c_slashSymbol,"chcfpat")));
		//Highlight Color
		if(styleCF != null)
			col = styleCF.getHighlightColor().clone();
		strBuilder.append(buildColorValue(cFormat, cFormat.getHighlightColor().clone(), styleCF, col.clone(), 63, StringSupport.concat(c_slashSymbol,"highlight")));


		//Text Border
		strBuilder.append(buildTextBorder(cFormat.getBorder()));

		//Small Caps
		if ((!m_doc.getSaveOptions().getOptimizeRtfFileSize() && ((bValue = cFormat.getSmallCaps()) || cFormat.hasValue(WCharacterFormat.SmallCapsKey))) || (cFormat.hasValue(WCharacterFormat.SmallCapsKey) && (bValue = cFormat.getSmallCaps())))
			strBuilder.append(StringSupport.concat(c_slashSymbol,bValue ? "scaps" : "scaps0"));
		//Hidden
		if ((!m_doc.getSaveOptions().getOptimizeRtfFileSize() && ((bValue = cFormat.getHidden()) || cFormat.hasValue(WCharacterFormat.HiddenKey))) || (cFormat.hasValue(WCharacterFormat.HiddenKey) && (bValue = cFormat.getHidden())))
			strBuilder.append(StringSupport.concat(c_slashSymbol,bValue ? "v" : "v0"));
		//outl
		if ((bValue = cFormat.getOutLine()) || (cFormat.hasValue(WCharacterFormat.OutlineKey)))
			strBuilder.append(StringSupport.concat(c_slashSymbol,bValue ? "outl" : "outl0"));
		//caps
		if ((!m_doc.getSaveOptions().getOptimizeRtfFileSize() && ((bValue = cFormat.getAllCaps()) || cFormat.hasValue(WCharacterFormat.AllCapsKey))) || (cFormat.hasValue(WCharacterFormat.AllCapsKey) && (bValue = cFormat.getAllCaps())))
			strBuilder.append(StringSupport.concat(c_slashSymbol,bValue ? "caps" : "caps0"));
		//Emboss
		if ((!m_doc.getSaveOptions().getOptimizeRtfFileSize() && ((bValue = cFormat.getEmboss()) || cFormat.hasValue(WCharacterFormat.EmbossKey))) || (cFormat.hasValue(WCharacterFormat.EmbossKey) && (bValue = cFormat.getEmboss())))
			strBuilder.append(StringSupport.concat(c_slashSymbol,bValue ? "embo" : "embo0"));
		//Engrave
		if ((!m_doc.getSaveOptions().getOptimizeRtfFileSize() && ((bValue = cFormat.getEngrave()) || cFormat.hasValue(WCharacterFormat.EngraveKey))) || (cFormat.hasValue(WCharacterFormat.EngraveKey) && (bValue = cFormat.getEngrave())))
			strBuilder.append(StringSupport.concat(c_slashSymbol,bValue ? "impr" : "impr0"));
		//Specvanish
		if ((!m_doc.getSaveOptions().getOptimizeRtfFileSize() && ((bValue = cFormat.getSpecVanish()) || cFormat.hasValue(WCharacterFormat.SpecVanishKey))) || (cFormat.hasValue(WCharacterFormat.SpecVanishKey) && (bValue = cFormat.getSpecVanish())))
			strBuilder.append(StringSupport.concat(c_slashSymbol,bValue ? "spv" : "spv0"));

		return strBuilder.toString();
	}

	private String getParagraphAlignment(HorizontalAlignment hAlignment) throws Exception
	{
		// Returns the alignment control word without the backslash. Values 3 and 6 both map to
		// justified, and unlisted values fall back to left.
		switch ((byte)hAlignment.getEnumValue())
		{
			case 1:
				return "qc";
			case 2:
				return "qr";
			case 3:
			case 6:
				return "qj";
			case 4:
				return "qd";
			case 5:
				return "qk10";
			case 7:
				return "qk20";
			case 8:
				return "qk0";
			case 9:
				return "qt";
			default:
				return "ql";
		}
	}

    /**
     * Builds the full paragraph format, including the \pard\plain reset.
     */
    private String buildParagraphFormat(WParagraphFormat pFormat, WParagraph para) throws Exception
    {
        return buildParagraphFormat(pFormat, para, true);
    }
	
    /// <summary>
    /// Build paragraph formatting string based on WParagraphFormat object/.
    /// </summary>
    /// <param name="pFormat">WParagraph format instance.</param>
    /// <param name="para">WParagragh instance.</param>
    /// <param name="isParaText">if set to <c>true</c> Isparagraph text.</param>
    /// <returns>Paragraph formatting string based on WParagraphFormat object.</returns>
    private String buildParagraphFormat(WParagraphFormat pFormat, 
            WParagraph para, boolean isParaText) throws Exception
    {
        if (pFormat == null)
            return "";
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        String styleId = "";
        String styleName = "";
        if (para != null)
        {
            styleName = para.getStyleName();
            //Empty style name falls back to the Normal style.
            if (StringSupport.isNullOrEmpty(styleName))
                styleName = "Normal";
            // buildStyle may not register the name, so the map is checked again. An unknown style
            // leaves styleId empty.
            if (!getStyles().containsKey(styleName))
                buildStyle(styleName);
            if (getStyles().containsKey(styleName))
                styleId = getStyles().get(styleName);
        }
        WParagraphFormat stylePF = null;
        // Unlike styleId, the style paragraph format is looked up only for a non-empty style name.
        // An unnamed paragraph gets no Normal fallback here.
        if (para != null && !StringSupport.isNullOrEmpty(para.getStyleName()))
        {
            Style style = ObjectSupport.instanceOf(m_doc.getStyles().findByName(para.getStyleName()), Style.class);
            if (style != null && ObjectSupport.instanceOf(style, WParagraphStyle.class) != null && ObjectSupport.instanceOf(style, WParagraphStyle.class).getParagraphFormat() != null)
            {
                stylePF = ObjectSupport.instanceOf(style, WParagraphStyle.class).getParagraphFormat();
            }
        }
        // \pard\plain reset everything inherited from the previous paragraph. Callers passing
        // false get the properties without that reset.
        if (isParaText)
        {
            //Reset all the formating to default.
            strBuilder.append(StringSupport.concat(c_slashSymbol, "pard"));
            strBuilder.append(StringSupport.concat(c_slashSymbol, "plain")); 
        }
        //Appending default language.
        if (!m_doc.getSaveOptions().getOptimizeRtfFileSize())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "lang1033"));
        //Applying widow control.
        if (pFormat.getWidowControl())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "widctlpar"));
        else
            strBuilder.append(StringSupport.concat(c_slashSymbol, "nowidctlpar"));
        //Applying style id.
        strBuilder.append(styleId);
        //Applying paragraph as Right to Left.
        if (pFormat.getBidi())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "rtlpar"));
        // When optimizing file size, left alignment is left out. Otherwise alignment is always
        // written.
        if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() ||
            (m_doc.getSaveOptions().getOptimizeRtfFileSize() &&
            pFormat.getHorizontalAlignment().getEnumValue() != HorizontalAlignment.Left.getEnumValue()))
        {
            strBuilder.append(StringSupport.concat(c_slashSymbol, getParagraphAlignment(pFormat.getHorizontalAlignment())));
        }
        //Applying frame position and size.
        if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() || pFormat.getIsFrame())
        {
            if(pFormat.hasValue(WParagraphFormat.FrameHorizontalPositionKey))
            switch (Byte.toUnsignedInt(pFormat.getFrameHorizontalPos()))
            {
                case 0:
                    strBuilder.append(StringSupport.concat(c_slashSymbol, "phcol"));
                    break;
                case 1:
                    strBuilder.append(StringSupport.concat(c_slashSymbol, "phmrg"));
                    break;
                case 2:
                    strBuilder.append(StringSupport.concat(c_slashSymbol, "phpg"));
                    break;
            }
            if(pFormat.hasValue(WParagraphFormat.FrameVerticalPositionKey))
            switch (Byte.toUnsignedInt(pFormat.getFrameVerticalPos()))
            {
                case 0:
                    strBuilder.append(StringSupport.concat(c_slashSymbol, "pvmrg"));
                    break;
                case 1:
                    strBuilder.append(StringSupport.concat(c_slashSymbol, "pvpg"));
                    break;
                case 2:
                    strBuilder.append(StringSupport.concat(c_slashSymbol, "pvpara"));
                    break;
            }
            if (pFormat.hasValue(WParagraphFormat.FrameWidthKey))
            {
                // Point values are turned into twips (1pt = 20 twips) and rounded. For example,
                // 72.3pt gives 1446.
                int frameWidth = (int)MathSupport.round(pFormat.getFrameWidth() * 20);
                strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "absw"), frameWidth));
            }
            if (pFormat.hasValue(WParagraphFormat.FrameHeightKey))
            {
                // The height is taken as a 16-bit value and bit 15 picks the form. With the bit
                // clear it is written after absh- (15pt gives 300, so "\absh-300"). With the bit
                // set, only the low 15 bits follow absh.
                int heightValue = (int)MathSupport.round(pFormat.getFrameHeight() * 20) & 0xFFFF;
                if ((heightValue & 0x8000) != 0)
                {
                    int frameHeight = heightValue & 0x7FFF;
                    strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "absh"), frameHeight));
                }
                else
                    strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "absh-"), heightValue));
            }
            if (pFormat.hasValue(WParagraphFormat.FrameXKey))
            {
                // FrameX holds either an alignment code or an offset in points. Codes map to the
                // posx keywords. A code missing from the switch writes nothing.
                if (pFormat.isFrameXAlign(pFormat.getFrameX()))
                {
                    PageNumberAlignment pageNumAl = PageNumberAlignment.valueOf((int)pFormat.getFrameX());
                    switch (pageNumAl.toString())
                    {
                        case "Center":
                            strBuilder.append(StringSupport.concat(c_slashSymbol, "posxc"));
                            break;
                        case "Inside":
                            strBuilder.append(StringSupport.concat(c_slashSymbol, "posxi"));
                            break;
                        case "Left":
                            strBuilder.append(StringSupport.concat(c_slashSymbol, "posxl"));
                            break;
                        case "Outside":
                            strBuilder.append(StringSupport.concat(c_slashSymbol, "posxo"));
                            break;
                        case "Right":
                            strBuilder.append(StringSupport.concat(c_slashSymbol, "posxr"));
                            break;
                    }
                }
                else
                {
                    // The offset keeps its own minus sign after posnegx, so -5pt gives
                    // "\posnegx-100".
                    int frameX = (int)MathSupport.round(pFormat.getFrameX() * 20);
                    if (frameX < 0)
                        strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "posnegx"), frameX));
                    else
                        strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "posx"), frameX));
                }
            }
            if (pFormat.hasValue(WParagraphFormat.FrameYKey))
            {
                // FrameY is read the same way as FrameX: either a vertical alignment code or an
                // offset in points.
                if (pFormat.isFrameYAlign(pFormat.getFrameY()))
                {
                    FrameVerticalPosition frameVertPos = FrameVerticalPosition.valueOf((int)pFormat.getFrameY());
                    switch (frameVertPos.toString())
                    {
                        case "Bottom":
                            strBuilder.append(StringSupport.concat(c_slashSymbol, "posyb"));
                            break;
                        case "Center":
                            strBuilder.append(StringSupport.concat(c_slashSymbol, "posyc"));
                            break;
                        case "Inline":
                            strBuilder.append(StringSupport.concat(c_slashSymbol, "posyil"));
                            break;
                        case "Inside":
                            strBuilder.append(StringSupport.concat(c_slashSymbol, "posyin"));
                            break;
                        case "Outside":
                            strBuilder.append(StringSupport.concat(c_slashSymbol, "posyout"));
                            break;
                        case "Top":
                            strBuilder.append(StringSupport.concat(c_slashSymbol, "posyt"));
                            break;
                    }
                }
                else
                {
                    int frameY = (int)MathSupport.round(pFormat.getFrameY() * 20);
                    if (frameY < 0)
                        strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "posnegy"), frameY));
                    else
                        strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "posy"), frameY));
                }
            }
            if (pFormat.hasValue(WParagraphFormat.WrapFrameAroundKey))
            {
                switch (pFormat.getWrapFrameAround().toString())
                {
                    case "Around":
                        strBuilder.append(StringSupport.concat(c_slashSymbol, "wraparound"));
                        break;
                    case "Tight":
                        strBuilder.append(StringSupport.concat(c_slashSymbol, "wraptight"));
                        break;
                    case "Through":
                        strBuilder.append(StringSupport.concat(c_slashSymbol, "wrapthrough"));
                        break;
                    case "None":
                        strBuilder.append(StringSupport.concat(c_slashSymbol, "nowrap"));
                        break;
                    case "Auto":
                        strBuilder.append(StringSupport.concat(c_slashSymbol, "wrapdefault"));
                        break;
                }
            }
            if (pFormat.hasValue(WParagraphFormat.FrameHorizontalDistanceFromTextKey))
            {
                int dfrmtxtxValue = (int)MathSupport.round(pFormat.getFrameHorizontalDistanceFromText() * 20);
                strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "dfrmtxtx"), dfrmtxtxValue));
            }
            if (pFormat.hasValue(WParagraphFormat.FrameVerticalDistanceFromTextKey))
            {
                int dfrmtxtyValue = (int)MathSupport.round(pFormat.getFrameVerticalDistanceFromText() * 20);
                strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "dfrmtxty"), dfrmtxtyValue));
            }
        }
        //Paragraph Indentation
        int firstLIndent = (int)MathSupport.round(pFormat.getFirstLineIndent() * 20);
        int leftIndent = (int)MathSupport.round(pFormat.getLeftIndent() * 20);
        int rightIndent = (int)MathSupport.round(pFormat.getRightIndent() * 20);
        // List level indents are applied first and the paragraph's own indents second. A value set
        // on the paragraph therefore overrides the list level, and the list level overrides the
        // plain getter values read above. Keep this order.
        if (para != null && !para.getListFormat().getIsEmptyList())
        {
            WListFormat listFormat = para.getListFormatValue();
            if (listFormat != null && listFormat.getCurrentListStyle() != null)
            {
                ListStyle listStyle = listFormat.getCurrentListStyle();
                WListLevel level = para.getListLevel(listFormat);
                if (listStyle.getListType().getEnumValue() == ListType.Numbered.getEnumValue() || listStyle.getListType().getEnumValue() == ListType.Bulleted.getEnumValue())
                {
                    if (level.getParagraphFormat().hasValue(WParagraphFormat.FirstLineIndentKey))
                        firstLIndent = (int)MathSupport.round(level.getParagraphFormat().getFirstLineIndent() * 20);
                    if (level.getParagraphFormat().hasValue(WParagraphFormat.LeftIndentKey))
                        leftIndent = (int)MathSupport.round(level.getParagraphFormat().getLeftIndent() * 20);
                    if (level.getParagraphFormat().hasValue(WParagraphFormat.RightIndentKey))
                        rightIndent = (int)MathSupport.round(level.getParagraphFormat().getRightIndent() * 20);
                }
            }
        }
        if (pFormat.hasValue(WParagraphFormat.FirstLineIndentKey))
            firstLIndent = (int)MathSupport.round(pFormat.getFirstLineIndent() * 20);
        if (pFormat.hasValue(WParagraphFormat.LeftIndentKey))
            leftIndent = (int)MathSupport.round(pFormat.getLeftIndent() * 20);
        if (pFormat.hasValue(WParagraphFormat.RightIndentKey))
            rightIndent = (int)MathSupport.round(pFormat.getRightIndent() * 20);
        // For right-to-left paragraphs in documents whose actual format is Doc or Docx, the left
        // and right indents are swapped before writing. Other formats are written unswapped.
        if (pFormat.getBidi() && (pFormat.getDocument().getActualFormatType().getEnumValue() == FormatType.Doc.getEnumValue() || pFormat.getDocument().getActualFormatType().getEnumValue() == FormatType.Dot.getEnumValue() ||
            pFormat.getDocument().getActualFormatType().getEnumValue() == FormatType.Docx.getEnumValue()))
        {
            int temp = leftIndent;
            leftIndent = rightIndent;
            rightIndent = temp;
        }
        // When optimizing file size, zero indents are left out. Otherwise all three are written,
        // including zeros.
        if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() || firstLIndent != 0)
        {
            //Applying first line indent.
            strBuilder.append(StringSupport.concat(c_slashSymbol, "fi"));
            strBuilder.append(firstLIndent);
        }
        if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() || leftIndent != 0)
        {
            //Applying left indent.
            strBuilder.append(StringSupport.concat(c_slashSymbol, "li"));
            strBuilder.append(leftIndent);
        }
        if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() || rightIndent != 0)
        {
            //Applying right indent.
            strBuilder.append(StringSupport.concat(c_slashSymbol, "ri"));
            strBuilder.append(rightIndent);
        }
        //Suppress auto hyphens.
        if (pFormat.getSuppressAutoHyphens())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "hyphpar0"));
        // Mirror Indents
        if (pFormat.getMirrorIndents())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "indmirror"));
        strBuilder.append(buildFrameProps(pFormat));
        //Applying InTable.
        boolean isInCell = (para != null && para.getIsInCell());
        if (isInCell)
            strBuilder.append(StringSupport.concat(c_slashSymbol, "intbl"));
        strBuilder.append(buildParaBorders(pFormat));
        strBuilder.append(buildParaSpacing(pFormat, isInCell));
        if (pFormat.getKeep())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "keep"));
        if (pFormat.getKeepFollow())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "keepn"));
        if (pFormat.getPageBreakBefore())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "pagebb"));
        // Only outline levels 0 to 8 are written. Any other value, after the cast to byte, emits
        // nothing.
        if ((byte)pFormat.getOutlineLevel().getEnumValue() >= 0 && (byte)pFormat.getOutlineLevel().getEnumValue() < 9)
        {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "outlinelevel"));
            //Applying Outline Level.
            strBuilder.append((short)(byte)pFormat.getOutlineLevel().getEnumValue());
        }
        //Paragraph Shadings
        String cbpat = "",cfpat = "",shading = "";
        // Shading from the paragraph style is collected first. Direct shading then replaces each
        // part, but only where that part is non-empty.
        if (para != null && para.getParaStyle() != null && para.getParaStyle().getParagraphFormat().hasShading())
        {
            if (!para.getParaStyle().getParagraphFormat().getBackColor().getIsEmpty())
                cbpat = buildColor(para.getParaStyle().getParagraphFormat().getBackColor().clone(), StringSupport.concat(c_slashSymbol, "cbpat"));
            if (!para.getParaStyle().getParagraphFormat().getForeColor().getIsEmpty())
                cfpat = buildColor(para.getParaStyle().getParagraphFormat().getForeColor().clone(), StringSupport.concat(c_slashSymbol, "cfpat"));
            shading = buildTextureStyle(para.getParaStyle().getParagraphFormat().getTextureStyle());
        }
        if (pFormat.hasShading())
        {
            if (!pFormat.getBackColor().getIsEmpty())
                cbpat = buildColor(pFormat.getBackColor().clone(), StringSupport.concat(c_slashSymbol, "cbpat"));
            if (!pFormat.getForeColor().getIsEmpty())
                cfpat = buildColor(pFormat.getForeColor().clone(), StringSupport.concat(c_slashSymbol, "cfpat"));
            shading = buildTextureStyle(pFormat.getTextureStyle());
        }
        if (!ObjectSupport.equals(cbpat,""))
            strBuilder.append(cbpat);
        if(!ObjectSupport.equals(cfpat,""))
            strBuilder.append(cfpat);
        if (!ObjectSupport.equals(shading,""))
            strBuilder.append(shading);
        //Paragraph ListId.
        strBuilder.append(buildParaListId(para, pFormat));
        //Paragraph tab formatting
        TabCollection tabs = (stylePF != null) ? stylePF.getTabs() : null;
        tabs = (pFormat.getTabs().getCount() > 0) ? pFormat.getTabs() : tabs;
        strBuilder.append(buildTabs(tabs));
        WListFormat list = (para != null) ? para.getListFormatValue() : null;
        tabs = (list != null) && list.getListType().getEnumValue() != ListType.NoList.getEnumValue() && list.getCurrentListLevel().getParagraphFormat().getTabs().getCount() > 0 ?
            list.getCurrentListLevel().getParagraphFormat().getTabs() : null;
        strBuilder.append(buildTabs(tabs));
        //Paragraph Character format
        if (para != null && para.getParaStyle() != null)
        {
            WCharacterFormat paraCharFormat = para.getParaStyle().getCharacterFormat();
            strBuilder.append(buildCharacterFormat(paraCharFormat));
        }
        else if (m_doc.getDefCharFormat() != null)
        {
            WCharacterFormat charFormat = m_doc.getDefCharFormat();
            strBuilder.append(buildCharacterFormat(charFormat));
        }
        //optional paragraph properties
        if (stylePF != null && stylePF.getContextualSpacing())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "contextualspace"));

        // The nesting depth is written only inside nested tables (level 2 and up). At level 1,
        // intbl alone marks the paragraph as being in a table.
        if (para != null && m_tableNestedLevel > 1)
        {
            int val = (m_tableNestedLevel > 0) ? m_tableNestedLevel : 1;
            strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "itap"), val));
        }
        // Every paragraph format string ends with the platform line separator.
        strBuilder.append(System.getProperty("line.separator"));
        return strBuilder.toString();
    }

    /// <summary>
    /// Builds the paragraph spacing.
    /// </summary>
    /// <param name="pFormat">Paragraph format.</param>
    /// <param name="isInCell">if set to <c>true</c> [is in cell].</param>
    /// <returns>RTF spacing string.</returns>
    private String buildParaSpacing(WParagraphFormat pFormat, boolean isInCell) throws Exception
    {
        //Paragraph spacing
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        // Before spacing is written when it is set anywhere in the parent chain, except that a
        // zero value is dropped when optimizing. Otherwise the document default is used, but never
        // inside a cell and never when optimizing.
        if ((!m_doc.getSaveOptions().getOptimizeRtfFileSize() && pFormat.hasValueWithParent(WParagraphFormat.BeforeSpacingKey)) ||
            (pFormat.hasValueWithParent(WParagraphFormat.BeforeSpacingKey) && pFormat.getBeforeSpacing() != 0f))
        {
            //Applying Paragraph Spacing Before.
            strBuilder.append(buildSpacing(StringSupport.concat(c_slashSymbol, "sb"), pFormat.getBeforeSpacing()));
        }
        else if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() && m_doc.m_defParaFormat != null && m_doc.m_defParaFormat.hasValue(WParagraphFormat.BeforeSpacingKey) && !isInCell)
            strBuilder.append(buildSpacing(StringSupport.concat(c_slashSymbol, "sb"), m_doc.m_defParaFormat.getBeforeSpacing()));
        // After spacing has no optimize check. A set value is always written, and the document
        // default is used outside cells.
        if (pFormat.hasValueWithParent(WParagraphFormat.AfterSpacingKey))
            //Applying Paragraph Spacing After.
            strBuilder.append(buildSpacing(StringSupport.concat(c_slashSymbol, "sa"), pFormat.getAfterSpacing()));
        else if (m_doc.m_defParaFormat != null && m_doc.m_defParaFormat.hasValue(WParagraphFormat.AfterSpacingKey) && !isInCell)
            strBuilder.append(buildSpacing(StringSupport.concat(c_slashSymbol, "sa"), m_doc.m_defParaFormat.getAfterSpacing()));
        // Auto spacing flags are written as 1 or 0. When optimizing, only a true flag is written.
        if ((!m_doc.getSaveOptions().getOptimizeRtfFileSize() && pFormat.hasValueWithParent(WParagraphFormat.SpacingBeforeAutoKey)) ||
           (pFormat.hasValueWithParent(WParagraphFormat.SpacingBeforeAutoKey) && pFormat.getSpaceBeforeAuto()))
        {
            //Applying Paragraph Spacing Before Auto.
            strBuilder.append(buildAutoSpacing(StringSupport.concat(c_slashSymbol, "sbauto"), pFormat.getSpaceBeforeAuto()));
        }
        if ((!m_doc.getSaveOptions().getOptimizeRtfFileSize() && pFormat.hasValueWithParent(WParagraphFormat.SpacingAfterAutoKey)) ||
            (pFormat.hasValueWithParent(WParagraphFormat.SpacingAfterAutoKey) && pFormat.getSpaceAfterAuto()))
        {
            //Applying Paragraph Spacing After Auto.
            strBuilder.append(buildAutoSpacing(StringSupport.concat(c_slashSymbol, "saauto"), pFormat.getSpaceAfterAuto()));
        }
        //Line spacing
        if (pFormat.hasValueWithParent(WParagraphFormat.LineSpacingKey))
            strBuilder.append(buildLineSpacing(pFormat));
        else if (m_doc.m_defParaFormat != null && m_doc.m_defParaFormat.hasValue(WParagraphFormat.LineSpacingKey) && !isInCell)
            strBuilder.append(buildLineSpacing(m_doc.m_defParaFormat));
        if (pFormat.getContextualSpacing())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "contextualspace"));
        return strBuilder.toString();
    }
	
    /// <summary>
    /// Build Spacing values.
    /// </summary>
    /// <param name="attribute">
    /// Spacing RTF value attribute.
    /// </param>
    /// <param name="value">
    /// Spacing value.
    /// </param>
    /// <returns>
    /// RTF spacing string.
    /// </returns>
    private String buildSpacing(String attribute, float value) throws Exception
    {
        // Points to twips with rounding, so 6pt with "\sb" gives "\sb120".
        int spacing = (int)MathSupport.round(value * 20);
        return StringSupport.concat(attribute, Int32Support.toString(spacing));
    }

    /// <summary>
    /// Build AutoSpacing values.
    /// </summary>
    /// <param name="value">
    /// Spacing attribute.(e.g\\saAuto)
    /// </param>
    /// <param name="hasSpacing">
    /// Indicates true/false.
    /// </param>
    /// <returns>
    /// RTF autospacing string.
    /// </returns>
    private String buildAutoSpacing(String value, boolean hasSpacing) throws Exception
    {
        // Maps the flag to 1 or 0 after the keyword, for example "\sbauto1".
        return (hasSpacing) ? StringSupport.concat(value, "1") : StringSupport.concat(value, "0");
    }

    /// <summary>
    /// Buid line spacing string.
    /// </summary>
    /// <param name="pFormat">Paragraph format.</param>
    /// <returns>RTF line spacing string.</returns>
    private String buildLineSpacing(WParagraphFormat pFormat) throws Exception
    {
        // Writes \sl followed by the absolute spacing in twips. The Exactly rule gets a minus
        // sign, so exactly 12pt gives "\sl-240\slmult0".
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        strBuilder.append(StringSupport.concat(c_slashSymbol, "sl"));
        int linespacing = (int)Math.abs(MathSupport.round(pFormat.getLineSpacing() * 20));
        if (pFormat.getLineSpacingRule().getEnumValue() == LineSpacingRule.Exactly.getEnumValue())
            strBuilder.append(StringSupport.concat("-", linespacing));
        else
            strBuilder.append(linespacing);
        // AtLeast and Exactly are written with slmult0 and Multiple with slmult1. Any other rule
        // writes no slmult keyword.
        switch (pFormat.getLineSpacingRule().toString())
        {
            case "AtLeast":
            case "Exactly":
                strBuilder.append(StringSupport.concat(c_slashSymbol, "slmult0"));
                break;
            case "Multiple":
                strBuilder.append(StringSupport.concat(c_slashSymbol, "slmult1"));
                break;
        }
        return strBuilder.toString();
    }
    
    /**
     * Maps a texture to its RTF shading or pattern word by comparing the enum's toString() text.
     * The percentage is written times 100: 2.5% becomes shading250 and 50% becomes shading5000. If
     * an enum constant is renamed, its case no longer matches and nothing is written for it.
     */
    private String buildTextureStyle( TextureStyle textureStyle )throws Exception
    {
        switch(textureStyle.toString())
        {
            case "Texture2Pt5Percent":
                return StringSupport.concat(c_slashSymbol,"shading250");
            
            case "Texture5Percent":
                return StringSupport.concat(c_slashSymbol,"shading500");
            
            case "Texture7Pt5Percent":
                return StringSupport.concat(c_slashSymbol,"shading750");
            
            case "Texture10Percent":
                return StringSupport.concat(c_slashSymbol,"shading1000");
            
            case "Texture12Pt5Percent":
                return StringSupport.concat(c_slashSymbol,"shading1250");
            
            case "Texture15Percent":
                return StringSupport.concat(c_slashSymbol,"shading1500");
            
            case "Texture17Pt5Percent":
                return StringSupport.concat(c_slashSymbol,"shading1750");
            
            case "Texture20Percent":
                return StringSupport.concat(c_slashSymbol,"shading2000");
            
            case "Texture25Percent":
                return StringSupport.concat(c_slashSymbol,"shading2500");
            
            case "Texture27Pt5Percent":
                return StringSupport.concat(c_slashSymbol,"shading2750");
            
            case "Texture30Percent":
                return StringSupport.concat(c_slashSymbol,"shading3000");
            
            case "Texture32Pt5Percent":
                return StringSupport.concat(c_slashSymbol,"shading3250");
            
            case "Texture35Percent":
                return StringSupport.concat(c_slashSymbol,"shading3500");
            
            case "Texture37Pt5Percent":
                return StringSupport.concat(c_slashSymbol,"shading3750");
            
            case "Texture40Percent":
                return StringSupport.concat(c_slashSymbol,"shading4000");
            
            case "Texture42Pt5Percent":
                return StringSupport.concat(c_slashSymbol,"shading4250");
            
            case "Texture45Percent":
                return StringSupport.concat(c_slashSymbol,"shading4500");
            
            case "Texture47Pt5Percent":
                return StringSupport.concat(c_slashSymbol,"shading4750");
            
            case "Texture50Percent":
                return StringSupport.concat(c_slashSymbol,"shading5000");
            
            case "Texture52Pt5Percent":
                return StringSupport.concat(c_slashSymbol,"shading5250");
            
            case "Texture55Percent":
                return StringSupport.concat(c_slashSymbol,"shading5500");
            
            case "Texture57Pt5Percent":
                return StringSupport.concat(c_slashSymbol,"shading5750");
            
            case "Texture60Percent":
                return StringSupport.concat(c_slashSymbol,"shading6000");
            
            case "Texture62Pt5Percent":
                return StringSupport.concat(c_slashSymbol,"shading6250");
            
            case "Texture65Percent":
                return StringSupport.concat(c_slashSymbol,"shading6500");
            
            case "Texture67Pt5Percent":
                return StringSupport.concat(c_slashSymbol,"shading6750");
            
            case "Texture70Percent":
                return StringSupport.concat(c_slashSymbol,"shading7000");
            
            case "Texture72Pt5Percent":
                return StringSupport.concat(c_slashSymbol,"shading7250");
            
            case "Texture75Percent":
                return StringSupport.concat(c_slashSymbol,"shading7500");
            
            case "Texture77Pt5Percent":
                return StringSupport.concat(c_slashSymbol,"shading7750");
            
            case "Texture80Percent":
                return StringSupport.concat(c_slashSymbol,"shading8000");
            
            case "Texture82Pt5Percent":
                return StringSupport.concat(c_slashSymbol,"shading8250");
            
            case "Texture85Percent":
                return StringSupport.concat(c_slashSymbol,"shading8500");
            
            case "Texture87Pt5Percent":
                return StringSupport.concat(c_slashSymbol,"shading8750");
            
            case "Texture90Percent":
                return StringSupport.concat(c_slashSymbol,"shading9000");
            
            case "Texture92Pt5Percent":
                return StringSupport.concat(c_slashSymbol,"shading9250");
            
            case "Texture95Percent":
                return StringSupport.concat(c_slashSymbol,"shading9500");
            
            case "Texture97Pt5Percent":
                return StringSupport.concat(c_slashSymbol,"shading9750");
                            
            case "TextureDarkHorizontal":
                return StringSupport.concat(c_slashSymbol,"bgdkhoriz");
            
            case "TextureDarkVertical":
                return StringSupport.concat(c_slashSymbol,"bgdkvert");
            
            case "TextureDarkDiagonalDown":
                return StringSupport.concat(c_slashSymbol,"bgdkbdiag");
            
            case "TextureDarkDiagonalUp":
                return StringSupport.concat(c_slashSymbol,"bgdkfdiag");
            
            case "TextureDarkCross":
                return StringSupport.concat(c_slashSymbol,"bgdkcross");
            
            case "TextureDarkDiagonalCross":
                return StringSupport.concat(c_slashSymbol,"bgdkdcross");
                
            case "TextureHorizontal":
                return StringSupport.concat(c_slashSymbol,"bghoriz");
            
            case "TextureVertical":
                return StringSupport.concat(c_slashSymbol,"bgvert");
            
            case "TextureDiagonalDown":
                return StringSupport.concat(c_slashSymbol,"bgbdiag");
            
            case "TextureDiagonalUp":
                return StringSupport.concat(c_slashSymbol,"bgfdiag");
            
            case "TextureCross":
                return StringSupport.concat(c_slashSymbol,"bgcross");
            
            case "TextureDiagonalCross":
                return StringSupport.concat(c_slashSymbol,"bgdcross");
        }
        // Any texture not listed above, including names with no RTF equivalent here, produces an
        // empty string, so the caller writes nothing.
        return "";
    }
    
    
    /**
     * Builds the section header for one section and appends it to m_mainBodyBytesList as a single
     * chunk. The order of the steps matters: sectd must come first because it resets section
     * properties to their defaults, and every word after it overrides those defaults.
     */
    private void buildSectionProp(WSection section) throws Exception
    {
        byte [] byteArr = null;
        
        MemoryStreamSupport sectionPropStream = 
                new MemoryStreamSupport();
        byteArr = EncodingSupport.getBytes(m_encoding, 
                StringSupport.concat(c_slashSymbol,"sectd")
        );
        sectionPropStream.write(byteArr,0,Array.getLength(byteArr));

        // The case labels must equal the enum's toString() text exactly. Any other break code
        // falls to default and writes no break word, which leaves the RTF default break in effect.
        switch (section.getBreakCode().toString())
        {
            case "EvenPage":
                byteArr = EncodingSupport.getBytes(m_encoding, 
                        StringSupport.concat(c_slashSymbol,
                                "sbkeven")
                );
                sectionPropStream.write(byteArr,0,Array.getLength(byteArr));
                break;
            case "Oddpage":
                byteArr = EncodingSupport.getBytes(m_encoding, 
                        StringSupport.concat(c_slashSymbol,
                                "sbkodd")
                );
                sectionPropStream.write(byteArr,0,Array.getLength(byteArr));
                break;
            case "NewColumn":
                byteArr = EncodingSupport.getBytes(m_encoding, 
                        StringSupport.concat(c_slashSymbol,
                                "sbkcol")
                );
                sectionPropStream.write(byteArr,0,Array.getLength(byteArr));
                break;
            case "NoBreak":
                byteArr = EncodingSupport.getBytes(m_encoding, 
                        StringSupport.concat(c_slashSymbol,
                                "sbknone")
                );
                sectionPropStream.write(byteArr,0,Array.getLength(byteArr));
                break;
           
            default:
                break;
        }

        if (section.getPageSetup().getOrientation().getEnumValue() == PageOrientation.Landscape.getEnumValue())
        {
            byteArr = EncodingSupport.getBytes(m_encoding, 
                    StringSupport.concat(c_slashSymbol,
                            "lndscpsxn")
            );
            sectionPropStream.write(byteArr,0,Array.getLength(byteArr));
        }

        // A text direction other than these two writes neither word, so the reader's default
        // direction applies.
        if (section.getTextDirection().getEnumValue() == DocTextDirection.LeftToRight.getEnumValue() )
        {
            byteArr = EncodingSupport.getBytes(m_encoding, 
                    StringSupport.concat(c_slashSymbol,
                            "ltrsect")
            );
            sectionPropStream.write(byteArr,0,Array.getLength(byteArr));
        }else if (section.getTextDirection().getEnumValue() == DocTextDirection.RightToLeft.getEnumValue())
        {
            byteArr = EncodingSupport.getBytes(m_encoding, 
                    StringSupport.concat(c_slashSymbol,
                            "rtlsect")
            );
            sectionPropStream.write(byteArr,0,Array.getLength(byteArr));
        }

        // A tray number is written only when it is greater than 0. For example, tray 7 becomes
        // binfsxn7, while 0 or a negative number writes nothing.
        if (section.getPageSetup().getFirstPageTray()>0)
        {
            byteArr = EncodingSupport.getBytes(m_encoding, 
                    StringSupport.concat(
                            StringSupport.concat(c_slashSymbol,
                                    "binfsxn"),
                            section.getPageSetup().getFirstPageTray()
                    )
            );
            sectionPropStream.write(byteArr,0,Array.getLength(byteArr));
        }
        if (section.getPageSetup().getOtherPagesTray()>0)
        {
            byteArr = EncodingSupport.getBytes(m_encoding, 
                    StringSupport.concat(
                            StringSupport.concat(c_slashSymbol,
                                    "binsxn"),
                            section.getPageSetup().getOtherPagesTray()
                    )
            );
            sectionPropStream.write(byteArr,0,Array.getLength(byteArr));
        }
        // These three words are written for every section, whatever the section's settings are.
        byteArr = EncodingSupport.getBytes(m_encoding, 
                StringSupport.concat(c_slashSymbol,
                        "nofeaturethrottle1")
        );
        sectionPropStream.write(byteArr,0,Array.getLength(byteArr));
        
        byteArr = EncodingSupport.getBytes(m_encoding, 
                StringSupport.concat(c_slashSymbol,
                        "formshade")
        );
        sectionPropStream.write(byteArr,0,Array.getLength(byteArr));
            
        byteArr = EncodingSupport.getBytes(m_encoding, 
                StringSupport.concat(c_slashSymbol,
                        "splytwnine")
        );
        sectionPropStream.write(byteArr,0,Array.getLength(byteArr));
        
        // The page setup words follow the fixed words inside the same chunk, so they still come
        // after sectd.
        byteArr = buildPageSetup(section.getPageSetup());
        sectionPropStream.write(byteArr,0,Array.getLength(byteArr));

        // The separator comes from the platform, so it may be LF or CRLF. RTF readers ignore both,
        // so this only affects how the output looks as text.
        byteArr = EncodingSupport.getBytes(m_encoding, 
                System.getProperty("line.separator")
        );
        sectionPropStream.write(byteArr,0,Array.getLength(byteArr));

        // The whole section header, from sectd through the line separator, becomes one list entry.
        m_mainBodyBytesList.add(sectionPropStream.toArray());
    }
    
    // Sizes are kept in points; multiplying by 20 gives twips.
    private byte[] buildPageSetup(WPageSetup pSetup) throws Exception
    {
        byte [] byteArr = null;
        MemoryStreamSupport pageSetupStream = 
                new MemoryStreamSupport();
        // Only a negative distance is skipped. A distance of zero is still written.
        if (pSetup.getHeaderDistance() >= 0)
        {
            byteArr = EncodingSupport.getBytes(m_encoding, 
                    StringSupport.concat(
                            c_slashSymbol,"headery")+(int)MathSupport.round(pSetup.getHeaderDistance()*20f)
            );
            pageSetupStream.write(byteArr,0,Array.getLength(byteArr));
        }
        if (pSetup.getFooterDistance() >= 0)
        {
            byteArr = EncodingSupport.getBytes(m_encoding, 
                    StringSupport.concat(
                            c_slashSymbol,"footery")+(int)MathSupport.round(pSetup.getFooterDistance()*20f)
            );
            pageSetupStream.write(byteArr,0,Array.getLength(byteArr));
        }

        // An alignment not listed here writes no word, which leaves the RTF default in effect.
        switch (pSetup.getVerticalAlignment().toString())
        {
            case "Top":
                byteArr = EncodingSupport.getBytes(m_encoding, 
                        StringSupport.concat(
                                c_slashSymbol,"vertalt")
                );
                pageSetupStream.write(byteArr,0,Array.getLength(byteArr));
                break;
            case "Middle":
                byteArr = EncodingSupport.getBytes(m_encoding, 
                        StringSupport.concat(
                                c_slashSymbol,"vertalc")
                );
                pageSetupStream.write(byteArr,0,Array.getLength(byteArr));
                break;
            case "Justified":
                byteArr = EncodingSupport.getBytes(m_encoding, 
                        StringSupport.concat(
                                c_slashSymbol,"vertalj")
                );
                pageSetupStream.write(byteArr,0,Array.getLength(byteArr));
                break;
            case "Bottom":
                byteArr = EncodingSupport.getBytes(m_encoding, 
                        StringSupport.concat(
                                c_slashSymbol,"vertalb")
                );
                pageSetupStream.write(byteArr,0,Array.getLength(byteArr));
                break;
           
            default:
                break;
        }
        if (pSetup.getDifferentFirstPage())
        {
            byteArr = EncodingSupport.getBytes(m_encoding, 
                    StringSupport.concat(
                            c_slashSymbol,"titlepg")
            );
            pageSetupStream.write(byteArr,0,Array.getLength(byteArr));
        }
        // This flag is a document-wide setting, so every section repeats the same value.
        if (m_doc.getDifferentOddAndEvenPages())
        {
            byteArr = EncodingSupport.getBytes(m_encoding, 
                    StringSupport.concat(
                            c_slashSymbol,"facingp")
            );
            pageSetupStream.write(byteArr,0,Array.getLength(byteArr));
        }
        // Width in points is rounded to whole twips. For example, 612 points × 20 = 12240, and
        // 595.3 points × 20 = 11906.
        byteArr = EncodingSupport.getBytes(m_encoding, 
                StringSupport.concat(
                        c_slashSymbol,"paperw")+
                        (int)MathSupport.round(pSetup.getPageSize().getWidth()*20)
        );
        pageSetupStream.write(byteArr,0,Array.getLength(byteArr));

        byteArr = EncodingSupport.getBytes(m_encoding, 
                StringSupport.concat(
                        c_slashSymbol,"paperh")+
                        (int)MathSupport.round(pSetup.getPageSize().getHeight()*20)
        );
        pageSetupStream.write(byteArr,0,Array.getLength(byteArr));
        
        // A margin of 72 points becomes margl1440. The other margins and the gutter follow the
        // same rounding.
        byteArr = EncodingSupport.getBytes(m_encoding, 
                StringSupport.concat(
                        c_slashSymbol,"margl") +
                        (int)MathSupport.round(pSetup.getMargins().getLeft()*20)
        );
        pageSetupStream.write(byteArr,0,Array.getLength(byteArr));

        byteArr = EncodingSupport.getBytes(m_encoding, 
                StringSupport.concat(
                        c_slashSymbol,"margr") +
                        (int)MathSupport.round(pSetup.getMargins().getRight()*20)
        );
        pageSetupStream.write(byteArr,0,Array.getLength(byteArr));

        byteArr = EncodingSupport.getBytes(m_encoding, 
                StringSupport.concat(
                        c_slashSymbol,"margt") +
                        (int)MathSupport.round(pSetup.getMargins().getTop()*20)
        );
        pageSetupStream.write(byteArr,0,Array.getLength(byteArr));

        byteArr = EncodingSupport.getBytes(m_encoding, 
                StringSupport.concat(
                        c_slashSymbol,"margb") +
                        (int)MathSupport.round(pSetup.getMargins().getBottom()*20)
        );
        pageSetupStream.write(byteArr,0,Array.getLength(byteArr));

        byteArr = EncodingSupport.getBytes(m_encoding, 
                StringSupport.concat(
                        c_slashSymbol,"gutter") +
                        (int)MathSupport.round(pSetup.getMargins().getGutter()*20)
        );
        pageSetupStream.write(byteArr,0,Array.getLength(byteArr));

        // The default tab width is a document setting but is written into every section's page
        // setup. For example, 36 points becomes deftab720.
        byteArr = EncodingSupport.getBytes(m_encoding, 
                StringSupport.concat(
                        c_slashSymbol,"deftab") +
                        (int)MathSupport.round(m_doc.getDefaultTabWidth()*20)
        );
        pageSetupStream.write(byteArr,0,Array.getLength(byteArr));

        // gutterprl comes from the document's DOP, not from the section's own page setup.
        if (m_doc.getDOP().getGutterAtTop())
        {
            byteArr = EncodingSupport.getBytes(m_encoding, 
                    StringSupport.concat(
                            c_slashSymbol,"gutterprl")
            );
            pageSetupStream.write(byteArr,0,Array.getLength(byteArr));
        }
        
        // There is no default branch, so any other multiple-page setting writes nothing.
        switch (m_doc.getMultiplePage().toString())
        {
            case "MirrorMargins":
                byteArr = EncodingSupport.getBytes(m_encoding, 
                        StringSupport.concat(
                                c_slashSymbol,"margmirror")
                );
                pageSetupStream.write(byteArr,0,Array.getLength(byteArr));
                break;
            case "BookFold":
                byteArr = EncodingSupport.getBytes(m_encoding, 
                        StringSupport.concat(
                                c_slashSymbol,"bookfold")
                );
                pageSetupStream.write(byteArr,0,Array.getLength(byteArr));
                break;
            case "ReverseBookFold":
                byteArr = EncodingSupport.getBytes(m_encoding, 
                        StringSupport.concat(
                                c_slashSymbol,"bookfoldrev")
                );
                pageSetupStream.write(byteArr,0,Array.getLength(byteArr));
                break;
            case "TwoPagesPerSheet":
                byteArr = EncodingSupport.getBytes(m_encoding, 
                        StringSupport.concat(
                                c_slashSymbol,"twoonone")
                );
                pageSetupStream.write(byteArr,0,Array.getLength(byteArr));
                break;
        }

        // Any nonzero value is written as it is, including a negative one.
        if (m_doc.getSheetsPerBooklet() != 0)
        {
            byteArr = EncodingSupport.getBytes(m_encoding, 
                    StringSupport.concat(
                            StringSupport.concat(c_slashSymbol, 
                                    "bookfoldsheets"),
                            m_doc.getSheetsPerBooklet()
                    )
            );
            pageSetupStream.write(byteArr,0,Array.getLength(byteArr));
        }

        // The start number and the number style are written only when numbering restarts. Without
        // a restart, neither is emitted for the section.
        if (pSetup.getRestartPageNumbering())
        {
            byteArr = EncodingSupport.getBytes(m_encoding, 
                    StringSupport.concat(
                            c_slashSymbol,"pgnrestart")
            );
            pageSetupStream.write(byteArr,0,Array.getLength(byteArr));
            byteArr = EncodingSupport.getBytes(m_encoding, 
                    StringSupport.concat(
                            StringSupport.concat(c_slashSymbol, 
                                    "pgnstarts"),
                            pSetup.getPageStartingNumber()
                    )
            );
            pageSetupStream.write(byteArr,0,Array.getLength(byteArr));
            // buildPageNumStyle always returns a word, because its fallback is decimal.
            byteArr = EncodingSupport.getBytes(m_encoding, 
                    buildPageNumStyle(pSetup.getPageNumberStyle())
            );
            pageSetupStream.write(byteArr,0,Array.getLength(byteArr));
        }
        byteArr = EncodingSupport.getBytes(m_encoding, 
                StringSupport.concat(
                        c_slashSymbol,"pgncont")
        );
        pageSetupStream.write(byteArr,0,Array.getLength(byteArr));

        // This block runs when a numbering mode is set or when the step is positive. With mode
        // None and step 5, it still writes linemod5, linex and linestarts, and the switch below
        // adds no restart word.
        if (pSetup.getLineNumberingMode().getEnumValue() != LineNumberingMode.None.getEnumValue()
                || pSetup.getLineNumberingStep()> 0 )
        {
            byteArr = EncodingSupport.getBytes(m_encoding, 
                    StringSupport.concat(
                            StringSupport.concat(c_slashSymbol,
                                    "linemod"),
                            pSetup.getLineNumberingStep()
                    )
            );
            pageSetupStream.write(byteArr,0,Array.getLength(byteArr));
            
            byteArr = EncodingSupport.getBytes(m_encoding, 
                    StringSupport.concat(
                            StringSupport.concat(c_slashSymbol, 
                                    "linex"),
                            pSetup.getLineNumberingDistanceFromText()
                    )
            );
            pageSetupStream.write(byteArr,0,Array.getLength(byteArr));
            
            byteArr = EncodingSupport.getBytes(m_encoding, 
                    StringSupport.concat(
                            StringSupport.concat(c_slashSymbol,
                                    "linestarts"),
                            pSetup.getLineNumberingStartValue()
                    )
            );
            pageSetupStream.write(byteArr,0,Array.getLength(byteArr));
            
            // There is no default branch, so None and any unlisted mode write no restart word.
            switch (pSetup.getLineNumberingMode().toString())
            {
                case "RestartPage":
                    byteArr = EncodingSupport.getBytes(m_encoding, 
                            StringSupport.concat(
                                    c_slashSymbol,"lineppage")
                    );
                    pageSetupStream.write(byteArr,0,Array.getLength(byteArr));
                    break;
                case "RestartSection":
                    byteArr = EncodingSupport.getBytes(m_encoding, 
                            StringSupport.concat(
                                    c_slashSymbol,"linerestart")
                    );
                    pageSetupStream.write(byteArr,0,Array.getLength(byteArr));
                    break;
                case "Continuous":
                    byteArr = EncodingSupport.getBytes(m_encoding, 
                            StringSupport.concat(
                                    c_slashSymbol,"linecont")
                    );
                    pageSetupStream.write(byteArr,0,Array.getLength(byteArr));
                    break;
                
            }
            
        }
        // The line pitch is written on every call, even when no document grid is in use.
        byteArr = EncodingSupport.getBytes(m_encoding, 
                StringSupport.concat(
                        c_slashSymbol,"sectlinegrid") +
                        (int)MathSupport.round(pSetup.getLinePitch()*20f)
        );
        pageSetupStream.write(byteArr,0,Array.getLength(byteArr));
        
        
        // Only LinesOnly writes sectspecifyl. Every other pitch type writes nothing at this point.
        if (pSetup.getPitchType().getEnumValue() == GridPitchType.LinesOnly.getEnumValue())
        {
            byteArr = EncodingSupport.getBytes(m_encoding, 
                    StringSupport.concat(
                            c_slashSymbol,"sectspecifyl")
            );
            pageSetupStream.write(byteArr,0,Array.getLength(byteArr));
        }
		
		// buildPageBorders returns text, which is encoded here. buildColumns already returns
		// bytes.
		byteArr = EncodingSupport.getBytes(m_encoding, 
				buildPageBorders(pSetup.getBorders())
        );
        pageSetupStream.write(byteArr,0,Array.getLength(byteArr));

        // Precondition: the page setup's owner is the WSection whose columns are written here.
        byteArr = buildColumns((
                ObjectSupport.instanceOf(pSetup.getOwnerBase(), WSection.class)
                ).getColumns());
        pageSetupStream.write(byteArr,0,Array.getLength(byteArr));
        return pageSetupStream.toArray();
    }
    
    /**
     * Any style not listed, including plain numbers, falls back to decimal page numbering.
     */
    private String buildPageNumStyle(PageNumberStyle pageNumSt)throws Exception
    {
        switch (pageNumSt.toString())
        {
            case "RomanUpper":
                return StringSupport.concat(c_slashSymbol,
                        "pgnucrm");
            case "RomanLower":
                return StringSupport.concat(c_slashSymbol,
                        "pgnlcrm");
            case "LetterUpper":
                return StringSupport.concat(c_slashSymbol,
                        "pgnucltr");
            case "LetterLower":
                return StringSupport.concat(c_slashSymbol,
                        "pgnlcltr");
            default:
                return StringSupport.concat(c_slashSymbol,
                        "pgndec");
        }
    }

    //#endregion

    //#region Methods

    private byte[] buildColumns(ColumnCollection cols) throws Exception
    {
        MemoryStreamSupport colStream = new MemoryStreamSupport();
        StringBuilderSupport strBuilder = new StringBuilderSupport();

        // The column count is always written; per-column widths are written only in the branch
        // below.
        byte[] byteArr;
        WPageSetup pSetup = ObjectSupport.instanceOf(cols.getOwnerSection(), WSection.class).getPageSetup();

        byteArr = EncodingSupport.getBytes(m_encoding, c_slashSymbol + "cols" + cols.getCount());
        colStream.write(byteArr, 0, Array.getLength(byteArr));

        // Per-column numbers are written only when widths are unequal and there is more than one
        // column. Otherwise the single cols count is enough. Example: a width of 36 pt with 9 pt
        // spacing gives colw 720 and colsr 180.
        if (!pSetup.getEqualColumnWidth() && cols.getCount() != 1)
        {
            int count = cols.getCount();
            for (int i = 0; i < count; i++)
            {
                Column col = ObjectSupport.instanceOf(cols.get(i), Column.class);

                // Column numbers in RTF are 1-based, so index 0 is written as colno1.
                byteArr = EncodingSupport.getBytes(m_encoding, c_slashSymbol + "colno" + (i + 1));
                colStream.write(byteArr, 0, Array.getLength(byteArr));
                byteArr = EncodingSupport.getBytes(m_encoding, c_slashSymbol + "colw" + (int)MathSupport.round(col.getWidth() * 20F));
                colStream.write(byteArr, 0, Array.getLength(byteArr));
                byteArr = EncodingSupport.getBytes(m_encoding, c_slashSymbol + "colsr" + (int)MathSupport.round(col.getSpace() * 20F));
                colStream.write(byteArr, 0, Array.getLength(byteArr));
            }
        }

        if (pSetup.getDrawLinesBetweenCols())
        {
            byteArr = EncodingSupport.getBytes(m_encoding, c_slashSymbol + "linebetcol");
            colStream.write(byteArr, 0, Array.getLength(byteArr));
        }
        return colStream.toArray();
    }

    private void buildUnderLineStyle(UnderlineStyle style, StringBuilderSupport strBuilder) throws Exception
    {
        // Styles not listed here append nothing to the builder.
        switch (style.toString())
        {
            case "Single":
                strBuilder.append(c_slashSymbol + "ul");
                break;
            case "Dash":
                strBuilder.append(c_slashSymbol + "uldash");
                break;
            case "Dotted":
                strBuilder.append(c_slashSymbol + "uld");
                break;
            case "Double":
                strBuilder.append(c_slashSymbol + "uldb");
                break;
            case "DashLong":
                strBuilder.append(c_slashSymbol + "ulldash");
                break;
            case "None":
                strBuilder.append(c_slashSymbol + "ulnone");
                break;
            case "Thick":
                strBuilder.append(c_slashSymbol + "ulth");
                break;
            case "Wavy":
                strBuilder.append(c_slashSymbol + "ulwave");
                break;
            case "WavyDouble":
                strBuilder.append(c_slashSymbol + "ululdbwave");
                break;
            case "WavyHeavy":
                strBuilder.append(c_slashSymbol + "ulhwave");
                break;
            case "Words":
                strBuilder.append(c_slashSymbol + "ulw");
                break;
        }
    }

    private String buildTabs(TabCollection tabs) throws Exception
    {
        // A null collection yields an empty string rather than failing.
        if (tabs == null)
            return "";
        
          StringBuilderSupport strBuilder = new StringBuilderSupport();
     
          if (tabs.getCount() > 0)
          {
          int count = tabs.getCount();
          for (int i = 0; i < count; i++)
          {
          Tab tab = ObjectSupport.instanceOf(tabs.get(i), Tab.class);
          // Justifications not listed, such as left, write no type keyword. The tab then takes the
          // default RTF type.
          switch (tab.getJustification().toString())
          {
          case "Centered":
          strBuilder.append(c_slashSymbol + "tqc");
          break;
          case "Right":
          strBuilder.append(c_slashSymbol + "tqr");
          break;
          case "Decimal":
          strBuilder.append(c_slashSymbol + "tqdec");
          break;
          }
         
          // The leader keyword is written only for a real leader. The type and leader keywords
          // must come before tx, which closes each tab definition.
          if (tab.getTabLeader().getEnumValue() != TabLeader.NoLeader.getEnumValue())
          {
          switch (tab.getTabLeader().toString())
          {                    
          case "Dotted":
          strBuilder.append(c_slashSymbol + "tldot");
          break;
          case "Hyphenated":
          strBuilder.append(c_slashSymbol + "tlhyph");
          break;
          case "Single":
          strBuilder.append(c_slashSymbol + "tlul");
          break;
          case "Heavy":
          strBuilder.append(c_slashSymbol + "tlth");
          break;
          }
          }
          strBuilder.append(c_slashSymbol + "tx");
          // Position in points converted to twips, e.g. 72 pt gives 1440.
          strBuilder.append(tab.getPosition() * 20F);
          }
          }
         
          return strBuilder.toString();
          }

    private String buildParaBorders(WParagraphFormat pFormat) throws Exception
    {
        Borders borders = pFormat.getBorders();
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        // && binds tighter than ||. Without file-size optimization, a defined side is written even
        // if its type is None. With optimization, a defined side is written only when its type is
        // something other than None. The same rule applies to all four sides.
        if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() && pFormat.getBorders().getTop().getIsBorderDefined() || pFormat.getBorders().getTop().getIsBorderDefined() && pFormat.getBorders().getTop().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue())
        {
            strBuilder.append(c_slashSymbol + "brdrt");
            strBuilder.append(buildBorder(borders.getTop(), false));
        }
         
          // The shadow keyword is added whenever the side has a shadow, whether or not the side
          // itself was written above.
          if (pFormat.getBorders().getTop().getShadow())
          strBuilder.append(c_slashSymbol + "brdrsh");          

        if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() && pFormat.getBorders().getLeft().getIsBorderDefined() || pFormat.getBorders().getLeft().getIsBorderDefined() && pFormat.getBorders().getLeft().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue())
        {
            strBuilder.append(c_slashSymbol + "brdrl");
            strBuilder.append(buildBorder(borders.getLeft(), false));
        }

        if (pFormat.getBorders().getLeft().getShadow())
            strBuilder.append(c_slashSymbol + "brdrsh");         

        if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() && pFormat.getBorders().getBottom().getIsBorderDefined() || pFormat.getBorders().getBottom().getIsBorderDefined() && pFormat.getBorders().getBottom().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue())
        {
            strBuilder.append(c_slashSymbol + "brdrb");
            strBuilder.append(buildBorder(borders.getBottom(), false));
        }
         
          if (pFormat.getBorders().getBottom().getShadow())
          strBuilder.append(c_slashSymbol + "brdrsh");          

        if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() && pFormat.getBorders().getRight().getIsBorderDefined() || pFormat.getBorders().getRight().getIsBorderDefined() && pFormat.getBorders().getRight().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue())
        {
            strBuilder.append(c_slashSymbol + "brdrr");
            strBuilder.append(buildBorder(borders.getRight(), false));
        }

        if (pFormat.getBorders().getRight().getShadow())
            strBuilder.append(c_slashSymbol + "brdrsh");
        return strBuilder.toString();
    }

    private String buildPageBorders(Borders borders) throws Exception
    {
        // With no border, no page-border keywords are emitted at all.
        if (borders.getNoBorder())
            return "";

        StringBuilderSupport strBuilder = new StringBuilderSupport();

        // This option group comes first. All four sides are then always written, in the order top,
        // bottom, left, right.
        strBuilder.append(c_slashSymbol + "pgbrdropt32");

        strBuilder.append(c_slashSymbol + "pgbrdrt");
        strBuilder.append(buildBorder(borders.getTop(), false));

        strBuilder.append(c_slashSymbol + "pgbrdrb");
        strBuilder.append(buildBorder(borders.getBottom(), false));

        strBuilder.append(c_slashSymbol + "pgbrdrl");
        strBuilder.append(buildBorder(borders.getLeft(), false));

        strBuilder.append(c_slashSymbol + "pgbrdrr");
        strBuilder.append(buildBorder(borders.getRight(), false));
        return strBuilder.toString();
    }

    private String buildBorder(Border border, boolean isTable) throws Exception
    {
        BorderStyle borderStyle = border.getBorderType();
        // Width is truncated to whole twips, e.g. 0.75 pt gives 15 and 0.77 pt gives 15 as well.
        int lineWidthTwips = (int)(border.getLineWidth() * 20F);
        float space = border.getSpace() * 20F;

        // A None type without HasNoneStyle is written as a single black line 10 twips wide, not as
        // an absent border.
        if (borderStyle.getEnumValue() == BorderStyle.None.getEnumValue() && !border.getHasNoneStyle())
            return buildColor(ColorSupport.getBlack().clone(), c_slashSymbol + "brdrs" + c_slashSymbol + "brdrw10" + c_slashSymbol + "brdrcf");

        StringBuilderSupport strBuilder = new StringBuilderSupport();
        // A None type with HasNoneStyle and a Cleared type both skip style, width and color. At
        // most the spacing is written for them.
        if (borderStyle.getEnumValue() != BorderStyle.None.getEnumValue())
        {
            if (borderStyle.getEnumValue() != BorderStyle.Cleared.getEnumValue())
            {
                strBuilder.append(buildBorderStyle(borderStyle));
                strBuilder.append(c_slashSymbol + "brdrw");
                strBuilder.append(lineWidthTwips);
                strBuilder.append(buildColor(border.getColor().clone(), c_slashSymbol + "brdrcf"));
            }
        }
        // Spacing is written only when positive, as the float twips value.
        if (space > 0F)
        {
            strBuilder.append(c_slashSymbol + "brsp");
            strBuilder.append(space);
        }
        return strBuilder.toString();
    }

    private String buildBorderStyle(BorderStyle borderStyle) throws Exception
    {
        switch (borderStyle.toString())
        {
            case "Double":
                return c_slashSymbol + "brdrdb";
            case "Dot":
                return c_slashSymbol + "brdrdot";
            case "Hairline":
                return c_slashSymbol + "brdrhair";
            case "DashSmallGap":
                return c_slashSymbol + "brdrdashsm";
            case "DotDash":
                return c_slashSymbol + "brdrdashd";
            case "DotDotDash":
                return c_slashSymbol + "brdrdashdd";
            case "Inset":
                return c_slashSymbol + "brdrinset";
            case "None":
                return c_slashSymbol + "brdrnone";
            case "Outset":
                return c_slashSymbol + "brdroutset";
            case "Triple":
                return c_slashSymbol + "brdrtriple";
            case "Wave":
                return c_slashSymbol + "brdrwavy";
            case "DoubleWave":
                return c_slashSymbol + "brdrwavydb";
            case "Emboss3D":
                return c_slashSymbol + "brdremboss";
            case "Engrave3D":
                return c_slashSymbol + "brdrengrave";
            case "ThickThinMediumGap":
                return c_slashSymbol + "brdrtnthmg";
            case "ThinThickMediumGap":
                return c_slashSymbol + "brdrthtnmg";
            case "ThickThinLargeGap":
                return c_slashSymbol + "brdrtnthlg";
            case "ThinThickLargeGap":
                return c_slashSymbol + "brdrthtnlg";
            case "ThinThickSmallGap":
                return c_slashSymbol + "brdrthtnsg";
            case "ThinThickThinSmallGap":
                return c_slashSymbol + "brdrtnthtnsg";
            case "ThinThickThinLargeGap":
                return c_slashSymbol + "brdrtnthtnlg";
            case "DashDotStroker":
                return c_slashSymbol + "brdrdashdotstr";
            case "DashLargeGap":
                return c_slashSymbol + "brdrdash";
            case "Thick":
                return c_slashSymbol + "brdrth";
            case "ThinThinSmallGap":
                return c_slashSymbol + "brdrtnthsg";
            case "ThickThickThinMediumGap":
                return c_slashSymbol + "brdrtnthtnmg";
        }

        // Every style not matched above, including single lines, falls back to brdrs.
        return c_slashSymbol + "brdrs";
    }

    /**
     Generates stylesheet data.
     */

    private void buildStyleSheet() throws Exception
    {
        // First pass: numbers every style name from 1 before any style is written. This lets
        // sbasedon and slink find numbers for styles that come later in the collection. A repeated
        // name keeps its first number.
        int i = 1;
        for (Object istyle : m_doc.getStyles())
        {
            Style st = (Style)istyle;
            if (!getStyleNumb().containsKey(st.getName()))
            {
                getStyleNumb().add(st.getName(), Int32Support.toString(i));
                i++;
            }
        }

        // Second pass: buildStyle skips names already written, so each style appears once.
        for (Object _style : m_doc.getStyles())
        {
            Style style = (Style)_style;
            buildStyle(style);
        }
    }

    /**
     Generates stylesheet data by the given Style instance.
     */

    private void buildStyle(Style style) throws Exception
    {
        //Skip styles that were already written.
        if (getStyles().containsKey(style.getName()))
            return;

        // m_styleBytes must not be null here. Its bytes are copied into a new stream and the new
        // style is appended after them, so the stylesheet grows in call order.
        MemoryStreamSupport memStream = new MemoryStreamSupport();
        memStream.write(m_styleBytes, 0, Array.getLength(m_styleBytes));
        byte[] byteArr;

        // Styles that are neither paragraph nor character styles, or that have no number, get an
        // empty id. The group then opens with no s or cs keyword.
        String styleId = "";

        if (style.getStyleType().getEnumValue() == StyleType.ParagraphStyle.getEnumValue())
        {
            if (getStyleNumb().containsKey(style.getName()))
                styleId = c_slashSymbol+"s" + getStyleNumb().get(style.getName());
        }
        else if (style.getStyleType().getEnumValue() == StyleType.CharacterStyle.getEnumValue())
        {
            if (getStyleNumb().containsKey(style.getName()))
                styleId = c_slashSymbol+"cs" + getStyleNumb().get(style.getName());
        }

        byteArr = EncodingSupport.getBytes(m_encoding, "{");
        memStream.write(byteArr, 0, Array.getLength(byteArr));

        byteArr = EncodingSupport.getBytes(m_encoding, styleId);
        memStream.write(byteArr, 0, Array.getLength(byteArr));

        if (style.getStyleType().getEnumValue() == StyleType.ParagraphStyle.getEnumValue())
        {
            WParagraphStyle pStyle = ObjectSupport.instanceOf(style, WParagraphStyle.class);
            byteArr = EncodingSupport.getBytes(m_encoding, buildParagraphFormat(pStyle.getParagraphFormat(), null, false));
            memStream.write(byteArr, 0, Array.getLength(byteArr));
        }

        if (style.getStyleType().getEnumValue() == StyleType.CharacterStyle.getEnumValue())
        {
            // Character styles are marked additive so that they add to the paragraph's formatting.
            byteArr = EncodingSupport.getBytes(m_encoding, c_slashSymbol + "additive");
            memStream.write(byteArr, 0, Array.getLength(byteArr));
        }

        byteArr = EncodingSupport.getBytes(m_encoding, buildCharacterFormat(style.getCharacterFormat()));
        memStream.write(byteArr, 0, Array.getLength(byteArr));

        // The base style and the linked style are written only when their names already have
        // numbers from buildStyleSheet. Otherwise the reference is dropped silently.
        if (style.getBaseStyle() != null && !StringSupport.isNullOrEmpty(style.getBaseStyle().getName()))
        {
            if (getStyleNumb().containsKey(style.getBaseStyle().getName()))
            {
                String baseStId = getStyleNumb().get(style.getBaseStyle().getName());
                byteArr = EncodingSupport.getBytes(m_encoding, c_slashSymbol + "sbasedon" + baseStId);
                memStream.write(byteArr, 0, Array.getLength(byteArr));
            }
        }

        if (!StringSupport.isNullOrEmpty(style.getLinkStyle()))
        {
            if (getStyleNumb().containsKey(style.getLinkStyle()))
            {
                String linkSt = getStyleNumb().get(style.getLinkStyle());
                byteArr = EncodingSupport.getBytes(m_encoding, c_slashSymbol + "slink" + linkSt);
                memStream.write(byteArr, 0, Array.getLength(byteArr));
            }
        }

        byteArr = EncodingSupport.getBytes(m_encoding, c_slashSymbol+"sqformat");
        memStream.write(byteArr, 0, Array.getLength(byteArr));

        String preparedName = prepareText(style.getName());

        // The Cyrillic flag applies to this one name only. It is cleared after use so the next
        // style is written with the plain name form.
        if (m_isCyrillicText)
        {
            byteArr = EncodingSupport.getBytes(m_encoding, "{" + c_slashSymbol + "*" + c_slashSymbol + "falt " + preparedName + "}");
            memStream.write(byteArr, 0, Array.getLength(byteArr));
            m_isCyrillicText = false;
        }
        else
        {
            byteArr = EncodingSupport.getBytes(m_encoding, " " + preparedName);
            memStream.write(byteArr, 0, Array.getLength(byteArr));
        }

        byteArr = EncodingSupport.getBytes(m_encoding, ";}");
        memStream.write(byteArr, 0, Array.getLength(byteArr));
        // The stream replaces the accumulated bytes. The name is recorded afterwards so that a
        // repeated call returns early.
        m_styleBytes = memStream.toArray();
        getStyles().add(style.getName(), styleId);
    }

    /**
     Generates stylesheet data by the given name.
     */

    private void buildStyle(String styleName) throws Exception
    {
        // Unknown names are ignored, so nothing is written when the style is not found.
        Style style = ObjectSupport.instanceOf(m_doc.getStyles().findByName(styleName), Style.class);

        if (style != null)
            buildStyle(style);
    }

    private String buildTextBorder(Border brd) throws Exception
    {
        // A null border, or a None type without HasNoneStyle, yields no character border.
        if (brd != null && (brd.getBorderType().getEnumValue() != BorderStyle.None.getEnumValue() || brd.getHasNoneStyle()))
        {
            StringBuilderSupport strBuilder = new StringBuilderSupport();
            strBuilder.append(c_slashSymbol + "chbrdr");
            strBuilder.append(buildBorder(brd, false));
            return strBuilder.toString();
        }
        return "";
    }

    private String buildFrameProps(WParagraphFormat pFormat) throws Exception
    {
        // Non-frame paragraphs produce no frame keywords.
        if (!pFormat.getIsFrame())
            return "";

        StringBuilderSupport strBuilder = new StringBuilderSupport();

        // The position byte is read unsigned. Values other than 0 to 2 add no horizontal anchor
        // keyword.
        switch (Byte.toUnsignedInt(pFormat.getFrameHorizontalPos()))
        {
            case 0:
                strBuilder.append(c_slashSymbol + "phcol");
                break;
            case 1:
                strBuilder.append(c_slashSymbol + "phmrg");
                break;
            case 2:
                strBuilder.append(c_slashSymbol + "phpg");
                break;
        }

        // The vertical anchor codes map differently from the horizontal ones: here 0 is margin and
        // 2 is paragraph.
        switch (Byte.toUnsignedInt(pFormat.getFrameVerticalPos()))
        {
            case 0:
                strBuilder.append(c_slashSymbol + "pvmrg");
                break;
            case 1:
                strBuilder.append(c_slashSymbol + "pvpg");
                break;
            case 2:
                strBuilder.append(c_slashSymbol + "pvpara");
                break;
        }

        // Only negative FrameX values are handled, as codes for the relative position keywords
        // below. Negative values not listed add nothing, and non-negative positions are not
        // written by this method.
        if (pFormat.getFrameX() < 0)
        {
            switch ((short)(int)pFormat.getFrameX())
            {
                case -16:
                    strBuilder.append(c_slashSymbol + "posxo");
                    break;
                case -12:
                    strBuilder.append(c_slashSymbol + "posxi");
                    break;
                case -8:
                    strBuilder.append(c_slashSymbol + "posxr");
                    break;
                case -4:
                    strBuilder.append(c_slashSymbol + "posxc");
                    break;
                case 0:
                    strBuilder.append(c_slashSymbol + "posxl");
                    break;
            }
        }

        return strBuilder.toString();
    }

    /**
     * Builds the \ls and \ilvl control words for a paragraph or paragraph style. Returns an empty
     * string when the format has no owner or no list applies.
     */
    private String buildParaListId(WParagraph para, WParagraphFormat pFormat) throws Exception {
        if (pFormat.getOwnerBase() == null) {
            return "";
        }
        WParagraphStyle style = null;
        int listId = -1;

        if (pFormat.getOwnerBase() instanceof WParagraphStyle)
            style = ObjectSupport.instanceOf(pFormat.getOwnerBase(), WParagraphStyle.class);
        else if (pFormat.getOwnerBase() instanceof WParagraph)
            style = ObjectSupport.instanceOf(m_doc.getStyles().findByName(ObjectSupport.instanceOf(pFormat.getOwnerBase(), WParagraph.class).getStyleName()), WParagraphStyle.class);

        String listOverStyleName = "";
        // A paragraph with an explicitly empty list writes no list reference, even when its style
        // has a list.
        if (para != null && para.getListFormat().getIsEmptyList())
            return "";
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        // A list on the paragraph takes precedence over one inherited from its paragraph style.
        if (para != null && para.getListFormat().getListType().getEnumValue() != ListType.NoList.getEnumValue() && !StringSupport.isNullOrEmpty(para.getListFormat().getCurrentListStyle().getName()))
        {
            // The list index is shifted by one so the first list is written as \ls1. A value of -1
            // means no list was found.
            listId = getListsIds().get(para.getListFormat().getCurrentListStyle().getName()) + 1;
            listOverStyleName = para.getListFormat().getLFOStyleName();
        }
        else if (style != null && style.getListFormat() != null && style.getListFormat().getCurrentListStyle() != null 
            && !StringSupport.isNullOrEmpty(style.getListFormat().getCurrentListStyle().getName()))
        {
            listId = getListsIds().get(style.getListFormat().getCurrentListStyle().getName()) + 1;
            listOverStyleName = style.getListFormat().getLFOStyleName();
        }
            
        if (listId != -1)
        {
            strBuilder.append(StringSupport.concat(c_slashSymbol,"ls"));
            strBuilder.append(listId);

            // The first override name stored for an id is kept. A later one replaces it only if
            // the stored name is empty.
            if (!getListOverrideAr().containsKey(listId))
                getListOverrideAr().add(listId, listOverStyleName);
            else if (StringSupport.isNullOrEmpty(getListOverrideAr().get(listId)) && !StringSupport.isNullOrEmpty(listOverStyleName))
                getListOverrideAr().set(listId, listOverStyleName);
            // Only a paragraph gets a level number. A style-only format writes just \ls.
            if (para != null)
            {
                strBuilder.append(StringSupport.concat(c_slashSymbol,"ilvl"));
                strBuilder.append(para.getListFormat().getListLevelNumber());
            }
        }
        return strBuilder.toString();
    }

    /*	Represents method for Generating Table related information*/
    private byte[] buildTable(WTable table) throws Exception {

        MemoryStreamSupport tableStream = new MemoryStreamSupport();
        /* Increase the nested table level value */
        m_tableNestedLevel++;
        // The flag is set before updateGridSpan, and the check below runs only if that call turned
        // it off. In that case undefined cell widths are filled in instead.
        table.setIsUpdateCellWidthByPartitioning(true);
        table.updateGridSpan();
        if (!table.getIsUpdateCellWidthByPartitioning())
            table.updateUnDefinedCellWidth();
        /* Save each row of the table */
        int count = table.getRows().getCount();
        for (int i = 0; i < count; i++)
        {
            WTableRow row = ObjectSupport.instanceOf(table.getRows().get(i), WTableRow.class);
            byte[] rowBytes = this.buildTableRow(row);
            tableStream.write(rowBytes, 0, Array.getLength(rowBytes));
        }
        /* Decrease the nested table level value */
        m_tableNestedLevel--;

        return tableStream.toArray();
    }

    /*	Represents method for Generating Table Row related information*/
    private byte[] buildTableRow(WTableRow row) throws Exception {
        MemoryStreamSupport rowStream = new MemoryStreamSupport();

        /*	Save table row format*/
        String rowFormatStr = this.buildTRowFormat(row.getRowFormat());

        /*	If current table is not nested table*/
        if (m_tableNestedLevel == 1) {

            byte[] byteArr = EncodingSupport.getBytes(m_encoding, rowFormatStr);
            rowStream.write(byteArr, 0, Array.getLength(byteArr));
        }

        int count = row.getCells().getCount();
        for (int i = 0; i < count; i++){

            WTableCell cell = ObjectSupport.instanceOf(row.getCells().get(i), WTableCell.class);
            // The cells named by this check are skipped entirely, so merged cells write only their
            // first cell.
            if (cell.getCellFormat().getHorizontalMerge().getEnumValue() != (CellMerge.Continue).getEnumValue()){
                /*
                 * If mergeCell is continue then no need to write cell properties
                 */
                byte[] byteArr = this.buildTableCell(cell);

                rowStream.write(byteArr, 0, Array.getLength(byteArr));
            }
        }

        /*	If current table is nested table*/
        if (m_tableNestedLevel != 1) {
            /*	Append nested table*/
            rowFormatStr = StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "*"), c_slashSymbol), "nesttableprops"), rowFormatStr), c_slashSymbol), "nestrow}");
        }

        // For a top-level table the same row definition is written a second time after the cells.
        // For a nested table this writes the wrapped \nesttableprops group instead.
        byte[] byteArr = EncodingSupport.getBytes(m_encoding, rowFormatStr);

        rowStream.write(byteArr, 0, Array.getLength(byteArr));
        // When the table sits inside a row of an outer table, the outer row's format is emitted
        // here instead of closing the row with {\row}.
        if (row.getOwnerTable() != null && row.getOwnerTable().getOwner() != null && row.getOwnerTable().getOwner().getOwnerBase() != null && (row.getOwnerTable().getOwner().getOwnerBase() instanceof WTableRow)) {
            WTableRow ownerRow = ObjectSupport.instanceOf(row.getOwnerTable().getOwner().getOwnerBase(), WTableRow.class);
            byteArr = EncodingSupport.getBytes(m_encoding, this.buildTRowFormat(ownerRow.getRowFormat()));

            rowStream.write(byteArr, 0, Array.getLength(byteArr));
        } else {
            byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "row}"));
            rowStream.write(byteArr, 0, Array.getLength(byteArr));
        }

        return rowStream.toArray();
    }

    /*	Represents method for Generating Table Row Format related information*/
    private String buildTRowFormat(RowFormat rowFormat) throws Exception {
        /* Represents the plain RTF content of the rowFormat */
        StringBuilderSupport strBuilder = new StringBuilderSupport();

        /* Save table row format */
        /* Get WTableRow of RowFormat */
        WTableRow row = rowFormat.getOwnerRow();

        // \trowd starts the row definition, so every other row property is appended after it.
        strBuilder.append(StringSupport.concat(c_slashSymbol, "trowd"));

        /* Write last row information */
        if (row != null && row.getOwnerTable() != null && row == row.getOwnerTable().getLastRow())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "lastrow"));

        /* Write header row information */
        if (row.getIsHeader())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "trhdr"));
        /*  "\\trkeep" symbol defines that the rows should not be split across pages */
        if (!row.getRowFormat().getIsBreakAcrossPages())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "trkeep"));
        // The padding is taken from the first cell of the first row, or from the table when that
        // cell follows the table's paddings. It is used for every row's left edge.
        float paddingLeft = 0;

        if (row.getOwnerTable().getFirstRow().getCells().getCount() > 0) {

            WTableCell cell = row.getOwnerTable().getFirstRow().getCells().get(0);
            paddingLeft = cell.getCellFormat().getPaddings().getLeft();

            if (cell.getCellFormat().getSamePaddingsAsTable())
                paddingLeft = row.getOwnerTable().getTableFormat().getPaddings().getLeft();
        }

        if (!m_doc.getSaveOptions().getOptimizeRtfFileSize()) {

            /*
             * specifies the horizontal space between the current table and the
             * left of the page margin.
             */
            strBuilder.append(StringSupport.concat(c_slashSymbol, "tblind") + DoubleSupport.toString(MathSupport.round(rowFormat.getLeftIndent() * 20)));
            strBuilder.append(StringSupport.concat(c_slashSymbol, "tblindtype3"));
        }

        /* specifies the horizontal distance between the left edges of the table */
        if (rowFormat.getLeftIndent() != 0 && !row.getOwnerTable().getTableFormat().getWrapTextAround()
            && row.getOwnerTable().getTableFormat().getHorizontalAlignment().getEnumValue() == RowAlignment.Left.getEnumValue()) {

            // Points are converted to twips (×20) after removing the first cell's left padding,
            // and 5 twips more are taken off when that padding is zero. For example, a 36pt indent
            // with 5.4pt padding gives \trleft612, and with zero padding gives \trleft715.
            int tableIndent = (int)MathSupport.round((rowFormat.getLeftIndent() - paddingLeft) * 20);

            tableIndent -= ((paddingLeft != 0) ? 0 : 5);

            strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "trleft"), Int32Support.toString(tableIndent)));
            // m_cellEndPos holds the row's left edge while the cell formats below are built. It is
            // reset to 0 once the row is finished.
            this.m_cellEndPos = tableIndent;

        } else {

            // Without a left indent the row starts one padding to the left, so the cell text lines
            // up with the margin. For example, 5.4pt padding gives \trleft-108, and zero padding
            // gives -5.
            int tableIndent = (int)MathSupport.round(-paddingLeft * 20);
            tableIndent = (paddingLeft != 0) ? tableIndent : -5;
            strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "trleft"), Int32Support.toString(tableIndent)));
            this.m_cellEndPos = tableIndent;

        }

        /* specifies the vertical anchor of the table position */
        if (rowFormat.getPositioning().getVertRelationTo().getEnumValue() == VerticalRelation.Paragraph.getEnumValue())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "tpvpara"));
        else if (rowFormat.getPositioning().getVertRelationTo().getEnumValue() == VerticalRelation.Page.getEnumValue())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "tpvpg"));

        /* specifies the horizontal anchor of the table position */
        if (rowFormat.getPositioning().getHorizRelationTo().getEnumValue() == HorizontalRelation.Page.getEnumValue())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "tphpg"));
        else if (rowFormat.getPositioning().getHorizRelationTo().getEnumValue() == HorizontalRelation.Margin.getEnumValue())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "tphmrg"));

        // The row's own floating position is preferred. The table's is used only when the row does
        // not wrap text.
        TablePositioning positioning = null;
        if (rowFormat.getWrapTextAround())
            positioning = rowFormat.getPositioning();
        else if (row.getOwnerTable().getTableFormat().getWrapTextAround())
            positioning = row.getOwnerTable().getTableFormat().getPositioning();

        if (positioning != null) {

            /* specifies the horizontal position of the table */
            switch (positioning.getHorizPositionAbs().toString()) {

                case "Center":
                    strBuilder.append(StringSupport.concat(c_slashSymbol, "tposxc"));
                    break;
                case "Inside":
                    strBuilder.append(StringSupport.concat(c_slashSymbol, "tposxi"));
                    break;
                case "Outside":
                    strBuilder.append(StringSupport.concat(c_slashSymbol, "tposxo"));
                    break;
                case "Right":
                    strBuilder.append(StringSupport.concat(c_slashSymbol, "tposxr"));
                    break;
                // Horizontal Left with a zero offset writes \tposxl. Any other case writes the
                // offset in twips, so 72pt gives \tposx1440.
                default:

                    if (positioning.getHorizPositionAbs().getEnumValue() == HorizontalPosition.Left.getEnumValue() && positioning.getHorizPosition() == 0)
                        strBuilder.append(StringSupport.concat(c_slashSymbol, "tposxl"));
                    else {
                        int tblpx = (int)MathSupport.round(positioning.getHorizPosition() * 20);
                        strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "tposx"), Int32Support.toString(tblpx)));
                    }
                    break;
            }

            /* specifies the vertical position of the table */
            switch (positioning.getVertPositionAbs().toString()) {

                case "Bottom":
                    strBuilder.append(StringSupport.concat(c_slashSymbol, "tposyb"));
                    break;
                case "Center":
                    strBuilder.append(StringSupport.concat(c_slashSymbol, "tposyc"));
                    break;
                case "Inside":
                    strBuilder.append(StringSupport.concat(c_slashSymbol, "tposyin"));
                    break;
                case "Outside":
                    strBuilder.append(StringSupport.concat(c_slashSymbol, "tposyout"));
                    break;
                case "Top":
                    strBuilder.append(StringSupport.concat(c_slashSymbol, "tposyt"));
                    break;
                default:
                    int tblpy = (int)MathSupport.round(positioning.getVertPosition() * 20);
                    strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "tposy"), Int32Support.toString(tblpy)));
                    break;
            }

            // Each wrap distance is written only if it is nonzero after rounding to twips. A value
            // of 0.02pt is therefore dropped.
            int tdfrmtxtLeft = (int)MathSupport.round(positioning.getDistanceFromLeft() * 20);

            if (tdfrmtxtLeft != 0)
                strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "tdfrmtxtLeft"), Int32Support.toString(tdfrmtxtLeft)));

            int tdfrmtxtRight = (int)MathSupport.round(positioning.getDistanceFromRight() * 20);
            if (tdfrmtxtRight != 0)
                strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "tdfrmtxtRight"), Int32Support.toString(tdfrmtxtRight)));

            int tdfrmtxtTop = (int)MathSupport.round(positioning.getDistanceFromTop() * 20);

            if (tdfrmtxtTop != 0)
                strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "tdfrmtxtTop"), Int32Support.toString(tdfrmtxtTop)));

            int tdfrmtxtBottom = (int)MathSupport.round(positioning.getDistanceFromBottom() * 20);

            if (tdfrmtxtBottom != 0)
                strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "tdfrmtxtBottom"), Int32Support.toString(tdfrmtxtBottom)));
        }

        /* specifies that the table does not allow other tables to overlap with it */
        if (!rowFormat.getPositioning().getAllowOverlap())
            strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "tabsnoovrlp"), "1"));

        /* represents the space between cells */
        if (rowFormat.getCellSpacing() != -1) {
            String cellSpacing = Int32Support.toString((int)MathSupport.round(rowFormat.getCellSpacing() * 20));
            strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "trspdl"), cellSpacing));
            strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "trspdr"), cellSpacing));
            strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "trspdb"), cellSpacing));
            strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "trspdt"), cellSpacing));
            strBuilder.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(c_slashSymbol, "trspdfl3"), c_slashSymbol), "trspdft3"), c_slashSymbol), "trspdfb3"), c_slashSymbol), "trspdfr3"));

        } else {

            // \trgaph108 is written only for rows with a positive left indent and no cell spacing.
            if (rowFormat.getLeftIndent() > 0)
                strBuilder.append(StringSupport.concat(c_slashSymbol, "trgaph108"));
        }
        /* specifies the height of the current row */
        if (rowFormat.getHeight() != 0) {

            // In RTF a negative \trrh means an exact height and a positive one an at-least height.
            // So a 15pt Exactly row writes \trrh-300.
            if (row.getHeightType().getEnumValue() == (TableRowHeightType.Exactly).getEnumValue() && row.getHeight() > 0)
                strBuilder.append(StringSupport.concat(c_slashSymbol, "trrh") + Int32Support.toString(((int)MathSupport.round(-(row.getHeight() * 20)))));
            else
                strBuilder.append(StringSupport.concat(c_slashSymbol, "trrh") + Int32Support.toString(((int)MathSupport.round(row.getHeight() * 20))));
        }

        if (row != null && row.getOwnerTable() != null) {

            int tableWidth = 0;
            String widthType = "";

            if (row.getOwnerTable().getTableFormat().getPreferredWidth().getWidthType().getEnumValue() != (FtsWidth.Auto).getEnumValue()) {

                /* specifies the preferred table width, in twips, for properties */
                /* specifies the preferred type, for properties, of the table width */
                if (row.getOwnerTable().getTableGrid().getCount() > 0 && row.getOwnerTable().getDocxTableFormat().getHasFormat() == true) {

                    // When the table has a grid and DOCX formatting, the width is the grid's last
                    // end offset cast to int (truncated, not rounded) and typed as twips.
                    tableWidth = (int)row.getOwnerTable().getTableGrid().get(row.getOwnerTable().getTableGrid().getCount() - 1).getEndOffset();
                    widthType = "trftsWidth3";

                } else if (row.getOwnerTable().getTableFormat().getPreferredWidth().getWidthType().getEnumValue() == (FtsWidth.Percentage).getEnumValue()) {

                    // Percentage widths are written in fiftieths of a percent, so 100% gives
                    // \trwWidth5000.
                    tableWidth = (int)MathSupport.round(row.getOwnerTable().getPreferredTableWidth().getWidth() * 50);
                    widthType = "trftsWidth2";

                } else if (row.getOwnerTable().getTableFormat().getPreferredWidth().getWidthType().getEnumValue() == (FtsWidth.Point).getEnumValue()) {

                    tableWidth = (int)MathSupport.round(row.getOwnerTable().getPreferredTableWidth().getWidth() * 20);
                    widthType = "trftsWidth3";
                }
                if (!ObjectSupport.equals(widthType, ""))
                    strBuilder.append(StringSupport.concat(c_slashSymbol, widthType));

                // When optimizing file size, a zero table width is omitted.
                if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() || tableWidth != 0)
                    strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "trwWidth"), Int32Support.toString(tableWidth)));
            }
        }
        /* specifies that autofit is turned on for the current row */
        if (rowFormat.getIsAutoResized())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "trautofit1"));
        if (rowFormat.getGridBeforeWidth().getWidth() > 0 && rowFormat.getGridBeforeWidth().getWidthType().getEnumValue() != (FtsWidth.Auto).getEnumValue()
            && rowFormat.getGridBeforeWidth().getWidthType().getEnumValue() != (FtsWidth.None).getEnumValue()) {

            int width = 0;
            String widthType = "";
            
            // Percentage widths are written in fiftieths of a percent and point widths in twips.
            // For example, 10% gives 500 and 10pt gives 200.
            if (rowFormat.getGridBeforeWidth().getWidthType().getEnumValue() == (FtsWidth.Percentage).getEnumValue()){
                width = (int)MathSupport.round(rowFormat.getGridBeforeWidth().getWidth() * 50);
                widthType = "trftsWidthB2";
            }
            else if (rowFormat.getGridBeforeWidth().getWidthType().getEnumValue() == (FtsWidth.Point).getEnumValue()) {
                width = (int)MathSupport.round(rowFormat.getGridBeforeWidth().getWidth() * 20);
                widthType = "trftsWidthB3";
            }

            if (!ObjectSupport.equals(widthType, ""))
                strBuilder.append(StringSupport.concat(c_slashSymbol, widthType));

            strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "trwWidthB"), Int32Support.toString(width)));
        }

        if (rowFormat.getGridAfterWidth().getWidth() > 0 && rowFormat.getGridAfterWidth().getWidthType().getEnumValue() != (FtsWidth.Auto).getEnumValue()
            && rowFormat.getGridAfterWidth().getWidthType().getEnumValue() != (FtsWidth.None).getEnumValue()) {

            int width = 0;
            String widthType = "";
            if (rowFormat.getGridAfterWidth().getWidthType().getEnumValue() == (FtsWidth.Percentage).getEnumValue()) {
                width = (int)MathSupport.round(rowFormat.getGridAfterWidth().getWidth() * 50);
                widthType = "trftsWidthA2";
            }
            else if (rowFormat.getGridAfterWidth().getWidthType().getEnumValue() == (FtsWidth.Point).getEnumValue()) {
                width = (int)MathSupport.round(rowFormat.getGridAfterWidth().getWidth() * 20);
                widthType = "trftsWidthA3";
            }
               

            if (!ObjectSupport.equals(widthType, ""))
                strBuilder.append(StringSupport.concat(c_slashSymbol, widthType));

            strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "trwWidthA"), Int32Support.toString(width)));
        }

        if (row != null && !m_doc.getSaveOptions().getOptimizeRtfFileSize())
            strBuilder.append(buildCharacterFormat(row.getCharacterFormat()));

        RowAlignment rowAlignment = rowFormat.getHorizontalAlignment();
        // For right-to-left rows from Doc or Docx sources, left and right alignment are swapped
        // before writing.
        if (rowFormat.getBidi() && (rowFormat.getDocument().getActualFormatType().getEnumValue() == FormatType.Doc.getEnumValue() || rowFormat.getDocument().getActualFormatType().getEnumValue() == FormatType.Dot.getEnumValue() || rowFormat.getDocument().getActualFormatType().getEnumValue() == FormatType.Docx.getEnumValue())) {

            if (rowAlignment.getEnumValue() == RowAlignment.Right.getEnumValue())
                rowAlignment = RowAlignment.Left;
            else if (rowAlignment.getEnumValue() == RowAlignment.Left.getEnumValue())
                rowAlignment = RowAlignment.Right;
        }
		/* specifies that row should be right justified */
        if (rowAlignment.getEnumValue() == RowAlignment.Right.getEnumValue())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "trqr"));
		/* specifies that row should be justified centered */
        else if (rowAlignment.getEnumValue() == RowAlignment.Center.getEnumValue())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "trqc"));
		/* specifies that row should be left justified */
        else if (!m_doc.getSaveOptions().getOptimizeRtfFileSize())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "trql"));

        strBuilder.append(buildTRowBorders(rowFormat.getBorders()));

        strBuilder.append(buildPadding(rowFormat.getPaddings(), true));

        getOwnerSection(ObjectSupport.instanceOf(row, Entity.class));

        if (row != null)
        {
            int count = row.getCells().getCount();
            for (int i = 0; i < count; i++) {
                
                // Cells are skipped by the same horizontal-merge rule buildTableRow uses. This
                // keeps the cell definitions and the written cells in the same count and order.
                WTableCell cell = ObjectSupport.instanceOf(row.getCells().get(i), WTableCell.class);
                if (cell != null && cell.getCellFormat() != null &&
                        cell.getCellFormat().getHorizontalMerge().getEnumValue() != (CellMerge.Continue).getEnumValue()){
    
                    strBuilder.append(System.getProperty("line.separator"));
                    strBuilder.append(buildTCellFormat(cell.getCellFormat()));
                }
            }
        }    
        // Reset so the next row starts with no left edge left over.
        m_cellEndPos = 0;
        strBuilder.append(System.getProperty("line.separator"));
        return strBuilder.toString();
    }
    
 
    private String buildTCellFormat(CellFormat cFormat) throws Exception
    {
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        WTableCell cell = ObjectSupport.instanceOf(cFormat.getOwnerBase(), WTableCell.class);
    	// Vertical merge start and continue markers come before alignment and borders. This cell
    	// is the owner of cFormat.
    	if(cell.getCellFormat().getVerticalMerge().getEnumValue() == CellMerge.Start.getEnumValue())
        {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "clvmgf"));
            strBuilder.append(buildVertAlignment(cell.getCellFormat().getVerticalAlignment()));
        }
        else if(cell.getCellFormat().getVerticalMerge().getEnumValue() == CellMerge.Continue.getEnumValue())
        {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "clvmrg"));
            strBuilder.append(buildVertAlignment(cFormat.getVerticalAlignment()));
        }
        else
        {
            // With size optimization on, Top is left out for unmerged cells and only other
            // alignments are written.
            if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() || cFormat.getVerticalAlignment().getEnumValue() != VerticalAlignment.Top.getEnumValue())
                strBuilder.append(buildVertAlignment(cFormat.getVerticalAlignment()));
        }

        // A cell with no border of its own takes the row borders as its primary set and has no
        // further fallback. Otherwise its own borders come first and the row borders are the
        // fallback.
        if (cFormat.getBorders().getIsCellHasNoBorder())
        {
            strBuilder.append(buildTCellBorders(cell, ObjectSupport.instanceOf(cell.getOwnerRow(), WTableRow.class).getRowFormat().getBorders(), null));
        }
        else
        {
            strBuilder.append(buildTCellBorders(cell, cFormat.getBorders(), ObjectSupport.instanceOf(cell.getOwnerRow(), WTableRow.class).getRowFormat().getBorders()));
        }
        String TextDir = cell.getCellFormat().getTextDirection().toString();
    	// The text direction enum is matched by its name, so these labels must equal the constant
    	// names exactly.
    	switch(TextDir)
    	{
    		case "VerticalTopToBottom":
               strBuilder.append(StringSupport.concat(c_slashSymbol , "cltxtbrl"));
               break;
    		case "VerticalBottomToTop":
                strBuilder.append(StringSupport.concat(c_slashSymbol , "cltxbtlr"));
                break;
    		case "HorizontalFarEast":
                strBuilder.append(StringSupport.concat(c_slashSymbol , "cltxlrtbv"));
                break;
    		case "VerticalFarEast":
                strBuilder.append(StringSupport.concat(c_slashSymbol , "cltxtbrlv"));
                break;
            default:
                // The left-to-right, top-to-bottom direction is omitted when optimizing. Any other
                // direction is always written.
                if(m_doc.getSaveOptions().getOptimizeRtfFileSize()) break;
                strBuilder.append(StringSupport.concat(c_slashSymbol, "cltxlrtb"));
                break;
    	}
        // Background shading is written only for a non-empty color.
        if (!cFormat.getBackColor().getIsEmpty())
        {
            strBuilder.append(buildColor(cFormat.getBackColor().clone(), StringSupport.concat(c_slashSymbol, "clcbpat")));
        }
        if (cFormat.getFitText())
        {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "clFitText"));
        }
        if (!cFormat.getTextWrap())
        {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "clNoWrap"));
        }
        // Stays 0 for None and Auto widths. With size optimization on, that drops clwWidth
        // entirely.
        int cellwidth = 0;
        String widthType = "";
        // Twips (points × 20) of the cell's actual width. It feeds only cellx and is kept separate
        // from cellwidth, which carries the preferred width for clwWidth.
        int CellWidth = (int)MathSupport.round(cell.getWidth() * 20);
        if (cell.getCellFormat().getPreferredWidth().getWidthType().getEnumValue() == FtsWidth.None.getEnumValue())
        {
            widthType = "clftsWidth0";
            
        }
        else if (cell.getCellFormat().getPreferredWidth().getWidthType().getEnumValue() == FtsWidth.Auto.getEnumValue())
        {
            widthType = "clftsWidth1";
        }
        else if (cell.getCellFormat().getPreferredWidth().getWidthType().getEnumValue() == FtsWidth.Percentage.getEnumValue())
        {
            // Percentages are written in fiftieths of a percent, so 100 % becomes 5000 and 37.5 %
            // becomes 1875.
            cellwidth = (int)(MathSupport.round((cell.getCellFormat().getPreferredWidth().getWidth() * 50)));
            widthType = "clftsWidth2";
        }
        else if (cell.getCellFormat().getPreferredWidth().getWidthType().getEnumValue() == FtsWidth.Point.getEnumValue())
        {
            cellwidth = (int)(MathSupport.round((cell.getCellFormat().getPreferredWidth().getWidth() * 20)));
            widthType = "clftsWidth3";
        }
        // A merge start takes in the widths of the Continue cells that follow it, up to the first
        // cell that is not Continue. Its cellx then lands on the far edge of the merged span.
        if (cell.getCellFormat().getHorizontalMerge().getEnumValue() == CellMerge.Start.getEnumValue())
        {
            // Add the widths of the following horizontally merged cells
            for (int i = cell.getCellIndex() + 1; i < ObjectSupport.instanceOf(cell.getOwner(), WTableRow.class).getChildEntities().getCount(); i++)
            {
                WTableCell tablecell = ObjectSupport.instanceOf(ObjectSupport.instanceOf(cell.getOwner(), WTableRow.class).getChildEntities().get(i), WTableCell.class);
                if (tablecell.getCellFormat().getHorizontalMerge().getEnumValue() == CellMerge.Continue.getEnumValue())
                {
                    CellWidth += (int)MathSupport.round((tablecell.getWidth() * 20));
                }
                else
                    break;
            }
        }
        if ((!ObjectSupport.equals(widthType, "") && !m_doc.getSaveOptions().getOptimizeRtfFileSize()) || !ObjectSupport.equals(widthType, "clftsWidth0"))
        {
            strBuilder.append(StringSupport.concat(c_slashSymbol, widthType));
        }
        if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() || cellwidth != 0)
        {
            strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "clwWidth"),Int32Support.toString(cellwidth)));
        }
        // The running right edge grows across calls, so each cellx is the cell's right boundary
        // measured from the row start. For example, widths of 72 pt and 36 pt give cellx1440 and
        // then cellx2160.
        m_cellEndPos += CellWidth;
        if (!cFormat.getSamePaddingsAsTable())
        {
            strBuilder.append(buildPadding(cFormat.getPaddings(), false));
        }
        if (cFormat.getHideMark())
        {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "clhidemark"));
        }
        // cellx closes the cell definition, so everything before it applies to this cell.
        strBuilder.append(StringSupport.concat(c_slashSymbol, "cellx"));
        strBuilder.append(m_cellEndPos);
        return strBuilder.toString();
    }
    
    private String buildTRowBorders(Borders borders) throws Exception
    {
        StringBuilderSupport strBuilder = new StringBuilderSupport();

        // A side is skipped only when size optimization is on and its style is None. Otherwise the
        // keyword and the border follow each other.
        if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() || borders.getTop().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue())
        {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "trbrdrt"));
            strBuilder.append(buildBorder(borders.getTop(), true));
        }
        if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() || borders.getBottom().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue())
        {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "trbrdrb"));
            strBuilder.append(buildBorder(borders.getBottom(), true));
        }
        if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() || borders.getLeft().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue())
        {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "trbrdrl"));
            strBuilder.append(buildBorder(borders.getLeft(), true));
        }
        if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() || borders.getRight().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue())
        {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "trbrdrr"));
            strBuilder.append(buildBorder(borders.getRight(), true));
        }
        if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() || borders.getHorizontal().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue())
        {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "trbrdrh"));
            strBuilder.append(buildBorder(borders.getHorizontal(), true));
        }
        if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() || borders.getVertical().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue())
        {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "trbrdrv"));
            strBuilder.append(buildBorder(borders.getVertical(), true));
        }

        return strBuilder.toString();
    }

    private String buildTCellBorders(WTableCell cell, Borders borders, Borders rowBorders) throws Exception
    {
        boolean skipTopBorder = false;
        boolean skipBottomBorder = false;
        boolean skipLeftBorder = false;
        boolean skipRightBorder = false;
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        // Inner cell sides without own border take the row's inside horizontal or vertical border
        if (!skipTopBorder && (!m_doc.getSaveOptions().getOptimizeRtfFileSize() || !borders.getTop().getHasNoneStyle()))
        {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "clbrdrt"));
            if (checkCellBorders(cell, BorderType.Top) && borders.getTop().getHasNoneStyle())
            {
                strBuilder.append(buildBorder((ObjectSupport.instanceOf(cell.getOwnerRow(), WTableRow.class).getRowFormat().getBorders().getHorizontal()), true));
            }
            else if (!borders.getTop().getHasNoneStyle())
            {
                strBuilder.append(buildBorder(borders.getTop(), true));
            }
            else if (rowBorders != null)
            {
                strBuilder.append(buildBorder(rowBorders.getTop(), true));
            }
        }
        if (!skipBottomBorder && (!m_doc.getSaveOptions().getOptimizeRtfFileSize() || !borders.getBottom().getHasNoneStyle()))
        {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "clbrdrb"));
            if (checkCellBorders(cell, BorderType.Bottom) && borders.getBottom().getHasNoneStyle())
            {
            	strBuilder.append(buildBorder((ObjectSupport.instanceOf(cell.getOwnerRow(), WTableRow.class).getRowFormat().getBorders().getHorizontal()), true));
            }
            else if (!borders.getBottom().getHasNoneStyle())
            {
                strBuilder.append(buildBorder(borders.getBottom(), true));
            }
            else if (rowBorders != null)
            {
                strBuilder.append(buildBorder(rowBorders.getBottom(), true));
            }
        }
        if (!skipLeftBorder && (!m_doc.getSaveOptions().getOptimizeRtfFileSize() || !borders.getLeft().getHasNoneStyle()))
        {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "clbrdrl"));
            if (checkCellBorders(cell, BorderType.Left) && borders.getLeft().getHasNoneStyle())
            {
                strBuilder.append(buildBorder((ObjectSupport.instanceOf(cell.getOwnerRow(), WTableRow.class).getRowFormat().getBorders().getVertical()), true));
            }
            else if (!borders.getLeft().getHasNoneStyle())
            {
                strBuilder.append(buildBorder(borders.getLeft(), true));
            }
            else if (rowBorders != null)
            {
                strBuilder.append(buildBorder(rowBorders.getLeft(), true));
            }
        }
        if (!skipRightBorder && (!m_doc.getSaveOptions().getOptimizeRtfFileSize() || !borders.getRight().getHasNoneStyle()))
        {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "clbrdrr"));
            if (checkCellBorders(cell, BorderType.Right) && borders.getRight().getHasNoneStyle())
            {
                strBuilder.append(buildBorder((ObjectSupport.instanceOf(cell.getOwnerRow(), WTableRow.class).getRowFormat().getBorders().getVertical()), true));
            }
            else if (!borders.getRight().getHasNoneStyle())
            {
                strBuilder.append(buildBorder(borders.getRight(), true));
            }
            else if (rowBorders != null)
            {
                strBuilder.append(buildBorder(rowBorders.getRight(), true));
            }
        }
        // Diagonals are written whenever their style is not None, whatever the optimization
        // setting.
        if (borders.getDiagonalDown().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue())
        {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "cldglu"));
            strBuilder.append(buildBorder(borders.getDiagonalDown(), true));
        }
        if (borders.getDiagonalUp().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue())
        {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "cldgll"));
            strBuilder.append(buildBorder(borders.getDiagonalUp(), true));
        }
        return strBuilder.toString();
    }
    
    
    private byte[] buildTableCell(WTableCell cell) throws Exception
    {
        MemoryStreamSupport cellStream = new MemoryStreamSupport();
        byte[] byteArr = buildBodyItems(cell.getItems());
        cellStream.write(byteArr, 0, Array.getLength(byteArr));
        // Tables nested below the top level end each cell with nestcell instead of cell.
        if (m_tableNestedLevel > 1)
        {
        	byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat("{" , c_slashSymbol),  "nestcell}"));
            cellStream.write(byteArr, 0, Array.getLength(byteArr));
        }
        else
        {
        	byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat("{" , c_slashSymbol),  "cell}"));
            cellStream.write(byteArr, 0, Array.getLength(byteArr));
        }       
        // Uses the platform line separator, so the output bytes differ between systems.
        byteArr = EncodingSupport.getBytes(m_encoding, System.getProperty("line.separator"));
        cellStream.write(byteArr, 0, Array.getLength(byteArr));
        return cellStream.toArray();
    }
    
    private String buildPadding(Paddings paddings, boolean isRow) throws Exception
    {
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        String paddingToken = StringSupport.concat(c_slashSymbol, isRow ? "trpadd" : "clpad");
        boolean isPaddingDefined = false;
        // A side is written only when its key is present, and then either optimization is off or
        // the value is non-zero. Points become twips, so 5.4 pt gives 108.
        if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() && paddings.hasKey(Paddings.LeftKey) || paddings.hasKey(Paddings.LeftKey) && paddings.getLeft() != 0)
        {
            isPaddingDefined = true;
            // Cell tokens pair the left value with t and the top value with l, the reverse of the
            // row tokens. Changing either mapping moves the value to a different side.
            strBuilder.append(StringSupport.concat(paddingToken, isRow ? "l" : "t"));
            strBuilder.append((int)MathSupport.round(paddings.getLeft() * 20));
        }
        if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() && paddings.hasKey(Paddings.TopKey) || paddings.hasKey(Paddings.TopKey) && paddings.getTop() != 0)
        {
        	isPaddingDefined = true;
            strBuilder.append(StringSupport.concat(paddingToken, isRow ? "t" : "l"));
            strBuilder.append((int)MathSupport.round(paddings.getTop() * 20));
        }
        if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() && paddings.hasKey(Paddings.BottomKey) || paddings.hasKey(Paddings.BottomKey) && paddings.getBottom() != 0)
        {
        	isPaddingDefined = true;
            strBuilder.append(StringSupport.concat(paddingToken,"b"));
            strBuilder.append((int)MathSupport.round(paddings.getBottom() * 20));
        }
        if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() && paddings.hasKey(Paddings.RightKey) || paddings.hasKey(Paddings.RightKey) && paddings.getRight() != 0)
        {
            isPaddingDefined = true;
            strBuilder.append(StringSupport.concat(paddingToken, "r"));
            strBuilder.append((int)MathSupport.round(paddings.getRight() * 20));
        }
        // Units flags of 3 are added for all four sides once any side was written. With no side
        // written, the result is empty.
        if (isPaddingDefined)
        {
            if (isRow)
            {
                strBuilder.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(c_slashSymbol, "trpaddfl3"),c_slashSymbol), "trpaddft3"),c_slashSymbol), "trpaddfb3"),c_slashSymbol), "trpaddfr3"));
            }
            else
            {
            	strBuilder.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(c_slashSymbol, "clpadfl3"),c_slashSymbol), "clpadft3"),c_slashSymbol), "clpadfb3"),c_slashSymbol), "clpadfr3"));
            }
        }
        return strBuilder.toString();
    }
    
    private String buildVertAlignment(VerticalAlignment alignment) throws Exception
    {

    	if(alignment.getEnumValue() == VerticalAlignment.Top.getEnumValue())
        {
            return StringSupport.concat(c_slashSymbol, "clvertalt");
        }
    	else if(alignment.getEnumValue() == VerticalAlignment.Middle.getEnumValue())
        {
            return StringSupport.concat(c_slashSymbol, "clvertalc");
        }
        else if (alignment.getEnumValue() == VerticalAlignment.Bottom.getEnumValue())
        {
            return StringSupport.concat(c_slashSymbol, "clvertalb");
        }
        // Any alignment other than Top, Middle or Bottom adds nothing.
        return "";
    }
    
    // Returns true when the cell has a neighbouring row or cell on the given side
    private boolean checkCellBorders(WTableCell cell, BorderType borderType) throws Exception
    {
        WTableRow row = ObjectSupport.instanceOf(cell.getOwnerRow(), WTableRow.class);
        switch (borderType.toString())
        {

            case "Top":
            if (row.getPreviousSibling() instanceof WTableRow)
            {
                return true;
            }
            break;
            case "Bottom":
            if (row.getNextSibling() instanceof WTableRow)
            {
                return true;
            }
            break;
            case "Left":
            if (cell.getPreviousSibling() instanceof WTableCell)
            {
                return true;

            }
            break;
            case "Right":
            if (cell.getNextSibling() instanceof WTableCell)
            {
                return true;
            }
            break;
            default:
            break;
        }
        return false;
    }

	/**
	 * Writes one paragraph item as encoded bytes. An item whose type matches no case yields an
	 * empty array.
	 */
	private byte[] buildParagraphItem(ParagraphItem item) throws Exception {
		MemoryStreamSupport paraItemStream = new MemoryStreamSupport();
		byte[] byteArr;
		new StringBuilderSupport();
		switch (item.getEntityType().toString()) {
		case "TextRange":
			WTextRange textRange = ObjectSupport.<WTextRange> instanceOf(item, WTextRange.class);
			if (textRange != null) {
				byteArr = EncodingSupport.getBytes(m_encoding, this.buildTextRange(textRange));
				paraItemStream.write(byteArr, 0, Array.getLength(byteArr));
			}
			break;
		case "BookmarkStart":
			byteArr = this.insertBkmkStart(ObjectSupport.<BookmarkStart> instanceOf(item, BookmarkStart.class));
			paraItemStream.write(byteArr, 0, Array.getLength(byteArr));
			break;
		case "BookmarkEnd":
			byteArr = this.insertBkmkEnd(ObjectSupport.<BookmarkEnd> instanceOf(item, BookmarkEnd.class));
			paraItemStream.write(byteArr, 0, Array.getLength(byteArr));
			break;
		case "Break":
			byteArr = this.insertLineBreak(ObjectSupport.<Break> instanceOf(item, Break.class));
			paraItemStream.write(byteArr, 0, Array.getLength(byteArr));
			break;
		case "Field":
		case "MergeField":
		case "SeqField":
		case "ControlField":
		case "OleObject":
			// Merge field marks are refreshed before the field is written, so later FieldMark
			// items match this field.
			if (item instanceof WMergeField) {
				ObjectSupport.<WMergeField> instanceOf(item, WMergeField.class).updateFieldMarks();
			}
			// An OLE object is written through its embedded field.
			WField wField = (item instanceof WField)
					? ObjectSupport.<WField> instanceOf(item, WField.class)
					: ObjectSupport.<WOleObject> instanceOf(item, WOleObject.class).getField();
			// The field is pushed before its instruction is built, because buildFieldMark peeks at
			// and pops this stack. Skipped fields are never pushed, and their marks then write
			// nothing.
			if (wField.getFieldEnd() != null
					&& wField.getFieldType().getEnumValue() != FieldType.FieldUnknown.getEnumValue()) {
				this.getCurrentField().push(wField);
				byteArr = EncodingSupport.getBytes(m_encoding, this.buildField(wField));
				paraItemStream.write(byteArr, 0, Array.getLength(byteArr));
			}
			break;
		case "FieldMark":
			byteArr = EncodingSupport.getBytes(m_encoding, this.buildFieldMark(ObjectSupport.<WFieldMark> instanceOf(item, WFieldMark.class)));
			paraItemStream.write(byteArr, 0, Array.getLength(byteArr));
			break;
		case "Picture":
			// A picture with no image record writes nothing.
			if (ObjectSupport.<WPicture> instanceOf(item, WPicture.class).getImageRecord() != null) {
				byteArr = EncodingSupport.getBytes(m_encoding, this.buildPicture(ObjectSupport.<WPicture> instanceOf(item, WPicture.class)));
				paraItemStream.write(byteArr, 0, Array.getLength(byteArr));
			}
			break;
		case "TextBox":
			byteArr = this.buildTextBox(ObjectSupport.<WTextBox> instanceOf(item, WTextBox.class));
			paraItemStream.write(byteArr, 0, Array.getLength(byteArr));
			break;
		case "Footnote":
			byteArr = this.buildFootnoteEndnote(ObjectSupport.<WFootnote> instanceOf(item, WFootnote.class));
			paraItemStream.write(byteArr, 0, Array.getLength(byteArr));
			break;
		case "Symbol":
			byteArr = this.buildSymbol(ObjectSupport.<WSymbol> instanceOf(item, WSymbol.class));
			paraItemStream.write(byteArr, 0, Array.getLength(byteArr));
			break;
		case "TOC":
			byteArr = this.buildTocField(ObjectSupport.<TableOfContent> instanceOf(item, TableOfContent.class));
			paraItemStream.write(byteArr, 0, Array.getLength(byteArr));
			break;
		case "CheckBox":
			byteArr = EncodingSupport.getBytes(m_encoding, this.buildFormField(ObjectSupport.<WCheckBox> instanceOf(item, WCheckBox.class)));
			paraItemStream.write(byteArr, 0, Array.getLength(byteArr));
			break;
		case "TextFormField":
			byteArr = EncodingSupport.getBytes(m_encoding, this.buildFormField(ObjectSupport.<WTextFormField> instanceOf(item, WTextFormField.class)));
			paraItemStream.write(byteArr, 0, Array.getLength(byteArr));
			break;
		case "DropDownFormField":
			byteArr = EncodingSupport.getBytes(m_encoding,this.buildFormField(ObjectSupport.<WDropDownFormField> instanceOf(item, WDropDownFormField.class)));
			paraItemStream.write(byteArr, 0, Array.getLength(byteArr));
			break;
		case "CommentMark":
			byteArr = this.buildCommentMark(ObjectSupport.<WCommentMark> instanceOf(item, WCommentMark.class));
			paraItemStream.write(byteArr, 0, Array.getLength(byteArr));
			break;
		case "Comment":
			byteArr = this.buildComment(ObjectSupport.<WComment> instanceOf(item, WComment.class));
			paraItemStream.write(byteArr, 0, Array.getLength(byteArr));
			break;
		case "InlineContentControl":
			// An inline content control adds no markup of its own. Its items are written in order,
			// as if they were in the paragraph.
			ParagraphItemCollection paraItems = ObjectSupport.<InlineContentControl> instanceOf(item, InlineContentControl.class).getParagraphItems();
			for (int i = 0; i < paraItems.getCount(); i++) {
				byteArr = this.buildParagraphItem(paraItems.get(i));
				paraItemStream.write(byteArr, 0, Array.getLength(byteArr));
			}
			break;
		case "XmlParaItem":
			XmlParagraphItem xmlItem = ObjectSupport.<XmlParagraphItem> instanceOf(item, XmlParagraphItem.class);
			// Only the math items of an XML item are written. A null or empty collection writes
			// nothing.
			if (xmlItem != null && xmlItem.MathParaItemsCollection != null
					&& xmlItem.MathParaItemsCollection.getCount() > 0) {
				for (Object paragraphItemObj : xmlItem.MathParaItemsCollection) {
					ParagraphItem paragraphItem = (ParagraphItem) paragraphItemObj;
					byteArr = this.buildParagraphItem(paragraphItem);
					paraItemStream.write(byteArr, 0, Array.getLength(byteArr));
				}
			}
			break;
		}
		return paraItemStream.toArray();
	}

	/**
	 * Writes the symbol as a SYMBOL field with an empty result. Each "{" opened here is closed:
	 * the one before fldinst by "}" after the font name, and the outer group and the field group
	 * by the final "}}".
	 */
	private byte[] buildSymbol(WSymbol symbol) throws Exception {
		MemoryStreamSupport symbolStream = new MemoryStreamSupport();
		byte[] byteArr = EncodingSupport.getBytes(m_encoding, "{" //$NON-NLS-1$
				);
		symbolStream.write(byteArr, 0, Array.getLength(byteArr));
		byteArr = EncodingSupport.getBytes(m_encoding, this.buildCharacterFormat(symbol.getCharacterFormat()));
		symbolStream.write(byteArr, 0, Array.getLength(byteArr));
		byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat(StringSupport.concat(
				StringSupport.concat(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "field{"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				c_slashSymbol), "*"), c_slashSymbol), "fldinst SYMBOL ")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		symbolStream.write(byteArr, 0, Array.getLength(byteArr));
		byteArr = EncodingSupport.getBytes(m_encoding, ByteSupport.toString(symbol.getCharacterCode()));
		symbolStream.write(byteArr, 0, Array.getLength(byteArr));
		byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat(
				StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(" ", //$NON-NLS-1$
						c_slashSymbol), c_slashSymbol), "f "), "\""), symbol.getFontName()), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"\"}")); //$NON-NLS-1$
		symbolStream.write(byteArr, 0, Array.getLength(byteArr));
		byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "fldrslt}")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		symbolStream.write(byteArr, 0, Array.getLength(byteArr));
		byteArr = EncodingSupport.getBytes(m_encoding, "}}"); //$NON-NLS-1$
		symbolStream.write(byteArr, 0, Array.getLength(byteArr));
		return symbolStream.toArray();
	}

	/**
	 * Writes the marker, then the footnote group with its body. Document-level note properties
	 * follow, but only with the first footnote and the first endnote of this writer.
	 */
	private byte[] buildFootnoteEndnote(WFootnote footnote) throws Exception {
		MemoryStreamSupport memStream = new MemoryStreamSupport();
		byte[] byteArr = EncodingSupport.getBytes(m_encoding, "{"); //$NON-NLS-1$
		memStream.write(byteArr, 0, Array.getLength(byteArr));
		// An auto-numbered marker writes chftn twice: in the text with the item format, and inside
		// the footnote group with the marker format.
		if (StringSupport.isNullOrEmpty(footnote.getCustomMarker()) && !footnote.getCustomMarkerIsSymbol()) {
			byteArr = EncodingSupport.getBytes(m_encoding, this.buildCharacterFormat(footnote.getParaItemCharFormat()));
			memStream.write(byteArr, 0, Array.getLength(byteArr));
			byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(c_slashSymbol, "chftn")); //$NON-NLS-1$
			memStream.write(byteArr, 0, Array.getLength(byteArr));
		} else if (footnote.getCustomMarkerIsSymbol()) {
			byteArr = EncodingSupport.getBytes(m_encoding, this.buildCharacterFormat(footnote.getMarkerCharacterFormat()));
			memStream.write(byteArr, 0, Array.getLength(byteArr));
			// A symbol marker is written through a temporary WSymbol built from the footnote's
			// code and font.
			WSymbol symbol = new WSymbol(m_doc);
			symbol.setCharacterCode(footnote.getSymbolCode());
			symbol.setFontName(footnote.getSymbolFontName());
			byteArr = this.buildSymbol(symbol);
			memStream.write(byteArr, 0, Array.getLength(byteArr));
		} else {
			byteArr = EncodingSupport.getBytes(m_encoding, this.buildCharacterFormat(footnote.getMarkerCharacterFormat()));
			memStream.write(byteArr, 0, Array.getLength(byteArr));
			byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(" ", footnote.m_strCustomMarker)); //$NON-NLS-1$
			memStream.write(byteArr, 0, Array.getLength(byteArr));
		}
		// This footnote group stays open until the "}}" after the body. That "}}" closes both it
		// and the group opened at the start.
		byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "footnote")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		memStream.write(byteArr, 0, Array.getLength(byteArr));
		// Endnotes use the same footnote group, marked with ftnalt.
		if (footnote.getFootnoteType().getEnumValue() == FootnoteType.Endnote.getEnumValue()) {
			byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(c_slashSymbol, "ftnalt")); //$NON-NLS-1$
			memStream.write(byteArr, 0, Array.getLength(byteArr));
		}
		if (StringSupport.isNullOrEmpty(footnote.getCustomMarker()) && !footnote.getCustomMarkerIsSymbol()) {
			byteArr = EncodingSupport.getBytes(m_encoding, this.buildCharacterFormat(footnote.getMarkerCharacterFormat()));
			memStream.write(byteArr, 0, Array.getLength(byteArr));
			byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(c_slashSymbol, "chftn")); //$NON-NLS-1$
			memStream.write(byteArr, 0, Array.getLength(byteArr));
		}
		byteArr = EncodingSupport.getBytes(m_encoding, System.getProperty("line.separator"));
		memStream.write(byteArr, 0, Array.getLength(byteArr));
		byteArr = this.buildBodyItems(footnote.getTextBody().getItems());
		memStream.write(byteArr, 0, Array.getLength(byteArr));
		byteArr = EncodingSupport.getBytes(m_encoding, "}}"); //$NON-NLS-1$
		memStream.write(byteArr, 0, Array.getLength(byteArr));
		byteArr = EncodingSupport.getBytes(m_encoding, System.getProperty("line.separator"));
		memStream.write(byteArr, 0, Array.getLength(byteArr));
		if (footnote.getFootnoteType().getEnumValue() == FootnoteType.Footnote.getEnumValue()) {
			byteArr = EncodingSupport.getBytes(m_encoding, this.buildFootnoteProp());
			memStream.write(byteArr, 0, Array.getLength(byteArr));
		} else {
			byteArr = EncodingSupport.getBytes(m_encoding, this.buildEndnoteProp());
			memStream.write(byteArr, 0, Array.getLength(byteArr));
		}
		return memStream.toArray();
	}

	/**
	 * Returns an empty string after the first call, so the section-level footnote settings are
	 * written once per writer.
	 */
	private String buildFootnoteProp() throws Exception {
		if (m_hasFootnote) {
			return "";
		}
		m_hasFootnote = true;
		StringBuilderSupport strBuilder = new StringBuilderSupport();
		// A restart mode that matches no case writes no restart control.
		if (m_doc.getRestartIndexForFootnotes().getEnumValue() == FootnoteRestartIndex.DoNotRestart.getEnumValue()) {
			strBuilder.append(StringSupport.concat(c_slashSymbol, "sftnrstcont")); //$NON-NLS-1$
		} else if (m_doc.getRestartIndexForFootnotes().getEnumValue() == FootnoteRestartIndex.RestartForEachPage.getEnumValue()) {
			strBuilder.append(StringSupport.concat(c_slashSymbol, "sftnrstpg")); //$NON-NLS-1$
		} else if (m_doc.getRestartIndexForFootnotes().getEnumValue() == FootnoteRestartIndex.RestartForEachSection.getEnumValue()) {
			strBuilder.append(StringSupport.concat(c_slashSymbol, "sftnrestart")); //$NON-NLS-1$
		}
		strBuilder.append(StringSupport.concat(c_slashSymbol, "sftnstart")); //$NON-NLS-1$
		strBuilder.append(m_doc.getInitialFootnoteNumber());
		switch (m_doc.getFootnoteNumberFormat().toString()) {
		case "Arabic":
			strBuilder.append(StringSupport.concat(c_slashSymbol, "sftnnar")); //$NON-NLS-1$
			break;
		case "LowerCaseLetter":
			strBuilder.append(StringSupport.concat(c_slashSymbol, "sftnnalc")); //$NON-NLS-1$
			break;
		case "LowerCaseRoman":
			strBuilder.append(StringSupport.concat(c_slashSymbol, "sftnnrlc")); //$NON-NLS-1$
			break;
		case "UpperCaseLetter":
			strBuilder.append(StringSupport.concat(c_slashSymbol, "sftnnauc")); //$NON-NLS-1$
			break;
		case "UpperCaseRoman":
			strBuilder.append(StringSupport.concat(c_slashSymbol, "sftnnruc")); //$NON-NLS-1$
			break;
		default:
			// Any number format not listed falls back to sftnnchi.
			strBuilder.append(StringSupport.concat(c_slashSymbol, "sftnnchi")); //$NON-NLS-1$
			break;
		}
		if (m_doc.getFootnotePosition().getEnumValue() == FootnotePosition.PrintAtBottomOfPage.getEnumValue())
			strBuilder.append(StringSupport.concat(c_slashSymbol, "ftnbj")); //$NON-NLS-1$
		else if (m_doc.getFootnotePosition().getEnumValue() == FootnotePosition.PrintImmediatelyBeneathText
				.getEnumValue())
			strBuilder.append(StringSupport.concat(c_slashSymbol, "ftntj")); //$NON-NLS-1$
		else if (m_doc.getFootnotePosition().getEnumValue() == FootnotePosition.PrintAsEndnotes.getEnumValue())
			if (m_doc.getEndnotePosition().getEnumValue() == EndnotePosition.DisplayEndOfDocument.getEnumValue()) {
				strBuilder.append(StringSupport.concat(c_slashSymbol, "enddoc")); //$NON-NLS-1$
			} else if (m_doc.getEndnotePosition().getEnumValue() == EndnotePosition.DisplayEndOfSection.getEnumValue()) {
				strBuilder.append(StringSupport.concat(c_slashSymbol, "endnotes")); //$NON-NLS-1$
			}
		return strBuilder.toString();
	}

	/**
	 * Returns an empty string after the first call, so the endnote settings are written once per
	 * writer.
	 */
	private String buildEndnoteProp() throws Exception {
		if (m_hasEndnote) {
			return "";
		}
		m_hasEndnote = true;
		StringBuilderSupport strBuilder = new StringBuilderSupport();
		if (m_doc.getRestartIndexForEndnote().getEnumValue() == EndnoteRestartIndex.DoNotRestart.getEnumValue()) {
			strBuilder.append(StringSupport.concat(c_slashSymbol, "saftnrstcont")); //$NON-NLS-1$
		} else if (m_doc.getRestartIndexForEndnote().getEnumValue() == EndnoteRestartIndex.RestartForEachSection.getEnumValue()) {
			strBuilder.append(StringSupport.concat(c_slashSymbol, "saftnrestart")); //$NON-NLS-1$
		}
		strBuilder.append(StringSupport.concat(c_slashSymbol, "saftnstart")); //$NON-NLS-1$
		strBuilder.append(m_doc.getInitialEndnoteNumber());
		switch (m_doc.getEndnoteNumberFormat().toString()) {
		case "Arabic":
			strBuilder.append(StringSupport.concat(c_slashSymbol, "saftnnar")); //$NON-NLS-1$
			break;
		case "LowerCaseLetter":
			strBuilder.append(StringSupport.concat(c_slashSymbol, "saftnnalc")); //$NON-NLS-1$
			break;
		case "LowerCaseRoman":
			strBuilder.append(StringSupport.concat(c_slashSymbol, "saftnnrlc")); //$NON-NLS-1$
			break;
		case "UpperCaseLetter":
			strBuilder.append(StringSupport.concat(c_slashSymbol, "saftnnauc")); //$NON-NLS-1$
			break;
		case "UpperCaseRoman":
			strBuilder.append(StringSupport.concat(c_slashSymbol, "saftnnruc")); //$NON-NLS-1$
			break;
		// Unlike footnotes, an unlisted number format writes no format control.
		default:
			break;
		}
		if (m_doc.getEndnotePosition().getEnumValue() == EndnotePosition.DisplayEndOfDocument.getEnumValue()) {
			strBuilder.append(StringSupport.concat(c_slashSymbol, "aenddoc")); //$NON-NLS-1$
		} else if (m_doc.getEndnotePosition().getEnumValue() == EndnotePosition.DisplayEndOfSection.getEnumValue()) {
			strBuilder.append(StringSupport.concat(c_slashSymbol, "aendnotes")); //$NON-NLS-1$
		}
		return strBuilder.toString();
	}

	/**
	 * Closes the groups that buildField left open, using the m_currentField stack to know which
	 * field a mark belongs to. Every path that ends a field pops the stack, so nested fields close
	 * innermost first.
	 */
	private String buildFieldMark(WFieldMark fieldMark) throws Exception {
		StringBuilderSupport strBuilder = new StringBuilderSupport();
		// Returns an empty string when no field is open. buildParagraphItem never pushes a field
		// with no end or with type FieldUnknown, so marks of such fields add no unmatched braces.
		if (m_currentField == null || this.getCurrentField().size() == 0)
			return ""; //$NON-NLS-1$
		// A separator, or the end of a field that has no separator, is the last point inside the
		// instruction. Form field properties must be written here, before the instruction group is
		// closed.
		if (fieldMark.getType().getEnumValue() == FieldMarkType.FieldSeparator.getEnumValue()
				|| (fieldMark.getParentField() != null && fieldMark.getParentField().getFieldSeparator() == null)) {
			String formFieldProperties = ""; //$NON-NLS-1$
			if (fieldMark.getParentField() instanceof WTextFormField) {
				formFieldProperties = this.buildTextFormField(ObjectSupport.<WTextFormField> instanceOf(fieldMark.getParentField(), WTextFormField.class));
			} else if (fieldMark.getParentField() instanceof WCheckBox) {
				formFieldProperties = this.buildCheckBox(ObjectSupport.<WCheckBox> instanceOf(fieldMark.getParentField(), WCheckBox.class));
			} else if (fieldMark.getParentField() instanceof WDropDownFormField) {
				formFieldProperties = this.buildDropDownField(ObjectSupport.<WDropDownFormField> instanceOf(fieldMark.getParentField(), WDropDownFormField.class));
			}
			if (!StringSupport.isNullOrEmpty(formFieldProperties))
				strBuilder.append(formFieldProperties);
		}
		if (fieldMark.getType().getEnumValue() == FieldMarkType.FieldSeparator.getEnumValue()) {
			// buildField leaves three groups open: field, the fldinst group and the inner "{"
			// after fldinst. The first "}" closes that inner group; form fields skip it. The next
			// "}" closes the fldinst group. The new fldrslt group stays open until the end mark.
			if(!ObjectSupport.<WField> instanceOf(this.getCurrentField().peek(), WField.class).isFormField())
				strBuilder.append("}");
			strBuilder.append(StringSupport.concat(StringSupport.concat("}{", c_slashSymbol), "fldrslt")); //$NON-NLS-1$ //$NON-NLS-2$
		} else if (fieldMark.getParentField() != null && fieldMark.getParentField().getFieldSeparator() == null) {
			if(!ObjectSupport.<WField> instanceOf(this.getCurrentField().peek(), WField.class).isFormField())
				strBuilder.append("}");
			// With no separator, the field gets an empty fldrslt group and is closed in one step.
			// For a non-form field that is "}" + "}{" + fldrslt + "}}", which closes all three
			// groups buildField opened.
			strBuilder.append(StringSupport.concat(StringSupport.concat("}{", c_slashSymbol), "fldrslt}}"));
			this.getCurrentField().pop();
		} else if (!(fieldMark.getPreviousSibling() instanceof WField)) {
			// The end mark after a result closes the open fldrslt group and the field group.
			strBuilder.append("}}"); //$NON-NLS-1$
			this.getCurrentField().pop();
		} else if (this.writeFieldEnd(fieldMark)) {
			strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "fldrslt}}")); //$NON-NLS-1$ //$NON-NLS-2$
			this.getCurrentField().pop();
		} else {
			strBuilder.append("}"); //$NON-NLS-1$
			this.getCurrentField().pop();
		}
		// m_isField stays true while any enclosing field is still open.
		if (this.m_isField && this.getCurrentField().size() == 0) {
			this.m_isField = false;
		}
		return strBuilder.toString();
	}

	/**
	 * Opens the field and instruction groups and leaves them open. The caller pushes the field
	 * first, and the matching field marks close these groups later.
	 */
	private String buildField(WField field) throws Exception {
		StringBuilderSupport strBuilder = new StringBuilderSupport();
		this.m_isField = true;
		strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "field")); //$NON-NLS-1$ //$NON-NLS-2$
		// When date and time updating is disabled, DATE and TIME fields are locked so readers keep
		// the stored result.
		if (WordDocument.getDisableDateTimeUpdating()
				&& (field.getFieldType().getEnumValue() == FieldType.FieldDate.getEnumValue()
						|| field.getFieldType().getEnumValue() == FieldType.FieldTime.getEnumValue()))
			strBuilder.append(StringSupport.concat(c_slashSymbol, "fldlock")); //$NON-NLS-1$
		strBuilder.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("{",
				c_slashSymbol), "*"), c_slashSymbol), "fldinst{")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		// NoteRef fields get no character format inside the instruction.
		if (field.getFieldType().getEnumValue() != FieldType.FieldNoteRef.getEnumValue())
			strBuilder.append(this.buildCharacterFormat(field.getCharacterFormat()));
		return strBuilder.toString();
	}

    private byte[] insertLineBreak(Break brk) throws Exception {
        MemoryStreamSupport memStream = new MemoryStreamSupport();
        byte[] byteArr;

        byteArr = EncodingSupport.getBytes(m_encoding, "{");
        memStream.write(byteArr, 0, Array.getLength(byteArr));

        byteArr = EncodingSupport.getBytes(m_encoding, buildCharacterFormat(brk.getCharacterFormat()));
        memStream.write(byteArr, 0, Array.getLength(byteArr));

        switch (brk.getBreakType().toString()) {
            case "LineBreak":
                byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(c_slashSymbol, "line"));
                memStream.write(byteArr, 0, Array.getLength(byteArr));
                break;
            case "PageBreak":
                byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(c_slashSymbol, "page"));
                memStream.write(byteArr, 0, Array.getLength(byteArr));
                break;
            case "ColumnBreak":
                byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(c_slashSymbol, "column"));
                memStream.write(byteArr, 0, Array.getLength(byteArr));
                break;
            default:
                break;
        }

        byteArr = EncodingSupport.getBytes(m_encoding, "}");
        memStream.write(byteArr, 0, Array.getLength(byteArr));
        return memStream.toArray();
    }

    private String buildTextRange(WTextRange textRange) throws Exception {

        textRange.setText(StringSupport.replace(textRange.getText(), String.valueOf('\u0002'), ""));
        if (ObjectSupport.equals(textRange.getText(), "")) {
            return "";
        }
        String text = textRange.getText();

        StringBuilderSupport strBuilder = new StringBuilderSupport();
        final char symbol = (char) Byte.toUnsignedInt((byte) 13);
        strBuilder.append(buildTextRangeStr(textRange.getCharacterFormat(), prepareText(text)));

        return strBuilder.toString();
    }

    private byte[] insertBkmkEnd(BookmarkEnd bkmkEnd) throws Exception {
        MemoryStreamSupport memStream = new MemoryStreamSupport();
        byte[] byteArr;
        byteArr = EncodingSupport.getBytes(m_encoding, "{");
        memStream.write(byteArr, 0, Array.getLength(byteArr));

        byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat(StringSupport.concat(c_slashSymbol, "*"),
                c_slashSymbol),
                "bkmkend "));
        memStream.write(byteArr, 0, Array.getLength(byteArr));

        byteArr = EncodingSupport.getBytes(m_encoding, bkmkEnd.getName());
        memStream.write(byteArr, 0, Array.getLength(byteArr));

        byteArr = EncodingSupport.getBytes(m_encoding, "}");
        memStream.write(byteArr, 0, Array.getLength(byteArr));

        byteArr = EncodingSupport.getBytes(m_encoding, System.getProperty("line.separator"));
        memStream.write(byteArr, 0, Array.getLength(byteArr));
        return memStream.toArray();
    }

    private byte[] insertBkmkStart(BookmarkStart bkmkStart) throws Exception {
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        MemoryStreamSupport memStream = new MemoryStreamSupport();
        byte[] byteArr;
        byteArr = EncodingSupport.getBytes(m_encoding, "{");
        memStream.write(byteArr, 0, Array.getLength(byteArr));

        byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat(StringSupport.concat(c_slashSymbol, "*"),
                c_slashSymbol),
                "bkmkstart "));
        memStream.write(byteArr, 0, Array.getLength(byteArr));

        byteArr = EncodingSupport.getBytes(m_encoding, bkmkStart.getName());
        memStream.write(byteArr, 0, Array.getLength(byteArr));

        if (bkmkStart.getColumnFirst() >= 0) {
            byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat(
                                c_slashSymbol,
                                "bkmkcolf"), Short.valueOf(bkmkStart.getColumnFirst())));
            memStream.write(byteArr, 0, Array.getLength(byteArr));
        }

        if (bkmkStart.getColumnLast() >= 0) {
            byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat(
                                c_slashSymbol,
                                "bkmkcoll"), Integer.valueOf(bkmkStart.getColumnLast() + 1)));
            memStream.write(byteArr, 0, Array.getLength(byteArr));
        }

        byteArr = EncodingSupport.getBytes(m_encoding, "}");
        memStream.write(byteArr, 0, Array.getLength(byteArr));

        byteArr = EncodingSupport.getBytes(m_encoding, System.getProperty("line.separator"));
        memStream.write(byteArr, 0, Array.getLength(byteArr));
        return memStream.toArray();
    }

    private byte[] buildTocField(TableOfContent toc) throws Exception {
        getCurrentField().push(toc.getTOCField());
        return EncodingSupport.getBytes(m_encoding, buildField(toc.getTOCField()));
    }

    private String buildPicture(WPicture pic) throws Exception {
        if (pic.getTextWrappingStyle().getEnumValue() == TextWrappingStyle.Inline.getEnumValue()) {
            return buildInLineImage(pic);
        } else {
            return buildShapeImage(pic);
        }
    }

    private String buildShapeImage(WPicture pic) throws Exception {
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        strBuilder.append("{");
        strBuilder.append(buildCharacterFormat(pic.getCharacterFormat()));
        strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "shp"));
        strBuilder.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "*"), c_slashSymbol), "shpinst"));
        int width = (int) MathSupport.round(pic.getWidth() * 20);
        int height = (int) MathSupport.round(pic.getHeight() * 20);
        strBuilder.append(buildShapePosition(pic.getHorizontalPosition(), pic.getVerticalPosition(), width, height));

        if (pic.getIsHeaderPicture()) {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "shpfhdr1"));
        } else {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "shpfhdr0"));
        }
        if (pic.getHorizontalOrigin().getEnumValue() == HorizontalOrigin.Page.getEnumValue()) {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "shpbxpage"));
        } else if (pic.getHorizontalOrigin().getEnumValue() == HorizontalOrigin.Margin.getEnumValue()
                || pic.getHorizontalOrigin().getEnumValue() == HorizontalOrigin.LeftMargin.getEnumValue()
                || pic.getHorizontalOrigin().getEnumValue() == HorizontalOrigin.RightMargin.getEnumValue()
                || pic.getHorizontalOrigin().getEnumValue() == HorizontalOrigin.InsideMargin.getEnumValue()
                || pic.getHorizontalOrigin().getEnumValue() == HorizontalOrigin.OutsideMargin.getEnumValue()) {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "shpbxmargin"));
        } else if (pic.getHorizontalOrigin().getEnumValue() == HorizontalOrigin.Column.getEnumValue()) {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "shpbxcolumn"));
        }

        if (pic.getVerticalOrigin().getEnumValue() == VerticalOrigin.Page.getEnumValue()) {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "shpbypage"));
        } else if (pic.getVerticalOrigin().getEnumValue() == VerticalOrigin.Margin.getEnumValue()) {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "shpbymargin"));
        } else if (pic.getVerticalOrigin().getEnumValue() == VerticalOrigin.Paragraph.getEnumValue()) {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "shpbypara"));
        }

        strBuilder.append(buildWrappingStyle(pic.getTextWrappingStyle(), pic.getTextWrappingType()));
        strBuilder.append(buildShapeProp("shapeType", "75"));

        if (!StringSupport.isNullOrEmpty(pic.getExternalLink())) {
            strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "sp"));
            strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "sn "));
            strBuilder.append("pibName");
            strBuilder.append("}");

            strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "sv "));
            strBuilder.append(pic.getExternalLink());
            strBuilder.append("}}");
        }
        if (!StringSupport.isNullOrEmpty(pic.getLinkType())) {
            strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "sp"));
            strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "sn "));
            strBuilder.append("pibFlags");
            strBuilder.append("}");

            strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "sv "));
            strBuilder.append(pic.getLinkType());
            strBuilder.append("}}");
        }

        if (!StringSupport.isNullOrEmpty(pic.getHref())) {
            strBuilder.append(buildShapeProp("pihlShape", buildPictureLink(pic)));
        }
        strBuilder.append(buildShapeProp("pib", buildPictureProp(pic)));
        if (pic.getPictureShape().getPictureDescriptor().getBorderTop().getIsDefault()
                && pic.getPictureShape().getPictureDescriptor().getBorderLeft().getIsDefault()
                && pic.getPictureShape().getPictureDescriptor().getBorderRight().getIsDefault()
                && pic.getPictureShape().getPictureDescriptor().getBorderBottom().getIsDefault()) {
            strBuilder.append(buildShapeProp("fLine", "0"));
        } else {
            strBuilder.append(buildShapeProp("fLine", "1"));
        }
        strBuilder.append(buildHorAlignm(pic.getHorizontalAlignment()));
        strBuilder.append(buildHorPos(pic.getHorizontalOrigin()));
        strBuilder.append(buildVertAlignm(pic.getVerticalAlignment()));
        strBuilder.append(buildVertPos(pic.getVerticalOrigin()));
        strBuilder.append(buildLayoutInCell(pic.getLayoutInCell()));
        strBuilder.append("}}}");
        strBuilder.append(System.getProperty("line.separator"));

        return strBuilder.toString();
    }

    private String buildInLineImage(WPicture pic) throws Exception {
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        strBuilder.append("{");
        strBuilder.append(buildCharacterFormat(pic.getCharacterFormat()));

        if (pic.getIsMetaFile() && isWmfImage(pic)) {
            strBuilder.append(buildMetafileProp(pic));

        } else {
            strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "shppict"));

            // Oversized pictures are written at half size with doubled scale
            if (pic.getSize().getHeight() > 1638 || (pic.getSize().getWidth() > 1638)) {
                WPicture picture = ObjectSupport.instanceOf(pic.clone(), WPicture.class);
                picture.setWidthScale(2 * picture.getWidthScale());
                picture.setHeightScale(2 * picture.getHeightScale());
                picture.setSize(new SizeFSupport(picture.getSize().getWidth() / 2, picture.getSize().getHeight() / 2));
                strBuilder.append(buildPictureProp(picture));
            } else {
                strBuilder.append(buildPictureProp(pic));
            }
            strBuilder.append("}");
            strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "nonshppict"));
            strBuilder.append(buildMetafileProp(pic));
            strBuilder.append("}");
        }

        strBuilder.append("}");
        return strBuilder.toString();
    }

    private boolean isWmfImage(WPicture picture) throws Exception {
        if (WordDocument.getEnablePartialTrustCode()) {
            return (picture.getImageForPartialTrustMode().getFormat().getEnumValue() == ImageFormat.Wmf.getEnumValue())
                    || ((picture.getPictureShape()) != null
                    && picture.getPictureShape().getShapeContainer() != null
                    && picture.getPictureShape().getShapeContainer().getBse() != null
                    && picture.getPictureShape().getShapeContainer().getBse().getBlip() != null
                    && picture.getPictureShape().getShapeContainer().getBse().getBlip() != null
                    && picture.getPictureShape().getShapeContainer().getBse().getBlip().getHeader() != null
                    && picture.getPictureShape().getShapeContainer().getBse().getBlip().getHeader().getType().getEnumValue() == MSOFBT.msofbtBlipWMF.getEnumValue());
        } else {
            return picture.getImageRecord().getImageFormat().getEnumValue()
                    == ImageFormat.Wmf.getEnumValue()
                    || ((picture.getPictureShape()) != null
                    && picture.getPictureShape().getShapeContainer() != null
                    && picture.getPictureShape().getShapeContainer().getBse() != null
                    && picture.getPictureShape().getShapeContainer().getBse().getBlip() != null
                    && picture.getPictureShape().getShapeContainer().getBse().getBlip() != null
                    && picture.getPictureShape().getShapeContainer().getBse().getBlip().getHeader() != null
                    && picture.getPictureShape().getShapeContainer().getBse().getBlip().getHeader().getType().getEnumValue() == (MSOFBT.msofbtBlipWMF.getEnumValue()));
        }
    }

    private String buildPictureProp(WPicture pic) throws Exception {
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "pict"));
        strBuilder.append(StringSupport.concat(c_slashSymbol, "picscalex"));
        strBuilder.append(MathSupport.round(pic.getWidthScale()));
        strBuilder.append(StringSupport.concat(c_slashSymbol, "picscaley"));
        strBuilder.append(MathSupport.round(pic.getHeightScale()));
        strBuilder.append(StringSupport.concat(c_slashSymbol, "picwgoal"));
        strBuilder.append(MathSupport.round(pic.getSize().getWidth() * 20));
        strBuilder.append(StringSupport.concat(c_slashSymbol, "pichgoal"));
        strBuilder.append(MathSupport.round(pic.getSize().getHeight() * 20));
        strBuilder.append(StringSupport.concat(c_slashSymbol, "picw"));
        strBuilder.append(MathSupport.round(pic.getSize().getWidth() * 35.5f));
        strBuilder.append(StringSupport.concat(c_slashSymbol, "pich"));
        strBuilder.append(MathSupport.round(pic.getSize().getHeight() * 35.5f));
        if (pic.getIsMetaFile()) {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "wmetafile8"));
        } else {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "jpegblip"));
        }

        strBuilder.append(" ");
        byte[] imageBytes = pic.getImageBytes();
        // Drop the 22-byte metafile header before writing the picture data
        if (pic.getImageRecord() != null && pic.getIsMetaFile() && isWmfImage(pic)
                && pic.getImageRecord().isMetafileHeaderPresent(pic.getImageBytes())) {
            byte[] newbytes = new byte[pic.getImageBytes().length - 22];
            ArraySupport.blockCopy(pic.getImageBytes(), 22, newbytes, 0, pic.getImageBytes().length - 22);
            imageBytes = newbytes;
        }
        StringBuilderSupport imageData = new StringBuilderSupport(BitConverterSupport.toString(imageBytes));
        imageData.replace("-", "");
        strBuilder.append(imageData);
        strBuilder.append("}");
        strBuilder.append(System.getProperty("line.separator"));
        return strBuilder.toString();
    }

    private String buildPictureLink(WPicture pic) throws Exception {
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        strBuilder.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "*"), c_slashSymbol), "hl"));
        strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "hlfr "));
        strBuilder.append(pic.getHref());
        strBuilder.append("}");
        strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "hlsrc "));
        strBuilder.append(pic.getHref());
        strBuilder.append("}}");
        return strBuilder.toString();
    }

    private String buildMetafileProp(WPicture pic) throws Exception {
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "pict"));
        strBuilder.append(StringSupport.concat(c_slashSymbol, "picscalex"));
        strBuilder.append(MathSupport.round(pic.getWidthScale()));
        strBuilder.append(StringSupport.concat(c_slashSymbol, "picscaley"));
        strBuilder.append(MathSupport.round(pic.getHeightScale()));
        strBuilder.append(StringSupport.concat(c_slashSymbol, "picwgoal"));
        strBuilder.append(MathSupport.round(pic.getSize().getWidth() * 20));
        strBuilder.append(StringSupport.concat(c_slashSymbol, "pichgoal"));
        strBuilder.append(MathSupport.round(pic.getSize().getHeight() * 20));
        strBuilder.append(StringSupport.concat(c_slashSymbol, "picw"));
        strBuilder.append(MathSupport.round(pic.getSize().getWidth() * 35.5f));
        strBuilder.append(StringSupport.concat(c_slashSymbol, "pich"));
        strBuilder.append(MathSupport.round(pic.getSize().getHeight() * 35.5f));
        strBuilder.append(StringSupport.concat(c_slashSymbol, "wmetafile8"));

        strBuilder.append(" ");
        byte[] bytes = null;

        if (pic.getIsMetaFile() && isWmfImage(pic)) {
            bytes = pic.getImageBytes();
            // Drop the 22-byte metafile header before writing the picture data
            if (pic.getImageRecord().isMetafileHeaderPresent(pic.getImageBytes())) {
                byte[] newbytes = new byte[pic.getImageBytes().length - 22];
                ArraySupport.blockCopy(pic.getImageBytes(), 22, newbytes, 0, pic.getImageBytes().length - 22);
                bytes = newbytes;
            }
        }
        if (bytes != null) {
            StringBuilderSupport imageData = new StringBuilderSupport(BitConverterSupport.toString(bytes));
            imageData.replace("-", "");
            strBuilder.append(imageData);
        }
        strBuilder.append("}");
        strBuilder.append(System.getProperty("line.separator"));
        return strBuilder.toString();
    }

    private String buildWrappingStyle(TextWrappingStyle style, TextWrappingType type) throws Exception {
        switch (style.toString()) {
            case "Square":
                return StringSupport.concat(StringSupport.concat(c_slashSymbol, "shpwr2"), buildWrappingType(type));
            case "Through":
                return StringSupport.concat(c_slashSymbol, "shpwr5");
            case "Tight":
                return StringSupport.concat(StringSupport.concat(c_slashSymbol, "shpwr4"), buildWrappingType(type));
            case "TopAndBottom":
                return StringSupport.concat(c_slashSymbol, "shpwr1");
            case "InFrontOfText":
                return StringSupport.concat(c_slashSymbol, "shpfblwtxt0");
            case "Behind":
                return StringSupport.concat(c_slashSymbol, "shpfblwtxt1");
            default:
                return "";
        }
    }

    private String buildWrappingType(TextWrappingType type) throws Exception {
        switch (type.toString()) {
            case "Both":
                return StringSupport.concat(c_slashSymbol, "shpwrk0");
            case "Largest":
                return StringSupport.concat(c_slashSymbol, "shpwrk3");
            case "Left":
                return StringSupport.concat(c_slashSymbol, "shpwrk1");
            case "Right":
                return StringSupport.concat(c_slashSymbol, "shpwrk2");
            default:
                return "";
        }
    }

    private String buildShapeProp(String propName, String propValue) throws Exception {
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "sp"));
        strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "sn "));
        strBuilder.append(propName);
        strBuilder.append("}");

        strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "sv "));
        strBuilder.append(propValue);
        strBuilder.append("}}");
        strBuilder.append(System.getProperty("line.separator"));
        return strBuilder.toString();
    }

    private String buildLayoutInCell(boolean isLayoutInCell) throws Exception {
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "sp"));
        strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "sn "));
        strBuilder.append("fLayoutInCell");
        strBuilder.append("}");

        strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "sv "));
        strBuilder.append(isLayoutInCell ? "1" : "0");
        strBuilder.append("}}");
        strBuilder.append(System.getProperty("line.separator"));
        return strBuilder.toString();
    }

    /**
     * The switch matches on the enum's toString() name, so renaming a constant silently yields "".
     * Any other alignment also writes no posh property.
     */
    private String buildHorAlignm(ShapeHorizontalAlignment hAlignm) throws Exception
    {
        switch (hAlignm.toString())
        {
            case "Left":
                return buildShapeProp("posh","1");
            case "Center":
                return buildShapeProp("posh","2");
            case "Right":
                return buildShapeProp("posh","3");
            case "Inside":
                return buildShapeProp("posh","4");
            case "Outside":
                return buildShapeProp("posh","5");
        }
        return "";
    }

    private String buildVertAlignm(ShapeVerticalAlignment vAlignm) throws Exception
    {
        switch (vAlignm.toString())
        {
            case "Top":
                return buildShapeProp("posv","1");
            case "Center":
                return buildShapeProp("posv","2");
            case "Bottom":
                return buildShapeProp("posv","3");
            case "Inside":
                return buildShapeProp("posv","4");
            case "Outside":
                return buildShapeProp("posv","5");
        }
        return "";
    }

    /**
     * The flag is inverted: a visible box (value true) gets fHidden 0, and a hidden one gets 1.
     * The group is closed here, so callers need not balance it.
     */
    private String buildHiddenTextBox(boolean value) throws Exception
    {
        StringBuilderSupport strBuilder = new StringBuilderSupport();

        strBuilder.append("{" + c_slashSymbol + "sp");

        strBuilder.append("{" + c_slashSymbol + "sn ");
        strBuilder.append("fHidden");
        strBuilder.append("}");

        strBuilder.append("{" + c_slashSymbol + "sv ");
        if (value == true)
            strBuilder.append("0");
        else
            strBuilder.append("1");
        strBuilder.append("}}");

        strBuilder.append(System.getProperty("line.separator"));
        return strBuilder.toString();
    }

    /**
     * Only these four origins produce posrelh. LeftMargin, RightMargin, InsideMargin,
     * OutsideMargin and any other origin return "", so no posrelh is written for them.
     */
    private String buildHorPos(HorizontalOrigin hPos) throws Exception
    {
        switch (hPos.toString())
        {
            case "Margin":
                return buildShapeProp("posrelh","0");
            case "Page":
                return buildShapeProp("posrelh","1");
            case "Column":
                return buildShapeProp("posrelh","2");
            case "Character":
                return buildShapeProp("posrelh","3");
        }
        return "";
    }

    /**
     * Origins other than these four return "", so no posrelv is written.
     */
    private String buildVertPos(VerticalOrigin vPos) throws Exception
    {
        switch (vPos.toString())
        {
            case "Margin":
                return buildShapeProp("posrelv","0");
            case "Page":
                return buildShapeProp("posrelv","1");
            case "Paragraph":
                return buildShapeProp("posrelv","2");
            case "Line":
                return buildShapeProp("posrelv","3");
        }
        return "";
    }

    /**
     * horPos and vertPos are in points and are multiplied by 20 to get twips. shapeW and shapeH
     * must already be in twips. For example, horPos 10 and shapeW 2000 give shpleft200 and
     * shpright2200.
     */
    private String buildShapePosition(float horPos, float vertPos, int shapeW, int shapeH) throws Exception
    {
        StringBuilderSupport strBuilder = new StringBuilderSupport();

        // When both positions are exactly zero, shpleft and shptop are omitted. Width and height
        // then become the right and bottom edges directly.
        if (horPos == 0F && vertPos == 0F)
        {
            strBuilder.append(c_slashSymbol + "shpright");
            strBuilder.append(shapeW);
            strBuilder.append(c_slashSymbol + "shpbottom");
            strBuilder.append(shapeH);
        }
        else
        {
            strBuilder.append(c_slashSymbol + "shpleft");
            strBuilder.append(MathSupport.round(horPos * 20F));
            strBuilder.append(c_slashSymbol + "shptop");
            strBuilder.append(MathSupport.round(vertPos * 20F));
            strBuilder.append(c_slashSymbol + "shpright");
            strBuilder.append(MathSupport.round(horPos * 20F + shapeW));
            strBuilder.append(c_slashSymbol + "shpbottom");
            strBuilder.append(MathSupport.round(vertPos * 20F + shapeH));
        }

        return strBuilder.toString();
    }

    /**
     * Builds one text box as a shape group. In the size arguments, the cast binds before the
     * multiplication, so fractional points are dropped before converting. A width of 72.6 gives 72
     * * 20 = 1440 twips, not 1452.
     */
    private byte[] buildTextBox(WTextBox textBox) throws Exception
    {
        MemoryStreamSupport textBoxStream = new MemoryStreamSupport();
        byte[] byteArr;

        byteArr = EncodingSupport.getBytes(m_encoding, "{");
        textBoxStream.write(byteArr, 0, byteArr.length);

        byteArr = EncodingSupport.getBytes(m_encoding, buildCharacterFormat(textBox.getCharacterFormat()));
        textBoxStream.write(byteArr, 0, byteArr.length);

        byteArr = EncodingSupport.getBytes(m_encoding, "{" + c_slashSymbol + "shp");
        textBoxStream.write(byteArr, 0, byteArr.length);

        byteArr = EncodingSupport.getBytes(m_encoding, "{" + c_slashSymbol + "*" + c_slashSymbol + "shpinst");
        textBoxStream.write(byteArr, 0, byteArr.length);

        // Width and height are converted from points to twips
        byteArr = EncodingSupport.getBytes(m_encoding, buildShapePosition(textBox.getTextBoxFormat().getHorizontalPosition(), textBox.getTextBoxFormat().getVerticalPosition(), (int)textBox.getTextBoxFormat().getWidth() * 20, (int)textBox.getTextBoxFormat().getHeight() * 20));
        textBoxStream.write(byteArr, 0, byteArr.length);

        // shpfhdr is always written, as 1 for header text boxes and 0 otherwise.
        if (textBox.getTextBoxFormat().getIsHeaderTextBox() == true)
        {
            byteArr = EncodingSupport.getBytes(m_encoding, c_slashSymbol + "shpfhdr" + "1");
            textBoxStream.write(byteArr, 0, byteArr.length);
        }
        else
        {
            byteArr = EncodingSupport.getBytes(m_encoding, c_slashSymbol + "shpfhdr" + "0");
            textBoxStream.write(byteArr, 0, byteArr.length);
        }

        if (textBox.getTextBoxFormat().getHorizontalOrigin().getEnumValue() == HorizontalOrigin.Page.getEnumValue())
        {
            byteArr = EncodingSupport.getBytes(m_encoding, c_slashSymbol + "shpbxpage");
            textBoxStream.write(byteArr, 0, byteArr.length);
        }
        else if (textBox.getTextBoxFormat().getHorizontalOrigin().getEnumValue() == HorizontalOrigin.Margin.getEnumValue() ||
                 textBox.getTextBoxFormat().getHorizontalOrigin().getEnumValue() == HorizontalOrigin.LeftMargin.getEnumValue() ||
                 textBox.getTextBoxFormat().getHorizontalOrigin().getEnumValue() == HorizontalOrigin.RightMargin.getEnumValue() ||
                 textBox.getTextBoxFormat().getHorizontalOrigin().getEnumValue() == HorizontalOrigin.InsideMargin.getEnumValue() ||
                 textBox.getTextBoxFormat().getHorizontalOrigin().getEnumValue() == HorizontalOrigin.OutsideMargin.getEnumValue())
        {
            byteArr = EncodingSupport.getBytes(m_encoding, c_slashSymbol + "shpbxmargin");
            textBoxStream.write(byteArr, 0, byteArr.length);
        }
        else if (textBox.getTextBoxFormat().getHorizontalOrigin().getEnumValue() == HorizontalOrigin.Column.getEnumValue())
        {
            byteArr = EncodingSupport.getBytes(m_encoding, c_slashSymbol + "shpbxcolumn");
            textBoxStream.write(byteArr, 0, byteArr.length);
        }

        if (textBox.getTextBoxFormat().getVerticalOrigin().getEnumValue() == VerticalOrigin.Page.getEnumValue())
        {
            byteArr = EncodingSupport.getBytes(m_encoding, c_slashSymbol + "shpbypage");
            textBoxStream.write(byteArr, 0, byteArr.length);
        }
        else if (textBox.getTextBoxFormat().getVerticalOrigin().getEnumValue() == VerticalOrigin.Margin.getEnumValue())
        {
            byteArr = EncodingSupport.getBytes(m_encoding, c_slashSymbol + "shpbymargin");
            textBoxStream.write(byteArr, 0, byteArr.length);
        }
        else if (textBox.getTextBoxFormat().getVerticalOrigin().getEnumValue() == VerticalOrigin.Paragraph.getEnumValue())
        {
            byteArr = EncodingSupport.getBytes(m_encoding, c_slashSymbol + "shpbypara");
            textBoxStream.write(byteArr, 0, byteArr.length);
        }


        byteArr = EncodingSupport.getBytes(m_encoding, buildWrappingStyle(textBox.getTextBoxFormat().getTextWrappingStyle(), textBox.getTextBoxFormat().getTextWrappingType()));
        textBoxStream.write(byteArr, 0, byteArr.length);

        byteArr = EncodingSupport.getBytes(m_encoding, buildShapeProp("shapeType","202"));
        textBoxStream.write(byteArr, 0, byteArr.length);

        if (textBox.getTextBoxFormat().getNoLine())
        {
            byteArr = EncodingSupport.getBytes(m_encoding, buildShapeProp("fLine","0"));
            textBoxStream.write(byteArr, 0, byteArr.length);
        }

        byteArr = EncodingSupport.getBytes(m_encoding, buildShapeLines(textBox.getTextBoxFormat().getLineColor().clone(),textBox.getTextBoxFormat().getLineDashing(),textBox.getTextBoxFormat().getLineWidth()));
        textBoxStream.write(byteArr, 0, byteArr.length);

        byteArr = EncodingSupport.getBytes(m_encoding, buildTextBoxLineStyle(textBox.getTextBoxFormat().getLineStyle()));
        textBoxStream.write(byteArr, 0, byteArr.length);

        byteArr = EncodingSupport.getBytes(m_encoding, buildShapeFill(textBox.getTextBoxFormat().getFillEfects(),false));
        textBoxStream.write(byteArr, 0, byteArr.length);

        byteArr = EncodingSupport.getBytes(m_encoding, buildHiddenTextBox(textBox.getVisible()));
        textBoxStream.write(byteArr, 0, byteArr.length);

        // The body is written inside shptxt, so this must come after every shape property above.
        byteArr = EncodingSupport.getBytes(m_encoding, "{" + c_slashSymbol + "shptxt");
        textBoxStream.write(byteArr, 0, byteArr.length);

        // buildBodyItems already returns bytes, so they go to the stream without another encoding
        // step.
        byteArr = buildBodyItems(textBox.getTextBoxBody().getItems());
        textBoxStream.write(byteArr, 0, byteArr.length);

        // These four braces close, in order, shptxt, shpinst, shp and the outer group opened
        // first. Adding or removing a group above means changing this count.
        byteArr = EncodingSupport.getBytes(m_encoding, "}}}}");
        textBoxStream.write(byteArr, 0, byteArr.length);

        byteArr = EncodingSupport.getBytes(m_encoding, System.getProperty("line.separator"));
        textBoxStream.write(byteArr, 0, byteArr.length);

        return textBoxStream.toArray();
    }

    /**
     * Single and every name not listed fall through to lineStyle 0, so a lineStyle property is
     * always written.
     */
    private String buildTextBoxLineStyle(TextBoxLineStyle style) throws Exception
    {
        switch (style.toString())
        {
            case "Double":
                return buildShapeProp("lineStyle", "1");
            case "ThickThin":
                return buildShapeProp("lineStyle", "2");
            case "ThinThick":
                return buildShapeProp("lineStyle", "3");
            case "Triple":
                return buildShapeProp("lineStyle", "4");
        }

        return buildShapeProp("lineStyle", "0");
    }

    /**
     * Black and empty colours write no lineColor.
     */
    private String buildShapeLines(ColorSupport col, LineDashing dash, float lineWidth) throws Exception
    {
        StringBuilderSupport strBuilder = new StringBuilderSupport();

        if (!col.getIsEmpty() && !ObjectSupport.equals(col.getName(), ColorSupport.getBlack().getName()))
        {
            strBuilder.append(buildShapeProp("lineColor", getRtfShapeColor(col.clone())));
        }

        // The codes do not follow the order of the cases, so keep each code paired with its name
        // when editing. An unlisted dash name writes no lineDashing.
        switch (dash.toString())
        {
            case "Solid":
                strBuilder.append(buildShapeProp("lineDashing","0"));
                break;
            case "Dash":
                strBuilder.append(buildShapeProp("lineDashing","1"));
                break;
            case "Dot":
                strBuilder.append(buildShapeProp("lineDashing","2"));
                break;
            case "DashDot":
                strBuilder.append(buildShapeProp("lineDashing","3"));
                break;
            case "DashDotDot":
                strBuilder.append(buildShapeProp("lineDashing","4"));
                break;
            case "DotGEL":
                strBuilder.append(buildShapeProp("lineDashing","6"));
                break;
            case "DashGEL":
                strBuilder.append(buildShapeProp("lineDashing","7"));
                break;
            case "LongDashGEL":
                strBuilder.append(buildShapeProp("lineDashing","8"));
                break;
            case "DashDotGEL":
                strBuilder.append(buildShapeProp("lineDashing","10"));
                break;
            case "LongDashDotGEL":
                strBuilder.append(buildShapeProp("lineDashing","9"));
                break;
            case "LongDashDotDotGEL":
                strBuilder.append(buildShapeProp("lineDashing","11"));
                break;
        }

        // Line width is converted from points to EMUs
        strBuilder.append(buildShapeProp("lineWidth", FloatSupport.toString(lineWidth * 12700F)));

        return strBuilder.toString();
    }

    /**
     * Returns the fill properties for a shape or the page background. Empty colours, white and
     * unlisted background types return "" with no fill at all.
     */
    private String buildShapeFill(Background backgr, boolean isPageBackground) throws Exception
    {
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        switch (backgr.getType().toString())
        {
            case "Color":
                if (!backgr.getColor().getIsEmpty() && !ObjectSupport.equals(backgr.getColor().getName(), ColorSupport.getWhite().getName()))
                {
                    // Page backgrounds use a different colour conversion from shape fills.
                    if (isPageBackground)
                        strBuilder.append(buildShapeProp("fillColor", getRtfPageBackgroundColor(backgr.getColor().clone())));
                    else
                        strBuilder.append(buildShapeProp("fillColor", getRtfShapeColor(backgr.getColor().clone())));
                }
                else
                {
                    return "";
                }
                break;
            case "Picture":
            case "Texture":
                // Picture and Texture share the image-loading code and differ only in fillType, 3
                // against 2.
                if (backgr.getType().getEnumValue() == BackgroundType.Picture.getEnumValue())
                    strBuilder.append(
                            buildShapeProp("fillType","3"));
                else
                    strBuilder.append(
                            buildShapeProp("fillType","2"));

                // A fresh WPicture is loaded on every call. Its RTF picture text becomes the value
                // of fillBlip.
                WPicture pic = new WPicture(m_doc);
                pic.loadImage(backgr.getPicture());

                strBuilder.append(buildShapeProp("fillBlip", buildPicture(pic)));
                break;
            case "Gradient":
                switch (backgr.getGradient().getShadingStyle().toString())
                {
                    case "FromCorner":
                        strBuilder.append(buildShapeProp("fillType","5"));
                        strBuilder.append(buildShapeProp("fillFocus","100"));
                        if (backgr.getGradient().getShadingVariant().getEnumValue() == GradientShadingVariant.ShadingDown.getEnumValue())
                        {
                            // 65536 and 32768 are one whole and one half of 65536. A FromCorner
                            // variant not listed here writes only fillType and fillFocus.
                            strBuilder.append(buildShapeProp("fillToLeft","65536"));
                            strBuilder.append(buildShapeProp("fillToRight","65536"));
                        }
                        else if (backgr.getGradient().getShadingVariant().getEnumValue() == GradientShadingVariant.ShadingMiddle.getEnumValue())
                        {
                            strBuilder.append(buildShapeProp("fillToLeft","65536"));
                            strBuilder.append(buildShapeProp("fillToTop","65536"));
                            strBuilder.append(buildShapeProp("fillToRight","65536"));
                            strBuilder.append(buildShapeProp("fillToBottom","65536"));
                        }
                        else if (backgr.getGradient().getShadingVariant().getEnumValue() == GradientShadingVariant.ShadingOut.getEnumValue())
                        {
                            strBuilder.append(buildShapeProp("fillToTop","65536"));
                            strBuilder.append(buildShapeProp("fillToBottom","65536"));
                        }
                        break;
                    case "FromCenter":
                        strBuilder.append(buildShapeProp("fillType","6"));
                        // FromCenter gets fillFocus only for ShadingUp.
                        if (backgr.getGradient().getShadingVariant().getEnumValue() == GradientShadingVariant.ShadingUp.getEnumValue())
                            strBuilder.append(buildShapeProp("fillFocus","100"));

                        strBuilder.append(buildShapeProp("fillToLeft","32768"));
                        strBuilder.append(buildShapeProp("fillToRight","32768"));
                        strBuilder.append(buildShapeProp("fillToTop","32768"));
                        strBuilder.append(buildShapeProp("fillToBottom","32768"));
                        break;
                    case "Horizontal":
                        strBuilder.append(buildShapeProp("fillType","7"));
                        strBuilder.append(buildGradientVariant(backgr.getGradient().getShadingVariant()));
                        break;
                    case "Vertical":
                        strBuilder.append(buildShapeProp("fillType","7"));
                        // -5898240 is -90 × 65536. The other two angles are -45 × 65536 and -135 ×
                        // 65536.
                        strBuilder.append(buildShapeProp("fillAngle","-5898240"));
                        strBuilder.append(buildGradientVariant(backgr.getGradient().getShadingVariant()));
                        break;
                    case "DiagonalDown":
                        strBuilder.append(buildShapeProp("fillType","7"));
                        strBuilder.append(buildShapeProp("fillAngle","-2949120"));
                        strBuilder.append(buildGradientVariant(backgr.getGradient().getShadingVariant()));
                        break;
                    case "DiagonalUp":
                        strBuilder.append(buildShapeProp("fillType","7"));
                        strBuilder.append(buildShapeProp("fillAngle","-8847360"));
                        strBuilder.append(buildGradientVariant(backgr.getGradient().getShadingVariant()));
                        break;
                }
                // Both gradient colours are written for every shading style, including one not
                // matched above.
                strBuilder.append(buildShapeProp("fillColor", getRtfShapeColor(backgr.getGradient().getColor1().clone())));
                strBuilder.append(buildShapeProp("fillBackColor", getRtfShapeColor(backgr.getGradient().getColor2().clone())));
                break;
            default:
                return "";
        }

        return strBuilder.toString();
    }

    /**
     * ShadingDown and any other variant return "", so no fillFocus is written.
     */
    private String buildGradientVariant(GradientShadingVariant variant) throws Exception
    {
        switch (variant.toString())
        {
            case "ShadingUp":
                return buildShapeProp("fillFocus","100");
            case "ShadingMiddle":
                return buildShapeProp("fillFocus","50");
            case "ShadingOut":
                return buildShapeProp("fillFocus","-50");
        }
        return "";
    }

    /**
     * Builds the list table into m_listTableBytes. With no list styles it returns before writing
     * anything, and m_listTableBytes keeps its previous value.
     */
    private void appendListStyles() throws Exception
    {
        ListStyleCollection listStyles = m_doc.getListStyles();
        MemoryStreamSupport memStream = new MemoryStreamSupport();
        byte[] byteArr;

        if (listStyles.getCount() == 0)
            return;

        byteArr = EncodingSupport.getBytes(m_encoding, "{" + c_slashSymbol + "*" + c_slashSymbol + "listtable");
        memStream.write(byteArr, 0, byteArr.length);

        // The list id is the style's position in the collection, so reordering the collection
        // changes every id.
        for (int i = 0, count = listStyles.getCount(); i < count; i++)
        {

            ListStyle listStyle = ObjectSupport.instanceOf(listStyles.get(i), ListStyle.class);

            byteArr = EncodingSupport.getBytes(m_encoding, System.getProperty("line.separator"));
            memStream.write(byteArr, 0, byteArr.length);

            byteArr = EncodingSupport.getBytes(m_encoding, "{" + c_slashSymbol + "list");
            memStream.write(byteArr, 0, byteArr.length);

            if (listStyle.getIsSimple())
            {
                byteArr = EncodingSupport.getBytes(m_encoding, c_slashSymbol + "listsimple1");
                memStream.write(byteArr, 0, byteArr.length);
            }
            else
            {
                byteArr = EncodingSupport.getBytes(m_encoding, c_slashSymbol + "listsimple0");
                memStream.write(byteArr, 0, byteArr.length);
            }

            if (listStyle.getIsHybrid())
            {
                byteArr = EncodingSupport.getBytes(m_encoding, c_slashSymbol + "listhybrid");
                memStream.write(byteArr, 0, byteArr.length);
            }

            // Levels are written in collection order.
            for (int j = 0, cnt = listStyle.getLevels().getCount(); j < cnt; j++)
            {
                WListLevel listLevel = listStyle.getLevels().get(j);

                byteArr = EncodingSupport.getBytes(m_encoding, buildListLevel(listLevel));
                memStream.write(byteArr, 0, byteArr.length);
            }

            // The name is followed by a space before the closing ";}".
            byteArr = EncodingSupport.getBytes(m_encoding, "{" + c_slashSymbol + "listname ");
            memStream.write(byteArr, 0, byteArr.length);

            byteArr = EncodingSupport.getBytes(m_encoding, listStyle.getName());
            memStream.write(byteArr, 0, byteArr.length);

            byteArr = EncodingSupport.getBytes(m_encoding, " ;}");
            memStream.write(byteArr, 0, byteArr.length);

            byteArr = EncodingSupport.getBytes(m_encoding, c_slashSymbol + "listid" + Integer.toString(i));
            memStream.write(byteArr, 0, byteArr.length);

            byteArr = EncodingSupport.getBytes(m_encoding, System.getProperty("line.separator"));
            memStream.write(byteArr, 0, byteArr.length);

            byteArr = EncodingSupport.getBytes(m_encoding, "}");
            memStream.write(byteArr, 0, byteArr.length);

            // Records name to id, so later output can look the id up by style name. It must match
            // the listid written above.
            getListsIds().add(listStyle.getName(), Integer.valueOf(i));
        }

        // Closes the listtable group opened before the loop.
        byteArr = EncodingSupport.getBytes(m_encoding, "}");
        memStream.write(byteArr, 0, byteArr.length);

        m_listTableBytes = memStream.toArray();
    }

	/**
	 * Builds the RTF listlevel group of the given list level
	 * 
	 * @return RTF text of the {@link WListLevel}
	 */
	private String buildListLevel(WListLevel listLevel)throws Exception
	{
		StringBuilderSupport strBuilder = new StringBuilderSupport();
		strBuilder.append("{" + c_slashSymbol + "listlevel");
		strBuilder.append(buildLevelFormatting(listLevel.getPatternType()));
		if(listLevel.getNumberAlignment().getEnumValue() == ListNumberAlignment.Left.getEnumValue())
			strBuilder.append(c_slashSymbol + "leveljc0" + c_slashSymbol + "leveljcn0");
		else if(listLevel.getNumberAlignment().getEnumValue() == ListNumberAlignment.Center.getEnumValue())
			strBuilder.append(c_slashSymbol + "leveljc1" + c_slashSymbol + "leveljcn1");
		else if(listLevel.getNumberAlignment().getEnumValue() == ListNumberAlignment.Right.getEnumValue())
			strBuilder.append(c_slashSymbol + "leveljc2" + c_slashSymbol + "leveljcn2");
		if(listLevel.getFollowCharacter().getEnumValue() == FollowCharacterType.Tab.getEnumValue())
			strBuilder.append(c_slashSymbol + "levelfollow0");
		else if(listLevel.getFollowCharacter().getEnumValue() == FollowCharacterType.Space.getEnumValue())
			strBuilder.append(c_slashSymbol + "levelfollow1");
		else
			strBuilder.append(c_slashSymbol + "levelfollow2");
		strBuilder.append(c_slashSymbol + "levelstartat");
		strBuilder.append(Int32Support.toString(listLevel.getStartAt()));
		if(listLevel.getWord6Legacy())
		{
			strBuilder.append(c_slashSymbol + "levelold");
		}
		strBuilder.append(c_slashSymbol + "levelspace");
		strBuilder.append(listLevel.getLegacySpace());
		strBuilder.append(c_slashSymbol + "levelindent");
		strBuilder.append(listLevel.getLegacyIndent());
		strBuilder.append(System.getProperty("line.separator"));
		strBuilder.append(buildLevelText(listLevel));
		strBuilder.append(System.getProperty("line.separator"));
		strBuilder.append(buildLevelNumbers(listLevel));
		strBuilder.append(System.getProperty("line.separator"));
		strBuilder.append(buildParagraphFormat(listLevel.getParagraphFormat(), null));
		strBuilder.append(buildCharacterFormat(listLevel.getCharacterFormat()));
		strBuilder.append("}");
		strBuilder.append(System.getProperty("line.separator"));
		return strBuilder.toString();
	}
	
	/**
	 * Prepare number prefix to parse
	 * 
	 * @return string
	 */
	private String updateNumberPrefix(String prefix) throws Exception
	{
		String numberPrefix = prefix;
		numberPrefix = StringSupport.replace(numberPrefix, "\0", c_slashSymbol + "'00");
		numberPrefix = StringSupport.replace(numberPrefix, "\u0001", c_slashSymbol + "'01");
		numberPrefix = StringSupport.replace(numberPrefix,"\u0002", c_slashSymbol + "'02");
		numberPrefix = StringSupport.replace(numberPrefix,"\u0003", c_slashSymbol + "'03");
		numberPrefix = StringSupport.replace(numberPrefix,"\u0004", c_slashSymbol + "'04");
		numberPrefix = StringSupport.replace(numberPrefix,"\u0005", c_slashSymbol + "'05");
		numberPrefix = StringSupport.replace(numberPrefix,"\u0006", c_slashSymbol + "'06");
		numberPrefix = StringSupport.replace(numberPrefix,"\u0007", c_slashSymbol + "'07");
		numberPrefix = StringSupport.replace(numberPrefix,"\b", c_slashSymbol + "'08");
		return numberPrefix;
	}

	private String buildLevelText(WListLevel listLevel) throws Exception
	{
		StringBuilderSupport strBuilder = new StringBuilderSupport();
		strBuilder.append("{" + c_slashSymbol + "leveltext");
		if(listLevel.getPatternType().getEnumValue() == ListPatternType.Bullet.getEnumValue())
		{
			strBuilder.append(c_slashSymbol + "'01");
			String bulletStr = listLevel.getBulletCharacter();
			RefSupport<String> bulletRef = new RefSupport<String>(bulletStr);
			if(isChanged(bulletRef))
			{
				bulletStr = bulletRef.getValue();
				strBuilder.append(bulletStr);	
			}
			else
			{
				byte symbol = (byte) listLevel.getBulletCharacter().charAt(0);
				if (!(ObjectSupport.equals(listLevel.getCharacterFormat().getFontName(), "Symbol")) && (Byte.toUnsignedInt(symbol) > 64 && Byte.toUnsignedInt(symbol) < 91 || Byte.toUnsignedInt(symbol) > 96 && Byte.toUnsignedInt(symbol) < 123))
				{
					strBuilder.append(String.valueOf(listLevel.getBulletCharacter().charAt(0)));
				}
				else
				{
					if ((int)listLevel.getBulletCharacter().charAt(0) > 127)
					{
						String rtfLetter = "\\u" + 
								ConvertSupport.toUInt32(Character.valueOf(listLevel.getBulletCharacter().charAt(0))) + "?";
						strBuilder.append(rtfLetter);
					}
					else
					{
						int symbolCode = 4096 - Byte.toUnsignedInt(symbol);						
						strBuilder.append(c_slashSymbol + "u-" + Int32Support.toString(symbolCode) + " ?");
					}
				}
			}
		}
		else
		{
			String levelText = getLevelText(listLevel, false);
			int levelTextLeng = getLevelTextLeng(levelText);
			strBuilder.append(c_slashSymbol + "'" + Int32Support.toString(levelTextLeng, "X2") + levelText);
		}	
		strBuilder.append(";}");
		return strBuilder.toString();
	}
	
	private String buildLevelNumbers(WListLevel listLevel) throws Exception
	{
		StringBuilderSupport strBuilder = new StringBuilderSupport();
		String levelText = getLevelText(listLevel, true);
		strBuilder.append("{" + c_slashSymbol + "levelnumbers");
		if(listLevel.getPatternType().getEnumValue() != ListPatternType.Bullet.getEnumValue() && !(ObjectSupport.equals(levelText, "")))
		{
			levelText = StringSupport.trim(levelText);
			int levelTextLeng = getLevelTextLeng(levelText);
			//To identify, whether the number prefix belongs to complex list.
			if(!StringSupport.isNullOrEmpty(listLevel.getNumberPrefix()) && !isComplexList(listLevel.getNumberPrefix()))
			{
				int pos = listLevel.getNumberPrefix().length() + 1;
				for(int i = pos; i <= levelTextLeng; i += 2)
				{
					strBuilder.append( c_slashSymbol + "'" + Int32Support.toString(i, "X2"));
				}
			}
			else
			{
				for(int i = 1; i <= levelTextLeng; i += 2)
				{
					strBuilder.append( c_slashSymbol + "'" + Int32Support.toString(i, "X2"));
				}
			}
		}
		strBuilder.append(";}");
		return strBuilder.toString();
	}
	
	private int getLevelTextLeng(String levelText) throws Exception
	{
		levelText = StringSupport.replace(levelText, c_slashSymbol + "'0", "");
		return levelText.length();
	}

	private String getLevelText(WListLevel listLevel, boolean isLevelNumbers) throws Exception
	{
		//Level text is the number prefix, the level placeholder with the level number and, except for level numbers, the suffix
		String numberPrefix = (StringSupport.isNullOrEmpty(listLevel.getNumberPrefix())) ? 
								listLevel.getNumberPrefix(): updateNumberPrefix(listLevel.getNumberPrefix());
		return StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(numberPrefix,
				c_slashSymbol), "'0"), Int32Support.toString(listLevel.getLevelNumber())),
				((isLevelNumbers) ? "" : listLevel.getNumberSuffix()));
	}
	
	private String buildLevelFormatting(ListPatternType type) throws Exception
	{
		switch(type.toString())
		{
			case "Arabic":
				return c_slashSymbol +  "levelnfc0" +c_slashSymbol + "levelnfcn0";
			case "UpRoman":
				return c_slashSymbol +  "levelnfc1" +c_slashSymbol + "levelnfcn1";
			case "LowRoman":
				return c_slashSymbol +  "levelnfc2" +c_slashSymbol + "levelnfcn2";
			case "UpLetter":
				return c_slashSymbol +  "levelnfc3" +c_slashSymbol + "levelnfcn3";
			case "LowLetter":
				return c_slashSymbol +  "levelnfc4" +c_slashSymbol + "levelnfcn4";
			case "Ordinal":
				return c_slashSymbol +  "levelnfc5" +c_slashSymbol + "levelnfcn5";
			case "Number":
				return c_slashSymbol +  "levelnfc6" +c_slashSymbol + "levelnfcn6";
			case "OrdinalText":
				return c_slashSymbol +  "levelnfc7" +c_slashSymbol + "levelnfcn7";
			case "LeadingZero":
				return c_slashSymbol +  "levelnfc22" +c_slashSymbol + "levelnfcn22";
			case "Bullet":
				return c_slashSymbol +  "levelnfc23" +c_slashSymbol + "levelnfcn23";
			default:
				return c_slashSymbol +  "levelnfc255" +c_slashSymbol + "levelnfcn255";
		}
	}

	private void appendOverrideList() throws Exception
	{
		MemoryStreamSupport memStream = new MemoryStreamSupport();
	    byte[] byteArr = EncodingSupport.getBytes(m_encoding ,"{" + c_slashSymbol + "*" + c_slashSymbol + "listoverridetable");
	    memStream.write(byteArr, 0, Array.getLength(byteArr));
	    int id;
	    ListOverrideStyle listOverStyle;
	    String listOverName;
	    Iterator iterator = getListOverrideAr().getKeys().iterator();
	    while(iterator.hasNext())
	    {
			id = (Integer) iterator.next();
		    byteArr = EncodingSupport.getBytes(m_encoding, System.getProperty("line.separator"));
			memStream.write(byteArr, 0 , Array.getLength(byteArr));
			byteArr = EncodingSupport.getBytes(m_encoding, "{" + c_slashSymbol + "listoverride");
			memStream.write(byteArr, 0 , Array.getLength(byteArr));          
			byteArr = EncodingSupport.getBytes(m_encoding, c_slashSymbol + "listid" + Int32Support.toString(id-1));
			memStream.write(byteArr, 0 , Array.getLength(byteArr));
	
			listOverName = getListOverrideAr().get(id);
	        if(!StringSupport.isNullOrEmpty(listOverName))
        	{
		        listOverStyle = m_doc.getListOverrides().findByName(listOverName);
		        byteArr = EncodingSupport.getBytes(m_encoding, c_slashSymbol + "listoverridecount" + Integer.valueOf(listOverStyle.getOverrideLevels().getCount()));
				memStream.write(byteArr, 0, Array.getLength(byteArr));
		        
				byteArr = EncodingSupport.getBytes(m_encoding, "{" + c_slashSymbol + "lfolevel" + c_slashSymbol + "listoverrideformat");
				memStream.write(byteArr, 0, Array.getLength(byteArr));
		
				byteArr = EncodingSupport.getBytes(m_encoding, System.getProperty("line.separator"));
				memStream.write(byteArr, 0 , Array.getLength(byteArr));
				
				for(Object levelObject : listOverStyle.getOverrideLevels())
				{
					OverrideLevelFormat overListForm = (OverrideLevelFormat) levelObject;
	                byteArr = EncodingSupport.getBytes(m_encoding,buildListLevel(overListForm.getOverrideListLevel()));
					memStream.write(byteArr, 0, Array.getLength(byteArr));
				}
				byteArr = EncodingSupport.getBytes(m_encoding,"}");
				memStream.write(byteArr, 0, Array.getLength(byteArr));
			}
		    else
		    {
		    	byteArr = EncodingSupport.getBytes(m_encoding,c_slashSymbol + "listoverridecount0");
				memStream.write(byteArr, 0, Array.getLength(byteArr));
		    }
			byteArr = EncodingSupport.getBytes(m_encoding, c_slashSymbol + "ls" + Int32Support.toString(id));
			memStream.write(byteArr, 0, Array.getLength(byteArr));
			byteArr = EncodingSupport.getBytes(m_encoding, "}" );
			memStream.write(byteArr, 0, Array.getLength(byteArr));
	    }
	    byteArr = EncodingSupport.getBytes(m_encoding,"}" );
	    memStream.write(byteArr, 0, Array.getLength(byteArr));
	    byteArr = EncodingSupport.getBytes(m_encoding, System.getProperty("line.separator"));
	    memStream.write(byteArr, 0, Array.getLength(byteArr));
	    m_listOverrideTableBytes = memStream.toArray();
	}

	private String buildListText(WParagraph paragraph, WListFormat listFormat) throws Exception
	{
		if(listFormat == null || listFormat.getListType().getEnumValue() == ListType.NoList.getEnumValue() || listFormat.getCurrentListStyle() == null)
			return "";
		WListLevel listLevel;
		listLevel = paragraph.getListLevel(listFormat);
		StringBuilderSupport strBuilder = new StringBuilderSupport();
		if(listFormat.getCurrentListStyle().getListType().getEnumValue() == ListType.Numbered.getEnumValue() || 
		   listFormat.getCurrentListStyle().getListType().getEnumValue() == ListType.Bulleted.getEnumValue())
		{
	        strBuilder.append("{" + c_slashSymbol +"listtext");
	        strBuilder.append(buildParagraphFormat(listLevel.getParagraphFormat(), null));
	        strBuilder.append(buildCharacterFormat(listLevel.getCharacterFormat()));
	        strBuilder.append(buildListText(listLevel, listFormat));
	        strBuilder.append(c_slashSymbol +"tab}");
	        strBuilder.append(System.getProperty("line.separator"));
		}
		return strBuilder.toString();
	}
		
	private String buildListText(WListLevel listLevel, WListFormat listFormat) throws Exception
	{
		if(listLevel == null && listFormat == null)
			return "";
		if(listLevel.getPatternType().getEnumValue() == ListPatternType.Bullet.getEnumValue())
		{
	        byte symbol =(byte) listLevel.getBulletCharacter().charAt(0);
	        return c_slashSymbol + "'" + ByteSupport.toString(symbol, "X2");
		}
	    else if(listLevel.getPatternType().getEnumValue() == ListPatternType.LowLetter.getEnumValue() || listLevel.getPatternType().getEnumValue() == ListPatternType.UpLetter.getEnumValue())
		{
	        return buildLstLetterSymbol(listFormat);
		}
	    else if(listLevel.getPatternType().getEnumValue() == ListPatternType.Arabic.getEnumValue() && !isComplexList(listLevel.getNumberPrefix()))
	    {
	        return StringSupport.concat(StringSupport.concat(listLevel.getNumberPrefix() , getLstStartVal(listFormat)) , listLevel.getNumberSuffix());
	    }
		
	    return "";
	}
		
	private int getLstStartVal(WListFormat format) throws Exception
	{
		if(!getListStart().containsKey(format.getCustomStyleName()))
		{
			DictionarySupport<Integer, Integer> startVal = new DictionarySupport<Integer, Integer>(Integer.class, Integer.class);
			getListStart().add(format.getCustomStyleName(), startVal);
			WListLevel level = format.getCurrentListStyle().getLevels().get(format.getListLevelNumber());
			startVal.add(Integer.valueOf(format.getListLevelNumber()), Integer.valueOf(level.getStartAt() + 1));
            return level.getStartAt();
		}
		DictionarySupport<Integer, Integer> lstStyle = getListStart().get(format.getCustomStyleName());
		if(lstStyle.containsKey(format.getListLevelNumber()))
		{
			int startAt =lstStyle.get(format.getListLevelNumber()).intValue();
			lstStyle.set(format.getListLevelNumber(), startAt + 1);
			return startAt;
		}
		WListLevel level = format.getCurrentListStyle().getLevels().get(format.getListLevelNumber());
        lstStyle.add(Integer.valueOf(format.getListLevelNumber()), Integer.valueOf(level.getStartAt() + 1));
		return level.getStartAt() + 1;
	}
		
	private String buildLstLetterSymbol(WListFormat format) throws Exception
	{
		int index = (format.getCurrentListLevel().getPatternType().getEnumValue() == ListPatternType.LowLetter.getEnumValue()) ? 96 : 64;
		//Append the prefix string before the letter symbol 
	    StringBuilderSupport strBuilder = new StringBuilderSupport();
	    strBuilder.append(format.getCurrentListLevel().getNumberPrefix());
	    //Get the current list level StartValue
	    int startAt = getLstStartVal(format);
	    //For a StartValue above 26, the letter is repeated once more for each further 26
	    int count = 1;
	    while(startAt > 26)
	    {
	        startAt -= 26;
	        count++;
	    }
	    int symbol = startAt + index;
	    String letter = String.valueOf((char)symbol);
	    for(int i = 0; i < count; i++)
	        strBuilder.append(letter);
	    strBuilder.append(format.getCurrentListLevel().getNumberSuffix());
	    return strBuilder.toString();
    }
	
	private boolean isChanged(RefSupport<String> listLText) throws Exception
	{
		String originalText = listLText.getValue();
		listLText.setValue(StringSupport.replace(listLText.getValue(), c_symbol8226, 
				c_slashSymbol + "'" + "95"));
	    if(ObjectSupport.equals(originalText, listLText.getValue()))
	        return false;
	    else
	        return true;
	}

	private boolean isComplexList(String prefix) throws Exception
	{
		if(StringSupport.isNullOrEmpty(prefix))
			return true;
		if(prefix.contains(((Character)'\0').toString()))
			return true;
		else if(prefix.contains(((Character)'\u0001').toString()))
			return true;
		else if(prefix.contains((( Character )'\u0002').toString()))
			return true;
		else if(prefix.contains((( Character)'\u0003').toString()))
			return true;
		else if(prefix.contains((( Character )'\u0004').toString()))
			return true;
		else if(prefix.contains((( Character )'\u0005').toString()))
			return true;
		else if(prefix.contains((( Character )'\u0006').toString()))
			return true;
		else if(prefix.contains((( Character )'\u0007').toString()))
			return true;
		else if(prefix.contains((( Character )'\b').toString()))
			return true;
		else
			return false;
	}

	private String buildPictWtrmarkBody( PictureWatermark picWatermark) throws Exception
	{
		//insert shape structure
		StringBuilderSupport strBuilder = new StringBuilderSupport();
	    strBuilder.append("{" + c_slashSymbol + "shp");
	    strBuilder.append("{" + c_slashSymbol + "*"+ c_slashSymbol + "shpinst");

	    //Append the left postion of the shape
	    strBuilder.append(c_slashSymbol + "shpleft0");

	    //Append the top postion of the shape
	    strBuilder.append(c_slashSymbol + "shptop0");

	    //Append the wrap style of the shape
	    strBuilder.append(c_slashSymbol + "shpwr3");

	    //Append the right position of the shape
	    strBuilder.append(c_slashSymbol + "shpright");
	    strBuilder.append(MathSupport.round(picWatermark.getWordPicture().getWidth() * 20.0F));

	    //Append the Bottom position of the shape
	    strBuilder.append(c_slashSymbol + "shpbottom");
	    strBuilder.append(MathSupport.round(picWatermark.getWordPicture().getHeight() * 20.0F));

	    // Append the shape properties
	    strBuilder.append(System.getProperty("line.separator"));
	    strBuilder.append(buildShapeProp("shapeType", "75"));
	    strBuilder.append(buildShapeProp("pib",buildPictureProp(picWatermark.getWordPicture())));
	    strBuilder.append(buildDefWtrmarkProp());
	    strBuilder.append("}}");
	    return strBuilder.toString();
	}
    
    /**
     * Builds the text watermark body.
     *
     */
	private String buildTextWtrmarkBody(TextWatermark textWatermark) throws Exception
    {
        // Builds the RTF shape group for a text watermark. Its position starts at 0,0, and its
        // right and bottom edges come from the watermark's width and height.
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        strBuilder.append(StringSupport.concat(StringSupport.concat("{",c_slashSymbol) , "shp"));
        strBuilder.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("{",c_slashSymbol), "*" ), c_slashSymbol) , "shpinst"));

        strBuilder.append(StringSupport.concat(c_slashSymbol, "shpleft0"));
        strBuilder.append(StringSupport.concat(c_slashSymbol, "shptop0"));
        strBuilder.append(StringSupport.concat( c_slashSymbol, "shpright"));
        // Width and height are multiplied by 20 as floats. A width of 72 gives 1440.
        strBuilder.append((textWatermark.getWidth() * 20f));
        strBuilder.append(StringSupport.concat(c_slashSymbol, "shpbottom"));
        strBuilder.append((textWatermark.getHeight() * 20f));
        strBuilder.append(StringSupport.concat(c_slashSymbol, "shpwr3"));

        strBuilder.append(System.getProperty("line.separator"));

        strBuilder.append(buildShapeProp("shapeType", "136"));
        // Rotation is written only for the Diagonal layout. Other layouts get no rotation
        // property.
        if (textWatermark.getLayout().getEnumValue() == WatermarkLayout.Diagonal.getEnumValue())
            strBuilder.append(buildShapeProp("rotation", "20643840"));
        
        // Every occurrence of the slash symbol followed by "0" is removed from the text before it
        // becomes a shape property. The same is done to the font name below.
        String text = StringSupport.replace(textWatermark.getText(), StringSupport.concat(c_slashSymbol, "0"), "");
        strBuilder.append(buildShapeProp("gtextUNICODE", text));

        // The size is scaled by 65536 and rounded before the cast, so fractions are not simply
        // truncated. A size of 36 gives 2359296.
        int size = (int)MathSupport.round(textWatermark.getSize() * 65536f);
        strBuilder.append(buildShapeProp("gtextSize", Int32Support.toString(size)));

        String fontName = StringSupport.replace(textWatermark.getFontName(), StringSupport.concat(c_slashSymbol, "0"), "");
        strBuilder.append(buildShapeProp("gtextFont", fontName));
        
        strBuilder.append(buildShapeProp("fillColor", getRtfShapeColor(textWatermark.getColor().clone())));
        
        if(textWatermark.getSemitransparent())
            strBuilder.append(buildShapeProp("fillOpacity", "32768"));
        
        // The fixed positioning properties are appended last, after all watermark-specific ones.
        strBuilder.append(buildDefWtrmarkProp());
        // Closes the shpinst group and then the shp group.
        strBuilder.append("}}");

        return strBuilder.toString();
    }
    
    /**
     * Builds the default watermark properties.
     *
     */
    private String buildDefWtrmarkProp() throws Exception
    {
        // Fixed properties shared by watermark shape bodies.
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        strBuilder.append(buildShapeProp("fLine", "0"));
        strBuilder.append(buildShapeProp("posh", "2"));
        strBuilder.append(buildShapeProp("posrelh", "0"));
        strBuilder.append(buildShapeProp("posv", "2"));
        strBuilder.append(buildShapeProp("posrelv", "0"));
        return strBuilder.toString();
    }
    
    /**
     * Builds the Text Field.
     *
     */
    private String buildTextFormField(WTextFormField textField) throws Exception
    {
        // Builds the formfield group for a text form field. The name and default text groups are
        // written only when those values are non-empty.
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "formfield"));
        strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "fftype0"));
        
        // A type with no matching case writes no fftypetxt keyword.
        switch (textField.getType().toString())
        {
            case "RegularText":
                strBuilder.append(StringSupport.concat(c_slashSymbol, "fftypetxt0"));
                break;

            case "NumberText":
                strBuilder.append(StringSupport.concat(c_slashSymbol, "fftypetxt1"));
                break;

            case "DateText":
                strBuilder.append(StringSupport.concat(c_slashSymbol, "fftypetxt2"));
                break;

            case "CurrentDateText":
                strBuilder.append(StringSupport.concat(c_slashSymbol, "fftypetxt3"));
                break;

            case "CurrentTimeText":
                strBuilder.append(StringSupport.concat(c_slashSymbol, "fftypetxt4"));
                break;

            case "Calculation":
                strBuilder.append(StringSupport.concat(c_slashSymbol, "fftypetxt5"));
                break;
        }
        
        if (textField.getCalculateOnExit())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "ffrecalc"));
        
        // A maximum length of 0 writes no ffmaxlen keyword.
        if (textField.getMaximumLength()!=0)
            strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "ffmaxlen"), Int32Support.toString(textField.getMaximumLength())));
        
        strBuilder.append(StringSupport.concat(c_slashSymbol, "ffhps20"));
        
        if (!StringSupport.isNullOrEmpty(textField.getName()))
        {
            strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "ffname "));
            strBuilder.append(StringSupport.concat(textField.getName(), "}"));
        }
        
        if (!StringSupport.isNullOrEmpty(textField.getDefaultText()))
        {
            strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "ffdeftext "));
            strBuilder.append(StringSupport.concat(textField.getDefaultText(), "}"));
        }
        
        // A format other than None always opens an ffformat group. A value with no matching case
        // leaves that group empty.
        if (textField.getTextFormat().getEnumValue() != DocIOTextFormat.None.getEnumValue())
        {
            strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "ffformat "));
                
            switch (textField.getTextFormat().toString())
            {
                case "Uppercase":
                    strBuilder.append("Uppercase");
                    break;

                case "Lowercase":
                    strBuilder.append("Lowercase");
                    break;

                case "Titlecase":
                    strBuilder.append("Titlecase");
                    break;

                case "FirstCapital":
                    strBuilder.append("FirstCapital");
                    break;
            }
            
            strBuilder.append("}");
        }
        // Closes the fftype0 group and the formfield group.
        strBuilder.append("}}");

        return strBuilder.toString();
    }
    
    /**
     * Writes CheckBox.
     *
     */
    private String buildCheckBox(WCheckBox checkBox) throws Exception
    {
        // Builds the formfield group for a check box. The name group is written only when the name
        // is non-empty.
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        strBuilder.append( StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "formfield"));
        strBuilder.append( StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "fftype1"));
        strBuilder.append( StringSupport.concat(c_slashSymbol, "ffres25"));
        // Auto sizing writes ffsize0. Every other size type writes ffsize1.
        if (checkBox.getSizeType().getEnumValue() == CheckBoxSizeType.Auto.getEnumValue())
            strBuilder.append( StringSupport.concat(c_slashSymbol, "ffsize0"));
        else
            strBuilder.append( StringSupport.concat(c_slashSymbol, "ffsize1"));
        strBuilder.append( StringSupport.concat(c_slashSymbol, "fftypetxt0"));
        
        if (checkBox.getCalculateOnExit())
            strBuilder.append( StringSupport.concat(c_slashSymbol, "ffrecalc"));
        
        // The field size is doubled. A check box size of 10 writes ffhps20.
        strBuilder.append(StringSupport.concat(c_slashSymbol, "ffhps")+ Int32Support.toString(checkBox.getCheckBoxSize() * 2));
        
        if(!StringSupport.isNullOrEmpty(checkBox.getName()))
        {
            strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "ffname "));
            strBuilder.append(StringSupport.concat(checkBox.getName(), "}"));
        }
        
        // The default result follows the checked state: 1 when checked, 0 otherwise.
        if (checkBox.getChecked())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "ffdefres1"));
        else
            strBuilder.append( StringSupport.concat(c_slashSymbol, "ffdefres0"));
        strBuilder.append("}}");

        return strBuilder.toString();
    }

    /**
     * Writes DropDownField.
     *
     */
    private String buildDropDownField(WDropDownFormField dropDownField) throws Exception
    {
        // Builds the formfield group for a drop-down field, with one list group per item.
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "formfield"));
        strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "fftype2"));
        
        // A negative selected index writes no ffres keyword.
        if(dropDownField.getDropDownSelectedIndex() >= 0 )
            strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "ffres"), Int32Support.toString(dropDownField.getDropDownSelectedIndex())));
        
        strBuilder.append(StringSupport.concat(c_slashSymbol, "fftypetxt0"));
        if (dropDownField.getCalculateOnExit())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "ffrecalc"));
        strBuilder.append(StringSupport.concat(c_slashSymbol, "ffhaslistbox"));
        strBuilder.append( StringSupport.concat(c_slashSymbol, "ffhps20"));
        
        if(!StringSupport.isNullOrEmpty(dropDownField.getName()))
        {
            strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "ffname "));
            strBuilder.append(StringSupport.concat(dropDownField.getName(), "}"));
        }

        // The default result is always 0, independent of the current selection.
        strBuilder.append(StringSupport.concat(c_slashSymbol, "ffdefres0"));
        int count = dropDownField.getDropDownItems().getCount();
        // Each entry gets its own ffl group, in list order. An empty list writes none.
        for(int i = 0; i < count; i++)
        {
            strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "ffl "));
            strBuilder.append(dropDownField.getDropDownItems().get(i).getText());
            strBuilder.append("}");
        }
        strBuilder.append("}}");

        return strBuilder.toString();
    }

    /**
     * Build the formfield//fldinst values.
     *
     */
    private String buildFormField(WFormField formField) throws Exception
    {
        // Leaves formField on the current-field stack for the code that writes the rest of the
        // field.
        this.getCurrentField().push(formField);

        StringBuilderSupport strBuilder = new StringBuilderSupport();
        // Opens the field and fldinst groups without closing them. Whoever writes the rest of the
        // field must supply both closing braces.
        strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "field"));
        strBuilder.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "*" ), c_slashSymbol) , "fldinst"));
        
        return strBuilder.toString();
    }


    /**
     * Builds the comment mark.
     *
     */
    private byte[] buildCommentMark(WCommentMark cMark) throws Exception
    {
        // Returns the encoded atrfstart or atrfend group for a comment mark.
        byte[] byteArr;
        MemoryStreamSupport memStream = new MemoryStreamSupport();
        // A comment id of "-1" produces no output at all, only an empty byte array.
        if (!ObjectSupport.equals(cMark.getCommentId(), "-1"))
        {
            if (cMark.getType().getEnumValue() == CommentMarkType.CommentStart.getEnumValue())
            {
                byte[] byteArr1 = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "*"), c_slashSymbol), "atrfstart "));
                memStream.write(byteArr1, 0, Array.getLength(byteArr1));

                String id = Int32Support.toString(this.getNextId());
                byteArr1 = EncodingSupport.getBytes(m_encoding, String.valueOf(id));
                memStream.write(byteArr1, 0, Array.getLength(byteArr1));

                // Records which generated id this comment id received, so the later CommentEnd
                // mark can write the same number.
                this.getCommentIds().add(cMark.getCommentId(), id);
            }
            else
            {	
                byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "*"), c_slashSymbol), "atrfend "));
                memStream.write(byteArr, 0, Array.getLength(byteArr));

                // The id written here is the one the matching CommentStart mark registered under
                // the same comment id. That start mark must therefore be built before this end
                // mark.
                String id = this.getCommentIds().get(cMark.getCommentId());
                byteArr = EncodingSupport.getBytes(m_encoding, String.valueOf(id));
                memStream.write(byteArr, 0, Array.getLength(byteArr));
            }
            byteArr = EncodingSupport.getBytes(m_encoding, "}");
            memStream.write(byteArr, 0, Array.getLength(byteArr));
            return memStream.toArray();
        }
        return memStream.toArray();
    }

    /**
     * Builds the comment.
     *
     */
    private byte[] buildComment(WComment comment) throws Exception
    {
        // Returns the encoded annotation for a comment. When getAppendItems() is set, the marked
        // range is written ahead of it.
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        MemoryStreamSupport commentStream = new MemoryStreamSupport();
		String commentId = null;
		
        // An id registered earlier for this comment's bookmark tag is reused, so the annotation
        // reference matches marks already written. The field is checked before the getter is
        // called.
        if (this.m_commentIds != null && this.getCommentIds().containsKey(comment.getFormat().getTagBkmk()))
		{
			commentId = String.valueOf(this.getCommentIds().get(comment.getFormat().getTagBkmk()));
		}	

        // A new id is drawn only when nothing was registered and the comment has commented items.
        // Otherwise commentId stays null and no atnref group is written.
        if (commentId == null && comment.getCommentedItems().getCount() != 0)
		{
			commentId = Int32Support.toString(this.getNextId());
		}	

        byte[] byteArr;    
        // The commented range goes ahead of the annotation group's opening brace, so the range
        // comes before the annotation in the stream.
        if (comment.getAppendItems())
		{
            byteArr = this.buildComItems(comment, commentId);
			commentStream.write(byteArr, 0, Array.getLength(byteArr));
		}

        byteArr = EncodingSupport.getBytes(m_encoding, "{");
        commentStream.write(byteArr, 0, Array.getLength(byteArr));

        if (!StringSupport.isNullOrEmpty(comment.getFormat().getUserInitials()))
		{
            // The character format is written only together with the initials group. A comment
            // without initials gets neither.
            byteArr = EncodingSupport.getBytes(m_encoding, this.buildCharacterFormat(comment.getParaItemCharFormat()));
            commentStream.write(byteArr, 0, Array.getLength(byteArr));

            byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "*"), c_slashSymbol), "atnid "));
            commentStream.write(byteArr, 0, Array.getLength(byteArr));

            byteArr = EncodingSupport.getBytes(m_encoding, comment.getFormat().getUserInitials());
            commentStream.write(byteArr, 0, Array.getLength(byteArr));

            byteArr = EncodingSupport.getBytes(m_encoding, "}");
            commentStream.write(byteArr, 0, Array.getLength(byteArr));
        }
        if (!StringSupport.isNullOrEmpty(comment.getFormat().getUser()))
		{
            byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "*"), c_slashSymbol), "atnauthor "));
            commentStream.write(byteArr, 0, Array.getLength(byteArr));

            byteArr = EncodingSupport.getBytes(m_encoding, comment.getFormat().getUser());
            commentStream.write(byteArr, 0, Array.getLength(byteArr));

            byteArr = EncodingSupport.getBytes(m_encoding, "}");
            commentStream.write(byteArr, 0, Array.getLength(byteArr));
        }
        byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(c_slashSymbol, "chatn "));
        commentStream.write(byteArr, 0, Array.getLength(byteArr));

        byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "*"), c_slashSymbol), "annotation"));
        commentStream.write(byteArr, 0, Array.getLength(byteArr));

        // A "-1" bookmark tag suppresses the reference even when an id exists.
        if (commentId != null && (!ObjectSupport.equals(comment.getFormat().getTagBkmk(), "-1")))
		{
            byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "*"), c_slashSymbol), "atnref "));
            commentStream.write(byteArr, 0, Array.getLength(byteArr));

            byteArr = EncodingSupport.getBytes(m_encoding, commentId);
            commentStream.write(byteArr, 0, Array.getLength(byteArr));

            byteArr = EncodingSupport.getBytes(m_encoding, "}");
            commentStream.write(byteArr, 0, Array.getLength(byteArr));
        }

        byteArr = this.buildBodyItems(comment.getTextBody().getItems());
		commentStream.write(byteArr, 0, Array.getLength(byteArr));
        
        // Closes the annotation group and the group opened before the initials.
        byteArr = EncodingSupport.getBytes(m_encoding, "}}");
        commentStream.write(byteArr, 0, Array.getLength(byteArr));
        return commentStream.toArray();
    }
    
    /**
     * Builds the document comment items.
     *
     */
    private byte[] buildComItems(WComment comment, String id) throws Exception
    {
        // Wraps the commented items in a start and an end comment mark that share the given id.
        MemoryStreamSupport comItemsStream = new MemoryStreamSupport();
        WCommentMark comStart = new WCommentMark(comment.getDocument(), id, CommentMarkType.CommentStart);
        WCommentMark comEnd = new WCommentMark(comment.getDocument(), id, CommentMarkType.CommentEnd);        
        byte[] byteArr;
        
        // Both marks carry the same id. The start mark must be built first, because it stores the
        // mapping that the end mark reads.
        byteArr = this.buildCommentMark(comStart);
        comItemsStream.write(byteArr, 0, Array.getLength(byteArr));

        // Every commented item is cast to ParagraphItem. Items are written between the start and
        // end marks in collection order.
        for (Object obj : comment.getCommentedItems())
        {
            ParagraphItem item = (ParagraphItem)obj;
            byteArr = this.buildParagraphItem(item);
            comItemsStream.write(byteArr, 0, Array.getLength(byteArr));
        }

        byteArr = this.buildCommentMark(comEnd);
        comItemsStream.write(byteArr, 0, Array.getLength(byteArr));

        return comItemsStream.toArray();
    }
    
    /**
     * Builds the Color Value.
     */
    private String buildColorValue(WCharacterFormat cFormat, ColorSupport cFormatColor, WCharacterFormat baseCFormat, ColorSupport baseCFormatColor, int optionKey, String value) throws Exception
    {       
       // Option key 63 is the highlight color
       if (optionKey == 63 && !(cFormatColor.getIsEmpty()))
       {
           // The highlight option (key 63) first snaps a non-empty colour to an entry of
           // WordColor.ColorsArray. The id is read as an unsigned byte so that ids above 127 still
           // index forward: an id of 200 stays 200 instead of becoming -56. Only cFormatColor is
           // snapped this way; the base colour is used as given.
           cFormatColor = WordColor.ColorsArray[Byte.toUnsignedInt((byte) WordColor.convertColorToId(cFormatColor.clone()))].clone();
       }

       // The format's own value wins. The base format is consulted only when the own format has no
       // value for optionKey or its colour is empty. When neither applies, the method returns an
       // empty string and nothing is written.
       if (cFormat.hasValue(optionKey) && !cFormatColor.getIsEmpty())
       {
            if (cFormatColor.getIsNamedColor() && cFormatColor.getIsKnownColor())
            {                
                if (63 == optionKey)                
                    return buildHighlightNamedColor(cFormatColor.clone(), value);   

                return buildNamedColor(cFormatColor.clone(), value);               
            }
            return buildColor(cFormatColor.clone(), value);  
       }

       else if (baseCFormat != null && baseCFormat.hasValue(optionKey) && !baseCFormatColor.getIsEmpty())
       {
            if (baseCFormatColor.getIsNamedColor() && baseCFormatColor.getIsKnownColor())
            {    
                if (63 == optionKey)                
                    return buildHighlightNamedColor(baseCFormatColor.clone(), value);                                          

                return buildNamedColor(baseCFormatColor.clone(), value);
            }
            return buildColor(baseCFormatColor.clone(), value);            
       }
       return "";
    }

    /**
     * Build Color When RTF is Highlighted.
     */    
    private String buildHighlightNamedColor(ColorSupport color, String value) throws Exception
    {
        // This highlight table is kept apart from buildNamedColor's. The two give different RGB
        // values for several names, so a change to one does not carry over to the other.
        ColorSupport newColor = new ColorSupport();    
        // A switch on a null String throws NullPointerException, so a null name is mapped to a
        // placeholder that matches no case.
        switch(color.getName() == null ? "string_null_value" : color.getName())
        {
           case "Maroon" :
                newColor = ColorSupport.fromArgb(255, 0, 0).clone();
                break;

           case "Green" :
                newColor = ColorSupport.fromArgb(0, 255, 0).clone();
                break;

           case "Olive" :
                newColor = ColorSupport.fromArgb(128, 128, 0).clone();
                break;

           case "Navy" :
                newColor = ColorSupport.fromArgb(0, 0, 128).clone();
                break;

           case "Purple" :
                newColor = ColorSupport.fromArgb(255, 0, 255).clone();
                break;

           case "Teal" :
                newColor = ColorSupport.fromArgb(0, 255, 255).clone();
                break;

           case "Red" :
                newColor = ColorSupport.fromArgb(255, 0, 0).clone();
                break;

           case "Lime" :
                newColor = ColorSupport.fromArgb(0, 128, 0).clone();
                break;
               
           case "Yellow" :
                newColor = ColorSupport.fromArgb(255, 255, 0).clone();
                break;

           case "Blue" :
                newColor = ColorSupport.fromArgb(0, 0, 255).clone();
                break;

           case "Fuchsia" :
                newColor = ColorSupport.fromArgb(128, 0, 128).clone();
                break;

           case "Aqua" :
                newColor = ColorSupport.fromArgb(0, 128, 128).clone();
                break;

           case "Gold" :
                newColor = ColorSupport.fromArgb(128, 100, 0).clone();
                break;
        }
           
        // Names not listed leave newColor empty, and the incoming colour is written unchanged.
        if (!(newColor.getIsEmpty()))
            return buildColor(newColor.clone(), value);                                          

        return buildColor(color.clone(), value);    
    }
    
    /**
     * Builds the color for a known named color.
     */    
    private String buildNamedColor(ColorSupport color, String value) throws Exception
    {
        ColorSupport newColor = new ColorSupport(); 
        // Same null guard as in the highlight table. An unlisted or null name falls through to the
        // original colour.
        switch (color.getName() == null ? "string_null_value" : color.getName())
        {
            case "Maroon":
                newColor = ColorSupport.fromArgb(128, 0, 0).clone();
                break;

            case "Green":
                newColor = ColorSupport.fromArgb(0, 128, 0).clone();
                break;

            case "Olive":
                newColor = ColorSupport.fromArgb(128, 128, 0).clone();
                break;

            case "Navy":
                newColor = ColorSupport.fromArgb(0, 0, 128).clone();
                break;

            case "Purple":
                newColor = ColorSupport.fromArgb(128, 0, 128).clone();
                break;

            case "Teal":
                newColor = ColorSupport.fromArgb(0, 128, 128).clone();
                break;

            case "Red":
                newColor = ColorSupport.fromArgb(255, 0, 0).clone();
                break;

            case "Lime":
                newColor = ColorSupport.fromArgb(0, 255, 0).clone();
                break;
                
            case "Yellow":
                newColor = ColorSupport.fromArgb(255, 255, 0).clone();
                break;

            case "Blue":
                newColor = ColorSupport.fromArgb(0, 0, 255).clone();
                break;
                
            case "Fuchsia":
                newColor = ColorSupport.fromArgb(255, 0, 255).clone();
                break;

            case "Aqua":
                newColor = ColorSupport.fromArgb(0, 255, 255).clone();
                break;

            case "Gold":
                newColor = ColorSupport.fromArgb(255, 215, 0).clone();
                break;
        }
        
        if (!(newColor.getIsEmpty()))
            return buildColor(newColor.clone(), value);  

        return buildColor(color.clone(), value);  
        
    }
	private void checkFootEndnote() throws Exception
	{
        byte[] byteArr;
		// fet2 means footnotes and endnotes, and fet1 means endnotes only. fet0 covers footnotes
		// only and the case with neither.
		if(m_hasFootnote && m_hasEndnote)
		{
            byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(c_slashSymbol,"fet2"));
		}
		else if(m_hasEndnote)
		{
            byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(c_slashSymbol,"fet1"));
		}
		else
		{
            byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(c_slashSymbol,"fet0"));
		}
		m_mainBodyBytesList.add(byteArr);
	}

	private String buildFieldType(FieldType type) throws Exception
	{
        // Types with no case here return an empty string. Every keyword ends with a space so that
        // field arguments can follow it directly.
        switch (type.toString())
        {
            case "FieldAdvance":
                return "ADVANCE ";
            case "FieldAuthor":
                return "AUTHOR ";
            case "FieldAutoNum":
                return "AUTONUM ";
            case "FieldAutoNumLegal":
                return "AUTONUMLGL ";
            case "FieldAutoNumOutline":
                return "AUTONUMOUT ";
            case "FieldAutoText":
                return "AUTOTEXT ";
            case "FieldAutoTextList":
                return "AUTOTEXTLIST ";
            case "FieldAsk":
                return "ASK ";
            case "FieldBarCode":
                return "BARCODE ";
            case "FieldComments":
                return "COMMENTS ";
            case "FieldCreateDate":
                return "CREATEDATE ";
            case "FieldDate":
                return "DATE ";
            case "FieldDocProperty":
                return "DOCPROPERTY ";
            case "FieldDocVariable":
                return "DOCVARIABLE ";
            case "FieldEditTime":
                return "EDITTIME ";
            case "FieldIf":
                return "IF ";
            case "FieldFillIn":
                return "FILLIN ";
            case "FieldFileName":
                return "FILENAME ";
            case "FieldFileSize":
                return "FILESIZE ";
            case "FieldFormCheckBox":
                return "FORMCHECKBOX ";
            case "FieldFormDropDown":
                return "FORMDROPDOWN ";
            case "FieldFormTextInput":
                return "FORMTEXT ";
            case "FieldGoToButton":
                return "GOTOBUTTON ";
            case "FieldHyperlink":
                return "HYPERLINK ";
            case "FieldIncludePicture":
                return "INCLUDEPICTURE ";
            case "FieldIncludeText":
                return "INCLUDETEXT ";
            case "FieldIndex":
                return "INDEX ";
            case "FieldInfo":
                return "INFO ";
            case "FieldKeyWord":
                return "KEYWORDS ";
            case "FieldLastSavedBy":
                return "LASTSAVEDBY ";
            case "FieldLink":
                return "LINK ";
            case "FieldListNum":
                return "LISTNUM ";
            case "FieldMacroButton":
                return "MACROBUTTON ";
            case "FieldMergeField":
                return "MERGEFIELD ";
            case "FieldNoteRef":
                return "NOTEREF ";
            case "FieldNumChars":
                return "NUMCHARS ";
            case "FieldNumPages":
                return "NUMPAGES ";
            case "FieldNumWords":
                return "NUMWORDS ";
            case "FieldPage":
                return "PAGE ";
            case "FieldPageRef":
                return "PAGEREF ";
            case "FieldPrint":
                return "PRINT ";
            case "FieldPrintDate":
                return "PRINTDATE ";
            case "FieldPrivate":
                return "PRIVATE ";
            case "FieldQuote":
                return "QUOTE ";
            case "FieldRef":
                return "REF ";
            case "FieldRevisionNum":
                return "REVNUM ";
            case "FieldSaveDate":
                return "SAVEDATE ";
            case "FieldSection":
                return "SECTION ";
            case "FieldSectionPages":
                return "SECTIONPAGES ";
            case "FieldSequence":
                return "SEQ ";
            case "FieldStyleRef":
                return "STYLEREF ";
            case "FieldSubject":
                return "SUBJECT ";
            case "FieldSymbol":
                return "SYMBOL ";
            case "FieldTemplate":
                return "TEMPLATE ";
            case "FieldTime":
                return "TIME ";
            case "FieldTitle":
                return "TITLE ";
            case "FieldTOA":
                return "TOA ";
            case "FieldTOC":
                return "TOC ";
            case "FieldUserAddress":
                return "USERADDRESS ";
            case "FieldUserInitials":
                return "USERINITIALS ";
            case "FieldUserName":
                return "USERNAME ";
            case "FieldAddin":
                return "ADDIN ";
            default:
                return "";
        }
	}

	private String getRtfShapeColor(ColorSupport color) throws ParseException, Exception {
		String red = ByteSupport.toString(color.getR(), "X2");
		String green = ByteSupport.toString(color.getG(), "X2");
		String blue = ByteSupport.toString(color.getB(), "X2");
		int value;
		// Channels are joined as blue, green, red and read as hex, so R=0x12, G=0x34, B=0x56 gives
		// 0x563412 = 5649426.
		value = Int32Support.parse(StringSupport.concat(StringSupport.concat(blue,green),red),NumberStyles.HexNumber, CultureInfoSupport.getInvariantCulture());
		// The value is multiplied by 16 unless the color is exactly red, green or blue, or any
		// channel is 128, or any channel is 192. For 5649426 this gives 90390816. The largest
		// input, 0xFFFFFF, times 16 still fits an int.
		if ((((ColorSupport.opInequality(color,ColorSupport.getRed())) && (ColorSupport.opInequality(color,ColorSupport.getGreen()))) && (ColorSupport.opInequality(color,ColorSupport.getBlue()))) && ((((((Byte.toUnsignedInt(color.getR()) != 128) && (Byte.toUnsignedInt(color.getG()) != 128)) && (Byte.toUnsignedInt(color.getB()) != 128)) && ((Byte.toUnsignedInt(color.getR()) != 192) && (Byte.toUnsignedInt(color.getG()) != 192))) && (Byte.toUnsignedInt(color.getB()) != 192))))
			value = 16 * value;
		return Int32Support.toString(value);
	}
	private String getRtfPageBackgroundColor(ColorSupport color) throws ParseException, Exception {
		String red = ByteSupport.toString(color.getR(), "X2");
		String green = ByteSupport.toString(color.getG(), "X2");
		String blue = ByteSupport.toString(color.getB(), "X2");
		int value;
		// The value uses the same blue, green, red order as shape colors but is never scaled, so
		// R=0x12, G=0x34, B=0x56 gives 5649426.
		value = Int32Support.parse(StringSupport.concat(StringSupport.concat(blue,green),red),NumberStyles.HexNumber, CultureInfoSupport.getInvariantCulture());
		return Int32Support.toString(value);
	}

	private void writeElements(String param) throws Exception
	{
		// Null or empty input writes nothing. Otherwise the text is wrapped in braces and followed
		// by the platform line separator.
		if (!(StringSupport.isNullOrEmpty(param)))
		{
            byte[] byteArr = EncodingSupport.getBytes(m_encoding, "{");
            m_stream.write(byteArr, 0, Array.getLength(byteArr));
            byteArr = EncodingSupport.getBytes(m_encoding, param);
            m_stream.write(byteArr, 0, Array.getLength(byteArr));
            byteArr = EncodingSupport.getBytes(m_encoding, "}");
            m_stream.write(byteArr, 0, Array.getLength(byteArr));
            byteArr = EncodingSupport.getBytes(m_encoding, System.getProperty("line.separator"));
            m_stream.write(byteArr, 0, Array.getLength(byteArr));
		}
	}

	private String getNextFontId(boolean isBidi) throws Exception
	{
		if (isBidi)
			return StringSupport.concat(StringSupport.concat(c_slashSymbol,"af"),m_fontId++);
		else
			return StringSupport.concat(StringSupport.concat(c_slashSymbol,"f"),m_fontId++);
	}

	private int getNextId() throws Exception
	{
		// Post-increment: the current value is returned and the next call gets one more.
		return m_uniqueId++;
	}

	private int getNextColorId() throws Exception
	{
		return m_colorId++;
	}

	private String isFontEntryExits(String fontName, boolean IsBidi) throws Exception
	{
		String tempFontEntry;

		if(m_isCyrillicText)
			tempFontEntry = "fcharset204";
		else
			tempFontEntry = "fcharset0";
		// The key has the form charset, dash, name, for example "fcharset204-Serif". appendFont
		// builds the same key, so the two must stay in step.
		tempFontEntry = StringSupport.concat(tempFontEntry,StringSupport.concat("-",fontName));
		if(!IsBidi)
		{
			if (getFontEntries().containsKey(tempFontEntry))
				return getFontEntries().get(tempFontEntry);
		}
		else
		{
			if (getAssociatedFontEntries().containsKey(tempFontEntry))
				return getAssociatedFontEntries().get((tempFontEntry));
		}
		return null;
	}

	private void appendFont(String fontId, String fontName) throws Exception
	{
		MemoryStreamSupport memStream = new MemoryStreamSupport();
		// Each new font is appended after the existing font bytes, so ids keep the order in which
		// fonts were first used.
		memStream.write(m_fontBytes, 0, Array.getLength(m_fontBytes));
        byte[] byteArr = EncodingSupport.getBytes(m_encoding, "{");
		memStream.write(byteArr,0, Array.getLength(byteArr));
        byteArr = EncodingSupport.getBytes(m_encoding, fontId);
		memStream.write(byteArr,0, Array.getLength(byteArr));
		String tempFontEntry;
		if(m_isCyrillicText)
		{
            byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(c_slashSymbol,"fcharset204"));
			tempFontEntry = "fcharset204";
		}
		else
		{
            byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(c_slashSymbol,"fcharset0"));
			tempFontEntry = "fcharset0";
		}
		memStream.write(byteArr,0, Array.getLength(byteArr));
        byteArr = EncodingSupport.getBytes(m_encoding, " ");
		memStream.write(byteArr,0, Array.getLength(byteArr));
        byteArr = EncodingSupport.getBytes(m_encoding, fontName);
		memStream.write(byteArr,0, Array.getLength(byteArr));
		tempFontEntry = StringSupport.concat(tempFontEntry,StringSupport.concat("-",fontName));
        byteArr = EncodingSupport.getBytes(m_encoding, ";}");
		memStream.write(byteArr,0, Array.getLength(byteArr));
		// Ids beginning with \a go to the associated font table. This prefix must match the one
		// getNextFontId uses for bidi ids.
		if(StringSupport.startsWith(fontId, "\\a"))
			getAssociatedFontEntries().add(tempFontEntry, fontId);
		else
			getFontEntries().add(tempFontEntry, fontId);
		byteArr = EncodingSupport.getBytes(m_encoding, System.getProperty("line.separator"));
		memStream.write(byteArr,0, Array.getLength(byteArr));
		m_fontBytes = memStream.toArray();
	}

	private String buildColor(ColorSupport color, String attributeStr) throws Exception
	{
		// An empty color produces no attribute at all, not an index.
		if(color.getIsEmpty())
			return "";

		// The table is keyed by a copy of the color, so later changes to the caller's color do not
		// affect stored keys.
		if(getColorTable().containsKey(color.clone()))
		{
			return StringSupport.concat(attributeStr,Int32Support.toString(getColorTable().get(color.clone())));
		}
		else
		{
			// The entry is stored under the current m_colorId. getNextColorId below returns that
			// same value and then advances it, so the stored index and the returned attribute
			// agree.
			getColorTable().add(color.clone(), m_colorId);
			MemoryStreamSupport memStream = new MemoryStreamSupport();
			memStream.write(m_colorBytes, 0, Array.getLength(m_colorBytes));

            // A new color adds an entry such as \red255\green0\blue0; to the color table bytes.
            byte[] byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat(c_slashSymbol,"red"),Integer.valueOf(Byte.toUnsignedInt(color.getR()))));
			memStream.write(byteArr, 0, Array.getLength(byteArr));
            byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat(c_slashSymbol,"green"),Integer.valueOf(Byte.toUnsignedInt(color.getG()))));
			memStream.write(byteArr, 0, Array.getLength(byteArr));
            byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat(c_slashSymbol,"blue"),Integer.valueOf(Byte.toUnsignedInt(color.getB()))));
			memStream.write(byteArr, 0, Array.getLength(byteArr));
            byteArr = EncodingSupport.getBytes(m_encoding, ";");
			memStream.write(byteArr,0, Array.getLength(byteArr));
		    byteArr = EncodingSupport.getBytes(m_encoding, System.getProperty("line.separator"));
			memStream.write(byteArr,0, Array.getLength(byteArr));
			m_colorBytes = memStream.toArray();
			return StringSupport.concat(attributeStr,getNextColorId());
		}
	}

	private String writeFontName(WCharacterFormat cFormat) throws Exception
	{
		String fontId;
		// A font is added to the table the first time it is used, and its id is reused after that.
		fontId = isFontEntryExits(cFormat.getFontName(), false);
		if (fontId == null)
		{
			fontId = getNextFontId(false);
			appendFont(fontId, cFormat.getFontName());
			return fontId;
		}
		else
			return fontId;
	}
	private String writeFontNameBidi(WCharacterFormat cFormat) throws Exception
	{
		String fontId;
		fontId = isFontEntryExits(cFormat.getFontName(), true);
		if (fontId == null)
		{
			fontId = getNextFontId(true);
			appendFont(fontId, cFormat.getFontName());
			return fontId;
		}
		else
			return fontId;
	}

	/**
	 * The last paragraph of a cell, a footnote or a comment gets no paragraph end, and neither
	 * does a paragraph with no owning text body.
	 */
	private boolean hasParaEnd(WParagraph para) throws Exception {
		if ((para.getIsInCell() && para.getNextSibling() == null) || para.getOwnerTextBody() == null) {
			return false;
		}
		if (para.getOwnerTextBody().getOwnerBase() instanceof WFootnote && para.getNextSibling() == null) {
			return false;
		}
		if (para.getOwnerTextBody().getOwnerBase() instanceof WComment && para.getNextSibling() == null) {
			return false;
		}
		if (para.getOwnerTextBody().getOwnerBase() instanceof WSection) {
			// An empty last paragraph of the first section has no paragraph end when the document
			// has more than one section, unless it follows a table.
			if (ObjectSupport.instanceOf(para.getOwnerTextBody().getOwnerBase(), WSection.class).getPreviousSibling() == null && para.getItems().getCount() == 0 && para.getNextSibling() == null)
			{
                if (!(para.getPreviousSibling() instanceof WTable))
                    if (para.getDocument().getSections().getCount() > 1)
                        return false;
            }
        }
		return true;
	}

	private String prepareText(String text) throws Exception
	{
		if (StringSupport.isNullOrEmpty(text))
			return null;
		// This runs before any escape below is added, so the escapes it inserts are left as they
		// are.
		text = StringSupport.replace(text, c_symbol92, StringSupport.concat(c_symbol92,c_symbol92));

		String preparedText = "";
		for (char letter : text.toCharArray())
		{
			// Letters in this range are written as \\u escapes and mark the text as Cyrillic
			if (letter >= '\u0350' && letter <= '\u044f')
			{

				// 'Д' (1044) becomes u1044 followed by \'3f after the slash symbol. Setting the
				// flag makes later font lookups use fcharset204 until buildTextRangeStr clears it.
				String preparedLetter = StringSupport.concat(StringSupport.concat(StringSupport.concat(c_slashSymbol, "u"),Int32Support.toString(letter)), "\\\'3f");
				preparedText = StringSupport.concat(preparedText,preparedLetter);
				m_isCyrillicText = true;
			}
			else
				preparedText = StringSupport.concat(preparedText,String.valueOf(letter));
		}
		// A leading space separates the text from whatever control word is written before it.
		preparedText = StringSupport.concat(" ",preparedText);
		preparedText = StringSupport.replace(preparedText, "\t", StringSupport.concat( c_slashSymbol,"tab "));
		preparedText = StringSupport.replace(preparedText, c_transfer, StringSupport.concat( c_slashSymbol,"~"));
		preparedText = StringSupport.replace(preparedText, c_symbol123, StringSupport.concat( c_slashSymbol,"{"));
		preparedText = StringSupport.replace(preparedText, c_symbol125, StringSupport.concat( c_slashSymbol,"}"));
		preparedText = StringSupport.replace(preparedText, c_symbol30, StringSupport.concat( c_slashSymbol,"_"));
		preparedText = StringSupport.replace(preparedText, c_symbol31, StringSupport.concat( c_slashSymbol,"-"));
		preparedText = StringSupport.replace(preparedText, c_symbol61553, StringSupport.concat( StringSupport.concat(StringSupport.concat(c_slashSymbol,"u-3983"),c_slashSymbol),"\'3f"));
		preparedText = StringSupport.replace(preparedText, c_symbol61549, StringSupport.concat( StringSupport.concat(StringSupport.concat(c_slashSymbol,"u-3987"),c_slashSymbol),"\'3f"));
		preparedText = StringSupport.replace(preparedText, c_singleOpenQuote, StringSupport.concat( c_slashSymbol,"lquote "));
		preparedText = StringSupport.replace(preparedText, c_singleCloseQuote, StringSupport.concat( c_slashSymbol,"rquote "));
		preparedText = StringSupport.replace(preparedText, c_enDash, StringSupport.concat( c_slashSymbol,"endash "));
		preparedText = StringSupport.replace(preparedText, c_emDash, StringSupport.concat( c_slashSymbol,"emdash "));
		preparedText = StringSupport.replace(preparedText, c_enSpace, StringSupport.concat( StringSupport.concat(StringSupport.concat(c_slashSymbol,"u8194"),c_slashSymbol),"\'20"));
		preparedText = StringSupport.replace(preparedText, c_emSpace, StringSupport.concat( StringSupport.concat(StringSupport.concat(c_slashSymbol,"u8195"),c_slashSymbol),"\'20"));
		preparedText = StringSupport.replace(preparedText, c_copyRight, StringSupport.concat( c_slashSymbol,"\'a9"));
		preparedText = StringSupport.replace(preparedText, c_registered, StringSupport.concat( c_slashSymbol,"\'ae"));
		preparedText = StringSupport.replace(preparedText, c_tradeMark, StringSupport.concat( c_slashSymbol,"\'99"));
		preparedText = StringSupport.replace(preparedText, c_section, StringSupport.concat( c_slashSymbol,"'a7"));
		preparedText = StringSupport.replace(preparedText, c_lineBreak, StringSupport.concat( c_slashSymbol,"line "));
		preparedText = StringSupport.replace(preparedText, c_paraMark, StringSupport.concat( c_slashSymbol,"'b6"));
		preparedText = StringSupport.replace(preparedText, c_doubleOpenQuote, StringSupport.concat( c_slashSymbol,"\'93"));
		preparedText = StringSupport.replace(preparedText, c_doubleCloseQuote, StringSupport.concat( c_slashSymbol,"\'94"));
		preparedText = replaceUnicode(preparedText);
		return preparedText;
	}
	private String replaceUnicode(String text) throws Exception
	{
	    // The loop walks the original characters, while text is rewritten. Once a repeated letter
	    // has been replaced, later passes over it find nothing more to change.
	    for(char letter : text.toCharArray())
	    {
	        if(letter > 127)
	        {
	        	String preparedLetter = StringSupport.concat(StringSupport.concat("\\u",ConvertSupport.toUInt32(Character.valueOf(letter))),"?");
				text = StringSupport.replace(text, String.valueOf(letter), preparedLetter);
			}
		}
	    return text;
	}
	private String buildTextRangeStr(WCharacterFormat cFormat, String text) throws Exception
	{
		StringBuilderSupport strBuilder = new StringBuilderSupport();
		strBuilder.append("{");
		strBuilder.append(text);
		// The character format goes in right after the opening brace. It is built after the text
		// is in place and before the Cyrillic flag is cleared, so font lookups during it still see
		// the flag set while preparing this text.
		strBuilder.insert(1, buildCharacterFormat(cFormat));
		strBuilder.append("}");
		strBuilder.append(System.getProperty("line.separator"));
		// The flag is cleared so the next text range starts with fcharset0 again.
		m_isCyrillicText = false;

		return strBuilder.toString();
	}

	/**
	 * The mark directly following a check box, a drop-down or a GOTOBUTTON field is reported as a
	 * field end to write.
	 */
	private boolean writeFieldEnd(WFieldMark mark) throws Exception
	{
		if (mark.getPreviousSibling() != null)
		{
			if (mark.getPreviousSibling() instanceof WCheckBox || mark.getPreviousSibling() instanceof WDropDownFormField)
				return true;
			else if (mark.getPreviousSibling() instanceof WField)
			{
				if (ObjectSupport.instanceOf(mark.getPreviousSibling(), WField.class).getFieldType().getEnumValue() == FieldType.FieldGoToButton.getEnumValue())
				{
					return true;
				}
			}
		}

		return false;
	}

	private WSection getOwnerSection(Entity entity) throws Exception
	{
		// The walk goes up through owners until a section is reached. It returns null if the chain
		// ends without one.
		while (entity != null && entity.getEntityType().getEnumValue() != EntityType.Section.getEnumValue())
		{
			entity = entity.getOwner();
		}
		if (entity != null)
		{
			return ObjectSupport.instanceOf(entity, WSection.class);
		}
		return null;
	}
	private void initCellEndPos() throws Exception {

	}


}
