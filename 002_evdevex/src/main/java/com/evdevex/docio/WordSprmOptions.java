/*
 * Maps names of property-modifier opcodes to 16-bit values, with no methods and no state, so the
 * class serves only as a name lookup. The names fall into runs by prefix: sprmP, sprmC, sprmPic,
 * sprmS and sprmT. A few entries sit outside their run, and values are not kept in numeric order.
 * Every value lies between 0x0000 and 0xFFFF, and five pairs of names share one value, so code
 * that maps an opcode back to a name, or dispatches on it, has to settle on one name per value.
 */
package com.evdevex.docio;

/**
 * Opcode constants for property modifiers. All are compile-time constants that get inlined into
 * the code using them, so after changing one, recompile every user. The class is package-private,
 * so even the public fields are reachable only inside com.evdevex.docio.
 */
class WordSprmOptions {

        /**
         * In this first run the low byte counts up from 0x00 while the high byte varies (0x4600,
         * 0xC601, 0x2602, 0x2403), so a match on the low byte alone would confuse pairs such as
         * 0xC645 and 0x6645.
         */
        public static final int sprmPIstd = 0x4600;
        /**
         * Values are written as unsigned hex, so those with the top bit set exceed
         * Short.MAX_VALUE. 0xC601 is 50689 here, but the same 16 bits held in a short read as
         * -14847, so an opcode must be widened with & 0xFFFF before it is compared with these
         * constants.
         */
        public static final int sprmPIstdPermute = 0xC601;
        public static final int sprmPIncLvl = 0x2602;
        public static final int sprmPJc = 0x2403;
        public static final int sprmPFSideBySide = 0x2404;
        public static final int sprmPFKeep = 0x2405;
        public static final int sprmPFKeepFollow = 0x2406;
        public static final int sprmPFPageBreakBefore = 0x2407;
        public static final int sprmPBrcl = 0x2408;
        public static final int sprmPBrcp = 0x2409;
        public static final int sprmPIlvl = 0x260A;
        public static final int sprmPIlfo = 0x460B;
        public static final int sprmPFNoLineNumb = 0x240C;
        public static final int sprmPChgTabsPapx = 0xC60D;
        public static final int sprmPDxaRight = 0x840E;
        public static final int sprmPDxaLeft = 0x840F;
        public static final int sprmPNest = 0x4610;
        public static final int sprmPDxaLeft1 = 0x8411;
        public static final int sprmPDyaLine = 0x6412;
        public static final int sprmPDyaBefore = 0xA413;
        public static final int sprmPDyaAfter = 0xA414;
        public static final int sprmPChgTabs = 0xC615;
        public static final int sprmPFInTable = 0x2416;
        public static final int sprmPFTtp = 0x2417;
        public static final int sprmPDxaAbs = 0x8418;
        public static final int sprmPDyaAbs = 0x8419;
        public static final int sprmPDxaWidth = 0x841A;
        public static final int sprmPPc = 0x261B;
        public static final int sprmPBrcTop10 = 0x461C;
        public static final int sprmPBrcLeft10 = 0x461D;
        public static final int sprmPBrcBottom10 = 0x461E;
        public static final int sprmPBrcRight10 = 0x461F;
        public static final int sprmPBrcBetween10 = 0x4620;
        public static final int sprmPBrcBar10 = 0x4621;
        public static final int sprmPDxaFromText10 = 0x4622;
        public static final int sprmPWr = 0x2423;
        public static final int sprmPBrcTop = 0x6424;
        public static final int sprmPBrcLeft = 0x6425;
        public static final int sprmPBrcBottom = 0x6426;
        public static final int sprmPBrcRight = 0x6427;
        public static final int sprmPBrcBetween = 0x6428;
        public static final int sprmPBrcBar = 0x6629;
        /**
         * The six New values from here run 0xC64E to 0xC653 without gaps, and sprmPShdNew's 0xC64d
         * further down sits just before them.
         */
        public static final int sprmPBrcTopNew  = 0xC64E;
        public static final int sprmPBrcLeftNew  = 0xC64F;
        public static final int sprmPBrcBottomNew  = 0xC650;
        public static final int sprmPBrcRightNew  = 0xC651;
        /**
         * These two omit public and so are package-private, but since the enclosing class is
         * package-private too, the same code can reach them as their public neighbours.
         */
        static final int sprmPBrcBetweenNew  = 0xC652;
        static final int sprmPBrcBarNew  = 0xC653;
        public static final int sprmPFNoAutoHyph = 0x242A;
        public static final int sprmPWHeightAbs = 0x442B;
        public static final int sprmPDcs = 0x442C;
        public static final int sprmPShd = 0x442D;
        public static final int sprmPDyaFromText = 0x842E;
        public static final int sprmPDxaFromText = 0x842F;
        public static final int sprmPFLocked = 0x2430;
        public static final int sprmPFMirrorIndents = 0x2470;
        public static final int sprmPFWidowControl = 0x2431;
        public static final int sprmPRuler = 0xC632;
        public static final int sprmPFKinsoku = 0x2433;
        public static final int sprmPFWordWrap = 0x2434;
        public static final int sprmPFOverflowPunct = 0x2435;
        public static final int sprmPFTopLinePunct = 0x2436;
        public static final int sprmPFAutoSpaceDE = 0x2437;
        public static final int sprmPFAutoSpaceDN = 0x2438;
        public static final int sprmPWAlignFont = 0x4439;
        public static final int sprmPFrameTextFlow = 0x443A;
        public static final int sprmPISnapBaseLine = 0x243B;
        public static final int sprmPAnld = 0xC63E;
        public static final int sprmPPropRMark = 0xC63F;
        public static final int sprmPOutLvl = 0x2640;
        public static final int sprmPFBiDi = 0x2441;
        public static final int sprmPFNumRMIns = 0x2443;
        public static final int sprmPCrLf = 0x2444;
        public static final int sprmPNumRM = 0xC645;
        /**
         * sprmPNumRM above and this constant share the low byte 0x45 and differ only in the high
         * byte, 0xC6 against 0x66.
         */
        public static final int sprmPHugePapx = 0x6645;
        public static final int sprmPHugePapx2 = 0x6646;
        public static final int sprmPFUsePgsuSettings = 0x2447;
        public static final int sprmPFAdjustRight = 0x2448;
        /**
         * The sprmC run starts here, with its low byte restarting at 0x00. It is not sorted:
         * sprmCFSpecVanish 0x0818 follows 0x083C, and sprmCFComplexScripts 0x0882 sits between
         * 0x085B and 0x085C, so position in this list says nothing about value.
         */
        public static final int sprmCFRMarkDel = 0x0800;
        public static final int sprmCFRMark = 0x0801;
        public static final int sprmCFFldVanish = 0x0802;
        public static final int sprmCPicLocation = 0x6A03;
        public static final int sprmCIbstRMark = 0x4804;
        public static final int sprmCDttmRMark = 0x6805;
        public static final int sprmCFData = 0x0806;
        public static final int sprmCIdslRMark = 0x4807;
        public static final int sprmCChs = 0xEA08;
        public static final int sprmCSymbol = 0x6A09;
        public static final int sprmCFOle2 = 0x080A;
        public static final int sprmCIdCharType = 0x480B;
        public static final int sprmCHighlight = 0x2A0C;
        public static final int sprmCObjLocation = 0x680E;
        public static final int sprmCFFtcAsciSymb = 0x2A10;
        public static final int sprmCIstd = 0x4A30;
        public static final int sprmCIstdPermute = 0xCA31;
        public static final int sprmCDefault = 0x2A32;
        public static final int sprmCPlain = 0x2A33;
        public static final int sprmCKcd = 0x2A34;
        public static final int sprmCFBold = 0x0835;
        public static final int sprmCFItalic = 0x0836;
        public static final int sprmCFStrike = 0x0837;
        public static final int sprmCFOutline = 0x0838;
        public static final int sprmCFShadow = 0x0839;
        public static final int sprmCFSmallCaps = 0x083A;
        public static final int sprmCFCaps = 0x083B;
        public static final int sprmCFVanish = 0x083C;
        public static final int sprmCFSpecVanish = 0x0818;
        public static final int sprmCFtcDefault = 0x4A3D;
        public static final int sprmCKul = 0x2A3E;
        public static final int sprmCSizePos = 0xEA3F;
        public static final int sprmCDxaSpace = 0x8840;
        /**
         * Carries the sprmP prefix inside the sprmC run, and its 0x2471 directly follows
         * sprmPFMirrorIndents' 0x2470.
         */
        public static final int sprmPTtwo = 0x2471;
        public static final int sprmCLid = 0x4A41;
        public static final int sprmCIco = 0x2A42;
        public static final int sprmCIcoe = 0x6870;
        public static final int sprmCHps = 0x4A43;
        public static final int sprmCHpsInc = 0x2A44;
        public static final int sprmCHpsPos = 0x4845;
        public static final int sprmCHpsPosAdj = 0x2A46;
        public static final int sprmCMajority = 0xCA47;
        public static final int sprmCIss = 0x2A48;
        public static final int sprmCHpsNew50 = 0xCA49;
        public static final int sprmCHpsInc1 = 0xCA4A;
        public static final int sprmCHpsKern = 0x484B;
        public static final int sprmCMajority50 = 0xCA4C;
        public static final int sprmCHpsMul = 0x4A4D;
        public static final int sprmCYsri = 0x484E;
        public static final int sprmCRgFtc0 = 0x4A4F;
        public static final int sprmCRgFtc1 = 0x4A50;
        public static final int sprmCRgFtc2 = 0x4A51;
        public static final int sprmCCharScale = 0x4852;
        public static final int sprmCFDStrike = 0x2A53;
        public static final int sprmCFImprint = 0x0854;
        public static final int sprmCFSpec = 0x0855;
        public static final int sprmCFObj = 0x0856;
        public static final int sprmCPropRMark = 0xCA57;
        public static final int sprmCFEmboss = 0x0858;
        public static final int sprmCSfxText = 0x2859;
        public static final int sprmCFBiDi = 0x085A;
        public static final int sprmCFDiacColor = 0x085B;
        public static final int sprmCFComplexScripts = 0x0882;
        public static final int sprmCFBoldBi = 0x085C;
        public static final int sprmCFItalicBi = 0x085D;
        public static final int sprmCFtcBi = 0x4A5E;
        public static final int sprmCLidBi = 0x485F;
        public static final int sprmCIcoBi = 0x4A60;
        public static final int sprmCHpsBi = 0x4A61;
        public static final int sprmCDispFldRMark = 0xCA62;
        public static final int sprmCIbstRMarkDel = 0x4863;
        public static final int sprmCDttmRMarkDel = 0x6864;
        public static final int sprmCBrc = 0x6865;
        public static final int sprmCBrcNew = 0xCA72;
        public static final int sprmCFELayout = 0xCA78;
        public static final int sprmCShd = 0x4866;
        public static final int sprmCIdslRMarkDel = 0x4867;
        public static final int sprmCFUsePgsuSettings = 0x0868;
        public static final int sprmCFitText = 0xCA76;
        public static final int sprmCCpg = 0x486B;
        public static final int sprmCRgLid0_80 = 0x486D;
        public static final int sprmCRgLid1_80 = 0x486E;
        public static final int sprmCIdctHint = 0x286F;
        /**
         * In the sprmPic run the low byte again restarts at 0x00, so 0x2E00 and sprmPIstd's 0x4600
         * share a low byte but not a value.
         */
        public static final int sprmPicBrcl = 0x2E00;
        public static final int sprmPicScale = 0xCE01;
        public static final int sprmPicBrcTop = 0x6C02;
        public static final int sprmPicBrcLeft = 0x6C03;
        public static final int sprmPicBrcBottom = 0x6C04;
        public static final int sprmPicBrcRight = 0x6C05;
        /**
         * In the sprmS run, the entries for low bytes 0x3B to 0x42 (sprmSFpc, sprmSRncFtn,
         * sprmSNFtn and the rest) are listed out of numeric order, between 0x500B and 0x900C.
         */
        public static final int sprmScnsPgn = 0x3000;
        public static final int sprmSiHeadingPgn = 0x3001;
        public static final int sprmSOlstAnm = 0xD202;
        public static final int sprmSDxaColWidth = 0xF203;
        public static final int sprmSDxaColSpacing = 0xF204;
        public static final int sprmSFEvenlySpaced = 0x3005;
        public static final int sprmSFProtected = 0x3006;
        public static final int sprmSDmBinFirst = 0x5007;
        public static final int sprmSDmBinOther = 0x5008;
        public static final int sprmSBkc = 0x3009;
        public static final int sprmSFTitlePage = 0x300A;
        public static final int sprmSCcolumns = 0x500B;
        public static final int sprmSNfcFtnRef = 0x5040;
        public static final int sprmSNfcEdnRef = 0x5042;
        public static final int sprmSNFtn = 0x503F;
        public static final int sprmSNEdn = 0x5041;
        public static final int sprmSFpc = 0x303B;
        public static final int sprmSRncFtn = 0x303C;
        public static final int sprmSRncEdn = 0x303E;
        public static final int sprmSDxaColumns = 0x900C;
        public static final int sprmSFAutoPgn = 0x300D;
        public static final int sprmSNfcPgn = 0x300E;
        public static final int sprmSDyaPgn = 0xB00F;
        public static final int sprmSDxaPgn = 0xB010;
        public static final int sprmSFPgnRestart = 0x3011;
        public static final int sprmSFEndnote = 0x3012;
        public static final int sprmSLnc = 0x3013;
        public static final int sprmSGprfIhdt = 0x3014;
        public static final int sprmSNLnnMod = 0x5015;
        public static final int sprmSDxaLnn = 0x9016;
        public static final int sprmSDyaHdrTop = 0xB017;
        public static final int sprmSDyaHdrBottom = 0xB018;
        public static final int sprmSLBetween = 0x3019;
        public static final int sprmSVjc = 0x301A;
        public static final int sprmSLnnMin = 0x501B;
        public static final int sprmSPgnStart = 0x501C;
        public static final int sprmSBOrientation = 0x301D;
        public static final int sprmSBCustomize = 0x301E;
        public static final int sprmSXaPage = 0xB01F;
        public static final int sprmSYaPage = 0xB020;
        public static final int sprmSDxaLeft = 0xB021;
        public static final int sprmSDxaRight = 0xB022;
        public static final int sprmSDyaTop = 0x9023;
        public static final int sprmSDyaBottom = 0x9024;
        public static final int sprmSDzaGutter = 0xB025;
        public static final int sprmSDmPaperReq = 0x5026;
        public static final int sprmSPropRMark = 0xD243;
        public static final int sprmSFBiDi = 0x3228;
        public static final int sprmSFFacingCol = 0x3229;
        public static final int sprmSFRTLGutter = 0x322A;
        public static final int sprmSBrcTop = 0x702B;
        public static final int sprmSBrcLeft = 0x702C;
        public static final int sprmSBrcBottom = 0x702D;
        public static final int sprmSBrcRight = 0x702E;
        public static final int sprmSPgbProp = 0x522F;
        public static final int sprmSDxtCharSpace = 0x7030;
        public static final int sprmSDyaLinePitch = 0x9031;
        public static final int sprmSClm = 0x5032;
        public static final int sprmSTextFlow = 0x5033;
        /**
         * The sprmT run starts with sprmTJc at 0x548A, ahead of sprmTJc1 at 0x5400. Later entries
         * such as sprmTFKeepFollow 0x3619 and sprmTFCantSplit90 0x3466 are also placed out of
         * order.
         */
        public static final int sprmTJc = 0x548A;
        public static final int sprmTJc1 = 0x5400;
        public static final int sprmTDxaLeft = 0x9601;
        public static final int sprmTDxaGapHalf = 0x9602;
        public static final int sprmTFCantSplit = 0x3403;
        public static final int sprmTFKeepFollow = 0x3619;
        public static final int sprmTFCantSplit90 = 0x3466;
        public static final int sprmTTableHeader = 0x3404;
        public static final int sprmTTableBorders = 0xD605;
        public static final int sprmTDefTable10 = 0xD606;
        public static final int sprmTDyaRowHeight = 0x9407;
        public static final int sprmTDefTable = 0xD608;
        public static final int sprmTDefTableShd = 0xD609;
        public static final int sprmTTlp = 0x740A;
        public static final int sprmTFBiDi90 = 0x5664;
        public static final int sprmTFBiDi = 0x560B;
        public static final int sprmTHTMLProps = 0x740C;
        public static final int sprmTSetBrc = 0xD620;
        public static final int sprmTInsert = 0x7621;
        public static final int sprmTDelete = 0x5622;
        public static final int sprmTDxaCol = 0x7623;
        public static final int sprmTMerge = 0x5624;
        public static final int sprmTSplit = 0x5625;
        public static final int sprmTSetBrc10 = 0xD626;
        public static final int sprmTSetShd = 0x7627;
        public static final int sprmTSetShdOdd = 0x7628;
        public static final int sprmTTextFlow = 0x7629;
        public static final int sprmTDiagLine = 0xD62A;
        public static final int sprmTVertMerge = 0xD62B;
        public static final int sprmTVertAlign = 0xD62C;

