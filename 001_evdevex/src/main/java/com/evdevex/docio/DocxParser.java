package com.evdevex.docio;

import com.evdevex.javahelper.compression.zip.ZipArchive;
import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.collections.DictionaryEntrySupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;
import com.evdevex.javahelper.system.io.FileAccess;
import com.evdevex.javahelper.system.io.FileMode;
import com.evdevex.javahelper.system.io.FileStreamSupport;
import com.evdevex.javahelper.system.text.regularExpressions.MatchSupport;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import java.time.LocalDateTime;
import java.util.regex.Pattern;

class DocxParser
{
    /**
     * Holds the id and name of one bookmark; clone copies both string references, and since
     * strings are immutable the copy shares no mutable state.
     */
    private class BookmarkInfo
    {
        String bookmarkId;
        String bookmarName;

        @Override
        public BookmarkInfo clone()
        {
            try
            {
                BookmarkInfo bookmarkInfo_clone = new BookmarkInfo();
                bookmarkInfo_clone.bookmarkId = bookmarkId;
                bookmarkInfo_clone.bookmarName = bookmarName;
                return bookmarkInfo_clone;
            }
            catch (Exception ex)
            {
                return null;
            }
        }
    }

    private static final char NONBREAK_HYPHEN = (char)30;
        private Pattern m_isFloatValue;
    private Pattern m_hasAlphabet;
    private ZipArchive m_docArchive;
    private XmlReaderSupport m_reader;
    private WordDocument m_doc;
    private String m_majorFontName;
    private String m_minorFontName;
    private String m_majorLatinFontName;
    private String m_majorEaFontName;
    private String m_majorCsFontName;
    private String m_minorLatinFontName;
    private String m_minorEaFontName;
    private String m_minorCsFontName;
    private float m_gutter;
    private String m_currentFile;
    private DictionarySupport<String,String> m_linkStyleNames;
    private DictionarySupport<String,String> m_baseStyleNames;
    private DictionarySupport<String,DictionaryEntrySupport> m_docRelations;
    private DictionarySupport<String,DictionaryEntrySupport> m_fontTableRelations;
    private DictionarySupport<String,DictionaryEntrySupport> m_settingsRelations;
    private DictionarySupport<String,Boolean> m_isExternalHyperlink;
    private ListSupport<BookmarkInfo> m_bookmarkNames;
    private DictionarySupport<String,DictionarySupport<String,DictionaryEntrySupport>> m_hfRelations;
    private DictionarySupport<String,WPicture> m_pictureBullet;
    private DictionarySupport<String,String> m_abstractListStyles;
    private DictionarySupport<String,String> m_overrideListStyles;
    private String m_nameSpace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
    private String m_strictNameSpace = "http://purl.oclc.org/ooxml/wordprocessingml/main";
    private String m_strictANameSpace = "http://purl.oclc.org/ooxml/drawingml/main";
    private WCharacterFormat m_currentRunFormat;
    private ListSupport<DictionaryEntrySupport> m_footnote;
    private ListSupport<DictionaryEntrySupport> m_endnote;
    private StackSupport<WField> m_fieldStack;
    private StackSupport<TrackChangeType> m_trackchangeStack;
    private TrackChangeType m_trackChangeType;
    private String m_revAuthorName;
    private LocalDateTime m_revDateTime;
    private BiDirectionalOverride m_biDirectionalOverride;
    private ListSupport<Entity> m_bookMarkCollection;
    private ListSupport<Entity> m_altChunkCollection;
    private ListSupport<Entity> m_editableRangeCollection;
    private WCommentMark m_postCommMark;
    private DictionarySupport<String,WComment> m_comments;
    private ListSupport<WCommentExtended> m_commentsEx;
    private StackSupport<WComment> m_commStack;
    private int m_currentTableCellIndex;
    private short m_gridCount;
    private short m_gridSpan;
    private DictionarySupport<String,Integer> m_imageIds;
    private DictionarySupport<String,byte []>m_svgDataDict;
    private String m_appVersion;
    private String m_documentPath;
    private ListSupport<FontFamilyNameRecord> m_fontFamilyRecords;


/**
     * 0 - rowChangeFormat;
     * 1 - cellChangeFormat;
     * 2 - tableChangeFormat;
     * 3 - isHyperLinkField;
     * 4 - isNeedToApplyParaFormat;
     * 5 - IsFirstInvalidNumID;
     * 6 - isSDTHasSectionBreak.
     */
    private byte m_flags;
    private String m_firstInvalidNumId;

