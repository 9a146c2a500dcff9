package com.evdevex.docio;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.Int64Support;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

// This file shows part of the DocxParser class. This part reads reflection and shadow
// effects and body properties from DOCX XML readers into the document model.
// Members used here, declared in other parts:
//   private float getPropertyValue(String value, String attributeName) throws Exception
//   private boolean getBoolValue(String value) throws Exception
//   private float getPointValue(String value) throws Exception
//   private TextureAlignment getTextureAlignment(String textureAlign) throws Exception
//   private ColorSupport parseColor(XmlReaderSupport reader, String parentElement, RefSupport<Long> opacity) throws Exception
//   private double getPercentage(String value) throws Exception
//   private void skipWhitespaces(XmlReaderSupport reader) throws Exception
class DocxParser {
    private WordDocument m_doc;

    /**
     * Copies the reflection attributes of the current element into the effect's reflection format.
     * Empty or absent attributes leave the existing values unchanged.
     */
    private void parseReflectionEffect(XmlReaderSupport reader, EffectFormat effectFormat) throws Exception {

        String value = reader.getAttribute("blurRad");
        if (!StringSupport.isNullOrEmpty(value))
            effectFormat.getReflectionFormat().setBlur(getPointValue(value));

        value = reader.getAttribute("stA");
        if (!StringSupport.isNullOrEmpty(value)) {
            // Start alpha is stored as its complement, so stA giving 30 becomes a transparency of
            // 70. A result above 100 is reset to 0.
            effectFormat.getReflectionFormat().setTransparency(100 - (float) this.getPercentage(value));
            if (!(effectFormat.getReflectionFormat().getTransparency() < 0) && !(effectFormat.getReflectionFormat().getTransparency() <= 100))
                effectFormat.getReflectionFormat().setTransparency(0);
        }

        value = reader.getAttribute("stPos");
        if (!StringSupport.isNullOrEmpty(value)) {
            effectFormat.getReflectionFormat().setStartPosition((float) this.getPercentage(value));
            if (!(effectFormat.getReflectionFormat().getStartPosition() < 0) && !(effectFormat.getReflectionFormat().getStartPosition() <= 100))
                effectFormat.getReflectionFormat().setStartPosition(0);
        }

        value = reader.getAttribute("endA");
        if (!StringSupport.isNullOrEmpty(value)) {
            effectFormat.getReflectionFormat().setEndOpacity((float) this.getPercentage(value));
            if (!(effectFormat.getReflectionFormat().getEndOpacity() < 0) && !(effectFormat.getReflectionFormat().getEndOpacity() <= 100))
                effectFormat.getReflectionFormat().setEndOpacity(0);
        }

        value = reader.getAttribute("endPos");
        if(!StringSupport.isNullOrEmpty(value)) {
            effectFormat.getReflectionFormat().setSize((float)(this.getPercentage(value)));
            if (!(effectFormat.getReflectionFormat().getSize() < 0) && !(effectFormat.getReflectionFormat().getSize() <= 100))
                effectFormat.getReflectionFormat().setSize(0);
        }

        value = reader.getAttribute("dist");
        if (!StringSupport.isNullOrEmpty(value)) effectFormat.getReflectionFormat().setOffset(getPointValue(value));

        value = reader.getAttribute("dir");
        if (!StringSupport.isNullOrEmpty(value)) {
            // Angles are in 60000ths of a degree and are rounded to whole degrees. For example,
            // 5400000 becomes 90.
            effectFormat.getReflectionFormat().setDirection(ConvertSupport.toInt32(Double.valueOf(MathSupport.round(ConvertSupport.toDouble(value) / 60000, 0))));
        }

        value = reader.getAttribute("fadeDir");
        if (!StringSupport.isNullOrEmpty(value))
            effectFormat.getReflectionFormat().setFadeDirection(ConvertSupport.toInt32(Double.valueOf(MathSupport.round(ConvertSupport.toDouble(value) / 60000, 0))));

        value = reader.getAttribute("rotWithShape");
        // This is assigned even when the attribute is absent, so a missing rotWithShape clears the
        // flag to false.
        effectFormat.getReflectionFormat().setRotateWithShape(ObjectSupport.equals(value, "1") || ObjectSupport.equals(value, "true"));

        value = reader.getAttribute("algn");
        if (!StringSupport.isNullOrEmpty(value))
            effectFormat.getReflectionFormat().setAlignment(this.getTextureAlignment(value));

        value = reader.getAttribute("kx");
        if (!StringSupport.isNullOrEmpty(value)) {
            // Only skews that round to -89..89 degrees are kept. Anything else leaves the previous
            // skew in place.
            int angle = ConvertSupport.toInt32(Double.valueOf(MathSupport.round(ConvertSupport.toDouble(value) / 60000, 0)));
            if (angle > -90 && angle < 90)
                effectFormat.getReflectionFormat().setHorizontalSkew(angle);
        }

        value = reader.getAttribute("ky");
        if (!StringSupport.isNullOrEmpty(value)) {
            int angle = ConvertSupport.toInt32(Double.valueOf(MathSupport.round(ConvertSupport.toDouble(value) / 60000, 0)));
            if (angle > -90 && angle < 90)
                effectFormat.getReflectionFormat().setVerticalSkew(angle);
        }

        value = reader.getAttribute("sx");
        if (!StringSupport.isNullOrEmpty(value)) {
            // The percentage is stored divided by 100, so a percentage of 100 becomes a ratio of
            // 1.
            effectFormat.getReflectionFormat().setHorizontalRatio((float) this.getPercentage(value) / 100);
            if (!(effectFormat.getReflectionFormat().getHorizontalRatio() < -100) && !(effectFormat.getReflectionFormat().getHorizontalRatio() <= 100))
                effectFormat.getReflectionFormat().setHorizontalRatio(0);
        }

        value = reader.getAttribute("sy");
        if (!StringSupport.isNullOrEmpty(value)) {
            effectFormat.getReflectionFormat().setVerticalRatio((float) this.getPercentage(value) / 100);
            if (!(effectFormat.getReflectionFormat().getVerticalRatio() < -100) && !(effectFormat.getReflectionFormat().getVerticalRatio() <= 100))
                effectFormat.getReflectionFormat().setVerticalRatio(0);
        }
    }