        /**
         * Lowercase hex digits give the same number as uppercase, so 0xd642 equals 0xD642, and a
         * text search for a value should ignore case.
         */
        public static final int  sprmTCellFHideMark = 0xd642;

        public static final int  sprmPTimeStamp = 0x6467;

        public static final int  sprmCShdNew = 0xCA71;
        public static final int  sprmPShdNew = 0xC64d;
        public static final int  sprmTTableBordersNew = 0xD613;
        public static final int  sprmTCellMargins = 0xD632;

        public static final int  sprmTTableCellMargins = 0xD634;

        /**
         * Zero is also the default value of an unassigned int field, so an opcode variable that
         * was never set matches this name.
         */
        public static final int sprmNone = 0x0;
        /**
         * sprmUnknown1 and sprmUnknown2 hold the same values as sprmCUndocumented6815 and
         * sprmCUndocumented6816 further down, so each pair is two names for one opcode.
         */
        public static final int sprmUnknown1 = 0x6815;
        public static final int sprmUnknown2 = 0x6816;

        public static final int sprmCRgLid0 = 0x4873;
        public static final int sprmCRgLid1 = 0x4874;
        public static final int sprmPSubTableCellEnd = 0x244B;
        public static final int sprmPSubTableRowEnd = 0x244C;
        /**
         * These four take 0xD61A to 0xD61D in the same Top, Left, Bottom, Right order in which
         * they are declared.
         */
        public static final int sprmTTopBorderColor = 0xD61A;
        public static final int sprmTLeftBorderColor = 0xD61B;

