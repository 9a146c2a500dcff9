package com.evdevex.docio;

/** 
 * Specifies extra information when the image is an MS-DOS Metafile, OS/2
 * Presentation Manager metafile, or a bitmap image. The format of that
 * information is defined by the PICF.MFP member. This indicates that the PICF
 * specifies CHPX properties.
 * 
 * 
 */
class PICF implements Cloneable
{

	/** 
	 * Scaling factors supplied are divided by 1000 to get a floating-point scale
	 * factor (0 to 32.767). If set to zero these factors are ignored.
	 * 
	 */
    static final int DEF_SCALING_FACTOR = 1000;

    /** 
	 * Length of the PICF.
	 * 
	 */
    static final int DEF_PICF_LENGTH = 0x44;
    /** 
	 * Length of the picture including this structure. qv
	 * 
	 */
    int lcb;
	/** 
	 * Length of this structure.
	 * 
	 */
    short cbHeader;
	/** 
	 * Mapping mode of metafile, same as MS-DOS mapping modes.
	 * 
	 */
    short mm;
	/** 
	 * X extent in 0.01mm units if mm is MM_ISOTROPIC or MM_ANISOTROPI
	 * 
	 */
    short xExt;
	/** 
	 * Y extent in 0.01mm units if mm is MM_ISOTROPIC or MM_ANISOTROPI
	 * 
	 */
    short yExt;
	/** 
	 * Metafile handle. Used in Microsoft Windows only. If hMF is negative this
	 * specifies the type of bitmap in rcWinMF.
	 * 
	 */
	short hMf;
	/** 
	 * Upper left corner of bitmap.
	 * 
	 */
    short bm_rcWinMF;
	/** 
	 * Upper left corner of bitmap.
	 * 
	 */
    short bm_rcWinMF1;
	/** 
	 * Width of bitmap.
	 * 
	 */
    short bm_rcWinMF2;
	/** 
	 * Height of bitmap.
	 * 
	 */
    short bm_rcWinMF3;
	/** 
	 * Bitmap width plane count and bits per pixel.
	 * 
	 */
    short bm_rcWinMF4;
	/** 
	 * Bitmap width plane count and bits per pixel.
	 * 
	 */
    short bm_rcWinMF5;
	/** 
	 * Unused.
	 * 
	 */
    short bm_rcWinMF6;
	/** 
	 * Horizontal size of bounding rectangle (twips).
	 * 
	 */
    short dxaGoal;
	/** 
	 * Vertical size of bounding rectangle (twips).
	 * 
	 */
    short dyaGoal;
	/** 
	 * Horizontal scale factor supplied by the user 0 - 32.767.
	 * 
	 */
    int mx;
	/** 
	 * Vertical scale factor supplied by the user 0 - 32.767.
	 * 
	 */
    int my;
	/** 
	 * Amount to crop from the left (twips).
	 * 
	 */
    short dyaCropLeft;
	/** 
	 * Amount to crop from the top (twips).
	 * 
	 */
    short dyaCropTop;
	/** 
	 * Amount to crop from the right (twips). If equal to
	 * <paramref name="dxaGoal + dyaCropLeft" /> then the right border outlines
	 * the area that is cropped away.
	 * 
	 */
    short dxaCropRight;
	/** 
	 * Amount to crop from the bottom (twips). If equal to
	 * <paramref name="dyaGoal + dyaCropTop" /> then the bottom border outlines
	 * the area that is cropped away.
	 * 
	 */
    short dyaCropBottom;
	/** 
	 * 4 boards on screen.
	 * 
	 */
    short brcl;
	/** 
	 * TRUE if all border lines are empty.
	 * 
	 */
    boolean fFrameEmpty;
	/** 
	 * TRUE if a bitmap.
	 * 
	 */
    boolean fBitmap;
	/** 
	 * TRUE if drawing a drawn object (this is only an object, NOT a picture) HACK
	 * for drawed objects.
	 * 
	 */
    boolean fDrawHatch;
	/** 
	 * TRUE if this is an error placeholder.
	 * 
	 */
    boolean fError;
	/** 
	 * Bits per pixel.
	 * 
	 */
    short bpp;
	/** 
	 * Border code.
	 * 
	 */
    BorderCode brcTop;
	/** 
	 * Border code.
	 * 
	 */
    BorderCode brcLeft;
	/** 
	 * Border code.
	 * 
	 */
    BorderCode brcBottom;
	/** 
	 * Border code.
	 * 
	 */
    BorderCode brcRight;
	/** 
	 * Offset in the header stream of the OfficeArtContent record that holds the
	 * drawing primitives the drawing from the OfficeArtContent is defined by the
	 * shape anchor property from PAP. It is accompanied by the cProps from
	 * PICF.rgb.
	 * 
	 */
    short dxaOrigin;
	/** 
	 * if the OfficeArtCOntent covers more than one image this is the offset that
	 * this image refers to.
	 * 
	 */
    short dyaOrigin;
	/** 
	 * 1 based count of references. 0 indicates no OfficeArtContent refers to the
	 * image.
	 * 
	 */
    short cProps;

