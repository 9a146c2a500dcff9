package com.evdevex.ej2.wordprocessor;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evdevex.docio.AutoShapeType;
import com.evdevex.docio.BiDirectionalOverride;
import com.evdevex.docio.BookmarkEnd;
import com.evdevex.docio.BookmarkStart;
import com.evdevex.docio.Border;
import com.evdevex.docio.BorderStyle;
import com.evdevex.docio.Borders;
import com.evdevex.docio.CalendarType;
import com.evdevex.docio.CellContentControl;
import com.evdevex.docio.CellMerge;
import com.evdevex.docio.CheckBoxSizeType;
import com.evdevex.docio.CheckBoxState;
import com.evdevex.docio.CommentMarkType;
import com.evdevex.docio.CompatibilityMode;
import com.evdevex.docio.ContentControlAppearance;
import com.evdevex.docio.ContentControlDateStorageFormat;
import com.evdevex.docio.ContentControlListItem;
import com.evdevex.docio.ContentControlListItems;
import com.evdevex.docio.ContentControlProperties;
import com.evdevex.docio.ContentControlType;
import com.evdevex.docio.DocIOTextFormat;
import com.evdevex.docio.EditableRangeEnd;
import com.evdevex.docio.EditableRangeStart;
import com.evdevex.docio.EndnoteRestartIndex;
import com.evdevex.docio.Entity;
import com.evdevex.docio.FieldMarkType;
import com.evdevex.docio.FormatBase;
import com.evdevex.docio.FtsWidth;
import com.evdevex.docio.HeaderFooter;
import com.evdevex.docio.HorizontalAlignment;
import com.evdevex.docio.HorizontalOrigin;
import com.evdevex.docio.HorizontalPosition;
import com.evdevex.docio.HorizontalRelation;
import com.evdevex.docio.IBlockContentControl;
import com.evdevex.docio.IEntity;
import com.evdevex.docio.IInlineContentControl;
import com.evdevex.docio.IWSection;
import com.evdevex.docio.IWTable;
import com.evdevex.docio.IWTextRange;
import com.evdevex.docio.LineDashing;
import com.evdevex.docio.LineFormatType;
import com.evdevex.docio.LineSpacingRule;
import com.evdevex.docio.ListOverrideStyle;
import com.evdevex.docio.ListPatternType;
import com.evdevex.docio.ListStyle;
import com.evdevex.docio.ListType;
import com.evdevex.docio.OutlineLevel;
import com.evdevex.docio.OverrideLevelFormat;
import com.evdevex.docio.Revision;
import com.evdevex.docio.RowAlignment;
import com.evdevex.docio.RowContentControl;
import com.evdevex.docio.RowFormat;
import com.evdevex.docio.Shape;
import com.evdevex.docio.ShapeHorizontalAlignment;
import com.evdevex.docio.ShapeVerticalAlignment;
import com.evdevex.docio.SubSuperScript;
import com.evdevex.docio.Tab;
import com.evdevex.docio.TabJustification;
import com.evdevex.docio.TabLeader;
import com.evdevex.docio.TableRowHeightType;
import com.evdevex.docio.TextFormFieldType;
import com.evdevex.docio.TextWrappingStyle;
import com.evdevex.docio.TextWrappingType;
import com.evdevex.docio.VerticalAlignment;
import com.evdevex.docio.VerticalOrigin;
import com.evdevex.docio.VerticalPosition;
import com.evdevex.docio.VerticalRelation;
import com.evdevex.docio.WCheckBox;
import com.evdevex.docio.WCommentMark;
import com.evdevex.docio.WDropDownFormField;
import com.evdevex.docio.WField;
import com.evdevex.docio.WFieldMark;
import com.evdevex.docio.WFormField;
import com.evdevex.docio.WPicture;
import com.evdevex.docio.WTableCell;
import com.evdevex.docio.WTableRow;
import com.evdevex.docio.WTextBody;
import com.evdevex.docio.WTextFormField;
import com.evdevex.docio.WTextRange;
import com.evdevex.docio.WordDocument;
import com.evdevex.docio.LocaleIDs;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.DateTimeSupport;
import com.evdevex.javahelper.system.EnumSupport;
import com.evdevex.javahelper.system.GuidSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.drawing.ColorTranslatorSupport;
import com.evdevex.javahelper.system.drawing.SizeFSupport;
import com.evdevex.javahelper.system.drawing.UnderlineStyle;

import java.text.ParseException;
import java.time.LocalDateTime;
import java.util.Map;

class DocxExporting {

    private DictionarySupport<Integer, String> listID;
    private DictionarySupport<String, com.evdevex.docio.WComment> commentCollection;
    private DictionarySupport<String, Revision> revisionCollection;
    private ListSupport<WField> FieldBeginCollection;
    private DictionarySupport<String, com.evdevex.docio.CustomXMLPart> customXmlPart;
    private JsonObject images;
    DocxExporting() {
        try {
            listID = new DictionarySupport<Integer, String>(Integer.class, String.class);
        } catch (Exception ex) {

        }
        try {
            commentCollection = new DictionarySupport<String, com.evdevex.docio.WComment>(String.class, com.evdevex.docio.WComment.class);
        } catch (Exception ex) {

        }
        try {
            revisionCollection = new DictionarySupport<String, Revision>(String.class, Revision.class);
        } catch (Exception ex) {

        }
        try {
            FieldBeginCollection = new ListSupport<>(WField.class);
        } catch (Exception ex) {

        }
        try {
            customXmlPart = new DictionarySupport<String, com.evdevex.docio.CustomXMLPart>(String.class, com.evdevex.docio.CustomXMLPart.class);
        } catch (Exception ex) {

        }
    }

    WordDocument convertSfdtToDocIO(String sfdt) throws Exception {
        Gson gson = new Gson();
        JsonObject data = gson.fromJson(sfdt, JsonObject.class);
        WordDocument wordDocument = new com.evdevex.docio.WordDocument();
        images = data.has("images") ? data.get("images").getAsJsonObject() : null;
        wordDocument.setDefaultTabWidth(data.get("defaultTabWidth").getAsFloat());
        if (data.has("trackChanges")) {
            wordDocument.setTrackChanges(data.get("trackChanges").getAsBoolean());
        }
        if (data.has("dontUseHTMLParagraphAutoSpacing")) {
            wordDocument.getDOP().getDop2000().getCopts().setDontUseHTMLParagraphAutoSpacing(data.get("dontUseHTMLParagraphAutoSpacing").getAsBoolean());
        }
        if (data.has("alignTablesRowByRow")) {
            wordDocument.getDOP().getDop2000().getCopts().setAlignTablesRowByRow((data.get("alignTablesRowByRow").getAsBoolean()));
        }
        if (data.has("formFieldShading")) {
            wordDocument.getDOP().setFormFieldShading((data.get("formFieldShading").getAsBoolean()));
        }
        if (data.has("compatibilityMode")) {
            wordDocument.getSettings().setCompatibilityMode((CompatibilityMode) EnumSupport.parse(CompatibilityMode.class,data.get("compatibilityMode").getAsString()));
        }
        if (data.has("backgroundColor")) {
            String bgcolor = data.get("backgroundColor").getAsString();
            bgcolor = getRgbCode(bgcolor);
            if (ObjectSupport.equals(bgcolor, "empty")) {
                wordDocument.getBackground().setColor(ColorSupport.Empty.clone());
            } else {
                wordDocument.getBackground().setColor(getColor(bgcolor));
            }
        }
        if (data.has("fontSubstitutionTable")) {
            DictionarySupport<String, String> fontTable = new DictionarySupport<String, String>(String.class, String.class);
            JsonObject fontSubstitutionTable = data.get("fontSubstitutionTable").getAsJsonObject();
            for (Map.Entry<String, JsonElement> keyValuePair : fontSubstitutionTable.entrySet()) {
                {
                    fontTable.add(keyValuePair.getKey(), keyValuePair.getValue().getAsString());
                }

            }
            wordDocument.setFontSubstitutionTable(fontTable);
        }
        if (data.has("characterFormat")) {
            wordDocument.setDefCharFormat(new com.evdevex.docio.WCharacterFormat(wordDocument));
            serializeCharacterformat(data, wordDocument.getDefCharFormat());
        }
        if (data.has("paragraphFormat")) {
            wordDocument.setDefParaFormat(new com.evdevex.docio.WParagraphFormat(wordDocument));
            serializeParagraphFormat(data, wordDocument.getDefParaFormat());
        }
        if (data.has("lists")) {
            serializeList(data, wordDocument);
        }
        if (data.has("styles")) {
            serializeStyles(data.get("styles"), wordDocument);
        }
        if (data.has("comments")) {
            serializeComments(data.get("comments"), null, wordDocument);
        }
        if (data.has("revisions")) {
            serializeRevisions(data.get("revisions"), wordDocument);
        }
        if (data.has("customXml")) {
            serializeXml(data.get("customXml"), wordDocument);
        }

        if (data.has("sections")) {
            serializeSection(data.get("sections"), wordDocument);
        }

        if (data.has("footnotes")) {
            serializeFootAndEndnotes(data, wordDocument, true);
        }
        if (data.has("endnotes")) {
            serializeFootAndEndnotes(data, wordDocument, false);
        }

        serializeDocumentProtection(data, wordDocument);
        listID.clear();
        commentCollection.clear();
        revisionCollection.clear();
        return wordDocument;
    }

    void serializeDocumentProtection(JsonObject dict, WordDocument document) throws Exception {
        String protectionType = dict.get("protectionType").getAsString();
        document.setProtectionType(com.evdevex.docio.ProtectionType.valueOf(EnumSupport.<com.evdevex.docio.ProtectionType>parse(com.evdevex.docio.ProtectionType.class,getPasswordProtection(protectionType), true)));
        document.setRestrictFormatting(dict.get("formatting").getAsBoolean());
        document.setEnforcement(dict.get("enforcement").getAsBoolean());
        if (dict.has("hashValue")) {
            document.getSettings().setHashValue(dict.get("hashValue").getAsString());
        }
        if (dict.has("saltValue")) {
            document.getSettings().setSaltValue(dict.get("saltValue").getAsString());
        }
        if (dict.has("cryptProviderType")) {
            document.getSettings().setCryptProviderTypeValue(dict.get("cryptProviderType").getAsString());
        } else if (document.getEnforcement() && document.getProtectionType().getEnumValue() != com.evdevex.docio.ProtectionType.NoProtection.getEnumValue() && !StringSupport.isNullOrEmpty(document.getSettings().getHashValue()) && !StringSupport.isNullOrEmpty(document.getSettings().getSaltValue())) {
            document.getSettings().setCryptProviderTypeValue("rsaAES");
        }
        if (dict.has("cryptAlgorithmClass")) {
            document.getSettings().setCryptAlgorithmClassValue(dict.get("cryptAlgorithmClass").getAsString());
        } else if (document.getEnforcement() && document.getProtectionType().getEnumValue() != com.evdevex.docio.ProtectionType.NoProtection.getEnumValue() && !StringSupport.isNullOrEmpty(document.getSettings().getHashValue()) && !StringSupport.isNullOrEmpty(document.getSettings().getSaltValue())) {
            document.getSettings().setCryptAlgorithmClassValue("hash");
        }
        if (dict.has("cryptAlgorithmType")) {
            document.getSettings().setCryptAlgorithmTypeValue(dict.get("cryptAlgorithmType").getAsString());
        } else if (document.getEnforcement() && document.getProtectionType().getEnumValue() != com.evdevex.docio.ProtectionType.NoProtection.getEnumValue() && !StringSupport.isNullOrEmpty(document.getSettings().getHashValue()) && !StringSupport.isNullOrEmpty(document.getSettings().getSaltValue())) {
            document.getSettings().setCryptAlgorithmTypeValue("typeAny");
        }
        if (dict.has("cryptAlgorithmSid")) {
            document.getSettings().setCryptAlgorithmSidValue(dict.get("cryptAlgorithmSid").getAsString());
        } else if (document.getEnforcement() && document.getProtectionType().getEnumValue() != com.evdevex.docio.ProtectionType.NoProtection.getEnumValue() && !StringSupport.isNullOrEmpty(document.getSettings().getHashValue()) && !StringSupport.isNullOrEmpty(document.getSettings().getSaltValue())) {
            document.getSettings().setCryptAlgorithmSidValue("14");
        }
        if (dict.has("cryptSpinCount")) {
            document.getSettings().setCryptSpinCountValue(dict.get("cryptSpinCount").getAsString());
        } else if (document.getEnforcement() && document.getProtectionType().getEnumValue() != com.evdevex.docio.ProtectionType.NoProtection.getEnumValue() && !StringSupport.isNullOrEmpty(document.getSettings().getHashValue()) && !StringSupport.isNullOrEmpty(document.getSettings().getSaltValue())) {
            document.getSettings().setCryptSpinCountValue("100000");
        }
    }

    private String getPasswordProtection(String protectionType) {
        String text = "";
        switch (protectionType) {
            case "NoProtection":
                text = "NoProtection";
                break;
            case "ReadOnly":
                text = "AllowOnlyReading";
                break;
            case "FormFieldsOnly":
                text = "AllowOnlyFormFields";
                break;
        }
        return text;
    }

    private void serializeFootAndEndnotes(JsonObject data, WordDocument document, boolean isForFootnote) throws Exception {
        JsonObject footEndnoteData;
        if (isForFootnote) {
            footEndnoteData = data.get("footnotes").getAsJsonObject();
        } else {
            footEndnoteData = data.get("endnotes").getAsJsonObject();
        }
        if (footEndnoteData.has("separator")) {
            JsonArray separatorCol = footEndnoteData.get("separator").getAsJsonArray();
            for (int i = 0; i < separatorCol.size(); i++) {
                WTextBody textBody = new WTextBody(document, document.getOwner());
                JsonObject jsonSeparator = separatorCol.get(i).getAsJsonObject();
                if (jsonSeparator.has("paragraphFormat") || jsonSeparator.has("characterFormat")) {
                    serializeParagraph(jsonSeparator, textBody);
                    if (isForFootnote) {
                        document.getFootnotes().setSeparator(textBody);
                    } else {
                        document.getEndnotes().setSeparator(textBody);
                    }
                }
            }
        }
        if (footEndnoteData.has("continuationSeparator")) {
            JsonArray continuationCol = footEndnoteData.get("continuationSeparator").getAsJsonArray();
            for (int i = 0; i < continuationCol.size(); i++) {
                WTextBody textBody = new WTextBody(document, document.getOwner());
                JsonObject jsonContinuation = continuationCol.get(i).getAsJsonObject();
                if (jsonContinuation.has("paragraphFormat") || jsonContinuation.has("characterFormat")) {
                    serializeParagraph(jsonContinuation, textBody);
                    if (isForFootnote) {
                        document.getFootnotes().setContinuationSeparator(textBody);
                    } else {
                        document.getEndnotes().setContinuationSeparator(textBody);
                    }
                }
            }
        }
        if (footEndnoteData.has("continuationNotice")) {
            JsonArray continuationNoticeCol = footEndnoteData.get("continuationNotice").getAsJsonArray();
            for (int i = 0; i < continuationNoticeCol.size(); i++) {
                WTextBody textBody = new WTextBody(document, document.getOwner());
                JsonObject continuationNotice = continuationNoticeCol.get(i).getAsJsonObject();
                if (continuationNotice.has("paragraphFormat") || continuationNotice.has("characterFormat")) {
                    serializeParagraph(continuationNotice, textBody);
                    if (isForFootnote) {
                        document.getFootnotes().setContinuationNotice(textBody);
                    } else {
                        document.getEndnotes().setContinuationNotice(textBody);
                    }
                }
            }
        }
    }