        public static final int sprmTBottomBorderColor = 0xD61C;
        public static final int sprmTRightBorderColor = 0xD61D;
        public static final int sprmTCellSpacing = 0xD633;
        public static final int sprmTAutoResizeCells = 0x3615;
        /**
         * The four sprmSBrc New values are 0xD234 Top, 0xD235 Left, 0xD236 Bottom and 0xD237
         * Right, though declared in a different order; the plain sprmSBrc values above are 0x702B
         * to 0x702E.
         */
        public static final int sprmSBrcBottomNew = 0xD236;
        public static final int sprmSBrcLeftNew = 0xD235;
        public static final int sprmSBrcRightNew = 0xD237;
        public static final int sprmSBrcTopNew = 0xD234;
        public static final int sprmPDxaLeft1Bi = 0x8460;

        public static final int sprmPTableProps = 0x646B;
        public static final int sprmTIstd = 0x563A;
        public static final int sprmTNestingLevel = 0x6649;
        /**
         * These two equal sprmSDxaColWidth and sprmSDxaColSpacing (0xF203 and 0xF204). Java
         * rejects two case labels with the same constant value in one switch, so a switch can use
         * only one name from each pair.
         */
        public static final int sprmTableUnknown1 = 0xF203;
        public static final int sprmTableUnknown2 = 0xF204;
        public static final int sprmTPreferredWidth = 0xF614;
        public static final int sprmTWidthBefore = 0xF617;
        public static final int sprmTWidthAfter = 0xF618;
        public static final int sprmTWidthIndent = 0xF661;

