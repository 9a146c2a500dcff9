/*
 * Keeps a document's fields in the inherited inner list and, beside it, two parallel sorted lists
 * for AUTONUM-type fields: one holds hierarchical index strings and the other the fields
 * themselves, at matching positions. add places an autonumber field into both sorted lists at its
 * ascending position before appending it to the inner list. remove and removeAt take it out of
 * both lists at the same position, so the two stay aligned. getAutoNumFieldResult then reads that
 * sorted order, walks back to the previous autonumber field in a paragraph of the same style and
 * outline level, and parses that field's displayed text to compute the next number.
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

/**
 * Represents the class that contains methods and properties of fields
 */
class FieldCollection extends CollectionImpl
{
    /**
     * Hierarchical index strings of the sorted autonumber fields; entry i belongs to entry i of
     * m_sortedAutoNumFields, since each insert and removal below touches both lists at the same
     * position.
     */
    ListSupport<String> m_sortedAutoNumFieldIndexes = null;
    /**
     * Autonumber fields in ascending hierarchical order; null until first read through its getter.
     */
    ListSupport<WField> m_sortedAutoNumFields = null;

	/**
	 * Looks up by field value, not by position; see findByName for the matching rule.
	 */
	WField get(String name) throws Exception
	{
		return findByName(name);
	}

	/**
	 * Reads the inner list by position and casts the entry to WField.
	 */
	WField get(int index) throws Exception
	{
		return ObjectSupport.instanceOf(getInnerList().get(index), WField.class);
	}

        /**
         * Creates the list lazily, so callers get an empty list rather than null before any
         * autonumber field is added.
         */
        ListSupport<WField> getSortedAutoNumFields() throws Exception 
        {
            if(m_sortedAutoNumFields == null)
                m_sortedAutoNumFields = new ListSupport<WField>(WField.class);
            return m_sortedAutoNumFields;
        }
        /**
         * Replaces the list outright; the new list must line up position by position with the
         * index list, because removal drops the same position from both.
         */
        ListSupport<WField> setSortedAutoNumFields(ListSupport<WField> value)  throws Exception
        {
            m_sortedAutoNumFields = value;
            return value;
        }
        /**
         * Created lazily like the field list, so index lookups never see null.
         */
        ListSupport<String> getSortedAutoNumFieldIndexes() throws Exception
        {
             if(m_sortedAutoNumFieldIndexes == null)
                m_sortedAutoNumFieldIndexes = new ListSupport<String>(String.class);
             return m_sortedAutoNumFieldIndexes;
        }
        ListSupport<String> setSortedAutoNumFieldIndexes(ListSupport<String> value)  throws Exception
        {
            m_sortedAutoNumFieldIndexes = value;
            return value;
        }

	FieldCollection(WordDocument doc) throws Exception
	{
		super(doc, doc);
	}

	/**
	 * Matches against each field's getFieldValue after turning every '-' in the query into '_',
	 * ignoring case on both sides, so "my-field" finds a field whose value is "MY_FIELD". Returns
	 * the first match in list order, or null when none matches.
	 */
	public WField findByName(String name) throws Exception
	{
		String name1 = StringSupport.replace(name, '-', '_');
		
		for (int i = 0; i < getInnerList().getCount(); i++)
		{
			WField field = ObjectSupport.instanceOf(getInnerList().get(i), WField.class);
			if(ObjectSupport.equals(field.getFieldValue().toUpperCase(), name1.toUpperCase()))
			{
				return field;
			}

		}
		return null;
	}
        
        /**
         * Takes an autonumber entry out of both sorted lists at one shared position before
         * delegating to remove; by then the field is gone from the sorted list, so the same check
         * in remove finds nothing more to do.
         */
        public void removeAt(int index) throws Exception
        {
          WField field = ObjectSupport.instanceOf(getInnerList().get(index), WField.class);  
          if(field.getFieldType().getEnumValue() == FieldType.FieldAutoNum.getEnumValue())
          {
              if(getSortedAutoNumFields().contains(field))
              {
                    int autonNumIndex = getSortedAutoNumFields().indexOf(field);
                    getSortedAutoNumFields().remove(field);
                    getSortedAutoNumFieldIndexes().removeAt(autonNumIndex);
              }
          }
          remove(field);
        }

