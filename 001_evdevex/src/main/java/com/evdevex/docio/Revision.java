/*
 * Applies or undoes one tracked change in a Word document. A revision keeps a range of affected
 * items, which are entities or formats; accept() and reject() work through that range one item at
 * a time with the unlinkRangeItem overloads. Each unlink detaches the item on both sides and
 * passes it to the matching makeChanges overload to keep, revert or remove it. Once the range is
 * empty, onClearComplete takes the revision out of the document's revision collection. Character
 * formats owned by paragraphs are collected during that pass and settled afterwards by
 * makeChangesForBreakCharFormat, and move revisions also accept or reject the same-named partner
 * in their owning collection.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.lang.reflect.Array;
import java.time.LocalDateTime;
import java.util.Iterator;
import java.util.Map;

/** 
 Represents revision item of a document.
*/
public class Revision implements Cloneable
{
        /**
         * Starts as an empty string and is stored exactly as passed to the setter, with no checks.
         */
        private String m_author = ""; 
        /** 
         The name of author who has edit the document.

        */
        public String getAuthor() throws Exception{
            return m_author;
        }
        /**
         * Stores the value as given and returns it, so the call can sit inside an expression;
         * every setter in this class follows the same pattern.
         */
        public String setAuthor(String value) throws Exception{
            m_author = value;
            return value;
        }
        
        /**
         * getDependentName compares this value to find the partner of a move revision, so two move
         * revisions are linked only through equal names.
         */
        private String m_name = "";
        /** 
         Name of the revision. 
         */ 
         public String getName() throws Exception{
            return m_name;
        }
        public String setName(String value) throws Exception{
            m_name = value;
            return value;
        }
        /** 
         Represents the collection of child revisions.
         */ 
         public RevisionCollection getChildRevisions() throws Exception {
            // Created on first request with the document given to the constructor, so callers
            // never receive null; onClearComplete reads the count through this getter and so
            // allocates a collection for revisions that had none.
            if (m_childRevisions == null) {
                m_childRevisions = new RevisionCollection(m_doc);
            }
            return m_childRevisions;
        }
        
        /**
         * Holds midnight on 1 January of year 1 until a date is set.
         */
        private LocalDateTime m_date = LocalDateTime.of(1,1,1,0,0);
        /** 
         The day and time when the revision was saved.

        */
        public LocalDateTime getDate() throws Exception{
            return m_date;
        }
        public LocalDateTime setDate(LocalDateTime value) throws Exception{
            m_date = value;
            return value;
        }
        /** 
         The range of the revision.
 */
 

        private Range m_range;
        /**
         * Created on first request. accept() and reject() test m_range itself rather than this
         * getter, so their null test only tells whether a range has been requested before or given
         * by clone.
         */
        public Range getRange() throws Exception{
            if (m_range == null)
                m_range = new Range();
            return m_range;
        }

        /** 
         The type of the revision in docx format.
 */
        private RevisionType m_revisionType = RevisionType.valueOf(0);
        /**
         * The type selects the branch taken in accept() and reject() and, through isToRemove,
         * whether affected items are deleted; until set it holds RevisionType.valueOf(0).
         */
        public RevisionType getRevisionType() throws Exception{
            return m_revisionType;
        }
        public RevisionType setRevisionType(RevisionType value) throws Exception{
            m_revisionType = value;
            return value;
        }


        
        /**
        The instance of the owner of the object.
        
        */
        private Object m_ownerBase;
        /**
         * getDependentName and removeSelf treat the owner as a RevisionCollection; only code in
         * this package can set it.
         */
        Object getOwner() throws Exception{
            return m_ownerBase;
        }
        Object setOwner(Object value) throws Exception{
            m_ownerBase = value;
            return value;
        }
        /**
        The instance of the document object.
        
        */
        private WordDocument m_doc;
        /**
         * Stays null until getChildRevisions is called; clone and close test the field directly so
         * they do not create one.
         */
        private RevisionCollection m_childRevisions ;
        /**
         * Bit field behind the IsAfter*Mark accessors: bit 2 (0x04) paragraph mark, bit 3 (0x08)
         * cell mark, bit 4 (0x10) row mark, bit 5 (0x20) table mark. Bits 0, 1, 6 and 7 are not
         * touched here.
         */
        private byte m_bFlags;
        boolean getIsAfterParagraphMark() throws Exception{
            // Masking keeps only bit 2 and the shift turns it into 0 or 1, so any nonzero result
            // means the flag is set.
            return (((m_bFlags & 0x04) >> 2) != 0);
        }
        
        boolean setIsAfterParagraphMark(boolean value) throws Exception{
            // Clears bit 2 with 0xfb and ORs in the new bit. Example: flags 0x08 with value true
            // give (0x08 & 0xfb) | 0x04 = 0x0C, leaving the cell-mark bit as it was.
            m_bFlags = (byte)((m_bFlags & 0xfb) | ((value?1:0) << 2));
            return value;
        }
        
        boolean getIsAfterCellMark() throws Exception{
            return (((m_bFlags & 0x08) >> 3) != 0);
        }
        
        boolean setIsAfterCellMark(boolean value) throws Exception{
            // Same pattern on bit 3. Example: flags 0x0C with value false give (0x0C & 0xf7) | 0 =
            // 0x04.
            m_bFlags = (byte)((m_bFlags & 0xf7) | ((value?1:0) << 3));
            return value;
        }
        
        boolean getIsAfterRowMark() throws Exception{
            return (((m_bFlags & 0x10) >> 4) != 0);
        }
        
        boolean setIsAfterRowMark(boolean value) throws Exception{
            // Mask 0xef clears only bit 4 before the new value is shifted into that position.
            m_bFlags = (byte)((m_bFlags & 0xef) | ((value?1:0) << 4));
            return value;
        }
        
        boolean getIsAfterTableMark() throws Exception{
            return (((m_bFlags & 0x20) >> 5) != 0);
        }
        
