/*
 * Converts a loaded Word document model into an OpenDocument text package, building target styles
 * and body items that an ODFWriter serializes part by part. The styles pass writes font faces,
 * default and named styles, page layouts, list styles and master pages, leaving master-page names
 * in pageNames and list styles in the target document. The content pass then walks each section
 * body and gives those names to the first item of each page-breaking section. Automatic styles
 * gather in one shared collection whose generated names are stamped onto target items, and
 * paragraph conversion can stop at breaks and fields, returning resume positions through reference
 * holders.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.NullableSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.ReturnPreOrPostValue;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.drawing.UnderlineStyle;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;
import com.evdevex.javahelper.system.xml.XmlConvert;

import java.util.Iterator;

class DocToODTConverter
{
	//Fields
	/// <summary>
	/// Source document
	/// </summary>
	private WordDocument m_document;
	/// <summary>
	/// Target document
	/// </summary>
	ODocument m_oDocument;
	/**
	 * getOParagraph works on its own local paragraph rather than this field. opara holds the most
	 * recent text range, symbol or break that getOParagraph built. close disposes both when they
	 * are non-null.
	 */
	OParagraph paragraph = null;
	OParagraphItem opara = null;

	/**
	 * Working style shared by many methods: each conversion step replaces it with a new ODFStyle
	 * before filling it, so between calls it holds whatever the last step built. close calls close
	 * on whatever it last held.
	 */
	ODFStyle odfStyle = null;
	private ODFWriter m_writer;
	/**
	 * Collects automatic styles: getOParagraph, getOPicture, the table helpers and mapListStyles
	 * all add to it, and the style names are then copied onto target items. It is serialized
	 * during the styles pass and again by getBody, which calls dispose on it before walking the
	 * sections.
	 */
	ODFStyleCollection odfstyleCollection1;
	/// <summary>
	/// /// Docproperty ID
	/// </summary>
	private int m_docPrId = 0;
	/// <summary>
	/// Page header Names for writing header section 
	/// </summary>
	private ListSupport<String> pageNames;
	/// <summary>
	/// Get the state values from document to verify which type of break is applied in document.
	/// </summary>
	private BeforeBreak m_lastBreak = BeforeBreak.auto;

	/// <summary>
	/// Field to bind value of <see cref="IsWritingHeaderFooter"/> property.
	/// </summary>
	private byte m_flag;

	/**
	 * Reads bit 0 of m_flag. It is true only while loadHeaderFooterContents converts header and
	 * footer bodies, which keeps getOParagraph and getTableBorder from taking master page names
	 * from pageNames.
	 */
	boolean getIsWritingHeaderFooter() throws Exception
	{
	     return (Byte.toUnsignedInt(m_flag) & (1 << 0)) != 0;
	}
	boolean setIsWritingHeaderFooter(boolean value) throws Exception
	{
	     // Clears bit 0 with the 0xFE mask, keeping bits 1 to 7, then ORs in the new value. For
	     // example, m_flag 0x03 set to false becomes 0x02, and 0x02 set to true becomes 0x03.
	     m_flag = (byte)((Byte.toUnsignedInt(m_flag) & 0xFE) | (value ? 1 : 0));
		 return value;
	}
	/// <summary>
	/// Current relationship id
	/// </summary>
	private int m_relationShipID = 0;
	/// Initializes a new instance of the DocToODTConverter class.
	/// <param name="document">Source Document</param>
	public DocToODTConverter(WordDocument document) throws Exception
	{
		// Any exception thrown while creating the target document is caught and dropped, leaving
		// m_oDocument null. The style collection below is handled the same way.
		try
		{
			m_oDocument = new ODocument();
		}
		catch (Exception e)
		{
		}
		try
		{
			odfstyleCollection1 = new ODFStyleCollection();
		}
		catch (Exception e)
		{
		}
		m_document = document;
		// pageNames starts empty and is filled by convertAutomaticAndMasterStyles during the
		// styles pass, before any content is converted.
		m_writer = new ODFWriter();
		pageNames = new ListSupport<String>(String.class);
	}
	/// <summary>
	/// /// To convert DocIO to ODF
	/// </summary>
	void convertToODF(String filename) throws Exception
	{
		// The order of these steps matters. The mimetype entry comes first in the package. The styles pass fills pageNames, the TOC style list
		// and the target list styles, and the content pass reads all three, so mapDocumentStyles
		// must run before mapContent.
		m_writer.serializeMimeType();
		m_writer.serializeMetaData();
		m_writer.serializeSettings();
		mapDocumentStyles();
		mapContent();
		m_writer.serializeDocumentManifest();
		// close runs after saving and nulls the target document, writer and style collection, so
		// an instance serves one conversion; a second call would find m_writer null.
		m_writer.saveDocument(filename);
		this.close();
	}


	void convertToODF(StreamSupport stream) throws Exception
	{
		// Same sequence as the file-name overload, but the finished package goes to the given
		// stream. The steps keep the same order for the same reasons, and close again ends the
		// instance's use.
		m_writer.serializeMimeType();
		m_writer.serializeMetaData();
		m_writer.serializeSettings();
		mapDocumentStyles();
		mapContent();
		m_writer.serializeDocumentManifest();
		m_writer.saveDocument(stream);
		this.close();
	}

	/// /// 
	/// Map the styles collection of Word to opendoc document
	/// 
	void mapDocumentStyles() throws Exception
	{
		// The stream returned here is handed back to serializeStylesEnd at the end, so the two
		// calls bracket everything written during the styles pass.
		MemoryStreamSupport stream = m_writer.serializeStyleStart();
		convertFontFace();
		m_writer.serializeDataStylesStart();
		m_writer.serializeTableDefaultStyle();
		// Writes the default and named styles. It also fills the target TOC style list that
		// getOParagraph consults during the content pass.
		convertDefaultStyles();
		m_writer.serializeEnd();
		// Writes page layouts, list styles and master pages. It fills pageNames and the target
		// list styles, and its header and footer conversion adds entries to the shared automatic
		// style collection.
		convertAutomaticAndMasterStyles();
		m_writer.serializeStylesEnd(stream);
	}
	void convertFontFace() throws Exception
	{
		FontFace fontFace;

		// A fresh list is built on every call. mapDocumentStyles and mapContent each call this
		// method, so both parts get the same declarations. When the font table or its records are
		// null, an empty list is serialized.
		ListSupport<FontFace> fontfacecollection = new ListSupport<FontFace>(FontFace.class);
		if (m_document.getFFNStringTable() != null && m_document.getFFNStringTable().getFontFamilyNameRecords() != null)
		{
			for(Object ffnRecordObject:m_document.getFFNStringTable().getFontFamilyNameRecords())
			{
				FontFamilyNameRecord ffnRecord = (FontFamilyNameRecord)ffnRecordObject;
			m_document.getStyles();
			// The stored font name may carry NUL-separated parts, and only the text before the
			// first NUL is used, so "Name\0Alt" yields "Name".
			String[] fontName = StringSupport.split(ffnRecord.getFontName(), '\0');
			 fontFace = new FontFace(fontName[0]);
			fontFace.setName(fontName[0]);
			// The raw family and pitch ids go through valueOf on the target enums, so those enums
			// must accept every id found in the font table.
			int family = ffnRecord.getFontFamilyID();
			FontFamilyGeneric familygeneric = FontFamilyGeneric.valueOf(family);
			fontFace.setFontFamilyGeneric(familygeneric);
			fontFace.setFontPitch(FontPitch.valueOf(ffnRecord.getPitchRequest()));
			fontfacecollection.add(fontFace);
			}
		}
		m_writer.serializeFontFaceDecls(fontfacecollection);
	}

	/// /// <summary>
	/// Map the contents from documentgen document to Opendocument
	/// </summary>
	void mapContent() throws Exception
	{
		// Font faces are declared again inside the content part. getBody then writes automatic
		// styles, list styles and the body, and serializeContentEnd finishes the stream returned
		// here.
		MemoryStreamSupport stream = m_writer.serializeContentNameSpace();
		convertFontFace();
		getBody();
		m_writer.serializeContentEnd(stream);
	}
	/// <summary>
	/// Get character formatting properties
	/// </summary>
	private TextProperties copyCharFormatToTextFormat(WCharacterFormat charFormat,TextProperties textProp) throws Exception
	{

	// Returns null when charFormat is null. A new TextProperties replaces the passed one only when
	// the format's properties hash has entries; otherwise the passed object, often null from a
	// fresh style, is filled or returned as is. A format with no own properties therefore usually
	// gives null, and callers then create no span style.
	if (charFormat != null)
	{
	
		if (charFormat.getPropertiesHash().getCount() > 0)
		{
			textProp = new TextProperties();
		}
		if (textProp != null)
		{
			if (charFormat.getPosition() != 0)
			{
				// Position is scaled by font size: position 3 with font size 12 gives 3*100/12 =
				// 25, which is written followed by "%" and then " 100%".
				float textPosition = (charFormat.getPosition() * 100) / charFormat.getFontSize();
				textProp.setTextPosition(StringSupport.concat(StringSupport.concat(StringSupport.concat(textPosition,"%")," "),"100%"));
			}
			if (charFormat.getCharStyleName() != null)
			{	
				textProp.setCharStyleName(charFormat.getCharStyleName());
			}	
			if (charFormat.hasValue(WCharacterFormat.HiddenKey) && charFormat.getHidden())
			{
				textProp.setIsTextDisplay(false);
			}
			if (charFormat.hasValue(WCharacterFormat.SubSuperScriptKey))
			{
				// Switches on the enum's name. SubScript and SuperScript replace any position set
				// above with a fixed value; any other name leaves the raised or lowered position
				// in place.
				switch (charFormat.getSubSuperScript().toString())
				{
					case "SubScript":
						textProp.setTextPosition("sub 63.6%");
						break;
					case "SuperScript":
						textProp.setTextPosition("super 63.6%");
						break;
				}
			}
			if (charFormat.hasValue(WCharacterFormat.FontNameKey))
			{
				textProp.setFontName(charFormat.getFontName());
			}
			if (charFormat.hasValue(WCharacterFormat.FontSizeKey))
			{
				textProp.setFontSize(charFormat.getFontSize());
			}
			// All three weights are set only when the key is present and true. A format with bold
			// explicitly false leaves the weights unset rather than writing normal.
			if (charFormat.hasValue(WCharacterFormat.BoldKey) && charFormat.getBold())
			{
				textProp.setFontWeight(FontWeight.bold);
				textProp.setFontWeightAsian(FontWeight.bold);
				textProp.setFontWeightComplex(charFormat.getBold() ? FontWeight.bold : FontWeight.normal);
			}

			if (charFormat.hasValue(WCharacterFormat.ScalingKey))
			{
				textProp.setTextScale(charFormat.getScaling());
			}
			if (charFormat.hasValue(WCharacterFormat.TextColorKey))
			{
				textProp.setColor(charFormat.getTextColor().clone());
			}
			if (charFormat.hasValue(WCharacterFormat.ItalicKey) && charFormat.getItalic())
			{
				textProp.setFontStyle(ODFFontStyle.italic);
			}
			if (charFormat.hasValue(WCharacterFormat.SpacingKey))
			{
				textProp.setLetterSpacing(charFormat.getCharacterSpacing());
			}
			if (charFormat.hasValue(WCharacterFormat.ShadowKey) && charFormat.getShadow())
			{
				textProp.setShadow(charFormat.getShadow());
			}
			// Small caps and all caps both map to the uppercase transform. Small caps is tested
			// first, and all caps is consulted only when small caps is absent or false.
			if (charFormat.hasValue(WCharacterFormat.SmallCapsKey) && charFormat.getSmallCaps())
			{
				textProp.setTextTransform(Transform.uppercase);
			}
			else if (charFormat.hasValue(WCharacterFormat.AllCapsKey) && charFormat.getAllCaps())
			{
				textProp.setTextTransform(Transform.uppercase);
			}
			if (charFormat.hasValue(WCharacterFormat.OutlineKey) && charFormat.getOutLine())
			{
				textProp.setTextOutline(true);
			}
			if (charFormat.hasValue(WCharacterFormat.KernKey))
			{
				textProp.setLetterKerning(charFormat.getIsKernFont());
			}
			// Runs when either strike key is present. The line is solid and coloured from the text
			// colour. Its type is double when double strike is present and true, else single when
			// strike is present and true, else none, so a key stored as false still writes a
			// line-through entry of type none.
			if (charFormat.hasValue(WCharacterFormat.StrikeKey) || charFormat.hasValue(WCharacterFormat.DoubleStrikeKey))
			{
				textProp.setLinethroughStyle(BorderLineStyle.solid);
				textProp.setLinethroughColor(getColor(charFormat.getTextColor().clone()));


				textProp.setLinethroughType(charFormat.hasValue(WCharacterFormat.DoubleStrikeKey) && charFormat.getDoubleStrike() ? LineType.Double : charFormat.hasValue(WCharacterFormat.StrikeKey) && charFormat.getStrikeout() ? LineType.single : LineType.none);
			}
			if (charFormat.hasValue(WCharacterFormat.HighlightColorKey))
			{
				textProp.setBackgroundColor(charFormat.getHighlightColor().clone());
			}
			// The underline colour comes from the text background colour through getColor, which
			// keeps only the RGB part.
			if (charFormat.hasValue(WCharacterFormat.UnderlineKey))
			{
				textProp.setTextUnderlineStyle(getUnderlineStyle(charFormat.getUnderlineStyle()));
				textProp.setTextUnderlineColor(getColor(charFormat.getTextBackgroundColor().clone()));
			}
			// A SpecVanish key sets the display to none and sets IsTextDisplay to true, replacing
			// any false set by the hidden check above.
			if (charFormat.hasValue(WCharacterFormat.SpecVanishKey))
			{
				textProp.setTextDisplay(TextDisplay.none);
				textProp.setIsTextDisplay(true);
			}
			if (charFormat.hasValue(WCharacterFormat.EmbossKey) && charFormat.getEmboss())
			{
				textProp.setFontRelief(FontRelief.embossed);
			}
		
		}
		return textProp;
	}
		return null;
	}
