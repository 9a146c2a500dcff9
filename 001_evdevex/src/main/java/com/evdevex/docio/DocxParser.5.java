package com.evdevex.docio;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.text.regularExpressions.MatchSupport;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import java.text.ParseException;
import java.util.regex.Pattern;

/**
 * The members shown here push mapped text into inline and block content controls, table cells and
 * pictures, and normalize partial date and time strings.
 */
class DocxParser
{
    /**
     * Document that owns the paragraphs created by setMappedCell.
     */
    private WordDocument m_doc;

    //Extract Date Format
    private boolean isProperDateTimeFormat(RefSupport<String> dateText) throws ParseException, Exception
    {
        //replace proper date and format based on some format.
        boolean isProperDateFormat = false;
        // Normalizes a partial date or time in place and returns true when one of the shapes below
        // matched. On false, dateText is left unchanged. Patterns are anchored, so the whole text
        // must match. Days 01-31 are accepted for every month. Seconds always come out as 00, and
        // a missing month or day becomes 01.
        String date;
        //HH: or MM:
        if (Pattern.compile(MatchSupport.trimPattern("^(?:[01]\\d|2[0123]):$|^(?:[012345]\\d):$")).matcher(dateText.getValue()).matches())
        {
            // "09:" becomes "09:00:00".
            String[] times = StringSupport.split(dateText.getValue(), ':');
            if (Integer.parseInt(times[0])> 23)
                dateText.setValue("00:" + times[1] + ":00");
            else
                dateText.setValue(times[0] + ":00:00");
            isProperDateFormat = true;
        }
        //HH:MM
        else if (Pattern.compile(MatchSupport.trimPattern("^(?:[01]\\d|2[0123]):(?:[012345]\\d)$|^(?:[01]\\d|2[0123]):(?:[012345]\\d):$|^(?:[012345]\\d):(?:[012345]\\d)$")).matcher(dateText.getValue()).matches())
        {
            // "09:30" and "09:30:" become "09:30:00". "45:30" becomes "00:30:00".
            String[] time = StringSupport.split(dateText.getValue(), ':');
            if (Integer.parseInt(time[0])> 23)
                dateText.setValue("00:" + time[1] + ":00");
            else
                dateText.setValue(time[0] + ":" + time[1] + ":00");
            isProperDateFormat = true;
        }
        //yyyy-m-dT
        else if (Pattern.compile(MatchSupport.trimPattern("^\\d{4}-(0[1-9]|1[012])-(0[1-9]|[12][0-9]|3[01])T$|^\\d{4}-(0[1-9]|1[012])-(0[1-9]|[12][0-9]|3[01])$")).matcher(dateText.getValue()).matches())
        {
            // "2020-05-17T" becomes "2020-05-17". A bare date passes through unchanged but still
            // counts as matched.
            String[] time = StringSupport.split(dateText.getValue(), 'T');
            dateText.setValue(time[0]);
            isProperDateFormat = true;
        }
        //yyyy-mm-ddTHH
        else if (Pattern.compile(MatchSupport.trimPattern("^\\d{4}-(0[1-9]|1[012])-(0[1-9]|[12][0-9]|3[01])T(?:[01]\\d|2[0123])$|^\\d{4}-(0[1-9]|1[012])-(0[1-9]|[12][0-9]|3[01])T(?:[01]\\d|2[0123]):$")).matcher(dateText.getValue()).matches())
        {
            // The date part has only '-', so splitting on 'T' and ':' keeps it whole.
            // "2020-05-17T09" becomes "2020-05-17T09:00:00".
            String[] timing = StringSupport.split(dateText.getValue(), new char[]{'T',':'});
            dateText.setValue(timing[0] + "T" + timing[1] + ":00:00");
            isProperDateFormat = true;
        }
        //yyyy-mm-ddTMM
        else if (Pattern.compile(MatchSupport.trimPattern("^\\d{4}-(0[1-9]|1[012])-(0[1-9]|[12][0-9]|3[01])T(?:[012345]\\d)$|^\\d{4}-(0[1-9]|1[012])-(0[1-9]|[12][0-9]|3[01])T(?:[012345]\\d):$")).matcher(dateText.getValue()).matches())
        {
            // Only 24-59 reach this branch, since 00-23 matched the hour branch above.
            // "2020-05-17T45" becomes "2020-05-17T00:00:00".
            String[] time = StringSupport.split(dateText.getValue(), new char[] { 'T', ':' });
            int x = Integer.parseInt(time[1]);
            if (x> 23)
                dateText.setValue(time[0] + "T00:00:00");
            else
                dateText.setValue(time[0] + "T" + time[1] + ":00:00");
            isProperDateFormat = true;
        }
        //yyyy-mm-ddTHH:MM
        else if (Pattern.compile(MatchSupport.trimPattern("^\\d{4}-(0[1-9]|1[012])-(0[1-9]|[12][0-9]|3[01])T(?:[01]\\d|2[0123]):(?:[012345]\\d)$|^\\d{4}-(0[1-9]|1[012])-(0[1-9]|[12][0-9]|3[01])T(?:[01]\\d|2[0123]):(?:[012345]\\d):$")).matcher(dateText.getValue()).matches())
        {
            // "2020-05-17T09:30" and "2020-05-17T09:30:" become "2020-05-17T09:30:00".
            String[] timing = StringSupport.split(dateText.getValue(), new char[] { 'T', ':' });
            date = timing[0] + "T" + timing[1] + ":" + timing[2] + ":00";
            dateText.setValue(date);
            isProperDateFormat = true;
        }
        //yyyy-mm-ddTMM:MM
        else if (Pattern.compile(MatchSupport.trimPattern("^\\d{4}-(0[1-9]|1[012])-(0[1-9]|[12][0-9]|3[01])T(?:[012345]\\d):(?:[012345]\\d)$")).matcher(dateText.getValue()).matches())
        {
            // "2020-05-17T45:30" becomes "2020-05-17T00:30:00". A first field of 00-23 was already
            // taken above.
            String[] timing = StringSupport.split(dateText.getValue(), new char[] { 'T', ':' });
            if (Integer.parseInt(timing[1])> 23)
                dateText.setValue(timing[0] + "T00:" + timing[2] + ":00");
            else
                dateText.setValue(timing[0] + "T" + timing[1] + ":" + timing[2] + ":00");
            isProperDateFormat = true;
        }

        //yyyy-mm-ddTHH:MM:SS
        else if (Pattern.compile(MatchSupport.trimPattern("^\\d{4}-(0[1-9]|1[012])-(0[1-9]|[12][0-9]|3[01])T(?:[01]\\d|2[0123]):(?:[012345]\\d):(?:[012345]\\d)$")).matcher(dateText.getValue()).matches())
        {
            // Seconds are dropped: "2020-05-17T09:30:45" becomes "2020-05-17T09:30:00".
            String[] timing = StringSupport.split(dateText.getValue(), new char[] { 'T', ':' });
            date = timing[0] + "T" + timing[1] + ":" + timing[2] + ":00";
            dateText.setValue(date);
            isProperDateFormat = true;
        }
        // yyyy-mm
        else if (Pattern.compile(MatchSupport.trimPattern("^\\d{4}-(0[1-9]|1[012])$|^\\d{4}-(0[1-9]|1[012])T$|^\\d{4}-(0[1-9]|1[012])-$")).matcher(dateText.getValue()).matches())
        {
            // "2020-05", "2020-05T" and "2020-05-" all become "2020-05-01".
            String[] timing = StringSupport.split(dateText.getValue(), new char[] { 'T', '-' });
            dateText.setValue(timing[0] + "-" + timing[1] + "-01");
            isProperDateFormat = true;
        }
        else if (Pattern.compile(MatchSupport.trimPattern("^\\d{4}-(0[1-9]|1[012])T(?:[01]\\d|2[0123])$|^\\d{4}-(0[1-9]|1[012])T(?:[01]\\d|2[0123]):$")).matcher(dateText.getValue()).matches())
        {
            // "2020-05T09" becomes "2020-05-01T09:00:00".
            String[] timing = StringSupport.split(dateText.getValue(), new char[] { 'T', ':' });
            dateText.setValue(timing[0] + "-01T" + timing[1] + ":00:00");
            isProperDateFormat = true;
        }
        else if (Pattern.compile(MatchSupport.trimPattern("^\\d{4}-(0[1-9]|1[012])T(?:[012345]\\d)$|^\\d{4}-(0[1-9]|1[012])T(?:[012345]\\d):$")).matcher(dateText.getValue()).matches())
        {
            // "2020-05T45" becomes "2020-05-01T00:00:00".
            String[] timing = StringSupport.split(dateText.getValue(), new char[] { 'T', ':' });
            if (Integer.parseInt(timing[1])> 23)
                dateText.setValue(timing[0] + "-01T00:00:00");
            else
                dateText.setValue(timing[0] + "-01T" + timing[1] + ":00:00");
            isProperDateFormat = true;
        }
        else if (Pattern.compile(MatchSupport.trimPattern("^\\d{4}-(0[1-9]|1[012])T(?:[01]\\d|2[0123]):(?:[012345]\\d)$|^\\d{4}-(0[1-9]|1[012])T(?:[01]\\d|2[0123]):(?:[012345]\\d):$")).matcher(dateText.getValue()).matches())
        {
            String[] timing = StringSupport.split(dateText.getValue(), new char[] { 'T', ':' });
            dateText.setValue(timing[0] + "-01T" + timing[1] + ":" + timing[2] + ":00");
            isProperDateFormat = true;
        }
        else if (Pattern.compile(MatchSupport.trimPattern("^\\d{4}-(0[1-9]|1[012])T(?:[012345]\\d):(?:[012345]\\d)$")).matcher(dateText.getValue()).matches())
        {
            // "2020-05T45:30" becomes "2020-05-01T00:30:00".
            String[] timing = StringSupport.split(dateText.getValue(), new char[] { 'T', ':' });
            if (Integer.parseInt(timing[1])> 23)
                dateText.setValue(timing[0] + "-01T00:" + timing[2] + ":00");
            else
                dateText.setValue(timing[0] + "-01T" + timing[1] + ":" + timing[2] + ":00");
            isProperDateFormat = true;
        }
        else if (Pattern.compile(MatchSupport.trimPattern("^\\d{4}-(0[1-9]|1[012])T(?:[01]\\d|2[0123]):(?:[012345]\\d):(?:[012345]\\d)$")).matcher(dateText.getValue()).matches())
        {
            // "2020-05T09:30:45" becomes "2020-05-01T09:30:00".
            String[] timing = StringSupport.split(dateText.getValue(), new char[] { 'T', ':' });
            date = timing[0] + "-01T" + timing[1] + ":" + timing[2] + ":00";
            dateText.setValue(date);
            isProperDateFormat = true;
        }
        //yyyy
        else if (Pattern.compile(MatchSupport.trimPattern("^\\d{4}$|^\\d{4}-$|^\\d{4}T$")).matcher(dateText.getValue()).matches())
        {
            // "2020", "2020-" and "2020T" all become "2020-01-01".
            String[] timing = StringSupport.split(dateText.getValue(), new char[] { 'T', '-' });
            dateText.setValue(timing[0] + "-01-01");
            isProperDateFormat = true;
        }

        else if (Pattern.compile(MatchSupport.trimPattern("^\\d{4}T(?:[01]\\d|2[0123])$|^\\d{4}T(?:[01]\\d|2[0123]):$")).matcher(dateText.getValue()).matches())
        {
            // "2020T09" becomes "2020-01-01T09:00:00".
            String[] timing = StringSupport.split(dateText.getValue(), new char[] { 'T', ':' });
            dateText.setValue(timing[0] + "-01-01T" + timing[1] + ":00:00");
            isProperDateFormat = true;
        }
        else if (Pattern.compile(MatchSupport.trimPattern("^\\d{4}T(?:[012345]\\d)$|^\\d{4}T(?:[012345]\\d):$")).matcher(dateText.getValue()).matches())
        {
            String[] timing = StringSupport.split(dateText.getValue(), new char[] { 'T', ':' });
            if (Integer.parseInt(timing[1])> 23)
                dateText.setValue(timing[0] + "-01-01T00:00:00");
            else
                dateText.setValue(timing[0] + "-01-01T" + timing[1] + ":00:00");
            isProperDateFormat = true;
        }
        else if (Pattern.compile(MatchSupport.trimPattern("^\\d{4}T(?:[01]\\d|2[0123]):(?:[012345]\\d)$|^\\d{4}T(?:[01]\\d|2[0123]):(?:[012345]\\d):$")).matcher(dateText.getValue()).matches())
        {
            String[] timing = StringSupport.split(dateText.getValue(), new char[] { 'T', ':' });
            dateText.setValue(timing[0] + "-01-01T" + timing[1] + ":" + timing[2] + ":00");
            isProperDateFormat = true;
        }
        else if (Pattern.compile(MatchSupport.trimPattern("^\\d{4}T(?:[012345]\\d):(?:[012345]\\d)$")).matcher(dateText.getValue()).matches())
        {
            String[] timing = StringSupport.split(dateText.getValue(), new char[] { 'T', ':' });
            if (Integer.parseInt(timing[1])> 23)
                dateText.setValue(timing[0] + "-01-01T00:" + timing[2] + ":00");
            else
                dateText.setValue(timing[0] + "-01-01T" + timing[1] + ":" + timing[2] + ":00");
            isProperDateFormat = true;
        }
        else if (Pattern.compile(MatchSupport.trimPattern("^\\d{4}T(?:[01]\\d|2[0123]):(?:[012345]\\d):(?:[012345]\\d)$")).matcher(dateText.getValue()).matches())
        {
            String[] timing = StringSupport.split(dateText.getValue(), new char[] { 'T', ':' });
            date = timing[0] + "-01-01T" + timing[1] + ":" + timing[2] + ":00";
            dateText.setValue(date);
            isProperDateFormat = true;
        }
        //HH:MM:SS
        else if (Pattern.compile(MatchSupport.trimPattern("^(?:[01]\\d|2[0123]):(?:[012345]\\d):(?:[012345]\\d)$")).matcher(dateText.getValue()).matches()) {
            // Time with seconds is tested last, after every date shape. "09:30:45" becomes
            // "09:30:00".
            String[] timing = StringSupport.split(dateText.getValue(), ':');
            date = timing[0] + ":" + timing[1] + ":00";
            dateText.setValue(date);
            isProperDateFormat = true;
        }
        return isProperDateFormat;
    }

