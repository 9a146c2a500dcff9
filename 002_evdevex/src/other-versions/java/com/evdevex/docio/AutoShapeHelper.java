/*
 * Translates shape identifiers among four forms: preset names such as "rect", AutoShapeConstant
 * values Index_0 to Index_187, AutoShapeType values, and shapeTypes id strings that end up in id
 * attribute text. A name goes through the dictionary map to a number and then through a switch to
 * a constant; getAutoShapeString walks that path backwards, and the two switches between constants
 * and types turn one into the other and back. From a type, shapeTypes gives an id string, which
 * getShapeTypeIDorAttributeToCheck wraps into id="..." text and getAutoShapeType(String) resolves
 * back to a type by searching the values. The name tables and switches agree only through matching
 * literals, and Index_187 and Unknown are the miss results of the constant and type lookups.
 * close() drops both maps; the name table is rebuilt on demand, while shapeTypes is not.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.DefaultSupport;
import com.evdevex.javahelper.system.EnumSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

/**
 * Converts between preset shape names, AutoShapeConstant values, AutoShapeType values and shape
 * type id strings. Both lookup maps are filled lazily on first use, and nothing here synchronizes
 * the fill, so calls on one instance should not overlap.
 */
class AutoShapeHelper {
	/**
	 * Maps a preset name to an index 0..186. It stays null until the first
	 * getAutoShapeConstant(String) call, and is null again after close().
	 */
	DictionarySupport<String, Integer> dictionary;
	/**
	 * Maps an AutoShapeType constant name to an id string, filled by createAutoShapeDictionary().
	 * It is created only in the constructor.
	 */
	DictionarySupport<String, String> shapeTypes;

	/**
	 * Only shapeTypes is created here; the name table is built on demand by
	 * getAutoShapeConstant(String).
	 */
	AutoShapeHelper() {
		try {
			// The map starts empty, and that zero count is what makes createAutoShapeDictionary
			// fill it on the first call of getAutoShapeType(String), getAutoShapeTypeIndex or
			// getShapeTypeIDorAttributeToCheck; the constructor adds no entries.
			shapeTypes = new DictionarySupport<String, String>(String.class, String.class);
		} catch (Exception ex) {
		}
	}