        public static final int sprmCUnderlineColor = 0x6877;


        public static final int sprmCFNoProof = 0x0875;

        public static final int sprmPJcBi = 0x2461;
        public static final int sprmPDxaLeftBi = 0x845E;

        public static final int sprmPDxaRightBi = 0x845D;
        public static final int sprmPFBeforeAuto = 0x245B;
        public static final int sprmPFAfterAuto = 0x245C;
        public static final int sprmTPropRMark = 0xD667;
        public static final int sprmTPositionCode = 0x360D;

        public static final int sprmTFrameLeft = 0x940E;

        public static final int sprmTFrameTop = 0x940F;

        /**
         * The sprmTFromText values are not consecutive. Left and Top take 0x9410 and 0x9411, right
         * after the frame pair at 0x940E and 0x940F, while Right and Bottom take 0x941E and 0x941F
         * and are declared Bottom first.
         */
        public static final int sprmTFromTextBottom = 0x941F;
        public static final int sprmTFromTextLeft = 0x9410;
        public static final int sprmTFromTextRight = 0x941E;
        public static final int sprmTFromTextTop = 0x9411;
        public static final int sprmTCellShdNew = 0xD612;
        public static final int sprmTCellShdNew2 = 0xD616;

        /**
         * Although the name ends in Dup, 0xD671 differs from sprmTCellShdNew2's 0xD616, so both
         * can be case labels in one switch. The same holds for 0xd672 against 0xd60C and 0xd670
         * against 0xD612. Two of these names start with a capital S, so a search by name must
         * match case.
         */
        public static final int SprmTCellShdNew2Dup = 0xD671;