    /**
     * 3 - preserveSpace;
     * 4 - IsWord2003ML.
     */
    private byte m_bFlags;
    private byte m_bFlags4;

    private ListSupport<BlockContentControl> m_blockControls;
    private ListSupport<InlineContentControl> m_inlineControls;
    private ListSupport<WTableCell> m_cellControls;

    private AutoShapeHelper m_autoShapeHelper;
    long shapeID = 1;
    
    /**
     * Class-style enumeration whose constants carry values 0 to 4; values() and getValues() list
     * them in that same order.
     */
    private static class GraphicDataContentType implements Comparable
    {
        public static final GraphicDataContentType None =  new GraphicDataContentType(0);
        public static final GraphicDataContentType Shape =  new GraphicDataContentType(1);
        public static final GraphicDataContentType Picture =  new GraphicDataContentType(2);
        public static final GraphicDataContentType Chart =  new GraphicDataContentType(3);
        public static final GraphicDataContentType Group =  new GraphicDataContentType(4);
        int enumValue;
        private GraphicDataContentType(int value)
        {
        enumValue = value;
        }
        private  GraphicDataContentType()
        {
        enumValue = 0;
        }
        
        public int getEnumValue()
        {
            return enumValue;
        }
        
        public static GraphicDataContentType[] values()
        {
            GraphicDataContentType[] enumValues = new GraphicDataContentType[5];
            enumValues[0] = None;
            enumValues[1] = Shape;
            enumValues[2] = Picture;
            enumValues[3] = Chart;
            enumValues[4] = Group;

            return enumValues;
        }

        public static GraphicDataContentType valueOf(int value) {
            if (value==0)
                return None;
            if (value==1)
                return Shape;
            if (value==2)
                return Picture;
            if (value==3)
                return Chart;
            if (value==4)
                return Group;
            else
            {
                // An unknown number yields a new instance that is never the same object as the
                // named constants, so compare by getEnumValue rather than by reference.
                GraphicDataContentType invalidType = new GraphicDataContentType(value);
                return invalidType;
            }
        }

        public String toString() {
            if (this.getEnumValue() == None.getEnumValue())
                return "None";
            if (this.getEnumValue() == Shape.getEnumValue())
                return "Shape";
            if (this.getEnumValue() == Picture.getEnumValue())
                return "Picture";
            if (this.getEnumValue() == Chart.getEnumValue())
                return "Chart";
            if (this.getEnumValue() == Group.getEnumValue())
                return "Group";

            // Values outside 0 to 4 print as their plain number, so toString never returns null.
            return String.valueOf(this.getEnumValue());
        }

        public static int[] getValues() {
            return new int[] { None.getEnumValue(), Shape.getEnumValue(), Picture.getEnumValue(),Chart.getEnumValue(), Group.getEnumValue()};
        }

        /**
         * The name match is exact and case-sensitive, an unknown name throws
         * IllegalArgumentException, and a null name fails at the equals call.
         */
        public static GraphicDataContentType valueOf(String value) {
            if (value.equals("None"))
                return None;
            if (value.equals("Shape"))
                return Shape;
            if (value.equals("Picture"))
                return Picture;
            if (value.equals("Chart"))
                return Chart;
            if (value.equals("Group"))
                return Group;
            throw new IllegalArgumentException("Unknown GraphicDataContentType name.");
        }

