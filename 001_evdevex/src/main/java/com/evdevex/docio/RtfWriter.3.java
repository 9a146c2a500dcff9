package com.evdevex.docio;

import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.drawing.UnderlineStyle;
import com.evdevex.javahelper.system.text.StringBuilderSupport;

class RtfWriter extends RtfNavigator
{
	private WordDocument m_doc;
	private boolean m_isField;
	private String c_slashSymbol;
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
			Style style = (Style)ObjectSupport.instanceOf(m_doc.getStyles().findByName(cFormat.getCharStyleName()), Style.class);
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
		else if (cFormat.hasValue(3))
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
		if (cFormat.getBidi() && cFormat.hasValue(58) && !m_isField)
		{
			strBuilder.insert(0, ltrch);
		}
		else
			strBuilder.append(ltrch);

		//Font Name
		strBuilder.append(writeFontName(cFormat));

		//Character Spacing - \expnd
		if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() && cFormat.hasValue(18) || (cFormat.hasValue(18) && cFormat.getCharacterSpacing() != 0))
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
		else if (cFormat.hasValue(3))
		{
			strBuilder.append(StringSupport.concat(c_slashSymbol,"fs"));
			strBuilder.append((short)MathSupport.round(cFormat.getFontSize() * 2));
		}

		//Language Identifier
		if (!m_doc.getSaveOptions().getOptimizeRtfFileSize())
		{
			if (cFormat.hasValue(73))
				strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol,"lang"),Short.valueOf(cFormat.getLocaleIdASCII())));
			if (cFormat.hasValue(74))
				strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol,"langfenp"),Short.valueOf(cFormat.getLocaleIdFarEast())));
			if (cFormat.hasValue(74))
				strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol,"langfe"),Short.valueOf(cFormat.getLidBi())));
		}

		//Position of Text
		if (cFormat.hasValue(17))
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
		if ((!m_doc.getSaveOptions().getOptimizeRtfFileSize() && cFormat.hasValue(127)) || (cFormat.hasValue(127) && cFormat.getScaling() != 100))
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
		if ((!m_doc.getSaveOptions().getOptimizeRtfFileSize() && ((bValue = cFormat.getBold()) || cFormat.hasValue(4))) || (cFormat.hasValue(4) && (bValue = cFormat.getBold())))
			strBuilder.append(StringSupport.concat(c_slashSymbol,bValue ? "b" : "b0"));
		//bool - Italic
		if ((!m_doc.getSaveOptions().getOptimizeRtfFileSize() && ((bValue = cFormat.getItalic()) || cFormat.hasValue(5))) || (cFormat.hasValue(5) && (bValue = cFormat.getItalic())))
			strBuilder.append(StringSupport.concat(c_slashSymbol,bValue ? "i" : "i0"));

		//Underline Style
		if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() && cFormat.hasValue(7) || ((cFormat.hasValue(7) && cFormat.getUnderlineStyle().getEnumValue() != UnderlineStyle.None.getEnumValue())))
		{
			buildUnderLineStyle(cFormat.getUnderlineStyle(), strBuilder);
		}
		else if (!m_doc.getSaveOptions().getOptimizeRtfFileSize() && styleCF != null && styleCF.hasValue(7) || ((styleCF != null && styleCF.hasValue(7) && cFormat.getUnderlineStyle().getEnumValue() != UnderlineStyle.None.getEnumValue())))
		{
			buildUnderLineStyle(styleCF.getUnderlineStyle(), strBuilder);
		}
		//bool - StrikeOut
		if ((!m_doc.getSaveOptions().getOptimizeRtfFileSize() && ((bValue = cFormat.getStrikeout()) || cFormat.hasValue(6))) || (cFormat.hasValue(6) && (bValue = cFormat.getStrikeout())))
			strBuilder.append(StringSupport.concat(c_slashSymbol,bValue ? "strike" : "strike0"));
		//Double Strike - striked
		if ((!m_doc.getSaveOptions().getOptimizeRtfFileSize() && ((bValue = cFormat.getDoubleStrike()) || cFormat.hasValue(14))) || (cFormat.hasValue(14) && (bValue = cFormat.getDoubleStrike())))
			strBuilder.append(StringSupport.concat(c_slashSymbol,bValue ? "striked1" : "striked0"));
		//bool - Shadow
		if ((!m_doc.getSaveOptions().getOptimizeRtfFileSize() && ((bValue = cFormat.getShadow()) || cFormat.hasValue(50))) || (cFormat.hasValue(50) && (bValue = cFormat.getShadow())))
			strBuilder.append(StringSupport.concat(c_slashSymbol,bValue ? "shad" : "shad0"));
		//SubSuperScript
		if (cFormat.hasValue(10))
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
		else if (styleCF != null && styleCF.hasValue(10))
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
		if ((!m_doc.getSaveOptions().getOptimizeRtfFileSize() && ((bValue = cFormat.getSmallCaps()) || cFormat.hasValue(55))) || (cFormat.hasValue(55) && (bValue = cFormat.getSmallCaps())))
			strBuilder.append(StringSupport.concat(c_slashSymbol,bValue ? "scaps" : "scaps0"));
		//Hidden
		if ((!m_doc.getSaveOptions().getOptimizeRtfFileSize() && ((bValue = cFormat.getHidden()) || cFormat.hasValue(53))) || (cFormat.hasValue(53) && (bValue = cFormat.getHidden())))
			strBuilder.append(StringSupport.concat(c_slashSymbol,bValue ? "v" : "v0"));
		//outl
		if ((bValue = cFormat.getOutLine()) || (cFormat.hasValue(71)))
			strBuilder.append(StringSupport.concat(c_slashSymbol,bValue ? "outl" : "outl0"));
		//caps
		if ((!m_doc.getSaveOptions().getOptimizeRtfFileSize() && ((bValue = cFormat.getAllCaps()) || cFormat.hasValue(54))) || (cFormat.hasValue(54) && (bValue = cFormat.getAllCaps())))
			strBuilder.append(StringSupport.concat(c_slashSymbol,bValue ? "caps" : "caps0"));
		//Emboss
		if ((!m_doc.getSaveOptions().getOptimizeRtfFileSize() && ((bValue = cFormat.getEmboss()) || cFormat.hasValue(51))) || (cFormat.hasValue(51) && (bValue = cFormat.getEmboss())))
			strBuilder.append(StringSupport.concat(c_slashSymbol,bValue ? "embo" : "embo0"));
		//Engrave
		if ((!m_doc.getSaveOptions().getOptimizeRtfFileSize() && ((bValue = cFormat.getEngrave()) || cFormat.hasValue(52))) || (cFormat.hasValue(52) && (bValue = cFormat.getEngrave())))
			strBuilder.append(StringSupport.concat(c_slashSymbol,bValue ? "impr" : "impr0"));
		//Specvanish
		if ((!m_doc.getSaveOptions().getOptimizeRtfFileSize() && ((bValue = cFormat.getSpecVanish()) || cFormat.hasValue(24))) || (cFormat.hasValue(24) && (bValue = cFormat.getSpecVanish())))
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
}
