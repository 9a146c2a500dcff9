/*
 * Writes the Office Math object model as Office Math XML through an XmlWriterSupport, one element
 * per model node. The entry methods store the writer, and two of them also store the
 * DocumentSerializer, in fields that every private helper reads. One of those entry methods must
 * therefore run before any helper. From a paragraph or a single math object, control passes
 * through serializeMath into serializeMathFunction, which picks a writer for each kind of function
 * by its type name. Each of those writers opens its element, writes a properties child, then calls
 * serializeMath again for every argument slot, so the XML nesting follows the model's nesting.
 * Most optional properties are written only when hasValue reports them as set, and control
 * properties and text runs are handed back to DocumentSerializer.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.xml.XmlWriterSupport;

/**
 * Holds no state except the current writer and document serializer, which each entry call
 * replaces. Calls that interleave on one instance with different writers would therefore mix their
 * output.
 */
class MathMLSerializer {

	/**
	 * Target of every write. It is replaced by each entry method (serializeMathPara, the
	 * three-argument serializeMath, serializeMathProperties and serializeMathRunFormat), so the
	 * helpers always write to the writer passed in the latest entry call.
	 */
	private XmlWriterSupport m_writer;
	/**
	 * Used only to write ctrlPr content and math runs. It stays null until serializeMathPara or
	 * the three-argument serializeMath runs. serializeMathProperties and serializeMathRunFormat
	 * leave it unchanged, and neither of them reaches code that reads it.
	 */
	private DocumentSerializer m_documentSerializer = null;
	/**
	 * Namespace passed with every element and every val or alnAt attribute this class writes, so
	 * all output stays in one namespace.
	 */
	private static final String M_namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math";

	/**
	 * Writes one oMathPara element holding one oMath per entry of the paragraph's math collection,
	 * in collection order. An empty collection yields an oMathPara with at most a properties
	 * child. The paragraph is taken as OfficeMathParagraph to test whether it is still in its
	 * default state.
	 */
	void serializeMathPara(XmlWriterSupport writer, IOfficeMathParagraph mathPara, DocumentSerializer documentSerializer)
			throws Exception {
		//Serialize math paragrah element
		m_writer = writer;
		// Both fields are set before anything is written, because the recursive helpers read them
		// instead of taking them as parameters.
		m_documentSerializer = documentSerializer;
		writer.writeStartElement("oMathPara", M_namespace);
		// oMathParaPr appears only when the paragraph differs from its defaults, so a default
		// paragraph goes straight to its oMath children.
		if (!ObjectSupport.instanceOf(mathPara, OfficeMathParagraph.class).getIsDefault()) {
			serilaizeMathParaProperties(mathPara);
		}
		// The oMath wrapper is opened here rather than inside serializeMath, because serializeMath
		// also fills argument slots such as e or num, and those must not get an extra oMath.
		for (int i = 0; i < mathPara.getMaths().getCount(); i++) {
			m_writer.writeStartElement("oMath", M_namespace);
			serializeMath(mathPara.getMaths().get(i));
			m_writer.writeEndElement();
		}

		// Closes oMathPara; every start in this class is paired with an end in the same method, so
		// the writer's nesting is balanced on return.
		writer.writeEndElement();
	}

	/**
	 * Justification is the only property written, so oMathParaPr always contains exactly one jc
	 * child.
	 */
	private void serilaizeMathParaProperties(IOfficeMathParagraph mathPara) throws Exception {
		//Serialize math paragraph properties
		m_writer.writeStartElement("oMathParaPr", M_namespace);

		serializeMathParaJustification(mathPara);

		m_writer.writeEndElement();
	}

	private void serializeMathParaJustification(IOfficeMathParagraph mathPara) throws Exception {
		//Serialize paragraph justification
		m_writer.writeStartElement("jc", M_namespace);
		// Matches on the text that toString returns for the justification. Center, Left and Right
		// map to lower-case values, and any other text writes centerGroup. Renaming one of those
		// constants would therefore change its output to centerGroup without any error.
		switch (mathPara.getJustification().toString()) {
		case "Center":
			m_writer.writeAttributeString("val", M_namespace, "center");
			break;
		case "Left":
			m_writer.writeAttributeString("val", M_namespace, "left");
			break;
		case "Right":
			m_writer.writeAttributeString("val", M_namespace, "right");
			break;
		default:
			m_writer.writeAttributeString("val", M_namespace, "centerGroup");
			break;
		}
		m_writer.writeEndElement();
	}

	/**
	 * Entry point for a single math object. It stores the writer and document serializer, then
	 * writes the content without an oMath wrapper, so the caller must open and close any enclosing
	 * element around it.
	 */
	void serializeMath(XmlWriterSupport writer, IOfficeMath officeMath, DocumentSerializer documentSerializer)
			throws Exception {
		//Serialize Math paragraph item
		m_writer = writer;
		m_documentSerializer = documentSerializer;
		serializeMath(officeMath);
	}

	/**
	 * Core of the recursion. It writes the optional argument-size block, then each function of the
	 * math in collection order. Every argument slot in the per-kind writers comes back here. A
	 * math with no functions and no argument size writes nothing, which leaves its enclosing
	 * element empty.
	 */
	private void serializeMath(IOfficeMath officeMath) throws Exception {
		// argPr and argSz are written only when the argument size was set explicitly. The size
		// passes through toString, so it is written as a rounded integer string.
		if (ObjectSupport.instanceOf(officeMath, OfficeMath.class).hasValue(OfficeMath.ArgumentSizeKey)) {
			//Serialize math argument properties
			m_writer.writeStartElement("argPr", M_namespace);
			m_writer.writeStartElement("argSz", M_namespace);
			m_writer.writeAttributeString("val", M_namespace, toString(officeMath.getArgumentSize()));
			m_writer.writeEndElement();
			m_writer.writeEndElement();
		}
		// Functions are written in collection order, which becomes the left-to-right order of
		// siblings in the XML.
		for (int i = 0; i < officeMath.getFunctions().getCount(); i++) {
			serializeMathFunction(officeMath.getFunctions().get(i));
		}
	}

