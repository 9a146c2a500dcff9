/*
 * Stands for an embedded foreign document inside a text body and expands it in place when update
 * runs. update opens the referenced package part as a separate WordDocument, removes this item
 * from its owner body, and inserts clones of the source body items at its former index. With one
 * source section everything lands in the owner body. With several, the first section fills the
 * owner body and later sections are cloned into the destination document's section list. Header
 * and footer content of the source's first section is appended to the owning section, bookmarks
 * queued in altChunkBookmarks are re-anchored into the inserted items, and the owning document's
 * style-import settings are switched during the merge and reset afterward.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.util.regex.Pattern;

class AlternateChunk extends TextBodyItem {
	String m_targetId;
	String m_contentPath;
	String m_contentType;
	/**
	 * When true, update merges the first paragraph of the inserted content into the paragraph just
	 * before this item instead of inserting it as a separate paragraph.
	 */
	boolean m_isParaItem;
	/**
	 * Defaults to UseDestinationStyles; update switches the owning document to
	 * KeepSourceFormatting only when this value carries that flag bit.
	 */
	private ImportOptions m_importOption = ImportOptions.UseDestinationStyles;

	String getTargetId() throws Exception {
		return m_targetId;
	}

	String setTargetId(String value) throws Exception {
		m_targetId = value;
		return value;
	}

	/**
	 * Created lazily by getAltChunkBookmarks; updateBookmarks consumes its entries and clears it.
	 */
	private ListSupport<Entity> altChunkBookmarks;

	/**
	 * Returns the text after the last dot of the content path, so a path ending in "chunk.rtf"
	 * gives "rtf"; a null path gives an empty string.
	 */
	String getContentExtension() throws Exception {
		if (m_contentPath != null) {
			String[] split = StringSupport.split(m_contentPath, '.');
			return split[split.length - 1];
		} else {
			return "";
		}
	}
	ImportOptions getImportOption() throws Exception {
		return m_importOption;
	}

	ImportOptions setImportOption(ImportOptions value) throws Exception {
		m_importOption = value;
		return value;
	}

	/**
	 * Gets or sets content type .
	 */
	String getContentType() throws Exception {
		return m_contentType;
	}

	String setContentType(String value) throws Exception {
		m_contentType = value;
		return value;
	}

	/**
	 * Gets or sets content path .
	 */
	String getContentPath() throws Exception {
		return m_contentPath;
	}

	String setContentPath(String value) throws Exception {
		m_contentPath = value;
		return value;
	}

	/**
	 * Gets stream.
	 */
	StreamSupport getStream() throws Exception {
		// The part is looked up under the "word/" folder first, and only if that lookup finds
		// nothing is the path used as given.
		Part altChunkPart = this.getDocument().getDocxPackage().findPart(StringSupport.concat("word/", this.m_contentPath));
		if (altChunkPart != null) {
			return altChunkPart.getDataStream();
		} else {
			return this.getDocument().getDocxPackage().findPart(this.m_contentPath).getDataStream();
		}
	}

	ListSupport<Entity> getAltChunkBookmarks() throws Exception {
		if (altChunkBookmarks == null)
			altChunkBookmarks = new ListSupport<Entity>(Entity.class);
		return altChunkBookmarks;
	}

	boolean getIsParagraphItem() throws Exception {
		return m_isParaItem;
	}

	boolean setIsParagraphItem(boolean value) throws Exception {
		m_isParaItem = value;
		return value;
	}

	/**
	 * bkmkCollection is created here because updateBookmarks adds to it unconditionally.
	 */
	AlternateChunk(WordDocument doc) throws Exception {
		super(doc);
		try {
			bkmkCollection = new ListSupport<Entity>(Entity.class);
		} catch (Exception ex) {

		}
	}

	/**
	 * Returns null instead of propagating when cloneImpl throws.
	 */
	public AlternateChunk clone() {
		try {
			return (AlternateChunk) this.cloneImpl();
		} catch (Exception e) {
			
		}
		return null;
	}

	protected Object cloneImpl() throws Exception {
		AlternateChunk altChunk = (AlternateChunk) super.cloneImpl();
		return altChunk;
	}

	/**
	 * Uses the next sibling whenever one exists; only when this is the last child does the search
	 * climb to the owning table cell, text box or section, and any other owner gives null.
	 */
	TextBodyItem getNextTextBodyItemValue() throws Exception {
		if (this.getNextSibling() != null)
			return ObjectSupport.instanceOf(this.getNextSibling(), TextBodyItem.class);
		if (this.getOwner() instanceof WTableCell)
			return (ObjectSupport.instanceOf(this.getOwner(), WTableCell.class)).getNextTextBodyItem();
		if (this.getOwner() instanceof WTextBody) {
			if (this.getOwnerTextBody().getOwner() instanceof WTextBox) {

				return (ObjectSupport.instanceOf(this.getOwnerTextBody().getOwner(), WTextBox.class))
						.getNextTextBodyItem();
			}
			if (this.getOwnerTextBody().getOwner() instanceof WSection) {
				return getNextInSection(
						ObjectSupport.instanceOf(this.getOwnerTextBody().getOwner(), WSection.class));
			}
		}
		return null;
	}

	/**
	 * Checks whether the extension is a supported format.
	 */

	boolean getFormatType(String extension) throws Exception {
		// Comparison is case-insensitive, so "DOCX" and "docx" both return true, while an
		// extension such as "pdf" falls to the default branch and returns false.
		switch (extension.toLowerCase() == null ? "string_null_value" : extension.toLowerCase()) {
		case "doc":
		case "dot":
		case "docx":
		case "dotx":
		case "docm":
		case "dotm":
		case "rtf":
		case "txt":
		case "dat":
			return true;
		default:
			break;
		}
		return false;
	}

	void update() throws Exception {
		// Position of the owning section in the document's section list, used to place extra
		// source sections right after it; stays 0 when the owner is not a section.
		int index = 0;
		WSection section = null;
		Entity entity = getOwnerTextBody(this);
		if (entity instanceof WSection) {
			section = ObjectSupport.instanceOf(entity, WSection.class);
			index = section.getIndexInOwnerCollection();
		}
		WordDocument altChunkDocument = null;
		try {
			// The source is parsed as an independent document linked back to this one, and its own
			// nested chunks are expanded first so they arrive already merged. Any failure while
			// opening or expanding returns early and leaves this chunk in the body unchanged.
			altChunkDocument = new WordDocument();
			
			altChunkDocument.m_AltChunkOwner = this.getDocument();
			FormatType formatType = FormatType.Doc;
			formatType = FormatType.Automatic;
			altChunkDocument.open_Internal(this.getStream(), formatType);
			altChunkDocument.updateAlternateChunks();
		} catch (Exception ex) 
		{
			return;
		}
		// Saved so the document's style-import flag can be restored once the merge is done.
		boolean previousStateImportStyles = this.getDocument().getImportStyles();
		if ((getImportOption().getEnumValue() & ImportOptions.KeepSourceFormatting.getEnumValue()) != 0) {
			this.getDocument().setImportOptions(ImportOptions.KeepSourceFormatting);
		} else {
			this.getDocument().setImportStyles(false);
		}
		// Captured before removal; once this item is removed, later items shift up by one, so
		// inserting at altchunkIndex + i puts the content exactly where the chunk was.
		int altchunkIndex = this.getIndexInOwnerCollection();
		WTextBody ownerTextBody = this.getOwnerTextBody();
		ownerTextBody.getChildEntities().remove(this);
		// Body size without the chunk; updateBookmarks subtracts it from the final size to find
		// how many items were inserted. Example: 5 items with the chunk at 2 leaves 4; inserting 3
		// items gives 7, so 3 were added.
		int oldChildCount = ownerTextBody.getChildEntities().getCount();
		WParagraph paragraph = altChunkDocument.getLastParagraph();
		if (paragraph != null) {
			paragraph.setIsLastItem(true);
		}
		if (altChunkDocument.getSections().getCount() == 1) {
			WSection altChunkFirstSection = altChunkDocument.getSections().get(0);
			WTextBody altChunkTextBody = altChunkFirstSection.getBody();
			// Header and footer content is merged only when the chunk is the first item of a body
			// owned directly by a section, and never inside a header/footer, footnote or comment.
			if (!(entity instanceof HeaderFooter))
				if (!(entity instanceof WFootnote))
					if (!(entity instanceof WComment))
						if (altchunkIndex == 0)
							if (section != null)
								if (ownerTextBody.getOwner() instanceof WSection) {
									updateHeaderFooter(altChunkFirstSection, ownerTextBody, section);
								}
			for (int i = 0; i < altChunkTextBody.getChildEntities().getCount(); i++) {
				// The merge decrements altchunkIndex, so the remaining items, starting at i = 1,
				// still land at the original position. Example: index 3 becomes 2, and i = 1
				// inserts at 3.
				if (i == 0 && this.getIsParagraphItem()) {
					RefSupport<Integer> altchunkIndexRef =new RefSupport<>(altchunkIndex);
					mergeAltChunkFirstParagraph(altchunkIndexRef, ownerTextBody, altChunkTextBody);
					altchunkIndex = altchunkIndexRef.getValue();
				} else {
					ownerTextBody.getChildEntities().insert(altchunkIndex + i,
							altChunkTextBody.getChildEntities().get(i).clone());
				}
			}
		} else if (altChunkDocument.getSections().getCount() > 1) {
			int lastItemIndex = 0;
			int continueItemIndex = altchunkIndex;
			int previousIndex = 0;
			for (int i = 0; i < altChunkDocument.getSections().getCount(); i++) {
				// Inside a header/footer, footnote or comment no sections can be added, so the
				// bodies of all source sections are laid end to end in the owner body. Example:
				// chunk at 4 with a 3-item first section fills 4 to 6, and the second section
				// starts at 7.
				if ((entity instanceof HeaderFooter) || (entity instanceof WFootnote)
						|| (entity instanceof WComment)) {
					WSection altchunkStartSection = altChunkDocument.getSections().get(i);
					if (i > 0) {
						continueItemIndex += previousIndex;
					}
					for (int j = 0; j < altchunkStartSection.getBody().getChildEntities().getCount(); j++) {
						Entity bodyItem = altchunkStartSection.getBody().getChildEntities().get(j).clone();
						ownerTextBody.getChildEntities().insert(continueItemIndex + j, bodyItem);
					}
					previousIndex = altchunkStartSection.getBody().getChildEntities().getCount();
				} else if (i == 0) {
					WSection altChunkFirstSection = altChunkDocument.getSections().get(0);
					WTextBody altChunkTextBody = altChunkFirstSection.getBody();
					if (section != null) {
						updateHeaderFooter(altChunkFirstSection, ownerTextBody, section);
					}
					// Index just past the first section's items in the owner body, one less when
					// its first paragraph is merged. Example: altchunkIndex 2 with 5 items as a
					// paragraph item gives 6, since items 1 to 4 land at 2 to 5.
					lastItemIndex = altchunkIndex + altChunkTextBody.getChildEntities().getCount()
							- (this.getIsParagraphItem() && altChunkTextBody.getChildEntities().getCount() > 0 ? 1 : 0);
					for (int j = 0; j < altChunkTextBody.getChildEntities().getCount(); j++) {
						if (j == 0 && this.getIsParagraphItem()) {
							RefSupport<Integer> altchunkIndexRef =new RefSupport<>(altchunkIndex);
							mergeAltChunkFirstParagraph(altchunkIndexRef, ownerTextBody, altChunkTextBody);
							altchunkIndex = altchunkIndexRef.getValue();
						} else {
							ownerTextBody.getChildEntities().insert(altchunkIndex + j,
									altChunkTextBody.getChildEntities().get(j).clone());
						}
					}
				} else {
					// Each later source section is cloned into the document right after the owning
					// section, at index + i.
					this.getDocument().getSections()
							.insert(index + i, altChunkDocument.getSections().get(i).clone());
					// After the last section is inserted, the start section's items from
					// lastItemIndex onward, which follow the chunk, are appended to the last
					// inserted section. The loop runs until the start section holds no more than
					// lastItemIndex items.
					if (i == altChunkDocument.getSections().getCount() - 1) {
						WSection altchunkStartSection = this.getDocument().getSections().get(index);
						WSection altchunkLastSection = this.getDocument().getSections().get(index + i);
						while (altchunkStartSection.getBody().getChildEntities().getCount() > lastItemIndex) {
							altchunkLastSection.getBody().getChildEntities()
									.add(altchunkStartSection.getBody().getChildEntities().get(lastItemIndex));
						}
					}
				}
			}
		}
		// Bookmarks are re-anchored before the import settings are reset and the source document
		// is closed.
		this.updateBookmarks(ownerTextBody, oldChildCount);
		this.getDocument().setImportOptions(ImportOptions.UseDestinationStyles);
		this.getDocument().setImportStyles(previousStateImportStyles);
		altChunkDocument.close();
	}

	/**
	 * Appends the children of a clone of the source's first paragraph to the owner paragraph at
	 * index - 1, which must be a WParagraph, then decrements the shared index for the caller.
	 */
	private void mergeAltChunkFirstParagraph(RefSupport<Integer> altchunkIndex, WTextBody ownerTextBody,
			WTextBody altChunkTextBody) throws Exception {
		WParagraph altChunkPara = ObjectSupport.instanceOf((altChunkTextBody.getChildEntities()
				.get(0).clone()), WParagraph.class);
		for (int j = 0; j < altChunkPara.getChildEntities().getCount(); j--, j++) {
			(ObjectSupport.instanceOf(
					(ownerTextBody.getChildEntities().get(altchunkIndex.getValue() - 1)), WParagraph.class)).getChildEntities()
							.add(altChunkPara.getChildEntities().get(j));
		}
		altchunkIndex.setValue(altchunkIndex.getValue() - 1);
	}

	private ListSupport<Entity> bkmkCollection;

	/**
	 * The first pass pairs bookmarks queued for the chunk. Starts are held, and an end that is not
	 * after a paragraph mark drops the start with the same name, because both lie inside the
	 * chunk. Ends after a paragraph mark and any other entity are kept. The second pass anchors
	 * each kept start in the first paragraph found from this.Index onward, and each kept end in
	 * the last inserted item, searching backward.
	 */
	private void updateBookmarks(WTextBody body, int oldChildCount) throws Exception {
		if (altChunkBookmarks != null && altChunkBookmarks.getCount() > 0) {
			for (Object bookmarkObj : altChunkBookmarks) {
				Entity bookmark = (Entity) bookmarkObj;
				if (bookmark instanceof BookmarkStart) {
					bkmkCollection.add(bookmark);
				} else if (bookmark instanceof BookmarkEnd
						&& !ObjectSupport.instanceOf(bookmark, BookmarkEnd.class).getIsAfterParagraphMark()) {
					for (Object bkmkObj : bkmkCollection) {
						Entity bkmk = (Entity) bkmkObj;
						if (bkmk instanceof BookmarkStart) {
							if (ObjectSupport.equals(
									ObjectSupport.instanceOf(bkmk, BookmarkStart.class).getName(),
									ObjectSupport.instanceOf(bookmark, BookmarkEnd.class).getName()))
							{
								bkmkCollection.remove(bkmk);
								break;
							}
						}
					}
				} else
					bkmkCollection.add(bookmark);
			}
			altChunkBookmarks.clear();
		}
		if (bkmkCollection.getCount() > 0) {
			boolean bkmkStartInserted = false;
			boolean bkmkEndInserted = false;
			for (Object bookmarkObj : bkmkCollection) {
				Entity bookmark = (Entity) bookmarkObj;
				if (bookmark instanceof BookmarkStart) {
					for (int i = this.Index; i < body.getChildEntities().getCount(); i++) {
						Entity firstBodyItem = body.getChildEntities().get(i);
						RefSupport<Boolean> bkmkStartInsertedRef = new RefSupport<>(bkmkStartInserted);
						insertBkmkStart(firstBodyItem,
								ObjectSupport.instanceOf(bookmark, BookmarkStart.class), bkmkStartInsertedRef);
						bkmkStartInserted = bkmkStartInsertedRef.getValue();
						if (bkmkStartInserted)
							break;
					}
					continue;
				} else
					if (bookmark instanceof BookmarkEnd) {
					// The flag is cleared so the end is placed as an ordinary paragraph item.
					ObjectSupport.instanceOf(bookmark, BookmarkEnd.class).setIsAfterParagraphMark(false);
				}
				// Number of inserted items plus this.Index - 1 gives the last inserted item.
				// Example: Index 2, oldChildCount 4 and 7 items now give 3 + 1 = 4, matching items
				// 2 to 4. The loop walks backward and stops below 0.
				int altChunkLastItemIndex = body.getChildEntities().getCount() - oldChildCount + (this.Index - 1);
				for (int j = altChunkLastItemIndex; j < body.getChildEntities().getCount() && j >= 0; j--) {
					Entity lastBodyItem = body.getChildEntities().get(j);
					RefSupport<Boolean> bkmkEndInsertedRef = new RefSupport<>(bkmkEndInserted);
					insertBkmkEnd(lastBodyItem, ObjectSupport.instanceOf(bookmark, BookmarkEnd.class),
							bkmkEndInsertedRef);
					bkmkEndInserted = bkmkEndInsertedRef.getValue();
					if (bkmkEndInserted)
						break;
				}
			}
			bkmkCollection.clear();
		}
	}

	/**
	 * Puts the start at position 0 of a paragraph; for a table it recurses into the items of the
	 * first cell of the first row, and other entity types are ignored.
	 */
	private void insertBkmkStart(Entity item, BookmarkStart bookmark, RefSupport<Boolean> bkmkStartInserted)
			throws Exception {
		if (item instanceof WParagraph) {
			WParagraph para = ObjectSupport.instanceOf(item, WParagraph.class);
			bookmark.Index = 0;
			para.getItems().insert(0, bookmark);
			bkmkStartInserted.setValue(true);
		} else if (item instanceof WTable) {
			WTable table = ObjectSupport.instanceOf(item, WTable.class);
			WTableCell cell = table.getRows().get(0).getCells().get(0);
			for (Object cellItemObj : cell.getChildEntities()) {
				Entity cellItem = (Entity) cellItemObj;
				insertBkmkStart(cellItem, bookmark, bkmkStartInserted);
			}
		}
	}

	/**
	 * Appends the end to a paragraph; for a table it recurses into the last paragraph of the
	 * table's last cell.
	 */
	private void insertBkmkEnd(Entity item, BookmarkEnd bookmark, RefSupport<Boolean> bkmkEndInserted) throws Exception {
		if (item instanceof WParagraph) {
			WParagraph para = ObjectSupport.instanceOf(item, WParagraph.class);
			para.getItems().add(bookmark);
			bkmkEndInserted.setValue(true);
		} else if (item instanceof WTable) {
			WTable table = ObjectSupport.instanceOf(item, WTable.class);
			WTableCell cell = table.getLastCell();
			insertBkmkEnd(ObjectSupport.instanceOf(cell.getLastParagraph(), Entity.class), bookmark, bkmkEndInserted);
		}
	}

	/**
	 * Copies the source's first-section header body, then its footer body, into the owning
	 * section.
	 */
	private void updateHeaderFooter(WSection altChunkFirstSection, WTextBody ownerTextBody, WSection section)
			throws Exception {
		WTextBody textBodyHeaderFooter = null;
		if (altChunkFirstSection.getHeadersFooters().getHeader() != null) {
			textBodyHeaderFooter = altChunkFirstSection.getHeadersFooters().getHeader();
		}
		if (textBodyHeaderFooter != null && textBodyHeaderFooter.getChildEntities().getCount() > 0) {
			if (section != null) {
				// The previous-count field alternates between two states. A zero value records the
				// current header size before appending. A nonzero value trims the header back to
				// that recorded size, removing what an earlier chunk appended, and resets it to 0.
				// Example: a 2-item header records 2, and the next chunk trims back to 2 items.
				if (section.getPreviousHeaderCount() != 0) {
					while (section.getHeadersFooters().getHeader()
							.getChildEntities().getCount() > section.getPreviousHeaderCount()) {
						section.getHeadersFooters().getHeader().getChildEntities()
								.removeAt(section.getPreviousHeaderCount());
					}
					section.setPreviousHeaderCount((short) 0);
				} else
					section.setPreviousHeaderCount((short) section.getHeadersFooters().getHeader()
							.getChildEntities().getCount());
			}
			// When the header already has content, an extra paragraph is added to separate it from
			// the appended items.
			if (section.getHeadersFooters().getHeader().getChildEntities().getCount() > 0)
				section.getHeadersFooters().getHeader().addParagraph();
			for (int headerFooterIndex = 0; headerFooterIndex < textBodyHeaderFooter.getChildEntities()
					.getCount(); headerFooterIndex++) {
				Entity clonedEntity = textBodyHeaderFooter.getChildEntities().get(headerFooterIndex).clone();
				section.getHeadersFooters().getHeader().getChildEntities().add(clonedEntity);
			}
		}
		if (altChunkFirstSection.getHeadersFooters().getFooter() != null) {
			textBodyHeaderFooter = altChunkFirstSection.getHeadersFooters().getFooter();
		}
		if (textBodyHeaderFooter != null && textBodyHeaderFooter.getChildEntities().getCount() > 0) {
			if (section != null) {
				// Same alternating trim-or-record rule as the header, applied to the footer.
				if (section.getPreviousFooterCount() != 0) {
					while (section.getHeadersFooters().getFooter()
							.getChildEntities().getCount() > section.getPreviousFooterCount()) {
						section.getHeadersFooters().getFooter().getChildEntities()
								.removeAt(section.getPreviousFooterCount());
					}
					section.setPreviousFooterCount((short) 0);
				} else
					section.setPreviousFooterCount((short) section.getHeadersFooters().getFooter()
							.getChildEntities().getCount());
			}
			if (section.getHeadersFooters().getFooter().getChildEntities().getCount() > 0)
				section.getHeadersFooters().getFooter().addParagraph();
			for (int headerFooterIndex = 0; headerFooterIndex < textBodyHeaderFooter.getChildEntities()
					.getCount(); headerFooterIndex++) {
				Entity clonedEntity = textBodyHeaderFooter.getChildEntities().get(headerFooterIndex).clone();
				section.getHeadersFooters().getFooter().getChildEntities().add(clonedEntity);
			}
		}
	}

	boolean checkDeleteRev() throws Exception {
		return false;
	}

	void setChangedPFormat(boolean check) throws Exception {

	}

	void setChangedCFormat(boolean check) throws Exception {

	}

	void setDeleteRev(boolean check) throws Exception {

	}

	void setInsertRev(boolean check) throws Exception {

	}

	@Override
	void addInsMark() throws Exception {
		setInsertRev(true);
	}

	@Override
	void addDelMark() throws Exception {
		setDeleteRev(true);
	}

	public EntityCollection getChildEntities() throws Exception {
		return null;
	}

	boolean hasTrackedChanges() throws Exception {
		return false;
	}

	public int replace(Pattern pattern, String replace) throws Exception {
		return 1;
	}

	public int replace(String given, String replace, boolean caseSensitive, boolean wholeWord) throws Exception {
		return 0;
	}

	public int replace(Pattern pattern, TextSelection textSelection) throws Exception {
		return 0;
	}

	public int replace(Pattern pattern, TextSelection textSelection, boolean saveFormatting) throws Exception {
		return 0;
	}

	public int replace(String given, TextSelection textSelection, boolean caseSensitive, boolean wholeWord)
			throws Exception {
		return 0;
	}

	public int replace(String given, TextSelection textSelection, boolean caseSensitive, boolean wholeWord,
			boolean saveFormatting) throws Exception {
		return 0;
	}

	int replaceFirst(String given, String replace, boolean caseSensitive, boolean wholeWord) throws Exception {
		return 0;
	}

	int replaceFirst(Pattern pattern, String replace) throws Exception {
		return 0;
	}

	void removeCFormatChanges() throws Exception {

	}

	void removePFormatChanges() throws Exception {

	}

	void acceptCChanges() throws Exception {

	}

	void acceptPChanges() throws Exception {

	}

	boolean checkChangedCFormat() throws Exception {
		return false;
	}

	boolean checkInsertRev() throws Exception {
		return false;
	}

	public TextSelection find(Pattern pattern) throws Exception {
		return null;
	}

	public TextSelection find(String given, boolean caseSensitive, boolean wholeWord) throws Exception {
		return null;
	}

	void makeChanges(boolean acceptChanges) throws Exception {

	}

	TextSelectionList findAll(Pattern pattern, boolean ignoreSpaces) throws Exception {
		return null;
	}

	/**
	 * Clears the path and type fields before the base class releases its own state.
	 */
	void close() throws Exception {
		this.m_targetId = null;
		this.m_contentPath = null;
		this.m_contentType = null;
		super.close();
	}

	boolean checkChangedPFormat() throws Exception {
		return false;
	}

	public EntityType getEntityType() throws Exception {
		return EntityType.AlternateChunk;
	}
}
