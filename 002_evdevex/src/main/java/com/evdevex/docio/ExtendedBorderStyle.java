/*
 * Models a closed set of named integer codes as shared singleton objects, with every lookup
 * written out as an explicit if-else chain. The 164 named constants carry the codes 1 through 164,
 * each exactly once, and are declared in alphabetical name order. values() and getValues() both
 * reproduce that order. valueOf(int) and toString() map codes to instances and names,
 * valueOf(String) maps names back, and valueOf(Object) sends boxed numbers, or objects that
 * declare getEnumValue, on to valueOf(int). Unknown codes become fresh unnamed instances that
 * print as their digits, unknown names throw, and compareTo orders by code rather than by name.
 */
package com.evdevex.docio;

/**
 * Package-private and not final, but both constructors are private, so instances can only be made
 * inside the class. That means the named constants below plus the unnamed ones valueOf(int) builds
 * for codes outside 1 to 164. Comparable is declared over Object rather than over this type, so
 * compareTo accepts any argument and has to sort out foreign types itself. equals and hashCode are
 * not overridden, so equality stays the identity test inherited from Object.
 */
class ExtendedBorderStyle implements Comparable<Object>
{
	/**
	 * Constants are built once, in declaration order, while the class initializes. Every lookup
	 * that returns a named constant therefore returns the same shared object, and == works on
	 * them. Apples holds the lowest code, 1. Across all 164 declarations each code from 1 to 164
	 * appears exactly once, which is what lets the code-to-name and name-to-code chains below stop
	 * at their first hit.
	 */
	public static final ExtendedBorderStyle Apples = new ExtendedBorderStyle(1);
	/**
	 * Declaration order is unrelated to code order. ArchedScallops, second by name, holds 97,
	 * while its neighbour BabyPacifier holds 70. Anything sorted with compareTo will therefore
	 * differ from the order values() returns.
	 */
	public static final ExtendedBorderStyle ArchedScallops = new ExtendedBorderStyle(97);
	public static final ExtendedBorderStyle BabyPacifier = new ExtendedBorderStyle(70);
	public static final ExtendedBorderStyle BabyRattle = new ExtendedBorderStyle(71);
	public static final ExtendedBorderStyle Balloons3Colors = new ExtendedBorderStyle(11);
	public static final ExtendedBorderStyle BalloonsHotAir = new ExtendedBorderStyle(12);
	/**
	 * The Basic group spans the ten codes 147 to 156, but in a scattered order once listed by
	 * name: BasicBlackDashes 155, BasicBlackDots 156, BasicBlackSquares 154, and so on, with
	 * BasicWhiteDots at 147. Renaming one of them would move its slot in values() and getValues()
	 * without changing its code.
	 */
	public static final ExtendedBorderStyle BasicBlackDashes = new ExtendedBorderStyle(155);
	public static final ExtendedBorderStyle BasicBlackDots = new ExtendedBorderStyle(156);
	public static final ExtendedBorderStyle BasicBlackSquares = new ExtendedBorderStyle(154);
	public static final ExtendedBorderStyle BasicThinLines = new ExtendedBorderStyle(151);
	public static final ExtendedBorderStyle BasicWhiteDashes = new ExtendedBorderStyle(152);
	public static final ExtendedBorderStyle BasicWhiteDots = new ExtendedBorderStyle(147);
	public static final ExtendedBorderStyle BasicWhiteSquares = new ExtendedBorderStyle(153);
	public static final ExtendedBorderStyle BasicWideInline = new ExtendedBorderStyle(150);
	public static final ExtendedBorderStyle BasicWideMidline = new ExtendedBorderStyle(148);
	public static final ExtendedBorderStyle BasicWideOutline = new ExtendedBorderStyle(149);
	public static final ExtendedBorderStyle Bats = new ExtendedBorderStyle(37);
	public static final ExtendedBorderStyle Birds = new ExtendedBorderStyle(102);
	public static final ExtendedBorderStyle BirdsFlight = new ExtendedBorderStyle(35);
	public static final ExtendedBorderStyle Cabins = new ExtendedBorderStyle(72);
	public static final ExtendedBorderStyle CakeSlice = new ExtendedBorderStyle(3);
	public static final ExtendedBorderStyle CandyCorn = new ExtendedBorderStyle(4);
	public static final ExtendedBorderStyle CelticKnotwork = new ExtendedBorderStyle(99);
	public static final ExtendedBorderStyle CertificateBanner = new ExtendedBorderStyle(158);
	public static final ExtendedBorderStyle ChainLink = new ExtendedBorderStyle(128);
	public static final ExtendedBorderStyle ChampagneBottle = new ExtendedBorderStyle(6);
	/**
	 * CheckedBarBlack (145) and CheckedBarColor (61) are adjacent in values() but 84 codes apart.
	 * Because codes 1 to 164 have no gaps, a compareTo sort places them 84 positions apart.
	 */
	public static final ExtendedBorderStyle CheckedBarBlack = new ExtendedBorderStyle(145);
	public static final ExtendedBorderStyle CheckedBarColor = new ExtendedBorderStyle(61);
	public static final ExtendedBorderStyle Checkered = new ExtendedBorderStyle(144);
	public static final ExtendedBorderStyle ChristmasTree = new ExtendedBorderStyle(8);
	public static final ExtendedBorderStyle CirclesLines = new ExtendedBorderStyle(91);
	public static final ExtendedBorderStyle CirclesRectangles = new ExtendedBorderStyle(140);
	public static final ExtendedBorderStyle ClassicalWave = new ExtendedBorderStyle(56);
	public static final ExtendedBorderStyle Clocks = new ExtendedBorderStyle(27);
	public static final ExtendedBorderStyle Compass = new ExtendedBorderStyle(54);
	public static final ExtendedBorderStyle Confetti = new ExtendedBorderStyle(31);
	/**
	 * ConfettiGrays, ConfettiOutline and ConfettiWhite hold 115, 116 and 117 in name order. Plain
	 * Confetti (31) and ConfettiStreamers (14) lie far below them.
	 */
	public static final ExtendedBorderStyle ConfettiGrays = new ExtendedBorderStyle(115);
	public static final ExtendedBorderStyle ConfettiOutline = new ExtendedBorderStyle(116);
	public static final ExtendedBorderStyle ConfettiStreamers = new ExtendedBorderStyle(14);
	public static final ExtendedBorderStyle ConfettiWhite = new ExtendedBorderStyle(117);
	public static final ExtendedBorderStyle CornerTriangles = new ExtendedBorderStyle(141);
	/**
	 * CouponCutoutDashes and CouponCutoutDots hold the two highest codes, 163 and 164. A code of
	 * 165 or above matches no constant, and valueOf(int) answers it with a new unnamed instance.
	 */
	public static final ExtendedBorderStyle CouponCutoutDashes = new ExtendedBorderStyle(163);
	public static final ExtendedBorderStyle CouponCutoutDots = new ExtendedBorderStyle(164);
	public static final ExtendedBorderStyle CrazyMaze = new ExtendedBorderStyle(100);
	public static final ExtendedBorderStyle CreaturesButterfly = new ExtendedBorderStyle(32);
	public static final ExtendedBorderStyle CreaturesFish = new ExtendedBorderStyle(34);
	public static final ExtendedBorderStyle CreaturesInsects = new ExtendedBorderStyle(142);
	public static final ExtendedBorderStyle CreaturesLadyBug = new ExtendedBorderStyle(33);
	public static final ExtendedBorderStyle CrossStitch = new ExtendedBorderStyle(138);
	public static final ExtendedBorderStyle Cup = new ExtendedBorderStyle(67);
	public static final ExtendedBorderStyle DecoArch = new ExtendedBorderStyle(89);
	public static final ExtendedBorderStyle DecoArchColor = new ExtendedBorderStyle(50);
	public static final ExtendedBorderStyle DecoBlocks = new ExtendedBorderStyle(90);
	public static final ExtendedBorderStyle DiamondsGray = new ExtendedBorderStyle(88);
	public static final ExtendedBorderStyle DoubleD = new ExtendedBorderStyle(55);
	public static final ExtendedBorderStyle DoubleDiamonds = new ExtendedBorderStyle(127);
	/**
	 * Numbered names do not follow code order: Earth1 holds 22 and Earth2 holds 21, so compareTo
	 * puts Earth2 first.
	 */
	public static final ExtendedBorderStyle Earth1 = new ExtendedBorderStyle(22);
	public static final ExtendedBorderStyle Earth2 = new ExtendedBorderStyle(21);
	public static final ExtendedBorderStyle EclipsingSquares1 = new ExtendedBorderStyle(101);
	public static final ExtendedBorderStyle EclipsingSquares2 = new ExtendedBorderStyle(86);
	public static final ExtendedBorderStyle EggsBlack = new ExtendedBorderStyle(66);
	public static final ExtendedBorderStyle Fans = new ExtendedBorderStyle(51);
	public static final ExtendedBorderStyle Film = new ExtendedBorderStyle(52);
	public static final ExtendedBorderStyle Firecrackers = new ExtendedBorderStyle(28);
	public static final ExtendedBorderStyle FlowersBlockPrint = new ExtendedBorderStyle(49);
	public static final ExtendedBorderStyle FlowersDaisies = new ExtendedBorderStyle(48);
	public static final ExtendedBorderStyle FlowersModern1 = new ExtendedBorderStyle(45);
	public static final ExtendedBorderStyle FlowersModern2 = new ExtendedBorderStyle(44);
	public static final ExtendedBorderStyle FlowersPansy = new ExtendedBorderStyle(43);
	public static final ExtendedBorderStyle FlowersRedRose = new ExtendedBorderStyle(39);
	public static final ExtendedBorderStyle FlowersRoses = new ExtendedBorderStyle(38);
	public static final ExtendedBorderStyle FlowersTeacup = new ExtendedBorderStyle(103);
	public static final ExtendedBorderStyle FlowersTiny = new ExtendedBorderStyle(42);
	public static final ExtendedBorderStyle Gems = new ExtendedBorderStyle(139);
	public static final ExtendedBorderStyle GingerbreadMan = new ExtendedBorderStyle(69);
	public static final ExtendedBorderStyle Gradient = new ExtendedBorderStyle(122);
	public static final ExtendedBorderStyle Handmade1 = new ExtendedBorderStyle(159);
	public static final ExtendedBorderStyle Handmade2 = new ExtendedBorderStyle(160);
	public static final ExtendedBorderStyle HeartBalloon = new ExtendedBorderStyle(16);
	public static final ExtendedBorderStyle HeartGray = new ExtendedBorderStyle(68);
	public static final ExtendedBorderStyle Hearts = new ExtendedBorderStyle(15);
	public static final ExtendedBorderStyle HeebieJeebies = new ExtendedBorderStyle(120);
	public static final ExtendedBorderStyle Holly = new ExtendedBorderStyle(41);
	public static final ExtendedBorderStyle HouseFunky = new ExtendedBorderStyle(73);
	public static final ExtendedBorderStyle Hypnotic = new ExtendedBorderStyle(87);
	public static final ExtendedBorderStyle IceCreamCones = new ExtendedBorderStyle(5);
	public static final ExtendedBorderStyle LightBulb = new ExtendedBorderStyle(121);
	/**
	 * Lightning1 (53) and Lightning2 (119) are another numbered pair whose codes are far from
	 * consecutive.
	 */
	public static final ExtendedBorderStyle Lightning1 = new ExtendedBorderStyle(53);
	public static final ExtendedBorderStyle Lightning2 = new ExtendedBorderStyle(119);
	public static final ExtendedBorderStyle MapleLeaf = new ExtendedBorderStyle(81);
	/**
	 * MapleMuffins carries code 2, the second lowest, yet it sits between MapleLeaf and MapPins.
	 * The listing ignores letter case: MapleMuffins precedes MapPins even though 'P' sorts before
	 * 'l' in Java's case-sensitive String comparison.
	 */
	public static final ExtendedBorderStyle MapleMuffins = new ExtendedBorderStyle(2);
	public static final ExtendedBorderStyle MapPins = new ExtendedBorderStyle(30);
	public static final ExtendedBorderStyle Marquee = new ExtendedBorderStyle(146);
	public static final ExtendedBorderStyle MarqueeToothed = new ExtendedBorderStyle(131);
	public static final ExtendedBorderStyle Moons = new ExtendedBorderStyle(125);
	public static final ExtendedBorderStyle Mosaic = new ExtendedBorderStyle(118);
	public static final ExtendedBorderStyle MusicNotes = new ExtendedBorderStyle(79);
	public static final ExtendedBorderStyle Northwest = new ExtendedBorderStyle(104);
	public static final ExtendedBorderStyle Ovals = new ExtendedBorderStyle(126);
	public static final ExtendedBorderStyle Packages = new ExtendedBorderStyle(26);
	public static final ExtendedBorderStyle PalmsBlack = new ExtendedBorderStyle(80);
	public static final ExtendedBorderStyle PalmsColor = new ExtendedBorderStyle(10);
	public static final ExtendedBorderStyle PaperClips = new ExtendedBorderStyle(82);
	public static final ExtendedBorderStyle Papyrus = new ExtendedBorderStyle(92);
	public static final ExtendedBorderStyle PartyFavor = new ExtendedBorderStyle(13);
	public static final ExtendedBorderStyle PartyGlass = new ExtendedBorderStyle(7);
	public static final ExtendedBorderStyle Pencils = new ExtendedBorderStyle(25);
	public static final ExtendedBorderStyle People = new ExtendedBorderStyle(84);
	public static final ExtendedBorderStyle PeopleHats = new ExtendedBorderStyle(23);
	public static final ExtendedBorderStyle PeopleWaving = new ExtendedBorderStyle(85);
	public static final ExtendedBorderStyle Poinsettias = new ExtendedBorderStyle(40);
	public static final ExtendedBorderStyle PostageStamp = new ExtendedBorderStyle(135);
	public static final ExtendedBorderStyle Pumpkin1 = new ExtendedBorderStyle(65);
	public static final ExtendedBorderStyle PushPinNote1 = new ExtendedBorderStyle(63);
	public static final ExtendedBorderStyle PushPinNote2 = new ExtendedBorderStyle(64);
	public static final ExtendedBorderStyle Pyramids = new ExtendedBorderStyle(113);
	public static final ExtendedBorderStyle PyramidsAbove = new ExtendedBorderStyle(114);
	public static final ExtendedBorderStyle Quadrants = new ExtendedBorderStyle(60);
	public static final ExtendedBorderStyle Rings = new ExtendedBorderStyle(29);
	public static final ExtendedBorderStyle Safari = new ExtendedBorderStyle(98);
	public static final ExtendedBorderStyle Sawtooth = new ExtendedBorderStyle(133);
	public static final ExtendedBorderStyle SawtoothGray = new ExtendedBorderStyle(134);
	public static final ExtendedBorderStyle ScaredCat = new ExtendedBorderStyle(36);
	public static final ExtendedBorderStyle Seattle = new ExtendedBorderStyle(78);
	public static final ExtendedBorderStyle ShadowedSquares = new ExtendedBorderStyle(57);
	public static final ExtendedBorderStyle SharksTeeth = new ExtendedBorderStyle(132);
	public static final ExtendedBorderStyle ShorebirdTracks = new ExtendedBorderStyle(83);
	public static final ExtendedBorderStyle Skyrocket = new ExtendedBorderStyle(77);
	public static final ExtendedBorderStyle SnowflakeFancy = new ExtendedBorderStyle(76);
	public static final ExtendedBorderStyle Snowflakes = new ExtendedBorderStyle(75);
	public static final ExtendedBorderStyle Sombrero = new ExtendedBorderStyle(24);
	public static final ExtendedBorderStyle Southwest = new ExtendedBorderStyle(105);
	/**
	 * The Stars names hold 19, 17, 74, 18 and 157 for Stars, Stars3D, StarsBlack, StarsShadowed
	 * and StarsTop. By compareTo the order is Stars3D, StarsShadowed, Stars, StarsBlack, StarsTop.
	 */
	public static final ExtendedBorderStyle Stars = new ExtendedBorderStyle(19);
	public static final ExtendedBorderStyle Stars3D = new ExtendedBorderStyle(17);
	public static final ExtendedBorderStyle StarsBlack = new ExtendedBorderStyle(74);
	public static final ExtendedBorderStyle StarsShadowed = new ExtendedBorderStyle(18);
	public static final ExtendedBorderStyle StarsTop = new ExtendedBorderStyle(157);
	public static final ExtendedBorderStyle Sun = new ExtendedBorderStyle(20);
	public static final ExtendedBorderStyle Swirligig = new ExtendedBorderStyle(62);
	public static final ExtendedBorderStyle TornPaper = new ExtendedBorderStyle(161);
	public static final ExtendedBorderStyle TornPaperBlack = new ExtendedBorderStyle(162);
	public static final ExtendedBorderStyle Trees = new ExtendedBorderStyle(9);
	public static final ExtendedBorderStyle TriangleParty = new ExtendedBorderStyle(123);
	public static final ExtendedBorderStyle Triangles = new ExtendedBorderStyle(129);
	/**
	 * Tribal1 to Tribal6 hold 130, 109, 108, 107, 110 and 106, so their suffixes say nothing about
	 * code order. By compareTo the sequence is Tribal6, Tribal4, Tribal3, Tribal2, Tribal5,
	 * Tribal1.
	 */
	public static final ExtendedBorderStyle Tribal1 = new ExtendedBorderStyle(130);
	public static final ExtendedBorderStyle Tribal2 = new ExtendedBorderStyle(109);
	public static final ExtendedBorderStyle Tribal3 = new ExtendedBorderStyle(108);
	public static final ExtendedBorderStyle Tribal4 = new ExtendedBorderStyle(107);
	public static final ExtendedBorderStyle Tribal5 = new ExtendedBorderStyle(110);
	public static final ExtendedBorderStyle Tribal6 = new ExtendedBorderStyle(106);
	public static final ExtendedBorderStyle TwistedLines = new ExtendedBorderStyle(58);
	public static final ExtendedBorderStyle TwistedLines2 = new ExtendedBorderStyle(124);
	public static final ExtendedBorderStyle Vine = new ExtendedBorderStyle(47);
	public static final ExtendedBorderStyle Waveline = new ExtendedBorderStyle(59);
	public static final ExtendedBorderStyle WeavingAngles = new ExtendedBorderStyle(96);
	public static final ExtendedBorderStyle WeavingBraid = new ExtendedBorderStyle(94);
	public static final ExtendedBorderStyle WeavingRibbon = new ExtendedBorderStyle(95);
	public static final ExtendedBorderStyle WeavingStrips = new ExtendedBorderStyle(136);
	public static final ExtendedBorderStyle WhiteFlowers = new ExtendedBorderStyle(46);
	public static final ExtendedBorderStyle Woodwork = new ExtendedBorderStyle(93);
	public static final ExtendedBorderStyle XIllusions = new ExtendedBorderStyle(111);
	public static final ExtendedBorderStyle ZanyTriangles = new ExtendedBorderStyle(112);
	public static final ExtendedBorderStyle ZigZag = new ExtendedBorderStyle(137);
	/**
	 * ZigZagStitch is last by name, and so last in values() and getValues(), but its code is 143;
	 * the highest codes belong to the CouponCutout pair. Each lookup below holds its own
	 * hand-written list. A new constant therefore has to appear in values() (with the array length
	 * raised), valueOf(int), toString(), getValues() and valueOf(String) to behave like the
	 * others.
	 */
	public static final ExtendedBorderStyle ZigZagStitch = new ExtendedBorderStyle(143);