	/**
	 * Chooses the writer from the text of the function type's toString. Limit and SubSuperscript
	 * each have two XML forms, chosen by a second enum. A type name not listed here falls to the
	 * default case and writes nothing, so a new kind of function in the model needs its own case
	 * here, or it is left out of the output.
	 */
	private void serializeMathFunction(IOfficeMathFunctionBase officeMathFunction) throws Exception {
		switch (officeMathFunction.getType().toString()) {
		case "Accent":
			OfficeMathAccent mathAccent = ObjectSupport.instanceOf(officeMathFunction, OfficeMathAccent.class);
			serializeMathAccent(mathAccent);
			break;
		case "Bar":
			OfficeMathBar mathBar = ObjectSupport.instanceOf(officeMathFunction, OfficeMathBar.class);
			serializeMathBar(mathBar);
			break;
		case "BorderBox":
			OfficeMathBorderBox mathBorderBox = ObjectSupport.instanceOf(officeMathFunction, OfficeMathBorderBox.class);
			serializeMathBorderBox(mathBorderBox);
			break;
		case "Box":
			OfficeMathBox mathBox = ObjectSupport.instanceOf(officeMathFunction, OfficeMathBox.class);
			serializeMathBox(mathBox);
			break;
		case "Delimiter":
			OfficeMathDelimiter mathDelimiter = ObjectSupport.instanceOf(officeMathFunction, OfficeMathDelimiter.class);
			serializeMathDelimiter(mathDelimiter);
			break;
		case "EquationArray":
			OfficeMathEquationArray mathEqArray = ObjectSupport.instanceOf(officeMathFunction, OfficeMathEquationArray.class);
			serializeMathEqArray(mathEqArray);
			break;
		case "Fraction":
			OfficeMathFraction mathFraction = ObjectSupport.instanceOf(officeMathFunction, OfficeMathFraction.class);
			serializeMathFraction(mathFraction);
			break;
		case "Function":
			OfficeMathFunction mathFunc = ObjectSupport.instanceOf(officeMathFunction, OfficeMathFunction.class);
			serializeMathFunc(mathFunc);
			break;
		case "GroupCharacter":
			OfficeMathGroupCharacter mathGroupChar = ObjectSupport.instanceOf(officeMathFunction, OfficeMathGroupCharacter.class);
			serializeMathGroupChar(mathGroupChar);
			break;
		case "Limit":
			OfficeMathLimit officeMathLimit = ObjectSupport.instanceOf(officeMathFunction, OfficeMathLimit.class);
			// Only LowerLimit produces limLow; every other limit type goes to limUpp.
			if (officeMathLimit.getLimitType().getEnumValue() == MathLimitType.LowerLimit.getEnumValue())
				serializeMathLowerLimit(officeMathLimit);
			else
				serializeMathUpperLimit(officeMathLimit);
			break;
		case "Matrix":
			OfficeMathMatrix mathMatrix = ObjectSupport.instanceOf(officeMathFunction, OfficeMathMatrix.class);
			serializeMathMatrix(mathMatrix);
			break;
		case "NArray":
			OfficeMathNArray mathNAry = ObjectSupport.instanceOf(officeMathFunction, OfficeMathNArray.class);
			serializeMathNAry(mathNAry);
			break;
		case "Phantom":
			OfficeMathPhantom mathPhantom = ObjectSupport.instanceOf(officeMathFunction, OfficeMathPhantom.class);
			serializeMathPhantom(mathPhantom);
			break;
		case "Radical":
			OfficeMathRadical mathRadical = ObjectSupport.instanceOf(officeMathFunction, OfficeMathRadical.class);
			serializeMathRadical(mathRadical);
			break;
		case "LeftSubSuperscript":
			OfficeMathLeftScript mathLeftScript = ObjectSupport.instanceOf(officeMathFunction, OfficeMathLeftScript.class);
			serializeMathLeftScript(mathLeftScript);
			break;
		case "SubSuperscript":
			OfficeMathScript officeMathScript = ObjectSupport.instanceOf(officeMathFunction, OfficeMathScript.class);
			// Only Subscript produces sSub; any other script type value, not just Superscript,
			// produces sSup.
			if (officeMathScript.getScriptType().getEnumValue() == MathScriptType.Subscript.getEnumValue())
				serializeMathSubScript(officeMathScript);
			else
				serializeMathSuperScript(officeMathScript);
			break;
		case "RightSubSuperscript":
			OfficeMathRightScript mathRightScript = ObjectSupport.instanceOf(officeMathFunction, OfficeMathRightScript.class);
			serializeMathRightScript(mathRightScript);
			break;
		// Plain text runs become an r element whose contents DocumentSerializer writes.
		case "RunElement":
			OfficeMathRunElement officeMathParaItem = ObjectSupport.instanceOf(officeMathFunction, OfficeMathRunElement.class);
			serializeMathText(officeMathParaItem);
			break;
		default:
			break;
		}
	}

	/**
	 * Writes the document-level mathPr. Each child is written only when its key has a value, and
	 * the children follow the fixed order below, so an object with nothing set gives an empty
	 * mathPr. Only m_writer is replaced here; the stored document serializer is left as it was.
	 */
	void serializeMathProperties(XmlWriterSupport writer, OfficeMathProperties mathProperties) throws Exception {
		//Serialize math properties
		m_writer = writer;
		m_writer.writeStartElement("mathPr", M_namespace);
		// The font name is written as given, with no mapping or check.
		if (mathProperties.hasValue(OfficeMathProperties.MathFontKey)) {
			m_writer.writeStartElement("mathFont", M_namespace);
			m_writer.writeAttributeString("val", M_namespace, mathProperties.getMathFont());
			m_writer.writeEndElement();
		}
		if (mathProperties.hasValue(OfficeMathProperties.BreakOnBinaryOperatorsKey))

			serializeBreakOnBinaryOperator(mathProperties);
		if (mathProperties.hasValue(OfficeMathProperties.BreakOnBinarySubtractionKey))

			serializeBreakOnSubtractOperator(mathProperties);
		if (mathProperties.hasValue(OfficeMathProperties.SmallFractionKey)) {
			m_writer.writeStartElement("smallFrac", M_namespace);
			// The boolean is written explicitly as "0" or "1". serializeBoolProperty differs: it
			// omits val for true.
			m_writer.writeAttributeString("val", M_namespace, !mathProperties.getSmallFraction() ? "0" : "1");
			m_writer.writeEndElement();
		}
		if (mathProperties.hasValue(OfficeMathProperties.DisplayMathDefaultsKey)) {
			m_writer.writeStartElement("dispDef", M_namespace);
			m_writer.writeAttributeString("val", M_namespace, !mathProperties.getDisplayMathDefaults() ? "0" : "1");
			m_writer.writeEndElement();
		}
		if (mathProperties.hasValue(OfficeMathProperties.LeftMarginKey)) {
			m_writer.writeStartElement("lMargin", M_namespace);
			// The margin is multiplied by 20, then rounded by toString. For example, a left margin
			// of 18.5 becomes 370 and is written as "370".
			m_writer.writeAttributeString("val", M_namespace, toString(mathProperties.getLeftMargin() * 20));
			m_writer.writeEndElement();
		}
		if (mathProperties.hasValue(OfficeMathProperties.RightMarginKey)) {
			m_writer.writeStartElement("rMargin", M_namespace);
			m_writer.writeAttributeString("val", M_namespace, toString(mathProperties.getRightMargin() * 20));
			m_writer.writeEndElement();
		}
		// Same justification mapping as the paragraph jc, but written as defJc; an unknown value
		// again falls to centerGroup.
		if (mathProperties.hasValue(OfficeMathProperties.DefaultJustificationKey))

			serializeDefaultJustification(mathProperties);
		if (mathProperties.hasValue(OfficeMathProperties.WrapIndentKey)) {
			m_writer.writeStartElement("wrapIndent", M_namespace);
			// Uses the same scale as the margins, so a wrap indent of 25 is written as "500".
			m_writer.writeAttributeString("val", M_namespace, toString(mathProperties.getWrapIndent() * 20));
			m_writer.writeEndElement();
		}
		// Written through serializeBoolProperty, so true gives a bare wrapRight element and false
		// adds val="0".
		if (mathProperties.hasValue(OfficeMathProperties.WrapRightKey))

			serializeBoolProperty("wrapRight", mathProperties.getWrapRight());
		// The integral and n-ary limit locations have opposite fallbacks; see the two mapping
		// methods below.
		if (mathProperties.hasValue(OfficeMathProperties.IntegralLimitLocationsKey))

			serializeIntergralLimitLocation(mathProperties);
		if (mathProperties.hasValue(OfficeMathProperties.NAryLimitLocationKey))

			serializeNAryLimitLocation(mathProperties);

		m_writer.writeEndElement();
	}

	/**
	 * Only SubSuperscript maps to subSup; every other location value becomes undOvr.
	 */
	private void serializeNAryLimitLocation(OfficeMathProperties mathProperties) throws Exception {
		//Serialize N ary operator limit location
		m_writer.writeStartElement("naryLim", M_namespace);
		switch (mathProperties.getNAryLimitLocation().toString()) {
		case "SubSuperscript":
			m_writer.writeAttributeString("val", M_namespace, "subSup");
			break;
		default:
			m_writer.writeAttributeString("val", M_namespace, "undOvr");
			break;
		}
		m_writer.writeEndElement();
	}

	/**
	 * Uses the opposite fallback from naryLim: only UnderOver maps to undOvr, and every other
	 * value becomes subSup.
	 */
	private void serializeIntergralLimitLocation(OfficeMathProperties mathProperties) throws Exception {
		//Serialize integral limit location
		m_writer.writeStartElement("intLim", M_namespace);
		switch (mathProperties.getIntegralLimitLocations().toString()) {
		case "UnderOver":
			m_writer.writeAttributeString("val", M_namespace, "undOvr");
			break;
		default:
			m_writer.writeAttributeString("val", M_namespace, "subSup");
			break;
		}
		m_writer.writeEndElement();
	}

	private void serializeDefaultJustification(OfficeMathProperties mathProperties) throws Exception {
		//Serialize default justification
		m_writer.writeStartElement("defJc", M_namespace);
		switch (mathProperties.getDefaultJustification().toString()) {
		case "Center":
			m_writer.writeAttributeString("val", M_namespace, "center");
			break;
		case "Left":
			m_writer.writeAttributeString("val", M_namespace, "left");
			break;
		case "Right":
			m_writer.writeAttributeString("val", M_namespace, "right");
			break;
		default:
			m_writer.writeAttributeString("val", M_namespace, "centerGroup");
			break;
		}
		m_writer.writeEndElement();
	}