    private void serializeComments(JsonElement data, String parentParaId, WordDocument document) throws Exception {
        JsonArray comments = data.getAsJsonArray();
        for (int i = 0; i < comments.size(); i++) {
            JsonObject jsonComment = comments.get(i).getAsJsonObject();
            if (!commentCollection.containsKey(jsonComment.get("commentId").getAsString())) {
                com.evdevex.docio.WComment comment = new com.evdevex.docio.WComment(document);
                comment.getFormat().setTagBkmk(String.valueOf(commentCollection.getCount() + 1));
                if (jsonComment.has("author")) {
                    comment.getFormat().setUser(jsonComment.get("author").getAsString());
                }
                if (jsonComment.has("initial")) {
                    comment.getFormat().setUserInitials(jsonComment.get("initial").getAsString());
                }
                comment.getFormat().setDateTime(DateTimeSupport.parse(jsonComment.get("date").getAsString()));
                if (jsonComment.has("blocks")) {
                    serializeBlocks(jsonComment.get("blocks"), comment.getTextBody());
                }
                commentCollection.add(jsonComment.get("commentId").getAsString(), comment);

                com.evdevex.docio.WCommentExtended commentEx = new com.evdevex.docio.WCommentExtended();
                document.getCommentsEx().add(commentEx);
                commentEx.setParaId(comment.getFormat().getTagBkmk());
                com.evdevex.docio.WParagraph lastParagraph = null;
                if (comment.getTextBody().getChildEntities().getCount() > 0) {
                    lastParagraph = ObjectSupport.instanceOf(comment.getTextBody().getChildEntities().get(comment.getTextBody().getChildEntities().getCount() - 1),com.evdevex.docio.WParagraph.class);
                } else {
                    lastParagraph = ObjectSupport.instanceOf(comment.getTextBody().addParagraph(), com.evdevex.docio.WParagraph.class);
                }

                if (lastParagraph != null) {
                    lastParagraph.setParaId(commentEx.getParaId());
                }

                if (!StringSupport.isNullOrEmpty(parentParaId)) {
                    commentEx.setParentParaId(parentParaId);
                }

                if (jsonComment.has("replyComments")) {
                    serializeComments(jsonComment.get("replyComments"), commentEx.getParaId(), document);
                }

                if (jsonComment.has("done")) {
                    commentEx.setIsResolved(jsonComment.get("done").getAsBoolean());
                }
            }
        }
    }

    void serializeRevisions(JsonElement data, WordDocument document) throws Exception, ParseException {
        JsonArray revisions = data.getAsJsonArray();
        for (int i = 0; i < revisions.size(); i++) {
            JsonObject jsonRevision = revisions.get(i).getAsJsonObject();
            String author = jsonRevision.get("author").getAsString();
            LocalDateTime dateTime = DateTimeSupport.parse(jsonRevision.get("date").getAsString());
            com.evdevex.docio.RevisionType revisionType = getDOCIORevisionType(jsonRevision.get("revisionType").getAsString());
            Revision revision = document.createNewRevision(revisionType, author, dateTime, null);
            // Keep the revision under its id so items can refer to it later.
            if (!revisionCollection.containsKey(jsonRevision.get("revisionId").getAsString())) {
                revisionCollection.add(jsonRevision.get("revisionId").getAsString(), revision);
            }
        }
    }

    void serializeXml(JsonElement data, WordDocument document) throws Exception {
        JsonArray customdata = data.getAsJsonArray();
        for (int i = 0; i < customdata.size(); i++) {
            JsonObject jsonXml = customdata.get(i).getAsJsonObject();
            String xml = jsonXml.get("xml").getAsString();
            String itemID = jsonXml.get("itemID").getAsString();
            com.evdevex.docio.CustomXMLPart customXML = new com.evdevex.docio.CustomXMLPart(document);
            customXML.loadXML(xml);
            customXML.setId(itemID);
            customXmlPart.add(itemID, customXML);
        }
    }

    void serializeStyles(JsonElement data, WordDocument document) throws Exception {
        JsonArray styles = data.getAsJsonArray();
        for (int i = 0; i < styles.size(); i++) {
            JsonObject style = styles.get(i).getAsJsonObject();
            if (ObjectSupport.equals(style.get("type").getAsString(), "Paragraph")) {
                com.evdevex.docio.WParagraphStyle Wstyle = new com.evdevex.docio.WParagraphStyle(document);
                serializeParagraphStyle(style, Wstyle);
                document.getStyles().add(Wstyle);
            } else if (ObjectSupport.equals(style.get("type").getAsString(), "Character")) {
                com.evdevex.docio.WCharacterStyle Wstyle = new com.evdevex.docio.WCharacterStyle(document);
                serializeCharacterStyle(style, Wstyle);
                document.getStyles().add(Wstyle);
            }
        }
    }

    void serializeParagraphStyle(JsonObject parastyle, com.evdevex.docio.WParagraphStyle wParagraphStyle) throws Exception {
        wParagraphStyle.setName(parastyle.get("name").getAsString());

        if (parastyle.has("next")) {
            wParagraphStyle.setNextStyle(parastyle.get("next").getAsString());
        }

        if (parastyle.has("link")) {
            wParagraphStyle.setLinkStyle(parastyle.get("link").getAsString());
        }

        if (parastyle.has("basedOn") && !ObjectSupport.equals(wParagraphStyle.getBaseStyle().getName(), parastyle.get("basedOn").getAsString())) {
            wParagraphStyle.applyBaseStyle(parastyle.get("basedOn").getAsString());
        }
        if (parastyle.has("paragraphFormat")) {
            JsonObject paraformat = parastyle.get("paragraphFormat").getAsJsonObject();
            if(paraformat != null) {
                if(paraformat.has("listFormat")) {
                    serializeListFormat(paraformat, wParagraphStyle.getListFormat());
                }
            }
            serializeParagraphFormat(parastyle, wParagraphStyle.getParagraphFormat());
        }
        if (parastyle.has("characterFormat")) {
            serializeCharacterformat(parastyle, wParagraphStyle.getCharacterFormat());
        }
    }

    void serializeCharacterStyle(JsonObject charstyle, com.evdevex.docio.WCharacterStyle wCharacterStyle) throws Exception {
        wCharacterStyle.setName(charstyle.get("name").getAsString());

        if (charstyle.has("basedOn") && !ObjectSupport.equals(wCharacterStyle.getBaseStyle().getName(), charstyle.get("basedOn").getAsString())) {
            wCharacterStyle.applyBaseStyle(charstyle.get("basedOn").getAsString());
        }
        if (charstyle.has("characterFormat")) {
            serializeCharacterformat(charstyle, wCharacterStyle.getCharacterFormat());
        }
    }

    void serializeList(JsonObject data, WordDocument document) throws ParseException, Exception {
        JsonArray listCollection = data.get("lists").getAsJsonArray();
        JsonArray abstractlist = data.get("abstractLists").getAsJsonArray();
        JsonArray abstractlevel = new JsonArray();
        DictionarySupport<Integer, String> ablistID = new DictionarySupport<Integer, String>(Integer.class, String.class);
        serializeAbstractList(abstractlist, abstractlevel);

        for (Object list: listCollection) {
            JsonObject listItems = (JsonObject) list;
            int abstractListid = listItems.get("abstractListId").getAsInt();
            int listid = listItems.get("listId").getAsInt();
            ListStyle listStyle = null;
            if (!ablistID.containsKey(abstractListid)) {
                listStyle = new ListStyle(document);
                document.getListStyles().add(listStyle);
                for (int i = 0; i < abstractlist.size(); i++) {
                    JsonObject abstractlists = abstractlevel.get(i).getAsJsonObject();
                    int abstractlistid = abstractlists.get("abstractListId").getAsInt();
                    if (abstractListid == abstractlistid) {
                        serializeLevels(abstractlists, listStyle);
                        ListPatternType type = listStyle.getLevels().get(0).getPatternType();
                        if (type.getEnumValue() == ListPatternType.Bullet.getEnumValue()) {
                            listStyle.setListType(ListType.Bulleted);
                            listStyle.setName("Bulleted_" + GuidSupport.newUuid().toString());
                        } else {
                            listStyle.setListType(ListType.Numbered);
                            listStyle.setName("Numbered_" + GuidSupport.newUuid().toString());
                        }
                        if (!this.listID.containsKey(listid)) {
                            this.listID.add(listid, listStyle.getName());
                        }
                        ablistID.add(abstractlistid, listStyle.getName());
                        break;
                    }
                }
            } else {
                listStyle = document.getListStyles().findByName(ablistID.get(abstractListid));
                if (!this.listID.containsKey(listid)) {
                    this.listID.add(listid, listStyle.getName());
                }
            }
            if (listItems.has("levelOverrides")) {
                JsonArray levelOverrides = listItems.get("levelOverrides").getAsJsonArray();
                ListOverrideStyle listOverrideStyle = null;
                for (Object obj: levelOverrides) {
                    JsonObject levelOverrideItems = (JsonObject) obj;
                    {
                        if (!levelOverrideItems.has("levelNumber")) {
                            continue;
                        }
                        int levelNumber = levelOverrideItems.get("levelNumber").getAsInt();
                        OverrideLevelFormat overrideLevelFormat = new OverrideLevelFormat(document);
                        if(overrideLevelFormat.setOverrideFormatting(levelOverrideItems.has("overrideListLevel"))) {
                            serializeLevel(levelOverrideItems.get("overrideListLevel"),overrideLevelFormat.getOverrideListLevel());
                        }
                        if(overrideLevelFormat.setOverrideStartAtValue(levelOverrideItems.has("startAt"))) {
                            overrideLevelFormat.setStartAt(levelOverrideItems.get("startAt").getAsInt());
                        }
                        if(overrideLevelFormat.getOverrideFormatting() || overrideLevelFormat.getOverrideStartAtValue()){
                            if(listOverrideStyle == null) {
                                listOverrideStyle = createListOverrideStyle(document, listStyle);
                                this.listID.set(listid, listOverrideStyle.getName() + ";" + listOverrideStyle.listStyleName);
                            }
                            listOverrideStyle.getOverrideLevels().add(levelNumber, overrideLevelFormat);
                        }
                    }
                }
            }
        }
    }

    private static ListOverrideStyle createListOverrideStyle(WordDocument document, ListStyle listStyle) throws Exception {
        ListOverrideStyle listOverrideStyle = new com.evdevex.docio.ListOverrideStyle(document);
        listOverrideStyle.setName("LfoStyle_" + GuidSupport.newUuid());
        listOverrideStyle.listStyleName = listStyle.getName();
        document.getListOverrides().add(listOverrideStyle);
        return listOverrideStyle;
    }

    static void serializeAbstractList(JsonArray abstractlist, JsonArray abstractlevel) throws Exception {
        for (int i = 0; i < abstractlist.size(); i++) {
            abstractlevel.add(abstractlist.get(i).getAsJsonObject());
        }
    }

    void serializeLevels(JsonObject data, ListStyle listStyle) throws Exception {
        JsonArray listlevels = data.get("levels").getAsJsonArray();
        for (Object levelElement : listlevels) {
            JsonObject item = (JsonObject) levelElement;
            com.evdevex.docio.WListLevel listLevel = new com.evdevex.docio.WListLevel(listStyle);
            serializeLevel(item, listLevel);
            listStyle.getLevels().add(listLevel);
        }
    }

    private void serializeLevel(JsonElement item, com.evdevex.docio.WListLevel listLevel) throws Exception {
        JsonObject levels = item.getAsJsonObject();
            if (levels.has("listLevelPattern")) {
                String type = levels.get("listLevelPattern").getAsString();
                listLevel.setPatternType((ListPatternType) EnumSupport.parse(ListPatternType.class,type, true));
                if (type.equals("Bullet")) {
                    if (levels.has("numberFormat")) {
                        listLevel.setBulletCharacter(levels.get("numberFormat").getAsString());
                    }
                } else {
                    if (levels.has("startAt")) {
                        listLevel.setStartAt(levels.get("startAt").getAsInt());
                    }
                    serializeNumberFormat(levels, listLevel);
                }
            }
            if (levels.has("followCharacter")) {
                String followCharactertype = levels.get("followCharacter").getAsString();
                if (followCharactertype.equals("None")) {
                    followCharactertype = "Nothing";
                }
                listLevel.setFollowCharacter((com.evdevex.docio.FollowCharacterType) EnumSupport.parse(com.evdevex.docio.FollowCharacterType.class,followCharactertype, true));
            }

            serializeCharacterformat(levels, listLevel.getCharacterFormat());
            serializeParagraphFormat(levels, listLevel.getParagraphFormat());
    }

    private static String checkNumberPrefix(String prefix) throws Exception {
        if ((prefix != null) && !ObjectSupport.equals(prefix, "")) {
            String numberPrefix = prefix;
            numberPrefix = StringSupport.replace(numberPrefix, "%1", "\u0000");
            numberPrefix = StringSupport.replace(numberPrefix, "%2", "\u0001");
            numberPrefix = StringSupport.replace(numberPrefix, "%3", "\u0002");
            numberPrefix = StringSupport.replace(numberPrefix, "%4", "\u0003");
            numberPrefix = StringSupport.replace(numberPrefix, "%5", "\u0004");
            numberPrefix = StringSupport.replace(numberPrefix, "%6", "\u0005");
            numberPrefix = StringSupport.replace(numberPrefix, "%7", "\u0006");
            numberPrefix = StringSupport.replace(numberPrefix, "%8", "\u0007");
            numberPrefix = StringSupport.replace(numberPrefix, "%9", "\u0008");
            return numberPrefix;
        }

        return prefix;
    }

    static void serializeNumberFormat(JsonObject levels, com.evdevex.docio.WListLevel listLevel) throws ParseException, Exception {
        int lvlNumber = 1;
        if (levels.has("restartLevel")) {
            listLevel.restartLevel = levels.get("restartLevel").getAsInt();
            lvlNumber += listLevel.restartLevel;
        }

        if (!levels.has("numberFormat")) {
            return;
        }

        String curLvlText = StringSupport.concat("%", Int32Support.toString(lvlNumber));
        String levelText = levels.get("numberFormat").getAsString();
        int lvlTextPos = levelText.indexOf(curLvlText);
        String prefix = null;
        String suffix = null;
        if (lvlTextPos != -1) {
            prefix = StringSupport.subString(levelText, 0, lvlTextPos);
            if (listLevel.getPatternType().getEnumValue() != ListPatternType.Bullet.getEnumValue()) {
                prefix = checkNumberPrefix(prefix);
            }

            int sufStartPos = lvlTextPos + 2;
            suffix = StringSupport.subString(levelText, sufStartPos, levelText.length() - sufStartPos);
        }

        if (listLevel.getPatternType().getEnumValue() == ListPatternType.Bullet.getEnumValue()) {
            if (lvlTextPos != -1) {
                listLevel.setBulletCharacter(prefix);
                listLevel.setBulletCharacter(StringSupport.concat(listLevel.getBulletCharacter(), suffix));
            } else {
                listLevel.setBulletCharacter(levelText);
            }
        } else {
            listLevel.setNumberPrefix(prefix);
            listLevel.setNumberSuffix(suffix);
            if (listLevel.getPatternType().getEnumValue() == ListPatternType.None.getEnumValue()) {
                if (lvlTextPos != -1) {
                    listLevel.setBulletCharacter(prefix);
                    listLevel.setBulletCharacter(StringSupport.concat(listLevel.getBulletCharacter(), suffix));
                } else {
                    listLevel.setBulletCharacter(levelText);
                }
            }
        }
    }

    void serializeSection(JsonElement data, WordDocument document) throws Exception {
        JsonArray sections = data.getAsJsonArray();
        for (Object sectionItem : sections) {
            JsonObject sec = (JsonObject) sectionItem;
            JsonObject section = sec.getAsJsonObject();
            IWSection wSection = new com.evdevex.docio.WSection(document);
            if (section.has("sectionFormat")) {
                serializeSectionFormat(section.get("sectionFormat"), wSection);
            }

            if (section.has("blocks")) {
                serializeBlocks(section.get("blocks"), wSection.getBody());
            }

            if (section.has("headersFooters")) {
                serializeHeaderFooters(section.get("headersFooters"), wSection);
            }

            document.getSections().add(wSection);
        }
    }