	/**
	 * The integer code behind the instance; every method here that names, orders or looks up an
	 * instance reads only this value. It is package-visible and not final, so code in the same
	 * package can assign it. A named constant changed that way would then print and compare under
	 * its new code.
	 */
	int enumValue;

	/**
	 * The only path that stores a code. It accepts any int without a range check, which is how
	 * valueOf(int) can wrap an unknown code such as 0 or 200 in an unnamed instance.
	 */
	private ExtendedBorderStyle(int value)
	{
		enumValue = value;
	}

	/**
	 * Leaves enumValue at Java's default of 0, a code no named constant holds, so toString() on
	 * such an instance would return "0".
	 */
	private ExtendedBorderStyle()
	{

	}

	/**
	 * Plain accessor for the code. toString and compareTo read the code through it rather than
	 * through the field.
	 */
	public int getEnumValue()
	{
		return enumValue;
	}

	/**
	 * Builds a new array on every call, so callers can reorder or overwrite it without touching
	 * the constants or another caller's copy. Entries follow declaration order, not code order.
	 * getValues() uses the same order, so values()[i].getEnumValue() equals getValues()[i] at
	 * every index i.
	 */
	public static ExtendedBorderStyle[] values()
	{

		// The length must equal the number of constants. An extra constant added without raising
		// it throws ArrayIndexOutOfBoundsException at its assignment, and raising it without
		// filling the new slot leaves a null entry at the end.
		ExtendedBorderStyle[] enumValues = new ExtendedBorderStyle[164];
		// Array index and code differ: slot 0 holds Apples with code 1 and slot 1 holds
		// ArchedScallops with code 97, so an index must never be used as a code.
		enumValues[0] = Apples;
		enumValues[1] = ArchedScallops;
		enumValues[2] = BabyPacifier;
		enumValues[3] = BabyRattle;
		enumValues[4] = Balloons3Colors;
		enumValues[5] = BalloonsHotAir;
		enumValues[6] = BasicBlackDashes;
		enumValues[7] = BasicBlackDots;
		enumValues[8] = BasicBlackSquares;
		enumValues[9] = BasicThinLines;
		enumValues[10] = BasicWhiteDashes;
		enumValues[11] = BasicWhiteDots;
		enumValues[12] = BasicWhiteSquares;
		enumValues[13] = BasicWideInline;
		enumValues[14] = BasicWideMidline;
		enumValues[15] = BasicWideOutline;
		enumValues[16] = Bats;
		enumValues[17] = Birds;
		enumValues[18] = BirdsFlight;
		enumValues[19] = Cabins;
		enumValues[20] = CakeSlice;
		enumValues[21] = CandyCorn;
		enumValues[22] = CelticKnotwork;
		enumValues[23] = CertificateBanner;
		enumValues[24] = ChainLink;
		enumValues[25] = ChampagneBottle;
		enumValues[26] = CheckedBarBlack;
		enumValues[27] = CheckedBarColor;
		enumValues[28] = Checkered;
		enumValues[29] = ChristmasTree;
		enumValues[30] = CirclesLines;
		enumValues[31] = CirclesRectangles;
		enumValues[32] = ClassicalWave;
		enumValues[33] = Clocks;
		enumValues[34] = Compass;
		enumValues[35] = Confetti;
		enumValues[36] = ConfettiGrays;
		enumValues[37] = ConfettiOutline;
		enumValues[38] = ConfettiStreamers;
		enumValues[39] = ConfettiWhite;
		enumValues[40] = CornerTriangles;
		enumValues[41] = CouponCutoutDashes;
		enumValues[42] = CouponCutoutDots;
		enumValues[43] = CrazyMaze;
		enumValues[44] = CreaturesButterfly;
		enumValues[45] = CreaturesFish;
		enumValues[46] = CreaturesInsects;
		enumValues[47] = CreaturesLadyBug;
		enumValues[48] = CrossStitch;
		enumValues[49] = Cup;
		enumValues[50] = DecoArch;
		enumValues[51] = DecoArchColor;
		enumValues[52] = DecoBlocks;
		enumValues[53] = DiamondsGray;
		enumValues[54] = DoubleD;
		enumValues[55] = DoubleDiamonds;
		// Slots 56 and 57 hold Earth1 (22) and Earth2 (21): the array follows names while these
		// two codes run backwards.
		enumValues[56] = Earth1;
		enumValues[57] = Earth2;
		enumValues[58] = EclipsingSquares1;
		enumValues[59] = EclipsingSquares2;
		enumValues[60] = EggsBlack;
		enumValues[61] = Fans;
		enumValues[62] = Film;
		enumValues[63] = Firecrackers;
		enumValues[64] = FlowersBlockPrint;
		enumValues[65] = FlowersDaisies;
		enumValues[66] = FlowersModern1;
		enumValues[67] = FlowersModern2;
		enumValues[68] = FlowersPansy;
		enumValues[69] = FlowersRedRose;
		enumValues[70] = FlowersRoses;
		enumValues[71] = FlowersTeacup;
		enumValues[72] = FlowersTiny;
		enumValues[73] = Gems;
		enumValues[74] = GingerbreadMan;
		enumValues[75] = Gradient;
		enumValues[76] = Handmade1;
		enumValues[77] = Handmade2;
		enumValues[78] = HeartBalloon;
		enumValues[79] = HeartGray;
		enumValues[80] = Hearts;
		enumValues[81] = HeebieJeebies;
		enumValues[82] = Holly;
		enumValues[83] = HouseFunky;
		enumValues[84] = Hypnotic;
		enumValues[85] = IceCreamCones;
		enumValues[86] = LightBulb;
		enumValues[87] = Lightning1;
		enumValues[88] = Lightning2;
		enumValues[89] = MapleLeaf;
		// MapleMuffins at index 90 and MapPins at 91 keep the case-insensitive name order of the
		// declarations. Here the lowest-but-one code sits past the middle of the array.
		enumValues[90] = MapleMuffins;
		enumValues[91] = MapPins;
		enumValues[92] = Marquee;
		enumValues[93] = MarqueeToothed;
		enumValues[94] = Moons;
		enumValues[95] = Mosaic;
		enumValues[96] = MusicNotes;
		enumValues[97] = Northwest;
		enumValues[98] = Ovals;
		enumValues[99] = Packages;
		enumValues[100] = PalmsBlack;
		enumValues[101] = PalmsColor;
		enumValues[102] = PaperClips;
		enumValues[103] = Papyrus;
		enumValues[104] = PartyFavor;
		enumValues[105] = PartyGlass;
		enumValues[106] = Pencils;
		enumValues[107] = People;
		enumValues[108] = PeopleHats;
		enumValues[109] = PeopleWaving;
		enumValues[110] = Poinsettias;
		enumValues[111] = PostageStamp;
		enumValues[112] = Pumpkin1;
		enumValues[113] = PushPinNote1;
		enumValues[114] = PushPinNote2;
		enumValues[115] = Pyramids;
		enumValues[116] = PyramidsAbove;
		enumValues[117] = Quadrants;
		enumValues[118] = Rings;
		enumValues[119] = Safari;
		enumValues[120] = Sawtooth;
		enumValues[121] = SawtoothGray;
		enumValues[122] = ScaredCat;
		enumValues[123] = Seattle;
		enumValues[124] = ShadowedSquares;
		enumValues[125] = SharksTeeth;
		enumValues[126] = ShorebirdTracks;
		enumValues[127] = Skyrocket;
		enumValues[128] = SnowflakeFancy;
		enumValues[129] = Snowflakes;
		enumValues[130] = Sombrero;
		enumValues[131] = Southwest;
		enumValues[132] = Stars;
		enumValues[133] = Stars3D;
		enumValues[134] = StarsBlack;
		enumValues[135] = StarsShadowed;
		enumValues[136] = StarsTop;
		enumValues[137] = Sun;
		enumValues[138] = Swirligig;
		enumValues[139] = TornPaper;
		enumValues[140] = TornPaperBlack;
		enumValues[141] = Trees;
		enumValues[142] = TriangleParty;
		enumValues[143] = Triangles;
		enumValues[144] = Tribal1;
		enumValues[145] = Tribal2;
		enumValues[146] = Tribal3;
		enumValues[147] = Tribal4;
		enumValues[148] = Tribal5;
		enumValues[149] = Tribal6;
		enumValues[150] = TwistedLines;
		enumValues[151] = TwistedLines2;
		enumValues[152] = Vine;
		enumValues[153] = Waveline;
		enumValues[154] = WeavingAngles;
		enumValues[155] = WeavingBraid;
		enumValues[156] = WeavingRibbon;
		enumValues[157] = WeavingStrips;
		enumValues[158] = WhiteFlowers;
		enumValues[159] = Woodwork;
		enumValues[160] = XIllusions;
		enumValues[161] = ZanyTriangles;
		enumValues[162] = ZigZag;
		// The last slot, 163, holds ZigZagStitch. Indices 0 to 163 cover all 164 constants with no
		// gaps.
		enumValues[163] = ZigZagStitch;
		// Only named constants appear here; unnamed instances made by valueOf(int) are never
		// included.
		return enumValues;
	}