	/**
	 * Reads a shadow element named localName. Its attributes go into the shadow format, and its
	 * child color, with any alpha, goes into the shadow color and transparency. A different
	 * element name throws.
	 */
	private void parseShadowEffect(XmlReaderSupport reader, String localName, EffectFormat fillType) throws Exception {

        // Advances past whitespace and other non-element nodes so the tag-name check below sees
        // the shadow element itself.
        while (reader.getNodeType().getEnumValue() != com.evdevex.javahelper.system.xml.XmlNodeType.Element.getEnumValue())
            reader.read();
        if (!ObjectSupport.equals(reader.getLocalName(), localName))
            throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));
        if (reader.getIsEmptyElement())
            return;

        boolean skip = false;
        //optional attribute
        if (reader.getHasAttributes())
            this.parseShadowAttributes(reader, fillType.getShadowFormat());

        this.skipWhitespaces(reader);
        // Starts as the "no alpha" marker so a color without alpha leaves transparency unchanged.
        long opacity = 0xFFFFFFFFL;
        if (!reader.getIsEmptyElement())
        {
            RefSupport<Long> opacity_ref = new RefSupport<Long>(opacity);
            // The current child element is the color. parseColor writes any alpha it finds back
            // through the reference.
            fillType.getShadowFormat().setColor(this.parseColor(reader, reader.getLocalName(), opacity_ref).clone());
            opacity = opacity_ref.getValue();
            if (opacity != 0xFFFFFFFFL)
            {
                // The value 0xFFFFFFFF is the marker for "parseColor reported no alpha", and only
                // then is transparency left untouched. Otherwise the opacity is scaled by 65536
                // and rounded to two places, and that result is what gets stored. For example,
                // 49152 gives 1 - 0.75 = 0.25, then 1 - 0.25 = 0.75.
                float transparency = MathSupport.round(1 - (float)opacity / 65536, 2);
                fillType.getShadowFormat().setTransparency((1 - transparency));
            }
        }
    }

	/**
	 * Applies each shadow attribute that is present and non-empty. The other properties keep their
	 * current values.
	 */
	private void parseShadowAttributes(XmlReaderSupport reader, ShadowFormat shadowFormat) throws Exception {
	    String value = null;
        float sx = 0;
        float sy = 0;
        //Parses Blur effect.
        if (!StringSupport.isNullOrEmpty((value = reader.getAttribute("blurRad"))))
        	shadowFormat.setBlur(this.getPropertyValue(value, "blurRad"));
        //Parses Shadow distance.
        if (!StringSupport.isNullOrEmpty((value = reader.getAttribute("dist"))))
        	shadowFormat.setDistance(this.getPropertyValue(value, "dist"));
        //Direction.
        if (!StringSupport.isNullOrEmpty((value = reader.getAttribute("dir"))))
        {
            OutSupport<Long> tempRef_angle = new OutSupport<Long>(Long.class);
            Int64Support.tryParse(value, com.evdevex.javahelper.system.globalization.NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), tempRef_angle);
            long angle = tempRef_angle.getValue();
            // Direction is rounded to whole degrees from 60000ths and narrowed to short. For
            // example, 2700000 becomes 45.
            shadowFormat.setDirection((short)MathSupport.round((double)angle / 60000));
        }
        //Rotates with shape
        if (!StringSupport.isNullOrEmpty((value = reader.getAttribute("rotWithShape"))))
        	shadowFormat.setRotateWithShape(this.getBoolValue(value));
        //Horizontal skew
        if (!StringSupport.isNullOrEmpty((value = reader.getAttribute("kx"))))
        {
            OutSupport<Long> tempRef_kx = new OutSupport<Long>(Long.class);
            Int64Support.tryParse(value, com.evdevex.javahelper.system.globalization.NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), tempRef_kx);
            long kx = tempRef_kx.getValue();
            shadowFormat.setHorizontalSkewAngle((short)MathSupport.round((double)kx / 60000));
        }
        //Vertical skew.
        if (!StringSupport.isNullOrEmpty((value = reader.getAttribute("ky"))))
        {
            OutSupport<Long> tempRef_ky = new OutSupport<Long>(Long.class);
            Int64Support.tryParse(value, com.evdevex.javahelper.system.globalization.NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), tempRef_ky);
            long ky = tempRef_ky.getValue();
            shadowFormat.setVerticalSkewAngle((short)MathSupport.round((double)ky / 60000));
        }
        //Horizontal scaling.
        if (!StringSupport.isNullOrEmpty((value = reader.getAttribute("sx"))))
        	shadowFormat.setHorizontalScalingFactor(this.getPropertyValue(value, "sx"));
        //Vertical scaling.
        if (!StringSupport.isNullOrEmpty((value = reader.getAttribute("sy"))))
        	shadowFormat.setVerticalScalingFactor(this.getPropertyValue(value, "sy"));
    }

	/**
	 * Parses a standalone bodyPr fragment from docStream and sets the shape's text-frame autofit
	 * flags. It throws if the first element is not bodyPr, and returns at once if bodyPr is empty.
	 */
	private void parseBodyProperties(MemoryStreamSupport docStream, Shape shape) throws Exception {
        XmlReaderSupport reader = UtilityMethods.createReader(docStream);
        while (reader.getNodeType().getEnumValue() != com.evdevex.javahelper.system.xml.XmlNodeType.Element.getEnumValue())
            reader.read();
        if (!ObjectSupport.equals(reader.getLocalName(), "bodyPr"))
            throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));
        if (reader.getIsEmptyElement())
            return;
        boolean skip = false;
        // Moves off the bodyPr start tag so the loop below does not stop on it immediately.
        reader.read();
        this.skipWhitespaces(reader);

        // The loop ends at the next node named bodyPr, which is the closing tag. Children are read
        // one node at a time until then.
        while (!ObjectSupport.equals(reader.getLocalName(), "bodyPr"))
        {
            if (reader.getNodeType().getEnumValue() == com.evdevex.javahelper.system.xml.XmlNodeType.Element.getEnumValue())
            {
                // A Java switch on a null String throws NullPointerException, so a null local name
                // is mapped to a string no case matches.
                switch (reader.getLocalName() == null? "string_null_value":reader.getLocalName())
                {
                    case "noAutofit":
                        //Type of autofit as NoAutofit
                        shape.getTextFrame().setNoAutoFit(true);
                        break;

                    case "normAutofit":
                        //Type of autofit as NormalAutofit
                        shape.getTextFrame().setNormalAutoFit(true);
                        break;

                    case "spAutoFit":
                        //Type of autofit as ShapeAutofit
                        shape.getTextFrame().setShapeAutoFit(true);
                        break;

                    case "prstTxWarp":
                        //Gets the Warp Style
                        if (reader.getAttributeCount() == 0)
                            break;

                        String value = reader.getAttribute("prst");
                        // Any preset warp other than textNoShape records element 31 in the
                        // document's not-supported flags. No warp is applied to the shape.
                        if (!StringSupport.isNullOrEmpty(value) && !ObjectSupport.equals(StringSupport.trim(value), "textNoShape"))
                        {
                            // Java has no by-reference arguments. The flag field is wrapped,
                            // passed to setTriggerElement, and the possibly updated value is
                            // copied back.
                            RefSupport<Integer> m_notSupportedElementFlag_ref = new RefSupport<Integer>(m_doc.m_notSupportedElementFlag);
                            m_doc.setTriggerElement(m_notSupportedElementFlag_ref, 31);
                            m_doc.m_notSupportedElementFlag = m_notSupportedElementFlag_ref.getValue();
                        }
                        break;
                }
                // skip is never set in this method, so every element case is followed by a read.
                if (!skip)
                    reader.read();
            }
            else
                reader.read();
        }

    }

}