    static void serializeSectionFormat(JsonElement data, IWSection section) throws Exception {
        JsonObject secformat = data.getAsJsonObject();
        section.getPageSetup().setPageSize(new SizeFSupport(Float.valueOf(secformat.get("pageWidth").getAsString()),Float.valueOf(secformat.get("pageHeight").getAsString())));
        section.getPageSetup().getMargins().setLeft(Float.valueOf(secformat.get("leftMargin").getAsString()));
        section.getPageSetup().getMargins().setRight(Float.valueOf(secformat.get("rightMargin").getAsString()));
        section.getPageSetup().getMargins().setTop(Float.valueOf(secformat.get("topMargin").getAsString()));
        section.getPageSetup().getMargins().setBottom(Float.valueOf(secformat.get("bottomMargin").getAsString()));
        section.getPageSetup().setDifferentFirstPage(Boolean.parseBoolean(secformat.get("differentFirstPage").getAsString()));
        section.getPageSetup().setDifferentOddAndEvenPages(Boolean.parseBoolean(secformat.get("differentOddAndEvenPages").getAsString()));
        section.getPageSetup().setBidi(Boolean.parseBoolean(secformat.get("bidi").getAsString()));
        if (secformat.has("headerDistance")) {
            section.getPageSetup().setHeaderDistance(Float.valueOf(secformat.get("headerDistance").getAsString()));
        }

        if (secformat.has("footerDistance")) {
            section.getPageSetup().setFooterDistance(Float.valueOf(secformat.get("footerDistance").getAsString()));
        }

        if (secformat.has("footNoteNumberFormat")) {
            section.getPageSetup().setFootnoteNumberFormat(com.evdevex.docio.FootEndNoteNumberFormat.valueOf(EnumSupport.<com.evdevex.docio.FootEndNoteNumberFormat>parse(com.evdevex.docio.FootEndNoteNumberFormat.class,secformat.get("footNoteNumberFormat").getAsString())));
        }
        if (secformat.has("restartIndexForFootnotes")) {
            section.getPageSetup().setRestartIndexForFootnotes(com.evdevex.docio.FootnoteRestartIndex.valueOf(EnumSupport.<com.evdevex.docio.FootnoteRestartIndex>parse(com.evdevex.docio.FootnoteRestartIndex.class,secformat.get("restartIndexForFootnotes").getAsString())));
        }
        if (secformat.has("endnoteNumberFormat")) {
            section.getPageSetup().setEndnoteNumberFormat(com.evdevex.docio.FootEndNoteNumberFormat.valueOf(EnumSupport.<com.evdevex.docio.FootEndNoteNumberFormat>parse(com.evdevex.docio.FootEndNoteNumberFormat.class,secformat.get("endnoteNumberFormat").getAsString())));
        }
        if (secformat.has("restartIndexForEndnotes")) {
            section.getPageSetup().setRestartIndexForEndnote(EndnoteRestartIndex.valueOf(EnumSupport.<EndnoteRestartIndex>parse(EndnoteRestartIndex.class,secformat.get("restartIndexForEndnotes").getAsString())));
        }
        if (secformat.has("initialFootNoteNumber")) {
            section.getPageSetup().setInitialFootnoteNumber(secformat.get("initialFootNoteNumber").getAsInt());
        }
        if (secformat.has("initialEndNoteNumber")) {
            section.getPageSetup().setInitialEndnoteNumber(secformat.get("initialEndNoteNumber").getAsInt());
        }
        if (secformat.has("columns")) {
            serializeColumnLayout(secformat, section);
        }
    }

    static void serializeColumnLayout(JsonObject secformat, IWSection section) throws Exception {
        JsonObject columnCollectionData = secformat.get("columns").getAsJsonObject();
        if (columnCollectionData.has("column")) {
            JsonArray cloumns = columnCollectionData.get("column").getAsJsonArray();
            for (Object cloumn : cloumns) {
                JsonObject cloumnData = (JsonObject) cloumn;
                {
                    float width = cloumnData.get("width").getAsFloat();
                    float spacing = cloumnData.get("space").getAsFloat();
                    section.addColumn(width, spacing);
                }
            }
        }

        if (columnCollectionData.has("equalWidth")) {
            boolean isEqualWidth = columnCollectionData.get("equalWidth").getAsBoolean();
            if (isEqualWidth) {
                section.makeColumnsEqual();
            }
            // Adding the columns cleared the page setup's equal-width flag, which the Word writers read.
            section.getPageSetup().setEqualColumnWidth(isEqualWidth);
        }
    }

    void serializeBlocks(JsonElement data, WTextBody textBody) throws Exception {
        JsonArray blocks = data.getAsJsonArray();
        for (Object blockElement : blocks) {
            JsonObject item = (JsonObject) blockElement;
            JsonObject block = item.getAsJsonObject();
            if (block.has("rows")) {
                serializeTable(block, textBody);
                continue;
            }

            if (block.has("paragraphFormat")|| block.has("characterFormat") || block.has("inlines")) {
                serializeParagraph(block, textBody);
            } else if (block.has("contentControlProperties")) {
                serializeBlockContentControl(block, textBody);
            }
        }
    }

     void serializeBlockContentControl(JsonObject block, WTextBody textBody) throws IllegalArgumentException, Exception {
        ContentControlType controlType = ContentControlType.valueOf(0);
        JsonObject data = block.get("contentControlProperties").getAsJsonObject();
        controlType = ContentControlType.valueOf(EnumSupport.<ContentControlType>parse(ContentControlType.class,data.get("type").getAsString()));
        if (controlType.getEnumValue() != ContentControlType.BuildingBlockGallery.getEnumValue()) {
            IBlockContentControl BlockContentProperty = textBody.addBlockContentControl(controlType);
            serializeContentControlProperties(block, BlockContentProperty.getContentControlProperties());
            textBody.getChildEntities().add(BlockContentProperty);
            if (data.has("xmlMapping")) {
                com.evdevex.docio.XmlMapping xmlmapping = new com.evdevex.docio.XmlMapping(textBody);
                serializeXmlProperties(block, xmlmapping);
                BlockContentProperty.getContentControlProperties().setXmlMapping(xmlmapping);
                String storeId = BlockContentProperty.getContentControlProperties().getXmlMapping().getStoreItemID();
                if (customXmlPart.containsKey(storeId)) {
                    com.evdevex.docio.CustomXMLPart custompart = customXmlPart.get(storeId);
                    String Xpath = BlockContentProperty.getContentControlProperties().getXmlMapping().getXPath();
                    String prefixMapping = BlockContentProperty.getContentControlProperties().getXmlMapping().getPrefixMapping();
                    BlockContentProperty.getContentControlProperties().getXmlMapping().setMapping(Xpath, prefixMapping, custompart);
                }
            }
            if (controlType.getEnumValue() != ContentControlType.CheckBox.getEnumValue()) {
                serializeBlocks(block.get("blocks"), BlockContentProperty.getTextBody());
            }
        }
    }

    void serializeTable(JsonObject block, WTextBody textBody) throws Exception, ParseException {
        IWTable table = textBody.addTable();
        JsonArray rows = block.get("rows").getAsJsonArray();
        if (block.has("tableFormat")) {
            serializeTableFormat(block, table);
        }

        if (block.has("positioning")) {
            serializeTablePosition(block, table);
        }

        // Pending merges carried to later rows, keyed by grid column index.
        DictionarySupport<Integer, Integer> verticalmerge = new DictionarySupport<Integer, Integer>(Integer.class, Integer.class);
        DictionarySupport<Integer, Integer> horizontalmerge = new DictionarySupport<Integer, Integer>(Integer.class, Integer.class);
        DictionarySupport<Integer, JsonObject> verticalcellformats = new DictionarySupport<Integer, JsonObject>(Integer.class, JsonObject.class);
        for (int rowindex = 0; rowindex < rows.size(); rowindex++) {
            table.addRow(false, false);
            WTableRow row1 = table.getRows().get(rowindex);
            JsonObject wrow = rows.get(rowindex).getAsJsonObject();
            {

                if (wrow.has("rowFormat")) {
                    JsonObject rowformat = wrow.get("rowFormat").getAsJsonObject();
                    serializeRowFormat(rowformat, row1);
                }
                if (wrow.has("cells")) {
                    JsonArray cells = wrow.get("cells").getAsJsonArray();
                    int breakcount = cells.size();
                    int cellindex = 0;
                    int keycount = 0;
                    for (int dociocell = 0; dociocell < breakcount || verticalmerge.containsKey(keycount); dociocell++) {
                        JsonObject wcell = cells.get(cellindex).getAsJsonObject();
                        {
                            JsonObject cellformat = wcell.get("cellFormat").getAsJsonObject();
                            int colSpan = Integer.parseInt(cellformat.get("columnSpan").getAsString());
                            int rowSpan = Integer.parseInt(cellformat.get("rowSpan").getAsString());
                            boolean addcell = true;

                            if (verticalmerge.containsKey(keycount) && horizontalmerge.containsKey(keycount)) {
                                row1.addCell(false);
                                addcell = false;
                                breakcount++;
                                row1.getCells().get(dociocell).getCellFormat().setVerticalMerge(CellMerge.Continue);
                                row1.getCells().get(dociocell).setGridSpan(ConvertSupport.toInt16(colSpan));
                                serializeCellFormats(verticalcellformats.get(keycount), row1.getCells().get(dociocell));
                                verticalmerge.set(keycount , verticalmerge.get(keycount) - 1);
                                if (verticalmerge.get(keycount) == 0)
                                {
                                    int spannedColumns = horizontalmerge.get(keycount);
                                    verticalmerge.remove(keycount);
                                    horizontalmerge.remove(keycount);
                                    verticalcellformats.remove(keycount);
                                    keycount = keycount + spannedColumns;
                                } else {
                                    keycount = keycount + horizontalmerge.get(keycount);
                                }
                            } else if (verticalmerge.containsKey(keycount)) {
                                row1.addCell(false);
                                breakcount++;
                                row1.getCells().get(dociocell).getCellFormat().setVerticalMerge(CellMerge.Continue);
                                addcell = false;
                                serializeCellFormats(verticalcellformats.get(keycount), row1.getCells().get(dociocell));
                                if (verticalmerge.get(keycount) == 0 || verticalmerge.get(keycount) - 1 == 0) {
                                    verticalcellformats.remove(keycount);
                                    verticalmerge.remove(keycount);
                                } else {
                                    verticalmerge.set(keycount , verticalmerge.get(keycount) - 1);
                                }
                                keycount++;
                            }
                            if (addcell) {
                                row1.addCell(false);
                                WTableCell cell1 = row1.getCells().get(dociocell);
                                cell1.setGridSpan((short) 1);
                                keycount++;
                                if ((cellformat.has("columnSpan")) && (cellformat.has("rowSpan"))) {
                                    if (rowSpan > 1 && colSpan == 1) {
                                        verticalmerge.add(keycount - 1 , rowSpan - 1);
                                        cell1.getCellFormat().setVerticalMerge(CellMerge.Start);
                                        verticalcellformats.add(keycount - 1, cellformat);
                                    } else if (colSpan > 1 && rowSpan == 1) {
                                        cell1.getCellFormat().setHorizontalMerge(CellMerge.Start);
                                        cell1.setGridSpan(ConvertSupport.toInt16(colSpan));
                                        keycount = keycount + (colSpan - 1);
                                    } else if (colSpan > 1 && rowSpan > 1) {
                                        cell1.getCellFormat().setVerticalMerge(CellMerge.Start);
                                        cell1.setGridSpan(ConvertSupport.toInt16(colSpan));
                                        horizontalmerge.add(keycount - 1 , colSpan);
                                        verticalmerge.add(keycount - 1, rowSpan - 1);
                                        verticalcellformats.add(keycount - 1, cellformat);
                                        keycount = keycount + (colSpan - 1);
                                    }
                                }
                                serializeCellFormats(cellformat, cell1);
                                serializeBlocks(wcell.get("blocks"), cell1);
                                if (wcell.has("contentControlProperties")) {
                                    serializeCellContentControl(wcell, table);
                                }

                                if (cellindex + 1 < cells.size()) {
                                    cellindex++;
                                }
                            }

                        }
                    }
                }
                if (wrow.has("contentControlProperties")) {
                    serializeRowContentControl(wrow, table);
                }
            }
        }
    }

    void serializeRowContentControl(JsonObject rowcontent, IWTable row) throws Exception {
        RowContentControl RowcontentControlData = new RowContentControl(row.getDocument());
        serializeContentControlProperties(rowcontent, RowcontentControlData.getContentControlProperties());
        row.getLastRow().setContentControl(RowcontentControlData);
    }

    void serializeCellContentControl(JsonObject cellcontent, IWTable cell) throws Exception {
        cellcontent.get("contentControlProperties").getAsJsonObject();
        CellContentControl CellcontentControlData = new CellContentControl(cell.getDocument());
        serializeContentControlProperties(cellcontent, CellcontentControlData.getContentControlProperties());
        cell.getLastCell().setContentControl(CellcontentControlData);

    }

    void serializeRowFormat(JsonObject rowformat, WTableRow row) throws IllegalArgumentException, Exception {
        ListSupport<Revision> revisions = retrieveItemRevisions(rowformat);
        addRevisionsToRange(row.getRowFormat(), revisions);
        if (rowformat.has("leftMargin")) {
            row.getRowFormat().getPaddings().setLeft(Float.valueOf(rowformat.get("leftMargin").getAsString()));
        }
        if (rowformat.has("rightMargin")) {
            row.getRowFormat().getPaddings().setRight(Float.valueOf(rowformat.get("rightMargin").getAsString()));
        }
        if (rowformat.has("topMargin")) {
            row.getRowFormat().getPaddings().setTop(Float.valueOf(rowformat.get("topMargin").getAsString()));
        }
        if (rowformat.has("bottomMargin")) {
            row.getRowFormat().getPaddings().setBottom(Float.valueOf(rowformat.get("bottomMargin").getAsString()));
        }
        if (rowformat.has("leftIndent")) {
            row.getRowFormat().setLeftIndent(Float.valueOf(rowformat.get("leftIndent").getAsString()));
        }
        if (rowformat.has("height")) {
            row.getRowFormat().setHeight(Float.valueOf(rowformat.get("height").getAsString()));
        }
        if (rowformat.has("allowBreakAcrossPages")) {
            row.getRowFormat().setIsBreakAcrossPages(Boolean.parseBoolean(rowformat.get("allowBreakAcrossPages").getAsString()));
        }
        if (rowformat.has("heightType")) {
            row.setHeightType(getHeightType(rowformat.get("heightType").getAsString()));
        }
        if (rowformat.has("isHeader")) {
            row.getRowFormat().setIsHeaderRow(Boolean.parseBoolean(rowformat.get("isHeader").getAsString()));
        }
        if (rowformat.has("beforeWidth")) {
            row.getRowFormat().BeforeWidth = rowformat.get("beforeWidth").getAsFloat();
        }
        if (rowformat.has("gridBeforeWidth")) {
            row.getRowFormat().getGridBeforeWidth().setWidth(rowformat.get("gridBeforeWidth").getAsFloat());
        }
        if (rowformat.has("gridBeforeWidthType")) {
            row.getRowFormat().getGridBeforeWidth().setWidthType(FtsWidth.valueOf(EnumSupport.<FtsWidth>parse(FtsWidth.class,getWidthType(rowformat.get("gridBeforeWidthType").getAsString()))));
        }
        if (rowformat.has("afterWidth")) {
            row.getRowFormat().AfterWidth = rowformat.get("afterWidth").getAsFloat();
        }
        if (rowformat.has("gridAfterWidth")) {
            row.getRowFormat().getGridAfterWidth().setWidth(rowformat.get("gridAfterWidth").getAsFloat());
        }
        if (rowformat.has("gridAfterWidthType")) {
            row.getRowFormat().getGridAfterWidth().setWidthType(FtsWidth.valueOf(EnumSupport.<FtsWidth>parse(FtsWidth.class,getWidthType(rowformat.get("gridAfterWidthType").getAsString()))));
        }
        if (rowformat.has("borders")) {
            JsonObject border = rowformat.get("borders").getAsJsonObject();
            serializeBorders(border, row.getRowFormat().getBorders());
        }
    }

    static TableRowHeightType getHeightType(String type) throws Exception {
        TableRowHeightType heightType = TableRowHeightType.AtLeast;
        switch (type == null ? "string_null_value" : type) {
            case "Exactly":
                heightType = TableRowHeightType.Exactly;
                break;
            case "AtLeast":
            default:
                heightType = TableRowHeightType.AtLeast;
                break;
        }
        return heightType;
    }