    /** 
	 * Gets the scale height property.
	 * 
	 * <returns>The scale height.</returns>
	 */
	int getScaleHeight() throws Exception
	{
		// The result is truncated toward zero. Example: dyaGoal 1440 with my 1500 gives 1440 * 1.5
		// = 2160.
		return (int)((double)dyaGoal * this.getScaleY());
	}

	/** 
	 * Gets the scale width property.
	 * 
	 * <returns>The scale width.</returns>
	 */
	int getScaleWidth() throws Exception
	{
		return (int)((double)dxaGoal * this.getScaleX());
	}

	/** 
	 * Returns the horizontal scaling factor (0 to 32.767).
	 * 
	 * <returns>The Horizontal scaling factor </returns>
	 */
	double getScaleX() throws Exception
	{
		// 1000 means a scale of 1.0. Example: mx 500 gives 0.5.
		return (mx / (double)DEF_SCALING_FACTOR);
	}

	/** 
	 * Returns the vertical scaling factor (0 to 32.767).
	 * 
	 * <returns>The Vertical scaling factor</returns>
	 */
	double getScaleY() throws Exception
	{
		return (my / (double)DEF_SCALING_FACTOR);
	}

	/** 
	 * Gets the Border.
	 * 
	 * <returns>Border.</returns>
	 */
	BorderCode getBorderTop() throws Exception
	{
		return brcTop;
	}

	/** 
	 * Gets the BorderLeft.
	 * 
	 * <returns>BorderLeft.</returns>
	 */
	BorderCode getBorderLeft() throws Exception
	{
		return brcLeft;
	}

	/** 
	 * Gets the BorderRight.
	 * 
	 * <returns>BorderRight.</returns>
	 */
	BorderCode getBorderRight() throws Exception
	{
		return brcRight;
	}

	/** 
	 * Gets the BorderBottom.
	 * 
	 * <returns>BorderBottom.</returns>
	 */
	BorderCode getBorderBottom() throws Exception
	{
		return brcBottom;
	}

    /** 
	 * Initializes a new instance of the PICF class.
	 */
	PICF() throws Exception
	{
		try { brcTop = new BorderCode(); } catch (Exception e) {}

		try { brcLeft = new BorderCode(); } catch (Exception e) {}

		try { brcBottom = new BorderCode(); } catch (Exception e) {}
		
		try { brcRight = new BorderCode(); } catch (Exception e) {}
		// The header length is 0x44 (68 bytes). mx and my start at 1000, so both scales read as
		// 1.0.
		cbHeader = DEF_PICF_LENGTH;
		mm = 0x64;
		mx = DEF_SCALING_FACTOR;
		my = mx;
	}

	/** 
	 * Initializes a new instance of the PICF class.
	 */
	PICF(com.evdevex.javahelper.system.io.BinaryReaderSupport reader) throws Exception
	{
		try { brcTop = new BorderCode(); } catch (Exception e) {}
		try { brcLeft = new BorderCode(); } catch (Exception e) {}
		try { brcBottom = new BorderCode(); } catch (Exception e) {}
		try { brcRight = new BorderCode(); } catch (Exception e) {}
		
		read(reader);
	}