	/**
	 * Maps a preset shape name to its AutoShapeConstant by whole-key lookup. For example, "rect"
	 * gives Index_4 and "chartPlus" gives Index_186. A null name, an unknown name, or a number
	 * with no case below all give Index_187.
	 */
	AutoShapeConstant getAutoShapeConstant(String shapeName) throws Exception {
		// A null name skips both the table build and the lookup and goes straight to Index_187, so
		// on a fresh instance dictionary is still null after such a call.
		if (shapeName != null) {
			// num matters only on a hit, where it is overwritten from numOut before the switch
			// reads it, so its starting value never decides the returned constant.
			int num = (Integer) DefaultSupport.getDefaultValue(Integer.class);
			// The table is built on first use and rebuilt whenever it is null or empty. It
			// therefore comes back after close() sets it to null, unlike shapeTypes.
			if (dictionary == null || dictionary.getCount() == 0) {
				// The capacity 187 equals the number of entries, indexes 0 through 186. Each
				// number must equal the suffix of the AutoShapeConstant it becomes in the switch
				// below. It must also equal the case in getAutoShapeString that returns the same
				// name; the three tables are kept in step by hand. Keys must stay distinct, one
				// index per name.
				dictionary = new DictionarySupport<String, Integer>(String.class, Integer.class, 187);
				// Worked trace: "line" gives 0, the switch gives Index_0, getAutoShapeType gives
				// Line, and shapeTypes stores the value "Line" for that type, so this shape's id
				// is a name rather than a number.
				dictionary.add("line", 0);
				// lineInv has a number, a constant and a name round trip, but getAutoShapeType has
				// no case for Index_1. A conversion from this name to a type therefore ends at
				// Unknown, whose shapeTypes value is "-1".
				dictionary.add("lineInv", 1);
				dictionary.add("triangle", 2);
				dictionary.add("rtTriangle", 3);
				// Worked trace: "rect" gives 4, then Index_4, then Rectangle, whose shapeTypes
				// value "1" becomes id="_x0000_t1" in getShapeTypeIDorAttributeToCheck.
				dictionary.add("rect", 4);
				dictionary.add("diamond", 5);
				dictionary.add("parallelogram", 6);
				dictionary.add("trapezoid", 7);
				// nonIsoscelesTrapezoid at 8 ends at Unknown in getAutoShapeType; only "trapezoid"
				// at 7 reaches AutoShapeType.Trapezoid.
				dictionary.add("nonIsoscelesTrapezoid", 8);
				// "pentagon" gives Index_9 and then RegularPentagon, whose id is "56". The preset
				// name that reaches AutoShapeType.Pentagon is "homePlate" at 36, so names cannot
				// be matched to types by spelling.
				dictionary.add("pentagon", 9);
				dictionary.add("hexagon", 10);
				dictionary.add("heptagon", 11);
				dictionary.add("octagon", 12);
				dictionary.add("decagon", 13);
				dictionary.add("dodecagon", 14);
				// star4 gives Index_15 and Star4Point, whose shapeTypes value is "187". That id
				// string has no link to the fallback constant Index_187.
				dictionary.add("star4", 15);
				dictionary.add("star5", 16);
				dictionary.add("star6", 17);
				// star7 gives Star7Point, whose value "7-Point Star" is in the unprefixed case
				// list, so its attribute text is id="7-Point Star".
				dictionary.add("star7", 18);
				dictionary.add("star8", 19);
				dictionary.add("star10", 20);
				dictionary.add("star12", 21);
				dictionary.add("star16", 22);
				dictionary.add("star24", 23);
				dictionary.add("star32", 24);
				// roundRect gives Index_25 and RoundedRectangle, whose value "2" becomes
				// id="_x0000_t2".
				dictionary.add("roundRect", 25);
				dictionary.add("round1Rect", 26);
				dictionary.add("round2SameRect", 27);
				dictionary.add("round2DiagRect", 28);
				dictionary.add("snipRoundRect", 29);
				// The snip and round rectangles from 26 to 32 all map to types whose shapeTypes
				// values are display names, so each gets an unprefixed id such as id="Snip Single
				// Corner Rectangle".
				dictionary.add("snip1Rect", 30);
				dictionary.add("snip2SameRect", 31);
				dictionary.add("snip2DiagRect", 32);
				dictionary.add("plaque", 33);
				// "ellipse" gives Index_34, which getAutoShapeType turns into Oval with the id
				// value "3"; no type here is named after the preset name.
				dictionary.add("ellipse", 34);
				dictionary.add("teardrop", 35);
				// homePlate gives Index_36 and AutoShapeType.Pentagon with the id value "15",
				// while RegularPentagon keeps "56".
				dictionary.add("homePlate", 36);
				dictionary.add("chevron", 37);
				// pieWedge at 38 has no AutoShapeType and ends at Unknown, while "pie" at 39
				// reaches Pie and the unprefixed id "Pie".
				dictionary.add("pieWedge", 38);
				dictionary.add("pie", 39);
				dictionary.add("blockArc", 40);
				dictionary.add("donut", 41);
				// noSmoking gives Index_42 and NoSymbol, whose id value is "57".
				dictionary.add("noSmoking", 42);
				dictionary.add("rightArrow", 43);
				dictionary.add("leftArrow", 44);
				dictionary.add("upArrow", 45);
				dictionary.add("downArrow", 46);
				dictionary.add("stripedRightArrow", 47);
				dictionary.add("notchedRightArrow", 48);
				dictionary.add("bentUpArrow", 49);
				dictionary.add("leftRightArrow", 50);
				dictionary.add("upDownArrow", 51);
				dictionary.add("leftUpArrow", 52);
				dictionary.add("leftRightUpArrow", 53);
				dictionary.add("quadArrow", 54);
				dictionary.add("leftArrowCallout", 55);
				dictionary.add("rightArrowCallout", 56);
				dictionary.add("upArrowCallout", 57);
				dictionary.add("downArrowCallout", 58);
				dictionary.add("leftRightArrowCallout", 59);
				dictionary.add("upDownArrowCallout", 60);
				dictionary.add("quadArrowCallout", 61);
				dictionary.add("bentArrow", 62);
				dictionary.add("uturnArrow", 63);
				dictionary.add("circularArrow", 64);
				// leftCircularArrow and leftRightCircularArrow have constants and names but no
				// type; only circularArrow at 64 reaches CircularArrow and its id value "99".
				dictionary.add("leftCircularArrow", 65);
				dictionary.add("leftRightCircularArrow", 66);
				dictionary.add("curvedRightArrow", 67);
				dictionary.add("curvedLeftArrow", 68);
				dictionary.add("curvedUpArrow", 69);
				dictionary.add("curvedDownArrow", 70);
				// swooshArrow at 71 also stops at the constant level; getAutoShapeType returns
				// Unknown for it.
				dictionary.add("swooshArrow", 71);
				dictionary.add("cube", 72);
				dictionary.add("can", 73);
				dictionary.add("lightningBolt", 74);
				dictionary.add("heart", 75);
				dictionary.add("sun", 76);
				dictionary.add("moon", 77);
				dictionary.add("smileyFace", 78);
				// irregularSeal1 and irregularSeal2 give Explosion1 and Explosion2, whose id
				// values "71" and "72" are shapeTypes ids, unrelated to the table numbers 79 and
				// 80.
				dictionary.add("irregularSeal1", 79);
				dictionary.add("irregularSeal2", 80);
				dictionary.add("foldedCorner", 81);
				dictionary.add("bevel", 82);
				dictionary.add("frame", 83);
				dictionary.add("halfFrame", 84);
				// "corner" gives Index_85 and L_Shape, whose value "L-Shape" is written as
				// id="L-Shape".
				dictionary.add("corner", 85);
				dictionary.add("diagStripe", 86);
				dictionary.add("chord", 87);
				dictionary.add("arc", 88);
				dictionary.add("leftBracket", 89);
				dictionary.add("rightBracket", 90);
				dictionary.add("leftBrace", 91);
				dictionary.add("rightBrace", 92);
				dictionary.add("bracketPair", 93);
				dictionary.add("bracePair", 94);
				// straightConnector1 gives Index_95 and StraightConnector, whose value is "32".
				dictionary.add("straightConnector1", 95);
				dictionary.add("bentConnector2", 96);
				// bentConnector3 gives Index_97 and ElbowConnector with value "34", while
				// bentConnector2, 4 and 5 keep their digit in the type name.
				dictionary.add("bentConnector3", 97);
				dictionary.add("bentConnector4", 98);
				dictionary.add("bentConnector5", 99);
				dictionary.add("curvedConnector2", 100);
				// curvedConnector3 likewise gives Index_101 and the digitless CurvedConnector,
				// whose value is "38".
				dictionary.add("curvedConnector3", 101);
				dictionary.add("curvedConnector4", 102);
				dictionary.add("curvedConnector5", 103);
				// The plain callouts 104 to 106 map to LineCallout1NoBorder through
				// LineCallout3NoBorder, and the borderCallout names at 110 to 112 map to the plain
				// LineCallout1 through LineCallout3.
				dictionary.add("callout1", 104);
				dictionary.add("callout2", 105);
				dictionary.add("callout3", 106);
				dictionary.add("accentCallout1", 107);
				dictionary.add("accentCallout2", 108);
				dictionary.add("accentCallout3", 109);
				dictionary.add("borderCallout1", 110);
				dictionary.add("borderCallout2", 111);
				dictionary.add("borderCallout3", 112);
				dictionary.add("accentBorderCallout1", 113);
				dictionary.add("accentBorderCallout2", 114);
				dictionary.add("accentBorderCallout3", 115);
				dictionary.add("wedgeRectCallout", 116);
				dictionary.add("wedgeRoundRectCallout", 117);
				dictionary.add("wedgeEllipseCallout", 118);
				dictionary.add("cloudCallout", 119);
				dictionary.add("cloud", 120);
				// ribbon gives DownRibbon with value "53", and ribbon2 gives UpRibbon with value
				// "54".
				dictionary.add("ribbon", 121);
				dictionary.add("ribbon2", 122);
				dictionary.add("ellipseRibbon", 123);
				dictionary.add("ellipseRibbon2", 124);
				// leftRightRibbon at 125 has no case in getAutoShapeType and ends at Unknown.
				dictionary.add("leftRightRibbon", 125);
				dictionary.add("verticalScroll", 126);
				dictionary.add("horizontalScroll", 127);
				dictionary.add("wave", 128);
				dictionary.add("doubleWave", 129);
				// "plus" gives Index_130 and Cross with id value "11"; it is unrelated to mathPlus
				// at 175, which reaches MathPlus and the unprefixed id "Plus".
				dictionary.add("plus", 130);
				dictionary.add("flowChartProcess", 131);
				dictionary.add("flowChartDecision", 132);
				// flowChartInputOutput gives Index_133 and FlowChartData, whose value is "111".
				dictionary.add("flowChartInputOutput", 133);
				dictionary.add("flowChartPredefinedProcess", 134);
				dictionary.add("flowChartInternalStorage", 135);
				dictionary.add("flowChartDocument", 136);
				dictionary.add("flowChartMultidocument", 137);
				dictionary.add("flowChartTerminator", 138);
				dictionary.add("flowChartPreparation", 139);
				dictionary.add("flowChartManualInput", 140);
				dictionary.add("flowChartManualOperation", 141);
				dictionary.add("flowChartConnector", 142);
				// flowChartPunchedCard gives Index_143 and FlowChartCard, whose value is "121".
				dictionary.add("flowChartPunchedCard", 143);
				dictionary.add("flowChartPunchedTape", 144);
				dictionary.add("flowChartSummingJunction", 145);
				dictionary.add("flowChartOr", 146);
				dictionary.add("flowChartCollate", 147);
				dictionary.add("flowChartSort", 148);
				dictionary.add("flowChartExtract", 149);
				dictionary.add("flowChartMerge", 150);
				// flowChartOfflineStorage at 151 ends at Unknown. The next three reach types with
				// other names: online storage gives FlowChartStoredData, magnetic tape gives
				// FlowChartSequentialAccessStorage, and magnetic drum gives
				// FlowChartDirectAccessStorage.
				dictionary.add("flowChartOfflineStorage", 151);
				dictionary.add("flowChartOnlineStorage", 152);
				dictionary.add("flowChartMagneticTape", 153);
				dictionary.add("flowChartMagneticDisk", 154);
				dictionary.add("flowChartMagneticDrum", 155);
				dictionary.add("flowChartDisplay", 156);
				dictionary.add("flowChartDelay", 157);
				dictionary.add("flowChartAlternateProcess", 158);
				dictionary.add("flowChartOffpageConnector", 159);
				// The action buttons from 160 to 171, and gear6, gear9 and funnel from 172 to 174,
				// exist only as names and constants; getAutoShapeType returns Unknown for all of
				// them.
				dictionary.add("actionButtonBlank", 160);
				dictionary.add("actionButtonHome", 161);
				dictionary.add("actionButtonHelp", 162);
				dictionary.add("actionButtonInformation", 163);
				dictionary.add("actionButtonForwardNext", 164);
				dictionary.add("actionButtonBackPrevious", 165);
				dictionary.add("actionButtonEnd", 166);
				dictionary.add("actionButtonBeginning", 167);
				dictionary.add("actionButtonReturn", 168);
				dictionary.add("actionButtonDocument", 169);
				dictionary.add("actionButtonSound", 170);
				dictionary.add("actionButtonMovie", 171);
				dictionary.add("gear6", 172);
				dictionary.add("gear9", 173);
				dictionary.add("funnel", 174);
				// The six math names from 175 to 180 reach the Math types, whose values Plus,
				// Minus, Multiply, Division, Equal and Not Equal all sit in the unprefixed case
				// list.
				dictionary.add("mathPlus", 175);
				dictionary.add("mathMinus", 176);
				dictionary.add("mathMultiply", 177);
				dictionary.add("mathDivide", 178);
				dictionary.add("mathEqual", 179);
				dictionary.add("mathNotEqual", 180);
				// cornerTabs through chartPlus, 181 to 186, convert between name and constant
				// only.
				dictionary.add("cornerTabs", 181);
				dictionary.add("squareTabs", 182);
				dictionary.add("plaqueTabs", 183);
				dictionary.add("chartX", 184);
				dictionary.add("chartStar", 185);
				// After this add the table holds 187 entries, which matches the capacity passed
				// when it was created.
				dictionary.add("chartPlus", 186);
			}

			// OutSupport carries the value tryGetValue writes back, in place of an out parameter.
			OutSupport<Integer> numOut;
			// A new holder is made on each call, so a value written by an earlier lookup cannot
			// reach this one.
			numOut = new OutSupport<Integer>(Integer.class);
			// A hit writes the index into numOut. A miss takes the else branch and falls through
			// to Index_187.
			if (dictionary.tryGetValue(shapeName, numOut)) {
				// Every value added above is an int literal, so the unboxing here always has a
				// number to read.
				num = numOut.getValue();
				// The switch has no default branch. A stored number outside 0..186 drops out of it
				// and ends at Index_187 below.
				switch (num) {
				// Each case returns at once, and each number maps to the constant with the same
				// suffix. A new case must keep that pairing, because getAutoShapeString depends on
				// it.
				case 0:
					return AutoShapeConstant.Index_0;
				case 1:
					return AutoShapeConstant.Index_1;
				case 2:
					return AutoShapeConstant.Index_2;
				case 3:
					return AutoShapeConstant.Index_3;
				case 4:
					return AutoShapeConstant.Index_4;
				case 5:
					return AutoShapeConstant.Index_5;
				case 6:
					return AutoShapeConstant.Index_6;
				case 7:
					return AutoShapeConstant.Index_7;
				case 8:
					return AutoShapeConstant.Index_8;
				case 9:
					return AutoShapeConstant.Index_9;
				case 10:
					return AutoShapeConstant.Index_10;
				case 11:
					return AutoShapeConstant.Index_11;
				case 12:
					return AutoShapeConstant.Index_12;
				case 13:
					return AutoShapeConstant.Index_13;
				case 14:
					return AutoShapeConstant.Index_14;
				case 15:
					return AutoShapeConstant.Index_15;
				case 16:
					return AutoShapeConstant.Index_16;
				case 17:
					return AutoShapeConstant.Index_17;
				case 18:
					return AutoShapeConstant.Index_18;
				case 19:
					return AutoShapeConstant.Index_19;
				case 20:
					return AutoShapeConstant.Index_20;
				case 21:
					return AutoShapeConstant.Index_21;
				case 22:
					return AutoShapeConstant.Index_22;
				case 23:
					return AutoShapeConstant.Index_23;
				case 24:
					return AutoShapeConstant.Index_24;
				case 25:
					return AutoShapeConstant.Index_25;
				case 26:
					return AutoShapeConstant.Index_26;
				case 27:
					return AutoShapeConstant.Index_27;
				case 28:
					return AutoShapeConstant.Index_28;
				case 29:
					return AutoShapeConstant.Index_29;
				case 30:
					return AutoShapeConstant.Index_30;
				case 31:
					return AutoShapeConstant.Index_31;
				case 32:
					return AutoShapeConstant.Index_32;
				case 33:
					return AutoShapeConstant.Index_33;
				case 34:
					return AutoShapeConstant.Index_34;
				case 35:
					return AutoShapeConstant.Index_35;
				case 36:
					return AutoShapeConstant.Index_36;
				case 37:
					return AutoShapeConstant.Index_37;
				case 38:
					return AutoShapeConstant.Index_38;
				case 39:
					return AutoShapeConstant.Index_39;
				case 40:
					return AutoShapeConstant.Index_40;
				case 41:
					return AutoShapeConstant.Index_41;
				case 42:
					return AutoShapeConstant.Index_42;
				case 43:
					return AutoShapeConstant.Index_43;
				case 44:
					return AutoShapeConstant.Index_44;
				case 45:
					return AutoShapeConstant.Index_45;
				case 46:
					return AutoShapeConstant.Index_46;
				case 47:
					return AutoShapeConstant.Index_47;
				case 48:
					return AutoShapeConstant.Index_48;
				case 49:
					return AutoShapeConstant.Index_49;
				case 50:
					return AutoShapeConstant.Index_50;
				case 51:
					return AutoShapeConstant.Index_51;
				case 52:
					return AutoShapeConstant.Index_52;
				case 53:
					return AutoShapeConstant.Index_53;
				case 54:
					return AutoShapeConstant.Index_54;
				case 55:
					return AutoShapeConstant.Index_55;
				case 56:
					return AutoShapeConstant.Index_56;
				case 57:
					return AutoShapeConstant.Index_57;
				case 58:
					return AutoShapeConstant.Index_58;
				case 59:
					return AutoShapeConstant.Index_59;
				case 60:
					return AutoShapeConstant.Index_60;
				case 61:
					return AutoShapeConstant.Index_61;
				case 62:
					return AutoShapeConstant.Index_62;
				case 63:
					return AutoShapeConstant.Index_63;
				case 64:
					return AutoShapeConstant.Index_64;
				case 65:
					return AutoShapeConstant.Index_65;
				case 66:
					return AutoShapeConstant.Index_66;
				case 67:
					return AutoShapeConstant.Index_67;
				case 68:
					return AutoShapeConstant.Index_68;
				case 69:
					return AutoShapeConstant.Index_69;
				case 70:
					return AutoShapeConstant.Index_70;
				case 71:
					return AutoShapeConstant.Index_71;
				case 72:
					return AutoShapeConstant.Index_72;
				case 73:
					return AutoShapeConstant.Index_73;
				case 74:
					return AutoShapeConstant.Index_74;
				case 75:
					return AutoShapeConstant.Index_75;
				case 76:
					return AutoShapeConstant.Index_76;
				case 77:
					return AutoShapeConstant.Index_77;
				case 78:
					return AutoShapeConstant.Index_78;
				case 79:
					return AutoShapeConstant.Index_79;
				case 80:
					return AutoShapeConstant.Index_80;
				case 81:
					return AutoShapeConstant.Index_81;
				case 82:
					return AutoShapeConstant.Index_82;
				case 83:
					return AutoShapeConstant.Index_83;
				case 84:
					return AutoShapeConstant.Index_84;
				case 85:
					return AutoShapeConstant.Index_85;
				case 86:
					return AutoShapeConstant.Index_86;
				case 87:
					return AutoShapeConstant.Index_87;
				case 88:
					return AutoShapeConstant.Index_88;
				case 89:
					return AutoShapeConstant.Index_89;
				case 90:
					return AutoShapeConstant.Index_90;
				case 91:
					return AutoShapeConstant.Index_91;
				case 92:
					return AutoShapeConstant.Index_92;
				case 93:
					return AutoShapeConstant.Index_93;
				case 94:
					return AutoShapeConstant.Index_94;
				case 95:
					return AutoShapeConstant.Index_95;
				case 96:
					return AutoShapeConstant.Index_96;
				case 97:
					return AutoShapeConstant.Index_97;
				case 98:
					return AutoShapeConstant.Index_98;
				case 99:
					return AutoShapeConstant.Index_99;
				case 100:
					return AutoShapeConstant.Index_100;
				case 101:
					return AutoShapeConstant.Index_101;
				case 102:
					return AutoShapeConstant.Index_102;
				case 103:
					return AutoShapeConstant.Index_103;
				case 104:
					return AutoShapeConstant.Index_104;
				case 105:
					return AutoShapeConstant.Index_105;
				case 106:
					return AutoShapeConstant.Index_106;
				case 107:
					return AutoShapeConstant.Index_107;
				case 108:
					return AutoShapeConstant.Index_108;
				case 109:
					return AutoShapeConstant.Index_109;
				case 110:
					return AutoShapeConstant.Index_110;
				case 111:
					return AutoShapeConstant.Index_111;
				case 112:
					return AutoShapeConstant.Index_112;
				case 113:
					return AutoShapeConstant.Index_113;
				case 114:
					return AutoShapeConstant.Index_114;
				case 115:
					return AutoShapeConstant.Index_115;
				case 116:
					return AutoShapeConstant.Index_116;
				case 117:
					return AutoShapeConstant.Index_117;
				case 118:
					return AutoShapeConstant.Index_118;
				case 119:
					return AutoShapeConstant.Index_119;
				case 120:
					return AutoShapeConstant.Index_120;
				case 121:
					return AutoShapeConstant.Index_121;
				case 122:
					return AutoShapeConstant.Index_122;
				case 123:
					return AutoShapeConstant.Index_123;
				case 124:
					return AutoShapeConstant.Index_124;
				case 125:
					return AutoShapeConstant.Index_125;
				case 126:
					return AutoShapeConstant.Index_126;
				case 127:
					return AutoShapeConstant.Index_127;
				case 128:
					return AutoShapeConstant.Index_128;
				case 129:
					return AutoShapeConstant.Index_129;
				case 130:
					return AutoShapeConstant.Index_130;
				case 131:
					return AutoShapeConstant.Index_131;
				case 132:
					return AutoShapeConstant.Index_132;
				case 133:
					return AutoShapeConstant.Index_133;
				case 134:
					return AutoShapeConstant.Index_134;
				case 135:
					return AutoShapeConstant.Index_135;
				case 136:
					return AutoShapeConstant.Index_136;
				case 137:
					return AutoShapeConstant.Index_137;
				case 138:
					return AutoShapeConstant.Index_138;
				case 139:
					return AutoShapeConstant.Index_139;
				case 140:
					return AutoShapeConstant.Index_140;
				case 141:
					return AutoShapeConstant.Index_141;
				case 142:
					return AutoShapeConstant.Index_142;
				case 143:
					return AutoShapeConstant.Index_143;
				case 144:
					return AutoShapeConstant.Index_144;
				case 145:
					return AutoShapeConstant.Index_145;
				case 146:
					return AutoShapeConstant.Index_146;
				case 147:
					return AutoShapeConstant.Index_147;
				case 148:
					return AutoShapeConstant.Index_148;
				case 149:
					return AutoShapeConstant.Index_149;
				case 150:
					return AutoShapeConstant.Index_150;
				case 151:
					return AutoShapeConstant.Index_151;
				case 152:
					return AutoShapeConstant.Index_152;
				case 153:
					return AutoShapeConstant.Index_153;
				case 154:
					return AutoShapeConstant.Index_154;
				case 155:
					return AutoShapeConstant.Index_155;
				case 156:
					return AutoShapeConstant.Index_156;
				case 157:
					return AutoShapeConstant.Index_157;
				case 158:
					return AutoShapeConstant.Index_158;
				case 159:
					return AutoShapeConstant.Index_159;
				case 160:
					return AutoShapeConstant.Index_160;
				case 161:
					return AutoShapeConstant.Index_161;
				case 162:
					return AutoShapeConstant.Index_162;
				case 163:
					return AutoShapeConstant.Index_163;
				case 164:
					return AutoShapeConstant.Index_164;
				case 165:
					return AutoShapeConstant.Index_165;
				case 166:
					return AutoShapeConstant.Index_166;
				case 167:
					return AutoShapeConstant.Index_167;
				case 168:
					return AutoShapeConstant.Index_168;
				case 169:
					return AutoShapeConstant.Index_169;
				case 170:
					return AutoShapeConstant.Index_170;
				case 171:
					return AutoShapeConstant.Index_171;
				case 172:
					return AutoShapeConstant.Index_172;
				case 173:
					return AutoShapeConstant.Index_173;
				case 174:
					return AutoShapeConstant.Index_174;
				case 175:
					return AutoShapeConstant.Index_175;
				case 176:
					return AutoShapeConstant.Index_176;
				case 177:
					return AutoShapeConstant.Index_177;
				case 178:
					return AutoShapeConstant.Index_178;
				case 179:
					return AutoShapeConstant.Index_179;
				case 180:
					return AutoShapeConstant.Index_180;
				case 181:
					return AutoShapeConstant.Index_181;
				case 182:
					return AutoShapeConstant.Index_182;
				case 183:
					return AutoShapeConstant.Index_183;
				case 184:
					return AutoShapeConstant.Index_184;
				case 185:
					return AutoShapeConstant.Index_185;
				case 186:
					// Index_186 is the highest constant a stored number can reach; Index_187 only
					// ever comes from the return after the switch.
					return AutoShapeConstant.Index_186;
				}
			} else {
				num = numOut.isValueUpdated() ? ((Integer) numOut.getValue()).intValue() : num;
			}
		}
		// The single fallback of this method. It is reached for a null name, an unknown name, or a
		// number the switch does not cover.
		return AutoShapeConstant.Index_187;
	}