    /**
     * Fills an inline control from mapped text. WordML replaces the items only when it has one
     * section whose body holds exactly one paragraph. Any other WordML, and text that is not
     * WordML, goes to setMappedItem as plain text.
     */
    private void convertWordMLToText(InlineContentControl contentControl, String text) throws Exception
    {
        if (contentControl == null || text == null)
            return;
        MemoryStreamSupport stream = null;
        RefSupport<MemoryStreamSupport> tempRef_stream = new RefSupport<MemoryStreamSupport>(stream);
        if (isWordML(text, tempRef_stream))
        {
            stream = tempRef_stream.getValue();
        WTextBody textbody = null;
        WordDocument wordMLDoc = new WordDocument(stream, FormatType.WordML);
        if (wordMLDoc.getSections().getCount()== 1 && ((WTextBody)com.evdevex.javahelper.system.ObjectSupport.instanceOf(wordMLDoc.getSections().get(0).getChildEntities().get(0), WTextBody.class)).getCount()== 1 && ((WTextBody)com.evdevex.javahelper.system.ObjectSupport.instanceOf(wordMLDoc.getSections().get(0).getChildEntities().get(0), WTextBody.class)).getChildEntities().get(0) instanceof WParagraph)
        {
            if (contentControl.getParagraphItems().getCount()> 0)
                contentControl.getParagraphItems().clear();
            textbody = (WTextBody)com.evdevex.javahelper.system.ObjectSupport.instanceOf(wordMLDoc.getSections().get(0).getChildEntities().get(0), WTextBody.class);
            // The opening flag is off while cloned items are added and is set to true afterwards,
            // whatever its earlier value.
            contentControl.getDocument().setIsOpening(false);

            for(Object paraItemObj : ((WParagraph)com.evdevex.javahelper.system.ObjectSupport.instanceOf(textbody.getChildEntities().get(0), WParagraph.class)).getItems()) {
                ParagraphItem paraItem = (ParagraphItem) paraItemObj;
                // Items are cloned, so the control keeps no item of wordMLDoc, which is closed
                // below.
                IEntity item = paraItem.clone();
                contentControl.getParagraphItems().add(item);

                if (item instanceof WTextRange)
                {
                    ((WTextRange)com.evdevex.javahelper.system.ObjectSupport.instanceOf(item, WTextRange.class)).applyCharacterFormat(((WTextRange)com.evdevex.javahelper.system.ObjectSupport.instanceOf(paraItem, WTextRange.class)).getCharacterFormat());
                    // The owner paragraph's style format is applied as a base only when the
                    // control sits directly in a paragraph that has a style.
                    if (contentControl.getOwner() instanceof WParagraph)
                    {
                        if (contentControl.getOwnerParagraph().getParaStyle() != null)
                            ((WTextRange)com.evdevex.javahelper.system.ObjectSupport.instanceOf(item, WTextRange.class)).getCharacterFormat().applyBase(contentControl.getOwnerParagraph().getParaStyle().getCharacterFormat());
                    }
                }
            }
            contentControl.getDocument().setIsOpening(true);
        }
        else
        {
            setMappedItem(contentControl, text);

        }
        // Reached on both branches once a WordML document was loaded.
        wordMLDoc.close();
        }
        else
        {
            setMappedItem(contentControl, text);
        }
        if (stream != null)
            stream.close();
    }