        boolean setIsAfterTableMark(boolean value) throws Exception{
            // Mask 0xdf clears only bit 5; the masked result stays within the low eight bits, so
            // the byte cast keeps every flag.
            m_bFlags = (byte)((m_bFlags & 0xdf) | ((value?1:0) << 5));
            return value;
        }
        /** 
            Accepts the change related to this revision.
            */ 
            public void accept() throws Exception{
                // Collects paragraph-owned character formats met while draining the range;
                // unlinkRangeItem skips their makeChanges step for non-formatting revisions, and
                // they are settled after the loop.
                ListSupport<WCharacterFormat> breakCharacterFormats = new ListSupport(WCharacterFormat.class);
                // A revision whose range was never created is taken out of its owner collection,
                // and execution still continues into the switch with a newly created range.
                if(m_range == null)
                {
                    this.removeSelf();
                }
                // Branches on the type's string form, matched against the case labels; a type with
                // no matching label does nothing beyond the final clear.
                switch(this.getRevisionType().toString())
                {
                    // Accepting an insertion or a move destination keeps the content, so items are
                    // detached and their marks cleared rather than deleted.
                    case "Insertions":
                    case "MoveTo":
                        // Each pass removes the first range item, either directly or inside
                        // unlinkRangeItem, and that is what moves the loop forward.
                        while (this.getRange().getCount() > 0)
                        {
                            if (this.getRange().getItems().get(0) instanceof Entity )                        
                            {
                                RevisionCollection revisionCollection = null;
                                // The document collection and the entity's own revision list are
                                // read before unlinking because the cleanup loop below still needs
                                // both after the entity has left this range.
                                revisionCollection = ObjectSupport.instanceOf(this.getRange().getItems().get(0), Entity.class).getDocument().getRevisions();
                                ListSupport<Revision> revisions = ObjectSupport.instanceOf(this.getRange().getItems().get(0), Entity.class).getRevisionsInternal();
                                // An entity that lists no revisions has nothing to undo, so it is
                                // only dropped from the range; this revision then leaves the
                                // document collection if the range became empty.
                                if (ObjectSupport.instanceOf(this.getRange().getItems().get(0), Entity.class).getRevisionsInternal().getCount()==0)
                                {
                                    this.getRange().getItems().remove(ObjectSupport.instanceOf(this.getRange().getItems().get(0), Entity.class));
                                    if(this.getRange().getCount() == 0 && revisionCollection.getInnerList().contains(this))
                                        revisionCollection.remove(this);
                                }
                                else
                                    unlinkRangeItem(ObjectSupport.instanceOf((this.getRange().getItems().get(0)), Entity.class),this,true);
                                // Every revision of this entity whose range is now empty is
                                // removed from the document collection as well.
                                for(int i = 0 ; i < revisions.getCount() ; i++)
                                {
                                    if((revisions.get(i).getRange().getItems().getCount() == 0) && (revisionCollection.getInnerList().contains(revisions.get(i))))
                                        revisionCollection.remove(revisions.get(i));
                                }
                            }
                            else
                            {
                                // Character formats owned by a paragraph are queued here; the
                                // unlink below still detaches them but skips their makeChanges
                                // step because this revision is not a Formatting one.
                                if(this.getRange().getItems().get(0) instanceof WCharacterFormat && ObjectSupport.instanceOf(this.getRange().getItems().get(0), WCharacterFormat.class).getOwnerBase() instanceof WParagraph)
                                    breakCharacterFormats.add(ObjectSupport.instanceOf(this.getRange().getItems().get(0), WCharacterFormat.class));
                                this.unlinkRangeItem(ObjectSupport.instanceOf(this.getRange().getItems().get(0), FormatBase.class),this,true);
                            }
                        }
                        // Runs after the range is empty, so each queued paragraph is settled only
                        // once all of this revision's items have been detached.
                        for(WCharacterFormat breakCharFormat : breakCharacterFormats)
                        {
							makeChangesForBreakCharFormat(ObjectSupport.instanceOf(breakCharFormat.getOwnerBase(), WParagraph.class), true);
                        }
                        // Only MoveTo passes this test; its same-named partner in the owner
                        // collection is then accepted as well.
                        if (this.getRevisionType().getEnumValue() == RevisionType.MoveTo.getEnumValue())
                            clearDependentRevision(true);
                        break;
                    // Accepting a deletion or a move source removes the content, and isToRemove
                    // reports true for both types.
                    case "MoveFrom":
                    case "Deletions":
                        while (this.getRange().getCount() > 0)
                        {
                            if (this.getRange().getItems().get(0) instanceof Entity )                        
                            {
                                RevisionCollection revisionCollection = ObjectSupport.instanceOf((this.getRange().getItems().get(0)), Entity.class).getDocument().getRevisions();
                                ListSupport<Revision> revisions = ObjectSupport.instanceOf((this.getRange().getItems().get(0)), Entity.class).getRevisionsInternal();
                                boolean isItemUnlinked = false;

                                // The condition reads the revision list of the entity that was
                                // first when this pass began, so while that list is non-empty the
                                // loop keeps unlinking the entities that follow it in the range;
                                // it stops at the first non-entity item.
                                while ((revisions.getCount() > 0) && ((this.getRange().getItems().getCount() > 0)))
                                {
                                    if (this.getRange().getItems().get(0) instanceof Entity )
                                    {
                                        unlinkRangeItem(ObjectSupport.instanceOf((this.getRange().getItems().get(0)), Entity.class), this,true);
                                        isItemUnlinked = true;
                                    }
                                    else
                                        break;
                                }
                            // When nothing was unlinked because the entity carried no revisions,
                            // the entity is only dropped from the range, as in the insertion
                            // branch.
                            if ((!isItemUnlinked && revisions.getCount() == 0) && (this.getRange().getItems().getCount() > 0))
                            {
                                this.getRange().getItems().remove(ObjectSupport.instanceOf((this.getRange().getItems().get(0)), Entity.class));
                                if (this.getRange().getCount() == 0 && revisionCollection.getInnerList().contains(this))
                                    revisionCollection.remove(this);
                            }
                            // Same cleanup as in the insertion branch, for revisions of the first
                            // entity that the unlinks above left empty.
                            for(int i = 0; i < revisions.getCount() ; i++)
                            {
                                if ((revisions.get(i).getRange().getItems().getCount() == 0) && (revisionCollection.getInnerList().contains(revisions.get(i))))
                                    revisionCollection.remove(revisions.get(i));                        
                            }
                        }
                        else
                        {
                            if(this.getRange().getItems().get(0) instanceof WCharacterFormat && ObjectSupport.instanceOf(this.getRange().getItems().get(0), WCharacterFormat.class).getOwnerBase() instanceof WParagraph)
                                breakCharacterFormats.add(ObjectSupport.instanceOf(this.getRange().getItems().get(0), WCharacterFormat.class));
                            // Formats in this branch are unlinked against each revision in their
                            // own revision list rather than against this revision.
                            ListSupport<Revision> revisions = ObjectSupport.instanceOf((this.getRange().getItems().get(0)), FormatBase.class).getRevisions();
                            for(int j = 0; j < revisions.getCount(); j++)
                                unlinkRangeItem(ObjectSupport.instanceOf(this.getRange().getItems().get(0), FormatBase.class), revisions.get(j),true);
                        }
                    }
                    // Queued paragraph formats are settled after the loop, as for insertions.
                    for(WCharacterFormat breakCharFormat : breakCharacterFormats)
                    {
                        makeChangesForBreakCharFormat(ObjectSupport.instanceOf(breakCharFormat.getOwnerBase(), WParagraph.class), true);
                    }
                    // Only MoveFrom passes this test; its same-named partner is then accepted as
                    // well.
                    if (this.getRevisionType().getEnumValue() == RevisionType.MoveFrom.getEnumValue())
                        clearDependentRevision(true);
                    break;
                // Formatting revisions affect only formats, so each range item is taken as a
                // FormatBase and unlinked against this revision until the range is empty.
                case "Formatting":
                case "StyleDefinitionChange":
                        while (this.getRange().getCount() > 0)
                            unlinkRangeItem(ObjectSupport.instanceOf(this.getRange().getItems().get(0), FormatBase.class), this,true);
                    break;                
            }
            // The list is local to this call; clearing it only releases the queued references
            // before returning.
            breakCharacterFormats.clear();                
        }
            /**
                * Clear the moving dependent revisions.
                */
            private void clearDependentRevision(boolean isFromAccept) throws Exception {
                // Only move revisions have a partner; for any other type this does nothing.
                if (this.getRevisionType().getEnumValue() == RevisionType.MoveFrom.getEnumValue() || this.getRevisionType().getEnumValue() == RevisionType.MoveTo.getEnumValue())
                {
                    // getDependentName returns the first same-named Revision in the owner
                    // collection, or null when there is none.
                    Revision movingRevisions = getDependentName();
                    if (movingRevisions != null)
                    {
                        if (isFromAccept)
                            movingRevisions.accept();
                        else
                            movingRevisions.reject();
                    }
                }
            }
            /**
                * Get the Dependent revision name. 
                */
            private Revision getDependentName() throws Exception {            
                // With no owner collection there is nothing to search, and null is returned.
                RevisionCollection revisions = ObjectSupport.instanceOf(getOwner(), RevisionCollection.class);
                if (revisions == null)
                    return null;
                
                // Scans in collection order and returns the first revision whose name equals this
                // one according to ObjectSupport.equals.
                for(Object revisionObj : revisions)
                {
					Revision revision = (Revision)revisionObj;
					if (ObjectSupport.equals(revision.getName(), getName()))
					{
						return revision;
					}
                }
                return null;
			}
			/**
			             * Unlink accept changes items from range.
			             */
			private void unlinkRangeItem(Entity entity, Revision revision, boolean isFromAccept) throws Exception{
				// The revision leaves the entity's list and the entity leaves the revision's range
				// before any edit, so removeItemFromCollectionn sees only the entity's other
				// revisions and makeChanges may delete the entity without it lingering in this
				// range.
				entity.getRevisionsInternal().remove(revision);
				revision.getRange().getItems().remove(entity);
				removeItemFromCollectionn(revision, entity, isFromAccept);
				// The entity is handled as a ParagraphItem here; this step keeps, reverts or
				// deletes it.
				makeChanges(revision, ObjectSupport.instanceOf(entity, ParagraphItem.class), isFromAccept);
				// Once the last item has left, onClearComplete handles the child revisions and
				// takes the revision out of the document collection.
				if (revision.getRange().getCount() == 0)
					onClearComplete(revision, entity, isFromAccept);
			}
			/**
			             * Remove item from collection
			             */
			private void removeItemFromCollectionn(Revision revision, Entity entity, boolean isFromAccept) throws Exception{
				// Runs only when the item is about to disappear: a rejected insertion or an
				// accepted deletion. The entity is then pulled from every other revision that
				// still lists it, and each revision left empty is finished through
				// onClearComplete.
				if (((revision.getRevisionType().getEnumValue() == RevisionType.Insertions.getEnumValue() && !isFromAccept) || (revision.getRevisionType().getEnumValue() == RevisionType.Deletions.getEnumValue() && isFromAccept))) {
					for(int i = 0 ; i < entity.getRevisionsInternal().getCount(); i++)
					{
						if((entity.getRevisionsInternal().get(i).getRange().getCount() > 0 && (entity.getRevisionsInternal().get(i).getRange().getItems().contains(entity))))
						{
							entity.getRevisionsInternal().get(i).getRange().getItems().remove(entity);
						}
						if (entity.getRevisionsInternal().get(i).getRange().getCount() == 0)
							onClearComplete(entity.getRevisionsInternal().get(i), entity,isFromAccept);
					}
				}
			}
            /**
             * Same rule as the entity overload, applied to a format and the revisions in its own
             * list; the loop forms the whole body of the if.
             */
            private void removeItemFromCollectionn(Revision revision, FormatBase formatBase, boolean isFromAccept) throws Exception {
                if (((revision.getRevisionType().getEnumValue() == RevisionType.Insertions.getEnumValue() && !isFromAccept) || (revision.getRevisionType().getEnumValue() == RevisionType.Deletions.getEnumValue() && isFromAccept)))

                    for(int i = 0 ; i < formatBase.getRevisions().getCount(); i++)
                    {
                        if (((formatBase.getRevisions().get(i).getRange().getCount() > 0 && (formatBase.getRevisions().get(i).getRange().getItems().contains(formatBase))))) {
                            formatBase.getRevisions().get(i).getRange().getItems().remove(formatBase);
                        }
                        if (formatBase.getRevisions().get(i).getRange().getCount() == 0)
                            onClearComplete(formatBase.getRevisions().get(i), formatBase, isFromAccept);
                    }
            }
            /**
             * This will be called in before removing the revised item from range.
             * Based on revision type, item may be removed or changes may revert back.
             */
            private void makeChanges(Revision revision, ParagraphItem item, boolean acceptChanges) throws Exception  {
                // isToRemove decides from the passed revision's type and the direction; a removed
                // item needs no further change.
                if (isToRemove(revision, acceptChanges)){
                    item.removeSelf();          
                    }
                else
                {
                    // On reject, character format changes on the item are reverted before its
                    // marks are cleared below.
                    if (item.getIsChangedCFormat() && !acceptChanges)
                    {
                        item.removeChanges();
                    }

                    if (item instanceof Break)
                    {
                        // A break whose own character format is marked deleted on accept, or
                        // inserted on reject, is removed even when the revision type would keep
                        // it; otherwise only the break's text range has its changes accepted.
                        if ((acceptChanges && item instanceof Break && ObjectSupport.instanceOf(item, Break.class).getCharacterFormat().getIsDeleteRevision()) ||
                            (!acceptChanges && item instanceof Break && ObjectSupport.instanceOf(item, Break.class).getCharacterFormat().getIsInsertRevision()))
                            item.removeSelf();
                        else
                            ObjectSupport.instanceOf(item, Break.class).getTextRange().acceptChanges();
                    }
                    // Runs for accept and reject alike, since any revert has already been done
                    // above and this only clears the item's change state.
                    item.acceptChanges();
                }
            }

