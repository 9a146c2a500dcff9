package com.evdevex.docio;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.io.FileSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;
import com.evdevex.javahelper.system.text.Windows1252EncodingSupport;

import java.io.File;
import java.lang.reflect.Array;
import java.nio.charset.Charset;

public class WordDocument extends WidgetContainer implements IWordDocument, IWidgetContainer {
    protected WSectionCollection m_sections;

    private Watermark m_watermark;

    private DOPDescriptor m_dop;

    private GrammarSpelling m_grammarSpellingData;

    private EscherClass m_escher;

    private byte[] m_escherDataContainers;

    private byte[] m_escherContainers;

    private int m_defShapeId;

    private String m_standardAsciiFont;

    private String m_standardFarEastFont;

    private String m_standardNonFarEastFont;

    private byte[] m_sttbfRMark;

    private void cloneTextBoxContainer(WordDocument destDoc, WTextBox textBox) throws Exception {
        int spid = textBox.getTextBoxFormat().getTextBoxShapeID();
        // On failure checkContainer has already set m_defShapeId to -1, so returning here leaves
        // that reset in place.
        if (!checkContainer(EscherShapeType.msosptTextBox, spid)) {
            return;
        }
        WordSubdocument docType = textBox.getTextBoxFormat().getIsHeaderTextBox()
                ? WordSubdocument.HeaderFooter
                : WordSubdocument.Main;
        // The returned id replaces m_defShapeId even when it is -1, so the next clone starts from
        // -1. The text box keeps its old shape id unless a new one came back.
        m_defShapeId = getEscher().cloneContainerBySpid(destDoc, docType, spid, m_defShapeId);
        if (m_defShapeId != -1) {
            textBox.getTextBoxFormat().setTextBoxShapeID(m_defShapeId);
        }

    }

    private void cloneAutoShapeContainer(WordDocument destDoc, ShapeObject shapeObj) throws Exception {
        // Unlike text boxes, there is no container check here; the spid goes straight to the
        // clone.
        int spid = shapeObj.getFSPA().getSpid();
        WordSubdocument docType = shapeObj.getIsHeaderAutoShape() ? WordSubdocument.HeaderFooter : WordSubdocument.Main;
        m_defShapeId = getEscher().cloneContainerBySpid(destDoc, docType, spid, m_defShapeId);
        if (m_defShapeId != -1) {
            shapeObj.getFSPA().setSpid(m_defShapeId);
        }

    }

    /**
     * Returns false only when spid has no container, or when it maps to an sp container whose
     * shape type differs from type. A container of any other class passes. Failure also resets
     * m_defShapeId to -1.
     */
    private boolean checkContainer(EscherShapeType type, int spid) throws Exception {
        if (!getEscher().getContainers().containsKey(spid)
                || (ObjectSupport.instanceOf(getEscher().getContainers().get(spid),
                        MsofbtSpContainer.class) != null && ((MsofbtSpContainer) ObjectSupport.instanceOf(
                                getEscher().getContainers().get(Integer.valueOf(spid)), MsofbtSpContainer.class))
                                        .getShape().getShapeType().getEnumValue() != type.getEnumValue())) {
            m_defShapeId = -1;
            return false;
        }

        return true;
    }

    private byte[] getBackGndImage() throws Exception {
        // Returns null unless the background type is Picture, even if picture bytes are stored.
        if (getBackground().getType().getEnumValue() == BackgroundType.Picture.getEnumValue()) {
            return getBackground().getPicture();
        }
        return null;
    }

    private void setBackgroundImageValue(byte[] imageBytes) throws Exception {
        // The picture bytes are assigned before the type is switched to Picture.
        getBackground().setPicture(imageBytes);
        getBackground().setType(BackgroundType.Picture);
    }

    private boolean hasTrackedChanges() throws Exception {
        // A null or empty section collection counts as having no tracked changes.
        if (m_sections == null || m_sections.getCount() == 0) {
            return false;
        }
        for (Object sectionObject : m_sections) {
            WSection section = (WSection) sectionObject;
            if (section.hasTrackedChanges()) {
                return true;
            }
        }
        return false;
    }

    boolean isSecurityGranted() throws Exception {
        return false;
    }

