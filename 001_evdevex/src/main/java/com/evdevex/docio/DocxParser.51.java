package com.evdevex.docio;
import com.evdevex.javahelper.system.EnumSupport;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSplitOptions;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

class DocxParser
{
    /** Holds Word Document */
    private WordDocument m_doc;
    /** Holds Current File */
    private String m_currentFile;
    /** Current Run format which handles formatting when inserting a picture*/
	private WCharacterFormat m_currentRunFormat;

	/**
     * Find Z-order index from attribute xml 
     * @param itemStream xml para item
     * @param xmlParaItem xml para item to store zIndex
     */
    private void findZIndex(StreamSupport itemStream, XmlParagraphItem xmlParaItem) throws Exception
    {
        // The stream may already have been read, so it is rewound before a new reader is created
        // over it.
        itemStream.setPosition(0);

        XmlReaderSupport reader = UtilityMethods.createReader(itemStream);
        boolean skip = false;
        do
        {
            skip = false;
            reader.read();
            switch (reader.getNodeType().toString())
            {
                case "Element":
                    if (reader.getHasAttributes())
                    {
                        String style = reader.getAttribute("style");
                        String relativeHeight = reader.getAttribute("relativeHeight");
                        // The style's z-index is preferred over relativeHeight on the same
                        // element. If the style has no usable z-index value, control falls through
                        // to the relativeHeight check.
                        if (!StringSupport.isNullOrEmpty(style) && style.contains("z-index"))
                        {
                            style = StringSupport.trim(style);
                            int zIndex = style.indexOf("z-index");
                            // The contains check above means indexOf always finds a match here.
                            // The substring makes "z-index:5" the first ';'-separated part. For
                            // example, "left:0;z-index:5;top:0" becomes "z-index:5;top:0".
                            if (zIndex > -1 && zIndex < style.length())
                                style = style.substring(zIndex);
                            char[] delimeter = { ';' };
                            String[] styleParts = StringSupport.split(style, delimeter, StringSplitOptions.RemoveEmptyEntries);
                            String[] propertyValues = this.getPropertyValues(styleParts[0]);

                            if (propertyValues != null && propertyValues[0].contains("z-index") && !StringSupport.isNullOrEmpty(propertyValues[1]))
                            {
                                int zOrderIndex = 0;
                                OutSupport<Integer> zOrderIndexOut = new OutSupport<>(Integer.class);
                                Int32Support.tryParse(propertyValues[1], NumberStyles.Number, 
                                    CultureInfoSupport.getInvariantCulture(), zOrderIndexOut);
                                zOrderIndex = zOrderIndexOut.getValue().intValue();
                                xmlParaItem.setZOrderIndex(zOrderIndex);
                                // The first element that yields an index ends the scan, so later
                                // elements never override it.
                                return;
                            }
                        }
                        // relativeHeight is parsed with NumberStyles.Number here, while the anchor
                        // branch below uses NumberStyles.Integer.
                        if (!StringSupport.isNullOrEmpty(relativeHeight))
                        {
                            int zOrderIndex = 0;
                            OutSupport<Integer> zOrderIndexOut = new OutSupport<>(Integer.class);
                            Int32Support.tryParse(relativeHeight, NumberStyles.Number, 
                                CultureInfoSupport.getInvariantCulture(), zOrderIndexOut);
                            zOrderIndex = zOrderIndexOut.getValue().intValue();
                            xmlParaItem.setZOrderIndex(zOrderIndex);
                            return;
                        }
                    }
                    break;
            }
        } while (!reader.getEOF());
    }

    /**
	 * Parse shape relation element
	 * @param xmlItem XML para item to parse
	 * @param relationIds relation id list
	 */
	private void parseShapeRelationId(XmlParagraphItem xmlItem, ListSupport<String> relationIds) throws Exception
	{
	    // The loop does not stop at a match, so when several ids are external hyperlinks the last
	    // one wins.
	    for (int i = 0, count = relationIds.getCount(); i < count; i++)
	    {
	        String id = relationIds.get(i);
	        if (this.getIsExternalHyperlink().containsKey(id))
	            xmlItem.m_shapeHyperlink = id;
	    }
	}
	
	
    /**
    * Process picture
    */
   private ParagraphItem parsePicture(XmlReaderSupport reader, WPicture picture) throws Exception
   {
       //Sets the formatting if gets the formatting from inserting the picture.
       if (m_currentRunFormat != null)
       {
           picture.getCharacterFormat().importContainer(m_currentRunFormat);
           applyDirectionalOverride(picture.getCharacterFormat());
       }
       // The pending run format is cleared even when it was null, so it applies to this one
       // picture only.
       m_currentRunFormat = null;
       this.parsePictureProperties(reader, picture);
       return (ParagraphItem)picture;
   }