	/** 
	 * Reading PICFAndOfficeArtData.
	 * 
	 */
	void read(com.evdevex.javahelper.system.io.BinaryReaderSupport reader) throws Exception, java.io.IOException
	{
		// The start of the record is remembered so the reader can skip to its end using cbHeader.
		int pos = (int)reader.getBaseStream().getPosition();
		lcb = reader.readInt32();
		cbHeader = reader.readInt16();
		mm = reader.readInt16();
		xExt = reader.readInt16();
		yExt = reader.readInt16();
		hMf = reader.readInt16();
		bm_rcWinMF = reader.readInt16();
		bm_rcWinMF1 = reader.readInt16();
		bm_rcWinMF2 = reader.readInt16();
		bm_rcWinMF3 = reader.readInt16();
		bm_rcWinMF4 = reader.readInt16();
		bm_rcWinMF5 = reader.readInt16();
		bm_rcWinMF6 = reader.readInt16();
		dxaGoal = reader.readInt16();
		dyaGoal = reader.readInt16();
		// The value is read unsigned (0-65535). Zero is replaced by 1000 so the scale never
		// becomes 0 and the scaled size never collapses.
		mx = reader.readUInt16();
        mx = (mx == 0) ? DEF_SCALING_FACTOR : mx;
		my = reader.readUInt16();
        my = (my == 0) ? DEF_SCALING_FACTOR : my;
		dyaCropLeft = reader.readInt16();
		dyaCropTop = reader.readInt16();
		dxaCropRight = reader.readInt16();
		dyaCropBottom = reader.readInt16();
		// This word is packed as follows: the low 4 bits are brcl, 0x10-0x80 are four flags, and
		// the high byte is bpp. readInt16 sign-extends, but masking with 0xff00 keeps bpp within
		// 0-255.
		int tmp = reader.readInt16();
		brcl = (short)(tmp & 0x0f);
		fFrameEmpty = (tmp & 0x10) != 0;
		fBitmap = (tmp & 0x20) != 0;
		fDrawHatch = (tmp & 0x40) != 0;
		fError = (tmp & 0x80) != 0;
		bpp = (short)((tmp & 0xff00) >> 8);
		brcTop.read(reader);
		brcLeft.read(reader);
		brcBottom.read(reader);
		brcRight.read(reader);
		dxaOrigin = reader.readInt16();
		dyaOrigin = reader.readInt16();
		cProps = reader.readInt16();

		// Seeking to pos + cbHeader makes the next read start right after this header, however
		// many bytes the fields above consumed.
		reader.getBaseStream().setPosition(pos + cbHeader);
	}

	/** 
	 * Reading PICFAndOfficeArtData.
	 * 
	 */
	void read(com.evdevex.javahelper.system.io.StreamSupport stream) throws Exception
	{
		com.evdevex.javahelper.system.io.BinaryReaderSupport reader = new com.evdevex.javahelper.system.io.BinaryReaderSupport(stream);
		read(reader);
	}

	/** 
	 * Writes the PICF.
	 * 
	 */
	void write(com.evdevex.javahelper.system.io.StreamSupport stream) throws Exception
	{
		com.evdevex.javahelper.system.io.BinaryWriterSupport writer = new com.evdevex.javahelper.system.io.BinaryWriterSupport(stream);
		writer.write(lcb);
		writer.write(cbHeader);
		writer.write(mm);
		writer.write(xExt);
		writer.write(yExt);
		writer.write(hMf);
		writer.write(bm_rcWinMF);
		writer.write(bm_rcWinMF1);
		writer.write(bm_rcWinMF2);
		writer.write(bm_rcWinMF3);
		writer.write(bm_rcWinMF4);
		writer.write(bm_rcWinMF5);
		writer.write(bm_rcWinMF6);
		writer.write(dxaGoal);
		writer.write(dyaGoal);
		// The cast keeps the low 16 bits, which readUInt16 reads back, so values up to 65535
		// round-trip.
		writer.write((short)mx);
		writer.write((short)my);
		writer.write(dyaCropLeft);
		writer.write(dyaCropTop);
		writer.write(dxaCropRight);
		writer.write(dyaCropBottom);
		// This rebuilds the bit layout that read parses. brcl must stay within 0-15, because
		// higher bits would overwrite the flag bits.
		int tmp = brcl;
		tmp |= fFrameEmpty ? 0x10 : 0;
		tmp |= fBitmap ? 0x20 : 0;
		tmp |= fDrawHatch ? 0x40 : 0;
		tmp |= fError ? 0x80 : 0;
        tmp |= (int)bpp << 8;
		writer.write((short)tmp);
		brcTop.write(stream);
		brcLeft.write(stream);
		brcBottom.write(stream);
		brcRight.write(stream);
		writer.write(dxaOrigin);
		writer.write(dyaOrigin);
		writer.write(cProps);
	}

