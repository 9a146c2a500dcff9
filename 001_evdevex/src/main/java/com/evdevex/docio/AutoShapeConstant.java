/*
 * Emulates an enum of 188 integer codes, 0 to 187, each held by a singleton static field whose
 * printed name is "Index_" plus the code. Three builders, values(), getValues() and getNames(),
 * each return a fresh array in the same order, and position i in each describes the same constant;
 * toString() and valueOf(String) depend on that alignment. The valueOf overloads map an int, a
 * name or a boxed number back to a constant, creating a new instance for an unlisted code.
 * compareTo orders constants by their code.
 */
package com.evdevex.docio;

/**
 * Index of a DrawingML preset shape in AutoShapeHelper's table: Index_0 to Index_186 name the
 * presets, and Index_187 stands for an unknown preset.
 */
class AutoShapeConstant implements Comparable
{
	/**
	 * Each constant is built during class initialisation with a code equal to its suffix and to
	 * its position in values(), so Index_0 sits at position 0 and Index_187 at position 187.
	 */
	public static final AutoShapeConstant Index_0 = new AutoShapeConstant(0);
	public static final AutoShapeConstant Index_1 = new AutoShapeConstant(1);
	public static final AutoShapeConstant Index_2 = new AutoShapeConstant(2);
	public static final AutoShapeConstant Index_3 = new AutoShapeConstant(3);
	public static final AutoShapeConstant Index_4 = new AutoShapeConstant(4);
	public static final AutoShapeConstant Index_5 = new AutoShapeConstant(5);
	public static final AutoShapeConstant Index_6 = new AutoShapeConstant(6);
	public static final AutoShapeConstant Index_7 = new AutoShapeConstant(7);
	public static final AutoShapeConstant Index_8 = new AutoShapeConstant(8);
	public static final AutoShapeConstant Index_9 = new AutoShapeConstant(9);
	public static final AutoShapeConstant Index_10 = new AutoShapeConstant(10);
	public static final AutoShapeConstant Index_11 = new AutoShapeConstant(11);
	public static final AutoShapeConstant Index_12 = new AutoShapeConstant(12);
	public static final AutoShapeConstant Index_13 = new AutoShapeConstant(13);
	public static final AutoShapeConstant Index_14 = new AutoShapeConstant(14);
	public static final AutoShapeConstant Index_15 = new AutoShapeConstant(15);
	public static final AutoShapeConstant Index_16 = new AutoShapeConstant(16);
	public static final AutoShapeConstant Index_17 = new AutoShapeConstant(17);
	public static final AutoShapeConstant Index_18 = new AutoShapeConstant(18);
	public static final AutoShapeConstant Index_19 = new AutoShapeConstant(19);
	public static final AutoShapeConstant Index_20 = new AutoShapeConstant(20);
	public static final AutoShapeConstant Index_21 = new AutoShapeConstant(21);
	public static final AutoShapeConstant Index_22 = new AutoShapeConstant(22);
	public static final AutoShapeConstant Index_23 = new AutoShapeConstant(23);
	public static final AutoShapeConstant Index_24 = new AutoShapeConstant(24);
	public static final AutoShapeConstant Index_25 = new AutoShapeConstant(25);
	public static final AutoShapeConstant Index_26 = new AutoShapeConstant(26);
	public static final AutoShapeConstant Index_27 = new AutoShapeConstant(27);
	public static final AutoShapeConstant Index_28 = new AutoShapeConstant(28);
	public static final AutoShapeConstant Index_29 = new AutoShapeConstant(29);
	public static final AutoShapeConstant Index_30 = new AutoShapeConstant(30);
	public static final AutoShapeConstant Index_31 = new AutoShapeConstant(31);
	public static final AutoShapeConstant Index_32 = new AutoShapeConstant(32);
	public static final AutoShapeConstant Index_33 = new AutoShapeConstant(33);
	public static final AutoShapeConstant Index_34 = new AutoShapeConstant(34);
	public static final AutoShapeConstant Index_35 = new AutoShapeConstant(35);
	public static final AutoShapeConstant Index_36 = new AutoShapeConstant(36);
	public static final AutoShapeConstant Index_37 = new AutoShapeConstant(37);
	public static final AutoShapeConstant Index_38 = new AutoShapeConstant(38);
	public static final AutoShapeConstant Index_39 = new AutoShapeConstant(39);
	public static final AutoShapeConstant Index_40 = new AutoShapeConstant(40);
	public static final AutoShapeConstant Index_41 = new AutoShapeConstant(41);
	public static final AutoShapeConstant Index_42 = new AutoShapeConstant(42);
	public static final AutoShapeConstant Index_43 = new AutoShapeConstant(43);
	public static final AutoShapeConstant Index_44 = new AutoShapeConstant(44);
	public static final AutoShapeConstant Index_45 = new AutoShapeConstant(45);
	public static final AutoShapeConstant Index_46 = new AutoShapeConstant(46);
	public static final AutoShapeConstant Index_47 = new AutoShapeConstant(47);
	public static final AutoShapeConstant Index_48 = new AutoShapeConstant(48);
	public static final AutoShapeConstant Index_49 = new AutoShapeConstant(49);
	public static final AutoShapeConstant Index_50 = new AutoShapeConstant(50);
	public static final AutoShapeConstant Index_51 = new AutoShapeConstant(51);
	public static final AutoShapeConstant Index_52 = new AutoShapeConstant(52);
	public static final AutoShapeConstant Index_53 = new AutoShapeConstant(53);
	public static final AutoShapeConstant Index_54 = new AutoShapeConstant(54);
	public static final AutoShapeConstant Index_55 = new AutoShapeConstant(55);
	public static final AutoShapeConstant Index_56 = new AutoShapeConstant(56);
	public static final AutoShapeConstant Index_57 = new AutoShapeConstant(57);
	public static final AutoShapeConstant Index_58 = new AutoShapeConstant(58);
	public static final AutoShapeConstant Index_59 = new AutoShapeConstant(59);
	public static final AutoShapeConstant Index_60 = new AutoShapeConstant(60);
	public static final AutoShapeConstant Index_61 = new AutoShapeConstant(61);
	public static final AutoShapeConstant Index_62 = new AutoShapeConstant(62);
	public static final AutoShapeConstant Index_63 = new AutoShapeConstant(63);
	public static final AutoShapeConstant Index_64 = new AutoShapeConstant(64);
	public static final AutoShapeConstant Index_65 = new AutoShapeConstant(65);
	public static final AutoShapeConstant Index_66 = new AutoShapeConstant(66);
	public static final AutoShapeConstant Index_67 = new AutoShapeConstant(67);
	public static final AutoShapeConstant Index_68 = new AutoShapeConstant(68);
	public static final AutoShapeConstant Index_69 = new AutoShapeConstant(69);
	public static final AutoShapeConstant Index_70 = new AutoShapeConstant(70);
	public static final AutoShapeConstant Index_71 = new AutoShapeConstant(71);
	public static final AutoShapeConstant Index_72 = new AutoShapeConstant(72);
	public static final AutoShapeConstant Index_73 = new AutoShapeConstant(73);
	public static final AutoShapeConstant Index_74 = new AutoShapeConstant(74);
	public static final AutoShapeConstant Index_75 = new AutoShapeConstant(75);
	public static final AutoShapeConstant Index_76 = new AutoShapeConstant(76);
	public static final AutoShapeConstant Index_77 = new AutoShapeConstant(77);
	public static final AutoShapeConstant Index_78 = new AutoShapeConstant(78);
	public static final AutoShapeConstant Index_79 = new AutoShapeConstant(79);
	public static final AutoShapeConstant Index_80 = new AutoShapeConstant(80);
	public static final AutoShapeConstant Index_81 = new AutoShapeConstant(81);
	public static final AutoShapeConstant Index_82 = new AutoShapeConstant(82);
	public static final AutoShapeConstant Index_83 = new AutoShapeConstant(83);
	public static final AutoShapeConstant Index_84 = new AutoShapeConstant(84);
	public static final AutoShapeConstant Index_85 = new AutoShapeConstant(85);
	public static final AutoShapeConstant Index_86 = new AutoShapeConstant(86);
	public static final AutoShapeConstant Index_87 = new AutoShapeConstant(87);
	public static final AutoShapeConstant Index_88 = new AutoShapeConstant(88);
	public static final AutoShapeConstant Index_89 = new AutoShapeConstant(89);
	public static final AutoShapeConstant Index_90 = new AutoShapeConstant(90);
	public static final AutoShapeConstant Index_91 = new AutoShapeConstant(91);
	public static final AutoShapeConstant Index_92 = new AutoShapeConstant(92);
	public static final AutoShapeConstant Index_93 = new AutoShapeConstant(93);
	public static final AutoShapeConstant Index_94 = new AutoShapeConstant(94);
	public static final AutoShapeConstant Index_95 = new AutoShapeConstant(95);
	public static final AutoShapeConstant Index_96 = new AutoShapeConstant(96);
	public static final AutoShapeConstant Index_97 = new AutoShapeConstant(97);
	public static final AutoShapeConstant Index_98 = new AutoShapeConstant(98);
	public static final AutoShapeConstant Index_99 = new AutoShapeConstant(99);
	public static final AutoShapeConstant Index_100 = new AutoShapeConstant(100);
	public static final AutoShapeConstant Index_101 = new AutoShapeConstant(101);
	public static final AutoShapeConstant Index_102 = new AutoShapeConstant(102);
	public static final AutoShapeConstant Index_103 = new AutoShapeConstant(103);
	public static final AutoShapeConstant Index_104 = new AutoShapeConstant(104);
	public static final AutoShapeConstant Index_105 = new AutoShapeConstant(105);
	public static final AutoShapeConstant Index_106 = new AutoShapeConstant(106);
	public static final AutoShapeConstant Index_107 = new AutoShapeConstant(107);
	public static final AutoShapeConstant Index_108 = new AutoShapeConstant(108);
	public static final AutoShapeConstant Index_109 = new AutoShapeConstant(109);
	public static final AutoShapeConstant Index_110 = new AutoShapeConstant(110);
	public static final AutoShapeConstant Index_111 = new AutoShapeConstant(111);
	public static final AutoShapeConstant Index_112 = new AutoShapeConstant(112);
	public static final AutoShapeConstant Index_113 = new AutoShapeConstant(113);
	public static final AutoShapeConstant Index_114 = new AutoShapeConstant(114);
	public static final AutoShapeConstant Index_115 = new AutoShapeConstant(115);
	public static final AutoShapeConstant Index_116 = new AutoShapeConstant(116);
	public static final AutoShapeConstant Index_117 = new AutoShapeConstant(117);
	public static final AutoShapeConstant Index_118 = new AutoShapeConstant(118);
	public static final AutoShapeConstant Index_119 = new AutoShapeConstant(119);
	public static final AutoShapeConstant Index_120 = new AutoShapeConstant(120);
	public static final AutoShapeConstant Index_121 = new AutoShapeConstant(121);
	public static final AutoShapeConstant Index_122 = new AutoShapeConstant(122);
	public static final AutoShapeConstant Index_123 = new AutoShapeConstant(123);
	public static final AutoShapeConstant Index_124 = new AutoShapeConstant(124);
	public static final AutoShapeConstant Index_125 = new AutoShapeConstant(125);
	public static final AutoShapeConstant Index_126 = new AutoShapeConstant(126);
	public static final AutoShapeConstant Index_127 = new AutoShapeConstant(127);
	public static final AutoShapeConstant Index_128 = new AutoShapeConstant(128);
	public static final AutoShapeConstant Index_129 = new AutoShapeConstant(129);
	public static final AutoShapeConstant Index_130 = new AutoShapeConstant(130);
	public static final AutoShapeConstant Index_131 = new AutoShapeConstant(131);
	public static final AutoShapeConstant Index_132 = new AutoShapeConstant(132);
	public static final AutoShapeConstant Index_133 = new AutoShapeConstant(133);
	public static final AutoShapeConstant Index_134 = new AutoShapeConstant(134);
	public static final AutoShapeConstant Index_135 = new AutoShapeConstant(135);
	public static final AutoShapeConstant Index_136 = new AutoShapeConstant(136);
	public static final AutoShapeConstant Index_137 = new AutoShapeConstant(137);
	public static final AutoShapeConstant Index_138 = new AutoShapeConstant(138);
	public static final AutoShapeConstant Index_139 = new AutoShapeConstant(139);
	public static final AutoShapeConstant Index_140 = new AutoShapeConstant(140);
	public static final AutoShapeConstant Index_141 = new AutoShapeConstant(141);
	public static final AutoShapeConstant Index_142 = new AutoShapeConstant(142);
	public static final AutoShapeConstant Index_143 = new AutoShapeConstant(143);
	public static final AutoShapeConstant Index_144 = new AutoShapeConstant(144);
	public static final AutoShapeConstant Index_145 = new AutoShapeConstant(145);
	public static final AutoShapeConstant Index_146 = new AutoShapeConstant(146);
	public static final AutoShapeConstant Index_147 = new AutoShapeConstant(147);
	public static final AutoShapeConstant Index_148 = new AutoShapeConstant(148);
	public static final AutoShapeConstant Index_149 = new AutoShapeConstant(149);
	public static final AutoShapeConstant Index_150 = new AutoShapeConstant(150);
	public static final AutoShapeConstant Index_151 = new AutoShapeConstant(151);
	public static final AutoShapeConstant Index_152 = new AutoShapeConstant(152);
	public static final AutoShapeConstant Index_153 = new AutoShapeConstant(153);
	public static final AutoShapeConstant Index_154 = new AutoShapeConstant(154);
	public static final AutoShapeConstant Index_155 = new AutoShapeConstant(155);
	public static final AutoShapeConstant Index_156 = new AutoShapeConstant(156);
	public static final AutoShapeConstant Index_157 = new AutoShapeConstant(157);
	public static final AutoShapeConstant Index_158 = new AutoShapeConstant(158);
	public static final AutoShapeConstant Index_159 = new AutoShapeConstant(159);
	public static final AutoShapeConstant Index_160 = new AutoShapeConstant(160);
	public static final AutoShapeConstant Index_161 = new AutoShapeConstant(161);
	public static final AutoShapeConstant Index_162 = new AutoShapeConstant(162);
	public static final AutoShapeConstant Index_163 = new AutoShapeConstant(163);
	public static final AutoShapeConstant Index_164 = new AutoShapeConstant(164);
	public static final AutoShapeConstant Index_165 = new AutoShapeConstant(165);
	public static final AutoShapeConstant Index_166 = new AutoShapeConstant(166);
	public static final AutoShapeConstant Index_167 = new AutoShapeConstant(167);
	public static final AutoShapeConstant Index_168 = new AutoShapeConstant(168);
	public static final AutoShapeConstant Index_169 = new AutoShapeConstant(169);
	public static final AutoShapeConstant Index_170 = new AutoShapeConstant(170);
	public static final AutoShapeConstant Index_171 = new AutoShapeConstant(171);
	public static final AutoShapeConstant Index_172 = new AutoShapeConstant(172);
	public static final AutoShapeConstant Index_173 = new AutoShapeConstant(173);
	public static final AutoShapeConstant Index_174 = new AutoShapeConstant(174);
	public static final AutoShapeConstant Index_175 = new AutoShapeConstant(175);
	public static final AutoShapeConstant Index_176 = new AutoShapeConstant(176);
	public static final AutoShapeConstant Index_177 = new AutoShapeConstant(177);
	public static final AutoShapeConstant Index_178 = new AutoShapeConstant(178);
	public static final AutoShapeConstant Index_179 = new AutoShapeConstant(179);
	public static final AutoShapeConstant Index_180 = new AutoShapeConstant(180);
	public static final AutoShapeConstant Index_181 = new AutoShapeConstant(181);
	public static final AutoShapeConstant Index_182 = new AutoShapeConstant(182);
	public static final AutoShapeConstant Index_183 = new AutoShapeConstant(183);
	public static final AutoShapeConstant Index_184 = new AutoShapeConstant(184);
	public static final AutoShapeConstant Index_185 = new AutoShapeConstant(185);
	public static final AutoShapeConstant Index_186 = new AutoShapeConstant(186);
	/**
	 * Index_187 is the last listed code; a new constant must also be appended, at the same
	 * position, to values(), getValues() and getNames(), or the lookups that pair those arrays by
	 * position go out of step.
	 */
	public static final AutoShapeConstant Index_187 = new AutoShapeConstant(187);

