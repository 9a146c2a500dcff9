/*
 * Helpers for text search in document paragraphs. stringToRegex turns a literal search string into
 * a compiled Pattern, optionally bounded by the whole-word lookarounds, and isPatternEmpty spots
 * patterns with nothing to match. getStartRangeIndex maps a character position to the index of the
 * paragraph item holding it, descending into inline content controls through a recursive helper.
 * It reports the matched text range through an out parameter. ensureSameOwner then checks that a
 * found start and end range sit in the same container with no inline content control between them.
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
    final static String DEF_WHOLE_WORD_BEFORE = "(?<=^|\\W|\\t)";//In java, "\\t" is applied to match tab or page break in word, "\\W" specified to match special charaters.
    final static String DEF_WHOLE_WORD_AFTER = "(?=$|\\W|\\t)";//"\\t" is applied to match tab or page break in word, "\\W" specified to match special charaters.
    /**
     * The two lookarounds joined with nothing between them; isPatternEmpty treats this as empty
     * because on its own it matches only a zero-width position.
     */
    final static String DEF_WHOLE_WORD_EMPTY = StringSupport.concat(DEF_WHOLE_WORD_BEFORE, DEF_WHOLE_WORD_AFTER);

    static boolean isPatternEmpty(Pattern pattern) throws Exception
    {
        String regex = pattern.toString();
        return (regex.length() == 0) || ObjectSupport.equals(regex, DEF_WHOLE_WORD_EMPTY);
    }

    static Pattern stringToRegex(String given, boolean caseSensitive, boolean wholeWord) throws Exception
    {
        String sr;
        //escapes characters, those may interpret literally
        sr = RegexSupport.escape(given);

        // Wrapping comes after escaping, so the lookarounds stay live regex syntax while search
        // text such as "a.b" stays literal.
        if (wholeWord)
            sr = StringSupport.concat(StringSupport.concat(DEF_WHOLE_WORD_BEFORE,sr), DEF_WHOLE_WORD_AFTER);
        return RegexSupport.compile(MatchSupport.trimPattern(sr), (caseSensitive) ? RegexOptions.None : RegexOptions.IgnoreCase);
    }
    // Get the Range index where the gn start index located in the paragraph
    static int getStartRangeIndex(WParagraph para, int start, OutSupport<WTextRange> tr) throws Exception
    {
        // Cleared first; afterwards it holds the range of the item that stopped the loop, or of
        // the last item tried if none did.
        tr.setValue(null);
        int index = 0;
        int tempStart;//Range start index
        int tempLength;//Range text length
        int tempCount = para.getItems().getCount();
        for (int i = 0; i < tempCount; i++)
        {
            tempStart = tempLength = 0;
            // A line break carries its own text range, and its span is the break's end minus start
            // position rather than a text length.
            if (para.getItems().get(i) instanceof Break && ObjectSupport.instanceOf(para.getItems().get(i), Break.class).getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue())
            {
                tr.setValue(ObjectSupport.instanceOf(ObjectSupport.instanceOf(para.getItems().get(i), Break.class).getTextRange(), WTextRange.class));
                tempStart = ObjectSupport.instanceOf(para.getItems().get(i), Break.class).getStartPos();
                tempLength = ObjectSupport.instanceOf(para.getItems().get(i), Break.class).getEndPos() - tempStart;
            }
            else
            {
                tr.setValue(ObjectSupport.instanceOf(para.getItems().get(i), WTextRange.class));
                if (tr.getValue() != null)
                {
                    tempStart = tr.getValue().getStartPos();
                    tempLength = tr.getValue().getTextLength();
                }
            }
            // An inline content control ending at or after start hands the search to its own
            // items, so the returned index then counts within that control, not the paragraph.
            InlineContentControl inlineItem = ObjectSupport.instanceOf(para.getItems().get(i), InlineContentControl.class);
            if (inlineItem != null)
            {
                if (inlineItem.getEndPos() >= start)
                    return getStartRangeIndexInInlineContentControl(inlineItem.getParagraphItems(), start, tr);
            }
            // The first range whose end reaches start wins, so a boundary belongs to the earlier
            // range: with "Hello " at 0 (length 6) and "world" at 6, start 6 gives index 0.
            if (tr.getValue() != null && tempStart + tempLength >= start)
            {
                index = i;
                break;
            }
        }
        return index;
    }

    static boolean ensureSameOwner(WTextRange startTextRange, WTextRange endTextRange) throws Exception {
        // An owner that is a Break is looked through to the break's own owner, and the break's
        // index stands in for the range's, for both ends.
        Entity startOwner = startTextRange.getOwner() instanceof Break? ObjectSupport.instanceOf(startTextRange.getOwner(), Break.class).getOwner() : startTextRange.getOwner();
        Entity endOwner = endTextRange.getOwner() instanceof Break? ObjectSupport.instanceOf(endTextRange.getOwner(), Break.class).getOwner() : endTextRange.getOwner();
        int startIndex = startTextRange.getOwner() instanceof Break? ObjectSupport.instanceOf(startTextRange.getOwner(), Break.class).Index: startTextRange.Index;
        int endIndex = endTextRange.getOwner() instanceof Break? ObjectSupport.instanceOf(endTextRange.getOwner(), Break.class).Index: endTextRange.Index;
        ParagraphItemCollection paraItems = startOwner instanceof WParagraph? ObjectSupport.instanceOf(startOwner, WParagraph.class).getItems():ObjectSupport.instanceOf(startOwner, InlineContentControl.class).getParagraphItems();
        if(startOwner == endOwner)
        {
            // Items from the start index up to but not including the end index are checked, and
            // any inline content control between them fails the test even though the owners match.
            for(int i = startIndex; i < endIndex; i++)
            {
                if(paraItems.get(i) instanceof InlineContentControl)
                    return false;

            }
        }
        return (startOwner == endOwner);
    }

    private static int getStartRangeIndexInInlineContentControl(ParagraphItemCollection paragraphItems, int start, OutSupport<WTextRange> tr) throws Exception {
        tr.setValue(null);
        int index = 0;
        int tempStart;//Range start index
        int tempLength;//Range text length
        int tempCount = paragraphItems.getCount();
        for (int i = 0; i < tempCount; i++)
        {
            tempStart = tempLength = 0;
            if (paragraphItems.get(i) instanceof Break && ObjectSupport.instanceOf(paragraphItems.get(i), Break.class).getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue())
            {
                tr.setValue(ObjectSupport.instanceOf(ObjectSupport.instanceOf(paragraphItems.get(i), Break.class).getTextRange(), WTextRange.class));
                tempStart = ObjectSupport.instanceOf(paragraphItems.get(i), Break.class).getStartPos();
                tempLength = ObjectSupport.instanceOf(paragraphItems.get(i), Break.class).getEndPos() - tempStart;
            }
            else
            {
                tr.setValue(ObjectSupport.instanceOf(paragraphItems.get(i), WTextRange.class));
                if (tr.getValue() != null)
                {
                    tempStart = tr.getValue().getStartPos();
                    tempLength = tr.getValue().getTextLength();
                }
            }
            // Unlike the paragraph-level walk, the text-range test runs before the nested-control
            // test, and controls nested to any depth are followed by recursion.
            if (tr.getValue() != null && tempStart + tempLength >= start)
            {
                index = i;
                break;
            }
            if (paragraphItems.get(i) instanceof InlineContentControl)
            {
                if (paragraphItems.get(i).getEndPos() >= start)
                    return getStartRangeIndexInInlineContentControl(ObjectSupport.instanceOf(paragraphItems.get(i), InlineContentControl.class).getParagraphItems(), start, tr);
            }
        }
        return index;

    }
}