        /**
         * A null argument returns null; Integer, Short and Long go through intValue, so a Long
         * outside the int range is truncated first.
         */
        public static GraphicDataContentType valueOf(Object value) {
            if (value == null)
                return null;
            if (value.getClass() == GraphicDataContentType.class)
                return (GraphicDataContentType)value;
            if (value.getClass() == Integer.class)
                return GraphicDataContentType.valueOf(((Integer)value).intValue());
            if (value.getClass() == Short.class)
                return GraphicDataContentType.valueOf(((Short)value).intValue());
            if (value.getClass() == Long.class)
                return GraphicDataContentType.valueOf(((Long)value).intValue());
            // The byte is read as unsigned, so (byte)-1 becomes 255 and maps to an unknown-type
            // instance, not to None.
            if (value.getClass() == Byte.class)
                return GraphicDataContentType.valueOf(Byte.toUnsignedInt((Byte)value));
            // Any other type is asked for its getEnumValue by reflection; if that method is
            // missing or fails, the result is null rather than an exception.
            try{
                return valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
            }
            catch(Exception ex){
                return null;
            }
        }

        @Override
        public int compareTo(Object obj) {
	    // Any argument that is not a GraphicDataContentType, null included, prints a stack trace
	    // and compares as equal (0) instead of throwing.
	    if ((obj instanceof DocxParser.GraphicDataContentType)){
		if (this.getEnumValue() == ((GraphicDataContentType)obj).getEnumValue())
                    return 0;
                if (this.getEnumValue() <  ((GraphicDataContentType)obj).getEnumValue())
                    return -1;
                else
                    return 1;
            }
	    else
		try {
		    throw new Exception(" Object should not be null and it must be the same type as the enum ");
		}
		    catch(Exception ex) {
                        ex.printStackTrace();
			return  0;
		    }
        }
    }

     private boolean getIsWord2003ML() throws Exception
     {
       // Bit 4 of m_bFlags is a different flag from bit 4 of m_flags; the two bytes share no bits.
       return (( Byte.toUnsignedInt(m_bFlags) & 16 )>> 4) != 0;
     }