	/**
	 * The numeric code from which every comparison, lookup and printed name is derived; the field
	 * is not final, and the lookups assume it keeps the value given at construction.
	 */
	int enumValue;

	/**
	 * Private, so new instances come only from the static fields and from valueOf(int) for an
	 * unlisted code.
	 */
	private AutoShapeConstant(int value)
	{
		enumValue = value;
	}

	/**
	 * Leaves enumValue at its default of 0, so such an instance prints as Index_0 and compareTo
	 * treats it as equal to Index_0, though it is a different object.
	 */
	private AutoShapeConstant()
	{
	}

	/**
	 * Returns the raw code, also for an instance made for an unlisted code;
	 * BuiltinStyle.valueOf(Object) reads it by reflection when handed an AutoShapeConstant.
	 */
	public int getEnumValue()
	{
		return enumValue;
	}

	/**
	 * Builds a new array on every call, so a caller may overwrite its slots without touching the
	 * constants; the cost is allocating and filling 188 slots, paid again by each run of
	 * toString(), valueOf(int) and valueOf(String).
	 */
	public static AutoShapeConstant[] values()
	{
		return new AutoShapeConstant[] {
			Index_0, Index_1, Index_2, Index_3, Index_4, Index_5, Index_6, Index_7, Index_8, Index_9,
			Index_10, Index_11, Index_12, Index_13, Index_14, Index_15, Index_16, Index_17, Index_18,
			Index_19, Index_20, Index_21, Index_22, Index_23, Index_24, Index_25, Index_26, Index_27,
			Index_28, Index_29, Index_30, Index_31, Index_32, Index_33, Index_34, Index_35, Index_36,
			Index_37, Index_38, Index_39, Index_40, Index_41, Index_42, Index_43, Index_44, Index_45,
			Index_46, Index_47, Index_48, Index_49, Index_50, Index_51, Index_52, Index_53, Index_54,
			Index_55, Index_56, Index_57, Index_58, Index_59, Index_60, Index_61, Index_62, Index_63,
			Index_64, Index_65, Index_66, Index_67, Index_68, Index_69, Index_70, Index_71, Index_72,
			Index_73, Index_74, Index_75, Index_76, Index_77, Index_78, Index_79, Index_80, Index_81,
			Index_82, Index_83, Index_84, Index_85, Index_86, Index_87, Index_88, Index_89, Index_90,
			Index_91, Index_92, Index_93, Index_94, Index_95, Index_96, Index_97, Index_98, Index_99,
			Index_100, Index_101, Index_102, Index_103, Index_104, Index_105, Index_106, Index_107,
			Index_108, Index_109, Index_110, Index_111, Index_112, Index_113, Index_114, Index_115,
			Index_116, Index_117, Index_118, Index_119, Index_120, Index_121, Index_122, Index_123,
			Index_124, Index_125, Index_126, Index_127, Index_128, Index_129, Index_130, Index_131,
			Index_132, Index_133, Index_134, Index_135, Index_136, Index_137, Index_138, Index_139,
			Index_140, Index_141, Index_142, Index_143, Index_144, Index_145, Index_146, Index_147,
			Index_148, Index_149, Index_150, Index_151, Index_152, Index_153, Index_154, Index_155,
			Index_156, Index_157, Index_158, Index_159, Index_160, Index_161, Index_162, Index_163,
			Index_164, Index_165, Index_166, Index_167, Index_168, Index_169, Index_170, Index_171,
			Index_172, Index_173, Index_174, Index_175, Index_176, Index_177, Index_178, Index_179,
			Index_180, Index_181, Index_182, Index_183, Index_184, Index_185, Index_186, Index_187
		};
	}