    static void serializeTableFormat(JsonObject block, IWTable wTable) throws IllegalArgumentException, Exception {
        JsonObject tableformat = block.get("tableFormat").getAsJsonObject();
        if (tableformat.has("borders")) {
            JsonObject border = tableformat.get("borders").getAsJsonObject();
            serializeBorders(border, wTable.getTableFormat().getBorders());
        }
        if (tableformat.has("shading")) {
            serializeTableShading(tableformat, wTable);
        }
        if (tableformat.has("cellSpacing")) {
            float cellspace = Float.valueOf(tableformat.get("cellSpacing").getAsString()) / (float) 2.0;
            wTable.getTableFormat().setCellSpacing(cellspace);
        }
        if (tableformat.has("leftIndent")) {
            wTable.getTableFormat().setLeftIndent(Float.valueOf(tableformat.get("leftIndent").getAsString()));
        }
        if (tableformat.has("tableAlignment")) {
            wTable.getTableFormat().setHorizontalAlignment(RowAlignment.valueOf(EnumSupport.<RowAlignment>parse(RowAlignment.class,tableformat.get("tableAlignment").getAsString())));
        }
        if (tableformat.has("topMargin")) {
            wTable.getTableFormat().getPaddings().setTop(Float.valueOf(tableformat.get("topMargin").getAsString()));
        }
        if (tableformat.has("rightMargin")) {
            wTable.getTableFormat().getPaddings().setRight(Float.valueOf(tableformat.get("rightMargin").getAsString()));
        }
        if (tableformat.has("leftMargin")) {
            wTable.getTableFormat().getPaddings().setLeft(Float.valueOf(tableformat.get("leftMargin").getAsString()));
        }
        if (tableformat.has("bottomMargin")) {
            wTable.getTableFormat().getPaddings().setBottom(Float.valueOf(tableformat.get("bottomMargin").toString()));
        }
        if (tableformat.has("preferredWidth")) {
            wTable.getTableFormat().getPreferredWidth().setWidth(Float.valueOf(tableformat.get("preferredWidth").getAsString()));
        }
        if (tableformat.has("preferredWidthType")) {
            wTable.getTableFormat().getPreferredWidth().setWidthType(FtsWidth.valueOf(EnumSupport.<FtsWidth>parse(FtsWidth.class,getWidthType(tableformat.get("preferredWidthType").getAsString()))));
        }
        if (tableformat.has("bidi")) {
            wTable.getTableFormat().setBidi(Boolean.parseBoolean(tableformat.get("bidi").getAsString()));
        }
        if (tableformat.has("allowAutoFit")) {
            wTable.getTableFormat().setIsAutoResized(Boolean.parseBoolean(tableformat.get("allowAutoFit").getAsString()));
        }
    }

    static void serializeTablePosition(JsonObject block, IWTable table) throws Exception {
        JsonObject position = block.get("positioning").getAsJsonObject();
        if (block.has("wrapTextAround")) {
            table.getTableFormat().setWrapTextAround(block.get("wrapTextAround").getAsBoolean());
        }
        if ((table.getTableFormat().getWrapTextAround())) {
            if (position.has("allowOverlap")) {
                table.getTableFormat().getPositioning().setAllowOverlap(position.get("allowOverlap").getAsBoolean());
            }
            if (position.has("distanceBottom")) {
                table.getTableFormat().getPositioning().setDistanceFromBottom(position.get("distanceBottom").getAsFloat());
            }
            if (position.has("distanceLeft")) {
                table.getTableFormat().getPositioning().setDistanceFromLeft(position.get("distanceLeft").getAsFloat());
            }
            if (position.has("distanceTop")) {
                table.getTableFormat().getPositioning().setDistanceFromTop(position.get("distanceTop").getAsFloat());
            }
            if (position.has("distanceRight")) {
                table.getTableFormat().getPositioning().setDistanceFromRight(position.get("distanceRight").getAsFloat());
            }
            if (position.has("verticalOrigin")) {
                table.getTableFormat().getPositioning().setVertRelationTo(VerticalRelation.valueOf((EnumSupport.<VerticalRelation>parse(VerticalRelation.class,position.get("verticalOrigin").getAsString(),true))));
            }
            if (position.has("verticalAlignment")) {
                table.getTableFormat().getPositioning().setVertPositionAbs(VerticalPosition.valueOf((EnumSupport.<VerticalPosition>parse(VerticalPosition.class,position.get("verticalAlignment").getAsString(), true))));
            }
            if (position.has("verticalPosition")) {
                table.getTableFormat().getPositioning().setVertPosition(position.get("verticalPosition").getAsFloat());
            }
            if (position.has("horizontalAlignment")) {
                table.getTableFormat().getPositioning().setHorizPositionAbs(HorizontalPosition.valueOf((EnumSupport.<HorizontalPosition>parse(HorizontalPosition.class,position.get("horizontalAlignment").getAsString(), true))));
            }
            if (position.has("horizontalPosition")) {
                table.getTableFormat().getPositioning().setHorizPosition(position.get("horizontalPosition").getAsFloat());
            }
            if (position.has("horizontalOrigin")) {
                table.getTableFormat().getPositioning().setHorizRelationTo((HorizontalRelation.valueOf(EnumSupport.<HorizontalRelation>parse(HorizontalRelation.class,position.get("horizontalOrigin").getAsString(),true))));
            }
        }
    }

    static BorderStyle getBorderType(String type) throws Exception {
        BorderStyle borderStyle = BorderStyle.Single;
        switch (type == null ? "string_null_value" : type) {
            case "None":
                borderStyle = BorderStyle.None;
                break;
            case "Single":
                borderStyle = BorderStyle.Single;
                break;
            case "Thick":
                borderStyle = BorderStyle.Thick;
                break;
            case "Dot":
                borderStyle = BorderStyle.Dot;
                break;
            case "DashLargeGap":
                borderStyle = BorderStyle.DashLargeGap;
                break;
            case "DashSmallGap":
                borderStyle = BorderStyle.DashSmallGap;
                break;
            case "DashDot":
                borderStyle = BorderStyle.DotDash;
                break;
            case "DashDotDot":
                borderStyle = BorderStyle.DotDotDash;
                break;
            case "DoubleWavy":
                borderStyle = BorderStyle.DoubleWave;
                break;
            case "Triple":
                borderStyle = BorderStyle.Triple;
                break;
            case "SingleWavy":
                borderStyle = BorderStyle.Wave;
                break;
            case "Inset":
                borderStyle = BorderStyle.Inset;
                break;
            case "Outset":
                borderStyle = BorderStyle.Outset;
                break;
            case "Double":
                borderStyle = BorderStyle.Double;
                break;
            case "DashDotStroked":
                borderStyle = BorderStyle.DashDotStroker;
                break;
            case "Emboss3D":
                borderStyle = BorderStyle.Emboss3D;
                break;
            case "Engrave3D":
                borderStyle = BorderStyle.Engrave3D;
                break;
            case "ThinThickLargeGap":
                borderStyle = BorderStyle.ThinThickLargeGap;
                break;
            case "ThinThickMediumGap":
                borderStyle = BorderStyle.ThinThickMediumGap;
                break;
            case "ThinThickSmallGap":
                borderStyle = BorderStyle.ThinThickSmallGap;
                break;
            case "ThinThickThinLargeGap":
                borderStyle = BorderStyle.ThinThickThinLargeGap;
                break;
            case "ThinThickThinMediumGap":
                borderStyle = BorderStyle.ThickThickThinMediumGap;
                break;
            case "ThickThinSmallGap":
                borderStyle = BorderStyle.ThinThinSmallGap;
                break;
            case "ThinThickThinSmallGap":
                borderStyle = BorderStyle.ThinThickThinSmallGap;
                break;
            case "Cleared":
                borderStyle = BorderStyle.Cleared;
                break;
            case "ThickThinLargeGap":
                borderStyle = BorderStyle.ThickThinLargeGap;
                break;
            case "ThickThinMediumGap":
                borderStyle = BorderStyle.ThickThinMediumGap;
                break;
            default:
                borderStyle = BorderStyle.Single;
                break;
        }
        return borderStyle;
    }

    static void serializeCellFormats(JsonObject cellformat, WTableCell wTableCell) throws Exception {
        boolean hasPreferredWidthType = cellformat.has("preferredWidthType");
        if (hasPreferredWidthType) {
            wTableCell.getCellFormat().getPreferredWidth().setWidthType((FtsWidth)EnumSupport.<FtsWidth>parse(FtsWidth.class,getWidthType(cellformat.get("preferredWidthType").getAsString())));
        }
        if (cellformat.has("preferredWidth")) {
            wTableCell.getCellFormat().getPreferredWidth().setWidth(cellformat.get("preferredWidth").getAsFloat());
            if (!hasPreferredWidthType) {
                wTableCell.getCellFormat().getPreferredWidth().setWidthType(FtsWidth.Point);
            }
        }
        if (cellformat.has("verticalAlignment")) {
            wTableCell.getCellFormat().setVerticalAlignment((VerticalAlignment)(EnumSupport.<VerticalAlignment>parse(VerticalAlignment.class,getAlignment(cellformat.get("verticalAlignment").getAsString()))));
        }
        boolean hasLeftMargin = cellformat.has("leftMargin");
        boolean hasRightMargin = cellformat.has("rightMargin");
        boolean hasTopMargin = cellformat.has("topMargin");
        boolean hasBottomMargin = cellformat.has("bottomMargin");
        if (hasLeftMargin || hasRightMargin || hasTopMargin || hasBottomMargin) {
            wTableCell.getCellFormat().setSamePaddingsAsTable(false);
            if (hasLeftMargin) {
                wTableCell.getCellFormat().getPaddings().setLeft(cellformat.get("leftMargin").getAsFloat());
            }
            if (hasRightMargin) {
                wTableCell.getCellFormat().getPaddings().setRight(cellformat.get("rightMargin").getAsFloat());
            }
            if (hasTopMargin) {
                wTableCell.getCellFormat().getPaddings().setTop(cellformat.get("topMargin").getAsFloat());
            }
            if (hasBottomMargin) {
                wTableCell.getCellFormat().getPaddings().setBottom(cellformat.get("bottomMargin").getAsFloat());
            }
        }
        if (cellformat.has("cellWidth")) {
            wTableCell.getCellFormat().setCellWidth(cellformat.get("cellWidth").getAsFloat());
        }
        if (cellformat.has("shading")) {
            serializeCellShading(cellformat, wTableCell);
        }
        if (cellformat.has("borders")) {
            JsonObject border = cellformat.get("borders").getAsJsonObject();
            {
                serializeBorders(border, wTableCell.getCellFormat().getBorders());
            }
        }
    }

    static String getWidthType(String widthType) throws Exception {
        String text = "";
        switch (widthType == null ? "string_null_value" : widthType) {
            case "Auto":
                text = "Auto";
                break;
            case "Point":
                text = "Point";
                break;
            case "Percent":
                text = "Percentage";
                break;
            case "None":
                text = "None";
                break;
            default:
                text = "Auto";
                break;
        }
        return text;
    }

    static String getAlignment(String alignment) throws Exception {
        String text = "";
        switch (alignment == null ? "string_null_value" : alignment) {
            case "Bottom":
                text = "Bottom";
                break;
            case "Center":
                text = "Middle";
                break;
            case "Top":
            default:
                text = "Top";
                break;
        }
        return text;
    }

    static void serializeBorders(JsonObject border, Borders borders) throws Exception {
        if (border.has("top")) {
            JsonObject top = border.get("top").getAsJsonObject();
            {
                serializeBorder(top, borders.getTop());
            }
        }
        if (border.has("left")) {
            JsonObject left = border.get("left").getAsJsonObject();
            {
                serializeBorder(left, borders.getLeft());
            }
        }
        if (border.has("right")) {
            JsonObject right = border.get("right").getAsJsonObject();
            {
                serializeBorder(right, borders.getRight());
            }
        }
        if (border.has("bottom")) {
            JsonObject bottom = border.get("bottom").getAsJsonObject();
            {
                serializeBorder(bottom, borders.getBottom());
            }
        }
        if (border.has("diagonalDown")) {
            JsonObject diagonalDown = border.get("diagonalDown").getAsJsonObject();
            if (diagonalDown.has("lineStyle") && ObjectSupport.equals(diagonalDown.get("lineStyle").getAsString(), "None") && diagonalDown.has("hasNoneStyle") && !Boolean.parseBoolean(diagonalDown.get("hasNoneStyle").getAsString()));
            else if (diagonalDown.has("lineWidth") && Float.valueOf(diagonalDown.get("lineWidth").getAsString()) <= 0);
            else {
                serializeBorder(diagonalDown, borders.getDiagonalDown());
            }
        }
        if (border.has("diagonalUp")) {
            JsonObject diagonalUp = border.get("diagonalUp").getAsJsonObject();
            if (diagonalUp.has("lineStyle") && ObjectSupport.equals(diagonalUp.get("lineStyle").getAsString(), "None") && diagonalUp.has("hasNoneStyle") && !Boolean.parseBoolean(diagonalUp.get("hasNoneStyle").getAsString()));
            else if (diagonalUp.has("lineWidth") && Float.valueOf(diagonalUp.get("lineWidth").getAsString()) <= 0);
            else {
                serializeBorder(diagonalUp, borders.getDiagonalUp());
            }
        }
        if (border.has("horizontal")) {
            JsonObject horizontal = border.get("horizontal").getAsJsonObject();
            {
                serializeBorder(horizontal, borders.getHorizontal());
            }
        }
        if (border.has("vertical")) {
            JsonObject vertical = border.get("vertical").getAsJsonObject();
            {
                serializeBorder(vertical, borders.getVertical());
            }
        }
    }

    static void serializeBorder(JsonObject data, Border border) throws Exception {
        if (data.has("color")) {
            String color = data.get("color").getAsString();
            color = getRgbCode(color);
            border.setColor(getColor(color));
        } else {
            border.setColor(ColorSupport.Empty);
        }
        if (data.has("lineStyle")) {
            border.setBorderType(getBorderType(data.get("lineStyle").getAsString()));
        }
        if (data.has("hasNoneStyle")) {
            border.setHasNoneStyle(Boolean.parseBoolean(data.get("hasNoneStyle").getAsString()));
        }
        if (data.has("lineWidth")) {
            border.setLineWidth(Float.valueOf(data.get("lineWidth").getAsString()));
        }
        if (data.has("shadow")) {
            border.setShadow(Boolean.parseBoolean(data.get("shadow").getAsString()));
        }
        if (data.has("space")) {
            border.setSpace(Float.valueOf(data.get("space").getAsString()));
        }
    }

    static void serializeTableShading(JsonObject data, IWTable wTable) throws IllegalArgumentException, Exception {
        JsonObject shading = data.get("shading").getAsJsonObject();
        if (shading.has("backgroundColor")) {
            String color = shading.get("backgroundColor").getAsString();
            color = getRgbCode(color);
            if (ObjectSupport.equals(color, "empty")) {
                wTable.getTableFormat().setBackColor(ColorSupport.Empty.clone());
            } else {
                wTable.getTableFormat().setBackColor(getColor(color));
            }
        }
        if (shading.has("foregroundColor")) {
            String color = shading.get("foregroundColor").getAsString();
            color = getRgbCode(color);
            if (ObjectSupport.equals(color, "empty")) {
                wTable.getTableFormat().setForeColor(ColorSupport.Empty.clone());
            } else {
                wTable.getTableFormat().setForeColor(getColor(color));
            }
        }
        if (shading.has("texture")) {
            wTable.getTableFormat().setTextureStyle(com.evdevex.docio.TextureStyle.valueOf(EnumSupport.<com.evdevex.docio.TextureStyle>parse(com.evdevex.docio.TextureStyle.class,shading.get("texture").getAsString())));
        }
    }

    static void serializeCellShading(JsonObject data, WTableCell wTableCell) throws IllegalArgumentException, Exception {
        JsonObject shading = data.get("shading").getAsJsonObject();
        if (shading.has("backgroundColor")) {
            String color = shading.get("backgroundColor").getAsString();
            color = getRgbCode(color);
            if (ObjectSupport.equals(color, "empty")) {
                wTableCell.getCellFormat().setBackColor(ColorSupport.Empty.clone());
            } else {
                wTableCell.getCellFormat().setBackColor(getColor(color));
            }
        }
        if (shading.has("foregroundColor")) {
            String color = shading.get("foregroundColor").getAsString();
            color = getRgbCode(color);
            if (ObjectSupport.equals(color, "empty")) {
                wTableCell.getCellFormat().setForeColor(ColorSupport.Empty.clone());
            } else {
                wTableCell.getCellFormat().setForeColor(getColor(color));
            }
        }
        if (shading.has("texture")) {
            wTableCell.getCellFormat().setTextureStyle(com.evdevex.docio.TextureStyle.valueOf(EnumSupport.<com.evdevex.docio.TextureStyle>parse(com.evdevex.docio.TextureStyle.class,shading.get("texture").getAsString())));
        }
    }