	/**
	 * Maps an AutoShapeConstant to the AutoShapeType for that shape. Only constants with a
	 * matching type are listed. The rest give Unknown: Index_1, Index_8, Index_38, Index_65,
	 * Index_66, Index_71, Index_125, Index_151, Index_160 to Index_174, and Index_181 to
	 * Index_187. A null argument throws NullPointerException from toString().
	 */
	AutoShapeType getAutoShapeType(AutoShapeConstant autoShapeConstant) throws Exception {
		// type stays Unknown unless a case returns first, so the final return gives Unknown for
		// every constant the switch does not list, Index_187 included.
		AutoShapeType type = AutoShapeType.Unknown;
		// The cases compare the constant's string form, so they rely on toString() returning the
		// constant name. For example, "Index_34" for Index_34 gives Oval.
		switch (autoShapeConstant.toString()) {
		case "Index_0":
			return AutoShapeType.Line;
		case "Index_2":
			return AutoShapeType.IsoscelesTriangle;
		case "Index_3":
			return AutoShapeType.RightTriangle;
		case "Index_4":
			return AutoShapeType.Rectangle;
		case "Index_5":
			return AutoShapeType.Diamond;
		case "Index_6":
			return AutoShapeType.Parallelogram;
		case "Index_7":
			return AutoShapeType.Trapezoid;
		// Index_9 gives RegularPentagon, while Index_36 further down gives Pentagon;
		// getAutoShapeConstant(AutoShapeType) reverses both.
		case "Index_9":
			return AutoShapeType.RegularPentagon;
		case "Index_10":
			return AutoShapeType.Hexagon;
		case "Index_11":
			return AutoShapeType.Heptagon;
		case "Index_12":
			return AutoShapeType.Octagon;
		case "Index_13":
			return AutoShapeType.Decagon;
		case "Index_14":
			return AutoShapeType.Dodecagon;
		case "Index_15":
			return AutoShapeType.Star4Point;
		case "Index_16":
			return AutoShapeType.Star5Point;
		case "Index_17":
			return AutoShapeType.Star6Point;
		case "Index_18":
			return AutoShapeType.Star7Point;
		case "Index_19":
			return AutoShapeType.Star8Point;
		case "Index_20":
			return AutoShapeType.Star10Point;
		case "Index_21":
			return AutoShapeType.Star12Point;
		case "Index_22":
			return AutoShapeType.Star16Point;
		case "Index_23":
			return AutoShapeType.Star24Point;
		case "Index_24":
			return AutoShapeType.Star32Point;
		case "Index_25":
			return AutoShapeType.RoundedRectangle;
		case "Index_26":
			return AutoShapeType.RoundSingleCornerRectangle;
		case "Index_27":
			return AutoShapeType.RoundSameSideCornerRectangle;
		case "Index_28":
			return AutoShapeType.RoundDiagonalCornerRectangle;
		case "Index_29":
			return AutoShapeType.SnipAndRoundSingleCornerRectangle;
		case "Index_30":
			return AutoShapeType.SnipSingleCornerRectangle;
		case "Index_31":
			return AutoShapeType.SnipSameSideCornerRectangle;
		case "Index_32":
			return AutoShapeType.SnipDiagonalCornerRectangle;
		case "Index_33":
			return AutoShapeType.Plaque;
		case "Index_34":
			return AutoShapeType.Oval;
		case "Index_35":
			return AutoShapeType.Teardrop;
		case "Index_36":
			return AutoShapeType.Pentagon;
		case "Index_37":
			return AutoShapeType.Chevron;
		case "Index_39":
			return AutoShapeType.Pie;
		case "Index_40":
			return AutoShapeType.BlockArc;
		case "Index_41":
			return AutoShapeType.Donut;
		case "Index_42":
			return AutoShapeType.NoSymbol;
		case "Index_43":
			return AutoShapeType.RightArrow;
		case "Index_44":
			return AutoShapeType.LeftArrow;
		case "Index_45":
			return AutoShapeType.UpArrow;
		case "Index_46":
			return AutoShapeType.DownArrow;
		case "Index_47":
			return AutoShapeType.StripedRightArrow;
		case "Index_48":
			return AutoShapeType.NotchedRightArrow;
		case "Index_49":
			return AutoShapeType.BentUpArrow;
		case "Index_50":
			return AutoShapeType.LeftRightArrow;
		case "Index_51":
			return AutoShapeType.UpDownArrow;
		case "Index_52":
			return AutoShapeType.LeftUpArrow;
		case "Index_53":
			return AutoShapeType.LeftRightUpArrow;
		case "Index_54":
			return AutoShapeType.QuadArrow;
		case "Index_55":
			return AutoShapeType.LeftArrowCallout;
		case "Index_56":
			return AutoShapeType.RightArrowCallout;
		case "Index_57":
			return AutoShapeType.UpArrowCallout;
		case "Index_58":
			return AutoShapeType.DownArrowCallout;
		case "Index_59":
			return AutoShapeType.LeftRightArrowCallout;
		case "Index_60":
			return AutoShapeType.UpDownArrowCallout;
		case "Index_61":
			return AutoShapeType.QuadArrowCallout;
		case "Index_62":
			return AutoShapeType.BentArrow;
		case "Index_63":
			return AutoShapeType.UTurnArrow;
		case "Index_64":
			return AutoShapeType.CircularArrow;
		case "Index_67":
			return AutoShapeType.CurvedRightArrow;
		case "Index_68":
			return AutoShapeType.CurvedLeftArrow;
		case "Index_69":
			return AutoShapeType.CurvedUpArrow;
		case "Index_70":
			return AutoShapeType.CurvedDownArrow;
		case "Index_72":
			return AutoShapeType.Cube;
		case "Index_73":
			return AutoShapeType.Can;
		case "Index_74":
			return AutoShapeType.LightningBolt;
		case "Index_75":
			return AutoShapeType.Heart;
		case "Index_76":
			return AutoShapeType.Sun;
		case "Index_77":
			return AutoShapeType.Moon;
		case "Index_78":
			return AutoShapeType.SmileyFace;
		case "Index_79":
			return AutoShapeType.Explosion1;
		case "Index_80":
			return AutoShapeType.Explosion2;
		case "Index_81":
			return AutoShapeType.FoldedCorner;
		case "Index_82":
			return AutoShapeType.Bevel;
		case "Index_83":
			return AutoShapeType.Frame;
		case "Index_84":
			return AutoShapeType.HalfFrame;
		// The constant name L_Shape contains an underscore; its shapeTypes key is the same, and
		// its value uses a hyphen, "L-Shape".
		case "Index_85":
			return AutoShapeType.L_Shape;
		case "Index_86":
			return AutoShapeType.DiagonalStripe;
		case "Index_87":
			return AutoShapeType.Chord;
		case "Index_88":
			return AutoShapeType.Arc;
		case "Index_89":
			return AutoShapeType.LeftBracket;
		case "Index_90":
			return AutoShapeType.RightBracket;
		case "Index_91":
			return AutoShapeType.LeftBrace;
		case "Index_92":
			return AutoShapeType.RightBrace;
		case "Index_93":
			return AutoShapeType.DoubleBracket;
		case "Index_94":
			return AutoShapeType.DoubleBrace;
		case "Index_95":
			return AutoShapeType.StraightConnector;
		case "Index_96":
			return AutoShapeType.BentConnector2;
		// Index_97 gives ElbowConnector and Index_101 gives CurvedConnector. These are the two
		// connector types without a digit.
		case "Index_97":
			return AutoShapeType.ElbowConnector;
		case "Index_98":
			return AutoShapeType.BentConnector4;
		case "Index_99":
			return AutoShapeType.BentConnector5;
		case "Index_100":
			return AutoShapeType.CurvedConnector2;
		case "Index_101":
			return AutoShapeType.CurvedConnector;
		case "Index_102":
			return AutoShapeType.CurvedConnector4;
		case "Index_103":
			return AutoShapeType.CurvedConnector5;
		// The three callout families map by position: Index_104 to 106 give NoBorder, Index_107 to
		// 109 give AccentBar, Index_110 to 112 give the plain types, and Index_113 to 115 give
		// BorderAndAccentBar.
		case "Index_104":
			return AutoShapeType.LineCallout1NoBorder;
		case "Index_105":
			return AutoShapeType.LineCallout2NoBorder;
		case "Index_106":
			return AutoShapeType.LineCallout3NoBorder;
		case "Index_107":
			return AutoShapeType.LineCallout1AccentBar;
		case "Index_108":
			return AutoShapeType.LineCallout2AccentBar;
		case "Index_109":
			return AutoShapeType.LineCallout3AccentBar;
		case "Index_110":
			return AutoShapeType.LineCallout1;
		case "Index_111":
			return AutoShapeType.LineCallout2;
		case "Index_112":
			return AutoShapeType.LineCallout3;
		case "Index_113":
			return AutoShapeType.LineCallout1BorderAndAccentBar;
		case "Index_114":
			return AutoShapeType.LineCallout2BorderAndAccentBar;
		case "Index_115":
			return AutoShapeType.LineCallout3BorderAndAccentBar;
		case "Index_116":
			return AutoShapeType.RectangularCallout;
		case "Index_117":
			return AutoShapeType.RoundedRectangularCallout;
		case "Index_118":
			return AutoShapeType.OvalCallout;
		case "Index_119":
			return AutoShapeType.CloudCallout;
		case "Index_120":
			return AutoShapeType.Cloud;
		case "Index_121":
			return AutoShapeType.DownRibbon;
		case "Index_122":
			return AutoShapeType.UpRibbon;
		case "Index_123":
			return AutoShapeType.CurvedDownRibbon;
		case "Index_124":
			return AutoShapeType.CurvedUpRibbon;
		case "Index_126":
			return AutoShapeType.VerticalScroll;
		case "Index_127":
			return AutoShapeType.HorizontalScroll;
		case "Index_128":
			return AutoShapeType.Wave;
		case "Index_129":
			return AutoShapeType.DoubleWave;
		// Index_130, the "plus" name, gives Cross and not MathPlus, which only Index_175 reaches.
		case "Index_130":
			return AutoShapeType.Cross;
		case "Index_131":
			return AutoShapeType.FlowChartProcess;
		case "Index_132":
			return AutoShapeType.FlowChartDecision;
		case "Index_133":
			return AutoShapeType.FlowChartData;
		case "Index_134":
			return AutoShapeType.FlowChartPredefinedProcess;
		case "Index_135":
			return AutoShapeType.FlowChartInternalStorage;
		case "Index_136":
			return AutoShapeType.FlowChartDocument;
		case "Index_137":
			return AutoShapeType.FlowChartMultiDocument;
		case "Index_138":
			return AutoShapeType.FlowChartTerminator;
		case "Index_139":
			return AutoShapeType.FlowChartPreparation;
		case "Index_140":
			return AutoShapeType.FlowChartManualInput;
		case "Index_141":
			return AutoShapeType.FlowChartManualOperation;
		case "Index_142":
			return AutoShapeType.FlowChartConnector;
		case "Index_143":
			return AutoShapeType.FlowChartCard;
		case "Index_144":
			return AutoShapeType.FlowChartPunchedTape;
		case "Index_145":
			return AutoShapeType.FlowChartSummingJunction;
		case "Index_146":
			return AutoShapeType.FlowChartOr;
		case "Index_147":
			return AutoShapeType.FlowChartCollate;
		case "Index_148":
			return AutoShapeType.FlowChartSort;
		case "Index_149":
			return AutoShapeType.FlowChartExtract;
		case "Index_150":
			return AutoShapeType.FlowChartMerge;
		case "Index_152":
			return AutoShapeType.FlowChartStoredData;
		case "Index_153":
			return AutoShapeType.FlowChartSequentialAccessStorage;
		case "Index_154":
			return AutoShapeType.FlowChartMagneticDisk;
		case "Index_155":
			return AutoShapeType.FlowChartDirectAccessStorage;
		case "Index_156":
			return AutoShapeType.FlowChartDisplay;
		case "Index_157":
			return AutoShapeType.FlowChartDelay;
		case "Index_158":
			return AutoShapeType.FlowChartAlternateProcess;
		case "Index_159":
			return AutoShapeType.FlowChartOffPageConnector;
		// No cases exist between Index_159 and Index_175, so the action button, gear and funnel
		// constants reach the final return.
		case "Index_175":
			return AutoShapeType.MathPlus;
		case "Index_176":
			return AutoShapeType.MathMinus;
		case "Index_177":
			return AutoShapeType.MathMultiply;
		case "Index_178":
			return AutoShapeType.MathDivision;
		case "Index_179":
			return AutoShapeType.MathEqual;
		case "Index_180":
			return AutoShapeType.MathNotEqual;
		}
		// This is the one place the method returns without a case, and it always returns Unknown
		// here.
		return type;
	}