	/**
	 * Maps a code to its shared constant by testing each code in declaration order, so a lookup
	 * costs one comparison per constant passed. Code 1 matches on the first test, while 143
	 * (ZigZagStitch) matches only after 163 misses. It never throws and never returns null: any
	 * code outside 1 to 164 yields a new unnamed instance.
	 */
	public static ExtendedBorderStyle valueOf(int value)
	{
		// Codes are unique, so the order of these tests changes only how many comparisons run,
		// never which constant comes back.
		if (value == 1)
		{
			return ExtendedBorderStyle.Apples;
		}
		else if (value == 97)
		{
			return ExtendedBorderStyle.ArchedScallops;
		}
		else if (value == 70)
		{
			return ExtendedBorderStyle.BabyPacifier;
		}
		else if (value == 71)
		{
			return ExtendedBorderStyle.BabyRattle;
		}
		else if (value == 11)
		{
			return ExtendedBorderStyle.Balloons3Colors;
		}
		else if (value == 12)
		{
			return ExtendedBorderStyle.BalloonsHotAir;
		}
		else if (value == 155)
		{
			return ExtendedBorderStyle.BasicBlackDashes;
		}
		else if (value == 156)
		{
			return ExtendedBorderStyle.BasicBlackDots;
		}
		else if (value == 154)
		{
			return ExtendedBorderStyle.BasicBlackSquares;
		}
		else if (value == 151)
		{
			return ExtendedBorderStyle.BasicThinLines;
		}
		else if (value == 152)
		{
			return ExtendedBorderStyle.BasicWhiteDashes;
		}
		else if (value == 147)
		{
			return ExtendedBorderStyle.BasicWhiteDots;
		}
		else if (value == 153)
		{
			return ExtendedBorderStyle.BasicWhiteSquares;
		}
		else if (value == 150)
		{
			return ExtendedBorderStyle.BasicWideInline;
		}
		else if (value == 148)
		{
			return ExtendedBorderStyle.BasicWideMidline;
		}
		else if (value == 149)
		{
			return ExtendedBorderStyle.BasicWideOutline;
		}
		else if (value == 37)
		{
			return ExtendedBorderStyle.Bats;
		}
		else if (value == 102)
		{
			return ExtendedBorderStyle.Birds;
		}
		else if (value == 35)
		{
			return ExtendedBorderStyle.BirdsFlight;
		}
		else if (value == 72)
		{
			return ExtendedBorderStyle.Cabins;
		}
		else if (value == 3)
		{
			return ExtendedBorderStyle.CakeSlice;
		}
		else if (value == 4)
		{
			return ExtendedBorderStyle.CandyCorn;
		}
		else if (value == 99)
		{
			return ExtendedBorderStyle.CelticKnotwork;
		}
		else if (value == 158)
		{
			return ExtendedBorderStyle.CertificateBanner;
		}
		else if (value == 128)
		{
			return ExtendedBorderStyle.ChainLink;
		}
		else if (value == 6)
		{
			return ExtendedBorderStyle.ChampagneBottle;
		}
		else if (value == 145)
		{
			return ExtendedBorderStyle.CheckedBarBlack;
		}
		else if (value == 61)
		{
			return ExtendedBorderStyle.CheckedBarColor;
		}
		else if (value == 144)
		{
			return ExtendedBorderStyle.Checkered;
		}
		else if (value == 8)
		{
			return ExtendedBorderStyle.ChristmasTree;
		}
		else if (value == 91)
		{
			return ExtendedBorderStyle.CirclesLines;
		}
		else if (value == 140)
		{
			return ExtendedBorderStyle.CirclesRectangles;
		}
		else if (value == 56)
		{
			return ExtendedBorderStyle.ClassicalWave;
		}
		else if (value == 27)
		{
			return ExtendedBorderStyle.Clocks;
		}
		else if (value == 54)
		{
			return ExtendedBorderStyle.Compass;
		}
		else if (value == 31)
		{
			return ExtendedBorderStyle.Confetti;
		}
		else if (value == 115)
		{
			return ExtendedBorderStyle.ConfettiGrays;
		}
		else if (value == 116)
		{
			return ExtendedBorderStyle.ConfettiOutline;
		}
		else if (value == 14)
		{
			return ExtendedBorderStyle.ConfettiStreamers;
		}
		else if (value == 117)
		{
			return ExtendedBorderStyle.ConfettiWhite;
		}
		else if (value == 141)
		{
			return ExtendedBorderStyle.CornerTriangles;
		}
		else if (value == 163)
		{
			return ExtendedBorderStyle.CouponCutoutDashes;
		}
		else if (value == 164)
		{
			return ExtendedBorderStyle.CouponCutoutDots;
		}
		else if (value == 100)
		{
			return ExtendedBorderStyle.CrazyMaze;
		}
		else if (value == 32)
		{
			return ExtendedBorderStyle.CreaturesButterfly;
		}
		else if (value == 34)
		{
			return ExtendedBorderStyle.CreaturesFish;
		}
		else if (value == 142)
		{
			return ExtendedBorderStyle.CreaturesInsects;
		}
		else if (value == 33)
		{
			return ExtendedBorderStyle.CreaturesLadyBug;
		}
		else if (value == 138)
		{
			return ExtendedBorderStyle.CrossStitch;
		}
		else if (value == 67)
		{
			return ExtendedBorderStyle.Cup;
		}
		else if (value == 89)
		{
			return ExtendedBorderStyle.DecoArch;
		}
		else if (value == 50)
		{
			return ExtendedBorderStyle.DecoArchColor;
		}
		else if (value == 90)
		{
			return ExtendedBorderStyle.DecoBlocks;
		}
		else if (value == 88)
		{
			return ExtendedBorderStyle.DiamondsGray;
		}
		else if (value == 55)
		{
			return ExtendedBorderStyle.DoubleD;
		}
		else if (value == 127)
		{
			return ExtendedBorderStyle.DoubleDiamonds;
		}
		else if (value == 22)
		{
			return ExtendedBorderStyle.Earth1;
		}
		else if (value == 21)
		{
			return ExtendedBorderStyle.Earth2;
		}
		else if (value == 101)
		{
			return ExtendedBorderStyle.EclipsingSquares1;
		}
		else if (value == 86)
		{
			return ExtendedBorderStyle.EclipsingSquares2;
		}
		else if (value == 66)
		{
			return ExtendedBorderStyle.EggsBlack;
		}
		else if (value == 51)
		{
			return ExtendedBorderStyle.Fans;
		}
		else if (value == 52)
		{
			return ExtendedBorderStyle.Film;
		}
		else if (value == 28)
		{
			return ExtendedBorderStyle.Firecrackers;
		}
		else if (value == 49)
		{
			return ExtendedBorderStyle.FlowersBlockPrint;
		}
		else if (value == 48)
		{
			return ExtendedBorderStyle.FlowersDaisies;
		}
		else if (value == 45)
		{
			return ExtendedBorderStyle.FlowersModern1;
		}
		else if (value == 44)
		{
			return ExtendedBorderStyle.FlowersModern2;
		}
		else if (value == 43)
		{
			return ExtendedBorderStyle.FlowersPansy;
		}
		else if (value == 39)
		{
			return ExtendedBorderStyle.FlowersRedRose;
		}
		else if (value == 38)
		{
			return ExtendedBorderStyle.FlowersRoses;
		}
		else if (value == 103)
		{
			return ExtendedBorderStyle.FlowersTeacup;
		}
		else if (value == 42)
		{
			return ExtendedBorderStyle.FlowersTiny;
		}
		else if (value == 139)
		{
			return ExtendedBorderStyle.Gems;
		}
		else if (value == 69)
		{
			return ExtendedBorderStyle.GingerbreadMan;
		}
		else if (value == 122)
		{
			return ExtendedBorderStyle.Gradient;
		}
		else if (value == 159)
		{
			return ExtendedBorderStyle.Handmade1;
		}
		else if (value == 160)
		{
			return ExtendedBorderStyle.Handmade2;
		}
		else if (value == 16)
		{
			return ExtendedBorderStyle.HeartBalloon;
		}
		else if (value == 68)
		{
			return ExtendedBorderStyle.HeartGray;
		}
		else if (value == 15)
		{
			return ExtendedBorderStyle.Hearts;
		}
		else if (value == 120)
		{
			return ExtendedBorderStyle.HeebieJeebies;
		}
		else if (value == 41)
		{
			return ExtendedBorderStyle.Holly;
		}
		else if (value == 73)
		{
			return ExtendedBorderStyle.HouseFunky;
		}
		else if (value == 87)
		{
			return ExtendedBorderStyle.Hypnotic;
		}
		else if (value == 5)
		{
			return ExtendedBorderStyle.IceCreamCones;
		}
		else if (value == 121)
		{
			return ExtendedBorderStyle.LightBulb;
		}
		else if (value == 53)
		{
			return ExtendedBorderStyle.Lightning1;
		}
		else if (value == 119)
		{
			return ExtendedBorderStyle.Lightning2;
		}
		else if (value == 81)
		{
			return ExtendedBorderStyle.MapleLeaf;
		}
		else if (value == 2)
		{
			// Code 2 is only reached on the 91st test, because its place in the chain comes from
			// the name MapleMuffins, not from the code.
			return ExtendedBorderStyle.MapleMuffins;
		}
		else if (value == 30)
		{
			return ExtendedBorderStyle.MapPins;
		}
		else if (value == 146)
		{
			return ExtendedBorderStyle.Marquee;
		}
		else if (value == 131)
		{
			return ExtendedBorderStyle.MarqueeToothed;
		}
		else if (value == 125)
		{
			return ExtendedBorderStyle.Moons;
		}
		else if (value == 118)
		{
			return ExtendedBorderStyle.Mosaic;
		}
		else if (value == 79)
		{
			return ExtendedBorderStyle.MusicNotes;
		}
		else if (value == 104)
		{
			return ExtendedBorderStyle.Northwest;
		}
		else if (value == 126)
		{
			return ExtendedBorderStyle.Ovals;
		}
		else if (value == 26)
		{
			return ExtendedBorderStyle.Packages;
		}
		else if (value == 80)
		{
			return ExtendedBorderStyle.PalmsBlack;
		}
		else if (value == 10)
		{
			return ExtendedBorderStyle.PalmsColor;
		}
		else if (value == 82)
		{
			return ExtendedBorderStyle.PaperClips;
		}
		else if (value == 92)
		{
			return ExtendedBorderStyle.Papyrus;
		}
		else if (value == 13)
		{
			return ExtendedBorderStyle.PartyFavor;
		}
		else if (value == 7)
		{
			return ExtendedBorderStyle.PartyGlass;
		}
		else if (value == 25)
		{
			return ExtendedBorderStyle.Pencils;
		}
		else if (value == 84)
		{
			return ExtendedBorderStyle.People;
		}
		else if (value == 23)
		{
			return ExtendedBorderStyle.PeopleHats;
		}
		else if (value == 85)
		{
			return ExtendedBorderStyle.PeopleWaving;
		}
		else if (value == 40)
		{
			return ExtendedBorderStyle.Poinsettias;
		}
		else if (value == 135)
		{
			return ExtendedBorderStyle.PostageStamp;
		}
		else if (value == 65)
		{
			return ExtendedBorderStyle.Pumpkin1;
		}
		else if (value == 63)
		{
			return ExtendedBorderStyle.PushPinNote1;
		}
		else if (value == 64)
		{
			return ExtendedBorderStyle.PushPinNote2;
		}
		else if (value == 113)
		{
			return ExtendedBorderStyle.Pyramids;
		}
		else if (value == 114)
		{
			return ExtendedBorderStyle.PyramidsAbove;
		}
		else if (value == 60)
		{
			return ExtendedBorderStyle.Quadrants;
		}
		else if (value == 29)
		{
			return ExtendedBorderStyle.Rings;
		}
		else if (value == 98)
		{
			return ExtendedBorderStyle.Safari;
		}
		else if (value == 133)
		{
			return ExtendedBorderStyle.Sawtooth;
		}
		else if (value == 134)
		{
			return ExtendedBorderStyle.SawtoothGray;
		}
		else if (value == 36)
		{
			return ExtendedBorderStyle.ScaredCat;
		}
		else if (value == 78)
		{
			return ExtendedBorderStyle.Seattle;
		}
		else if (value == 57)
		{
			return ExtendedBorderStyle.ShadowedSquares;
		}
		else if (value == 132)
		{
			return ExtendedBorderStyle.SharksTeeth;
		}
		else if (value == 83)
		{
			return ExtendedBorderStyle.ShorebirdTracks;
		}
		else if (value == 77)
		{
			return ExtendedBorderStyle.Skyrocket;
		}
		else if (value == 76)
		{
			return ExtendedBorderStyle.SnowflakeFancy;
		}
		else if (value == 75)
		{
			return ExtendedBorderStyle.Snowflakes;
		}
		else if (value == 24)
		{
			return ExtendedBorderStyle.Sombrero;
		}
		else if (value == 105)
		{
			return ExtendedBorderStyle.Southwest;
		}
		else if (value == 19)
		{
			return ExtendedBorderStyle.Stars;
		}
		else if (value == 17)
		{
			return ExtendedBorderStyle.Stars3D;
		}
		else if (value == 74)
		{
			return ExtendedBorderStyle.StarsBlack;
		}
		else if (value == 18)
		{
			return ExtendedBorderStyle.StarsShadowed;
		}
		else if (value == 157)
		{
			return ExtendedBorderStyle.StarsTop;
		}
		else if (value == 20)
		{
			return ExtendedBorderStyle.Sun;
		}
		else if (value == 62)
		{
			return ExtendedBorderStyle.Swirligig;
		}
		else if (value == 161)
		{
			return ExtendedBorderStyle.TornPaper;
		}
		else if (value == 162)
		{
			return ExtendedBorderStyle.TornPaperBlack;
		}
		else if (value == 9)
		{
			return ExtendedBorderStyle.Trees;
		}
		else if (value == 123)
		{
			return ExtendedBorderStyle.TriangleParty;
		}
		else if (value == 129)
		{
			return ExtendedBorderStyle.Triangles;
		}
		else if (value == 130)
		{
			return ExtendedBorderStyle.Tribal1;
		}
		else if (value == 109)
		{
			return ExtendedBorderStyle.Tribal2;
		}
		else if (value == 108)
		{
			return ExtendedBorderStyle.Tribal3;
		}
		else if (value == 107)
		{
			return ExtendedBorderStyle.Tribal4;
		}
		else if (value == 110)
		{
			return ExtendedBorderStyle.Tribal5;
		}
		else if (value == 106)
		{
			return ExtendedBorderStyle.Tribal6;
		}
		else if (value == 58)
		{
			return ExtendedBorderStyle.TwistedLines;
		}
		else if (value == 124)
		{
			return ExtendedBorderStyle.TwistedLines2;
		}
		else if (value == 47)
		{
			return ExtendedBorderStyle.Vine;
		}
		else if (value == 59)
		{
			return ExtendedBorderStyle.Waveline;
		}
		else if (value == 96)
		{
			return ExtendedBorderStyle.WeavingAngles;
		}
		else if (value == 94)
		{
			return ExtendedBorderStyle.WeavingBraid;
		}
		else if (value == 95)
		{
			return ExtendedBorderStyle.WeavingRibbon;
		}
		else if (value == 136)
		{
			return ExtendedBorderStyle.WeavingStrips;
		}
		else if (value == 46)
		{
			return ExtendedBorderStyle.WhiteFlowers;
		}
		else if (value == 93)
		{
			return ExtendedBorderStyle.Woodwork;
		}
		else if (value == 111)
		{
			return ExtendedBorderStyle.XIllusions;
		}
		else if (value == 112)
		{
			return ExtendedBorderStyle.ZanyTriangles;
		}
		else if (value == 137)
		{
			return ExtendedBorderStyle.ZigZag;
		}
		else if (value == 143)
		{
			// ZigZagStitch is the last test. A code that gets past it, such as 0, -5 or 165,
			// matched no constant.
			return ExtendedBorderStyle.ZigZagStitch;
		}

		// Unknown codes are wrapped rather than rejected, and each call makes a new object.
		// valueOf(200) called twice gives two instances that compareTo calls equal but that == and
		// the inherited equals treat as different. Such an instance prints as "200" and is absent
		// from values().
		ExtendedBorderStyle invalidType = new ExtendedBorderStyle(value);
		return invalidType;
	}

