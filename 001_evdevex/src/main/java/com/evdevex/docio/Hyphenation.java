package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ObjectSupport;

/** 
 Specifies the properties related to hyphenation.
 */
public class Hyphenation
{

	/**
	 * Every property reads or writes the DOP of this document, so it must be a WordDocument.
	 */
	private IWordDocument m_document;
	/**
         * Gets a value, indicating whether automatic hyphenation is used.
         *
         */
        public boolean getAutoHyphenation() throws Exception {
            return ObjectSupport.instanceOf(m_document, WordDocument.class).getDOP().getAutoHyphen();
        }
	/**
         * Sets a value, indicating whether automatic hyphenation is used.
         *
         */
        public boolean setAutoHyphenation(boolean value) throws Exception {
            ObjectSupport.instanceOf(m_document, WordDocument.class).getDOP().setAutoHyphen(value);
            return value;
        }
	/**
         * Gets a value, indicating whether word beginning with a capital character may
         * be hyphenated.
         *
         */
        public boolean getHyphenateCaps() throws Exception {
            return ObjectSupport.instanceOf(m_document, WordDocument.class).getDOP().getHyphCapitals();
        }
	/**
         * Sets a value, indicating whether word beginning with a capital character may
         * be hyphenated.
         *
         */
        public boolean setHyphenateCaps(boolean value) throws Exception {
            ObjectSupport.instanceOf(m_document, WordDocument.class).getDOP().setHyphCapitals(value);
            return value;
        }
	/**
         * Gets a value, specifying distance from the right edge of the page, in points.
         *
	 */
        public float getHyphenationZone()
                throws Exception {
            // The DOP stores the zone in twentieths of a point: a stored 360 reads as 18 pt.
            return (ObjectSupport.instanceOf(m_document, WordDocument.class).getDOP().getDxaHotZ()) / 20f;
        }
	/**
         * Sets a value, specifying distance from the right edge of the page. Possible
         * values are from 0.05 pt to 1584 pt.
         *
	 */
        public float setHyphenationZone(float value)
                throws
                Exception {
            // Bounds are in points. value * 20 is truncated toward zero, so 0.05 pt and 0.07 pt
            // both store 1, and 1584 pt stores 31680.
            if (value < 0.05 || value > 1584) {
                throw new ArgumentOutOfRangeException("Hyphenation zone must be between 0.05 pt and 1584 pt.");
            }
            ObjectSupport.instanceOf(m_document, WordDocument.class).getDOP().setDxaHotZ((int)(value * 20));
            return value;
        }
	/**
         * Gets a value, indicating maximum number of consecutive lines in the
         * document that may end in hyphens.
         *
         */
        public int getConsecutiveHyphensLimit() throws Exception {
            return ObjectSupport.instanceOf(m_document, WordDocument.class).getDOP().getConsecHypLim();
        }
	/**
         * Sets a value, indicating maximum number of consecutive lines in the document
         * that may end in hyphens. Possible values are from 0 to 32767.
         *
         */
        public int setConsecutiveHyphensLimit(int value) throws Exception {
            // Values outside 0 to 32767 are rejected before the DOP is touched.
            if (value < 0 || value > 32767) {
                throw new ArgumentOutOfRangeException("Consecutive hyphens limit must be between 0 and 32767.");
            }
            ObjectSupport.instanceOf(m_document, WordDocument.class).getDOP().setConsecHypLim(value);
            return value;
        }
	
	/** 
	 Initializes a new instance of the Hyphenation class.
	 
	 @param document Parent document
	 */
	Hyphenation(IWordDocument document) throws Exception {
            m_document = document;
	}
	
	/**
	 * After close the object no longer refers to its document.
	 */
	void close() throws Exception {
            m_document = null;
	}
}