                /**
             * This will be called in before removing the revised item from range.
             * Based on revision type, item may be removed or changes may revert back.
             */
            private void makeChanges(FormatBase format, boolean acceptChanges) throws Exception {
                // Dispatches on the runtime type. A RowFormat is routed by its owner, row before
                // table, and a cell format goes to its owning cell; a format of any other type
                // changes nothing.
                if ((ObjectSupport.instanceOf(format, FormatBase.class) instanceof RowFormat) && (ObjectSupport.instanceOf(format, FormatBase.class).getOwnerBase() instanceof WTableRow))
                    makeChanges(ObjectSupport.instanceOf((ObjectSupport.instanceOf(format, FormatBase.class).getOwnerBase()), WTableRow.class),acceptChanges);
                else if ((ObjectSupport.instanceOf(format, FormatBase.class) instanceof RowFormat) && (ObjectSupport.instanceOf(format, FormatBase.class).getOwnerBase() instanceof WTable))
                    makeChanges(ObjectSupport.instanceOf((ObjectSupport.instanceOf(format, FormatBase.class).getOwnerBase()), WTable.class),acceptChanges);
                else if ((ObjectSupport.instanceOf(format, FormatBase.class) instanceof CellFormat))
                    makeChanges(ObjectSupport.instanceOf((ObjectSupport.instanceOf(format, FormatBase.class).getOwnerBase()), WTableCell.class),acceptChanges);
                else if ((ObjectSupport.instanceOf(format, FormatBase.class) instanceof WCharacterFormat))
                    makeChanges(ObjectSupport.instanceOf((format), WCharacterFormat.class), acceptChanges);
                else if ((ObjectSupport.instanceOf(format, FormatBase.class) instanceof WParagraphFormat))
                    makeChanges(ObjectSupport.instanceOf((format), WParagraphFormat.class), acceptChanges);
                else if ((ObjectSupport.instanceOf(format, FormatBase.class) instanceof WSectionFormat))
                    makeChanges(ObjectSupport.instanceOf(format, WSectionFormat.class), acceptChanges);
            }