	/**
	 * Returns the codes in values() order, so getValues()[i] equals values()[i].getEnumValue() for
	 * every i; here that is simply i, since the codes run from 0 without gaps.
	 */
	public static int[] getValues()
	{
		// Built fresh on each call like values(), so callers may sort or change it freely.
		return new int[] {
			0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25,
			26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49,
			50, 51, 52, 53, 54, 55, 56, 57, 58, 59, 60, 61, 62, 63, 64, 65, 66, 67, 68, 69, 70, 71, 72, 73,
			74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 91, 92, 93, 94, 95, 96, 97,
			98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115, 116,
			117, 118, 119, 120, 121, 122, 123, 124, 125, 126, 127, 128, 129, 130, 131, 132, 133, 134, 135,
			136, 137, 138, 139, 140, 141, 142, 143, 144, 145, 146, 147, 148, 149, 150, 151, 152, 153, 154,
			155, 156, 157, 158, 159, 160, 161, 162, 163, 164, 165, 166, 167, 168, 169, 170, 171, 172, 173,
			174, 175, 176, 177, 178, 179, 180, 181, 182, 183, 184, 185, 186, 187
		};
	}

	/**
	 * Private: names reach callers only through toString() and valueOf(String), which index this
	 * array with a position taken from values(), so its order must track values() exactly.
	 */
	private static String[] getNames()
	{
		// Each string repeats its field's name, so for any listed code the output of toString()
		// fed back to valueOf(String) returns the same constant.
		return new String[] {
			"Index_0", "Index_1", "Index_2", "Index_3", "Index_4", "Index_5", "Index_6", "Index_7",
			"Index_8", "Index_9", "Index_10", "Index_11", "Index_12", "Index_13", "Index_14", "Index_15",
			"Index_16", "Index_17", "Index_18", "Index_19", "Index_20", "Index_21", "Index_22", "Index_23",
			"Index_24", "Index_25", "Index_26", "Index_27", "Index_28", "Index_29", "Index_30", "Index_31",
			"Index_32", "Index_33", "Index_34", "Index_35", "Index_36", "Index_37", "Index_38", "Index_39",
			"Index_40", "Index_41", "Index_42", "Index_43", "Index_44", "Index_45", "Index_46", "Index_47",
			"Index_48", "Index_49", "Index_50", "Index_51", "Index_52", "Index_53", "Index_54", "Index_55",
			"Index_56", "Index_57", "Index_58", "Index_59", "Index_60", "Index_61", "Index_62", "Index_63",
			"Index_64", "Index_65", "Index_66", "Index_67", "Index_68", "Index_69", "Index_70", "Index_71",
			"Index_72", "Index_73", "Index_74", "Index_75", "Index_76", "Index_77", "Index_78", "Index_79",
			"Index_80", "Index_81", "Index_82", "Index_83", "Index_84", "Index_85", "Index_86", "Index_87",
			"Index_88", "Index_89", "Index_90", "Index_91", "Index_92", "Index_93", "Index_94", "Index_95",
			"Index_96", "Index_97", "Index_98", "Index_99", "Index_100", "Index_101", "Index_102",
			"Index_103", "Index_104", "Index_105", "Index_106", "Index_107", "Index_108", "Index_109",
			"Index_110", "Index_111", "Index_112", "Index_113", "Index_114", "Index_115", "Index_116",
			"Index_117", "Index_118", "Index_119", "Index_120", "Index_121", "Index_122", "Index_123",
			"Index_124", "Index_125", "Index_126", "Index_127", "Index_128", "Index_129", "Index_130",
			"Index_131", "Index_132", "Index_133", "Index_134", "Index_135", "Index_136", "Index_137",
			"Index_138", "Index_139", "Index_140", "Index_141", "Index_142", "Index_143", "Index_144",
			"Index_145", "Index_146", "Index_147", "Index_148", "Index_149", "Index_150", "Index_151",
			"Index_152", "Index_153", "Index_154", "Index_155", "Index_156", "Index_157", "Index_158",
			"Index_159", "Index_160", "Index_161", "Index_162", "Index_163", "Index_164", "Index_165",
			"Index_166", "Index_167", "Index_168", "Index_169", "Index_170", "Index_171", "Index_172",
			"Index_173", "Index_174", "Index_175", "Index_176", "Index_177", "Index_178", "Index_179",
			"Index_180", "Index_181", "Index_182", "Index_183", "Index_184", "Index_185", "Index_186",
			"Index_187"
		};
	}

