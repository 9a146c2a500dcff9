/*
 * Evaluates a Word IF field and writes the chosen branch back as the field's visible result.
 * updateIfField drives the work. parseResult reads a cloned copy of the field range built by
 * getUpdatedRange, which updates nested fields and wraps their text in marker chars; it cuts
 * entities at quote and space boundaries to fill the true and false entity lists. The branch
 * picked by updateCondition is then trimmed and inserted between the field separator and the field
 * end. Separately, parseFieldValue splits the plain field value with regexes into expression,
 * operator and branch strings for the pseudo merge fields. Shared state includes the two branch
 * lists, nestedFieldEnd and the m_inc marker counter.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.DoubleSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.ReturnPreOrPostValue;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.text.regularExpressions.MatchCollectionSupport;
import com.evdevex.javahelper.system.text.regularExpressions.MatchSupport;

import java.util.Iterator;
import java.util.regex.Pattern;

/**
 * Represents an IF field in Word Document.<br/>
 * <b>If</b> -Switched the content of the parsed field based on whether the resultant Boolean expression is true or false.
 * <p/>
 *  <pre>
 *  WIfField field = (WIfField)paragraph.getItems().get(index);
 *  //Gets the string value.
 *  String expression1 = ((PseudoMergeField)field.getExpression1()).getValue();
 *  //Sets the string value.
 *  ((PseudoMergeField)field.getExpression1()).setValue(value);
 *   //Gets the string value.
 *  String expression2 = ((PseudoMergeField)field.getExpression2()).getValue();
 *  //Sets the string value.
 *  ((PseudoMergeField)field.getExpression2()).setValue(value1);
 *  //Updates the field result,reflect to expression value change.
 *  field.update();
 *  //Sets the field result.
 *  field.setFieldResult(value2);</pre>
 */
public class WIfField extends WField {
    
    /**
     * Represents the text start char of a nested field text.
     */
    private static final char FieldTextStart = '\u0013';
    /**
     * Represents the text end char of a nested field text.
     */
    private static final char FieldTextEnd = '\u0015';
    /**
     * m_expression1 - Expression1 string of this IF field.
     */
    private String m_expression1;
    /**
     * m_expression2 - Expression2 string of this IF field.
     */
    private String m_expression2;
    /**
     * m_operator - Operator string of this IF field.
     */
    private String m_operator;
    /**
     * m_trueText - TrueText string of this IF field.
     */
    private String m_trueText;
    /**
     * m_falseText - FalseText string of this IF field.
     */
    private String m_falseText;
    /**
     * Marker balance used while quotes are trimmed. It goes up for each text range that opens a
     * nested-field marker without closing it, and down for each range that only closes one. While
     * it is non-zero, trimDoubleQuotesinTextRange leaves quotes alone, so quotes inside nested
     * field text are not taken as branch delimiters. trimDoubleQuotes sets it back to 0 when it
     * finishes.
     */
    private int m_inc = 0;

	/**
	 * Represents pseudo mergefield of expression 1 in this IF field.
	 */
    PseudoMergeField getExpression1() throws Exception
    {
        // Built on first use and then cached. checkExpStrings parses the field value only while
        // m_expression1 is still null, so later calls reuse this object until cloneImpl or close
        // clears it.
        if (m_expField1 == null)
        {
            checkExpStrings();
            m_expField1 = new PseudoMergeField(m_expression1);
        }
        return m_expField1;
    }
	/**
	 * Cached pseudo field for the first operand. updateExpString reads its value to rebuild
	 * m_expression1.
	 */
	private PseudoMergeField m_expField1;
	/**
	 * Represents pseudo mergefield of expression 2 in this IF field.
	 */
    PseudoMergeField getExpression2() throws Exception
    {
        // Same lazy pattern as getExpression1. m_expression2 is only filled when parseFieldValue
        // finds exactly three argument matches.
        if (m_expField2 == null)
        {
            checkExpStrings();
            m_expField2 = new PseudoMergeField(m_expression2);
        }
        return m_expField2;
    }
	/**
	 * Cached pseudo field for the second operand. It is reset to null in clones and on close.
	 */
	private PseudoMergeField m_expField2;
	/**
	 * Represents pseudo mergefield of true text in this IF field.
	 */
    ListSupport<Entity> getTrueTextField() throws Exception
    {
        // Created empty on demand. parseResult clears it and refills it with the entities that
        // make up the true branch, and updateIfField inserts its contents into the document.
        if (m_trueTextField == null)
            m_trueTextField = new ListSupport<Entity>(Entity.class);
        return m_trueTextField;
    }
    /**
     * True-branch entities collected by readTrueResult and trimmed by trimFieldResults.
     */
    private ListSupport<Entity> m_trueTextField;
	/**
	 * Represents pseudo mergefield of false text in this IF field.
	 */
    ListSupport<Entity> getFalseTextField() throws Exception
    {
        // Created empty on demand. readFalseResult fills it during parseResult.
        if (m_falseTextField == null)
            m_falseTextField = new ListSupport<Entity>(Entity.class);
        return m_falseTextField;
    }
    /**
     * False-branch entities collected by readFalseResult and trimmed by trimFieldResults.
     */
    private ListSupport<Entity> m_falseTextField;
    /**
     * Represents merge field collection in this IF field.
     */
    ListSupport<PseudoMergeField> getMergeFields() throws Exception
    {
        // The list is assigned before updateMergeFields runs, because that method adds straight
        // into m_mergeFields rather than going through this getter.
        if (m_mergeFields == null)
        {
            m_mergeFields = new ListSupport<PseudoMergeField>(PseudoMergeField.class);
            // Fills the new list once. Later calls return the same list without re-checking the
            // pseudo fields.
            updateMergeFields();
        }
        return m_mergeFields;
    }
    /**
     * Pseudo fields from the two operands that report getFitMailMerge; the list holds at most two
     * entries.
     */
    private ListSupport<PseudoMergeField> m_mergeFields;

	/**
	 * Only passes the document to WField. All parsing state is built lazily or by updateIfField.
	 */
	public WIfField(IWordDocument doc)throws Exception
    {
        super(doc);
    }

    /**
     * Re-evaluates the field in a fixed order: parse the branches from the live range, clean the
     * field code, evaluate the condition, then rewrite the result. The branch lists must be filled
     * by parseResult before either one is chosen, because both the AUTONUM check and
     * updateIfFieldResult read from them.
     */
    void updateIfField() throws Exception
    {
        // Clears and refills the true and false entity lists from the current field range. Its
        // returned expression text is not needed here.
        parseResult();
        String numberFormat = "";
        RefSupport<String> numberFormat_ref = new RefSupport<String>(numberFormat);
        // removeMergeFormat hands back the code without its format switch and reports any number
        // format through the ref. updateIfFieldResult asks for the number format again when it
        // needs it.
        String fieldCode = removeMergeFormat(getFieldCode(), numberFormat_ref);
        numberFormat = numberFormat_ref.getValue();
        // The cleaned code is now the argument text that is passed to splitIfArguments.
        fieldCode = removeText(fieldCode, "if");
        //remove any text marker in IF field
        if (fieldCode.contains(String.valueOf(FieldTextStart)) && fieldCode.contains(String.valueOf(FieldTextEnd)))
        {
            // The marker chars are stripped only when both kinds appear, so a code with an
            // unmatched start or end marker keeps it.
            fieldCode = StringSupport.replace(fieldCode, String.valueOf(FieldTextStart), "");
            fieldCode = StringSupport.replace(fieldCode, String.valueOf(FieldTextEnd), "");
        }

        // The first argument is handed to updateCondition. The true branch is chosen only when
        // that call returns a value equal to "1".
        ListSupport<String> arguments = splitIfArguments(fieldCode);
        boolean outputResult = ObjectSupport.equals(updateCondition(arguments.get(0)), "1");
        
        // This empty list is replaced on the next line by one of the two branch lists, which are
        // owned by this field.
        ListSupport<Entity> fieldResult = new ListSupport<Entity>(Entity.class);
        fieldResult = outputResult ? getTrueTextField() : getFalseTextField();
        // A branch that holds an AUTONUM field at its top level is not rewritten. Instead, the
        // separator and the text range after it are removed.
        final boolean isNestedField = haveAutoNumFieldInResult(fieldResult);
        try
        {
            // Only the result-writing step is guarded. Exceptions from parseResult,
            // splitIfArguments or updateCondition still reach the caller.
            if (!isNestedField)
            {
                updateIfFieldResult(outputResult);
            }
            else
                removeFieldSeparatorAndResultForAutoNumField(getFieldSeparator());
        }
        catch (Exception ex)
        {
            // Any exception while the result is being written turns the result into this fixed
            // error text.
            setFieldResult("Error! Unknown op code for conditional.");
        }
    }

    /**
     * Removes the text range that directly follows the parent field's separator, then the
     * separator itself, both from the paragraph that owns the given mark. It removes only that one
     * range, so a result spread over several items keeps the rest.
     */
    private void removeFieldSeparatorAndResultForAutoNumField(WFieldMark fieldMark) throws Exception
    {
        final WField field = fieldMark.getParentField();
        WParagraph startParagraph = fieldMark.getOwnerParagraph();
        // ObjectSupport.instanceOf returns the cast value, or null when the sibling is not a
        // WTextRange. In that case the null is passed to remove.
        WTextRange textRange = ObjectSupport.instanceOf(field.getFieldSeparator().getNextSibling(),WTextRange.class);
        startParagraph.getItems().remove(textRange);
        startParagraph.getItems().remove(field.getFieldSeparator());
    }
  
    /**
     * Checks only the top-level entries of the branch list. An AUTONUM field nested inside a
     * WParagraph entry is not found, and the method returns false.
     */
    private boolean haveAutoNumFieldInResult(ListSupport<Entity> fieldResult) throws Exception
    {
        for (int i =0; i < fieldResult.getCount(); i++)
        {
            // Field types are compared by their enum values, not by identity.
            if (fieldResult.get(i) instanceof WField && ObjectSupport.instanceOf(fieldResult.get(i),WField.class).getFieldType().getEnumValue() == FieldType.FieldAutoNum.getEnumValue())
                return true;
        }
        return false;
    }
    
    /**
     * Returns the visible text of one entity through the WField helpers. Those helpers keep state
     * between calls, so a sequence of entities must be read with isFirstCall true for the first
     * one only. Entities that are neither paragraph items nor paragraphs, such as tables, yield an
     * empty string.
     */
    private String getEntityText(Entity entity, boolean isFirstCall) throws Exception
    {
        // Resets the inherited separator and skip flags and the nested-field list so that a new
        // sequence does not inherit state from the previous one.
        if (isFirstCall)
        {
            setIsFieldSeparator(false);
            setIsSkip(false);
            m_nestedFields.clear();
        }

        String result = "";
        if (entity instanceof ParagraphItem)
            result = updateTextForParagraphItem(entity,true);
        else if (entity instanceof WParagraph)
            result = updateTextForTextBodyItem(entity,true);

        // Carriage returns are dropped, so paragraph breaks add no characters. This keeps text
        // lengths consistent for the length arithmetic in splitEntity and readExpression.
        result = StringSupport.replace(result, ControlChar.CarriegeReturn, "");
        return result;
    }

    /**
     * Joins the text of all entities in order as one continuous read. For example, the ranges
     * "Yes" and " sir" give "Yes sir".
     */
    private String convertFieldResultToString(ListSupport<Entity> fieldResult) throws Exception
    {
        String result = "";
        // Only the first entity resets the text-reading state, so nested-field tracking carries
        // across the whole list.
        boolean isFirstCall = true;
        final Iterator entityObj = fieldResult.iterator();
        
        while(entityObj.hasNext())
        {
            Entity entity = (Entity)entityObj.next();
            result = StringSupport.concat(result,getEntityText(entity,isFirstCall));
            isFirstCall = false;
        }
        return result;
    }