            private void makeChanges(WSectionFormat sectionFormat, boolean acceptChanges) throws Exception {
                // The owner is handled as a WSection whose raw data, format hashes, page setup and
                // columns are all updated below.
                WSection section = ObjectSupport.instanceOf(sectionFormat.getOwnerBase(), WSection.class);

                /* Changes accept/reject for section default format revision */
                if ( section.m_internalData != null)
                {	                
                    SinglePropertyModifierRecord sprm = null;
                    // Raw data is parsed only when it holds between 1 and 299 bytes; any other
                    // length skips this part.
                    if (Array.getLength(
                            section.m_internalData) < 300 && Array.getLength(
                                    section.m_internalData) > 0)
                    {
                        SinglePropertyModifierArray modifierArray = new SinglePropertyModifierArray(
                                section.m_internalData, 0);	                  
                        // Nothing is rewritten unless an sprmSWall modifier is present.
                        sprm = modifierArray.tryGetSprm(WordSprmOptions.sprmSWall);
                        if (sprm != null)
                        {
                            // Each pass drops one modifier by position, the first on accept or the
                            // last on reject, and repeats while tryGetSprm still finds sprmSWall.
                            while ( modifierArray.tryGetSprm(WordSprmOptions.sprmSWall) != null)
                            {
                                modifierArray.getModifiers().remove(modifierArray.getModifiers().get(
                                        (acceptChanges ? 0 : (modifierArray.getCount() - 1))));
                            }
                            // A new zero-filled array of the old length receives the reduced
                            // modifier list, so bytes past the saved modifiers are zero rather
                            // than left over from before.
                            section.m_internalData = new byte[Array.getLength(
                                    section.m_internalData)];                            	                        
                            modifierArray.save(section.m_internalData, 0);
                        }
                    }
                }
                
                /* Changes accept/reject for section & pagesetup format revision (Properties Hash)
                 * and for columns revision */
                DictionarySupport<Integer,Object> oldPropertyHash = new DictionarySupport(Integer.class, Object.class, section.getSectionFormat().getOldPropertiesHash());
                // These two, and oldPropertyHash above, are built before
                // makeChangesInPropertiesHash clears any old hash. On reject they are what gets
                // re-added.
                DictionarySupport<Integer,Object> pageNumberOldPropertyHash = new DictionarySupport(Integer.class, Object.class, section.getPageSetup().getPageNumbers().getOldPropertiesHash());
                DictionarySupport<Integer,Object> marginsOldPropertyHash = new DictionarySupport(Integer.class, Object.class, section.getPageSetup().getMargins().getOldPropertiesHash());
                // Margins and page numbers are updated only when the section format has a page
                // setup and each of those parts exists.
                if (sectionFormat.getPageSetup() != null)
                {
                    // The page setup keeps its own values in fields, not in a properties hash; its
                    // margins and page numbers are formats with old values.
                    if (sectionFormat.getPageSetup().getMargins() != null)                
                        makeChangesInPropertiesHash(sectionFormat.getPageSetup().getMargins(), acceptChanges, marginsOldPropertyHash);                    
                    if (sectionFormat.getPageSetup().getPageNumbers() != null)                
                        makeChangesInPropertiesHash(sectionFormat.getPageSetup().getPageNumbers(), acceptChanges, pageNumberOldPropertyHash);
                }
                // Column changes apply only when the section format holds at least one column.
                if (sectionFormat.getColumns() != null && sectionFormat.getColumns().getCount() > 0)
                {
                    // Accepting keeps the current columns and discards the saved formatting
                    // columns.
                    if (acceptChanges)
                    {
                        if (section.getSectionFormat().getSectFormattingColumnCollection() != null)
                            sectionFormat.getSectFormattingColumnCollection().getInnerList().clear();
                    }
                    else
                    {
                        // Rejecting rebuilds the section's columns from scratch, one new Column
                        // per saved formatting column in the same order, each filled from that
                        // column's old hash. Example: two saved columns give indexes 0 and 1, and
                        // get(i) is always the column just added.
                        if (sectionFormat.getSectFormattingColumnCollection() != null)
                        {
                            section.getColumns().getInnerList().clear();
                            for (int i = 0; i < section.getSectionFormat().getSectFormattingColumnCollection().getCount(); i++)
                            {
                                Column column = new Column(section.getDocument());
                                section.getColumns().add(column);
                                for (Map.Entry<Integer, Object> keyValue : section.getSectionFormat().getSectFormattingColumnCollection().get(i).getOldPropertiesHash())
                                {
                                    section.getColumns().get(i).getPropertiesHash().set(keyValue.getKey(), keyValue.getValue());
                                }                            
                            }
                        }
                    }
                }
                // The section format itself is accepted or restored last, after its page setup
                // parts and columns.
                makeChangesInPropertiesHash(sectionFormat, acceptChanges, oldPropertyHash);
                // Afterwards key 4 is dropped from the current hash on accept, and keys 5 and 6 on
                // reject.
                if (acceptChanges)
				{
					sectionFormat.getPropertiesHash().remove(4);
				}
				else
				{
					sectionFormat.getPropertiesHash().remove(5);
					sectionFormat.getPropertiesHash().remove(6);
				}
            }		
            /**
             * Changes accept/reject for properties hash
             */