	/**
	 * Returns the constant's name by comparing this instance's code with each constant's code in
	 * declaration order. Any instance holding a named code prints that name, even if it is not the
	 * shared object. With all codes unique, the first match is the only one. Codes without a
	 * constant fall through to their decimal digits.
	 */
	public String toString()
	{
		// Each test compares codes through getEnumValue on both sides rather than comparing object
		// identity, so the result depends on the code alone.
		if (getEnumValue() == ExtendedBorderStyle.Apples.getEnumValue())
		{
			// Each returned string is spelled exactly like the constant's field name and like the
			// text valueOf(String) matches, so valueOf(x.toString()) returns x for every named
			// constant. Changing one spelling without the other breaks that round trip.
			return "Apples";
		}
		else if (getEnumValue() == ExtendedBorderStyle.ArchedScallops.getEnumValue())
		{
			return "ArchedScallops";
		}
		else if (getEnumValue() == ExtendedBorderStyle.BabyPacifier.getEnumValue())
		{
			return "BabyPacifier";
		}
		else if (getEnumValue() == ExtendedBorderStyle.BabyRattle.getEnumValue())
		{
			return "BabyRattle";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Balloons3Colors.getEnumValue())
		{
			return "Balloons3Colors";
		}
		else if (getEnumValue() == ExtendedBorderStyle.BalloonsHotAir.getEnumValue())
		{
			return "BalloonsHotAir";
		}
		else if (getEnumValue() == ExtendedBorderStyle.BasicBlackDashes.getEnumValue())
		{
			return "BasicBlackDashes";
		}
		else if (getEnumValue() == ExtendedBorderStyle.BasicBlackDots.getEnumValue())
		{
			return "BasicBlackDots";
		}
		else if (getEnumValue() == ExtendedBorderStyle.BasicBlackSquares.getEnumValue())
		{
			return "BasicBlackSquares";
		}
		else if (getEnumValue() == ExtendedBorderStyle.BasicThinLines.getEnumValue())
		{
			return "BasicThinLines";
		}
		else if (getEnumValue() == ExtendedBorderStyle.BasicWhiteDashes.getEnumValue())
		{
			return "BasicWhiteDashes";
		}
		else if (getEnumValue() == ExtendedBorderStyle.BasicWhiteDots.getEnumValue())
		{
			return "BasicWhiteDots";
		}
		else if (getEnumValue() == ExtendedBorderStyle.BasicWhiteSquares.getEnumValue())
		{
			return "BasicWhiteSquares";
		}
		else if (getEnumValue() == ExtendedBorderStyle.BasicWideInline.getEnumValue())
		{
			return "BasicWideInline";
		}
		else if (getEnumValue() == ExtendedBorderStyle.BasicWideMidline.getEnumValue())
		{
			return "BasicWideMidline";
		}
		else if (getEnumValue() == ExtendedBorderStyle.BasicWideOutline.getEnumValue())
		{
			return "BasicWideOutline";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Bats.getEnumValue())
		{
			return "Bats";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Birds.getEnumValue())
		{
			return "Birds";
		}
		else if (getEnumValue() == ExtendedBorderStyle.BirdsFlight.getEnumValue())
		{
			return "BirdsFlight";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Cabins.getEnumValue())
		{
			return "Cabins";
		}
		else if (getEnumValue() == ExtendedBorderStyle.CakeSlice.getEnumValue())
		{
			return "CakeSlice";
		}
		else if (getEnumValue() == ExtendedBorderStyle.CandyCorn.getEnumValue())
		{
			return "CandyCorn";
		}
		else if (getEnumValue() == ExtendedBorderStyle.CelticKnotwork.getEnumValue())
		{
			return "CelticKnotwork";
		}
		else if (getEnumValue() == ExtendedBorderStyle.CertificateBanner.getEnumValue())
		{
			return "CertificateBanner";
		}
		else if (getEnumValue() == ExtendedBorderStyle.ChainLink.getEnumValue())
		{
			return "ChainLink";
		}
		else if (getEnumValue() == ExtendedBorderStyle.ChampagneBottle.getEnumValue())
		{
			return "ChampagneBottle";
		}
		else if (getEnumValue() == ExtendedBorderStyle.CheckedBarBlack.getEnumValue())
		{
			return "CheckedBarBlack";
		}
		else if (getEnumValue() == ExtendedBorderStyle.CheckedBarColor.getEnumValue())
		{
			return "CheckedBarColor";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Checkered.getEnumValue())
		{
			return "Checkered";
		}
		else if (getEnumValue() == ExtendedBorderStyle.ChristmasTree.getEnumValue())
		{
			return "ChristmasTree";
		}
		else if (getEnumValue() == ExtendedBorderStyle.CirclesLines.getEnumValue())
		{
			return "CirclesLines";
		}
		else if (getEnumValue() == ExtendedBorderStyle.CirclesRectangles.getEnumValue())
		{
			return "CirclesRectangles";
		}
		else if (getEnumValue() == ExtendedBorderStyle.ClassicalWave.getEnumValue())
		{
			return "ClassicalWave";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Clocks.getEnumValue())
		{
			return "Clocks";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Compass.getEnumValue())
		{
			return "Compass";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Confetti.getEnumValue())
		{
			return "Confetti";
		}
		else if (getEnumValue() == ExtendedBorderStyle.ConfettiGrays.getEnumValue())
		{
			return "ConfettiGrays";
		}
		else if (getEnumValue() == ExtendedBorderStyle.ConfettiOutline.getEnumValue())
		{
			return "ConfettiOutline";
		}
		else if (getEnumValue() == ExtendedBorderStyle.ConfettiStreamers.getEnumValue())
		{
			return "ConfettiStreamers";
		}
		else if (getEnumValue() == ExtendedBorderStyle.ConfettiWhite.getEnumValue())
		{
			return "ConfettiWhite";
		}
		else if (getEnumValue() == ExtendedBorderStyle.CornerTriangles.getEnumValue())
		{
			return "CornerTriangles";
		}
		else if (getEnumValue() == ExtendedBorderStyle.CouponCutoutDashes.getEnumValue())
		{
			return "CouponCutoutDashes";
		}
		else if (getEnumValue() == ExtendedBorderStyle.CouponCutoutDots.getEnumValue())
		{
			return "CouponCutoutDots";
		}
		else if (getEnumValue() == ExtendedBorderStyle.CrazyMaze.getEnumValue())
		{
			return "CrazyMaze";
		}
		else if (getEnumValue() == ExtendedBorderStyle.CreaturesButterfly.getEnumValue())
		{
			return "CreaturesButterfly";
		}
		else if (getEnumValue() == ExtendedBorderStyle.CreaturesFish.getEnumValue())
		{
			return "CreaturesFish";
		}
		else if (getEnumValue() == ExtendedBorderStyle.CreaturesInsects.getEnumValue())
		{
			return "CreaturesInsects";
		}
		else if (getEnumValue() == ExtendedBorderStyle.CreaturesLadyBug.getEnumValue())
		{
			return "CreaturesLadyBug";
		}
		else if (getEnumValue() == ExtendedBorderStyle.CrossStitch.getEnumValue())
		{
			return "CrossStitch";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Cup.getEnumValue())
		{
			return "Cup";
		}
		else if (getEnumValue() == ExtendedBorderStyle.DecoArch.getEnumValue())
		{
			return "DecoArch";
		}
		else if (getEnumValue() == ExtendedBorderStyle.DecoArchColor.getEnumValue())
		{
			return "DecoArchColor";
		}
		else if (getEnumValue() == ExtendedBorderStyle.DecoBlocks.getEnumValue())
		{
			return "DecoBlocks";
		}
		else if (getEnumValue() == ExtendedBorderStyle.DiamondsGray.getEnumValue())
		{
			return "DiamondsGray";
		}
		else if (getEnumValue() == ExtendedBorderStyle.DoubleD.getEnumValue())
		{
			return "DoubleD";
		}
		else if (getEnumValue() == ExtendedBorderStyle.DoubleDiamonds.getEnumValue())
		{
			return "DoubleDiamonds";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Earth1.getEnumValue())
		{
			// Digits in a name are just part of the text: Earth1 prints as "Earth1" even though
			// its code is 22.
			return "Earth1";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Earth2.getEnumValue())
		{
			return "Earth2";
		}
		else if (getEnumValue() == ExtendedBorderStyle.EclipsingSquares1.getEnumValue())
		{
			return "EclipsingSquares1";
		}
		else if (getEnumValue() == ExtendedBorderStyle.EclipsingSquares2.getEnumValue())
		{
			return "EclipsingSquares2";
		}
		else if (getEnumValue() == ExtendedBorderStyle.EggsBlack.getEnumValue())
		{
			return "EggsBlack";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Fans.getEnumValue())
		{
			return "Fans";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Film.getEnumValue())
		{
			return "Film";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Firecrackers.getEnumValue())
		{
			return "Firecrackers";
		}
		else if (getEnumValue() == ExtendedBorderStyle.FlowersBlockPrint.getEnumValue())
		{
			return "FlowersBlockPrint";
		}
		else if (getEnumValue() == ExtendedBorderStyle.FlowersDaisies.getEnumValue())
		{
			return "FlowersDaisies";
		}
		else if (getEnumValue() == ExtendedBorderStyle.FlowersModern1.getEnumValue())
		{
			return "FlowersModern1";
		}
		else if (getEnumValue() == ExtendedBorderStyle.FlowersModern2.getEnumValue())
		{
			return "FlowersModern2";
		}
		else if (getEnumValue() == ExtendedBorderStyle.FlowersPansy.getEnumValue())
		{
			return "FlowersPansy";
		}
		else if (getEnumValue() == ExtendedBorderStyle.FlowersRedRose.getEnumValue())
		{
			return "FlowersRedRose";
		}
		else if (getEnumValue() == ExtendedBorderStyle.FlowersRoses.getEnumValue())
		{
			return "FlowersRoses";
		}
		else if (getEnumValue() == ExtendedBorderStyle.FlowersTeacup.getEnumValue())
		{
			return "FlowersTeacup";
		}
		else if (getEnumValue() == ExtendedBorderStyle.FlowersTiny.getEnumValue())
		{
			return "FlowersTiny";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Gems.getEnumValue())
		{
			return "Gems";
		}
		else if (getEnumValue() == ExtendedBorderStyle.GingerbreadMan.getEnumValue())
		{
			return "GingerbreadMan";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Gradient.getEnumValue())
		{
			return "Gradient";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Handmade1.getEnumValue())
		{
			return "Handmade1";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Handmade2.getEnumValue())
		{
			return "Handmade2";
		}
		else if (getEnumValue() == ExtendedBorderStyle.HeartBalloon.getEnumValue())
		{
			return "HeartBalloon";
		}
		else if (getEnumValue() == ExtendedBorderStyle.HeartGray.getEnumValue())
		{
			return "HeartGray";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Hearts.getEnumValue())
		{
			return "Hearts";
		}
		else if (getEnumValue() == ExtendedBorderStyle.HeebieJeebies.getEnumValue())
		{
			return "HeebieJeebies";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Holly.getEnumValue())
		{
			return "Holly";
		}
		else if (getEnumValue() == ExtendedBorderStyle.HouseFunky.getEnumValue())
		{
			return "HouseFunky";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Hypnotic.getEnumValue())
		{
			return "Hypnotic";
		}
		else if (getEnumValue() == ExtendedBorderStyle.IceCreamCones.getEnumValue())
		{
			return "IceCreamCones";
		}
		else if (getEnumValue() == ExtendedBorderStyle.LightBulb.getEnumValue())
		{
			return "LightBulb";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Lightning1.getEnumValue())
		{
			return "Lightning1";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Lightning2.getEnumValue())
		{
			return "Lightning2";
		}
		else if (getEnumValue() == ExtendedBorderStyle.MapleLeaf.getEnumValue())
		{
			return "MapleLeaf";
		}
		else if (getEnumValue() == ExtendedBorderStyle.MapleMuffins.getEnumValue())
		{
			return "MapleMuffins";
		}
		else if (getEnumValue() == ExtendedBorderStyle.MapPins.getEnumValue())
		{
			return "MapPins";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Marquee.getEnumValue())
		{
			return "Marquee";
		}
		else if (getEnumValue() == ExtendedBorderStyle.MarqueeToothed.getEnumValue())
		{
			return "MarqueeToothed";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Moons.getEnumValue())
		{
			return "Moons";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Mosaic.getEnumValue())
		{
			return "Mosaic";
		}
		else if (getEnumValue() == ExtendedBorderStyle.MusicNotes.getEnumValue())
		{
			return "MusicNotes";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Northwest.getEnumValue())
		{
			return "Northwest";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Ovals.getEnumValue())
		{
			return "Ovals";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Packages.getEnumValue())
		{
			return "Packages";
		}
		else if (getEnumValue() == ExtendedBorderStyle.PalmsBlack.getEnumValue())
		{
			return "PalmsBlack";
		}
		else if (getEnumValue() == ExtendedBorderStyle.PalmsColor.getEnumValue())
		{
			return "PalmsColor";
		}
		else if (getEnumValue() == ExtendedBorderStyle.PaperClips.getEnumValue())
		{
			return "PaperClips";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Papyrus.getEnumValue())
		{
			return "Papyrus";
		}
		else if (getEnumValue() == ExtendedBorderStyle.PartyFavor.getEnumValue())
		{
			return "PartyFavor";
		}
		else if (getEnumValue() == ExtendedBorderStyle.PartyGlass.getEnumValue())
		{
			return "PartyGlass";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Pencils.getEnumValue())
		{
			return "Pencils";
		}
		else if (getEnumValue() == ExtendedBorderStyle.People.getEnumValue())
		{
			return "People";
		}
		else if (getEnumValue() == ExtendedBorderStyle.PeopleHats.getEnumValue())
		{
			return "PeopleHats";
		}
		else if (getEnumValue() == ExtendedBorderStyle.PeopleWaving.getEnumValue())
		{
			return "PeopleWaving";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Poinsettias.getEnumValue())
		{
			return "Poinsettias";
		}
		else if (getEnumValue() == ExtendedBorderStyle.PostageStamp.getEnumValue())
		{
			return "PostageStamp";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Pumpkin1.getEnumValue())
		{
			return "Pumpkin1";
		}
		else if (getEnumValue() == ExtendedBorderStyle.PushPinNote1.getEnumValue())
		{
			return "PushPinNote1";
		}
		else if (getEnumValue() == ExtendedBorderStyle.PushPinNote2.getEnumValue())
		{
			return "PushPinNote2";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Pyramids.getEnumValue())
		{
			return "Pyramids";
		}
		else if (getEnumValue() == ExtendedBorderStyle.PyramidsAbove.getEnumValue())
		{
			return "PyramidsAbove";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Quadrants.getEnumValue())
		{
			return "Quadrants";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Rings.getEnumValue())
		{
			return "Rings";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Safari.getEnumValue())
		{
			return "Safari";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Sawtooth.getEnumValue())
		{
			return "Sawtooth";
		}
		else if (getEnumValue() == ExtendedBorderStyle.SawtoothGray.getEnumValue())
		{
			return "SawtoothGray";
		}
		else if (getEnumValue() == ExtendedBorderStyle.ScaredCat.getEnumValue())
		{
			return "ScaredCat";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Seattle.getEnumValue())
		{
			return "Seattle";
		}
		else if (getEnumValue() == ExtendedBorderStyle.ShadowedSquares.getEnumValue())
		{
			return "ShadowedSquares";
		}
		else if (getEnumValue() == ExtendedBorderStyle.SharksTeeth.getEnumValue())
		{
			return "SharksTeeth";
		}
		else if (getEnumValue() == ExtendedBorderStyle.ShorebirdTracks.getEnumValue())
		{
			return "ShorebirdTracks";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Skyrocket.getEnumValue())
		{
			return "Skyrocket";
		}
		else if (getEnumValue() == ExtendedBorderStyle.SnowflakeFancy.getEnumValue())
		{
			return "SnowflakeFancy";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Snowflakes.getEnumValue())
		{
			return "Snowflakes";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Sombrero.getEnumValue())
		{
			return "Sombrero";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Southwest.getEnumValue())
		{
			return "Southwest";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Stars.getEnumValue())
		{
			return "Stars";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Stars3D.getEnumValue())
		{
			return "Stars3D";
		}
		else if (getEnumValue() == ExtendedBorderStyle.StarsBlack.getEnumValue())
		{
			return "StarsBlack";
		}
		else if (getEnumValue() == ExtendedBorderStyle.StarsShadowed.getEnumValue())
		{
			return "StarsShadowed";
		}
		else if (getEnumValue() == ExtendedBorderStyle.StarsTop.getEnumValue())
		{
			return "StarsTop";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Sun.getEnumValue())
		{
			// Sun holds 20, so toString() on valueOf(20) returns "Sun", but only after 137 failed
			// comparisons.
			return "Sun";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Swirligig.getEnumValue())
		{
			return "Swirligig";
		}
		else if (getEnumValue() == ExtendedBorderStyle.TornPaper.getEnumValue())
		{
			return "TornPaper";
		}
		else if (getEnumValue() == ExtendedBorderStyle.TornPaperBlack.getEnumValue())
		{
			return "TornPaperBlack";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Trees.getEnumValue())
		{
			return "Trees";
		}
		else if (getEnumValue() == ExtendedBorderStyle.TriangleParty.getEnumValue())
		{
			return "TriangleParty";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Triangles.getEnumValue())
		{
			return "Triangles";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Tribal1.getEnumValue())
		{
			return "Tribal1";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Tribal2.getEnumValue())
		{
			return "Tribal2";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Tribal3.getEnumValue())
		{
			return "Tribal3";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Tribal4.getEnumValue())
		{
			return "Tribal4";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Tribal5.getEnumValue())
		{
			return "Tribal5";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Tribal6.getEnumValue())
		{
			return "Tribal6";
		}
		else if (getEnumValue() == ExtendedBorderStyle.TwistedLines.getEnumValue())
		{
			return "TwistedLines";
		}
		else if (getEnumValue() == ExtendedBorderStyle.TwistedLines2.getEnumValue())
		{
			return "TwistedLines2";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Vine.getEnumValue())
		{
			return "Vine";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Waveline.getEnumValue())
		{
			return "Waveline";
		}
		else if (getEnumValue() == ExtendedBorderStyle.WeavingAngles.getEnumValue())
		{
			return "WeavingAngles";
		}
		else if (getEnumValue() == ExtendedBorderStyle.WeavingBraid.getEnumValue())
		{
			return "WeavingBraid";
		}
		else if (getEnumValue() == ExtendedBorderStyle.WeavingRibbon.getEnumValue())
		{
			return "WeavingRibbon";
		}
		else if (getEnumValue() == ExtendedBorderStyle.WeavingStrips.getEnumValue())
		{
			return "WeavingStrips";
		}
		else if (getEnumValue() == ExtendedBorderStyle.WhiteFlowers.getEnumValue())
		{
			return "WhiteFlowers";
		}
		else if (getEnumValue() == ExtendedBorderStyle.Woodwork.getEnumValue())
		{
			return "Woodwork";
		}
		else if (getEnumValue() == ExtendedBorderStyle.XIllusions.getEnumValue())
		{
			return "XIllusions";
		}
		else if (getEnumValue() == ExtendedBorderStyle.ZanyTriangles.getEnumValue())
		{
			return "ZanyTriangles";
		}
		else if (getEnumValue() == ExtendedBorderStyle.ZigZag.getEnumValue())
		{
			return "ZigZag";
		}
		else if (getEnumValue() == ExtendedBorderStyle.ZigZagStitch.getEnumValue())
		{
			return "ZigZagStitch";
		}
		// Reached only for codes outside 1 to 164. The digits returned here are not accepted by
		// valueOf(String): toString() of valueOf(200) is "200", and valueOf("200") throws
		// IllegalArgumentException. Reversing it takes parsing the digits and passing them to
		// valueOf(int).
		return String.valueOf(this.getEnumValue());
	}