    /**
     * Writes the chosen branch into the document. First the result text is set as a string. If the
     * separator, the field end and the field itself share a paragraph, the branch items are
     * inserted before the field end. If the branch spans paragraphs, the items are split between
     * the separator paragraph and the text body. The remaining layout goes to the list overload.
     */
    private void updateIfFieldResult(boolean result) throws Exception
    {
        ListSupport<Entity> fieldResult = new ListSupport<Entity>(Entity.class);
        fieldResult = result ? getTrueTextField() : getFalseTextField();

        // Nested SET fields are updated and taken out of the branch before its text is built, so
        // they do not show up in the result.
        RefSupport<ListSupport<Entity>> fieldResult_ref = new RefSupport<ListSupport<Entity>>(fieldResult);
        removeNestedSetField(fieldResult_ref);
        fieldResult = fieldResult_ref.getValue();

        // The string result is set from the same entities that are inserted below, so both stay in
        // step.
        setFieldResult(convertFieldResultToString(fieldResult));

        double value = 0;
        boolean isTextWithNumberFormat = false;
        OutSupport<Double> value_out = new OutSupport<Double>(Double.class);
        // The number format applies only when the whole result text parses as a double. For
        // example, "42.5" enables it and "42 items" does not.
        if (DoubleSupport.tryParse(getFieldResult(), value_out))
        {
            value = value_out.getValue();
            isTextWithNumberFormat = true;
        }
        else
            value = value_out.getValue();

        // The document is changed only when the field sits directly in a paragraph and has an end
        // mark. Otherwise only the string result set above changes.
        if (getOwner() instanceof WParagraph && getFieldEnd() != null)
        {
            // The old result is removed before the branch items go in, so that the branch does not
            // appear twice.
            checkFieldSeparator();
            removePreviousResult();

            // Same-paragraph case. The end mark's index is read again on each pass because every
            // insert pushes it one place to the right, so the items keep their order just before
            // the end.
            if (getOwnerParagraph() == getFieldEnd().getOwnerParagraph())
            {
                for (int i =0; i < fieldResult.getCount(); i++)
                {
                    int index = getFieldEnd().getIndexInOwnerCollection();
                    if (isTextWithNumberFormat && fieldResult.get(i) instanceof WTextRange)
                    {
                        String numberFormat = "";
                        RefSupport<String> numberFormat_ref = new RefSupport<String>(numberFormat);
                        // The number format is taken again from the field code. It is applied only
                        // to text ranges, and only when the format is not empty.
                        removeMergeFormat(getFieldCode(), numberFormat_ref);
                        numberFormat = numberFormat_ref.getValue();
                        if (!StringSupport.isNullOrEmpty(numberFormat))
                            ObjectSupport.instanceOf(fieldResult.get(i),WTextRange.class).setText(updateNumberFormat(ObjectSupport.instanceOf(fieldResult.get(i),WTextRange.class).getText(), numberFormat));
                    }

                    // Inserting at the end mark's current index places the item right before the
                    // end mark.
                    getOwnerParagraph().getItems().insert(index, fieldResult.get(i));
                }
            }
            //If IFFIeld has paragraph as part of its result.
            else if (getFieldSeparator().getOwnerParagraph() != getFieldEnd().getOwnerParagraph())
            {
                // Separator and end are in different paragraphs, so the branch may itself contain
                // whole paragraphs.
                WTextBody textBody = getFieldEnd().getOwnerParagraph().getOwnerTextBody();
                // An empty branch still joins the end paragraph into the separator paragraph,
                // which closes the gap left by the removed result.
                if (fieldResult.getCount() == 0)
                {
                    mergeFieldSeparatorAndFieldEndParagraph();
                }
                else
                {
                    // Inline items are appended to the separator paragraph. Body items go into the
                    // text body just before the end paragraph, except that a last paragraph is
                    // poured into the end paragraph.
                    for (int i =0; i < fieldResult.getCount(); i++)
                    {
                        if (fieldResult.get(i) instanceof ParagraphItem)
                        {
                            // Empty text ranges are skipped; every other paragraph item is
                            // appended.
                            if (fieldResult.get(i).getEntityType().getEnumValue() != EntityType.TextRange.getEnumValue() || !ObjectSupport.equals(ObjectSupport.instanceOf(fieldResult.get(i),WTextRange.class).getText(), ""))
                                getFieldSeparator().getOwnerParagraph().getItems().add(fieldResult.get(i));

                            // After the last inline item, the end paragraph is merged into the
                            // separator paragraph so the field is closed on one line.
                            if (i == fieldResult.getCount() - 1)
                                mergeFieldSeparatorAndFieldEndParagraph();
                        }
                        else if (i == fieldResult.getCount() - 1 && fieldResult.get(i) instanceof WParagraph)
                        {
                            // The count is fixed before the loop. Each pass takes the child at the
                            // current last index of the branch paragraph and inserts it at
                            // position 0 of the end paragraph.
                            int count = ObjectSupport.instanceOf(fieldResult.get(i),WParagraph.class).getChildEntities().getCount();
                            for (int j = 0; j < count ; j++)
                            {
                                Entity entity = ObjectSupport.instanceOf(fieldResult.get(i),WParagraph.class).getChildEntities().get(ObjectSupport.instanceOf(fieldResult.get(i),WParagraph.class).getChildEntities().getCount() - 1);
                                getFieldEnd().getOwnerParagraph().getChildEntities().insert(0,entity);
                            }
                        }
                        else
                        {
                            // Other body items, such as tables or earlier paragraphs, are inserted
                            // into the text body at the end paragraph's index, which places them
                            // before it.
                            int index = getFieldEnd().getOwnerParagraph().getIndexInOwnerCollection();
                            textBody.getItems().insert(index, fieldResult.get(i));
                        }
                    }
                }
            }
            else
                updateIfFieldResult(fieldResult);
            // Marks the cached field range as out of date after these edits.
            setIsFieldRangeUpdated(false);
        }
     }
    /*
     * Updates and removes all the nested SET fields in the IF field result.
     */
    private void removeNestedSetField(RefSupport<ListSupport<Entity>> fieldResult) throws Exception
    {
        // Each top-level SET field is updated with updateSetFields(true) and then removed from the
        // list in place. The ref wrapper still points at the same list afterwards.
        for (int i =0; i < fieldResult.getValue().getCount(); i++)
        {
            // Only direct entries are checked; SET fields inside a branch paragraph stay where
            // they are.
            if (fieldResult.getValue().get(i) instanceof WField && ObjectSupport.instanceOf(fieldResult.getValue().get(i),WField.class).getFieldType().getEnumValue() == FieldType.FieldSet.getEnumValue())
            {
                WField field = ObjectSupport.instanceOf(fieldResult.getValue().get(i),WField.class);
                field.updateSetFields(true);
                fieldResult.getValue().remove(field);
            }
        }

    }


