package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.lang.reflect.Array;

/// <summary>
/// Paragraph property exception.
/// PAPX PNPAPX
/// {
///     union 
///     {
///         struct 
///         {
///         istd PAPXIfcl; // UNSIGNED integer that indicates the ordinal position of the // PAPX 
///         // in the set of PAPXs with the same stylesheet. 
///         // Conditioned on the accompanying PCR.
///         grpprl rgb; // PAPX properties
///         } //size = 2 + cbGrpprl
///         struct 
///         {
///         unsigned char padWord; // pad byte to ensure that HugePAPX starts on WORD boundary
///         grpprl GrpprlHuge; // GRPPRL (1 bytes) padded if necessary
///         } //size = 1 + cbGrpprl(1)
/// };
/// } <> istd -> style index
/// </summary>
class ParagraphPropertyException extends BaseWordRecord
{
    //fields
    /// <summary>
    /// The style index of parent style.
    /// </summary>
    protected int m_usStyleId;

    /// <summary>
    /// The collection of SPRMs that contain property exceptions.
    /// </summary>
    protected  SinglePropertyModifierArray m_arrSprms;

    /**
     * Bit 0 marks a huge PAPX. The other bits are kept by setIsHugePapx.
     */
    private byte m_bFlags;

    //ctor
    /// <summary>
    /// Initializes new instance of <b>ParagraphPropertyException</b> class.
    /// </summary>
    ParagraphPropertyException() throws Exception
    {
        try {
        m_arrSprms = new SinglePropertyModifierArray();
        } catch (Exception e) { }
    }

    /// <summary>
    /// Initializes new instance of <b>ParagraphPropertyException</b> class.
    /// </summary>
    ParagraphPropertyException(StreamSupport stream, int iCount, boolean isHugePapx) throws Exception
    {
        try {
        m_arrSprms = new SinglePropertyModifierArray();
        } catch (Exception e) { }
        // The flag is set before parsing because parse(byte[], int, int) reads it to decide
        // whether a style index comes before the SPRMs.
        setIsHugePapx(isHugePapx);
        parse(stream, iCount);
    }

    /// <summary>
    /// Initializes new instance from the data of a universal property exception.
    /// </summary>
    /// <param name="property">property exception to read data from</param>
    ParagraphPropertyException(UniversalPropertyException property) throws Exception
    {
        try {
        m_arrSprms = new SinglePropertyModifierArray();
        } catch (Exception e) { }
        byte[] arrData = property.getData();
        // The huge flag is clear here, so the first two bytes are read as the style index.
        parse(arrData, 0, Array.getLength(arrData));
    }

    //methods

    @Override
    void close() throws Exception
    {
        super.close();

        if (m_arrSprms != null)
            m_arrSprms = null;
    }

    @Override
    void parse(byte[] arrData, int iOffset, int iCount) throws Exception
    {
        if (arrData == null)
            throw new NullPointerException("arrData");
        if (iOffset < 0 || iOffset > Array.getLength(arrData))
            throw new ArgumentOutOfRangeException("iOffset");
        // At least two bytes are required even when the huge flag is set and no style index is
        // read.
        if (iCount < 2)
            throw new ArgumentOutOfRangeException("iCount");
        if (iCount + iOffset > Array.getLength(arrData))
            throw new ArgumentOutOfRangeException("iCount + iOffset");

        // A normal PAPX starts with a 2-byte unsigned style index. A huge PAPX starts directly
        // with the SPRMs.
        if (!getIsHugePapx())
        {
            m_usStyleId = BitConverterSupport.toUInt16(arrData, iOffset);
            iOffset += 2;
            iCount -= 2;
        }

        m_arrSprms.parse(arrData, iOffset, iCount);
    }

    /**
     * The 2-byte style index is always written, whatever the huge flag says. saveHugePapx writes
     * the SPRMs only. The return value is the number of bytes written.
     */
    @Override
    int save(StreamSupport stream) throws Exception
    {
        int iLength = 2;
        stream.write(BitConverterSupport.getBytes(m_usStyleId, true), 0, 2);

        // With no modifier collection, only the 2 style bytes are written and 2 is returned.
        if (m_arrSprms != null)
            iLength += m_arrSprms.save(stream);

        return iLength;
    }

