package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

/**
 * Save settings. The boolean options are packed as single bits in m_bFlags.
 */
public class SaveOptions {
	/**
	 * Bit layout: 0x01 headers/footers, 0x02 text input field as text, 0x04 EPub export font, 0x08
	 * compatibility mode, 0x10 contextual spacing, 0x20 omit XML declaration, 0x40 optimize RTF
	 * size. Starting at 0x01 makes headers/footers default to true and every other flag false.
	 */
	private byte m_bFlags = 0x01;

	String[] getFontFiles() throws Exception {
		return m_fontFiles;
	}

	String[] setFontFiles(String[] value) throws Exception {
		m_fontFiles = value;
		return value;
	}

	private String[] m_fontFiles;

	boolean getEPubExportFont() throws Exception {

		return ((Byte.toUnsignedInt(m_bFlags) & 0x04) >> 2) != 0;
	}

	boolean setEPubExportFont(boolean value) throws Exception {
		// Each setter clears its bit with the inverted mask (0xFB = ~0x04) and then ORs in the new
		// bit. A mask that is not the exact complement would clobber other flags.
		m_bFlags = (byte) ((Byte.toUnsignedInt(m_bFlags) & 0xFB) | (value ? 1 : 0) << 2);
		return value;
	}

	short getEPubHeadingLevels() throws Exception {
		return m_EPubHeadingLevels;
	}

	short setEPubHeadingLevels(short value) throws Exception {
		m_EPubHeadingLevels = value;
		return value;
	}

	/**
	 * No range check is applied. The default is 3.
	 */
	private short m_EPubHeadingLevels = 3;

	// ///<summary>
	// /// Specifies the type of the export html css style sheet.
	// /// Default value of this property will be CssStyleSheetType.Internal.
	// ///</summary>
	// /// <remarks>This property specifies the location of the exported html
	// css style sheet.</remarks>
	public CssStyleSheetType getHtmlExportCssStyleSheetType() throws Exception {
		return m_htmlExportCssStyleSheetType;
	}

	public CssStyleSheetType setHtmlExportCssStyleSheetType(CssStyleSheetType value) throws Exception {
		m_htmlExportCssStyleSheetType = value;
		return value;
	}

	private CssStyleSheetType m_htmlExportCssStyleSheetType = CssStyleSheetType.Internal;

	// ///<summary>
	// /// Defines the exported html css style sheet location.
	// /// Default value is null.
	// ///</summary>
	// /// <remarks>This property used to specify the css style sheet file path. The css is exported to this location. CSS properties defined in HTML . It is used to separate the content (i.e., HTML) from the design (CSS).</remarks>
	String getHtmlExportCssStyleSheetFileName() throws Exception {
		return m_htmlExportCssStyleSheetFileName;
	}

	String setHtmlExportCssStyleSheetFileName(String value) throws Exception {

		m_htmlExportCssStyleSheetFileName = value;
		return value;
	}

	private String m_htmlExportCssStyleSheetFileName;

	// ///<summary>
	// /// Defines the exported html images folder location.
	// /// Default value is an empty string.
	// ///</summary>
	// /// <remarks>This property used to specify the path of the html images folder location. All the images are exported to this location.</remarks>
	String getHtmlExportImagesFolder() throws Exception {
		return m_htmlExportImagesFolder;
	}

	String setHtmlExportImagesFolder(String value) throws Exception {

		m_htmlExportImagesFolder = value;
		return value;
	}

	private String m_htmlExportImagesFolder = "";

	// ///<summary>
	// /// Specifies the converter to export HTML headers and footers.
	// /// Default value is true.
	// ///</summary>
	// /// <remarks>This property allow user to export the headers and footers while converting the word document to HTML.</remarks>
	public boolean getHtmlExportHeadersFooters() throws Exception {
		// Bit 0 needs no shift, unlike the other flags.
		return (Byte.toUnsignedInt(m_bFlags) & 0x01) != 0;
	}

	public boolean setHtmlExportHeadersFooters(boolean value) throws Exception {
		// 0xFE keeps every flag except bit 0. For example, flags 0x41 with false give 0x40.
		m_bFlags = (byte) ((Byte.toUnsignedInt(m_bFlags) & 0xFE) | (value ? 1 : 0));
		return value;
	}

