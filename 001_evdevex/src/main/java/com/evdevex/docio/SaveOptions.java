package com.evdevex.docio;

import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.io.File;
import java.nio.file.Files;

public class SaveOptions
{
	/**
	 * The bit flags are: 1 headers and footers, 2 text input form fields as text, 4 EPub font
	 * export, 8 compatibility mode, 16 contextual spacing, 32 omit XML declaration and 64 RTF size
	 * optimisation. The default of 1 turns on only headers and footers.
	 */
	private byte m_bFlags = (byte)1;
	
	private CssStyleSheetType m_htmlExportCssStyleSheetType = CssStyleSheetType.External;
	/**
	 * There is no default, so this stays null until it is set.
	 */
	private String m_htmlExportCssStyleSheetFileName;
	private String m_htmlExportImagesFolder = "";
	
	/**
	 * The default is 3, and the setter stores any short without a range check.
	 */
	private short m_EPubHeadingLevels = (short)3;
	
	private String[] m_fontFiles;
	
	String[] getFontFiles() throws Exception
	{
		return this.m_fontFiles;
	}

	String[] setFontFiles(String[] value) throws Exception
	{
		// The array reference is stored as given, so later changes made by the caller show through
		// here.
		this.m_fontFiles = value;
		return value;
	}

	boolean getEPubExportFont() throws Exception
	{
		return ((Byte.toUnsignedInt(this.m_bFlags) & 4) >> 2 )!= 0;
	}

	boolean setEPubExportFont(boolean value) throws Exception
	{
		// Mask 251 clears bit 2 before the new bit is ORed in. From the default of 1, enabling
		// gives (1 & 251) | 4 = 5, and the getter then reads (5 & 4) >> 2 = 1.
		this.m_bFlags = (byte) ((Byte.toUnsignedInt(this.m_bFlags) & 251) | (((value ? 1 : 0) << 2) & 255));
		return value;
	}

	short getEPubHeadingLevels() throws Exception
	{
		return this.m_EPubHeadingLevels;
	}

	short setEPubHeadingLevels(short value) throws Exception
	{
		this.m_EPubHeadingLevels = value;
		return value;
	}

	CssStyleSheetType getHtmlExportCssStyleSheetType() throws Exception
	{
		return this.m_htmlExportCssStyleSheetType;
	}

	/**
	 Specifies the type of CSS (Cascading Style Sheet) style sheet to export.
	*/
	CssStyleSheetType setHtmlExportCssStyleSheetType(CssStyleSheetType value) throws Exception
	{
		this.m_htmlExportCssStyleSheetType = value;
		return value;
	}

	String getHtmlExportCssStyleSheetFileName() throws Exception
	{
		return this.m_htmlExportCssStyleSheetFileName;
	}

	/**
	 Specifies the name of CSS (Cascading Style Sheet) style sheet file.
	*/
	String setHtmlExportCssStyleSheetFileName(String value) throws Exception
	{
		this.m_htmlExportCssStyleSheetFileName = value;
		return value;
	}

	private String m_markdownExportImagesFolder = "";

	/**
	 Specifies the folder that the images of a Markdown export are written to. When it is empty,
	 the images stay embedded in the Markdown document.
	*/
	public String getMarkdownExportImagesFolder() throws Exception
	{
		return m_markdownExportImagesFolder;
	}

	public String setMarkdownExportImagesFolder(String value) throws Exception
	{
		m_markdownExportImagesFolder = value;
		return value;
	}

	/**
	 * Whether a handler listens to ImageNodeVisited.
	 */
	boolean getIsEventSubscribed() throws Exception
	{
		return !ImageNodeVisited.isNull();
	}

	/**
	 * The path of the next exported image inside the images folder, without extension. The count
	 * is advanced first, so the first image is 1: "images/img1" when files are cached internally,
	 * else "img1", or "report_images/report_img1" for the file name "report".
	 */
	String getImagePath(RefSupport<Integer> imageCount, boolean cacheFilesInternally, String fileNameWithoutExt) throws Exception
	{
		imageCount.setValue(imageCount.getValue() + 1);
		if (cacheFilesInternally)
			return "images/img" + imageCount.getValue();
		if (StringSupport.isNullOrEmpty(fileNameWithoutExt))
			return "img" + imageCount.getValue();
		return fileNameWithoutExt + "_images/" + fileNameWithoutExt + "_img" + imageCount.getValue();
	}

	/**
	 * Creates the folder that getImagePath puts the images in, unless it was created already.
	 */
	void ensureImagesFolder(boolean cacheFilesInternally, boolean isFolderCreated, String imagesFolder, String fileNameWithoutExt) throws Exception
	{
		if (isFolderCreated)
			return;
		File folder = new File(imagesFolder);
		if (cacheFilesInternally)
			folder = new File(folder, "images");
		else if (!StringSupport.isNullOrEmpty(fileNameWithoutExt))
			folder = new File(folder, fileNameWithoutExt + "_images");
		if (!folder.isDirectory() && !folder.mkdirs())
			throw new Exception("Cannot create the images folder " + folder);
	}

