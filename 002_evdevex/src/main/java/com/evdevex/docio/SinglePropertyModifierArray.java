/*
 * Holds an ordered list of single property modifier records (sprms) and converts between bytes and
 * record objects. Parsing reads a byte range record by record. It keeps only option codes found in
 * the paragraph, character, table, section or picture switch tables. For paragraph options, it
 * first removes earlier records of the same type, back to the nearest paragraph or character wall
 * record. Typed getters and setters find records by option code, and setters append a new record
 * when none exists. Wall records split the list into old and new parts, which sortSprms sorts
 * separately and getOldSprm and getNewSprm search separately.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.collections.ICollectionSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.BinaryWriterSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

/**
 * List order matters: every save overload writes records in list order, and the lookups return the
 * first match unless a method states otherwise.
 */
class SinglePropertyModifierArray extends BaseWordRecord implements ICollectionSupport, Iterable
{
    /**
     * Backing list of records in document order, shared by every method here; close sets it to
     * null, after which any method that touches it cannot be used.
     */
    private ListSupport<SinglePropertyModifierRecord> m_arrModifiers;
    /// <summary>
    /// Creates new instance of SinglePropertyModifierArray with empty modifier list.
    /// </summary>
    SinglePropertyModifierArray() throws Exception
    {
		try {
			// The list is built before any parsing so that parse can call clear and add on it.
			m_arrModifiers = new ListSupport<SinglePropertyModifierRecord>(SinglePropertyModifierRecord.class);
		} catch (Exception e) {
		}
    }

    /// <summary>
    /// Creates new instance of SinglePropertyModifierArray with modifier list
    /// filled by values from source.
    /// </summary>
    /// <param name="data">Array of bytes to parse.</param>
    SinglePropertyModifierArray(byte[] data) throws Exception
    {
		try {
			m_arrModifiers = new ListSupport<SinglePropertyModifierRecord>(SinglePropertyModifierRecord.class);
		} catch (Exception e) {
		}
        // Goes through the inherited one-argument parse, which this class does not override.
        parse(data);
    }

    /// <summary>
    /// Creates new instance of SinglePropertyModifierArray with modifier list
    /// filled by values from source.
    /// </summary>
    /// <param name="arrData">Array of bytes to parse.</param>
    /// <param name="iOffset">Offset in the array pointing to first byte to parse.</param>
    SinglePropertyModifierArray(byte[] arrData, int iOffset) throws Exception
    {
		try {
			m_arrModifiers = new ListSupport<SinglePropertyModifierRecord>(SinglePropertyModifierRecord.class);
		} catch (Exception e) {
		}
		parseBytes(arrData, iOffset);
    }

    /// <summary>
    /// Creates new instance of SinglePropertyModifierArray with modifier list
    /// filled by values from source.
    /// </summary>
    /// <param name="arrData">Array of bytes to parse.</param>
    /// <param name="iOffset">Offset in the array pointing to first byte to parse.</param>
    /// <param name="iCount">Number of bytes to parse.</param>
    SinglePropertyModifierArray(byte[] arrData, int iOffset, int iCount) throws Exception
    {
		try {
			m_arrModifiers = new ListSupport<SinglePropertyModifierRecord>(SinglePropertyModifierRecord.class);
		} catch (Exception e) {
		}
        parse(arrData, iOffset, iCount);
    }

    /// <summary>
    /// Creates new instance of SinglePropertyModifierArray with modifier list
    /// filled by values from source.
    /// </summary>
    /// <param name="stream">Stream to parse.</param>
    /// <param name="iCount">Number of bytes to parse.</param>
    SinglePropertyModifierArray(StreamSupport stream, int iCount) throws Exception
    {
		try {
			m_arrModifiers = new ListSupport<SinglePropertyModifierRecord>(SinglePropertyModifierRecord.class);
		} catch (Exception e) {
		}
        parse(stream, iCount);
    }

   /// <summary>
   /// Removes all modifiers with the specified option if present in collection.
   /// </summary>
  /// <param name="options">Property option of SPRM to be removed.</param>
  void removeValue(int options) throws Exception
  {
        // Each pass starts again from the beginning because get returns only the first record
        // whose typed option matches. The loop ends once no such record is left, so every
        // duplicate is removed.
        SinglePropertyModifierRecord record = get(options);
        while (record != null)
        {
            m_arrModifiers.remove(record);
            record = get(options);
        }
  }

    /// <summary>
    /// Fills collection with modifiers based on which SPRM parametrs are valid.
    /// </summary>
    /// <param name="arrData">Array of bytes to parse.</param>
    /// <param name="iOffset">Offset in the array pointing to first byte to parse.</param>
    /// <param name="iCount">Number of bytes to parse.</param>
    @Override
    void parse(final byte[] arrData, int iOffset, int iCount) throws Exception
    {
        // Range check example: with a 10-byte array, iOffset 4 and iCount 6 pass, but iCount 7
        // fails.
        if (arrData == null)
            throw new NullPointerException("arrData");
        if (iOffset < 0)
            throw new ArgumentOutOfRangeException("iOffset < 0");
        if (iCount < 0)
            throw new ArgumentOutOfRangeException("iCount < 0 ");
        if (iOffset + iCount > Array.getLength(arrData))
            throw new ArgumentOutOfRangeException("iOffset + iCount");

        // Earlier content is discarded, so parsing replaces the collection rather than appending
        // to it.
        clear();

        // Kept so the loop can work out how many bytes have been consumed, as iOffset -
        // iStartOffset.
        int iStartOffset = iOffset;

        SinglePropertyModifierRecord sprm;
        // Continues while at least two unread bytes remain, so a single trailing byte is ignored.
        // Example: with iCount 7 and two records of 3 bytes each, 7 - 6 = 1 and the loop stops.
        while (iCount - (iOffset - iStartOffset) > 1)
        {
            sprm = new SinglePropertyModifierRecord();
            // The record reads from iOffset and returns the offset just past itself, which becomes
            // the start of the next record.
            iOffset = sprm.parse(arrData, iOffset);
            // Paragraph options are tested first so that they alone go through duplicate removal.
            // A record whose option is in none of the tables has been read past but is not added.
            if (isValidParagraphPropertySprm(sprm))
            {
                // Must run before add; otherwise the scan would find the new record itself at the
                // end of the list and remove it as its own duplicate.
                checkDuplicateSprms(sprm);
                m_arrModifiers.add(sprm);
                continue;
            }
            else if(isCorrectSprm(sprm))
            {
                m_arrModifiers.add(sprm);
                continue;
            }
        }
    }
	