    /**
     * Handles the layout where the separator and end share a paragraph but the field starts
     * elsewhere. Inline items go right after the separator. Body items go into the text body after
     * the separator's paragraph. The last body item also takes the tail of the separator
     * paragraph, from the field end onwards, so content after the field follows the inserted
     * branch.
     */
    private void updateIfFieldResult(ListSupport<Entity> fieldResult)  throws Exception
    {
        // resultStartIndex moves forward after each insert. For example, a separator at index 3
        // gets items at 4, 5 and 6, in branch order.
        int separatorIndex = getFieldSeparator().getIndexInOwnerCollection();
        int resultStartIndex = separatorIndex + 1;
        WTextBody textBody = getFieldSeparator().getOwnerParagraph().getOwnerTextBody();
        int separatorOwnerIndex = getFieldSeparator().getOwnerParagraph().getIndexInOwnerCollection();

        for (int i =0; i < fieldResult.getCount(); i++)
        {
            // Empty text ranges are skipped here as well, so they do not take an index.
            if (fieldResult.get(i) instanceof ParagraphItem)
            {
                if (fieldResult.get(i).getEntityType().getEnumValue() != EntityType.TextRange.getEnumValue() || !ObjectSupport.equals(ObjectSupport.instanceOf(fieldResult.get(i),WTextRange.class).getText(), ""))
                {
                    getFieldSeparator().getOwnerParagraph().getItems().insert(resultStartIndex, fieldResult.get(i));
                    resultStartIndex++;
                }
            }
            else
            {
                // Only the last body item triggers the paragraph split. Earlier ones are simply
                // stacked after the separator paragraph.
                if (i == fieldResult.getCount() - 1)
                {
                    if (fieldResult.get(i) instanceof WParagraph)
                    {
                        // A last paragraph receives the items from the field end onwards and is
                        // then placed right after the separator paragraph.
                        mergeFieldSeparatorAndFieldEndParagraph(ObjectSupport.instanceOf(fieldResult.get(i),WParagraph.class));
                        textBody.getItems().insert(separatorOwnerIndex + 1, fieldResult.get(i));
                    }
                    else
                    {
                        // A last item that is not a paragraph, such as a table, is inserted first.
                        // A new paragraph then takes the tail so that the end mark still has a
                        // paragraph to live in.
                        textBody.getItems().insert(separatorOwnerIndex + 1, fieldResult.get(i));
                        separatorOwnerIndex = separatorOwnerIndex + 1;
                        //Creates a new paragraph to hold the items from the field end onwards.
                        WParagraph newPara = new WParagraph(getDocument());

                        mergeFieldSeparatorAndFieldEndParagraph(newPara);
                        //Inserts the new paragraph after the last result item.
                        textBody.getItems().insert(separatorOwnerIndex + 1, newPara);
                    }
                }
                else
                {
                    // Advancing separatorOwnerIndex makes the next body item land after this one,
                    // so the branch order is kept.
                    textBody.getItems().insert(separatorOwnerIndex + 1,fieldResult.get(i));
                    separatorOwnerIndex = separatorOwnerIndex + 1;
                }
            }
        }
    }
    /*
     * Merge Field separator and field end then remove the field end paragraph.
     */
    private void mergeFieldSeparatorAndFieldEndParagraph() throws Exception
    {
        // Moves every child of the field end paragraph into the separator paragraph, then removes
        // the emptied end paragraph from the text body. The loop always takes the child at
        // position 0 and ends only when the end paragraph has no children left, so it relies on
        // add taking the child out of its old paragraph.
        WTextBody textBody = getFieldEnd().getOwnerParagraph().getOwnerTextBody();
        //Gets the field end paragraph.
        WParagraph newPara = getFieldEnd().getOwnerParagraph();
        for (int j = 0 ; j < newPara.getChildEntities().getCount(); j++)
        {
            WFieldMark fieldEnd = null;
            WFieldMark fieldStart = null;
            // A child field's end and separator marks are held and cleared from the field before
            // the move. They are set back afterwards only when the moved field lost them or they
            // no longer sit in a paragraph.
            if (newPara.getChildEntities().get(j) instanceof WField && ObjectSupport.instanceOf(newPara.getChildEntities().get(j),WField.class).getFieldEnd() != null)
            {
                fieldEnd = ObjectSupport.instanceOf(newPara.getChildEntities().get(j),WField.class).getFieldEnd();
                fieldEnd.setOwner(ObjectSupport.instanceOf(newPara.getChildEntities().get(j),WField.class).getFieldEnd().getOwnerParagraph());
                ObjectSupport.instanceOf(newPara.getChildEntities().get(j),WField.class).setFieldEnd(null);
            }
            if (newPara.getChildEntities().get(j) instanceof WField && ObjectSupport.instanceOf(newPara.getChildEntities().get(j),WField.class).getFieldSeparator() != null)
            {
                fieldStart = ObjectSupport.instanceOf(newPara.getChildEntities().get(j),WField.class).getFieldSeparator();
                fieldStart.setOwner(ObjectSupport.instanceOf(newPara.getChildEntities().get(j),WField.class).getFieldSeparator().getOwnerParagraph());
                ObjectSupport.instanceOf(newPara.getChildEntities().get(j),WField.class).setFieldSeparator(null);
            }
            //Moves the field end paragraph items to the field separator paragraph.
            getFieldSeparator().getOwnerParagraph().getChildEntities().add(newPara.getChildEntities().get(j));
            // Checks the entry that was just appended. If it is a field, it gets back the marks
            // captured for this pass.
            if (getFieldSeparator().getOwnerParagraph().getChildEntities().get(getFieldSeparator().getOwnerParagraph().getChildEntities().getCount() - 1) instanceof WField)
            {
                WField field = ObjectSupport.instanceOf(getFieldSeparator().getOwnerParagraph().getChildEntities().get(getFieldSeparator().getOwnerParagraph().getChildEntities().getCount() - 1),WField.class);
                if (field.getFieldEnd() == null || !(field.getFieldEnd().getOwner() instanceof WParagraph))
                    field.setFieldEnd(fieldEnd);
                if (field.getFieldSeparator() == null || !(field.getFieldSeparator().getOwner() instanceof WParagraph))
                    field.setFieldSeparator(fieldStart);
            }
            // Together with j++, this keeps j at 0, so the next pass reads the new first child of
            // the end paragraph.
            j--;
        }
        // The end paragraph is removed only after all of its children have moved.
        textBody.getItems().remove(newPara);
    }
    /*
     * Moves the items of the field separator paragraph from the field end onwards into the given paragraph.
     */
    private void mergeFieldSeparatorAndFieldEndParagraph(WParagraph para) throws Exception
    {
        // Moves the separator paragraph's children from the field end onwards into para. This
        // assumes the end mark is a child of the separator paragraph, because its index is used in
        // that paragraph's list. As in the other overload, j stays at fieldendIndex and the loop
        // ends only when the paragraph's child count drops to that index.
        final int fieldendIndex = getFieldEnd().getIndexInOwnerCollection();

        for (int j = fieldendIndex; j < getFieldSeparator().getOwnerParagraph().getChildEntities().getCount(); j++)
        {
            WFieldMark fieldEnd = null;
            // Only the end mark of a moved field is carried across. Its separator is cleared below
            // when it is missing or no longer in a paragraph.
            if (getFieldSeparator().getOwnerParagraph().getChildEntities().get(j) instanceof WField && ObjectSupport.instanceOf(getFieldSeparator().getOwnerParagraph().getChildEntities().get(j),WField.class).getFieldEnd() != null)
            {
                fieldEnd = ObjectSupport.instanceOf(getFieldSeparator().getOwnerParagraph().getChildEntities().get(j),WField.class).getFieldEnd();

                fieldEnd.setOwner(ObjectSupport.instanceOf(getFieldSeparator().getOwnerParagraph().getChildEntities().get(j),WField.class).getFieldEnd().getOwnerParagraph());
                ObjectSupport.instanceOf(getFieldSeparator().getOwnerParagraph().getChildEntities().get(j),WField.class).setFieldEnd(null);
            }

            //Moves the item to the given paragraph.
            para.getChildEntities().add(getFieldSeparator().getOwnerParagraph().getChildEntities().get(j));
            // Checks the item just added to para, so that its marks can be fixed.
            if (para.getChildEntities().get(para.getChildEntities().getCount() - 1) instanceof WField)
            {
                WField field = ObjectSupport.instanceOf(para.getChildEntities().get(para.getChildEntities().getCount() - 1),WField.class);
                if (field.getFieldEnd() == null || !(field.getFieldEnd().getOwner() instanceof WParagraph))
                    field.setFieldEnd(fieldEnd);
                if (field.getFieldSeparator() == null || !(field.getFieldSeparator().getOwner() instanceof WParagraph))
                    field.setFieldSeparator(null);
            }
            // Keeps j on the same index so that the next child is moved after this one has left.
            j--;
        }
    }
    /*
     * Parse the IF field result as alternate strings
     */
    String parseResult() throws Exception
    {
        // Acts as a small state machine over the cloned range. First it reads the condition text
        // until the second operand ends, then the true text, then the false text. An entity of
        // null means "fetch the next range item"; a non-null entity carries the unread part of a
        // split entity into the next phase. Returns the condition text, which ends just after the
        // second operand.
        getTrueTextField().clear();
        getFalseTextField().clear();
        Entity entity = null;
        String expressionText = "";
        int entityIndex = 0;
        String resultText = "";
        boolean expressionFound = false;
        boolean readTrueText = false;
        boolean readFasleText = false;
        boolean firtsLoop = true;
        boolean readresult = false;
        boolean isContinuousAdd = false;
        boolean isIfFieldResult = false;
        
        // A cloned copy of the range, so that the splitting and trimming below never touch live
        // document items.
        ListSupport<Entity> fieldRange = getUpdatedRange();
        boolean isFirstCall = true;
        //Loop through the entities of the field range.

        while (entity != null || firtsLoop)
        {
            // firtsLoop only lets the first pass run with entity still null. Later passes continue
            // only while an entity is pending.
            firtsLoop = false;

            // On the first pass the expression text is empty, so readExpression finds no operator
            // and sets entity to null, which leads to a fetch further down.
            if (!expressionFound)
            {
                RefSupport<String> expressionText_ref = new RefSupport<String>(expressionText);
                RefSupport<Entity> entity_ref = new RefSupport<Entity>(entity);
                RefSupport<Boolean> readTrueText_ref = new RefSupport<Boolean>(readTrueText);
                RefSupport<Boolean> expressionFound_ref = new RefSupport<Boolean>(expressionFound);
                RefSupport<Boolean> isFirstCall_ref = new RefSupport<Boolean>(isFirstCall);
                readExpression(expressionText_ref, entity_ref, readTrueText_ref, expressionFound_ref, isFirstCall_ref);
                expressionText = expressionText_ref.getValue();
                entity = entity_ref.getValue();
                readTrueText = readTrueText_ref.getValue();
                expressionFound = expressionFound_ref.getValue();
                isFirstCall = isFirstCall_ref.getValue();
            }

            // When the condition ended partway through an entity, the true phase starts on its
            // leftover part in the same pass.
            if (readTrueText && entity != null)
            {
                RefSupport<String> resultText_ref = new RefSupport<String>(resultText);
                RefSupport<Entity> entity_ref = new RefSupport<Entity>(entity);
                RefSupport<Boolean> readTrueText_ref = new RefSupport<Boolean>(readTrueText);
                RefSupport<Boolean> isIfFieldResult_ref = new RefSupport<Boolean>(isIfFieldResult);
                RefSupport<Boolean> isFirstCall_ref = new RefSupport<Boolean>(isFirstCall);
                readTrueResult(resultText_ref, entity_ref, readTrueText_ref, isIfFieldResult_ref, isFirstCall_ref);
                resultText = resultText_ref.getValue();
                entity = entity_ref.getValue();
                readTrueText = readTrueText_ref.getValue();
                isIfFieldResult = isIfFieldResult_ref.getValue();
                isFirstCall = isFirstCall_ref.getValue();
            }

            // Runs once, after the true text is finished, and switches to reading the false text.
            if (!readTrueText && !readFasleText && expressionFound)
            {
                // An unquoted true text that ended at a quote has already used that quote as the
                // opening of the false text. Continuous mode then adds whole entities until one
                // holds a closing quote.
                resultText = StringSupport.trimStart(resultText);
                if (!startsWithExt(resultText, ControlChar.DoubleQuoteString) && !startsWithExt(resultText, ControlChar.RightDoubleQuoteString) && !startsWithExt(resultText, ControlChar.LeftDoubleQuoteString) && !startsWithExt(resultText, ControlChar.DoubleLowQuoteString)
                    && (resultText.endsWith(ControlChar.DoubleQuoteString) || resultText.endsWith(ControlChar.RightDoubleQuoteString) || resultText.endsWith(ControlChar.LeftDoubleQuoteString)))
                    isContinuousAdd = true;

                resultText = "";
                readFasleText = true;
            }

            // readFalseResult always clears entity, so each pass consumes at most one range item
            // for the false text.
            if (readFasleText && entity != null)
            {
                RefSupport<String> resultText_ref = new RefSupport<String>(resultText);
                RefSupport<Entity> entity_ref = new RefSupport<Entity>(entity);
                RefSupport<Boolean> readFasleText_ref = new RefSupport<Boolean>(readFasleText);
                RefSupport<Boolean> isContinuousAdd_ref = new RefSupport<Boolean>(isContinuousAdd);
                RefSupport<Boolean> isIfFieldResult_ref = new RefSupport<Boolean>(isIfFieldResult);
                RefSupport<Boolean> isFirstCall_ref = new RefSupport<Boolean>(isFirstCall);
                readFalseResult(resultText_ref, entity_ref, readFasleText_ref, isContinuousAdd_ref, isIfFieldResult_ref, isFirstCall_ref);
                resultText = resultText_ref.getValue();
                entity = entity_ref.getValue();
                readFasleText = readFasleText_ref.getValue();
                isContinuousAdd = isContinuousAdd_ref.getValue();
                isIfFieldResult = isIfFieldResult_ref.getValue();
                isFirstCall = isFirstCall_ref.getValue();
            }

            // A new item is fetched only while some phase still needs text. Once the false text is
            // complete, or the range runs out, the loop stops.
            if (entity == null)
            {
                if (fieldRange.getCount() > entityIndex && (readTrueText || readFasleText || !expressionFound))
                {
                    entity = fieldRange.get(entityIndex);
                    entityIndex++;
                }
                else
                    break;
            }
            // Before the operator and second operand are known, each fetched item's text is added
            // to the expression text. The next pass then checks it.
            if (!expressionFound)
            {
                expressionText = StringSupport.concat(expressionText,getEntityText(entity, isFirstCall));
                isFirstCall = false;
            }
        }
        // Both lists are trimmed only after the whole range has been read, because quote trimming
        // needs the full sequence of entities.
        trimFieldResults(getTrueTextField());
        trimFieldResults(getFalseTextField());
        return expressionText;
    }
    /*
     * Gets all entities with cloned items.
     */
    private ListSupport<Entity> getUpdatedRange() throws Exception
    {
        // Builds a cloned list of the range items that come before this field's separator or end.
        // A nested field is updated and cloned as a whole by getClonedFieldItem. nestedFieldEnd is
        // then set, so the range items that belong to that nested field are skipped until its end
        // mark is met. Paragraphs are rebuilt from cloned children, with inline and body clones
        // kept apart.
        boolean endReached = false;
        ListSupport<Entity> fieldRange = new ListSupport<Entity>(Entity.class);
        ListSupport<Entity> cloneEntities = new ListSupport<Entity>(Entity.class);
        // The range count is read again on each pass because updateFieldRange below can rebuild
        // the range during the loop.
        for (int entityIndex =0; entityIndex < getRange().getItems().getCount(); entityIndex++)
        {
            Entity entity = ObjectSupport.instanceOf(getRange().getItems().get(entityIndex),Entity.class);

            // Top-level inline items are cloned straight into fieldRange. Reaching this field's
            // separator or end stops the walk after this pass.
            if (entity instanceof ParagraphItem)
            {
                if (!(getFieldSeparator() == ObjectSupport.instanceOf(entity,ParagraphItem.class) || getFieldEnd() == ObjectSupport.instanceOf(entity,ParagraphItem.class)))
                {
                    // Items inside a nested field that is already cloned are skipped.
                    if (nestedFieldEnd == null)
                    {
                        RefSupport<ListSupport<Entity>> fieldRange_ref = new RefSupport<ListSupport<Entity>>(fieldRange);
                        getClonedParagraphItem(entity, fieldRange_ref);
                        fieldRange = fieldRange_ref.getValue();
                    }

                    // A nested IF field met while skipping makes the range be rebuilt, so that the
                    // nested fields are filled in again.
                    if (nestedFieldEnd != null && ObjectSupport.instanceOf(entity,WIfField.class) != null)
                    {
                        //If the If Field is skipped, update the field range to update & populate the nested fields.
                        getRange().getItems().clear();
                        updateFieldRange();
                    }

                    // The nested field's own end mark ends the skipping, so the next item is
                    // cloned again.
                    if (nestedFieldEnd != null && (ObjectSupport.instanceOf(entity,ParagraphItem.class) == nestedFieldEnd))
                        nestedFieldEnd = null;
                }
                else
                {
                    endReached = true;
                }
            }
            // The clone keeps the paragraph's properties. Its children are cleared and refilled
            // from cloneEntities, which may carry items left over from an earlier paragraph.
            if (entity instanceof WParagraph)
            {
                //Cloned paragraph items.
                WParagraph para = ObjectSupport.instanceOf(entity.clone(),WParagraph.class);
                WParagraph paraOrginal = ObjectSupport.instanceOf(entity,WParagraph.class);
                int count = paraOrginal.getChildEntities().getCount();
                int i = 0;
                // Clone items are added to cloneEntities.
                WIfField nestedIfField = null;
                boolean isParaContainsNestedFieldEnd = false;
                boolean isClonedItemsAdded = false;
                // Walks the original children, stopping at this field's separator or end, and
                // gathers their clones in cloneEntities.
                while (i < count)
                {
                    Entity item = paraOrginal.getChildEntities().get(i);
                    // Marks and children are compared by identity, so only this field's own marks
                    // stop the walk.
                    if (getFieldSeparator() == ObjectSupport.instanceOf(item,ParagraphItem.class) || getFieldEnd() == ObjectSupport.instanceOf(item,ParagraphItem.class))
                    {
                        endReached = true;
                        break;
                    }
                    // Clones are gathered only when no nested field is open.
                    if (nestedFieldEnd == null)
                    {
                        RefSupport<ListSupport<Entity>> cloneEntities_ref = new RefSupport<ListSupport<Entity>>(cloneEntities);
                        getClonedParagraphItem(item, cloneEntities_ref);
                        cloneEntities = cloneEntities_ref.getValue();
                    }
                    // The last nested IF field seen while skipping is kept, so that a pending end
                    // that belongs to it can still let the paragraph through below.
                    if (nestedFieldEnd != null && ObjectSupport.instanceOf(item,WIfField.class) != null)
                    {
                        nestedIfField = (WIfField)item;
                        //If the If Field is skipped, update the field range to update & populate the nested fields.
                        getRange().getItems().clear();
                        updateFieldRange();
                    }

                    if (nestedFieldEnd != null && ObjectSupport.instanceOf(item,ParagraphItem.class) == nestedFieldEnd)
                    {
                        // Records whether the nested field ended in a different paragraph from
                        // where it started. If so, the clones are joined to the previous cloned
                        // paragraph instead of forming a new one.
                        if (nestedFieldEnd.getOwnerParagraph() == nestedFieldEnd.getParentField().getOwnerParagraph())
                            isParaContainsNestedFieldEnd = false;
                        else
                            isParaContainsNestedFieldEnd = true;

                        nestedFieldEnd = null;
                    }
                    i++;
                    // The child count is read again because updating nested fields can change this
                    // paragraph's children.
                    count = paraOrginal.getChildEntities().getCount() ;
                }
                // Clears the cloned children so that only the gathered clones, in order, end up in
                // the rebuilt paragraph.
                para.clearItems();
                //Add all cloned items to a single paragraph.
                boolean entityAdded = false;

                ListSupport<Entity> bodyItem = new ListSupport<Entity>(Entity.class);
                final Iterator itemObj = cloneEntities.iterator();
                
                while(itemObj.hasNext())
                {
                    Entity item = (Entity)itemObj.next();
                    // Inline clones go into the rebuilt paragraph, while body clones, such as
                    // paragraphs made by getClonedFieldItem, are added after it in fieldRange.
                    if (item instanceof ParagraphItem)
                        para.getChildEntities().add(item);
                    else
                        bodyItem.add(item);
                }
                //If the last entity is a paragraph ending with a field end, the cloned para items are added to the last paragraph.
                if (isParaContainsNestedFieldEnd && fieldRange.getCount() > 0 &&
                    fieldRange.get(fieldRange.getCount() - 1) instanceof WParagraph &&
                    ObjectSupport.instanceOf(fieldRange.get(fieldRange.getCount() - 1),WParagraph.class).getItems().getCount() > 0 &&
                    ObjectSupport.instanceOf(fieldRange.get(fieldRange.getCount() - 1),WParagraph.class).getLastItem() instanceof WFieldMark &&
                    ObjectSupport.instanceOf(ObjectSupport.instanceOf(fieldRange.get(fieldRange.getCount() - 1),WParagraph.class).getLastItem(),WFieldMark.class).getType().getEnumValue() == FieldMarkType.FieldEnd.getEnumValue())
                {
                    // The inline clones are appended to the previous cloned paragraph. Each add is
                    // expected to take the item out of para, which is what ends the while loop.
                    final WParagraph paragraph = ObjectSupport.instanceOf(fieldRange.get(fieldRange.getCount() - 1),WParagraph.class);
                    while (para.getChildEntities().getCount() > 0)
                    {
                        paragraph.getChildEntities().add(para.getChildEntities().get(0));
                        isClonedItemsAdded = true;
                    }
                }
                //Adds the cloned paragraph when no nested field end is pending or the pending end belongs to the nested IF field.
                else if ((paraOrginal.getChildEntities().getCount() == 0 || para.getChildEntities().getCount() > 0) && (nestedFieldEnd == null || (nestedIfField != null && nestedIfField.getFieldEnd() == nestedFieldEnd)))
                {
                    //Add the paragraph that was cloned to the field range.
                    fieldRange.add(para);
                    // The paragraph is added only if it has content or its original was empty. It
                    // is also added when no nested field is pending, or when the pending end
                    // belongs to the nested IF field found in this paragraph.
                    isClonedItemsAdded = true;
                }
                // Body clones always follow the paragraph, in the order they were gathered.
                final Iterator itemObj1 = bodyItem.iterator();
                
                while(itemObj1.hasNext())
                {
                    Entity item = (Entity)itemObj1.next();
                    fieldRange.add(item);
                    isClonedItemsAdded = true;
                }
                // Gathered clones are dropped once they have been placed. Otherwise they stay for
                // the next paragraph while a nested field is still open.
                if (isClonedItemsAdded)
                    cloneEntities.clear();
            }
            // With no nested field open, nothing carries over to the next entity.
            if (nestedFieldEnd == null)
                cloneEntities.clear();
            // Tables are cloned through getClonedTable, and only outside a nested field.
            if (entity instanceof WTable)
            {
                if (nestedFieldEnd == null)
                {
                    //Clones the table if it is not inside a nested field.
                    fieldRange.add(getClonedTable(entity));
                }
            }
            // The walk stops after the entity that holds this field's separator or end.
            if (endReached)
                break;
        }
        // Clones still pending at the end are dropped and are not added to the result.
        cloneEntities.clear();
        return fieldRange;
    }
    /*
     * Gets cloned nested fields for the layout updation.
     */
    private void getClonedFieldItem(Entity entity, RefSupport<ListSupport<Entity>> entityList)  throws Exception
    {
        // A field with both marks, or an IF field with an end, is updated, and its result range is
        // cloned into entityList. Hyperlink fields and fields without marks are cloned as single
        // items. nestedFieldEnd is set so that getUpdatedRange skips the live items this clone
        // already covers.
        if (ObjectSupport.instanceOf(entity,WField.class) != null && (((ObjectSupport.instanceOf(entity,WField.class).getFieldSeparator() != null && ObjectSupport.instanceOf(entity,WField.class).getFieldEnd() != null) || (ObjectSupport.instanceOf(entity,WIfField.class) != null && ObjectSupport.instanceOf(entity,WField.class).getFieldEnd() != null)) && ObjectSupport.instanceOf(entity,WField.class).getFieldType().getEnumValue() != FieldType.FieldHyperlink.getEnumValue()))
        {
            // The nested field is updated first, so its result range holds current values before
            // it is cloned.
            ObjectSupport.instanceOf(entity,WField.class).update();
            // From here until getUpdatedRange reaches this end mark, range items are treated as
            // part of the nested field.
            nestedFieldEnd = ObjectSupport.instanceOf(entity,WField.class).getFieldEnd();
            //A nested IF field is added as a skipped and updated clone, followed by a field text start marker.
            boolean isIfFieldAdd = false;
            // A nested IF field is represented by a clone flagged skipped and updated, with no
            // marks, followed by a start-marker text range. checkIfField later uses the flags and
            // the missing end to recognise it.
            if (ObjectSupport.instanceOf(entity,WIfField.class) != null)
            {
                // The clone, not the live field, goes into the list, so the live field keeps its
                // marks.
                WIfField iffield = (WIfField)entity.clone();
                iffield.setIsSkip(true);
                iffield.setIsUpdated(true);
                //Removes the field end and separator of the field as its nested within another field.
                iffield.setFieldEnd(null);
                iffield.setFieldSeparator(null);
                // If the list ends with a body item, the clone has to live in a paragraph. It
                // joins the last paragraph or a new one made for it.
                if (entityList.getValue().getCount() != 0 && (!(entityList.getValue().get(entityList.getValue().getCount() - 1) instanceof ParagraphItem)))
                {
                    if (entityList.getValue().get(entityList.getValue().getCount() - 1) instanceof WParagraph)
                        ObjectSupport.instanceOf(entityList.getValue().get(entityList.getValue().getCount() - 1),WParagraph.class).getChildEntities().add(iffield);
                    else
                    {
                         //If last entity is not a paragraph, create new para, add cloned items to it.
                        WParagraph roughPara = new WParagraph(entity.getDocument());
                        roughPara.getChildEntities().add(iffield);
                        entityList.getValue().add(roughPara);
                    }
                }
                else
                    // Add as nested IF field to cloned list.
                    entityList.getValue().add(iffield);
                //Adds the text range with the field text start marker.
                WTextRange textRange = new WTextRange(entity.getDocument());
                // The start marker opens the nested result, so isNeedToSplitText ignores spaces
                // and quotes inside it.
                textRange.setText(String.valueOf(FieldTextStart));

                entityList.getValue().add(textRange);
                isIfFieldAdd = true;
            }
            //Gets the index after the field separator if it is directly under the range. If not, gets the index of the field separator's owner paragraph.
            int index = 0;
            // Copying starts just after the separator when the separator is a direct range item.
            // If not, it starts at the separator's paragraph. If neither holds, it starts at 0.
            if (ObjectSupport.instanceOf(entity,WField.class).getFieldSeparator() != null && ObjectSupport.instanceOf(entity,WField.class).getRange().getItems().contains(ObjectSupport.instanceOf(entity,WField.class).getFieldSeparator()))
                index = ObjectSupport.instanceOf(entity,WField.class).getRange().getItems().indexOf(ObjectSupport.instanceOf(entity,WField.class).getFieldSeparator()) + 1;
            else if (ObjectSupport.instanceOf(entity,WField.class).getFieldSeparator() != null && ObjectSupport.instanceOf(entity,WField.class).getRange().getItems().contains(ObjectSupport.instanceOf(entity,WField.class).getFieldSeparator().getOwnerParagraph()))
                index = ObjectSupport.instanceOf(entity,WField.class).getRange().getItems().indexOf(ObjectSupport.instanceOf(entity,WField.class).getFieldSeparator().getOwnerParagraph());

            // Copying stops at the field's end mark when that mark is a direct range item.
            for (int i =index; i < ObjectSupport.instanceOf(entity,WField.class).getRange().getItems().getCount() && ObjectSupport.instanceOf(entity,WField.class).getRange().getItems().get(i) != ObjectSupport.instanceOf(entity,WField.class).getFieldEnd(); i++)
            {
                // In the separator's paragraph, only the children after the separator are cloned,
                // up to the end mark. Nothing is cloned when the separator is the last child.
                if (ObjectSupport.instanceOf(entity,WField.class).getFieldSeparator() != null && ObjectSupport.instanceOf(entity,WField.class).getRange().getItems().get(i) == ObjectSupport.instanceOf(entity,WField.class).getFieldSeparator().getOwnerParagraph())
                {
                    // Stops at the end mark, so a field that ends in its separator's paragraph
                    // contributes only its result.
                    if (ObjectSupport.instanceOf(ObjectSupport.instanceOf(entity,WField.class).getRange().getItems().get(i),WParagraph.class).getLastItem() != ObjectSupport.instanceOf(entity,WField.class).getFieldSeparator())
                    {
                        //Clones from the field separator up to the field end or the last item of the paragraph.
                        for (int j = ObjectSupport.instanceOf(entity,WField.class).getFieldSeparator().getIndexInOwnerCollection() + 1; j < ObjectSupport.instanceOf(entity,WField.class).getFieldSeparator().getOwnerParagraph().getChildEntities().getCount(); j++)
                        {
                            if (ObjectSupport.instanceOf(entity,WField.class).getFieldEnd() == ObjectSupport.instanceOf(entity,WField.class).getFieldSeparator().getOwnerParagraph().getChildEntities().get(j))
                                break;

                            entityList.getValue().add(ObjectSupport.instanceOf(entity,WField.class).getFieldSeparator().getOwnerParagraph().getChildEntities().get(j).clone());
                        }
                    }
                }
                else if (ObjectSupport.instanceOf(entity,WField.class).getRange().getItems().get(i) == ObjectSupport.instanceOf(entity,WField.class).getFieldEnd().getOwnerParagraph())
                {
                    // In the end mark's paragraph, a clone keeps the paragraph properties and the
                    // children before the end mark.
                    WParagraph para = ObjectSupport.instanceOf(ObjectSupport.instanceOf(ObjectSupport.instanceOf(entity,WField.class).getRange().getItems().get(i),Entity.class),WParagraph.class);
                    //Clones the children of the field end paragraph before the field end.
                    WParagraph clonedPara = ObjectSupport.instanceOf(para.clone(),WParagraph.class);
                    clonedPara.clearItems();
                    for (int j = 0; j < para.getChildEntities().getCount(); j++)
                    {
                        if (ObjectSupport.instanceOf(entity,WField.class).getFieldEnd() == para.getChildEntities().get(j))
                            break;

                        clonedPara.getItems().add(para.getChildEntities().get(j).clone());
                    }
                    entityList.getValue().add(clonedPara);
                }
                else
                {
                    // A direct range item between separator and end is cloned whole.
                    Entity item = ObjectSupport.instanceOf(ObjectSupport.instanceOf(entity,WField.class).getRange().getItems().get(i),Entity.class);
                    if (item instanceof WTextRange)
                    {
                        //Wraps the text in the field text start and end markers; the text of a SET field is left out.
                        String resultText = "";
                        if (ObjectSupport.instanceOf(entity,WField.class).getFieldType().getEnumValue() != FieldType.FieldSet.getEnumValue())
                            resultText = ObjectSupport.instanceOf(item,WTextRange.class).getText();

                        // The text range's own text is replaced by the marker-wrapped form before
                        // it is cloned, so "abc" becomes start marker, abc, end marker. A SET
                        // field gives only the two markers.
                        ObjectSupport.instanceOf(item,WTextRange.class).setText(StringSupport.concat(StringSupport.concat(FieldTextStart,resultText),FieldTextEnd));
                    }
                    //Clone the items and add them to the list.
                    if (item != null)
                        entityList.getValue().add(item.clone());
                }
            }
            //Adds the field text end marker and the field end to the cloned IF field range.
            if (ObjectSupport.instanceOf(entity,WIfField.class) != null && entityList.getValue().getCount() > 0 && isIfFieldAdd)
            {
                // After the content, an end marker and a clone of the nested IF field's end mark
                // close the block. The mark is flagged with setSkipDocxItem(true), and
                // readTrueResult and readFalseResult treat that flag as the end of the nested
                // result.
                WTextRange textRange = new WTextRange(entity.getDocument());
                textRange.setText(String.valueOf(FieldTextEnd));
                // Cloning the end mark leaves the live field's end untouched.
                final WFieldMark iffieldend = (WFieldMark)(ObjectSupport.instanceOf(entity,WField.class)).getFieldEnd().clone();
                iffieldend.setSkipDocxItem(true);
                // The closing pair goes where the last entry can hold it: directly in the list
                // after an inline item, inside a last paragraph, or in a new paragraph after a
                // body item.
                if (entityList.getValue().get(entityList.getValue().getCount() - 1) instanceof ParagraphItem)
                {
                    //Add the end marker and fieldend to the last items of cloned range.
                    entityList.getValue().add(textRange);
                    entityList.getValue().add(iffieldend);
                }
                else if (entityList.getValue().get(entityList.getValue().getCount() - 1) instanceof WParagraph)
                {
                    //If the last items is a paragraph then add the end marker and fieldend as child entities to it.
                    ObjectSupport.instanceOf(entityList.getValue().get(entityList.getValue().getCount() - 1),WParagraph.class).getChildEntities().add(textRange);
                    ObjectSupport.instanceOf(entityList.getValue().get(entityList.getValue().getCount() - 1),WParagraph.class).getChildEntities().add(iffieldend);
                }
                else
                {
                    //If last entity is not a paragraph, create new para, add cloned items to it.
                    WParagraph roughPara = new WParagraph(entity.getDocument());
                    roughPara.getChildEntities().add(textRange);
                    roughPara.getChildEntities().add(iffieldend);
                    entityList.getValue().add(roughPara);
                }
            }
        }
        else
        {
            //Clones the inner entity and add it to the list.
            entityList.getValue().add(entity.clone());
        }
     }
    /*
     * Gets cloned nested field for the IF field.
     */
    private void getClonedParagraphItem(Entity entity, RefSupport<ListSupport<Entity>> entityList) throws Exception
    {
        // Sends each item to be cloned. Every field goes through getClonedFieldItem. Other items
        // are cloned directly.
        if (ObjectSupport.instanceOf(entity,WField.class) != null)
        {
            // PAGE fields have their separator checked before cloning, so the clone is made from a
            // field whose separator has been checked.
            if (ObjectSupport.instanceOf(entity,WField.class).getFieldType().getEnumValue() == FieldType.FieldPage.getEnumValue())
                ObjectSupport.instanceOf(entity,WField.class).checkFieldSeparator();
            // A SET field is added to the list as a clone itself, as well as having its content
            // cloned. removeNestedSetField and the result readers look for that SET field entry.
            if (ObjectSupport.instanceOf(entity,WField.class).getFieldType().getEnumValue() == FieldType.FieldSet.getEnumValue())
                entityList.getValue().add(entity.clone());
            getClonedFieldItem(entity, entityList);
        }
        else
            entityList.getValue().add(entity.clone());
    }
    /*
     * Split the entity as alternate strings and returns the first part of the entity.
     */
    private Entity splitEntity(Entity entity, String remaining, RefSupport<Boolean> isFirstCall) throws Exception
    {
        // Splits an entity so that the original keeps its trailing text `remaining` and the
        // returned clone holds the leading part. For example, a text range "abc def" split with
        // remaining "def" leaves "def" in the original and "abc " in the clone. Other entity kinds
        // are returned as an unchanged clone.
        Entity clonedEntity = entity.clone();

        // Reads with the caller's first-call flag and then clears it, so that a split continues
        // the same text stream.
        String firstPart = getEntityText(entity, isFirstCall.getValue());
        isFirstCall.setValue(false);

        // When remaining is longer than the text, the clone keeps the whole text.
        if (firstPart.length() - remaining.length() >= 0)
            firstPart = StringSupport.subString(firstPart, 0, firstPart.length() - remaining.length());

        if (entity instanceof WTextRange)
        {
            ObjectSupport.instanceOf(entity,WTextRange.class).setText(remaining);
            ObjectSupport.instanceOf(clonedEntity,WTextRange.class).setText(firstPart);
        }

        // In the paragraph case, the names are swapped: para is the clone, and clonedPara is the
        // original entity.
        if (entity instanceof WParagraph)
        {
            WParagraph para = ObjectSupport.instanceOf(clonedEntity,WParagraph.class);
            final WParagraph clonedPara = ObjectSupport.instanceOf(entity,WParagraph.class);
            //Gets the content of the paragraph including field marks.
            String code = getEntityText(para, false);

            // length is the number of chars that belong to the leading part. Children are added
            // until their joined text reaches it.
            int length = code.length() - remaining.length();
            code = "";

            for (int i = 0; i < para.getChildEntities().getCount(); i++)
            {
                final ParagraphItem item = ObjectSupport.instanceOf(para.getChildEntities().get(i),ParagraphItem.class);
                code = StringSupport.concat(code,getEntityText(item, false));

                // Finds the child in which the split point falls. For example, children "ab",
                // "cd", "ef" with remaining "def" give length 3; "abcd" reaches it at "cd", and
                // code becomes "d".
                if (code.length() >= length)
                {
                    code = StringSupport.remove(code, 0, length);
                    // The same child of the original is split in turn, keeping code ("d" in the
                    // example) and returning its leading part ("c").
                    final Entity toInsert  = splitEntity(clonedPara.getChildEntities().get(i), code, isFirstCall);
                    //Remove all the previous paragraph entities of para in the field range.
                    for (int j = 0; j < i; j++)
                    {
                        // The first i children are removed from the original, so it starts at the
                        // split child. In the example it becomes "d", "ef".
                        ParagraphItem pItem = ObjectSupport.instanceOf(clonedPara.getChildEntities().get(0),ParagraphItem.class);
                        // A flag on the document is set while a field item is removed and cleared
                        // right after, around each removal.
                        if (pItem instanceof WField)
                            ObjectSupport.instanceOf(pItem,WField.class).getDocument().setIsSkipFieldDetach(true);
                        clonedPara.getChildEntities().removeAt(0);
                        if (pItem instanceof WField)
                            ObjectSupport.instanceOf(pItem,WField.class).getDocument().setIsSkipFieldDetach(false);
                    }

                    // In the clone, child i is replaced by the leading part and the later children
                    // are dropped, so the clone becomes "ab", "c" in the example.
                    ParagraphItem pItem = ObjectSupport.instanceOf(para.getChildEntities().get(i),ParagraphItem.class);
                    if (pItem instanceof WField)
                        ObjectSupport.instanceOf(pItem,WField.class).getDocument().setIsSkipFieldDetach(true);
                    para.getChildEntities().removeAt(i);
                    if (pItem instanceof WField)
                        ObjectSupport.instanceOf(pItem,WField.class).getDocument().setIsSkipFieldDetach(false);
                    //Insert the split item at the same index.
                    para.getChildEntities().insert(i, toInsert);
                    //Remove other paragraph items.
                    int count = para.getChildEntities().getCount();
                    // The trailing children are removed one by one at index i + 1.
                    if (i != count - 1)
                    {
                        for (int j = i + 1; j < count; j++)
                        {
                            pItem = ObjectSupport.instanceOf(para.getChildEntities().get(i + 1),ParagraphItem.class);
                            if (pItem instanceof WField)
                                ObjectSupport.instanceOf(pItem,WField.class).getDocument().setIsSkipFieldDetach(true);
                            para.getChildEntities().removeAt(i + 1);
                            if (pItem instanceof WField)
                                ObjectSupport.instanceOf(pItem,WField.class).getDocument().setIsSkipFieldDetach(false);
                        }
                    }
                    return clonedEntity;
                }
            }
        }

        // Reached for text ranges and other items, or when the paragraph text never reaches the
        // split length.
        return clonedEntity;
    }
	/*
	 * Reads the field code up to the operator and the expression after it.
	 */
    private void readExpression(RefSupport<String> expressionText, RefSupport<Entity> entity, RefSupport<Boolean> readTrueText, RefSupport<Boolean> expressionFound, RefSupport<Boolean> isFirstCall) throws Exception
    {
        // Looks for an operator in the condition text gathered so far and then for the end of the
        // second operand after it. On success it trims expressionText to end after that operand,
        // keeps the leftover text in entity and starts the true phase. Otherwise it sets entity to
        // null, so parseResult fetches and adds more text.
        String remainingTextAfterOperataor = expressionText.getValue();
        RefSupport<String> remainingTextAfterOperataor_ref = new RefSupport<String>(remainingTextAfterOperataor);
        // The ref receives the text after the operator. This is a working copy; expressionText
        // itself is cut only when the operand is complete.
        if (containsOperator(remainingTextAfterOperataor_ref))
        {
            remainingTextAfterOperataor = remainingTextAfterOperataor_ref.getValue();
            String remaining = remainingTextAfterOperataor;
            RefSupport<String> remaining_ref = new RefSupport<String>(remaining);
            // For example, for ` A = B "yes" "no"`, the text after the operator is ` B "yes"
            // "no"`. The operand ends at the space after B, and the leftover is `"yes" "no"`.
            if (reachedEndOfExpression(remaining_ref))
            {
                remaining = remaining_ref.getValue();
                expressionFound.setValue(true);
                // Cutting the leftover's length from the end leaves ` A = B ` in the example,
                // including the delimiter space.
                expressionText.setValue(StringSupport.subString(expressionText.getValue(), 0, expressionText.getValue().length() - remaining.length()));

                // When no entity is pending, the leftover is wrapped in a text range by
                // getTextRange. Otherwise the current entity is split so that it keeps exactly the
                // leftover.
                if (entity.getValue() == null)
                    entity.setValue(getTextRange(remaining));
                else
                    splitEntity(entity.getValue(), remaining, isFirstCall);
                readTrueText.setValue(true);
            }
            else
                entity.setValue((Entity)null);
        }
        else
            entity.setValue((Entity)null);
    }