	/**
	 * Repeats the autonumber bookkeeping so that callers holding the field rather than its index
	 * also keep the sorted lists aligned.
	 */
	public void remove(WField field) throws Exception
	{
                if(field.getFieldType().getEnumValue() == FieldType.FieldAutoNum.getEnumValue())
                {
                    if(getSortedAutoNumFields().contains(field))
                    {
                          // The position is read before removal because the same position must
                          // then be dropped from the index list.
                          int index = getSortedAutoNumFields().indexOf(field);
                          getSortedAutoNumFields().remove(field);
                          getSortedAutoNumFieldIndexes().removeAt(index);
                    }
                }
		getInnerList().remove(field);
		// Clearing the flag lets add accept this field again later.
		field.setIsAdded(false);
	}

	/**
	 * Removes from the end so each index passed to removeAt stays valid; going through removeAt
	 * also empties the sorted autonumber lists.
	 */
	public void clear() throws Exception
	{
		while (getInnerList().getCount() > 0)
		{
			int lastIndex = getInnerList().getCount() - 1;
			removeAt(lastIndex);
		}
	}

        /**
         * Ignores a field already flagged as added, so adding twice duplicates it neither in the
         * inner list nor in the sorted lists.
         */
        void add(WField field) throws Exception
	{
		if (!field.getIsAdded())
		{
                        // The sorted position is settled before the field joins the inner list; an
                        // autonumber field whose index insertAutoNumFieldInAsc rejects still joins
                        // the inner list.
                        if(field.getFieldType().getEnumValue() == FieldType.FieldAutoNum.getEnumValue())
                            insertAutoNumFieldInAsc(field);
			getInnerList().add(field);
			field.setIsAdded(true);
		}
	}
        
        /**
         * Accepts only a non-null hierarchical index without '-'; other fields stay out of both
         * sorted lists, and getAutoNumFieldResult then returns "1" for them. Clearing the
         * original-field link makes later result lookups find this field itself.
         */
        void insertAutoNumFieldInAsc(WField field) throws Exception
        {
             String hierarchicalIndex = field.getHierarchicalIndex("");
             boolean indexFound;
             String oldIndex;
             if(getSortedAutoNumFieldIndexes().getCount() == 0)
             {
                if(hierarchicalIndex!=null && !hierarchicalIndex.contains("-"))
                 {
                     getSortedAutoNumFieldIndexes().add(hierarchicalIndex);
                     field.setOriginalField(null);
                     getSortedAutoNumFields().add(field);
                 }
             }
             else
             {
              if(hierarchicalIndex!=null && !hierarchicalIndex.contains("-"))
              {
                   indexFound = false; 
                   //Comparing hierarchical index with all the added fields.
                   int indexToCompare = getSortedAutoNumFieldIndexes().getCount() - 1;
                   // Walks back from the last entry while the new index sorts before the one
                   // compared, then inserts just after the first entry it does not precede. With
                   // stored "1;1" and "1;3" and new "1;2", the walk passes "1;3" and stops at
                   // "1;1" in position 0, so the new entry lands at position 1. An equal index
                   // also stops the walk, so equal entries keep the order in which they were
                   // added.
                   while (indexToCompare > -1 && !indexFound)
                   {
                        oldIndex = getSortedAutoNumFieldIndexes().get(indexToCompare); 
                        if (isNewIndexhasLowHierarchy(oldIndex, hierarchicalIndex))
                            indexToCompare--;                           
                        else                            
                            indexFound = true;                            
                    }
                  // Both lists are inserted at the same position so they stay aligned.
                  getSortedAutoNumFieldIndexes().insert(indexToCompare + 1, hierarchicalIndex);
                  field.setOriginalField(null);
                  getSortedAutoNumFields().insert(indexToCompare + 1, field);
             }
          }
        }
       
    /**
     * Compares the ';'-separated parts as integers from the left and returns true when the new
     * index sorts before the old one. The first differing part decides. If all shared parts are
     * equal, a shorter new index sorts first ("1" before "1;2"), and equal indexes give false.
     */
    private boolean isNewIndexhasLowHierarchy(String oldHierarchicalIndex, String newHierarchicalIndex) throws Exception
    {
        String []oldValues = StringSupport.split(oldHierarchicalIndex, ';');
        String []newValues = StringSupport.split(newHierarchicalIndex, ';');
        int index = 0;
        while(index < Array.getLength(oldValues) || index < Array.getLength(newValues))
        {
            if(index < Array.getLength(oldValues) && index >= Array.getLength(newValues))
                return true;
            else if(index >= Array.getLength(oldValues) && index < Array.getLength(newValues))
                return false;
            if (ConvertSupport.toInt32(newValues[index]) < ConvertSupport.toInt32(oldValues[index]))
                return true;
            else if (ConvertSupport.toInt32(newValues[index]) > ConvertSupport.toInt32(oldValues[index]))
                return false;
            index++;
        } 
        return false;
    }