	// ///<summary>
	// /// Specifies converter whether to optimize the file size of Rtf documents while saving.
	// /// Default value is false.
	// ///</summary>
	// /// <remarks>
	// /// This property is used to optimize the file size of rtf documents while saving to stream.
	// /// </remarks>
	public boolean getOptimizeRtfFileSize() throws Exception {
		return ((Byte.toUnsignedInt(m_bFlags) & 0x40) >> 6) != 0;
	}

	public boolean setOptimizeRtfFileSize(boolean value) throws Exception {
		m_bFlags = (byte) ((Byte.toUnsignedInt(m_bFlags) & 0xBF) | (value ? 1 : 0) << 6);
		return value;
	}

	// ///<summary>
	// /// Specifies converter whether to use the flag to suppress paragraph spacing between the paragraphs of same style.
	// /// Default value is false.
	// ///</summary>
	// /// <remarks>
	// /// This property is used to optimize the paragraph spacing between the same style paragraphs.
	// /// </remarks>
	public boolean getUseContextualSpacing() throws Exception {
		return ((Byte.toUnsignedInt(m_bFlags) & 0x10) >> 4) != 0;
	}

	public boolean setUseContextualSpacing(boolean value) throws Exception {
		m_bFlags = (byte) ((Byte.toUnsignedInt(m_bFlags) & 0xEF) | (value ? 1 : 0) << 4);
		return value;
	}

	// ///<summary>
	// /// Specifies the converter to export text value of the TextInputFormField.
	// /// Default value is false.
	// ///</summary>
	// /// <remarks>This property allow user to export the text value alone while converting the word document to HTML.</remarks>
	public boolean getHtmlExportTextInputFormFieldAsText() throws Exception {
		return ((Byte.toUnsignedInt(m_bFlags) & 0x02) >> 1) != 0;
	}

	public boolean setHtmlExportTextInputFormFieldAsText(boolean value) throws Exception {
		m_bFlags = (byte) ((Byte.toUnsignedInt(m_bFlags) & 0xFD) | (value ? 1 : 0) << 1);
		return value;
	}

	// ///<summary>
	// /// Specifies the converter to omit line : <?xml version=\"1.0\" ?> in exported html.
	// /// Default value is false.
	// ///</summary>
	// /// <remarks>
	// /// This property allows the user to omit a line <?xml version=\"1.0\"?> in exported html.
	// /// </remarks>
	public boolean getHtmlExportOmitXmlDeclaration() throws Exception {
		return ((Byte.toUnsignedInt(m_bFlags) & 0x20) >> 5) != 0;
	}

	public boolean setHtmlExportOmitXmlDeclaration(boolean value) throws Exception {
		m_bFlags = (byte) ((Byte.toUnsignedInt(m_bFlags) & 0xDF) | (value ? 1 : 0) << 5);
		return value;
	}

	// ///<summary>
	// /// Specifies the user to maintain .doc/.dot compatibility
	// /// while opening or converting .docx/.docm/.dotx/.dotm to .doc/.dot document.
	// /// Default value is false.
	// ///</summary>
	public boolean getMaintainCompatibilityMode() throws Exception {
		return ((Byte.toUnsignedInt(m_bFlags) & 0x08) >> 3) != 0;
	}

	public boolean setMaintainCompatibilityMode(boolean value) throws Exception {
		m_bFlags = (byte) ((Byte.toUnsignedInt(m_bFlags) & 0xF7) | (value ? 1 : 0) << 3);
		return value;
	}

	///// <summary>
	///// Occurs when image is being exported.
	///// </summary>
	public ImageNodeVisitedEventHandlerCollection ImageNodeVisited = new ImageNodeVisitedEventHandlerCollection();

	/**
	 * Handlers run only when some are registered, and args is returned either way. Callers read
	 * any changes the handlers made from the returned args.
	 */
	ImageNodeVisitedEventArgs executeSaveImageEvent(StreamSupport imageStream, String uri) throws Exception {
		ImageNodeVisitedEventArgs args = new ImageNodeVisitedEventArgs(imageStream, uri);
		if (!ImageNodeVisited.isNull())
			ImageNodeVisited.invoke(this, args);
		return args;
	}

	/**
	 * Holds nothing to release, so this does nothing.
	 */
	void close() throws Exception {
	}

}