    /**
     * Finds where the next token of the text ends. Leading spaces are dropped and the token's
     * first char is skipped. An unquoted token ends at a space or any quote; a quoted token ends
     * at a closing straight, right or left quote. A delimiter inside marker chars does not count.
     * On success the ref receives the text after the delimiter, or "" when the delimiter is the
     * last char.
     */
    private boolean reachedEndOfExpression(RefSupport<String> text) throws Exception
    {
        if (startsWithExt(text.getValue(), " "))
        {
            text.setValue(StringSupport.trimStart(text.getValue(), ' '));
        }

        // A low double quote opens a quoted token but is not accepted as its close in the quoted
        // branch.
        if ((!startsWithExt(text.getValue(), ControlChar.DoubleQuoteString)) && (!startsWithExt(text.getValue(), ControlChar.RightDoubleQuoteString)) && (!startsWithExt(text.getValue(),ControlChar.LeftDoubleQuoteString)) && !startsWithExt(text.getValue(), ControlChar.DoubleLowQuoteString))
        {
            // Skipping the first char means a one-char operand such as B ends at the next
            // delimiter.
            if (text.getValue().length() > 0)
                text.setValue(StringSupport.remove(text.getValue(), 0, 1));

            for (int i = 0; i < text.getValue().length(); i++)
            {
                if ((text.getValue().charAt(i) == ' ' || text.getValue().charAt(i) == ControlChar.DoubleQuote
                    || text.getValue().charAt(i) == ControlChar.RightDoubleQuote
                    || text.getValue().charAt(i) == ControlChar.LeftDoubleQuote
                    || text.getValue().charAt(i) == ControlChar.DoubleLowQuote))
                {
                    // A delimiter inside a nested field's marked text is ignored, so nested
                    // results with spaces stay whole.
                    if (isNeedToSplitText(text.getValue(), i))
                    {
                        // For example, `B "yes"` becomes ` "yes"` after the first char is dropped,
                        // and the space at 0 leaves `"yes"`.
                        text.setValue(text.getValue().length() - 1 == i ? "" : text.getValue().substring(i + 1));
                        return true;
                    }
                }
            }
        }
        else
        {
            // The opening quote is dropped, so the search starts with the quoted content.
            if (text.getValue().length() > 0)
                text.setValue(StringSupport.remove(text.getValue(), 0, 1));

            for (int i = 0; i < text.getValue().length(); i++)
            {
                if (text.getValue().charAt(i) == ControlChar.DoubleQuote || text.getValue().charAt(i) == ControlChar.RightDoubleQuote || text.getValue().charAt(i) == ControlChar.LeftDoubleQuote)
                {
                    if (isNeedToSplitText(text.getValue(), i))
                    {
                        text.setValue(text.getValue().length() - 1 == i ? "" : text.getValue().substring(i + 1));
                        return true;
                    }
                }
            }
        }
        // False means the token runs past the end of the text gathered so far, and the caller
        // needs more text.
        return false;
    }
    /*
     *  Checks if the result should be split or not.
     *    Returns true if the result is not inside field code text 
     *    Returns false if the result is inside the field code text 
     */
    private boolean isNeedToSplitText(String text, int i) throws Exception
    {
        // Decides whether the delimiter at i lies outside every marked span, using the last start
        // and end marker positions seen so far. For example, with a start marker at 0 and an end
        // marker at 4, a space at 2 gives false as soon as the scan reaches 4, while a char at 5
        // gives true.
        int startChar = -1;
        int endChar = -1;
        // The check runs after each char, so an enclosing pair is found as soon as its end marker
        // is read.
        for (int j = 0; j < text.length(); j++)
        {
            if (text.charAt(j) == FieldTextStart)
            {
                startChar = j;
            }
            else if (text.charAt(j) == FieldTextEnd)
            {
                endChar = j;
            }
            //The index lies between a field text start and end char, so it must not be split.
            if (startChar < i && i < endChar)
                return false;
        }
        //if the start is detected but not the end then we check the startChar is at the begin of the string.
        //if the startChar is not at the begin then we must not split the text.
        if (startChar != -1 && endChar == -1 && i != 0)
            return false;

        // A text with no markers at all always returns true.
        return true;
    }

