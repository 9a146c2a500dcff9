package com.evdevex.docio;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.DictionaryEntrySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import java.util.Iterator;

/**
 * Represents the class to initiate the mail merge.
 * 
 */
public class MailMerge
{
	private GroupSelector m_groupSelector;
	private MailMergeDataSet m_dataSetDocIO;
	private ListSupport<DictionaryEntrySupport> m_commandsDocIO;
	private MailMergeDataSet m_curDataSetDocIO;
    /**
     * This count grows by one for each record merged into a row group.
     */
    private int m_mergedRecordCount = 0;
	
	/**
	 * Handlers invoked before a field is cleared.
	 */
	public BeforeClearFieldEventHandlerCollection BeforeClearField = new BeforeClearFieldEventHandlerCollection();
	
	private void removeBookMarks(TextBodyPart txtBodyPart) throws Exception
	{
		for (int i = 0; i < txtBodyPart.getBodyItems().getCount(); i++)
		{
			deleteBoookmarks(txtBodyPart.getBodyItems().get(i));
		}
	}
	
	private void deleteBoookmarks(IEntity entity) throws Exception
	{
		if (entity.getIsComposite())
		{
			// Children are visited from last to first because bookmark entities are removed during
			// the walk, and removing them would shift the indices of unvisited children.
			for (int i = ((ICompositeEntity)ObjectSupport.instanceOf(entity, ICompositeEntity.class)).getChildEntities().getCount() - 1; i >= 0; i--)
			{
				deleteBoookmarks(((ICompositeEntity)ObjectSupport.instanceOf(entity, ICompositeEntity.class)).getChildEntities().get(i));
			}
		}
		else
		{
			if (entity.getEntityType().getEnumValue() == EntityType.BookmarkStart.getEnumValue() || entity.getEntityType().getEnumValue() == EntityType.BookmarkEnd.getEnumValue())
			{
				// Bookmark markers are removed from the paragraph that owns them.
				WParagraph ownerPara = (WParagraph)ObjectSupport.instanceOf(entity.getOwner(), WParagraph.class);
				ownerPara.getItems().remove(entity);
			}
		}
	}
	
	private void onRowGroupFound(final IRowsEnumerator rowsEnum) throws Exception
	{
		GroupSelector gs = m_groupSelector;
		final WTable table = gs.getRowSelection().Table;
		int startIndex = gs.getRowSelection().StartRowIndex;
		int endIndex = gs.getRowSelection().EndRowIndex;
		
		table.getRows().getCount();
		
		int rowIndex = startIndex;
		
		int shift = 0;
		
		if (getIsNested())
		{
	        verifyNestedGroups(startIndex, endIndex, table);
	    }
		
		// The template rows are cloned once before any record is merged, because merging rewrites
		// the rows in the table in place. With StartRowIndex 2 and EndRowIndex 4, count is 3.
		int count = endIndex - startIndex + 1;
		WTableRow[] rows = new WTableRow[count];
		int index = 0;
		for (int i = startIndex; i <= endIndex; i++)
		{
			rows[index] = table.getRows().get(i).clone();
			++index;
		}
		// Merging always starts from the first record.
		rowsEnum.reset();
		
		int mergedRecords = 0;
		
		while (checkNextRow(rowsEnum))
		{
			// The enumerator is refreshed only when a data set or command list is present and
			// non-empty.
			if ((m_dataSetDocIO != null && m_dataSetDocIO.getDataSet().getCount() > 0) || (m_commandsDocIO != null && m_commandsDocIO.getCount() > 0))
			{
				updateEnum(gs.getGroupName(), rowsEnum);
			}
			
			shift = executeGroupForRowSelection(table, rowIndex, count, rowsEnum);
			mergedRecords++;
			m_mergedRecordCount++;
			
			// The loop stops on the enumerator's last record, or once a DataTableEnumerator has
			// merged its matching record count. No further copy of the template is inserted after
			// the final record.
			if (rowsEnum.getIsLast() || (rowsEnum instanceof DataTableEnumerator && mergedRecords == ((DataTableEnumerator)ObjectSupport.instanceOf(rowsEnum, DataTableEnumerator.class)).getMatchingRecordsCount()))
			{
				if (getIsNested())
				{
					// The group's entry is dropped from the nested enumerators once its last
					// record has been merged.
					getNestedEnums().remove(gs.getGroupName());
				}
				
				// After the final record, rowIndex points at the last merged row. For example,
				// start 2 with shift 3 gives 4, which becomes the selection's new StartRowIndex.
				rowIndex += shift - 1;
				
				break;
			}
			else
			{
				// The next copy of the template goes directly after the rows just merged.
				rowIndex += shift;
				
				for (int j = 0; j < count; j++)
				{
					// A clone of each saved row is inserted, so rows keeps its unmerged copies for
					// every later record.
					table.getRows().insert(rowIndex + j, rows[j].clone());
				}
			}
		}
		
		gs.getRowSelection().StartRowIndex = rowIndex;
	}
	