	/**
	 * Writes the image bytes to the image path inside the images folder.
	 */
	void processImageUsingFileStream(String imagesFolder, String imagePath, byte[] imageBytes) throws Exception
	{
		Files.write(new File(imagesFolder, imagePath).toPath(), imageBytes);
	}

	String getHtmlExportImagesFolder() throws Exception
	{
		return this.m_htmlExportImagesFolder;
	}

	/**
	 Specifies the folder for images exported from Word document.
	*/
	String setHtmlExportImagesFolder(String value) throws Exception
	{
		this.m_htmlExportImagesFolder = value;
		return value;
	}

	/**
	 Specifies whether to export headers and footers when save Word doc in HTML format.
	 <p> 
	 Default value is true.
	*/
	public boolean getHtmlExportHeadersFooters() throws Exception
	{
		return (Byte.toUnsignedInt(this.m_bFlags) & 1) != 0;
	}

	/**
	 Specifies whether to export headers and footers when save Word doc in HTML format.
	 <p>
	 Default value is true.
	*/
	public boolean setHtmlExportHeadersFooters(boolean value) throws Exception
	{
		// Mask 254 clears bit 0 and leaves the other flags untouched. The cast back to byte keeps
		// only the low eight bits.
		this.m_bFlags = (byte) ((Byte.toUnsignedInt(this.m_bFlags) & 254) | (value ? 1 : 0));
		return value;
	}
	
	public boolean getOptimizeRtfFileSize() throws Exception
	{
		return ((Byte.toUnsignedInt(this.m_bFlags) & 64) >> 6 )!= 0;
	}

	public boolean setOptimizeRtfFileSize(boolean value) throws Exception
	{
		this.m_bFlags = (byte) ((Byte.toUnsignedInt(this.m_bFlags) & 191) | (((value ? 1 : 0) << 6) & 255));
		return value;
	}

	public boolean getUseContextualSpacing() throws Exception
	{
		return ((Byte.toUnsignedInt(this.m_bFlags)& 16) >> 4 )!= 0;
	}

	public boolean setUseContextualSpacing(boolean value) throws Exception
	{
		this.m_bFlags = (byte) ((Byte.toUnsignedInt(this.m_bFlags) & 239) | (((value ? 1 : 0) << 4) & 255));
		return value;
	}

	public boolean getHtmlExportTextInputFormFieldAsText() throws Exception
	{
		return ((Byte.toUnsignedInt(this.m_bFlags)& 2) >> 1 )!= 0;
	}

	public boolean setHtmlExportTextInputFormFieldAsText(boolean value) throws Exception
	{
		this.m_bFlags = (byte) ((Byte.toUnsignedInt(this.m_bFlags) & 253) | (((value ? 1 : 0) << 1) & 255));
		return value;
	}
	
	/**
	 Specifies whether to omit the XML declaration on HTML export.
	 <p>
	 Default is false
	*/
	public boolean getHtmlExportOmitXmlDeclaration() throws Exception
	{
		return ((Byte.toUnsignedInt(this.m_bFlags)& 32) >> 5 )!= 0;
	}
	/**
	 Specifies whether to omit the XML declaration on HTML export.
	 Default is false
	*/
	public boolean setHtmlExportOmitXmlDeclaration(boolean value) throws Exception
	{
		this.m_bFlags = (byte) ((Byte.toUnsignedInt(this.m_bFlags) & 223) | (((value ? 1 : 0) << 5) & 255));
		return value;
	}
	
	/**
	 Specifies whether to maintain the compatibility mode when save a Word document.
	 <p>
	 Default value is false.
	*/
	public boolean getMaintainCompatibilityMode() throws Exception
	{
		return ((Byte.toUnsignedInt(this.m_bFlags)& 8) >> 3 )!= 0;
	}

	/**
	 Specifies whether to maintain the compatibility mode when save a Word document.
	 <p>
	 Default value is false.
	*/
	public boolean setMaintainCompatibilityMode(boolean value) throws Exception
	{
		this.m_bFlags = (byte) ((Byte.toUnsignedInt(this.m_bFlags) & 247) | (((value ? 1 : 0) << 3) & 255));
		return value;
	}

	/**
	 Occurs when an image is saved.
	 <p>
	 You can write the code for getting a raw image stream and to set the URI of the referenced Image.
	 <p>
	 Handle this event to customize the stream of images.
	*/
	public ImageNodeVisitedEventHandlerCollection ImageNodeVisited = new ImageNodeVisitedEventHandlerCollection();

	/**
	 * Handlers run only when the collection reports itself non-null. The args are returned either
	 * way, so the caller can read back whatever stream or URI a handler set.
	 */
	ImageNodeVisitedEventArgs executeSaveImageEvent(StreamSupport imageStream, String uri) throws Exception
	{
		ImageNodeVisitedEventArgs args = new ImageNodeVisitedEventArgs(imageStream, uri);
		if (!this.ImageNodeVisited.isNull())
		{
			this.ImageNodeVisited.invoke(this, args);
		}
		return args;
	}

	void close() throws Exception
	{
		
	}
}