	/**
	 * Returns a fresh int array of all 164 codes in the same name order as values(), so each code
	 * sits at the same position as its constant there. The first entries are 1 for Apples and 97
	 * for ArchedScallops, and the last is 143 for ZigZagStitch.
	 */
	public static int[] getValues()
	{
		// The trailing comma before the closing brace is allowed in a Java array initializer and
		// adds no element, so the length stays 164.
		return new int[] {1, 97, 70, 71, 11, 12, 155, 156, 154, 151, 152, 147, 153, 150, 148, 149, 37, 102, 35, 72, 3, 4, 99, 158, 128, 6, 145, 61, 144, 8, 91, 140, 56, 27, 54, 31, 115, 116, 14, 117, 141, 163, 164, 100, 32, 34, 142, 33, 138, 67, 89, 50, 90, 88, 55, 127, 22, 21,
				101, 86, 66, 51, 52, 28, 49, 48, 45, 44, 43, 39, 38, 103, 42, 139, 69, 122, 159, 160, 16, 68, 15, 120, 41, 73, 87, 5, 121, 53, 119, 81, 2, 30, 146, 131, 125, 118, 79, 104, 126, 26, 80, 10, 82, 92, 13, 7, 25, 84, 23, 85, 40, 135, 65, 63, 64, 113, 114,
				60, 29, 98, 133, 134, 36, 78, 57, 132, 83, 77, 76, 75, 24, 105, 19, 17, 74, 18, 157, 20, 62, 161, 162, 9, 123, 129, 130, 109, 108, 107, 110, 106, 58, 124, 47, 59, 96, 94, 95, 136, 46, 93, 111, 112, 137, 143, };
	}