    /**
     * Every picture in the control gets the same image. The text is base64 and is decoded again
     * for each picture.
     */
    private void setMappedPicture(InlineContentControl contentControl, String text) throws Exception
    {
        for(Object itemObj : contentControl.getParagraphItems()) {
            ParagraphItem item = (ParagraphItem) itemObj;
            if (item instanceof WPicture)
            {
                byte[] bytes = com.evdevex.javahelper.system.ConvertSupport.fromBase64String(text);
                ((WPicture)com.evdevex.javahelper.system.ObjectSupport.instanceOf(item, WPicture.class)).loadImage(bytes);
            }
        }
    }

    /**
     * Unlike the inline variant, any number of body items is copied. Only the section count and
     * the first child's type are checked.
     */
    private void convertWordMLToText(BlockContentControl contentControl, String text) throws Exception
    {
        if (contentControl == null || text == null)
            return;
        MemoryStreamSupport stream = null;
        RefSupport<MemoryStreamSupport> tempRef_stream = new RefSupport<MemoryStreamSupport>(stream);
        if (isWordML(text, tempRef_stream))
        {
            stream = tempRef_stream.getValue();
        WTextBody textbody = null;
        WordDocument wordMLDoc = new WordDocument(stream, FormatType.WordML);
        if (wordMLDoc.getSections().getCount()== 1 && wordMLDoc.getSections().get(0).getChildEntities().get(0) instanceof WTextBody)
        {
            if (contentControl.getChildEntities().getCount()> 0)
                contentControl.getChildEntities().clear();
            textbody = (WTextBody)com.evdevex.javahelper.system.ObjectSupport.instanceOf(wordMLDoc.getSections().get(0).getChildEntities().get(0), WTextBody.class);
            contentControl.getDocument().setIsOpening(false);

            for(Object itemObj : textbody.getItems()) {
                Entity item = (Entity) itemObj;
                // The clone must be added before the format step below, which reaches it through
                // getLastItem.
                contentControl.getChildEntities().add(item.clone());
                if (item instanceof WParagraph)
                {
                    ((WParagraph)com.evdevex.javahelper.system.ObjectSupport.instanceOf(contentControl.getChildEntities().getLastItem(), WParagraph.class)).getParagraphFormat().applyBase(((WParagraph)com.evdevex.javahelper.system.ObjectSupport.instanceOf(item, WParagraph.class)).getParagraphFormat());
                }
            }
            contentControl.getDocument().setIsOpening(true);
        }
        else
            setMappedParagraph(contentControl, text);
        wordMLDoc.close();
        }
        else
        {
            setMappedParagraph(contentControl, text);
        }
        if (stream != null)
            stream.close();
    }

