package com.evdevex.docio;
import com.evdevex.javahelper.system.ByteSupport;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;
import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.text.ParseException;

class RtfWriter extends RtfNavigator
{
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
    private StreamSupport m_stream ;
    private Charset m_encoding;

    byte[] m_colorBytes;
    byte[] m_fontBytes;
    ListSupport<byte[]> m_mainBodyBytesList;

    private int m_fontId;
    private int m_uniqueId;
    private int m_colorId;
    private boolean m_hasFootnote;
    private boolean m_hasEndnote;
    private boolean m_isCyrillicText ;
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
		String red = ByteSupport.toString(color.getR(), "X");
		String green = ByteSupport.toString(color.getG(), "X");
		String blue = ByteSupport.toString(color.getB(), "X");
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
		String red = ByteSupport.toString(color.getR(), "X");
		String green = ByteSupport.toString(color.getG(), "X");
		String blue = ByteSupport.toString(color.getB(), "X");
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
			if (((WSection) ObjectSupport.instanceOf(para.getOwnerTextBody().getOwnerBase(), WSection.class)).getPreviousSibling() == null && para.getItems().getCount() == 0 && para.getNextSibling() == null)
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
		preparedText = StringSupport.replace(preparedText, StringSupport.concat( c_slashSymbol,"t"), StringSupport.concat( c_slashSymbol,"tab"));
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
		preparedText = StringSupport.replace(preparedText, c_lineBreak, StringSupport.concat( c_slashSymbol,"line"));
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
				if (((WField)ObjectSupport.instanceOf(mark.getPreviousSibling(), WField.class)).getFieldType().getEnumValue() == FieldType.FieldGoToButton.getEnumValue())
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
			return (WSection)ObjectSupport.instanceOf(entity, WSection.class);
		}
		return null;
	}
	private void initCellEndPos() throws Exception {

	}
}
