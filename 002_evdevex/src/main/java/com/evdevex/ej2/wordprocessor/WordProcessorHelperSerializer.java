package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.docio.CheckBoxSizeType;
import com.evdevex.docio.CompatibilityMode;
import com.evdevex.docio.DocIOTextFormat;
import com.evdevex.docio.TextFormFieldType;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.KeyIterator;

import java.lang.reflect.Type;

//Custom serializer for WordProcessorHelper
class WordProcessorHelperSerializer implements JsonSerializer<WordProcessorHelper> {

    //Method for Serialization of WordProcessorHelper
    @Override
    public JsonElement serialize(WordProcessorHelper src, Type typeOfSrc, JsonSerializationContext context) {
        // Any exception thrown while the object is being built, including from getters declared to
        // throw, is rethrown unchecked, so no partial object is returned.
        try {
            JsonObject obj = new JsonObject();
            //Write sections
            if(src.getSections() != null && src.getSections().size() > 0){
            // Keys for collections that are null or empty are left out entirely rather than
            // written as empty arrays.
            WSectionSerializer sectionSerializer = new WSectionSerializer();
                JsonArray sectionArray = new JsonArray();
                for (WSection section : src.getSections()) {
                    sectionArray.add(sectionSerializer.serialize(section, WSection.class,
                            context));
                }
                obj.add("sections", sectionArray);
            }
            // Writes the font fallback table.
            if(src.getFontSubstitutionTable() != null && src.getFontSubstitutionTable().getCount() > 0) {
                JsonObject fontTable = new JsonObject();
                // Entries are copied key by key. Keys and values are both cast to String, so a
                // table holding any other type fails the whole serialization.
                KeyIterator iterator = src.getFontSubstitutionTable().getKeys().iterator();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    fontTable.addProperty(key, src.getFontSubstitutionTable().get(key));
                }
                obj.add("fontSubstitutionTable", fontTable);
            }
            // Writes the image data, by key; each image inline holds only its key.
            if(src.getImages() != null && src.getImages().getCount() > 0) {
                JsonObject images = new JsonObject();
                KeyIterator iterator = src.getImages().getKeys().iterator();
                while (iterator.hasNext()) {
                    Integer key = (Integer) iterator.next();
                    JsonArray values = new JsonArray();
                    for (String value : src.getImages().get(key))
                        values.add(value);
                    images.add(String.valueOf(key), values);
                }
                obj.add("images", images);
            }
            // Writes the character format.
            if(src.getCharacterFormat().hasValue()){
            // getCharacterFormat is not null-checked and relies on the instance created by the
            // constructor. A null format here fails the whole serialization.
            WCharacterFormatSerializer  serializer = new WCharacterFormatSerializer();
            obj.add("characterFormat",
                        serializer.serialize(src.getCharacterFormat(), WCharacterFormat.class, context));
            }
            // Writes the paragraph format.
            if (src.getParagraphFormat().hasValue()) {
            WParagraphFormatSerializer  serializer = new WParagraphFormatSerializer();
            obj.add("paragraphFormat",
                        serializer.serialize(src.getParagraphFormat(), WParagraphFormat.class, context));
            }
            // Writes the lists.
            if(src.getLists() != null && src.getLists().size() > 0){
                WListSerializer  serializer = new WListSerializer();
                JsonArray listArray = new JsonArray();
                for (WList list : src.getLists()) {
                    listArray.add(serializer.serialize(list, WList.class, context));
                }
                obj.add("lists", listArray);
            }
            // Writes the abstract list.
            if(src.getAbstractLists() != null && src.getAbstractLists().size() > 0){
                WAbstractListSerializer  serializer = new WAbstractListSerializer();
                JsonArray abstractListArray = new JsonArray();
                for (WAbstractList abstractList : src.getAbstractLists()) {
                    abstractListArray.add(serializer.serialize(abstractList, WAbstractList.class, context));
                }
                obj.add("abstractLists", abstractListArray);
            }
            // Writes the background.
            if(src.getBackground() != null){
                BackgroundSerializer  background = new BackgroundSerializer();
                obj.add("background", background.serialize(src.getBackground(), Background.class, context));
            }
            // Writes the styles.
            if(src.getStyles() != null && src.getStyles().size() > 0){
                JsonArray styleArray = new JsonArray();
                for (WStyle style : src.getStyles()) {
                    // Any style that is not a WParagraphStyle is cast to WCharacterStyle. A style
                    // of any other subtype throws ClassCastException and fails the whole result.
                    if (style instanceof WParagraphStyle) {
                        WParagraphStyleSerializer serializer = new WParagraphStyleSerializer();
                        styleArray.add(serializer.serialize((WParagraphStyle) style, WParagraphStyle.class, context));
                    } else {
                        WCharacterStyleSerializer serializer = new WCharacterStyleSerializer();
                        styleArray.add(serializer.serialize((WCharacterStyle) style, WCharacterStyle.class, context));
                    }
                }
                obj.add("styles", styleArray);
            }

            // Writes the list of comments.
            if(src.getComment() != null && src.getComment().size() > 0){
            // Comments are written in list order through WInlineSerializer, one array entry per
            // comment.
            WInlineSerializer comments = new WInlineSerializer();
                JsonArray commentsArray = new JsonArray();
                for (int i = 0; i < src.getComment().size(); i++){
                    commentsArray.add(comments.serialize(src.getComment().get(i), WComment.class, context));
                }
                obj.add("comments", commentsArray);
            }
            // Writes the list of revisions.
            if(src.getRevisions() != null && src.getRevisions().size() > 0){
                WRevisionSerializer revSerializor = new WRevisionSerializer();
                JsonArray revisionArray = new JsonArray();
                for (int i = 0; i < src.getRevisions().size(); i++){
                    revisionArray.add(revSerializor.serialize(src.getRevisions().get(i), WRevision.class, context));
                }
                obj.add("revisions", revisionArray);
            }
            // Writes the CustomXML data.
            if(src.getCustomXML() != null && src.getCustomXML().size() > 0){
                CustomXMLSerializer xmlSerializor = new CustomXMLSerializer();
                JsonArray customXmlArray = new JsonArray();
                for (int i = 0; i < src.getCustomXML().size(); i++){
                    customXmlArray.add(xmlSerializor.serialize(src.getCustomXML().get(i), WRevision.class, context));
                }
                obj.add("customXml", customXmlArray);
            }
            // Write default tab width to sfdt
            obj.addProperty("defaultTabWidth", src.getDefaultTabWidth());
            // Represents the formatting restriction applied to the document.
            obj.addProperty("formatting", src.getFormatting());
            // Represents the flag to indicate whether the 'TrackChanges' is on or
            // off.
            obj.addProperty("trackChanges", src.getTrackChanges());
            // Represents the kind of protection applied to the document.
            obj.addProperty("protectionType", getProtectionType(src.getProtectionType()));
            // Represents the additional protection applied to the document.
            obj.addProperty("enforcement", src.getEnforcement());

            // Represents a cryptographic hash value of the password.
            if (!StringSupport.isNullOrEmpty(src.getHashValue()))
                obj.addProperty("hashValue", src.getHashValue());
            // Represents a cryptographic salt value of the password.
            if (!StringSupport.isNullOrEmpty(src.getSaltValue()))
                obj.addProperty("saltValue", src.getSaltValue());
            // Like the hash and salt above, the crypt settings are written only when non-empty, so
            // a missing key means the value was null or empty.
            if (!StringSupport.isNullOrEmpty(src.getCryptProviderTypeValue()))
                obj.addProperty("cryptProviderType", src.getCryptProviderTypeValue());
            if (!StringSupport.isNullOrEmpty(src.getCryptAlgorithmClassValue()))
                obj.addProperty("cryptAlgorithmClass", src.getCryptAlgorithmClassValue());
            if (!StringSupport.isNullOrEmpty(src.getCryptAlgorithmTypeValue()))
                obj.addProperty("cryptAlgorithmType", src.getCryptAlgorithmTypeValue());
            if (!StringSupport.isNullOrEmpty(src.getCryptAlgorithmSidValue()))
                obj.addProperty("cryptAlgorithmSid", src.getCryptAlgorithmSidValue());
            if (!StringSupport.isNullOrEmpty(src.getCryptSpinCountValue()))
                obj.addProperty("cryptSpinCount", src.getCryptSpinCountValue());

            // These two flags are written on every call, even when they are still at their false
            // default.
            obj.addProperty("dontUseHTMLParagraphAutoSpacing", src.getDontUseHTMLParagraphAutoSpacing());
            obj.addProperty("alignTablesRowByRow", src.getAlignTablesRowByRow());

            // Only a nullable that holds a value is written. Checking first also keeps the getter
            // from unboxing an unset value.
            if (src.formFieldShading.getHasValue())
                obj.addProperty("formFieldShading", src.getFormFieldShading());

            // Indicates to which paragraph mark the formatting should be applied. True:
            // formatting applied to the last paragraph mark of selected document portion.
            if (src.lastParagraphMarkCopied.getHasValue())
                obj.addProperty("lastParagraphMarkCopied", src.getLastParagraphMarkCopied());

            // Footnotes and endnotes are always written and are passed through the same serializer
            // instance.
            WBlockSerializer serializer = new WBlockSerializer();
            obj.add("footnotes", serializer.serialize(src.getFootnotes(), Footnote.class, context));
            obj.add("endnotes", serializer.serialize(src.getEndnotes(), Footnote.class, context));

            //CompatibilityMode to sfdt
            obj.addProperty("compatibilityMode", getCompatibilityMode(src.getCompatibilityMode()));
             return obj;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    //Protection type
    static String getProtectionType(ProtectionType value) {
    	
        // Matches on the enum name, so any protection type not listed becomes NoProtection. A null
        // value throws NullPointerException, which the caller's catch rethrows.
        switch (value.toString()) {
        case "ReadOnly":
            return "ReadOnly";

        case "FormFieldsOnly":
            return "FormFieldsOnly";

        default:
            return "NoProtection";
        }
    }
    /**
     * Any compatibility mode not listed here is written as Word2013.
     */
    static String getCompatibilityMode(CompatibilityMode compatibilityMode) {
        switch (compatibilityMode.toString()) {
        case "Word2003":
            return "Word2003";
        case "Word2007":
            return "Word2007";
        case "Word2010":
            return "Word2010";
        default:
            return "Word2013";
        	
    }
    }
    
    //DocIO TextFormFieldType to SFDT
    static String GetTextType(TextFormFieldType value) {
        switch (value.toString()) {
        case "RegularText":
            return "Text";

        case "NumberText":
            return "Number";

        // Both date kinds map to Date, so CurrentDateText cannot be told apart from DateText once
        // it is in SFDT.
        case "DateText":
        case "CurrentDateText":
            return "Date";

        case "Calculation":
            return "Calculation";

        // Any type not listed falls back to Text, the same value as RegularText.
        default:
            return "Text";
        	
    }
    }

    //DocIO DocIOTextFormat to SFDT
    static String GetTextFieldFormat(DocIOTextFormat value) {
        // Any format not listed is written as None.
        switch (value.toString()) {
        case "FirstCapital":
            return "FirstCapital";

        case "Lowercase":
            return "Lowercase";

        case "Uppercase":
            return "Uppercase";

        case "Titlecase":
            return "Titlecase";

        default:
            return "None";
        	
    }
    }

    //DocIO CheckBoxSizeType to SFDT
    static String GetCheckBoxType(CheckBoxSizeType value) {
    	// Names other than Auto and Exactly return an empty string rather than a fallback value.
    	String stringValue ="";
    	switch(value.toString()) {
    	
    	case "Auto":
            stringValue = "Auto";
            break;
        case "Exactly":
            stringValue = "Exactly";
            break;
    	}
        return stringValue;
    }
}