	/**
	 * PlusMinus and MinusPlus map to their sign pairs; any other value writes "--".
	 */
	private void serializeBreakOnSubtractOperator(OfficeMathProperties mathProperties) throws Exception {
		m_writer.writeStartElement("brkBinSub", M_namespace);
		switch (mathProperties.getBreakOnBinarySubtraction().toString()) {
		case "PlusMinus":
			m_writer.writeAttributeString("val", M_namespace, "+-");
			break;
		case "MinusPlus":
			m_writer.writeAttributeString("val", M_namespace, "-+");
			break;
		default:
			m_writer.writeAttributeString("val", M_namespace, "--");
			break;
		}
		m_writer.writeEndElement();
	}

	/**
	 * Any value other than After or Repeat writes "before".
	 */
	private void serializeBreakOnBinaryOperator(OfficeMathProperties mathProperties) throws Exception {
		//Serialize binary operator
		m_writer.writeStartElement("brkBin", M_namespace);
		switch (mathProperties.getBreakOnBinaryOperators().toString()) {
		case "After":
			m_writer.writeAttributeString("val", M_namespace, "after");
			break;
		case "Repeat":
			m_writer.writeAttributeString("val", M_namespace, "repeat");
			break;
		default:
			m_writer.writeAttributeString("val", M_namespace, "before");
			break;
		}
		m_writer.writeEndElement();
	}

	/**
	 * Writes limUpp with its children in this order: properties, base equation in e, then the
	 * limit expression in lim. serializeMathLowerLimit uses the same order; only the element names
	 * differ.
	 */
	private void serializeMathUpperLimit(OfficeMathLimit officeMathLimit) throws Exception {
		//Serialize math upper limit
		m_writer.writeStartElement("limUpp", M_namespace);

		serializeMathUpperLimitProperties(officeMathLimit);

		m_writer.writeStartElement("e", M_namespace);
		serializeMath(officeMathLimit.getEquation());
		m_writer.writeEndElement();

		m_writer.writeStartElement("lim", M_namespace);
		serializeMath(officeMathLimit.getLimit());
		m_writer.writeEndElement();

		m_writer.writeEndElement();
	}

	/**
	 * limUppPr is always written, even when it ends up empty. ctrlPr is added only when control
	 * properties exist, and its inner content comes from DocumentSerializer, which an entry method
	 * must have stored.
	 */
	private void serializeMathUpperLimitProperties(OfficeMathLimit officeMathLimit) throws Exception {
		//Serialize math upper limit properties
		m_writer.writeStartElement("limUppPr", M_namespace);
		if (officeMathLimit.getControlProperties() != null) {
			//Serialize control properties
			m_writer.writeStartElement("ctrlPr", M_namespace);
			m_documentSerializer.serializeControlProperties(officeMathLimit.getControlProperties());
			m_writer.writeEndElement();
		}
		m_writer.writeEndElement();
	}

	/**
	 * Mirror of serializeMathUpperLimit that writes limLow and limLowPr; the base comes before the
	 * limit here as well.
	 */
	private void serializeMathLowerLimit(OfficeMathLimit officeMathLimit) throws Exception {
		//Serialize math lower limit
		m_writer.writeStartElement("limLow", M_namespace);

		serializeMathLowerLimitProperties(officeMathLimit);

		m_writer.writeStartElement("e", M_namespace);
		serializeMath(officeMathLimit.getEquation());
		m_writer.writeEndElement();

		m_writer.writeStartElement("lim", M_namespace);
		serializeMath(officeMathLimit.getLimit());
		m_writer.writeEndElement();

		m_writer.writeEndElement();
	}

	/**
	 * As with the upper limit, the properties element is written even with no control properties,
	 * so limLowPr is never missing.
	 */
	private void serializeMathLowerLimitProperties(OfficeMathLimit officeMathLimit) throws Exception {
		//Serialize math lower limit properties
		m_writer.writeStartElement("limLowPr", M_namespace);
		if (officeMathLimit.getControlProperties() != null) {
			//Serialize control properties
			m_writer.writeStartElement("ctrlPr", M_namespace);
			m_documentSerializer.serializeControlProperties(officeMathLimit.getControlProperties());
			m_writer.writeEndElement();
		}
		m_writer.writeEndElement();
	}

	/**
	 * A right-side script is written as sSubSup with the base first, then the subscript, then the
	 * superscript. serializeMathLeftScript puts the base last instead.
	 */
	private void serializeMathRightScript(OfficeMathRightScript officeMathRightScript) throws Exception {
		//Serialize math scirpt
		m_writer.writeStartElement("sSubSup", M_namespace);

		serializeMathRightScriptProperties(officeMathRightScript);

		m_writer.writeStartElement("e", M_namespace);
		serializeMath(officeMathRightScript.getEquation());
		m_writer.writeEndElement();

		m_writer.writeStartElement("sub", M_namespace);
		serializeMath(officeMathRightScript.getSubscript());
		m_writer.writeEndElement();

		m_writer.writeStartElement("sup", M_namespace);
		serializeMath(officeMathRightScript.getSuperscript());
		m_writer.writeEndElement();

		m_writer.writeEndElement();
	}

	private void serializeMathRightScriptProperties(OfficeMathRightScript officeMathRightScript) throws Exception {
		//Serialize math script properties
		m_writer.writeStartElement("sSubSupPr", M_namespace);

		// alnScr appears only when skip-align was set explicitly. Because it is a bool property,
		// true gives a bare element.
		if (officeMathRightScript.hasValue(OfficeMathRightScript.SkipAlignKey))
			serializeBoolProperty("alnScr", officeMathRightScript.getIsSkipAlign());

		if (officeMathRightScript.getControlProperties() != null) {
			//Serialize control properties
			m_writer.writeStartElement("ctrlPr", M_namespace);
			m_documentSerializer.serializeControlProperties(officeMathRightScript.getControlProperties());
			m_writer.writeEndElement();
		}
		m_writer.writeEndElement();
	}

	/**
	 * A pre-script is written as sPre, with sub and sup before the base e. This is the reverse of
	 * the right-script order, so reusing the right-script child order here would misplace the
	 * base.
	 */
	private void serializeMathLeftScript(OfficeMathLeftScript officeMathLeftScript) throws Exception {
		//Serialize math left script
		m_writer.writeStartElement("sPre", M_namespace);

		serializeMathLeftScriptProperties(officeMathLeftScript);

		m_writer.writeStartElement("sub", M_namespace);
		serializeMath(officeMathLeftScript.getSubscript());
		m_writer.writeEndElement();

		m_writer.writeStartElement("sup", M_namespace);
		serializeMath(officeMathLeftScript.getSuperscript());
		m_writer.writeEndElement();

		m_writer.writeStartElement("e", M_namespace);
		serializeMath(officeMathLeftScript.getEquation());
		m_writer.writeEndElement();

		m_writer.writeEndElement();
	}

	/**
	 * Only ctrlPr can appear inside sPrePr; with no control properties the element is written
	 * empty.
	 */
	private void serializeMathLeftScriptProperties(OfficeMathLeftScript officeMathLeftScript) throws Exception {
		//Serialize left script properties
		m_writer.writeStartElement("sPrePr", M_namespace);
		if (officeMathLeftScript.getControlProperties() != null) {
			//Serialize control properties
			m_writer.writeStartElement("ctrlPr", M_namespace);
			m_documentSerializer.serializeControlProperties(officeMathLeftScript.getControlProperties());
			m_writer.writeEndElement();
		}
		m_writer.writeEndElement();
	}

	/**
	 * sSup holds the base, then a single script. getScript supplies the superscript here and the
	 * subscript in serializeMathSubScript, and serializeMathFunction makes the choice.
	 */
	private void serializeMathSuperScript(OfficeMathScript officeMathScript) throws Exception {
		//Serialize math super script
		m_writer.writeStartElement("sSup", M_namespace);

		serializeMathSuperScriptProperties(officeMathScript);

		m_writer.writeStartElement("e", M_namespace);
		serializeMath(officeMathScript.getEquation());
		m_writer.writeEndElement();

		m_writer.writeStartElement("sup", M_namespace);
		serializeMath(officeMathScript.getScript());
		m_writer.writeEndElement();

		m_writer.writeEndElement();
	}