	private void executeGroup(IRowsEnumerator rowsEnum) throws Exception
	{
		// The mail-merge flag brackets the whole pass over all sections.
		getDocument().setIsMailMerge(true);
		removeSpellChecking();
		WSection sec = null;
		// The section count is read once, so sections added while merging are not visited.
		int cnt = getDocument().getSections().getCount();
		for (int i = 0; i < cnt; i++)
		{
			sec = getDocument().getSections().get(i);
			executeGroup(sec, rowsEnum);
		}
		getDocument().setIsMailMerge(false);
	}

	private void executeGroup(WSection section, IRowsEnumerator rowsEnum) throws Exception
	{
	    m_groupSelector.processGroups(section.getBody(), rowsEnum);

	    // Each section holds six header/footer bodies.
	    for (int i = 0; i < 6; i++)
	    {
	    	WTextBody headerFooter = section.getHeadersFooters().get(i);
	        // Empty header and footer bodies are skipped.
	        if (headerFooter.getItems().getCount() > 0)
	        {
	            m_groupSelector.processGroups(headerFooter, rowsEnum);
	        }
	    }
	}

	/**
	 * itemEnd below 0 means up to the last body item. pItemStart applies only to the first item
	 * and pItemEnd only to the last item, where -1 means the end of the paragraph.
	 */
	private void executeGroupForSelection(WTextBody textBody, int itemStart, int itemEnd, int pItemStart, int pItemEnd, final IRowsEnumerator rowsEnum) throws Exception
	{
		
		if (itemEnd < 0)
		{
			itemEnd = textBody.getItems().getCount() - 1;
		}
		int end = itemEnd;
		// The current item count is rechecked on every pass because merging may remove body items.
		for (int i = itemStart; i <= end && i < textBody.getItems().getCount(); i++)
		{
			TextBodyItem bodyItem = textBody.getItems().get(i);
			
			switch (bodyItem.getEntityType().toString()) {
			case "Paragraph":

				WParagraph para = (WParagraph) ObjectSupport.instanceOf(bodyItem, WParagraph.class);
				WField field;
				
				int start = i == itemStart ? pItemStart : 0;
				int endj = i == end && pItemEnd > -1 ? pItemEnd : para.getItems().getCount() - 1;

				int paraItemCount = para.getItems().getCount();
				for (int j = start; j <= endj; j++)
				{
					// Stops once an earlier field's merge has detached this paragraph.
					if (para.getDeepDetached())
					{
						break;
					}
					// j can pass the item count after removals, since endj is only refitted after
					// a removal.
					if (para.getItems().getCount() > j && para.getItems().get(j).getEntityType().getEnumValue() == EntityType.TextBox.getEnumValue())
					{
						WTextBox txtBox = (WTextBox)ObjectSupport.instanceOf(para.getItems().get(j), WTextBox.class);
						// Text box and shape bodies are always processed in full.
						executeGroupForSelection(txtBox.getTextBoxBody(), 0, -1, 0, -1, rowsEnum);
					}
					else if (para.getItems().getCount() > j && para.getItems().get(j).getEntityType().getEnumValue() == EntityType.AutoShape.getEnumValue())
					{
						Shape shape = (Shape)ObjectSupport.instanceOf(para.getItems().get(j), Shape.class);
						executeGroupForSelection(shape.getTextBody(), 0, -1, 0, -1, rowsEnum);
					}
					else
					{
						field = (WField)((para.getItems().getCount() > j) ? ObjectSupport.instanceOf(para.getItems().get(j), WField.class) : null);

						if (field == null)
						{
							continue;
						}

						if (field instanceof WMergeField)
						{
							(((WMergeField)ObjectSupport.instanceOf(field, WMergeField.class))).updateFieldMarks();
							if (field.getOwner() instanceof WParagraph && field.getFieldEnd() != null
									 && field.getFieldEnd().getOwner() instanceof WParagraph
							)
							{
								WMergeField mergeField = (WMergeField)ObjectSupport.instanceOf(field, WMergeField.class);

								boolean isfieldremoved;
								if (!isBeginGroup(mergeField) && !isEndGroup(mergeField))
								{
								    if (StringSupport.startsWith(mergeField.getPrefix(), "Image"))
								    {
								        isfieldremoved = updateImageMergeFieldValue(mergeField, rowsEnum);
								    }
								    else
								    {
								        isfieldremoved = updateMergeFieldValue(mergeField, rowsEnum);
								    }
								    if (isfieldremoved)
								    {
								        // The field was removed, so the item now at j must be
								        // visited again. endj is then refitted to the paragraph's
								        // new item count.
								        j--;
								        RefSupport<Integer> paraItemCount_ref = new RefSupport<Integer>(paraItemCount);
								        endj = updateEndIndex(paraItemCount_ref, para, endj);
								        paraItemCount = paraItemCount_ref.getValue();
								        if (getRemoveEmptyParagraphs() && para.getItems().getCount() == 0)
								        {
								            WTableCell parentCell = (WTableCell)ObjectSupport.instanceOf(para.getOwner(), WTableCell.class);
								            // A paragraph that is the sole child of its cell is
								            // only emptied, not marked for removal, so the cell
								            // keeps one paragraph.
								            if (parentCell != null && parentCell.getChildEntities().getCount() == 1)
								            {
								                para.getChildEntities().clear();
								            }
								            else
								            {
								                para.setRemoveEmpty(true);
								            }
								        }
								    }
								}
								else if (getIsNested())
								{
						            if (isBeginGroup(mergeField) && !getNestedEnums().containsKey(mergeField.getFieldName()) && !ObjectSupport.equals(mergeField.getFieldName(), ""))
						            {

						                String tableName = mergeField.getFieldName();

						                IRowsEnumerator tblRowsEnum = getEnum(tableName);

						                if (tblRowsEnum != null)
						                {
						                    int beforeItemsCount = textBody.getItems().getCount();

						                    // The current selector is pushed here and a new one
						                    // handles the nested group. The pop below restores the
						                    // outer selector before leaving this paragraph.
						                    getGroupSelectors().push(m_groupSelector);
						                    m_groupSelector = new GroupSelector(new GroupFound() {
												ListSupport<GroupFound> delegateList = new ListSupport<GroupFound>(GroupFound.class);
												@Override
												public void invoke(IRowsEnumerator rowsEnum)
														throws Exception {
													Iterator iterator = delegateList.iterator();
													while (iterator.hasNext())
						                            {
														GroupFound theDelegate2 = (GroupFound) iterator.next();
													    onGroupFound(rowsEnum);
													}
						                            onGroupFound(rowsEnum);
												}
												
												@Override
											    public void dynamicInvoke(Object... args) throws Exception {
													Iterator iterator = delegateList.iterator();
											        while (iterator.hasNext())
											        {
											        	GroupFound theDelegate2 = (GroupFound) iterator.next();
											        	onGroupFound((IRowsEnumerator) args[0]);
											        }
											        onGroupFound((IRowsEnumerator) args[0]);
											    }
												
												@Override
												public void add(GroupFound delegate) throws Exception {
													if (delegate != null)
										            {
										                delegateList.add(delegate);
										            }
												}
												
												@Override
												public void remove(GroupFound delegate)
														throws Exception {
													if (delegate != null)
										            {
										            	delegateList.remove(delegate);
										            }
												}

											}, getInsertAsNewRow());
						                    //Search deeper.
						                    m_groupSelector.processGroupsInNested(textBody, tblRowsEnum, itemStart, itemEnd);

						                    // A value of -1 means the nested search found no group
						                    // selection. Only TableStart and BeginGroup fields
						                    // then fall back to row processing of their table.
						                    int selItems = m_groupSelector.getSelectedBodyItemsCount();

									        if ((ObjectSupport.equals(mergeField.getPrefix(), "TableStart") || ObjectSupport.equals(mergeField.getPrefix(), "BeginGroup")) && selItems == -1)
									        {
									            Entity entity = getTableEntity(mergeField);
									            if (entity instanceof WTable)
									            {
									            	// Rows are processed from the row holding the
									            	// field's cell, reached through paragraph, cell and
									            	// row owners, down to the table's last row.
									            	m_groupSelector.processGroups((WTable)ObjectSupport.instanceOf(entity, WTable.class), mergeField.getOwnerParagraph().getOwner().getOwner().getIndexInOwnerCollection(), ((WTable)ObjectSupport.instanceOf(entity, WTable.class)).getRows().getCount() - 1, tblRowsEnum);
									            }
									            else
									            {
									                throw new Exception("Group \"" + tableName + "\" is missing in the source document.");
									            }
									        }
									        else if (selItems == -1)
									        {
									            throw new Exception("Group \"" + tableName + "\" is missing in the source document.");
									        }
									        else
									        {
						                        if (selItems > 0)
						                        {
						                            // The nested merge changes the body's item count by
						                            // shift, so i skips past the merged group and end
						                            // moves by the same amount. For example, with 10
						                            // items before, 16 after and selItems 3, shift is 6
						                            // and i advances by 8.
						                            int shift = textBody.getItems().getCount() - beforeItemsCount;
						                            i += shift + selItems - 1;
						                            
						                            end = end + shift;
						                            itemEnd = end;

						                            // When shift equals -selItems, the whole group
						                            // vanished and i is not stepped back again. For
						                            // example, with selItems 3 and shift -3, i moves
						                            // back by 1, so the next i++ lands on the item that
						                            // slid into place.
						                            if (-shift != selItems)
						                            {
						                            	i--;
						                            }
						                        }
							                    else
							                    {
							                    	if(mergeField.getOwner() instanceof WParagraph)
							                    	{
									                	if (hideField(mergeField, true))
									                	{
									                 		j--;
									                 		RefSupport<Integer> paraItemCount_ref = new RefSupport<Integer>(paraItemCount);
									                        endj = updateEndIndex(paraItemCount_ref, para, endj);
									                        paraItemCount = paraItemCount_ref.getValue();

										                    if (getRemoveEmptyParagraphs() && para.getItems().getCount() == 0)
										                    {
										                        WTableCell parentCell = (WTableCell)ObjectSupport.instanceOf(para.getOwner(), WTableCell.class);
										                        if (parentCell != null && parentCell.getChildEntities().getCount() == 1)
										                        {
										                            para.getChildEntities().clear();
										                        }
										                        else
										                        {
										                            para.setRemoveEmpty(true);
										                        }
										                    }
									                	}
								                	}
							                    }
						                    }

						                    // The nested table is removed from the current data
						                    // set once its group has been merged.
						                    if (m_curDataSetDocIO != null)
						                    {
						                        getCurrentDataSetDocIO().removeDataTable(tableName);
						                    }
						                    m_groupSelector = (GroupSelector) getGroupSelectors().pop();
						                    // The body was restructured by the nested merge, so
						                    // the rest of this paragraph is skipped and the item
						                    // loop continues from the adjusted i.
						                    break;
						                }
						                else
						                {
						                    // There is no enumerator for this group, so its begin
						                    // field is removed, and the paragraph may be marked
						                    // for removal when it ends up empty.
						                    if (removeField(field, false) != -1)
						                    {
						                        j--;
						                    }

										    RefSupport<Integer> paraItemCount_ref = new RefSupport<Integer>(paraItemCount);
								            endj = updateEndIndex(paraItemCount_ref, para, endj);
								            paraItemCount = paraItemCount_ref.getValue();

						                    if (getRemoveEmptyParagraphs() && para.getItems().getCount() == 0)
						                    {
						                        WTableCell parentCell = (WTableCell)ObjectSupport.instanceOf(para.getOwner(), WTableCell.class);
						                        if (parentCell != null && parentCell.getChildEntities().getCount() == 1)
						                        {
						                            para.getChildEntities().clear();
						                        }
						                        else
						                        {
						                            para.setRemoveEmpty(true);
						                        }
						                    }
						                    if (getRemoveEmptyGroup() && para.getItems().getCount() == 0)
						                    {
						                        para.setRemoveEmpty(true);
						                    }
						                }
						            }
						            else if (isBeginGroup(mergeField) || isEndGroup(mergeField))
						            {
						            	// The group end field is kept, and the paragraph is left,
						            	// when BeforeClearField has handlers or ClearFields is
						            	// off, and a matching begin group still lies inside the
						            	// current selection.
						            	if (isEndGroup(mergeField) && (!BeforeClearField.isNull() || !this.getClearFields()) && !isNeedToRemoveGroupEnd(mergeField))
						            	{
						            		break;
						            	}
							            if (removeField(field, false) != -1)
							            {
							                j--;
							            }

									    RefSupport<Integer> paraItemCount_ref = new RefSupport<Integer>(paraItemCount);
							            endj = updateEndIndex(paraItemCount_ref, para, endj);
							            paraItemCount = paraItemCount_ref.getValue();

							            if (getRemoveEmptyParagraphs() && para.getItems().getCount() == 0)
							            {
							                WTableCell parentCell = (WTableCell)ObjectSupport.instanceOf(para.getOwner(), WTableCell.class);
							                if (parentCell != null && parentCell.getChildEntities().getCount() == 1)
							                {
							                    para.getChildEntities().clear();
							                }
							                else
							                {
							                    para.setRemoveEmpty(true);
							                }
							            }
						            }
								}
								else if (isBeginGroup(mergeField) || isEndGroup(mergeField))
								{
									if(isEndGroup(mergeField))
									{
										if((!BeforeClearField.isNull() || !this.getClearFields()) && !isNeedToRemoveGroupEnd(mergeField))
										  break;
									}
									if (removeField(field, false) != -1)
									{
										j--;
									}

								    RefSupport<Integer> paraItemCount_ref = new RefSupport<Integer>(paraItemCount);
									endj = updateEndIndex(paraItemCount_ref, para, endj);
									paraItemCount = paraItemCount_ref.getValue();

									if (getRemoveEmptyParagraphs() && para.getItems().getCount() == 0)
									{
										WTableCell parentCell = (WTableCell)ObjectSupport.instanceOf(para.getOwner(), WTableCell.class);
										if (parentCell != null && parentCell.getChildEntities().getCount() == 1)
										{
											para.getChildEntities().clear();
										}
										else
										{
											para.setRemoveEmpty(true);
										}
									}
								    
								}
							}
						}
						else if (field instanceof WIfField)
						{
							updateIfFieldValue((WIfField)ObjectSupport.instanceOf(field, WIfField.class), rowsEnum);
						}
						else if (field.getFieldType().getEnumValue() == FieldType.FieldNext.getEnumValue())
						{
							// A NEXT field advances to the next record only while records remain,
							// and the field itself is always removed.
							if (rowsEnum != null && !rowsEnum.getIsEnd())
							{
								checkNextRow(rowsEnum);
							}

							if (removeField(field, false) != -1)
							{
								j--;
							}

							RefSupport<Integer> paraItemCount_ref = new RefSupport<Integer>(paraItemCount);
						    endj = updateEndIndex(paraItemCount_ref, para, endj);
						    paraItemCount = paraItemCount_ref.getValue();

							if (getRemoveEmptyParagraphs() && para.getItems().getCount() == 0)
							{
								WTableCell parentCell = (WTableCell)ObjectSupport.instanceOf(para.getOwner(), WTableCell.class);
								if (parentCell != null && parentCell.getChildEntities().getCount() == 1)
								{
									para.getChildEntities().clear();
								}
								else
								{
									para.setRemoveEmpty(true);
								}
							}
						}
						else if (field.getFieldType().getEnumValue() == FieldType.FieldNextIf.getEnumValue())
						{
							if (field.updateNextIfField())
							{
								if (rowsEnum != null && !rowsEnum.getIsEnd())
								{
									checkNextRow(rowsEnum);
								}
							}

							if (removeField(field, false) != -1)
							{
								j--;
							}

							// After a NEXTIF field, endj is reset to the paragraph's last item
							// rather than refitted.
							endj = para.getItems().getCount() - 1;

							if (getRemoveEmptyParagraphs() && para.getItems().getCount() == 0)
							{
								WTableCell parentCell = (WTableCell)ObjectSupport.instanceOf(para.getOwner(), WTableCell.class);
								if (parentCell != null && parentCell.getChildEntities().getCount() == 1)
								{
									para.getChildEntities().clear();
								}
								else
								{
									para.setRemoveEmpty(true);
								}
							}
						}
				        else if (field.getFieldType().getEnumValue() == FieldType.FieldMergeRec.getEnumValue() || field.getFieldType().getEnumValue() == FieldType.FieldMergeSeq.getEnumValue())
				        {
				            // The record number is 1-based, so current row index 0 gives "1".
				            int mergeRecordCount = 1;
				            if (rowsEnum != null)
				            {
				                mergeRecordCount += rowsEnum.getCurrentRowIndex();
				            }
				            // The number is written only outside a table cell, when no
				            // clear-fields state exists, or when that state lists this
				            // enumerator's table.
				            if ((!field.getOwnerParagraph().getIsInCell()) || (getClearFieldsState().getCount() <= 0) || (getClearFieldsState().containsKey(rowsEnum.getTableName())))
			            	{
				                convertToText(field, Int32Support.toString(mergeRecordCount));
			            	}
				        }
					}
				}
				break;

			case "Table":
				WTable table = (WTable) ObjectSupport.instanceOf(bodyItem, WTable.class);
				for (int j = 0; j < table.getRows().getCount(); j++)
				{
					// Each row is processed on its own, with a span of one row.
					executeGroupForRowSelection(table, j, 1, rowsEnum);
				}
				break;
			case "BlockContentControl":
				BlockContentControl sdtBlock = (BlockContentControl)bodyItem;

				WTextBody sdtTextBodyItem = sdtBlock.getTextBody();
				// The content control's body is processed from its first item to its last.
				executeGroupForSelection(sdtTextBodyItem, sdtTextBodyItem.getItems().getFirstItem().Index, sdtTextBodyItem.getItems().getLastItem().Index, 0, -1, rowsEnum);
				break;
			default:
				break;
			}				 
		}
	}
	