     private boolean setIsWord2003ML(boolean value) throws Exception
     {
       // Only bit 4 (value 16) changes and every other bit is kept; for example, 0x18 set to false
       // gives 0x18 & 0xEF = 0x08, which leaves preserveSpace on.
       m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 0xef)| (((value == true ? 1 : 0)) << 4));
       return value;
     }

     private boolean getIsStrict() throws Exception 
     {
        return (Byte.toUnsignedInt(m_bFlags4) & 1) != 0;
     }

     private boolean setIsStrict(boolean value) throws Exception 
     {   
       // Only bit 0 of m_bFlags4 changes; bits 1 to 7 are kept.
       m_bFlags4 = (byte)((Byte.toUnsignedInt(m_bFlags4) & 0xFE)| (value == true ? 1 : 0));
       return value;
     }

      /**
       * This and the following list and dictionary getters create their collection on first use
       * and return the same instance afterwards.
       */
      private DictionarySupport<String, Integer> getImageIds() throws Exception
        {
            if (m_imageIds == null)
                m_imageIds = new DictionarySupport<String, Integer>(String.class, Integer.class);

            return m_imageIds;
        }

       private DictionarySupport<String, byte[]> getSvgDataDict() throws Exception
        {
            if (m_svgDataDict == null)
                m_svgDataDict = new DictionarySupport<String, byte[]>(String.class, byte[].class);
            return m_svgDataDict;
        }

        /** <summary>
        /// List of block content controls.
        /// </summary>*/private ListSupport<BlockContentControl> getBlockContentControls() throws Exception
        {
            if (m_blockControls == null)
                m_blockControls = new ListSupport<BlockContentControl>(BlockContentControl.class);

            return m_blockControls;
        }

        /** <summary>
        /// List of inline content controls.
        /// </summary>*/private ListSupport<InlineContentControl> getInlineContentControls() throws Exception
        {
            if (m_inlineControls == null)
                m_inlineControls = new ListSupport<InlineContentControl>(InlineContentControl.class);

            return m_inlineControls;
        }

        /** <summary>
     /// List of table row-column index contents control.
     /// </summary>*/private ListSupport<WTableCell> getCellContentControls() throws Exception
        {
            if (m_cellControls == null)
                m_cellControls = new ListSupport<WTableCell>(WTableCell.class);

            return m_cellControls;
        }

        private DictionarySupport<String, WComment> getComments() throws Exception
        {
            // The first access runs parseComments to fill m_comments, and later calls return the
            // stored dictionary without parsing again.
            if(m_comments == null)
                parseComments();
            return m_comments;
        }

        private ListSupport<Entity> getAltChunkCollection() throws Exception
        {
            if (m_altChunkCollection == null)
                m_altChunkCollection = new ListSupport<Entity>(Entity.class);
            return m_altChunkCollection;
        }

        /** <summary>
        /// Bookmark collection while reading document.
        /// </summary>*/private ListSupport<Entity> getBookMarkCollection() throws Exception
        {
            if (m_bookMarkCollection == null)
                m_bookMarkCollection = new ListSupport<Entity>(Entity.class);
            
            return m_bookMarkCollection;
        }

        /** <summary>
        /// Editable range collection while reading document.
        /// </summary>*/private ListSupport<Entity> getEditableRangeCollection() throws Exception
        {
            if (m_editableRangeCollection == null)
                m_editableRangeCollection = new ListSupport<Entity>(Entity.class);
            
            return m_editableRangeCollection;
        }

        /** <summary>
        /// Stack of the WComment elements being read.
        /// </summary>*/private StackSupport<WComment> getCommentsStack() throws Exception
        {
            if (m_commStack == null)
                m_commStack = new StackSupport<WComment>(WComment.class);
            
            return m_commStack;
        }

        /** <summary>
        /// Returns the current WComment in the stack.
        /// </summary>*/private WComment getCurrentComment() throws Exception
        {
            // Peeks without creating the stack, and returns null when no comment is open, so
            // callers must handle null.
            if (m_commStack != null && m_commStack.size() > 0)
                return m_commStack.peek();
            return null;
        }

        private StackSupport<WField> getFieldStack() throws Exception
        {
            if (m_fieldStack == null)
                m_fieldStack = new StackSupport<WField>(WField.class);
            
            return m_fieldStack;
        }

        private WField getCurrentField() throws Exception
        {
            // Returns null when no field is open, and never creates the stack just to read it.
            if (m_fieldStack != null && m_fieldStack.size() > 0)
                return m_fieldStack.peek();
            return null;
        }

        private ListSupport<DictionaryEntrySupport> getFootnote() throws Exception
        {
            // An empty list is replaced with a new one on every call, not only a null one, so an
            // empty list obtained earlier may no longer be the live one; always add through the
            // list this call returns.
            if (m_footnote == null || m_footnote.getCount() == 0)
                m_footnote = new ListSupport<DictionaryEntrySupport>(DictionaryEntrySupport.class);
            
            return m_footnote;
        }

        private ListSupport<DictionaryEntrySupport> getEndnote() throws Exception
        {
            if (m_endnote == null)
                m_endnote = new ListSupport<DictionaryEntrySupport>(DictionaryEntrySupport.class);
            
            return m_endnote;
        }

        private DictionarySupport<String, String> getOverrideListStyleNames() throws Exception
        {
            if (m_overrideListStyles == null)
                m_overrideListStyles = new DictionarySupport<String, String>(String.class, String.class);
            
            return m_overrideListStyles;
        }

        private DictionarySupport<String, String> getAbstractListStyleNames() throws Exception
        {
            if (m_abstractListStyles == null)
                m_abstractListStyles = new DictionarySupport<String, String>(String.class, String.class);
            
            return m_abstractListStyles;
        }

        private DictionarySupport<String, WPicture> getPictureBullet() throws Exception
        {
            if (m_pictureBullet == null)
                m_pictureBullet = new DictionarySupport<String, WPicture>(String.class, WPicture.class);
            return m_pictureBullet;
        }

        private DictionarySupport<String, DictionaryEntrySupport> getDocumentRelations() throws Exception
        {
            if (m_docRelations == null)
                m_docRelations = new DictionarySupport<String, DictionaryEntrySupport>(String.class, DictionaryEntrySupport.class);

            return m_docRelations;
        }

        private DictionarySupport<String, DictionaryEntrySupport> getFontTableRelations() throws Exception
        {
            if (m_fontTableRelations == null)
                m_fontTableRelations = new DictionarySupport<String, DictionaryEntrySupport>(String.class, DictionaryEntrySupport.class);

            return m_fontTableRelations;
        }

        private DictionarySupport<String, DictionaryEntrySupport> getSettingsRelations() throws Exception
        {
            if (m_settingsRelations == null)
                m_settingsRelations = new DictionarySupport<String, DictionaryEntrySupport>(String.class, DictionaryEntrySupport.class);

            return m_settingsRelations;
        }

        private DictionarySupport<String, Boolean> getIsExternalHyperlink() throws Exception
        {
            if (m_isExternalHyperlink == null)
                m_isExternalHyperlink = new DictionarySupport<String, Boolean>(String.class, Boolean.class);

            return m_isExternalHyperlink;
        }

        private ListSupport<BookmarkInfo> getBookmarkNames() throws Exception
        {
            if (m_bookmarkNames == null)
                m_bookmarkNames = new ListSupport<BookmarkInfo>(BookmarkInfo.class);

            return m_bookmarkNames;
        }

        private DictionarySupport<String, DictionarySupport<String, DictionaryEntrySupport>> getHFRelations() throws Exception
        {
            if (m_hfRelations == null)
                m_hfRelations = new DictionarySupport<String, DictionarySupport<String, DictionaryEntrySupport>>(String.class, DictionarySupport.class);

            return m_hfRelations;
        }

        private DictionarySupport<String, String> getBaseStyleNames() throws Exception
        {
            if (m_baseStyleNames == null)
                m_baseStyleNames = new DictionarySupport<String, String>(String.class, String.class);

            return m_baseStyleNames;
        }

        private DictionarySupport<String, String> getStyleNameId() throws Exception
        {
                            // Not cached here; every call reads the document's current style name
                            // map.
                            return m_doc.getStyleNameIds();
        }

        private DictionarySupport<String, String> getLinkStyleNames() throws Exception
        {
            if (m_linkStyleNames == null)
                m_linkStyleNames = new DictionarySupport<String, String>(String.class, String.class);

            return m_linkStyleNames;
        }

        /** <summary>
        /// Gets the Word version name of the document from the application version.
        /// </summary>*/private String getAppVersion() throws Exception
        {
            // Matches the version only by its leading digits, so "16.0000" gives "WordLatest"; an
            // empty or unrecognised version falls through to "Docx".
            if (startsWithExt(m_appVersion, "12")) 
            {
                return "Word2007";
            }
            else 
                if (startsWithExt(m_appVersion, "14")) 
                {
                    return "Word2010";
                }
                else 
                    if (startsWithExt(m_appVersion, "15")) 
                    {
                        return "Word2013";
                    }
                    else 
                        if (startsWithExt(m_appVersion, "16")) 
                        {
                            return "WordLatest";
                        }

            // Default version        
            return "Docx";

        }

        private String setAppVersion(String version) throws Exception
        {
            m_appVersion = version;
            return m_appVersion;
        }

        private AutoShapeHelper getAutoShapeHelper() throws Exception
        {
            if (m_autoShapeHelper == null)
                m_autoShapeHelper = new AutoShapeHelper();

            return m_autoShapeHelper;
        }

        /** <summary>
        /// Get whether the structured document tag, has inside section break.
        /// </summary>*/private boolean getIsSDTHasSectionBreak() throws Exception
        {
           return ((Byte.toUnsignedInt(m_flags) & 0x40) >> 6) != 0;
        }

        private boolean setIsSDTHasSectionBreak(boolean value) throws Exception
        {
            // Bit 6 (0x40); the mask 0xBF clears only that bit before the new value is ORed in.
            m_flags = (byte)((Byte.toUnsignedInt(m_flags) & 0xbf) | (((value == true ? 1 : 0)) << 6));
            return value;
        }

        /** <summary>
        /// Gets a value indicating whether there is revision with Row change for formatting.
        /// </summary>*/private boolean getIsRowChangeFormat() throws Exception
        {
            return (Byte.toUnsignedInt(m_flags) & 0x01) != 0;
        }

        /** <summary>
        /// Sets a value indicating whether there is revision with Row change for formatting.
        /// </summary>*/private boolean setIsRowChangeFormat(boolean value) throws Exception
        {
            // Bit 0 is row change; the setters for bits 1 to 6 follow the same clear-then-set
            // pattern; for example, 0x41 with table change set gives (0x41 & 0xFB) | 0x04 = 0x45.
            m_flags = (byte)((Byte.toUnsignedInt(m_flags) & 0xFE) | ((value == true ? 1 : 0)));
            return value;
        }

        /** <summary>
        /// Gets a value indicating whether there is revision with cell change for formatting.
        /// </summary>*/private boolean getIsCellChangeFormat() throws Exception
        {
            return ((Byte.toUnsignedInt(m_flags) & 0x02) >> 1) != 0;
        }

        /** <summary>
        /// Sets a value indicating whether there is revision with cell change for formatting.
        /// </summary>*/private boolean setIsCellChangeFormat(boolean value) throws Exception
        {
            m_flags = (byte)((Byte.toUnsignedInt(m_flags) & 0xFD) | (((value == true ? 1 : 0)) << 1));
            return value;
        }

        /** <summary>
        /// Gets a value indicating whether there is revision with table change for formatting.
        /// </summary>*/private boolean getIsTableChangeFormat() throws Exception
        {
            return ((Byte.toUnsignedInt(m_flags) & 0x04) >> 2) != 0;
        }

        /** <summary>
        /// Sets a value indicating whether there is revision with table change for formatting.
        /// </summary>*/private boolean setIsTableChangeFormat(boolean value) throws Exception
        {
            m_flags = (byte)((Byte.toUnsignedInt(m_flags) & 0xFB) | (((value == true ? 1 : 0)) << 2));
            return value;
        }

        /** <summary>
        /// Gets a value indicating whether the HYPERLINK field; is parsing.
        /// </summary>*/private boolean getIsHyperLinkField() throws Exception
        {
            return ((Byte.toUnsignedInt(m_flags) & 0x08) >> 3) != 0;
        }

        /** <summary>
        /// Sets a value indicating whether the HYPERLINK field; is parsing.
        /// </summary>*/private boolean setIsHyperLinkField(boolean value) throws Exception
        {
            // Bit 3 (0x08); the mask 0xF7 leaves the revision bits 0 to 2 untouched.
            m_flags = (byte)((Byte.toUnsignedInt(m_flags) & 0xF7) | (((value == true ? 1 : 0)) << 3));
            return value;
        }

        /** <summary>
        /// Gets a value indicating whether it is the first invalid numID.
        /// </summary>*/private boolean getIsFirstInvalidNumID() throws Exception
        {
            return ((Byte.toUnsignedInt(m_flags) & 0x20) >> 5) != 0;
        }

        /** <summary>
        /// Sets a value indicating whether it is the first invalid numID.
        /// </summary>*/private boolean setIsFirstInvalidNumID(boolean value) throws Exception
        {
            // Bit 5 (0x20); m_firstInvalidNumId is kept apart from this flag and starts as null.
            m_flags = (byte)((Byte.toUnsignedInt(m_flags) & 0xDF) | (((value == true ? 1 : 0)) << 5));
            return value;
        }

        /** <summary>
        /// Gets a value indicating whether content in altchunk,sdt,smartTag and etc to be apply paragraph formatting.
        /// </summary>*/private boolean getIsNeedToApplyParaFormat() throws Exception
        {
            return ((Byte.toUnsignedInt(m_flags) & 0x10) >> 4) != 0;
        }

        /** <summary>
        /// Sets a value indicating whether content in altchunk,sdt,smartTag and etc to be apply paragraph formatting.
        /// </summary>*/private boolean setIsNeedToApplyParaFormat(boolean value) throws Exception
        {
            // Bit 4 (0x10) of m_flags; the mask 0xEF clears only that bit.
            m_flags = (byte)((Byte.toUnsignedInt(m_flags) & 0xEF) | (((value == true ? 1 : 0)) << 4));
            return value;
        }

        private boolean getPreserveSpace() throws Exception
        {
            return ((Byte.toUnsignedInt(m_bFlags) & 0x08) >> 3) != 0;
        }

        private boolean setPreserveSpace(boolean value) throws Exception
        {
            // Bit 3 (0x08) of m_bFlags; this does not touch the IsWord2003ML bit.
            m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 0xF7) | (((value == true ? 1 : 0)) << 3));
            return value;
        }

    /**
     * Each helper is built in its own try block, so a failure there leaves only that field null
     * and does not stop construction.
     */
    DocxParser()
    {
        try{

        m_isFloatValue = Pattern.compile(MatchSupport.trimPattern("^.*\\d+(\\.*\\d+)*$"));

        }
        catch (Exception ex)
        {
        }

        try{

        // The character class excludes spaces, ASCII letters, '_', '@', '/', '#', '&', '+' and
        // '-', so a match means the text holds none of them.
        m_hasAlphabet = Pattern.compile(MatchSupport.trimPattern("^[^ A-Za-z_@/#&+-]*$"));

        }
        catch (Exception ex)
        {
        }

        // The theme font names start empty rather than null, so string use of them needs no null
        // check.
        m_majorLatinFontName = "";
        m_majorEaFontName = "";
        m_majorCsFontName = "";
        m_minorLatinFontName = "";
        m_minorEaFontName = "";
        m_minorCsFontName = "";
        m_currentFile = "";

        try{

        m_trackchangeStack = new StackSupport<TrackChangeType>(TrackChangeType.class);

        }
        catch (Exception ex)
        {
        }

        m_trackChangeType = TrackChangeType.None;
        m_revAuthorName = "";
        m_revDateTime = LocalDateTime.of(1, 1, 1, 0, 0);
        m_biDirectionalOverride = BiDirectionalOverride.None;
        m_appVersion = "";

        try{

        m_fontFamilyRecords = new ListSupport<FontFamilyNameRecord>(FontFamilyNameRecord.class);

        }
        catch (Exception ex)
        {
        }

        m_firstInvalidNumId = null;
        // The shape counter restarts at 1 for every parser instance.
        shapeID = 1;
    }

    /// <summary>
        /// Opens the file with read access and reads it into the document.
        /// </summary>
        /// <param name="filename">The filename.</param>
        /// <param name="doc">The instance of <see cref="WordDocument"/> class.</param>
        /// <returns></returns>
    WordDocument read(String filename, WordDocument doc) throws Exception
    {
        m_docArchive = new ZipArchive();
        // The archive object is created before this check, but it is opened only once a non-empty
        // name has passed the check.
        if(filename == null || filename.length() == 0)
        throw new ArgumentOutOfRangeException("inputFileName");

        // Encryption is checked on the raw stream before the zip is opened, so a
        // password-protected file throws before any part is read.
        try (FileStreamSupport stream = new FileStreamSupport(filename, FileMode.Open, FileAccess.Read)){
            if (doc.checkForEncryption(stream))
            throw new ArgumentException("Document is encrypted with password, DocIO doesn't have support to open the password protected document.");
            else m_docArchive.open(stream, false);
            // The file stream is closed when this block ends, which happens before read(doc,
            // false) processes the parts below.
            doc.setPassword(null);
        }


        // m_doc must be assigned before the parts are read, because the getters such as
        // getStyleNameId go through it.
        m_doc = doc;
        read(doc, false);
        // close() runs only after read returns normally; an exception from read leaves it
        // unreached.
        close();

        return doc;
    }

        /// <summary>
        /// Reads the specified WordML file.
        /// </summary>
        /// <param name="filename">The filename.</param>
        /// <param name="doc">The <see cref="WordDocument"/> instance.</param>
        /// <returns></returns>
        
    WordDocument readWordML(String filename, WordDocument doc) throws Exception
    {
        if (filename == null || filename.length() == 0)
        throw new ArgumentOutOfRangeException("inputFileName");

        FileStreamSupport stream;
        stream = new FileStreamSupport(filename, FileMode.Open, FileAccess.Read);
        // This method does not close the stream; it is passed on to the stream overload.
        return readWordML(stream, doc);

    }
}