	/**
	 * sSupPr is always written; its only possible child is ctrlPr.
	 */
	private void serializeMathSuperScriptProperties(OfficeMathScript officeMathScript) throws Exception {
		//Serialize super script propertiies
		m_writer.writeStartElement("sSupPr", M_namespace);
		if (officeMathScript.getControlProperties() != null) {
			//Serialize control properties
			m_writer.writeStartElement("ctrlPr", M_namespace);
			m_documentSerializer.serializeControlProperties(officeMathScript.getControlProperties());
			m_writer.writeEndElement();
		}
		m_writer.writeEndElement();
	}

	/**
	 * Same structure as serializeMathSuperScript, but with sSub and a sub slot; the script object
	 * supplies both through getScript.
	 */
	private void serializeMathSubScript(OfficeMathScript officeMathScript) throws Exception {
		//Serialize math sub script
		m_writer.writeStartElement("sSub", M_namespace);

		serializeMathSubScriptProperties(officeMathScript);

		m_writer.writeStartElement("e", M_namespace);
		serializeMath(officeMathScript.getEquation());
		m_writer.writeEndElement();

		m_writer.writeStartElement("sub", M_namespace);
		serializeMath(officeMathScript.getScript());
		m_writer.writeEndElement();

		m_writer.writeEndElement();
	}

	private void serializeMathSubScriptProperties(OfficeMathScript officeMathScript) throws Exception {
		//Serialize sub script properties
		m_writer.writeStartElement("sSubPr", M_namespace);
		if (officeMathScript.getControlProperties() != null) {
			//Serialize control properties
			m_writer.writeStartElement("ctrlPr", M_namespace);
			m_documentSerializer.serializeControlProperties(officeMathScript.getControlProperties());
			m_writer.writeEndElement();
		}
		m_writer.writeEndElement();
	}

	/**
	 * Only the r wrapper is opened here; DocumentSerializer.serializeMathRun writes everything
	 * inside it.
	 */
	private void serializeMathText(OfficeMathRunElement officeMathParaItem) throws Exception {
		//Serialize math text
		m_writer.writeStartElement("r", M_namespace);
		m_documentSerializer.serializeMathRun(officeMathParaItem);
		m_writer.writeEndElement();
	}

	/**
	 * Writes rPr for a math run only when the format is not in its default state; otherwise
	 * nothing is written. The children follow a fixed order: aln, brk, lit, nor, scr, sty. Only
	 * m_writer is replaced, so this works even before any entry method has stored a document
	 * serializer.
	 */
	void serializeMathRunFormat(XmlWriterSupport writer, OfficeMathFormat mathFormat) throws Exception {
		m_writer = writer;
		//Serialize math run format
		if (!mathFormat.getIsDefault()) {
			m_writer.writeStartElement("rPr", M_namespace);
			if (mathFormat.hasValue(OfficeMathFormat.HasAlignmentKey))
				serializeBoolProperty("aln", mathFormat.getHasAlignment());
			// The break is written whenever getBreak returns non-null, with no hasValue check, and
			// it is cast to OfficeMathBreak. serializeMathBreak skips a null break.
			serializeMathBreak((OfficeMathBreak) mathFormat.getBreak());
			if (mathFormat.hasValue(OfficeMathFormat.HasLiteralKey))
				serializeBoolProperty("lit", mathFormat.getHasLiteral());
			if (mathFormat.hasValue(OfficeMathFormat.HasNormalTextKey))
				serializeBoolProperty("nor", mathFormat.getHasNormalText());
			if (mathFormat.hasValue(OfficeMathFormat.ScriptKey))
				serializeMathRunFormatScript(mathFormat);
			if (mathFormat.hasValue(OfficeMathFormat.StyleKey))
				serializeMathRunFormatStyle(mathFormat);
			m_writer.writeEndElement();
		}
	}

	/**
	 * The scr element is gated by ScriptKey, but its value comes from getFont and is matched by
	 * toString text. Any value not listed writes "roman".
	 */
	private void serializeMathRunFormatScript(OfficeMathFormat mathFormat) throws Exception {
		//Serialize math run script
		m_writer.writeStartElement("scr", M_namespace);
		switch (mathFormat.getFont().toString()) {
		case "DoubleStruck":
			m_writer.writeAttributeString("val", M_namespace, "double-struck");
			break;
		case "Fraktur":
			m_writer.writeAttributeString("val", M_namespace, "fraktur");
			break;
		case "Monospace":
			m_writer.writeAttributeString("val", M_namespace, "monospace");
			break;
		case "SansSerif":
			m_writer.writeAttributeString("val", M_namespace, "sans-serif");
			break;
		case "Script":
			m_writer.writeAttributeString("val", M_namespace, "script");
			break;
		default:

			m_writer.writeAttributeString("val", M_namespace, "roman");
			break;
		}
		m_writer.writeEndElement();
	}

	/**
	 * Bold becomes "b", BoldItalic "bi" and Regular "p"; any other style writes "i".
	 */
	private void serializeMathRunFormatStyle(OfficeMathFormat mathFormat) throws Exception {
		//Serialize run style
		m_writer.writeStartElement("sty", M_namespace);
		switch (mathFormat.getStyle().toString()) {
		case "Bold":
			m_writer.writeAttributeString("val", M_namespace, "b");
			break;
		case "BoldItalic":
			m_writer.writeAttributeString("val", M_namespace, "bi");
			break;
		case "Regular":
			m_writer.writeAttributeString("val", M_namespace, "p");
			break;
		default:
			m_writer.writeAttributeString("val", M_namespace, "i");
			break;
		}
		m_writer.writeEndElement();
	}

	/**
	 * acc holds its properties, then a single base slot e.
	 */
	private void serializeMathAccent(OfficeMathAccent mathAccent) throws Exception {
		//Serialize math accent
		m_writer.writeStartElement("acc", M_namespace);

		serializeMathAccentProperties(mathAccent);

		m_writer.writeStartElement("e", M_namespace);
		serializeMath(mathAccent.getEquation());
		m_writer.writeEndElement();
		m_writer.writeEndElement();
	}

	private void serializeMathAccentProperties(OfficeMathAccent mathAccent) throws Exception {
		//Serialize accent properties
		m_writer.writeStartElement("accPr", M_namespace);

		// chr is written only when an accent character was set; the character string goes into the
		// attribute unchanged.
		if (mathAccent.hasValue(OfficeMathAccent.AccentCharKey)) {
			m_writer.writeStartElement("chr", M_namespace);

			m_writer.writeAttributeString("val", M_namespace, mathAccent.getAccentCharacter());
			m_writer.writeEndElement();
		}
		if (mathAccent.getControlProperties() != null) {
			//Serialize control properties
			m_writer.writeStartElement("ctrlPr", M_namespace);
			m_documentSerializer.serializeControlProperties(mathAccent.getControlProperties());
			m_writer.writeEndElement();
		}
		m_writer.writeEndElement();
	}

	private void serializeMathBar(OfficeMathBar mathBar) throws Exception {
		//Serialize math bar element
		m_writer.writeStartElement("bar", M_namespace);

		serializeMathBarProperties(mathBar);

		m_writer.writeStartElement("e", M_namespace);
		serializeMath(mathBar.getEquation());
		m_writer.writeEndElement();

		m_writer.writeEndElement();
	}

	/**
	 * pos is "bot" when BarTop is false and "top" when it is true. It is omitted entirely if
	 * BarTop was never set.
	 */
	private void serializeMathBarProperties(OfficeMathBar mathBar) throws Exception {
		//Serialize math bar properties
		m_writer.writeStartElement("barPr", M_namespace);
		if (mathBar.hasValue(OfficeMathBar.BarTopKey)) {
			m_writer.writeStartElement("pos", M_namespace);

			m_writer.writeAttributeString("val", M_namespace, !mathBar.getBarTop() ? "bot" : "top");
			m_writer.writeEndElement();
		}
		if (mathBar.getControlProperties() != null) {
			//Serialize control properties
			m_writer.writeStartElement("ctrlPr", M_namespace);

			m_documentSerializer.serializeControlProperties(mathBar.getControlProperties());
			m_writer.writeEndElement();
		}
		m_writer.writeEndElement();
	}