	/**
	 * Removing while walking from the last index downward leaves the lower indexes still to be
	 * visited unchanged. Example: given [Jc, PWall, Jc, Keep] and a new Jc, index 3 is kept, index
	 * 2 is removed, and the scan stops at PWall, leaving [Jc, PWall, Keep].
	 */
	void checkDuplicateSprms(SinglePropertyModifierRecord sprm)throws Exception
	{
		// Removes earlier sprms of the same type, scanning back only up to the nearest wall sprm.
		for (int count = m_arrModifiers.getCount()-1; count >= 0; count--)
        {
            SinglePropertyModifierRecord currentSprm = m_arrModifiers.get(count);
            // Only the paragraph and character wall types stop the scan; a table or section wall
            // record is stepped over, and records beyond it are still checked.
            if (currentSprm.getOptionType().getEnumValue() == WordSprmOptionType.sprmPWall.getEnumValue() || currentSprm.getOptionType().getEnumValue() == WordSprmOptionType.sprmCWall.getEnumValue())
            	break;
            if (sprm.getOptionType().getEnumValue() == currentSprm.getOptionType().getEnumValue())
            {
                m_arrModifiers.remove(currentSprm);
            }
        }
	}
	
    
    /**
     * True when the option appears in the character, table, section or picture table; paragraph
     * options are tested separately by parse.
     */
    private boolean isCorrectSprm(SinglePropertyModifierRecord sprm)throws Exception
    {
        if(this.isValidCharacterPropertySprm(sprm) || this.isValidTablePropertySprm(sprm) ||
            this.isValidSectionPropertySprm(sprm) || isValidPicturePropertySprm(sprm))
            return true;
        else
            return false;
    }
    /**
     * Besides answering, this check can change the record: a sprmCFRMarkDel whose byte is not an
     * accepted value is rewritten before the record is accepted.
     */
    boolean isValidCharacterPropertySprm(SinglePropertyModifierRecord sprm)throws Exception
    {
        switch(sprm.getOptions())
        {
            case WordSprmOptions.sprmCFRMarkDel:
                // Only 0, 1, 128 and 129 are accepted; any other value is reset to 0.
                if (Byte.toUnsignedInt(sprm.getByteValue()) != 0 && Byte.toUnsignedInt(sprm.getByteValue()) != 1
                    && Byte.toUnsignedInt(sprm.getByteValue()) != 128
                    && Byte.toUnsignedInt(sprm.getByteValue()) != 129)
                    sprm.setByteValue((byte) 0);
                // The record is accepted even after its value has been reset, so parse keeps it
                // with value 0.
                return true;
            case WordSprmOptions.sprmCFRMark:
            case WordSprmOptions.sprmCFFldVanish:
            case WordSprmOptions.sprmCFData:
            case WordSprmOptions.sprmCFOle2:
            case WordSprmOptions.sprmCFWebHidden:
            case WordSprmOptions.sprmCFSpecVanish:
            case WordSprmOptions.sprmCFBold:
            case WordSprmOptions.sprmCFItalic:
            case WordSprmOptions.sprmCFStrike:
            case WordSprmOptions.sprmCFOutline:
            case WordSprmOptions.sprmCFShadow:
            case WordSprmOptions.sprmCFSmallCaps:
            case WordSprmOptions.sprmCFCaps:
            case WordSprmOptions.sprmCFVanish:
            case WordSprmOptions.sprmCFImprint:
            case WordSprmOptions.sprmCFSpec:
            case WordSprmOptions.sprmCFObj:
            case WordSprmOptions.sprmCFEmboss:
            case WordSprmOptions.sprmCFBiDi:
            case WordSprmOptions.sprmCFBoldBi:
            case WordSprmOptions.sprmCFItalicBi:
            case WordSprmOptions.sprmCFUsePgsuSettings:
            case WordSprmOptions.sprmCFNoProof:
            case WordSprmOptions.sprmCFComplexScripts:
            case WordSprmOptions.sprmCSfxText:
            case WordSprmOptions.sprmCIdctHint:
            case WordSprmOptions.sprmCLbcCRJ:
            case WordSprmOptions.sprmCHighlight:
            case WordSprmOptions.sprmCPlain:
            case WordSprmOptions.sprmCKcd:
            case WordSprmOptions.sprmCKul:
            case WordSprmOptions.sprmCIco:
            case WordSprmOptions.sprmCIss:
            case WordSprmOptions.sprmCFDStrike:
            case WordSprmOptions.sprmCWall:
            case WordSprmOptions.sprmCUndocumented2A86:
            case 10896:
            case WordSprmOptions.sprmCIbstRMark:
            case WordSprmOptions.sprmCIdslRMark:
            case WordSprmOptions.sprmCHpsPos:
            case WordSprmOptions.sprmCHpsKern:
            case WordSprmOptions.sprmCYsri:
            case WordSprmOptions.sprmCCharScale:
            case WordSprmOptions.sprmCLidBi:
            case WordSprmOptions.sprmCIbstRMarkDel:
            case WordSprmOptions.sprmCShd:
            case WordSprmOptions.sprmCIdslRMarkDel:
            case WordSprmOptions.sprmCRgLid0_80:
            case WordSprmOptions.sprmCRgLid1_80:
            case WordSprmOptions.sprmCRgLid0:
            case WordSprmOptions.sprmCRgLid1:
            case WordSprmOptions.sprmCPbiHasImage:
            case WordSprmOptions.sprmCIstd:
            case WordSprmOptions.sprmCHps:
            case WordSprmOptions.sprmCRgFtc0:
            case WordSprmOptions.sprmCRgFtc1:
            case WordSprmOptions.sprmCRgFtc2:
            case WordSprmOptions.sprmCFtcBi:
            case WordSprmOptions.sprmCIcoBi:
            case WordSprmOptions.sprmCHpsBi:
            case WordSprmOptions.sprmCDttmRMark:
            case 26645:
            case 26646:
            case WordSprmOptions.sprmCUndocumented6817:
            case WordSprmOptions.sprmCDttmRMarkDel:
            case WordSprmOptions.sprmCBrc:
            case WordSprmOptions.sprmCIcoe:
            case WordSprmOptions.sprmCUnderlineColor:
            case WordSprmOptions.sprmCPbiImageIndex:
            case WordSprmOptions.sprmCPicLocation:
            case WordSprmOptions.sprmCSymbol:
            case WordSprmOptions.sprmCDxaSpace:
            case 51226:
            case WordSprmOptions.sprmCIstdPermute:
            case WordSprmOptions.sprmCMajority:
            case WordSprmOptions.sprmCPropRMark:
            case WordSprmOptions.sprmCDispFldRMark:
            case WordSprmOptions.sprmCShdNew:
            case WordSprmOptions.sprmCBrcNew:
            case WordSprmOptions.sprmCFitText:
            case WordSprmOptions.sprmCFELayout:
            case 51845:
            case WordSprmOptions.sprmCPropRMark1:
               return true;
            default:
                return false;
        }
    }
    /**
     * Records accepted here are the only ones that parse passes through checkDuplicateSprms.
     */
    private boolean isValidParagraphPropertySprm(SinglePropertyModifierRecord sprm)throws Exception
    {
        switch(sprm.getOptions())
        {
            case WordSprmOptions.sprmPJc:
            case WordSprmOptions.sprmPFKeep:
            case WordSprmOptions.sprmPFKeepFollow:
            case WordSprmOptions.sprmPFPageBreakBefore:
            case WordSprmOptions.sprmPFNoLineNumb:
            case WordSprmOptions.sprmPFInTable:
            case WordSprmOptions.sprmPFTtp:
            case WordSprmOptions.sprmPWr:
            case WordSprmOptions.sprmPFNoAutoHyph:
            case WordSprmOptions.sprmPFLocked:
            case WordSprmOptions.sprmPFWidowControl:
            case WordSprmOptions.sprmPFKinsoku:
            case WordSprmOptions.sprmPFWordWrap:
            case WordSprmOptions.sprmPFOverflowPunct:
            case WordSprmOptions.sprmPFTopLinePunct:
            case WordSprmOptions.sprmPFAutoSpaceDE:
            case WordSprmOptions.sprmPFAutoSpaceDN:
            case WordSprmOptions.sprmPFBiDi:
            case WordSprmOptions.sprmPFNumRMIns:
            case WordSprmOptions.sprmPFUsePgsuSettings:
            case WordSprmOptions.sprmPFAdjustRight:
            case WordSprmOptions.sprmPSubTableCellEnd:
            case WordSprmOptions.sprmPSubTableRowEnd:
            case 9306:
            case WordSprmOptions.sprmPFBeforeAuto:
            case WordSprmOptions.sprmPFAfterAuto:
            case WordSprmOptions.sprmPJcBi:
            case WordSprmOptions.sprmPFNoAllowOverlap:
            case WordSprmOptions.sprmPFContSpacing:
            case WordSprmOptions.sprmPFMirrorIndents:
            case WordSprmOptions.sprmPTtwo:
            case WordSprmOptions.sprmPIncLvl:
            case WordSprmOptions.sprmPIlvl:
            case WordSprmOptions.sprmPPc:
            case WordSprmOptions.sprmPOutLvl:
            case WordSprmOptions.sprmPWall:
            case WordSprmOptions.sprmPWHeightAbs:
            case WordSprmOptions.sprmPDcs:
            case WordSprmOptions.sprmPShd:
            case WordSprmOptions.sprmPWAlignFont:
            case WordSprmOptions.sprmPFrameTextFlow:
            case WordSprmOptions.sprmPDxcRight:
            case WordSprmOptions.sprmPDxcLeft:
            case WordSprmOptions.sprmPDxcLeft1:
            case WordSprmOptions.sprmPDylBefore:
            case WordSprmOptions.sprmPDylAfter:
            case WordSprmOptions.sprmPIstd:
            case WordSprmOptions.sprmPIlfo:
            case WordSprmOptions.sprmPNest:
            case 18015:
            case WordSprmOptions.sprmPDyaLine:
            case WordSprmOptions.sprmPBrcTop:
            case WordSprmOptions.sprmPBrcLeft:
            case WordSprmOptions.sprmPBrcBottom:
            case WordSprmOptions.sprmPBrcRight:
            case WordSprmOptions.sprmPBrcBetween:
            case WordSprmOptions.sprmPUndocumented6465:
            case WordSprmOptions.sprmPTimeStamp:
            case WordSprmOptions.sprmPTableProps:
            case WordSprmOptions.sprmPBrcBar:
            case WordSprmOptions.sprmPHugePapx2:
            case WordSprmOptions.sprmTNestingLevel:
            case 26186:
            case WordSprmOptions.sprmPDxaRight:
            case WordSprmOptions.sprmPDxaLeft:
            case WordSprmOptions.sprmPDxaLeft1:
            case WordSprmOptions.sprmPDxaAbs:
            case WordSprmOptions.sprmPDyaAbs:
            case WordSprmOptions.sprmPDxaWidth:
            case WordSprmOptions.sprmPDyaFromText:
            case WordSprmOptions.sprmPDxaFromText:
            case WordSprmOptions.sprmPDxaRightBi:
            case WordSprmOptions.sprmPDxaLeftBi:
            case WordSprmOptions.sprmPDxaLeft1Bi:
            case WordSprmOptions.sprmPDyaBefore:
            case WordSprmOptions.sprmPDyaAfter:
            case WordSprmOptions.sprmPIstdPermute:
            case WordSprmOptions.sprmPChgTabsPapx:
            case WordSprmOptions.sprmPChgTabs:
            case WordSprmOptions.sprmPNumRM:
            case WordSprmOptions.sprmPShdNew:
            case WordSprmOptions.sprmPBrcTopNew:
            case WordSprmOptions.sprmPBrcLeftNew:
            case WordSprmOptions.sprmPBrcBottomNew:
            case WordSprmOptions.sprmPBrcRightNew:
            case WordSprmOptions.sprmPBrcBetweenNew:
            case 50771:
            case 50790:
            case 50793:
            case WordSprmOptions.sprmPUndocumentedC66C:
            case WordSprmOptions.sprmPPropRMark90:
               return true;
            default:
                return false;
        }
    }
    /**
     * Accepted table option codes; a match makes parse keep the record without duplicate removal.
     */
    private boolean isValidTablePropertySprm(SinglePropertyModifierRecord sprm)throws Exception
    {
        switch(sprm.getOptions())
        {
            case WordSprmOptions.sprmTFCantSplit:
            case WordSprmOptions.sprmTTableHeader:
            case WordSprmOptions.sprmTFNoAllowOverlap:
            case WordSprmOptions.sprmTFCantSplit90:
            case 13436:
            case 13437:
            case 13448:
            case 13449:
            case WordSprmOptions.sprmTPositionCode:
            case WordSprmOptions.sprmTAutoResizeCells:
            case WordSprmOptions.sprmTFKeepFollow:
            case WordSprmOptions.sprmTWall:
            case WordSprmOptions.sprmTJc1:
            case WordSprmOptions.sprmTJc:
            case WordSprmOptions.sprmTFBiDi:
            case WordSprmOptions.sprmTDelete:
            case WordSprmOptions.sprmTMerge:
            case WordSprmOptions.sprmTSplit:
            case WordSprmOptions.sprmTIstd:
            case WordSprmOptions.sprmTFBiDi90:
            case WordSprmOptions.sprmTTlp:
            case 29801:
            case 29817:
            case WordSprmOptions.sprmTInsert:
            case WordSprmOptions.sprmTDxaCol:
            case WordSprmOptions.sprmTTextFlow:
            case WordSprmOptions.sprmTDyaRowHeight:
            case WordSprmOptions.sprmTFrameLeft:
            case WordSprmOptions.sprmTFrameTop:
            case WordSprmOptions.sprmTFromTextLeft:
            case WordSprmOptions.sprmTFromTextTop:
            case WordSprmOptions.sprmTFromTextRight:
            case WordSprmOptions.sprmTFromTextBottom:
            case WordSprmOptions.sprmTDxaLeft:
            case WordSprmOptions.sprmTDxaGapHalf:
            case 54399:
            case WordSprmOptions.sprmTTableBorders:
            case WordSprmOptions.sprmTDefTable:
            case WordSprmOptions.sprmTDefTableShd:
            case WordSprmOptions.sprmTCellShdNew3:
            case WordSprmOptions.sprmTCellShdNew:
            case WordSprmOptions.sprmTTableBordersNew:
            case WordSprmOptions.sprmTCellShdNew2:
            case WordSprmOptions.sprmTTopBorderColor:
            case WordSprmOptions.sprmTLeftBorderColor:
            case WordSprmOptions.sprmTBottomBorderColor:
            case WordSprmOptions.sprmTRightBorderColor:
            case WordSprmOptions.sprmTSetBrc:
            case WordSprmOptions.sprmTVertMerge:
            case WordSprmOptions.sprmTVertAlign:
            case 54829:
            case 54830:
            case 54831:
            case WordSprmOptions.sprmTCellMargins:
            case WordSprmOptions.sprmTCellSpacing:
            case WordSprmOptions.sprmTTableCellMargins:
            case 54837:
            case 54841:
            case 54846:
            case WordSprmOptions.sprmTCellFHideMark:
            case WordSprmOptions.sprmTTableShd:
            case WordSprmOptions.sprmTCellBrcType:
            case WordSprmOptions.sprmTPropRMark:
            case 54890:
            case WordSprmOptions.sprmTCellShdNewDup:
            case 54897:
            case 54898:
            case 54912:
            case 54913:
            case 54914:
            case 54915:
            case 54916:
            case 54917:
            case 54918:
            case 54919:
            case WordSprmOptions.sprmTPreferredWidth:
            case WordSprmOptions.sprmTWidthBefore:
            case WordSprmOptions.sprmTWidthAfter:
            case 63030:
            case WordSprmOptions.sprmTWidthIndent:
               return true;
           default:
               return false;
        }
    }
    /**
     * Accepted section option codes; a match makes parse keep the record without duplicate
     * removal.
     */
    private boolean isValidSectionPropertySprm(SinglePropertyModifierRecord sprm)throws Exception
    {
        switch(sprm.getOptions())
        {
            case WordSprmOptions.sprmScnsPgn:
            case WordSprmOptions.sprmSiHeadingPgn:
            case WordSprmOptions.sprmSFEvenlySpaced:
            case WordSprmOptions.sprmSFProtected:
            case WordSprmOptions.sprmSBkc:
            case WordSprmOptions.sprmSFTitlePage:
            case WordSprmOptions.sprmSNfcPgn:
            case WordSprmOptions.sprmSFPgnRestart:
            case WordSprmOptions.sprmSFEndnote:
            case WordSprmOptions.sprmSLnc:
            case WordSprmOptions.sprmSLBetween:
            case WordSprmOptions.sprmSVjc:
            case WordSprmOptions.sprmSBOrientation:
            case WordSprmOptions.sprmSFpc:
            case WordSprmOptions.sprmSRncFtn:
            case WordSprmOptions.sprmSRncEdn:
            case WordSprmOptions.sprmSFBiDi:
            case WordSprmOptions.sprmSFRTLGutter:
            case WordSprmOptions.sprmSWall:
            case WordSprmOptions.sprmSDmBinFirst:
            case WordSprmOptions.sprmSDmBinOther:
            case WordSprmOptions.sprmSCcolumns:
            case WordSprmOptions.sprmSNLnnMod:
            case WordSprmOptions.sprmSLnnMin:
            case WordSprmOptions.sprmSPgnStart:
            case WordSprmOptions.sprmSDmPaperReq:
            case WordSprmOptions.sprmSClm:
            case WordSprmOptions.sprmSTextFlow:
            case WordSprmOptions.sprmSNFtn:
            case WordSprmOptions.sprmSNfcFtnRef:
            case WordSprmOptions.sprmSNEdn:
            case WordSprmOptions.sprmSNfcEdnRef:
            case WordSprmOptions.sprmSPgbProp:
            case WordSprmOptions.sprmSBrcTop:
            case WordSprmOptions.sprmSBrcLeft:
            case WordSprmOptions.sprmSBrcBottom:
            case WordSprmOptions.sprmSBrcRight:
            case WordSprmOptions.sprmSDxtCharSpace:
            case 28730:
            case 28740:
            case WordSprmOptions.sprmSDxaColumns:
            case WordSprmOptions.sprmSDxaLnn:
            case WordSprmOptions.sprmSDyaTop:
            case WordSprmOptions.sprmSDyaBottom:
            case WordSprmOptions.sprmSDyaLinePitch:
            case WordSprmOptions.sprmSDyaHdrTop:
            case WordSprmOptions.sprmSDyaHdrBottom:
            case WordSprmOptions.sprmSXaPage:
            case WordSprmOptions.sprmSYaPage:
            case WordSprmOptions.sprmSDxaLeft:
            case WordSprmOptions.sprmSDxaRight:
            case WordSprmOptions.sprmSDzaGutter:
            case WordSprmOptions.sprmSBrcTopNew:
            case WordSprmOptions.sprmSBrcLeftNew:
            case WordSprmOptions.sprmSBrcBottomNew:
            case WordSprmOptions.sprmSBrcRightNew:
            case WordSprmOptions.sprmSPropRMark:
            case 61955:
            case 61956:
               return true;
            default:
                return false;
        }
    }
    /**
     * Accepted picture option codes, the last table isCorrectSprm consults.
     */
    private boolean isValidPicturePropertySprm(SinglePropertyModifierRecord sprm)throws Exception
    {
        switch(sprm.getOptions())
        {
            case WordSprmOptions.sprmPicBrcTop:
            case WordSprmOptions.sprmPicBrcLeft:
            case WordSprmOptions.sprmPicBrcBottom:
            case WordSprmOptions.sprmPicBrcRight:
            case 52744:
            case 52745:
            case 52746:
            case 52747:
               return true;
            default:
                return false;
        }
    }