    /**
     * Derives the number from the field before this one in sorted order; a copy is looked up
     * through its original field. Position 0 gives "1". A field missing from the sorted list also
     * gives "1", because the backward loop then has nothing to visit.
     */
    String getAutoNumFieldResult(WField field) throws Exception
     {
        int indexOfField = -1;
        int result = 0;
        char splitPreviousChar = ' ' ;
        String previousResultFormat = "";
        String previousResult = "";
        if (field.getOriginalField() != null)
            indexOfField = getSortedAutoNumFields().indexOf(field.getOriginalField());
        else
            indexOfField = getSortedAutoNumFields().indexOf(field);
        if (indexOfField == 0)
            return Int32Support.toString(indexOfField + 1);
        else
        {
            // Stops at the nearest earlier field whose paragraph shares both style name and
            // outline level. If an earlier paragraph whose style name starts with "Heading", or
            // whose outline level text starts with "Level", comes before such a match, numbering
            // restarts at "1", since result is still 0 then.
            for (int i = indexOfField - 1; i >= 0; i--)
            {
                if (ObjectSupport.equals(ObjectSupport.instanceOf(getSortedAutoNumFields().get(i).getOwnerParagraph(), WParagraph.class).getStyleName() , 
                    ObjectSupport.instanceOf(getSortedAutoNumFields().get(indexOfField).getOwnerParagraph(),WParagraph.class).getStyleName()) &&
                ObjectSupport.instanceOf(getSortedAutoNumFields().get(i).getOwnerParagraph(), WParagraph.class).getParagraphFormat().getOutlineLevel().getEnumValue() == ObjectSupport.instanceOf(getSortedAutoNumFields().get(indexOfField).getOwnerParagraph(), WParagraph.class).getParagraphFormat().getOutlineLevel().getEnumValue())
                {
                    splitPreviousChar = getSeperatorCode(i);
                    previousResultFormat = getNumberFormat(i);
                    // The previous text is parsed after its trailing separator is stripped. With
                    // separator '.' and format ARABIC, text "3." gives 3, so this field shows "4".
                    // Letters and Roman numerals are converted by the helpers below.
                    previousResult = StringSupport.trimEnd(ObjectSupport.instanceOf(getSortedAutoNumFields().get(i), WField.class).getText(), splitPreviousChar);
                    if(ObjectSupport.equals(previousResultFormat , "ALPHABETIC") || ObjectSupport.equals(previousResultFormat, "alphabetic"))
                        result = getAsNumberFromLetter(previousResult);
                    else if(ObjectSupport.equals(previousResultFormat , "ROMAN") || ObjectSupport.equals(previousResultFormat , "roman"))
                        result = getAsNumberFromRoman(previousResult);
                    else
                        result = ConvertSupport.toInt32(previousResult);
                    // Two fields in one paragraph step back by one, so this field shows the same
                    // number as the previous one.
                    if (isBothFieldsInSameParagarph(i, indexOfField))
                        result = result - 1;
                    break;
                }
                else if (StringSupport.startsWith(ObjectSupport.instanceOf(getSortedAutoNumFields().get(i).getOwnerParagraph(), WParagraph.class).getStyleName(),"Heading") || StringSupport.startsWith(ObjectSupport.instanceOf(getSortedAutoNumFields().get(i).getOwnerParagraph(), WParagraph.class).getParagraphFormat().getOutlineLevel().toString(), "Level"))
               {
                    return Int32Support.toString(result + 1);
               }
            }
        }
        return Int32Support.toString(result+1);
    }
    
    /**
     * Treats two sorted entries as sharing a paragraph when the third-from-last ';' part of their
     * hierarchical indexes is equal; each index needs at least three parts for the array access.
     */
    private boolean isBothFieldsInSameParagarph(int previousIndex, int currentIndex) throws Exception
    {
        String oldHierarchicalIndex = getSortedAutoNumFieldIndexes().get(previousIndex);
        String newHierarchicalIndex = getSortedAutoNumFieldIndexes().get(currentIndex);
        String []oldValues = StringSupport.split(oldHierarchicalIndex, ';');
        String []newValues = StringSupport.split(newHierarchicalIndex, ';');
        if (ObjectSupport.equals(oldValues[Array.getLength(oldValues) - 3] , newValues[Array.getLength(newValues) - 3]))
            return true;

        return false;
    }
    