	private void serializeMathBox(OfficeMathBox mathBox) throws Exception {
		//Serialize math box
		m_writer.writeStartElement("box", M_namespace);

		serializeMathBoxProperties(mathBox);

		m_writer.writeStartElement("e", M_namespace);
		serializeMath(mathBox.getEquation());
		m_writer.writeEndElement();

		m_writer.writeEndElement();
	}

	/**
	 * Each bool flag is written only when set. The break element follows, written whenever
	 * getBreak is non-null, and ctrlPr comes last, so the order is aln, diff, opEmu, noBreak, brk,
	 * ctrlPr.
	 */
	private void serializeMathBoxProperties(OfficeMathBox mathBox) throws Exception {
		//Serialize math box properties
		m_writer.writeStartElement("boxPr", M_namespace);
		if (mathBox.hasValue(OfficeMathBox.BoxAlignKey))
			serializeBoolProperty("aln", mathBox.getAlignment());
		if (mathBox.hasValue(OfficeMathBox.EnableDifferentialKey))
			serializeBoolProperty("diff", mathBox.getEnableDifferential());
		if (mathBox.hasValue(OfficeMathBox.OperatorEmulatorKey))
			serializeBoolProperty("opEmu", mathBox.getOperatorEmulator());
		if (mathBox.hasValue(OfficeMathBox.NoBreakKey))
			serializeBoolProperty("noBreak", mathBox.getNoBreak());

		serializeMathBreak((OfficeMathBreak) mathBox.getBreak());

		if (mathBox.getControlProperties() != null) {
			//Serialize control properties
			m_writer.writeStartElement("ctrlPr", M_namespace);

			m_documentSerializer.serializeControlProperties(mathBox.getControlProperties());
			m_writer.writeEndElement();
		}
		m_writer.writeEndElement();
	}

	/**
	 * A null break writes nothing. Otherwise brk is written, carrying alnAt only when AlignAt was
	 * set; that value is rounded to an integer string. For example, 2.6 is written as "3".
	 */
	private void serializeMathBreak(OfficeMathBreak mathBreak) throws Exception {
		//Serialize math break
		if (mathBreak != null) {
			m_writer.writeStartElement("brk", M_namespace);

			if (mathBreak.hasValue(OfficeMathBreak.AlignAtKey))
				m_writer.writeAttributeString("alnAt", M_namespace, toString(mathBreak.getAlignAt()));

			m_writer.writeEndElement();
		}
	}

	private void serializeMathBorderBox(OfficeMathBorderBox mathBorderBox) throws Exception {
		//Serialize math border box
		m_writer.writeStartElement("borderBox", M_namespace);

		serializeMathBorderBoxProperties(mathBorderBox);

		m_writer.writeStartElement("e", M_namespace);
		serializeMath(mathBorderBox.getEquation());
		m_writer.writeEndElement();

		m_writer.writeEndElement();
	}

	/**
	 * Each of the eight border and strike flags is written only when set. strikeBLTR takes
	 * getStrikeDiagonalUp and strikeTLBR takes getStrikeDiagonalDown, so swapping these two keys
	 * would swap the diagonals in the output.
	 */
	private void serializeMathBorderBoxProperties(OfficeMathBorderBox mathBorderBox) throws Exception {
		//Serialize math border box properties
		m_writer.writeStartElement("borderBoxPr", M_namespace);

		if (mathBorderBox.hasValue(OfficeMathBorderBox.HideBottomKey))
			serializeBoolProperty("hideBot", mathBorderBox.getHideBottom());
		if (mathBorderBox.hasValue(OfficeMathBorderBox.HideLeftKey))
			serializeBoolProperty("hideLeft", mathBorderBox.getHideLeft());
		if (mathBorderBox.hasValue(OfficeMathBorderBox.HideRightKey))
			serializeBoolProperty("hideRight", mathBorderBox.getHideRight());
		if (mathBorderBox.hasValue(OfficeMathBorderBox.HideTopKey))
			serializeBoolProperty("hideTop", mathBorderBox.getHideTop());
		if (mathBorderBox.hasValue(OfficeMathBorderBox.StrikeBLTRKey))
			serializeBoolProperty("strikeBLTR", mathBorderBox.getStrikeDiagonalUp());
		if (mathBorderBox.hasValue(OfficeMathBorderBox.StrikeHorizontalKey))
			serializeBoolProperty("strikeH", mathBorderBox.getStrikeHorizontal());
		if (mathBorderBox.hasValue(OfficeMathBorderBox.StrikeTLBRKey))
			serializeBoolProperty("strikeTLBR", mathBorderBox.getStrikeDiagonalDown());
		if (mathBorderBox.hasValue(OfficeMathBorderBox.StrikeVerticalKey))
			serializeBoolProperty("strikeV", mathBorderBox.getStrikeVertical());

		if (mathBorderBox.getControlProperties() != null) {
			//Serialize control properties
			m_writer.writeStartElement("ctrlPr", M_namespace);
			m_documentSerializer.serializeControlProperties(mathBorderBox.getControlProperties());
			m_writer.writeEndElement();
		}
		m_writer.writeEndElement();
	}

	/**
	 * d holds one e per entry of the delimiter's equation collection, in order. An empty
	 * collection leaves d with only its dPr child.
	 */
	private void serializeMathDelimiter(OfficeMathDelimiter mathDelimiter) throws Exception {
		//Serialize math delimiter
		m_writer.writeStartElement("d", M_namespace);

		serializeMathDelimiterProperties(mathDelimiter);
		for (int i = 0; i < mathDelimiter.getEquation().getCount(); i++) {
			m_writer.writeStartElement("e", M_namespace);
			serializeMath(mathDelimiter.getEquation().get(i));
			m_writer.writeEndElement();
		}

		m_writer.writeEndElement();
	}

	private void serializeMathDelimiterProperties(OfficeMathDelimiter mathDelimiter) throws Exception {
		//Serialize math delimiter properties
		m_writer.writeStartElement("dPr", M_namespace);

		// begChr, endChr and sepChr are each written only when set, and their strings are passed
		// through unchanged.
		if (mathDelimiter.hasValue(OfficeMathDelimiter.BegCharKey)) {
			m_writer.writeStartElement("begChr", M_namespace);

			m_writer.writeAttributeString("val", M_namespace, mathDelimiter.getBeginCharacter());
			m_writer.writeEndElement();
		}
		if (mathDelimiter.hasValue(OfficeMathDelimiter.EndCharKey)) {
			m_writer.writeStartElement("endChr", M_namespace);

			m_writer.writeAttributeString("val", M_namespace, mathDelimiter.getEndCharacter());
			m_writer.writeEndElement();
		}
		if (mathDelimiter.hasValue(OfficeMathDelimiter.SeperatorCharKey)) {
			m_writer.writeStartElement("sepChr", M_namespace);

			m_writer.writeAttributeString("val", M_namespace, mathDelimiter.getSeperator());
			m_writer.writeEndElement();
		}
		if (mathDelimiter.hasValue(OfficeMathDelimiter.GrowKey))
			serializeBoolProperty("grow", mathDelimiter.getIsGrow());
		if (mathDelimiter.hasValue(OfficeMathDelimiter.ShapeKey))
			serializeMathDelimiterShape(mathDelimiter);
		if (mathDelimiter.getControlProperties() != null) {
			//Serialize control properties
			m_writer.writeStartElement("ctrlPr", M_namespace);
			m_documentSerializer.serializeControlProperties(mathDelimiter.getControlProperties());
			m_writer.writeEndElement();
		}
		m_writer.writeEndElement();
	}

	/**
	 * Only Match maps to "match"; any other shape writes "centered".
	 */
	private void serializeMathDelimiterShape(OfficeMathDelimiter mathDelimiter) throws Exception {
		//Serialize math delimiter shape
		m_writer.writeStartElement("shp", M_namespace);
		switch (mathDelimiter.getDelimiterShape().toString()) {
		case "Match":
			m_writer.writeAttributeString("val", M_namespace, "match");
			break;
		default:
			m_writer.writeAttributeString("val", M_namespace, "centered");
			break;
		}
		m_writer.writeEndElement();
	}

