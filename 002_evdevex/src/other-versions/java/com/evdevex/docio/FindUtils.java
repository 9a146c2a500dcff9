/*
 * Helpers for searching text inside paragraphs. They build a compiled regex from plain search
 * text, recognise a pattern whose source is empty or only the whole-word guards, and map a
 * character offset to the paragraph item that holds it. getStartRangeIndex walks a WParagraph's
 * items, reading a line-break Break through its attached text range. When the offset falls inside
 * an InlineContentControl, it descends through the private recursive helper and returns the
 * matched range through the OutSupport argument. ensureSameOwner checks that two located ranges
 * share one item list with no inline control between them.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.text.regularExpressions.MatchSupport;
import com.evdevex.javahelper.system.text.regularExpressions.RegexOptions;
import com.evdevex.javahelper.system.text.regularExpressions.RegexSupport;

import java.util.regex.Pattern;

class FindUtils
{
    /**
     * Zero-width lookbehind that lets a match start only at the beginning of input or right after
     * a non-word character or tab; the paired lookahead below limits the match end the same way.
     */
    static final String DEF_WHOLE_WORD_BEFORE = "(?<=^|\\W|\\t)";
    static final String DEF_WHOLE_WORD_AFTER = "(?=$|\\W|\\t)";
    /**
     * The two guards with nothing between them, which is the source a whole-word wrap produces
     * around empty search text.
     */
    static final String DEF_WHOLE_WORD_EMPTY = StringSupport.concat(new Object[]{DEF_WHOLE_WORD_BEFORE , DEF_WHOLE_WORD_AFTER});
    
    static boolean isPatternEmpty(Pattern pattern) throws Exception
    {
        // Compares the regex source text, not its behaviour, so only an empty source or exactly
        // the bare guard pair counts as empty.
        String patternRegex = pattern.toString();
        return patternRegex.length() == 0 || ObjectSupport.equals(patternRegex, DEF_WHOLE_WORD_EMPTY);
    }
    
    static Pattern stringToRegex(String given, boolean caseSensitive, boolean wholeWord) throws Exception
    {
        // Escaping runs before the guards are attached, so RegexSupport.escape never touches the
        // guards' own regex syntax.
        given = RegexSupport.escape(given);
        if (wholeWord)
        {   
            given = StringSupport.concat(new Object[]{StringSupport.concat(new Object[]{DEF_WHOLE_WORD_BEFORE,given}),DEF_WHOLE_WORD_AFTER});
        }
        Pattern pattern = RegexSupport.compile(MatchSupport.trimPattern(given), caseSensitive ? RegexOptions.None : RegexOptions.IgnoreCase);
        return pattern;
    }
   
   static int getStartRangeIndex(WParagraph para,int start, OutSupport<WTextRange> tr) throws Exception {
        // Cleared first, so an empty paragraph leaves tr null along with the returned index 0.
        tr.setValue (null);
        int startIndex = 0;
        int count = para.getItems().getCount();
        for (int i = 0; i < count; i++)
        {
            int startPos = 0;
            int length = 0;
            // A line break is located by its own start and end positions, while its attached text
            // range is what gets reported in tr.
            if (para.getItems().get(i) instanceof Break && (( Break)ObjectSupport.instanceOf(  para.getItems().get(i), Break.class)).getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue())
            {
                tr.setValue (( WTextRange)ObjectSupport.instanceOf(  (( Break)ObjectSupport.instanceOf(  para.getItems().get(i), Break.class)).getTextRange(), WTextRange.class));
                startPos = (( Break)ObjectSupport.instanceOf( para.getItems().get(i), Break.class)).getStartPos();
                length = (( Break)ObjectSupport.instanceOf( para.getItems().get(i), Break.class)).getEndPos() - startPos;
            }                
            else
            {                    
                // For any other item, when the cast yields no text range, startPos and length stay
                // 0 and the item cannot match below.
                tr.setValue (( WTextRange)ObjectSupport.instanceOf(  para.getItems().get(i), WTextRange.class));
                if (tr.getValue() != null)
                {
                    startPos = tr.getValue().getStartPos();
                    length = tr.getValue().getTextLength();
                }
            }

            InlineContentControl inlineItem = ( InlineContentControl)ObjectSupport.instanceOf(  para.getItems().get(i), InlineContentControl.class);
            // A control ending at or after the offset takes over the search, so the returned index
            // then refers to the control's own item list, not this paragraph.
            if (inlineItem != null && inlineItem.getEndPos() >= start)
            {
                return getStartRangeIndexInInlineContentControl(inlineItem.getParagraphItems(), start, tr);
            }
            else if (tr.getValue() != null && startPos + length >= start)
            {
                // The first item whose end reaches the offset wins, so a boundary offset belongs
                // to the earlier item. With ranges at 0 (length 5) and 5 (length 4), start 5
                // returns 0 and start 7 returns 1, since 0+5 < 7 but 5+4 >= 7.
                startIndex = i;
                break;
            }
        }
        // When no item reaches the offset, the result is 0 while tr keeps whatever the last item
        // set.
        return startIndex;
    }
   
   static boolean ensureSameOwner(WTextRange startTextRange, WTextRange endTextRange) throws Exception
   {        
        // A line break's text range is owned by its Break, so the Break's owner and Index stand in
        // for it, putting both ends at paragraph or control level.
        Entity startEntity = startTextRange.getOwner() instanceof Break ? (( Break)ObjectSupport.instanceOf(  startTextRange.getOwner(), Break.class)).getOwner() : startTextRange.getOwner();
        Entity endEntity = endTextRange.getOwner() instanceof Break ? (( Break)ObjectSupport.instanceOf(  endTextRange.getOwner(), Break.class)).getOwner() : endTextRange.getOwner();
        int startIndex = startTextRange.getOwner() instanceof Break ? (( Break)ObjectSupport.instanceOf(  startTextRange.getOwner(), Break.class)).Index : startTextRange.Index;            
        int endIndex = endTextRange.getOwner() instanceof Break ? (( Break)ObjectSupport.instanceOf(  endTextRange.getOwner(), Break.class)).Index : endTextRange.Index;
        // The item list comes from the start side only; it is read solely when both ends share
        // that owner.
        ParagraphItemCollection items = startEntity instanceof  WParagraph
           ? (( WParagraph)ObjectSupport.instanceOf(  startEntity,  WParagraph.class)).getItems()
           : (( InlineContentControl)ObjectSupport.instanceOf(  startEntity, InlineContentControl.class)).getParagraphItems();
        if (startEntity == endEntity)
        {                
            // Scans from the start item up to but excluding the end item; any inline content
            // control in between gives false, and equal or reversed indices skip the scan.
            for (int i = startIndex; i < endIndex; i++)
            {
                if (items.get(i) instanceof InlineContentControl)
                return false;
            }
        }
        return startEntity == endEntity;
   }
   
   /**
    * Same walk as getStartRangeIndex over a control's items, but here a matching text range is
    * checked before the nested-control test.
    */
   private static int getStartRangeIndexInInlineContentControl(ParagraphItemCollection items, int start, OutSupport<WTextRange> tr) throws Exception {
        tr.setValue (null);
    	int startIndex = 0;
        for (int i = 0, count = items.getCount(); i < count; i++)
        {
            int startPos = 0;
            int length = 0;
            if (items.get(i) instanceof Break && (( Break)ObjectSupport.instanceOf(  items.get(i), Break.class)).getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue())
            {
                tr.setValue (( WTextRange)ObjectSupport.instanceOf(  (( Break)ObjectSupport.instanceOf(  items.get(i), Break.class)).getTextRange(), WTextRange.class));
                startPos = (( Break)ObjectSupport.instanceOf( items.get(i), Break.class)).getStartPos();
                length = (( Break)ObjectSupport.instanceOf( items.get(i), Break.class)).getEndPos() - startPos;
            }                
            else
            {                    
                tr.setValue (( WTextRange)ObjectSupport.instanceOf(  items.get(i), WTextRange.class));
                if (tr.getValue() != null)
                {
                    startPos = tr.getValue().getStartPos();
                    length = tr.getValue().getTextLength();
                }
            }
            if (tr.getValue() != null && startPos + length >= start)
            {
                startIndex = i;
                break;
            }
            else if (items.get(i)instanceof InlineContentControl && items.get(i).getEndPos() >= start)
            {
                // Recursion returns the nested control's local index, so the result indexes the
                // innermost list reached, at any depth.
                return getStartRangeIndexInInlineContentControl((( InlineContentControl)ObjectSupport.instanceOf(  items.get(i), InlineContentControl.class)).getParagraphItems(), start, tr);
            }
        }
        return startIndex;
    }
}