/// <summary>
/// Get underline style.
/// </summary>
	private BorderLineStyle getUnderlineStyle(UnderlineStyle charstyle) throws Exception
	{

		// Maps the underline enum by its name. Any name not listed returns none, so an underline
		// with no counterpart here is written as no line.
		BorderLineStyle LineStyle = BorderLineStyle.none;
		switch (charstyle.toString())
		{
			case "Dash":
				LineStyle = BorderLineStyle.dashed;
				break;
			case "DotDash":
				LineStyle = BorderLineStyle.dotdash;
				break;
			case "DotDotDash":
				LineStyle = BorderLineStyle.dotdotdash;
				break;
			case "Dotted":
				LineStyle = BorderLineStyle.dotted;
				break;
			case "DashLong":
				LineStyle = BorderLineStyle.longdash;
				break;
			case "Single":
				LineStyle = BorderLineStyle.solid;
				break;
			case "Wavy":
				LineStyle = BorderLineStyle.wave;
				break;
		}
		return LineStyle;
	}
	/**
	 * Builds target paragraph properties from the format's explicitly set keys. Properties are
	 * created only when at least one tracked key, a non-default border or a non-empty tab list
	 * exists, and every later step writes into that object. Lengths are divided by 72, so an
	 * indent of 36 becomes 0.5.
	 */
	private ODFParagraphProperties copyParaFormatToParagraphPropertiesFormat(WParagraphFormat paraformat) throws Exception
	{
		ODFParagraphProperties paraProp = null;
		if (paraformat != null)
		{
			if (paraformat.hasValue(WParagraphFormat.BackColorKey) || paraformat.hasValue(WParagraphFormat.KeepKey) || paraformat.hasValue(WParagraphFormat.KeepFollowKey) || !paraformat.getBorders().getNoBorder() || paraformat.hasValue(WParagraphFormat.FirstLineIndentKey)
				|| paraformat.hasValue(WParagraphFormat.LineSpacingKey) || paraformat.hasValue(WParagraphFormat.BeforeSpacingKey) || paraformat.hasValue(WParagraphFormat.AfterSpacingKey) || paraformat.hasValue(WParagraphFormat.LeftIndentKey) || paraformat.hasValue(WParagraphFormat.RightIndentKey) || paraformat.hasKey(WParagraphFormat.RightBorderKey) || paraformat.hasKey(WParagraphFormat.LeftBorderKey) || (paraformat.getBorders().getLeft().getIsBorderDefined() && !paraformat.getBorders().getLeft().getIsDefault()) || (paraformat.getBorders().getRight().getIsBorderDefined() && !paraformat.getBorders().getRight().getIsDefault() || (paraformat.getBorders().getTop().getIsBorderDefined() && !paraformat.getBorders().getTop().getIsDefault()) || (paraformat.getBorders().getBottom().getIsBorderDefined() && !paraformat.getBorders().getBottom().getIsDefault())) || paraformat.hasValue(WParagraphFormat.HrAlignmentKey) || paraformat.hasValue(WParagraphFormat.BidiKey) || paraformat.getTabs() != null && paraformat.getTabs().getCount() > 0)
			{
				paraProp = new ODFParagraphProperties();
			}
			// When the top border's type is not None and all four sides share that type, one
			// shared border is written from the top border's width, style and colour. Each side's
			// padding comes from its own space, but only when the top space is above zero.
			if (paraformat.getBorders().getTop().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue() && paraformat.getBorders().getTop().getBorderType().getEnumValue() == paraformat.getBorders().getLeft().getBorderType().getEnumValue() && paraformat.getBorders().getTop().getBorderType().getEnumValue() == paraformat.getBorders().getBottom().getBorderType().getEnumValue() && paraformat.getBorders().getTop().getBorderType().getEnumValue() == paraformat.getBorders().getRight().getBorderType().getEnumValue())
			{
				paraProp.setBorder(new ODFBorder());
				if (paraformat.getBorders().getTop().getSpace() > 0)
				{
					paraProp.setPaddingTop(paraformat.getBorders().getTop().getSpace() / 72);
					paraProp.setPaddingBottom(paraformat.getBorders().getBottom().getSpace() / 72);
					paraProp.setPaddingLeft(paraformat.getBorders().getLeft().getSpace() / 72);
					paraProp.setPaddingRight(paraformat.getBorders().getRight().getSpace() / 72);
				}
				// Width example: a top line width of 1.5 divided by 72 gives about 0.0208, which
				// FloatSupport writes as text.
				float width = paraformat.getBorders().getTop().getLineWidth() / 72;
				paraProp.getBorder().setLineWidth(FloatSupport.toString(width));
				paraProp.getBorder().setLineStyle(getUnderlineStyle(paraformat.getBorders().getTop().getBorderType()));
				paraProp.getBorder().setLineColor(paraformat.getBorders().getTop().getColor().clone());
			}
			else 
			{
				// Otherwise each side is written on its own, and only when it is defined and not
				// default. That side's padding is set only when its space is above zero.
				if (paraformat.getBorders().getLeft().getIsBorderDefined() && !paraformat.getBorders().getLeft().getIsDefault())
				{
					paraProp.setBorderLeft(new ODFBorder());
					if (paraformat.getBorders().getLeft().getSpace() > 0.0f)
						{
							paraProp.setPaddingLeft(paraformat.getBorders().getLeft().getSpace() / 72);
						}
							float width = paraformat.getBorders().getLeft().getLineWidth() / 72;
							paraProp.getBorderLeft().setLineWidth(FloatSupport.toString(width));
							paraProp.getBorderLeft().setLineStyle(getUnderlineStyle(paraformat.getBorders().getLeft().getBorderType()));
							paraProp.getBorderLeft().setLineColor(paraformat.getBorders().getLeft().getColor().clone());
						}
						if (paraformat.getBorders().getRight().getIsBorderDefined() && !paraformat.getBorders().getRight().getIsDefault())
						{
							paraProp.setBorderRight(new ODFBorder());
							if (paraformat.getBorders().getRight().getSpace() > 0.0f)
							{
								paraProp.setPaddingRight(paraformat.getBorders().getRight().getSpace()/ 72);
							}
							float width = paraformat.getBorders().getRight().getLineWidth() / 72;
							paraProp.getBorderRight().setLineWidth(FloatSupport.toString(width));
							paraProp.getBorderRight().setLineStyle(getUnderlineStyle(paraformat.getBorders().getRight().getBorderType()));
							paraProp.getBorderRight().setLineColor(paraformat.getBorders().getRight().getColor().clone());

						}
						if (paraformat.getBorders().getTop().getIsBorderDefined() && !paraformat.getBorders().getTop().getIsDefault())
					    {
						paraProp.setBorderTop(new ODFBorder());
						if (paraformat.getBorders().getTop().getSpace() > 0.0f)
						{
							paraProp.setPaddingTop(paraformat.getBorders().getTop().getSpace() / 72);
						}
							float width = paraformat.getBorders().getTop().getLineWidth() / 72;
							paraProp.getBorderTop().setLineWidth(FloatSupport.toString(width));
							paraProp.getBorderTop().setLineStyle(getUnderlineStyle(paraformat.getBorders().getTop().getBorderType()));
							paraProp.getBorderTop().setLineColor(paraformat.getBorders().getTop().getColor().clone());
					   }
						if (paraformat.getBorders().getBottom().getIsBorderDefined() && !paraformat.getBorders().getBottom().getIsDefault())
						{
						paraProp.setBorderBottom(new ODFBorder());
						if (paraformat.getBorders().getBottom().getSpace() > 0.0f)
						{
						paraProp.setPaddingBottom(paraformat.getBorders().getBottom().getSpace() / 72);
						}
						float width = paraformat.getBorders().getBottom().getLineWidth() / 72;
						paraProp.getBorderBottom().setLineWidth(FloatSupport.toString(width));
						paraProp.getBorderBottom().setLineStyle(getUnderlineStyle(paraformat.getBorders().getBottom().getBorderType()));
						paraProp.getBorderBottom().setLineColor(paraformat.getBorders().getBottom().getColor().clone());
					   }
							}
							// Alignment goes through getAlignment, which maps only center and
							// right and falls back to left for everything else.
							if (paraformat.hasValue(WParagraphFormat.HrAlignmentKey))
							{
								paraProp.setTextAlign(getAlignment(paraformat));
							}
							if (paraformat.hasValue(WParagraphFormat.FirstLineIndentKey))
							{
								paraProp.setTextIndent(paraformat.getFirstLineIndent() / 72);
							}
							if (paraformat.hasValue(WParagraphFormat.BackColorKey))
							{
								paraProp.setBackgroundColor(getColor(paraformat.getBackColor().clone()));
							}
							if (paraformat.hasValue(WParagraphFormat.BeforeSpacingKey))
							{
		
								paraProp.setBeforeSpacing(paraformat.getBeforeSpacing() / 72);
							}
							if (paraformat.hasValue(WParagraphFormat.AfterSpacingKey))
							{
								paraProp.setAfterSpacing(paraformat.getAfterSpacing() / 72);
							}
							if (paraformat.hasValue(WParagraphFormat.LeftIndentKey))
							{
								paraProp.setLeftIndent(paraformat.getLeftIndent() / 72);
							}
							if (paraformat.hasValue(WParagraphFormat.RightIndentKey))
							{
								paraProp.setRightIndent(paraformat.getRightIndent() / 72);
							}
							if (paraformat.hasValue(WParagraphFormat.LineSpacingKey))
							{
								// Multiple spacing becomes a percentage of 12: spacing 18 gives
								// floor(18/12*100) = 150. A spacing of exactly 12.8 writes
								// nothing.
								if (paraformat.getLineSpacingRule().getEnumValue() == LineSpacingRule.Multiple.getEnumValue() && paraformat.getLineSpacing() != 12.8)
								{
									paraProp.setLineSpacing( Math.floor((paraformat.getLineSpacing() / 12) * 100));
								}
								if (paraformat.getLineSpacingRule().getEnumValue() == LineSpacingRule.AtLeast.getEnumValue())
								{
		
									// At-least spacing is divided by 72 and rounded to four
									// places, so 14 gives 0.1944.
									paraProp.setLineHeightAtLeast(MathSupport.round(paraformat.getLineSpacing()/72,4));
								}
								if (paraformat.getLineSpacingRule().getEnumValue() == LineSpacingRule.Exactly.getEnumValue())
								{
		
									// Exact spacing is divided by 72 without rounding, so 18 gives
									// 0.25.
									paraProp.setLineHeight(paraformat.getLineSpacing() / 72);
								}
							}
							// The key's presence, not its stored value, decides keep-together. The
							// same holds for keep-with-next below.
							if (paraformat.hasValue(WParagraphFormat.KeepKey)) //KEEPLINES 
							{
		
								paraProp.setKeepTogether(KeepTogether.always);
							}
							if (paraformat.hasValue(WParagraphFormat.KeepFollowKey)) //KEEPNEXT
							{
		
								paraProp.setKeepWithNext(KeepTogether.always);
							}
							if (paraformat.hasValue(WParagraphFormat.BidiKey) && paraformat.getBidi()) //Bidi
							{
								paraProp.setWritingMode(WritingMode.RLTB);
							}
							if (paraformat.hasValue(WParagraphFormat.BidiKey) && paraformat.getBidi()) //Bidi
							{
								paraProp.setWritingMode(WritingMode.RLTB);
							}
							// Each tab becomes a TabStops entry appended in source order. Its
							// position is divided by 72, so 72 gives 1.0, and its alignment and
							// leader go through getTabAlignment and getTabStop.
							if (paraformat.getTabs() != null)
							{
								int tabCount = 0;
								TabCollection tabCollection = paraformat.getTabs();
								TabStops tabStops = null;
								if (tabCollection.getCount() > 0)
								{
									for (tabCount=0;tabCount<tabCollection.getCount();tabCount++)
									{
										tabStops = new TabStops();
										Tab tab = tabCollection.get(tabCount);
										tabStops.setTextPosition(tab.getPosition() / 72);
										tabStops.setTextAlignType(getTabAlignment(tab.getJustification()));
										tabStops.setTabStopLeader(getTabStop(tab.getTabLeader()));
										paraProp.getTabStops().add(tabStops);
									}
								}
							}
		
						}
						return paraProp;
					}
	/// <summary>
	/// Reset the paragraph inline property
	/// </summary>
	private ODFParagraphProperties resetInlineParagraphFormat(WParagraphFormat paraformat,ODFParagraphProperties paraProp) throws Exception
	{
		// Applies a paragraph's direct formatting on top of properties already taken from its
		// style or list, creating properties when none were passed. For a non-null format it never
		// returns null, and each value it sets replaces the one already held.
		if (paraformat != null)
		{
			if (paraProp == null)
			{
		
				paraProp = new ODFParagraphProperties();
			}
			// Uses the same border rule as the copy method: four matching non-None types give one
			// shared border; otherwise each defined, non-default side is written separately.
			if (paraformat.getBorders().getTop().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue() && paraformat.getBorders().getTop().getBorderType().getEnumValue() == paraformat.getBorders().getLeft().getBorderType().getEnumValue() && paraformat.getBorders().getTop().getBorderType().getEnumValue() == paraformat.getBorders().getBottom().getBorderType().getEnumValue() && paraformat.getBorders().getTop().getBorderType().getEnumValue() == paraformat.getBorders().getRight().getBorderType().getEnumValue())
			{
		
				paraProp.setBorder(new ODFBorder());
				if (paraformat.getBorders().getTop().getSpace() > 0)
				{
					paraProp.setPaddingTop(paraformat.getBorders().getTop().getSpace() / 72);
					paraProp.setPaddingBottom(paraformat.getBorders().getBottom().getSpace() / 72);
					paraProp.setPaddingLeft(paraformat.getBorders().getLeft().getSpace() / 72);
					paraProp.setPaddingRight(paraformat.getBorders().getRight().getSpace() / 72);
				}
				float width = paraformat.getBorders().getTop().getLineWidth() / 72;
				paraProp.getBorder().setLineWidth(FloatSupport.toString(width));
				paraProp.getBorder().setLineStyle(getUnderlineStyle(paraformat.getBorders().getTop().getBorderType()));

				paraProp.getBorder().setLineColor(paraformat.getBorders().getTop().getColor().clone());
			}
			else
			{
				if (paraformat.getBorders().getLeft().getIsBorderDefined() && paraformat.getBorders().getLeft().getIsDefault() == false)
				{
		
				paraProp.setBorderLeft(new ODFBorder());
				if (paraformat.getBorders().getLeft().getSpace() > 0.0f)
				{
					paraProp.setPaddingLeft(paraformat.getBorders().getLeft().getSpace() / 72);
				}
				float width = paraformat.getBorders().getLeft().getLineWidth() / 72;
				paraProp.getBorderLeft().setLineWidth(FloatSupport.toString(width));
				paraProp.getBorderLeft().setLineStyle(getUnderlineStyle(paraformat.getBorders().getLeft().getBorderType()));
				paraProp.getBorderLeft().setLineColor(paraformat.getBorders().getLeft().getColor().clone());
			}
			if (paraformat.getBorders().getRight().getIsBorderDefined() && !paraformat.getBorders().getRight().getIsDefault())
			{
		
				paraProp.setBorderRight(new ODFBorder());
				if (paraformat.getBorders().getRight().getSpace() > 0.0f)
				{
					paraProp.setPaddingRight(paraformat.getBorders().getRight().getSpace() / 72);
				}
				float width = paraformat.getBorders().getRight().getLineWidth() / 72;
				paraProp.getBorderRight().setLineWidth(FloatSupport.toString(width));
				paraProp.getBorderRight().setLineStyle(getUnderlineStyle(paraformat.getBorders().getRight().getBorderType()));
				paraProp.getBorderRight().setLineColor(paraformat.getBorders().getRight().getColor().clone());
			}
			if (paraformat.getBorders().getTop().getIsBorderDefined() && paraformat.getBorders().getTop().getIsDefault() == false)
			{
		
				paraProp.setBorderTop(new ODFBorder());
				if (paraformat.getBorders().getTop().getSpace() > 0.0f)
				{
					paraProp.setPaddingTop(paraformat.getBorders().getTop().getSpace() / 72);
				}
				float width = paraformat.getBorders().getTop().getLineWidth() / 72;
				paraProp.getBorderTop().setLineWidth(FloatSupport.toString(width));
				paraProp.getBorderTop().setLineStyle(getUnderlineStyle(paraformat.getBorders().getTop().getBorderType()));
				paraProp.getBorderTop().setLineColor(paraformat.getBorders().getTop().getColor().clone());
			}
			if (paraformat.getBorders().getBottom().getIsBorderDefined() && paraformat.getBorders().getBottom().getIsDefault() == false)
				{

					paraProp.setBorderBottom(new ODFBorder());
					if (paraformat.getBorders().getBottom().getSpace() > 0)
					{

						paraProp.setPaddingBottom(paraformat.getBorders().getBottom().getSpace() / 72);
					}
					float width = paraformat.getBorders().getBottom().getLineWidth() / 72;
					paraProp.getBorderBottom().setLineWidth(FloatSupport.toString(width));
					paraProp.getBorderBottom().setLineStyle(getUnderlineStyle(paraformat.getBorders().getBottom().getBorderType()));
					paraProp.getBorderBottom().setLineColor(paraformat.getBorders().getBottom().getColor().clone());
			   }	
			}
			if (paraformat.hasValue(WParagraphFormat.HrAlignmentKey))
			{
				paraProp.setTextAlign(getAlignment(paraformat));
			}
			if (paraformat.hasValue(WParagraphFormat.FirstLineIndentKey))
			{
				paraProp.setTextIndent(paraformat.getFirstLineIndent() / 72);
			}
			if (paraformat.hasValue(WParagraphFormat.BackColorKey))
			{
				paraProp.setBackgroundColor(getColor(paraformat.getBackColor().clone()));
			}
			if (paraformat.hasValue(WParagraphFormat.BeforeSpacingKey))
			{
				paraProp.setBeforeSpacing(paraformat.getBeforeSpacing() / 72);
			}
			if (paraformat.hasValue(WParagraphFormat.AfterSpacingKey))
			{
				paraProp.setAfterSpacing(paraformat.getAfterSpacing() / 72);
			}
			if (paraformat.hasValue(WParagraphFormat.LeftIndentKey))
			{
				paraProp.setLeftIndent(paraformat.getLeftIndent() / 72);
			}
			if (paraformat.hasValue(WParagraphFormat.RightIndentKey))
			{
				paraProp.setRightIndent(paraformat.getRightIndent() / 72);
			}
			if (paraformat.hasValue(WParagraphFormat.LineSpacingKey))
			{
				// Same spacing rules as the copy method: multiple 24 gives 200, at-least 12 gives
				// 0.1667, and exactly 36 gives 0.5.
				if (paraformat.getLineSpacingRule().getEnumValue() == LineSpacingRule.Multiple.getEnumValue() && paraformat.getLineSpacing() != 12.8)
				{
					paraProp.setLineSpacing( Math.floor((paraformat.getLineSpacing() / 12) * 100));
				}
				if (paraformat.getLineSpacingRule().getEnumValue() == LineSpacingRule.AtLeast.getEnumValue())
				{
					paraProp.setLineHeightAtLeast(MathSupport.round(paraformat.getLineSpacing() / 72, 4));
				}
				if (paraformat.getLineSpacingRule().getEnumValue() == LineSpacingRule.Exactly.getEnumValue())
				{
		
					paraProp.setLineHeight(paraformat.getLineSpacing() / 72);
				}
			}
			if (paraformat.hasValue(WParagraphFormat.KeepKey))//KEEPLINES
			{
		
				paraProp.setKeepTogether(KeepTogether.always);
			}
			if (paraformat.hasValue(WParagraphFormat.KeepFollowKey))//KEEPNEXT
			{
		
				paraProp.setKeepWithNext(KeepTogether.always);
			}
			if (paraformat.hasValue(WParagraphFormat.BidiKey) && paraformat.getBidi())//Bidi
			{
		
				paraProp.setWritingMode(WritingMode.RLTB);
			}
			if ((paraformat.hasValue(WParagraphFormat.BidiKey)) && paraformat.getBidi())//Bidi
			{
				paraProp.setWritingMode(WritingMode.RLTB);
			}
			// Tab stops are appended to any already on the passed properties, so tabs from the
			// style and the paragraph's own tabs both end up in the list.
			if (paraformat.getTabs() != null)
			{
				int tabCount = 0;
				TabCollection tabCollection = paraformat.getTabs();
				TabStops tabStops = null;
				if (tabCollection.getCount() > 0)
				{
					for (tabCount = 0 ;tabCount < tabCollection.getCount();tabCount++)
					{
		
					tabStops = new TabStops();
					Tab tab = tabCollection.get(tabCount);
					tabStops.setTextPosition(tab.getPosition() / 72);
					tabStops.setTextAlignType( getTabAlignment(tab.getJustification()));
					tabStops.setTabStopLeader(getTabStop(tab.getTabLeader()));
					paraProp.getTabStops().add(tabStops);
					}
				}
			}
		}
		return paraProp;
	}
	/**
	 * Reads the logical justification by name. Center and Right map directly; any other value
	 * gives left.
	 */
	private TextAlign getAlignment(WParagraphFormat paragraphFormat) throws Exception
	{
		TextAlign textAlignment = TextAlign.left;
		switch (paragraphFormat.getLogicalJustification().toString())
		{
			case "Center":
				textAlignment = TextAlign.center;
				break;
			case "Right":
				textAlignment = TextAlign.right;
				break;
		}
		return textAlignment;
	}
	/**
	 * Border overload that maps border types by name, with DashSmallGap written as dashed. Any
	 * type not listed, such as None, gives none.
	 */
	private BorderLineStyle getUnderlineStyle(BorderStyle style) throws Exception
	{

		BorderLineStyle lineStyle = BorderLineStyle.none;
		switch (style.toString())
		{
			case "Dot":
				lineStyle = BorderLineStyle.dotted;
				break;
			case "DotDash":
				lineStyle = BorderLineStyle.dotdash;
				break;
			case "DotDotDash":
				lineStyle = BorderLineStyle.dotdotdash;
				break;
			case "Wave":
				lineStyle = BorderLineStyle.wave;
				break;
			case "Single":
				lineStyle = BorderLineStyle.solid;
				break;
			case "DashSmallGap":
				lineStyle = BorderLineStyle.dashed;
				break;
		}
		return lineStyle;
	}
