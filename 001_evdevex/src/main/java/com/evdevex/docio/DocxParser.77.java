package com.evdevex.docio;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.DictionaryEntrySupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import java.util.Iterator;

/** 
 * Class which holds/process the parsing intermediate details.
 */
class DocxParser
{
	private XmlReaderSupport m_reader;
	private WordDocument m_doc;
	private DictionarySupport<String,String> m_linkStyleNames;
	private DictionarySupport<String,String> m_baseStyleNames;
	private DictionarySupport<String, DictionaryEntrySupport> m_docRelations;
	private DictionarySupport<String, DictionaryEntrySupport> m_fontTableRelations;
	private DictionarySupport<String, DictionaryEntrySupport> m_settingsRelations;
	private DictionarySupport<String,Boolean> m_isExternalHyperlink;
	private ListSupport<BookmarkInfo> m_bookmarkNames;
	private DictionarySupport<String,DictionarySupport<String,DictionaryEntrySupport>> m_hfRelations;
	private DictionarySupport<String,WPicture> m_pictureBullet;
	private DictionarySupport<String,String> m_abstractListStyles;
	private DictionarySupport<String,String> m_overrideListStyles;
	private WCharacterFormat m_currentRunFormat;
	private ListSupport<DictionaryEntrySupport> m_footnote;
	private ListSupport<DictionaryEntrySupport> m_endnote;
	private StackSupport<WField> m_fieldStack;
	private ListSupport<Entity> m_bookMarkCollection;
	private ListSupport<Entity> m_editableRangeCollection;
	private WCommentMark m_postCommMark;
	private DictionarySupport<String,WComment> m_comments;
	private ListSupport<WCommentExtended> m_commentsEx;
	private StackSupport<WComment> m_commStack;
	private DictionarySupport<String,Integer> m_imageIds;
	private DictionarySupport<String,byte[]> m_svgDataDict;
	private ListSupport<FontFamilyNameRecord> m_fontFamilyRecords;
	private ListSupport<BlockContentControl> m_blockControls;
	private ListSupport<InlineContentControl> m_inlineControls;
	private ListSupport<WTableCell> m_cellControls;
	private AutoShapeHelper m_autoShapeHelper;

	void close() throws Exception 
	{
		// Every field is null-checked and then set to null, so calling close a second time does
		// nothing and never throws on a missing field.
		if (m_reader != null)
		{
			m_reader.close();
			m_reader = null;
		}

		// The document is only dereferenced, not closed; this parser does not dispose of it.
		m_doc = null;

		if (m_linkStyleNames != null)
		{
			m_linkStyleNames.clear();
			m_linkStyleNames = null;
		}

		if (m_baseStyleNames != null)
		{
			m_baseStyleNames.clear();
			m_baseStyleNames = null;
		}

		if (m_docRelations != null)
		{
			m_docRelations.clear();
			m_docRelations = null;
		}

		if (m_fontTableRelations != null)
		{
			m_fontTableRelations.clear();
			m_fontTableRelations = null;
		}

		if (m_settingsRelations != null)
		{
			m_settingsRelations.clear();
			m_settingsRelations = null;
		}

		if (m_isExternalHyperlink != null)
		{
			m_isExternalHyperlink.clear();
			m_isExternalHyperlink = null;
		}

		if (m_bookmarkNames != null)
		{
			m_bookmarkNames.clear();
			m_bookmarkNames = null;
		}

		if (m_hfRelations != null)
		{
			// Each header/footer relation map is emptied before the outer map is cleared, because
			// clearing the outer map only drops its references and leaves the inner maps holding
			// their entries.
			Iterator iterator = m_hfRelations.getValues().iterator();
			while (iterator.hasNext())
			{
				DictionarySupport<String,DictionaryEntrySupport> item = (DictionarySupport) iterator.next();
				item.clear();
			}
			m_hfRelations.clear();
			m_hfRelations = null;
		}

		if (m_pictureBullet != null)
		{
			m_pictureBullet.clear();
			m_pictureBullet = null;
		}

		if (m_abstractListStyles != null)
		{
			m_abstractListStyles.clear();
			m_abstractListStyles = null;
		}

		if (m_overrideListStyles != null)
		{
			m_overrideListStyles.clear();
			m_overrideListStyles = null;
		}

		// The run format is only dereferenced, since it is a single format object rather than a
		// collection to empty.
		if (m_currentRunFormat != null)
			m_currentRunFormat = null;

		if (m_footnote != null)
		{
			m_footnote.clear();
			m_footnote = null;
		}

		if (m_endnote != null)
		{
			m_endnote.clear();
			m_endnote = null;
		}

		if (m_fieldStack != null)
		{
			m_fieldStack.clear();
			m_fieldStack = null;
		}

		if (m_bookMarkCollection != null)
		{
			m_bookMarkCollection.clear();
			m_bookMarkCollection = null;
		}
		if (m_editableRangeCollection != null)
		{
			m_editableRangeCollection.clear();
			m_editableRangeCollection = null;
		}

		m_postCommMark = null;

		if (m_comments != null)
		{
			m_comments.clear();
			m_comments = null;
		}

		if (m_commentsEx != null)
		{
			m_commentsEx.clear();
			m_commentsEx = null;
		}

		if (m_commStack != null)
		{
			m_commStack.clear();
			m_commStack = null;
		}

		if (m_imageIds != null)
		{
			m_imageIds.clear();
			m_imageIds = null;
		}

		if (m_svgDataDict != null)
		{
			m_svgDataDict.clear();
			m_svgDataDict = null;
		}

		if (m_fontFamilyRecords != null)
		{
			m_fontFamilyRecords.clear();
			m_fontFamilyRecords = null;
		}

		// The shape helper releases its own state through close, unlike the plain collections,
		// which are only cleared.
		if (m_autoShapeHelper != null)
		{
			m_autoShapeHelper.close();
			m_autoShapeHelper = null;
		}

		if (m_blockControls != null)
		{
			m_blockControls.clear();
			m_blockControls = null;
		}
		if (m_inlineControls != null)
		{
			m_inlineControls.clear();
			m_inlineControls = null;
		}
		if (m_cellControls != null)
		{
			m_cellControls.clear();
			m_cellControls = null;
		}
	}
	/**
	 * Delegates the prefix test to StringSupport.startsWith, so its handling of null or empty text
	 * applies here unchanged.
	 */
	boolean startsWithExt(String text, String value) throws Exception
	{
		return StringSupport.startsWith(text, value);
	}

	/**
	* Bookmark ID and Name mapping class.
	 */
	private class BookmarkInfo
    {
		String bookmarkId;
		String bookmarName;

		/**
		* Overrides default clone.
		*/
		@Override
		public BookmarkInfo clone()
		{
			try
			{
				// Both fields are immutable strings, so sharing them gives a clone that stays
				// independent of the source.
				BookmarkInfo bookmarkInfo_clone = new BookmarkInfo();
				bookmarkInfo_clone.bookmarkId = bookmarkId;
				bookmarkInfo_clone.bookmarName = bookmarName;
				return bookmarkInfo_clone;
			}
			catch(Exception ex)
			{
				return null;
			}
		}
    }
}