	/**
	 * The inverse of getAutoShapeType(AutoShapeConstant) for every type that method can return.
	 * For example, Oval gives Index_34 and Index_34 gives Oval back. Any type not listed, Unknown
	 * included, gives Index_187. A null argument throws NullPointerException from toString().
	 */
	AutoShapeConstant getAutoShapeConstant(AutoShapeType autoShapeType) throws Exception {
		// Matching on toString() relies on AutoShapeType constants printing their own names.
		// Renaming a constant needs its case string changed here, in
		// getAutoShapeType(AutoShapeConstant) and in shapeTypes.
		switch (autoShapeType.toString()) {
		// The cases are in a different order from getAutoShapeType, which has no effect because
		// each label is distinct and returns directly.
		case "Rectangle":
			return AutoShapeConstant.Index_4;
		case "RoundedRectangle":
			return AutoShapeConstant.Index_25;
		case "Oval":
			return AutoShapeConstant.Index_34;
		case "Diamond":
			return AutoShapeConstant.Index_5;
		case "IsoscelesTriangle":
			return AutoShapeConstant.Index_2;
		case "RightTriangle":
			return AutoShapeConstant.Index_3;
		case "Parallelogram":
			return AutoShapeConstant.Index_6;
		case "Trapezoid":
			return AutoShapeConstant.Index_7;
		case "Hexagon":
			return AutoShapeConstant.Index_10;
		case "Octagon":
			return AutoShapeConstant.Index_12;
		// Cross gives Index_130, so the name "plus" round-trips through Cross and back to "plus".
		case "Cross":
			return AutoShapeConstant.Index_130;
		case "Star5Point":
			return AutoShapeConstant.Index_16;
		case "RightArrow":
			return AutoShapeConstant.Index_43;
		// Pentagon gives Index_36, whose name is "homePlate", while RegularPentagon further down
		// gives Index_9 and "pentagon".
		case "Pentagon":
			return AutoShapeConstant.Index_36;
		case "Cube":
			return AutoShapeConstant.Index_72;
		case "Arc":
			return AutoShapeConstant.Index_88;
		case "Line":
			return AutoShapeConstant.Index_0;
		case "Plaque":
			return AutoShapeConstant.Index_33;
		case "Can":
			return AutoShapeConstant.Index_73;
		case "Donut":
			return AutoShapeConstant.Index_41;
		case "StraightConnector":
			return AutoShapeConstant.Index_95;
		case "BentConnector2":
			return AutoShapeConstant.Index_96;
		// ElbowConnector gives Index_97, whose name in getAutoShapeString is "bentConnector3".
		case "ElbowConnector":
			return AutoShapeConstant.Index_97;
		case "BentConnector4":
			return AutoShapeConstant.Index_98;
		case "BentConnector5":
			return AutoShapeConstant.Index_99;
		case "CurvedConnector2":
			return AutoShapeConstant.Index_100;
		case "CurvedConnector":
			return AutoShapeConstant.Index_101;
		case "CurvedConnector4":
			return AutoShapeConstant.Index_102;
		case "CurvedConnector5":
			return AutoShapeConstant.Index_103;
		case "LineCallout1":
			return AutoShapeConstant.Index_110;
		case "LineCallout2":
			return AutoShapeConstant.Index_111;
		case "LineCallout3":
			return AutoShapeConstant.Index_112;
		case "LineCallout1AccentBar":
			return AutoShapeConstant.Index_107;
		case "LineCallout2AccentBar":
			return AutoShapeConstant.Index_108;
		case "LineCallout3AccentBar":
			return AutoShapeConstant.Index_109;
		case "LineCallout1NoBorder":
			return AutoShapeConstant.Index_104;
		case "LineCallout2NoBorder":
			return AutoShapeConstant.Index_105;
		case "LineCallout3NoBorder":
			return AutoShapeConstant.Index_106;
		case "LineCallout1BorderAndAccentBar":
			return AutoShapeConstant.Index_113;
		case "LineCallout2BorderAndAccentBar":
			return AutoShapeConstant.Index_114;
		case "LineCallout3BorderAndAccentBar":
			return AutoShapeConstant.Index_115;
		case "DownRibbon":
			return AutoShapeConstant.Index_121;
		case "UpRibbon":
			return AutoShapeConstant.Index_122;
		case "Chevron":
			return AutoShapeConstant.Index_37;
		case "RegularPentagon":
			return AutoShapeConstant.Index_9;
		case "NoSymbol":
			return AutoShapeConstant.Index_42;
		case "Star8Point":
			return AutoShapeConstant.Index_19;
		case "Star16Point":
			return AutoShapeConstant.Index_22;
		case "Star32Point":
			return AutoShapeConstant.Index_24;
		case "RectangularCallout":
			return AutoShapeConstant.Index_116;
		case "RoundedRectangularCallout":
			return AutoShapeConstant.Index_117;
		case "OvalCallout":
			return AutoShapeConstant.Index_118;
		case "Wave":
			return AutoShapeConstant.Index_128;
		case "FoldedCorner":
			return AutoShapeConstant.Index_81;
		case "LeftArrow":
			return AutoShapeConstant.Index_44;
		case "DownArrow":
			return AutoShapeConstant.Index_46;
		case "UpArrow":
			return AutoShapeConstant.Index_45;
		case "LeftRightArrow":
			return AutoShapeConstant.Index_50;
		case "UpDownArrow":
			return AutoShapeConstant.Index_51;
		case "Explosion1":
			return AutoShapeConstant.Index_79;
		case "Explosion2":
			return AutoShapeConstant.Index_80;
		case "LightningBolt":
			return AutoShapeConstant.Index_74;
		case "Heart":
			return AutoShapeConstant.Index_75;
		case "QuadArrow":
			return AutoShapeConstant.Index_54;
		case "LeftArrowCallout":
			return AutoShapeConstant.Index_55;
		case "RightArrowCallout":
			return AutoShapeConstant.Index_56;
		case "UpArrowCallout":
			return AutoShapeConstant.Index_57;
		case "DownArrowCallout":
			return AutoShapeConstant.Index_58;
		case "LeftRightArrowCallout":
			return AutoShapeConstant.Index_59;
		case "UpDownArrowCallout":
			return AutoShapeConstant.Index_60;
		case "QuadArrowCallout":
			return AutoShapeConstant.Index_61;
		case "Bevel":
			return AutoShapeConstant.Index_82;
		case "LeftBracket":
			return AutoShapeConstant.Index_89;
		case "RightBracket":
			return AutoShapeConstant.Index_90;
		case "LeftBrace":
			return AutoShapeConstant.Index_91;
		case "RightBrace":
			return AutoShapeConstant.Index_92;
		case "LeftUpArrow":
			return AutoShapeConstant.Index_52;
		case "BentUpArrow":
			return AutoShapeConstant.Index_49;
		case "BentArrow":
			return AutoShapeConstant.Index_62;
		case "Star24Point":
			return AutoShapeConstant.Index_23;
		case "StripedRightArrow":
			return AutoShapeConstant.Index_47;
		case "NotchedRightArrow":
			return AutoShapeConstant.Index_48;
		case "BlockArc":
			return AutoShapeConstant.Index_40;
		case "SmileyFace":
			return AutoShapeConstant.Index_78;
		case "VerticalScroll":
			return AutoShapeConstant.Index_126;
		case "HorizontalScroll":
			return AutoShapeConstant.Index_127;
		case "CircularArrow":
			return AutoShapeConstant.Index_64;
		case "UTurnArrow":
			return AutoShapeConstant.Index_63;
		case "CurvedRightArrow":
			return AutoShapeConstant.Index_67;
		case "CurvedLeftArrow":
			return AutoShapeConstant.Index_68;
		case "CurvedUpArrow":
			return AutoShapeConstant.Index_69;
		case "CurvedDownArrow":
			return AutoShapeConstant.Index_70;
		case "CloudCallout":
			return AutoShapeConstant.Index_119;
		case "CurvedDownRibbon":
			return AutoShapeConstant.Index_123;
		case "CurvedUpRibbon":
			return AutoShapeConstant.Index_124;
		case "FlowChartProcess":
			return AutoShapeConstant.Index_131;
		case "FlowChartDecision":
			return AutoShapeConstant.Index_132;
		case "FlowChartData":
			return AutoShapeConstant.Index_133;
		case "FlowChartPredefinedProcess":
			return AutoShapeConstant.Index_134;
		case "FlowChartInternalStorage":
			return AutoShapeConstant.Index_135;
		case "FlowChartDocument":
			return AutoShapeConstant.Index_136;
		case "FlowChartMultiDocument":
			return AutoShapeConstant.Index_137;
		case "FlowChartTerminator":
			return AutoShapeConstant.Index_138;
		case "FlowChartPreparation":
			return AutoShapeConstant.Index_139;
		case "FlowChartManualInput":
			return AutoShapeConstant.Index_140;
		case "FlowChartManualOperation":
			return AutoShapeConstant.Index_141;
		case "FlowChartConnector":
			return AutoShapeConstant.Index_142;
		case "FlowChartCard":
			return AutoShapeConstant.Index_143;
		case "FlowChartPunchedTape":
			return AutoShapeConstant.Index_144;
		case "FlowChartSummingJunction":
			return AutoShapeConstant.Index_145;
		case "FlowChartOr":
			return AutoShapeConstant.Index_146;
		case "FlowChartCollate":
			return AutoShapeConstant.Index_147;
		case "FlowChartSort":
			return AutoShapeConstant.Index_148;
		case "FlowChartExtract":
			return AutoShapeConstant.Index_149;
		case "FlowChartMerge":
			return AutoShapeConstant.Index_150;
		case "FlowChartStoredData":
			return AutoShapeConstant.Index_152;
		case "FlowChartSequentialAccessStorage":
			return AutoShapeConstant.Index_153;
		case "FlowChartMagneticDisk":
			return AutoShapeConstant.Index_154;
		case "FlowChartDirectAccessStorage":
			return AutoShapeConstant.Index_155;
		case "FlowChartDisplay":
			return AutoShapeConstant.Index_156;
		case "FlowChartDelay":
			return AutoShapeConstant.Index_157;
		case "FlowChartAlternateProcess":
			return AutoShapeConstant.Index_158;
		case "FlowChartOffPageConnector":
			return AutoShapeConstant.Index_159;
		case "LeftRightUpArrow":
			return AutoShapeConstant.Index_53;
		case "Sun":
			return AutoShapeConstant.Index_76;
		case "Moon":
			return AutoShapeConstant.Index_77;
		case "DoubleBracket":
			return AutoShapeConstant.Index_93;
		case "DoubleBrace":
			return AutoShapeConstant.Index_94;
		case "Star4Point":
			return AutoShapeConstant.Index_15;
		case "DoubleWave":
			return AutoShapeConstant.Index_129;
		case "Heptagon":
			return AutoShapeConstant.Index_11;
		case "Decagon":
			return AutoShapeConstant.Index_13;
		case "Dodecagon":
			return AutoShapeConstant.Index_14;
		case "Star6Point":
			return AutoShapeConstant.Index_17;
		case "Star7Point":
			return AutoShapeConstant.Index_18;
		case "Star10Point":
			return AutoShapeConstant.Index_20;
		case "Star12Point":
			return AutoShapeConstant.Index_21;
		case "RoundSingleCornerRectangle":
			return AutoShapeConstant.Index_26;
		case "RoundSameSideCornerRectangle":
			return AutoShapeConstant.Index_27;
		case "RoundDiagonalCornerRectangle":
			return AutoShapeConstant.Index_28;
		case "SnipAndRoundSingleCornerRectangle":
			return AutoShapeConstant.Index_29;
		case "SnipSingleCornerRectangle":
			return AutoShapeConstant.Index_30;
		case "SnipSameSideCornerRectangle":
			return AutoShapeConstant.Index_31;
		case "SnipDiagonalCornerRectangle":
			return AutoShapeConstant.Index_32;
		case "Teardrop":
			return AutoShapeConstant.Index_35;
		case "Pie":
			return AutoShapeConstant.Index_39;
		case "Frame":
			return AutoShapeConstant.Index_83;
		case "HalfFrame":
			return AutoShapeConstant.Index_84;
		case "L_Shape":
			return AutoShapeConstant.Index_85;
		case "DiagonalStripe":
			return AutoShapeConstant.Index_86;
		case "Chord":
			return AutoShapeConstant.Index_87;
		case "Cloud":
			return AutoShapeConstant.Index_120;
		// The six Math types give Index_175 to Index_180, so mathPlus and the other math names
		// round-trip through them.
		case "MathPlus":
			return AutoShapeConstant.Index_175;
		case "MathMinus":
			return AutoShapeConstant.Index_176;
		case "MathMultiply":
			return AutoShapeConstant.Index_177;
		case "MathDivision":
			return AutoShapeConstant.Index_178;
		case "MathEqual":
			return AutoShapeConstant.Index_179;
		case "MathNotEqual":
			// For every constant that getAutoShapeType maps to a type, this switch gives the same
			// constant back. A type added there also needs a case here, or it returns Index_187.
			return AutoShapeConstant.Index_180;
		}
		// Index_187 is the same fallback that getAutoShapeConstant(String) returns for an unknown
		// name.
		return AutoShapeConstant.Index_187;
	}

