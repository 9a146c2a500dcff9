/*
 * Translates between three views of a drawing shape: short shape-key strings such as "rect", the
 * AutoShapeConstant values Index_0 to Index_187, and AutoShapeType values, plus an id text per
 * type held in a second table. getAutoShapeConstant(String) and getAutoShapeString form a matching
 * pair over Index_0 to Index_186, with Index_187 as the shared fallback for anything unmatched.
 * The two switches between AutoShapeConstant and AutoShapeType cover only part of that range and
 * fall back to Unknown or Index_187. Both lookup tables are instance state, filled on first use
 * and kept until close, which empties and drops them; after close the methods that read shapeTypes
 * can no longer run.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.EnumSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

/**
 * Package-private, as are all its members, so its callers live in com.evdevex.docio. The
 * constructor creates only one empty table; the string-to-position table and the contents of the
 * id table are built on demand by the first method that needs them, and an instance then keeps
 * them until close.
 */
class AutoShapeHelper {
    /**
     * Maps each shape-key string to its position, 0 to 186. It stays null until the first
     * getAutoShapeConstant(String) call with a non-null key, and that method rebuilds it whenever
     * it is null or empty, including after close has dropped it.
     */
    DictionarySupport<String, Integer> dictionary;
    /**
     * Maps an AutoShapeType name, as produced by its toString, to an id text that is either a
     * number written as a string, such as "1" for Rectangle, or a readable name, such as "Half
     * Frame" for HalfFrame. It is created empty in the constructor and filled by
     * createAutoShapeDictionary.
     */
    DictionarySupport<String,String> shapeTypes;
    /**
     * Creates the empty shapeTypes table. If the DictionarySupport constructor throws, the
     * exception is swallowed and shapeTypes stays null; the first later call that reaches
     * createAutoShapeDictionary then throws NullPointerException at the count check.
     */
    AutoShapeHelper()
    {
        try {
            shapeTypes = new DictionarySupport<String,String>(String.class,String.class);
        } catch (Exception ignored) { }
    }
    /**
     * Turns a shape-key string into its AutoShapeConstant in two steps: the string is looked up in
     * dictionary to get a position, then the switch turns that position into the constant with the
     * same number. For example "rect" yields position 4 and then Index_4, and "pie" yields 39 and
     * then Index_39. A key that is not in the table and a null key both fall through to Index_187.
     * getAutoShapeString performs the reverse step for the same positions.
     */
    AutoShapeConstant getAutoShapeConstant(String shapeKey) throws Exception {
        // A null key skips both the table build and the lookup and goes straight to the Index_187
        // return at the end, so dictionary can still be null after this call returns.
        if (shapeKey != null) {
            // Testing the count as well as null means a table object that exists but holds no
            // entries is replaced and refilled; an empty table would otherwise send every key to
            // Index_187.
            if (dictionary == null || dictionary.getCount() == 0) {
                // 187 equals the number of entries added below, positions 0 through 186. The
                // switch further down and getAutoShapeString both rely on these exact positions,
                // so any entry added or renumbered here needs a matching case in both places, and
                // Index_187 is already taken as the fallback result.
                dictionary = new DictionarySupport<String, Integer>(String.class, Integer.class, 187);
                // Positions follow the add calls in order, starting at 0 with "line" and rising by
                // one per entry, so the key at position n comes back as Index_n.
                dictionary.add("line", 0);
                // "lineInv" gets Index_1 and a string in getAutoShapeString, but getAutoShapeType
                // has no case for Index_1, so converting it on to an AutoShapeType gives Unknown.
                dictionary.add("lineInv", 1);
                // "triangle" is Index_2, which getAutoShapeType maps to IsoscelesTriangle, and
                // IsoscelesTriangle maps back to Index_2.
                dictionary.add("triangle", 2);
                dictionary.add("rtTriangle", 3);
                dictionary.add("rect", 4);
                dictionary.add("diamond", 5);
                dictionary.add("parallelogram", 6);
                dictionary.add("trapezoid", 7);
                // "nonIsoscelesTrapezoid" is Index_8, which has no case in getAutoShapeType and
                // therefore converts to Unknown.
                dictionary.add("nonIsoscelesTrapezoid", 8);
                // "pentagon" is Index_9, which getAutoShapeType maps to RegularPentagon; the
                // AutoShapeType named Pentagon belongs to "homePlate" at Index_36 instead.
                dictionary.add("pentagon", 9);
                dictionary.add("hexagon", 10);
                dictionary.add("heptagon", 11);
                dictionary.add("octagon", 12);
                dictionary.add("decagon", 13);
                dictionary.add("dodecagon", 14);
                dictionary.add("star4", 15);
                dictionary.add("star5", 16);
                dictionary.add("star6", 17);
                dictionary.add("star7", 18);
                dictionary.add("star8", 19);
                dictionary.add("star10", 20);
                dictionary.add("star12", 21);
                dictionary.add("star16", 22);
                dictionary.add("star24", 23);
                dictionary.add("star32", 24);
                dictionary.add("roundRect", 25);
                dictionary.add("round1Rect", 26);
                dictionary.add("round2SameRect", 27);
                dictionary.add("round2DiagRect", 28);
                dictionary.add("snipRoundRect", 29);
                dictionary.add("snip1Rect", 30);
                dictionary.add("snip2SameRect", 31);
                dictionary.add("snip2DiagRect", 32);
                dictionary.add("plaque", 33);
                // "ellipse" is Index_34, which converts to AutoShapeType.Oval; the key and the
                // type name differ here, and Oval converts back to Index_34.
                dictionary.add("ellipse", 34);
                dictionary.add("teardrop", 35);
                // "homePlate" is Index_36, the constant that getAutoShapeType maps to the type
                // named Pentagon.
                dictionary.add("homePlate", 36);
                dictionary.add("chevron", 37);
                // "pieWedge" is Index_38 and has no AutoShapeType case, unlike "pie" at Index_39,
                // which converts to Pie.
                dictionary.add("pieWedge", 38);
                dictionary.add("pie", 39);
                dictionary.add("blockArc", 40);
                dictionary.add("donut", 41);
                // "noSmoking" is Index_42, which converts to NoSymbol and back.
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
                // "leftCircularArrow" and "leftRightCircularArrow" (Index_65 and Index_66) have no
                // AutoShapeType case and convert to Unknown, while "circularArrow" at Index_64
                // converts to CircularArrow.
                dictionary.add("leftCircularArrow", 65);
                dictionary.add("leftRightCircularArrow", 66);
                dictionary.add("curvedRightArrow", 67);
                dictionary.add("curvedLeftArrow", 68);
                dictionary.add("curvedUpArrow", 69);
                dictionary.add("curvedDownArrow", 70);
                // "swooshArrow" is Index_71, another position with no AutoShapeType case.
                dictionary.add("swooshArrow", 71);
                dictionary.add("cube", 72);
                dictionary.add("can", 73);
                dictionary.add("lightningBolt", 74);
                dictionary.add("heart", 75);
                dictionary.add("sun", 76);
                dictionary.add("moon", 77);
                dictionary.add("smileyFace", 78);
                // "irregularSeal1" and "irregularSeal2" (Index_79 and Index_80) convert to
                // Explosion1 and Explosion2.
                dictionary.add("irregularSeal1", 79);
                dictionary.add("irregularSeal2", 80);
                dictionary.add("foldedCorner", 81);
                dictionary.add("bevel", 82);
                dictionary.add("frame", 83);
                dictionary.add("halfFrame", 84);
                // "corner" is Index_85, which converts to L_Shape.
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
                // "straightConnector1" is Index_95, which converts to StraightConnector; the type
                // name has no trailing digit.
                dictionary.add("straightConnector1", 95);
                dictionary.add("bentConnector2", 96);
                // "bentConnector3" is Index_97 and converts to ElbowConnector, while the
                // neighbouring bent connectors keep the BentConnector2, BentConnector4 and
                // BentConnector5 names.
                dictionary.add("bentConnector3", 97);
                dictionary.add("bentConnector4", 98);
                dictionary.add("bentConnector5", 99);
                dictionary.add("curvedConnector2", 100);
                // "curvedConnector3" is Index_101 and converts to CurvedConnector, following the
                // same pattern as "bentConnector3".
                dictionary.add("curvedConnector3", 101);
                dictionary.add("curvedConnector4", 102);
                dictionary.add("curvedConnector5", 103);
                // The plain "callout1" to "callout3" keys (Index_104 to Index_106) convert to the
                // LineCallout NoBorder types, while the "borderCallout" keys at Index_110 to
                // Index_112 convert to the plain LineCallout1 to LineCallout3.
                dictionary.add("callout1", 104);
                dictionary.add("callout2", 105);
                dictionary.add("callout3", 106);
                // The "accentCallout" keys convert to the LineCallout AccentBar types, and the
                // "accentBorderCallout" keys at Index_113 to Index_115 to the BorderAndAccentBar
                // types.
                dictionary.add("accentCallout1", 107);
                dictionary.add("accentCallout2", 108);
                dictionary.add("accentCallout3", 109);
                dictionary.add("borderCallout1", 110);
                dictionary.add("borderCallout2", 111);
                dictionary.add("borderCallout3", 112);
                dictionary.add("accentBorderCallout1", 113);
                dictionary.add("accentBorderCallout2", 114);
                dictionary.add("accentBorderCallout3", 115);
                // The wedge callouts convert to RectangularCallout, RoundedRectangularCallout and
                // OvalCallout for Index_116 to Index_118.
                dictionary.add("wedgeRectCallout", 116);
                dictionary.add("wedgeRoundRectCallout", 117);
                dictionary.add("wedgeEllipseCallout", 118);
                dictionary.add("cloudCallout", 119);
                dictionary.add("cloud", 120);
                // "ribbon" is Index_121 and converts to DownRibbon; "ribbon2" at Index_122
                // converts to UpRibbon.
                dictionary.add("ribbon", 121);
                dictionary.add("ribbon2", 122);
                dictionary.add("ellipseRibbon", 123);
                dictionary.add("ellipseRibbon2", 124);
                // "leftRightRibbon" is Index_125, which has no AutoShapeType case and converts to
                // Unknown.
                dictionary.add("leftRightRibbon", 125);
                dictionary.add("verticalScroll", 126);
                dictionary.add("horizontalScroll", 127);
                dictionary.add("wave", 128);
                dictionary.add("doubleWave", 129);
                // "plus" is Index_130 and converts to Cross; the MathPlus type belongs to
                // "mathPlus" at Index_175.
                dictionary.add("plus", 130);
                dictionary.add("flowChartProcess", 131);
                dictionary.add("flowChartDecision", 132);
                // "flowChartInputOutput" is Index_133 and converts to FlowChartData.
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
                // "flowChartPunchedCard" is Index_143 and converts to FlowChartCard.
                dictionary.add("flowChartPunchedCard", 143);
                dictionary.add("flowChartPunchedTape", 144);
                dictionary.add("flowChartSummingJunction", 145);
                dictionary.add("flowChartOr", 146);
                dictionary.add("flowChartCollate", 147);
                dictionary.add("flowChartSort", 148);
                dictionary.add("flowChartExtract", 149);
                dictionary.add("flowChartMerge", 150);
                // "flowChartOfflineStorage" is Index_151, which has no AutoShapeType case;
                // "flowChartOnlineStorage" at Index_152 converts to FlowChartStoredData.
                dictionary.add("flowChartOfflineStorage", 151);
                dictionary.add("flowChartOnlineStorage", 152);
                // "flowChartMagneticTape" (Index_153) converts to FlowChartSequentialAccessStorage
                // and "flowChartMagneticDrum" (Index_155) to FlowChartDirectAccessStorage.
                dictionary.add("flowChartMagneticTape", 153);
                dictionary.add("flowChartMagneticDisk", 154);
                dictionary.add("flowChartMagneticDrum", 155);
                dictionary.add("flowChartDisplay", 156);
                dictionary.add("flowChartDelay", 157);
                dictionary.add("flowChartAlternateProcess", 158);
                dictionary.add("flowChartOffpageConnector", 159);
                // The action button, gear and funnel keys, Index_160 to Index_174, have strings
                // and constants but no AutoShapeType case, so they convert to Unknown.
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
                // The math keys at Index_175 to Index_180 convert to MathPlus through
                // MathNotEqual; "mathDivide" becomes MathDivision.
                dictionary.add("mathPlus", 175);
                dictionary.add("mathMinus", 176);
                dictionary.add("mathMultiply", 177);
                dictionary.add("mathDivide", 178);
                dictionary.add("mathEqual", 179);
                dictionary.add("mathNotEqual", 180);
                // The tab and chart keys, Index_181 to Index_186, are the last positions with a
                // constant and have no AutoShapeType case.
                dictionary.add("cornerTabs", 181);
                dictionary.add("squareTabs", 182);
                dictionary.add("plaqueTabs", 183);
                dictionary.add("chartX", 184);
                dictionary.add("chartStar", 185);
                dictionary.add("chartPlus", 186);
            }
            // tryGetValue reports a hit through its boolean result and writes the found position
            // into numOut, which is why the holder is created before the call; the true branch
            // reads the position from it.
            OutSupport<Integer> numOut = new OutSupport<Integer>(Integer.class);
            if (dictionary.tryGetValue(shapeKey, numOut)) {
                // Unboxes the stored Integer; the add calls above store only 0 to 186, so the
                // default case below is reached only if a position outside that range is ever
                // added.
                int num = numOut.getValue();
                // Each case returns the constant whose number equals the position, for example 39
                // from "pie" gives Index_39. The switch is an explicit list rather than arithmetic
                // on the number, so a new position needs its own case here.
                switch (num) {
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
                        return AutoShapeConstant.Index_186;
                    // A position without a case leaves the switch and reaches the Index_187 return
                    // at the end of the method.
                    default:
                        break;
                }
            } else {
                int num = numOut.getValue();
            }
        }
        // Index_187 is the shared result for a null key, a key not in the table and a position
        // with no case. getAutoShapeString has no case for it and returns null, and
        // getAutoShapeType(AutoShapeConstant) maps it to Unknown.
        return AutoShapeConstant.Index_187;
    }

