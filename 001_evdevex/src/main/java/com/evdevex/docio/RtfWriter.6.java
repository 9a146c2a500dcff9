package com.evdevex.docio;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.drawing.UnderlineStyle;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;
import java.lang.reflect.Array;
import java.nio.charset.Charset;

/**
 * Writes RTF control words for sections, paragraphs, borders, tabs, frames and the stylesheet.
 * Each keyword is built as c_slashSymbol plus the keyword name, and lengths from the model in
 * points are written in twips (points times 20).
 */
class RtfWriter extends RtfNavigator
{
    //#region Fields

    private String c_slashSymbol;

    private WordDocument m_doc;

    /**
     Encoding to write RTF text.
     */
    private Charset m_encoding;

    //Stylesheet bytes written so far.
    byte[] m_styleBytes;

    /**
     Determines if the document is cyrillic.
     */
    private boolean m_isCyrillicText;

    //#endregion

    //#region Methods

    private byte[] buildColumns(ColumnCollection cols) throws Exception
    {
        MemoryStreamSupport colStream = new MemoryStreamSupport();
        StringBuilderSupport strBuilder = new StringBuilderSupport();

        // The column count is always written; per-column widths are written only in the branch
        // below.
        byte[] byteArr;
        WPageSetup pSetup = ((WSection)ObjectSupport.instanceOf(cols.getOwnerSection(), WSection.class)).getPageSetup();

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
                Column col = (Column)ObjectSupport.instanceOf(cols.get(i), Column.class);

                // Column numbers in RTF are 1-based, so index 0 is written as colno1.
                byteArr = EncodingSupport.getBytes(m_encoding, c_slashSymbol + "colno" + (i + 1));
                colStream.write(byteArr, 0, Array.getLength(byteArr));
                byteArr = EncodingSupport.getBytes(m_encoding, c_slashSymbol + "colw" + (col.getWidth() * 20F));
                colStream.write(byteArr, 0, Array.getLength(byteArr));
                byteArr = EncodingSupport.getBytes(m_encoding, c_slashSymbol + "colsr" + (col.getSpace() * 20F));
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
          Tab tab = (Tab)ObjectSupport.instanceOf(tabs.get(i), Tab.class);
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
          strBuilder.append(c_slashSymbol + "tlth");
          break;
          case "Heavy":
          strBuilder.append(c_slashSymbol + "tleq");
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
            WParagraphStyle pStyle = (WParagraphStyle)ObjectSupport.instanceOf(style, WParagraphStyle.class);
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
        Style style = (Style)ObjectSupport.instanceOf(m_doc.getStyles().findByName(styleName), Style.class);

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

    //#endregion
}