	/**
	 * eqArr holds eqArrPr, then one e per equation in collection order, the same pattern as the
	 * delimiter.
	 */
	private void serializeMathEqArray(OfficeMathEquationArray mathEqArray) throws Exception {
		//Serialize math equation array
		m_writer.writeStartElement("eqArr", M_namespace);

		serializeMathEqArrayProperties(mathEqArray);
		for (int i = 0; i < mathEqArray.getEquation().getCount(); i++) {
			m_writer.writeStartElement("e", M_namespace);
			serializeMath(mathEqArray.getEquation().get(i));
			m_writer.writeEndElement();
		}

		m_writer.writeEndElement();
	}

	/**
	 * The order here is baseJc, maxDist, objDist, rSp, rSpRule, ctrlPr, so rSp comes before
	 * rSpRule. maxDist takes the container expansion flag and objDist the content expansion flag.
	 */
	private void serializeMathEqArrayProperties(OfficeMathEquationArray mathEqArray) throws Exception {
		//Serialize Math equation array properties
		m_writer.writeStartElement("eqArrPr", M_namespace);

		if (mathEqArray.hasValue(OfficeMathEquationArray.AlignKey))
			serializeMathEqArrayAlignment(mathEqArray);
		if (mathEqArray.hasValue(OfficeMathEquationArray.MaxDistKey))
			serializeBoolProperty("maxDist", mathEqArray.getExpandEquationContainer());
		if (mathEqArray.hasValue(OfficeMathEquationArray.ObjDistKey))
			serializeBoolProperty("objDist", mathEqArray.getExpandEquationContent());
		if (mathEqArray.hasValue(OfficeMathEquationArray.RowSpacingKey)) {
			// rSp needs both a set RowSpacingKey and a rule of Exactly or Multiple. For example,
			// rule Double with spacing 12 writes no rSp, although rSpRule is still written if its
			// key is set.
			if (mathEqArray.getRowSpacingRule().getEnumValue() == SpacingRule.Exactly.getEnumValue()
					|| mathEqArray.getRowSpacingRule().getEnumValue() == SpacingRule.Multiple.getEnumValue()) {
				serializeRowSpacing(mathEqArray.getRowSpacing(), mathEqArray.getRowSpacingRule());
			}
		}
		if (mathEqArray.hasValue(OfficeMathEquationArray.RowSpacingRuleKey)) {
			//Serialize spacing rule
			m_writer.writeStartElement("rSpRule", M_namespace);

			serializeSpacingRule(mathEqArray.getRowSpacingRule());
			m_writer.writeEndElement();
		}
		if (mathEqArray.getControlProperties() != null) {
			//Serialize control properties
			m_writer.writeStartElement("ctrlPr", M_namespace);

			m_documentSerializer.serializeControlProperties(mathEqArray.getControlProperties());
			m_writer.writeEndElement();
		}
		m_writer.writeEndElement();
	}

	/**
	 * Writes only a val attribute, onto the element the caller has already opened (rSpRule or
	 * cGpRule). OneAndHalf writes "1", Double "2", Exactly "3" and Multiple "4"; any other rule
	 * writes "0".
	 */
	private void serializeSpacingRule(SpacingRule spacingRule) throws Exception {
		//Serialize spacing rule
		switch (spacingRule.toString()) {
		case "OneAndHalf":
			m_writer.writeAttributeString("val", M_namespace, "1");
			break;
		case "Double":

			m_writer.writeAttributeString("val", M_namespace, "2");
			break;
		case "Exactly":

			m_writer.writeAttributeString("val", M_namespace, "3");
			break;
		case "Multiple":

			m_writer.writeAttributeString("val", M_namespace, "4");
			break;
		default:

			m_writer.writeAttributeString("val", M_namespace, "0");
			break;
		}
	}

	/**
	 * Top and Bottom map directly; any other vertical alignment writes "centered".
	 */
	private void serializeMathEqArrayAlignment(OfficeMathEquationArray mathEqArray) throws Exception {
		//Serialize math equation array alignment
		m_writer.writeStartElement("baseJc", M_namespace);
		switch (mathEqArray.getVerticalAlignment().toString()) {
		case "Top":
			m_writer.writeAttributeString("val", M_namespace, "top");
			break;
		case "Bottom":
			m_writer.writeAttributeString("val", M_namespace, "bottom");
			break;
		default:

			m_writer.writeAttributeString("val", M_namespace, "centered");
			break;
		}
		m_writer.writeEndElement();
	}

	/**
	 * f holds fPr, then num and den in that order; both slots are always written, even if their
	 * math is empty.
	 */
	private void serializeMathFraction(OfficeMathFraction mathFraction) throws Exception {
		//Serialize math fraction
		m_writer.writeStartElement("f", M_namespace);

		serializeMathFractionProperties(mathFraction);

		m_writer.writeStartElement("num", M_namespace);
		serializeMath(mathFraction.getNumerator());
		m_writer.writeEndElement();

		m_writer.writeStartElement("den", M_namespace);
		serializeMath(mathFraction.getDenominator());
		m_writer.writeEndElement();

		m_writer.writeEndElement();
	}

	private void serializeMathFractionProperties(OfficeMathFraction mathFraction) throws Exception {
		//Serialize math fraction properties
		m_writer.writeStartElement("fPr", M_namespace);

		if (mathFraction.hasValue(OfficeMathFraction.TypeKey))
			serializeMathFractionType(mathFraction);
		if (mathFraction.getControlProperties() != null) {
			//Serialize control properties
			m_writer.writeStartElement("ctrlPr", M_namespace);

			m_documentSerializer.serializeControlProperties(mathFraction.getControlProperties());
			m_writer.writeEndElement();
		}
		m_writer.writeEndElement();
	}

	/**
	 * NoFractionBar becomes "noBar", SkewedFractionBar "skw" and FractionInline "lin"; anything
	 * else writes "bar".
	 */
	private void serializeMathFractionType(OfficeMathFraction mathFraction) throws Exception {
		//Serialize math fraction type
		m_writer.writeStartElement("type", M_namespace);
		switch (mathFraction.getFractionType().toString()) {
		case "NoFractionBar":
			m_writer.writeAttributeString("val", M_namespace, "noBar");
			break;
		case "SkewedFractionBar":
			m_writer.writeAttributeString("val", M_namespace, "skw");
			break;
		case "FractionInline":
			m_writer.writeAttributeString("val", M_namespace, "lin");
			break;
		default:

			m_writer.writeAttributeString("val", M_namespace, "bar");
			break;
		}
		m_writer.writeEndElement();
	}

	/**
	 * func writes the function name in fName before the argument in e.
	 */
	private void serializeMathFunc(OfficeMathFunction mathFunc) throws Exception {
		//Serialize math function
		m_writer.writeStartElement("func", M_namespace);

		serializeMathFuncProperties(mathFunc);

		m_writer.writeStartElement("fName", M_namespace);
		serializeMath(mathFunc.getFunctionName());
		m_writer.writeEndElement();

		m_writer.writeStartElement("e", M_namespace);
		serializeMath(mathFunc.getEquation());
		m_writer.writeEndElement();

		m_writer.writeEndElement();
	}

	private void serializeMathFuncProperties(OfficeMathFunction mathFunc) throws Exception {
		//Serialize math function properties
		m_writer.writeStartElement("funcPr", M_namespace);

		if (mathFunc.getControlProperties() != null) {
			//Serialize control properties
			m_writer.writeStartElement("ctrlPr", M_namespace);

			m_documentSerializer.serializeControlProperties(mathFunc.getControlProperties());
			m_writer.writeEndElement();
		}
		m_writer.writeEndElement();
	}

	/**
	 * groupChr holds its properties, then a single base slot e.
	 */
	private void serializeMathGroupChar(OfficeMathGroupCharacter mathGroupChar) throws Exception {
		//Serialize math group character
		m_writer.writeStartElement("groupChr", M_namespace);

		serializeMathGroupCharProperties(mathGroupChar);

		m_writer.writeStartElement("e", M_namespace);
		serializeMath(mathGroupChar.getEquation());
		m_writer.writeEndElement();

		m_writer.writeEndElement();
	}

