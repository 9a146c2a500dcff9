/*
 * Runs regex searches over document content in two ways: match by match inside each paragraph and
 * the bodies nested in its items, or as one line that can span paragraph breaks. The single-line
 * path builds up a per-instance pool of visited paragraphs. findSingleLine(Pattern) joins their
 * texts, matches against the result, maps the match back onto per-paragraph ranges, and empties
 * the pool once something is found. m_startItem limits where a resumed search may begin. Instances
 * are kept per thread: getInstance creates one on demand and close discards it.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;
import com.evdevex.javahelper.system.text.regularExpressions.MatchCollectionSupport;
import com.evdevex.javahelper.system.text.regularExpressions.MatchSupport;

import java.util.regex.Pattern;

class TextFinder {
	
	/**
	 * Pool of paragraphs visited by the single-line search, in visit order. It is shared across
	 * recursive calls, so paragraphs of nested bodies join the same pool, and it is cleared only
	 * after a successful match.
	 */
	private ListSupport<WParagraph> m_linePCol;

	/**
	 * Where a find-next resumes: while its paragraph heads the pool, no match is taken that starts
	 * before it.
	 */
	ParagraphItem m_startItem;
	
	/**
	 * initialValue yields null, so each thread gets its finder only through getInstance and starts
	 * fresh again after close.
	 */
	public static ThreadLocal<TextFinder> m_instance = new ThreadLocal<TextFinder>()
    {
        @Override protected TextFinder initialValue()
        {
            return null;
        }
    };
	
	public static TextFinder getInstance() throws Exception {
		if (m_instance.get() == null)
        	m_instance.set(new TextFinder());
		
		return m_instance.get();
	}
	
	/**
	 * Created on first use; findSingleLine(Pattern) reads the field directly and treats null the
	 * same as an empty pool.
	 */
	ListSupport<WParagraph> getSingleLinePCol() throws Exception {
		if (m_linePCol == null)
			m_linePCol = new ListSupport<WParagraph>(WParagraph.class);
		
		return m_linePCol;
	}
	
	/**
	 * Matches in the paragraph's own text come first, then matches from nested item bodies are
	 * appended to the same list. A selection whose getCount is zero is dropped, and in first-match
	 * mode the loop still stops after the first match even when that match was dropped.
	 */
	public TextSelectionList find(WParagraph para, Pattern pattern, boolean onlyFirstMatch) throws Exception {
		String text = para.getText();
        MatchCollectionSupport matches = MatchSupport.mkMatches(pattern, text);
        TextSelectionList selections = new TextSelectionList();
        MatchSupport match;
        
        if (matches.getCount() > 0)
        {
            for (Object matchObj : matches)
            {match = (MatchSupport)matchObj;
                int mStart = match.getIndex();
                int mEnd = match.getIndex() + match.length();

                TextSelection textSel = new TextSelection(para, mStart, mEnd);
                if (textSel.getCount() != 0) {
                    textSel.SelectionChain = selections;
                    selections.add(textSel);
                }

                if (onlyFirstMatch)
                    break;
            }
        }
        // Runs in every case; findInItems returns at once when first-match mode already has a hit.
        findInItems(para.getItems(), pattern, onlyFirstMatch, selections);
        return selections;
	}
	
	/**
	 * Walks the items depth-first. An item with a text body is searched directly, an inline
	 * content control is recursed into, and a group shape is searched through its child shapes.
	 * Any other item is skipped.
	 */
	private static void findInItems(ParagraphItemCollection items,
			Pattern pattern, boolean onlyFirstMatch,
			TextSelectionList selections) throws Exception {
		
	        if (selections.getCount() > 0 && onlyFirstMatch)
	            return;

	        WTextBody tb;
	        for (Object itemObj : items)
	        {ParagraphItem item = (ParagraphItem)itemObj;
	            tb = getTextBody(item);
	            if (tb == null)
	            {
	                if (item instanceof InlineContentControl)
	                {
	                    findInItems(ObjectSupport.<InlineContentControl>instanceOf(item, InlineContentControl.class).getParagraphItems(), pattern, onlyFirstMatch, selections);
	                    
	                    // The recursive call returns void, so the stop condition has to be checked
	                    // again here.
	                    if(selections.getCount() > 0 && onlyFirstMatch)
	                    	 return;
	                }
	                else if (item instanceof GroupShape)
	                {
	                    GroupShape groupShape = (GroupShape)item;
	                    if (find(groupShape.getChildShapes(), pattern, onlyFirstMatch, selections))
	                        return;
	                }
	            }
	            else
	            {
	                if (find(tb, pattern, onlyFirstMatch, selections))
	                    return;
	            }
	        }
	}

	/**
	 * Returns true only when first-match mode added a selection, which tells every caller up the
	 * chain to stop.
	 */
	private static boolean find(ChildShapeCollection childShapes,
			Pattern pattern, boolean onlyFirstMatch,
			TextSelectionList selections) throws Exception {
		
	        for (Object childShapeObj : childShapes)
	        {ChildShape childShape = (ChildShape)childShapeObj;
	            if (childShape instanceof ChildGroupShape)
	            {
	                ChildGroupShape childGroupShape = (ChildGroupShape)childShape;
	                if (find(childGroupShape.getChildShapes(), pattern, onlyFirstMatch, selections))
	                    return true;
	            }
	            else
	            {
	                if (childShape.getHasTextBody())
	                    if (find(childShape.getTextBody(), pattern, onlyFirstMatch, selections))
	                        return true;
	            }
	        }
	        return false;
	}

	/**
	 * In first-match mode this adds at most one selection and returns true on a hit. In find-all
	 * mode it appends every hit and always returns false, so the walk goes on.
	 */
	private static boolean find(WTextBody textBody, Pattern pattern,
			boolean onlyFirstMatch, TextSelectionList selections) throws Exception {
		
		TextSelection tSel;
        if (onlyFirstMatch)
        {
            tSel = textBody.find(pattern);
            if (tSel != null)
            {
                selections.add(tSel);
                return true;
            }
        }
        else
        {
            TextSelectionList tSels = textBody.findAll(pattern);
            if (tSels != null && tSels.getCount() > 0)
                selections.addRange(tSels);
        }
        return false;	
	}

	/**
	 * Picks the body by the entity type's name. Any type not listed here gives null, and callers
	 * then test for content controls or group shapes.
	 */
	private static WTextBody getTextBody(ParagraphItem item) throws Exception {
		WTextBody tb = null;
		
		switch(item.getEntityType().toString())
        {
            case "Comment": 
                WComment comm = (WComment)item; 
                tb = comm.getTextBody(); 
                break; 
            case "Footnote": 
                WFootnote foot = (WFootnote)item; 
                tb = foot.getTextBody(); 
                break; 
            case "TextBox": 
                WTextBox tbox = (WTextBox)item; 
                tb = tbox.getTextBoxBody();
                break;
            case "AutoShape": 
                Shape shape = (Shape)item; 
                tb = shape.getTextBody(); 
                break; 
        }
        return tb;
	}
	
	/**
	 * An empty body gives null, which also keeps the end index from becoming -1.
	 */
	public TextSelection[] findSingleLine(WTextBody textBody, Pattern pattern) throws Exception {
		if (textBody.getItems().getCount() == 0)
            return null;

        return findSingleLine(textBody, pattern, 0, textBody.getItems().getCount() - 1);
	}

	/**
	 * Each paragraph in the index range joins the pool through findInItems, and then a
	 * cross-paragraph match is tried on the pool. Tables are searched cell by cell. For example,
	 * with pattern "ab" over paragraphs "a" and "b", the pool text "a" fails, and "ab" then
	 * matches across both paragraphs.
	 */
	public TextSelection[] findSingleLine(WTextBody textBody, Pattern pattern,int startIndex, int endIndex) throws Exception {
		TextSelection[] selection = null;
        WParagraph para = null;
        WTable table = null;
        int i;
        for (i = startIndex; i <= endIndex; i++)
        {
            if (textBody.getItems().get(i) instanceof WParagraph)
            {
                para = ObjectSupport.<WParagraph>instanceOf(textBody.getItems().get(i), WParagraph.class);
                selection = findInItems(para, pattern, 0, para.getItems().getCount() - 1);
                // A hit in a nested body wins over a match on the pool; otherwise the pool result
                // is checked just below.
                if (selection != null)
                    return selection;
                else
                    selection = findSingleLine(pattern);
            }
            else if (textBody.getItems().get(i) instanceof WTable)
            {
                table = ObjectSupport.<WTable>instanceOf(textBody.getItems().get(i), WTable.class);
                selection = findSingleLine(table, pattern);
            }
            if (selection != null)
                return selection;
        }
        // One last attempt on the pool after the range is used up, which covers ranges with no
        // paragraph at all.
        return findSingleLine(pattern);	
    }

	/**
	 * The contains check keeps a paragraph from being pooled twice when it is revisited. The
	 * nested bodies' paragraphs join the pool as they are searched.
	 */
	TextSelection[] findInItems(WParagraph para, Pattern pattern,int startIndex, int endIndex) throws Exception {
		if (!getSingleLinePCol().contains(para))
            getSingleLinePCol().add(para);

        TextSelection[] selections = null;
        ParagraphItem item;
        WTextBody tb;
        int i;
        for (i = startIndex; i <= endIndex; i++)
        {
            item = para.get(i);

            tb = getTextBody(item);
            if (tb == null)
            {
                if (item instanceof GroupShape)
                {
                    GroupShape groupShape = (GroupShape)item;
                    selections = findInItems(groupShape.getChildShapes(), pattern);
                }
            }
            else
                selections = findSingleLine(tb, pattern);

            if (selections != null)
                return selections;
        }
        return selections;
	}
    
	/**
	 * Nested groups are searched depth-first, and the first non-null result is returned.
	 */
	private TextSelection[] findInItems(ChildShapeCollection childShapes, Pattern pattern) throws Exception {
		TextSelection[] selections = null;
        for (Object childShapeObj : childShapes)
        {ChildShape childShape = (ChildShape)childShapeObj;
            if (childShape instanceof ChildGroupShape)
            {
                ChildGroupShape childGroupShape = (ChildGroupShape)childShape;
                selections = findInItems(childGroupShape.getChildShapes(), pattern);
            }
            else
            {
                if (childShape.getHasTextBody())
                    selections = findSingleLine(childShape.getTextBody(), pattern);
            }
            if (selections != null)
                return selections;
        }
        return selections;
	}

	// Matches the pattern against the combined text of the collected paragraphs
	TextSelection[] findSingleLine(Pattern pattern) throws Exception {
		// Without pooled paragraphs there is nothing to match.
		if (m_linePCol == null || m_linePCol.getCount() == 0)
            return null;

        String text = "";
        WParagraph para = null;
        MatchSupport match = null;
        StringBuilderSupport textBuilder = new StringBuilderSupport();

        int cnt = m_linePCol.getCount();
        for (int i = 0; i < cnt; i++)
        {
            para = m_linePCol.get(i);

            textBuilder.append(para.getText());
            // Matching waits until the last paragraph has been appended, so it runs once on the
            // full joined text.
            if (i == cnt - 1)
            {
                text = textBuilder.toString();
                // The lower bound is the start position of m_startItem when its paragraph heads
                // the pool, and 0 otherwise. Earlier matches reset match to null. For example,
                // with text "xaxa", pattern "a" and from 2, the match at 1 is skipped and the one
                // at 3 is taken.
                int from = (m_startItem != null && m_startItem.getOwnerParagraph() == m_linePCol.get(0)) ? m_startItem.getStartPos() : 0;
                for (Object m : MatchSupport.mkMatches(pattern, text)) {
                    match = (MatchSupport) m;
                    if (match.getIndex() >= from)
                        break;
                    match = null;
                }
            }
        }

        if (match != null && match.getSuccess())
        {
            int startIndex = match.getIndex();
            int endIndex = startIndex + match.length();

            TextSelectionList selection;
            // When the match covers the whole joined text, every non-empty paragraph is selected
            // entirely. An empty paragraph is included only for a zero-length match, which here
            // means the joined text itself is empty.
            if (startIndex == 0 && endIndex == text.length())
            {
                selection = new TextSelectionList();

                for (Object parObj : m_linePCol)
                {WParagraph par = (WParagraph)parObj;
                    if (par.getText().length() > 0 || match.length() == 0)
                    {
                        TextSelection sel = new TextSelection(par, 0, par.getText().length());
                        selection.add(sel);
                    }
                }
            }
            else
                selection = findSingleLine(m_linePCol, match);

            // On failure the pool is kept, so the next paragraph extends the text for the next
            // attempt.
            if (selection != null && selection.getCount() > 0)
            {
            	m_linePCol.clear();
                return selection.toArray(new TextSelection[0]);
            }
        }

        return null;
	}

	/**
	 * Cells are searched in row-major order, each as a text body, and the first cell with a hit
	 * ends the search.
	 */
	TextSelection[] findSingleLine(WTable table, Pattern pattern) throws Exception {
		TextSelection[] selection = null;
        for (Object rowObj : table.getRows())
        {WTableRow row = (WTableRow)rowObj;
            for (Object cellObj : row.getCells())
            {WTableCell cell = (WTableCell)cellObj;
                selection = findSingleLine(ObjectSupport.<WTextBody>instanceOf(cell, WTextBody.class), pattern);
                if (selection != null)
                    return selection;
            }
        }
        return selection;	
	}

	/**
	 * Maps the match span [start, end) onto paragraphs using running offsets into the joined text.
	 * For example, with texts "ab", "cd", "ef" and a match from 1 to 5: "ab" gets 1..2, "cd" lies
	 * fully inside and gets 0..2, and "ef" gets 0..1, after which the loop breaks.
	 */
	private TextSelectionList findSingleLine(ListSupport<WParagraph> paragraphs, MatchSupport match) throws Exception {
		 int startIndex = match.getIndex();
	     int endIndex = startIndex + match.length();
	     String text = "";
	     int textLastIndex = 0;
	     int textFirstIndex = 0;
	     TextSelectionList selection = null;
	     for (Object paraObj : paragraphs)
	     {WParagraph para = (WParagraph)paraObj;
	         int startCharPos = -1;
	         int endCharPos = -1;

	         // textFirstIndex and textLastIndex bound this paragraph's text inside the joined
	         // string.
	         textFirstIndex = text.length();
	         text = StringSupport.concat(text, para.getText());
	         textLastIndex = text.length();

	         // A start that falls exactly at one paragraph's end is taken again by the next
	         // paragraph, which starts a fresh list. The first paragraph added nothing, because
	         // startCharPos was not below its length.
	         if (textFirstIndex <= startIndex && startIndex <= textLastIndex)
	         {
	             selection = new TextSelectionList();
	             startCharPos = startIndex - textFirstIndex;
	         }

	         if (textFirstIndex <= endIndex && endIndex <= textLastIndex)
	             endCharPos = endIndex - textFirstIndex;

	         if ((startCharPos == -1 && endCharPos == -1))
	         {
	             // Only a non-empty paragraph lying strictly between start and end is selected
	             // whole.
	             if (textFirstIndex > startIndex && textLastIndex < endIndex && !ObjectSupport.equals(para.getText(), ""))
	                 selection.add(new TextSelection(para, 0, para.getText().length()));

	             continue;
	         }
	         else if (startCharPos != -1 && endCharPos != -1)
	         {
	             selection.add(new TextSelection(para, startCharPos, endCharPos));
	             break;
	         }
	         else if (startCharPos != -1 && startCharPos < para.getText().length())
	             selection.add(new TextSelection(para, startCharPos, para.getText().length()));
	         else if (endCharPos != -1 && endCharPos <= para.getText().length())
	         {
	             selection.add(new TextSelection(para, 0, endCharPos));
	             break;
	         }
	     }

	     return selection;
	}
	
	/**
	 * Drops this thread's finder, and with it the pool and the resume point; the next getInstance
	 * builds a new one.
	 */
	static void close() throws Exception {
		if (m_instance.get() != null)
        	m_instance.set(null);
	}
}
