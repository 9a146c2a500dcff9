/*
 * Gives each built-in table style a fixed integer code, 0 through 142, held by one shared constant
 * per style, and converts between codes, names and constants. values(), getValues() and getNames()
 * build parallel arrays in the same order. toString and valueOf(String) pair entries by that
 * shared position, while valueOf(int) and valueOf(Object) search by code. A number that matches no
 * constant is kept in a fresh instance rather than rejected, so every lookup by number returns a
 * style. compareTo orders styles by code.
 */
package com.evdevex.docio;

/**
 * Built-in table styles. Each code is the index of the style's name in
 * BuiltinStyleLoader.BuiltinTableStyleNames.
 */
public class BuiltinTableStyle implements Comparable
{
	/**
	 * TableNormal takes code 0 and each later constant takes the next integer in declaration
	 * order. Keep that sequence, because getValues() lists the same codes and getNames() the same
	 * names at the same positions.
	 */
	public static final BuiltinTableStyle TableNormal = new BuiltinTableStyle(0);
	public static final BuiltinTableStyle TableGrid = new BuiltinTableStyle(1);
	public static final BuiltinTableStyle LightShading = new BuiltinTableStyle(2);
	public static final BuiltinTableStyle LightShadingAccent1 = new BuiltinTableStyle(3);
	public static final BuiltinTableStyle LightShadingAccent2 = new BuiltinTableStyle(4);
	public static final BuiltinTableStyle LightShadingAccent3 = new BuiltinTableStyle(5);
	public static final BuiltinTableStyle LightShadingAccent4 = new BuiltinTableStyle(6);
	public static final BuiltinTableStyle LightShadingAccent5 = new BuiltinTableStyle(7);
	public static final BuiltinTableStyle LightShadingAccent6 = new BuiltinTableStyle(8);
	public static final BuiltinTableStyle LightList = new BuiltinTableStyle(9);
	public static final BuiltinTableStyle LightListAccent1 = new BuiltinTableStyle(10);
	public static final BuiltinTableStyle LightListAccent2 = new BuiltinTableStyle(11);
	public static final BuiltinTableStyle LightListAccent3 = new BuiltinTableStyle(12);
	public static final BuiltinTableStyle LightListAccent4 = new BuiltinTableStyle(13);
	public static final BuiltinTableStyle LightListAccent5 = new BuiltinTableStyle(14);
	public static final BuiltinTableStyle LightListAccent6 = new BuiltinTableStyle(15);
	public static final BuiltinTableStyle LightGrid = new BuiltinTableStyle(16);
	public static final BuiltinTableStyle LightGridAccent1 = new BuiltinTableStyle(17);
	public static final BuiltinTableStyle LightGridAccent2 = new BuiltinTableStyle(18);
	public static final BuiltinTableStyle LightGridAccent3 = new BuiltinTableStyle(19);
	public static final BuiltinTableStyle LightGridAccent4 = new BuiltinTableStyle(20);
	public static final BuiltinTableStyle LightGridAccent5 = new BuiltinTableStyle(21);
	public static final BuiltinTableStyle LightGridAccent6 = new BuiltinTableStyle(22);
	public static final BuiltinTableStyle MediumShading1 = new BuiltinTableStyle(23);
	public static final BuiltinTableStyle MediumShading1Accent1 = new BuiltinTableStyle(24);
	public static final BuiltinTableStyle MediumShading1Accent2 = new BuiltinTableStyle(25);
	public static final BuiltinTableStyle MediumShading1Accent3 = new BuiltinTableStyle(26);
	public static final BuiltinTableStyle MediumShading1Accent4 = new BuiltinTableStyle(27);
	public static final BuiltinTableStyle MediumShading1Accent5 = new BuiltinTableStyle(28);
	public static final BuiltinTableStyle MediumShading1Accent6 = new BuiltinTableStyle(29);
	public static final BuiltinTableStyle MediumShading2 = new BuiltinTableStyle(30);
	public static final BuiltinTableStyle MediumShading2Accent1 = new BuiltinTableStyle(31);
	public static final BuiltinTableStyle MediumShading2Accent2 = new BuiltinTableStyle(32);
	public static final BuiltinTableStyle MediumShading2Accent3 = new BuiltinTableStyle(33);
	public static final BuiltinTableStyle MediumShading2Accent4 = new BuiltinTableStyle(34);
	public static final BuiltinTableStyle MediumShading2Accent5 = new BuiltinTableStyle(35);
	public static final BuiltinTableStyle MediumShading2Accent6 = new BuiltinTableStyle(36);
	public static final BuiltinTableStyle MediumList1 = new BuiltinTableStyle(37);
	public static final BuiltinTableStyle MediumList1Accent1 = new BuiltinTableStyle(38);
	public static final BuiltinTableStyle MediumList1Accent2 = new BuiltinTableStyle(39);
	public static final BuiltinTableStyle MediumList1Accent3 = new BuiltinTableStyle(40);
	public static final BuiltinTableStyle MediumList1Accent4 = new BuiltinTableStyle(41);
	public static final BuiltinTableStyle MediumList1Accent5 = new BuiltinTableStyle(42);
	public static final BuiltinTableStyle MediumList1Accent6 = new BuiltinTableStyle(43);
	public static final BuiltinTableStyle MediumList2 = new BuiltinTableStyle(44);
	public static final BuiltinTableStyle MediumList2Accent1 = new BuiltinTableStyle(45);
	public static final BuiltinTableStyle MediumList2Accent2 = new BuiltinTableStyle(46);
	public static final BuiltinTableStyle MediumList2Accent3 = new BuiltinTableStyle(47);
	public static final BuiltinTableStyle MediumList2Accent4 = new BuiltinTableStyle(48);
	public static final BuiltinTableStyle MediumList2Accent5 = new BuiltinTableStyle(49);
	public static final BuiltinTableStyle MediumList2Accent6 = new BuiltinTableStyle(50);
	public static final BuiltinTableStyle MediumGrid1 = new BuiltinTableStyle(51);
	public static final BuiltinTableStyle MediumGrid1Accent1 = new BuiltinTableStyle(52);
	public static final BuiltinTableStyle MediumGrid1Accent2 = new BuiltinTableStyle(53);
	public static final BuiltinTableStyle MediumGrid1Accent3 = new BuiltinTableStyle(54);
	public static final BuiltinTableStyle MediumGrid1Accent4 = new BuiltinTableStyle(55);
	public static final BuiltinTableStyle MediumGrid1Accent5 = new BuiltinTableStyle(56);
	public static final BuiltinTableStyle MediumGrid1Accent6 = new BuiltinTableStyle(57);
	public static final BuiltinTableStyle MediumGrid2 = new BuiltinTableStyle(58);
	public static final BuiltinTableStyle MediumGrid2Accent1 = new BuiltinTableStyle(59);
	public static final BuiltinTableStyle MediumGrid2Accent2 = new BuiltinTableStyle(60);
	public static final BuiltinTableStyle MediumGrid2Accent3 = new BuiltinTableStyle(61);
	public static final BuiltinTableStyle MediumGrid2Accent4 = new BuiltinTableStyle(62);
	public static final BuiltinTableStyle MediumGrid2Accent5 = new BuiltinTableStyle(63);
	public static final BuiltinTableStyle MediumGrid2Accent6 = new BuiltinTableStyle(64);
	public static final BuiltinTableStyle MediumGrid3 = new BuiltinTableStyle(65);
	public static final BuiltinTableStyle MediumGrid3Accent1 = new BuiltinTableStyle(66);
	public static final BuiltinTableStyle MediumGrid3Accent2 = new BuiltinTableStyle(67);
	public static final BuiltinTableStyle MediumGrid3Accent3 = new BuiltinTableStyle(68);
	public static final BuiltinTableStyle MediumGrid3Accent4 = new BuiltinTableStyle(69);
	public static final BuiltinTableStyle MediumGrid3Accent5 = new BuiltinTableStyle(70);
	public static final BuiltinTableStyle MediumGrid3Accent6 = new BuiltinTableStyle(71);
	public static final BuiltinTableStyle DarkList = new BuiltinTableStyle(72);
	public static final BuiltinTableStyle DarkListAccent1 = new BuiltinTableStyle(73);
	public static final BuiltinTableStyle DarkListAccent2 = new BuiltinTableStyle(74);
	public static final BuiltinTableStyle DarkListAccent3 = new BuiltinTableStyle(75);
	public static final BuiltinTableStyle DarkListAccent4 = new BuiltinTableStyle(76);
	public static final BuiltinTableStyle DarkListAccent5 = new BuiltinTableStyle(77);
	public static final BuiltinTableStyle DarkListAccent6 = new BuiltinTableStyle(78);
	public static final BuiltinTableStyle ColorfulShading = new BuiltinTableStyle(79);
	public static final BuiltinTableStyle ColorfulShadingAccent1 = new BuiltinTableStyle(80);
	public static final BuiltinTableStyle ColorfulShadingAccent2 = new BuiltinTableStyle(81);
	public static final BuiltinTableStyle ColorfulShadingAccent3 = new BuiltinTableStyle(82);
	public static final BuiltinTableStyle ColorfulShadingAccent4 = new BuiltinTableStyle(83);
	public static final BuiltinTableStyle ColorfulShadingAccent5 = new BuiltinTableStyle(84);
	public static final BuiltinTableStyle ColorfulShadingAccent6 = new BuiltinTableStyle(85);
	public static final BuiltinTableStyle ColorfulList = new BuiltinTableStyle(86);
	public static final BuiltinTableStyle ColorfulListAccent1 = new BuiltinTableStyle(87);
	public static final BuiltinTableStyle ColorfulListAccent2 = new BuiltinTableStyle(88);
	public static final BuiltinTableStyle ColorfulListAccent3 = new BuiltinTableStyle(89);
	public static final BuiltinTableStyle ColorfulListAccent4 = new BuiltinTableStyle(90);
	public static final BuiltinTableStyle ColorfulListAccent5 = new BuiltinTableStyle(91);
	public static final BuiltinTableStyle ColorfulListAccent6 = new BuiltinTableStyle(92);
	public static final BuiltinTableStyle ColorfulGrid = new BuiltinTableStyle(93);
	public static final BuiltinTableStyle ColorfulGridAccent1 = new BuiltinTableStyle(94);
	public static final BuiltinTableStyle ColorfulGridAccent2 = new BuiltinTableStyle(95);
	public static final BuiltinTableStyle ColorfulGridAccent3 = new BuiltinTableStyle(96);
	public static final BuiltinTableStyle ColorfulGridAccent4 = new BuiltinTableStyle(97);
	public static final BuiltinTableStyle ColorfulGridAccent5 = new BuiltinTableStyle(98);
	public static final BuiltinTableStyle ColorfulGridAccent6 = new BuiltinTableStyle(99);
	public static final BuiltinTableStyle Table3Deffects1 = new BuiltinTableStyle(100);
	public static final BuiltinTableStyle Table3Deffects2 = new BuiltinTableStyle(101);
	public static final BuiltinTableStyle Table3Deffects3 = new BuiltinTableStyle(102);
	public static final BuiltinTableStyle TableClassic1 = new BuiltinTableStyle(103);
	public static final BuiltinTableStyle TableClassic2 = new BuiltinTableStyle(104);
	public static final BuiltinTableStyle TableClassic3 = new BuiltinTableStyle(105);
	public static final BuiltinTableStyle TableClassic4 = new BuiltinTableStyle(106);
	public static final BuiltinTableStyle TableColorful1 = new BuiltinTableStyle(107);
	public static final BuiltinTableStyle TableColorful2 = new BuiltinTableStyle(108);
	public static final BuiltinTableStyle TableColorful3 = new BuiltinTableStyle(109);
	public static final BuiltinTableStyle TableColumns1 = new BuiltinTableStyle(110);
	public static final BuiltinTableStyle TableColumns2 = new BuiltinTableStyle(111);
	public static final BuiltinTableStyle TableColumns3 = new BuiltinTableStyle(112);
	public static final BuiltinTableStyle TableColumns4 = new BuiltinTableStyle(113);
	public static final BuiltinTableStyle TableColumns5 = new BuiltinTableStyle(114);
	public static final BuiltinTableStyle TableContemporary = new BuiltinTableStyle(115);
	public static final BuiltinTableStyle TableElegant = new BuiltinTableStyle(116);
	public static final BuiltinTableStyle TableGrid1 = new BuiltinTableStyle(117);
	public static final BuiltinTableStyle TableGrid2 = new BuiltinTableStyle(118);
	public static final BuiltinTableStyle TableGrid3 = new BuiltinTableStyle(119);
	public static final BuiltinTableStyle TableGrid4 = new BuiltinTableStyle(120);
	public static final BuiltinTableStyle TableGrid5 = new BuiltinTableStyle(121);
	public static final BuiltinTableStyle TableGrid6 = new BuiltinTableStyle(122);
	public static final BuiltinTableStyle TableGrid7 = new BuiltinTableStyle(123);
	public static final BuiltinTableStyle TableGrid8 = new BuiltinTableStyle(124);
	public static final BuiltinTableStyle TableList1 = new BuiltinTableStyle(125);
	public static final BuiltinTableStyle TableList2 = new BuiltinTableStyle(126);
	public static final BuiltinTableStyle TableList3 = new BuiltinTableStyle(127);
	public static final BuiltinTableStyle TableList4 = new BuiltinTableStyle(128);
	public static final BuiltinTableStyle TableList5 = new BuiltinTableStyle(129);
	public static final BuiltinTableStyle TableList6 = new BuiltinTableStyle(130);
	public static final BuiltinTableStyle TableList7 = new BuiltinTableStyle(131);
	public static final BuiltinTableStyle TableList8 = new BuiltinTableStyle(132);
	public static final BuiltinTableStyle TableProfessional = new BuiltinTableStyle(133);
	public static final BuiltinTableStyle TableSimple1 = new BuiltinTableStyle(134);
	public static final BuiltinTableStyle TableSimple2 = new BuiltinTableStyle(135);
	public static final BuiltinTableStyle TableSimple3 = new BuiltinTableStyle(136);
	public static final BuiltinTableStyle TableSubtle1 = new BuiltinTableStyle(137);
	public static final BuiltinTableStyle TableSubtle2 = new BuiltinTableStyle(138);
	public static final BuiltinTableStyle TableTheme = new BuiltinTableStyle(139);
	public static final BuiltinTableStyle TableWeb1 = new BuiltinTableStyle(140);
	public static final BuiltinTableStyle TableWeb2 = new BuiltinTableStyle(141);
	/**
	 * TableWeb3 holds the highest code, 142, so each of the three parallel arrays has 143 entries.
	 * Any code above 142 or below 0 resolves to a non-shared instance.
	 */
	public static final BuiltinTableStyle TableWeb3 = new BuiltinTableStyle(142);