    /// <summary>
    /// Saves collection into specified position in byte array.
    /// </summary>
    /// <param name="arrData">Array of bytes to save in.</param>
    /// <param name="iOffset">Offset in bytes to start saving from.</param>
    /// <returns>Full length of saved data.</returns>
    @Override
    int save(byte[] arrData, int iOffset) throws Exception
    {
        // The total is the sum of each record's getLength. It is worked out before the other
        // checks, so an empty collection returns 0 even for a null array.
        int iLength = getLength();

        if (iLength == 0)
            return 0;

        if (arrData == null)
            throw new NullPointerException("arrData");
        // All the output must fit. Example: with a 20-byte array and 8 bytes of records, iOffset
        // may be at most 12.
        if (iOffset < 0 || iOffset + iLength > Array.getLength(arrData))
            throw new ArgumentOutOfRangeException("iOffset");

        int iResult = 0;
		int iPartLen = 0;
		int len = getCount();
		for(int i = 0; i < len; i++)
		{
			SinglePropertyModifierRecord sprm = m_arrModifiers.get(i);
            // Each record writes at the current offset and returns its size, which moves the
            // offset on for the next record.
            iPartLen = sprm.save(arrData, iOffset);
            iResult += iPartLen;
            iOffset += iPartLen;   
		}

        return iResult;
    }