    /**
     * Maps an AutoShapeConstant to an AutoShapeType by switching on the constant's toString text,
     * so the labels must match what AutoShapeConstant.toString returns, such as "Index_4" giving
     * Rectangle. Only part of the range has a case: Index_1, Index_8, Index_38, Index_65,
     * Index_66, Index_71, Index_125, Index_151, Index_160 to Index_174 and Index_181 to Index_187
     * take the default and give Unknown. A null constant throws NullPointerException at the
     * toString call.
     */
    AutoShapeType getAutoShapeType(AutoShapeConstant constant) throws Exception
    {
        // Starts null, but every case and the default assign it before the single return, so the
        // method does not return null.
        AutoShapeType type=null;
		// A switch on a String matches by equals on the exact text, so the labels below have to be
		// spelled exactly as AutoShapeConstant.toString produces them.
		switch (constant.toString()) {
			//DrawingML Shapes
			case "Index_0":
				// Index_0 is the "line" key; Index_1, the "lineInv" key, has no case and goes to
				// the default.
				type = AutoShapeType.Line;
				break;
			case "Index_2":
				// Index_2 is the "triangle" key; the type name spells out the isosceles form.
				type = AutoShapeType.IsoscelesTriangle;
				break;
			case "Index_3":
				type = AutoShapeType.RightTriangle;
				break;
			case "Index_4":
				type = AutoShapeType.Rectangle;
				break;
			case "Index_5":
				type = AutoShapeType.Diamond;
				break;
			case "Index_6":
				type = AutoShapeType.Parallelogram;
				break;
			case "Index_7":
				type = AutoShapeType.Trapezoid;
				break;
			case "Index_9":
				// Index_9 is the "pentagon" key but yields RegularPentagon; the type named
				// Pentagon comes from Index_36 further down.
				type = AutoShapeType.RegularPentagon;
				break;
			case "Index_10":
				type = AutoShapeType.Hexagon;
				break;
			case "Index_11":
				type = AutoShapeType.Heptagon;
				break;
			case "Index_12":
				type = AutoShapeType.Octagon;
				break;
			case "Index_13":
				type = AutoShapeType.Decagon;
				break;
			case "Index_14":
				type = AutoShapeType.Dodecagon;
				break;
			case "Index_15":
				// The star keys from Index_15 to Index_24 map in order to the Star4Point to
				// Star32Point types, one type per point count.
				type = AutoShapeType.Star4Point;
				break;
			case "Index_16":
				type = AutoShapeType.Star5Point;
				break;
			case "Index_17":
				type = AutoShapeType.Star6Point;
				break;
			case "Index_18":
				type = AutoShapeType.Star7Point;
				break;
			case "Index_19":
				type = AutoShapeType.Star8Point;
				break;
			case "Index_20":
				type = AutoShapeType.Star10Point;
				break;
			case "Index_21":
				type = AutoShapeType.Star12Point;
				break;
			case "Index_22":
				type = AutoShapeType.Star16Point;
				break;
			case "Index_23":
				type = AutoShapeType.Star24Point;
				break;
			case "Index_24":
				type = AutoShapeType.Star32Point;
				break;
			case "Index_25":
				// The rounded and snipped rectangle keys, Index_25 to Index_32, map one to one
				// onto the RoundedRectangle and the Round and Snip corner rectangle types.
				type = AutoShapeType.RoundedRectangle;
				break;
			case "Index_26":
				type = AutoShapeType.RoundSingleCornerRectangle;
				break;
			case "Index_27":
				type = AutoShapeType.RoundSameSideCornerRectangle;
				break;
			case "Index_28":
				type = AutoShapeType.RoundDiagonalCornerRectangle;
				break;
			case "Index_29":
				type = AutoShapeType.SnipAndRoundSingleCornerRectangle;
				break;
			case "Index_30":
				type = AutoShapeType.SnipSingleCornerRectangle;
				break;
			case "Index_31":
				type = AutoShapeType.SnipSameSideCornerRectangle;
				break;
			case "Index_32":
				type = AutoShapeType.SnipDiagonalCornerRectangle;
				break;
			case "Index_33":
				type = AutoShapeType.Plaque;
				break;
			case "Index_34":
				// Index_34 is the "ellipse" key; the type is named Oval, and Oval converts back to
				// Index_34.
				type = AutoShapeType.Oval;
				break;
			case "Index_35":
				type = AutoShapeType.Teardrop;
				break;
			case "Index_36":
				// Pentagon here belongs to Index_36, the "homePlate" key, not to the "pentagon"
				// key.
				type = AutoShapeType.Pentagon;
				break;
			case "Index_37":
				type = AutoShapeType.Chevron;
				break;
			case "Index_39":
				// Index_38, the "pieWedge" key, has no case before this one and falls to Unknown,
				// while Index_39, "pie", gives Pie.
				type = AutoShapeType.Pie;
				break;
			case "Index_40":
				type = AutoShapeType.BlockArc;
				break;
			case "Index_41":
				type = AutoShapeType.Donut;
				break;
			case "Index_42":
				// Index_42 is the "noSmoking" key.
				type = AutoShapeType.NoSymbol;
				break;
			case "Index_43":
				type = AutoShapeType.RightArrow;
				break;
			case "Index_44":
				type = AutoShapeType.LeftArrow;
				break;
			case "Index_45":
				type = AutoShapeType.UpArrow;
				break;
			case "Index_46":
				type = AutoShapeType.DownArrow;
				break;
			case "Index_47":
				type = AutoShapeType.StripedRightArrow;
				break;
			case "Index_48":
				type = AutoShapeType.NotchedRightArrow;
				break;
			case "Index_49":
				type = AutoShapeType.BentUpArrow;
				break;
			case "Index_50":
				type = AutoShapeType.LeftRightArrow;
				break;
			case "Index_51":
				type = AutoShapeType.UpDownArrow;
				break;
			case "Index_52":
				type = AutoShapeType.LeftUpArrow;
				break;
			case "Index_53":
				type = AutoShapeType.LeftRightUpArrow;
				break;
			case "Index_54":
				type = AutoShapeType.QuadArrow;
				break;
			case "Index_55":
				type = AutoShapeType.LeftArrowCallout;
				break;
			case "Index_56":
				type = AutoShapeType.RightArrowCallout;
				break;
			case "Index_57":
				type = AutoShapeType.UpArrowCallout;
				break;
			case "Index_58":
				type = AutoShapeType.DownArrowCallout;
				break;
			case "Index_59":
				type = AutoShapeType.LeftRightArrowCallout;
				break;
			case "Index_60":
				type = AutoShapeType.UpDownArrowCallout;
				break;
			case "Index_61":
				type = AutoShapeType.QuadArrowCallout;
				break;
			case "Index_62":
				type = AutoShapeType.BentArrow;
				break;
			case "Index_63":
				type = AutoShapeType.UTurnArrow;
				break;
			case "Index_64":
				// Index_65 and Index_66, the two left circular arrow keys, have no case after this
				// one and give Unknown.
				type = AutoShapeType.CircularArrow;
				break;
			case "Index_67":
				type = AutoShapeType.CurvedRightArrow;
				break;
			case "Index_68":
				type = AutoShapeType.CurvedLeftArrow;
				break;
			case "Index_69":
				type = AutoShapeType.CurvedUpArrow;
				break;
			case "Index_70":
				// Index_71, the "swooshArrow" key, has no case between this one and Cube and gives
				// Unknown.
				type = AutoShapeType.CurvedDownArrow;
				break;
			case "Index_72":
				type = AutoShapeType.Cube;
				break;
			case "Index_73":
				type = AutoShapeType.Can;
				break;
			case "Index_74":
				type = AutoShapeType.LightningBolt;
				break;
			case "Index_75":
				type = AutoShapeType.Heart;
				break;
			case "Index_76":
				type = AutoShapeType.Sun;
				break;
			case "Index_77":
				type = AutoShapeType.Moon;
				break;
			case "Index_78":
				type = AutoShapeType.SmileyFace;
				break;
			case "Index_79":
				// Index_79 and Index_80 are the "irregularSeal1" and "irregularSeal2" keys.
				type = AutoShapeType.Explosion1;
				break;
			case "Index_80":
				type = AutoShapeType.Explosion2;
				break;
			case "Index_81":
				type = AutoShapeType.FoldedCorner;
				break;
			case "Index_82":
				type = AutoShapeType.Bevel;
				break;
			case "Index_83":
				type = AutoShapeType.Frame;
				break;
			case "Index_84":
				type = AutoShapeType.HalfFrame;
				break;
			case "Index_85":
				// Index_85 is the "corner" key.
				type = AutoShapeType.L_Shape;
				break;
			case "Index_86":
				type = AutoShapeType.DiagonalStripe;
				break;
			case "Index_87":
				type = AutoShapeType.Chord;
				break;
			case "Index_88":
				type = AutoShapeType.Arc;
				break;
			case "Index_89":
				type = AutoShapeType.LeftBracket;
				break;
			case "Index_90":
				type = AutoShapeType.RightBracket;
				break;
			case "Index_91":
				type = AutoShapeType.LeftBrace;
				break;
			case "Index_92":
				type = AutoShapeType.RightBrace;
				break;
			case "Index_93":
				type = AutoShapeType.DoubleBracket;
				break;
			case "Index_94":
				type = AutoShapeType.DoubleBrace;
				break;
			//Connectors
			case "Index_95":
				// Index_95 is the "straightConnector1" key; the type name drops the trailing
				// digit.
				type = AutoShapeType.StraightConnector;
				break;
			case "Index_96":
				type = AutoShapeType.BentConnector2;
				break;
			case "Index_97":
				// Index_97 is the "bentConnector3" key but gives ElbowConnector rather than a
				// BentConnector3 type, while its neighbours keep the BentConnectorN pattern.
				type = AutoShapeType.ElbowConnector;
				break;
			case "Index_98":
				type = AutoShapeType.BentConnector4;
				break;
			case "Index_99":
				type = AutoShapeType.BentConnector5;
				break;
			case "Index_100":
				type = AutoShapeType.CurvedConnector2;
				break;
			case "Index_101":
				// Index_101 is the "curvedConnector3" key and gives CurvedConnector, the same
				// naming pattern as the elbow connector.
				type = AutoShapeType.CurvedConnector;
				break;
			case "Index_102":
				type = AutoShapeType.CurvedConnector4;
				break;
			case "Index_103":
				type = AutoShapeType.CurvedConnector5;
				break;
			//Callouts
			case "Index_104":
				// The plain "callout1" to "callout3" keys (Index_104 to Index_106) become the
				// NoBorder line callouts, while the "borderCallout" keys at Index_110 to Index_112
				// become the plain LineCallout1 to LineCallout3.
				type = AutoShapeType.LineCallout1NoBorder;
				break;
			case "Index_105":
				type = AutoShapeType.LineCallout2NoBorder;
				break;
			case "Index_106":
				type = AutoShapeType.LineCallout3NoBorder;
				break;
			case "Index_107":
				// Index_107 to Index_109 are the "accentCallout" keys.
				type = AutoShapeType.LineCallout1AccentBar;
				break;
			case "Index_108":
				type = AutoShapeType.LineCallout2AccentBar;
				break;
			case "Index_109":
				type = AutoShapeType.LineCallout3AccentBar;
				break;
			case "Index_110":
				type = AutoShapeType.LineCallout1;
				break;
			case "Index_111":
				type = AutoShapeType.LineCallout2;
				break;
			case "Index_112":
				type = AutoShapeType.LineCallout3;
				break;
			case "Index_113":
				// Index_113 to Index_115 are the "accentBorderCallout" keys.
				type = AutoShapeType.LineCallout1BorderAndAccentBar;
				break;
			case "Index_114":
				type = AutoShapeType.LineCallout2BorderAndAccentBar;
				break;
			case "Index_115":
				type = AutoShapeType.LineCallout3BorderAndAccentBar;
				break;
			case "Index_116":
				// Index_116 is the "wedgeRectCallout" key; Index_118 below, "wedgeEllipseCallout",
				// becomes OvalCallout.
				type = AutoShapeType.RectangularCallout;
				break;
			case "Index_117":
				type = AutoShapeType.RoundedRectangularCallout;
				break;
			case "Index_118":
				type = AutoShapeType.OvalCallout;
				break;
			case "Index_119":
				type = AutoShapeType.CloudCallout;
				break;
			case "Index_120":
				type = AutoShapeType.Cloud;
				break;
			//Ribbon
			case "Index_121":
				// Index_121 is the "ribbon" key and Index_122 the "ribbon2" key, giving DownRibbon
				// and UpRibbon.
				type = AutoShapeType.DownRibbon;
				break;
			case "Index_122":
				type = AutoShapeType.UpRibbon;
				break;
			case "Index_123":
				type = AutoShapeType.CurvedDownRibbon;
				break;
			case "Index_124":
				type = AutoShapeType.CurvedUpRibbon;
				break;
			//Scroll
			case "Index_126":
				// Index_125, the "leftRightRibbon" key, has no case and gives Unknown.
				type = AutoShapeType.VerticalScroll;
				break;
			case "Index_127":
				type = AutoShapeType.HorizontalScroll;
				break;
			case "Index_128":
				type = AutoShapeType.Wave;
				break;
			case "Index_129":
				type = AutoShapeType.DoubleWave;
				break;
			case "Index_130":
				// Index_130 is the "plus" key and gives Cross; MathPlus comes from Index_175.
				type = AutoShapeType.Cross;
				break;
			//Flow Chart
			case "Index_131":
				type = AutoShapeType.FlowChartProcess;
				break;
			case "Index_132":
				type = AutoShapeType.FlowChartDecision;
				break;
			case "Index_133":
				// Index_133 is the "flowChartInputOutput" key.
				type = AutoShapeType.FlowChartData;
				break;
			case "Index_134":
				type = AutoShapeType.FlowChartPredefinedProcess;
				break;
			case "Index_135":
				type = AutoShapeType.FlowChartInternalStorage;
				break;
			case "Index_136":
				type = AutoShapeType.FlowChartDocument;
				break;
			case "Index_137":
				type = AutoShapeType.FlowChartMultiDocument;
				break;
			case "Index_138":
				type = AutoShapeType.FlowChartTerminator;
				break;
			case "Index_139":
				type = AutoShapeType.FlowChartPreparation;
				break;
			case "Index_140":
				type = AutoShapeType.FlowChartManualInput;
				break;
			case "Index_141":
				type = AutoShapeType.FlowChartManualOperation;
				break;
			case "Index_142":
				type = AutoShapeType.FlowChartConnector;
				break;
			case "Index_143":
				// Index_143 is the "flowChartPunchedCard" key.
				type = AutoShapeType.FlowChartCard;
				break;
			case "Index_144":
				type = AutoShapeType.FlowChartPunchedTape;
				break;
			case "Index_145":
				type = AutoShapeType.FlowChartSummingJunction;
				break;
			case "Index_146":
				type = AutoShapeType.FlowChartOr;
				break;
			case "Index_147":
				type = AutoShapeType.FlowChartCollate;
				break;
			case "Index_148":
				type = AutoShapeType.FlowChartSort;
				break;
			case "Index_149":
				type = AutoShapeType.FlowChartExtract;
				break;
			case "Index_150":
				type = AutoShapeType.FlowChartMerge;
				break;
			case "Index_152":
				// Index_151, the "flowChartOfflineStorage" key, has no case; Index_152, the
				// "flowChartOnlineStorage" key, gives FlowChartStoredData.
				type = AutoShapeType.FlowChartStoredData;
				break;
			case "Index_153":
				// Index_153 is the "flowChartMagneticTape" key.
				type = AutoShapeType.FlowChartSequentialAccessStorage;
				break;
			case "Index_154":
				type = AutoShapeType.FlowChartMagneticDisk;
				break;
			case "Index_155":
				// Index_155 is the "flowChartMagneticDrum" key.
				type = AutoShapeType.FlowChartDirectAccessStorage;
				break;
			case "Index_156":
				type = AutoShapeType.FlowChartDisplay;
				break;
			case "Index_157":
				type = AutoShapeType.FlowChartDelay;
				break;
			case "Index_158":
				type = AutoShapeType.FlowChartAlternateProcess;
				break;
			case "Index_159":
				type = AutoShapeType.FlowChartOffPageConnector;
				break;
			//Math Shapes
			case "Index_175":
				// Index_160 to Index_174, the action button, gear and funnel keys, have no case
				// before this one and give Unknown.
				type = AutoShapeType.MathPlus;
				break;
			case "Index_176":
				type = AutoShapeType.MathMinus;
				break;
			case "Index_177":
				type = AutoShapeType.MathMultiply;
				break;
			case "Index_178":
				// Index_178 is the "mathDivide" key.
				type = AutoShapeType.MathDivision;
				break;
			case "Index_179":
				type = AutoShapeType.MathEqual;
				break;
			case "Index_180":
				type = AutoShapeType.MathNotEqual;
				break;
			default:
				// Catches each constant without a label above, including Index_181 to Index_186
				// and the Index_187 fallback.
				type = AutoShapeType.Unknown;
				break;

		}
		return type;
    }
    /**
     * Reverse of getAutoShapeType(AutoShapeConstant): switches on the type's toString text and
     * returns the constant for the matching shape key, for example Rectangle to Index_4 ("rect")
     * and Oval to Index_34 ("ellipse"). The labels are grouped by shape family rather than by
     * number, so look a type up by name. A type without a label, Unknown included, gives
     * Index_187, and a null argument throws NullPointerException at toString. Converting the
     * result back, as with Rectangle to Index_4 to Rectangle, returns the same type.
     */
    AutoShapeConstant getAutoShapeConstant(AutoShapeType autoShapeType) throws  Exception
    {
        // Every label and the default assign it before the return, so the result is not null.
        AutoShapeConstant constant = null;
		// The labels must match AutoShapeType's toString text exactly; they are the same names
		// used as keys in createAutoShapeDictionary.
		switch (autoShapeType.toString()) {
			//Normal Shapes
			case "Rectangle":
				// Index_4 is the "rect" key.
				constant = AutoShapeConstant.Index_4;
				break;
			case "RoundedRectangle":
				constant = AutoShapeConstant.Index_25;
				break;
			case "Oval":
				// Oval maps to Index_34, the "ellipse" key.
				constant = AutoShapeConstant.Index_34;
				break;
			case "Diamond":
				constant = AutoShapeConstant.Index_5;
				break;
			case "IsoscelesTriangle":
				// IsoscelesTriangle maps to Index_2, the "triangle" key.
				constant = AutoShapeConstant.Index_2;
				break;
			case "RightTriangle":
				constant = AutoShapeConstant.Index_3;
				break;
			case "Parallelogram":
				constant = AutoShapeConstant.Index_6;
				break;
			case "Trapezoid":
				constant = AutoShapeConstant.Index_7;
				break;
			case "Hexagon":
				constant = AutoShapeConstant.Index_10;
				break;
			case "Octagon":
				constant = AutoShapeConstant.Index_12;
				break;
			case "Cross":
				// Cross maps to Index_130, the "plus" key; MathPlus has its own label and maps to
				// Index_175.
				constant = AutoShapeConstant.Index_130;
				break;
			case "Star5Point":
				constant = AutoShapeConstant.Index_16;
				break;
			case "RightArrow":
				constant = AutoShapeConstant.Index_43;
				break;
			case "Pentagon":
				// Pentagon goes to Index_36, the "homePlate" key; RegularPentagon goes to Index_9
				// further down.
				constant = AutoShapeConstant.Index_36;
				break;
			//3-D
			case "Cube":
				constant = AutoShapeConstant.Index_72;
				break;
			//Curves
			case "Arc":
				constant = AutoShapeConstant.Index_88;
				break;
			//Lines
			case "Line":
				// Line maps to Index_0; no label here yields Index_1, the "lineInv" key.
				constant = AutoShapeConstant.Index_0;
				break;
			case "Plaque":
				constant = AutoShapeConstant.Index_33;
				break;
			case "Can":
				constant = AutoShapeConstant.Index_73;
				break;
			case "Donut":
				constant = AutoShapeConstant.Index_41;
				break;

			//Connectors
			case "StraightConnector":
				// StraightConnector goes to Index_95, the "straightConnector1" key.
				constant = AutoShapeConstant.Index_95;
				break;
			case "BentConnector2":
				constant = AutoShapeConstant.Index_96;
				break;
			case "ElbowConnector":
				// ElbowConnector goes to Index_97, the "bentConnector3" key.
				constant = AutoShapeConstant.Index_97;
				break;
			case "BentConnector4":
				constant = AutoShapeConstant.Index_98;
				break;
			case "BentConnector5":
				constant = AutoShapeConstant.Index_99;
				break;
			case "CurvedConnector2":
				constant = AutoShapeConstant.Index_100;
				break;
			case "CurvedConnector":
				// CurvedConnector goes to Index_101, the "curvedConnector3" key.
				constant = AutoShapeConstant.Index_101;
				break;
			case "CurvedConnector4":
				constant = AutoShapeConstant.Index_102;
				break;
			case "CurvedConnector5":
				constant = AutoShapeConstant.Index_103;
				break;

			//Callouts
			case "LineCallout1":
				// LineCallout1 goes to Index_110, the "borderCallout1" key, while
				// LineCallout1NoBorder below goes to Index_104, the "callout1" key.
				constant = AutoShapeConstant.Index_110;
				break;
			case "LineCallout2":
				constant = AutoShapeConstant.Index_111;
				break;
			case "LineCallout3":
				constant = AutoShapeConstant.Index_112;
				break;
			case "LineCallout1AccentBar":
				constant = AutoShapeConstant.Index_107;
				break;
			case "LineCallout2AccentBar":
				constant = AutoShapeConstant.Index_108;
				break;
			case "LineCallout3AccentBar":
				constant = AutoShapeConstant.Index_109;
				break;
			case "LineCallout1NoBorder":
				constant = AutoShapeConstant.Index_104;
				break;
			case "LineCallout2NoBorder":
				constant = AutoShapeConstant.Index_105;
				break;
			case "LineCallout3NoBorder":
				constant = AutoShapeConstant.Index_106;
				break;
			case "LineCallout1BorderAndAccentBar":
				constant = AutoShapeConstant.Index_113;
				break;
			case "LineCallout2BorderAndAccentBar":
				constant = AutoShapeConstant.Index_114;
				break;
			case "LineCallout3BorderAndAccentBar":
				constant = AutoShapeConstant.Index_115;
				break;

			//Ribbon
			case "DownRibbon":
				// DownRibbon goes to Index_121, the "ribbon" key, and UpRibbon to Index_122, the
				// "ribbon2" key.
				constant = AutoShapeConstant.Index_121;
				break;
			case "UpRibbon":
				constant = AutoShapeConstant.Index_122;
				break;

			case "Chevron":
				constant = AutoShapeConstant.Index_37;
				break;
			case "RegularPentagon":
				// RegularPentagon goes to Index_9, the "pentagon" key.
				constant = AutoShapeConstant.Index_9;
				break;
			case "NoSymbol":
				// NoSymbol goes to Index_42, the "noSmoking" key.
				constant = AutoShapeConstant.Index_42;
				break;
			case "Star8Point":
				constant = AutoShapeConstant.Index_19;
				break;
			case "Star16Point":
				constant = AutoShapeConstant.Index_22;
				break;
			case "Star32Point":
				constant = AutoShapeConstant.Index_24;
				break;

			//Callouts
			case "RectangularCallout":
				// RectangularCallout goes to Index_116, the "wedgeRectCallout" key.
				constant = AutoShapeConstant.Index_116;
				break;
			case "RoundedRectangularCallout":
				constant = AutoShapeConstant.Index_117;
				break;
			case "OvalCallout":
				constant = AutoShapeConstant.Index_118;
				break;

			case "Wave":
				constant = AutoShapeConstant.Index_128;
				break;

			//Fold
			case "FoldedCorner":
				constant = AutoShapeConstant.Index_81;
				break;

			//Block Arrows
			case "LeftArrow":
				constant = AutoShapeConstant.Index_44;
				break;
			case "DownArrow":
				constant = AutoShapeConstant.Index_46;
				break;
			case "UpArrow":
				constant = AutoShapeConstant.Index_45;
				break;
			case "LeftRightArrow":
				constant = AutoShapeConstant.Index_50;
				break;
			case "UpDownArrow":
				constant = AutoShapeConstant.Index_51;
				break;

			case "Explosion1":
				// Explosion1 and Explosion2 go to Index_79 and Index_80, the "irregularSeal1" and
				// "irregularSeal2" keys.
				constant = AutoShapeConstant.Index_79;
				break;
			case "Explosion2":
				constant = AutoShapeConstant.Index_80;
				break;
			case "LightningBolt":
				constant = AutoShapeConstant.Index_74;
				break;
			case "Heart":
				constant = AutoShapeConstant.Index_75;
				break;
			case "QuadArrow":
				constant = AutoShapeConstant.Index_54;
				break;
			case "LeftArrowCallout":
				constant = AutoShapeConstant.Index_55;
				break;
			case "RightArrowCallout":
				constant = AutoShapeConstant.Index_56;
				break;
			case "UpArrowCallout":
				constant = AutoShapeConstant.Index_57;
				break;
			case "DownArrowCallout":
				constant = AutoShapeConstant.Index_58;
				break;
			case "LeftRightArrowCallout":
				constant = AutoShapeConstant.Index_59;
				break;
			case "UpDownArrowCallout":
				constant = AutoShapeConstant.Index_60;
				break;
			case "QuadArrowCallout":
				constant = AutoShapeConstant.Index_61;
				break;

			//Bevel
			case "Bevel":
				constant = AutoShapeConstant.Index_82;
				break;

			//Brackets
			case "LeftBracket":
				constant = AutoShapeConstant.Index_89;
				break;
			case "RightBracket":
				constant = AutoShapeConstant.Index_90;
				break;

			//Braces
			case "LeftBrace":
				constant = AutoShapeConstant.Index_91;
				break;
			case "RightBrace":
				constant = AutoShapeConstant.Index_92;
				break;
			case "LeftUpArrow":
				constant = AutoShapeConstant.Index_52;
				break;
			case "BentUpArrow":
				constant = AutoShapeConstant.Index_49;
				break;
			case "BentArrow":
				constant = AutoShapeConstant.Index_62;
				break;
			//Stars
			case "Star24Point":
				constant = AutoShapeConstant.Index_23;
				break;
			case "StripedRightArrow":
				constant = AutoShapeConstant.Index_47;
				break;


			case "NotchedRightArrow":
				constant = AutoShapeConstant.Index_48;
				break;
			case "BlockArc":
				constant = AutoShapeConstant.Index_40;
				break;
			case "SmileyFace":
				constant = AutoShapeConstant.Index_78;
				break;
			case "VerticalScroll":
				constant = AutoShapeConstant.Index_126;
				break;
			case "HorizontalScroll":
				constant = AutoShapeConstant.Index_127;
				break;
			case "CircularArrow":
				constant = AutoShapeConstant.Index_64;
				break;
			case "UTurnArrow":
				constant = AutoShapeConstant.Index_63;
				break;
			case "CurvedRightArrow":
				constant = AutoShapeConstant.Index_67;
				break;
			case "CurvedLeftArrow":
				constant = AutoShapeConstant.Index_68;
				break;
			case "CurvedUpArrow":
				constant = AutoShapeConstant.Index_69;
				break;
			case "CurvedDownArrow":
				constant = AutoShapeConstant.Index_70;
				break;
			case "CloudCallout":
				constant = AutoShapeConstant.Index_119;

				break;
			case "CurvedDownRibbon":
				constant = AutoShapeConstant.Index_123;
				break;
			case "CurvedUpRibbon":
				constant = AutoShapeConstant.Index_124;
				break;

			//FlowChart Shapes
			case "FlowChartProcess":
				constant = AutoShapeConstant.Index_131;
				break;
			case "FlowChartDecision":
				constant = AutoShapeConstant.Index_132;
				break;
			case "FlowChartData":
				// FlowChartData goes to Index_133, the "flowChartInputOutput" key.
				constant = AutoShapeConstant.Index_133;
				break;
			case "FlowChartPredefinedProcess":
				constant = AutoShapeConstant.Index_134;
				break;
			case "FlowChartInternalStorage":
				constant = AutoShapeConstant.Index_135;
				break;
			case "FlowChartDocument":
				constant = AutoShapeConstant.Index_136;
				break;
			case "FlowChartMultiDocument":
				constant = AutoShapeConstant.Index_137;
				break;
			case "FlowChartTerminator":
				constant = AutoShapeConstant.Index_138;
				break;
			case "FlowChartPreparation":
				constant = AutoShapeConstant.Index_139;
				break;
			case "FlowChartManualInput":
				constant = AutoShapeConstant.Index_140;
				break;
			case "FlowChartManualOperation":
				constant = AutoShapeConstant.Index_141;
				break;
			case "FlowChartConnector":
				constant = AutoShapeConstant.Index_142;
				break;
			case "FlowChartCard":
				// FlowChartCard goes to Index_143, the "flowChartPunchedCard" key.
				constant = AutoShapeConstant.Index_143;
				break;
			case "FlowChartPunchedTape":
				constant = AutoShapeConstant.Index_144;
				break;
			case "FlowChartSummingJunction":
				constant = AutoShapeConstant.Index_145;
				break;
			case "FlowChartOr":
				constant = AutoShapeConstant.Index_146;
				break;
			case "FlowChartCollate":
				constant = AutoShapeConstant.Index_147;
				break;
			case "FlowChartSort":
				constant = AutoShapeConstant.Index_148;
				break;
			case "FlowChartExtract":
				constant = AutoShapeConstant.Index_149;
				break;
			case "FlowChartMerge":
				constant = AutoShapeConstant.Index_150;
				break;
			case "FlowChartStoredData":
				// FlowChartStoredData goes to Index_152, the "flowChartOnlineStorage" key; no
				// label here yields Index_151.
				constant = AutoShapeConstant.Index_152;
				break;
			case "FlowChartSequentialAccessStorage":
				// FlowChartSequentialAccessStorage goes to Index_153, the "flowChartMagneticTape"
				// key.
				constant = AutoShapeConstant.Index_153;
				break;
			case "FlowChartMagneticDisk":
				constant = AutoShapeConstant.Index_154;
				break;
			case "FlowChartDirectAccessStorage":
				// FlowChartDirectAccessStorage goes to Index_155, the "flowChartMagneticDrum" key.
				constant = AutoShapeConstant.Index_155;
				break;
			case "FlowChartDisplay":
				constant = AutoShapeConstant.Index_156;
				break;
			case "FlowChartDelay":
				constant = AutoShapeConstant.Index_157;
				break;
			case "FlowChartAlternateProcess":
				constant = AutoShapeConstant.Index_158;
				break;
			case "FlowChartOffPageConnector":
				constant = AutoShapeConstant.Index_159;
				break;
			case "LeftRightUpArrow":
				constant = AutoShapeConstant.Index_53;
				break;
			case "Sun":
				constant = AutoShapeConstant.Index_76;
				break;
			case "Moon":
				constant = AutoShapeConstant.Index_77;
				break;
			case "DoubleBracket":
				constant = AutoShapeConstant.Index_93;
				break;
			case "DoubleBrace":
				constant = AutoShapeConstant.Index_94;
				break;


			case "Star4Point":
				constant = AutoShapeConstant.Index_15;
				break;
			case "DoubleWave":
				constant = AutoShapeConstant.Index_129;
				break;
			case "Heptagon":
				constant = AutoShapeConstant.Index_11;
				break;
			case "Decagon":
				constant = AutoShapeConstant.Index_13;
				break;
			case "Dodecagon":
				constant = AutoShapeConstant.Index_14;
				break;

			case "Star6Point":
				constant = AutoShapeConstant.Index_17;
				break;
			case "Star7Point":
				constant = AutoShapeConstant.Index_18;
				break;
			case "Star10Point":
				constant = AutoShapeConstant.Index_20;
				break;
			case "Star12Point":
				constant = AutoShapeConstant.Index_21;
				break;



			case "RoundSingleCornerRectangle":
				constant = AutoShapeConstant.Index_26;
				break;
			case "RoundSameSideCornerRectangle":
				constant = AutoShapeConstant.Index_27;
				break;
			case "RoundDiagonalCornerRectangle":
				constant = AutoShapeConstant.Index_28;
				break;
			case "SnipAndRoundSingleCornerRectangle":
				constant = AutoShapeConstant.Index_29;
				break;
			case "SnipSingleCornerRectangle":
				constant = AutoShapeConstant.Index_30;
				break;
			case "SnipSameSideCornerRectangle":
				constant = AutoShapeConstant.Index_31;
				break;
			case "SnipDiagonalCornerRectangle":
				constant = AutoShapeConstant.Index_32;
				break;

			case "Teardrop":
				constant = AutoShapeConstant.Index_35;
				break;

			case "Pie":
				constant = AutoShapeConstant.Index_39;
				break;

			//Frames
			case "Frame":
				constant = AutoShapeConstant.Index_83;
				break;
			case "HalfFrame":
				constant = AutoShapeConstant.Index_84;
				break;

			//Corners
			case "L_Shape":
				// L_Shape goes to Index_85, the "corner" key.
				constant = AutoShapeConstant.Index_85;
				break;

			//Diagonal Stripe
			case "DiagonalStripe":
				constant = AutoShapeConstant.Index_86;
				break;

			//Chord
			case "Chord":
				constant = AutoShapeConstant.Index_87;
				break;

			case "Cloud":
				constant = AutoShapeConstant.Index_120;

				break;

			case "MathPlus":
				// MathPlus goes to Index_175, the "mathPlus" key, kept apart from Cross.
				constant = AutoShapeConstant.Index_175;
				break;
			case "MathMinus":
				constant = AutoShapeConstant.Index_176;
				break;
			case "MathMultiply":
				constant = AutoShapeConstant.Index_177;
				break;
			case "MathDivision":
				// MathDivision goes to Index_178, the "mathDivide" key.
				constant = AutoShapeConstant.Index_178;
				break;
			case "MathEqual":
				constant = AutoShapeConstant.Index_179;
				break;
			case "MathNotEqual":
				constant = AutoShapeConstant.Index_180;
				break;
			default:
				// Types without a label, Unknown among them, get the Index_187 fallback, which
				// getAutoShapeString turns into null.
				constant = AutoShapeConstant.Index_187;
				break;

		}
		return constant;
    }
    /**
     * Turns a constant back into its shape-key string, mirroring the table built in
     * getAutoShapeConstant(String): Index_4 gives "rect", and "rect" looked up again gives
     * Index_4. There is no case for Index_187, so the fallback constant returns null, and a null
     * constant throws NullPointerException at toString. A caller that chains
     * getAutoShapeConstant(AutoShapeType) into this method therefore gets null for any type that
     * method does not list.
     */
    String getAutoShapeString(AutoShapeConstant constant) throws Exception {
        // Stays null when no case matches, since this switch has no default.
        String shapeType = null;
        switch (constant.toString())
        {
            case "Index_0":
                // The string for each constant must equal the key added at the same position in
                // getAutoShapeConstant(String), or a string written out here would not read back
                // to the same constant.
                shapeType = "line";
                break;
            case "Index_1":
                shapeType = "lineInv";
                break;
            case "Index_2":
                shapeType = "triangle";
                break;
            case "Index_3":
                shapeType = "rtTriangle";
                break;
            case "Index_4":
                shapeType = "rect";
                break;
            case "Index_5":
                shapeType = "diamond";
                break;
            case "Index_6":
                shapeType = "parallelogram";
                break;
            case "Index_7":
                shapeType = "trapezoid";
                break;
            case "Index_8":
                shapeType = "nonIsoscelesTrapezoid";
                break;
            case "Index_9":
                shapeType = "pentagon";
                break;
            case "Index_10":
                shapeType = "hexagon";
                break;
            case "Index_11":
                shapeType = "heptagon";
                break;
            case "Index_12":
                shapeType = "octagon";
                break;
            case "Index_13":
                shapeType = "decagon";
                break;
            case "Index_14":
                shapeType = "dodecagon";
                break;
            case "Index_15":
                shapeType = "star4";
                break;
            case "Index_16":
                shapeType = "star5";
                break;
            case "Index_17":
                shapeType = "star6";
                break;
            case "Index_18":
                shapeType = "star7";
                break;
            case "Index_19":
                shapeType = "star8";
                break;
            case "Index_20":
                shapeType = "star10";
                break;
            case "Index_21":
                shapeType = "star12";
                break;
            case "Index_22":
                shapeType = "star16";
                break;
            case "Index_23":
                shapeType = "star24";
                break;
            case "Index_24":
                shapeType = "star32";
                break;
            case "Index_25":
                shapeType = "roundRect";
                break;
            case "Index_26":
                shapeType = "round1Rect";
                break;
            case "Index_27":
                shapeType = "round2SameRect";
                break;
            case "Index_28":
                shapeType = "round2DiagRect";
                break;
            case "Index_29":
                shapeType = "snipRoundRect";
                break;
            case "Index_30":
                shapeType = "snip1Rect";
                break;
            case "Index_31":
                shapeType = "snip2SameRect";
                break;
            case "Index_32":
                shapeType = "snip2DiagRect";
                break;
            case "Index_33":
                shapeType = "plaque";
                break;
            case "Index_34":
                // Index_34 gives "ellipse", the key whose AutoShapeType is Oval.
                shapeType = "ellipse";
                break;
            case "Index_35":
                shapeType = "teardrop";
                break;
            case "Index_36":
                // Index_36 gives "homePlate", the key whose AutoShapeType is Pentagon, while
                // Index_9 above gives "pentagon".
                shapeType = "homePlate";
                break;
            case "Index_37":
                shapeType = "chevron";
                break;
            case "Index_38":
                shapeType = "pieWedge";
                break;
            case "Index_39":
                shapeType = "pie";
                break;
            case "Index_40":
                shapeType = "blockArc";
                break;
            case "Index_41":
                shapeType = "donut";
                break;
            case "Index_42":
                shapeType = "noSmoking";
                break;
            case "Index_43":
                shapeType = "rightArrow";
                break;
            case "Index_44":
                shapeType = "leftArrow";
                break;
            case "Index_45":
                shapeType = "upArrow";
                break;
            case "Index_46":
                shapeType = "downArrow";
                break;
            case "Index_47":
                shapeType = "stripedRightArrow";
                break;
            case "Index_48":
                shapeType = "notchedRightArrow";
                break;
            case "Index_49":
                shapeType = "bentUpArrow";
                break;
            case "Index_50":
                shapeType = "leftRightArrow";
                break;
            case "Index_51":
                shapeType = "upDownArrow";
                break;
            case "Index_52":
                shapeType = "leftUpArrow";
                break;
            case "Index_53":
                shapeType = "leftRightUpArrow";
                break;
            case "Index_54":
                shapeType = "quadArrow";
                break;
            case "Index_55":
                shapeType = "leftArrowCallout";
                break;
            case "Index_56":
                shapeType = "rightArrowCallout";
                break;
            case "Index_57":
                shapeType = "upArrowCallout";
                break;
            case "Index_58":
                shapeType = "downArrowCallout";
                break;
            case "Index_59":
                shapeType = "leftRightArrowCallout";
                break;
            case "Index_60":
                shapeType = "upDownArrowCallout";
                break;
            case "Index_61":
                shapeType = "quadArrowCallout";
                break;
            case "Index_62":
                shapeType = "bentArrow";
                break;
            case "Index_63":
                shapeType = "uturnArrow";
                break;
            case "Index_64":
                shapeType = "circularArrow";
                break;
            case "Index_65":
                shapeType = "leftCircularArrow";
                break;
            case "Index_66":
                shapeType = "leftRightCircularArrow";
                break;
            case "Index_67":
                shapeType = "curvedRightArrow";
                break;
            case "Index_68":
                shapeType = "curvedLeftArrow";
                break;
            case "Index_69":
                shapeType = "curvedUpArrow";
                break;
            case "Index_70":
                shapeType = "curvedDownArrow";
                break;
            case "Index_71":
                shapeType = "swooshArrow";
                break;
            case "Index_72":
                shapeType = "cube";
                break;
            case "Index_73":
                shapeType = "can";
                break;
            case "Index_74":
                shapeType = "lightningBolt";
                break;
            case "Index_75":
                shapeType = "heart";
                break;
            case "Index_76":
                shapeType = "sun";
                break;
            case "Index_77":
                shapeType = "moon";
                break;
            case "Index_78":
                shapeType = "smileyFace";
                break;
            case "Index_79":
                shapeType = "irregularSeal1";
                break;
            case "Index_80":
                shapeType = "irregularSeal2";
                break;
            case "Index_81":
                shapeType = "foldedCorner";
                break;
            case "Index_82":
                shapeType = "bevel";
                break;
            case "Index_83":
                shapeType = "frame";
                break;
            case "Index_84":
                shapeType = "halfFrame";
                break;
            case "Index_85":
                shapeType = "corner";
                break;
            case "Index_86":
                shapeType = "diagStripe";
                break;
            case "Index_87":
                shapeType = "chord";
                break;
            case "Index_88":
                shapeType = "arc";
                break;
            case "Index_89":
                shapeType = "leftBracket";
                break;
            case "Index_90":
                shapeType = "rightBracket";
                break;
            case "Index_91":
                shapeType = "leftBrace";
                break;
            case "Index_92":
                shapeType = "rightBrace";
                break;
            case "Index_93":
                shapeType = "bracketPair";
                break;
            case "Index_94":
                shapeType = "bracePair";
                break;
            case "Index_95":
                // Index_95 gives "straightConnector1", with the digit that the StraightConnector
                // type name leaves out.
                shapeType = "straightConnector1";
                break;
            case "Index_96":
                shapeType = "bentConnector2";
                break;
            case "Index_97":
                shapeType = "bentConnector3";
                break;
            case "Index_98":
                shapeType = "bentConnector4";
                break;
            case "Index_99":
                shapeType = "bentConnector5";
                break;
            case "Index_100":
                shapeType = "curvedConnector2";
                break;
            case "Index_101":
                shapeType = "curvedConnector3";
                break;
            case "Index_102":
                shapeType = "curvedConnector4";
                break;
            case "Index_103":
                shapeType = "curvedConnector5";
                break;
            case "Index_104":
                shapeType = "callout1";
                break;
            case "Index_105":
                shapeType = "callout2";
                break;
            case "Index_106":
                shapeType = "callout3";
                break;
            case "Index_107":
                shapeType = "accentCallout1";
                break;
            case "Index_108":
                shapeType = "accentCallout2";
                break;
            case "Index_109":
                shapeType = "accentCallout3";
                break;
            case "Index_110":
                shapeType = "borderCallout1";
                break;
            case "Index_111":
                shapeType = "borderCallout2";
                break;
            case "Index_112":
                shapeType = "borderCallout3";
                break;
            case "Index_113":
                shapeType = "accentBorderCallout1";
                break;
            case "Index_114":
                shapeType = "accentBorderCallout2";
                break;
            case "Index_115":
                shapeType = "accentBorderCallout3";
                break;
            case "Index_116":
                shapeType = "wedgeRectCallout";
                break;
            case "Index_117":
                shapeType = "wedgeRoundRectCallout";
                break;
            case "Index_118":
                shapeType = "wedgeEllipseCallout";
                break;
            case "Index_119":
                shapeType = "cloudCallout";
                break;
            case "Index_120":
                shapeType = "cloud";
                break;
            case "Index_121":
                shapeType = "ribbon";
                break;
            case "Index_122":
                shapeType = "ribbon2";
                break;
            case "Index_123":
                shapeType = "ellipseRibbon";
                break;
            case "Index_124":
                shapeType = "ellipseRibbon2";
                break;
            case "Index_125":
                shapeType = "leftRightRibbon";
                break;
            case "Index_126":
                shapeType = "verticalScroll";
                break;
            case "Index_127":
                shapeType = "horizontalScroll";
                break;
            case "Index_128":
                shapeType = "wave";
                break;
            case "Index_129":
                shapeType = "doubleWave";
                break;
            case "Index_130":
                shapeType = "plus";
                break;
            case "Index_131":
                shapeType = "flowChartProcess";
                break;
            case "Index_132":
                shapeType = "flowChartDecision";
                break;
            case "Index_133":
                shapeType = "flowChartInputOutput";
                break;
            case "Index_134":
                shapeType = "flowChartPredefinedProcess";
                break;
            case "Index_135":
                shapeType = "flowChartInternalStorage";
                break;
            case "Index_136":
                shapeType = "flowChartDocument";
                break;
            case "Index_137":
                shapeType = "flowChartMultidocument";
                break;
            case "Index_138":
                shapeType = "flowChartTerminator";
                break;
            case "Index_139":
                shapeType = "flowChartPreparation";
                break;
            case "Index_140":
                shapeType = "flowChartManualInput";
                break;
            case "Index_141":
                shapeType = "flowChartManualOperation";
                break;
            case "Index_142":
                shapeType = "flowChartConnector";
                break;
            case "Index_143":
                shapeType = "flowChartPunchedCard";
                break;
            case "Index_144":
                shapeType = "flowChartPunchedTape";
                break;
            case "Index_145":
                shapeType = "flowChartSummingJunction";
                break;
            case "Index_146":
                shapeType = "flowChartOr";
                break;
            case "Index_147":
                shapeType = "flowChartCollate";
                break;
            case "Index_148":
                shapeType = "flowChartSort";
                break;
            case "Index_149":
                shapeType = "flowChartExtract";
                break;
            case "Index_150":
                shapeType = "flowChartMerge";
                break;
            case "Index_151":
                shapeType = "flowChartOfflineStorage";
                break;
            case "Index_152":
                shapeType = "flowChartOnlineStorage";
                break;
            case "Index_153":
                shapeType = "flowChartMagneticTape";
                break;
            case "Index_154":
                shapeType = "flowChartMagneticDisk";
                break;
            case "Index_155":
                shapeType = "flowChartMagneticDrum";
                break;
            case "Index_156":
                shapeType = "flowChartDisplay";
                break;
            case "Index_157":
                shapeType = "flowChartDelay";
                break;
            case "Index_158":
                shapeType = "flowChartAlternateProcess";
                break;
            case "Index_159":
                shapeType = "flowChartOffpageConnector";
                break;
            // Index_160 to Index_174 have strings here even though getAutoShapeType gives Unknown
            // for them, so these constants still convert to and from shape-key strings.
            case "Index_160":
                shapeType = "actionButtonBlank";
                break;
            case "Index_161":
                shapeType = "actionButtonHome";
                break;
            case "Index_162":
                shapeType = "actionButtonHelp";
                break;
            case "Index_163":
                shapeType = "actionButtonInformation";
                break;
            case "Index_164":
                shapeType = "actionButtonForwardNext";
                break;
            case "Index_165":
                shapeType = "actionButtonBackPrevious";
                break;
            case "Index_166":
                shapeType = "actionButtonEnd";
                break;
            case "Index_167":
                shapeType = "actionButtonBeginning";
                break;
            case "Index_168":
                shapeType = "actionButtonReturn";
                break;
            case "Index_169":
                shapeType = "actionButtonDocument";
                break;
            case "Index_170":
                shapeType = "actionButtonSound";
                break;
            case "Index_171":
                shapeType = "actionButtonMovie";
                break;
            case "Index_172":
                shapeType = "gear6";
                break;
            case "Index_173":
                shapeType = "gear9";
                break;
            case "Index_174":
                shapeType = "funnel";
                break;
            case "Index_175":
                shapeType = "mathPlus";
                break;
            case "Index_176":
                shapeType = "mathMinus";
                break;
            case "Index_177":
                shapeType = "mathMultiply";
                break;
            case "Index_178":
                shapeType = "mathDivide";
                break;
            case "Index_179":
                shapeType = "mathEqual";
                break;
            case "Index_180":
                shapeType = "mathNotEqual";
                break;
            case "Index_181":
                shapeType = "cornerTabs";
                break;
            case "Index_182":
                shapeType = "squareTabs";
                break;
            case "Index_183":
                shapeType = "plaqueTabs";
                break;
            case "Index_184":
                shapeType = "chartX";
                break;
            case "Index_185":
                shapeType = "chartStar";
                break;
            case "Index_186":
                shapeType = "chartPlus";
                break;
        }
        // Null for Index_187 and for any constant text without a case.
        return shapeType;
    }
    /**
     * Finds the AutoShapeType whose id text in shapeTypes equals shapeTypeID, searching by value
     * rather than by key. The keys and the values are copied into parallel arrays, and the
     * position found among the values picks the key, so the method depends on getKeys and
     * getValues listing entries in the same order. For example "1" is found at the Rectangle entry
     * and gives Rectangle, and "Half Frame" gives HalfFrame; an id not in the table gives Unknown
     * without parsing, and "-1" matches the entry keyed Unknown.
     */
    AutoShapeType getAutoShapeType(String shapeTypeID) throws Exception, IllegalArgumentException {
        // Fills shapeTypes on first use; while it is empty the arrays below have length zero and
        // every search would end in Unknown.
        createAutoShapeDictionary();
        // Both arrays are sized from the same count, which after filling equals the number of add
        // calls in createAutoShapeDictionary, so copyTo has exactly enough room.
        String[] keys = new String[shapeTypes.getCount()];
        String[] val = new String[shapeTypes.getCount()];
        // Both copies start at array index 0, so keys[i] and val[i] are read as the key and value
        // of the same entry.
        shapeTypes.getKeys().copyTo(keys,0);
        shapeTypes.getValues().copyTo(val,0);
        // The first matching position is used; -1 means no stored value equals shapeTypeID.
        int shapeIndex = ArraySupport.indexOf(val,shapeTypeID);
        if(shapeIndex == -1)
            return AutoShapeType.Unknown;
        // Turns the key text, such as "Rectangle", into the type through EnumSupport.parse and
        // AutoShapeType.valueOf, so each key in the table must name an AutoShapeType value; the
        // Unknown return above covers only ids that are absent from the table.
        return AutoShapeType.valueOf(EnumSupport.parse(AutoShapeType.class,keys[shapeIndex],true));
    }
    /**
     * Returns the id text stored for a type, found by the type's toString, for example "1" for
     * Rectangle or "Half Frame" for HalfFrame. createAutoShapeDictionary runs first so the lookup
     * does not see an empty table.
     */
    String getAutoShapeTypeIndex(AutoShapeType autoShapeType) throws Exception
    {
        createAutoShapeDictionary();
        return shapeTypes.get(autoShapeType.toString());
    }
    /**
     * Builds an id attribute text for a type from its stored id: readable ids in the case list are
     * quoted as they stand, and other ids get the "_x0000_t" prefix before quoting. For example
     * Rectangle, stored as "1", gives id="_x0000_t1", while Heptagon, stored as "Heptagon", gives
     * id="Heptagon". The result has the double quotes inside the returned string.
     */
    String getShapeTypeIDorAttributeToCheck(AutoShapeType autoShapeType) throws Exception {
        // Reads the id text through getAutoShapeTypeIndex, which also makes sure shapeTypes has
        // been filled.
        String type = getAutoShapeTypeIndex(autoShapeType);
		// A Java switch on a null String throws NullPointerException, so a missing id is swapped
		// for a text that matches no label and is sent to the default branch.
		switch (type==null?"string_null_value":type) {
			// These labels are readable ids stored in createAutoShapeDictionary; an id listed here
			// keeps its own text inside the quotes. A new readable id added to the table needs a
			// label here, or it gets the numeric prefix in the default branch.
			case "Cloud":
			case "Snip Single Corner Rectangle":
			case "Snip Same Side Corner Rectangle":
			case "Snip Diagonal Corner Rectangle":
			case "Snip and Round Single Corner Rectangle":
			case "Round Single Corner Rectangle":
			case "Round Same Side Corner Rectangle":
			case "Round Diagonal Corner Rectangle":
			case "Heptagon":
			case "Decagon":
			case "Dodecagon":
			case "Pie":
			case "Chord":
			case "Teardrop":
			case "Frame":
			case "Half Frame":
			case "L-Shape":
			case "Diagonal Stripe":
			case "Plus":
			case "Minus":
			case "Multiply":
			case "Division":
			case "Equal":
			case "Not Equal":
			case "6-Point Star":
			case "7-Point Star":
			case "10-Point Star":
			case "12-Point Star":
				// Wraps the id in quotes after id=, so "Pie" becomes id="Pie" and "L-Shape"
				// becomes id="L-Shape".
				type = StringSupport.concat(StringSupport.concat("id=\"", type), "\"");
				break;
			default:
				// The prefix is joined straight to the stored id, so "13" for RightArrow becomes
				// id="_x0000_t13".
				type = StringSupport.concat(StringSupport.concat("id=\"_x0000_t", type), "\"");
				break;

		}
		return type;
    }
    /**
     * Fills shapeTypes with one entry per AutoShapeType name it covers, keyed by that name and
     * holding either a number as text or a readable name. It runs only while the table is empty,
     * so repeated calls add nothing and the same key is not added twice. Order matters only
     * through getAutoShapeType(String), which takes the first entry whose value matches. After
     * close has set shapeTypes to null, the count check throws NullPointerException.
     */
    private void createAutoShapeDictionary() throws Exception {
        if (shapeTypes.getCount() == 0) {
            // Unknown is stored with "-1", so getAutoShapeType("-1") finds this entry and returns
            // Unknown through the parse step rather than through the not-found return.
            shapeTypes.add("Unknown", "-1");
            shapeTypes.add("Rectangle", "1");
            shapeTypes.add("RoundedRectangle", "2");
            // The snip and round-corner rectangles store readable names instead of numbers; each
            // of these names has a label in getShapeTypeIDorAttributeToCheck, so it is quoted
            // without the numeric prefix.
            shapeTypes.add("SnipSingleCornerRectangle","Snip Single Corner Rectangle");
            shapeTypes.add("SnipSameSideCornerRectangle","Snip Same Side Corner Rectangle");
            shapeTypes.add("SnipDiagonalCornerRectangle","Snip Diagonal Corner Rectangle");
            shapeTypes.add("SnipAndRoundSingleCornerRectangle","Snip and Round Single Corner Rectangle");
            shapeTypes.add("RoundSingleCornerRectangle","Round Single Corner Rectangle");
            shapeTypes.add("RoundSameSideCornerRectangle","Round Same Side Corner Rectangle");
            shapeTypes.add("RoundDiagonalCornerRectangle","Round Diagonal Corner Rectangle");
            // Entries are not in id order, for example Oval "3" comes after the rectangles and
            // Diamond "4" after Trapezoid "8"; lookup by key does not depend on that order.
            shapeTypes.add("Oval", "3");
            shapeTypes.add("IsoscelesTriangle", "5");
            shapeTypes.add("RightTriangle", "6");
            shapeTypes.add("Parallelogram", "7");
            shapeTypes.add("Trapezoid", "8");
            shapeTypes.add("Diamond", "4");
            // RegularPentagon is keyed here with "56"; the type named Pentagon has its own entry
            // with "15" further down.
            shapeTypes.add("RegularPentagon", "56");
            shapeTypes.add("Hexagon", "9");
            // Heptagon, Decagon and Dodecagon store their own names as ids, while Hexagon and
            // Octagon store numbers.
            shapeTypes.add("Heptagon","Heptagon");
            shapeTypes.add("Octagon", "10");
            shapeTypes.add("Decagon","Decagon");
            shapeTypes.add("Dodecagon","Dodecagon");
            shapeTypes.add("Pie","Pie");
            shapeTypes.add("Chord","Chord");
            shapeTypes.add("Teardrop","Teardrop");
            shapeTypes.add("Frame","Frame");
            shapeTypes.add("HalfFrame","Half Frame");
            shapeTypes.add("L_Shape","L-Shape");
            shapeTypes.add("DiagonalStripe","Diagonal Stripe");
            // Cross stores "11"; the math plus shape is a separate entry, MathPlus, with the
            // readable id "Plus".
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
            shapeTypes.add("Cloud","Cloud");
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
            // The math shapes store readable ids, each matched by a label such as "Plus" or "Not
            // Equal" in getShapeTypeIDorAttributeToCheck.
            shapeTypes.add("MathPlus","Plus");
            shapeTypes.add("MathMinus","Minus");
            shapeTypes.add("MathMultiply","Multiply");
            shapeTypes.add("MathDivision","Division");
            shapeTypes.add("MathEqual","Equal");
            shapeTypes.add("MathNotEqual","Not Equal");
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
            // Star4Point, Star5Point and the 8, 16, 24 and 32 point stars store numbers, while
            // Star6Point, Star7Point, Star10Point and Star12Point store readable names like
            // "6-Point Star".
            shapeTypes.add("Star4Point","187");
            shapeTypes.add("Star5Point", "12");
            shapeTypes.add("Star6Point","6-Point Star");
            shapeTypes.add("Star7Point","7-Point Star");
            shapeTypes.add("Star8Point", "58");
            shapeTypes.add("Star10Point","10-Point Star");
            shapeTypes.add("Star12Point","12-Point Star");
            shapeTypes.add("Star16Point", "59");
            shapeTypes.add("Star24Point", "92");
            shapeTypes.add("Star32Point", "60");
            shapeTypes.add("UpRibbon", "54");
            shapeTypes.add("DownRibbon", "53");
            shapeTypes.add("CurvedUpRibbon", "108");
            shapeTypes.add("CurvedDownRibbon", "107");
            shapeTypes.add("VerticalScroll", "97");
            shapeTypes.add("HorizontalScroll", "98");
            shapeTypes.add("Wave","64");
            shapeTypes.add("DoubleWave","188");
            shapeTypes.add("RectangularCallout","61");
            shapeTypes.add("RoundedRectangularCallout","62");
            shapeTypes.add("OvalCallout","63");
            shapeTypes.add("CloudCallout","106");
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
            // Line stores its own name as its id, so getAutoShapeType("Line") finds this entry and
            // returns Line.
            shapeTypes.add("Line","Line");
            // The connector entries are keyed by the same type names as the connector labels in
            // getAutoShapeConstant(AutoShapeType), for example ElbowConnector with "34".
            shapeTypes.add("StraightConnector", "32");
            shapeTypes.add("CurvedConnector", "38");
            shapeTypes.add("ElbowConnector", "34");
            shapeTypes.add("CurvedConnector2", "37");
            shapeTypes.add("CurvedConnector4", "39");
            shapeTypes.add("CurvedConnector5", "40");
            shapeTypes.add("BentConnector2", "33");
            shapeTypes.add("BentConnector4", "35");
            shapeTypes.add("BentConnector5", "36");
        }
    }
    /**
     * Empties and drops both tables. On its next call getAutoShapeConstant(String) rebuilds
     * dictionary, since it tests for null, but shapeTypes is not recreated, so
     * getAutoShapeType(String), getAutoShapeTypeIndex and getShapeTypeIDorAttributeToCheck throw
     * NullPointerException afterwards; close has to come after the last of those calls on an
     * instance.
     */
    void close() throws Exception
    {
        // The null checks turn close into a no-op for a table that was never built or was already
        // released, so a second close call does nothing.
        if (dictionary != null)
        {
            // clear runs before the field is dropped, so any other reference to the same
            // dictionary object also sees it empty.
            dictionary.clear();
            dictionary = null;
        }
        if (shapeTypes != null)
        {
            shapeTypes.clear();
            // Nulling shapeTypes is permanent for this instance, because only the constructor
            // assigns the field.
            shapeTypes = null;
        }
    }
}