            private void makeChangesInPropertiesHash(FormatBase formatBase, boolean acceptChanges, DictionarySupport<Integer,Object> oldFormatBase) throws Exception
            {
                // Accept keeps the current values and then discards the saved ones.
                if (acceptChanges)
                {
                    formatBase.acceptChanges();
                    if (formatBase.getOldPropertiesHash().getCount() > 0)
                        formatBase.getOldPropertiesHash().clear();
                }
                else
                {
                    // Reject replaces the current hash entirely with the entries of oldFormatBase
                    // and leaves the old hash empty; an empty oldFormatBase leaves the format with
                    // no properties.
                    formatBase.removeChanges();
                    formatBase.getPropertiesHash().clear();
                    formatBase.getOldPropertiesHash().clear();
                    for (Map.Entry<Integer, Object> keyValue : oldFormatBase)
                    {
                        formatBase.getPropertiesHash().add(keyValue.getKey(), keyValue.getValue());
                    }
                }
            }		
                /**
                 * Accept keeps the character format's current values; reject swaps them back to
                 * the saved ones.
                 */
                private void makeChanges(WCharacterFormat format, boolean acceptChanges) throws Exception {
                    if (acceptChanges)
                    {
                        if (this.getRevisionType().getEnumValue() == RevisionType.Formatting.getEnumValue())
                        {
                            // Keep properties 103 and 104 across acceptChanges.
                            Object setInsertRevisions = null;
                            Object setDeleteRevisions = null;
                            // Only keys present before the call are saved, and a saved null value
                            // is not written back afterwards.
                            if (format.getPropertiesHash().containsKey(103))
                            {
                                setInsertRevisions = format.getPropertiesHash().get(103);
                            }
                            if(format.getPropertiesHash().containsKey(104))
                            {
                                setDeleteRevisions = format.getPropertiesHash().get(104);
                            }
                            ObjectSupport.instanceOf(format, WCharacterFormat.class).acceptChanges();
                            if (setInsertRevisions != null)
                            {
                                format.getPropertiesHash().set(103, setInsertRevisions);
                            }
                            if (setDeleteRevisions != null)
                            {
                                format.getPropertiesHash().set(104, setDeleteRevisions);
                            }	
                        }
                        else
                            ObjectSupport.instanceOf(format, WCharacterFormat.class).acceptChanges();	
                    }
                    else	
                    {
                        // Key 103 is copied into the old hash first so it survives the restore
                        // that follows; key 104 gets no such step and ends with whatever the old
                        // hash held for it, if anything.
                        ObjectSupport.instanceOf(format, WCharacterFormat.class).removeChanges();
                        if (format.getPropertiesHash().containsKey(103))
                            format.getOldPropertiesHash().set(103, format.getPropertiesHash().get(103));	
                        format.getPropertiesHash().clear();
                        for (Map.Entry<Integer, Object> keyValue : format.getOldPropertiesHash())
                        {
                            format.getPropertiesHash().set(keyValue.getKey(), keyValue.getValue());
                        }
                        // Old values are cleared once copied, leaving the format with no pending
                        // change.
                        format.getOldPropertiesHash().clear();
                    }	
                }
                /**
                 * Settles a paragraph whose mark formatting was queued during accept or reject: an
                 * empty paragraph due for removal is deleted; otherwise its marks are cleared and,
                 * when its mark was inserted and rejected or deleted and accepted, its items move
                 * into the next paragraph and it is removed.
                 */
                private void makeChangesForBreakCharFormat(TextBodyItem item,boolean acceptChanges) throws Exception
                {
                    if (!removeChangedItem(item, acceptChanges))
                    {
                        // Computed before acceptCChanges and acceptPChanges run, so it reflects
                        // the revision flags as they were on entry.
                        boolean moveToNextPara = checkMoveToNext(item, acceptChanges);
					
                        // On reject, character and paragraph format changes are reverted before
                        // the marks are cleared.
                        if (!acceptChanges)
                            removeChangedFormat(item);
                        if ((item.getIsInsertRevision() || item.getIsDeleteRevision() || item.getIsChangedCFormat()))	
                            item.acceptCChanges();
                        if (item.getIsChangedPFormat())
                            item.acceptPChanges();
                        // The paragraph is removed only when moveToNextPara reports success.
                        if (moveToNextPara && moveToNextPara(item))
                            item.removeSelf();			
                    }
                }
            /**
             * The list format comes from the owning paragraph or paragraph style; for any other
             * owner it stays null and list handling is skipped.
             */
            private void makeChanges(WParagraphFormat format, boolean acceptChanges) throws Exception {
                WListFormat listFormat = null;
                if (format.getOwnerBase() instanceof WParagraph)    
                    listFormat = ObjectSupport.instanceOf(format.getOwnerBase(), WParagraph.class).getListFormat();
                else if (format.getOwnerBase() instanceof WParagraphStyle)    
                    listFormat = ObjectSupport.instanceOf(format.getOwnerBase(), WParagraphStyle.class).getListFormat();
                // On accept, saved list values are discarded and the unparsed modifiers sprmPNumRM
                // and sprmPFNumRMIns are dropped when present.
                if (acceptChanges && listFormat != null)
                {
                    if (listFormat.getOldPropertiesHash() != null && listFormat.getOldPropertiesHash().getCount() > 0)
                        listFormat.getOldPropertiesHash().clear();
                    if (format.m_unParsedSprms != null && format.m_unParsedSprms.getCount() > 0)
                    {
                        if (format.m_unParsedSprms.get(WordSprmOptions.sprmPNumRM) != null)
                            format.m_unParsedSprms.removeValue(WordSprmOptions.sprmPNumRM);
                        if (format.m_unParsedSprms.get(WordSprmOptions.sprmPFNumRMIns) != null)
                            format.m_unParsedSprms.removeValue(WordSprmOptions.sprmPFNumRMIns);
                    }
                }
                if (acceptChanges)
                    ObjectSupport.instanceOf(format, WParagraphFormat.class).acceptChanges();
                else
                {
                    // Reject restores the paragraph format's hash from its old one.
                    ObjectSupport.instanceOf(format, WParagraphFormat.class).removeChanges();
                    format.getPropertiesHash().clear();
                    for (Map.Entry<Integer, Object> keyValue : format.getOldPropertiesHash())
                    {
                        format.getPropertiesHash().set(keyValue.getKey(), keyValue.getValue());
                    }
                    // When key 47 was saved, its value is read as a String id, mapped to a style
                    // name through the document's style name ids, and the matching paragraph
                    // style, if found, is applied to an owning paragraph; this relies on m_doc
                    // from the constructor.
                    if (format.getOldPropertiesHash().containsKey(47))
                    {                
                        String styleName = m_doc.getStyleNameIds().get(((String)ObjectSupport.ObjectToPrimitive(format.getOldPropertiesHash().get(47), "String")));
                        IWParagraphStyle style = ObjectSupport.instanceOf(m_doc.getStyles().findByName(styleName, StyleType.ParagraphStyle), IWParagraphStyle.class);
                        if (style != null && format.getOwnerBase() instanceof WParagraph)
                            ObjectSupport.instanceOf(format.getOwnerBase(), WParagraph.class).applyStyle(style, false);				
                    }
                    format.getOldPropertiesHash().clear();
                    // The list format is restored from its own old hash the same way, and that old
                    // hash is then cleared.
                    if (listFormat != null)
                    {
                        listFormat.getPropertiesHash().clear();
                        for (Map.Entry<Integer, Object> keyValue : listFormat.getOldPropertiesHash())
                        { 
                            listFormat.getPropertiesHash().set(keyValue.getKey(), keyValue.getValue());
                        }
                        listFormat.getOldPropertiesHash().clear();
                    }
                }
            }
                /**
                 * On accept, the tracked table grid is dropped and the old table properties
                 * discarded.
                 */
                private void makeChanges(WTable table, boolean acceptChanges) throws Exception {
                    if (acceptChanges)
                    {
                        table.m_trackTableGrid = null;
                        if (table.getDocxTableFormat().getFormat().getOldPropertiesHash().getCount() > 0)
                            table.getDocxTableFormat().getFormat().getOldPropertiesHash().clear();
                    }
                    // On reject, a tracked grid replaces the current grid, one column added per
                    // tracked column from its end offset, in tracked order.
                    if ((!acceptChanges)&&(table.m_trackTableGrid != null))
                    {
                        table.getTableGrid().getInnerList().clear();
                        for(Object tableColumnObj : table.getTrackTableGrid())
                        {
							WTableColumn tableColumn = (WTableColumn)tableColumnObj;
                            table.getTableGrid().addColumns(tableColumn.getEndOffset());
                        }
                        table.m_trackTableGrid = null;
                    }
                    if (acceptChanges)
                        table.getDocxTableFormat().getFormat().acceptChanges();
                    else
                    {
                        table.getDocxTableFormat().getFormat().removeChanges();
                        table.getDocxTableFormat().getFormat().getPropertiesHash().clear();
                        for(Map.Entry<Integer, Object> keyValue : table.getDocxTableFormat().getFormat().getOldPropertiesHash())                        
                        {
                            table.getDocxTableFormat().getFormat().getPropertiesHash().set(keyValue.getKey(), keyValue.getValue());
                        }
                        table.getDocxTableFormat().getFormat().getOldPropertiesHash().clear();
                    }
                }