	/**
	 * The inverse of the name table in getAutoShapeConstant(String). Each Index_N returns the name
	 * stored with N, so a name such as "rect" round-trips through Index_4 back to "rect" for all
	 * 187 names.
	 */
	String getAutoShapeString(AutoShapeConstant autoShapeConstant) throws Exception {
		// A null constant throws NullPointerException from toString() here. For example, Index_36
		// returns "homePlate", the same string stored with 36 in the name table.
		switch (autoShapeConstant.toString()) {
		case "Index_0":
			return "line";
		case "Index_1":
			return "lineInv";
		case "Index_2":
			return "triangle";
		case "Index_3":
			return "rtTriangle";
		case "Index_4":
			return "rect";
		case "Index_5":
			return "diamond";
		case "Index_6":
			return "parallelogram";
		case "Index_7":
			return "trapezoid";
		case "Index_8":
			return "nonIsoscelesTrapezoid";
		case "Index_9":
			return "pentagon";
		case "Index_10":
			return "hexagon";
		case "Index_11":
			return "heptagon";
		case "Index_12":
			return "octagon";
		case "Index_13":
			return "decagon";
		case "Index_14":
			return "dodecagon";
		case "Index_15":
			return "star4";
		case "Index_16":
			return "star5";
		case "Index_17":
			return "star6";
		case "Index_18":
			return "star7";
		case "Index_19":
			return "star8";
		case "Index_20":
			return "star10";
		case "Index_21":
			return "star12";
		case "Index_22":
			return "star16";
		case "Index_23":
			return "star24";
		case "Index_24":
			return "star32";
		case "Index_25":
			return "roundRect";
		case "Index_26":
			return "round1Rect";
		case "Index_27":
			return "round2SameRect";
		case "Index_28":
			return "round2DiagRect";
		case "Index_29":
			return "snipRoundRect";
		case "Index_30":
			return "snip1Rect";
		case "Index_31":
			return "snip2SameRect";
		case "Index_32":
			return "snip2DiagRect";
		case "Index_33":
			return "plaque";
		case "Index_34":
			return "ellipse";
		case "Index_35":
			return "teardrop";
		case "Index_36":
			return "homePlate";
		case "Index_37":
			return "chevron";
		case "Index_38":
			return "pieWedge";
		case "Index_39":
			return "pie";
		case "Index_40":
			return "blockArc";
		case "Index_41":
			return "donut";
		case "Index_42":
			return "noSmoking";
		case "Index_43":
			return "rightArrow";
		case "Index_44":
			return "leftArrow";
		case "Index_45":
			return "upArrow";
		case "Index_46":
			return "downArrow";
		case "Index_47":
			return "stripedRightArrow";
		case "Index_48":
			return "notchedRightArrow";
		case "Index_49":
			return "bentUpArrow";
		case "Index_50":
			return "leftRightArrow";
		case "Index_51":
			return "upDownArrow";
		case "Index_52":
			return "leftUpArrow";
		case "Index_53":
			return "leftRightUpArrow";
		case "Index_54":
			return "quadArrow";
		case "Index_55":
			return "leftArrowCallout";
		case "Index_56":
			return "rightArrowCallout";
		case "Index_57":
			return "upArrowCallout";
		case "Index_58":
			return "downArrowCallout";
		case "Index_59":
			return "leftRightArrowCallout";
		case "Index_60":
			return "upDownArrowCallout";
		case "Index_61":
			return "quadArrowCallout";
		case "Index_62":
			return "bentArrow";
		case "Index_63":
			return "uturnArrow";
		case "Index_64":
			return "circularArrow";
		case "Index_65":
			return "leftCircularArrow";
		case "Index_66":
			return "leftRightCircularArrow";
		case "Index_67":
			return "curvedRightArrow";
		case "Index_68":
			return "curvedLeftArrow";
		case "Index_69":
			return "curvedUpArrow";
		case "Index_70":
			return "curvedDownArrow";
		case "Index_71":
			return "swooshArrow";
		case "Index_72":
			return "cube";
		case "Index_73":
			return "can";
		case "Index_74":
			return "lightningBolt";
		case "Index_75":
			return "heart";
		case "Index_76":
			return "sun";
		case "Index_77":
			return "moon";
		case "Index_78":
			return "smileyFace";
		case "Index_79":
			return "irregularSeal1";
		case "Index_80":
			return "irregularSeal2";
		case "Index_81":
			return "foldedCorner";
		case "Index_82":
			return "bevel";
		case "Index_83":
			return "frame";
		case "Index_84":
			return "halfFrame";
		case "Index_85":
			return "corner";
		case "Index_86":
			return "diagStripe";
		case "Index_87":
			return "chord";
		case "Index_88":
			return "arc";
		case "Index_89":
			return "leftBracket";
		case "Index_90":
			return "rightBracket";
		case "Index_91":
			return "leftBrace";
		case "Index_92":
			return "rightBrace";
		case "Index_93":
			return "bracketPair";
		case "Index_94":
			return "bracePair";
		case "Index_95":
			return "straightConnector1";
		case "Index_96":
			return "bentConnector2";
		case "Index_97":
			return "bentConnector3";
		case "Index_98":
			return "bentConnector4";
		case "Index_99":
			return "bentConnector5";
		case "Index_100":
			return "curvedConnector2";
		case "Index_101":
			return "curvedConnector3";
		case "Index_102":
			return "curvedConnector4";
		case "Index_103":
			return "curvedConnector5";
		case "Index_104":
			return "callout1";
		case "Index_105":
			return "callout2";
		case "Index_106":
			return "callout3";
		case "Index_107":
			return "accentCallout1";
		case "Index_108":
			return "accentCallout2";
		case "Index_109":
			return "accentCallout3";
		case "Index_110":
			return "borderCallout1";
		case "Index_111":
			return "borderCallout2";
		case "Index_112":
			return "borderCallout3";
		case "Index_113":
			return "accentBorderCallout1";
		case "Index_114":
			return "accentBorderCallout2";
		case "Index_115":
			return "accentBorderCallout3";
		case "Index_116":
			return "wedgeRectCallout";
		case "Index_117":
			return "wedgeRoundRectCallout";
		case "Index_118":
			return "wedgeEllipseCallout";
		case "Index_119":
			return "cloudCallout";
		case "Index_120":
			return "cloud";
		case "Index_121":
			return "ribbon";
		case "Index_122":
			return "ribbon2";
		case "Index_123":
			return "ellipseRibbon";
		case "Index_124":
			return "ellipseRibbon2";
		case "Index_125":
			return "leftRightRibbon";
		case "Index_126":
			return "verticalScroll";
		case "Index_127":
			return "horizontalScroll";
		case "Index_128":
			return "wave";
		case "Index_129":
			return "doubleWave";
		case "Index_130":
			return "plus";
		case "Index_131":
			return "flowChartProcess";
		case "Index_132":
			return "flowChartDecision";
		case "Index_133":
			return "flowChartInputOutput";
		case "Index_134":
			return "flowChartPredefinedProcess";
		case "Index_135":
			return "flowChartInternalStorage";
		case "Index_136":
			return "flowChartDocument";
		case "Index_137":
			return "flowChartMultidocument";
		case "Index_138":
			return "flowChartTerminator";
		case "Index_139":
			return "flowChartPreparation";
		case "Index_140":
			return "flowChartManualInput";
		case "Index_141":
			return "flowChartManualOperation";
		case "Index_142":
			return "flowChartConnector";
		case "Index_143":
			return "flowChartPunchedCard";
		case "Index_144":
			return "flowChartPunchedTape";
		case "Index_145":
			return "flowChartSummingJunction";
		case "Index_146":
			return "flowChartOr";
		case "Index_147":
			return "flowChartCollate";
		case "Index_148":
			return "flowChartSort";
		case "Index_149":
			return "flowChartExtract";
		case "Index_150":
			return "flowChartMerge";
		case "Index_151":
			return "flowChartOfflineStorage";
		case "Index_152":
			return "flowChartOnlineStorage";
		case "Index_153":
			return "flowChartMagneticTape";
		case "Index_154":
			return "flowChartMagneticDisk";
		case "Index_155":
			return "flowChartMagneticDrum";
		case "Index_156":
			return "flowChartDisplay";
		case "Index_157":
			return "flowChartDelay";
		case "Index_158":
			return "flowChartAlternateProcess";
		case "Index_159":
			return "flowChartOffpageConnector";
		case "Index_160":
			return "actionButtonBlank";
		case "Index_161":
			return "actionButtonHome";
		case "Index_162":
			return "actionButtonHelp";
		case "Index_163":
			return "actionButtonInformation";
		case "Index_164":
			return "actionButtonForwardNext";
		case "Index_165":
			return "actionButtonBackPrevious";
		case "Index_166":
			return "actionButtonEnd";
		case "Index_167":
			return "actionButtonBeginning";
		case "Index_168":
			return "actionButtonReturn";
		case "Index_169":
			return "actionButtonDocument";
		case "Index_170":
			return "actionButtonSound";
		case "Index_171":
			return "actionButtonMovie";
		case "Index_172":
			return "gear6";
		case "Index_173":
			return "gear9";
		case "Index_174":
			return "funnel";
		case "Index_175":
			return "mathPlus";
		case "Index_176":
			return "mathMinus";
		case "Index_177":
			return "mathMultiply";
		case "Index_178":
			return "mathDivide";
		case "Index_179":
			return "mathEqual";
		case "Index_180":
			return "mathNotEqual";
		case "Index_181":
			return "cornerTabs";
		case "Index_182":
			return "squareTabs";
		case "Index_183":
			return "plaqueTabs";
		case "Index_184":
			return "chartX";
		case "Index_185":
			return "chartStar";
		case "Index_186":
			// Only Index_187 is left without a case, so it is the one constant that reaches the
			// null return.
			return "chartPlus";
		}
		// Reached for Index_187, which has no name, so callers must handle a null result.
		return null;
	}

