/*
 * Binary picture header with a fixed field order. read parses the fields, unpacks one 16-bit word
 * into a border field, four flags and bpp, reads four BorderCode blocks, then seeks to the start
 * plus cbHeader. write emits the same fields in the same order and re-packs that word. mx and my
 * are scale factors in thousandths that turn the goal sizes into the scaled width and height;
 * setBasePictureOptions fills the goal sizes and scales from percentages.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.io.BinaryReaderSupport;
import com.evdevex.javahelper.system.io.BinaryWriterSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.io.IOException;

class PICF implements Cloneable {
	/**
	 * 0x44 is 68, the same value the default constructor puts in cbHeader.
	 */
	static final int DEF_PICF_LENGTH = 0x44;
	static final int DEF_SCALING_FACTOR = 1000;
	int lcb;
	short cbHeader;
	short mm;
	short xExt;
	short yExt;
	short hMf;
	short bm_rcWinMF;
	short bm_rcWinMF1;
	short bm_rcWinMF2;
	short bm_rcWinMF3;
	short bm_rcWinMF4;
	short bm_rcWinMF5;
	short bm_rcWinMF6;
	short dxaGoal;
	short dyaGoal;
	/**
	 * Thousandths: 1000 means 100%. They are held as int so an unsigned 16-bit value up to 65535
	 * stays positive.
	 */
	int mx;
	int my;
	short dyaCropLeft;
	short dyaCropTop;
	short dxaCropRight;
	short dyaCropBottom;
	short brcl;
	boolean fFrameEmpty;
	boolean fBitmap;
	boolean fDrawHatch;
	boolean fError;
	short bpp;
	BorderCode brcTop;
	BorderCode brcLeft;
	BorderCode brcBottom;
	BorderCode brcRight;
	short dxaOrigin;
	short dyaOrigin;
	short cProps;

	/**
	 * Example: dyaGoal 1440 with my 500 gives 1440 * 0.5 = 720.
	 */
	int getScaleHeight() throws Exception {
		return (int)(this.dyaGoal * getScaleY());
	}

	int getScaleWidth() throws Exception {
		return (int)(this.dxaGoal * getScaleX());
	}

	double getScaleX() throws Exception {
		return ((double) this.mx) / 1000.0;
	}

	double getScaleY() throws Exception {
		return ((double) this.my) / 1000.0;
	}

	BorderCode getBorderTop() throws Exception {
		return this.brcTop;
	}

	BorderCode getBorderLeft() throws Exception {
		return this.brcLeft;
	}

	BorderCode getBorderRight() throws Exception {
		return this.brcRight;
	}

	BorderCode getBorderBottom() throws Exception {
		return this.brcBottom;
	}

	/**
	 * Each border is made in its own try, so one failure leaves that border null and the others
	 * are still built. Fields not set here stay zero.
	 */
	PICF() throws Exception {
		try {
			this.brcTop = new BorderCode();
		} catch (Exception e) {
		}

		try {
			this.brcLeft = new BorderCode();
		} catch (Exception e) {
		}

		try {
			this.brcBottom = new BorderCode();
		} catch (Exception e) {
		}

		try {
			this.brcRight = new BorderCode();
		} catch (Exception e) {
		}

		this.cbHeader = 68;
		this.mm = 100;
		this.mx = 1000;
		this.my = 1000;
	}

	PICF(BinaryReaderSupport reader) throws Exception {
		try {
			this.brcTop = new BorderCode();
		} catch (Exception e) {
		}

		try {
			this.brcLeft = new BorderCode();
		} catch (Exception e) {
		}

		try {
			this.brcBottom = new BorderCode();
		} catch (Exception e) {
		}

		try {
			this.brcRight = new BorderCode();
		} catch (Exception e) {
		}

		this.read(reader);
	}

	void read(BinaryReaderSupport reader) throws Exception, IOException {
		// The start offset is kept so the final seek can be made relative to it.
		int pos = (int) reader.getBaseStream().getPosition();
		this.lcb = reader.readInt32();
		this.cbHeader = reader.readInt16();
		this.mm = reader.readInt16();
		this.xExt = reader.readInt16();
		this.yExt = reader.readInt16();
		this.hMf = reader.readInt16();
		this.bm_rcWinMF = reader.readInt16();
		this.bm_rcWinMF1 = reader.readInt16();
		this.bm_rcWinMF2 = reader.readInt16();
		this.bm_rcWinMF3 = reader.readInt16();
		this.bm_rcWinMF4 = reader.readInt16();
		this.bm_rcWinMF5 = reader.readInt16();
		this.bm_rcWinMF6 = reader.readInt16();
		this.dxaGoal = reader.readInt16();
		this.dyaGoal = reader.readInt16();
		// A zero scaling factor falls back to the default of 1000
		this.mx = (this.mx = (int)reader.readUInt16()) == 0 ? 1000 : this.mx;
		this.my = (this.my = (int)reader.readUInt16()) == 0 ? 1000 : this.my;
		this.dyaCropLeft = reader.readInt16();
		this.dyaCropTop = reader.readInt16();
		this.dxaCropRight = reader.readInt16();
		this.dyaCropBottom = reader.readInt16();
		// Packed word: bits 0-3 brcl, bit 4 frame-empty, bit 5 bitmap, bit 6 draw-hatch, bit 7
		// error, bits 8-15 bpp. Example: 0x1825 gives brcl 5, bitmap set and bpp 24.
		int tmp = (int) reader.readInt16();
		this.brcl = (short)(tmp & 15);
		this.fFrameEmpty = (tmp & 16) != 0;
		this.fBitmap = (tmp & 32) != 0;
		this.fDrawHatch = (tmp & 64) != 0;
		this.fError = (tmp & 128) != 0;
		// readInt16 sign-extends, so the 0xFF00 mask keeps bpp in 0-255. Example: 0x8000 becomes
		// -32768 as an int and still yields bpp 128.
		this.bpp = (short)((tmp & '\uff00') >> 8);
		this.brcTop.read(reader);
		this.brcLeft.read(reader);
		this.brcBottom.read(reader);
		this.brcRight.read(reader);
		this.dxaOrigin = reader.readInt16();
		this.dyaOrigin = reader.readInt16();
		this.cProps = reader.readInt16();
		// The stream ends at the start plus cbHeader, whatever number of bytes the fields above
		// used.
		reader.getBaseStream().setPosition((long)(pos + (int)this.cbHeader));
	}

	void read(StreamSupport stream) throws Exception {
		BinaryReaderSupport reader = new BinaryReaderSupport(stream);
		this.read(reader);
	}

	/**
	 * Only the fields are written; nothing pads the output up to cbHeader.
	 */
	void write(StreamSupport stream) throws Exception {
		BinaryWriterSupport writer = new BinaryWriterSupport(stream);
		writer.write(this.lcb);
		writer.write(this.cbHeader);
		writer.write(this.mm);
		writer.write(this.xExt);
		writer.write(this.yExt);
		writer.write(this.hMf);
		writer.write(this.bm_rcWinMF);
		writer.write(this.bm_rcWinMF1);
		writer.write(this.bm_rcWinMF2);
		writer.write(this.bm_rcWinMF3);
		writer.write(this.bm_rcWinMF4);
		writer.write(this.bm_rcWinMF5);
		writer.write(this.bm_rcWinMF6);
		writer.write(this.dxaGoal);
		writer.write(this.dyaGoal);
		// The cast keeps the low 16 bits, so 65535 is written with the same bits that read turns
		// back into 65535.
		writer.write((short)this.mx);
		writer.write((short)this.my);
		writer.write(this.dyaCropLeft);
		writer.write(this.dyaCropTop);
		writer.write(this.dxaCropRight);
		writer.write(this.dyaCropBottom);
		int tmp = this.brcl;
		tmp |= this.fFrameEmpty ? 16 : 0;
		tmp |= this.fBitmap ? 32 : 0;
		tmp |= this.fDrawHatch ? 64 : 0;
		tmp |= this.fError ? 128 : 0;
		tmp |= this.bpp << 8;
		writer.write((short)tmp);
		this.brcTop.write(stream);
		this.brcLeft.write(stream);
		this.brcBottom.write(stream);
		this.brcRight.write(stream);
		writer.write(this.dxaOrigin);
		writer.write(this.dyaOrigin);
		writer.write(this.cProps);
	}

	@Override
	public PICF clone() {
		try  {
			// super.clone copies the primitive fields; the borders are cloned so the copy does not
			// share them. Any exception makes this return null.
			PICF pictDesc = (PICF)ObjectSupport.instanceOf(super.clone(), PICF.class);
			pictDesc.brcBottom = this.brcBottom.clone();
			pictDesc.brcLeft = this.brcLeft.clone();
			pictDesc.brcRight = this.brcRight.clone();
			pictDesc.brcTop = this.brcTop.clone();
			return pictDesc;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Sizes above 32767 are capped so they fit the short goal fields. Scales are percentages times
	 * 10, rounded and kept to 16 bits: 100 gives 1000 (scale 1.0) and 75.5 gives 755.
	 */
	void setBasePictureOptions(int height, int width, float heightScale, float widthScale) throws Exception {
		if(width > 32767)
		{
			this.dxaGoal = (short) 32767;
		}
		else
		{
			this.dxaGoal = (short) width;
		}

		if (height > 32767)
		{
			this.dyaGoal = (short) 32767;
		}
		else
		{
			this.dyaGoal = (short) height;
		}

		this.mx = ((int) MathSupport.round(widthScale * 10F) & '\uffff');
		this.my = ((int) MathSupport.round(heightScale * 10F) & '\uffff');
	}
}