    private void setMappedPicture(BlockContentControl contentControl, String text) throws Exception
    {
        // Only pictures directly inside top-level paragraphs of the body are updated. Pictures in
        // nested tables or controls are not reached.
        for(Object entityObj : contentControl.getTextBody().getChildEntities()) {
            Entity entity = (Entity) entityObj;
            if (entity instanceof WParagraph)
            {
                for(Object itemObj : ((WParagraph)com.evdevex.javahelper.system.ObjectSupport.instanceOf(entity, WParagraph.class)).getChildEntities()) {
                    Entity item = (Entity) itemObj;
                    if (item instanceof WPicture)
                    {
                        byte[] bytes = com.evdevex.javahelper.system.ConvertSupport.fromBase64String(text);
                        ((WPicture)com.evdevex.javahelper.system.ObjectSupport.instanceOf(item, WPicture.class)).loadImage(bytes);
                    }
                }
            }
        }
    }

    /**
     * Same as the block variant, but fills a table cell and falls back to setMappedCell.
     */
    private void convertWordMLToText(WTableCell contentControl, String text) throws Exception
    {
        if (contentControl == null || text == null)
            return;
        MemoryStreamSupport stream = null;
        RefSupport<MemoryStreamSupport> tempRef_stream = new RefSupport<MemoryStreamSupport>(stream);
        if (isWordML(text, tempRef_stream))
        {
            stream = tempRef_stream.getValue();
        WTextBody textbody = null;
        WordDocument wordMLDoc = new WordDocument(stream, FormatType.WordML);
        if (wordMLDoc.getSections().getCount()== 1 && wordMLDoc.getSections().get(0).getChildEntities().get(0) instanceof WTextBody)
        {
            if (contentControl.getChildEntities().getCount()> 0)
                contentControl.getChildEntities().clear();
            textbody = (WTextBody)com.evdevex.javahelper.system.ObjectSupport.instanceOf(wordMLDoc.getSections().get(0).getChildEntities().get(0), WTextBody.class);
            contentControl.getDocument().setIsOpening(false);

            for(Object itemObj : textbody.getItems()) {
                Entity item = (Entity) itemObj;
                contentControl.getChildEntities().add(item.clone());
                if (item instanceof WParagraph)
                {
                    ((WParagraph)com.evdevex.javahelper.system.ObjectSupport.instanceOf(contentControl.getChildEntities().getLastItem(), WParagraph.class)).getParagraphFormat().applyBase(((WParagraph)com.evdevex.javahelper.system.ObjectSupport.instanceOf(item, WParagraph.class)).getParagraphFormat());
                }
            }
            contentControl.getDocument().setIsOpening(true);
        }
        else
            setMappedCell(contentControl, text);
        wordMLDoc.close();
        }
        else
        {
            setMappedCell(contentControl, text);
        }
        if (stream != null)
            stream.close();
    }