        public static final int sprmTCellShdNew3 = 0xd60C;
        public static final int SprmTCellShdNew3Dup = 0xd672;
        public static final int sprmTCellShdNewDup = 0xd670;



        public static final int sprmTTableShd = 0xd660;
        public static final int sprmPFNoAllowOverlap = 0x2462;



        /**
         * 0x4458 and 0x4459 continue the values of sprmPDxcRight, sprmPDxcLeft and sprmPDxcLeft1
         * (0x4455 to 0x4457), which are declared near the end of the class.
         */
        public static final int sprmPDylBefore	=	0x4458;
        public static final int sprmPDylAfter	=	0x4459;
        public static final int sprmPUndocumented6465 = 0x6465;
        public static final int sprmPUndocumented6654 = 0x6654;
        /**
         * 0xC653 is also the value of the package-private sprmPBrcBarNew, so this is a second name
         * for that opcode.
         */
        public static final int sprmPUndocumentedC653 = 0xC653;
        public static final int sprmPUndocumentedC66C = 0xC66C;

        /* Undocumented Character properties */
        public static final int sprmCLbcCRJ = 0x2879;
        public static final int sprmCUndocumented2A86 = 0x2A86;
        public static final int sprmCPbiHasImage = 0x4888;
        public static final int  sprmCUndocumented6815   = 0x6815;
        public static final int  sprmCUndocumented6816   = 0x6816;
        public static final int  sprmCUndocumented6817   = 0x6817;
        public static final int sprmCPbiImageIndex  = 0x6887;
        public static final int sprmCFWebHidden  = 0x0811;
        /**
         * This value, 0x0A00 below and the eight numbered sprmCUndocumented values all have a zero
         * low byte and differ only in the high byte. None of them equals another constant in the
         * class.
         */
        public static final int sprmCUndocumentedSpacing =0x6800;
        public static final int sprmCUndocumentedRevisionProblem =  0x0A00;
        public static final int  sprmCUndocumented1 = 0x2A00;
        public static final int  sprmCUndocumented2 = 0x6900;
        public static final int  sprmCUndocumented3 = 0xC800;
        public static final int  sprmCUndocumented4 = 0x6A00;
        public static final int  sprmCUndocumented5 = 0x4A00;
        public static final int  sprmCUndocumented6 = 0xA900;
        public static final int  sprmCUndocumented7 = 0xAA00;
        public static final int  sprmCUndocumented8 = 0xAB00;
        /**
         * From here on, the entries under the character heading also carry the sprmT, sprmP and
         * sprmS prefixes.
         */
        public static final int sprmTCellBrcType = 0xD662;
        public static final int sprmCPropRMark1 = 0xCA89;
        /**
         * The four Wall names hold four distinct values, one per prefix: 0x2A83, 0x2664, 0x3668
         * and 0x3239.
         */
        public static final int sprmCWall = 0x2A83;
        public static final int sprmPWall = 0x2664;
        /**
         * 0xC66F differs from sprmPPropRMark's 0xC63F only in the low byte, so the two are
         * separate opcodes.
         */
        public static final int sprmPPropRMark90 = 0xC66F;
        public static final int sprmTWall = 0x3668;
        public static final int sprmPFContSpacing = 0x246D;
        public static final int sprmSWall = 0x3239;
        public static final int sprmPDxcLeft = 0x4456;
        public static final int sprmPDxcLeft1 = 0x4457;
        public static final int sprmPDxcRight = 0x4455;
        /**
         * 0x3465 is distinct both from sprmPFNoAllowOverlap's 0x2462 and from sprmTFCantSplit90's
         * 0x3466, one above it.
         */
        public static final int sprmTFNoAllowOverlap = 0x3465;

}
