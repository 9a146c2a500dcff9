package com.evdevex.javahelper.system.text;

import java.text.Normalizer;

/**
 * Maps the four Unicode normalization form names onto java.text.Normalizer.Form constants. Each
 * method returns the constant for use with Normalizer.normalize.
 */
@SuppressWarnings("all")
public class NormalizationForm {
	/**
	 * Indicates that a Unicode string is normalized using full canonical
	 * decomposition, followed by the replacement of sequences with their primary
	 * composites, if possible.
	 * 
	 * @return
	 */
	public static Normalizer.Form FormC() {
		return Normalizer.Form.NFC;
	}

	/**
	 * Indicates that a Unicode string is normalized using full canonical
	 * decomposition.
	 * 
	 * @return
	 */
	public static Normalizer.Form FormD() {
		return Normalizer.Form.NFD;
	}

	/**
	 * Indicates that a Unicode string is normalized using full compatibility
	 * decomposition, followed by the replacement of sequences with their primary
	 * composites, if possible.
	 * 
	 * @return
	 */
	public static Normalizer.Form FormKC() {
		return Normalizer.Form.NFKC;
	}

	/**
	 * Indicates that a Unicode string is normalized using full compatibility
	 * decomposition.
	 * 
	 * @return
	 */
	public static Normalizer.Form FormKD() {
		return Normalizer.Form.NFKD;
	}
}