	/**
	 * The style's code, package-private and not final, so classes in com.evdevex.docio can read it
	 * directly. Every lookup and comparison in this class uses it rather than object identity.
	 */
	int enumValue;

	/**
	 * Private, so only the constants above and valueOf(int)'s fallback for unknown codes create
	 * instances with a chosen code.
	 */
	private BuiltinTableStyle(int value)
	{
		enumValue = value;
	}

	private BuiltinTableStyle()
	{
	}

	/**
	 * Returns the code given at construction; for an instance made by valueOf(int) for an unknown
	 * number, it returns that number.
	 */
	public int getEnumValue()
	{
		return enumValue;
	}

	/**
	 * Builds a new array on every call, so a caller may reorder or overwrite its copy without
	 * affecting the constants or later calls. Each lookup that calls it allocates the full
	 * 143-element array again.
	 */
	public static BuiltinTableStyle[] values()
	{
		// Listed in code order, so the entry at index i has code i; for example, index 9 is
		// LightList. Editing this list without the same edit to getNames() would make toString and
		// valueOf(String) pair a style with another style's name.
		return new BuiltinTableStyle[] {
			TableNormal, TableGrid, LightShading, LightShadingAccent1, LightShadingAccent2,
			LightShadingAccent3, LightShadingAccent4, LightShadingAccent5, LightShadingAccent6, LightList,
			LightListAccent1, LightListAccent2, LightListAccent3, LightListAccent4, LightListAccent5,
			LightListAccent6, LightGrid, LightGridAccent1, LightGridAccent2, LightGridAccent3,
			LightGridAccent4, LightGridAccent5, LightGridAccent6, MediumShading1, MediumShading1Accent1,
			MediumShading1Accent2, MediumShading1Accent3, MediumShading1Accent4, MediumShading1Accent5,
			MediumShading1Accent6, MediumShading2, MediumShading2Accent1, MediumShading2Accent2,
			MediumShading2Accent3, MediumShading2Accent4, MediumShading2Accent5, MediumShading2Accent6,
			MediumList1, MediumList1Accent1, MediumList1Accent2, MediumList1Accent3, MediumList1Accent4,
			MediumList1Accent5, MediumList1Accent6, MediumList2, MediumList2Accent1, MediumList2Accent2,
			MediumList2Accent3, MediumList2Accent4, MediumList2Accent5, MediumList2Accent6, MediumGrid1,
			MediumGrid1Accent1, MediumGrid1Accent2, MediumGrid1Accent3, MediumGrid1Accent4,
			MediumGrid1Accent5, MediumGrid1Accent6, MediumGrid2, MediumGrid2Accent1, MediumGrid2Accent2,
			MediumGrid2Accent3, MediumGrid2Accent4, MediumGrid2Accent5, MediumGrid2Accent6, MediumGrid3,
			MediumGrid3Accent1, MediumGrid3Accent2, MediumGrid3Accent3, MediumGrid3Accent4,
			MediumGrid3Accent5, MediumGrid3Accent6, DarkList, DarkListAccent1, DarkListAccent2,
			DarkListAccent3, DarkListAccent4, DarkListAccent5, DarkListAccent6, ColorfulShading,
			ColorfulShadingAccent1, ColorfulShadingAccent2, ColorfulShadingAccent3, ColorfulShadingAccent4,
			ColorfulShadingAccent5, ColorfulShadingAccent6, ColorfulList, ColorfulListAccent1,
			ColorfulListAccent2, ColorfulListAccent3, ColorfulListAccent4, ColorfulListAccent5,
			ColorfulListAccent6, ColorfulGrid, ColorfulGridAccent1, ColorfulGridAccent2,
			ColorfulGridAccent3, ColorfulGridAccent4, ColorfulGridAccent5, ColorfulGridAccent6,
			Table3Deffects1, Table3Deffects2, Table3Deffects3, TableClassic1, TableClassic2, TableClassic3,
			TableClassic4, TableColorful1, TableColorful2, TableColorful3, TableColumns1, TableColumns2,
			TableColumns3, TableColumns4, TableColumns5, TableContemporary, TableElegant, TableGrid1,
			TableGrid2, TableGrid3, TableGrid4, TableGrid5, TableGrid6, TableGrid7, TableGrid8, TableList1,
			TableList2, TableList3, TableList4, TableList5, TableList6, TableList7, TableList8,
			TableProfessional, TableSimple1, TableSimple2, TableSimple3, TableSubtle1, TableSubtle2,
			TableTheme, TableWeb1, TableWeb2, TableWeb3
		};
	}