    private void setMappedPicture(WTableCell contentControl, String text) throws Exception
    {
        for(Object entityObj : contentControl.getChildEntities()) {
            Entity entity = (Entity) entityObj;
            if (entity instanceof WParagraph)
            {
                for (Object itemObj : ((WParagraph)com.evdevex.javahelper.system.ObjectSupport.instanceOf(entity, WParagraph.class)).getChildEntities()) {
                    Entity item = (Entity) itemObj;
                    if (item instanceof WPicture)
                    {
                        byte[] bytes = com.evdevex.javahelper.system.ConvertSupport.fromBase64String(text);
                        ((WPicture)com.evdevex.javahelper.system.ObjectSupport.instanceOf(item, WPicture.class)).loadImage(bytes);
                    }
                }
            }
        }
    }

    /**
     * Returns true only when the root element's local name is wordDocument or package. The
     * namespace is not checked. Any exception while reading, such as text that is not XML, gives
     * false.
     */
    private boolean isWordML(String text, RefSupport<MemoryStreamSupport> stream) throws Exception
    {
        try
        {
            byte[] byteArray = com.evdevex.javahelper.system.text.EncodingSupport.getBytes(com.evdevex.javahelper.system.text.EncodingSupport.getCharset("UTF-8"), text);
            // The stream is handed out before parsing, so the caller receives it even when the
            // result is false.
            stream.setValue(new MemoryStreamSupport(byteArray));
            XmlReaderSupport reader = UtilityMethods.createReader(stream.getValue());
            reader.moveToElement();
            if (com.evdevex.javahelper.system.ObjectSupport.equals(reader.getLocalName(), "wordDocument"))
                return true;
            else if (com.evdevex.javahelper.system.ObjectSupport.equals(reader.getLocalName(), "package"))
                return true;
        }
        catch (Exception e)
        {
            return false;
        }
        return false;
    }

    /**
     * Only the last paragraph is written. Earlier paragraphs in the cell stay as they are.
     */
    private void setMappedCell(WTableCell tableCell, String text) throws Exception
    {
        if (tableCell == null || text == null)
            return;
        if (tableCell.getLastParagraph() == null)
        {
            // With no paragraph in the cell, a new one is created for m_doc. Its owner is set to
            // the cell after it is added.
            WParagraph paragraph = new WParagraph(m_doc);
            paragraph.appendText(text);
            tableCell.getChildEntities().add(paragraph);
            paragraph.setOwner(tableCell);
        }
        else if (!com.evdevex.javahelper.system.ObjectSupport.equals(tableCell.getLastParagraph().getText(), text))
            tableCell.getLastParagraph().setText(text);
        // The mapping is flagged as mapped even when the text was already equal.
        tableCell.getContentControl().getContentControlProperties().getXmlMapping().setIsMapped(true);
    }

}