   /**
    * Image properties that are standard for any picture
    */
   private void parsePictureProperties(XmlReaderSupport reader, WPicture picture) throws Exception
   {
       // Skips non-element nodes up to the first element, which must be drawing; any other element
       // name throws.
       while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
           reader.read();

       if (!ObjectSupport.equals(reader.getLocalName(), "drawing"))
           throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));

       // An empty drawing element has no end tag, and the loop below would otherwise wait for one.
       if (reader.getIsEmptyElement())
           return;

       boolean skip = false;
       reader.read();
       skipWhitespaces(reader);

       // The loop ends when the reader reaches a node named drawing, which is expected to be the
       // closing tag of this element.
       while (!ObjectSupport.equals(reader.getLocalName(), "drawing"))
       {
           skip = false;
           if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
           {
               switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
               {
                   case "inline":
                       break;
                   case "anchor":
                       {


                           // An anchor with no attributes keeps the picture's current wrapping and
                           // position flags.
                           if (reader.getAttributeCount() == 0)
                               break;

                           String value = reader.getAttribute("behindDoc");

                           // Only "1" and "true" count as set. A missing attribute makes the flag
                           // false rather than leaving it unchanged.
                           picture.setIsBelowText(ObjectSupport.equals(value, "1") || ObjectSupport.equals(value, "true"));

                           value = reader.getAttribute("layoutInCell");

                           picture.setLayoutInCell(ObjectSupport.equals(value, "1") || ObjectSupport.equals(value, "true"));

                           value = reader.getAttribute("relativeHeight");

                           int orderIndex = 0;
                           OutSupport<Integer> orderIndexOut = new OutSupport<>(Integer.class);
                           Int32Support.tryParse(value, NumberStyles.Integer, CultureInfoSupport.getInvariantCulture(), orderIndexOut);
                           orderIndex = orderIndexOut.getValue().intValue();
                           picture.setOrderIndex(orderIndex);

                           value = reader.getAttribute("distT");
                           if (!StringSupport.isNullOrEmpty(value))
                               picture.setDistanceFromTop(getPointValue(value));

                           value = reader.getAttribute("distB");
                           if (!StringSupport.isNullOrEmpty(value))
                               picture.setDistanceFromBottom(getPointValue(value));

                           value = reader.getAttribute("distL");
                           if (!StringSupport.isNullOrEmpty(value))
                               picture.setDistanceFromLeft(getPointValue(value));

                           value = reader.getAttribute("distR");
                           if (!StringSupport.isNullOrEmpty(value))
                               picture.setDistanceFromRight(getPointValue(value));

                           // Unlike behindDoc and layoutInCell, a missing allowOverlap keeps the
                           // picture's current value.
                           value = reader.getAttribute("allowOverlap");
                           if (!StringSupport.isNullOrEmpty(value))
                               picture.setAllowOverlap(ObjectSupport.equals(value, "1") || ObjectSupport.equals(value, "true"));

                           break;
                       }
                   case "effectExtent":
                       {
                           // read and consume it
                           picture.getDocxProps().add(readSingleNodeIntoStream(reader));
                           skip = true;
                           break;
                       }
                   case "extent":
                       {


                           String value = reader.getAttribute("cx");
                           if (!StringSupport.isNullOrEmpty(value))
                           {
                               // A width equal to FloatSupport.MIN_VALUE means no width is set
                               // yet, so the extent becomes the width; otherwise the extent is
                               // stored as a percentage of the existing width. For example, an
                               // extent of 150 against a width of 100 gives a scale of 150.
                               if (picture.getWidth() == FloatSupport.MIN_VALUE.floatValue())
                                   picture.setWidth(getPropertyValue(value, "cx"));
                               else
                                   picture.setWidthScaleValue(getPropertyValue(value, "cx") * 100 / picture.getWidth());
                           }

                           value = reader.getAttribute("cy");
                           if (!StringSupport.isNullOrEmpty(value))
                           {
                               // Same rule as the width: MIN_VALUE means unset; otherwise the
                               // height scale is extent * 100 / current height.
                               if (picture.getHeight() == FloatSupport.MIN_VALUE.floatValue())
                                   picture.setHeight(getPropertyValue(value, "cy"));
                               else
                                   picture.setHeightScaleValue(getPropertyValue(value, "cy") * 100 / picture.getHeight());
                           }
                           break;
                       }
                   case "docPr":
                       {

                           picture.setTitle(reader.getAttribute("title"));
                           picture.setAlternativeText(reader.getAttribute("descr"));
                           picture.setName(reader.getAttribute("name"));

                           String value = reader.getAttribute("hidden");
                           if (!StringSupport.isNullOrEmpty(value))
                               picture.setVisible(!getBoolValue(value));
                           break;
                       }
                   case "cNvGraphicFramePr":
                       parseLockAspectRatio(reader, picture);
                       break;
                   case "graphic":
                       {
                           // Steps from graphic onto its content so that parseGraphicData can find
                           // graphicData.
                           reader.read();
                           this.parseGraphicData(reader, picture);
                           break;
                       }
                   case "wrapNone":
                       // wrapNone is a child of anchor, so behindDoc has already been read by the
                       // time this runs; that flag decides between Behind and InFrontOfText.
                       if (picture.getIsBelowText())
                           picture.setTextWrappingStyleValue(TextWrappingStyle.Behind);
                       else
                           picture.setTextWrappingStyleValue(TextWrappingStyle.InFrontOfText);
                       break;
                   case "wrapSquare":
                       picture.setTextWrappingStyleValue(TextWrappingStyle.Square);
                       this.parseWrappingType(reader, picture);
                       break;
                   case "wrapTight":
                       // Tight and Through also take a wrap polygon; Square only reads the
                       // wrapping type.
                       picture.setTextWrappingStyleValue(TextWrappingStyle.Tight);
                       this.parseWrappingType(reader, picture);
                       this.parseWrapPolygon(reader, picture);
                       break;
                   case "wrapThrough":
                       picture.setTextWrappingStyleValue(TextWrappingStyle.Through);
                       this.parseWrappingType(reader, picture);
                       this.parseWrapPolygon(reader, picture);
                       break;
                   case "wrapTopAndBottom":
                       picture.setTextWrappingStyleValue(TextWrappingStyle.TopAndBottom);
                       break;
                   case "positionH":
                       parsePictureHorizontalPosition(reader, picture);
                       break;
                   case "positionV":
                       parsePictureVerticalPosition(reader, picture);
                       break;
                   default:
                       // In Word 2003 ML, unknown elements are not consumed. The read that follows
                       // steps into them, so their children are still examined by this loop.
                       if (getIsWord2003ML())
                           break;
                       else
                       {
                           // read and consume it
                           readSingleNodeIntoStream(reader);
                           skip = true;
                       }
                       break;
               }

               // Elements consumed by readSingleNodeIntoStream leave the reader already past their
               // end, so the extra read is skipped for them to avoid losing the next sibling.
               if (!skip)
                   reader.read();
           }
           else
               reader.read();

           skipWhitespaces(reader);
       }
   }


    /**
    * Parses the pctures attributes 
    */
   private void parseGraphicData(XmlReaderSupport reader, WPicture picture)  throws Exception
   {
       while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
           reader.read();

       if (!ObjectSupport.equals(reader.getLocalName(), "graphicData"))
           throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));

       if (reader.getIsEmptyElement())
           return;

       boolean skip = false;
       reader.read();
       skipWhitespaces(reader);

       // Only pic is handled here. Other children are entered rather than skipped, so their
       // descendants are walked until graphicData closes.
       while (!ObjectSupport.equals(reader.getLocalName(), "graphicData"))
       {
           skip = false;
           if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
           {
               switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
               {
                   case "pic":
                       // parsePictureData returns on the pic end tag, and the read below moves
                       // past it.
                       parsePictureData(reader, picture);
                       break;
               }

               if (!skip)
                   reader.read();
           }
           else
               reader.read();

           skipWhitespaces(reader);
       }
   }

    /**
    * Parses the lock aspect ratio attribute 
    */
   private void parseLockAspectRatio(XmlReaderSupport reader, WPicture picture)  throws Exception
   {
       while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
           reader.read();

       if (!ObjectSupport.equals(reader.getLocalName(), "cNvGraphicFramePr"))
           throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));

       if (reader.getIsEmptyElement())
           return;

       boolean skip = false;
       reader.read();
       skipWhitespaces(reader);

       while (!ObjectSupport.equals(reader.getLocalName(), "cNvGraphicFramePr"))
       {
           skip = false;
           if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
           {
               switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
               {
                   case "graphicFrameLocks":
                       {


                           String value = reader.getAttribute("noChangeAspect");
                           // noChangeAspect is passed to getBoolValue even when the attribute is
                           // absent.
                           picture.setLockAspectRatio(getBoolValue(value));
                           break;
                       }
               }

               if (!skip)
                   reader.read();
           }
           else
               reader.read();

           skipWhitespaces(reader);
       }
   }

   /// <summary>
   /// Parses the picture.
   /// </summary>
   /// <param name="reader">The XML reader</param>
   /// <param name="picture">The Picture</param>
   private void parsePictureData(XmlReaderSupport reader, WPicture picture)  throws Exception
   {
       while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
           reader.read();

       if (!ObjectSupport.equals(reader.getLocalName(), "pic"))
           throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));

       if (reader.getIsEmptyElement())
           return;

       boolean skip = false;
       reader.read();
       skipWhitespaces(reader);

       // Same pattern as the other parsers: the loop runs until the reader reaches a node named
       // pic.
       while (!ObjectSupport.equals(reader.getLocalName(), "pic"))
       {
           skip = false;
           if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
           {
               switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
               {
                   case "spPr":
                       parseVisualShapeProps(reader, picture);
                       break;
                   case "blipFill":
                       {
                           // The fill type is set before the blip fill is parsed. The group-shape
                           // variant below leaves the fill type as it is.
                           picture.getFillFormat().setFillType(FillType.FillPicture);
                           parsePictureBlipFill(reader, picture);
                           break;
                       }
                   default:
                       if (getIsWord2003ML())
                           break;
                       else
                       {
                           // read and consume it
                           readSingleNodeIntoStream(reader);
                           skip = true;
                       }
                       break;
               }

               if (!skip)
                   reader.read();
           }
           else
               reader.read();

           skipWhitespaces(reader);
       }
   }


   /// <summary>
   /// Parses the group shape picture.
   /// </summary>
   private void parseGroupShapePictureData(XmlReaderSupport reader, WPicture picture)  throws Exception
   {
       while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
           reader.read();

       if (!ObjectSupport.equals(reader.getLocalName(), "pic"))
           throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));

       if (reader.getIsEmptyElement())
           return;

       boolean skip = false;
       reader.read();
       skipWhitespaces(reader);

       while (!ObjectSupport.equals(reader.getLocalName(), "pic"))
       {
           skip = false;
           if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
           {
               switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
               {
                   case "spPr":
                       parseGroupShapeVisualShapeProps(reader, picture);
                       break;
                   case "blipFill":
                       parsePictureBlipFill(reader, picture);
                       break;
                   default:
                       if (getIsWord2003ML())
                           break;
                       else
                       {
                           // read and consume it
                           readSingleNodeIntoStream(reader);
                           skip = true;
                       }
                       break;
               }

               if (!skip)
                   reader.read();
           }
           else
               reader.read();

           skipWhitespaces(reader);
       }
   }


   /// <summary>
   /// Parses the picture blip fill .
   /// </summary>
   private void parsePictureBlipFill(XmlReaderSupport reader, WPicture picture)  throws Exception, IllegalArgumentException
   {
       while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
           reader.read();

       if (!ObjectSupport.equals(reader.getLocalName(), "blipFill"))
           throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));

       if (reader.getIsEmptyElement())
           return;

       boolean skip = false;
       reader.read();
       skipWhitespaces(reader);

       while (!ObjectSupport.equals(reader.getLocalName(), "blipFill"))
       {
           skip = false;
           if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
           {
               switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
               {
                   case "blip":
                       {


                           String compressionMode = reader.getAttribute("cstate");

                           if (!StringSupport.isNullOrEmpty(compressionMode) && compressionMode.length() > 2)
                           {
                               // Only the first letter is upper-cased to test whether the name is
                               // defined, while the parse itself ignores case. For example,
                               // "print" is tested as "Print". Unknown names fall back to
                               // BlipCompressionType.None, and values of two characters or fewer
                               // leave the mode unchanged.
                               picture.getFillFormat().setBlipCompressionMode(EnumSupport.isDefined(BlipCompressionType.class, StringSupport
                                   .concat(Character.valueOf(Character.toUpperCase(compressionMode.charAt(0))), compressionMode.substring
                                   (1)))
                                   ? BlipCompressionType.valueOf(EnumSupport.parse(BlipCompressionType.class, compressionMode, true))
                                   : BlipCompressionType.None);
                           }

                           // Embedded.
                           String embedValue = reader.getAttribute("embed", getIsStrict() ? 
                                "http://purl.oclc.org/ooxml/officeDocument/relationships"
                               : "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

                           reader.getAttribute("link", getIsStrict() ? 
                               "http://purl.oclc.org/ooxml/officeDocument/relationships"
                               : "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

                           // Header and footer parts keep their own relations, so getImageName
                           // needs to know which kind of part is being parsed.
                           boolean isInHeaderFooter = startsWithExt(m_currentFile, "header") || startsWithExt(m_currentFile, "footer");

                           if (!StringSupport.isNullOrEmpty(embedValue))
                           {
                               String imageName;
                               boolean isImageRelation = true;
                               // Get the image name for the relation id.
                               RefSupport<Boolean> isImageRelationRef = new RefSupport<>(Boolean.valueOf(isImageRelation));
                               imageName = getImageName(embedValue, isInHeaderFooter, false, isImageRelationRef);
                               isImageRelation = isImageRelationRef.getValue().booleanValue();

                               // Relations that getImageName reports as not being images leave the
                               // fill without an image record.
                               if (isImageRelation)
                               {
                                   // An image already loaded for this name reuses the document's
                                   // stored image and bumps its occurrence count, instead of
                                   // reading the bytes a second time.
                                   if (this.getImageIds().containsKey(imageName))
                                   {
                                       picture.getFillFormat().setImageRecord(new ImageRecord(m_doc, m_doc.getImages().get(((Integer)this.getImageIds().get(imageName)).intValue())));
                                       picture.getFillFormat().getImageRecord().setOccurenceCount(picture.getFillFormat().getImageRecord().getOccurenceCount() + 1);
                                   }
                                   else
                                   {
                                       byte[] imageBytes = getImageBytes(imageName);
                                       //Initialize the image record.
                                       picture.getFillFormat().setImageRecord(new ImageRecord(m_doc, imageBytes));
                                   }
                               }
                           }

                           // This runs whether or not an embed id was found, so blip children are
                           // parsed even for linked or empty blips.
                           this.parseBlipImage(reader, picture.getFillFormat().getBlipFormat(), picture);
                           break;
                       }
                   case "srcRect":
                       {


                           String value = reader.getAttribute("b");

                           float offset = 0;
                           OutSupport<Float> offsetOut = new OutSupport<>(Float.class);
                           // A missing or empty attribute leaves that side of the fill rectangle
                           // unchanged.
                           if (!StringSupport.isNullOrEmpty(value))
                           {
                               if (FloatSupport.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), offsetOut))
                               {
                                   offset = offsetOut.getValue().floatValue();
                                   // srcRect values are in thousandths of a percent, so dividing
                                   // by 1000 gives a percentage. For example, b="25000" sets a
                                   // bottom offset of 25. The same scale applies to l, r and t
                                   // below.
                                   picture.getFillRectangle().setBottomOffset(offset / 1000);
                               }
                               else
                                   offset = offsetOut.getValue().floatValue();
                           }

                           value = reader.getAttribute("l");
                           if (!StringSupport.isNullOrEmpty(value))
                           {
                               if (FloatSupport.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), offsetOut))
                               {
                                   offset = offsetOut.getValue().floatValue();
                                   picture.getFillRectangle().setLeftOffset(offset / 1000);
                               }
                               else
                                   offset = offsetOut.getValue().floatValue();
                           }

                           value = reader.getAttribute("r");
                           if (!StringSupport.isNullOrEmpty(value))
                           {
                               if (FloatSupport.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), offsetOut))
                               {
                                   offset = offsetOut.getValue().floatValue();
                                   picture.getFillRectangle().setRightOffset(offset / 1000);
                               }
                               else
                                   offset = offsetOut.getValue().floatValue();
                           }

                           value = reader.getAttribute("t");
                           if (!StringSupport.isNullOrEmpty(value))
                           {
                               if (FloatSupport.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), offsetOut))
                               {
                                   offset = offsetOut.getValue().floatValue();
                                   picture.getFillRectangle().setTopOffset(offset / 1000);
                               }
                               else
                                   offset = offsetOut.getValue().floatValue();
                           }
                           break;
                       }
                   default:
                       if (getIsWord2003ML())
                           break;
                       else
                       {
                           // read and consume it
                           readSingleNodeIntoStream(reader);
                           skip = true;
                       }
                       break;
               }

               if (!skip)
                   reader.read();
           }
           else
               reader.read();

           skipWhitespaces(reader);
       }
   }
}