	/**
	 * Returns only the codes, in a new array on each call, for callers that need the numbers
	 * without the style objects.
	 */
	public static int[] getValues()
	{
		// The 143 codes run from 0 to 142 without gaps, so each code equals its index here and
		// matches values() position for position.
		return new int[] {
			0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25,
			26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49,
			50, 51, 52, 53, 54, 55, 56, 57, 58, 59, 60, 61, 62, 63, 64, 65, 66, 67, 68, 69, 70, 71, 72, 73,
			74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 91, 92, 93, 94, 95, 96, 97,
			98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115, 116,
			117, 118, 119, 120, 121, 122, 123, 124, 125, 126, 127, 128, 129, 130, 131, 132, 133, 134, 135,
			136, 137, 138, 139, 140, 141, 142
		};
	}

	/**
	 * Private name table in the order of values(): getNames()[i] is the name of values()[i], so an
	 * entry added to one array must be added at the same index in the other.
	 */
	private static String[] getNames()
	{
		// Each string is spelled like the field name of the constant at the same index. So
		// toString() of a shared constant gives its field name, and valueOf(String) accepts
		// exactly those spellings.
		return new String[] {
			"TableNormal", "TableGrid", "LightShading", "LightShadingAccent1", "LightShadingAccent2",
			"LightShadingAccent3", "LightShadingAccent4", "LightShadingAccent5", "LightShadingAccent6",
			"LightList", "LightListAccent1", "LightListAccent2", "LightListAccent3", "LightListAccent4",
			"LightListAccent5", "LightListAccent6", "LightGrid", "LightGridAccent1", "LightGridAccent2",
			"LightGridAccent3", "LightGridAccent4", "LightGridAccent5", "LightGridAccent6",
			"MediumShading1", "MediumShading1Accent1", "MediumShading1Accent2", "MediumShading1Accent3",
			"MediumShading1Accent4", "MediumShading1Accent5", "MediumShading1Accent6", "MediumShading2",
			"MediumShading2Accent1", "MediumShading2Accent2", "MediumShading2Accent3",
			"MediumShading2Accent4", "MediumShading2Accent5", "MediumShading2Accent6", "MediumList1",
			"MediumList1Accent1", "MediumList1Accent2", "MediumList1Accent3", "MediumList1Accent4",
			"MediumList1Accent5", "MediumList1Accent6", "MediumList2", "MediumList2Accent1",
			"MediumList2Accent2", "MediumList2Accent3", "MediumList2Accent4", "MediumList2Accent5",
			"MediumList2Accent6", "MediumGrid1", "MediumGrid1Accent1", "MediumGrid1Accent2",
			"MediumGrid1Accent3", "MediumGrid1Accent4", "MediumGrid1Accent5", "MediumGrid1Accent6",
			"MediumGrid2", "MediumGrid2Accent1", "MediumGrid2Accent2", "MediumGrid2Accent3",
			"MediumGrid2Accent4", "MediumGrid2Accent5", "MediumGrid2Accent6", "MediumGrid3",
			"MediumGrid3Accent1", "MediumGrid3Accent2", "MediumGrid3Accent3", "MediumGrid3Accent4",
			"MediumGrid3Accent5", "MediumGrid3Accent6", "DarkList", "DarkListAccent1", "DarkListAccent2",
			"DarkListAccent3", "DarkListAccent4", "DarkListAccent5", "DarkListAccent6", "ColorfulShading",
			"ColorfulShadingAccent1", "ColorfulShadingAccent2", "ColorfulShadingAccent3",
			"ColorfulShadingAccent4", "ColorfulShadingAccent5", "ColorfulShadingAccent6", "ColorfulList",
			"ColorfulListAccent1", "ColorfulListAccent2", "ColorfulListAccent3", "ColorfulListAccent4",
			"ColorfulListAccent5", "ColorfulListAccent6", "ColorfulGrid", "ColorfulGridAccent1",
			"ColorfulGridAccent2", "ColorfulGridAccent3", "ColorfulGridAccent4", "ColorfulGridAccent5",
			"ColorfulGridAccent6", "Table3Deffects1", "Table3Deffects2", "Table3Deffects3", "TableClassic1",
			"TableClassic2", "TableClassic3", "TableClassic4", "TableColorful1", "TableColorful2",
			"TableColorful3", "TableColumns1", "TableColumns2", "TableColumns3", "TableColumns4",
			"TableColumns5", "TableContemporary", "TableElegant", "TableGrid1", "TableGrid2", "TableGrid3",
			"TableGrid4", "TableGrid5", "TableGrid6", "TableGrid7", "TableGrid8", "TableList1",
			"TableList2", "TableList3", "TableList4", "TableList5", "TableList6", "TableList7",
			"TableList8", "TableProfessional", "TableSimple1", "TableSimple2", "TableSimple3",
			"TableSubtle1", "TableSubtle2", "TableTheme", "TableWeb1", "TableWeb2", "TableWeb3"
		};
	}