    /// <summary>
    /// Saves the modifiers that have an operand using the specified writer.
    /// </summary>
    /// <param name="writer">Writer to save with.</param>
    /// <param name="stream">Stream to save into.</param>
    /// <param name="length">Length of data to save; nothing is saved when it is 0.</param>
    /// <returns>Full length of saved data.</returns>
       int save(BinaryWriterSupport writer, StreamSupport stream, int length) throws Exception
    {
        // length only decides whether anything is written: 0 returns at once, and any other value
        // writes every record that has an operand. The returned count is the sum those records
        // report, not length.
        int iLength = length;

        if (iLength == 0)
            return 0;

        if (writer == null)
            throw new NullPointerException("stream");

        int iResult = 0;
		int iPartLen = 0;
		int len = getCount();
        for(int i = 0; i < len; i++) {
			SinglePropertyModifierRecord sprm = m_arrModifiers.get(i);
			// Records with a null operand are skipped and add nothing to the result.
			if(sprm.getOperand() != null) {
				iPartLen = sprm.save(writer, stream);
				iResult += iPartLen;
			}
		}

        return iResult;
    }
	
	int save(BinaryWriterSupport writer, StreamSupport stream) throws Exception
	{
		// The start position is taken first, so the result is how far the stream moved across all
		// records rather than the sum each record reports.
		long start = stream.getPosition();
		if(this.getModifiers().getCount()==0) 
			return 0;
		if(writer == null) throw new NullPointerException("stream");
		SinglePropertyModifierRecord sprm = null;
		int len = getCount();
		for(int i = 0; i < len; i++) {
			sprm = m_arrModifiers.get(i);
			sprm.save(writer, stream);
		}
		return (int)(stream.getPosition() - start);
	}