            /**
             * Row format values are accepted or restored first, then the tracked row format is
             * dropped or imported, and last the row itself is kept or deleted.
             */
            private void makeChanges(WTableRow row, boolean acceptChanges) throws Exception {
                if (acceptChanges)
                    row.getRowFormat().acceptChanges();
                else
                {
                    row.getRowFormat().removeChanges();
                    row.getRowFormat().getPropertiesHash().clear();
                    for (Map.Entry<Integer, Object> keyValue :row.getRowFormat().getOldPropertiesHash())
                    {
                        row.getRowFormat().getPropertiesHash().set(keyValue.getKey(), keyValue.getValue());
                    }
                    row.getRowFormat().getOldPropertiesHash().clear();
                }
                if (acceptChanges)
                {
                    row.m_trackRowFormat = null;
                    // Clears any old values still held once acceptChanges has run.
                    if (row.getRowFormat().getOldPropertiesHash().getCount() > 0)
                        row.getRowFormat().getOldPropertiesHash().clear();
                }
                else
                {
                    // A tracked row format holds the formatting to revert to, and replaces the
                    // row format, as the tracked cell format does below.
                    if (row.m_trackRowFormat != null)
                    {
                        row.getRowFormat().clearFormatting();
                        row.getRowFormat().importContainer(row.m_trackRowFormat);
                        row.m_trackRowFormat = null;
                    }
                }
                // If the row is track revision item, then removed the row.
                if ((row.getIsDeleteRevision() && acceptChanges) || (row.getIsInsertRevision() && !acceptChanges))
                {
                    // Deleting the only child of a table deletes the whole table instead. Example:
                    // a one-row table whose row was inserted is removed entirely on reject, while
                    // in a three-row table only this row goes.
                    if (row.getOwnerTable() != null && (row.getOwnerTable()).getChildEntities().getCount() == 1 )
                        row.getOwnerTable().removeSelf();
                    else
                        row.removeSelf();
                }
                else if (row.getIsInsertRevision() && acceptChanges)
                    row.setIsInsertRevision(false);
                else if (row.getIsDeleteRevision() && !acceptChanges)
                    row.setIsDeleteRevision(false);
            }
            /**
             * Unlike the row overload, the tracked cell format is handled before the cell format
             * values are accepted or restored.
             */
            private void makeChanges(WTableCell cell, boolean acceptChanges) throws Exception {
                if (acceptChanges)    
                {
                    cell.m_trackCellFormat = null;
                    if (cell.getCellFormat().getOldPropertiesHash().getCount() > 0)
                        cell.getCellFormat().getOldPropertiesHash().clear();
                }
                else
                {
                    if (cell.m_trackCellFormat != null)	
                    {
                        cell.getCellFormat().clearFormatting();
                        cell.getCellFormat().importContainer(cell.getTrackCellFormat());                       
                        cell.m_trackCellFormat = null;
                    }
                }
                if (acceptChanges)
                    cell.getCellFormat().acceptChanges();
                else
                {
                    cell.getCellFormat().removeChanges();
                    // When key 14 is in both hashes with equal values and the current hash has key
                    // 12, the current key 12 value is copied into the old hash so the restore
                    // below keeps it; in every other case the owning table gets IsTableGridUpdated
                    // set to false.
                    if(cell.getCellFormat().getPropertiesHash().containsKey(14) && cell.getCellFormat().getOldPropertiesHash().containsKey(14)
                            && cell.getCellFormat().getPropertiesHash().containsKey(12) && cell.getCellFormat().getPropertiesHash().get(14).equals(cell.getCellFormat().getOldPropertiesHash().get(14)))
                        cell.getCellFormat().getOldPropertiesHash().set(12, cell.getCellFormat().getPropertiesHash().get(12));
                    else
                    {
                        if (cell.getOwnerRow().getOwnerTable() != null)
                            cell.getOwnerRow().getOwnerTable().setIsTableGridUpdated(false);
                    }
                    // The current hash is then rebuilt from the old one, and the old one emptied.
                    cell.getCellFormat().getPropertiesHash().clear();
                    for (Map.Entry<Integer, Object> keyValue : cell.getCellFormat().getOldPropertiesHash())
                    {	 
                        cell.getCellFormat().getPropertiesHash().set(keyValue.getKey(), keyValue.getValue());
                    }
                    cell.getCellFormat().getOldPropertiesHash().clear();
                }
            }
            /**
             * Deletes an empty paragraph when this revision's type and direction call for removal,
             * and reports true so the caller skips the remaining work.
             */
            private boolean removeChangedItem(TextBodyItem item, boolean acceptChanges) throws Exception
            {
                if (isToRemove(this, acceptChanges) && item instanceof WParagraph && ObjectSupport.instanceOf(item, WParagraph.class).getChildEntities().getCount() == 0)
                {
                    item.removeSelf();
                    return true;
                }
                return false;
            }            
           