	/**
	 * Unknown codes are kept rather than rejected, in a new instance that toString() prints as its
	 * number, so compare by getEnumValue() rather than by reference.
	 */
	public static BuiltinTableStyle valueOf(int value)
	{
		// Linear search over a freshly built values() array, comparing codes; for example,
		// valueOf(16) stops at LightGrid and returns that shared constant.
		for (BuiltinTableStyle item : values())
		{
			// Compares codes, not references, and returns the first constant with that code. Since
			// the codes 0 to 142 are all distinct, the first match is the only one.
			if (item.enumValue == value)
				return item;
		}
		// Reached when no constant matched, as for valueOf(200) or valueOf(-1). A new instance
		// carrying the number is returned, distinct from any earlier result for the same number,
		// because equals is not overridden.
		return new BuiltinTableStyle(value);
	}

	/**
	 * Finds the name by position: the index of the constant in values() with the same code selects
	 * the entry of getNames(). For LightShadingAccent3, code 5, the loop stops at i = 5 and
	 * returns its name.
	 */
	public String toString()
	{
		BuiltinTableStyle[] items = values();
		// The index i found here is reused on getNames(), which gives the right name only while
		// both arrays list the styles in the same order.
		for (int i = 0; i < items.length; i++)
		{
			if (items[i].enumValue == enumValue)
				return getNames()[i];
		}
		// Reached only for codes outside 0 to 142, which only instances from valueOf(int)'s
		// fallback carry. Such an instance for code 200 prints as "200".
		return String.valueOf(enumValue);
	}