    void serializeHeaderFooters(JsonElement data, IWSection section) throws Exception {
        JsonObject headerfooter = data.getAsJsonObject();
        if (headerfooter.has("header")) {
            serializeHeadersFooters(headerfooter.get("header"), section.getHeadersFooters().getHeader());
        }
        if (headerfooter.has("footer")) {
            serializeHeadersFooters(headerfooter.get("footer"), section.getHeadersFooters().getFooter());
        }
        if (headerfooter.has("firstPageHeader")) {
            serializeHeadersFooters(headerfooter.get("firstPageHeader"), section.getHeadersFooters().getFirstPageHeader());
        }
        if (headerfooter.has("firstPageFooter")) {
            serializeHeadersFooters(headerfooter.get("firstPageFooter"), section.getHeadersFooters().getFirstPageFooter());
        }
        if (headerfooter.has("evenHeader")) {
            serializeHeadersFooters(headerfooter.get("evenHeader"), section.getHeadersFooters().getEvenHeader());
        }
        if (headerfooter.has("evenFooter")) {
            serializeHeadersFooters(headerfooter.get("evenFooter"), section.getHeadersFooters().getEvenFooter());
        }
    }

    void serializeHeadersFooters(JsonElement data, HeaderFooter headerFooters) throws Exception {
        JsonObject headerfooters = data.getAsJsonObject();
        if (headerfooters.has("blocks")) {
            serializeBlocks(headerfooters.get("blocks"), headerFooters);
        }
    }

    static String getStrikethrough(String strikethrough) throws Exception {
        String text = "";
        switch (strikethrough == null ? "string_null_value" : strikethrough) {
            case "SingleStrike":
            case "DoubleStrike":
                text = "true";
                break;
            case "None":
                text = "false";
                break;
        }
        return text;
    }

    static String getTabLead(String tablead) throws Exception {
        String text = "";
        switch (tablead == null ? "string_null_value" : tablead) {
            case "None":
                text = "NoLeader";
                break;
            case "Single":
                text = "Single";
                break;
            case "Dot":
                text = "Dotted";
                break;
            case "Hyphen":
                text = "Hyphenated";
                break;
            case "Underscore":
                text = "Heavy";
                break;
        }
        return text;
    }

    static String getRgbCode(String color) throws Exception {
        if (color.length() > 7) {
            color = StringSupport.subString(color, 0, 7);
            return color;
        }

        return color;
    }

    static ColorSupport getHighlightColor(String highlightColor) throws Exception {
        if (ObjectSupport.equals(highlightColor, "Yellow")) {
            highlightColor = "Yellow";
        } else if (ObjectSupport.equals(highlightColor, "BrightGreen")) {
            highlightColor = "Green";
        } else if (ObjectSupport.equals(highlightColor, "Turquoise")) {
            highlightColor = "Cyan";
        } else if (ObjectSupport.equals(highlightColor, "Pink")) {
            highlightColor = "Magenta";
        } else if (ObjectSupport.equals(highlightColor, "Blue")) {
            highlightColor = "Blue";
        } else if (ObjectSupport.equals(highlightColor, "Red")) {
            highlightColor = "Red";
        } else if (ObjectSupport.equals(highlightColor, "Darkblue")) {
            highlightColor = "DarkBlue";
        } else if (ObjectSupport.equals(highlightColor, "Teal")) {
            highlightColor = "DarkCyan";
        } else if (ObjectSupport.equals(highlightColor, "Green")) {
            highlightColor = "Darkgreen";
        } else if (ObjectSupport.equals(highlightColor, "Violet")) {
            highlightColor = "DarkMagenta";
        } else if (ObjectSupport.equals(highlightColor, "DarkRed")) {
            highlightColor = "DarkRed";
        } else if (ObjectSupport.equals(highlightColor, "DarkYellow")) {
            highlightColor = "Gold";
        } else if (ObjectSupport.equals(highlightColor, "Gray50")) {
            highlightColor = "Gray";
        } else if (ObjectSupport.equals(highlightColor, "Gray25")) {
            highlightColor = "LightGray";
        } else if (ObjectSupport.equals(highlightColor, "Black")) {
            highlightColor = "Black";
        } else if (ObjectSupport.equals(highlightColor, "NoColor")) {
            return ColorSupport.Empty;
        }
        return ColorTranslatorSupport.fromHtml(highlightColor);
    }

    static byte[] getImageFormat(String newVal) throws Exception {
        String[] values = StringSupport.split(newVal, new char[] { ',' });
        String value2 = values[0];
        int index1 = value2.indexOf("/") + 1;
        int index2 = value2.indexOf(";");
        StringSupport.subString(value2, index1, index2 - index1);
        byte[] bytes = ConvertSupport.fromBase64String(values[1]);
        return bytes;
    }

    static void serializeFormFieldData(WFormField formField, JsonObject formFieldData) throws Exception {
        formField.setName((formFieldData.get("name").getAsString()));
        formField.setEnabled(Boolean.parseBoolean(formFieldData.get("enabled").getAsString()));
        if (formFieldData.get("helpText") != null) {
            formField.setHelp(formFieldData.get("helpText").getAsString());
        }
        if (formFieldData.get("statusText") != null) {
            formField.setStatusBarHelp(formFieldData.get("statusText").getAsString());
        }
    }

    static TextFormFieldType getTextType(String type) throws Exception {
        TextFormFieldType textType = TextFormFieldType.RegularText;
        switch (type == null ? "string_null_value" : type) {
            case "Number":
                textType = TextFormFieldType.NumberText;
                break;
            case "Date":
                textType = TextFormFieldType.DateText;
                break;
            case "Calculation":
                textType = TextFormFieldType.Calculation;
                break;
            case "Regular":
            default:
                textType = TextFormFieldType.RegularText;
                break;
        }
        return textType;
    }

    static CheckBoxSizeType getCheckBoxType(String sizeType) throws Exception {
        CheckBoxSizeType checkBoxSizeType = CheckBoxSizeType.Auto;
        switch (sizeType == null ? "string_null_value" : sizeType) {
            case "Auto":
                checkBoxSizeType = CheckBoxSizeType.Auto;
                break;
            case "Exactly":
                checkBoxSizeType = CheckBoxSizeType.Exactly;
                break;
            default:
                checkBoxSizeType = CheckBoxSizeType.Auto;
                break;
        }
        return checkBoxSizeType;
    }

    void serializeCharacterformat(JsonObject dict, com.evdevex.docio.WCharacterFormat textRange) throws IllegalArgumentException, Exception {
        if (dict.has("characterFormat")) {
            JsonObject charformating = dict.get("characterFormat").getAsJsonObject();
            {
                ListSupport<Revision> revisions = retrieveItemRevisions(charformating);
                addRevisionsToRange(textRange, revisions);
                if (charformating != null) {
                    if (charformating.has("bold")) {
                        textRange.setBold(charformating.get("bold").getAsBoolean());
                    }
                    if (charformating.has("italic")) {
                        textRange.setItalic(charformating.get("italic").getAsBoolean());
                    }
                    if (charformating.has("underline")) {
                        textRange.setUnderlineStyle(UnderlineStyle.valueOf(EnumSupport.<UnderlineStyle>parse(UnderlineStyle.class,charformating.get("underline").getAsString(),true)));
                    }
                    if (charformating.has("fontSize")) {
                        float fontSize = charformating.get("fontSize").getAsFloat();
                        textRange.setFontSize((fontSize >= 0) ? fontSize : 0);
                    }
                    if (charformating.has("fontFamily")) {
                        textRange.setFontName(charformating.get("fontFamily").getAsString());
                        if (!charformating.has("fontFamilyBidi")) {
                            textRange.getPropertiesHash().remove(61);
                        }
                    }
                    if (charformating.has("fontFamilyBidi")) {
                        textRange.setFontNameBidi(charformating.get("fontFamilyBidi").getAsString());
                    }
                    if (charformating.has("bidi")) {
                        textRange.setBidi(charformating.get("bidi").getAsBoolean());
                    }
                    if (charformating.has("bdo")) {
                        textRange.setBiDirectionalOverride((BiDirectionalOverride) EnumSupport.parse(BiDirectionalOverride.class,charformating.get("bdo").getAsString(),true));
                    }
                    if (charformating.has("boldBidi")) {
                        textRange.setBoldBidi(charformating.get("boldBidi").getAsBoolean());
                    }
                    if (charformating.has("italicBidi")) {
                        textRange.setItalicBidi(charformating.get("italicBidi").getAsBoolean());
                    }
                    if (charformating.has("fontColor")) {
                        String color = charformating.get("fontColor").getAsString();
                        if (color.equals("empty")) {
                            color = "#00000000";
                        } else if (!color.equals("#00000000")) {
                            color = getRgbCode(color);
                        }
                        textRange.setTextColor(getColor(color));
                    }
                    if (charformating.has("highlightColor")) {
                        String highlightColor = charformating.get("highlightColor").getAsString();
                        textRange.setHighlightColor(getHighlightColor(highlightColor).clone());
                    }
                    if (charformating.has("baselineAlignment")) {
                        String align = charformating.get("baselineAlignment").getAsString();
                        if (ObjectSupport.equals(align, "Normal")) {
                            align = "None";
                        }
                        textRange.setSubSuperScript(SubSuperScript.valueOf(EnumSupport.<SubSuperScript>parse(SubSuperScript.class,align,true)));
                    }
                    if (charformating.has("styleName")) {
                        textRange.setCharStyleName(charformating.get("styleName").getAsString());
                    }
                    if (charformating.has("strikethrough")) {
                        String strikethrough = charformating.get("strikethrough").getAsString();
                        boolean isStrikeOut = Boolean.parseBoolean(getStrikethrough(strikethrough));
                        if (ObjectSupport.equals(strikethrough, "DoubleStrike")) {
                            textRange.setDoubleStrike(isStrikeOut);
                        } else {
                            textRange.setStrikeout(isStrikeOut);
                        }
                    }
                    if (charformating.has("fontSizeBidi")) {
                        float fontSizeBidi = charformating.get("fontSizeBidi").getAsFloat();
                        textRange.setFontSizeBidi((fontSizeBidi >= 0) ? fontSizeBidi : 0);
                    }
                    if (charformating.has("allCaps")) {
                        textRange.setAllCaps(charformating.get("allCaps").getAsBoolean());
                    }
                }

            }
        }
    }

    static void serializeParagraphFormat(JsonObject dict, com.evdevex.docio.WParagraphFormat paragraphformat) throws IllegalArgumentException, Exception {
        if (dict.has("paragraphFormat")) {
            JsonObject paraformat = dict.get("paragraphFormat").getAsJsonObject();
            if (paraformat != null) {
                if (paraformat.has("leftIndent")) {
                    paragraphformat.setLeftIndent(Float.valueOf(paraformat.get("leftIndent").getAsString()));
                }
                String linetype = "Multiple";
                if (paraformat.has("lineSpacingType")) {
                    linetype = paraformat.get("lineSpacingType").getAsString();
                    paragraphformat.setLineSpacingRule(LineSpacingRule.valueOf((EnumSupport.<LineSpacingRule>parse(LineSpacingRule.class,linetype, true))));
                }
                if (paraformat.has("lineSpacing")) {
                    float lineLength = paraformat.get("lineSpacing").getAsFloat();
                    paragraphformat.setPropertyValue(com.evdevex.docio.WParagraphFormat.LineSpacingKey, linetype.equals("Multiple") ? lineLength * 12 : lineLength);
                }
                if (paraformat.has("rightIndent")) {
                    paragraphformat.setRightIndent(Float.valueOf(paraformat.get("rightIndent").getAsString()));
                }

                if (paraformat.has("firstLineIndent")) {
                    paragraphformat.setFirstLineIndent(Float.valueOf(paraformat.get("firstLineIndent").getAsString()));
                }
                if (paraformat.has("beforeSpacing")) {
                    paragraphformat.setBeforeSpacing(Float.valueOf(paraformat.get("beforeSpacing").getAsString()));
                }
                if (paraformat.has("afterSpacing")) {
                    paragraphformat.setAfterSpacing(Float.valueOf(paraformat.get("afterSpacing").getAsString()));
                }

                if (paraformat.has("bidi")) {
                    paragraphformat.setBidi(Boolean.parseBoolean(paraformat.get("bidi").getAsString()));
                }
                if (paraformat.has("keepWithNext")) {
                    paragraphformat.setKeepFollow(paraformat.get("keepWithNext").getAsBoolean());
                }
                if (paraformat.has("keepLinesTogether")) {
                    paragraphformat.setKeep(paraformat.get("keepLinesTogether").getAsBoolean());
                }
                if (paraformat.has("widowControl")) {
                    paragraphformat.setWidowControl(paraformat.get("widowControl").getAsBoolean());
                }
                if (paraformat.has("textAlignment")) {
                    String alignment = paraformat.get("textAlignment").getAsString();
                    paragraphformat.setHorizontalAlignment(HorizontalAlignment.valueOf((EnumSupport.<HorizontalAlignment>parse(HorizontalAlignment.class,alignment,true))));
                }
                if (paraformat.has("contextualSpacing")) {
                    paragraphformat.setContextualSpacing(Boolean.parseBoolean(paraformat.get("contextualSpacing").getAsString()));
                }
                if (paraformat.has("outlineLevel")) {
                    String outlineLevel = paraformat.get("outlineLevel").getAsString();
                    paragraphformat.setOutlineLevel(OutlineLevel.valueOf(EnumSupport.<OutlineLevel>parse(OutlineLevel.class,outlineLevel,true)));
                }
                if (paraformat.has("tabs")) {
                    serializeTapStop(paraformat, paragraphformat);
                }
            }
        }
    }

    static void serializeTapStop(JsonObject dict, com.evdevex.docio.WParagraphFormat paragraphformat) throws Exception, IllegalArgumentException {
        JsonArray tabcollection = dict.get("tabs").getAsJsonArray();
        for (int i = 0; i < tabcollection.size(); i++) {
            JsonObject tablist = tabcollection.get(i).getAsJsonObject();
            Tab tab = new Tab(paragraphformat.getDocument());
            if (tablist.has("position")) {
                tab.setPosition(Float.valueOf(tablist.get("position").getAsString()));
            }
            if (tablist.has("deletePosition")) {
                tab.setDeletePosition(Float.valueOf(tablist.get("deletePosition").getAsString()));
            }
            String tabjust = "Left";
            if (tablist.has("tabJustification")) {
                tabjust = tablist.get("tabJustification").getAsString();
            }

            if (ObjectSupport.equals(tabjust, "Center")) {
                tabjust = "Centered";
            }

            tab.setJustification(TabJustification.valueOf((EnumSupport.<TabJustification>parse(TabJustification.class,tabjust, true))));
            String tablead = "None";
            if (tablist.has("tabLeader")) {
                tablead = tablist.get("tabLeader").getAsString();
            }
            tab.setTabLeader(TabLeader.valueOf((EnumSupport.<TabLeader>parse(TabLeader.class,getTabLead(tablead), true))));
            paragraphformat.getTabs().addTab(tab);
        }
    }

    void serializeParagraph(JsonObject dict, WTextBody textBody) throws Exception {
        com.evdevex.docio.WParagraph paragraph = new com.evdevex.docio.WParagraph(textBody.getDocument());
        if (dict.has("paragraphFormat")) {
            JsonObject paraformat = dict.get("paragraphFormat").getAsJsonObject();
            if(paraformat.has("listFormat")) {
                serializeListFormat(paraformat, paragraph.getListFormat());
            }
            if(paraformat.has("styleName")) {
                paragraph.applyStyle(paraformat.get("styleName").getAsString());
            }
            serializeParagraphFormat(dict, paragraph.getParagraphFormat());
        }
        if (dict.has ("characterFormat"))
        {
            serializeCharacterformat(dict, paragraph.getBreakCharacterFormat());
        }
        textBody.getChildEntities().add(paragraph);
        serializeInline(dict, paragraph);
    }