    /**
     * Finds the first operator in list order that occurs in the text. The ref receives the text
     * from its last occurrence onwards with that operator string replaced by nothing. Two-char
     * operators come first, so "a <= b" is read as "<=" rather than "<" or "=". For example, `x <>
     * y` gives ` y`.
     */
    private boolean containsOperator(RefSupport<String> text) throws Exception
    {
        String[] operators = { "<=", ">=", "<>", "=", "<", ">" };
        final String[] opsCopy = operators;
        final int length = opsCopy.length;
        for (int i = 0; i < length; ++i)
        {
            final Object opObj = opsCopy[i];
            String op = (String)opObj;
            if (text.getValue().contains(op))
            {
                // The last occurrence is used, so an earlier match in the gathered text does not
                // cut the operand short.
                final int oppIndex = text.getValue().lastIndexOf(op);
                text.setValue(text.getValue().substring(oppIndex));
                text.setValue(StringSupport.replace(text.getValue(), op, ""));
                return true;
            }
        }
        return false;
    }

    /**
     * Reads one entity into the true text. The entity's text is added to the gathered text. If the
     * quoted or unquoted value ends within it, the entity is split; the leading part goes into the
     * true list and the leftover is kept for the false phase. Otherwise the whole entity is added
     * and entity is set to null. Nested IF field entities and their flagged end marks are turned
     * into a pair of quotes around the nested result.
     */
    private void readTrueResult(RefSupport<String> text, RefSupport<Entity> entity, RefSupport<Boolean> readTrueText, RefSupport<Boolean> isIfFieldResult, RefSupport<Boolean> isFirstCall) throws Exception
    {
        // An IF field with no pending nested end is not added. If no true text has been gathered
        // yet, a quote is appended so that the nested result that follows reads as a quoted value.
        if (entity.getValue() instanceof WIfField && ObjectSupport.instanceOf(entity.getValue(),WIfField.class).nestedFieldEnd == null && !isIfFieldResult.getValue())
        {
            entity.setValue((Entity)null);
            if (ObjectSupport.equals(StringSupport.trim(text.getValue()), ""))
            {
                text.setValue(StringSupport.concat(text.getValue(), ControlChar.DoubleQuoteString));
                isIfFieldResult.setValue(true);
            }
            return;
        }

        // checkIfField drops updated nested IF clones or turns them into quotes. A one-item
        // paragraph emptied this way is skipped.
        if (entity.getValue() instanceof WParagraph && !isIfFieldResult.getValue())
        {
            WParagraph para = ObjectSupport.instanceOf(entity.getValue(),WParagraph.class);
            int itemcount = para.getChildEntities().getCount();
            RefSupport<WParagraph> para_ref = new RefSupport<WParagraph>(para);
            checkIfField(para_ref, text,  isIfFieldResult);
            para = para_ref.getValue();
            if (itemcount == 1 && para.getChildEntities().getCount() == 0)
            {
                entity.setValue((Entity)null);
                return;
            }

        }
        //Handles the skipped field end of a nested IF field.
        if (entity.getValue() instanceof WFieldMark && ObjectSupport.instanceOf(entity.getValue(),WFieldMark.class).getType().getEnumValue() == FieldMarkType.FieldEnd.getEnumValue())
        {
            // A flagged end mark closes a nested IF result. The matching quote is added, and then
            // the method checks whether the true value is now complete.
            if (ObjectSupport.instanceOf(entity.getValue(),WFieldMark.class).getSkipDocxItem())
            {
                if (isIfFieldResult.getValue())
                {
                    text.setValue(StringSupport.concat(text.getValue(), ControlChar.DoubleQuoteString));
                    isIfFieldResult.setValue(false);
                }
                String remainingtext = text.getValue();
                RefSupport<String> remainingtext_ref = new RefSupport<String>(remainingtext);
                if (reachedEndOfExpression(remainingtext_ref))
                {
                    remainingtext = remainingtext_ref.getValue();
                    readTrueText.setValue(false);

                    // The text is cut to end at the delimiter. Only the flags change; nothing is
                    // added to the list for this mark.
                    text.setValue(StringSupport.subString(text.getValue(), 0, text.getValue().length() - remainingtext.length()));

                }
                entity.setValue((Entity)null);
                return;
            }
        }
        if (entity.getValue() instanceof WParagraph)
        {
            WParagraph para = ObjectSupport.instanceOf(entity.getValue(),WParagraph.class);
            int itemcount = para.getChildEntities().getCount();
            RefSupport<WParagraph> para_ref = new RefSupport<WParagraph>(para);
            // Flagged end marks inside a paragraph become closing quotes or are removed. A
            // paragraph that held only such a mark is skipped.
            checkIfFieldEnd(para_ref, isIfFieldResult);
            para = para_ref.getValue();
            if (itemcount == 1 && para.getChildEntities().getCount() == 0)
            {
                entity.setValue((Entity)null);
                return;
            }
        }
        //The text of a SET field is not added to the result text.
        if (ObjectSupport.instanceOf(entity.getValue(),WField.class) == null || ObjectSupport.instanceOf(entity.getValue(),WField.class).getFieldType().getEnumValue() != FieldType.FieldSet.getEnumValue())
            text.setValue(StringSupport.concat(text.getValue(), getEntityText(entity.getValue(), isFirstCall.getValue())));
        // The flag is cleared even for a SET field, because the text stream has moved on.
        isFirstCall.setValue(false);
        String remaining = text.getValue();
        RefSupport<String> remaining_ref = new RefSupport<String>(remaining);

        // The value has ended inside this entity. splitEntity leaves the leftover in the entity,
        // and parseResult continues with it in the false phase.
        if (reachedEndOfExpression(remaining_ref))
        {
            remaining = remaining_ref.getValue();
            Entity temp = splitEntity(entity.getValue(), remaining, isFirstCall);

            if (temp != null)
                getTrueTextField().add(temp);

            // Cuts the text so that it ends with the delimiter. parseResult's continuous-add check
            // looks at that last char.
            text.setValue(StringSupport.subString(text.getValue(), 0, text.getValue().length() - remaining.length()));

            readTrueText.setValue(false);
        }
        else if (entity.getValue() instanceof Break)
        {
            // A break is kept only once the gathered text has opened with a quote, so breaks
            // before an opening quote are dropped.
            if (startsWithExt(text.getValue(), ControlChar.DoubleQuoteString) || startsWithExt(text.getValue(), ControlChar.RightDoubleQuoteString)
                || startsWithExt(text.getValue(), ControlChar.LeftDoubleQuoteString) || startsWithExt(text.getValue(), ControlChar.DoubleLowQuoteString))
                getTrueTextField().add(entity.getValue());
            entity.setValue((Entity)null);
        }
        else
        {
            // The whole entity belongs to the true text, and the next item is fetched.
            getTrueTextField().add(entity.getValue());
            entity.setValue((Entity)null);
        }
    }