            /**
             * True when the change removes content: rejecting an Insertions or MoveTo revision, or
             * accepting a Deletions or MoveFrom one. Formatting and StyleDefinitionChange always
             * yield false.
             */
            private boolean isToRemove(Revision revision, boolean acceptChanges) throws Exception
            {
                return ((revision.getRevisionType().getEnumValue() == RevisionType.Insertions.getEnumValue() && !acceptChanges)||
                (revision.getRevisionType().getEnumValue() == RevisionType.Deletions.getEnumValue() && acceptChanges)||
                (revision.getRevisionType().getEnumValue() == RevisionType.MoveFrom.getEnumValue() && acceptChanges)||
                (revision.getRevisionType().getEnumValue() == RevisionType.MoveTo.getEnumValue() && !acceptChanges));
            }                        
            /**
             * True only for a paragraph followed by another paragraph whose own flags say its mark
             * goes away: inserted and rejected, or deleted and accepted. Unlike isToRemove, this
             * reads the item's flags rather than the revision type.
             */
            private boolean checkMoveToNext(TextBodyItem item, boolean acceptChanges) throws Exception
                {
                    boolean moveToNextPara = false;
                    if (item instanceof WParagraph && item.getNextSibling() instanceof WParagraph)
                    {
                        if ((item.getIsInsertRevision() && !acceptChanges)||(item.getIsDeleteRevision() && acceptChanges))
                            moveToNextPara = true;
                    }
                    return moveToNextPara;
                }
                /**
                 * Moves the paragraph's items to the front of the next paragraph, keeping their
                 * order. Example: items a, b, c, with j running from 2 down to 0 and each inserted
                 * at index 0, end up as a, b, c ahead of the next paragraph's own items.
                 */
                private boolean moveToNextPara(TextBodyItem item) throws Exception
                {
                    WParagraph curPara = ObjectSupport.instanceOf(item, WParagraph.class);
                    if (curPara != null)
                    { 
                        int lastIndex = curPara.getItems().getCount() - 1; 
                        WParagraph nextPara = ObjectSupport.instanceOf(item.getNextSibling(), WParagraph.class);
                        // Returns false when the next sibling cannot be taken as a paragraph,
                        // which stops the caller from removing this one.
                        if (nextPara == null)
                            return false;
                        for (int j = lastIndex; j >= 0; j--)                    
                            nextPara.getItems().insert(0, ObjectSupport.instanceOf(curPara.getItems().get(j), IEntity.class));                    
                    }
                    return true;
                }
                /**
                 * Reverts character and paragraph format changes only where the item reports them.
                 */
                private void removeChangedFormat(TextBodyItem item) throws Exception
                {
                    if (item.getIsChangedCFormat())
                        item.removeCFormatChanges();
                    if (item.getIsChangedPFormat())
                        item.removePFormatChanges();
                }

            /**
            * Unlink accept/reject revision items from range.
            */
            private void unlinkRangeItem(FormatBase formatBase, Revision revision, boolean isFromAccept) throws Exception {
                // Same order as the entity overload: detach from both sides, drop the format from
                // other revisions when it is going away, then change it.
                formatBase.getRevisions().remove(revision);
                revision.getRange().getItems().remove(formatBase);
                removeItemFromCollectionn(revision, formatBase, isFromAccept);
                // Excludes changing the text format related to a break.
                if (!(formatBase instanceof WCharacterFormat) || !(formatBase.getOwnerBase() instanceof WParagraph) || revision.getRevisionType().getEnumValue() ==RevisionType.Formatting.getEnumValue())
                    makeChanges(formatBase, isFromAccept);
                // The revision is finished once this was its last range item.
                if (revision.getRange().getCount() == 0)
                    onClearComplete(revision, formatBase, isFromAccept);
            }