    void clear() throws Exception
    {
        m_arrModifiers.clear();
    }
    /// <summary>
    /// Adds the new modifier to the collection.
    /// </summary>
    /// <param name="modifier">Modifier to add.</param>
    void add(SinglePropertyModifierRecord modifier) throws Exception
    {
        m_arrModifiers.add(modifier);
    }
    /// <summary>
    /// Sorts the sprms based on UniqueID. When a track changes sprm is present, the sprms before it
    /// and the sprms after it are sorted separately and the track changes sprm keeps its position.
    /// </summary>
    void sortSprms() throws Exception
    {
		// The index starts at 0 and is only meaningful when the returned flag is true.
		int trackChangesSprmIndex = 0;
		OutSupport<Integer> trackChangesSprmIndexOut = new OutSupport<Integer>(Integer.class);
        boolean isContainTrackChangesSprm = isContainTrackChangesSprm(trackChangesSprmIndexOut);
		trackChangesSprmIndex = trackChangesSprmIndexOut.getValue();
        if (isContainTrackChangesSprm)
        {
            // Exchange sort by UniqueID over indexes 0 to trackChangesSprmIndex - 1; the wall
            // record at that index is never compared or moved. Example: UniqueIDs [5, 2, wall, 9,
            // 1] become [2, 5, wall, 1, 9].
            for (int i = 0; i < trackChangesSprmIndex; i++)
            {
                for (int j = i + 1; j < trackChangesSprmIndex; j++)
                {
                    if (m_arrModifiers.get(i).getUniqueID() > m_arrModifiers.get(j).getUniqueID())
                    {
                        SinglePropertyModifierRecord temp = m_arrModifiers.get(i);
                        m_arrModifiers.set(i, m_arrModifiers.get(j));
                        m_arrModifiers.set(j, temp);
                    }
                }
            }

            // Sorts the part after the wall. Only the first wall found is fixed in place; any
            // later wall record is sorted along with the other records here.
            for (int i = trackChangesSprmIndex + 1; i < m_arrModifiers.getCount(); i++)
            {
                for (int j = i + 1; j < m_arrModifiers.getCount(); j++)
                {
                    if (m_arrModifiers.get(i).getUniqueID() > m_arrModifiers.get(j).getUniqueID())
                    {
                        SinglePropertyModifierRecord temp = m_arrModifiers.get(i);
                        m_arrModifiers.set(i, m_arrModifiers.get(j));
                        m_arrModifiers.set(j, temp);
                    }
                }
            }
        }
        else
        {
            // Without a wall, the whole list is sorted. The sort is not stable: [3a, 3b, 1]
            // becomes [1, 3b, 3a], because 3a is swapped past 3b.
            for (int i = 0; i < m_arrModifiers.getCount(); i++)
            {
                for (int j = i + 1; j < m_arrModifiers.getCount(); j++)
                {
                    if (m_arrModifiers.get(i).getUniqueID() > m_arrModifiers.get(j).getUniqueID())
                    {
                        SinglePropertyModifierRecord temp = m_arrModifiers.get(i);
                        m_arrModifiers.set(i, m_arrModifiers.get(j));
                        m_arrModifiers.set(j, temp);

                    }
                }
            }
        }

    }