    /**
     * Reads one entity into the false text, in the same way as readTrueResult. In continuous mode,
     * whole entities are added until one holds a quote; that entity is split at its first quote
     * and false reading ends. In normal mode, text is gathered until reachedEndOfExpression finds
     * the end. entity is always cleared at the end, so nothing carries past the false text.
     */
    private void readFalseResult(RefSupport<String> text, RefSupport<Entity> entity, RefSupport<Boolean> readFalseText, RefSupport<Boolean> isContinuousAdd, RefSupport<Boolean> isIfFieldResult, RefSupport<Boolean> isFirstCall) throws Exception
    {
        //This case will be handled by nested IFField it self.
        if (entity.getValue() instanceof WIfField && ObjectSupport.instanceOf(entity.getValue(),WIfField.class).nestedFieldEnd == null && !isIfFieldResult.getValue())
        {
            entity.setValue((Entity)null);
            if (ObjectSupport.equals(StringSupport.trim(text.getValue()), ""))
            {
                text.setValue(StringSupport.concat(text.getValue(), ControlChar.DoubleQuoteString));
                isIfFieldResult.setValue(true);
            }
            return;
        }
        if (entity.getValue() instanceof WParagraph && !isIfFieldResult.getValue())
        {
            WParagraph para = ObjectSupport.instanceOf(entity.getValue(),WParagraph.class);
            int itemcount = para.getChildEntities().getCount();
            RefSupport<WParagraph> para_ref = new RefSupport<WParagraph>(para);
            //Removes updated nested IF fields from the paragraph.
            checkIfField(para_ref, text,isIfFieldResult);
            para = para_ref.getValue();
            if (itemcount == 1 && para.getChildEntities().getCount() == 0)
            {
                entity.setValue((Entity)null);
                return;
            }
        }
        // A flagged end mark of a nested IF field closes the synthetic quote and may end the false
        // text. The gathered text is then cleared.
        if (entity.getValue() instanceof WFieldMark && ObjectSupport.instanceOf(entity.getValue(),WFieldMark.class).getType().getEnumValue() == FieldMarkType.FieldEnd.getEnumValue())
        {
            if (ObjectSupport.instanceOf(entity.getValue(),WFieldMark.class).getSkipDocxItem())
            {
                if (isIfFieldResult.getValue())
                {
                    text.setValue(StringSupport.concat(text.getValue(), ControlChar.DoubleQuoteString));
                    isIfFieldResult.setValue(false);
                }
                String remaining = text.getValue();
                RefSupport<String> remaining_ref = new RefSupport<String>(remaining);
                if (reachedEndOfExpression(remaining_ref))
                {
                    remaining = remaining_ref.getValue();
                    readFalseText.setValue(false);
                    // The gathered text is no longer needed, because the false text is the last
                    // argument.
                    text.setValue("");
                    
                }
                entity.setValue((Entity)null);
                return;
            }
        }
        if (entity.getValue() instanceof WParagraph)
        {
            WParagraph para = ObjectSupport.instanceOf(entity.getValue(),WParagraph.class);
            int itemcount = para.getChildEntities().getCount();
            RefSupport<WParagraph> para_ref = new RefSupport<WParagraph>(para);
            checkIfFieldEnd(para_ref, isIfFieldResult);
            para = para_ref.getValue();
            if (itemcount == 1 && para.getChildEntities().getCount() == 0)
            {
                entity.setValue((Entity)null);
                return;
            }
        }
        // In continuous mode, the opening quote has already been consumed, so only a closing quote
        // in the entity's own text ends the value.
        if (isContinuousAdd.getValue())
        {
            String result = "";
            //if SET field then we should not add in output.
            if (ObjectSupport.instanceOf(entity.getValue(),WField.class) == null || ObjectSupport.instanceOf(entity.getValue(),WField.class).getFieldType().getEnumValue() != FieldType.FieldSet.getEnumValue())
                result = getEntityText(entity.getValue(), isFirstCall.getValue());

            isFirstCall.setValue(false);

            if (!result.contains(ControlChar.DoubleQuoteString) && !result.contains(ControlChar.LeftDoubleQuoteString) && !result.contains(ControlChar.RightDoubleQuoteString) && !result.contains(ControlChar.DoubleLowQuoteString))
            {
                // Breaks count only after an opening quote, as in the true phase.
                if (entity.getValue() instanceof Break)
                {
                    if (startsWithExt(text.getValue(), ControlChar.DoubleQuoteString) 
                        || startsWithExt(text.getValue(), ControlChar.RightDoubleQuoteString)
                        || startsWithExt(text.getValue(), ControlChar.LeftDoubleQuoteString) 
                        || startsWithExt(text.getValue(), ControlChar.DoubleLowQuoteString))
                        getFalseTextField().add(entity.getValue());
                }
                else
                    getFalseTextField().add(entity.getValue());
            }
            else
            {
                // Every kind of double quote counts here, including low quotes.
                int index = getIndexOfDoubleQuote(result);

                String subString = StringSupport.subString(result, 0, index);
                Entity temp = splitEntity(entity.getValue(), subString, isFirstCall);

                if (temp != null)
                    getFalseTextField().add(temp);

                // After this, parseResult's next pass finds both phases finished and stops.
                readFalseText.setValue(false);
            }
        }
        else
        {
            if (ObjectSupport.instanceOf(entity.getValue(),WField.class) == null || ObjectSupport.instanceOf(entity.getValue(),WField.class).getFieldType().getEnumValue() != FieldType.FieldSet.getEnumValue())
                text.setValue(StringSupport.concat(text.getValue(), getEntityText(entity.getValue(), isFirstCall.getValue())));
            isFirstCall.setValue(false);
            String remaining = text.getValue();
            RefSupport<String> remaining_ref = new RefSupport<String>(remaining);
            // Normal mode uses the same end detection as the true phase, on text gathered since
            // the false phase began.
            if (reachedEndOfExpression(remaining_ref))
            {
                remaining = remaining_ref.getValue();
                readFalseText.setValue(false);
                Entity temp = splitEntity(entity.getValue(), remaining, isFirstCall);

                if (temp != null)
                    getFalseTextField().add(temp);
                text.setValue("");
            }
            else if (entity.getValue() instanceof Break)
            {
                if (startsWithExt(text.getValue(), ControlChar.DoubleQuoteString)
                    || startsWithExt(text.getValue(), ControlChar.RightDoubleQuoteString)
                    || startsWithExt(text.getValue(), ControlChar.LeftDoubleQuoteString)
                    || startsWithExt(text.getValue(), ControlChar.DoubleLowQuoteString))
                    getFalseTextField().add(entity.getValue());
            }
            else
                getFalseTextField().add(entity.getValue());
        }
        // Set to null in every case that reaches here, so parseResult fetches a new item or stops.
        entity.setValue((Entity)null);
    }