/// Get color.
	private String getColor(ColorSupport color) throws Exception
	{

		// Masks off the top byte of the ARGB value and formats the remaining 24 bits with the "X6"
		// pattern after a "#". For example, ARGB 0xFF336699 masks to 0x336699.
		return "#" + Int32Support.toString(color.toArgb() & 0x00FFFFFF, "X6");
	}
	void convertDefaultStyles() throws Exception
	{
		// Writes one default style built from the document's default paragraph and character
		// formats. It then walks the named styles and writes each paragraph or character style as
		// soon as it is converted, each in its own single-item collection. Styles of any other
		// type produce nothing here.
		DefaultStyleCollection defaultStyles = new DefaultStyleCollection();
		IStyleCollection m_stylescol = m_document.getStyles();
		DefaultStyle defaultStyle = new DefaultStyle();
		defaultStyle.setParagraphProperties(copyParaFormatToParagraphPropertiesFormat(m_document.getDefParaFormat()));
		defaultStyle.setTextproperties(copyCharFormatToTextFormat(m_document.getDefCharFormat(),defaultStyle.getTextproperties()));
		defaultStyles.add(defaultStyle);
		m_writer.serializeDefaultStyles(defaultStyles);
		for (int i = 0;i<m_stylescol.getCount();i++)
		{
			ODFStyleCollection stylecollection = new ODFStyleCollection();
			ODFStyle odfStyle = new ODFStyle();
			IStyle style = m_stylescol.get(i);
			if (style.getStyleType().getEnumValue() == StyleType.ParagraphStyle.getEnumValue())
			{
				WParagraphStyle parastyle = ((WParagraphStyle)m_stylescol.get(i));
				WParagraphFormat paraformat = parastyle.getParagraphFormat();
				WCharacterFormat charFormat = parastyle.getCharacterFormat();
				odfStyle.setParagraphProperties(copyParaFormatToParagraphPropertiesFormat(paraformat));
				odfStyle.setTextproperties(copyCharFormatToTextFormat(charFormat,odfStyle.getTextproperties()));
				odfStyle.setName(parastyle.getName());
				if (paraformat.getTabs() != null)
				{
					int tabCount = 0;
					TabCollection tabCollection = paraformat.getTabs();
					TabStops tabStops = null;
					// Tabs are added here only when the copy step produced no paragraph
					// properties; the properties object is created on the first tab.
					if (tabCollection.getCount() > 0 && odfStyle.getParagraphProperties() == null)
					{
						for (tabCount = 0 ;tabCount < tabCollection.getCount();tabCount++)
						{
							tabStops = new TabStops();
							Tab tab = tabCollection.get(tabCount);
							tabStops.setTextPosition(tab.getPosition() / 72);
							tabStops.setTextAlignType(getTabAlignment(tab.getJustification()));
							tabStops.setTabStopLeader(getTabStop(tab.getTabLeader()));
							if (odfStyle.getParagraphProperties() == null)
								odfStyle.setParagraphProperties(new ODFParagraphProperties());
							odfStyle.getParagraphProperties().getTabStops().add(tabStops);
						}
					}
				}
				odfStyle.setFamily(getStyleType(parastyle.getStyleType()));
				// Paragraph styles whose names start with "TOC" are also kept in the target
				// document's TOC list. getOParagraph later gives such a style a TOC paragraph's
				// properties when the style has no tab stops.
				if (startsWithExt(style.getName(),"TOC"))
					{
						m_oDocument.getTOCStyles().add(odfStyle);
					}
					stylecollection.add(odfStyle);
					m_writer.serializeODFStyles(stylecollection);

			}
			// Character styles carry only text properties and take the Text family through
			// getStyleType.
			if (style.getStyleType().getEnumValue() == StyleType.CharacterStyle.getEnumValue())
			{
				WCharacterStyle charstyle = ((WCharacterStyle)m_stylescol.get(i));
				WCharacterFormat format = charstyle.getCharacterFormat();
				odfStyle.setTextproperties(copyCharFormatToTextFormat(format,odfStyle.getTextproperties()));
				odfStyle.setName(charstyle.getName());
				odfStyle.setFamily(getStyleType(charstyle.getStyleType()));
				stylecollection.add(odfStyle);
				m_writer.serializeODFStyles(stylecollection);


			}

	}
	}
	/**
	 * Left, Right and Centered are mapped; any other justification gives left.
	 */
	private TextAlign getTabAlignment(TabJustification tabAlignment) throws Exception
	{
		TextAlign textAlign = TextAlign.left;
		switch (tabAlignment.toString())
		{
			case "Left":
				textAlign = TextAlign.left;
				break;
			case "Right":
				textAlign = TextAlign.right;
				break;
			case "Centered":
				textAlign = TextAlign.center;
				break;
		}
		return textAlign;
	}
	/**
	 * Compares enum values rather than names. Any leader not listed yields NoLeader.
	 */
	private TabStopLeader getTabStop(TabLeader tabLeader) throws Exception
	{
		if ((tabLeader.getEnumValue() == TabLeader.Dotted.getEnumValue()))
		{
			return TabStopLeader.Dotted;
		}
		else if ((tabLeader.getEnumValue() == TabLeader.Heavy.getEnumValue()))
		{
			return TabStopLeader.Heavy;
		}
		else if ((tabLeader.getEnumValue() == TabLeader.Hyphenated.getEnumValue()))
		{
			return TabStopLeader.Hyphenated;
		}
		else if ((tabLeader.getEnumValue() == TabLeader.Single.getEnumValue()))
		{
			return TabStopLeader.Single;
		}
		else
		{
			return TabStopLeader.NoLeader;
		}
	}
	/**
	 * Maps style type names to target families, with OtherStyle becoming Section. An unmatched
	 * name keeps the Paragraph default.
	 */
	private ODFFontFamily getStyleType(StyleType styleType) throws Exception
	{
		ODFFontFamily fontFamily = ODFFontFamily.Paragraph;
		switch (styleType.toString())
		{
			case "ParagraphStyle":
				fontFamily = ODFFontFamily.Paragraph;
				break;
			case "CharacterStyle":
				fontFamily = ODFFontFamily.Text;
				break;
			case "TableStyle":
				fontFamily = ODFFontFamily.Table;
				break;
			case "OtherStyle":
				fontFamily = ODFFontFamily.Section;
				break;

		}
		return fontFamily;
	}
	void getBody() throws Exception
	{
		// Walks every section's body in order and appends each built item to the target body.
		// Paragraph conversion can stop early, so the loop carries fieldEndIndex, the item index
		// to resume from, and breakIndex, the position of a break, between calls. Both are read
		// back from reference holders after each call.
		TextBodyItem txtBodyItem;
		OTextBodyItem textBodyItem = null;
		boolean isInSameTextBody;
		boolean isInSameParagraph;
		int fieldEndOwnerParagraphIndex;
		// The shared collection was serialized during the styles pass. dispose is called on it
		// here before any content styles are added.
		odfstyleCollection1.dispose();
		int fieldEndIndex = 0;
		int breakIndex = -1;
		for (Object sectionObject: m_document.getSections())
		{
			WSection section = (WSection)sectionObject;
		boolean isContinuousSection = false;
		String sectionStyleName = "";
		// A continuous section gets its own Section-family automatic style. The returned name
		// marks the section's first paragraph, and the section's paragraphs skip the master page
		// lookup.
		if (section.getBreakCode().getEnumValue()== SectionBreakCode.NoBreak.getEnumValue())
		{
			isContinuousSection = true;
			odfStyle = new ODFStyle();
			odfStyle.setFamily(ODFFontFamily.Section);
			odfStyle.setODFSectionProperties(convertDocToODFSectionProperties(section));
			sectionStyleName = odfstyleCollection1.add(odfStyle);
		}
		for (int i = 0;i < section.getBody().getItems().getCount() ;i++)
		{
			txtBodyItem = section.getBody().getItems().get(i);
			switch (txtBodyItem.getEntityType().toString())
			{
				case "Paragraph":
				    isInSameTextBody = false;
					isInSameParagraph = false;
					fieldEndOwnerParagraphIndex = 0;
					// The values are wrapped in holders so getOParagraph can write back the resume
					// index, the two field flags, the owner paragraph index and the break index.
					RefSupport<Integer> fieldEndIndex_ref = new RefSupport<Integer>(fieldEndIndex);
					RefSupport<Boolean> isInSameParagraph_ref = new RefSupport<Boolean>(isInSameParagraph);
					RefSupport<Boolean> isInSameTextbody_ref = new RefSupport<Boolean>(isInSameTextBody);
					RefSupport<Integer> fieldEndOwnerParagraphIndex_ref = new RefSupport<Integer>(fieldEndOwnerParagraphIndex);
					RefSupport<Integer> breakIndex_ref = new RefSupport<Integer>(breakIndex);
					textBodyItem = getOParagraph(txtBodyItem,fieldEndIndex_ref,isInSameParagraph_ref,isInSameTextbody_ref,fieldEndOwnerParagraphIndex_ref,breakIndex_ref,isContinuousSection);
					fieldEndIndex = fieldEndIndex_ref.getValue();
					isInSameParagraph = isInSameParagraph_ref.getValue();
					isInSameTextBody = isInSameTextbody_ref.getValue();
					fieldEndOwnerParagraphIndex = fieldEndOwnerParagraphIndex_ref.getValue();
					breakIndex=breakIndex_ref.getValue();
					// Only paragraphs receive the section start and end markers, so a continuous
					// section whose first or last body item is a table gets no marker on that
					// table.
					if (i == 0 && isContinuousSection)
					{
						textBodyItem.setIsFirstItemOfSection(true);
						textBodyItem.setSectionStyleName(sectionStyleName);
					}
					if (i == section.getBody().getItems().getCount() - 1 && isContinuousSection)
					{
						textBodyItem.setIsLastItemOfSection(true);
					}

						// After a paragraph that stopped at a field whose end lies in another
						// paragraph of the same body, i jumps to one before that paragraph's
						// index. The loop increment then lands on that paragraph, which resumes
						// from the end mark's index, and the paragraphs in between are not
						// converted. In every other case the resume index goes back to 0.
						if (((OParagraph)textBodyItem).getOParagraphItemCollection().getCount() > 0 && !isInSameParagraph)
						{
							OParagraphItem lastItem = ((OParagraph)textBodyItem).getOParagraphItemCollection().get (((OParagraph)textBodyItem).getOParagraphItemCollection().getCount() - 1);
							if ((lastItem instanceof OMergeField || lastItem instanceof OField) && isInSameTextBody)
							{
								i = fieldEndOwnerParagraphIndex - 1;
							}
							else
							{
								fieldEndIndex = 0;
							}
						}
						else
						{
							fieldEndIndex = 0;
						}
					break;
				case "Table":
					textBodyItem = getTableContent(txtBodyItem);
					break;
				// Body items other than paragraphs and tables are skipped and add nothing to the
				// target body.
				default:
					continue;
			}
			m_oDocument.getBody().getTextBodyItems().add(textBodyItem);
			// A page or column break inside a paragraph left breakIndex set, so i steps back and
			// the same paragraph is converted again from the item after the break. The break
			// reaches that second part as a before-break through m_lastBreak. For example, a break
			// at item 3 of 6 yields one paragraph with items 0 to 2, then a second with items 4
			// and 5.
			if (breakIndex != -1)
			{
				i = i - 1;
				fieldEndIndex = breakIndex + 1;
				breakIndex = -1;
			}

		}
		}
		// Styles are written only after the whole body has been walked, because converting items
		// adds to the collection. The body itself is written last.
		m_writer.serializeAutoStyleStart();
		m_writer.serializeContentAutoStyles(odfstyleCollection1);
		m_writer.serializeContentListStyles(m_oDocument.getListStyles());
		m_writer.serializeEnd();
		m_writer.serializeDocIOContent(m_oDocument);
	}
	/// <summary>
	/// Convert Document IO ODF Section Properties.
	/// </summary>
	private ODFSectionProperties convertDocToODFSectionProperties(WSection section) throws Exception
	{
		// Returns section properties with both side margins set to zero.
		ODFSectionProperties sectionProps = new ODFSectionProperties();
		sectionProps.setMarginRight(0);
		sectionProps.setMarginLeft(0);
		return sectionProps;
	}
	private OTextBodyItem getOTextBodyItem(TextBodyItem TextbodyItem) throws Exception
	{
		// Converts one paragraph or table with fresh resume state and no continuous section; table
		// cells and header or footer bodies use it. Any other item type returns null.
		boolean isInSameTextBody;
		boolean isInSameParagraph;
		int fieldEndOwnerParagraphIndex;
		OTextBodyItem bodyItem = null;
		switch (TextbodyItem.getEntityType().toString())
		{
			case "Paragraph":
				int fieldEndIndex = 0;
				isInSameTextBody = false;
				isInSameParagraph = false;
				fieldEndOwnerParagraphIndex = 0;
				int breakIndex = -1;
				RefSupport<Integer> fieldEndIndex_ref = new RefSupport<Integer>(fieldEndIndex);
				RefSupport<Boolean> isInSameParagraph_ref = new RefSupport<Boolean>(isInSameParagraph);
				RefSupport<Boolean> isInSameTextBody_ref = new RefSupport<Boolean>(isInSameTextBody);
				RefSupport<Integer> fieldEndOwnerParagraphIndex_ref = new RefSupport<Integer>(fieldEndOwnerParagraphIndex);
				RefSupport<Integer> breakIndex_ref = new RefSupport<Integer>(breakIndex);
				bodyItem = getOParagraph(TextbodyItem,fieldEndIndex_ref,isInSameParagraph_ref,isInSameTextBody_ref,fieldEndOwnerParagraphIndex_ref,breakIndex_ref,false);
				fieldEndIndex = fieldEndIndex_ref.getValue();
				isInSameParagraph = isInSameParagraph_ref.getValue();
				isInSameTextBody = isInSameTextBody_ref.getValue();
				fieldEndOwnerParagraphIndex = fieldEndOwnerParagraphIndex_ref.getValue();
				breakIndex = breakIndex_ref.getValue();
				break;
			case "Table":
				bodyItem = getTableContent(TextbodyItem);
				break;

			}
		return bodyItem;
	}
	/**
	 * Builds one target paragraph and its automatic style, then converts items from
	 * fieldEndMarkIndex onward. It can return before the last item in two cases. At a page or
	 * column break that is not the last item, it sets breakIndex. At a field whose end mark sits
	 * in a later paragraph of the same body, it stores the end mark's index and that paragraph's
	 * index. A field that ends in the same paragraph skips the items inside it.
	 */
	private OTextBodyItem getOParagraph(TextBodyItem TextbodyItem, RefSupport<Integer> fieldEndMarkIndex, RefSupport<Boolean> isInSameParagraph, RefSupport<Boolean> isInSameTextBody, RefSupport<Integer> fieldEndOwnerParagraphIndex, RefSupport<Integer> breakIndex, boolean isContinuousSection) throws Exception
	{
		OParagraph paragraph = new OParagraph();
		Heading header = null;
		WParagraphFormat format;
		WParagraph paragraph1a = ((WParagraph)TextbodyItem);
		format = paragraph1a.getParagraphFormat();
		ParagraphItemCollection paraItems = paragraph1a.getItems();
		boolean isSectionFirstItem = false;
		// A fresh style is put in the shared field, with the source paragraph's style name as its
		// parent. It is added to the automatic collection below even when it carries no
		// properties.
		odfStyle = new ODFStyle();
		IWParagraphStyle pStyle = paragraph1a.getStyle();
		// Only body paragraphs of page-breaking sections take a master page, so header and footer
		// conversion and continuous sections skip this. The paragraph must also be first in its
		// collection and outside a table cell. Taking a name removes it, so each section's name is
		// used once.
		if (!getIsWritingHeaderFooter() && !isContinuousSection)
		{
			if (!paragraph1a.getIsInCell()  && paragraph1a.Index == 0)
			{
				if (pageNames.getCount() > 0 && pageNames.getCount() > 0)
				{
					odfStyle.setMasterPageName(pageNames.get(0));
					isSectionFirstItem = true;
					pageNames.removeAt(0);
				}
			}
		}

		odfStyle.setParentStyleName(paragraph1a.getStyleName());
		// Styles whose names start with "Heading" or "Title" make the paragraph a heading. The
		// style's own paragraph and text properties are copied only when it has a character
		// format.
		if (pStyle != null && !pStyle.getName().equals("Normal") && (startsWithExt(pStyle.getName(),"Heading") || startsWithExt(pStyle.getName(),"Title")))
		{
			header = new Heading();
			header.setStyleName(pStyle.getName());
			paragraph.setHeader(new Heading());
			if (pStyle.getCharacterFormat() != null)
			{
			odfStyle.setParagraphProperties(copyParaFormatToParagraphPropertiesFormat(pStyle.getParagraphFormat()));
			odfStyle.setTextproperties(copyCharFormatToTextFormat(pStyle.getCharacterFormat(),odfStyle.getTextproperties()));

			
			odfStyle.setFamily(ODFFontFamily.Paragraph);
			paragraph.getHeader().setStyleName(header.getStyleName());
			
				}
		}
		else if (paragraph1a.getListFormat().getCurrentListStyle() != null)
		{
			// List paragraphs reuse the target list style whose name matches the source list
			// style. mapListStyles stored the source name there, so the paragraph receives the
			// generated "LFO" name and its level number. With no match, no list name is set.
			ListStyle listStyle = paragraph1a.getListFormat().getCurrentListStyle();
			String listStyleName = listStyle.getName();
			boolean listStyleFound = false;
			for (int i = 0; i < m_oDocument.getListStyles().getCount(); i++)
			{
				if (ObjectSupport.equals(m_oDocument.getListStyles().get(i).getName(),listStyleName))
				{
					paragraph.setListStyleName(m_oDocument.getListStyles().get(i).getCurrentStyleName());
					paragraph.setListLevelNumber(paragraph1a.getListFormat().getListLevelNumber());
					break;
				}
			}

		}
		else
		{
			// A plain paragraph takes its properties from its own format. The family is set to
			// Paragraph only when the copy produced properties.
			if (format != null)
			{
				odfStyle.setParagraphProperties(copyParaFormatToParagraphPropertiesFormat(format));
				if (odfStyle.getParagraphProperties() != null)
				{
			
					odfStyle.setFamily(ODFFontFamily.Paragraph);
				}
				}
		}



		// Direct formatting from the properties hash is layered onto whatever the branches above
		// produced, including for heading and list paragraphs.
		if (paragraph1a.getParagraphFormat().getPropertiesHash().getCount() > 0)
		{
			odfStyle.setParagraphProperties(resetInlineParagraphFormat(paragraph1a.getParagraphFormat(),odfStyle.getParagraphProperties()));
		}


		// A paragraph that must carry a break but has no properties gets empty ones, so the
		// before-break has an object to go on.
		if (odfStyle.getParagraphProperties() == null && (isSectionFirstItem || m_lastBreak.getEnumValue() != BeforeBreak.auto.getEnumValue()))
		{
			odfStyle.setParagraphProperties(new ODFParagraphProperties());
			odfStyle.setFamily(ODFFontFamily.Paragraph);
		}
		// A section's first paragraph always starts a new page. Otherwise a pending break from an
		// earlier paragraph is applied once and reset to auto, so only the next paragraph carries
		// it.
		if (isSectionFirstItem)
		{
			odfStyle.getParagraphProperties().setBeforeBreak(BeforeBreak.page);
		}
		else if (m_lastBreak.getEnumValue() != BeforeBreak.auto.getEnumValue())
		{
			odfStyle.getParagraphProperties().setBeforeBreak(m_lastBreak);
			m_lastBreak = BeforeBreak.auto;
		}
		odfstyleCollection1.add(odfStyle);
		paragraph.setStyleName(odfStyle.getName());
		// A paragraph whose parent style starts with "TOC" gets a TOC mark. Any TOC style of the
		// same name with no tab stops takes this paragraph's properties.
		if (startsWithExt(odfStyle.getParentStyleName(),"TOC"))
		{
			paragraph.setTocMark(odfStyle.getParentStyleName());
			 for(Object tocStyleObject:m_oDocument.getTOCStyles())
			 {
				 ODFStyle tocStyle = (ODFStyle)tocStyleObject;
			    if (ObjectSupport.equals(odfStyle.getParentStyleName(),tocStyle.getName()) && tocStyle.getParagraphProperties().getTabStops().getCount() == 0)
				{
					tocStyle.setParagraphProperties(odfStyle.getParagraphProperties());
				}
		     }
		}
		// Conversion starts at the resume index. That index is 0 for a fresh paragraph, the item
		// after the break on a second pass, or the position of a field end mark.
		for (int i = fieldEndMarkIndex.getValue();i < paraItems.getCount();i++)
		{
			ParagraphItem item = paraItems.get(i);
			switch (item.getEntityType().toString())
			{
				case "TextRange":
					opara = new OTextRange();
					odfStyle = new ODFStyle();
					WTextRange txtRange = (WTextRange)item;
					// A text style is built only when the run has its own character properties;
					// the run then becomes a span named after the new style.
					opara.setTextProperties(copyCharFormatToTextFormat(txtRange.getCharacterFormat(),odfStyle.getTextproperties()));
					

					if (((OTextRange)opara).getTextProperties() != null)
					{
							
						if (opara.getTextProperties() != null)
						{
							odfStyle = new ODFStyle();

							opara.setSpan(true);
							odfStyle.setFamily(ODFFontFamily.Text);
							odfStyle.setTextproperties(opara.getTextProperties());
						}
						odfstyleCollection1.add(odfStyle);
						opara.setStyleName(odfStyle.getName());
					}
					String text = "";
					// combineTextInSubsequentTextRanges moves i past every following run with the
					// same character format. For example, "Hel", "lo" and " world" in one format
					// become a single range, and i moves on by 2.
					RefSupport<Integer> i_ref = new RefSupport<Integer>(i);
					text = combineTextInSubsequentTextRanges(paraItems, i_ref);
					i = i_ref.getValue();

		
					((OTextRange)opara).setText(text);			
					
					paragraph.getOParagraphItemCollection().add(opara);
			
					break;
				case "Symbol":
					opara = new OTextRange();
					odfStyle = new ODFStyle();
					WSymbol symbol = (WSymbol)item;
					// A symbol with no character properties of its own still gets a span when it
					// names a font, so its font name is carried into the output.
					opara.setTextProperties(copyCharFormatToTextFormat(symbol.getCharacterFormat(),odfStyle.getTextproperties()));
					if (opara.getTextProperties() == null && !StringSupport.isNullOrEmpty(symbol.getFontName()))
					{
						opara.setTextProperties(new TextProperties());
						opara.getTextProperties().setFontName(symbol.getFontName());
					}
					if (((OTextRange)opara).getTextProperties() != null)
					{
						
						if (opara.getTextProperties() != null)
						{
							odfStyle = new ODFStyle();

							opara.setSpan(true);
							odfStyle.setFamily(ODFFontFamily.Text);
							odfStyle.setTextproperties(opara.getTextProperties());
						}
						odfstyleCollection1.add(odfStyle);
						opara.setStyleName(odfStyle.getName());
					}
			
					((OTextRange)opara).setText(String.valueOf(ConvertSupport.toChar(Byte.valueOf(symbol.getCharacterCode()))));
		
					paragraph.getOParagraphItemCollection().add(opara);
					break;
				case "Break":
					opara = new OBreak();
					Break br = (Break)item;
					// The source break type's value is mapped into the target enum. Page and
					// column breaks set m_lastBreak so the paragraph that follows begins with that
					// break.
					OBreakType brk = OBreakType.valueOf(br.getBreakType().getEnumValue());
					if (brk.getEnumValue() == OBreakType.PageBreak.getEnumValue())
					{
						((OBreak)opara).setBreakType(OBreakType.PageBreak);
						m_lastBreak = BeforeBreak.page;
						// When the break is not the last item, the paragraph ends here without the
						// break item, and breakIndex tells getBody to convert the rest as a new
						// paragraph. A break in last position is kept as an item.
						if (i != paraItems.getCount() - 1) //Avoiding the page break in Last paragraph
						{
							breakIndex.setValue(i);
							return paragraph;
						}
					}
					else if (brk.getEnumValue() == OBreakType.ColumnBreak.getEnumValue())
					{
						((OBreak)opara).setBreakType(OBreakType.ColumnBreak);
						m_lastBreak = BeforeBreak.column;
						if (i != paraItems.getCount() - 1) //Avoiding the column break in Last column
						{
							breakIndex.setValue(i);
							return paragraph;
						}
					}
					// Line breaks stay inside the paragraph as items, flagged through their own
					// paragraph properties.
					if (brk.getEnumValue() == OBreakType.LineBreak.getEnumValue())
					{
		
						((OBreak)opara).setBreakType(OBreakType.LineBreak);
						opara.setParagraphProperties(new ODFParagraphProperties());
						opara.getParagraphProperties().setLineBreak(true);
					}
					paragraph.getOParagraphItemCollection().add(opara);
					break;
				case "MergeField":
					OMergeField oMergeField = new OMergeField();
					WMergeField mergeField = ((WMergeField)item);
					ListSupport<WCharacterFormat> characterFormats = mergeField.getResultCharacterFormatting();
					// Formatting comes from the first result character format. With none, null is
					// passed and no span style is made.
					oMergeField.setTextProperties(copyCharFormatToTextFormat((characterFormats.getCount() == 0) ? null : characterFormats.get(0),odfStyle.getTextproperties()));
					if (oMergeField.getTextProperties() != null)
					{
					
						if (oMergeField.getTextProperties() != null)
						{
							odfStyle = new ODFStyle();

							oMergeField.setSpan(true);
							odfStyle.setFamily(ODFFontFamily.Text);
							odfStyle.setTextproperties(oMergeField.getTextProperties());
						}
						odfstyleCollection1.add(odfStyle);
						oMergeField.setStyleName(odfStyle.getName());
					}


					if (!StringSupport.isNullOrEmpty(mergeField.getText()))
					{
						oMergeField.setText(mergeField.getText());
					}

					if (!StringSupport.isNullOrEmpty(mergeField.getFieldName()))
					{
						oMergeField.setFieldName(mergeField.getFieldName());
					}
					if (!StringSupport.isNullOrEmpty(mergeField.getTextBefore()))
					{
						oMergeField.setTextBefore(mergeField.getTextBefore());
					}
					if (!StringSupport.isNullOrEmpty(mergeField.getTextAfter()))
					{
						oMergeField.setTextAfter(mergeField.getTextAfter());
					}
			
					paragraph.getOParagraphItemCollection().add(oMergeField);

					// Where the field end sits decides how conversion resumes. If it is in the
					// same paragraph, i moves to the end mark and the items between are skipped.
					// If it is in another paragraph of the same text body, the end's index and
					// that paragraph's index are stored and this paragraph ends here. An end in a
					// different body leaves i unchanged.
					WFieldMark mergeFieldEnd = mergeField.getFieldEnd();
					int endIndex = mergeFieldEnd.getIndexInOwnerCollection();
					if (mergeField.getOwnerParagraph() == mergeFieldEnd.getOwnerParagraph())
					{
						i = endIndex++;
						isInSameTextBody.setValue(true);
						isInSameParagraph.setValue(true);
					}
					else if ((mergeField.getOwnerParagraph().getOwnerTextBody() == mergeFieldEnd.getOwnerParagraph().getOwnerTextBody()))
					{
						isInSameTextBody.setValue(true);
						fieldEndMarkIndex.setValue(endIndex);
						WParagraph fieldEndOwnerParagraph = mergeFieldEnd.getOwnerParagraph();
						if (fieldEndOwnerParagraph != null)
						{
							fieldEndOwnerParagraphIndex.setValue(fieldEndOwnerParagraph.getIndexInOwnerCollection());
						}
						return paragraph;
					}
					break;
				case "Field":
					OField oField = new OField();
					WField field = ((WField)item);
					oField.setTextProperties(copyCharFormatToTextFormat(field.getCharacterFormat(),odfStyle.getTextproperties()));
					if (oField.getTextProperties() != null)
					{
					
						if (oField.getTextProperties() != null)
						{
							odfStyle = new ODFStyle();

							oField.setSpan(true);
							odfStyle.setFamily(ODFFontFamily.Text);
							odfStyle.setTextproperties(oField.getTextProperties());
						}
						odfstyleCollection1.add(odfStyle);
						oField.setStyleName(odfStyle.getName());
					}
					oField.setFormattingString(field.getFormattingString());
					oField.setText(field.getFieldResult());
			
					oField.setFieldValue(field.getFieldValue());
			
					oField.setText(field.getText());
					CultureInfoSupport culture = null;
					// The field culture comes from the ASCII locale id when the character format
					// sets one. Otherwise the current culture is used, so the result depends on
					// the machine running the conversion.
					if(field.getCharacterFormat().hasValue(WCharacterFormat.LocaleIdASCIIKey))
					{
						oField.setFieldCulture(field.getCulture(LocaleIDs.valueOf(field.getCharacterFormat().getLocaleIdASCII())));
					}
					else
					{
						oField.setFieldCulture(CultureInfoSupport.getCurrentCulture());
					}
					if (field.getFieldType().getEnumValue() == FieldType.FieldDate.getEnumValue())
					{
						oField.setOFieldType(OFieldType.FieldDate);
					}
					else if (field.getFieldType().getEnumValue() == FieldType.FieldHyperlink.getEnumValue())
					{
			
						oField.setOFieldType(OFieldType.FieldHyperlink);
					}
					else if (field.getFieldType().getEnumValue() == FieldType.FieldNumPages.getEnumValue())
					{
			
						oField.setOFieldType(OFieldType.FieldNumPages);
						String numberFormat = "";
						RefSupport<String> numberFormat_ref = new RefSupport<String>(numberFormat);
						// removeMergeFormat returns the page number format part of the formatting
						// string. A non-empty result is matched by its ending in getNumberFormat.
						String pageNumberFormat = field.removeMergeFormat(field.getFormattingString(), numberFormat_ref);
						numberFormat = numberFormat_ref.getValue();
						if (!StringSupport.isNullOrEmpty(pageNumberFormat))
						{
					
							oField.setPageNumberFormat(getNumberFormat(pageNumberFormat));
						}
					}
					else if (field.getFieldType().getEnumValue() == FieldType.FieldPage.getEnumValue())
					{
			
						oField.setOFieldType(OFieldType.FieldPage);
						String numberFormat = "";
						RefSupport<String> numberFormat_ref = new RefSupport<String>(numberFormat);
						String pageNumberFormat = field.removeMergeFormat(field.getFormattingString(), numberFormat_ref);
						numberFormat = numberFormat_ref.getValue();
						if (!StringSupport.isNullOrEmpty(pageNumberFormat))
						{
					
							oField.setPageNumberFormat(getNumberFormat(pageNumberFormat));
						}
				
					}
					else if (field.getFieldType().getEnumValue() == FieldType.FieldAuthor.getEnumValue())
					{
			
						oField.setOFieldType(OFieldType.FieldAuthor);
					}
					else if (field.getFieldType().getEnumValue() == FieldType.FieldIf.getEnumValue())
					{
			
						// An IF field is written as a plain text range holding the field's text,
						// and the check below keeps the field object itself out of the paragraph.
						oField.setOFieldType(OFieldType.FieldIf);
						opara = new OTextRange();
						((OTextRange)opara).setText(field.getText());
					
						paragraph.getOParagraphItemCollection().add(opara);
					}
					if (oField.getOFieldType().getEnumValue() != OFieldType.FieldIf.getEnumValue())
					{
					
						paragraph.getOParagraphItemCollection().add(oField);
					}
					

					WFieldMark fieldEnd = field.getFieldEnd();
					int fieldEndIndex = fieldEnd.getIndexInOwnerCollection();
					if (field.getOwnerParagraph() == fieldEnd.getOwnerParagraph())
					{
						i = fieldEndIndex++;
						isInSameTextBody.setValue(true);
						isInSameParagraph.setValue(true);
					}
					else if ((field.getOwnerParagraph().getOwnerTextBody() == fieldEnd.getOwnerParagraph().getOwnerTextBody()))
					{
						isInSameTextBody.setValue(true);
						fieldEndMarkIndex.setValue(fieldEndIndex);
						WParagraph fieldEndOwnerParagraph = fieldEnd.getOwnerParagraph();
						if (fieldEndOwnerParagraph != null)
						{
							fieldEndOwnerParagraphIndex.setValue(fieldEndOwnerParagraph.getIndexInOwnerCollection());
						}
						return paragraph;
					}
					break;
				case "BookmarkStart":
						OBookmarkStart bookmarkStart = new OBookmarkStart();
						bookmarkStart.setName(((BookmarkStart)item).getName());
				
						paragraph.getOParagraphItemCollection().add(bookmarkStart);
					break;
				 case "BookmarkEnd":
						OBookmarkEnd bookmarkEnd = new OBookmarkEnd();
						bookmarkEnd.setName(((BookmarkEnd)item).getName());
						paragraph.getOParagraphItemCollection().add(bookmarkEnd);
						break;
				case "Picture":
						OPicture oPicture = new OPicture();
						WPicture picture = (WPicture)item;
						odfStyle= new ODFStyle();
						getOPicture(oPicture, picture, odfStyle);
						// updateShapeId returns the relationship id shared by identical image
						// records. When the picture has no link of its own, the href becomes
						// "media/image" plus that id, for example "media/imagerId1".
						String id = updateShapeId(picture, false, false, null);
						if (StringSupport.isNullOrEmpty(oPicture.getOPictureHRef()))
						{
							oPicture.setOPictureHRef(StringSupport.concat("media/image",id));
						}
						paragraph.getOParagraphItemCollection().add(oPicture);		
					break;
			}
		}

		return paragraph;
	}
	private PageNumberFormat getNumberFormat(String pageNumberFormat) throws Exception
	{
		// Matches by suffix in a fixed order, so the first matching ending wins. "ROMAN" and
		// "roman" are told apart because endsWith is case sensitive. Unmatched text falls back to
		// Arabic.
		if(pageNumberFormat.endsWith("ROMAN"))
			return PageNumberFormat.UpperRoman;
		else if(pageNumberFormat.endsWith("roman"))
			return PageNumberFormat.LowerRoman;
		else if(pageNumberFormat.endsWith("ALPHABET"))
			return PageNumberFormat.UpperAlphabet;
		else if(pageNumberFormat.endsWith("alphabetic"))
			return PageNumberFormat.LowerAlphabet;
		else if(pageNumberFormat.endsWith("Ordinal"))
			return PageNumberFormat.Ordinal;
		else if(pageNumberFormat.endsWith("OrdText"))
			return PageNumberFormat.OrdinalText;
		else if(pageNumberFormat.endsWith("Arabic"))
			return PageNumberFormat.Arabic;
		else if(pageNumberFormat.endsWith("CardText"))
			return PageNumberFormat.CardinalText;
		else if(pageNumberFormat.endsWith("Hex"))
			return PageNumberFormat.Hexa;
		else if(pageNumberFormat.endsWith("DollarText"))
			return PageNumberFormat.DollorText;
		else if(pageNumberFormat.endsWith("ARABICDASH") || pageNumberFormat.endsWith("ArabicDash"))
			return PageNumberFormat.ArabicDash;
		else 
			return PageNumberFormat.Arabic;
			
	}
	private void getOPicture(OPicture oPicture,WPicture picture,ODFStyle odfStyle) throws Exception
	{
		// Copies size, scale, position, order and wrapping onto the target picture and gives it
		// the next shape id. A wrapping value not listed leaves the target's setting untouched. A
		// span style is made only when the picture's character format has its own properties.
		oPicture.setTextProperties(this.copyCharFormatToTextFormat(picture.getCharacterFormat(),odfStyle.getTextproperties()));
		if (oPicture.getTextProperties() != null)
		{
			if (oPicture.getTextProperties() != null)
			{
				odfStyle = new ODFStyle();
				oPicture.setSpan(true);
				odfStyle.setFamily(ODFFontFamily.Text);
				odfStyle.setTextproperties(oPicture.getTextProperties());

			}
			odfstyleCollection1.add(odfStyle);
			oPicture.setStyleName(odfStyle.getName());
		}
		oPicture.setHeight(picture.getHeight());

		oPicture.setWidth(picture.getWidth());

		oPicture.setHeightScale(picture.getHeightScale());

		oPicture.setWidthScale(picture.getWidthScale());

		oPicture.setHorizontalPosition(picture.getHorizontalPosition());
		oPicture.setVerticalPosition( picture.getVerticalPosition());
		oPicture.setOrderIndex(picture.getOrderIndex());

		if (picture.getTextWrappingStyle().getEnumValue() == TextWrappingStyle.Inline.getEnumValue())
		{
			oPicture.setTextWrappingStyle(ODFTextWrappingStyle.Inline);
		}
		else if (picture.getTextWrappingStyle().getEnumValue() == TextWrappingStyle.Behind.getEnumValue())
		{
			oPicture.setTextWrappingStyle(ODFTextWrappingStyle.Behind);
		}
		else if (picture.getTextWrappingStyle().getEnumValue() == TextWrappingStyle.InFrontOfText.getEnumValue())
		{
			oPicture.setTextWrappingStyle(ODFTextWrappingStyle.InFrontOfText);
		}
		else if (picture.getTextWrappingStyle().getEnumValue() == TextWrappingStyle.Square.getEnumValue())
		{
			oPicture.setTextWrappingStyle(ODFTextWrappingStyle.Square);
		}
		else if (picture.getTextWrappingStyle().getEnumValue() == TextWrappingStyle.Through.getEnumValue())
		{
			oPicture.setTextWrappingStyle(ODFTextWrappingStyle.Through);
		}
		else if (picture.getTextWrappingStyle().getEnumValue() == TextWrappingStyle.Tight.getEnumValue())
		{
			oPicture.setTextWrappingStyle(ODFTextWrappingStyle.Tight);
		}
		else if (picture.getTextWrappingStyle().getEnumValue() == TextWrappingStyle.TopAndBottom.getEnumValue())
		{
			oPicture.setTextWrappingStyle(ODFTextWrappingStyle.TopAndBottom);
		}
		if (!StringSupport.isNullOrEmpty(picture.getName()))
		{
			oPicture.setName(picture.getName());
		}
		// Shape ids come from a counter that only grows, so each converted picture, picture
		// bullets included, gets a distinct id starting at 1.
		oPicture.setShapeId(getNextDocPrID());
		if (!StringSupport.isNullOrEmpty(picture.getOPictureHRef()))
		{
			oPicture.setOPictureHRef(picture.getOPictureHRef());
		}
	}
	private String convertToValidXmlString(String text) throws Exception
	{
		// Copies each char that isValidXmlChar accepts and passes any other through
		// XmlConvert.encodeName one char at a time. Surrogate halves fall outside the accepted
		// ranges, so each half of a pair is encoded on its own.
		String escapedText = "";
	
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			if (isValidXmlChar((int)c&0xffff))
			{
				escapedText = StringSupport.concat(escapedText,String.valueOf (c));
			}
			else
			{
				escapedText =StringSupport.concat(escapedText, XmlConvert.encodeName(String.valueOf (c)));
			}
		}
	
		return escapedText;
	}
	private boolean isValidXmlChar(int character) throws Exception
	{
		// Accepts tab, line feed, carriage return and the XML 1.0 character ranges 0x20 to 0xD7FF
		// and 0xE000 to 0xFFFD. NUL and the other control characters are rejected.
		return character == 0x09 ||
			character == 0x0A ||
			character == 0x0D ||
			(character >= 0x20 && character <= 0xD7FF) ||
			(character >= 0xE000 && character <= 0xFFFD);
	}
	// Gets the next id of docproperty.
	private int getNextDocPrID() throws Exception
	{
		return ++m_docPrId;
	}
	private String updateShapeId(WPicture picture, boolean isOlePicture, boolean isPictureBullet, WOleObject oleObject) throws Exception
	{

		// For ordinary and OLE pictures, an image relation is made only when the owner found is a
		// section, text box, row, paragraph, block content control, shape or header or footer;
		// otherwise the id stays empty. Picture bullets always get a relation.
		String id = "";
		IEntity owner = null;
		if (!isPictureBullet)
		{
			if (!isOlePicture)
			{
				owner = getPictureOwner(picture);
			}
			else
			{
				owner = getOleObjectOwner(oleObject);
			}
			if (owner instanceof WSection ||
				owner instanceof WTextBox ||
				owner instanceof WTableRow ||
				owner instanceof WParagraph ||
				owner instanceof BlockContentControl ||
				owner instanceof Shape ||
				owner instanceof HeaderFooter)
			{
				id = addImageRelation(m_oDocument.getDocumentImages(), picture.getImageRecord());
			}
		}
		else
		{

			id = addImageRelation(m_oDocument.getDocumentImages(), picture.getImageRecord());
		}
		return id;
	}
	private String addImageRelation(DictionarySupport<String, ImageRecord> imageCollection, ImageRecord imageRecord) throws Exception
	{
		// Reuses the key of the same ImageRecord instance when one is present, found by comparing
		// references across the keys. A new record takes the next id, so two pictures that share
		// one record both get "rId1".
		String relationId = "";

		if (imageCollection.containsValue(imageRecord))
		{
		
			 for(Object keyObject:imageCollection.getKeys())
			 {
				 String key = (String)keyObject;
				if (imageRecord == imageCollection.get(key))
				{
					relationId = key;
					break;
				}
			}
		}
		else
		{
			relationId = getNextRelationShipID();
			imageCollection.add(relationId, imageRecord);
		}
		return relationId;
	}
	private String getNextRelationShipID() throws Exception
	{
	
		// Pre-increments the counter, so the first id is "rId1" and the next is "rId2".
		return StringSupport.format("rId{0}",++m_relationShipID);

	}
	private void resetRelationShipID() throws Exception
	{
		// With the counter at 0, the next id is "rId1" again.
		m_relationShipID = 0;
	}
	/// Used to get the owner of picture.
	private IEntity getPictureOwner(WPicture pic) throws Exception
	{
		// Finds the owner paragraph, going through an OLE object's paragraph or an inline content
		// control's owner, then the text body holding it. For a paragraph in a table cell, the
		// table's text body is used. Returns that body's owner, unless the nearest section or
		// header or footer ancestor is a header or footer, which is returned instead.
		WParagraph ownerPara = null;
		Entity picOwner = pic.getOwner();
		if (pic.getOwner() instanceof WOleObject)
		{
			picOwner = (Entity)((WOleObject)pic.getOwner()).getOwnerParagraph();
		}
		/// Get the owner paragraph.
		if (picOwner.getEntityType().getEnumValue() == EntityType.InlineContentControl.getEnumValue())
		{
			ownerPara = (WParagraph)picOwner.getOwner();
		}
		else if (picOwner.getEntityType().getEnumValue() == EntityType.Paragraph.getEnumValue())
		{
			ownerPara = (WParagraph)picOwner;
		}

		WTableCell ownerCell = ownerPara.getOwner() instanceof WTableCell ? (WTableCell)ownerPara.getOwner()  : null;

		Entity ownerEntity = ownerPara.getOwner().getOwner();
		IEntity ownerTextBody;

		if (ownerCell != null)
			ownerTextBody = ownerCell.getOwnerRow().getOwnerTable().getOwnerTextBody();
		else
			ownerTextBody = ownerPara.getOwner();


		ownerEntity = ownerTextBody.getOwner();

		HeaderFooter ownerHeaderFooter = getBaseEntity(pic) instanceof HeaderFooter ? (HeaderFooter)getBaseEntity(pic) :null;
		if (ownerHeaderFooter != null)
			return ownerHeaderFooter;

		return ownerEntity;
	}
	/// Used to get the owner textbody of OleObject
	private IEntity getOleObjectOwner(WOleObject oleObject) throws Exception
	{
		// Same owner search as getPictureOwner, starting from the OLE object's own paragraph.
		WParagraph ownerPara = oleObject.getOwnerParagraph();
		WTableCell ownerCell = ownerPara.getOwner() instanceof WTableCell ? (WTableCell)ownerPara.getOwner()  : null;

		Entity ownerEntity = ownerPara.getOwner().getOwner();
		IEntity ownerTextBody;

		if (ownerCell != null)
			ownerTextBody = ownerCell.getOwnerRow().getOwnerTable().getOwnerTextBody();
		else
			ownerTextBody = oleObject.getOwnerParagraph().getOwner();

		ownerEntity = ownerTextBody.getOwner();
		HeaderFooter ownerHeaderFooter = getBaseEntity(oleObject) instanceof HeaderFooter ? (HeaderFooter)getBaseEntity(oleObject) :null;
		if (ownerHeaderFooter != null)
			return ownerHeaderFooter;

		return ownerEntity;
	}
	/// <summary>
	/// Finds the base entity of current entity.
	/// </summary>
	private Entity getBaseEntity(Entity entity) throws Exception
	{
		// Climbs owners until it meets a section or header or footer and returns it. If neither is
		// found, it returns the topmost entity, or the entity itself when that has no owner.
		Entity baseEntity = entity;
		while (baseEntity.getOwner() != null)
		{
			baseEntity = baseEntity.getOwner();
			if(baseEntity instanceof WSection || baseEntity instanceof HeaderFooter)
			return baseEntity;
		}
		return baseEntity;
	}
	/**
	 * Builds the table's automatic style from its width and left indent divided by 72, adding
	 * right alignment only. A first item of a section body also takes the next master page name
	 * from pageNames and removes it.
	 */
	private void getTableBorder(WTable table, OTable table1) throws Exception
	{
		odfStyle = new ODFStyle();
		odfStyle.setFamily(ODFFontFamily.Table);
		odfStyle.setTableProperties(new OTableProperties());
		// Width 432 divided by 72 gives 6.0, and the left indent is converted the same way.
		odfStyle.getTableProperties().setTableWidth(table.getWidth() / 72);
		odfStyle.getTableProperties().setMarginLeft(table.getIndentFromLeft() / 72);
		if ((table.getTableFormat().getHorizontalAlignment().getEnumValue() == RowAlignment.Right.getEnumValue()))
		{

			odfStyle.getTableProperties().setHoriAlignment(HoriAlignment.Right);
		}
		// Only a table that is first in its body, converted outside header or footer content, in a
		// section that does not continue the previous one, takes a master page name. This follows
		// the same rule as a section's first paragraph.
		if (table.Index == 0 && !getIsWritingHeaderFooter() && table.getOwnerTextBody().getOwner() instanceof WSection && ((WSection)table.getOwnerTextBody().getOwner()).getBreakCode().getEnumValue() != SectionBreakCode.NoBreak.getEnumValue())
		{
			if (pageNames.getCount() > 0 && pageNames.getCount() > 0)
			{
				odfStyle.setMasterPageName(pageNames.get(0));
				odfStyle.setParentStyleName(table.getStyleName());
				pageNames.removeAt(0);
			}
		}
		odfstyleCollection1.add(odfStyle);
		table1.setStyleName(odfStyle.getName());
	}

		private void getRowHeight(WTableRow row, OTableRow tableRow) throws Exception
		{
			// Builds a Table_Row style. A height above zero is divided by 72, so 36 gives 0.5, and
			// header rows are flagged.
			odfStyle = new ODFStyle();
			odfStyle.setTableRowProperties(new OTableRowProperties());
			if (row.getHeight() > 0)
			{
				odfStyle.setTableRowProperties(new OTableRowProperties());
				odfStyle.getTableRowProperties().setRowHeight((row.getHeight() / 72));
			}
			if (row.getRowFormat().getIsBreakAcrossPages() == false)
			{
				odfStyle.getTableRowProperties().setIsBreakAcrossPages(true);
			}
			if (row.getRowFormat().getIsHeaderRow())
			{
				odfStyle.getTableRowProperties().setIsHeaderRow(true);
			}

			odfStyle.setFamily(ODFFontFamily.Table_Row);
			odfstyleCollection1.add(odfStyle);
			tableRow.setStyleName(odfstyleCollection1.add(odfStyle));
			odfstyleCollection1.add(odfStyle);
			tableRow.setStyleName(odfStyle.getName());
		}
		private Border getRightBorder(int cellIndex, int cellLast, Borders borders, WTableCell m_cell) throws Exception
		{
			// Resolves the right border by falling back from cell to row to table. A cell border
			// counts as missing when it is undefined, or when it is None with zero width and an
			// empty colour. Row and table levels use their outer right border for the last cell
			// and their vertical inner border for the others, and the table level is used only
			// when the row's choice is undefined.
			Border cellRightBorder = borders.getRight();
			if (!cellRightBorder.getIsBorderDefined() || (cellRightBorder.getIsBorderDefined() && cellRightBorder.getBorderType().getEnumValue() == BorderStyle.None.getEnumValue() && cellRightBorder.getLineWidth() == 0 && cellRightBorder.getColor().getIsEmpty()))
			{
				if (cellIndex == cellLast)
				{
					cellRightBorder = m_cell.getOwnerRow().getRowFormat().getBorders().getRight();
				}
				else
				{
					cellRightBorder = m_cell.getOwnerRow().getRowFormat().getBorders().getVertical();
				}
			}
			if (!cellRightBorder.getIsBorderDefined())
			{
				if (cellIndex == cellLast)
				{
					cellRightBorder = m_cell.getOwnerRow().getOwnerTable().getTableFormat().getBorders().getRight();
				}
				else
				{
					cellRightBorder = m_cell.getOwnerRow().getOwnerTable().getTableFormat().getBorders().getVertical();
				}
			}
			return cellRightBorder;
		}
		private Border getLeftBorder(int cellIndex, WTableCell m_cell, Borders borders) throws Exception
		{
			// Same cascade for the left side: the first cell takes the outer left border, and the
			// other cells take the vertical inner border.
			Border cellLeftBorder = borders.getLeft();
			if (!cellLeftBorder.getIsBorderDefined() || (cellLeftBorder.getIsBorderDefined() && cellLeftBorder.getBorderType().getEnumValue() == BorderStyle.None.getEnumValue() && cellLeftBorder.getLineWidth() == 0 && cellLeftBorder.getColor().getIsEmpty()))
			{
				if (cellIndex == 0)
				{
					cellLeftBorder = m_cell.getOwnerRow().getRowFormat().getBorders().getLeft();
				}
				else
				{
					cellLeftBorder = m_cell.getOwnerRow().getRowFormat().getBorders().getVertical();
				}
			}
			if (!cellLeftBorder.getIsBorderDefined())
			{
				if (cellIndex == 0)
				{
					cellLeftBorder = m_cell.getOwnerRow().getOwnerTable().getTableFormat().getBorders().getLeft();
				}
				else
				{
					cellLeftBorder = m_cell.getOwnerRow().getOwnerTable().getTableFormat().getBorders().getVertical();
				}
			}
			return cellLeftBorder;
		}
		private Border getBottomBorder(int cellIndex, int cellLast, int rowIndex, int rowLast, WTableCell m_cell, Borders borders) throws Exception
		{
			// Same cascade for the bottom: the last row takes the outer bottom border, and the
			// other rows take the horizontal inner border.
			Border cellBottomBorder = borders.getBottom();
			if (!cellBottomBorder.getIsBorderDefined() || (cellBottomBorder.getIsBorderDefined() && cellBottomBorder.getBorderType().getEnumValue() == BorderStyle.None.getEnumValue() && cellBottomBorder.getLineWidth() == 0 && cellBottomBorder.getColor().getIsEmpty()))
			{
				if (rowIndex == rowLast)
				{
					cellBottomBorder = m_cell.getOwnerRow().getRowFormat().getBorders().getBottom();
				}
				else
				{
					cellBottomBorder = m_cell.getOwnerRow().getRowFormat().getBorders().getHorizontal();
				}
			}
			if (!cellBottomBorder.getIsBorderDefined())
			{
				if (rowIndex == rowLast)
				{
					cellBottomBorder = m_cell.getOwnerRow().getOwnerTable().getTableFormat().getBorders().getBottom();
				}
				else
				{
					cellBottomBorder = m_cell.getOwnerRow().getOwnerTable().getTableFormat().getBorders().getHorizontal();
				}
			}
			return cellBottomBorder;
		}
		private Border getTopBorder(int cellIndex, int rowIndex, Borders borders, WTableCell m_cell, int previousRowIndex) throws Exception
		{
			// Same cascade for the top: the choice depends only on rowIndex, with the first row
			// taking the outer top border and later rows the horizontal inner border.
			Border cellTopBorder = borders.getTop();
			if (!cellTopBorder.getIsBorderDefined() || (cellTopBorder.getIsBorderDefined() && cellTopBorder.getBorderType().getEnumValue() == BorderStyle.None.getEnumValue() && cellTopBorder.getLineWidth() == 0 && cellTopBorder.getColor().getIsEmpty()))
			{
				if (rowIndex == 0)
				{
					cellTopBorder = m_cell.getOwnerRow().getRowFormat().getBorders().getTop();
				}
				else
				{
					cellTopBorder = m_cell.getOwnerRow().getRowFormat().getBorders().getHorizontal();
				}
			}
			if (!cellTopBorder.getIsBorderDefined())
			{
				if (rowIndex == 0)
				{
					cellTopBorder = m_cell.getOwnerRow().getOwnerTable().getTableFormat().getBorders().getTop();
				}
				else
				{
					cellTopBorder = m_cell.getOwnerRow().getOwnerTable().getTableFormat().getBorders().getHorizontal();
				}
			}
			return cellTopBorder;
		}
		private void getCellStyle(WTableCell m_cell, TableStyleTableProperties tableStyle, OTableCell cell, Paddings paddings, WTableStyle tablebackcolor) throws Exception
		{
			// Picks one of three outputs after resolving the four borders. All four matching in
			// type, non-zero width and non-empty colour give one shared border. No side having
			// width, type or colour gives the table style's borders, and nothing is written when
			// the table has no style. Any other case gives a border for each visible side.
			Border BottomBorder;
			Borders borders = m_cell.getCellFormat().getBorders();
			int cellIndex = m_cell.getCellIndex();
			int rowIndex = m_cell.getOwnerRow().getRowIndex();
			int cellLast = m_cell.getOwnerRow().getCells().getCount() - 1;
			int rowLast = m_cell.getOwnerRow().getOwnerTable().getRows().getCount() - 1;
			Border TopBorder = getTopBorder(cellIndex, rowIndex, borders, m_cell, rowIndex - 1);
			BottomBorder = getBottomBorder(cellIndex, cellLast, rowIndex, rowLast, m_cell, borders);
			Border LeftBorder = getLeftBorder(cellIndex, m_cell, borders);
			Border RightBorder = getRightBorder(cellIndex, cellLast, borders, m_cell);

			if (TopBorder.getBorderType().getEnumValue() != BorderStyle.None.getEnumValue() && TopBorder.getBorderType().getEnumValue()  == BottomBorder.getBorderType().getEnumValue() && TopBorder.getBorderType().getEnumValue()  == LeftBorder.getBorderType().getEnumValue() && TopBorder.getBorderType().getEnumValue() == RightBorder.getBorderType().getEnumValue() && TopBorder.getLineWidth() != 0 && TopBorder.getLineWidth()  == BottomBorder.getLineWidth() && TopBorder.getLineWidth()  == LeftBorder.getLineWidth() && TopBorder.getLineWidth()  == RightBorder.getLineWidth() && ColorSupport.opInequality(TopBorder.getColor(), ColorSupport.Empty) && ColorSupport.opEquality(TopBorder.getColor(), BottomBorder.getColor()) && ColorSupport.opEquality(TopBorder.getColor(),LeftBorder.getColor()) && ColorSupport.opEquality(TopBorder.getColor(), RightBorder.getColor()))
			{
				odfStyle = new ODFStyle();
				odfStyle.setFamily(ODFFontFamily.Table_Cell);
				odfStyle.setTableCellProperties(new OTableCellProperties());
				odfStyle.getTableCellProperties().setBorder(new ODFBorder());
				float lineWidth = TopBorder.getLineWidth() / 72;
				odfStyle.getTableCellProperties().getBorder().setLineWidth(FloatSupport.toString(lineWidth));
				odfStyle.getTableCellProperties().getBorder().setLineColor(TopBorder.getColor().clone());
				odfStyle.getTableCellProperties().getBorder().setLineStyle(getUnderlineStyle(TopBorder.getBorderType()));
				// Padding for the shared-border case: when the cell's own paddings are all zero,
				// the row or table paddings are used; otherwise the cell's four values are used.
				// For example, cell left padding 7.2 with the others zero gives 0.1 left and 0 on
				// the other sides.
				if (paddings != null && m_cell.getCellFormat().getPaddings().getTop() == 0 && m_cell.getCellFormat().getPaddings().getBottom() == 0 && m_cell.getCellFormat().getPaddings().getLeft() == 0 && m_cell.getCellFormat().getPaddings().getRight() == 0)
				{
					odfStyle.getTableCellProperties().setPaddingTop(paddings.getTop() / 72);
					odfStyle.getTableCellProperties().setPaddingRight(paddings.getRight() / 72);
					odfStyle.getTableCellProperties().setPaddingLeft( paddings.getLeft() / 72);
					odfStyle.getTableCellProperties().setPaddingBottom( paddings.getBottom() / 72);
				}
				else if ((m_cell.getCellFormat().getPaddings().getBottom()!= 0 || m_cell.getCellFormat().getPaddings().getLeft()!= 0 || m_cell.getCellFormat().getPaddings().getRight()!= 0 || m_cell.getCellFormat().getPaddings().getTop() != 0))
				{
					odfStyle.getTableCellProperties().setPaddingTop(m_cell.getCellFormat().getPaddings().getTop() / 72);
					odfStyle.getTableCellProperties().setPaddingRight(m_cell.getCellFormat().getPaddings().getRight() / 72);
					odfStyle.getTableCellProperties().setPaddingLeft(m_cell.getCellFormat().getPaddings().getLeft() / 72);
					odfStyle.getTableCellProperties().setPaddingBottom(m_cell.getCellFormat().getPaddings().getBottom() / 72);
				}
				// The test also accepts a row background, but the value written is always the
				// cell's own background colour.
				if (ColorSupport.opInequality(m_cell.getCellFormat().getBackColor(), ColorSupport.Empty) || ColorSupport.opInequality(m_cell.getOwnerRow().getRowFormat().getBackColor(), ColorSupport.Empty))
				{
					odfStyle.getTableCellProperties().setBackColor(m_cell.getCellFormat().getBackColor().clone());
				}
				// Only bottom, middle and top are written; any other vertical alignment leaves it
				// unset.
				if (m_cell.getCellFormat().getVerticalAlignment().getEnumValue()  == VerticalAlignment.Bottom.getEnumValue())
				{
					odfStyle.getTableCellProperties().setVerticalAlign(NullableSupport.valueOf(VerticalAlign.class, VerticalAlign.bottom));
				}
				else if (m_cell.getCellFormat().getVerticalAlignment().getEnumValue() == VerticalAlignment.Middle.getEnumValue())
				{
					odfStyle.getTableCellProperties().setVerticalAlign(NullableSupport.valueOf(VerticalAlign.class, VerticalAlign.middle));
				}
				else if (m_cell.getCellFormat().getVerticalAlignment().getEnumValue() == VerticalAlignment.Top.getEnumValue())
				{
					odfStyle.getTableCellProperties().setVerticalAlign(NullableSupport.valueOf(VerticalAlign.class, VerticalAlign.top));
				}
			
				odfstyleCollection1.add(odfStyle);
				cell.setStyleName(odfStyle.getName());
			}
			else if ((TopBorder.getLineWidth() > 0 || TopBorder.getBorderType().getEnumValue() != BorderStyle.None.getEnumValue() || ColorSupport.opInequality(TopBorder.getColor(), ColorSupport.Empty) || RightBorder.getLineWidth() > 0 || RightBorder.getBorderType().getEnumValue() != BorderStyle.None.getEnumValue() || ColorSupport.opInequality(RightBorder.getColor(), ColorSupport.Empty) || (BottomBorder.getLineWidth() > 0 || BottomBorder.getBorderType().getEnumValue()  != BorderStyle.None.getEnumValue()|| ColorSupport.opInequality(BottomBorder.getColor(), ColorSupport.Empty)) || (LeftBorder.getLineWidth() > 0 || LeftBorder.getBorderType().getEnumValue()  != BorderStyle.None.getEnumValue() || ColorSupport.opInequality(LeftBorder.getColor(), ColorSupport.Empty))) == false)
			{
				if (tableStyle != null)
				{

					// With table-style borders matching on all four sides in type, non-zero width
					// and colour, one shared border is written with the table style's paddings and
					// back colour. Otherwise each table-style side with width, type or colour gets
					// its own border.
					if (tableStyle.getBorders().getTop().getBorderType().getEnumValue()  != BorderStyle.None.getEnumValue()  && tableStyle.getBorders().getTop().getBorderType().getEnumValue()  == tableStyle.getBorders().getBottom().getBorderType().getEnumValue() && tableStyle.getBorders().getTop().getBorderType().getEnumValue() == tableStyle.getBorders().getLeft().getBorderType().getEnumValue() && tableStyle.getBorders().getTop().getBorderType().getEnumValue() == tableStyle.getBorders().getRight().getBorderType().getEnumValue() && tableStyle.getBorders().getTop().getLineWidth() != 0f && tableStyle.getBorders().getTop().getLineWidth() == tableStyle.getBorders().getBottom().getLineWidth() && tableStyle.getBorders().getTop().getLineWidth() == tableStyle.getBorders().getLeft().getLineWidth() && tableStyle.getBorders().getTop().getLineWidth() == tableStyle.getBorders().getRight().getLineWidth() && ColorSupport.opInequality(tableStyle.getBorders().getTop().getColor(), ColorSupport.Empty) && ColorSupport.opEquality(tableStyle.getBorders().getTop().getColor(), tableStyle.getBorders().getBottom().getColor()) && ColorSupport.opEquality(tableStyle.getBorders().getTop().getColor(), tableStyle.getBorders().getLeft().getColor()) && ColorSupport.opEquality(tableStyle.getBorders().getTop().getColor(), tableStyle.getBorders().getRight().getColor()))
					{
						odfStyle = new ODFStyle();
						odfStyle.setFamily(ODFFontFamily.Table_Cell);
						odfStyle.setTableCellProperties(new OTableCellProperties());
						if ((BottomBorder.getBorderType().getEnumValue()  == BorderStyle.None.getEnumValue()  && TopBorder.getBorderType().getEnumValue()  == BorderStyle.None.getEnumValue() && LeftBorder.getBorderType().getEnumValue()  == BorderStyle.None.getEnumValue() && RightBorder.getBorderType().getEnumValue()  == BorderStyle.None.getEnumValue()))
						{
							odfStyle.getTableCellProperties().setBorder(new ODFBorder());
							float lineWidth = tableStyle.getBorders().getTop().getLineWidth() / 72;
							odfStyle.getTableCellProperties().getBorder().setLineWidth(FloatSupport.toString(lineWidth));
							odfStyle.getTableCellProperties().getBorder().setLineColor(tableStyle.getBorders().getTop().getColor().clone());
							odfStyle.getTableCellProperties().getBorder().setLineStyle(getUnderlineStyle(tableStyle.getBorders().getTop().getBorderType()));
						}
						if (tableStyle.getPaddings() != null)
						{
							odfStyle.getTableCellProperties().setPaddingTop(tableStyle.getPaddings().getTop() / 72);
							odfStyle.getTableCellProperties().setPaddingRight(tableStyle.getPaddings().getRight() / 72);
							odfStyle.getTableCellProperties().setPaddingLeft(tableStyle.getPaddings().getLeft() / 72);
							odfStyle.getTableCellProperties().setPaddingBottom(tableStyle.getPaddings().getBottom() / 72);
						}
						// tablebackcolor is the table style that supplied tableStyle, so it is
						// non-null whenever this branch runs.
						if (ColorSupport.opInequality(tablebackcolor.getCellProperties().getBackColor(), ColorSupport.Empty))
						{
						
							odfStyle.getTableCellProperties().setBackColor(tablebackcolor.getCellProperties().getBackColor().clone());
						}
						if (m_cell.getCellFormat().getVerticalAlignment().getEnumValue()  == VerticalAlignment.Bottom.getEnumValue())
						{
							odfStyle.getTableCellProperties().setVerticalAlign(NullableSupport.valueOf(VerticalAlign.class, VerticalAlign.bottom));
						}
						else if (m_cell.getCellFormat().getVerticalAlignment().getEnumValue() == VerticalAlignment.Middle.getEnumValue())
						{
							odfStyle.getTableCellProperties().setVerticalAlign(NullableSupport.valueOf(VerticalAlign.class, VerticalAlign.middle));
						}
						else if (m_cell.getCellFormat().getVerticalAlignment().getEnumValue() == VerticalAlignment.Top.getEnumValue())
						{
							odfStyle.getTableCellProperties().setVerticalAlign(NullableSupport.valueOf(VerticalAlign.class, VerticalAlign.top));
						}
						odfstyleCollection1.add(odfStyle);
						cell.setStyleName(odfStyle.getName());
					}
					else
					{
						odfStyle = new ODFStyle();
						odfStyle.setFamily(ODFFontFamily.Table_Cell);
						odfStyle.setTableCellProperties(new OTableCellProperties());
						if ((tableStyle.getBorders().getTop().getLineWidth() > 0 || tableStyle.getBorders().getTop().getBorderType().getEnumValue()  != BorderStyle.None.getEnumValue() || ColorSupport.opInequality(tableStyle.getBorders().getTop().getColor(), ColorSupport.Empty)))
						{
							odfStyle.getTableCellProperties().setBorderTop(new ODFBorder());
							// Padding on a side comes from the table-style border space when that
							// is above zero, else from the cell's own padding when that is above
							// zero.
							if (tableStyle.getBorders().getTop().getSpace() > 0)
							{
								odfStyle.getTableCellProperties().setPaddingTop(tableStyle.getBorders().getTop().getSpace() / 72);
							}
							else if (m_cell.getCellFormat().getPaddings().getTop() > 0)
							{
								odfStyle.getTableCellProperties().setPaddingTop(m_cell.getCellFormat().getPaddings().getTop() / 72);
							}
							float width = tableStyle.getBorders().getTop().getLineWidth() / 72;
							odfStyle.getTableCellProperties().getBorderTop().setLineWidth(FloatSupport.toString(width));
							odfStyle.getTableCellProperties().getBorderTop().setLineStyle(getUnderlineStyle(tableStyle.getBorders().getTop().getBorderType()));
							odfStyle.getTableCellProperties().getBorderTop().setLineColor(tableStyle.getBorders().getTop().getColor().clone());
						}
						if ((tableStyle.getBorders().getRight().getLineWidth() > 0 || tableStyle.getBorders().getRight().getBorderType().getEnumValue()  != BorderStyle.None.getEnumValue() || ColorSupport.opInequality(tableStyle.getBorders().getRight().getColor(), ColorSupport.Empty)))
						{
							odfStyle.getTableCellProperties().setBorderRight(new ODFBorder());
							if (tableStyle.getBorders().getRight().getSpace() > 0)
							{
								odfStyle.getTableCellProperties().setPaddingRight(tableStyle.getBorders().getRight().getSpace() / 72);
							}
							else if (m_cell.getCellFormat().getPaddings().getRight() > 0)
							{
								odfStyle.getTableCellProperties().setPaddingRight(m_cell.getCellFormat().getPaddings().getRight() / 72);
							}
							float width = tableStyle.getBorders().getRight().getLineWidth() / 72;
							odfStyle.getTableCellProperties().getBorderRight().setLineWidth(FloatSupport.toString(width));
							odfStyle.getTableCellProperties().getBorderRight().setLineStyle(getUnderlineStyle(tableStyle.getBorders().getRight().getBorderType()));
							odfStyle.getTableCellProperties().getBorderRight().setLineColor(tableStyle.getBorders().getRight().getColor().clone());
						}
						if ((tableStyle.getBorders().getBottom().getLineWidth() > 0 || tableStyle.getBorders().getBottom().getBorderType().getEnumValue()  != BorderStyle.None.getEnumValue() || ColorSupport.opInequality(tableStyle.getBorders().getBottom().getColor(), ColorSupport.Empty)))
						{
							odfStyle.getTableCellProperties().setBorderBottom(new ODFBorder());
							if (tableStyle.getBorders().getBottom().getSpace() > 0)
							{
								odfStyle.getTableCellProperties().setPaddingBottom(tableStyle.getBorders().getBottom().getSpace() / 72);
							}
							else if (m_cell.getCellFormat().getPaddings().getBottom() > 0)
							{
								odfStyle.getTableCellProperties().setPaddingBottom(m_cell.getCellFormat().getPaddings().getBottom() / 72);
							}
							float width = tableStyle.getBorders().getBottom().getLineWidth() / 72;
							odfStyle.getTableCellProperties().getBorderBottom().setLineWidth(FloatSupport.toString(width));
							odfStyle.getTableCellProperties().getBorderBottom().setLineStyle(getUnderlineStyle(tableStyle.getBorders().getBottom().getBorderType()));
							odfStyle.getTableCellProperties().getBorderBottom().setLineColor(tableStyle.getBorders().getBottom().getColor().clone());
						}
						if ((tableStyle.getBorders().getLeft().getLineWidth() > 0 || tableStyle.getBorders().getLeft().getBorderType().getEnumValue() != BorderStyle.None.getEnumValue() || ColorSupport.opInequality(tableStyle.getBorders().getLeft().getColor(), ColorSupport.Empty)))
						{
							odfStyle.getTableCellProperties().setBorderLeft(new ODFBorder());
							if (tableStyle.getBorders().getLeft().getSpace() > 0)
							{
								odfStyle.getTableCellProperties().setPaddingLeft(tableStyle.getBorders().getLeft().getSpace() / 72);
							}
							else if (m_cell.getCellFormat().getPaddings().getLeft() > 0)
							{
								odfStyle.getTableCellProperties().setPaddingLeft(m_cell.getCellFormat().getPaddings().getLeft() / 72);
							}
							float width = tableStyle.getBorders().getLeft().getLineWidth() / 72;
							odfStyle.getTableCellProperties().getBorderLeft().setLineWidth(FloatSupport.toString(width));
							odfStyle.getTableCellProperties().getBorderLeft().setLineStyle(getUnderlineStyle(tableStyle.getBorders().getLeft().getBorderType()));
							odfStyle.getTableCellProperties().getBorderLeft().setLineColor(tableStyle.getBorders().getLeft().getColor().clone());
						}
					
						if (ColorSupport.opInequality(tablebackcolor.getCellProperties().getBackColor(), ColorSupport.Empty))
						{
						
							odfStyle.getTableCellProperties().setBackColor(tablebackcolor.getCellProperties().getBackColor().clone());
						}
						if (m_cell.getCellFormat().getVerticalAlignment().getEnumValue()  == VerticalAlignment.Bottom.getEnumValue())
						{
							odfStyle.getTableCellProperties().setVerticalAlign(NullableSupport.valueOf(VerticalAlign.class, VerticalAlign.bottom));
						}
						else if (m_cell.getCellFormat().getVerticalAlignment().getEnumValue() == VerticalAlignment.Middle.getEnumValue())
						{
							odfStyle.getTableCellProperties().setVerticalAlign(NullableSupport.valueOf(VerticalAlign.class, VerticalAlign.middle));
						}
						else if (m_cell.getCellFormat().getVerticalAlignment().getEnumValue() == VerticalAlignment.Top.getEnumValue())
						{
							odfStyle.getTableCellProperties().setVerticalAlign(NullableSupport.valueOf(VerticalAlign.class, VerticalAlign.top));
						}
						odfstyleCollection1.add(odfStyle);
						cell.setStyleName(odfStyle.getName());
					}
				}
			}
			else
			{
				odfStyle = new ODFStyle();
				odfStyle.setFamily(ODFFontFamily.Table_Cell);
				odfStyle.setTableCellProperties(new OTableCellProperties());
				if ((TopBorder.getLineWidth() > 0 || TopBorder.getBorderType().getEnumValue() != BorderStyle.None.getEnumValue() || ColorSupport.opInequality(TopBorder.getColor(), ColorSupport.Empty)))
				{
		
					odfStyle.getTableCellProperties().setBorderTop(new ODFBorder());
					// In the per-side case, padding comes only from the row or table paddings
					// passed in, and only when that value is above zero.
					if (paddings.getTop() > 0)
					{
		
						odfStyle.getTableCellProperties().setPaddingTop(paddings.getTop() / 72);
					}
					float width = TopBorder.getLineWidth() / 72;
					odfStyle.getTableCellProperties().getBorderTop().setLineWidth(FloatSupport.toString(width));
					odfStyle.getTableCellProperties().getBorderTop().setLineStyle(getUnderlineStyle(TopBorder.getBorderType()));
					odfStyle.getTableCellProperties().getBorderTop().setLineColor(TopBorder.getColor().clone());
				}
				if ((RightBorder.getLineWidth() > 0 || RightBorder.getBorderType().getEnumValue() != BorderStyle.None.getEnumValue() || ColorSupport.opInequality(RightBorder.getColor(), ColorSupport.Empty)))
				{
		
					odfStyle.getTableCellProperties().setBorderRight(new ODFBorder());
					if (paddings.getRight() > 0)
					{
		
						odfStyle.getTableCellProperties().setPaddingRight(paddings.getRight() / 72);
					}
					float width = RightBorder.getLineWidth() / 72;
					odfStyle.getTableCellProperties().getBorderRight().setLineWidth(FloatSupport.toString(width));
					odfStyle.getTableCellProperties().getBorderRight().setLineStyle(getUnderlineStyle(RightBorder.getBorderType()));
					odfStyle.getTableCellProperties().getBorderRight().setLineColor(RightBorder.getColor().clone());
				}
				if ((BottomBorder.getLineWidth() > 0 || BottomBorder.getBorderType().getEnumValue() != BorderStyle.None.getEnumValue() || ColorSupport.opInequality(BottomBorder.getColor(), ColorSupport.Empty)))
				{
		
					odfStyle.getTableCellProperties().setBorderBottom(new ODFBorder());
					if (paddings.getBottom() > 0)
					{
		
						odfStyle.getTableCellProperties().setPaddingBottom(paddings.getBottom() / 72);
					}
					float width = BottomBorder.getLineWidth() / 72;
					odfStyle.getTableCellProperties().getBorderBottom().setLineWidth(FloatSupport.toString(width));
					odfStyle.getTableCellProperties().getBorderBottom().setLineStyle(getUnderlineStyle(BottomBorder.getBorderType()));
					odfStyle.getTableCellProperties().getBorderBottom().setLineColor(BottomBorder.getColor().clone());
				}
				if ((LeftBorder.getLineWidth() > 0 || LeftBorder.getBorderType().getEnumValue() != BorderStyle.None.getEnumValue() || ColorSupport.opInequality(LeftBorder.getColor(), ColorSupport.Empty)))
				{
		
					odfStyle.getTableCellProperties().setBorderLeft(new ODFBorder());
					if (paddings.getLeft() > 0)
					{
		
						odfStyle.getTableCellProperties().setPaddingLeft(paddings.getLeft() / 72);
					}
					float width = LeftBorder.getLineWidth() / 72;
					odfStyle.getTableCellProperties().getBorderLeft().setLineWidth(FloatSupport.toString(width));
					odfStyle.getTableCellProperties().getBorderLeft().setLineStyle(getUnderlineStyle(LeftBorder.getBorderType()));
					odfStyle.getTableCellProperties().getBorderLeft().setLineColor(LeftBorder.getColor().clone());
				}

				if (ColorSupport.opInequality(m_cell.getCellFormat().getBackColor(), ColorSupport.Empty) || ColorSupport.opInequality(m_cell.getOwnerRow().getRowFormat().getBackColor(), ColorSupport.Empty))
				{
					odfStyle.getTableCellProperties().setBackColor(m_cell.getCellFormat().getBackColor().clone());
				}
				if (m_cell.getCellFormat().getVerticalAlignment().getEnumValue()  == VerticalAlignment.Bottom.getEnumValue())
				{
		
					odfStyle.getTableCellProperties().setVerticalAlign(NullableSupport.valueOf(VerticalAlign.class, VerticalAlign.bottom));
				}
				else if (m_cell.getCellFormat().getVerticalAlignment().getEnumValue() == VerticalAlignment.Middle.getEnumValue())
				{
		
					odfStyle.getTableCellProperties().setVerticalAlign(NullableSupport.valueOf(VerticalAlign.class, VerticalAlign.middle));
				}
				else if (m_cell.getCellFormat().getVerticalAlignment().getEnumValue() == VerticalAlignment.Top.getEnumValue())
				{
		
					odfStyle.getTableCellProperties().setVerticalAlign(NullableSupport.valueOf(VerticalAlign.class, VerticalAlign.top));
				}
				odfstyleCollection1.add(odfStyle);
				cell.setStyleName(odfStyle.getName());
			}
		}
		private void getColumnWidth(WTable table, OTableColumn cellColumn, OTable table1) throws Exception
		{

			// Grid columns store cumulative end offsets, so each width is the difference from the
			// previous end, rounded and divided by 1440 (20 times 72). Ends at 2880 and 5760 give
			// two columns of 2.0. Each column gets its own Table_Column style, and the passed
			// cellColumn is replaced on every pass.
			if (table.getTableGrid().getCount() != 0)
			{

				WTableColumnCollection grid = table.getTableGrid();
				float prevOffset = 0.0f;
				double width = 0;
				if (grid.getCount() > 0)
				{
					int count = grid.getCount();
					for (int i = 0;i<count;i++)
					{
		
						cellColumn = new OTableColumn();
						float colOffset = grid.get(i).getEndOffset ();
						float colWidth = colOffset - prevOffset;
						width = MathSupport.round(colWidth)/(20*72.0);
						odfStyle = new ODFStyle();
						odfStyle.setFamily(ODFFontFamily.Table_Column);
						odfStyle.setTableColumnProperties(new OTableColumnProperties());
						odfStyle.getTableColumnProperties().setColumnWidth(width );
						odfstyleCollection1.add(odfStyle);
				
						prevOffset = colOffset;
						cellColumn.setStyleName(odfStyle.getName());
						table1.getColumns().add(cellColumn);
					}
				}
			}
		}
		private Paddings getCellPaddingBasedOnTable(WTableCell cell) throws Exception
		{

			// Each side comes from the row's paddings when the row sets that key, else from the
			// table's paddings, else from a default. Top and bottom default to 0. Left and right
			// default to 0 in Doc or Dot documents and to 5.4 otherwise, which is 0.075 after the
			// later division by 72.
			Paddings paddings = new Paddings();

			// Get the cell padding for table.
			if ((cell.getOwnerRow().getRowFormat().getPaddings().hasKey(Paddings.LeftKey)))
				paddings.setLeft(cell.getOwnerRow().getRowFormat().getPaddings().getLeft());
			else if ((cell.getOwnerRow().getOwnerTable().getTableFormat().getPaddings().hasKey(Paddings.LeftKey)))
				paddings.setLeft(cell.getOwnerRow().getOwnerTable().getTableFormat().getPaddings().getLeft());
			else
			{
				if ((cell.getDocument().getActualFormatType().getEnumValue() == FormatType.Doc.getEnumValue() || cell.getDocument().getActualFormatType().getEnumValue() == FormatType.Dot.getEnumValue()))
					paddings.setLeft(0);
				else
					paddings.setLeft(5.4f);
			}

			if ((cell.getOwnerRow().getRowFormat().getPaddings().hasKey(Paddings.RightKey)))
				paddings.setRight(cell.getOwnerRow().getRowFormat().getPaddings().getRight());
			else if ((cell.getOwnerRow().getOwnerTable().getTableFormat().getPaddings().hasKey(Paddings.RightKey)))
				paddings.setRight(cell.getOwnerRow().getOwnerTable().getTableFormat().getPaddings().getRight());
			else
			{
				if ((cell.getDocument().getActualFormatType().getEnumValue() == FormatType.Doc.getEnumValue() || cell.getDocument().getActualFormatType().getEnumValue() == FormatType.Dot.getEnumValue()))
					paddings.setRight(0);
				else
					paddings.setRight(5.4f);
			}

			if ((cell.getOwnerRow().getRowFormat().getPaddings().hasKey(Paddings.TopKey)))
				paddings.setTop(cell.getOwnerRow().getRowFormat().getPaddings().getTop());
			else if ((cell.getOwnerRow().getOwnerTable().getTableFormat().getPaddings().hasKey(Paddings.TopKey)))
				paddings.setTop(cell.getOwnerRow().getOwnerTable().getTableFormat().getPaddings().getTop());
			else
				paddings.setTop(0);

			if ((cell.getOwnerRow().getRowFormat().getPaddings().hasKey(Paddings.BottomKey)))
				paddings.setBottom(cell.getOwnerRow().getRowFormat().getPaddings().getBottom());
			else if ((cell.getOwnerRow().getOwnerTable().getTableFormat().getPaddings().hasKey(Paddings.BottomKey)))
				paddings.setBottom(cell.getOwnerRow().getOwnerTable().getTableFormat().getPaddings().getBottom());
			else
				paddings.setBottom(0);

			return paddings;

		}
		private OTextBodyItem getTableContent(TextBodyItem TextbodyItem) throws Exception
		{
			// Builds the target table: first its style and columns, then each row's style, then
			// each cell's paddings, span and style. Each cell item is converted through
			// getOTextBodyItem, which calls back here for nested tables. A table style that is not
			// a WTableStyle gives null for both values passed to getCellStyle.
			ListSupport<OTable> tables = new ListSupport<OTable>(OTable.class);
			WTable table = (WTable)TextbodyItem;
		
			IWTableStyle tableStyle = table.getStyle();
			WTableStyle tstyle = tableStyle instanceof WTableStyle ? (WTableStyle)tableStyle : null;
			TableStyleTableProperties tableStyleProp = null;
			if (tstyle != null)
				tableStyleProp = tstyle.getTableProperties();
			OTableColumn cellColumn = new OTableColumn();
			OTable table1 = new OTable();
			getTableBorder(table, table1);
			OTableColumn tableColumn = new OTableColumn();
			getColumnWidth(table, tableColumn, table1);
			WRowCollection rowCollection = table.getRows();
		
			for (int rowCount = 0;rowCount < rowCollection.getCount();rowCount++)
			{
				OTableRow tableRow;
				WTableRow row = rowCollection.get(rowCount);
				row.getRowFormat().getIsBreakAcrossPages();

				tableRow = new OTableRow();
				getRowHeight(row, tableRow);
					if (row.getCells().getCount() > 0)
					{
						for (int cellCount = 0;cellCount < row.getCells().getCount();cellCount++)
						{
							WTableCell cell = row.getCells().get(cellCount);
			
							OTableCell tableCell;
			
							tableCell = new OTableCell();
							Paddings paddings = getCellPaddingBasedOnTable(cell);
							// Span is set only above 1: a cell spanning 3 grid columns writes 3,
							// and a single-column cell leaves the default.
							if (cell.getGridSpan() > 1)
							{
								tableCell.setColumnsSpanned(cell.getGridSpan());
							}
							getCellStyle(cell, tableStyleProp, tableCell, paddings, tstyle);
							BodyItemCollection itemCollection  = cell.getItems();
			
							for (int itemcount = 0;itemcount < itemCollection.getCount();itemcount++)
							{
								TextBodyItem cellItem = itemCollection.get(itemcount);
								OTextBodyItem oTextBodyItemItem = getOTextBodyItem(cellItem);
								tableCell.getTextBodyIetm().add(oTextBodyItemItem);
							}
			
							tableRow.getCells().add(tableCell);
						}
					}
		
				table1.getRows().add(tableRow);
			}
			tables.add(table1);
			return table1;
		}
	///  Combines the text of the following text ranges that have the same character format.
	private String combineTextInSubsequentTextRanges(ParagraphItemCollection paraItemCollection, RefSupport<Integer> index) throws Exception
	{
		// Starts from the run at index and appends each following sibling while it is a text range
		// whose character format compares equal to the previous run's. index grows by one per
		// appended run, so the caller skips those runs.
		WTextRange textRange = (WTextRange)paraItemCollection.get(index.getValue());
		StringBuilderSupport sb = new StringBuilderSupport();
		sb.append(textRange.getText());
	
		while ((textRange.getNextSibling() != null) && (textRange.getNextSibling().getEntityType().getEnumValue() == EntityType.TextRange.getEnumValue()) && (textRange.getCharacterFormat().compare(((WTextRange)textRange.getNextSibling()).getCharacterFormat())))
		{
			textRange = (WTextRange)textRange.getNextSibling();
			sb.append(textRange.getText());
			index.setValue(Integer.valueOf(index.getValue() + 1) ,ReturnPreOrPostValue.POST);
		}
		return sb.toString();
	}
	///  Used to convert header footer into ODF.
	void loadHeaderFooterContents(WHeadersFooters headersFooters, MasterPage page) throws Exception
	{
		// Sets the header-footer flag for the whole call, so paragraphs and tables converted here
		// never take master page names, and clears it at the end. An exception in between leaves
		// the flag set.
		setIsWritingHeaderFooter(true);
	
		HeaderFooterContent headerFooter = null;
		// Each of the six slots gets content only when the source has that header or footer and it
		// yields at least one item; otherwise the slot stays null. convertPageLayOut checks these
		// slots before moving margins into header and footer distances.
		if (headersFooters.getOddHeader() != null)
		{
			headerFooter = new HeaderFooterContent();
			page.setHeader(getHeaderFooterContent(headerFooter, headersFooters.getOddHeader()));
		}
		if (headersFooters.getEvenHeader() != null)
		{
			headerFooter = new HeaderFooterContent();
			page.setHeaderLeft(getHeaderFooterContent(headerFooter, headersFooters.getEvenHeader()));
		}
		if (headersFooters.getFirstPageHeader() != null)
		{
			headerFooter = new HeaderFooterContent();
			page.setFirstPageHeader(getHeaderFooterContent(headerFooter, headersFooters.getFirstPageHeader()));
		}
	
		if (headersFooters.getOddFooter() != null)
		{
			headerFooter = new HeaderFooterContent();
			page.setFooter(getHeaderFooterContent(headerFooter, headersFooters.getOddFooter()));
		}
		if (headersFooters.getEvenFooter() != null)
		{
			headerFooter = new HeaderFooterContent();
			page.setFooterLeft(getHeaderFooterContent(headerFooter, headersFooters.getEvenFooter()));
		}
		if (headersFooters.getFirstPageFooter() != null)
		{
			headerFooter = new HeaderFooterContent();
			page.setFirstPageFooter(getHeaderFooterContent(headerFooter, headersFooters.getFirstPageFooter()));
		}
		setIsWritingHeaderFooter(false);
	}
	/// Used to create OHeaderFooter.
	HeaderFooterContent getHeaderFooterContent(HeaderFooterContent oHeaderFooter, HeaderFooter headerFooter) throws Exception
	{
		OTextBodyItem oTextBodyItemItem;
		// Each child entity is cast to TextBodyItem and converted with fresh state, and an item
		// type other than paragraph or table adds null. Returns null when no items were added.
		for(Object bodyItemObject:headerFooter.getChildEntities())
		{
			TextBodyItem bodyItem = (TextBodyItem)bodyItemObject;
			oTextBodyItemItem = getOTextBodyItem(bodyItem);
			oHeaderFooter.getChildItems().add(oTextBodyItemItem);
		}
		return oHeaderFooter.getChildItems().getCount() > 0 ? oHeaderFooter : null;
	
	}
	private void convertAutomaticAndMasterStyles() throws Exception
	{
		// Builds one page layout and one master page per section, in section order. A continuous
		// section's layout and page are added only to obtain names and are then removed again.
		// pageNames therefore ends with one name per page-breaking section, which getOParagraph
		// and getTableBorder later take from the front.
		PageLayoutCollection layouts = new PageLayoutCollection();
		MasterPageCollection pages = new MasterPageCollection();
		WPageSetup pageSetup = null;
	
		for (int i = 0;i < m_document.getSections().getCount();i++)
		{
			boolean isContinuousSectionBreak;
			PageLayout layout = new PageLayout();
			WSection section = m_document.getSections().get(i);
			if (section.getColumns().getCount() > 1)
			{
		
				layout.setColumnsCount(section.getColumns().getCount());
				layout.setColumnsGap(section.getColumns().get(0).getSpace() / 72);
			}

			isContinuousSectionBreak = section.getBreakCode().getEnumValue() == SectionBreakCode.NoBreak.getEnumValue();
			String layoutName = layouts.add(layout);
		
			if (isContinuousSectionBreak)
				layouts.remove(layoutName);
			MasterPage page = new MasterPage();
		
			// Header and footer content is loaded before convertPageLayOut because that method
			// checks the page's header and footer slots when it splits margins.
			loadHeaderFooterContents(section.getHeadersFooters(), page);
			page.setPageLayoutName(layoutName);
			if (!isContinuousSectionBreak)
			{
				pageSetup = section.getPageSetup();
				convertPageLayOut(pageSetup, layout, page);
			}
			String masterPageName = pages.add(page);
			pageNames.add(masterPageName);
			if (isContinuousSectionBreak)
			{
				pages.remove(masterPageName);
				pageNames.remove(masterPageName);
			}

		}
		m_writer.serializeAutomaticStyles(layouts);
		// List styles are mapped here, before the content pass, because getOParagraph looks up
		// each paragraph's list style by name in the target list styles.
		if(m_document.getListStyles() != null && m_document.getListStyles().getCount() > 0)
		{
			mapListStyles();
		}
		{
		// Writes the automatic styles gathered so far, among them the styles from header and
		// footer content and the list level text styles.
		if (odfstyleCollection1.getDictStyles().getCount() > 0)
		{
			m_writer.serializeContentAutoStyles(odfstyleCollection1);
		}

		m_writer.serializeEnd();
		}
		if (m_oDocument.getListStyles() != null && m_oDocument.getListStyles().getCount() > 0)
		{
			m_writer.serializeContentListStyles(m_oDocument.getListStyles());
		}
		m_writer.serializeMasterStylesStart();
		// Master pages are written with pageNames, which still holds every name here because the
		// content pass has not yet removed any.
		m_writer.serializeMasterStyles(pages,pageNames);
		m_writer.serializeEnd();
	}
	private void mapListStyles() throws Exception
	{
		 // Converts each source list style into a target list style named "LFO" plus a running
		 // number: the first gets "LFO1" and the next "LFO2". The source name is kept as the
		 // target's name so paragraphs can find it.
		 odfStyle = new ODFStyle();
		for(Object listStyleObject:m_document.getListStyles())
		{
			ListStyle listStyle = (ListStyle)listStyleObject;
			OListStyle  oListStyle = new OListStyle();
			int index = m_oDocument.getListStyles().getCount();
			odfStyle.setListStyleName(StringSupport.concat("LFO",++index));
			oListStyle.setName(listStyle.getName());
			oListStyle.setCurrentStyleName(odfStyle.getListStyleName());
			int currentLevel = 1;
			// Levels are numbered from 1 in source order, and level text styles are named from the
			// list name and level, such as "WWCharLFO1LVL1". A level whose character format is not
			// default adds a style to the shared collection even when the copy gives no text
			// properties.
			for (int j = 0;j < listStyle.getLevels().getCount();j++)
			{
				WListLevel listLevel = listStyle.getLevels().get(j);
				ListLevelProperties levelProp = new ListLevelProperties();
				if (listLevel.getCharacterFormat() != null && !listLevel.getCharacterFormat().getIsDefault())
				{
					levelProp.setStyle(new ODFStyle());
					levelProp.getStyle().setTextproperties(copyCharFormatToTextFormat(listLevel.getCharacterFormat(),levelProp.getStyle().getTextproperties()));
					if (levelProp.getStyle().getTextproperties() != null)
					{
						levelProp.getStyle().setFamily(ODFFontFamily.Text);
						levelProp.getStyle().setName(StringSupport.concat(StringSupport.concat(StringSupport.concat("WWChar",odfStyle.getListStyleName()),"LVL"),currentLevel));
					}
					odfstyleCollection1.add(levelProp.getStyle());
			
				}
				if (levelProp.getStyle() != null && levelProp.getStyle().getTextproperties() != null)
				{
					levelProp.setTextProperties(levelProp.getStyle().getTextproperties());
				}
				// Only six pattern types are mapped; any other pattern leaves the level's number
				// format at its default.
				if (listLevel.getPatternType().getEnumValue()  == ListPatternType.Arabic.getEnumValue() )
				{
					levelProp.setNumberFormat(ListNumberFormat.Decimal);
				}
				else if (listLevel.getPatternType().getEnumValue()  == ListPatternType.LowRoman.getEnumValue() )
				{
					levelProp.setNumberFormat(ListNumberFormat.LowerRoman);
				}
				else if (listLevel.getPatternType().getEnumValue() == ListPatternType.UpLetter.getEnumValue() )
				{
					levelProp.setNumberFormat(ListNumberFormat.UpperLetter);
				}
				else if (listLevel.getPatternType().getEnumValue()  == ListPatternType.UpRoman.getEnumValue() )
				{
					levelProp.setNumberFormat(ListNumberFormat.UpperRoman);
				}
				else if (listLevel.getPatternType().getEnumValue()  == ListPatternType.LowLetter.getEnumValue() )
				{
					levelProp.setNumberFormat(ListNumberFormat.LowerLetter);
				}
				else if (listLevel.getPatternType().getEnumValue() == ListPatternType.Bullet.getEnumValue())
				{
					levelProp.setNumberFormat(ListNumberFormat.Bullet);
				}


				levelProp.setNumberSufix(listLevel.getNumberSuffix());

				// Indents are divided by 72, and space before is the left margin minus the size of
				// the first-line indent. A left indent of 36 and a first-line indent of -18 give a
				// margin of 0.5, a text indent of -0.25, space before of 0.25 and a minimum label
				// width of 0.25.
				levelProp.setLeftMargin(listLevel.getParagraphFormat().getLeftIndent() / 72);
				levelProp.setTextIndent(listLevel.getParagraphFormat().getFirstLineIndent() / 72);
				levelProp.setSpaceBefore(levelProp.getLeftMargin() - Math.abs(levelProp.getTextIndent()));
				levelProp.setMinimumLabelWidth(Math.abs(levelProp.getTextIndent()));
				levelProp.setTextAlignment(getListLevelAlingment(listLevel.getNumberAlignment()));
				if (!StringSupport.isNullOrEmpty(listLevel.getBulletCharacter()))
				{
					levelProp.setBulletCharacter(listLevel.getBulletCharacter());
				}
				// Picture bullets are converted like inline pictures and always get an image
				// relation. The shared odfStyle field is replaced here.
				if (listLevel.getPicBullet() != null)
				{
					OPicture oPicture = new OPicture();
					WPicture picture = listLevel.getPicBullet();
					odfStyle = new ODFStyle();
					getOPicture(oPicture, picture, odfStyle);
					updateShapeId(picture, false, true, null);
					levelProp.setPictureBullet(oPicture);
					levelProp.setPictureHRef(picture.getOPictureHRef());
					levelProp.setIsPictureBullet(true);
				}
				oListStyle.getListLevels().add(levelProp);
				currentLevel++;
			}
			m_oDocument.getListStyles().add(oListStyle);
		}
	}
	private TextAlign getListLevelAlingment(ListNumberAlignment numberAlignment) throws Exception
	{
		// Left maps to start and Right to end; any other value also gives start.
		switch (numberAlignment.toString())
		{
			case "Left":
				return TextAlign.start;
	
			case "Center":
				return TextAlign.center;
		
			case "Right":
				return TextAlign.end;
			default:
				return TextAlign.start;
		}
	}
	private void convertPageLayOut(WPageSetup pageSetup, PageLayout layout, MasterPage masterPage) throws Exception
	{
		// Lengths are divided by 72, so a page width of 612 gives 8.5. Border spaces set the
		// margins first, but non-null page margins then replace them.
		layout.getPageLayoutProperties().setPageWidth(pageSetup.getPageSize().getWidth() / 72);
		layout.getPageLayoutProperties().setPageHeight(pageSetup.getPageSize().getHeight() / 72);
		if (pageSetup.getBorders().getNoBorder() == false)
		{
	
			layout.getPageLayoutProperties().setMarginTop(pageSetup.getBorders().getTop().getSpace()/72);
			layout.getPageLayoutProperties().setMarginBottom(pageSetup.getBorders().getBottom().getSpace()/72);
			layout.getPageLayoutProperties().setMarginLeft(pageSetup.getBorders().getLeft().getSpace()/72);
			layout.getPageLayoutProperties().setMarginRight(pageSetup.getBorders().getRight().getSpace()/72);
			layout.getPageLayoutProperties().setBorder(new ODFBorder());
			float width = pageSetup.getBorders().getTop().getLineWidth() / 72;
			layout.getPageLayoutProperties().getBorder().setLineWidth(FloatSupport.toString(width));
			layout.getPageLayoutProperties().getBorder().setLineColor(pageSetup.getBorders().getTop().getColor().clone());
			layout.getPageLayoutProperties().getBorder().setLineStyle(getUnderlineStyle(pageSetup.getBorders().getTop().getBorderType()));

		}
		if(pageSetup.getMargins() != null)
		{
			layout.getPageLayoutProperties().setMarginTop(pageSetup.getMargins().getTop() / 72);
			layout.getPageLayoutProperties().setMarginBottom(pageSetup.getMargins().getBottom() / 72);
			layout.getPageLayoutProperties().setMarginLeft(pageSetup.getMargins().getLeft() / 72);
			layout.getPageLayoutProperties().setMarginRight(pageSetup.getMargins().getRight() / 72);
		}
		// Orientation is mapped by the source enum's value, so the target enum must accept every
		// value it can hold.
		layout.getPageLayoutProperties().setPageOrientation(PrintOrientation.valueOf(pageSetup.getOrientation().getEnumValue()));
	
	
		if (masterPage.getHeader() != null || masterPage.getHeaderLeft() != null || masterPage.getFirstPageHeader() != null || masterPage.getFooter() != null || masterPage.getFooterLeft() != null || masterPage.getFirstPageFooter() != null)
		{
			// With any header or footer present, the top margin is split. A margin of 1.0 and a
			// header distance of 0.25 put 0.75 on the header style and leave a page top margin of
			// 0.25. When the margin does not exceed the distance, only the margin is changed.
			double headerDistance = (double)(pageSetup.getHeaderDistance() / 72);
			double marginTop = layout.getPageLayoutProperties().getMarginTop();
	
			if (marginTop > headerDistance)
				layout.getHeaderStyle().setHeaderDistance(marginTop - headerDistance);
	
			layout.getPageLayoutProperties().setMarginTop(headerDistance);
	
			//Set footer distance
	
			double footerDistance = (double)(pageSetup.getFooterDistance() / 72);
			// The bottom is split the same way: a margin of 1.0 and a footer distance of 0.3 put
			// 0.7 on the footer style and leave a page bottom margin of 0.3.
			double marginBottom = layout.getPageLayoutProperties().getMarginBottom();
	
			if (marginBottom > footerDistance)
				layout.getFooterStyle().setFooterDistance(marginBottom - footerDistance);
	
			layout.getPageLayoutProperties().setMarginBottom(footerDistance);
		}
	
	}
	boolean startsWithExt(String text, String value) throws Exception
	{
		// Prefix test used for the "TOC", "Heading" and "Title" style names.
		return StringSupport.startsWith(text,value);
	}
	void close() throws Exception
	{
		// Releases each owned object that is non-null, then nulls its field, so a second call does
		// nothing. convertToODF calls this at the end of each conversion.
		if (m_oDocument != null)
		{
			m_oDocument.close();
			m_oDocument = null;
		}
		if (paragraph != null)
		{
			paragraph.dispose();
			paragraph = null;
		}
		if (opara != null)
		{
			opara.dispose();
			opara = null;
		}
		if (odfStyle != null)
		{
			odfStyle.close();
			odfStyle = null;
		}
		if (m_writer != null)
		{
			m_writer.dispose();
			m_writer = null;
		}
		if (odfstyleCollection1 != null)
		{
			odfstyleCollection1.dispose();
			odfstyleCollection1 = null;
		}
	}
}