	/**
	 * Maps a shape type id string back to its AutoShapeType by searching the values of shapeTypes.
	 * The id is either a number such as "1" or a name such as "Heptagon". Each call copies and
	 * scans the whole map, so the cost grows with the number of entries.
	 */
	AutoShapeType getAutoShapeType(String shapeTypeID) throws Exception, IllegalArgumentException {
		// Both branches of the if below assign shapeType, so it is always set before the return.
		AutoShapeType shapeType;
		// Called first so that the arrays are sized from a filled map. On a fresh instance the
		// count would still be zero, the arrays would be empty and no id could match.
		createAutoShapeDictionary();
		// Keys and values go into parallel arrays, so keys[i] pairs with values[i] only while both
		// collections enumerate in the same order. The reverse lookup below depends on that
		// pairing.
		String[] keys = new String[shapeTypes.getCount()];
		// Both arrays take the same count, so indexes in values line up one to one with indexes in
		// keys.
		String[] values = new String[shapeTypes.getCount()];
		// copyTo starts at index 0, filling keys from its start to its end.
		shapeTypes.getKeys().copyTo(keys, 0);
		// Copied after the keys and from the same map with no change in between, which keeps the
		// two arrays the same length.
		shapeTypes.getValues().copyTo(values, 0);
		// This is a reverse lookup by value, and the first equal value wins, so the values in
		// createAutoShapeDictionary must stay distinct. For example, "13" finds the key
		// "RightArrow" and "Half Frame" finds "HalfFrame".
		int shapeIndex = ArraySupport.indexOf(values, shapeTypeID);
		// A value that is not found gives Unknown. Passing "-1" also gives Unknown, because "-1"
		// is the value stored under the "Unknown" key.
		if (shapeIndex == -1)
			shapeType = AutoShapeType.Unknown;
		else
			shapeType = AutoShapeType.valueOf((Object) EnumSupport.parse(AutoShapeType.class, keys[shapeIndex], true));
		// For example, "56" is the value under the key "RegularPentagon", which is parsed to
		// AutoShapeType.RegularPentagon and returned here.
		return shapeType;
	}