	/**
	 * Unknown codes are kept rather than rejected, in a new instance that toString() prints as its
	 * number, so compare by getEnumValue() rather than by reference.
	 */
	public static AutoShapeConstant valueOf(int value)
	{
		// Linear scan over all 188 constants; codes are unique, so at most one matches and a
		// listed code returns the shared field, e.g. valueOf(5) returns Index_5 itself and ==
		// holds.
		for (AutoShapeConstant item : values())
		{
			if (item.enumValue == value)
				return item;
		}
		// Reached for any code outside 0 to 187, negative ones included; valueOf(200) returns a
		// fresh object on every call, prints as "200" and has no name that valueOf(String) could
		// find.
		return new AutoShapeConstant(value);
	}

	public String toString()
	{
		// Finds the position whose code matches and prints the name at that same position: code 42
		// matches position 42 and prints "Index_42".
		AutoShapeConstant[] items = values();
		// The loop bound comes from the values() array whose positions index getNames(), so the
		// index stays in range only while both arrays have the same length.
		for (int i = 0; i < items.length; i++)
		{
			if (items[i].enumValue == enumValue)
				return getNames()[i];
		}
		// Reached only for a code not in values(), such as 200, which prints as the digits "200"
		// rather than a name.
		return String.valueOf(enumValue);
	}