    private String checkExtension(String fileName, FormatType formatType) throws Exception {
        File info = new File(fileName);
        // Names of existing files and all Html targets are returned unchanged.
        if (!info.exists() && formatType.getEnumValue() != FormatType.Html.getEnumValue()) {
            String extension = FileSupport.getExtension(info);
            if (!ObjectSupport.equals(extension, formatType.toString())) {
                if (!ObjectSupport.equals(extension, "")) {
                    // Removes from the last occurrence of the extension text to the end of the
                    // name before the format's name is appended.
                    int startIndex = fileName.lastIndexOf(extension);
                    fileName = StringSupport.remove(fileName, startIndex);
                }
                fileName = StringSupport.concat(StringSupport.concat(fileName, "."), formatType.toString());
            }
        }
        return fileName;
    }

    private void checkFileName(String fileName) throws Exception {
        boolean nameTooLong = false;
        // Only the total length is checked, so a 259-character name passes whatever its directory
        // length.
        if (fileName.length() >= 260) {
            nameTooLong = true;
        }
        if (nameTooLong) {
            throw new Exception(StringSupport.concat(
                    "The file name is too long. The fully qualified file name must be less ",
                    "than 260 characters and the directory name must be less than 248 characters"));
        }
    }

    /**
     * Turns off watermark output in the even, odd and first-page headers of every section.
     */
    private void resetWatermark() throws Exception {
        for (Object secObject : getSections()) {
            WSection sec = (WSection) secObject;
            sec.getHeadersFooters().getEvenHeader().setWriteWatermark(false);
            sec.getHeadersFooters().getOddHeader().setWriteWatermark(false);
            sec.getHeadersFooters().getFirstPageHeader().setWriteWatermark(false);
        }
        // For a picture watermark whose picture has a document and an image record, the record's
        // occurrence count drops by one. This only happens when all of those links are non-null.
        if (m_watermark != null && m_watermark instanceof PictureWatermark
                && ((PictureWatermark) ObjectSupport.instanceOf(m_watermark, PictureWatermark.class)).getWordPicture() != null
                && ((PictureWatermark) ObjectSupport.instanceOf(m_watermark, PictureWatermark.class)).getWordPicture().getDocument() != null
                && ((PictureWatermark) ObjectSupport.instanceOf(m_watermark, PictureWatermark.class)).getWordPicture()
                        .getImageRecord() != null) {
            ((PictureWatermark) ObjectSupport.instanceOf(m_watermark, PictureWatermark.class)).getWordPicture()
                    .getImageRecord()
                    .setOccurenceCount(((PictureWatermark) ObjectSupport.instanceOf(m_watermark, PictureWatermark.class))
                            .getWordPicture().getImageRecord().getOccurenceCount() - 1);
        }
    }

    /**
     * Every section's three headers get the same watermark instance and are flagged to write it.
     */
    void updateHeaderWatermark(Watermark watermark) throws Exception {
        for (Object secObject : getSections()) {
            WSection sec = (WSection) secObject;
            sec.getHeadersFooters().getEvenHeader().setWriteWatermark(true);
            sec.getHeadersFooters().getOddHeader().setWriteWatermark(true);
            sec.getHeadersFooters().getFirstPageHeader().setWriteWatermark(true);
            sec.getHeadersFooters().getEvenHeader().setWatermark(watermark);
            sec.getHeadersFooters().getOddHeader().setWatermark(watermark);
            sec.getHeadersFooters().getFirstPageHeader().setWatermark(watermark);
        }
    }

    private void setProtection(ProtectionType type) throws Exception {
        // Only AllowOnlyFormFields changes the sections. Any other protection type leaves them
        // untouched here.
        if (type.getEnumValue() == ProtectionType.AllowOnlyFormFields.getEnumValue()) {
            for (Object sectionObject : this.getSections()) {
                WSection section = (WSection) sectionObject;
                section.setProtectForm(true);
            }
        }
    }

    @Override
    protected void initXDLSHolder() throws Exception {
        getXDLSHolder().addElement("styles", getStyles());
        getXDLSHolder().addElement("liststyles", getListStyles());
        getXDLSHolder().addElement("sections", getSections());
        getXDLSHolder().addElement("view-setup", getViewSetup());
        getXDLSHolder().addElement("builtin-properties", getBuiltinDocumentProperties());
        getXDLSHolder().addElement("custom-properties", getCustomDocumentProperties());
        getXDLSHolder().addElement("list-overrides", getListOverrides());
        getXDLSHolder().addElement("background", getBackground());
        getXDLSHolder().addElement("watermark", getWatermark());
    }