	/**
	 * Forward lookup of the shapeTypes value for a type, by its constant name. For example,
	 * Rectangle gives "1" and Heptagon gives "Heptagon". The map is built first if it is still
	 * empty.
	 */
	String getAutoShapeTypeIndex(AutoShapeType autoShapeType) throws Exception {
		// Ensures the map is filled on a fresh instance; without it, the get below would search an
		// empty map.
		createAutoShapeDictionary();
		// Keyed by toString(), so a null type throws NullPointerException here. Every type that
		// getAutoShapeType(AutoShapeConstant) can return, and Unknown, has a key in
		// createAutoShapeDictionary.
		return (String) shapeTypes.get(autoShapeType.toString());
	}

	/**
	 * Builds the id attribute text for a type, quotes included, from its shapeTypes value. It uses
	 * the unprefixed form for named values and the "_x0000_t" form for the rest.
	 */
	String getShapeTypeIDorAttributeToCheck(AutoShapeType autoShapeType) throws Exception {
		// Because getAutoShapeTypeIndex fills shapeTypes first, this method also builds the map on
		// first use.
		String type = getAutoShapeTypeIndex(autoShapeType);
		// A switch on a null String throws NullPointerException. A missing lookup result is
		// therefore replaced by the marker "string_null_value", which matches no case and takes
		// the default branch.
		switch (type == null ? "string_null_value" : type) {
		// Values listed here are written without a prefix, as id="<value>". For example, HalfFrame
		// maps to "Half Frame" and gives id="Half Frame". A value added to shapeTypes as a name
		// gets the "_x0000_t" prefix unless it is also added to this list.
		case "Heptagon":
		case "Decagon":
		case "Dodecagon":
		case "Teardrop":
		case "Pie":
		case "Chord":
		case "Frame":
		// Cases compare whole strings exactly, so spaces and hyphens must match the shapeTypes
		// values character for character. For example, "Half Frame" comes from key HalfFrame, and
		// "L-Shape" comes from key L_Shape.
		case "Half Frame":
		case "L-Shape":
		case "Diagonal Stripe":
		// Multiply, Division and Not Equal are the values of MathMultiply, MathDivision and
		// MathNotEqual. The other three math values are listed further down; all the labels share
		// one body.
		case "Multiply":
		case "Division":
		case "Not Equal":
		// "Cloud" is the value of the Cloud type. CloudCallout has the numeric value "106" and
		// takes the default branch.
		case "Cloud":
		// These seven labels are the display-name values of the round and snip rectangle types,
		// spelled as they are in createAutoShapeDictionary.
		case "Round Single Corner Rectangle":
		case "Round Same Side Corner Rectangle":
		case "Round Diagonal Corner Rectangle":
		case "Snip and Round Single Corner Rectangle":
		case "Snip Single Corner Rectangle":
		case "Snip Same Side Corner Rectangle":
		case "Snip Diagonal Corner Rectangle":
		// Only the 6, 7, 10 and 12 point stars have named values. Star4Point, Star5Point and the
		// other stars are numeric and get the prefix.
		case "6-Point Star":
		case "7-Point Star":
		case "10-Point Star":
		case "12-Point Star":
		// Minus, Plus and Equal come from MathMinus, MathPlus and MathEqual. Plus here is
		// unrelated to Cross, whose value is the number "11".
		case "Minus":
		case "Plus":
		case "Equal":
			// The inner concat joins id=" with the value and the outer one adds the closing quote.
			// For example, "Not Equal" becomes id="Not Equal".
			type = StringSupport.concat(new Object[] { StringSupport.concat(new Object[] { "id=\"", type }), "\"" });
			// Without the break, control would fall into default and wrap the already built text
			// again, turning id="Pie" into id="_x0000_tid="Pie"".
			break;
		// Every other value, numeric ones included, is appended after the "_x0000_t" prefix.
		// Rectangle maps to "1" and gives id="_x0000_t1"; Unknown maps to "-1" and gives
		// id="_x0000_t-1".
		default:
			// For example, FlowChartProcess has the value "109", so the inner concat gives
			// id="_x0000_t109 and the outer one adds the closing quote.
			type = StringSupport.concat(new Object[] { StringSupport.concat(new Object[] { "id=\"_x0000_t", type }),
					"\"" });
		}
		// The result is attribute text with its quotes, not the bare id.
		return type;
	}

