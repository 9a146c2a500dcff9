package com.evdevex.docio;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.DictionaryEntrySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import java.util.Iterator;

class DocxParser {
	private WordDocument m_doc;

	/**
	 * Reads the shape's <style> element from themePart and records each lnRef, fillRef, effectRef
	 * and fontRef as a style reference on shape. Line, fill and effect values the shape does not
	 * set inline are filled in from the document theme.
	 */
	private void parseStyleItems(MemoryStreamSupport themePart, ChildShape shape) throws Exception {
		XmlReaderSupport m_xmlReader = UtilityMethods.createReader(themePart);
		// Skips the XML declaration and other non-element nodes. The first element must be style,
		// or an exception is thrown.
		while (m_xmlReader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
			m_xmlReader.read();
		if (!ObjectSupport.equals(m_xmlReader.getLocalName(), "style"))
			throw new Exception(StringSupport.concat("Unexpected xml tag ", m_xmlReader.getLocalName()));
		// An empty <style/> has no end tag for the loop below to stop on.
		if (m_xmlReader.getIsEmptyElement()) {
			return;
		}
		boolean isSkip = false;
		m_xmlReader.read();
		ShapeStyleReference shapeStyleRef = new ShapeStyleReference();
		skipWhitespaces(m_xmlReader);
		// Runs until the reader stands on the </style> end tag; a start tag named style does not
		// stop it.
		while (!ObjectSupport.equals(m_xmlReader.getLocalName(), "style")
				|| m_xmlReader.getNodeType().getEnumValue() != XmlNodeType.EndElement.getEnumValue()) {
			String iderName = "";
			ColorSupport col = (ColorSupport) ColorSupport.Empty.clone();
			// 4294967295L marks that no opacity value was read
			long opacity = 4294967295L;
			// A fresh reference for each child, so every reference added to the shape is a
			// separate object.
			shapeStyleRef = new ShapeStyleReference();
			isSkip = true;
			if (m_xmlReader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
				// A switch on a null String throws NullPointerException, so a missing local name
				// is mapped to a placeholder that falls to default.
				switch (m_xmlReader.getLocalName() == null ? "string_null_value" : m_xmlReader.getLocalName()) {
				case "lnRef":
					int ind1 = ConvertSupport.toInt32(m_xmlReader.getAttribute("idx"));
					RefSupport<Long> ref_opacity = new RefSupport<Long>(opacity);
					ColorSupport color = ((ColorSupport) parseColor(m_xmlReader,
							m_xmlReader.getLocalName(), ref_opacity).clone());
					opacity = ((Long) ref_opacity.getValue()).longValue();
					shapeStyleRef.setStyleRefIndex(ind1);
					shapeStyleRef.setStyleRefColor(color.clone());
					if (opacity != 4294967295L) {
						// The parsed value becomes a percentage of the remainder of 65536, rounded
						// to two places. For example, 16384 gives 1 - 0.25 = 0.75, stored as 75; 0
						// gives 100 and 65536 gives 0.
						shapeStyleRef.setStyleRefOpacity(MathSupport.round(1.0F - (float) opacity / 65536.0F, 2) * 100.0F);
					}
					shape.getShapeStyleReferences().add(shapeStyleRef);
					if (ind1 > m_doc.getThemes().getFmtScheme().getLnStyleScheme().getCount()) {
						ind1 = m_doc.getThemes().getFmtScheme().getLnStyleScheme().getCount();
					}
					// idx counts from one into the theme's line styles, hence get(ind1 - 1). A
					// value of 0 applies no theme line, and a value above the list size is clamped
					// to the last entry.
					if (ind1 != 0) {
						LineFormat lnFormat = (LineFormat) ((LineFormat) m_doc.getThemes().getFmtScheme()
								.getLnStyleScheme().get(ind1 - 1));
						// Each line property is copied from the theme only when the shape has no
						// value under that key and the theme entry has one, so inline attributes
						// always win.
						if (!shape.getLineFormat().hasKey(Byte.toUnsignedInt((byte) 11))
								&& lnFormat.hasKey(Byte.toUnsignedInt((byte) 11))) {
							shape.getLineFormat().setWeight(lnFormat.getWeight());
						}
						if (!shape.getLineFormat().hasKey(Byte.toUnsignedInt((byte) 0))
								&& lnFormat.hasKey(Byte.toUnsignedInt((byte) 0))) {
							shape.getLineFormat().setLineJoin(lnFormat.getLineJoin());
						}
						if (!shape.getLineFormat().hasKey(Byte.toUnsignedInt((byte) 1))
								&& lnFormat.hasKey(Byte.toUnsignedInt((byte) 1))) {
							shape.getLineFormat().setLineCap(lnFormat.getLineCap());
						}
						if (!shape.getLineFormat().hasKey(Byte.toUnsignedInt((byte) 2))
								&& lnFormat.hasKey(Byte.toUnsignedInt((byte) 2))) {
							shape.getLineFormat().setBeginArrowheadLength(lnFormat.getBeginArrowheadLength());
						}
						if (!shape.getLineFormat().hasKey(Byte.toUnsignedInt((byte) 3))
								&& lnFormat.hasKey(Byte.toUnsignedInt((byte) 3))) {
							shape.getLineFormat().setBeginArrowheadStyle(lnFormat.getBeginArrowheadStyle());
						}
						if (!shape.getLineFormat().hasKey(Byte.toUnsignedInt((byte) 4))
								&& lnFormat.hasKey(Byte.toUnsignedInt((byte) 4))) {
							shape.getLineFormat().setBeginArrowheadWidth(lnFormat.getBeginArrowheadWidth());
						}
						if (!shape.getLineFormat().hasKey(Byte.toUnsignedInt((byte) 5))
								&& lnFormat.hasKey(Byte.toUnsignedInt((byte) 5))) {
							shape.getLineFormat().setDashStyle(lnFormat.getDashStyle());
						}
						if (!shape.getLineFormat().hasKey(Byte.toUnsignedInt((byte) 6))
								&& lnFormat.hasKey(Byte.toUnsignedInt((byte) 6))) {
							shape.getLineFormat().setEndArrowheadLength(lnFormat.getEndArrowheadLength());
						}
						if (!shape.getLineFormat().hasKey(Byte.toUnsignedInt((byte) 7))
								&& lnFormat.hasKey(Byte.toUnsignedInt((byte) 7))) {
							shape.getLineFormat().setEndArrowheadStyle(lnFormat.getEndArrowheadStyle());
						}
						if (!shape.getLineFormat().hasKey(Byte.toUnsignedInt((byte) 8))
								&& lnFormat.hasKey(Byte.toUnsignedInt((byte) 8))) {
							shape.getLineFormat().setEndArrowheadWidth(lnFormat.getEndArrowheadWidth());
						}
						if (!shape.getLineFormat().hasKey(Byte.toUnsignedInt((byte) 9))
								&& lnFormat.hasKey(Byte.toUnsignedInt((byte) 9))) {
							shape.getLineFormat().setInsetPen(lnFormat.getInsetPen());
						}
						if (!shape.getLineFormat().hasKey(Byte.toUnsignedInt((byte) 10))
								&& lnFormat.hasKey(Byte.toUnsignedInt((byte) 10))) {
							shape.getLineFormat().setStyle(lnFormat.getStyle());
						}
						// When the shape's and the theme's line format types both have enum value
						// 0, the line is switched off, and the color branch below then does not
						// run.
						if (shape.getLineFormat().getLineFormatType().getEnumValue() == 0) {
							if (lnFormat.getLineFormatType().getEnumValue() == 0) {
								shape.getLineFormat().setLine(false);
							}
						}
						// With an inline line style or a switched-off line, no theme color is
						// taken, although the reference was already recorded above.
						if (!shape.getIsLineStyleInline() && shape.getLineFormat().getLine()) {
							if (lnFormat.getLineFormatType().getEnumValue() == LineFormatType.Solid.getEnumValue()) {
								if (lnFormat.getLineSchemeColorTransforms().getCount() > 0) {
									// The scheme transforms act on the color parsed from lnRef.
									// The opacity they report is dropped, so nothing after this
									// sees it.
									ref_opacity = new RefSupport<Long>(opacity);
									shape.getLineFormat().setColor(shape.styleColorTransform(
											lnFormat.getLineSchemeColorTransforms(), color.clone(), ref_opacity).clone());
									opacity = ((Long) ref_opacity.getValue()).longValue();
									opacity = 4294967295L;
								} else {
									shape.getLineFormat().setColor(((lnFormat.getColor().getIsEmpty()) ? color
											: lnFormat.getColor()).clone());
								}
							} else if (lnFormat.getLineFormatType()
									.getEnumValue() == LineFormatType.Gradient.getEnumValue()) {
								for (int i = 0; i < lnFormat.getGradientFill().getGradientStops().getCount(); i++) {
									if (((GradientStop) lnFormat.getGradientFill().getGradientStops()
											.get(i)).getFillSchemeColorTransforms().getCount() > 0) {
										// Only stops that have transforms and no color get a
										// transformed color. Stops without transforms always take
										// the parsed color, even if they already have one.
										if (((GradientStop) lnFormat.getGradientFill().getGradientStops()
												.get(i)).getColor().getIsEmpty()) {
											ref_opacity = new RefSupport<Long>(opacity);
											((GradientStop) lnFormat.getGradientFill().getGradientStops()
													.get(i)).setColor(shape.styleColorTransform(
															((GradientStop) lnFormat.getGradientFill()
																	.getGradientStops().get(i))
																			.getFillSchemeColorTransforms(),
															color.clone(), ref_opacity).clone());
											opacity = ((Long) ref_opacity.getValue()).longValue();
											opacity = 4294967295L;
										}
									} else {
										((GradientStop) lnFormat.getGradientFill().getGradientStops().get(i))
												.setColor(color.clone());
									}
								}
								shape.getLineFormat().setGradientFill(lnFormat.getGradientFill());
							} else if (lnFormat.getLineFormatType()
									.getEnumValue() == LineFormatType.Patterned.getEnumValue()) {
								if (lnFormat.getLineSchemeColorTransforms().getCount() > 0) {
									ListSupport<DictionaryEntrySupport> fg_trans = new ListSupport<DictionaryEntrySupport>(
											DictionaryEntrySupport.class);
									ListSupport<DictionaryEntrySupport> bg_trans = new ListSupport<DictionaryEntrySupport>(
											DictionaryEntrySupport.class);
									// Transforms are split by key prefix: fgClr ones feed the
									// foreground color, and bgClr ones the color set through
									// setColor. A key with neither prefix is ignored.
									for (int k = 0; k < lnFormat.getLineSchemeColorTransforms().getCount(); k++) {
										if (StringSupport.startsWith(
												((DictionaryEntrySupport) lnFormat.getLineSchemeColorTransforms()
														.get(k)).getKey().toString(),
												"fgClr")) {
											fg_trans.add(lnFormat.getLineSchemeColorTransforms().get(k));
										}
										if (StringSupport.startsWith(
												((DictionaryEntrySupport) lnFormat.getLineSchemeColorTransforms()
														.get(k)).getKey().toString(),
												"bgClr")) {
											bg_trans.add(lnFormat.getLineSchemeColorTransforms().get(k));
										}
									}
									ref_opacity = new RefSupport<Long>(opacity);
									shape.getLineFormat().setForeColor(shape
											.styleColorTransform(fg_trans, color.clone(),
													ref_opacity)
											.clone());
									opacity = ((Long) ref_opacity.getValue()).longValue();
									opacity = 4294967295L;
									ref_opacity = new RefSupport<Long>(opacity);
									shape.getLineFormat().setColor(shape
											.styleColorTransform(bg_trans, color.clone(),
													ref_opacity)
											.clone());
									opacity = ((Long) ref_opacity.getValue()).longValue();
									opacity = 4294967295L;
								} else {
									shape.getLineFormat().setColor(((lnFormat.getColor().getIsEmpty()) ? color
											: lnFormat.getColor()).clone());
									shape.getLineFormat().setForeColor(((lnFormat.getForeColor().getIsEmpty()) ? color
											: lnFormat.getForeColor()).clone());
								}
							} else {
								// Any other line type replaces the shape's whole line format with
								// the theme entry.
								shape.setLineFormat(lnFormat);
							}
						}
					}
					isSkip = false;
					break;
				case "fillRef":
					int ind = ConvertSupport.toInt32(m_xmlReader.getAttribute("idx"));
					ref_opacity = new RefSupport<Long>(opacity);
					ColorSupport fillcolor = ((ColorSupport) parseColor(m_xmlReader, m_xmlReader.getLocalName(), ref_opacity).clone());
					opacity = ((Long) ref_opacity.getValue()).longValue();
					shapeStyleRef.setStyleRefIndex(ind);
					shapeStyleRef.setStyleRefColor(fillcolor.clone());
					if (opacity != 4294967295L) {
						shapeStyleRef.setStyleRefOpacity(MathSupport.round(1.0F - (float) opacity / 65536.0F, 2) * 100.0F);
					}
					shape.getShapeStyleReferences().add(shapeStyleRef);
					// The theme fill is applied only when the fill is not inline and the shape's
					// fill is on.
					if (!shape.getIsFillStyleInline() && shape.getFillFormat().getFill()) {
						if (ind != 0) {
							// idx counts from one into the theme's fill formats; a value above the
							// list size is clamped to the last entry.
							if (ind > m_doc.getThemes().getFmtScheme().getFillFormats().getCount()) {
								ind = m_doc.getThemes().getFmtScheme().getFillFormats().getCount();
							}
							FillFormat fillformat = (FillFormat) ((FillFormat) m_doc.getThemes().getFmtScheme().getFillFormats().get(ind - 1));
							// The solid branch is taken only when the theme entry has no color of
							// its own, so the color comes from the fillRef child.
							if (fillformat.getFillType().getEnumValue() == FillType.FillSolid.getEnumValue()
									&& ColorSupport.opEquality(fillformat.getColor(), ColorSupport.Empty)) {
								if (fillformat.getFillSchemeColorTransforms().getCount() > 0) {
									ref_opacity = new RefSupport<Long>(opacity);
									shape.getFillFormat().setColor(shape
											.styleColorTransform(
													fillformat.getFillSchemeColorTransforms(),
													fillcolor.clone(), ref_opacity)
											.clone());
									opacity = ((Long) ref_opacity.getValue()).longValue();
									shape.setFillFormat(fillformat);
									opacity = 4294967295L;
								}
								shape.getFillFormat().setColor(((fillformat.getColor().getIsEmpty()) ? fillcolor
										: fillformat.getColor()).clone());
							} else if (fillformat.getFillType().getEnumValue() == FillType.FillGradient
									.getEnumValue()) {
								for (int i = 0; i < fillformat.getGradientFill().getGradientStops().getCount(); i++) {
									// Unlike lnRef, here every stop with transforms is recolored,
									// while stops without transforms keep any color they already
									// have.
									if (((GradientStop) ((FillFormat) fillformat).getGradientFill().getGradientStops()
											.get(i)).getFillSchemeColorTransforms().getCount() > 0) {
										ref_opacity = new RefSupport<Long>(opacity);
										((GradientStop) fillformat.getGradientFill().getGradientStops()
												.get(i)).setColor(shape.styleColorTransform(
														((GradientStop) fillformat.getGradientFill()
																.getGradientStops().get(i))
																.getFillSchemeColorTransforms(),
														fillcolor.clone(), ref_opacity).clone());
										opacity = ((Long) ref_opacity.getValue()).longValue();
										opacity = 4294967295L;
									} else {
										if (((GradientStop) ((FillFormat) fillformat).getGradientFill()
												.getGradientStops().get(i)).getColor().getIsEmpty()) {
											((GradientStop) fillformat.getGradientFill().getGradientStops()
													.get(i)).setColor(fillcolor.clone());
										}
									}
								}
								shape.getFillFormat().setGradientFill(fillformat.getGradientFill());
							} else if (fillformat.getFillType().getEnumValue() == FillType.FillPatterned
									.getEnumValue()) {
								// The shape's fill format is replaced by the theme entry before
								// the colors are set, so that replacement does not undo the
								// assignments below.
								shape.setFillFormat(fillformat);
								ListSupport<DictionaryEntrySupport> fg_trnsfm = new ListSupport<DictionaryEntrySupport>(
										DictionaryEntrySupport.class);
								ListSupport<DictionaryEntrySupport> bg_trnsfm = new ListSupport<DictionaryEntrySupport>(
										DictionaryEntrySupport.class);
								if (fillformat.getFillSchemeColorTransforms().getCount() > 0) {
									for (int k = 0; k < fillformat.getFillSchemeColorTransforms().getCount(); k++) {
										if (StringSupport
												.startsWith(
														((DictionaryEntrySupport) fillformat
																.getFillSchemeColorTransforms().get(k)).getKey()
																.toString(),
														"fgClr")) {
											fg_trnsfm.add(
													((FillFormat) fillformat).getFillSchemeColorTransforms()
															.get(k));
										}
										if (StringSupport
												.startsWith(
														((DictionaryEntrySupport) fillformat
																.getFillSchemeColorTransforms().get(k)).getKey()
																.toString(),
														"bgClr")) {
											bg_trnsfm.add(
													((FillFormat) fillformat).getFillSchemeColorTransforms()
															.get(k));
										}
									}
									ref_opacity = new RefSupport<Long>(opacity);
									shape.getFillFormat()
											.setForeColor(shape.styleColorTransform(
													fg_trnsfm, fillcolor.clone(),
													ref_opacity).clone());
									opacity = ((Long) ref_opacity.getValue()).longValue();
									opacity = 4294967295L;
									ref_opacity = new RefSupport<Long>(opacity);
									shape.getFillFormat().setColor(shape.styleColorTransform(
											bg_trnsfm, fillcolor.clone(),
											ref_opacity).clone());
									opacity = ((Long) ref_opacity.getValue()).longValue();
									opacity = 4294967295L;
								} else {
									shape.getFillFormat().setColor(((fillformat.getColor().getIsEmpty()) ? fillcolor
											: fillformat.getColor()).clone());
									shape.getFillFormat()
											.setForeColor(((fillformat.getForeColor().getIsEmpty()) ? fillcolor
													: fillformat.getForeColor()).clone());
								}

							} else if (fillformat.getFillType().getEnumValue() == FillType.FillPicture.getEnumValue()
									|| fillformat.getFillType().getEnumValue() == FillType.FillTextured.getEnumValue()
									|| fillformat.getFillType().getEnumValue() == FillType.FillMixed.getEnumValue()) {
								shape.setFillFormat(fillformat);
							}
						}
					}
					isSkip = false;
					break;
				case "effectRef":
					int idx_Ref = ConvertSupport.toInt32(m_xmlReader.getAttribute("idx"));
					RefSupport<Long> ref_opac = new RefSupport<Long>(opacity);
					ColorSupport effect_shd_clr = parseColor(m_xmlReader,
							m_xmlReader.getLocalName(), ref_opac).clone();
					opacity = ((Long) ref_opac.getValue()).longValue();
					shapeStyleRef.setStyleRefIndex(idx_Ref);
					shapeStyleRef.setStyleRefColor(effect_shd_clr.clone());
					if (opacity != 4294967295L) {
						shapeStyleRef.setStyleRefOpacity(MathSupport.round(1.0F - (float) opacity / 65536.0F, 2) * 100.0F);
					}
					shape.getShapeStyleReferences().add(shapeStyleRef);
					if (!shape.getIsEffectStyleInline()) {
						if (idx_Ref != 0) {
							if (idx_Ref > m_doc.getThemes().getFmtScheme().getEffectStyles().getCount()) {
								idx_Ref = m_doc.getThemes().getFmtScheme().getEffectStyles().getCount();
							}
							// The theme effect style is appended. Then every effect in the list,
							// including ones added before, gets the parsed color wherever its
							// shadow, contour or extrusion color is empty.
							shape.getEffectList().add(
									m_doc.getThemes().getFmtScheme().getEffectStyles().get(idx_Ref - 1));
							Iterator e = shape.getEffectList().iterator();
							while (e.hasNext()) {
								EffectFormat e_stl = (EffectFormat) e.next();
								if (e_stl.getIsShadowEffect()) {
									if (e_stl.getShadowFormat().getColor().getIsEmpty()) {
										e_stl.getShadowFormat().setColor(effect_shd_clr.clone());
										if (opacity != 4294967295L) {
											// Unlike the style reference percentage, the raw
											// parsed value is passed on here.
											e_stl.getShadowFormat().setTransparency(opacity);
										}
									}
								}
								if (e_stl.getIsShapeProperties()) {
									if (e_stl.getThreeDFormat().getHasContourColor()
											&& e_stl.getThreeDFormat().getContourColor().getIsEmpty()) {
										e_stl.getThreeDFormat().setContourColor(effect_shd_clr.clone());
										if (opacity != 4294967295L) {
											e_stl.getThreeDFormat().setContourOpacity(opacity);
										}
									}
									if (e_stl.getThreeDFormat().getHasExtrusionColor()
											&& e_stl.getThreeDFormat().getExtrusionColor().getIsEmpty()) {
										e_stl.getThreeDFormat().setExtrusionColor(effect_shd_clr.clone());
										if (opacity != 4294967295L) {
											e_stl.getThreeDFormat().setExtrusionOpacity(opacity);
										}
									}

								}

							}

						}
					}
					isSkip = false;
					break;
				case "fontRef":
					String m_fontRefIndex = m_xmlReader.getAttribute("idx");
					ref_opacity = new RefSupport<Long>(opacity);
					shape.setFontRefColor(
							parseColor(m_xmlReader, m_xmlReader.getLocalName(), ref_opacity)
									.clone());
					opacity = ((Long) ref_opacity.getValue()).longValue();
					// "minor" maps to 1; any other value, including a missing attribute, maps to
					// 2.
					shapeStyleRef.setStyleRefIndex((ObjectSupport.equals(m_fontRefIndex, "minor")) ? 1 : 2);
					shapeStyleRef.setStyleRefColor(shape.getFontRefColor().clone());
					if (opacity != 4294967295L) {
						shapeStyleRef.setStyleRefOpacity(MathSupport.round(1.0F - (float) opacity / 65536.0F, 2) * 100.0F);
					}
					shape.getShapeStyleReferences().add(shapeStyleRef);

					isSkip = false;
					break;
				default:
					break;
				}
				// Handled cases clear isSkip so the reader moves past the element. The default
				// case leaves it set, so the reader is not advanced here.
				if (!isSkip)
					m_xmlReader.read();
			} else {
				m_xmlReader.read();
			}
			skipWhitespaces(m_xmlReader);
		}
	}


	/**
	 * Reads the <avLst> element and adds each gd child to the shape guide, keyed by name with fmla
	 * as the value. A gd whose name or fmla is missing or empty is skipped.
	 */
	private void parseShapeAdjustValues(XmlReaderSupport m_xmlReader, Shape customGeom) throws Exception {
		while (m_xmlReader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue()) {
			m_xmlReader.read();
		}
		// Any first element other than avLst throws.
		if (!ObjectSupport.equals(m_xmlReader.getLocalName(),"avLst"))
		{
		    throw new Exception(StringSupport.concat("Unexpected xml tag ", m_xmlReader.getLocalName()));
		}

	    if (m_xmlReader.getIsEmptyElement())
	        return;
		boolean isSkip = false;
		m_xmlReader.read();
		skipWhitespaces(m_xmlReader);
		// Stops on any node named avLst, start or end, and leaves the reader on it.
		while (!ObjectSupport.equals(m_xmlReader.getLocalName(), "avLst")) {
			isSkip = false;
			if (m_xmlReader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
				switch (m_xmlReader.getLocalName() == null ? "string_null_value" : m_xmlReader.getLocalName()) {
				case "gd":
					String val = null;
					String name = m_xmlReader.getAttribute("name");
					val = m_xmlReader.getAttribute("fmla");
					if (!StringSupport.isNullOrEmpty(name) && !StringSupport.isNullOrEmpty(val)) {
						customGeom.getShapeGuide().add(name, val);
					}
					break;
				default:
					break;
				}
				if (!isSkip)
					m_xmlReader.read();
			} else {
				m_xmlReader.read();
			}
			skipWhitespaces(m_xmlReader);
		}
	}
}