    @Override
    public void writeXmlContent(IXDLSContentWriter writer) throws Exception {
        super.writeXmlContent(writer);
        if (getMacrosData() != null) {
            writer.writeChildBinaryElement("macros", getMacrosData());
        }

        if (getMacroCommands() != null) {
            writer.writeChildBinaryElement("macros-commands", getMacroCommands());
        }

        // The escher is written as two binary elements, data before containers. Both byte fields
        // are cleared afterwards so that readXmlContent never sees leftover bytes from a write and
        // rebuilds the escher from them.
        if (m_escher != null) {
            MemoryStreamSupport escherDataStream = new MemoryStreamSupport();
            m_escher.writeContainersData(escherDataStream);
            m_escherDataContainers = escherDataStream.toArray();
            writer.writeChildBinaryElement("escher-data", m_escherDataContainers);
            escherDataStream.close();
            MemoryStreamSupport escherStream = new MemoryStreamSupport();
            m_escher.writeContainers(escherStream);
            m_escherContainers = escherStream.toArray();
            writer.writeChildBinaryElement("escher-containers", m_escherContainers);
            escherStream.close();
            escherDataStream = null;
            escherStream = null;
            m_escherDataContainers = null;
            m_escherContainers = null;
        }

        if (m_dop != null) {
            MemoryStreamSupport dopStream = new MemoryStreamSupport();
            m_dop.write(dopStream);
            byte[] dopData = dopStream.toArray();
            writer.writeChildBinaryElement("dop-internal", dopData);
        }
        // Grammar and spelling data are written together or not at all. If either part is missing,
        // neither is written.
        if (m_grammarSpellingData != null && getGrammarSpellingData().getPlcfgramData() != null
                && getGrammarSpellingData().getPlcfsplData() != null) {
            writer.writeChildBinaryElement("grammar-data", getGrammarSpellingData().getPlcfgramData());
            writer.writeChildBinaryElement("spelling-data", getGrammarSpellingData().getPlcfsplData());
        }
    }

    @Override
    public boolean readXmlContent(IXDLSContentReader reader) throws Exception {

        if (ObjectSupport.equals(reader.getTagName(), "macros")) {
            setMacrosData(reader.readChildBinaryElement());
        }
        if (ObjectSupport.equals(reader.getTagName(), "macros-commands")) {
            setMacroCommands(reader.readChildBinaryElement());
        }

        if (ObjectSupport.equals(reader.getTagName(), "escher-containers")) {
            m_escherContainers = reader.readChildBinaryElement();
        }

        if (ObjectSupport.equals(reader.getTagName(), "escher-data")) {
            m_escherDataContainers = reader.readChildBinaryElement();
        }

        // Build the escher object once both binary parts have been read
        if (m_escherDataContainers != null && m_escherContainers != null) {
            MemoryStreamSupport escherDataStream = new MemoryStreamSupport(m_escherDataContainers, 0,
                    Array.getLength(m_escherDataContainers));
            MemoryStreamSupport escherStream = new MemoryStreamSupport(m_escherContainers, 0,
                    Array.getLength(m_escherContainers));
            // Nulling both byte fields below means the rebuild runs once per pair of elements and
            // not again on later tags.
            m_escher = new EscherClass(escherStream, escherDataStream, 0L, (int) escherStream.getLength(), this);
            escherDataStream.close();
            escherStream.close();
            escherDataStream = null;
            escherStream = null;
            m_escherDataContainers = null;
            m_escherContainers = null;
        }

        // Each call handles whichever tag the reader is on, so only one of these branches does
        // work per element.
        if (ObjectSupport.equals(reader.getTagName(), "dop-internal")) {
            byte[] dopData = reader.readChildBinaryElement();
            MemoryStreamSupport dopStream = new MemoryStreamSupport(dopData);
            m_dop = new DOPDescriptor(dopStream, 0, (int) dopStream.getLength(), false);
            dopStream.close();
            dopStream = null;
            dopData = null;
        }
        // After any read call the grammar/spelling holder is non-null, even if no grammar or
        // spelling tag is present.
        if (m_grammarSpellingData == null) {
            m_grammarSpellingData = new GrammarSpelling();
        }
        if (ObjectSupport.equals(reader.getTagName(), "grammar-data")) {
            m_grammarSpellingData.setPlcfgramData(reader.readChildBinaryElement());
        }
        if (ObjectSupport.equals(reader.getTagName(), "spelling-data")) {
            m_grammarSpellingData.setPlcfsplData(reader.readChildBinaryElement());
        }

        return super.readXmlContent(reader);
    }