    /**
     * Prepares a branch list for insertion: empty entries and text past the value are dropped, the
     * surrounding quotes and marker chars are stripped, and a leading paragraph is unwrapped.
     */
    private void trimFieldResults(ListSupport<Entity> fieldResult) throws Exception
    {
        // Removing empties first keeps quote trimming from stopping on blank items.
        trimEmptyText(fieldResult);
        trimDoubleQuotes(fieldResult);

        //If the result starts with a paragraph, its child entities are cloned into the field result list in place of it.
        if (fieldResult.getCount() > 0 && (fieldResult.get(0) instanceof WParagraph))
        {
            // For example, [P(a, b), T] becomes [a', b', T], where a' and b' are clones. This lets
            // the leading inline items join the separator paragraph.
            int i = 0;
            final WParagraph para = ObjectSupport.instanceOf(fieldResult.get(0),WParagraph.class);
            for(Object childObj : para.getChildEntities())
            {
                final Entity e = (Entity)childObj;
                fieldResult.insert(i++, e.clone());
            }
            fieldResult.remove(para);
        }

    }
    /*
     * TrimEmptyText fieldresult.
     */
    private void trimEmptyText(ListSupport<Entity> fieldResult) throws Exception
    {
        // Walks the list, removing empty text ranges anywhere and empty paragraphs outside a
        // quoted run. An item that starts or ends with a quote, or contains a space, keeps or
        // starts a quoted run, and an item ending with a quote ends the walk. A plain item outside
        // a quoted run is kept, and everything after it is removed.
        boolean isTextWithDoubleQuotes = false;
        for (int i = 0; i < fieldResult.getCount(); i++)
        {
            Entity entity = fieldResult.get(i);
            if (entity instanceof WTextRange || entity instanceof WParagraph)
            {
                //Removes empty text ranges, and empty paragraphs outside quoted text.
                if ((entity instanceof WTextRange && ObjectSupport.instanceOf(entity,WTextRange.class).getText() != null
                    && ObjectSupport.equals(ObjectSupport.instanceOf(entity,WTextRange.class).getText(), "")) || ((entity instanceof WParagraph
                    && ObjectSupport.instanceOf(entity,WParagraph.class).getText() != null
                    && ObjectSupport.equals(ObjectSupport.instanceOf(entity,WParagraph.class).getText(), "")) && !isTextWithDoubleQuotes))
                {
                    // Stepping i back makes the loop look again at the item that moved into this
                    // slot.
                    fieldResult.removeAt(i);
                    i--;
                }
                else if (entity instanceof WParagraph && 
                    ((entity instanceof WParagraph && StringSupport.startsWith( ObjectSupport.instanceOf(entity,WParagraph.class).getText(), "\"")) 
                    || (entity instanceof WParagraph && ObjectSupport.instanceOf(entity,WParagraph.class).getText().endsWith("\"")) || isTextWithDoubleQuotes 
                    || (entity instanceof WParagraph && ObjectSupport.instanceOf(entity,WParagraph.class).getText().contains(" "))))
                {
                    if (ObjectSupport.instanceOf(entity,WParagraph.class).getText().endsWith("\""))
                    {
                        // A paragraph ending with a quote closes the value, and the later items
                        // are left for trimDoubleQuotes.
                        isTextWithDoubleQuotes = false;
                        return;
                    }
                    else
                    {
                        isTextWithDoubleQuotes = true;
                    }
                }
                else if (entity instanceof WTextRange && ((entity instanceof WTextRange && StringSupport.startsWith(ObjectSupport.instanceOf(entity,WTextRange.class).getText(), "\"")) 
                    || (entity instanceof WTextRange && ObjectSupport.instanceOf(entity,WTextRange.class).getText().endsWith("\"")) 
                    || isTextWithDoubleQuotes || (entity instanceof WTextRange && ObjectSupport.instanceOf(entity,WTextRange.class).getText().contains(" "))))
                {
                    if (ObjectSupport.instanceOf(entity,WTextRange.class).getText().endsWith("\""))
                    {
                        isTextWithDoubleQuotes = false;
                        return;
                    }
                    else
                    {
                        isTextWithDoubleQuotes = true;
                    }
                }
                else
                {
                    if (i < fieldResult.getCount() - 1)
                    {
                        // Removes every item after i. For example, with 5 items and i = 1,
                        // removeRange(2, 3) drops the items at indexes 2, 3 and 4.
                        fieldResult.removeRange(i + 1, fieldResult.getCount() - 1 - i);
                        return;
                    }
                }
            }
        }
    }
    /*
     * Trims double quotes in both end of fieldresult.
     */
    private void trimDoubleQuotes(ListSupport<Entity> fieldResult) throws Exception
    {
        // Strips the opening and closing quotes of the branch value and the marker chars. isStart
        // stays true until the opening quote, or unquoted text, is met, and isEnd becomes true
        // once the closing quote is removed. Top-level text ranges and paragraph children are
        // handled in order. Items after a paragraph that held the closing quote are removed at the
        // end.
        boolean isStart = true;
        boolean isEnd = false;
        // By default nothing is cut; only the paragraph case below moves endIndex.
        int endIndex = fieldResult.getCount();
        for (int i = 0; i < fieldResult.getCount(); i++)
        {
            //checks if the item is a word text range. remove double quotes from it.
            if (fieldResult.get(i) instanceof WTextRange)
            {
                // Marker ranges are not searched for quotes. They only shift m_inc and lose their
                // marker chars, and the list version may remove a range that becomes empty.
                WTextRange textRange = ObjectSupport.instanceOf(fieldResult.get(i),WTextRange.class);
                //Removes the field text start and end chars from the text range.
                if (textRange.getText().contains(String.valueOf(FieldTextStart)) || textRange.getText().contains(String.valueOf(FieldTextEnd)))
                {
                    RefSupport<WTextRange> textRange_ref = new RefSupport<WTextRange>(textRange);
                    RefSupport<ListSupport<Entity>> fieldResult_ref = new RefSupport<ListSupport<Entity>>(fieldResult);
                    RefSupport<Integer> i_ref = new RefSupport<Integer>(i);
                    // Passing i by ref lets the callee step it back after removing an emptied
                    // range.
                    removeFieldTextStartEndChar(textRange_ref, fieldResult_ref, i_ref);
                    textRange = textRange_ref.getValue();
                    fieldResult = fieldResult_ref.getValue();
                    i = i_ref.getValue();
                }
                else
                {
                    RefSupport<WTextRange> textRange_ref = new RefSupport<WTextRange>(textRange);
                    RefSupport<Boolean> isStart_ref = new RefSupport<Boolean>(isStart);
                    RefSupport<Boolean> isEnd_ref = new RefSupport<Boolean>(isEnd);
                    // Handles opening-quote removal and, in the same call, a closing quote in the
                    // same range.
                    trimDoubleQuotesinTextRange(textRange_ref, isStart_ref, isEnd_ref);
                    textRange = textRange_ref.getValue();
                    isStart = isStart_ref.getValue();
                    isEnd = isEnd_ref.getValue();
                }

            }
            //checks if the item is a paragraph and widthin the paragraph remove double quotes from the child items of the paragraph.
            if (isStart && fieldResult.getCount() != 0 && (fieldResult.get(i) instanceof WParagraph))
            {
                // While the opening quote is still being sought, each text child of the paragraph
                // is trimmed. Children emptied after the opening is found are removed.
                WParagraph paragraph = ObjectSupport.instanceOf(fieldResult.get(i),WParagraph.class);
                int j = 0;
                while (j < paragraph.getChildEntities().getCount())
                {
                    if (ObjectSupport.instanceOf(fieldResult.get(i),WParagraph.class).getChildEntities().get(j) instanceof WTextRange)
                    {
                        WTextRange textRange = ObjectSupport.instanceOf(paragraph.getChildEntities().get(j),WTextRange.class);
                        //Removes the field text start and end chars from the text range.
                        if (textRange.getText().contains(String.valueOf(FieldTextStart)) || textRange.getText().contains(String.valueOf(FieldTextEnd)))
                        {
                            RefSupport<WTextRange> textRange_ref = new RefSupport<WTextRange>(textRange);
                            removeFieldTextStartEndChar(textRange_ref);
                            textRange = textRange_ref.getValue();
                        }
                        else
                        {
                            RefSupport<WTextRange> textRange_ref = new RefSupport<WTextRange>(textRange);
                            RefSupport<Boolean> isStart_ref = new RefSupport<Boolean>(isStart);
                            RefSupport<Boolean> isEnd_ref = new RefSupport<Boolean>(isEnd);
                            trimDoubleQuotesinTextRange(textRange_ref, isStart_ref, isEnd_ref);
                            textRange = textRange_ref.getValue();
                            isStart = isStart_ref.getValue();
                            isEnd = isEnd_ref.getValue();
                        }
                        if (!isStart && ObjectSupport.equals(textRange.getText(), ""))
                        {
                            paragraph.getChildEntities().removeAt(j);
                        }
                    }
                    j++;
                }
            }
            // Once the opening is found, the paragraph's children are searched for the closing
            // quote. Nested fields are stepped over, so quotes in their results are not matched.
            if (!isStart && !isEnd && fieldResult.getCount() != 0 && (fieldResult.get(i) instanceof WParagraph))
            {
                WParagraph paragraph = ObjectSupport.instanceOf(fieldResult.get(i),WParagraph.class);
                int j = 0;
                while (j < paragraph.getChildEntities().getCount())
                {
                    ParagraphItem item = ObjectSupport.instanceOf(paragraph.getChildEntities().get(j),ParagraphItem.class);
                    WField parentField = null;
                    if (item instanceof WField && ((parentField = ObjectSupport.instanceOf(item,WField.class))).getFieldSeparator() != null && ObjectSupport.instanceOf(item,WField.class).getFieldEnd() != null)
                    {
                        if (parentField.getFieldSeparator().getOwnerParagraph() == paragraph)
                        {
                            // The walk continues after the nested field's separator, or stops for
                            // this paragraph when the separator lies elsewhere.
                            j = parentField.getFieldSeparator().Index;
                        }
                        else
                            j = paragraph.getChildEntities().getCount();
                    }
                    //word text range. remove double quotes from it.
                    else if (item instanceof WTextRange)
                    {
                        WTextRange textRange = ObjectSupport.instanceOf(paragraph.getChildEntities().get(j),WTextRange.class);
                        //Removes the field text start and end chars from the text range.
                        if (textRange.getText().contains(String.valueOf(FieldTextStart)) || textRange.getText().contains(String.valueOf(FieldTextEnd)))
                        {
                            RefSupport<WTextRange> textRange_ref = new RefSupport<WTextRange>(textRange);
                            removeFieldTextStartEndChar(textRange_ref);
                            textRange = textRange_ref.getValue();
                        }
                        else
                        {
                            RefSupport<WTextRange> textRange_ref = new RefSupport<WTextRange>(textRange);
                            RefSupport<Boolean> isStart_ref = new RefSupport<Boolean>(isStart);
                            RefSupport<Boolean> isEnd_ref = new RefSupport<Boolean>(isEnd);
                            trimDoubleQuotesinTextRange(textRange_ref, isStart_ref, isEnd_ref);
                            textRange = textRange_ref.getValue();
                            isStart = isStart_ref.getValue();
                            isEnd = isEnd_ref.getValue();
                        }
                        // The text child that held only the closing quote is removed.
                        if (isEnd && ObjectSupport.equals(textRange.getText(), ""))
                        {
                            paragraph.getChildEntities().removeAt(j);
                        }
                    }
                    j++;
                }
                // Marks this paragraph as the last kept entry; the loop below removes everything
                // after it.
                if (isEnd)
                    endIndex = i;
            }
            if (isEnd)
                break;
        }
        for (int i = fieldResult.getCount() - 1; i > endIndex; i--)
        {
            fieldResult.removeAt(i);
        }
        // Resets the marker balance so that the next list starts at zero.
        m_inc = 0;
    }

    /**
     * Strips marker chars from one top-level text range of the list. A range that only opens a
     * marker raises m_inc, one that only closes lowers it, and one that does both leaves it
     * unchanged. For example, "<start>abc" gives m_inc 1 and "abc", and a later "def<end>" brings
     * it back to 0 with "def". A range with markers only in its middle is left as it is.
     */
    private void removeFieldTextStartEndChar(RefSupport<WTextRange> textRange, RefSupport<ListSupport<Entity>> fieldResult, RefSupport<Integer> entityIndex) throws Exception
    {
        if (StringSupport.startsWith(textRange.getValue().getText(), String.valueOf(FieldTextStart)) && textRange.getValue().getText().endsWith(String.valueOf(FieldTextEnd)))
        {
            textRange.getValue().setText(StringSupport.replace(StringSupport.replace(textRange.getValue().getText(), String.valueOf(FieldTextStart), ""), String.valueOf(FieldTextEnd), ""));
        }
        else if (StringSupport.startsWith(textRange.getValue().getText(), String.valueOf(FieldTextStart)) && !textRange.getValue().getText().endsWith(String.valueOf(FieldTextEnd)))
        {
            m_inc++;
            textRange.getValue().setText(StringSupport.replace(StringSupport.replace(textRange.getValue().getText(), String.valueOf(FieldTextStart), ""), String.valueOf(FieldTextEnd), ""));
        }
        else if (!StringSupport.startsWith(textRange.getValue().getText(), String.valueOf(FieldTextStart)) && textRange.getValue().getText().endsWith(String.valueOf(FieldTextEnd)))
        {
            m_inc--;
            textRange.getValue().setText(StringSupport.replace(StringSupport.replace(textRange.getValue().getText(), String.valueOf(FieldTextStart), ""), String.valueOf(FieldTextEnd), ""));
        }
        // An emptied range is removed, and the index is decreased with the PRE option of
        // RefSupport.
        if (textRange.getValue().getText() != null && ObjectSupport.equals(textRange.getValue().getText(), ""))
        {
            fieldResult.getValue().removeAt(entityIndex.getValue());
            entityIndex.setValue(entityIndex.getValue() - 1, ReturnPreOrPostValue.PRE);
        }
    }
    /*
     * Removes the field text start and end chars from the text range.
     */
    private void removeFieldTextStartEndChar(RefSupport<WTextRange> textRange) throws Exception
    {
        // Paragraph-child version of the marker strip. It updates m_inc and the text in the same
        // way but never removes the range; the callers remove empty children.
        if (StringSupport.startsWith(textRange.getValue().getText(), String.valueOf(FieldTextStart)) && textRange.getValue().getText().endsWith(String.valueOf(FieldTextEnd)))
        {
            textRange.getValue().setText(StringSupport.replace(StringSupport.replace(textRange.getValue().getText(), String.valueOf(FieldTextStart), ""), String.valueOf(FieldTextEnd), ""));
        }
        else if (StringSupport.startsWith(textRange.getValue().getText(), String.valueOf(FieldTextStart)) && !textRange.getValue().getText().endsWith(String.valueOf(FieldTextEnd)))
        {
            m_inc++;
            textRange.getValue().setText(StringSupport.replace(StringSupport.replace(textRange.getValue().getText(), String.valueOf(FieldTextStart), ""), String.valueOf(FieldTextEnd), ""));
        }
        else if (!StringSupport.startsWith(textRange.getValue().getText(), String.valueOf(FieldTextStart)) && textRange.getValue().getText().endsWith(String.valueOf(FieldTextEnd)))
        {
            m_inc--;
            textRange.getValue().setText(StringSupport.replace(StringSupport.replace(textRange.getValue().getText(), String.valueOf(FieldTextStart), ""), String.valueOf(FieldTextEnd), ""));
        }
    }
    /*
     * Text range checks and removes double quotes.
     */
    private void trimDoubleQuotesinTextRange(RefSupport<WTextRange> textRange, RefSupport<Boolean> isStart, RefSupport<Boolean> isEnd) throws Exception
    {
        // Trims quotes from one text range according to the phase flags. While isStart holds,
        // leading spaces go, and the text up to and including the first quote is removed. Once the
        // opening is past, a quote at the end cuts from the first quote onwards and sets isEnd.
        // For example, `"yes"` becomes `yes` in one call. Nothing is cut while m_inc is non-zero.
        int index = -1;
        if (isStart.getValue() && startsWithExt(textRange.getValue().getText(), " "))
        {
            textRange.getValue().setText(StringSupport.trimStart(textRange.getValue().getText()));
        }
        // Non-empty text with no opening quote ends the opening phase without any cut, so an
        // unquoted value is kept as it is.
        if (isStart.getValue() && (!textRange.getValue().getText().contains(ControlChar.DoubleLowQuoteString)) && !startsWithExt(textRange.getValue().getText(), ControlChar.DoubleQuoteString) 
            && !startsWithExt(textRange.getValue().getText(), ControlChar.RightDoubleQuoteString)
            && !startsWithExt(textRange.getValue().getText(), ControlChar.LeftDoubleQuoteString) && !ObjectSupport.equals(textRange.getValue().getText(), ""))
            isStart.setValue(false);

        if (isStart.getValue() && (textRange.getValue().getText().contains(ControlChar.DoubleLowQuoteString) || textRange.getValue().getText().contains(ControlChar.DoubleQuoteString) || textRange.getValue().getText().contains(ControlChar.RightDoubleQuoteString)
            || textRange.getValue().getText().contains(ControlChar.LeftDoubleQuoteString)) && m_inc == 0)
        {
            String text = textRange.getValue().getText();
            index = getIndexOfDoubleQuote(text);
            index++;

            // For example, ` "yes` is left-trimmed to `"yes`, the quote at 0 moves the cut to 1,
            // and `yes` remains.
            textRange.getValue().setText(StringSupport.subString(text, index, text.length() - index));
            isStart.setValue(false);
        }

        // This check follows the opening cut in the same call, so both quotes of a one-range value
        // are removed together.
        if (!isStart.getValue() && !isEnd.getValue() && (textRange.getValue().getText().endsWith(ControlChar.DoubleLowQuoteString) || textRange.getValue().getText().endsWith(ControlChar.DoubleQuoteString) 
            || textRange.getValue().getText().endsWith(ControlChar.RightDoubleQuoteString) || textRange.getValue().getText().endsWith(ControlChar.LeftDoubleQuoteString)) && m_inc == 0)
        {
            String text = textRange.getValue().getText();
            index = getIndexOfDoubleQuote(text);
            // Removes from the first quote to the end. For example, `yes"` has its quote at 3 and
            // becomes `yes`.
            textRange.getValue().setText(StringSupport.remove(text, index, text.length() - index));
            isEnd.setValue(true);
        }
        else if (!isStart.getValue() && !isEnd.getValue() && (textRange.getValue().getText().contains(ControlChar.DoubleLowQuoteString) 
            || textRange.getValue().getText().contains(ControlChar.DoubleQuoteString) || textRange.getValue().getText().contains(ControlChar.RightDoubleQuoteString) 
            || textRange.getValue().getText().contains(ControlChar.LeftDoubleQuoteString)) && m_inc == 0)
        {
            // When a quote appears but not at the end, the text after that first quote is kept and
            // the value is treated as closed.
            String text = textRange.getValue().getText();
            index = getIndexOfDoubleQuote(text);
            index++;
            textRange.getValue().setText(StringSupport.subString(text, index, text.length() - index));
            isEnd.setValue(true);
        }
    }

