/*
 * Keeps a document's fields in an inner list in insertion order and, for auto-number fields, in a
 * pair of parallel lists sorted by hierarchical index, from which each auto-number field's
 * displayed number is computed. add puts auto-number fields into the sorted pair before appending
 * them, and remove, removeAt and clear take them out of both lists at the same position so the
 * pair stays aligned. getAutoNumFieldResult walks backward through the sorted fields to the
 * previous field with the same paragraph style and outline level and continues its count,
 * restarting at 1 after a heading.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSplitOptions;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.lang.reflect.Array;

class FieldCollection extends CollectionImpl {
    /**
     * Hierarchical index strings in ascending order, parallel to m_sortedAutoNumFields: entry i
     * belongs to field i. The list is created lazily on first get.
     */
    ListSupport<String> m_sortedAutoNumFieldIndexes = null;
    ListSupport<String> getSortedAutoNumFieldIndexes() throws Exception
    {
    	if(m_sortedAutoNumFieldIndexes == null)
    		m_sortedAutoNumFieldIndexes = new ListSupport<>(String.class);
    	return m_sortedAutoNumFieldIndexes ;
    }
    
    /**
     * Replaces only this list, so a caller must set both sorted lists to keep their positions
     * matching.
     */
    ListSupport<String> setSortedAutoNumFieldIndexes(ListSupport<String> value) throws Exception
    {
    	m_sortedAutoNumFieldIndexes = value;
    	return value;
    }
    
    ListSupport<WField> m_sortedAutoNumFields = null;
    ListSupport<WField> getSortedAutoNumFields() throws Exception
    {
    	 if( m_sortedAutoNumFields == null)
    		 m_sortedAutoNumFields = new ListSupport<>(WField.class);
    	 return m_sortedAutoNumFields;
    }
    
    ListSupport<WField> setSortedAutoNumFields(ListSupport<WField> value) throws Exception
    {
    	 m_sortedAutoNumFields = value;
    	 return value;
    }
    FieldCollection(WordDocument doc) throws Exception {
        super(doc, doc);
    }

     
    WField get( String name) throws Exception {
        return findByName(name);
    }

     
    WField get( int index) throws Exception {
        return ObjectSupport.<WField> instanceOf(getInnerList().get(index),WField.class);
    }

    public WField findByName(String name) throws Exception {
        // Only the search name has '-' turned into '_', and both sides are upper-cased, so
        // "my-field" matches a field value of "My_Field"; the first match in list order wins, else
        // null.
        name = StringSupport.replace(name, '-', '_');

        for (int i = 0; i < getInnerList().getCount(); i++) {
            WField field = ObjectSupport.<WField> instanceOf(getInnerList().get(i),WField.class);

            if (field.getFieldValue().toUpperCase().equals(name.toUpperCase()))
                return field;
        }

        return null;
    }

    public void removeAt( int index) throws Exception {
        WField field = ObjectSupport.<WField> instanceOf(getInnerList().get(index),WField.class);
        // The field leaves both sorted lists before remove runs; remove then no longer finds it in
        // the sorted list and skips that step, so nothing is removed twice.
        if (field.getFieldType().getEnumValue() == FieldType.FieldAutoNum.getEnumValue() && getSortedAutoNumFields().contains(field) )
        {
        	int autonNumIndex = getSortedAutoNumFields().indexOf(field);
        	getSortedAutoNumFields().remove(field);
        	getSortedAutoNumFieldIndexes().removeAt(autonNumIndex);
        }
        remove(field);
    }

    public void remove(WField field) throws Exception {
        if (field.getFieldType().getEnumValue() == FieldType.FieldAutoNum.getEnumValue() && getSortedAutoNumFields().contains(field) )
        {
            int index = getSortedAutoNumFields().indexOf(field);
            getSortedAutoNumFields().remove(field);
            getSortedAutoNumFieldIndexes().removeAt(index);
        }
        getInnerList().remove(field);
        field.setIsAdded(false);
    }

    public void clear() throws Exception {
        // Removing from the end keeps lastIndex valid on each pass and sends each field through
        // removeAt, so added flags and the sorted lists are reset as well.
        while (getInnerList().getCount() > 0) {
            int lastIndex = getInnerList().getCount() - 1;

            removeAt(lastIndex);
        }
    }

    void add( WField field) throws Exception {
        // A field already flagged as added is ignored, which keeps duplicates out of the inner
        // list.
        if (!field.getIsAdded())
        {
        	if(field.getFieldType().getEnumValue() == FieldType.FieldAutoNum.getEnumValue()) {
            insertAutoNumFieldInAsc(field);
        	}
        	getInnerList().add(field);
            field.setIsAdded(true);
        }
    }

    void insertAutoNumFieldInAsc(WField field) throws Exception {
        String hierarchicalIndex = field.getHierarchicalIndex("");
        if (getSortedAutoNumFieldIndexes().getCount() == 0)
        {
        	// Only indexes that are non-null and contain no '-' are ranked; other auto-number
        	// fields go into the inner list but never into the sorted pair.
        	if (hierarchicalIndex != null && hierarchicalIndex.contains("-") == false)
            {
        		getSortedAutoNumFieldIndexes().add(hierarchicalIndex);
                field.setOriginalField(null);
                getSortedAutoNumFields().add(field);
            }
        }
        else if (hierarchicalIndex != null && hierarchicalIndex.contains("-") == false)
        {
            boolean indexFound = false;
            int indexToCompare = getSortedAutoNumFieldIndexes().getCount() - 1;
            // Scans from the end while the new index ranks lower, then inserts just after the
            // first entry that does not. Example: with ["0;1", "0;3"], new "0;2" passes "0;3",
            // stops at "0;1" (index 0) and goes in at 1. An equal index stops the scan, so it
            // lands after existing ones.
            while (indexToCompare > -1 && !indexFound)
            {
                String oldIndex = getSortedAutoNumFieldIndexes().get(indexToCompare);

                if (isNewIndexhasLowHierarchy(oldIndex, hierarchicalIndex))
                    indexToCompare--;
                else
                    indexFound = true;
            }
            getSortedAutoNumFieldIndexes().insert(indexToCompare + 1, hierarchicalIndex);
            field.setOriginalField(null);
            getSortedAutoNumFields().insert(indexToCompare + 1, field);
        }
    }

    /**
     * Compares ';'-separated parts as integers from the left, and the first differing part
     * decides. When all shared parts are equal, a shorter new index ranks lower: old "1;2;3"
     * against new "1;2" gives true, the reverse gives false, and identical indexes give false.
     */
    private boolean isNewIndexhasLowHierarchy(String oldHierarchicalIndex, String newHierarchicalIndex) throws Exception {
        String[] oldValues = StringSupport.split(oldHierarchicalIndex, new char[]{';'});
        String[] newValues = StringSupport.split(newHierarchicalIndex, new char[]{';'});

        for (int index = 0; index < Array.getLength(oldValues) || index < Array.getLength(newValues); index++)
        {
            if (index < Array.getLength(oldValues) && index >= Array.getLength(newValues))
                return  true;

            if (index >= Array.getLength(oldValues) && index < Array.getLength(newValues))
                return  false;
            if (ConvertSupport.toInt32(newValues[index]) < ConvertSupport.toInt32(oldValues[index]))
                return  true;
            else if (ConvertSupport.toInt32(newValues[index]) > ConvertSupport.toInt32(oldValues[index]))
                return  false;
        }

        return  false;
    }

    String getAutoNumFieldResult(WField field) throws Exception {
    	
    	int indexOfField = -1;
    	int result = 0;
    	String previousResultFormat = "";
    	char splitPreviousChar = ' ';
    	String previousResult = "";
    	if (field.getOriginalField() != null)
    		indexOfField = getSortedAutoNumFields().indexOf(field.getOriginalField());
    	else
    		indexOfField = getSortedAutoNumFields().indexOf(field);
		// The first field in the sorted order is always numbered "1".
		if (indexOfField == 0)
    	{
    		return Int32Support.toString(indexOfField + 1);
    	}
    	for (int i = indexOfField - 1; i >= 0; i--)
    	{
    		if (ObjectSupport.equals(((WParagraph)ObjectSupport.<WParagraph>instanceOf(getSortedAutoNumFields().get(i).getOwnerParagraph(),WParagraph.class)).getStyleName(), ((WParagraph)ObjectSupport.<WParagraph>instanceOf(getSortedAutoNumFields().get(indexOfField).getOwnerParagraph(),WParagraph.class)).getStyleName())
    			&& ((WParagraph)ObjectSupport.<WParagraph>instanceOf(getSortedAutoNumFields().get(i).getOwnerParagraph(),WParagraph.class)).getParagraphFormat().getOutlineLevel().getEnumValue() 
    			== ((WParagraph)ObjectSupport.<WParagraph>instanceOf(getSortedAutoNumFields().get(indexOfField).getOwnerParagraph(),WParagraph.class)).getParagraphFormat().getOutlineLevel().getEnumValue())
    		{
    			splitPreviousChar = getSeperatorCode(i);
    			previousResultFormat = getNumberFormat(i);
    			// Previous field's text with trailing separators trimmed: "3." with separator '.'
    			// becomes "3", read as 3 in the default integer format, giving "4" for this field.
    			previousResult = StringSupport.trimEnd(ObjectSupport.<WField>instanceOf(getSortedAutoNumFields().get(i), WField.class).getText(),new char[]{splitPreviousChar});
    			if (ObjectSupport.equals(previousResultFormat, "ALPHABETIC") || ObjectSupport.equals(previousResultFormat, "alphabetic"))
                    result = getAsNumberFromLetter(previousResult);
                else if (ObjectSupport.equals(previousResultFormat, "ROMAN") || ObjectSupport.equals(previousResultFormat, "roman"))
                    result = getAsNumberFromRoman(previousResult);
            	else
                    result = ConvertSupport.toInt32(previousResult);
                // If both fields are judged to be in the same paragraph, the count is not advanced
                // and this field repeats the previous number, e.g. "3" instead of "4".
                if (isBothFieldsInSameParagarph(i, indexOfField, (field.getOwnerParagraph() != null && field.getOwnerParagraph().getOwner() instanceof WTableCell) ? true : false))
                	result--;
                break;
    		}
    		else if (StringSupport.startsWith(((WParagraph)ObjectSupport.<WParagraph>instanceOf(getSortedAutoNumFields().get(i).getOwnerParagraph(),WParagraph.class)).getStyleName(), "Heading")
    					|| StringSupport.startsWith(((WParagraph)ObjectSupport.<WParagraph>instanceOf(getSortedAutoNumFields().get(i).getOwnerParagraph(),WParagraph.class)).getParagraphFormat().getOutlineLevel().toString(), "Level"))
			{
    			// An earlier field in a paragraph whose style starts with "Heading" or whose
    			// outline level name starts with "Level" ends the search with result 0, so
    			// numbering restarts at "1".
    			break;
				}
    	}
		return Int32Support.toString(result + 1);
    }

    /**
     * The two index strings must have the same part count and the same first part. Outside a
     * table, only the third part from the end must also match; inside a table, every part from the
     * fifth from the end down to position 1 must match.
     */
    private boolean isBothFieldsInSameParagarph(int previousIndex, int currentIndex, boolean currentFieldIsInTable) throws Exception {
        String oldHierarchicalIndex = getSortedAutoNumFieldIndexes().get(previousIndex);
        String newHierarchicalIndex =getSortedAutoNumFieldIndexes().get(currentIndex);

        String[] oldValues = StringSupport.split(oldHierarchicalIndex,new char[]{';'});
        String[] newValues = StringSupport.split(newHierarchicalIndex,new char[]{';'});
        if (Array.getLength(oldValues) == Array.getLength(newValues) && ObjectSupport.equals(oldValues[0], newValues[0]))
        {
            if (!currentFieldIsInTable && ObjectSupport.equals(oldValues[(Array.getLength(oldValues) - 3)], newValues[(Array.getLength(newValues) - 3)]))
                return true;
            else if (currentFieldIsInTable)
            {
                for (int i = Array.getLength(oldValues) - 5; i > 0; i--)
                {
                    if (!ObjectSupport.equals(oldValues[i], newValues[i]))
                        return  false;
                }

                return  true;
            }
        }
        return  false;
    }
    
    private DictionarySupport<Character, Integer> CharValues = null;
    private int getAsNumberFromRoman(String roman) throws Exception {
        // The value table is built once per collection on first use; empty text gives 0, and input
        // is upper-cased so "xiv" reads like "XIV".
        if (CharValues == null)
        {
        	CharValues = new DictionarySupport<>(Character.class,Integer.class);
            CharValues.add('I', 1);
            CharValues.add('V', 5);
            CharValues.add('X', 10);
            CharValues.add('L', 50);
            CharValues.add('C', 100);
            CharValues.add('D', 500);
            CharValues.add('M', 1000);
        }
        int total = 0;
        int last_value = 0;
        if (roman.length() == 0)
        	return 0;
        roman = roman.toUpperCase();
        // A parenthesised prefix is multiplied by 1000
        if (roman.charAt(0) == '(') 
        {
        	// The text before the last ')' is the multiplied prefix and the text after it is added
        	// as a plain numeral, each read by a recursive call.
        	int pos = roman.lastIndexOf(')');
        	String part1 = StringSupport.subString(roman, 1, pos - 1);
        	String part2 = roman.substring(pos + 1);
        	return 1000 * getAsNumberFromRoman(part1) + getAsNumberFromRoman(part2);
        }
        
        for (int i = roman.length() - 1; i >= 0; i--) 
        {
            int new_value = (int)CharValues.get(roman.charAt(i));
            if (new_value < last_value)
                total -= new_value;
            else 
            {
                total += new_value;
                last_value = new_value;
            }
        }
        return total;
    }
    private char getSeperatorCode(int indexOfField) throws Exception
    {
        char splitedChar = ' ';
        char[] splitedCharArray = new char[0];
        String numberFormat = "";
        String fieldCode = getSortedAutoNumFields().get(indexOfField).getFieldCode();
        // Splits the field code at spaces and drops empty tokens; the separator is the first
        // character of the fifth token, and codes with four or fewer tokens use '.'.
        String[] splitedfieldcode = StringSupport.split(fieldCode,new char[]{' '},StringSplitOptions.RemoveEmptyEntries);
        if (Array.getLength(splitedfieldcode) > 4)
        {
            splitedCharArray = StringSupport.toCharArray(splitedfieldcode[4]);
            splitedChar = splitedCharArray[0];
        }
        else
        {
            splitedChar = '.';
        }
        return splitedChar;
    }

    private String getNumberFormat(int indexOfField) throws Exception
    {
    	String splitedNumFormat = "";
        String numberFormat = "";
        String fieldCode = getSortedAutoNumFields().get(indexOfField).getFieldCode();
        // The third space-separated token is the number format; with fewer than three tokens the
        // result is "", which getAutoNumFieldResult reads as plain integers.
        String[] splitedfieldcode = StringSupport.split(fieldCode, new String[] {" "}, StringSplitOptions.RemoveEmptyEntries);
        if (Array.getLength(splitedfieldcode) > 2)
        {
            splitedNumFormat = splitedfieldcode[2];
        }
		return splitedNumFormat;
    }

    /**
     * The first letter counts its alphabet position (A = 1), and each later letter adds 26.
     * So "A" = 1 and "AA" = 1 + 26 = 27. Each character is upper-cased first, so
     * case does not matter.
     */
    private int getAsNumberFromLetter(String s) throws Exception
    {
        int result = 0, iter = 1, index;
        for (char c_tempObj : s.toCharArray())
        {
        	char c = c_tempObj;
            // Subtracting 64 from the upper-cased character code maps 'A' (65) to 1 and 'Z' (90)
            // to 26. Only the first letter's position counts, so "AB" and "AZ" are both 27.
            index = (int)Character.toUpperCase(c) - 64;
            if ((iter == 1)) 
            	result += index;
            if ((iter > 1)) 
            	result += 26;
            iter += 1;
        }
        return result;
    }
}