	/**
	 * The match is exact and case-sensitive; any other name throws.
	 */
	public static BuiltinTableStyle valueOf(String value)
	{
		// Searches the names rather than parsing the string, so the result is the shared constant
		// at the matching index of values(). For example, "MediumGrid2" matches at index 58 and
		// returns MediumGrid2.
		String[] names = getNames();
		// The match is exact, so "TableGrid" stops at index 1 and never at TableGrid1, whose name
		// only starts with the same text.
		for (int i = 0; i < names.length; i++)
		{
			// equals is called on the table entry, not on the argument, so a null name matches
			// nothing and ends in the IllegalArgumentException below instead of a
			// NullPointerException.
			if (names[i].equals(value))
				return values()[i];
		}
		throw new IllegalArgumentException("Unknown BuiltinTableStyle name.");
	}

	/**
	 * Converts an untyped value to a style. A style is returned as is, boxed integer types go
	 * through valueOf(int), and null or anything that cannot be converted yields null rather than
	 * an exception. A Byte is read as unsigned, so (byte) -1 becomes code 255 and gives a
	 * non-shared instance printing "255", while a Short or Integer of -1 stays -1.
	 */
	public static BuiltinTableStyle valueOf(Object value)
	{
		// A null argument skips every branch and returns null without throwing.
		if (value != null)
		{
			// Exact class comparison: a style value, including one made for an unknown code, is
			// returned unchanged rather than looked up again.
			if (value.getClass() == BuiltinTableStyle.class)
				return (BuiltinTableStyle) value;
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
				// Any other type is tried by reflection, invoking a getEnumValue method declared
				// by the value's own class (an inherited one is not found by getDeclaredMethod).
				// For example, CSSStyleItem.TextFormatKey.FontSize, code 2, converts to
				// LightShading, code 2.
				try
				{
					// A missing method, a failed call or a result that is not an Integer throws
					// inside this try. The exception is discarded and control falls through to the
					// null return.
					return valueOf((int) value.getClass().getDeclaredMethod("getEnumValue").invoke(value));
				}
				catch (Exception e)
				{
				}
			}
		}
		// Reached for null input and for any value that the reflective attempt could not convert.
		return null;
	}

	/**
	 * Orders by numeric code. A null or foreign argument prints a stack trace and returns 0.
	 */
	public int compareTo(Object obj)
	{
		// Orders ascending by code. For example, LightList (9) sorts before LightListAccent1 (10),
		// and an unknown-code instance for 200 sorts after TableWeb3 (142).
		if (obj instanceof BuiltinTableStyle)
			return Integer.compare(enumValue, ((BuiltinTableStyle) obj).enumValue);
		new Exception(" Object should not be null and it must be the same type as the enum ").printStackTrace();
		return 0;
	}
}