    void serializeListFormat(JsonObject data, com.evdevex.docio.WListFormat wListFormat) throws ParseException, Exception {
        JsonObject listformat = data.get("listFormat").getAsJsonObject();
        if(listformat.has("listLevelNumber")) {
            wListFormat.setListLevelNumber(Integer.parseInt(listformat.get("listLevelNumber").getAsString()));
        }
        if (listformat.has("listId")) {
            int id = Integer.parseInt(listformat.get("listId").getAsString());
            if (id != -1) {
                listID.containsKey(id);
                String styleName = String.valueOf(listID.get(id));
                if (styleName.startsWith("LfoStyle_")) {
                    int splitIndex = styleName.indexOf(";");
                    wListFormat.applyStyle(styleName.substring(splitIndex + 1));
                    wListFormat.setLFOStyleName(styleName.substring(0, splitIndex));
                }
                else {
                    wListFormat.applyStyle(styleName);
                }
            } else {
                wListFormat.setIsEmptyList(true);
            }
        }
    }


    void serializeInline(JsonObject dict, com.evdevex.docio.WParagraph paragraph) throws Exception, ParseException {
        JsonArray inlines = dict.get("inlines").getAsJsonArray();
        for (int i = 0; i < inlines.size(); i++) {
            JsonObject inline = inlines.get(i).getAsJsonObject();
            ListSupport<Revision> revisions = retrieveItemRevisions(inline);
            if (inline.has("text")) {
                if (paragraph.getItems().getCount() > 0 && ((ObjectSupport.instanceOf(paragraph.getLastItem(), WField.class)) instanceof WField)) {
                    if(StringSupport.isNullOrEmpty(ObjectSupport.instanceOf(paragraph.getLastItem(), WField.class).getFieldCode())) {
                        ObjectSupport.instanceOf(paragraph.getLastItem(), WField.class).setFieldCode(inline.get("text").getAsString());
                        continue;
                    }
                }
                IWTextRange textRange = paragraph.appendText(inline.get("text").getAsString());
                addRevisionsToRange(textRange, revisions);
                serializeCharacterformat(inline, textRange.getCharacterFormat());

            } else if (inline.has("bookmarkType")) {
                if (inline.get("bookmarkType").getAsString().equals("0")) {
                    paragraph.appendBookmarkStart(inline.get("name").getAsString());
                } else if (inline.get("bookmarkType").getAsString().equals("1")) {
                    paragraph.appendBookmarkEnd(inline.get("name").getAsString());
                }

            } else if (inline.has("imageString")) {
                String newVal = getImageString(inline);
                byte[] arr = getImageFormat(newVal);
                WPicture picture = (WPicture)paragraph.appendPicture(arr);
                picture.setWidth(Float.valueOf(inline.get("width").getAsString()));
                picture.setHeight(Float.valueOf(inline.get("height").getAsString()));
                if (inline.has("name")) {
                    picture.setName(inline.get("name").getAsString());
                }
                if (inline.has("alternativeText") && !inline.get("alternativeText").isJsonNull()) {
                    picture.setAlternativeText(inline.get("alternativeText").getAsString());
                }
                if (inline.has("title") && !inline.get("title").isJsonNull()) {
                    picture.setTitle(inline.get("title").getAsString());
                }
                if (inline.has("visible")) {
                    picture.setVisible(inline.get("visible").getAsBoolean());
                }
                if (inline.has("textWrappingStyle")) {
                    picture.setTextWrappingStyle(com.evdevex.docio.TextWrappingStyle.valueOf(EnumSupport.<com.evdevex.docio.TextWrappingStyle>parse(com.evdevex.docio.TextWrappingStyle.class,inline.get("textWrappingStyle").getAsString())));
                }
                if (inline.has("textWrappingType")) {
                    picture.setTextWrappingType(com.evdevex.docio.TextWrappingType.valueOf(EnumSupport.<com.evdevex.docio.TextWrappingType>parse(com.evdevex.docio.TextWrappingType.class,inline.get("textWrappingType").getAsString())));
                }
                if (inline.has("verticalPosition") && !inline.get("verticalPosition").isJsonNull()) {
                    picture.setVerticalPosition(inline.get("verticalPosition").getAsFloat());
                }
                if (inline.has("verticalOrigin")) {
                    picture.setVerticalOrigin(com.evdevex.docio.VerticalOrigin.valueOf(EnumSupport.<com.evdevex.docio.VerticalOrigin>parse(com.evdevex.docio.VerticalOrigin.class,inline.get("verticalOrigin").getAsString())));
                }
                if (inline.has("verticalAlignment")) {
                    picture.setVerticalAlignment(com.evdevex.docio.ShapeVerticalAlignment.valueOf(EnumSupport.<com.evdevex.docio.ShapeVerticalAlignment>parse(com.evdevex.docio.ShapeVerticalAlignment.class,inline.get("verticalAlignment").getAsString())));
                }
                if (inline.has("horizontalPosition") && !inline.get("horizontalPosition").isJsonNull()) {
                    picture.setHorizontalPosition(inline.get("horizontalPosition").getAsFloat());
                }
                if (inline.has("horizontalOrigin")) {
                    picture.setHorizontalOrigin(com.evdevex.docio.HorizontalOrigin.valueOf((EnumSupport.<com.evdevex.docio.HorizontalOrigin>parse(com.evdevex.docio.HorizontalOrigin.class,inline.get("horizontalOrigin").getAsString()))));
                }
                if (inline.has("horizontalAlignment")) {
                    picture.setHorizontalAlignment(com.evdevex.docio.ShapeHorizontalAlignment.valueOf((EnumSupport.<com.evdevex.docio.ShapeHorizontalAlignment>parse(com.evdevex.docio.ShapeHorizontalAlignment.class,inline.get("horizontalAlignment").getAsString()))));
                }
                if (inline.has("zOrderPosition")) {
                    picture.setOrderIndex(Math.abs(inline.get("zOrderPosition").getAsInt()));
                }
                if (inline.has("allowOverlap")) {
                    picture.setAllowOverlap(inline.get("allowOverlap").getAsBoolean());
                }
                if (inline.has("layoutInCell")) {
                    picture.setLayoutInCell(inline.get("layoutInCell").getAsBoolean());
                }
                if (inline.has("distanceRight")) {
                    picture.setDistanceFromRight(inline.get("distanceRight").getAsFloat());
                }
                if (inline.has("distanceLeft")) {
                    picture.setDistanceFromLeft(inline.get("distanceLeft").getAsFloat());
                }
                if (inline.has("distanceTop")) {
                    picture.setDistanceFromTop(inline.get("distanceTop").getAsFloat());
                }
                if (inline.has("distanceBottom")) {
                    picture.setDistanceFromBottom(inline.get("distanceBottom").getAsFloat());
                }
                if (inline.has("top")) {
                    picture.getFillRectangle().setTopOffset(inline.get("top").getAsFloat());
                }
                if (inline.has("bottom")) {
                    picture.getFillRectangle().setBottomOffset(inline.get("bottom").getAsFloat());
                }
                if (inline.has("right")) {
                    picture.getFillRectangle().setRightOffset(inline.get("right").getAsFloat());
                }
                if (inline.has("left")) {
                    picture.getFillRectangle().setLeftOffset(inline.get("left").getAsFloat());
                }
                addRevisionsToRange(picture, revisions);
            } else if (inline.has("fieldType")) {
                if (ObjectSupport.equals(inline.get("fieldType").getAsString(), "0")) {
                    WField field = null;
                    Object o;
                    if (inline.has("formFieldData")) {
                        JsonObject formFieldData = inline.get("formFieldData").getAsJsonObject();
                        if (formFieldData.has("textInput")) {
                            o = new WTextFormField(paragraph.getDocument());
                            serializeFormFieldData(ObjectSupport.instanceOf(o, WTextFormField.class), formFieldData);
                            JsonObject textInput = formFieldData.get("textInput").getAsJsonObject();
                            ObjectSupport.instanceOf(o, WTextFormField.class).setType(getTextType(textInput.get("type").getAsString()));
                            ObjectSupport.instanceOf(o, WTextFormField.class).setMaximumLength(Integer.parseInt(textInput.get("maxLength").getAsString()));
                            ObjectSupport.instanceOf(o, WTextFormField.class).setDefaultText(textInput.get("defaultValue").getAsString());
                            ObjectSupport.instanceOf(o, WTextFormField.class).setTextFormat(getTextFormat(textInput.get("format").getAsString()));
                        } else if (formFieldData.has("checkBox")) {
                            o = new com.evdevex.docio.WCheckBox(paragraph.getDocument());
                            serializeFormFieldData(ObjectSupport.instanceOf(o, com.evdevex.docio.WCheckBox.class), formFieldData);
                            JsonObject checkBox = formFieldData.get("checkBox").getAsJsonObject();
                            (ObjectSupport.instanceOf(o, com.evdevex.docio.WCheckBox.class)).setSizeType(getCheckBoxType(checkBox.get("sizeType").getAsString()));
                            if ((Integer.parseInt(checkBox.get("size").getAsString())) != 0) {
                                (ObjectSupport.instanceOf(o, com.evdevex.docio.WCheckBox.class)).setCheckBoxSize(Integer.parseInt(checkBox.get("size").getAsString()));
                            }
                            (ObjectSupport.instanceOf(o, com.evdevex.docio.WCheckBox.class)).setDefaultCheckBoxValue(Boolean.parseBoolean(checkBox.get("defaultValue").getAsString()));
                            (ObjectSupport.instanceOf(o, com.evdevex.docio.WCheckBox.class)).setChecked(Boolean.parseBoolean(checkBox.get("checked").getAsString()));
                        } else {
                            o = new WDropDownFormField(paragraph.getDocument());
                            serializeFormFieldData(ObjectSupport.instanceOf(o, WDropDownFormField.class), formFieldData);
                            JsonObject dropDownList = formFieldData.get("dropDownList").getAsJsonObject();
                            JsonArray dropDownItems = dropDownList.get("dropDownItems").getAsJsonArray();
                            for (int j = 0; j < dropDownItems.size(); j++) {
                            (ObjectSupport.instanceOf(o, WDropDownFormField.class)).getDropDownItems().add(dropDownItems.get(j).getAsString());
                            }
                            (ObjectSupport.instanceOf(o, WDropDownFormField.class)).setDropDownSelectedIndex(Integer.parseInt(dropDownList.get("selectedIndex").getAsString()));
                        }

                        int length = paragraph.getItems().getCount();
                        paragraph.getItems().add((IEntity)o);
                        for (int k = length; k < paragraph.getItems().getCount();) {
                            if (!(paragraph.getItems().get(k) instanceof WFormField)) {
                                paragraph.getItems().removeAt(k);
                                    continue;
                                }

                                k++;
                            }

                        } else {
                            o = new WField(paragraph.getDocument());
                            paragraph.getItems().add((IEntity)o);
                            FieldBeginCollection.add((com.evdevex.docio.WField)o);
                        }
                        addRevisionsToRange(o, revisions);
                        serializeCharacterformat(inline, ((com.evdevex.docio.WField)o).getCharacterFormat());
                    } else {
                        WFieldMark fieldMark = paragraph.appendFieldMark(ObjectSupport.equals(inline.get("fieldType").getAsString(), "2")? FieldMarkType.FieldSeparator:FieldMarkType.FieldEnd);
                        if (FieldBeginCollection.getCount() > 0)
                        {
                            if (fieldMark.getType().getEnumValue() == 0) (FieldBeginCollection.get(FieldBeginCollection.getCount() - 1)).setFieldSeparator(fieldMark);
                            else
                            {
                                FieldBeginCollection.get(FieldBeginCollection.getCount() - 1).setFieldEnd(fieldMark);

                                FieldBeginCollection.removeAt(FieldBeginCollection.getCount() - 1);
                            }
                        }
                        addRevisionsToRange(fieldMark, revisions);
                        serializeCharacterformat(inline, fieldMark.getCharacterFormat());
                    }

                } else if (inline.has("commentId")) {
                    String commentId = inline.get("commentId").getAsString();
                    if (commentCollection.containsKey(commentId)) {
                        com.evdevex.docio.WComment comment = commentCollection.get(commentId);
                        commentId = comment.getFormat().getTagBkmk();
                        if (inline.get("commentCharacterType").getAsString().equals("0")) {
                            comment.setCommentRangeStart(new WCommentMark(paragraph.getDocument(), commentId));
                            comment.getCommentRangeStart().setComment(comment);
                            paragraph.getItems().add(comment.getCommentRangeStart());
                        } else {
                            comment.setCommentRangeEnd(new WCommentMark(paragraph.getDocument(), commentId, CommentMarkType.CommentEnd));
                            comment.getCommentRangeEnd().setComment(comment);
                            paragraph.getItems().add(comment.getCommentRangeEnd());
                            paragraph.getItems().add(comment);
                        }
                    }
                } else if (inline.has("contentControlProperties")) {
                    serializeInlineContentControl(inline, paragraph, null);
                } else if (inline.has("footnoteType")) {
                    serializeFootnote(inline, paragraph);
                } else if (inline.has("shapeId")) {
                    serializeShape(inline, paragraph);
                } else if (inline.has("editRangeId")) {
                    if (inline.has("editableRangeStart")) {
                        EditableRangeEnd editableRangeEnd = paragraph.appendEditableRangeEnd(inline.get("editRangeId").getAsString());
                        paragraph.getItems().add(editableRangeEnd);
                    } else {
                        String id = inline.get("editRangeId").getAsString();
                        EditableRangeStart editableRangeStart = new EditableRangeStart(paragraph.getDocument(), id);
                        paragraph.getItems().add(editableRangeStart);
                        if (inline.has("group")) {
                            editableRangeStart.setEdGrp(inline.get("group").getAsString());
                        }

                        if (inline.has("user")) {
                            editableRangeStart.setEd(inline.get("user").getAsString());
                        }

                        if (inline.has("columnFirst")) {
                            editableRangeStart.setColumnFirst(inline.get("columnFirst").getAsShort());
                        }

                        if (inline.has("columnLast")) {
                            editableRangeStart.setColumnLast(inline.get("columnLast").getAsShort());
                        }

                    }
                }
            }
        }

        private DocIOTextFormat getTextFormat(String value) {
            switch (value) {
                case "Uppercase":
                    return DocIOTextFormat.Uppercase;
                case "Lowercase":
                    return DocIOTextFormat.Lowercase;
                case "FirstCapital":
                    return DocIOTextFormat.FirstCapital;
                case "Titlecase":
                    return DocIOTextFormat.Titlecase;
                default:
                    return DocIOTextFormat.None;
            }
        }

        private String getImageString(JsonObject inline) throws Exception {
            String imageString = inline.get("imageString").getAsString();
            // The importer writes each picture's data once, under "images", and gives the inline its
            // key; a metafile's entry holds the metafile first and the raster image last.
            if (images != null && images.has(imageString)) {
                JsonArray values = images.get(imageString).getAsJsonArray();
                imageString = values.get(values.size() - 1).getAsString();
            }
            return imageString;
        }