	/**
	 * Fills shapeTypes once, while it is empty, keyed by AutoShapeType constant name. Each value
	 * is either a numeric string or a display name. Keys must match AutoShapeType names, because
	 * getAutoShapeType(String) parses them and getAutoShapeTypeIndex looks them up by toString().
	 * Values must stay distinct, because the reverse lookup takes the first match. shapeTypes is
	 * created only in the constructor, so every caller that reaches this method throws
	 * NullPointerException after close().
	 */
	private void createAutoShapeDictionary() throws Exception {
		// The count test makes the fill happen once per instance. Later calls skip it, and so
		// would a map that already held any entry.
		if (shapeTypes.getCount() == 0) {
			// "Unknown" is stored with "-1", so a forward lookup of Unknown returns a value
			// instead of missing.
			shapeTypes.add("Unknown", "-1");
			// Rectangle, RoundedRectangle, Oval and Diamond hold "1" to "4", but Diamond is added
			// later than Oval. Lookups go by key or by value, so adding entries in a different
			// order does not change their results.
			shapeTypes.add("Rectangle", "1");
			shapeTypes.add("RoundedRectangle", "2");
			// Values written as display names take the unprefixed branch of
			// getShapeTypeIDorAttributeToCheck only when the same spelling is in its case list.
			shapeTypes.add("SnipSingleCornerRectangle", "Snip Single Corner Rectangle");
			shapeTypes.add("SnipSameSideCornerRectangle", "Snip Same Side Corner Rectangle");
			shapeTypes.add("SnipDiagonalCornerRectangle", "Snip Diagonal Corner Rectangle");
			shapeTypes.add("SnipAndRoundSingleCornerRectangle", "Snip and Round Single Corner Rectangle");
			shapeTypes.add("RoundSingleCornerRectangle", "Round Single Corner Rectangle");
			shapeTypes.add("RoundSameSideCornerRectangle", "Round Same Side Corner Rectangle");
			shapeTypes.add("RoundDiagonalCornerRectangle", "Round Diagonal Corner Rectangle");
			shapeTypes.add("Oval", "3");
			shapeTypes.add("IsoscelesTriangle", "5");
			shapeTypes.add("RightTriangle", "6");
			shapeTypes.add("Parallelogram", "7");
			shapeTypes.add("Trapezoid", "8");
			shapeTypes.add("Diamond", "4");
			// RegularPentagon's "56" is unrelated to its constant Index_9; shapeTypes numbers are
			// a separate scheme from the name table numbers.
			shapeTypes.add("RegularPentagon", "56");
			shapeTypes.add("Hexagon", "9");
			// Heptagon, Decagon, Dodecagon, Pie, Chord, Teardrop and Frame store their own key as
			// the value, so a reverse lookup of "Pie" lands on the key "Pie".
			shapeTypes.add("Heptagon", "Heptagon");
			shapeTypes.add("Octagon", "10");
			shapeTypes.add("Decagon", "Decagon");
			shapeTypes.add("Dodecagon", "Dodecagon");
			shapeTypes.add("Pie", "Pie");
			shapeTypes.add("Chord", "Chord");
			shapeTypes.add("Teardrop", "Teardrop");
			shapeTypes.add("Frame", "Frame");
			// HalfFrame, L_Shape and DiagonalStripe have values that differ from their keys. The
			// reverse lookup still returns the key, so "L-Shape" gives L_Shape.
			shapeTypes.add("HalfFrame", "Half Frame");
			shapeTypes.add("L_Shape", "L-Shape");
			shapeTypes.add("DiagonalStripe", "Diagonal Stripe");
			shapeTypes.add("Cross", "11");
			shapeTypes.add("Plaque", "21");
			shapeTypes.add("Can", "22");
			shapeTypes.add("Cube", "16");
			shapeTypes.add("Bevel", "84");
			shapeTypes.add("Donut", "23");
			shapeTypes.add("NoSymbol", "57");
			shapeTypes.add("BlockArc", "95");
			shapeTypes.add("FoldedCorner", "65");
			shapeTypes.add("SmileyFace", "96");
			shapeTypes.add("Heart", "74");
			shapeTypes.add("LightningBolt", "73");
			shapeTypes.add("Sun", "183");
			shapeTypes.add("Moon", "184");
			shapeTypes.add("Cloud", "Cloud");
			shapeTypes.add("Arc", "19");
			shapeTypes.add("DoubleBracket", "185");
			shapeTypes.add("DoubleBrace", "186");
			shapeTypes.add("LeftBracket", "85");
			shapeTypes.add("RightBracket", "86");
			shapeTypes.add("LeftBrace", "87");
			shapeTypes.add("RightBrace", "88");
			shapeTypes.add("RightArrow", "13");
			shapeTypes.add("LeftArrow", "66");
			shapeTypes.add("UpArrow", "68");
			shapeTypes.add("DownArrow", "67");
			shapeTypes.add("LeftRightArrow", "69");
			shapeTypes.add("UpDownArrow", "70");
			shapeTypes.add("QuadArrow", "76");
			shapeTypes.add("LeftRightUpArrow", "182");
			shapeTypes.add("BentArrow", "91");
			shapeTypes.add("UTurnArrow", "101");
			shapeTypes.add("LeftUpArrow", "89");
			shapeTypes.add("BentUpArrow", "90");
			shapeTypes.add("CurvedRightArrow", "102");
			shapeTypes.add("CurvedLeftArrow", "103");
			shapeTypes.add("CurvedUpArrow", "104");
			shapeTypes.add("CurvedDownArrow", "105");
			shapeTypes.add("StripedRightArrow", "93");
			shapeTypes.add("NotchedRightArrow", "94");
			// Pentagon's "15" and RegularPentagon's "56" keep the two pentagon types apart in both
			// directions of lookup.
			shapeTypes.add("Pentagon", "15");
			shapeTypes.add("Chevron", "55");
			shapeTypes.add("RightArrowCallout", "78");
			shapeTypes.add("DownArrowCallout", "80");
			shapeTypes.add("LeftArrowCallout", "77");
			shapeTypes.add("UpArrowCallout", "79");
			shapeTypes.add("LeftRightArrowCallout", "81");
			shapeTypes.add("UpDownArrowCallout", "82");
			shapeTypes.add("QuadArrowCallout", "83");
			shapeTypes.add("CircularArrow", "99");
			// The math values are words, not numbers; getAutoShapeType(String) accepts "Plus" and
			// returns MathPlus.
			shapeTypes.add("MathPlus", "Plus");
			shapeTypes.add("MathMinus", "Minus");
			shapeTypes.add("MathMultiply", "Multiply");
			shapeTypes.add("MathDivision", "Division");
			shapeTypes.add("MathEqual", "Equal");
			shapeTypes.add("MathNotEqual", "Not Equal");
			// FlowChartProcess is "109" while FlowChartAlternateProcess, added right after it, is
			// "176"; numbers need not follow insertion order.
			shapeTypes.add("FlowChartProcess", "109");
			shapeTypes.add("FlowChartAlternateProcess", "176");
			shapeTypes.add("FlowChartDecision", "110");
			shapeTypes.add("FlowChartData", "111");
			shapeTypes.add("FlowChartPredefinedProcess", "112");
			shapeTypes.add("FlowChartInternalStorage", "113");
			shapeTypes.add("FlowChartDocument", "114");
			shapeTypes.add("FlowChartMultiDocument", "115");
			shapeTypes.add("FlowChartTerminator", "116");
			shapeTypes.add("FlowChartPreparation", "117");
			shapeTypes.add("FlowChartManualInput", "118");
			shapeTypes.add("FlowChartManualOperation", "119");
			shapeTypes.add("FlowChartConnector", "120");
			shapeTypes.add("FlowChartOffPageConnector", "177");
			shapeTypes.add("FlowChartCard", "121");
			shapeTypes.add("FlowChartPunchedTape", "122");
			shapeTypes.add("FlowChartSummingJunction", "123");
			shapeTypes.add("FlowChartOr", "124");
			shapeTypes.add("FlowChartCollate", "125");
			shapeTypes.add("FlowChartSort", "126");
			shapeTypes.add("FlowChartExtract", "127");
			shapeTypes.add("FlowChartMerge", "128");
			shapeTypes.add("FlowChartStoredData", "130");
			shapeTypes.add("FlowChartDelay", "135");
			shapeTypes.add("FlowChartSequentialAccessStorage", "131");
			shapeTypes.add("FlowChartMagneticDisk", "132");
			shapeTypes.add("FlowChartDirectAccessStorage", "133");
			shapeTypes.add("FlowChartDisplay", "134");
			shapeTypes.add("Explosion1", "71");
			shapeTypes.add("Explosion2", "72");
			// "187" is Star4Point's id value. getAutoShapeType("187") gives Star4Point, not
			// anything tied to Index_187.
			shapeTypes.add("Star4Point", "187");
			shapeTypes.add("Star5Point", "12");
			shapeTypes.add("Star6Point", "6-Point Star");
			shapeTypes.add("Star7Point", "7-Point Star");
			shapeTypes.add("Star8Point", "58");
			shapeTypes.add("Star10Point", "10-Point Star");
			shapeTypes.add("Star12Point", "12-Point Star");
			shapeTypes.add("Star16Point", "59");
			shapeTypes.add("Star24Point", "92");
			shapeTypes.add("Star32Point", "60");
			shapeTypes.add("UpRibbon", "54");
			shapeTypes.add("DownRibbon", "53");
			shapeTypes.add("CurvedUpRibbon", "108");
			shapeTypes.add("CurvedDownRibbon", "107");
			shapeTypes.add("VerticalScroll", "97");
			shapeTypes.add("HorizontalScroll", "98");
			shapeTypes.add("Wave", "64");
			// DoubleWave's "188" is the largest numeric value here; it is still compared only as a
			// string.
			shapeTypes.add("DoubleWave", "188");
			shapeTypes.add("RectangularCallout", "61");
			shapeTypes.add("RoundedRectangularCallout", "62");
			shapeTypes.add("OvalCallout", "63");
			shapeTypes.add("CloudCallout", "106");
			shapeTypes.add("LineCallout1", "47");
			shapeTypes.add("LineCallout2", "48");
			shapeTypes.add("LineCallout3", "49");
			shapeTypes.add("LineCallout1AccentBar", "44");
			shapeTypes.add("LineCallout2AccentBar", "45");
			shapeTypes.add("LineCallout3AccentBar", "46");
			shapeTypes.add("LineCallout1NoBorder", "41");
			shapeTypes.add("LineCallout2NoBorder", "42");
			shapeTypes.add("LineCallout3NoBorder", "43");
			shapeTypes.add("LineCallout1BorderAndAccentBar", "50");
			shapeTypes.add("LineCallout2BorderAndAccentBar", "51");
			shapeTypes.add("LineCallout3BorderAndAccentBar", "52");
			// Line is stored with the name "Line". Because "Line" is not in the unprefixed case
			// list, its attribute text is built by the default branch.
			shapeTypes.add("Line", "Line");
			shapeTypes.add("StraightConnector", "32");
			// CurvedConnector is "38" and CurvedConnector2 is "37". The digits in key names do not
			// follow the value numbers.
			shapeTypes.add("CurvedConnector", "38");
			shapeTypes.add("ElbowConnector", "34");
			shapeTypes.add("CurvedConnector2", "37");
			shapeTypes.add("CurvedConnector4", "39");
			shapeTypes.add("CurvedConnector5", "40");
			shapeTypes.add("BentConnector2", "33");
			shapeTypes.add("BentConnector4", "35");
			// A new entry needs a key equal to an AutoShapeType constant name and a value used by
			// no other entry. Its type also needs cases in the two enum switches to be reachable
			// from a constant.
			shapeTypes.add("BentConnector5", "36");
		}
	}

	/**
	 * Clears and drops both maps. After this, getAutoShapeConstant(String) rebuilds its table on
	 * the next call. The methods that go through createAutoShapeDictionary throw
	 * NullPointerException, because nothing recreates shapeTypes.
	 */
	void close() throws Exception {
		// The null checks make a second close() call a no-op.
		if (dictionary != null) {
			// clear() empties the map before the field is dropped. Either a null field or an empty
			// map makes getAutoShapeConstant(String) refill the table.
			dictionary.clear();
			dictionary = null;
		}
		// getAutoShapeConstant(String), both enum switches and getAutoShapeString still work after
		// close(), since none of them reads shapeTypes.
		if (shapeTypes != null) {
			shapeTypes.clear();
			shapeTypes = null;
		}
	}
}