	/**
	 * Returns false only if the document has a begin group field whose group name occurs in this
	 * end field's code. That field's paragraph must also be non-empty and lie within the current
	 * group selection's item range.
	 */
	private boolean isNeedToRemoveGroupEnd(WMergeField mergeField) throws Exception
	{
		int fieldCount = getDocument().getFields().getCount();
		for (int i = 0; i < fieldCount; i++)
		{
			 WMergeField field = (WMergeField)ObjectSupport.instanceOf(getDocument().getFields().get(i),WMergeField.class);
			 if (field != null)
		     {
				 // The field code is split on ':' and spaces, and the group name is the token that
				 // follows the prefix. For example, tokens [..., prefix, "Orders"] give "Orders".
				 String[] fieldname = StringSupport.split(field.getFieldCode(),new char[] { ':',' ' });
				 ListSupport<String> list = new ListSupport<String>(String.class,fieldname);
		         int m = list.indexOf(field.getPrefix());
				 String groupName = list.get(m + 1);
		         // contains is a substring test, so a group named "Order" also matches an end
		         // field that names "Orders".
		         if (isBeginGroup(field) && (mergeField.getFieldCode().contains(groupName)) && (m_groupSelector.getGroupSelection().getItemStartIndex() <= field.getOwnerParagraph().Index) && (m_groupSelector.getGroupSelection().getItemEndIndex() >= field.getOwnerParagraph().Index)
		        		 && !ObjectSupport.equals(groupName, "")
		        		 && field.getOwnerParagraph().getChildEntities().getCount() != 0)
		         {
		        	 return false;
		         }
		     }
		 }
		
		return true;
	}

}