        void serializeShape(JsonObject inline, com.evdevex.docio.WParagraph paragraph) throws Exception {
            float width = inline.get("width").getAsFloat();
            float height = inline.get("height").getAsFloat();
            AutoShapeType autoShapeType = AutoShapeType.valueOf(EnumSupport.<AutoShapeType>parse(AutoShapeType.class,inline.get("autoShapeType").getAsString()));
            Shape shape = paragraph.appendShape(autoShapeType, width, height);
            shape.setShapeID(inline.get("shapeId").getAsLong());
            if (inline.has("name")) {
                shape.setName(inline.get("name").getAsString());
            }
            if (inline.has("alternativeText") && !inline.get("alternativeText").isJsonNull()) {
                shape.setAlternativeText(inline.get("alternativeText").getAsString());
            }
            if (inline.has("title") && !inline.get("title").isJsonNull()) {
                shape.setTitle(inline.get("title").getAsString());
            }
            if (inline.has("visible")) {
                shape.setVisible(inline.get("visible").getAsBoolean());
            }
            if (inline.has("widthScale") && inline.get("widthScale").getAsFloat() > 0) {
                shape.setWidthScale(inline.get("widthScale").getAsFloat());
            }
            if (inline.has("heightScale") && inline.get("heightScale").getAsFloat() > 0) {
                shape.setHeightScale(inline.get("heightScale").getAsFloat());
            }
            if (inline.has("textWrappingStyle")) {
                shape.getWrapFormat().setTextWrappingStyle(TextWrappingStyle.valueOf(EnumSupport.<TextWrappingStyle>parse(TextWrappingStyle.class,inline.get("textWrappingStyle").getAsString())));
            }
            if (inline.has("textWrappingType")) {
                shape.getWrapFormat().setTextWrappingType(TextWrappingType.valueOf(EnumSupport.<TextWrappingType>parse(TextWrappingType.class,inline.get("textWrappingType").getAsString())));
            }
            if (inline.has("verticalPosition")) {
                shape.setVerticalPosition(inline.get("verticalPosition").getAsFloat());
            }
            if (inline.has("verticalOrigin")) {
                shape.setVerticalOrigin(VerticalOrigin.valueOf(EnumSupport.<VerticalOrigin>parse(VerticalOrigin.class,inline.get("verticalOrigin").getAsString())));
            }
            if (inline.has("verticalAlignment")) {
                shape.setVerticalAlignment(ShapeVerticalAlignment.valueOf(EnumSupport.<ShapeVerticalAlignment>parse(ShapeVerticalAlignment.class,inline.get("verticalAlignment").getAsString())));
            }
            if (inline.has("verticalRelativePercent")) {
                shape.getTextFrame().setVerticalRelativePercent(inline.get("verticalRelativePercent").getAsFloat());
            }
            if (inline.has("horizontalPosition")) {
                shape.setHorizontalPosition(inline.get("horizontalPosition").getAsFloat());
            }
            if (inline.has("horizontalOrigin")) {
                shape.setHorizontalOrigin(HorizontalOrigin.valueOf(EnumSupport.<HorizontalOrigin>parse(HorizontalOrigin.class,inline.get("horizontalOrigin").getAsString())));
            }
            if (inline.has("horizontalAlignment")) {
                shape.setHorizontalAlignment(ShapeHorizontalAlignment.valueOf(EnumSupport.<ShapeHorizontalAlignment>parse(ShapeHorizontalAlignment.class,inline.get("horizontalAlignment").getAsString())));
            }
            if (inline.has("horizontalRelativePercent")) {
                shape.getTextFrame().setHorizontalRelativePercent(inline.get("horizontalRelativePercent").getAsFloat());
            }
            if (inline.has("zOrderPosition")) {
                shape.setZOrderPosition(Math.abs(inline.get("zOrderPosition").getAsInt()));
            }
            if (inline.has("allowOverlap")) {
                shape.getWrapFormat().setAllowOverlap(inline.get("allowOverlap").getAsBoolean());
            }
            if (inline.has("layoutInCell")) {
                shape.setLayoutInCell(inline.get("layoutInCell").getAsBoolean());
            }
            if (inline.has("lockAnchor")) {
                shape.setLockAnchor(inline.get("lockAnchor").getAsBoolean());
            }
            if (inline.has("distanceRight")) {
                shape.getWrapFormat().setDistanceRight(inline.get("distanceRight").getAsFloat());
            }
            if (inline.has("distanceLeft")) {
                shape.getWrapFormat().setDistanceLeft(inline.get("distanceLeft").getAsFloat());
            }
            if (inline.has("distanceTop")) {
                shape.getWrapFormat().setDistanceTop(inline.get("distanceTop").getAsFloat());
            }
            if (inline.has("distanceBottom")) {
                shape.getWrapFormat().setDistanceBottom(inline.get("distanceBottom").getAsFloat());
            }
            if (inline.has("lineFormat")) {
                JsonObject jsonLineFormat = inline.get("lineFormat").getAsJsonObject();
                if (jsonLineFormat.has("line")) {
                    shape.getLineFormat().setLine(jsonLineFormat.get("line").getAsBoolean());
                }
                if (jsonLineFormat.has("lineFormatType")) {
                    shape.getLineFormat().setLineFormatType(LineFormatType.valueOf(EnumSupport.<LineFormatType>parse(LineFormatType.class,jsonLineFormat.get("lineFormatType").getAsString())));
                }
                if (jsonLineFormat.has("color")) {
                    String color = jsonLineFormat.get("color").getAsString();
                    if (!color.equals("#00000000")) {
                        color = getRgbCode(color);
                    }
                    shape.getLineFormat().setColor(getColor(color));
                }
                if (jsonLineFormat.has("weight")) {
                    shape.getLineFormat().setWeight(jsonLineFormat.get("weight").getAsFloat());
                }
                if (jsonLineFormat.has("lineStyle")) {
                    shape.getLineFormat().setDashStyle(LineDashing.valueOf(EnumSupport.<LineDashing>parse(LineDashing.class,jsonLineFormat.get("lineStyle").getAsString())));
                }
            }
            if (inline.has("fillFormat")) {
                JsonObject jsonFillFormat = inline.get("fillFormat").getAsJsonObject();
                if (jsonFillFormat.has("color")) {
                    String color = jsonFillFormat.get("color").getAsString();
                    if (!color.equals("#00000000")) {
                        color = getRgbCode(color);
                    }
                    shape.getFillFormat().setColor(getColor(color));
                }
                if (jsonFillFormat.has("fill")) {
                    shape.getFillFormat().setFill(jsonFillFormat.get("fill").getAsBoolean());
                }
            }
            if (inline.has("textFrame")) {
                JsonObject jsonTextFrame = inline.get("textFrame").getAsJsonObject();
                shape.getTextFrame().setTextVerticalAlignment(com.evdevex.docio.VerticalAlignment.valueOf(EnumSupport.<com.evdevex.docio.VerticalAlignment>parse(com.evdevex.docio.VerticalAlignment.class,jsonTextFrame.get("textVerticalAlignment").getAsString())));
                shape.getTextFrame().getInternalMargin().setLeft(jsonTextFrame.get("leftMargin").getAsFloat());
                shape.getTextFrame().getInternalMargin().setRight(jsonTextFrame.get("rightMargin").getAsFloat());
                shape.getTextFrame().getInternalMargin().setTop(jsonTextFrame.get("topMargin").getAsFloat());
                shape.getTextFrame().getInternalMargin().setBottom(jsonTextFrame.get("bottomMargin").getAsFloat());
                serializeBlocks(jsonTextFrame.get("blocks"), shape.getTextBody());
            }
        }

        void serializeFootnote(JsonObject inline, com.evdevex.docio.WParagraph paragraph) throws Exception {
            com.evdevex.docio.FootnoteType footnoteType = com.evdevex.docio.FootnoteType.valueOf(EnumSupport.<com.evdevex.docio.FootnoteType>parse(com.evdevex.docio.FootnoteType.class,inline.get("footnoteType").getAsString()));
            com.evdevex.docio.WFootnote footnote = new com.evdevex.docio.WFootnote(paragraph.getDocument());
            footnote.setFootnoteType(footnoteType);
            paragraph.getChildEntities().add(footnote);
            serializeCharacterformat(inline, footnote.getMarkerCharacterFormat());
            serializeBlocks(inline.get("blocks"), footnote.getTextBody());
            if (inline.has("symbolCode")) {
                footnote.setSymbolCode(inline.get("symbolCode").getAsByte());
            }
            if (inline.has("symbolFontName")) {
                footnote.setSymbolFontName(inline.get("symbolFontName").getAsString());
            }
            if (inline.has("customMarker")) {
                footnote.setCustomMarker(inline.get("customMarker").getAsString());
                footnote.setIsAutoNumbered(false);
        }
    }

     void serializeInlineContentControl(JsonObject inline, com.evdevex.docio.WParagraph paragraph, IInlineContentControl parentInlineContentControl) throws IllegalArgumentException, Exception {
         ContentControlType controlType = ContentControlType.valueOf(0);
         JsonObject data = inline.get("contentControlProperties").getAsJsonObject();
            controlType = ContentControlType.valueOf(EnumSupport.<ContentControlType>parse(ContentControlType.class,data.get("type").getAsString()));
            IInlineContentControl InlineContentControl = paragraph.appendInlineContentControl(controlType);
            serializeContentControlProperties(inline, InlineContentControl.getContentControlProperties());
            if (parentInlineContentControl != null) {
                parentInlineContentControl.getParagraphItems().add(InlineContentControl);
            }

            if (data.has("xmlMapping")) {
                com.evdevex.docio.XmlMapping xmlmapping = new com.evdevex.docio.XmlMapping(paragraph);
                serializeXmlProperties(inline, xmlmapping);
                InlineContentControl.getContentControlProperties().setXmlMapping(xmlmapping);
                String storeId = InlineContentControl.getContentControlProperties().getXmlMapping().getStoreItemID();
                if (customXmlPart.containsKey(storeId)) {
                    com.evdevex.docio.CustomXMLPart custompart = customXmlPart.get(storeId);
                    String Xpath = InlineContentControl.getContentControlProperties().getXmlMapping().getXPath();
                    String prefixMapping = InlineContentControl.getContentControlProperties().getXmlMapping().getPrefixMapping();
                    InlineContentControl.getContentControlProperties().getXmlMapping().setMapping(Xpath, prefixMapping, custompart);
                }
            }
            if (controlType.getEnumValue() == ContentControlType.CheckBox.getEnumValue()) {
                WTextRange textRange = (WTextRange)InlineContentControl.getParagraphItems().get(0);
                JsonArray inlines = inline.get("inlines").getAsJsonArray();
                    for (int i = 0; i < inlines.size(); i++) {
                        JsonObject checkBoxInline = inlines.get(i).getAsJsonObject();

                            if (checkBoxInline.has("text")) {
                                serializeCharacterformat(checkBoxInline, textRange.getCharacterFormat());
                            }

                    }
            } else {
                serializeInlineParagraph(inline, paragraph, InlineContentControl);
            }
    }

    void serializeInlineParagraph(JsonObject paragraphitems, com.evdevex.docio.WParagraph paragraph, IInlineContentControl inlineContentControl) throws Exception, ParseException {
        JsonArray inlines = paragraphitems.get("inlines").getAsJsonArray();
        for (int i = 0; i < inlines.size(); i++) {
            JsonObject inline = inlines.get(i).getAsJsonObject();
            ListSupport<Revision> revisions = retrieveItemRevisions(inline);
            if (inline.has("text")) {
                if (paragraph.getItems().getCount() > 0 && ((ObjectSupport.instanceOf(paragraph.getLastItem(), WField.class)) instanceof WField)) {
                    if(StringSupport.isNullOrEmpty(ObjectSupport.instanceOf(paragraph.getLastItem(), WField.class).getFieldCode())) {
                        ObjectSupport.instanceOf(paragraph.getLastItem(), WField.class).setFieldCode(inline.get("text").getAsString());
                        continue;
                    }
                }
                IWTextRange textRange = paragraph.appendText(inline.get("text").getAsString());
                inlineContentControl.getParagraphItems().add(textRange);
                addRevisionsToRange(textRange, revisions);
                serializeCharacterformat(inline, textRange.getCharacterFormat());
            } else if (inline.has("bookmarkType")) {
                if (inline.get("bookmarkType").getAsString().equals("0")) {
                    BookmarkStart bookmarkStart = paragraph.appendBookmarkStart(inline.get("name").getAsString());
                    inlineContentControl.getParagraphItems().add(bookmarkStart);
                } else if (inline.get("bookmarkType").getAsString().equals("1")) {
                    BookmarkEnd bookmarkEnd = paragraph.appendBookmarkEnd(inline.get("name").getAsString());
                    inlineContentControl.getParagraphItems().add(bookmarkEnd);
                }
            } else if (inline.has("imageString")) {
                String newVal = getImageString(inline);
                byte[] arr = getImageFormat(newVal);
                WPicture picture = (WPicture)paragraph.appendPicture(arr);
                picture.setWidth(Float.valueOf((inline.get("width").getAsString())));
                picture.setHeight(Float.valueOf((inline.get("height").getAsString())));
                if (inline.has("name")) {
                    picture.setName(inline.get("name").getAsString());
                }
                if (inline.has("alternativeText") && !inline.get("alternativeText").isJsonNull()) {
                    picture.setAlternativeText(inline.get("alternativeText").getAsString());
                }
                if (inline.has("title") && !inline.get("title").isJsonNull()) {
                    picture.setTitle(inline.get("title").getAsString());
                }
                if (inline.has("visible")) {
                    picture.setVisible(inline.get("visible").getAsBoolean());
                }
                if (inline.has("textWrappingStyle")) {
                    picture.setTextWrappingStyle(com.evdevex.docio.TextWrappingStyle.valueOf(EnumSupport.<com.evdevex.docio.TextWrappingStyle>parse(com.evdevex.docio.TextWrappingStyle.class,inline.get("textWrappingStyle").getAsString())));
                }
                if (inline.has("textWrappingType")) {
                    picture.setTextWrappingType(com.evdevex.docio.TextWrappingType.valueOf(EnumSupport.<com.evdevex.docio.TextWrappingType>parse(com.evdevex.docio.TextWrappingType.class,inline.get("textWrappingType").getAsString())));
                }
                if (inline.has("verticalPosition") && !inline.get("verticalPosition").isJsonNull()) {
                    picture.setVerticalPosition(inline.get("verticalPosition").getAsFloat());
                }
                if (inline.has("verticalOrigin")) {
                    picture.setVerticalOrigin(com.evdevex.docio.VerticalOrigin.valueOf(EnumSupport.<com.evdevex.docio.VerticalOrigin>parse(com.evdevex.docio.VerticalOrigin.class,inline.get("verticalOrigin").getAsString())));
                }
                if (inline.has("verticalAlignment")) {
                    picture.setVerticalAlignment(com.evdevex.docio.ShapeVerticalAlignment.valueOf(EnumSupport.<com.evdevex.docio.ShapeVerticalAlignment>parse(com.evdevex.docio.ShapeVerticalAlignment.class,inline.get("verticalAlignment").getAsString())));
                }
                if (inline.has("horizontalPosition") && !inline.get("horizontalPosition").isJsonNull()) {
                    picture.setHorizontalPosition(inline.get("horizontalPosition").getAsFloat());
                }
                if (inline.has("horizontalOrigin")) {
                    picture.setHorizontalOrigin(com.evdevex.docio.HorizontalOrigin.valueOf((EnumSupport.<com.evdevex.docio.HorizontalOrigin>parse(com.evdevex.docio.HorizontalOrigin.class,inline.get("horizontalOrigin").getAsString()))));
                }
                if (inline.has("horizontalAlignment")) {
                    picture.setHorizontalAlignment(com.evdevex.docio.ShapeHorizontalAlignment.valueOf((EnumSupport.<com.evdevex.docio.ShapeHorizontalAlignment>parse(com.evdevex.docio.ShapeHorizontalAlignment.class,inline.get("horizontalAlignment").getAsString()))));
                }
                if (inline.has("zOrderPosition")) {
                    picture.setOrderIndex(Math.abs(inline.get("zOrderPosition").getAsInt()));
                }
                if (inline.has("allowOverlap")) {
                    picture.setAllowOverlap(inline.get("allowOverlap").getAsBoolean());
                }
                if (inline.has("layoutInCell")) {
                    picture.setLayoutInCell(inline.get("layoutInCell").getAsBoolean());
                }
                if (inline.has("distanceRight")) {
                    picture.setDistanceFromRight(inline.get("distanceRight").getAsFloat());
                }
                if (inline.has("distanceLeft")) {
                    picture.setDistanceFromLeft(inline.get("distanceLeft").getAsFloat());
                }
                if (inline.has("distanceTop")) {
                    picture.setDistanceFromTop(inline.get("distanceTop").getAsFloat());
                }
                if (inline.has("distanceBottom")) {
                    picture.setDistanceFromBottom(inline.get("distanceBottom").getAsFloat());
                }
                if (inline.has("top")) {
                    picture.getFillRectangle().setTopOffset(inline.get("top").getAsFloat());
                }
                if (inline.has("bottom")) {
                    picture.getFillRectangle().setBottomOffset(inline.get("bottom").getAsFloat());
                }
                if (inline.has("right")) {
                    picture.getFillRectangle().setRightOffset(inline.get("right").getAsFloat());
                }
                if (inline.has("left")) {
                    picture.getFillRectangle().setLeftOffset(inline.get("left").getAsFloat());
                }
                inlineContentControl.getParagraphItems().add(picture);
                addRevisionsToRange(picture, revisions);
            } else if (inline.has("fieldType")) {
                if (ObjectSupport.equals(inline.get("fieldType").getAsString(), "0")) {
                    WField field = null;
                    Object o;
                    if (inline.has("formFieldData")) {
                        JsonObject formFieldData = inline.get("formFieldData").getAsJsonObject();
                        if (formFieldData.has("textInput")) {
                            o = new com.evdevex.docio.WTextFormField(paragraph.getDocument());
                            serializeFormFieldData(ObjectSupport.instanceOf(o, com.evdevex.docio.WTextFormField.class), formFieldData);
                            JsonObject textInput = formFieldData.get("textInput").getAsJsonObject();
                            ObjectSupport.instanceOf(o, com.evdevex.docio.WTextFormField.class).setType(getTextType(textInput.get("type").getAsString()));
                            ObjectSupport.instanceOf(o, com.evdevex.docio.WTextFormField.class).setMaximumLength(Integer.parseInt(textInput.get("maxLength").getAsString()));
                            ObjectSupport.instanceOf(o, com.evdevex.docio.WTextFormField.class).setDefaultText(textInput.get("defaultValue").getAsString());
                            ObjectSupport.instanceOf(o, com.evdevex.docio.WTextFormField.class).setStringFormat(textInput.get("format").getAsString());
                            inlineContentControl.getParagraphItems().add((IEntity)o);
                        } else if (formFieldData.has("checkBox")) {
                            o = new com.evdevex.docio.WCheckBox(paragraph.getDocument());
                            serializeFormFieldData(ObjectSupport.instanceOf(o, com.evdevex.docio.WCheckBox.class), formFieldData);
                            JsonObject checkBox = formFieldData.get("checkBox").getAsJsonObject();
                            (ObjectSupport.instanceOf(o, com.evdevex.docio.WCheckBox.class)).setSizeType(getCheckBoxType(checkBox.get("sizeType").getAsString()));
                            if ((Integer.parseInt(checkBox.get("size").getAsString())) != 0) {
                                (ObjectSupport.instanceOf(o, com.evdevex.docio.WCheckBox.class)).setCheckBoxSize(Integer.parseInt(checkBox.get("size").getAsString()));
                            }
                            (ObjectSupport.instanceOf(o, com.evdevex.docio.WCheckBox.class)).setDefaultCheckBoxValue(Boolean.parseBoolean(checkBox.get("defaultValue").getAsString()));
                            (ObjectSupport.instanceOf(o, com.evdevex.docio.WCheckBox.class)).setChecked(Boolean.parseBoolean(checkBox.get("checked").getAsString()));
                            inlineContentControl.getParagraphItems().add((IEntity)o);
                        } else {
                            o = new com.evdevex.docio.WDropDownFormField(paragraph.getDocument());
                            serializeFormFieldData(ObjectSupport.instanceOf(o, com.evdevex.docio.WDropDownFormField.class), formFieldData);
                            JsonObject dropDownList = formFieldData.get("dropDownList").getAsJsonObject();
                            JsonArray dropDownItems = dropDownList.get("dropDownItems").getAsJsonArray();
                            for (int j = 0; j < dropDownItems.size(); j++) {
                                (ObjectSupport.instanceOf(o, com.evdevex.docio.WDropDownFormField.class)).getDropDownItems().add(dropDownItems.get(j).getAsString());
                            }
                            (ObjectSupport.instanceOf(o, com.evdevex.docio.WDropDownFormField.class)).setDropDownSelectedIndex(Integer.parseInt(dropDownList.get("selectedIndex").getAsString()));
                            inlineContentControl.getParagraphItems().add((IEntity)o);
                        }
                        int length = paragraph.getItems().getCount();
                        paragraph.getItems().add((IEntity)o);
                        inlineContentControl.getParagraphItems().add((IEntity)o);
                        for (int k = length + 2; k < paragraph.getItems().getCount(); ) {
                            paragraph.getItems().removeAt(k);
                            inlineContentControl.getParagraphItems().removeAt(k);
                        }
                    } else {
                        o = new WField(paragraph.getDocument());
                        paragraph.getItems().add((IEntity)o);
                        inlineContentControl.getParagraphItems().add((IEntity)o);
                        FieldBeginCollection.add((com.evdevex.docio.WField)o);
                    }
                    addRevisionsToRange(o, revisions);
                    serializeCharacterformat(inline, ((com.evdevex.docio.WField)o).getCharacterFormat());
                } else {
                    WFieldMark fieldMark = paragraph.appendFieldMark(ObjectSupport.equals(inline.get("fieldType").getAsString(), "2")? FieldMarkType.FieldSeparator:FieldMarkType.FieldEnd);
                    inlineContentControl.getParagraphItems().add(fieldMark);
                    if (FieldBeginCollection.getCount() > 0)
                    {
                        if (fieldMark.getType().getEnumValue() == 0) (FieldBeginCollection.get(FieldBeginCollection.getCount() - 1)).setFieldSeparator(fieldMark);
                        else
                        {
                            FieldBeginCollection.get(FieldBeginCollection.getCount() - 1).setFieldEnd(fieldMark);

                            FieldBeginCollection.removeAt(FieldBeginCollection.getCount() - 1);
                        }
                    }
                    addRevisionsToRange(fieldMark, revisions);
                    serializeCharacterformat(inline, fieldMark.getCharacterFormat());
                }
            } else if (inline.has("contentControlProperties")) {
                serializeInlineContentControl(inline, paragraph, inlineContentControl);
            }
        }
    }

