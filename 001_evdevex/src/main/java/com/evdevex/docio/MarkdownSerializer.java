/*
 * Converts a MarkdownDocument model into Markdown text that uses CRLF line breaks.
 * serializeMarkdown walks the blocks in order and appends paragraphs, tables, thematic breaks and
 * code blocks, choosing blank-line separators from what the output already ends with. Tables are
 * built by writeTable, and paragraph and cell content by iterateInlineItems. For each non-empty
 * text range, validateDelimiters moves surrounding whitespace outside the formatting markers, pads
 * punctuation with spaces and backslash-escapes symbol characters; removeEscapes undoes that
 * escaping inside code spans. localText is a scratch string that every branch leaves empty again
 * before the next block.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.util.Iterator;

class MarkdownSerializer
{
    /**
     * Set to each code block as serializeMarkdown reaches it and read only within that same step,
     * so between calls it holds the last code block of the most recent document.
     */
    private MdCodeBlock codeBlock;

    private static final char codeSpanChar = '`';

    private static final char cellMarkerChar = '|';

    private static final char backSlashChar = '\\';

    /**
     * Characters that validateDelimiters treats as punctuation when deciding whether a text range
     * needs a separating space before or after it.
     */
    private String punctuation = "`~!@#$%^&*()_-+=|\\}{][:<>?';./," + "\"";

    /**
     * Characters that validateDelimiters escapes with a backslash so they read as literal text;
     * the backslash itself is included, so an existing backslash is doubled and survives
     * removeEscapes.
     */
    private char[] symbols;

    /** 
     Represents the carriage return and line feed string.
     
    */
    private String CrLf;

    /** 
     Represents the space character.
     
    */
    private char SpaceChar;

    MarkdownSerializer()
    {
        try
        {
            symbols = new char[] { '#', '-', '*', '`', '~', '=', '+', '>', '<', '&', '[', '\\' };
        }
        catch (java.lang.Exception e)
        {
        }
        // Every separator the serializer writes is this two-character CRLF, and the thematic-break
        // endsWith checks compare against it.
        CrLf = "\r\n";
        SpaceChar = ' ';
    }

    /**
     * Returns the whole document as one string; a block of any type other than the four handled
     * here adds nothing to it.
     */
    String serializeMarkdown(MarkdownDocument markdownDoc) throws Exception
    {
        String localText = "";
        String m_text = "";
        for (IMdBlock block : markdownDoc.getBlocks())
        {

            if (block instanceof MdParagraph)
            {
                MdParagraph paragraph = ObjectSupport.instanceOf(block, MdParagraph.class);
                // An empty paragraph adds a single CRLF. A non-empty one is preceded by two CRLFs,
                // forming a blank line, unless it is the first output.
                if (paragraph.getInlines().getCount() == 0)
                    m_text = StringSupport.concat(m_text, CrLf);
                else if (!StringSupport.isNullOrEmpty(m_text))
                {
                    m_text = StringSupport.concat(m_text, StringSupport.concat(CrLf, CrLf));
                }

                // The list value is written verbatim and comes first, so a task item reads as list
                // value, then paragraph-style characters, then the checked or unchecked marker.
                if (paragraph.getListFormat() != null)
                    m_text = StringSupport.concat(m_text, paragraph.getListFormat().getListValue());

                //validating ParagraphStyle and adding to file.
                localText = paragraph.getCharForParaStyle(paragraph, localText);
                m_text = StringSupport.concat(m_text, localText);
                localText = "";
                //validating TaskList
                if (paragraph.getTaskItemProperties() != null)
                {
                    if (paragraph.getTaskItemProperties().getIsChecked())
                        localText = paragraph.getTaskItemProperties().getCheckedMarker();
                    else
                        localText = paragraph.getTaskItemProperties().getUncheckedmarker();

                    m_text = StringSupport.concat(m_text, localText);
                    localText = "";

                }

                //validating inline items in paragraph
                localText = iterateInlineItems(paragraph.getInlines(), localText);
                m_text = StringSupport.concat(m_text, localText);
                localText = "";

                IMdBlock nextBlockItem = null;
                // Finds the following block by the paragraph's position; for the last block this
                // yields null, and the instanceof test below then fails.
                nextBlockItem = (markdownDoc.getBlocks().indexOf(paragraph) + 1 < markdownDoc.getBlocks().getCount()) ? markdownDoc.getBlocks().get(markdownDoc.getBlocks().indexOf(paragraph) + 1) : null;

                // A list paragraph directly followed by a table gets one more CRLF, so that
                // together with the table's own CRLF a blank line separates them.
                if (nextBlockItem instanceof MdTable && paragraph.getListFormat() != null)
                    m_text = StringSupport.concat(m_text, CrLf);
            }

            //validating Table, and adding to file.
            if (block instanceof MdTable)
            {
                
                MdTable table = ObjectSupport.instanceOf(block, MdTable.class);
                // writeTable does not emit the first row's leading '|', so it is added here, on a
                // new line when output already exists. Example: after a paragraph "Hi" the text
                // becomes "Hi", CRLF, "|".
                m_text = ObjectSupport.equals(m_text, "") ? StringSupport.concat(m_text, cellMarkerChar) : StringSupport.concat(StringSupport.concat(m_text, CrLf), cellMarkerChar);
                localText = writeTable(table, localText, m_text);
                // writeTable leaves its last row unterminated, so this CRLF closes the table.
                m_text = StringSupport.concat(m_text, StringSupport.concat(localText, CrLf));
                localText = "";

            }

            //validating ThemeticBreak
            if (block instanceof MdThematicBreak)
            {
                MdThematicBreak thematicBreak = new MdThematicBreak();
                // Ensures a blank line before the rule. Nothing is added when the text already
                // ends with two CRLFs, one CRLF when it ends with one, and two otherwise,
                // including at the very start of the output.
                if (!m_text.endsWith(StringSupport.concat(CrLf, CrLf)))
                {
                    if (m_text.endsWith(CrLf))
                        m_text = StringSupport.concat(m_text, CrLf);
                    else
                        m_text = StringSupport.concat(m_text, StringSupport.concat(CrLf, CrLf));
                }

                m_text = StringSupport.concat(m_text, thematicBreak.getHorizontalRuleChar());
            }

            //validating CodeBlock and adding to file.
            if (block instanceof MdCodeBlock)
            {
                codeBlock = ObjectSupport.instanceOf(block, MdCodeBlock.class);
                // A code block without lines is skipped entirely and adds no separator.
                if (codeBlock.getLines().getCount() > 0)
                {
                    if (!ObjectSupport.equals(m_text, ""))
                        m_text = StringSupport.concat(m_text, CrLf);

                    if (codeBlock.getIsFencedCode())
                    {
                        for (String text : codeBlock.getLines())
                        {
                            if (!ObjectSupport.equals(text, ""))
                                localText = StringSupport.concat(localText, StringSupport.concat(text, CrLf));
                            else
                                localText = StringSupport.concat(localText, CrLf);
                        }

                        // Example: lines "a" and "" give ```, CRLF, a, CRLF, CRLF, ```, with no
                        // CRLF after the closing fence.
                        localText = StringSupport.concat(StringSupport.concat(StringSupport.concat("```", CrLf), localText), "```");
                        m_text = StringSupport.concat(m_text, localText);
                        localText = "";
                    }
                    else
                    {
                        // Indented form: a leading CRLF, then each line indented four spaces.
                        // Empty lines are kept as empty lines in both forms.
                        localText = StringSupport.concat(localText, CrLf);
                        for (String text : codeBlock.getLines())
                        {
                            if (!ObjectSupport.equals(text, ""))
                                localText = StringSupport.concat(localText, StringSupport.concat(StringSupport.concat("    ", text), CrLf));
                            else
                                localText = StringSupport.concat(localText, CrLf);
                        }

                        m_text = StringSupport.concat(m_text, localText);
                        localText = "";
                    }
                }

            }
        }

        return m_text;
    }

    /**
     * Builds the table text that follows the caller's leading '|': header cells each followed by
     * '|', a CRLF and the alignment row, then each later row on a new line starting with '|'. A
     * table with no rows yields an empty string.
     */
    private String writeTable(MdTable table, String localText, String m_text) throws Exception
    {
        String tableContent = "";
        for (int i = 0; i < table.getRows().getCount(); i++)
        {
            MdTableRow row = table.getRows().get(i);

            if (i == 0)
            {
                for (MdTableCell cell : row.getCells())
                {
                    // localText is empty at this point, so iterateInlineItems receives no prefix
                    // and returns only the cell's own Markdown.
                    localText = StringSupport.concat(localText, iterateInlineItems(cell.getItems(), localText));
                    tableContent = StringSupport.concat(tableContent, StringSupport.concat(localText, cellMarkerChar));
                    localText = "";
                }

                tableContent = StringSupport.concat(tableContent, CrLf);
                localText = "";
                // The separator row has one segment per column alignment rather than per header
                // cell, and an alignment other than Left, Center or Right adds no segment.
                // Example: Left then Right gives |:---|---:| once the closing '|' is appended.
                for (int j = 0; j < table.getColumnAlignments().getCount(); j++)
                {
                    if (table.getColumnAlignments().get(j).getEnumValue() == ColumnAlignment.Left.getEnumValue())
                        localText = StringSupport.concat(localText, "|:---");

                    if (table.getColumnAlignments().get(j).getEnumValue() == ColumnAlignment.Center.getEnumValue())
                        localText = StringSupport.concat(localText, "|:---:");

                    if (table.getColumnAlignments().get(j).getEnumValue() == ColumnAlignment.Right.getEnumValue())
                        localText = StringSupport.concat(localText, "|---:");
                }

                tableContent = StringSupport.concat(tableContent, StringSupport.concat(localText, cellMarkerChar));
                localText = "";
            }
            else
            {
                tableContent = StringSupport.concat(tableContent, StringSupport.concat(CrLf, cellMarkerChar));
                localText = "";
                for (MdTableCell cell : row.getCells())
                {
                    localText = StringSupport.concat(localText, iterateInlineItems(cell.getItems(), localText));
                    tableContent = StringSupport.concat(tableContent, StringSupport.concat(localText, cellMarkerChar));
                    localText = "";
                }
            }
        }

        return tableContent;
    }

    /**
     * Appends the Markdown for each inline to the given prefix and returns the combined text. Only
     * text ranges, hyperlinks and pictures produce output; any other inline is skipped.
     */
    private String iterateInlineItems(ListSupport<IMdInline> inlines, String localText) throws Exception
    {
        String inlineText = localText;
        localText = "";
        for (int i = 0; i < inlines.getCount(); i++)
        {
            IMdInline inline = inlines.get(i);
            if (inline instanceof MdTextRange)
            {
                MdTextRange textRange = ObjectSupport.instanceOf(inline, MdTextRange.class);
                localText = textRange.getText();
                String emptySpace = "";
                // An empty range or a lone tab is appended as it is, with no escaping, formatting
                // markers, line-break marker or sub/superscript tags.
                if (!ObjectSupport.equals(localText, "") && !ObjectSupport.equals(localText, "\t"))
                {
                    // Only a text range directly after this one counts for spacing; a following
                    // hyperlink or picture is treated as no sibling.
                    MdTextRange nextSibiling = i + 1 < inlines.getCount() && inlines.get(i + 1) instanceof MdTextRange ? ObjectSupport.instanceOf(inlines.get(i + 1), MdTextRange.class) : null;

                    if (!StringSupport.isNullOrEmpty(textRange.getText()))
                    {
                        RefSupport<String> inlineTextRef = new RefSupport(inlineText);
                        RefSupport<String> emptySpaceRef = new RefSupport(emptySpace);
                        RefSupport<String> localTextRef = new RefSupport(localText);
                        // The RefSupport boxes act as out parameters. validateDelimiters moves
                        // leading whitespace into inlineText and trailing whitespace or padding
                        // into emptySpace, and returns the escaped core text in localText.
                        validateDelimiters(inlineTextRef, emptySpaceRef, localTextRef, nextSibiling);
                        inlineText = inlineTextRef.getValue();
                        emptySpace = emptySpaceRef.getValue();
                        localText = localTextRef.getValue();
                    }

                    //Validates the CodeSpan text.
                    if (textRange.getTextFormat().getCodeSpan())
                        localText = StringSupport.concat(StringSupport.concat(codeSpanChar, removeEscapes(localText)), codeSpanChar);

                    //Validates text with Bold format.
                    if (textRange.getTextFormat().getBold())
                        localText = StringSupport.concat(StringSupport.concat("**", localText), "**");

                    //Validates text with Italic format.
                    if (textRange.getTextFormat().getItalic())
                        localText = StringSupport.concat(StringSupport.concat("*", localText), "*");

                    //Validates text with StrikeThrough format.
                    if (textRange.getTextFormat().getStrikeThrough())
                        localText = StringSupport.concat(StringSupport.concat("~~", localText), "~~");

                    //Validates text with IsHidden format.
                    if (textRange.getTextFormat().getIsHidden())
                        localText = StringSupport.concat(StringSupport.concat("<!--", localText), "-->");

                    //Validates the LineBreak text.
                    if (textRange.getIsLineBreak())
                        localText = StringSupport.concat(StringSupport.concat(String.valueOf(SpaceChar), backSlashChar), CrLf);

                    // Markers nest in a fixed order: code span innermost, then bold, italic,
                    // strikethrough and the hidden comment, with these sub/superscript tags
                    // outermost. Example: bold plus italic "x" becomes ***x***. A line-break range
                    // has its text replaced by a space, backslash and CRLF before the tags are
                    // applied.
                    switch (textRange.getTextFormat().getSubSuperScriptType().toString())
                    {

                        case "SuperScript":
                            //Validate the text as SuperScript.
                            localText = StringSupport.concat(StringSupport.concat("<sup>", localText), "</sup>");
                            break;
                        case "SubScript":
                            //Validate the text as Subscript.
                            localText = StringSupport.concat(StringSupport.concat("<sub>", localText), "</sub>");
                            break;
                        default:
                            break;
                    }
                }

                // emptySpace goes after the closing markers, so emphasis never ends in a space.
                inlineText = StringSupport.concat(inlineText, StringSupport.concat(localText, emptySpace));
                localText = "";
            }
            else if (inline instanceof MdHyperlink)
            {
                MdHyperlink hyperlink = ObjectSupport.instanceOf(inline, MdHyperlink.class);
                // Display text and URL are written as stored, with no escaping and no text format
                // applied.
                localText = StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("[", hyperlink.getDisplayText()), "]"), "("), hyperlink.getUrl()), ")");
                inlineText = StringSupport.concat(inlineText, localText);
                localText = "";
            }
            else if (inline instanceof MdPicture)
            {
                MdPicture picture = ObjectSupport.instanceOf(inline, MdPicture.class);
                // A null alt text falls back to "Picture"; an empty one stays empty.
                localText = StringSupport.concat("![" + (picture.getAltText() != null ? picture.getAltText() : "Picture"), "]");
                // A non-empty URL takes precedence over the image bytes. Otherwise the bytes are
                // inlined as a base64 data URI whose format defaults to png; for example, format
                // "jpeg" gives (data:image/jpeg;base64,...).
                if (!StringSupport.isNullOrEmpty(picture.getUrl()))
                {
                    localText = StringSupport.concat(localText, StringSupport.concat(StringSupport.concat("(", picture.getUrl()), ")"));
                }
                else
                {
                    String base64 = ConvertSupport.toBase64String(picture.getImageBytes());
                    localText = StringSupport.concat(localText, StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("(data:image/", !StringSupport.isNullOrEmpty(picture.getImageFormat()) ? picture.getImageFormat() : "png"), ";base64,"), base64), ")"));
                }

                inlineText = StringSupport.concat(inlineText, localText);
                localText = "";
            }
        }

        //To avoid tab space moving to next line
        while (!ObjectSupport.equals(inlineText, "") && inlineText.charAt(0) == '\t')
        {
            // Only tabs are stripped, and from the start of the combined text, including any
            // prefix passed in; leading spaces stay.
            inlineText = StringSupport.remove(inlineText,0, 1);
        }

        return inlineText;
    }

    /**
     * Drops the backslash that validateDelimiters puts before each symbol character.
     */
    private String removeEscapes(String text)
    {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++)
        {
            // A backslash followed by another character is dropped and that character is kept, so
            // an escaped backslash becomes a single one; a backslash at the very end is kept.
            // Example: a\*b\\ becomes a*b\ .
            if (text.charAt(i) == backSlashChar && i + 1 < text.length())
                i++;
            builder.append(text.charAt(i));
        }
        return builder.toString();
    }

    /**
     * Requires non-empty text, because the first and last characters are read at once; the caller
     * checks this. m_text is the output built so far, emptySpace collects what must follow the
     * range, and text is rewritten in place.
     */
    private void validateDelimiters(RefSupport<String> m_text, RefSupport<String> emptySpace, RefSupport<String> text, MdTextRange nextSibiling) throws Exception
    {
        // Both characters are read before whitespace is trimmed, so a range that starts or ends
        // with a space or tab never triggers the punctuation padding.
        char firstChar = text.getValue().charAt((0));
        char lastChar = text.getValue().charAt((text.getValue().length()-1));
        //The null indicates the text is empty
        char prevChar = !ObjectSupport.equals(m_text.getValue(), "") ? m_text.getValue().charAt(m_text.getValue().length() - 1) : (char)0;

        // Example: output "word" followed by a range "*x" gets a space, giving "word " before the
        // range, so the punctuation is not attached to the preceding word.
        if (punctuation.contains(String.valueOf(firstChar)) && !ObjectSupport.equals(m_text.getValue(), "") && prevChar != ' ' && prevChar != '\t' && !punctuation.contains(String.valueOf(prevChar)))
        {
            m_text.setValue(StringSupport.concat(m_text.getValue(), " "));
        }

        ///Checking for leading spaces
        while (!ObjectSupport.equals(text.getValue(), "") && (text.getValue().charAt(0) == ' ' || text.getValue().charAt(0) == '\t'))
        {
            // Leading spaces and tabs go straight into the output, so they end up outside any
            // formatting markers added later.
            m_text.setValue(StringSupport.concat(m_text.getValue(), text.getValue().charAt(0)));
            text.setValue(StringSupport.remove(text.getValue(), 0, 1));
        }

        // Mirrors the leading rule. A range that ends in punctuation gets a trailing space when
        // the next text range is not a line break and starts with a character that is neither
        // whitespace nor punctuation.
        if (punctuation.contains(String.valueOf(lastChar)) && nextSibiling != null && !ObjectSupport.equals(nextSibiling.getText(), "") && !nextSibiling.getIsLineBreak() && nextSibiling.getText().charAt(0) != ' ' && nextSibiling.getText().charAt(0) != '\t' && !punctuation.contains(String.valueOf(nextSibiling.getText().charAt(0))))
        {
            emptySpace.setValue(StringSupport.concat(emptySpace.getValue(), " "));
        }

        //Checking for the trailing spaces
        while (!ObjectSupport.equals(text.getValue(), "") && (text.getValue().charAt(text.getValue().length() - 1) == ' ' || text.getValue().charAt(text.getValue().length() - 1) == '\t'))
        {
            emptySpace.setValue(StringSupport.concat(emptySpace.getValue(), text.getValue().charAt(text.getValue().length() - 1)));
            text.setValue(StringSupport.remove(text.getValue(), text.getValue().length() - 1, 1));
        }

        String tempText = "";
        // Each pass copies the text before the first symbol, plus a backslash and that symbol,
        // into tempText and removes them from text. The loop ends once no symbol remains. Example:
        // a#b-c becomes a\#b\-c.
        while (StringSupport.indexOfAny(text.getValue(), symbols) != -1)
        {
            int index = StringSupport.indexOfAny(text.getValue(), symbols);
            tempText = StringSupport.concat(tempText, StringSupport.concat(StringSupport.concat(StringSupport.subString(text.getValue(), 0, index), "\\"), text.getValue().charAt(index)));
            text.setValue(StringSupport.remove(text.getValue(), 0, index + 1));
        }

        text.setValue(StringSupport.concat(tempText, text.getValue()));
    }
}