            /**
             * Finishes a revision whose range is empty. Children of ordinary revisions are added
             * to the document collection so they stay pending, while children of move revisions
             * are drained instead; the revision itself then leaves the document collection if
             * listed there.
             */
            private void onClearComplete(Revision revision, Object item, boolean isFromAccept) throws Exception {
                if (revision.getChildRevisions().getCount() > 0)
                {
                    if ((revision.getRevisionType().getEnumValue() != RevisionType.MoveFrom.getEnumValue()) && revision.getRevisionType().getEnumValue() != RevisionType.MoveTo.getEnumValue())
                    {
                        // Children are added to the document reached through the item, whether the
                        // item is a format or an entity.
                        for(int j = 0; j < revision.getChildRevisions().getCount(); j++)
                            if(item instanceof FormatBase)
                                ObjectSupport.instanceOf(item, FormatBase.class).getDocument().getRevisions().add(revision.getChildRevisions().get(j));
                            else
                                ObjectSupport.instanceOf(item, Entity.class).getDocument().getRevisions().add(revision.getChildRevisions().get(j));                        
                    }
                    else
                    {
                        // For move revisions, each child's items are unlinked against that
                        // child revision until the child's range is empty.
                        for(int j = 0; j < revision.getChildRevisions().getCount(); j++)
                        {					
                            while (revision.getChildRevisions().get(j).getRange().getCount() > 0)
                            {
                                if (revision.getChildRevisions().get(j).getRange().getItems().get(0) instanceof Entity )
                                    unlinkRangeItem(ObjectSupport.instanceOf((revision.getChildRevisions().get(j).getRange().getItems().get(0)), Entity.class),revision.getChildRevisions().get(j), isFromAccept);
                                else
                                    unlinkRangeItem(ObjectSupport.instanceOf((revision.getChildRevisions().get(j).getRange().getItems().get(0)), FormatBase.class), revision.getChildRevisions().get(j), isFromAccept);
                            }
                        }
                    }
                }
                // The document collection is reached through the item, so the item must be a
                // FormatBase or an Entity.
                RevisionCollection revisionCollection = null;
                if(item instanceof FormatBase)
                    revisionCollection = ObjectSupport.instanceOf(item, FormatBase.class).getDocument().getRevisions();
                else
                    revisionCollection = ObjectSupport.instanceOf(item, Entity.class).getDocument().getRevisions();
                if (revisionCollection.getInnerList().contains(revision))
                    revisionCollection.remove(revision);
            }
        /** 
            Rejects the change related to this revision.
            */ 
            public void reject() throws Exception{
                // Same role as in accept(): paragraph-owned character formats are queued and
                // settled after the range is empty.
                ListSupport<WCharacterFormat> breakCharacterFormats = new ListSupport(WCharacterFormat.class);
                // As in accept(), a revision without a range is removed from its owner, and the
                // switch still runs.
                if(this.m_range == null)
                    removeSelf();           
                switch(this.getRevisionType().toString())
                {
                    // Rejecting a deletion or a move source keeps the content, so items are
                    // detached and their marks cleared.
                    case "Deletions":
                    case "MoveFrom":
                        while (this.getRange().getCount()>0)
                        {
                            if (getRange().getItems().get(0) instanceof Entity )                        
                            {
                                RevisionCollection revisionCollection = ObjectSupport.instanceOf(this.getRange().getItems().get(0), Entity.class).getDocument().getRevisions();
                                ListSupport<Revision> revisions = ObjectSupport.instanceOf(this.getRange().getItems().get(0), Entity.class).getRevisionsInternal();
                                // An entity with no revisions is only dropped from the range;
                                // otherwise it is unlinked against its own first revision rather
                                // than against this one.
                                if (ObjectSupport.instanceOf(this.getRange().getItems().get(0), Entity.class).getRevisionsInternal().getCount()==0)
                                {
                                    this.getRange().getItems().remove(ObjectSupport.instanceOf(this.getRange().getItems().get(0), Entity.class));
                                    if(this.getRange().getCount() == 0 && revisionCollection.getInnerList().contains(this))
                                        revisionCollection.remove(this);
                                }
                                else
                                    unlinkRangeItem(ObjectSupport.instanceOf((this.getRange().getItems().get(0)), Entity.class),ObjectSupport.instanceOf(revisions.get(0),Revision.class),false);
                                // Revisions of this entity whose range is now empty are then
                                // removed from the document collection.
                                for(int i = 0 ; i < revisions.getCount() ; i++)
                                {
                                    if((revisions.get(i).getRange().getItems().getCount() == 0) && (revisionCollection.getInnerList().contains(revisions.get(i))))
                                        revisionCollection.remove(revisions.get(i));
                                }
                            }
                            else
                            {
                                // Paragraph-owned character formats are queued for
                                // makeChangesForBreakCharFormat, as in accept().
                                if(this.getRange().getItems().get(0) instanceof WCharacterFormat && ObjectSupport.instanceOf(this.getRange().getItems().get(0), WCharacterFormat.class).getOwnerBase() instanceof WParagraph)
                                    breakCharacterFormats.add(ObjectSupport.instanceOf(this.getRange().getItems().get(0), WCharacterFormat.class));
                                this.unlinkRangeItem(ObjectSupport.instanceOf(this.getRange().getItems().get(0), FormatBase.class),this,false);
                            }
                        }
                        for(WCharacterFormat breakCharFormat : breakCharacterFormats)
                        {
							makeChangesForBreakCharFormat(ObjectSupport.instanceOf(breakCharFormat.getOwnerBase(), WParagraph.class), false);
                        }
                        // MoveFrom also rejects its same-named partner.
                        if (this.getRevisionType().getEnumValue() == RevisionType.MoveFrom.getEnumValue())
                            clearDependentRevision(false);
                        break;
                    // Rejecting an insertion or a move destination removes the content, and
                    // isToRemove reports true for both.
                    case "Insertions":
                    case "MoveTo":
                        while (this.getRange().getCount()>0)
                        {
                            if (this.getRange().getItems().get(0) instanceof Entity )                        
                            {
                                RevisionCollection revisionCollection = ObjectSupport.instanceOf(this.getRange().getItems().get(0), Entity.class).getDocument().getRevisions();
                                ListSupport<Revision> revisions = ObjectSupport.instanceOf(this.getRange().getItems().get(0), Entity.class).getRevisionsInternal();
                                boolean isItemUnlinked = false;
                                while ((revisions.getCount()> 0) && (this.getRange().getItems().getCount() > 0))
                                {					
                                    // Each pass unlinks the current first item against the
                                    // entity's first revision. The loop stops once that list or
                                    // this range is empty, or at a non-entity item.
                                    if (this.getRange().getItems().get(0) instanceof Entity )
                                    {
                                        unlinkRangeItem(ObjectSupport.instanceOf((this.getRange().getItems().get(0)), Entity.class),ObjectSupport.instanceOf(revisions.get(0), Revision.class), false);
                                        isItemUnlinked = true;
                                    }
                                    else
                                        break;
                                }
                                // An entity that had no revisions to unlink against is only
                                // dropped from this range.
                                if (!isItemUnlinked && revisions.getCount() == 0 && (this.getRange().getItems().getCount() > 0))
                                {		            		            
                                    this.getRange().getItems().remove(ObjectSupport.instanceOf(this.getRange().getItems().get(0), Entity.class));
                                    if (this.getRange().getCount() == 0 && revisionCollection.getInnerList().contains(this))
                                        revisionCollection.remove(this);
                                }
                                for(int i = 0 ; i < revisions.getCount() ; i++)
                                {
                                    if((revisions.get(i).getRange().getItems().getCount() == 0) && (revisionCollection.getInnerList().contains(revisions.get(i))))
                                        revisionCollection.remove(revisions.get(i));
                                }
                            }
                            else
                            {
                                if((this.getRange().getItems().get(0) instanceof WCharacterFormat) && (ObjectSupport.instanceOf((this.getRange().getItems().get(0)), WCharacterFormat.class).getOwnerBase() instanceof WParagraph))
                                    breakCharacterFormats.add((ObjectSupport.instanceOf((this.getRange().getItems().get(0)), WCharacterFormat.class)));
                                this.unlinkRangeItem(ObjectSupport.instanceOf((this.getRange().getItems().get(0)), FormatBase.class),this ,false);
                            }
                        }
                        for(WCharacterFormat breakCharFormat : breakCharacterFormats)
                        {
							makeChangesForBreakCharFormat(ObjectSupport.instanceOf(breakCharFormat.getOwnerBase(), WParagraph.class), false);
                        }
                        // When the document holds cloned fields, the entry returned by peek is
                        // popped only if the field and its field end sit in paragraphs with equal
                        // Index values.
                        if (m_doc.getClonedFields().size() > 0)
                        {
                            WField field = m_doc.getClonedFields().peek();
                            if (field.getOwnerParagraph().Index == field.getFieldEnd().getOwnerParagraph().Index)
                            m_doc.getClonedFields().pop();
                        }
                        // MoveTo also rejects its same-named partner.
                        if (this.getRevisionType().getEnumValue() == RevisionType.MoveTo.getEnumValue())
						{
							clearDependentRevision(false);
						}
                        break;                
                    // Formatting revisions are rejected by unlinking each format against this
                    // revision, which restores its old values.
                    case "Formatting":
                    case "StyleDefinitionChange":
                            while (this.getRange().getCount()>0)
                                unlinkRangeItem(ObjectSupport.instanceOf(this.getRange().getItems().get(0), FormatBase.class), this, false);
                        break;
                }
                breakCharacterFormats.clear();
            }
            /**
             * To remove this revisions from RevisionCollection.
             */
            void removeSelf() throws Exception
            {
                // Requires the owner to be the RevisionCollection that holds this revision.
                ObjectSupport.instanceOf(getOwner(),RevisionCollection.class).remove(this);            
            }
        @Override 
        protected  Revision clone()
        {
            try
            {
                // Object.clone copies every field, so the copy starts out sharing the range, child
                // collection, owner and document with this revision; the next lines replace the
                // first two.
                Revision revision = (Revision)super.clone();
                // A new collection and range are made only where this revision already had one, so
                // the copy keeps the same null or present shape without sharing either.
                if (m_childRevisions != null)
                    revision.m_childRevisions = new RevisionCollection(m_doc);
                if(m_range != null)
                    revision.m_range = new Range();
                return revision;
            }
            catch(Exception ex)
            {
                // Any failure yields null instead of an exception.
                return null;
            }
        }
        /**
         * The document is used for child collections, clones, the style lookup on reject and the
         * cloned-field check in reject().
         */
        public Revision(WordDocument doc) throws Exception
        {
            m_doc = doc;
        }
        /**
         * Closes and drops the range and child collection; the getters create new ones on their
         * next call.
         */
        void close()throws Exception
        {
            if(m_range != null)
            {
                m_range.close();
                m_range = null;
            }
            if(m_childRevisions != null)
            {
                m_childRevisions.close();
                m_childRevisions = null;
            }
        }
}