    /// <summary>
    /// Verify if sprms object contains track changes sprm.
    ///     If sprms object contains track changes sprm, then it's index will be returned.
    ///     If sprms object doesn't contains track changes sprm, then 0 will be returned.
    /// </summary>
    /// <param name="trackChangeSprmIndex">Receives the index of the first track changes sprm.</param>
    /// <returns>if list contains track changes sprm, then return true, else return false.</returns>
    private boolean isContainTrackChangesSprm(OutSupport<Integer> trackChangeSprmIndex) throws Exception
    {
        // Set to 0 so the out value is defined when no wall is found; callers must check the
        // returned flag, since 0 is also a valid wall index.
        trackChangeSprmIndex.setValue(0);
        for (int i = 0; i < m_arrModifiers.getCount(); i++)
        {
            // Any of the four wall options (character, paragraph, table or section) counts, and
            // the first one found ends the scan.
            if (m_arrModifiers.get(i).getOptions() == WordSprmOptions.sprmCWall || m_arrModifiers.get(i).getOptions() == WordSprmOptions.sprmPWall || m_arrModifiers.get(i).getOptions() == WordSprmOptions.sprmTWall
                || m_arrModifiers.get(i).getOptions() == WordSprmOptions.sprmSWall)
            {
                trackChangeSprmIndex.setValue(i);
                return true;
            }
        }

        return false;
    }
	
    /// <summary>
    /// Inserts the new modifier into specified position in the collection.
    /// </summary>
    /// <param name="modifier">Modifier to insert.</param>
    /// <param name="index">Index of modifier to be inserted before.</param>
    void insertAt(SinglePropertyModifierRecord modifier, int index) throws Exception
    {
        // Records at index and after move up by one, so modifier ends up at exactly index.
        m_arrModifiers.insert(index, modifier);
    }

    /// <summary>
    /// Inserts the modifiers of another collection into specified position in the collection.
    /// </summary>
    /// <param name="modifiers">Modifier collection to insert.</param>
    /// <param name="index">Index of modifier collection to be inserted before.</param>
    void insertRangeAt(SinglePropertyModifierArray modifiers, int index) throws Exception
    {
        // The other array's records keep their relative order and are placed before the record
        // that was at index.
        m_arrModifiers.insertRange(index, (Collection) modifiers.getModifiers());
    }

    /// <summary>
    /// Gets a boolean value for specified property option code from collection.
    /// </summary>
    /// <param name="options">Property option code.</param>
    /// <param name="defValue">Default value for specified property option code.</param>
    /// <returns>Boolean value.</returns>
    boolean getBoolean(int options, boolean defValue) throws Exception
    {
        // The lookup goes through tryGetSprm, so the last match wins when sprmSPgbProp or
        // sprmSPropRMark is present; defValue is returned only when no record matches.
        SinglePropertyModifierRecord sprm = tryGetSprm(options);
        if(sprm != null)
            return sprm.getBoolValue();
        return defValue;
    }
	
	byte getByte(int options, byte defValue) throws Exception
	{
		// Same lookup rules as getBoolean, returning the record's raw byte.
		SinglePropertyModifierRecord sprm = tryGetSprm(options);
        if(sprm != null)
            return sprm.getByteValue();
        return defValue;
	}
    /// <summary>
    /// Verifies if SPRM with specified property option code exists in collection.
    /// </summary>
    /// <param name="options">Property modifier option code to search for.</param>
    /// <returns>True if specified SPRM exists in collection; otherwise false.</returns>
    boolean hasSprm(int options) throws Exception
    {
        // Uses get, so this is a first-match test on getTypedOptions and is not affected by
        // tryGetSprm's backward scan.
        SinglePropertyModifierRecord sprm = get(options);
            if (sprm != null)
                return true;
            else
                return false;
    }
	