     void serializeContentControlProperties(JsonObject block, ContentControlProperties ContentProperty) throws IllegalArgumentException, Exception {
         ContentControlType controlType = ContentControlType.valueOf(0);
         JsonObject data = block.get("contentControlProperties").getAsJsonObject();
            if (data.has("type")) {
                controlType = ContentControlType.valueOf(EnumSupport.<ContentControlType>parse(ContentControlType.class,data.get("type").getAsString()));
                ContentProperty.setType(controlType);
            }
            if (data.has("hasPlaceHolderText") && (controlType.getEnumValue() == ContentControlType.Text.getEnumValue() || controlType.getEnumValue() == ContentControlType.RichText.getEnumValue())) {
                ContentProperty.setHasPlaceHolderText(Boolean.parseBoolean(data.get("hasPlaceHolderText").getAsString()));
            }
            if (data.has("multiline") && controlType.getEnumValue() == ContentControlType.Text.getEnumValue()) {
                ContentProperty.setMultiline(Boolean.parseBoolean(data.get("multiline").getAsString()));
            }
            if (data.has("isTemporary")) {
                ContentProperty.setIsTemporary(Boolean.parseBoolean(data.get("isTemporary").getAsString()));
            }
            if (data.has("isChecked") && controlType.getEnumValue() == ContentControlType.CheckBox.getEnumValue()) {
                ContentProperty.setIsChecked(Boolean.parseBoolean(data.get("isChecked").getAsString()));
            }
            if (data.has("color")) {
                String color = data.get("color").getAsString();
                if (!color.equals("#00000000")) {
                    color = getRgbCode(color);
                }
                ContentProperty.setColor(getColor(color));
            }
            if (data.has("title")) {
                ContentProperty.setTitle(data.get("title").getAsString());
            }
            if (data.has("tag")) {
                ContentProperty.setTag(data.get("tag").getAsString());
            }
            if (data.has("appearance")) {
                ContentProperty.setAppearance(ContentControlAppearance.valueOf(EnumSupport.<ContentControlAppearance>parse(ContentControlAppearance.class,data.get("appearance").getAsString())));
            }
            if (data.has("checkedState") && (ContentProperty.getType().getEnumValue() == ContentControlType.CheckBox.getEnumValue() && ContentProperty.getIsChecked())) {
                new CheckBoxState();
                JsonObject checkedData = data.get("checkedState").getAsJsonObject();
                    if (checkedData.get("font") != null) {
                        ContentProperty.getCheckedState().setFont(checkedData.get("font").getAsString());
                    }
                    if (checkedData.get("value") != null) {
                        ContentProperty.getCheckedState().setValue(checkedData.get("value").getAsString());
                    }

            }
            if (data.has("uncheckedState") && (ContentProperty.getType().getEnumValue() == ContentControlType.CheckBox.getEnumValue())) {
                ContentProperty.setUncheckedState(new CheckBoxState());
                JsonObject UncheckedData = data.get("uncheckedState").getAsJsonObject();
                    ContentProperty.getUncheckedState().setFont(UncheckedData.get("font").getAsString());
                    ContentProperty.getUncheckedState().setValue(UncheckedData.get("value").getAsString());

            }
            if (data.has("dateCalendarType") && (ContentProperty.getType().getEnumValue() == ContentControlType.Date.getEnumValue())) {
                ContentProperty.setDateCalendarType(CalendarType.valueOf(EnumSupport.<CalendarType>parse(CalendarType.class,data.get("dateCalendarType").getAsString())));
            }
            if (data.has("dateStorageFormat")) {
                ContentProperty.setDateStorageFormat(ContentControlDateStorageFormat.valueOf(EnumSupport.<ContentControlDateStorageFormat>parse(ContentControlDateStorageFormat.class,data.get("dateStorageFormat").getAsString())));
            }
            if (data.has("dateDisplayLocale")) {
                ContentProperty.setDateDisplayLocale(LocaleIDs.valueOf((EnumSupport.<LocaleIDs>parse(LocaleIDs.class,data.get("dateDisplayLocale").getAsString()))));
            }
            if (data.has("dateDisplayFormat")) {
                ContentProperty.setDateDisplayFormat(data.get("dateDisplayFormat").getAsString());
            }
            if (data.has("contentControlListItems") && ((ContentProperty.getType().getEnumValue() == ContentControlType.DropDownList.getEnumValue())
                || (ContentProperty.getType().getEnumValue() == ContentControlType.ComboBox.getEnumValue()))) {
                JsonArray listItems = data.get("contentControlListItems").getAsJsonArray();
                new ContentControlListItems();
                for (Object listElement : listItems) {
                    JsonObject item = (JsonObject) listElement;
                    ContentControlListItem ContentListItem = new ContentControlListItem();
                            JsonObject listItemData = item.getAsJsonObject();
                                if (listItemData.has("displayText")) {
                                    ContentListItem.setDisplayText(listItemData.get("displayText").getAsString());
                                }
                                if (listItemData.has("value")) {
                                    ContentListItem.setValue(listItemData.get("value").getAsString());
                                }

                                ContentProperty.getContentControlListItems().add(ContentListItem);
                            }

            }
            if (data.has("lockContentControl")) {
                ContentProperty.setLockContentControl(Boolean.parseBoolean(data.get("lockContentControl").getAsString()));
            }
            if (data.has("lockContents")) {
                ContentProperty.setLockContents(Boolean.parseBoolean(data.get("lockContents").getAsString()));
            }
            if (data.has("characterFormat")) {
                serializeCharacterformat(data, ContentProperty.getCharacterFormat());
            }
    }

    static void serializeXmlProperties(JsonObject data, com.evdevex.docio.XmlMapping xmlMapping) throws Exception {
        JsonObject contentdata = data.get("contentControlProperties").getAsJsonObject();
        JsonObject xmlData = contentdata.get("xmlMapping").getAsJsonObject();
        {
            if (xmlData.has("isMapped")) {
                xmlMapping.setIsMapped(Boolean.parseBoolean(xmlData.get("isMapped").getAsString()));
            }
            if (xmlData.has("isWordMl")) {
                xmlMapping.setIsWordML(Boolean.parseBoolean(xmlData.get("isWordMl").getAsString()));
            }
            if (xmlData.has("xPath")) {
                xmlMapping.setXPath(xmlData.get("xPath").getAsString());
            }
            if (xmlData.has("storeItemId")) {
                xmlMapping.setStoreItemID(xmlData.get("storeItemId").getAsString());
            }
            if (xmlData.has("prefixMapping")) {
                xmlMapping.setPrefixMapping(xmlData.get("prefixMapping").getAsString());
            }

        }
    }

    ListSupport<Revision> retrieveItemRevisions(JsonObject inline) throws Exception {
        ListSupport<Revision> revisions = new ListSupport<Revision>(Revision.class);
        if (inline.has("revisionIds")) {
            JsonArray revisionIds = inline.get("revisionIds").getAsJsonArray();
            for (int j = 0; j < revisionIds.size(); j++) {
                (revisions).add(revisionCollection.get(revisionIds.get(j).getAsString()));
            }
        }
        return revisions;
    }

    static void addRevisionsToRange(Object item, ListSupport<Revision> revisions) throws Exception {
        if (revisions.getCount() > 0) {
            for (int i = 0; i < revisions.getCount(); i++) {
                Class<?> type = item.getClass();
                if ((type == com.evdevex.docio.WCharacterFormat.class) || (type == RowFormat.class)) {
                    ObjectSupport.instanceOf(item, FormatBase.class).getRevisions().add(revisions.get(i));
                } else {
                    ObjectSupport.instanceOf(item, Entity.class).getRevisionsInternal().add(revisions.get(i));
                }

                revisions.get(i).getRange().getItems().add(item);
                markRevision(item, revisions.get(i));
            }
        }
    }

    /**
     * The Word writers read an inserted or deleted run or paragraph mark from the flags, author and
     * date of its character format: a move to counts as an insertion, a move from as a deletion.
     */
    private static void markRevision(Object item, Revision revision) throws Exception {
        int type = revision.getRevisionType().getEnumValue();
        boolean isInsert = type == com.evdevex.docio.RevisionType.Insertions.getEnumValue() || type == com.evdevex.docio.RevisionType.MoveTo.getEnumValue();
        boolean isDelete = type == com.evdevex.docio.RevisionType.Deletions.getEnumValue() || type == com.evdevex.docio.RevisionType.MoveFrom.getEnumValue();
        if (!isInsert && !isDelete)
            return;
        if (item instanceof com.evdevex.docio.ParagraphItem) {
            if (isInsert)
                ((com.evdevex.docio.ParagraphItem) item).setInsertRev(true, revision.getAuthor(), revision.getDate());
            else
                ((com.evdevex.docio.ParagraphItem) item).setDeleteRev(true, revision.getAuthor(), revision.getDate());
        } else if (item instanceof com.evdevex.docio.WCharacterFormat) {
            com.evdevex.docio.WCharacterFormat format = (com.evdevex.docio.WCharacterFormat) item;
            if (isInsert)
                format.setIsInsertRevision(true);
            else
                format.setIsDeleteRevision(true);
            format.setAuthorName(revision.getAuthor());
            format.setRevDateTime(revision.getDate());
        }
    }

    static ColorSupport getColor(String color) throws Exception {
        if (color.length() > 8) {
            color = "#" + StringSupport.subString(color, 7, 2) + StringSupport.subString(color, 1, 6);
        }

        if (color.equals("empty")) {
            color = "#000000";
        }
        return ColorTranslatorSupport.fromHtml(color);
    }

    private static com.evdevex.docio.RevisionType getDOCIORevisionType(String revisionType) throws Exception {
        com.evdevex.docio.RevisionType type = com.evdevex.docio.RevisionType.None;
        switch (revisionType == null ? "string_null_value" : revisionType) {
            case "Insertion":
                type = com.evdevex.docio.RevisionType.Insertions;
                break;
            case "Deletion":
                type = com.evdevex.docio.RevisionType.Deletions;
                break;
            case "MoveFrom":
                type = com.evdevex.docio.RevisionType.MoveFrom;
                break;
            case "MoveTo":
                type = com.evdevex.docio.RevisionType.MoveTo;
                break;
        }

        return type;
    }

    static com.evdevex.docio.FormatType getDocIOFormatType(com.evdevex.ej2.wordprocessor.FormatType type) throws Exception {
        switch (type.toString()) {
            case "Rtf":
                return com.evdevex.docio.FormatType.Rtf;
            case "Txt":
                return com.evdevex.docio.FormatType.Txt;
            case "WordML":
                return com.evdevex.docio.FormatType.WordML;
            case "Html":
                return com.evdevex.docio.FormatType.Html;
        }

        return com.evdevex.docio.FormatType.Docx;
    }
}