	private void serializeMathGroupCharProperties(OfficeMathGroupCharacter mathGroupChar) throws Exception {
		//Serialize math group character properties
		m_writer.writeStartElement("groupChrPr", M_namespace);

		// vertJc and pos are both derived from booleans, "bot" for false and "top" for true, and
		// each is written only when its own key is set.
		if (mathGroupChar.hasValue(OfficeMathGroupCharacter.HasAlignTopKey)) {
			m_writer.writeStartElement("vertJc", M_namespace);

			if (!mathGroupChar.getHasAlignTop())
				m_writer.writeAttributeString("val", M_namespace, "bot");
			else
				m_writer.writeAttributeString("val", M_namespace, "top");
			m_writer.writeEndElement();
		}
		if (mathGroupChar.hasValue(OfficeMathGroupCharacter.HasCharTopKey)) {
			m_writer.writeStartElement("pos", M_namespace);

			if (!mathGroupChar.getHasCharacterTop())
				m_writer.writeAttributeString("val", M_namespace, "bot");
			else
				m_writer.writeAttributeString("val", M_namespace, "top");
			m_writer.writeEndElement();
		}
		if (mathGroupChar.hasValue(OfficeMathGroupCharacter.CharKey)) {
			m_writer.writeStartElement("chr", M_namespace);

			m_writer.writeAttributeString("val", M_namespace, mathGroupChar.getGroupCharacter());
			m_writer.writeEndElement();
		}
		if (mathGroupChar.getControlProperties() != null) {
			//Serialize control properties
			m_writer.writeStartElement("ctrlPr", M_namespace);

			m_documentSerializer.serializeControlProperties(mathGroupChar.getControlProperties());
			m_writer.writeEndElement();
		}
		m_writer.writeEndElement();
	}

	/**
	 * m holds mPr, then one mr per row. Each row is taken as OfficeMathMatrixRow, and its
	 * arguments become e cells.
	 */
	private void serializeMathMatrix(OfficeMathMatrix mathMatrix) throws Exception {
		//Serialize math matrix
		m_writer.writeStartElement("m", M_namespace);

		serializeMathMatrixProperties(mathMatrix);
		for (int i = 0; i < mathMatrix.getRows().getCount(); i++) {
			m_writer.writeStartElement("mr", M_namespace);
			serializeMathMatrixRow(ObjectSupport.instanceOf(mathMatrix.getRows().get(i), OfficeMathMatrixRow.class));
			m_writer.writeEndElement();
		}

		m_writer.writeEndElement();
	}

	/**
	 * The children follow this order: baseJc, plcHide, rSpRule, cSp, cGpRule, rSp, cGp, mcs,
	 * ctrlPr. Unlike the other properties, mcs is always written, even when there are no column
	 * properties.
	 */
	private void serializeMathMatrixProperties(OfficeMathMatrix mathMatrix) throws Exception {
		//Serialize math matrix properties
		m_writer.writeStartElement("mPr", M_namespace);

		if (mathMatrix.hasValue(OfficeMathMatrix.MatrixAlignKey))
			serializeMathMatrixAlign(mathMatrix);
		if (mathMatrix.hasValue(OfficeMathMatrix.PlaceHoldHiddenKey))
			serializeBoolProperty("plcHide", mathMatrix.getHidePlaceHolders());
		if (mathMatrix.hasValue(OfficeMathMatrix.RowSpacingRuleKey)) {
			//Serialize spacing rule
			m_writer.writeStartElement("rSpRule", M_namespace);

			serializeSpacingRule(mathMatrix.getRowSpacingRule());
			m_writer.writeEndElement();
		}
		if (mathMatrix.hasValue(OfficeMathMatrix.ColumnWidthKey)) {
			m_writer.writeStartElement("cSp", M_namespace);

			// The column width is multiplied by 20 and rounded, so 36 is written as "720".
			m_writer.writeAttributeString("val", M_namespace, toString(mathMatrix.getColumnWidth() * 20f));
			m_writer.writeEndElement();
		}
		if (mathMatrix.hasValue(OfficeMathMatrix.ColumnSpacingRuleKey)) {
			m_writer.writeStartElement("cGpRule", M_namespace);

			serializeSpacingRule(mathMatrix.getColumnSpacingRule());
			m_writer.writeEndElement();
		}
		if (mathMatrix.hasValue(OfficeMathMatrix.RowSpacingKey)) {
			// As in the equation array, rSp appears only for an Exactly or Multiple row rule, and
			// serializeRowSpacing scales the value according to that rule.
			if (mathMatrix.getRowSpacingRule().getEnumValue() == SpacingRule.Exactly.getEnumValue()
					|| mathMatrix.getRowSpacingRule().getEnumValue() == SpacingRule.Multiple.getEnumValue()) {
				serializeRowSpacing(mathMatrix.getRowSpacing(), mathMatrix.getRowSpacingRule());
			}
		}
		if (mathMatrix.hasValue(OfficeMathMatrix.ColumnSpacingKey)) {
			if (mathMatrix.getColumnSpacingRule().getEnumValue() == SpacingRule.Exactly.getEnumValue()
					|| mathMatrix.getColumnSpacingRule().getEnumValue() == SpacingRule.Multiple.getEnumValue()) {
				// The column gap is computed here rather than through serializeRowSpacing because
				// Multiple uses a different scale. The outer check guarantees that one of the two
				// branches assigns colSpace.
				String colSpace = "";
				// Exactly multiplies by 20, so a spacing of 6 gives "120". Multiple divides by 6
				// and floors, so 20 gives floor(3.33) = "3" and 18 also gives "3".
				if (mathMatrix.getColumnSpacingRule().getEnumValue() == SpacingRule.Exactly.getEnumValue()) {
					colSpace = toString(mathMatrix.getColumnSpacing() * 20f);
				} else {
					colSpace = toString((float) Math.floor(mathMatrix.getColumnSpacing() / 6f));
				}
				m_writer.writeStartElement("cGp", M_namespace);
				m_writer.writeAttributeString("val", M_namespace, colSpace);
				m_writer.writeEndElement();
			}
		}
		// Column properties are written after all spacing elements and before ctrlPr.
		serializeMathMatrixColumns(mathMatrix);
		if (mathMatrix.getControlProperties() != null) {
			//Serialize control properties
			m_writer.writeStartElement("ctrlPr", M_namespace);

			m_documentSerializer.serializeControlProperties(mathMatrix.getControlProperties());
			m_writer.writeEndElement();
		}
		m_writer.writeEndElement();
	}

	/**
	 * Exactly multiplies by 20, so 12 gives "240". Any other rule multiplies by 2, so 1.5 gives
	 * "3". Both callers pass only Exactly or Multiple, so the else branch serves Multiple.
	 */
	private void serializeRowSpacing(float rowSpacing, SpacingRule spacingRule) throws Exception {
		//Serialize row spacing
		String rowSpacingValue = "";
		if (spacingRule.getEnumValue() == SpacingRule.Exactly.getEnumValue()) {
			rowSpacingValue = toString(rowSpacing * 20f);
		} else {
			rowSpacingValue = toString(rowSpacing*2);
		}
		m_writer.writeStartElement("rSp", M_namespace);
		m_writer.writeAttributeString("val", M_namespace, rowSpacingValue);
		m_writer.writeEndElement();
	}

	/**
	 * Same vertical alignment mapping as the equation array: any value other than Top or Bottom
	 * writes "centered".
	 */
	private void serializeMathMatrixAlign(OfficeMathMatrix mathMatrix) throws Exception {
		m_writer.writeStartElement("baseJc", M_namespace);
		switch (mathMatrix.getVerticalAlignment().toString()) {
		case "Top":
			m_writer.writeAttributeString("val", M_namespace, "top");
			break;
		case "Bottom":
			m_writer.writeAttributeString("val", M_namespace, "bottom");
			break;
		default:

			m_writer.writeAttributeString("val", M_namespace, "centered");
			break;
		}
		m_writer.writeEndElement();
	}

	/**
	 * mcs is always opened, with one mc per column-properties entry, so a matrix with no entries
	 * writes an empty mcs.
	 */
	private void serializeMathMatrixColumns(OfficeMathMatrix mathMatrix) throws Exception {
		//Serialize math matrix column
		m_writer.writeStartElement("mcs", M_namespace);
		for (int i = 0; i < mathMatrix.getColumnProperties().getCount(); i++) {
			m_writer.writeStartElement("mc", M_namespace);
			serializeMathMatrixColumnProperties(mathMatrix.getColumnProperties().get(i));
			m_writer.writeEndElement();

		}

		m_writer.writeEndElement();
	}