    int saveHugePapx(StreamSupport stream) throws Exception
    {
        int iLength = 0;
        if (m_arrSprms != null)
            iLength += m_arrSprms.save(stream);

        return iLength;
    }

    private boolean getIsHugePapx() throws Exception
    {
        return  (Byte.toUnsignedInt(m_bFlags) & 0x1) != 0;
    }

    private boolean setIsHugePapx(boolean value) throws Exception
    {
        // Bit 0 is cleared and then set from value, leaving the other flag bits unchanged.
        m_bFlags = (byte)((byte)(Byte.toUnsignedInt(m_bFlags) & 0xFE) | (byte)(value ? 1 : 0));
        return value;
    }

    //properties
    /// <summary>
    /// Gets the style index of parent style.
    /// </summary>
    int getStyleIndex() throws Exception
    {
        return m_usStyleId;
    }

    /// <summary>
    /// Sets the style index of parent style.
    /// </summary>
    int setStyleIndex(int value) throws Exception
    {
        m_usStyleId = value;
        return value;
    }

    /// <summary>
    /// Gets the collection of SPRMs that contain property exceptions.
    /// </summary>
    SinglePropertyModifierArray getPropertyModifiers() throws Exception
    {
        return m_arrSprms;
    }

    /// <summary>
    /// Sets the collection of SPRMs that contain property exceptions.
    /// </summary>
    SinglePropertyModifierArray setPropertyModifiers(SinglePropertyModifierArray value) throws Exception
    {
        m_arrSprms = value;
        return value;
    }

    int getModifiersCount() throws Exception
    {
        return m_arrSprms.getCount();
    }
    @Override
    int getLength() throws Exception
    {
        // The length includes the 2-byte style index, which matches what save(StreamSupport)
        // writes.
        return 2 + m_arrSprms.getLength();
    }

    int getParagraphStyleId() throws Exception
    {        
        return m_arrSprms.getUShort( WordSprmOptions.sprmPIstd,0);
    }    

    int setParagraphStyleId(int value) throws Exception
    {
        // The value is written only when it differs, so setting the current value leaves the
        // modifier collection untouched.
        if (getParagraphStyleId() != value)
        {
            m_arrSprms.setUShortValue( WordSprmOptions.sprmPIstd, value);
        }

        return value;
    }

    /**
     * Returns a new instance built from papx, with papx's modifiers passed through clone() and the
     * same style index. This instance's own fields are not read.
     */
    ParagraphPropertyException clonePapx(boolean stickProperties, ParagraphPropertyException papx) throws Exception
    {
        ParagraphPropertyException clonePapx = new ParagraphPropertyException();
        clonePapx.setPropertyModifiers(papx.getPropertyModifiers().clone());
        clonePapx.m_usStyleId = papx.getStyleIndex();
        papx = new ParagraphPropertyException();
        papx.m_usStyleId = clonePapx.m_usStyleId;

        if (stickProperties && clonePapx != null)
        {
            int len = clonePapx.getModifiersCount();
            for (int i = 0; i < len; i++)
            {
                SinglePropertyModifierRecord modifier = clonePapx.getPropertyModifiers().getSprmByIndex(i);
                if (modifier.getTypedOptions() != WordSprmOptions.sprmTDefTable
                    && modifier.getTypedOptions() != WordSprmOptions.sprmTTableBorders
                    && modifier.getTypedOptions()!= WordSprmOptions.sprmTDxaGapHalf
                    && modifier.getTypedOptions() != WordSprmOptions.sprmTDxaLeft
                    && modifier.getTypedOptions() != WordSprmOptions.sprmTDyaRowHeight
                    && modifier.getTypedOptions() != WordSprmOptions.sprmPFTtp
                    && modifier.getTypedOptions() != WordSprmOptions.sprmPSubTableCellEnd
                    && modifier.getTypedOptions() != WordSprmOptions.sprmPSubTableRowEnd)
                {
                    SinglePropertyModifierRecord sprm = clonePapx.getPropertyModifiers().getSprmByIndex(i).clone();
                    if (sprm != null)
                        papx.getPropertyModifiers().add(sprm);
                }
            }
        }
        return stickProperties ? papx : clonePapx;
    }
}
