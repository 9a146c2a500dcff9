/*
 * Reads math markup from an XmlReaderSupport cursor and fills an object model of math paragraphs,
 * equations, math functions and their property objects. Each element has its own parser. It moves
 * to its start tag, returns early on empty content, then walks the following nodes until it meets
 * its own name again, passing recognised children by local name to nested parsers and stepping
 * over everything else. The two-argument parseMath is the hub that every function with
 * sub-equations calls back into. Runs and run formatting go to a DocumentParser, which an entry
 * point must store first. Attribute text becomes numbers through getNumericValue, and spacing
 * values are converted only after a whole property block has been read.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.StringSplitOptions;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.text.regularExpressions.MatchSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

import java.lang.reflect.Array;
import java.util.regex.Pattern;

	/**
	 * Instances keep state between calls: the DocumentParser stored by the latest entry-point call
	 * is the one every nested run and control-format parse uses, and the two patterns are compiled
	 * once per instance. Apart from the entry points, the methods reach each other only through
	 * recursion from parseMath and the per-function parsers.
	 */
	class MathMLParser
	{
		/**
		 * Written by parseMathPara and the three-argument parseMath. It is read when an "r" child
		 * or an "rPr" control-format element is met. It starts null, so reaching either case
		 * through the two-argument parseMath before an entry point has run would dereference null.
		 */
		private DocumentParser m_documentParser = null;
		/**
		 * Used only in getNumericValue. With matches() it needs the whole text to end in a digit,
		 * so "1.2.3", "12" and ".5" match while "12." does not.
		 */
		private java.util.regex.Pattern m_isFloatValue;
		/**
		 * Used beside m_isFloatValue in getNumericValue. Despite its name, a full match means the
		 * text contains none of space, ASCII letters, underscore, @, /, #, &, + or -. So "1.2.3"
		 * matches, while "1e5" and "-1.2" do not.
		 */
		private java.util.regex.Pattern m_hasAlphabet;

		/**
		 * Compiles both patterns here so getNumericValue does not recompile them for every
		 * attribute. Each compile has its own try block, so a failure in the first does not stop
		 * the second from being attempted.
		 */
		MathMLParser() throws Exception
		{
			try
			{
				m_isFloatValue = Pattern.compile(MatchSupport.trimPattern("^.*\\d+(\\.*\\d+)*$"));
			}
			catch (Exception ex)
			{
			}

			try
			{
				m_hasAlphabet = Pattern.compile(MatchSupport.trimPattern("^[^ A-Za-z_@/#&+-]*$"));
			}
			catch (Exception ex)
			{
			}
		}

		void parseMathPara(XmlReaderSupport reader, IOfficeMathParagraph mathPara, DocumentParser documentParser) throws Exception
		{
			// Stored before any reading, because run parsing and rPr parsing deep in the recursion
			// read the parser from this field rather than from a parameter.
			m_documentParser = documentParser;
			//Read math paragraph.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
				reader.read();
			//Return, when empty element found.
			if (reader.getIsEmptyElement())
				return;

			// The opening element's local name is remembered so the loop below can recognise where
			// this element stops; children with other names are handed to sub-parsers.
			String localName = reader.getLocalName();
			// One read moves past the start tag. If the very next node is the matching end tag
			// (start and end tags with nothing between), there is nothing to parse.
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
				return;
			// Only Whitespace nodes are skipped here, so the loop starts on the first child
			// element or on some other node that it simply reads past.
			skipWhitespaces(reader);
			// Content loops like this stop at the first node of any type whose local name equals
			// the opening name. Nodes of unhandled children, including their descendants, are
			// stepped through one read at a time.
			while (!ObjectSupport.equals((reader.getLocalName()), localName))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					// A Java switch on a null String throws NullPointerException, so a null local
					// name is replaced by a marker text that matches no case.
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "oMathParaPr":
							parseMathParaProperties(reader, mathPara);
							break;
						case "oMath":
							// Adding at index getCount() appends, so equations keep document
							// order; with two already present, the third goes in at index 2.
							OfficeMath officeMath = ObjectSupport.instanceOf((mathPara.getMaths().add(mathPara.getMaths().getCount())),OfficeMath.class);
							parseMath(reader, officeMath);
							break;
					}
				}
				// This read follows every iteration, including after a sub-parser returns on its
				// own end tag, which moves the loop past that child's end instead of re-examining
				// it.
				reader.read();
			}
		}

		/**
		 * Entry point for callers that already hold the OfficeMath to fill. It stores
		 * documentParser before delegating, because the two-argument overload needs it for runs
		 * and control formats.
		 */
		void parseMath(XmlReaderSupport reader, OfficeMath officeMath, DocumentParser documentParser) throws Exception
		{
			m_documentParser = documentParser;
			parseMath(reader, officeMath);
		}

		/**
		 * Fills one OfficeMath from an equation-like element, such as the top-level equation or
		 * argument elements like "e", "num" or "sub". Each recognised child appends one function
		 * of the matching type, in document order. The argument properties element configures the
		 * OfficeMath itself, and unrecognised children add nothing.
		 */
		void parseMath(XmlReaderSupport reader, OfficeMath officeMath) throws Exception
		{
			//read math functions.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
				reader.read();
			//Return, when empty element found.
			if (reader.getIsEmptyElement())
				return;

			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
				return;
			skipWhitespaces(reader);
			while (!ObjectSupport.equals((reader.getLocalName()), localName))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "argPr":
							parseMathArgumentProperties(reader, officeMath);
							break;
						case "m":
							// Every case follows the same steps: add a function of the matching
							// type at the end of the collection, cast it to its concrete class,
							// and let that class's parser fill it. Only this case checks the cast
							// result for null.
							OfficeMathMatrix mathMatrix = ObjectSupport.instanceOf(officeMath.getFunctions().add(officeMath.getFunctions().getCount(), MathFunctionType.Matrix),OfficeMathMatrix.class);
							parseMathMatrix(reader, mathMatrix);
							if (mathMatrix != null)
							{
								// These run only after parseMathMatrix has consumed every row and
								// every mc column entry, so both work on the complete matrix as
								// read.
								mathMatrix.updateColumns();
								mathMatrix.applyColumnProperties();
							}
							break;
						case "nary":
							OfficeMathNArray mathNAry = ObjectSupport.instanceOf(officeMath.getFunctions().add(officeMath.getFunctions().getCount(), MathFunctionType.NArray),OfficeMathNArray.class);
							parseMathNAry(reader, mathNAry);
							break;
						case "rad":
							OfficeMathRadical mathRadical = ObjectSupport.instanceOf(officeMath.getFunctions().add(officeMath.getFunctions().getCount(), MathFunctionType.Radical),OfficeMathRadical.class);
							parseMathRadical(reader, mathRadical);
							break;
						case "sPre":
							OfficeMathLeftScript mathLeftScript = ObjectSupport.instanceOf(officeMath.getFunctions().add(officeMath.getFunctions().getCount(), MathFunctionType.LeftSubSuperscript),OfficeMathLeftScript.class);
							parseMathLeftScript(reader, mathLeftScript);
							break;
						case "sSubSup":
							OfficeMathRightScript mathRightScript = ObjectSupport.instanceOf(officeMath.getFunctions().add(officeMath.getFunctions().getCount(), MathFunctionType.RightSubSuperscript),OfficeMathRightScript.class);
							parseMathRightScript(reader, mathRightScript);
							break;
						case "sSub":
							OfficeMathScript mathSubScript = ObjectSupport.instanceOf(officeMath.getFunctions().add(officeMath.getFunctions().getCount(), MathFunctionType.SubSuperscript),OfficeMathScript.class);
							// Subscript and superscript share the SubSuperscript function type.
							// The script type set here, before parsing, is what tells them apart,
							// since parseMathScript puts "sub" or "sup" content into the same
							// slot.
							mathSubScript.setScriptType(MathScriptType.Subscript);
							parseMathScript(reader, mathSubScript);
							break;
						case "sSup":
							OfficeMathScript mathSupScript = ObjectSupport.instanceOf(officeMath.getFunctions().add(officeMath.getFunctions().getCount(), MathFunctionType.SubSuperscript),OfficeMathScript.class);
							mathSupScript.setScriptType(MathScriptType.Superscript);
							parseMathScript(reader, mathSupScript);
							break;
						case "limLow":
							OfficeMathLimit mathLowLimit = ObjectSupport.instanceOf(officeMath.getFunctions().add(officeMath.getFunctions().getCount(), MathFunctionType.Limit),OfficeMathLimit.class);
							// Lower and upper limits share the Limit function type; the limit type
							// set before parsing is their only difference in the model.
							mathLowLimit.setLimitType(MathLimitType.LowerLimit);
							parseMathLimit(reader, mathLowLimit);
							break;
						case "limUpp":
							OfficeMathLimit mathUpperLimit = ObjectSupport.instanceOf(officeMath.getFunctions().add(officeMath.getFunctions().getCount(), MathFunctionType.Limit),OfficeMathLimit.class);
							mathUpperLimit.setLimitType(MathLimitType.UpperLimit);
							parseMathLimit(reader, mathUpperLimit);
							break;
						case "f":
							OfficeMathFraction mathFraction = ObjectSupport.instanceOf(officeMath.getFunctions().add(officeMath.getFunctions().getCount(), MathFunctionType.Fraction),OfficeMathFraction.class);
							parseMathFraction(reader, mathFraction);
							break;
						case "func":
							OfficeMathFunction mathFunc = ObjectSupport.instanceOf(officeMath.getFunctions().add(officeMath.getFunctions().getCount(), MathFunctionType.Function),OfficeMathFunction.class);
							parseMathFunc(reader, mathFunc);
							break;
						case "r":
							OfficeMathRunElement mathParaItem = ObjectSupport.instanceOf(officeMath.getFunctions().add(officeMath.getFunctions().getCount(), MathFunctionType.RunElement),OfficeMathRunElement.class);
							// Runs are not parsed in this class: the appended run element is
							// handed to the stored DocumentParser, so m_documentParser must
							// already be set.
							m_documentParser.parseMathRun(reader, mathParaItem);
							break;
						case "d":
							OfficeMathDelimiter mathDelimiter = ObjectSupport.instanceOf(officeMath.getFunctions().add(officeMath.getFunctions().getCount(), MathFunctionType.Delimiter),OfficeMathDelimiter.class);
							parseMathDelimiter(reader, mathDelimiter);
							break;
						case "box":
							OfficeMathBox mathBox = ObjectSupport.instanceOf(officeMath.getFunctions().add(officeMath.getFunctions().getCount(), MathFunctionType.Box),OfficeMathBox.class);
							parseMathBox(reader, mathBox);
							break;
						case "borderBox":
							OfficeMathBorderBox mathBorderBox = ObjectSupport.instanceOf(officeMath.getFunctions().add(officeMath.getFunctions().getCount(), MathFunctionType.BorderBox),OfficeMathBorderBox.class);
							parseMathBorderBox(reader, mathBorderBox);
							break;
						case "phant":
							OfficeMathPhantom mathPhantom = ObjectSupport.instanceOf(officeMath.getFunctions().add(officeMath.getFunctions().getCount(), MathFunctionType.Phantom),OfficeMathPhantom.class);
							parseMathPhantom(reader, mathPhantom);
							break;
						case "groupChr":
							OfficeMathGroupCharacter mathGroupChar = ObjectSupport.instanceOf(officeMath.getFunctions().add(officeMath.getFunctions().getCount(), MathFunctionType.GroupCharacter),OfficeMathGroupCharacter.class);
							parseMathGroupChar(reader, mathGroupChar);
							break;
						case "bar":
							OfficeMathBar mathBar = ObjectSupport.instanceOf(officeMath.getFunctions().add(officeMath.getFunctions().getCount(), MathFunctionType.Bar),OfficeMathBar.class);
							parseMathBar(reader, mathBar);
							break;
						case "acc":
							OfficeMathAccent mathAccent = ObjectSupport.instanceOf(officeMath.getFunctions().add(officeMath.getFunctions().getCount(), MathFunctionType.Accent),OfficeMathAccent.class);
							parseMathAccent(reader, mathAccent);
							break;
						case "eqArr":
							OfficeMathEquationArray mathEqArray = ObjectSupport.instanceOf(officeMath.getFunctions().add(officeMath.getFunctions().getCount(), MathFunctionType.EquationArray),OfficeMathEquationArray.class);
							parseMathEqArray(reader, mathEqArray);
							break;
					}
				}
				reader.read();
			}
		}

		/**
		 * Reads an argPr block into the OfficeMath that contains it; argSz is the only child used,
		 * and all others are walked past.
		 */
		private void parseMathArgumentProperties(XmlReaderSupport reader, OfficeMath officeMath) throws Exception
		{
			//Read math argument properties.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				reader.read();
			}
			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return;
			}
			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return;
			}
			skipWhitespaces(reader);
			while (!ObjectSupport.equals((reader.getLocalName()), localName))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "argSz":
							// Attributes throughout are looked up in the namespace of the current
							// element, so a val written without that element's namespace is not
							// found and counts as missing.
							String argumentSize = reader.getAttribute("val", reader.getNamespaceURI());
							if (!StringSupport.isNullOrEmpty(argumentSize))
							{
								// The size goes through getNumericValue and is truncated by the
								// int cast, so "2" gives 2 and "1.9" gives 1. A missing or empty
								// val leaves the size as it was.
								officeMath.setArgumentSize((int)getNumericValue(argumentSize));
							}
							break;
					}
				}
				reader.read();
			}
		}

		/**
		 * Reads document-level math settings into OfficeMathProperties. Text-valued children apply
		 * only when val is non-empty, flag children go through getBooleanValue, and enumerated
		 * children go through small mapping helpers that leave the setting unchanged for values
		 * they do not know.
		 */
		void parseMathProperties(XmlReaderSupport reader, OfficeMathProperties mathProperties) throws Exception
		{
			//Read Math Properties.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				reader.read();
			}
			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return;
			}
			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return;
			}
			skipWhitespaces(reader);
			while (!ObjectSupport.equals((reader.getLocalName()), localName))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "mathFont":
							String mFont = reader.getAttribute("val", reader.getNamespaceURI());
							if (!StringSupport.isNullOrEmpty(mFont))
							{
								// The font name is stored as written, with no lookup or
								// validation.
								mathProperties.setMathFont(mFont);
							}
							break;
						case "brkBin":
							parseBreakOnBinaryOperator(reader, mathProperties);
							break;
						case "brkBinSub":
							parseBreakOnSubtractOperator(reader, mathProperties);
							break;
						case "smallFrac":
							mathProperties.setSmallFraction(getBooleanValue(reader));
							break;
						case "dispDef":
							mathProperties.setDisplayMathDefaults(getBooleanValue(reader));
							break;
						case "lMargin":
							String lmargin = reader.getAttribute("val", reader.getNamespaceURI());
							if (!StringSupport.isNullOrEmpty(lmargin))
							{
								// The local name passed is "lMargin", one of getFloatValue's
								// scaled cases, so the val is divided by 20, rounded by
								// MathSupport.round and cast to int; "1440" gives 72.
								mathProperties.setLeftMargin((int)MathSupport.round(getFloatValue(lmargin, reader.getLocalName())));
							}
							break;
						case "rMargin":
							String rmargin = reader.getAttribute("val", reader.getNamespaceURI());
							if (!StringSupport.isNullOrEmpty(rmargin))
							{
								// The same conversion as the left margin, keyed by "rMargin";
								// passing any other name would make getFloatValue return 0 and the
								// margin 0.
								mathProperties.setRightMargin((int)MathSupport.round(getFloatValue(rmargin, reader.getLocalName())));
							}
							break;
						case "defJc":
							parseDefaultJustification(reader, mathProperties);
							break;
						case "wrapIndent":
							String wrapIndent = reader.getAttribute("val", reader.getNamespaceURI());
							if (!StringSupport.isNullOrEmpty(wrapIndent))
							{
								// The wrap indent uses the divide-by-20 rule as well; "720" gives
								// 36.0 before rounding and the int cast.
								mathProperties.setWrapIndent((int)MathSupport.round(getFloatValue(wrapIndent, reader.getLocalName())));
							}
							break;
						case "wrapRight":
							mathProperties.setWrapRight(getBooleanValue(reader));
							break;
						case "intLim":
							parseLimitLocationType(reader, mathProperties);
							break;
						case "naryLim":
							parseNArtLimitLocationType(reader, mathProperties);
							break;
					}
				}
				reader.read();
			}
		}

		/**
		 * Maps the naryLim val exactly as written: "undOvr" and "subSup" set the n-ary limit
		 * location, and any other or missing value keeps the previous setting. Like the other
		 * mapping helpers, it only reads attributes and leaves the reader on the current element.
		 */
		private void parseNArtLimitLocationType(XmlReaderSupport reader, OfficeMathProperties mathProperties) throws Exception
		{
			String locationType = reader.getAttribute("val", reader.getNamespaceURI());
			switch ((locationType == null)?"string_null_value":locationType)
			{
				case "undOvr":
					mathProperties.setNAryLimitLocation(LimitLocationType.UnderOver);
					break;
				case "subSup":
					mathProperties.setNAryLimitLocation(LimitLocationType.SubSuperscript);
					break;
			}
		}

		/**
		 * The same two values as the n-ary helper, but applied to integral limit locations; the
		 * match is case-sensitive, so "SubSup" is ignored.
		 */
		private void parseLimitLocationType(XmlReaderSupport reader, OfficeMathProperties mathProperties) throws Exception
		{
			String limitLocationType = reader.getAttribute("val", reader.getNamespaceURI());
			switch ((limitLocationType == null)?"string_null_value":limitLocationType)
			{
				case "undOvr":
					mathProperties.setIntegralLimitLocations(LimitLocationType.UnderOver);
					break;
				case "subSup":
					mathProperties.setIntegralLimitLocations(LimitLocationType.SubSuperscript);
					break;
			}
		}

		/**
		 * The match is case-sensitive, so "centerGroup" is recognised here but "centergroup" is
		 * not, whereas parseMathJustification lowercases first and accepts both.
		 */
		private void parseDefaultJustification(XmlReaderSupport reader, OfficeMathProperties mathProperties) throws Exception
		{
			String defaultJustification = reader.getAttribute("val", reader.getNamespaceURI());
			switch ((defaultJustification == null)?"string_null_value":defaultJustification)
			{
				case "center":
					mathProperties.setDefaultJustification(MathJustification.Center);
					break;
				case "centerGroup":
					mathProperties.setDefaultJustification(MathJustification.CenterGroup);
					break;
				case "left":
					mathProperties.setDefaultJustification(MathJustification.Left);
					break;
				case "right":
					mathProperties.setDefaultJustification(MathJustification.Right);
					break;
			}
		}

		/**
		 * Only the three exact operator pairs are recognised; any other value, or a missing val,
		 * keeps the earlier subtraction-break setting.
		 */
		private void parseBreakOnSubtractOperator(XmlReaderSupport reader, OfficeMathProperties mathProperties) throws Exception
		{
			String BreakOnSubtractOperator = reader.getAttribute("val", reader.getNamespaceURI());
			switch ((BreakOnSubtractOperator == null)?"string_null_value":BreakOnSubtractOperator)
			{
				case "--":
					mathProperties.setBreakOnBinarySubtraction(BreakOnBinarySubtractionType.MinusMinus);
					break;
				case "+-":
					mathProperties.setBreakOnBinarySubtraction(BreakOnBinarySubtractionType.PlusMinus);
					break;
				case "-+":
					mathProperties.setBreakOnBinarySubtraction(BreakOnBinarySubtractionType.MinusPlus);
					break;
			}
		}

		/**
		 * Recognises "after", "before" and "repeat" exactly as written; for other values the
		 * binary-operator break setting is untouched.
		 */
		private void parseBreakOnBinaryOperator(XmlReaderSupport reader, OfficeMathProperties mathProperties) throws Exception
		{
			String BreakOnBinaryOperator = reader.getAttribute("val", reader.getNamespaceURI());
			switch ((BreakOnBinaryOperator == null)?"string_null_value":BreakOnBinaryOperator)
			{
				case "after":
					mathProperties.setBreakOnBinaryOperators(BreakOnBinaryOperatorsType.After);
					break;
				case "before":
					mathProperties.setBreakOnBinaryOperators(BreakOnBinaryOperatorsType.Before);
					break;
				case "repeat":
					mathProperties.setBreakOnBinaryOperators(BreakOnBinaryOperatorsType.Repeat);
					break;
			}
		}

		/**
		 * Fills a limit function: "e" goes to the base equation and "lim" to the limit expression,
		 * each through parseMath. The properties tag is accepted under both names because one
		 * method serves lower and upper limits.
		 */
		private void parseMathLimit(XmlReaderSupport reader, OfficeMathLimit mathLimit) throws Exception
		{
			//Read math limit.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				reader.read();
			}
			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return;
			}
			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return;
			}
			skipWhitespaces(reader);
			while (!ObjectSupport.equals((reader.getLocalName()), localName))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "e":
							parseMath(reader, ObjectSupport.instanceOf(mathLimit.getEquation(),OfficeMath.class));
							break;
						case "limLowPr":
						case "limUppPr":
							parseMathLimitProperties(reader, mathLimit);
							break;
						case "lim":
							parseMath(reader, ObjectSupport.instanceOf(mathLimit.getLimit(),OfficeMath.class));
							break;
					}
				}
				reader.read();
			}
		}

		/**
		 * Properties loops like this one end only on an EndElement with the opening name. A start
		 * tag or empty element of the same name inside therefore does not end them early, unlike
		 * the content loops. Here only ctrlPr is used.
		 */
		private void parseMathLimitProperties(XmlReaderSupport reader, OfficeMathLimit mathLimit) throws Exception
		{
			//Read math limit properties.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				reader.read();
			}
			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return;
			}
			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return;
			}
			skipWhitespaces(reader);
			// Both conditions must hold to stop: the same local name and an EndElement node.
			while (!(ObjectSupport.equals((reader.getLocalName()), localName) && (reader.getNodeType()) . getEnumValue() == XmlNodeType.EndElement.getEnumValue()))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "ctrlPr":
							// parseMathControlProperties returns the current control properties
							// unless it meets an rPr, so assigning its result back keeps the old
							// value for an empty ctrlPr.
							mathLimit.setControlProperties(parseMathControlProperties(reader, mathLimit, mathLimit.getControlProperties()));
							break;
					}
				}
				reader.read();
			}
		}

		/**
		 * Fills a phantom: "e" content goes to its equation through parseMath, and phantPr sets
		 * its flags. Other children are stepped over.
		 */
		private void parseMathPhantom(XmlReaderSupport reader, OfficeMathPhantom mathPhantom) throws Exception
		{
			//Read math phantom.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				reader.read();
			}
			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return;
			}
			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return;
			}
			skipWhitespaces(reader);
			while (!ObjectSupport.equals((reader.getLocalName()), localName))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "e":
							parseMath(reader, ObjectSupport.instanceOf(mathPhantom.getEquation(),OfficeMath.class));
							break;
						case "phantPr":
							parseMathPhantomProperties(reader, mathPhantom);
							break;
					}
				}
				reader.read();
			}
		}

		/**
		 * Each of the five flags goes through getBooleanValue, so a flag element with no
		 * attributes at all turns its flag on.
		 */
		private void parseMathPhantomProperties(XmlReaderSupport reader, OfficeMathPhantom mathPhantom) throws Exception
		{
			//Read math phantom properties.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				reader.read();
			}
			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return;
			}
			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return;
			}
			skipWhitespaces(reader);
			while (!(ObjectSupport.equals((reader.getLocalName()), localName) && (reader.getNodeType()) . getEnumValue() == XmlNodeType.EndElement.getEnumValue()))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "ctrlPr":
							mathPhantom.setControlProperties(parseMathControlProperties(reader, mathPhantom, mathPhantom.getControlProperties()));
							break;
						case "transp":
							mathPhantom.setTransparent(getBooleanValue(reader));
							break;
						case "zeroDesc":
							mathPhantom.setZeroDescent(getBooleanValue(reader));
							break;
						case "zeroAsc":
							mathPhantom.setZeroAscent(getBooleanValue(reader));
							break;
						case "zeroWid":
							mathPhantom.setZeroWidth(getBooleanValue(reader));
							break;
						case "show":
							mathPhantom.setShow(getBooleanValue(reader));
							break;
					}
				}
				reader.read();
			}
		}

		/**
		 * Reads the matrix properties and its rows. Each "mr" appends a new row at the end of the
		 * row collection, so rows keep document order.
		 */
		private void parseMathMatrix(XmlReaderSupport reader, OfficeMathMatrix mathMatrix) throws Exception
		{
			//Read math Matrix function.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				reader.read();
			}
			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return;
			}
			String localName = reader.getLocalName();

			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return;
			}
			skipWhitespaces(reader);
			while (!ObjectSupport.equals((reader.getLocalName()), localName))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "mPr":
							parseMathMatrixProperties(reader, mathMatrix);
							break;
						case "mr":
							// The new row is added at index getCount() before its cells are
							// parsed, so it is already part of the matrix while parseMathMatrixRow
							// fills it.
							OfficeMathMatrixRow mathMatrixRow = ObjectSupport.instanceOf(mathMatrix.getRows().add(mathMatrix.getRows().getCount()),OfficeMathMatrixRow.class);
							parseMathMatrixRow(reader, mathMatrixRow);
							break;
					}
				}
				reader.read();
			}
		}

		/**
		 * Row and column spacing depend on their rules, which may come after the values. So rSp
		 * and cGp are only remembered during the loop and are converted once every property,
		 * including rSpRule and cGpRule, has been read.
		 */
		private void parseMathMatrixProperties(XmlReaderSupport reader, OfficeMathMatrix mathMatrix) throws Exception
		{
			// Both start empty, so a matrix without rSp or cGp skips the conversion after the
			// loop.
			String rSp = "";
			String cGp = "";

			//Read Matrix Properties.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				reader.read();
			}
			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return;
			}
			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return;
			}
			skipWhitespaces(reader);
			while (!(ObjectSupport.equals((reader.getLocalName()), localName) && (reader.getNodeType()) . getEnumValue() == XmlNodeType.EndElement.getEnumValue()))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "plcHide":
							mathMatrix.setHidePlaceHolders(getBooleanValue(reader));
							break;
						case "ctrlPr":
							mathMatrix.setControlProperties(parseMathControlProperties(reader, mathMatrix, mathMatrix.getControlProperties()));
							break;
						case "rSp":
							// Kept as raw text; converting here would use whatever row rule had
							// been read so far.
							rSp = reader.getAttribute("val", reader.getNamespaceURI());
							break;
						case "cGp":
							cGp = reader.getAttribute("val", reader.getNamespaceURI());
							break;
						case "baseJc":
							parseMathMatrixJustification(reader, mathMatrix);
							break;
						case "rSpRule":
							// parseSpacingRule always returns a rule, so an rSpRule element
							// overwrites any earlier row rule, falling back to Single for unknown
							// codes.
							mathMatrix.setRowSpacingRule(parseSpacingRule(reader));
							break;
						case "cGpRule":
							mathMatrix.setColumnSpacingRule(parseSpacingRule(reader));
							break;
						case "cSp":
							String cSp = reader.getAttribute("val", reader.getNamespaceURI());
							if (!StringSupport.isNullOrEmpty(cSp))
							{
								// The column width is divided by 20 and rounded to two decimals,
								// so "333" gives 16.65 and "1440" gives 72.0. It is stored under
								// ColumnWidthKey through setPropertyValue rather than through a
								// setter.
								float columnWidth = MathSupport.round(getFloatValue(cSp, reader.getLocalName()), 2);
								mathMatrix.setPropertyValue(OfficeMathMatrix.ColumnWidthKey, columnWidth);
							}
							break;
						case "mcs":
							// The column-property group holds one mc entry per column group;
							// parserMathColumns appends them to the matrix's column properties.
							parserMathColumns(reader, mathMatrix);
							break;
					}
				}
				reader.read();
			}

			// Row spacing is kept only under the Exactly or Multiple rule. With Exactly the val is
			// divided by 20 ("240" gives 12.0); with Multiple it is halved ("3" gives 1.5). The
			// result is then rounded to two decimals.
			if (!StringSupport.isNullOrEmpty(rSp) && (mathMatrix.getRowSpacingRule() . getEnumValue() == SpacingRule.Exactly.getEnumValue() || mathMatrix.getRowSpacingRule() . getEnumValue() == SpacingRule.Multiple.getEnumValue()))
			{
				float rowSpacing = MathSupport.round(getSpacingValue(rSp, "rSp", mathMatrix.getRowSpacingRule()), 2);
				mathMatrix.setPropertyValue(OfficeMathMatrix.RowSpacingKey, rowSpacing);
			}

			if (!StringSupport.isNullOrEmpty(cGp) && (mathMatrix.getColumnSpacingRule() . getEnumValue() == SpacingRule.Exactly.getEnumValue() || mathMatrix.getColumnSpacingRule() . getEnumValue() == SpacingRule.Multiple.getEnumValue()))
			{
				float columnSpace = (float)0.0;
				//When the rule is Multiple, the column gap is floored to a whole number.
				if (mathMatrix.getColumnSpacingRule() . getEnumValue() == SpacingRule.Multiple.getEnumValue())
				{
					// For example, "2" gives 2 * 6 = 12.0 and "1.5" gives 9.0; Math.floor only
					// changes results whose product has a fraction, such as "1.3" giving 7.8 then
					// 7.0.
					columnSpace = (float)Math.floor(getSpacingValue(cGp, "cGp", mathMatrix.getColumnSpacingRule()));
				}
				else
				{
					// With Exactly the gap is divided by 20 and rounded to two decimals, so "250"
					// gives 12.5.
					columnSpace = MathSupport.round(getSpacingValue(cGp, "cGp", mathMatrix.getColumnSpacingRule()), 2);
				}
				// The gap is stored under ColumnSpacingKey whichever of the two rules produced it.
				mathMatrix.setPropertyValue(OfficeMathMatrix.ColumnSpacingKey, columnSpace);
			}
		}

		/**
		 * Each mc child builds a MatrixColumnProperties tied to the matrix and fills it. It is
		 * appended only after its parse returns, so an exception during that parse leaves it out
		 * of the list.
		 */
		private void parserMathColumns(XmlReaderSupport reader, OfficeMathMatrix mathMatrix) throws Exception
		{
			//Read the values from start element until end element.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				reader.read();
			}
			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return;
			}
			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return;
			}
			skipWhitespaces(reader);
			while (!ObjectSupport.equals((reader.getLocalName()), localName))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "mc":
							MatrixColumnProperties mathMatrixColumnProperties = new MatrixColumnProperties(mathMatrix);
							parseMathMatrixColumn(reader, mathMatrixColumnProperties);
							mathMatrix.getColumnProperties().add(mathMatrixColumnProperties);
							break;
					}
				}
				reader.read();
			}
		}

		/**
		 * An mc element is only a wrapper here; its mcPr child holds the count and justification.
		 */
		private void parseMathMatrixColumn(XmlReaderSupport reader, MatrixColumnProperties mathMatrixColumnProperties) throws Exception
		{
			//Read matrix column.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				reader.read();
			}
			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return;
			}
			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return;
			}
			skipWhitespaces(reader);
			while (!ObjectSupport.equals((reader.getLocalName()), localName))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "mcPr":
							parseMathMatrixColumnProperties(reader, mathMatrixColumnProperties);
							break;
					}
				}
				reader.read();
			}
		}

		/**
		 * Reads one column group's count and horizontal justification; other children are walked
		 * past.
		 */
		private void parseMathMatrixColumnProperties(XmlReaderSupport reader, MatrixColumnProperties mathMatrixColumnProperties) throws Exception
		{
			//Read matrix column properties.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				reader.read();
			}


			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return;
			}
			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return;
			}
			skipWhitespaces(reader);
			while (!(ObjectSupport.equals((reader.getLocalName()), localName) && (reader.getNodeType()) . getEnumValue() == XmlNodeType.EndElement.getEnumValue()))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "count":
							String count = reader.getAttribute("val", reader.getNamespaceURI());
							if (!StringSupport.isNullOrEmpty(count))
							{
								// The count is truncated to int, so "3" gives 3; a missing or
								// empty val leaves the count as it was.
								mathMatrixColumnProperties.setCount((int)getNumericValue(count));
							}
							break;
						case "mcJc":
							parseMathMatrixColumnJustification(reader, mathMatrixColumnProperties);
							break;
					}
				}
				reader.read();
			}
		}

		/**
		 * The match is case-sensitive: "center", "left" and "right" set the alignment, and
		 * anything else, including a missing val, leaves it unchanged.
		 */
		private void parseMathMatrixColumnJustification(XmlReaderSupport reader, MatrixColumnProperties mathMatrixColumnProperties) throws Exception
		{
			String mathMatrixColumnJustification = reader.getAttribute("val", reader.getNamespaceURI());
			switch ((mathMatrixColumnJustification == null)?"string_null_value":mathMatrixColumnJustification)
			{
				case "center":
					mathMatrixColumnProperties.setAlignment(MathHorizontalAlignment.Center);
					break;
				case "left":
					mathMatrixColumnProperties.setAlignment(MathHorizontalAlignment.Left);
					break;
				case "right":
					mathMatrixColumnProperties.setAlignment(MathHorizontalAlignment.Right);
					break;
			}
		}

		/**
		 * Maps the digit codes "0" to "4" onto spacing rules. A missing val or any other text,
		 * such as "5" or "exact", gives Single, so this mapper, unlike the void ones, always
		 * yields a rule.
		 */
		private SpacingRule parseSpacingRule(XmlReaderSupport reader) throws Exception
		{
			String spacingRule = reader.getAttribute("val", reader.getNamespaceURI());
			switch ((spacingRule == null)?"string_null_value":spacingRule)
			{
				case "0":
					return SpacingRule.Single;
				case "1":
					return SpacingRule.OneAndHalf;
				case "2":
					return SpacingRule.Double;
				case "3":
					return SpacingRule.Exactly;
				case "4":
					return SpacingRule.Multiple;
				default:
					return SpacingRule.Single;
			}
		}

		/**
		 * The val is lowercased before matching, so "Top" and "TOP" work too. Values other than
		 * bottom, center and top leave the vertical alignment unchanged.
		 */
		private void parseMathMatrixJustification(XmlReaderSupport reader, OfficeMathMatrix mathMatrix) throws Exception
		{
			String mathMatrixJustification = reader.getAttribute("val", reader.getNamespaceURI());
			switch ((mathMatrixJustification == null)?"string_null_value":mathMatrixJustification.toLowerCase())
			{
				case "bottom":
					mathMatrix.setVerticalAlignment(MathVerticalAlignment.Bottom);
					break;
				case "center":
					mathMatrix.setVerticalAlignment(MathVerticalAlignment.Center);
					break;
				case "top":
					mathMatrix.setVerticalAlignment(MathVerticalAlignment.Top);
					break;
			}
		}

		/**
		 * Each "e" cell becomes a new OfficeMath owned by the row. It is filled first and then
		 * added straight to the row's inner argument list, so cells keep document order.
		 */
		private void parseMathMatrixRow(XmlReaderSupport reader, OfficeMathMatrixRow mathMatrixRow) throws Exception
		{
			//Read math Matrix row.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				reader.read();
			}
			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return;
			}
			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return;
			}
			skipWhitespaces(reader);
			while (!ObjectSupport.equals((reader.getLocalName()), localName))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "e":

							OfficeMath officeMath = new OfficeMath(mathMatrixRow);
							parseMath(reader, officeMath);
							// Added through getInnerList rather than through the add used for rows
							// and functions, with the cell already fully parsed.
							mathMatrixRow.m_args.getInnerList().add(officeMath);
							break;
					}
				}
				reader.read();
			}
		}

		/**
		 * Fills an n-ary function: "sup" and "sub" go to the upper and lower limits, "e" to the
		 * operand, and naryPr to the properties. The children may come in any order, since each is
		 * matched by name.
		 */
		private void parseMathNAry(XmlReaderSupport reader, OfficeMathNArray mathNAry) throws Exception
		{
			//Read math N-ary.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				reader.read();
			}
			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return;
			}
			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return;
			}
			skipWhitespaces(reader);
			while (!ObjectSupport.equals((reader.getLocalName()), localName))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "sup":
							parseMath(reader, ObjectSupport.instanceOf(mathNAry.getSuperscript(),OfficeMath.class));
							break;
						case "e":
							parseMath(reader, ObjectSupport.instanceOf(mathNAry.getEquation(),OfficeMath.class));
							break;
						case "sub":
							parseMath(reader, ObjectSupport.instanceOf(mathNAry.getSubscript(),OfficeMath.class));
							break;
						case "naryPr":
							parseMathNAryProperties(reader, mathNAry);
							break;
					}
				}
				reader.read();
			}
		}

		/**
		 * Reads the n-ary operator settings: the operator character, flags for hiding limits and
		 * growth, and the limit placement.
		 */
		private void parseMathNAryProperties(XmlReaderSupport reader, OfficeMathNArray mathNAry) throws Exception
		{
			//Read math N-ary properties.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				reader.read();
			}
			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return;
			}
			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return;
			}
			skipWhitespaces(reader);
			while (!(ObjectSupport.equals((reader.getLocalName()), localName) && (reader.getNodeType()) . getEnumValue() == XmlNodeType.EndElement.getEnumValue()))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "ctrlPr":
							mathNAry.setControlProperties(parseMathControlProperties(reader, mathNAry, mathNAry.getControlProperties()));
							break;
						case "chr":
							String NAryCharValue = reader.getAttribute("val", reader.getNamespaceURI());
							if (!StringSupport.isNullOrEmpty(NAryCharValue))
							{
								// Only a non-empty val replaces the operator character; it is
								// stored as text, unchanged.
								mathNAry.setNArrayCharacter(NAryCharValue);
							}
							break;
						case "subHide":
							mathNAry.setHideLowerLimit(getBooleanValue(reader));
							break;
						case "supHide":
							mathNAry.setHideUpperLimit(getBooleanValue(reader));
							break;
						case "limLoc":
							String value = reader.getAttribute("val", reader.getNamespaceURI());
							if (!StringSupport.isNullOrEmpty(value))
							{
								// The comparison is made after lowercasing, so "subSup" and
								// "SUBSUP" both set the flag. Any other non-empty value clears it
								// explicitly, while a missing or empty val leaves it as it was.
								if (ObjectSupport.equals(value.toLowerCase(), "subsup"))
								{
									mathNAry.setSubSuperscriptLimit(true);
								}
								else
								{
									mathNAry.setSubSuperscriptLimit(false);
								}
							}
							break;
						case "grow":
							mathNAry.setHasGrow(getBooleanValue(reader));
							break;
					}
				}
				reader.read();
			}
		}

		/**
		 * Fills a radical: "deg" goes to the degree and "e" to the radicand, each through
		 * parseMath, and radPr to its properties.
		 */
		private void parseMathRadical(XmlReaderSupport reader, OfficeMathRadical mathRadical) throws Exception
		{
			//Read math radical function.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				reader.read();
			}
			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return;
			}
			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return;
			}
			skipWhitespaces(reader);
			while (!ObjectSupport.equals((reader.getLocalName()), localName))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "deg":
							parseMath(reader, ObjectSupport.instanceOf(mathRadical.getDegree(),OfficeMath.class));
							break;
						case "e":
							parseMath(reader, ObjectSupport.instanceOf(mathRadical.getEquation(),OfficeMath.class));
							break;
						case "radPr":
							parseMathRadicalProperties(reader, mathRadical);
							break;
					}
				}
				reader.read();
			}
		}

		/**
		 * Reads degHide through getBooleanValue and ctrlPr through parseMathControlProperties;
		 * other children are stepped over.
		 */
		private void parseMathRadicalProperties(XmlReaderSupport reader, OfficeMathRadical mathRadical) throws Exception
		{
			//Read math Radical properties.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				reader.read();
			}
			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return;
			}
			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return;
			}
			skipWhitespaces(reader);
			while (!(ObjectSupport.equals((reader.getLocalName()), localName) && (reader.getNodeType()) . getEnumValue() == XmlNodeType.EndElement.getEnumValue()))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "degHide":
							mathRadical.setHideDegree(getBooleanValue(reader));
							break;
						case "ctrlPr":
							mathRadical.setControlProperties(parseMathControlProperties(reader, mathRadical, mathRadical.getControlProperties()));
							break;
					}
				}
				reader.read();
			}
		}

		/**
		 * Fills a right sub-superscript: "sup", "sub" and "e" each go to their own slot through
		 * parseMath, and sSubSupPr to its properties.
		 */
		private void parseMathRightScript(XmlReaderSupport reader, OfficeMathRightScript mathRightScript) throws Exception
		{
			//Read math right Script.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				reader.read();
			}
			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return;
			}
			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return;
			}
			skipWhitespaces(reader);
			while (!ObjectSupport.equals((reader.getLocalName()), localName))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "sup":
							parseMath(reader, ObjectSupport.instanceOf(mathRightScript.getSuperscript(),OfficeMath.class));
							break;
						case "e":
							parseMath(reader, ObjectSupport.instanceOf(mathRightScript.getEquation(),OfficeMath.class));
							break;
						case "sSubSupPr":
							parseMathRightScriptProperties(reader, mathRightScript);
							break;
						case "sub":
							parseMath(reader, ObjectSupport.instanceOf(mathRightScript.getSubscript(),OfficeMath.class));
							break;
					}
				}
				reader.read();
			}
		}

		/**
		 * Besides control properties, alnScr is stored through setIsSkipAlign using the usual flag
		 * rules of getBooleanValue.
		 */
		private void parseMathRightScriptProperties(XmlReaderSupport reader, OfficeMathRightScript mathRightScript) throws Exception
		{
			//Read math right script properties.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				reader.read();
			}
			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return;
			}
			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return;
			}
			skipWhitespaces(reader);
			while (!(ObjectSupport.equals((reader.getLocalName()), localName) && (reader.getNodeType()) . getEnumValue() == XmlNodeType.EndElement.getEnumValue()))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "ctrlPr":
							mathRightScript.setControlProperties(parseMathControlProperties(reader, mathRightScript, mathRightScript.getControlProperties()));
							break;
						case "alnScr":
							mathRightScript.setIsSkipAlign(getBooleanValue(reader));
							break;
					}
				}
				reader.read();
			}
		}

		/**
		 * Fills a left sub-superscript, with the same slots as the right script, but properties
		 * come from sPrePr.
		 */
		private void parseMathLeftScript(XmlReaderSupport reader, OfficeMathLeftScript mathLeftScript) throws Exception
		{
			//Read math left Script.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				reader.read();
			}
			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return;
			}
			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return;
			}
			skipWhitespaces(reader);
			while (!ObjectSupport.equals((reader.getLocalName()), localName))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "sup":
							parseMath(reader, ObjectSupport.instanceOf(mathLeftScript.getSuperscript(),OfficeMath.class));
							break;
						case "e":
							parseMath(reader, ObjectSupport.instanceOf(mathLeftScript.getEquation(),OfficeMath.class));
							break;
						case "sPrePr":
							parseMathLeftScriptProperties(reader, mathLeftScript);
							break;
						case "sub":
							parseMath(reader, ObjectSupport.instanceOf(mathLeftScript.getSubscript(),OfficeMath.class));
							break;
					}
				}
				reader.read();
			}
		}

		/**
		 * Only ctrlPr is used; any other child of sPrePr is walked past.
		 */
		private void parseMathLeftScriptProperties(XmlReaderSupport reader, OfficeMathLeftScript mathLeftScript) throws Exception
		{
			//Read math left script properties.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				reader.read();
			}
			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return;
			}
			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return;
			}
			skipWhitespaces(reader);
			while (!(ObjectSupport.equals((reader.getLocalName()), localName) && (reader.getNodeType()) . getEnumValue() == XmlNodeType.EndElement.getEnumValue()))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "ctrlPr":
							mathLeftScript.setControlProperties(parseMathControlProperties(reader, mathLeftScript, mathLeftScript.getControlProperties()));
							break;
					}
				}
				reader.read();
			}
		}

		/**
		 * Serves both single-script kinds that parseMath creates; the element name differs (sSub
		 * or sSup), but the parsing is identical.
		 */
		private void parseMathScript(XmlReaderSupport reader, OfficeMathScript mathScript) throws Exception
		{
			//Read math script.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				reader.read();
			}
			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return;
			}
			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return;
			}
			skipWhitespaces(reader);
			while (!ObjectSupport.equals((reader.getLocalName()), localName))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "sub":
						case "sup":
							// Both "sub" and "sup" fill the one script slot; the script type set
							// by parseMath before this call records which it was.
							parseMath(reader, ObjectSupport.instanceOf(mathScript.getScript(),OfficeMath.class));
							break;
						case "e":
							parseMath(reader, ObjectSupport.instanceOf(mathScript.getEquation(),OfficeMath.class));
							break;
						case "sSupPr":
						case "sSubPr":
							// Either properties tag is accepted, matching the two outer element
							// names this method serves.
							parseMathScriptProperties(reader, mathScript);
							break;
					}
				}
				reader.read();
			}
		}

		/**
		 * Only ctrlPr is read from a script's properties block.
		 */
		private void parseMathScriptProperties(XmlReaderSupport reader, OfficeMathScript mathScript) throws Exception
		{
			//Read math script properties.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				reader.read();
			}
			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return;
			}
			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return;
			}
			skipWhitespaces(reader);
			while (!(ObjectSupport.equals((reader.getLocalName()), localName) && (reader.getNodeType()) . getEnumValue() == XmlNodeType.EndElement.getEnumValue()))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "ctrlPr":
							mathScript.setControlProperties(parseMathControlProperties(reader, mathScript, mathScript.getControlProperties()));
							break;
					}
				}
				reader.read();
			}
		}

		/**
		 * Fills an equation array: each "e" becomes one row equation, and eqArrPr sets spacing,
		 * justification and expansion flags.
		 */
		private void parseMathEqArray(XmlReaderSupport reader, OfficeMathEquationArray mathEqArray) throws Exception
		{
			//Read math Equation Array.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				reader.read();
			}
			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return;
			}
			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return;
			}
			skipWhitespaces(reader);
			while (!ObjectSupport.equals((reader.getLocalName()), localName))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "e":

							// Each row is a new OfficeMath owned by the array. It is parsed first
							// and then appended to the inner equation list, so rows keep document
							// order.
							OfficeMath officeMath = new OfficeMath(mathEqArray);
							parseMath(reader, officeMath);
							mathEqArray.m_equation.getInnerList().add(officeMath);
							break;
						case "eqArrPr":
							parseMathEqArrayProperties(reader, mathEqArray);
							break;
					}
				}
				reader.read();
			}
		}

		/**
		 * Uses the same deferral as the matrix properties: rSp is remembered during the loop and
		 * converted only after rSpRule, which may come later, has been read.
		 */
		private void parseMathEqArrayProperties(XmlReaderSupport reader, OfficeMathEquationArray mathEqArray) throws Exception
		{
			// Starting empty means an array without rSp keeps its row spacing untouched.
			String rSp = "";

			//Read math Equation Array properties.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				reader.read();
			}
			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return;
			}
			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return;
			}
			skipWhitespaces(reader);
			while (!(ObjectSupport.equals((reader.getLocalName()), localName) && (reader.getNodeType()) . getEnumValue() == XmlNodeType.EndElement.getEnumValue()))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "ctrlPr":
							mathEqArray.setControlProperties(parseMathControlProperties(reader, mathEqArray, mathEqArray.getControlProperties()));
							break;
						case "maxDist":
							// maxDist and objDist are plain flags read through getBooleanValue; a
							// bare element with no attributes sets them to true.
							mathEqArray.setExpandEquationContainer(getBooleanValue(reader));
							break;
						case "objDist":
							mathEqArray.setExpandEquationContent(getBooleanValue(reader));
							break;
						case "rSp":
							rSp = reader.getAttribute("val", reader.getNamespaceURI());
							break;
						case "rSpRule":
							mathEqArray.setRowSpacingRule(parseSpacingRule(reader));
							break;
						case "baseJc":
							parseMathEqArrayJustification(reader, mathEqArray);
							break;
					}
				}
				reader.read();
			}

			if (!StringSupport.isNullOrEmpty(rSp) && (mathEqArray.getRowSpacingRule() . getEnumValue() == SpacingRule.Exactly.getEnumValue() || mathEqArray.getRowSpacingRule() . getEnumValue() == SpacingRule.Multiple.getEnumValue()))
			{
				// Exactly divides by 20 and Multiple halves, so "240" under Exactly gives 12.0 and
				// "3" under Multiple gives 1.5. The result is rounded to two decimals and stored
				// under RowSpacingKey.
				float rowSpacing = MathSupport.round(getSpacingValue(rSp, "rSp", mathEqArray.getRowSpacingRule()), 2);
				mathEqArray.setPropertyValue(OfficeMathEquationArray.RowSpacingKey, rowSpacing);
			}
		}

		private void parseMathEqArrayJustification(XmlReaderSupport reader, OfficeMathEquationArray mathEqArray) throws Exception
		{
			// The val is lowercased before matching; values other than bottom, center and top
			// leave the vertical alignment unchanged.
			String mathEqArrJustification = reader.getAttribute("val", reader.getNamespaceURI());
			switch ((mathEqArrJustification == null)?"string_null_value":mathEqArrJustification.toLowerCase())
			{
				case "bottom":
					mathEqArray.setVerticalAlignment(MathVerticalAlignment.Bottom);
					break;
				case "center":
					mathEqArray.setVerticalAlignment(MathVerticalAlignment.Center);
					break;
				case "top":
					mathEqArray.setVerticalAlignment(MathVerticalAlignment.Top);
					break;
			}
		}

		/**
		 * Fills a group-character function: "e" goes to the grouped equation and groupChrPr to the
		 * character and its placement.
		 */
		private void parseMathGroupChar(XmlReaderSupport reader, OfficeMathGroupCharacter mathGroupChar) throws Exception
		{
			//Read math Group Character.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				reader.read();
			}
			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return;
			}
			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return;
			}
			skipWhitespaces(reader);
			while (!ObjectSupport.equals((reader.getLocalName()), localName))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "e":
							parseMath(reader, ObjectSupport.instanceOf(mathGroupChar.getEquation(),OfficeMath.class));
							break;
						case "groupChrPr":
							parseGroupCharProperties(reader, mathGroupChar);
							break;
					}
				}
				reader.read();
			}
		}

		/**
		 * Reads the group character, its vertical justification and its position. Both placement
		 * settings are one-way switches, described below.
		 */
		private void parseGroupCharProperties(XmlReaderSupport reader, OfficeMathGroupCharacter mathGroupChar) throws Exception
		{
			//Read math Group Character properties.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				reader.read();
			}
			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return;
			}
			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return;
			}
			skipWhitespaces(reader);
			while (!(ObjectSupport.equals((reader.getLocalName()), localName) && (reader.getNodeType()) . getEnumValue() == XmlNodeType.EndElement.getEnumValue()))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "ctrlPr":
							mathGroupChar.setControlProperties(parseMathControlProperties(reader, mathGroupChar, mathGroupChar.getControlProperties()));
							break;
						case "chr":
							String value = reader.getAttribute("val", reader.getNamespaceURI());
							if (!StringSupport.isNullOrEmpty(value))
							{
								// A non-empty val replaces the group character as written.
								mathGroupChar.setGroupCharacter(value);
							}
							break;
						case "vertJc":
							String vert = reader.getAttribute("val", reader.getNamespaceURI());
							if (!StringSupport.isNullOrEmpty(vert))
							{
								// Only "bot", in any case, clears HasAlignTop; "top" or any other
								// value leaves the existing value in place.
								if (ObjectSupport.equals(vert.toLowerCase(), "bot"))
								{
									mathGroupChar.setHasAlignTop(false);
								}
							}
							break;
						case "pos":
							String val = reader.getAttribute("val", reader.getNamespaceURI());
							if (!StringSupport.isNullOrEmpty(val))
							{
								// Only "top", in any case, sets HasCharacterTop; "bot" leaves the
								// existing value, so these elements can only move the setting one
								// way.
								if (ObjectSupport.equals(val.toLowerCase(), "top"))
								{
									mathGroupChar.setHasCharacterTop(true);
								}
							}
							break;
					}
				}
				reader.read();
			}
		}

		/**
		 * Fills a bar function: "e" goes to the barred equation and barPr to the bar position.
		 */
		private void parseMathBar(XmlReaderSupport reader, OfficeMathBar mathBar) throws Exception
		{
			//Read math bar function.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				reader.read();
			}


			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return;
			}
			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return;
			}
			skipWhitespaces(reader);
			while (!ObjectSupport.equals((reader.getLocalName()), localName))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "e":
							parseMath(reader, ObjectSupport.instanceOf(mathBar.getEquation(),OfficeMath.class));
							break;
						case "barPr":
							parseBarProperties(reader, mathBar);
							break;
					}
				}
				reader.read();
			}
		}

		private void parseBarProperties(XmlReaderSupport reader, OfficeMathBar mathBar) throws Exception
		{
			//Read math bar function properties.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				reader.read();
			}


			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return;
			}
			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return;
			}
			skipWhitespaces(reader);
			while (!(ObjectSupport.equals((reader.getLocalName()), localName) && (reader.getNodeType()) . getEnumValue() == XmlNodeType.EndElement.getEnumValue()))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "ctrlPr":
							mathBar.setControlProperties(parseMathControlProperties(reader, mathBar, mathBar.getControlProperties()));
							break;
						case "pos":
							String value = reader.getAttribute("val", reader.getNamespaceURI());
							if (!StringSupport.isNullOrEmpty(value))
							{
								// A pos of "top", in any case, sets BarTop; any other value,
								// including "bot", leaves it as it was.
								if (ObjectSupport.equals(value.toLowerCase(), "top"))
								{
									mathBar.setBarTop(true);
								}
							}
							break;
					}
				}
				reader.read();
			}
		}

		/**
		 * Fills an accent: "e" goes to the accented equation and accPr to the accent character.
		 */
		private void parseMathAccent(XmlReaderSupport reader, OfficeMathAccent mathAccent) throws Exception
		{
			//Read math accent function.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				reader.read();
			}


			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return;
			}
			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return;
			}
			skipWhitespaces(reader);
			while (!ObjectSupport.equals((reader.getLocalName()), localName))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "e":
							parseMath(reader, ObjectSupport.instanceOf(mathAccent.getEquation(),OfficeMath.class));
							break;
						case "accPr":
							parseAccentProperties(reader, mathAccent);
							break;
					}
				}
				reader.read();
			}
		}

		private void parseAccentProperties(XmlReaderSupport reader, OfficeMathAccent mathAccent) throws Exception
		{
			//Read math accent function properties.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				reader.read();
			}


			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return;
			}
			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return;
			}
			skipWhitespaces(reader);
			while (!(ObjectSupport.equals((reader.getLocalName()), localName) && (reader.getNodeType()) . getEnumValue() == XmlNodeType.EndElement.getEnumValue()))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "ctrlPr":
							mathAccent.setControlProperties(parseMathControlProperties(reader, mathAccent, mathAccent.getControlProperties()));
							break;
						case "chr":
							String value = reader.getAttribute("val", reader.getNamespaceURI());
							if (!StringSupport.isNullOrEmpty(value))
							{
								// A non-empty val replaces the accent character; it is stored as
								// text, unchanged.
								mathAccent.setAccentCharacter(value);
							}
							break;
					}
				}
				reader.read();
			}
		}

		/** 
		 Parses the Math Control Properties.
		 
		*/
		///<param name="mathFunction">A 'MathFunctionBase' instance</param>
		///<param name="controlProperties">Math Control Property.</param>
		private IOfficeRunFormat parseMathControlProperties(XmlReaderSupport reader, OfficeMathFunctionBase mathFunction, IOfficeRunFormat controlProperties) throws Exception
		{
			//Read math control properties.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				// Returns the controlProperties passed in when ctrlPr is empty or has no rPr
				// child. rPr parsing is handed to the stored DocumentParser together with the
				// owning function, and if several rPr children occur, the last result wins.
				reader.read();
			}


			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return controlProperties;
			}
			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return controlProperties;
			}
			skipWhitespaces(reader);
			while (!(ObjectSupport.equals((reader.getLocalName()), localName) && (reader.getNodeType()) . getEnumValue() == XmlNodeType.EndElement.getEnumValue()))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "rPr":
							// The DocumentParser result replaces the earlier value instead of
							// being merged with it.
							controlProperties = m_documentParser.parseMathControlFormat(reader, mathFunction);
							break;
					}
				}
				reader.read();
			}
			return controlProperties;
		}

		/** 
		 Parses the Math Format.
		 
		*/
		void parseMathRunFormat(XmlReaderSupport reader, OfficeMathFormat mathFormat) throws Exception
		{
			//Read math run properties.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				// Reads a run's math formatting into mathFormat. Style and script letters map to
				// enums, three flags go through getBooleanValue, and brk registers a line break on
				// the equation that holds the run.
				reader.read();
			}
			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return;
			}
			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return;
			}
			skipWhitespaces(reader);
			while (!(ObjectSupport.equals((reader.getLocalName()), localName) && (reader.getNodeType()) . getEnumValue() == XmlNodeType.EndElement.getEnumValue()))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "sty":
							parseMathRunFormatStyle(reader, mathFormat);
							break;
						case "scr":
							parseMathRunFormatScript(reader, mathFormat);
							break;
						case "brk":
							// A break is created only when the format's owner is a run element.
							// That run's owner is taken as the OfficeMath, a new break is appended
							// to its breaks and linked to the format, and then alnAt is read into
							// it.
							OfficeMathRunElement mathParaItem = ObjectSupport.instanceOf(mathFormat.getOwnerMathEntity(),OfficeMathRunElement.class);
							if (mathParaItem != null)
							{
								OfficeMath math = ObjectSupport.instanceOf(mathParaItem.getOwnerMathEntity(),OfficeMath.class);
								mathFormat.setBreak(ObjectSupport.instanceOf(math.getBreaks().add(math.getBreaks().getCount()),OfficeMathBreak.class));
								parseOfficeMathBreak(reader, (OfficeMathBreak)mathFormat.getBreak());
							}
							break;
						case "aln":
							mathFormat.setHasAlignment(getBooleanValue(reader));
							break;
						case "lit":
							mathFormat.setHasLiteral(getBooleanValue(reader));
							break;
						case "nor":
							mathFormat.setHasNormalText(getBooleanValue(reader));
							break;
					}
				}
				reader.read();
			}
		}

		private void parseMathRunFormatScript(XmlReaderSupport reader, OfficeMathFormat mathFormat) throws Exception
		{
			String mathRunFormatScript = reader.getAttribute("val", reader.getNamespaceURI());
			// The val is lowercased first, so "Double-Struck" works as well. The six script names
			// map to font types, and anything else leaves the font unchanged.
			switch ((mathRunFormatScript == null)?"string_null_value":mathRunFormatScript.toLowerCase())
			{
				case "double-struck":
					mathFormat.setFont(MathFontType.DoubleStruck);
					break;
				case "fraktur":
					mathFormat.setFont(MathFontType.Fraktur);
					break;
				case "monospace":
					mathFormat.setFont(MathFontType.Monospace);
					break;
				case "roman":
					mathFormat.setFont(MathFontType.Roman);
					break;
				case "sans-serif":
					mathFormat.setFont(MathFontType.SansSerif);
					break;
				case "script":
					mathFormat.setFont(MathFontType.Script);
					break;
			}
		}

		private void parseMathRunFormatStyle(XmlReaderSupport reader, OfficeMathFormat mathFormat) throws Exception
		{
			String mathRunFormatStyle = reader.getAttribute("val", reader.getNamespaceURI());
			// The val is lowercased, so "B" and "BI" also work. "p" maps to Regular, and any other
			// letter leaves the style unchanged.
			switch ((mathRunFormatStyle == null)?"string_null_value":mathRunFormatStyle.toLowerCase())
			{
				case "b":
					mathFormat.setStyle(MathStyleType.Bold);
					break;
				case "bi":
					mathFormat.setStyle(MathStyleType.BoldItalic);
					break;
				case "i":
					mathFormat.setStyle(MathStyleType.Italic);
					break;
				case "p":
					mathFormat.setStyle(MathStyleType.Regular);
					break;
			}
		}

		/** 
		 Parses the Math Paragraph Properties (oMathParaPr element).
		 
		*/
		///<param name="mathPara">A 'MathParagraph' instance.</param>
		private void parseMathParaProperties(XmlReaderSupport reader, IOfficeMathParagraph mathPara) throws Exception
		{
			//Read math paragraph properties.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				// jc is the only paragraph property used; other children are stepped over.
				reader.read();
			}
			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return;
			}
			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return;
			}
			skipWhitespaces(reader);
			while (!(ObjectSupport.equals((reader.getLocalName()), localName) && (reader.getNodeType()) . getEnumValue() == XmlNodeType.EndElement.getEnumValue()))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "jc":
							parseMathJustification(reader, mathPara);
							break;
					}
				}
				reader.read();
			}
		}

		/** 
		 Parses the Math Justification (jc element).
		 
		*/
		///<param name="mathPara">A 'IOfficeMathParagraph' instance.</param>
		///<param name="reader">XmlReader instance.</param>
		private void parseMathJustification(XmlReaderSupport reader, IOfficeMathParagraph mathPara) throws Exception
		{
			String mathjustification = reader.getAttribute("val", reader.getNamespaceURI());
			// The val is lowercased before matching, so "centerGroup" reaches the "centergroup"
			// case; unknown values leave the paragraph justification as it was.
			switch ((mathjustification == null)?"string_null_value":mathjustification.toLowerCase())
			{
				case "center":
					mathPara.setJustification(MathJustification.Center);
					break;
				case "centergroup":
					mathPara.setJustification(MathJustification.CenterGroup);
					break;
				case "left":
					mathPara.setJustification(MathJustification.Left);
					break;
				case "right":
					mathPara.setJustification(MathJustification.Right);
					break;
			}
		}

		/** 
		 Parses the Math Box.
		 
		*/
		///<param name="mathBox">A 'MathBox' instance.</param>
		private void parseMathBox(XmlReaderSupport reader, OfficeMathBox mathBox) throws Exception
		{
			//Read math box.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				// Fills a box: "e" goes to the boxed equation and boxPr to its flags. This content
				// parser, like a few others, ends only on its own EndElement.
				reader.read();
			}
			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return;
			}
			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return;
			}

			skipWhitespaces(reader);
			while (!(ObjectSupport.equals((reader.getLocalName()), localName) && (reader.getNodeType()) . getEnumValue() == XmlNodeType.EndElement.getEnumValue()))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "e":

							parseMath(reader, ObjectSupport.instanceOf(mathBox.getEquation(),OfficeMath.class));
							break;
						case "boxPr":
							parseMathBoxProperties(reader, mathBox);
							break;
					}
				}
				reader.read();
			}
		}

		/** 
		 Parses the Math Box Properties.
		 
		*/
		///<param name="mathBox">A 'MathBox' instance.</param>
		private void parseMathBoxProperties(XmlReaderSupport reader, OfficeMathBox mathBox) throws Exception
		{

			//Read math Box properties.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				// Reads five box flags and a break; each flag follows getBooleanValue, so a bare
				// element with no attributes turns its flag on.
				reader.read();
			}
			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return;
			}
			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return;
			}
			skipWhitespaces(reader);
			while (!(ObjectSupport.equals((reader.getLocalName()), localName) && (reader.getNodeType()) . getEnumValue() == XmlNodeType.EndElement.getEnumValue()))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "aln":
							mathBox.setAlignment(getBooleanValue(reader));
							break;
						case "brk":
							// The box's break goes on the equation that owns the box. If that
							// owner is not an OfficeMath, the brk element is ignored and no break
							// is added.
							OfficeMath math = ObjectSupport.instanceOf(mathBox.getOwnerMathEntity(),OfficeMath.class);
							if (math != null)
							{
								mathBox.setBreak(ObjectSupport.instanceOf(math.getBreaks().add(math.getBreaks().getCount()),OfficeMathBreak.class));
								parseOfficeMathBreak(reader, (OfficeMathBreak)mathBox.getBreak());
							}
							break;
						case "diff":
							mathBox.setEnableDifferential(getBooleanValue(reader));
							break;
						case "noBreak":
							mathBox.setNoBreak(getBooleanValue(reader));
							break;
						case "opEmu":
							mathBox.setOperatorEmulator(getBooleanValue(reader));
							break;
						case "ctrlPr":
							mathBox.setControlProperties(parseMathControlProperties(reader, mathBox, mathBox.getControlProperties()));
							break;
					}
				}
				reader.read();
			}
		}

		/** 
		 Parses the Math Border Box.
		 
		*/
		///<param name="mathBorderBox">A 'OfficeMathBorderBox' instance.</param>
		private void parseMathBorderBox(XmlReaderSupport reader, OfficeMathBorderBox mathBorderBox) throws Exception
		{

			//Read math BorderBox.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				// Fills a border box: "e" goes to the framed equation and borderBoxPr to its edge
				// and strike settings.
				reader.read();
			}
			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return;
			}
			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return;
			}
			skipWhitespaces(reader);
			while (!(ObjectSupport.equals((reader.getLocalName()), localName) && (reader.getNodeType()) . getEnumValue() == XmlNodeType.EndElement.getEnumValue()))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "e":

							parseMath(reader, ObjectSupport.instanceOf(mathBorderBox.getEquation(),OfficeMath.class));
							break;
						case "borderBoxPr":
							parseMathBorderBoxProperties(reader, mathBorderBox);
							break;
					}
				}
				reader.read();
			}

		}

		/** 
		 Parses the Math BorderBox Properties.
		 
		*/
		///<param name="mathBorderBox">A 'OfficeMathBorderBox' instance.</param>
		private void parseMathBorderBoxProperties(XmlReaderSupport reader, OfficeMathBorderBox mathBorderBox) throws Exception
		{
			//Read math BorderBox properties.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				// Reads four hide flags for the box edges and four strike flags through
				// getBooleanValue. TLBR maps to the downward diagonal and BLTR to the upward one.
				reader.read();
			}
			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return;
			}
			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return;
			}
			skipWhitespaces(reader);
			while (!(ObjectSupport.equals((reader.getLocalName()), localName) && (reader.getNodeType()) . getEnumValue() == XmlNodeType.EndElement.getEnumValue()))
			{

				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "hideTop":
							mathBorderBox.setHideTop(getBooleanValue(reader));
							break;
						case "hideBot":
							mathBorderBox.setHideBottom(getBooleanValue(reader));
							break;
						case "hideLeft":
							mathBorderBox.setHideLeft(getBooleanValue(reader));
							break;
						case "hideRight":
							mathBorderBox.setHideRight(getBooleanValue(reader));
							break;
						case "strikeTLBR":
							mathBorderBox.setStrikeDiagonalDown(getBooleanValue(reader));
							break;
						case "strikeH":
							mathBorderBox.setStrikeHorizontal(getBooleanValue(reader));
							break;
						case "strikeBLTR":
							mathBorderBox.setStrikeDiagonalUp(getBooleanValue(reader));
							break;
						case "strikeV":
							mathBorderBox.setStrikeVertical(getBooleanValue(reader));
							break;

						case "ctrlPr":
							mathBorderBox.setControlProperties(parseMathControlProperties(reader, mathBorderBox, mathBorderBox.getControlProperties()));
							break;
					}
				}
				reader.read();
			}
		}

		/** 
		 Parses the Math Delimiter.
		 
		*/
		///<param name="mathDelimiter">A 'OfficeMathDelimiter' instance.</param>
		private void parseMathDelimiter(XmlReaderSupport reader, OfficeMathDelimiter mathDelimiter) throws Exception
		{

			//Read math delimiter.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				// Each "e" becomes a separate OfficeMath in the delimiter's equation list, so "(a,
				// b)" written with two e children gives two entries, in order.
				reader.read();
			}
			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return;
			}
			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return;
			}
			skipWhitespaces(reader);
			while (!(ObjectSupport.equals((reader.getLocalName()), localName) && (reader.getNodeType()) . getEnumValue() == XmlNodeType.EndElement.getEnumValue()))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "e":
							// The OfficeMath is created with the delimiter as its owner and is
							// added to the inner list only after parseMath has filled it.
							OfficeMath officeMath = new OfficeMath(mathDelimiter);
							parseMath(reader, officeMath);
							mathDelimiter.m_equation.getInnerList().add(officeMath);
							break;
						case "dPr":
							parseMathDelimiterProperties(reader, mathDelimiter);
							break;
					}
				}
				reader.read();
			}
		}

		/** 
		 Parses the Math Delimiter Properties.
		 
		*/
		///<param name="mathDelimiter">A 'OfficeMathDelimiter' instance.</param>
		private void parseMathDelimiterProperties(XmlReaderSupport reader, OfficeMathDelimiter mathDelimiter) throws Exception
		{
			//Read math delimiter properties.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				// Reads the begin, end and separator characters, the grow flag, the shape and the
				// control properties.
				reader.read();
			}
			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return;
			}
			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return;
			}

			skipWhitespaces(reader);

			while (!(ObjectSupport.equals((reader.getLocalName()), localName) && (reader.getNodeType()) . getEnumValue() == XmlNodeType.EndElement.getEnumValue()))
			{


				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "begChr":
							String value = reader.getAttribute("val", reader.getNamespaceURI());
							// Only null is rejected here, so an empty val is stored as given;
							// sepChr, by contrast, also skips empty text.
							if (value != null)
							{
								String beginCharValue = value;
								mathDelimiter.setBeginCharacter(beginCharValue);
							}
							break;
						case "endChr":
							String endCharValue = reader.getAttribute("val", reader.getNamespaceURI());
							// The same rule as begChr: any non-null val, including an empty one,
							// replaces the end character.
							if (endCharValue != null)
							{
								String endCharacterValue = endCharValue;
								mathDelimiter.setEndCharacter(endCharacterValue);
							}
							break;

						case "grow":
							 mathDelimiter.setIsGrow(getBooleanValue(reader));
							break;

						case "sepChr":
							String separatorValue = reader.getAttribute("val", reader.getNamespaceURI());
							// The separator changes only for a non-empty val.
							if (!StringSupport.isNullOrEmpty(separatorValue))
							{
								mathDelimiter.setSeperator(separatorValue);
							}
							break;

						case "shp":
							parseMathDelimiterShape(reader, mathDelimiter);
							break;

						case "ctrlPr":
							mathDelimiter.setControlProperties(parseMathControlProperties(reader, mathDelimiter, mathDelimiter.getControlProperties()));
							break;
					}
				}
				reader.read();
			}
		}

		/** 
		 Parses the Math Fraction.
		 
		*/
		///<param name="mathFraction">A 'MathFraction' instance.</param>
		private void parseMathFraction(XmlReaderSupport reader, OfficeMathFraction mathFraction) throws Exception
		{

			//Read math fraction.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				// Fills a fraction: "num" and "den" each go to their own slot through parseMath,
				// and fPr sets the fraction type.
				reader.read();
			}
			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return;
			}
			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return;
			}
			skipWhitespaces(reader);
			while (!(ObjectSupport.equals((reader.getLocalName()), localName) && (reader.getNodeType()) . getEnumValue() == XmlNodeType.EndElement.getEnumValue()))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "num":

							parseMath(reader, ObjectSupport.instanceOf(mathFraction.getNumerator(),OfficeMath.class));
							break; //numerator

						case "den":

							parseMath(reader, ObjectSupport.instanceOf(mathFraction.getDenominator(),OfficeMath.class));
							break; //denominator

						case "fPr":
							 parseMathFractionProperties(reader, mathFraction);
							break;
					}
				}
				reader.read();
			}
		}

		/** 
		 Parses the Math Fraction Properties .
		 
		*/
		///<param name="mathFraction">A 'MathFraction' instance.</param>
		private void parseMathFractionProperties(XmlReaderSupport reader, OfficeMathFraction mathFraction) throws Exception
		{
			//Read math fraction properties.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				// Reads the fraction type and control properties; other children are walked past.
				reader.read();
			}
			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return;
			}
			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return;
			}
			skipWhitespaces(reader);
			while (!(ObjectSupport.equals((reader.getLocalName()), localName) && (reader.getNodeType()) . getEnumValue() == XmlNodeType.EndElement.getEnumValue()))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "type":
							parseMathFractionType(reader, mathFraction);
							break;

						case "ctrlPr":
							mathFraction.setControlProperties(parseMathControlProperties(reader, mathFraction, mathFraction.getControlProperties()));
							break;
					}
				}
				reader.read();
			}
		}

		/** 
		 Parses the Math FractionType.
		 
		*/
		///<param name="mathFraction">A 'MathFraction' instance.</param>
		private void parseMathFractionType(XmlReaderSupport reader, OfficeMathFraction mathFraction) throws Exception
		{
			String type = reader.getAttribute("val", reader.getNamespaceURI());
			// The val is lowercased, so "noBar" reaches the "nobar" case; unknown or missing
			// values leave the fraction type unchanged.
			switch ((type == null)?"string_null_value":type.toLowerCase())
			{
				case "bar":
				   mathFraction.setFractionType(MathFractionType.NormalFractionBar);
					break;
				case "lin":
					mathFraction.setFractionType(MathFractionType.FractionInline);
					break;
				case "nobar":
					mathFraction.setFractionType(MathFractionType.NoFractionBar);
					break;
				case "skw":
					mathFraction.setFractionType(MathFractionType.SkewedFractionBar);
					break;
			}
		}

		/** 
		 Parses the Math Function.
		 
		*/
		///<param name="mathFunc">A 'MathFunction' instance.</param>
		private void parseMathFunc(XmlReaderSupport reader, OfficeMathFunction mathFunc) throws Exception
		{


			//Read math functions.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				// Fills a named function: "fName" gives the function name and "e" the argument,
				// each through parseMath, and funcPr its properties.
				reader.read();
			}
			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return;
			}
			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return;
			}
			skipWhitespaces(reader);
			while (!(ObjectSupport.equals((reader.getLocalName()), localName) && (reader.getNodeType()) . getEnumValue() == XmlNodeType.EndElement.getEnumValue()))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "funcPr":
							parseMathFuncProperties(reader, mathFunc);
							break;

						case "fName":
							parseMath(reader, ObjectSupport.instanceOf(mathFunc.getFunctionName(),OfficeMath.class));
							break; //function name

						case "e":
							parseMath(reader, ObjectSupport.instanceOf(mathFunc.getEquation(),OfficeMath.class));
							break; //equation
					}
				}
				reader.read();
			}

		}

		/** 
		 Parses the Math Function Properties.
		 
		*/
		///<param name="mathFunc">A 'MathFunction' instance.</param>
		private void parseMathFuncProperties(XmlReaderSupport reader, OfficeMathFunction mathFunc) throws Exception
		{




			//Read math functions properties.
			while (reader.getNodeType() . getEnumValue() != XmlNodeType.Element.getEnumValue())
			{
				// Only ctrlPr is read from the function's properties.
				reader.read();
			}
			//Return, when empty element found.
			if (reader.getIsEmptyElement())
			{
				return;
			}
			String localName = reader.getLocalName();
			reader.read();
			if (ObjectSupport.equals(localName, reader.getLocalName()) && reader.getNodeType() . getEnumValue() == XmlNodeType.EndElement.getEnumValue())
			{
				return;
			}
			skipWhitespaces(reader);
			while (!(ObjectSupport.equals((reader.getLocalName()), localName) && (reader.getNodeType()) . getEnumValue() == XmlNodeType.EndElement.getEnumValue()))
			{
				if ((reader.getNodeType()) . getEnumValue() == XmlNodeType.Element.getEnumValue())
				{
					switch ((reader.getLocalName() == null)?"string_null_value": reader.getLocalName())
					{
						case "ctrlPr":
							mathFunc.setControlProperties(parseMathControlProperties(reader, mathFunc, mathFunc.getControlProperties()));
							break;
					}
				}
				reader.read();
			}
		}

		/** 
		 Parses Match Delimiter shape.
		 
		*/
		///<param name="mathDelimiter">A 'OfficeMathDelimiter' instance.</param>
		private void parseMathDelimiterShape(XmlReaderSupport reader, OfficeMathDelimiter mathDelimiter) throws Exception
		{
			// Only an exact "match" gives Match. Everything else, including a missing attribute,
			// sets Centered, so any shp element always sets a shape.
			String shape = reader.getAttribute("val", reader.getNamespaceURI());
			switch ((shape == null)?"string_null_value":shape)
			{
				case "match":
					mathDelimiter.setDelimiterShape(MathDelimiterShapeType.Match);
					break;
				default:
					mathDelimiter.setDelimiterShape(MathDelimiterShapeType.Centered);
					break;
			}
		}

		/** 
		 Parses Math Break.
		 
		*/
		///<param name="mathBreak">A 'OfficeMathBreak' instance.</param>
		private void parseOfficeMathBreak(XmlReaderSupport reader, OfficeMathBreak mathBreak) throws Exception
		{
			// Unlike the other helpers, this reads the alnAt attribute, not val. It is converted
			// through getNumericValue and truncated, so "3" gives 3, and a missing attribute
			// leaves the break's alignment unchanged.
			String alignat = reader.getAttribute("alnAt", reader.getNamespaceURI());
			if (mathBreak != null && alignat != null)
			{
				mathBreak.setAlignAt((int)getNumericValue(alignat));
			}
		}

		///<summary>
		///Returns the Boolean value of the current element.</summary>
		///<param name="reader">The XML reader from which should be read.</param>
		private boolean getBooleanValue(XmlReaderSupport reader) throws Exception
		{
			//  1:- if the element has no attributes, it is considered as true
			//  2:- else a missing val or val='0','false','off' is considered as false
			boolean value = true;
			// An element that has attributes but no val, for example only some other attribute,
			// counts as false. The comparisons are case-sensitive, so "False" and "OFF" count as
			// true.
			if (reader.getAttributeCount() > 0)
			{
				String val = reader.getAttribute("val", reader.getNamespaceURI());
				if (val == null || ObjectSupport.equals(val, "0") || ObjectSupport.equals(val, "false") || ObjectSupport.equals(val, "off"))
				{
					value = false;
				}
			}
			return value;
		}

		/**
		 * Parses text as a float under invariant-culture number rules. If that gives 0 and the
		 * text passes both patterns, it is rebuilt from at most its first two dot-separated pieces
		 * and parsed again, so "1.2.3" gives 1.2 and ".5.7" gives 0.5.
		 */
		private float getNumericValue(String value) throws Exception
		{
			float fontValue = 0;

			OutSupport<Float> fontValueOut;
			fontValueOut = new OutSupport(Float.class);
			FloatSupport.tryParse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), fontValueOut);
			fontValue = fontValueOut.getValue();
			// A fresh holder is used for the retry, so the second parse does not read the first
			// one's output.
			fontValueOut = new OutSupport(Float.class);
			if (fontValue == 0 && m_isFloatValue.matcher(value).matches() && m_hasAlphabet.matcher(value).matches())
			{
				// RemoveEmptyEntries drops the empty pieces that leading or doubled dots leave. So
				// "1..2" splits into "1" and "2" and is rebuilt as "1.2".
				String[] splittedValue = StringSupport.split(value, new char[] {'.'}, StringSplitOptions.RemoveEmptyEntries);
				// A leading dot becomes "0." plus the first piece; otherwise two or more pieces
				// are joined as first.second, and a single piece is parsed alone. Pieces after the
				// second are dropped.
				FloatSupport.tryParse(StringSupport.startsWith(value, ".") ? StringSupport.concat(new Object[]{"0.", splittedValue[0]}) : Array.getLength(splittedValue) > 1 ? StringSupport.concat(new Object[]{StringSupport.concat(new Object[]{splittedValue[0], "."}), splittedValue[1]}) : splittedValue[0], NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), fontValueOut);
				fontValue = fontValueOut.getValue();

			}

			return fontValue;

		}

		///<param name="value">The input value.</param>
		///<param name="elementName">The name of the current element.</param>
		private float getFloatValue(String value, String elementName) throws Exception
		{

			// Only the four listed element names are scaled, each by dividing by 20, so "1440"
			// gives 72.0. Any other name returns 0, so callers must pass the current local name
			// while the reader still sits on that element.
			switch ((elementName == null)?"string_null_value":elementName)
			{
				case "cSp":
				case "lMargin":
				case "rMargin":
				case "wrapIndent":
					return getNumericValue(value) / 20;
				default:
					return 0;
			}
		}

		///<summary>
		///Gets the spacing value.</summary>
		///<param name="value">The input value.</param>
		///<param name="elementName">The name of the current element.</param>
		private float getSpacingValue(String value, String elementName, SpacingRule spacingRule) throws Exception
		{
			// With Exactly, both row and column values are divided by 20 whatever the element
			// name, so "240" gives 12.0.
			if (spacingRule . getEnumValue() == SpacingRule.Exactly.getEnumValue())
			{
				return getNumericValue(value) / 20;
			}
			//Otherwise the row spacing is divided by 2 and the column gap is multiplied by 6.
			switch ((elementName == null)?"string_null_value":elementName)
			{
				case "rSp":
					// For example, "3" gives 1.5 before the caller rounds it.
					return getNumericValue(value) / 2;
				case "cGp":
					// For example, "2" gives 12.0, which the matrix caller floors under the
					// Multiple rule.
					return getNumericValue(value) * 6;
				default:
					// Names other than rSp and cGp produce 0 under non-Exactly rules.
					return 0;
			}
		}

		///<summary>
		///Skip white spaces while reading node type.</summary>
		///<param name="reader">The Xml reader which reads the content.</param>
		private void skipWhitespaces(XmlReaderSupport reader) throws Exception
		{
			// Returns at once when already on an element. Otherwise it reads only past Whitespace
			// nodes, so any other node type stops it and is left for the caller's loop to read
			// past.
			if (reader.getNodeType() . getEnumValue() == XmlNodeType.Element.getEnumValue())
			{
				return;
			}
			while (reader.getNodeType() . getEnumValue() == XmlNodeType.Whitespace.getEnumValue())
			{
				reader.read();
			}
		}
	}