	private void serializeMathMatrixColumnProperties(MatrixColumnProperties mathMatrixColumnProperties)
			throws Exception {
		//Serialize math matrix column properties
		m_writer.writeStartElement("mcPr", M_namespace);

		// count takes the entry's getCount as a rounded integer string, and mcJc follows it inside
		// mcPr.
		m_writer.writeStartElement("count", M_namespace);
		m_writer.writeAttributeString("val", M_namespace, toString(mathMatrixColumnProperties.getCount()));
		m_writer.writeEndElement();

		serializeMathMatrixColumnAlign(mathMatrixColumnProperties);

		m_writer.writeEndElement();
	}

	private void serializeMathMatrixColumnAlign(MatrixColumnProperties mathMatrixColumnProperties) throws Exception {
		//Serialize math matrix column align
		m_writer.writeStartElement("mcJc", M_namespace);

		// Left and Right map directly; any other alignment writes "center".
		switch (mathMatrixColumnProperties.getAlignment().toString()) {
		case "Left":
			m_writer.writeAttributeString("val", M_namespace, "left");
			break;
		case "Right":
			m_writer.writeAttributeString("val", M_namespace, "right");
			break;
		default:
			m_writer.writeAttributeString("val", M_namespace, "center");
			break;
		}
		m_writer.writeEndElement();
	}

	/**
	 * Writes only the e cells; serializeMathMatrix opens and closes the surrounding mr. A row with
	 * no arguments therefore produces an empty mr.
	 */
	private void serializeMathMatrixRow(OfficeMathMatrixRow mathMatrixRow) throws Exception {
		//Serialize math matrix row
		for (int i = 0; i < mathMatrixRow.getArguments().getCount(); i++) {
			m_writer.writeStartElement("e", M_namespace);
			serializeMath(mathMatrixRow.getArguments().get(i));
			m_writer.writeEndElement();
		}
	}

	/**
	 * nary holds naryPr, then sub, sup and e in that order. All three slots are written even when
	 * the limits are hidden.
	 */
	private void serializeMathNAry(OfficeMathNArray mathNAry) throws Exception {
		//Serialize math n ary
		m_writer.writeStartElement("nary", M_namespace);

		serializeMathNAryProperties(mathNAry);

		m_writer.writeStartElement("sub", M_namespace);
		serializeMath(mathNAry.getSubscript());
		m_writer.writeEndElement();

		m_writer.writeStartElement("sup", M_namespace);
		serializeMath(mathNAry.getSuperscript());
		m_writer.writeEndElement();

		m_writer.writeStartElement("e", M_namespace);
		serializeMath(mathNAry.getEquation());
		m_writer.writeEndElement();

		m_writer.writeEndElement();
	}

	private void serializeMathNAryProperties(OfficeMathNArray mathNAry) throws Exception {
		//Serialize math n ary properties 
		m_writer.writeStartElement("naryPr", M_namespace);
		if (mathNAry.hasValue(OfficeMathNArray.NAryCharKey)) {
			m_writer.writeStartElement("chr", M_namespace);

			m_writer.writeAttributeString("val", M_namespace, mathNAry.getNArrayCharacter());
			m_writer.writeEndElement();
		}
		if (mathNAry.hasValue(OfficeMathNArray.HasGrowKey))

			serializeBoolProperty("grow", mathNAry.getHasGrow());
		if (mathNAry.hasValue(OfficeMathNArray.SubSupLimitKey)) {
			m_writer.writeStartElement("limLoc", M_namespace);

			// limLoc is derived from a boolean: false gives "undOvr" and true gives "subSup".
			// subHide and supHide below take the hide-lower and hide-upper limit flags.
			m_writer.writeAttributeString("val", M_namespace, !mathNAry.getSubSuperscriptLimit() ? "undOvr" : "subSup");
			m_writer.writeEndElement();
		}
		if (mathNAry.hasValue(OfficeMathNArray.HideSubscriptKey))
			serializeBoolProperty("subHide", mathNAry.getHideLowerLimit());
		if (mathNAry.hasValue(OfficeMathNArray.HideSuperscriptKey))
			serializeBoolProperty("supHide", mathNAry.getHideUpperLimit());
		if (mathNAry.getControlProperties() != null) {
			//Serialize control properties
			m_writer.writeStartElement("ctrlPr", M_namespace);
			m_documentSerializer.serializeControlProperties(mathNAry.getControlProperties());
			m_writer.writeEndElement();
		}
		m_writer.writeEndElement();
	}

	/**
	 * deg is written even when degHide is set; in that case it holds whatever getDegree contains,
	 * possibly nothing.
	 */
	private void serializeMathRadical(OfficeMathRadical mathRadical) throws Exception {
		//Serialize math radical
		m_writer.writeStartElement("rad", M_namespace);

		serializeMathRadicalProperties(mathRadical);

		m_writer.writeStartElement("deg", M_namespace);
		serializeMath(mathRadical.getDegree());
		m_writer.writeEndElement();

		m_writer.writeStartElement("e", M_namespace);
		serializeMath(mathRadical.getEquation());
		m_writer.writeEndElement();

		m_writer.writeEndElement();
	}

	private void serializeMathRadicalProperties(OfficeMathRadical mathRadical) throws Exception {
		//Serialize math radical properties
		m_writer.writeStartElement("radPr", M_namespace);
		if (mathRadical.hasValue(OfficeMathRadical.HideDegreeKey))
			serializeBoolProperty("degHide", mathRadical.getHideDegree());
		if (mathRadical.getControlProperties() != null) {
			//Serialize control properties
			m_writer.writeStartElement("ctrlPr", M_namespace);
			m_documentSerializer.serializeControlProperties(mathRadical.getControlProperties());
			m_writer.writeEndElement();
		}
		m_writer.writeEndElement();
	}

	/**
	 * phantPr is skipped entirely when the phantom is in its default state, even if control
	 * properties exist. Otherwise each flag is written only when set.
	 */
	private void serializeMathPhantom(OfficeMathPhantom mathPhantom) throws Exception {
		//Serialize math phantom
		m_writer.writeStartElement("phant", M_namespace);
		if (!mathPhantom.getIsDefault())
			serializeMathPhantomProperties(mathPhantom);

		m_writer.writeStartElement("e", M_namespace);
		serializeMath(mathPhantom.getEquation());
		m_writer.writeEndElement();

		m_writer.writeEndElement();
	}

	private void serializeMathPhantomProperties(OfficeMathPhantom mathPhantom) throws Exception {
		//Serialize math phantom properties
		m_writer.writeStartElement("phantPr", M_namespace);

		if (mathPhantom.hasValue(OfficeMathPhantom.ShowKey))
			serializeBoolProperty("show", mathPhantom.getShow());
		if (mathPhantom.hasValue(OfficeMathPhantom.ZeroAscentKey))
			serializeBoolProperty("zeroAsc", mathPhantom.getZeroAscent());
		if (mathPhantom.hasValue(OfficeMathPhantom.ZeroDescentKey))
			serializeBoolProperty("zeroDesc", mathPhantom.getZeroDescent());
		if (mathPhantom.hasValue(OfficeMathPhantom.TransparentKey))
			serializeBoolProperty("transp", mathPhantom.getTransparent());
		if (mathPhantom.hasValue(OfficeMathPhantom.ZeroWidthKey))
			serializeBoolProperty("zeroWid", mathPhantom.getZeroWidth());

		if (mathPhantom.getControlProperties() != null) {
			//Serialize control properties 
			m_writer.writeStartElement("ctrlPr", M_namespace);
			m_documentSerializer.serializeControlProperties(mathPhantom.getControlProperties());
			m_writer.writeEndElement();
		}
		m_writer.writeEndElement();
	}

	/**
	 * Writes an on/off element. True leaves the element bare and false adds val="0", so the two
	 * values differ only by the presence of the attribute.
	 */
	private void serializeBoolProperty(String tag, boolean value) throws Exception {
		m_writer.writeStartElement(tag, M_namespace);
		if (!value)
			m_writer.writeAttributeString("val", M_namespace, "0");
		m_writer.writeEndElement();
	}

	/**
	 * Rounds with MathSupport.round, casts the result to int, and formats it with the invariant
	 * culture, so the digits do not depend on the machine's locale. For example, 370.4 gives "370"
	 * and -2.4 gives "-2".
	 */
	String toString(float value) throws Exception {
		int val = (int) MathSupport.round(value);
		return Int32Support.toString(val, CultureInfoSupport.getInvariantCulture());
	}
}