	int getUShort(int options, int defValue) throws Exception
	{
        // Same lookup rules as getBoolean; the record's unsigned short is returned in an int.
        SinglePropertyModifierRecord sprm = tryGetSprm(options);
        if(sprm != null)
            return sprm.getUshortValue();
        return defValue;
    }

    short getShort(int options, short defValue) throws Exception
	{
        // Same lookup rules as getBoolean, returning the signed short value.
        SinglePropertyModifierRecord sprm = tryGetSprm(options);
        if(sprm != null)
            return sprm.getShortValue();
        return defValue;
    }
	
	
	int getInt(int icoe, int defVal) throws Exception
	{
		// Same lookup rules as getBoolean; the parameter is simply the option code to look up.
		SinglePropertyModifierRecord sprm = tryGetSprm(icoe);
        if(sprm != null)
            return sprm.getIntValue();
        return defVal;
	}

	
	long getUInt(int icoe, long defVal) throws Exception
	{
		// Same lookup rules as getBoolean, returning the record's unsigned int value as a long.
		SinglePropertyModifierRecord sprm = tryGetSprm(icoe);
        if(sprm != null)
            return sprm.getUIntValue();
        return defVal;
	}

	byte[] getByteArray(int options) throws Exception
	{
		// There is no default parameter here: a missing option gives null.
		SinglePropertyModifierRecord sprm = tryGetSprm(options);
        if(sprm != null)
            return sprm.getByteArray();
        return null;
	}

    void setBoolValue(int options, boolean flag) throws Exception
    {
        // Each setter goes through getSPRM. An existing record (the first match from get) is
        // changed in place; if the option is absent, a new record is appended at the end, outside
        // any order sortSprms set up.
        getSPRM(options).setBoolValue(flag);
    }

    void setByteValue(int options, byte value) throws Exception
    {
        getSPRM(options).setByteValue(value);
    }

    void setUShortValue(int options, int value) throws Exception
    {
        getSPRM(options).setUshortValue(value);
    }

    void setShortValue(int options, short value) throws Exception
    {
        getSPRM(options).setShortValue(value);
    }

    void setIntValue(int options, int value) throws Exception
    {
        getSPRM(options).setIntValue(value);
    }

    void setUIntValue(int options, long value) throws Exception
    {
        getSPRM(options).setUIntValue(value);
    }


    void setByteArrayValue(int options, byte[] value) throws Exception
    {
        getSPRM(options).setByteArray(value);
    }
	
	
    /// <summary>
    /// Creates new instance of SinglePropertyModifierArray that is exact copy of current one.
    /// </summary>
    /// <returns>Clone of current SinglePropertyModifierArray.</returns>
  @Override
  protected SinglePropertyModifierArray clone()
    {
        try
        {
            // Builds a new array and adds a clone of each record in order. A record whose clone is
            // null is left out, and any exception makes the whole result null.
            SinglePropertyModifierRecord sprm = null;
            SinglePropertyModifierArray sprms = new SinglePropertyModifierArray();
            int cnt = m_arrModifiers.getCount();
            for (int i = 0; i < cnt; i++)
            {
                sprm = getSprmByIndex(i);
                SinglePropertyModifierRecord clonedSprm = sprm.clone();
                if (clonedSprm != null)
                {
                    sprms.add(clonedSprm);
                }
            }
            return sprms;
        }
        catch(Exception e)
        {
            return null;
        }
    }
	
    /// <summary>
    /// Clears and releases the modifier list.
    /// </summary>
    @Override
    void close() throws Exception
    {
        // The null check lets close be called more than once.
        if (m_arrModifiers != null)
        {
            m_arrModifiers.clear();
            m_arrModifiers = null;
        }
    }
	
    /// <summary>
    /// Gets collection of modifiers.
    /// </summary>
    ListSupport<SinglePropertyModifierRecord> getModifiers() throws Exception
    {
        // Returns the field itself, so changes made through it act on this array's list.
        return m_arrModifiers;
    }

    SinglePropertyModifierRecord get(int option) throws Exception
    {
        // Linear first-match search on getTypedOptions, returning null when nothing matches.
        // contain, tryGetSprm's backward scan and isContainTrackChangesSprm compare getOptions
        // instead.
        int cnt = m_arrModifiers.getCount();
        for (int i = 0; i < cnt; i++)
        {
            if (m_arrModifiers.get(i).getTypedOptions() == option)
				return m_arrModifiers.get(i);
        }
		return null;
    }

	
	//Number of modifiers in the collection; also used by the SPRMEnumerator class.
    @Override
    public int getCount() throws Exception
    {
        return m_arrModifiers.getCount();
    }

    @Override
    int getLength() throws Exception
    {
        // Sums every record's getLength; save(byte[], int) relies on this to size its bounds
        // check.
        int iResult = 0;
		int len = getCount();
        for(int i = 0; i < len; i++) {
			iResult += getSprmByIndex(i).getLength();
        }
        return iResult;
	}
	
	
	public boolean getIsSynchronized() throws Exception
	{
		// Always reports not synchronized; no locking is done on the list.
		return false;
	}

    public void copyTo(Object array, int index) throws Exception 
	{
				
	}

    public Object getSyncRoot() throws Exception 
	{
			return null;
	}

    @Override
    public Iterator iterator()
    {
        // If building the enumerator throws, the caller receives null instead of an iterator.
        try
        {
            return new SPRMEnumerator(this);
        }
        catch(Exception e)
        {
            return null;
        }
    }

    /// <summary>
    /// Returns the SPRM with the specified option, adding a new one to the collection if it is missing.
    /// </summary>
    private SinglePropertyModifierRecord getSPRM(int options) throws Exception
    {
        SinglePropertyModifierRecord sprm = get(options);
        if (sprm == null)
        {
            sprm = new SinglePropertyModifierRecord(options);
            add(sprm);
        }
        return sprm;
    }

	/**
	 * Index cursor over the parent's records, starting at -1, before the first record. hasNext
	 * moves the cursor and next only reads it, so each next must follow exactly one hasNext.
	 * Calling hasNext twice skips a record, and calling next before any hasNext returns null.
	 * Records are read by index on each call, so adding or removing records during iteration
	 * changes what is visited.
	 */
	private class SPRMEnumerator implements Iterator
    {
        private int m_iIndex = -1;
        private SinglePropertyModifierArray m_parent;