	/** 
	 * Clones the instance to the destination object.
	 * 
	 */
	public PICF clone()
	{
		PICF pictDesc;
        try{
		// Border codes are cloned so the copy's borders are independent of this one. If cloning
		// throws, null is returned.
		pictDesc = com.evdevex.javahelper.system.ObjectSupport.instanceOf(super.clone(),PICF.class);
		pictDesc.brcBottom = brcBottom.clone();
		pictDesc.brcLeft = brcLeft.clone();
		pictDesc.brcRight = brcRight.clone();
		pictDesc.brcTop = brcTop.clone();
		return pictDesc;
        }catch (Exception e){return null;}
	}

	/** 
	 * Defines the base information for PICF.
	 * 
	 */
	void setBasePictureOptions(int height, int width, float heightScale, float widthScale) throws Exception
	{
		// dxaGoal and dyaGoal are 16-bit, so sizes are clamped to 32767 instead of wrapping to
		// negative values.
		if (width > Short.MAX_VALUE)
		{
			dxaGoal = Short.MAX_VALUE;
		}
		else
		{
			dxaGoal = (short)width;
		}
		if (height > Short.MAX_VALUE)
		{
			dyaGoal = Short.MAX_VALUE;
		}
		else
		{
			dyaGoal = (short)height;
		}
		// Scales are multiplied by 10, rounded and masked to 16 bits. Example: 100 becomes 1000,
		// which getScaleX reads as 1.0. Anything above 6553.5 wraps.
		mx = ((int)com.evdevex.javahelper.system.MathSupport.round(widthScale * 10f)) & 0xFFFF;
		my = ((int)com.evdevex.javahelper.system.MathSupport.round(heightScale * 10f)) & 0xFFFF;
	}

	/** 
	 * Compares the borders of this PICF with the specified one.
	 * 
	 */
	boolean compare(PICF pictureDescriptor) throws Exception
	{
		// Only the four borders are compared. A border that is null on both sides counts as equal,
		// and the argument must not be null.
		if ((brcTop != null && pictureDescriptor.brcTop == null) || (brcTop == null && pictureDescriptor.brcTop != null) || (brcLeft != null && pictureDescriptor.brcLeft == null) || (brcLeft == null && pictureDescriptor.brcLeft != null) || (brcBottom != null && pictureDescriptor.brcBottom == null) || (brcBottom == null && pictureDescriptor.brcBottom != null) || (brcRight != null && pictureDescriptor.brcRight == null) || (brcRight == null && pictureDescriptor.brcRight != null))
			return false;

		if (brcTop != null && !brcTop.compare(pictureDescriptor.brcTop))
			return false;

		if (brcLeft != null && !brcLeft.compare(pictureDescriptor.brcLeft))
			return false;

		if (brcBottom != null && !brcBottom.compare(pictureDescriptor.brcBottom))
			return false;

		if (brcRight != null && !brcRight.compare(pictureDescriptor.brcRight))
			return false;
		return true;
	}

	/** 
	 * Creates string according to PICF.
	 * 
	 * <returns>StringBuilder containing string according to PICF.</returns>
	 */
	com.evdevex.javahelper.system.text.StringBuilderSupport getAsString() throws Exception
	{
		com.evdevex.javahelper.system.text.StringBuilderSupport PICFString = new com.evdevex.javahelper.system.text.StringBuilderSupport();

		// Borders are written in the order top, right, left, bottom, each followed by ";". A null
		// border is left out with no placeholder.
		if (brcTop != null)
			PICFString.append(com.evdevex.javahelper.system.StringSupport.concat(new Object[]{brcTop.getAsString(),";"}));
		if (brcRight != null)
			PICFString.append(com.evdevex.javahelper.system.StringSupport.concat(new Object[]{brcRight.getAsString(),";"}));
		if (brcLeft != null)
			PICFString.append(com.evdevex.javahelper.system.StringSupport.concat(new Object[]{brcLeft.getAsString(),";"}));
		if (brcBottom != null)
			PICFString.append(com.evdevex.javahelper.system.StringSupport.concat(new Object[]{brcBottom.getAsString(),";"}));
		return PICFString;
	}

}