	/**
	 * The match is exact and case-sensitive; any other name throws.
	 */
	public static AutoShapeConstant valueOf(String value)
	{
		// A null argument does not throw NullPointerException here: names[i].equals(null) is false
		// for every name, so the loop ends and the IllegalArgumentException below is thrown.
		String[] names = getNames();
		// Runs over all 188 names in order; since the names are unique, at most one position can
		// match.
		for (int i = 0; i < names.length; i++)
		{
			// The position of the matched name picks the constant from values(), so "Index_7"
			// returns Index_7 itself, while "index_7" or " Index_7" with a leading space matches
			// nothing.
			if (names[i].equals(value))
				return values()[i];
		}
		throw new IllegalArgumentException("Unknown AutoShapeConstant name.");
	}

	/**
	 * Returns null rather than throwing when the argument is null or cannot be converted; the
	 * checks use getClass() ==, so only those exact classes are matched, not their subclasses.
	 */
	public static AutoShapeConstant valueOf(Object value)
	{
		if (value != null)
		{
			// An AutoShapeConstant comes back unchanged; an Integer or Short keeps its sign, so
			// (short)-1 gives the unlisted code -1; a Long is narrowed by intValue() to its low 32
			// bits, so 4294967301L becomes 5 and returns Index_5; a Byte is read unsigned, so
			// (byte)0x80 gives 128 and returns Index_128.
			if (value.getClass() == AutoShapeConstant.class)
				return (AutoShapeConstant) value;
			else if (value.getClass() == Integer.class)
				return valueOf(((Integer) value).intValue());
			else if (value.getClass() == Short.class)
				return valueOf(((Short) value).intValue());
			else if (value.getClass() == Long.class)
				return valueOf(((Long) value).intValue());
			else if (value.getClass() == Byte.class)
				return valueOf(Byte.toUnsignedInt((Byte) value));
			else
			{
				// Any other class is tried as an enum-like value with a getEnumValue method
				// declared on that class itself; getDeclaredMethod does not search superclasses.
				try
				{
					// The (int) cast unboxes the reflective result, so a getEnumValue returning
					// something other than Integer throws ClassCastException; that, a missing
					// method or a failed invoke is caught and leads to null below. A BuiltinStyle
					// passes: Heading1, code 1, maps to Index_1.
					return valueOf((int) value.getClass().getDeclaredMethod("getEnumValue").invoke(value));
				}
				catch (Exception e)
				{
				}
			}
		}
		// Shared exit for null input and for every failed conversion, so callers must test the
		// result for null.
		return null;
	}

	/**
	 * Orders by numeric code. A null or foreign argument prints a stack trace and returns 0.
	 */
	public int compareTo(Object obj)
	{
		// instanceof is false for null, so a null argument takes the stack-trace path below;
		// Index_3 against Index_10 gives a negative result, and an unlisted instance with code 200
		// sorts after Index_187.
		if (obj instanceof AutoShapeConstant)
			return Integer.compare(enumValue, ((AutoShapeConstant) obj).enumValue);
		// The exception is only printed, not thrown, so a sort over mixed objects carries on and
		// treats each foreign element as equal to this one.
		new Exception(" Object should not be null and it must be the same type as the enum ").printStackTrace();
		return 0;
	}
}