	/**
	 * Finds a constant by its exact, case-sensitive name, the same spelling toString() produces,
	 * testing each name in declaration order. Unlike valueOf(int) it never creates an instance.
	 * "apples", or "Apples" with a leading space, matches nothing and throws. A null argument
	 * fails with NullPointerException at the first equals call.
	 */
	public static ExtendedBorderStyle valueOf(String value)
	{
		// Names are unique, so at most one branch can match; test order only decides how many
		// comparisons run before the hit.
		if (value.equals("Apples"))
		{
			return ExtendedBorderStyle.Apples;
		}
		else if (value.equals("ArchedScallops"))
		{
			return ExtendedBorderStyle.ArchedScallops;
		}
		else if (value.equals("BabyPacifier"))
		{
			return ExtendedBorderStyle.BabyPacifier;
		}
		else if (value.equals("BabyRattle"))
		{
			return ExtendedBorderStyle.BabyRattle;
		}
		else if (value.equals("Balloons3Colors"))
		{
			return ExtendedBorderStyle.Balloons3Colors;
		}
		else if (value.equals("BalloonsHotAir"))
		{
			return ExtendedBorderStyle.BalloonsHotAir;
		}
		else if (value.equals("BasicBlackDashes"))
		{
			return ExtendedBorderStyle.BasicBlackDashes;
		}
		else if (value.equals("BasicBlackDots"))
		{
			return ExtendedBorderStyle.BasicBlackDots;
		}
		else if (value.equals("BasicBlackSquares"))
		{
			return ExtendedBorderStyle.BasicBlackSquares;
		}
		else if (value.equals("BasicThinLines"))
		{
			return ExtendedBorderStyle.BasicThinLines;
		}
		else if (value.equals("BasicWhiteDashes"))
		{
			return ExtendedBorderStyle.BasicWhiteDashes;
		}
		else if (value.equals("BasicWhiteDots"))
		{
			return ExtendedBorderStyle.BasicWhiteDots;
		}
		else if (value.equals("BasicWhiteSquares"))
		{
			return ExtendedBorderStyle.BasicWhiteSquares;
		}
		else if (value.equals("BasicWideInline"))
		{
			return ExtendedBorderStyle.BasicWideInline;
		}
		else if (value.equals("BasicWideMidline"))
		{
			return ExtendedBorderStyle.BasicWideMidline;
		}
		else if (value.equals("BasicWideOutline"))
		{
			return ExtendedBorderStyle.BasicWideOutline;
		}
		else if (value.equals("Bats"))
		{
			return ExtendedBorderStyle.Bats;
		}
		else if (value.equals("Birds"))
		{
			// Reached only for the full string "Birds". equals is not a prefix test, so "Bird"
			// matches neither Birds nor BirdsFlight and ends at the exception below.
			return ExtendedBorderStyle.Birds;
		}
		else if (value.equals("BirdsFlight"))
		{
			return ExtendedBorderStyle.BirdsFlight;
		}
		else if (value.equals("Cabins"))
		{
			return ExtendedBorderStyle.Cabins;
		}
		else if (value.equals("CakeSlice"))
		{
			return ExtendedBorderStyle.CakeSlice;
		}
		else if (value.equals("CandyCorn"))
		{
			return ExtendedBorderStyle.CandyCorn;
		}
		else if (value.equals("CelticKnotwork"))
		{
			return ExtendedBorderStyle.CelticKnotwork;
		}
		else if (value.equals("CertificateBanner"))
		{
			return ExtendedBorderStyle.CertificateBanner;
		}
		else if (value.equals("ChainLink"))
		{
			return ExtendedBorderStyle.ChainLink;
		}
		else if (value.equals("ChampagneBottle"))
		{
			return ExtendedBorderStyle.ChampagneBottle;
		}
		else if (value.equals("CheckedBarBlack"))
		{
			return ExtendedBorderStyle.CheckedBarBlack;
		}
		else if (value.equals("CheckedBarColor"))
		{
			return ExtendedBorderStyle.CheckedBarColor;
		}
		else if (value.equals("Checkered"))
		{
			return ExtendedBorderStyle.Checkered;
		}
		else if (value.equals("ChristmasTree"))
		{
			return ExtendedBorderStyle.ChristmasTree;
		}
		else if (value.equals("CirclesLines"))
		{
			return ExtendedBorderStyle.CirclesLines;
		}
		else if (value.equals("CirclesRectangles"))
		{
			return ExtendedBorderStyle.CirclesRectangles;
		}
		else if (value.equals("ClassicalWave"))
		{
			return ExtendedBorderStyle.ClassicalWave;
		}
		else if (value.equals("Clocks"))
		{
			return ExtendedBorderStyle.Clocks;
		}
		else if (value.equals("Compass"))
		{
			return ExtendedBorderStyle.Compass;
		}
		else if (value.equals("Confetti"))
		{
			return ExtendedBorderStyle.Confetti;
		}
		else if (value.equals("ConfettiGrays"))
		{
			return ExtendedBorderStyle.ConfettiGrays;
		}
		else if (value.equals("ConfettiOutline"))
		{
			return ExtendedBorderStyle.ConfettiOutline;
		}
		else if (value.equals("ConfettiStreamers"))
		{
			return ExtendedBorderStyle.ConfettiStreamers;
		}
		else if (value.equals("ConfettiWhite"))
		{
			return ExtendedBorderStyle.ConfettiWhite;
		}
		else if (value.equals("CornerTriangles"))
		{
			return ExtendedBorderStyle.CornerTriangles;
		}
		else if (value.equals("CouponCutoutDashes"))
		{
			return ExtendedBorderStyle.CouponCutoutDashes;
		}
		else if (value.equals("CouponCutoutDots"))
		{
			return ExtendedBorderStyle.CouponCutoutDots;
		}
		else if (value.equals("CrazyMaze"))
		{
			return ExtendedBorderStyle.CrazyMaze;
		}
		else if (value.equals("CreaturesButterfly"))
		{
			return ExtendedBorderStyle.CreaturesButterfly;
		}
		else if (value.equals("CreaturesFish"))
		{
			return ExtendedBorderStyle.CreaturesFish;
		}
		else if (value.equals("CreaturesInsects"))
		{
			return ExtendedBorderStyle.CreaturesInsects;
		}
		else if (value.equals("CreaturesLadyBug"))
		{
			return ExtendedBorderStyle.CreaturesLadyBug;
		}
		else if (value.equals("CrossStitch"))
		{
			return ExtendedBorderStyle.CrossStitch;
		}
		else if (value.equals("Cup"))
		{
			return ExtendedBorderStyle.Cup;
		}
		else if (value.equals("DecoArch"))
		{
			return ExtendedBorderStyle.DecoArch;
		}
		else if (value.equals("DecoArchColor"))
		{
			return ExtendedBorderStyle.DecoArchColor;
		}
		else if (value.equals("DecoBlocks"))
		{
			return ExtendedBorderStyle.DecoBlocks;
		}
		else if (value.equals("DiamondsGray"))
		{
			return ExtendedBorderStyle.DiamondsGray;
		}
		else if (value.equals("DoubleD"))
		{
			return ExtendedBorderStyle.DoubleD;
		}
		else if (value.equals("DoubleDiamonds"))
		{
			return ExtendedBorderStyle.DoubleDiamonds;
		}
		else if (value.equals("Earth1"))
		{
			return ExtendedBorderStyle.Earth1;
		}
		else if (value.equals("Earth2"))
		{
			return ExtendedBorderStyle.Earth2;
		}
		else if (value.equals("EclipsingSquares1"))
		{
			return ExtendedBorderStyle.EclipsingSquares1;
		}
		else if (value.equals("EclipsingSquares2"))
		{
			return ExtendedBorderStyle.EclipsingSquares2;
		}
		else if (value.equals("EggsBlack"))
		{
			return ExtendedBorderStyle.EggsBlack;
		}
		else if (value.equals("Fans"))
		{
			return ExtendedBorderStyle.Fans;
		}
		else if (value.equals("Film"))
		{
			return ExtendedBorderStyle.Film;
		}
		else if (value.equals("Firecrackers"))
		{
			return ExtendedBorderStyle.Firecrackers;
		}
		else if (value.equals("FlowersBlockPrint"))
		{
			return ExtendedBorderStyle.FlowersBlockPrint;
		}
		else if (value.equals("FlowersDaisies"))
		{
			return ExtendedBorderStyle.FlowersDaisies;
		}
		else if (value.equals("FlowersModern1"))
		{
			return ExtendedBorderStyle.FlowersModern1;
		}
		else if (value.equals("FlowersModern2"))
		{
			return ExtendedBorderStyle.FlowersModern2;
		}
		else if (value.equals("FlowersPansy"))
		{
			return ExtendedBorderStyle.FlowersPansy;
		}
		else if (value.equals("FlowersRedRose"))
		{
			return ExtendedBorderStyle.FlowersRedRose;
		}
		else if (value.equals("FlowersRoses"))
		{
			return ExtendedBorderStyle.FlowersRoses;
		}
		else if (value.equals("FlowersTeacup"))
		{
			return ExtendedBorderStyle.FlowersTeacup;
		}
		else if (value.equals("FlowersTiny"))
		{
			return ExtendedBorderStyle.FlowersTiny;
		}
		else if (value.equals("Gems"))
		{
			return ExtendedBorderStyle.Gems;
		}
		else if (value.equals("GingerbreadMan"))
		{
			return ExtendedBorderStyle.GingerbreadMan;
		}
		else if (value.equals("Gradient"))
		{
			return ExtendedBorderStyle.Gradient;
		}
		else if (value.equals("Handmade1"))
		{
			// Handmade1 and Handmade2 differ only in their last character, and equals compares the
			// whole string, so "Handmade" alone matches neither.
			return ExtendedBorderStyle.Handmade1;
		}
		else if (value.equals("Handmade2"))
		{
			return ExtendedBorderStyle.Handmade2;
		}
		else if (value.equals("HeartBalloon"))
		{
			return ExtendedBorderStyle.HeartBalloon;
		}
		else if (value.equals("HeartGray"))
		{
			return ExtendedBorderStyle.HeartGray;
		}
		else if (value.equals("Hearts"))
		{
			return ExtendedBorderStyle.Hearts;
		}
		else if (value.equals("HeebieJeebies"))
		{
			return ExtendedBorderStyle.HeebieJeebies;
		}
		else if (value.equals("Holly"))
		{
			return ExtendedBorderStyle.Holly;
		}
		else if (value.equals("HouseFunky"))
		{
			return ExtendedBorderStyle.HouseFunky;
		}
		else if (value.equals("Hypnotic"))
		{
			return ExtendedBorderStyle.Hypnotic;
		}
		else if (value.equals("IceCreamCones"))
		{
			return ExtendedBorderStyle.IceCreamCones;
		}
		else if (value.equals("LightBulb"))
		{
			return ExtendedBorderStyle.LightBulb;
		}
		else if (value.equals("Lightning1"))
		{
			return ExtendedBorderStyle.Lightning1;
		}
		else if (value.equals("Lightning2"))
		{
			return ExtendedBorderStyle.Lightning2;
		}
		else if (value.equals("MapleLeaf"))
		{
			return ExtendedBorderStyle.MapleLeaf;
		}
		else if (value.equals("MapleMuffins"))
		{
			return ExtendedBorderStyle.MapleMuffins;
		}
		else if (value.equals("MapPins"))
		{
			return ExtendedBorderStyle.MapPins;
		}
		else if (value.equals("Marquee"))
		{
			return ExtendedBorderStyle.Marquee;
		}
		else if (value.equals("MarqueeToothed"))
		{
			return ExtendedBorderStyle.MarqueeToothed;
		}
		else if (value.equals("Moons"))
		{
			return ExtendedBorderStyle.Moons;
		}
		else if (value.equals("Mosaic"))
		{
			return ExtendedBorderStyle.Mosaic;
		}
		else if (value.equals("MusicNotes"))
		{
			return ExtendedBorderStyle.MusicNotes;
		}
		else if (value.equals("Northwest"))
		{
			return ExtendedBorderStyle.Northwest;
		}
		else if (value.equals("Ovals"))
		{
			return ExtendedBorderStyle.Ovals;
		}
		else if (value.equals("Packages"))
		{
			return ExtendedBorderStyle.Packages;
		}
		else if (value.equals("PalmsBlack"))
		{
			return ExtendedBorderStyle.PalmsBlack;
		}
		else if (value.equals("PalmsColor"))
		{
			return ExtendedBorderStyle.PalmsColor;
		}
		else if (value.equals("PaperClips"))
		{
			return ExtendedBorderStyle.PaperClips;
		}
		else if (value.equals("Papyrus"))
		{
			return ExtendedBorderStyle.Papyrus;
		}
		else if (value.equals("PartyFavor"))
		{
			return ExtendedBorderStyle.PartyFavor;
		}
		else if (value.equals("PartyGlass"))
		{
			return ExtendedBorderStyle.PartyGlass;
		}
		else if (value.equals("Pencils"))
		{
			return ExtendedBorderStyle.Pencils;
		}
		else if (value.equals("People"))
		{
			return ExtendedBorderStyle.People;
		}
		else if (value.equals("PeopleHats"))
		{
			return ExtendedBorderStyle.PeopleHats;
		}
		else if (value.equals("PeopleWaving"))
		{
			return ExtendedBorderStyle.PeopleWaving;
		}
		else if (value.equals("Poinsettias"))
		{
			return ExtendedBorderStyle.Poinsettias;
		}
		else if (value.equals("PostageStamp"))
		{
			return ExtendedBorderStyle.PostageStamp;
		}
		else if (value.equals("Pumpkin1"))
		{
			return ExtendedBorderStyle.Pumpkin1;
		}
		else if (value.equals("PushPinNote1"))
		{
			return ExtendedBorderStyle.PushPinNote1;
		}
		else if (value.equals("PushPinNote2"))
		{
			return ExtendedBorderStyle.PushPinNote2;
		}
		else if (value.equals("Pyramids"))
		{
			return ExtendedBorderStyle.Pyramids;
		}
		else if (value.equals("PyramidsAbove"))
		{
			return ExtendedBorderStyle.PyramidsAbove;
		}
		else if (value.equals("Quadrants"))
		{
			return ExtendedBorderStyle.Quadrants;
		}
		else if (value.equals("Rings"))
		{
			return ExtendedBorderStyle.Rings;
		}
		else if (value.equals("Safari"))
		{
			return ExtendedBorderStyle.Safari;
		}
		else if (value.equals("Sawtooth"))
		{
			return ExtendedBorderStyle.Sawtooth;
		}
		else if (value.equals("SawtoothGray"))
		{
			return ExtendedBorderStyle.SawtoothGray;
		}
		else if (value.equals("ScaredCat"))
		{
			return ExtendedBorderStyle.ScaredCat;
		}
		else if (value.equals("Seattle"))
		{
			return ExtendedBorderStyle.Seattle;
		}
		else if (value.equals("ShadowedSquares"))
		{
			return ExtendedBorderStyle.ShadowedSquares;
		}
		else if (value.equals("SharksTeeth"))
		{
			return ExtendedBorderStyle.SharksTeeth;
		}
		else if (value.equals("ShorebirdTracks"))
		{
			return ExtendedBorderStyle.ShorebirdTracks;
		}
		else if (value.equals("Skyrocket"))
		{
			return ExtendedBorderStyle.Skyrocket;
		}
		else if (value.equals("SnowflakeFancy"))
		{
			return ExtendedBorderStyle.SnowflakeFancy;
		}
		else if (value.equals("Snowflakes"))
		{
			return ExtendedBorderStyle.Snowflakes;
		}
		else if (value.equals("Sombrero"))
		{
			return ExtendedBorderStyle.Sombrero;
		}
		else if (value.equals("Southwest"))
		{
			return ExtendedBorderStyle.Southwest;
		}
		else if (value.equals("Stars"))
		{
			return ExtendedBorderStyle.Stars;
		}
		else if (value.equals("Stars3D"))
		{
			// "Stars3D" is not caught by the earlier "Stars" test, since equals requires identical
			// length and content; each of the longer Stars names reaches its own branch.
			return ExtendedBorderStyle.Stars3D;
		}
		else if (value.equals("StarsBlack"))
		{
			return ExtendedBorderStyle.StarsBlack;
		}
		else if (value.equals("StarsShadowed"))
		{
			return ExtendedBorderStyle.StarsShadowed;
		}
		else if (value.equals("StarsTop"))
		{
			return ExtendedBorderStyle.StarsTop;
		}
		else if (value.equals("Sun"))
		{
			return ExtendedBorderStyle.Sun;
		}
		else if (value.equals("Swirligig"))
		{
			return ExtendedBorderStyle.Swirligig;
		}
		else if (value.equals("TornPaper"))
		{
			return ExtendedBorderStyle.TornPaper;
		}
		else if (value.equals("TornPaperBlack"))
		{
			return ExtendedBorderStyle.TornPaperBlack;
		}
		else if (value.equals("Trees"))
		{
			return ExtendedBorderStyle.Trees;
		}
		else if (value.equals("TriangleParty"))
		{
			return ExtendedBorderStyle.TriangleParty;
		}
		else if (value.equals("Triangles"))
		{
			return ExtendedBorderStyle.Triangles;
		}
		else if (value.equals("Tribal1"))
		{
			return ExtendedBorderStyle.Tribal1;
		}
		else if (value.equals("Tribal2"))
		{
			return ExtendedBorderStyle.Tribal2;
		}
		else if (value.equals("Tribal3"))
		{
			return ExtendedBorderStyle.Tribal3;
		}
		else if (value.equals("Tribal4"))
		{
			return ExtendedBorderStyle.Tribal4;
		}
		else if (value.equals("Tribal5"))
		{
			return ExtendedBorderStyle.Tribal5;
		}
		else if (value.equals("Tribal6"))
		{
			return ExtendedBorderStyle.Tribal6;
		}
		else if (value.equals("TwistedLines"))
		{
			return ExtendedBorderStyle.TwistedLines;
		}
		else if (value.equals("TwistedLines2"))
		{
			return ExtendedBorderStyle.TwistedLines2;
		}
		else if (value.equals("Vine"))
		{
			return ExtendedBorderStyle.Vine;
		}
		else if (value.equals("Waveline"))
		{
			return ExtendedBorderStyle.Waveline;
		}
		else if (value.equals("WeavingAngles"))
		{
			return ExtendedBorderStyle.WeavingAngles;
		}
		else if (value.equals("WeavingBraid"))
		{
			return ExtendedBorderStyle.WeavingBraid;
		}
		else if (value.equals("WeavingRibbon"))
		{
			return ExtendedBorderStyle.WeavingRibbon;
		}
		else if (value.equals("WeavingStrips"))
		{
			return ExtendedBorderStyle.WeavingStrips;
		}
		else if (value.equals("WhiteFlowers"))
		{
			return ExtendedBorderStyle.WhiteFlowers;
		}
		else if (value.equals("Woodwork"))
		{
			return ExtendedBorderStyle.Woodwork;
		}
		else if (value.equals("XIllusions"))
		{
			return ExtendedBorderStyle.XIllusions;
		}
		else if (value.equals("ZanyTriangles"))
		{
			return ExtendedBorderStyle.ZanyTriangles;
		}
		else if (value.equals("ZigZag"))
		{
			return ExtendedBorderStyle.ZigZag;
		}
		else if (value.equals("ZigZagStitch"))
		{
			// Likewise "ZigZagStitch" passes the earlier "ZigZag" test unmatched and is selected
			// only here, as the final name checked.
			return ExtendedBorderStyle.ZigZagStitch;
		}
		// Reached when no name matched, including numeric text such as "200" that toString()
		// produces for an unnamed code. The message does not include the rejected input.
		throw new IllegalArgumentException("Unknown ExtendedBorderStyle name.");

	}

