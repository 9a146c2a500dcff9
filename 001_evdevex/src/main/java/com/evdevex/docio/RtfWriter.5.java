package com.evdevex.docio;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;
import java.lang.reflect.Array;
import java.nio.charset.Charset;

/**
 * Turns a document's section and page settings into RTF control words and stores them as bytes
 * encoded with m_encoding. Each word is c_slashSymbol plus a name, and any number is appended
 * straight after the name with no separator.
 */
class RtfWriter extends RtfNavigator
{
    
    /**
     * This prefix goes in front of every control word this class writes. No space is added after a
     * word, so the prefix of the next word is what ends the previous one.
     */
    private String c_slashSymbol;
    
    /**
     * Each entry is one finished byte chunk. buildSectionProp adds exactly one entry per call, and
     * that entry always ends with a line separator.
     */
    ListSupport<byte[]> m_mainBodyBytesList;
    private WordDocument m_doc;
    
    /**
     * Every string this class writes is encoded with this charset, including the numeric
     * parameters.
     */
    private Charset m_encoding;
    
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
                            c_slashSymbol,"headery")+pSetup.getHeaderDistance()*20f
            );
            pageSetupStream.write(byteArr,0,Array.getLength(byteArr));
        }
        if (pSetup.getFooterDistance() >= 0)
        {
            byteArr = EncodingSupport.getBytes(m_encoding, 
                    StringSupport.concat(
                            c_slashSymbol,"footery")+pSetup.getFooterDistance()*20f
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
                        (pSetup.getLinePitch()*20f)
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
                (WSection)ObjectSupport.instanceOf(pSetup.getOwnerBase(), WSection.class)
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
    
}