    @Override
    public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception {
        super.writeXmlAttributes(writer);
        if (m_standardAsciiFont != null) {
            writer.writeValue("StandardAscii", m_standardAsciiFont);
        }
        if (m_standardFarEastFont != null) {
            writer.writeValue("StandardFarEast", m_standardFarEastFont);
        }
        if (m_standardNonFarEastFont != null) {
            writer.writeValue("StandardNonFarEast", m_standardNonFarEastFont);
        }
        // NoWatermark is never written. On read, the attribute's presence alone triggers
        // insertWatermark.
        if (getWatermark() != null
                && getWatermark().getType().getEnumValue() != WatermarkType.NoWatermark.getEnumValue()) {
            writer.writeValue("WatermarkType", getWatermark().getType());
        }
    }

    @Override
    public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception {
        super.readXmlAttributes(reader);
        if (reader.hasAttribute("StandardAscii")) {
            m_standardAsciiFont = reader.readString("StandardAscii");
        }
        if (reader.hasAttribute("StandardFarEast")) {
            m_standardFarEastFont = reader.readString("StandardFarEast");
        }
        if (reader.hasAttribute("StandardNonFarEast")) {
            m_standardNonFarEastFont = reader.readString("StandardNonFarEast");
        }
        if (reader.hasAttribute("WatermarkType")) {
            WatermarkType watermarkType = WatermarkType.valueOf(reader.readEnum("WatermarkType", WatermarkType.class));
            this.insertWatermark(watermarkType);
        }
    }

    @Override
    protected IEntityCollectionBase getWidgetCollection() throws Exception {
        return getSections();
    }

    byte[] getSttbfRMark() throws Exception {
        return m_sttbfRMark;
    }

    /**
     * Returns the value just assigned.
     */
    byte[] setSttbfRMark(byte[] value) throws Exception {
        return m_sttbfRMark = value;
    }

    /**
     * Removes macros from document.
     */
    @Override
    public void removeMacros() throws Exception {
        // Each VBA stream is closed before its reference is set to null. The VBA data and document
        // events collections are cleared but kept.
        if (this.getVbaProject() != null) {
            this.getVbaProject().close();
            this.setVbaProject(null);
        }
        if (this.getVbaProjectSignature() != null) {
            this.getVbaProjectSignature().close();
            this.setVbaProjectSignature(null);
        }
        if (this.getVbaProjectSignatureAgile() != null) {
            this.getVbaProjectSignatureAgile().close();
            this.setVbaProjectSignatureAgile(null);
        }
        this.getVbaData().clear();
        this.getDocEvents().clear();
    }

    /**
     * Sets the bit only if it is clear. For example, bitPosition 3 on flag 0 gives 8. Java masks
     * int shift counts to five bits, so positions outside 0..31 wrap: 1 << 32 is 1.
     */
    void setTriggerElement(RefSupport<Integer> flag, int bitPosition) throws Exception {
        if (!hasElement(flag.getValue(), bitPosition)) {
            flag.setValue(flag.getValue() | (1 << bitPosition));
        }
    }

    /**
     * Example: flag 10 with bitPosition 1 gives true, and with bitPosition 2 gives false.
     */
    boolean hasElement(int flag, int bitPosition) throws Exception {
        return (flag & (1 << bitPosition)) != 0;
    }

    /**
     * If the lookup throws, only the exact, case-sensitive name "Windows-1252" gets its own
     * encoding. Every other name falls back to ASCII.
     */
    static Charset getEncoding(String codePageName) throws Exception {
        try {
            return EncodingSupport.getEncoding(codePageName);
        } catch (Exception e) {
            if (ObjectSupport.equals(codePageName, "Windows-1252")) {
                return new Windows1252EncodingSupport();
            } else {
                return new ASCIIEncoding();
            }
        }
    }

    /**
     * Adds single table style into WordDocument.
     * 
     * @param styleName - Name of the new style.
     * @return {@link WTableStyle} Instance of newly created style.
     */
    public WTableStyle addTableStyle(String styleName) throws Exception {
        return (WTableStyle) ObjectSupport.instanceOf(this.addStyle(StyleType.TableStyle, styleName), WTableStyle.class);
    }
}