        SPRMEnumerator(SinglePropertyModifierArray parent) throws Exception
        {
            if (parent == null)
                throw new NullPointerException("parent");

            m_parent = parent;
        }

        public void reset() throws Exception
        {
            // Puts the cursor back before the first record, so the next hasNext moves to index 0.
            m_iIndex = -1;
        }

		@Override
		public Object next()
        {
            try
            {
                // An out-of-range cursor returns null rather than throwing, as does any exception
                // from the parent.
                if (m_iIndex < 0 || m_iIndex >= m_parent.getCount())
                    return null;

                return m_parent.getSprmByIndex(m_iIndex);
            }
            catch(Exception e)
            {
                return null;
            }
        }

        @Override
        public boolean hasNext()
        {
            try
            {
                // Moving the cursor here is what lets a for-each loop see each record once, since
                // for-each calls hasNext once before each next.
                m_iIndex++;

                if (m_iIndex < 0 || m_iIndex >= m_parent.getCount())
                    return false;

                return true;
            }
            catch(Exception e)
            {
                return false;
            }
        }
    }


    /// <summary>
    /// Returns the SPRM value by using specified index from this modifier array.
    /// </summary>
    /// <param name="sprmIndex"> Zero based value to get from modifier array</param>
    SinglePropertyModifierRecord getSprmByIndex(int sprmIndex) throws Exception
    {
        // Valid indexes run from 0 to count - 1; an empty list rejects every index.
        if (sprmIndex < 0 || sprmIndex >= m_arrModifiers.getCount())
            throw new ArgumentOutOfRangeException("index", "Value can not be less than 0 and greater than Length");

       return m_arrModifiers.get(sprmIndex);
    }

    boolean contain(int option) throws Exception
    {
		// Compares getOptions, unlike hasSprm, which goes through get and compares
		// getTypedOptions.
		Iterator enumerator = m_arrModifiers.iterator();
		while(enumerator.hasNext()) {
			Object item = enumerator.next();
			SinglePropertyModifierRecord sprm = (SinglePropertyModifierRecord) item;
			if(sprm.getOptions() == option)
				return true;
		}
		return false;
    }
	
	/// <summary>
    /// Gets the SPRM with the specified option. When the collection contains sprm 21039 or 53827,
    /// the last matching SPRM is returned instead of the first one.
    /// </summary>
    /// <param name="options">The SPRM option value.</param>
    /// <returns>Matching SPRM, or null if none is found.</returns>
    SinglePropertyModifierRecord tryGetSprm(int options) throws Exception
    {
		// The forward first match from get is the fallback. When either section option is present,
		// a backward scan on getOptions returns the last match instead. Example: with options [A1,
		// B, A2, sprmSPgbProp], a lookup of A returns A2, and without sprmSPgbProp it returns A1.
		// If the backward scan finds nothing, the forward result is still returned.
		SinglePropertyModifierRecord sprm = get(options);
		if (hasSprm(WordSprmOptions.sprmSPgbProp) || hasSprm(WordSprmOptions.sprmSPropRMark))
        {
        	
            for (int i = m_arrModifiers.getCount() - 1; i >= 0; i--)
            {
                if (m_arrModifiers.get(i).getOptions() == options)
				{
					return m_arrModifiers.get(i);
				}
            }
        }
		return sprm;
    }
	
    /// <summary>
    /// Gets the sprm with the given option from the new property list that follows the wall sprm.
    /// If there is no wall sprm, the first sprm with the given option is returned.
    /// </summary>
    /// <param name="option">The sprm option to search for.</param>
    /// <param name="wallSprmOption">The option of the wall sprm.</param>
    /// <returns>Matching sprm, or null if none is found after the wall sprm.</returns>
    SinglePropertyModifierRecord getNewSprm(int option, int wallSprmOption) throws Exception
    {
		// With no wall record, the forward first match is returned. Otherwise only records from
		// just after the wall to the end are searched. Example: [Bold(old), wall, Bold(new)] gives
		// start index 2 and returns Bold(new).
		SinglePropertyModifierRecord sprm = get(option);
        int index = getNewPropsStartIndex(wallSprmOption);
        if (index == -1)
            return sprm;
        int cnt = m_arrModifiers.getCount();
        for (int i = index; i < cnt; i++)
        {
            sprm = getSprmByIndex(i);
            // Matches by option type through WordSprmOptionType.valueOf rather than by raw option
            // code.
            if (sprm.getOptionType().getEnumValue() == WordSprmOptionType.valueOf(option).getEnumValue())
                return sprm;
        }
		return null;
    }

    private int getNewPropsStartIndex(int wallSprmOption) throws Exception
    {
        // Returns the index just after the first wall record with this option, or -1 when there is
        // none. A wall at index 3 gives 4; a wall at the last index gives the count, so the new
        // part is empty and getNewSprm returns null.
        SinglePropertyModifierRecord sprm = get(wallSprmOption);
        if (sprm != null)
            return m_arrModifiers.indexOf(sprm) + 1;
		return -1;
    }

    /// <summary>
    /// Gets the sprm with the given option from the old property list up to and including the wall sprm.
    /// If there is no wall sprm, the first sprm with the given option is returned.
    /// </summary>
    SinglePropertyModifierRecord getOldSprm(int option, int wallSprmOption) throws Exception
    {
        // The search runs from 0 up to the index getNewPropsStartIndex returns, which is one past
        // the wall. Example: for [Bold(old), wall, Bold(new)] the bound is 2, so Bold(old) is
        // returned. Without a wall, the forward first match is returned.
        SinglePropertyModifierRecord sprm = get(option);
        int index = getNewPropsStartIndex(wallSprmOption);
        if (index == -1)
            return sprm;
		for (int i = 0; i < index; i++)
        {
            sprm = getSprmByIndex(i);
            if (sprm.getOptionType().getEnumValue() == WordSprmOptionType.valueOf(option).getEnumValue())
                return sprm;
        }
		return null;
    }
	
}