       /**
        * Roman digit values, built on first use by getAsNumberFromRoman and kept for later calls.
        */
       private DictionarySupport<Character, Integer> CharValues = null;
    
     
    private int getAsNumberFromRoman(String roman) throws Exception
    {
        if (CharValues==null)
        {
            CharValues = new DictionarySupport<Character,Integer>(Character.class ,Integer.class);
            CharValues.add('I', 1);
            CharValues.add('V', 5);
            CharValues.add('X', 10);
            CharValues.add('L', 50);
            CharValues.add('C', 100);
            CharValues.add('D', 500);
            CharValues.add('M', 1000);
        }
        
        // Empty text gives 0; the text is upper-cased next, so lower-case Roman text reads the
        // same.
        if (roman.length() == 0) 
            return 0;
        else 
        {
            roman = roman.toUpperCase();
            
            /* if we have two strings surrounded by parentheses */
            /* we divide the string in two, compute the value, */
            /* multiply by 1000 and return */
            if (roman.charAt(0) == '(') {
				// A leading '(' marks a thousands group: the part up to the last ')' is converted
				// and multiplied by 1000, and the remainder is added.
				int pos = roman.lastIndexOf(41);
				String part1 = StringSupport.subString(roman, 1, pos-1);
				String part2 = roman.substring(pos+1);
				return 1000 * getAsNumberFromRoman(part1)
					+ getAsNumberFromRoman(part2);
            }
            else {
                int total = 0;
                int last_value = 0;
    
                for (int i = roman.length()- 1; i >= 0; i--) {
                    
                    int new_value = CharValues.get(roman.charAt(i));

                    if (new_value < last_value) {
                        total -= new_value;
                    } else {
                        total += new_value;
                        last_value = new_value;
                    }
                }
                
                return total;
            }
        }
    }
    
    /**
     * Takes the first character of the fifth space-separated token of the field code, or '.' when
     * there are four tokens or fewer. For a code split into AUTONUM, \*, ARABIC, \s and ':', the
     * separator is ':'.
     */
    private char getSeperatorCode(int indexOfField) throws Exception
    {
        char splitedChar = ' ';
        char[] splitedCharArray = new char[0];
        String numberFormat = "";
        
        String fieldCode = getSortedAutoNumFields().get(indexOfField).getFieldCode();
        String[] splitedfieldcode = StringSupport.split(fieldCode, new char[]{' '}, StringSplitOptions.RemoveEmptyEntries);
        if (Array.getLength(splitedfieldcode) > 4)
        {   
            splitedCharArray = StringSupport.toCharArray(splitedfieldcode[4]);
             splitedChar = splitedCharArray[0];
        }
        else
            splitedChar = '.';
        return splitedChar;
    }
    
    /**
     * Takes the third space-separated token as the number format, in the same layout as
     * getSeperatorCode. With two tokens or fewer it returns empty text, which
     * getAutoNumFieldResult parses as a plain integer.
     */
    private String getNumberFormat(int indexOfField) throws Exception
    {
        String splitedNumFormat = "";
        String numberFormat = "";        
        String fieldCode = getSortedAutoNumFields().get(indexOfField).getFieldCode();
        String[] splitedfieldcode = StringSupport.split(fieldCode, new String[]{" "}, StringSplitOptions.RemoveEmptyEntries);
        if (Array.getLength(splitedfieldcode) > 2)
            splitedNumFormat = splitedfieldcode[2];    
        return splitedNumFormat;
    }
    
    /**
     * The first letter counts A=1 to Z=26, and each later letter adds 26.
     * "AA" gives 1 + 26 = 27.
     */
    private int getAsNumberFromLetter(String s) throws Exception
    {
        int result = 0;

        int iter = 1;

        for (char c : s.toCharArray())
        {
            
            // Only the first letter contributes its alphabet position; every later letter adds a
            // flat 26 whatever it is, so "AB" also gives 27.
            int index = Character.toUpperCase(c) - 'A' + 1;

            if (iter == 1)
                result += index;
            if (iter > 1)
                result += 26;
            iter++;
        }

        return result;
    }
}