    /**
     * Returns the index of the first double quote of any of the four kinds. Every caller in this
     * class calls it only after checking that the text holds one of them, so the fallback of 0 is
     * not reached from here.
     */
    private int getIndexOfDoubleQuote(String text) throws Exception
    {
        for (int i = 0; i < text.length(); i++)
        {
            if (text.charAt(i) == ControlChar.DoubleLowQuote || text.charAt(i) == ControlChar.DoubleQuote || text.charAt(i) == ControlChar.LeftDoubleQuote || text.charAt(i) == ControlChar.RightDoubleQuote)
                return i;
        }
        return 0;
    }

    /**
     * Handles updated nested IF clones (no end mark, flagged updated) found in a paragraph. If the
     * paragraph text already opens with a quote, or text has been gathered, the clone is removed.
     * Otherwise it is replaced with a straight quote and isIfFieldResult is set, so the nested
     * result reads as a quoted branch value.
     */
    private void checkIfField(RefSupport<WParagraph> para, RefSupport<String> text, RefSupport<Boolean> isIfFieldResult) throws Exception
    {
        for (int i = 0; i < para.getValue().getChildEntities().getCount(); i++)
        {
            // The index is not moved back after a removal, so the child that moves into position i
            // is not checked in this pass.
            if (para.getValue().getChildEntities().get(i) instanceof WIfField && ObjectSupport.instanceOf(para.getValue().getChildEntities().get(i),WIfField.class).getFieldEnd() == null && ObjectSupport.instanceOf(para.getValue().getChildEntities().get(i),WIfField.class).getIsUpdated())
            {
                if (!startsWithExt(StringSupport.trim(para.getValue().getText()), ControlChar.DoubleQuoteString) && !startsWithExt(StringSupport.trim(para.getValue().getText()), ControlChar.LeftDoubleQuoteString) 
                    && !startsWithExt(StringSupport.trim(para.getValue().getText()), ControlChar.RightDoubleQuoteString) 
                    && !startsWithExt(StringSupport.trim(para.getValue().getText()), ControlChar.DoubleLowQuoteString))
                {
                    if (!ObjectSupport.equals(StringSupport.trim(text.getValue()), ""))
                        para.getValue().getChildEntities().removeAt(i);
                    else
                    {
                        //Add double quote so it can be parsed in our parse method.
                        WTextRange roughTextRange = new WTextRange(para.getValue().getDocument());
                        // A real quote takes the place of the nested field, so the quote scanners
                        // in parseResult can find the value's opening.
                        roughTextRange.setText(ControlChar.DoubleQuoteString);

                        para.getValue().getChildEntities().insert(i, roughTextRange);
                        para.getValue().getChildEntities().removeAt(i + 1);
                        isIfFieldResult.setValue(true);
                    }
                }
                else
                {
                    para.getValue().getChildEntities().removeAt(i);
                }
            }
        }
    }

    /**
     * Handles the flagged end marks of nested IF clones inside a paragraph. While a nested result
     * is open, the mark is replaced by a closing quote and the flag is cleared; otherwise the mark
     * is simply removed.
     */
    private void checkIfFieldEnd(RefSupport<WParagraph> para, RefSupport<Boolean> isIfFieldResult) throws Exception
    {
        for (int i = 0; i < para.getValue().getChildEntities().getCount(); i++)
        {
            if (para.getValue().getChildEntities().get(i) instanceof WFieldMark && ObjectSupport.instanceOf(para.getValue().getChildEntities().get(i),WFieldMark.class).getSkipDocxItem())
            {
                if (isIfFieldResult.getValue())
                {
                    WTextRange roughTextRange = new WTextRange(para.getValue().getDocument());
                    roughTextRange.setText(ControlChar.DoubleQuoteString);

                    para.getValue().getChildEntities().insert(i, roughTextRange);
                    para.getValue().getChildEntities().removeAt(i + 1);
                    isIfFieldResult.setValue(false);
                }
                else
                    para.getValue().getChildEntities().removeAt(i);
            }
        }
    }

    /**
     * Parsing the field code is the same operation as updating it for this field.
     */
    @Override
    protected void parseFieldCode(String fieldCode) throws Exception
    {
        updateFieldCode(fieldCode);
    }

    /**
     * Splits the code at backslashes. The switch parts go to parseFieldFormat, and the first part,
     * with "IF" replaced by nothing, becomes the field value. For example, `IF a = "b" "y" "n" \*
     * MERGEFORMAT` gives switches ["* MERGEFORMAT"] and the value ` a = "b" "y" "n" `.
     */
    @Override
    protected void updateFieldCode(String fieldCode) throws Exception
    {
        final char[] separator = { '\\' };
        // A limit of -1 keeps empty trailing parts, so the number of switch entries matches the
        // number of backslashes.
        String[] fieldValues = fieldCode.split(StringSupport.charAltsToRegex(separator), -1);
        parseFieldFormat(fieldValues);
        m_fieldValue = StringSupport.replace(fieldValues[0], "IF", "");
    }
    /*
     * Represents check expression string values for this field.
     */
    private void checkExpStrings() throws Exception
    {
        // Parses only once. After updateExpString sets the strings, they are not parsed again.
        if (m_expression1 == null)
            parseFieldValue();
    }
	
    /**
     * Splits the plain field value into operands, operator and branch texts. The first run of <, >
     * or = chars is the operator, and the text before it (without "IF") is expression 1. After the
     * operator, three whitespace-led quoted arguments are expected; with any other count,
     * expression 2 and the branch texts stay unset.
     */
    private void parseFieldValue() throws Exception
    {
        // An empty or null value leaves every expression string null.
        if (m_fieldValue == null || ObjectSupport.equals(m_fieldValue, "")) return;
        Pattern m_operatorExp = Pattern.compile(MatchSupport.trimPattern("([<>=]+)"));
        MatchSupport opMatch = MatchSupport.mk(m_operatorExp, m_fieldValue);
        m_operator = opMatch.getGroups().get(0).getValue();
        int position = opMatch.getIndex();
        // For example, with ` a = "b" "yes" "no"` and the operator found at index 3, expression 1
        // is ` a `.
        m_expression1 = StringSupport.replace(StringSupport.subString(m_fieldValue, 0, position), "IF", "");
        // Skips the operator itself, so expPart starts right after it.
        position += m_operator.length();
        String expPart = StringSupport.subString(m_fieldValue, position, m_fieldValue.length() - position);
        //Matches the expression 2, true text and false text arguments.
        Pattern m_fieldExp = Pattern.compile(MatchSupport.trimPattern("\\s+\"?([^\"]*)\""));
        MatchCollectionSupport matches = MatchSupport.mkMatches(m_fieldExp, expPart);
        // Exactly three matches are needed: expression 2, the true text and the false text.
        if (matches.getCount() != 3) return;

        int startPos = matches.get(0).getIndex();
        int endPos = matches.get(1).getIndex();

        // Each argument runs from its match start to the next match start. For example, matches at
        // 0, 4 and 10 in ` "b" "yes" "no"` give ` "b"` and ` "yes"`.
        m_expression2 = StringSupport.subString(expPart, startPos, endPos - startPos);
        startPos = matches.get(1).getIndex();
        endPos = matches.get(2).getIndex();

        m_trueText = StringSupport.subString(expPart, startPos, endPos - startPos);
        startPos = endPos;
        // The false text takes everything from the third match to the end, including any trailing
        // text.
        m_falseText = StringSupport.subString(expPart, startPos, expPart.length() - startPos);
    }
    /*
     * Update expression string.
     */
    void updateExpString() throws Exception
    {
        // Writes the pseudo fields' current values back into the expression strings, each wrapped
        // in quotes with a trailing space. For example, the value x becomes `"x" `. The field
        // value is rebuilt only when both operands and both branch texts are known.
        String whiteSpace = " ";
        if (m_expField1 != null && m_expField1.getValue() != null)
        {
            m_expression1 = StringSupport.concat(StringSupport.concat(StringSupport.concat("\"", m_expField1.getValue()), "\""), whiteSpace);
        }

        if (m_expField2 != null && m_expField2.getValue() != null)
        {
            m_expression2 = StringSupport.concat(StringSupport.concat(StringSupport.concat("\"", m_expField2.getValue()), "\""), whiteSpace);
        }

        // The rebuilt value is expression 1, the operator, a space, expression 2, the true text
        // and the false text, in that order.
        if (m_expression1 != null && m_expression2 != null && m_trueText != null && m_falseText != null)
            m_fieldValue = StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(m_expression1, m_operator), whiteSpace), m_expression2), m_trueText), m_falseText);
    }

    void updateMergeFields() throws Exception
    {
        // Each operand is added when its pseudo field reports getFitMailMerge. This method adds
        // directly to m_mergeFields, so getMergeFields has to create the list first.
        if (getExpression1().getFitMailMerge())
            m_mergeFields.add(getExpression1());

        if (getExpression2().getFitMailMerge())
            m_mergeFields.add(getExpression2());
    }

    @Override
    protected Object cloneImpl() throws Exception
    {
        // The clone's lazily built pseudo fields and entity lists are set to null, so its getters
        // build new ones for it instead of returning this field's objects.
        WIfField field = ObjectSupport.instanceOf(super.cloneImpl(),WIfField.class);
        field.m_expField1 = null;
        field.m_expField2 = null;
        field.m_trueTextField = null;
        field.m_falseTextField = null;
        field.m_mergeFields = null;
        return field;
    }

    @Override
    void close() throws Exception
    {
        // The base class closes first; then the cached lists are cleared before being dropped, so
        // later reads rebuild them from scratch.
        super.close();
        m_expField1 = null;
        m_expField2 = null;
        if (m_trueTextField != null)
        {
            m_trueTextField.clear();
            m_trueTextField = null;
        }
        if (m_falseTextField != null)
        {
            m_falseTextField.clear();
            m_falseTextField = null;
        }
        if (m_mergeFields != null)
        {
            m_mergeFields.clear();
            m_mergeFields = null;
        }
    }
    /**
     * End mark of the nested field most recently cloned by getClonedFieldItem. While it is
     * non-null, getUpdatedRange skips the live items up to this mark. readTrueResult and
     * readFalseResult read it on IF field entities to decide whether they are taken as nested
     * results.
     */
    private WFieldMark nestedFieldEnd = null;
}