	/**
	 * Takes loosely typed input, routes it to one of the other lookups, and returns null instead
	 * of throwing for anything it cannot handle. Type checks use getClass() ==, so only exact
	 * classes count. An ExtendedBorderStyle is passed back as is. Integer, Short, Long and Byte
	 * become an int for valueOf(int). Any other object is asked for its code by reflection. A
	 * String does not go to valueOf(String): it takes the reflective branch and yields null.
	 */
	public static ExtendedBorderStyle valueOf(Object value)
	{
		try
		{
			// A null argument gives null, the same result as unusable input, so callers of this
			// overload cannot tell the two apart.
			if (value != null)
			{
				if (value.getClass() == ExtendedBorderStyle.class)
				{
					// Returned unchanged, so an unnamed instance from valueOf(int) stays that same
					// object rather than being looked up again.
					return (ExtendedBorderStyle)value;
				}
				else if (value.getClass() == Integer.class)
				{
					// Integer codes pass straight through; an Integer outside 1 to 164 still
					// yields a non-null unnamed instance from valueOf(int).
					return valueOf(((Integer)value).intValue());
				}
				else if (value.getClass() == Short.class)
				{
					// Short is widened with its sign kept, so Short -1 becomes -1 and yields an
					// unnamed instance, unlike the Byte case below.
					return valueOf(((Short)value).intValue());
				}
				else if (value.getClass() == Long.class)
				{
					// intValue keeps only the low 32 bits of the long, so a large Long can land on
					// a small code: 4294967297L, which is 2^32 + 1, becomes 1 and returns Apples.
					return valueOf(((Long)value).intValue());
				}
				else if (value.getClass() == Byte.class)
				{
					// Bytes are read as unsigned, 0 to 255. Byte -128 becomes 128 and returns
					// ChainLink; byte -1 becomes 255, which has no constant and yields an unnamed
					// instance.
					return valueOf(Byte.toUnsignedInt((Byte)value));
				}
				else
				{
					// getDeclaredMethod finds a no-argument getEnumValue only when that exact
					// class declares it, not when it is inherited. The result is cast to Integer,
					// which works when the method returns int (boxed by invoke) or Integer. A
					// missing method, one not accessible from here, or a non-Integer result raises
					// an exception that the catch below turns into null.
					Integer enumVal = (Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value);
					// A null Integer from the reflected method fails here with
					// NullPointerException, also turned into null. Otherwise the code takes the
					// same path as an Integer argument, so a reflected 300 gives an unnamed
					// instance, not null.
					return valueOf(enumVal.intValue());
				}
			}
			else
			{
				return null;
			}
		}
		catch (Exception ex)
		{
			// Catching Exception covers every failure above, including exceptions thrown inside
			// the reflected method, which arrive wrapped in InvocationTargetException. Nothing is
			// logged, so null is the only sign of failure. Errors are not Exceptions and still
			// propagate.
			return null;
		}
	}

	/**
	 * Orders instances by numeric code only, not by name or by position in values().
	 * ArchedScallops (97) against BabyPacifier (70) gives 1, though ArchedScallops comes first by
	 * name. Results are exactly -1, 0 or 1. Two distinct instances with one code, such as two
	 * results of valueOf(200), compare as 0 while the inherited equals calls them different.
	 */
	public int compareTo(Object obj)
	{
		// instanceof is false for null as well as for foreign types, so both fall through to the
		// else branch.
		if (obj instanceof ExtendedBorderStyle)
		{
			// Codes are compared with == and <, not by subtraction, so no overflow occurs even for
			// extreme codes such as Integer.MIN_VALUE held by an unnamed instance.
			if (getEnumValue() == ((ExtendedBorderStyle)obj).getEnumValue())
			{
				return 0;
			}
			else if (getEnumValue() < ((ExtendedBorderStyle)obj).getEnumValue())
			{
				return -1;
			}
			else
			{
				return 1;
			}
		}
		else
		{
			try
			{
				// The exception is thrown and caught on the spot, so its one effect is a stack
				// trace printed to standard error; the caller never sees it.
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
		// Reached only for null or non-ExtendedBorderStyle arguments, which therefore compare as
		// equal to this instance. Sorting a list that mixes in other types gives 0 for those pairs
		// and prints a trace on each such comparison.
		return 0;
	}
}
