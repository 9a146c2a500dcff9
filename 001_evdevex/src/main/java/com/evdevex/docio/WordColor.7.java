package com.evdevex.docio;

/**
 * Each checkR helper tests a blue value against a threshold chosen by a green value.
 */
public class WordColor
{
    /**
     * Returns true when b reaches the threshold listed for g. Only g from 33 to 81 is listed; any
     * lower g gives false and g of 82 or more gives true without reading b. Example: g 40 needs b
     * of at least 215, so (40, 215) is true and (40, 214) is false. Exception is declared as
     * checked, so every caller must catch or rethrow it.
     */
    private static boolean checkR43(int g,int b) throws Exception
    {
		// Each step up in g lowers the threshold by 5 or 6, so thresholds never rise as g grows.
		// For a fixed b, passing at one g therefore means passing at every higher g; an edited
		// threshold must keep that order.
		switch(g)
        {
         // The highest threshold in this method is 251. b is not clamped, so a b above 255 passes
         // every listed case and a negative b fails them all.
         case 33:return b>=251?true:false;
         case 34:return b>=246?true:false;
         case 35:return b>=240?true:false;
         case 36:return b>=235?true:false;
         case 37:return b>=230?true:false;
         case 38:return b>=225?true:false;
         case 39:return b>=220?true:false;
         case 40:return b>=215?true:false;
         case 41:return b>=210?true:false;
         case 42:return b>=204?true:false;
         case 43:return b>=199?true:false;
         case 44:return b>=194?true:false;
         case 45:return b>=189?true:false;
         case 46:return b>=184?true:false;
         case 47:return b>=179?true:false;
         case 48:return b>=174?true:false;
         case 49:return b>=168?true:false;
         case 50:return b>=163?true:false;
         case 51:return b>=158?true:false;
         case 52:return b>=153?true:false;
         case 53:return b>=148?true:false;
         case 54:return b>=143?true:false;
         case 55:return b>=138?true:false;
         case 56:return b>=132?true:false;
         case 57:return b>=127?true:false;
         case 58:return b>=122?true:false;
         case 59:return b>=117?true:false;
         case 60:return b>=112?true:false;
         case 61:return b>=107?true:false;
         case 62:return b>=101?true:false;
         case 63:return b>=96?true:false;
         case 64:return b>=91?true:false;
         case 65:return b>=86?true:false;
         case 66:return b>=81?true:false;
         case 67:return b>=76?true:false;
         case 68:return b>=71?true:false;
         case 69:return b>=65?true:false;
         case 70:return b>=60?true:false;
         case 71:return b>=55?true:false;
         case 72:return b>=50?true:false;
         case 73:return b>=45?true:false;
         case 74:return b>=40?true:false;
         case 75:return b>=35?true:false;
         case 76:return b>=29?true:false;
         case 77:return b>=24?true:false;
         case 78:return b>=19?true:false;
         case 79:return b>=14?true:false;
         case 80:return b>=9?true:false;
         case 81:return b>=4?true:false;
         // The default covers both ends: g below 33, negatives included, gives false, and g from
         // 82 up gives true. The cutoff sits one above the last listed g, 81, so no g in between
         // goes unlisted.
         default:
             return (g >= 82) ? true : false;
        }
    }

	/**
	 * Same scheme as checkR43, with listed g from 32 to 81 and the always-true cutoff at 82. For
	 * the same g the thresholds are 2 or 3 lower: g 33 needs 248 here against 251 there, and g 60
	 * needs 109 against 112.
	 */
	private static boolean checkR44(int g,int b) throws Exception
    {
        switch(g)
        {
        case 32:return b>=253?true:false;
        case 33:return b>=248?true:false;
        case 34:return b>=243?true:false;
        case 35:return b>=238?true:false;
        case 36:return b>=233?true:false;
        case 37:return b>=228?true:false;
        case 38:return b>=222?true:false;
        case 39:return b>=217?true:false;
        case 40:return b>=212?true:false;
        case 41:return b>=207?true:false;
        case 42:return b>=202?true:false;
        case 43:return b>=197?true:false;
        case 44:return b>=192?true:false;
        case 45:return b>=186?true:false;
        case 46:return b>=181?true:false;
        case 47:return b>=176?true:false;
        case 48:return b>=171?true:false;
        case 49:return b>=166?true:false;
        case 50:return b>=161?true:false;
        case 51:return b>=155?true:false;
        case 52:return b>=150?true:false;
        case 53:return b>=145?true:false;
        case 54:return b>=140?true:false;
        case 55:return b>=135?true:false;
        case 56:return b>=130?true:false;
        case 57:return b>=125?true:false;
        case 58:return b>=119?true:false;
        case 59:return b>=114?true:false;
        case 60:return b>=109?true:false;
        case 61:return b>=104?true:false;
        case 62:return b>=99?true:false;
        case 63:return b>=94?true:false;
        case 64:return b>=89?true:false;
        case 65:return b>=83?true:false;
        case 66:return b>=78?true:false;
        case 67:return b>=73?true:false;
        case 68:return b>=68?true:false;
        case 69:return b>=63?true:false;
        case 70:return b>=58?true:false;
        case 71:return b>=53?true:false;
        case 72:return b>=47?true:false;
        case 73:return b>=42?true:false;
        case 74:return b>=37?true:false;
        case 75:return b>=32?true:false;
        case 76:return b>=27?true:false;
        case 77:return b>=22?true:false;
        case 78:return b>=16?true:false;
        case 79:return b>=11?true:false;
        case 80:return b>=6?true:false;
        // With threshold 1 at g 81, only b of 0 or below fails; from g 82 every b passes.
        case 81:return b>=1?true:false;
        default:
            return (g >= 82) ? true : false;
         }
	}

	/**
	 * Listed g runs from 32 to 80, so the cutoff moves down to 81. Example: g 50 needs b of at
	 * least 158, against 161 in checkR44, so (50, 160) passes here but fails there.
	 */
	private static boolean checkR45(int g,int b) throws Exception
	{
		switch(g)
        {
        case 32:return b>=251?true:false;
        case 33:return b>=246?true:false;
        case 34:return b>=240?true:false;
        case 35:return b>=235?true:false;
        case 36:return b>=230?true:false;
        case 37:return b>=225?true:false;
        case 38:return b>=220?true:false;
        case 39:return b>=215?true:false;
        case 40:return b>=210?true:false;
        case 41:return b>=204?true:false;
        case 42:return b>=199?true:false;
        case 43:return b>=194?true:false;
        case 44:return b>=189?true:false;
        case 45:return b>=184?true:false;
        case 46:return b>=179?true:false;
        case 47:return b>=173?true:false;
        case 48:return b>=168?true:false;
        case 49:return b>=163?true:false;
        case 50:return b>=158?true:false;
        case 51:return b>=153?true:false;
        case 52:return b>=148?true:false;
        case 53:return b>=143?true:false;
        case 54:return b>=137?true:false;
        case 55:return b>=132?true:false;
        case 56:return b>=127?true:false;
        case 57:return b>=122?true:false;
        case 58:return b>=117?true:false;
        case 59:return b>=112?true:false;
        case 60:return b>=107?true:false;
        case 61:return b>=101?true:false;
        case 62:return b>=96?true:false;
        case 63:return b>=91?true:false;
        case 64:return b>=86?true:false;
        case 65:return b>=81?true:false;
        case 66:return b>=76?true:false;
        case 67:return b>=70?true:false;
        case 68:return b>=65?true:false;
        case 69:return b>=60?true:false;
        case 70:return b>=55?true:false;
        case 71:return b>=50?true:false;
        case 72:return b>=45?true:false;
        case 73:return b>=40?true:false;
        case 74:return b>=34?true:false;
        case 75:return b>=29?true:false;
        case 76:return b>=24?true:false;
        case 77:return b>=19?true:false;
        case 78:return b>=14?true:false;
        case 79:return b>=9?true:false;
        case 80:return b>=4?true:false;
        // g below 32 gives false and g of 81 or more gives true. At g 80 the threshold is 4, so b
        // of 0 to 3 fails only there.
        default:
            return (g >= 81) ? true : false;
          }

	}

	/**
	 * Listed g runs from 31 to 80, with the always-true cutoff at 81. g 60 needs b of at least
	 * 104.
	 */
	private static boolean checkR46(int g,int b) throws Exception
	{
		switch(g)
        {
        case 31:return b>=253?true:false;
        case 32:return b>=248?true:false;
        case 33:return b>=243?true:false;
        case 34:return b>=238?true:false;
        case 35:return b>=233?true:false;
        case 36:return b>=227?true:false;
        case 37:return b>=222?true:false;
        case 38:return b>=217?true:false;
        case 39:return b>=212?true:false;
        case 40:return b>=207?true:false;
        case 41:return b>=202?true:false;
        case 42:return b>=197?true:false;
        case 43:return b>=191?true:false;
        case 44:return b>=186?true:false;
        case 45:return b>=181?true:false;
        case 46:return b>=176?true:false;
        case 47:return b>=171?true:false;
        case 48:return b>=166?true:false;
        case 49:return b>=161?true:false;
        case 50:return b>=155?true:false;
        case 51:return b>=150?true:false;
        case 52:return b>=145?true:false;
        case 53:return b>=140?true:false;
        case 54:return b>=135?true:false;
        case 55:return b>=130?true:false;
        case 56:return b>=124?true:false;
        case 57:return b>=119?true:false;
        case 58:return b>=114?true:false;
        case 59:return b>=109?true:false;
        case 60:return b>=104?true:false;
        case 61:return b>=99?true:false;
        case 62:return b>=94?true:false;
        case 63:return b>=88?true:false;
        case 64:return b>=83?true:false;
        case 65:return b>=78?true:false;
        case 66:return b>=73?true:false;
        case 67:return b>=68?true:false;
        case 68:return b>=63?true:false;
        case 69:return b>=58?true:false;
        case 70:return b>=52?true:false;
        case 71:return b>=47?true:false;
        case 72:return b>=42?true:false;
        case 73:return b>=37?true:false;
        case 74:return b>=32?true:false;
        case 75:return b>=27?true:false;
        case 76:return b>=22?true:false;
        case 77:return b>=16?true:false;
        case 78:return b>=11?true:false;
        case 79:return b>=6?true:false;
        // The last listed g needs b of only 1, so at g 80 just b of 0 or below fails.
        case 80:return b>=1?true:false;
        default:
            return (g >= 81) ? true : false;
		}
	}

	/**
	 * Listed g runs from 31 to 79, with the cutoff at 80. Example: g 60 needs b of at least 101,
	 * so (60, 100) is false and (60, 101) is true.
	 */
	private static boolean checkR47(int g,int b) throws Exception
	{
		switch(g)
        {
        case 31:return b >= 251 ? true : false;
        case 32:return b >= 245 ? true : false;
        case 33:return b >= 240 ? true : false;
        case 34:return b >= 235 ? true : false;
        case 35:return b >= 230 ? true : false;
        case 36:return b >= 225 ? true : false;
        case 37:return b >= 220 ? true : false;
        case 38:return b >= 215 ? true : false;
        case 39:return b >= 209 ? true : false;
        case 40:return b >= 204 ? true : false;
        case 41:return b >= 199 ? true : false;
        case 42:return b >= 194 ? true : false;
        case 43:return b >= 189 ? true : false;
        case 44:return b >= 184 ? true : false;
        case 45:return b >= 179 ? true : false;
        case 46:return b >= 173 ? true : false;
        case 47:return b >= 168 ? true : false;
        case 48:return b >= 163 ? true : false;
        case 49:return b >= 158 ? true : false;
        case 50:return b >= 153 ? true : false;
        case 51:return b >= 148 ? true : false;
        case 52:return b >= 142 ? true : false;
        case 53:return b >= 137 ? true : false;
        case 54:return b >= 132 ? true : false;
        case 55:return b >= 127 ? true : false;
        case 56:return b >= 122 ? true : false;
        case 57:return b >= 117 ? true : false;
        case 58:return b >= 112 ? true : false;
        case 59:return b >= 106 ? true : false;
        case 60:return b >= 101 ? true : false;
        case 61:return b >= 96 ? true : false;
        case 62:return b >= 91 ? true : false;
        case 63:return b >= 86 ? true : false;
        case 64:return b >= 81 ? true : false;
        case 65:return b >= 76 ? true : false;
        case 66:return b >= 70 ? true : false;
        case 67:return b >= 65 ? true : false;
        case 68:return b >= 60 ? true : false;
        case 69:return b >= 55 ? true : false;
        case 70:return b >= 50 ? true : false;
        case 71:return b >= 45 ? true : false;
        case 72:return b >= 39 ? true : false;
        case 73:return b >= 34 ? true : false;
        case 74:return b >= 29 ? true : false;
        case 75:return b >= 24 ? true : false;
        case 76:return b >= 19 ? true : false;
        case 77:return b >= 14 ? true : false;
        case 78:return b >= 9 ? true : false;
        case 79:return b >= 3 ? true : false;
        // g below 31 gives false; g of 80 or more gives true whatever b is, negatives included.
        default:
            return (g >= 80) ? true : false;
         }
	}

	/**
	 * Listed g runs from 30 to 79, with the cutoff at 80. g 60 needs b of at least 99.
	 */
	private static boolean checkR48(int g,int b) throws Exception
	{
		switch(g)
        {
        case 30:return b >= 253 ? true : false;
        case 31:return b >= 248 ? true : false;
        case 32:return b >= 243 ? true : false;
        case 33:return b >= 238 ? true : false;
        case 34:return b >= 233 ? true : false;
        case 35:return b >= 227 ? true : false;
        case 36:return b >= 222 ? true : false;
        case 37:return b >= 217 ? true : false;
        case 38:return b >= 212 ? true : false;
        case 39:return b >= 207 ? true : false;
        case 40:return b >= 202 ? true : false;
        case 41:return b >= 196 ? true : false;
        case 42:return b >= 191 ? true : false;
        case 43:return b >= 186 ? true : false;
        case 44:return b >= 181 ? true : false;
        case 45:return b >= 176 ? true : false;
        case 46:return b >= 171 ? true : false;
        case 47:return b >= 166 ? true : false;
        case 48:return b >= 160 ? true : false;
        case 49:return b >= 155 ? true : false;
        case 50:return b >= 150 ? true : false;
        case 51:return b >= 145 ? true : false;
        case 52:return b >= 140 ? true : false;
        case 53:return b >= 135 ? true : false;
        case 54:return b >= 130 ? true : false;
        case 55:return b >= 124 ? true : false;
        case 56:return b >= 119 ? true : false;
        case 57:return b >= 114 ? true : false;
        case 58:return b >= 109 ? true : false;
        case 59:return b >= 104 ? true : false;
        case 60:return b >= 99 ? true : false;
        case 61:return b >= 94 ? true : false;
        case 62:return b >= 88 ? true : false;
        case 63:return b >= 83 ? true : false;
        case 64:return b >= 78 ? true : false;
        case 65:return b >= 73 ? true : false;
        case 66:return b >= 68 ? true : false;
        case 67:return b >= 63 ? true : false;
        case 68:return b >= 57 ? true : false;
        case 69:return b >= 52 ? true : false;
        case 70:return b >= 47 ? true : false;
        case 71:return b >= 42 ? true : false;
        case 72:return b >= 37 ? true : false;
        case 73:return b >= 32 ? true : false;
        case 74:return b >= 27 ? true : false;
        case 75:return b >= 21 ? true : false;
        case 76:return b >= 16 ? true : false;
        case 77:return b >= 11 ? true : false;
        case 78:return b >= 6 ? true : false;
        case 79:return b >= 1 ? true : false;
        default:
            return (g >= 80) ? true : false;
        }
	}

	/**
	 * Listed g runs from 30 to 78, with the cutoff at 79. g 60 needs b of at least 96.
	 */
	private static boolean checkR49(int g,int b) throws Exception
	{
		switch(g)
        {
        case 30:return b >= 251 ? true : false;
        case 31:return b >= 245 ? true : false;
        case 32:return b >= 240 ? true : false;
        case 33:return b >= 235 ? true : false;
        case 34:return b >= 230 ? true : false;
        case 35:return b >= 225 ? true : false;
        case 36:return b >= 220 ? true : false;
        case 37:return b >= 214 ? true : false;
        case 38:return b >= 209 ? true : false;
        case 39:return b >= 204 ? true : false;
        case 40:return b >= 199 ? true : false;
        case 41:return b >= 194 ? true : false;
        case 42:return b >= 189 ? true : false;
        case 43:return b >= 184 ? true : false;
        case 44:return b >= 178 ? true : false;
        case 45:return b >= 173 ? true : false;
        case 46:return b >= 168 ? true : false;
        case 47:return b >= 163 ? true : false;
        case 48:return b >= 158 ? true : false;
        case 49:return b >= 153 ? true : false;
        case 50:return b >= 148 ? true : false;
        case 51:return b >= 142 ? true : false;
        case 52:return b >= 137 ? true : false;
        case 53:return b >= 132 ? true : false;
        case 54:return b >= 127 ? true : false;
        case 55:return b >= 122 ? true : false;
        case 56:return b >= 117 ? true : false;
        case 57:return b >= 111 ? true : false;
        case 58:return b >= 106 ? true : false;
        case 59:return b >= 101 ? true : false;
        case 60:return b >= 96 ? true : false;
        case 61:return b >= 91 ? true : false;
        case 62:return b >= 86 ? true : false;
        case 63:return b >= 81 ? true : false;
        case 64:return b >= 75 ? true : false;
        case 65:return b >= 70 ? true : false;
        case 66:return b >= 65 ? true : false;
        case 67:return b >= 60 ? true : false;
        case 68:return b >= 55 ? true : false;
        case 69:return b >= 50 ? true : false;
        case 70:return b >= 45 ? true : false;
        case 71:return b >= 39 ? true : false;
        case 72:return b >= 34 ? true : false;
        case 73:return b >= 29 ? true : false;
        case 74:return b >= 24 ? true : false;
        case 75:return b >= 19 ? true : false;
        case 76:return b >= 14 ? true : false;
        case 77:return b >= 8 ? true : false;
        case 78:return b >= 3 ? true : false;
        // g below 30 gives false; g of 79 or more gives true without reading b.
        default:
            return (g >= 79) ? true : false;
        }
	}

	/**
	 * Listed g runs from 29 to 78, with the cutoff at 79. g 60 needs b of at least 93.
	 */
	private static boolean checkR50(int g,int b) throws Exception
	{
		switch(g)
        {
        case 29: return b >= 253? true : false;
        case 30: return b >= 248? true : false;
        case 31: return b >= 243? true : false;
        case 32: return b >= 238? true : false;
        case 33: return b >= 232? true : false;
        case 34: return b >= 227? true : false;
        case 35: return b >= 222? true : false;
        case 36: return b >= 217? true : false;
        case 37: return b >= 212? true : false;
        case 38: return b >= 207? true : false;
        case 39: return b >= 202? true : false;
        case 40: return b >= 196? true : false;
        case 41: return b >= 191? true : false;
        case 42: return b >= 186? true : false;
        case 43: return b >= 181? true : false;
        case 44: return b >= 176? true : false;
        case 45: return b >= 171? true : false;
        case 46: return b >= 165? true : false;
        case 47: return b >= 160? true : false;
        case 48: return b >= 155? true : false;
        case 49: return b >= 150? true : false;
        case 50: return b >= 145? true : false;
        case 51: return b >= 140? true : false;
        case 52: return b >= 135? true : false;
        case 53: return b >= 129? true : false;
        case 54: return b >= 124? true : false;
        case 55: return b >= 119? true : false;
        case 56: return b >= 114? true : false;
        case 57: return b >= 109? true : false;
        case 58: return b >= 104? true : false;
        case 59: return b >= 99? true : false;
        case 60: return b >= 93? true : false;
        case 61: return b >= 88? true : false;
        case 62: return b >= 83? true : false;
        case 63: return b >= 78? true : false;
        case 64: return b >= 73? true : false;
        case 65: return b >= 68? true : false;
        case 66: return b >= 63? true : false;
        case 67: return b >= 57? true : false;
        case 68: return b >= 52? true : false;
        case 69: return b >= 47? true : false;
        case 70: return b >= 42? true : false;
        case 71: return b >= 37? true : false;
        case 72: return b >= 32? true : false;
        case 73: return b >= 26? true : false;
        case 74: return b >= 21? true : false;
        case 75: return b >= 16? true : false;
        case 76: return b >= 11? true : false;
        case 77: return b >= 6? true : false;
        // With threshold 1 at g 78, only b of 0 or below fails; from g 79 every b passes.
        case 78: return b >= 1? true : false;
        default:
            return (g >= 79) ? true : false;
		}
	}

	/**
	 * Listed g runs from 29 to 77, with the cutoff at 78. g 60 needs b of at least 91. The first
	 * threshold is 250, a step of 3 below checkR50 at the same g.
	 */
	private static boolean checkR51(int g,int b) throws Exception
	{
		switch(g)
        {
        case 29:return b >= 250? true : false;
        case 30:return b >= 245? true : false;
        case 31:return b >= 240? true : false;
        case 32:return b >= 235? true : false;
        case 33:return b >= 230? true : false;
        case 34:return b >= 225? true : false;
        case 35:return b >= 220? true : false;
        case 36:return b >= 214? true : false;
        case 37:return b >= 209? true : false;
        case 38:return b >= 204? true : false;
        case 39:return b >= 199? true : false;
        case 40:return b >= 194? true : false;
        case 41:return b >= 189? true : false;
        case 42:return b >= 183? true : false;
        case 43:return b >= 178? true : false;
        case 44:return b >= 173? true : false;
        case 45:return b >= 168? true : false;
        case 46:return b >= 163? true : false;
        case 47:return b >= 158? true : false;
        case 48:return b >= 153? true : false;
        case 49:return b >= 147? true : false;
        case 50:return b >= 142? true : false;
        case 51:return b >= 137? true : false;
        case 52:return b >= 132? true : false;
        case 53:return b >= 127? true : false;
        case 54:return b >= 122? true : false;
        case 55:return b >= 117? true : false;
        case 56:return b >= 111? true : false;
        case 57:return b >= 106? true : false;
        case 58:return b >= 101? true : false;
        case 59:return b >= 96? true : false;
        case 60:return b >= 91? true : false;
        case 61:return b >= 86? true : false;
        case 62:return b >= 80? true : false;
        case 63:return b >= 75? true : false;
        case 64:return b >= 70? true : false;
        case 65:return b >= 65? true : false;
        case 66:return b >= 60? true : false;
        case 67:return b >= 55? true : false;
        case 68:return b >= 50? true : false;
        case 69:return b >= 44? true : false;
        case 70:return b >= 39? true : false;
        case 71:return b >= 34? true : false;
        case 72:return b >= 29? true : false;
        case 73:return b >= 24? true : false;
        case 74:return b >= 19? true : false;
        case 75:return b >= 14? true : false;
        case 76:return b >= 8? true : false;
        case 77:return b >= 3? true : false;
        // g below 29 gives false; g of 78 or more gives true.
        default:
            return (g >= 78) ? true : false;
		}
	}

	/**
	 * Listed g runs from 28 to 77, with the cutoff at 78. g 60 needs b of at least 88.
	 */
	private static boolean checkR52(int g,int b) throws Exception
	{
		switch(g)
        {
        case 28:return b >= 253? true : false;

        case 29:return b >= 248? true : false;

        case 30:return b >= 243? true : false;

        case 31:return b >= 237? true : false;

        case 32:return b >= 232? true : false;

        case 33:return b >= 227? true : false;

        case 34:return b >= 222? true : false;

        case 35:return b >= 217? true : false;

        case 36:return b >= 212? true : false;

        case 37:return b >= 207? true : false;

        case 38:return b >= 201? true : false;

        case 39:return b >= 196? true : false;

        case 40:return b >= 191? true : false;

        case 41:return b >= 186? true : false;

        case 42:return b >= 181? true : false;

        case 43:return b >= 176? true : false;

        case 44:return b >= 171? true : false;

        case 45:return b >= 165? true : false;

        case 46:return b >= 160? true : false;

        case 47:return b >= 155? true : false;

        case 48:return b >= 150? true : false;

        case 49:return b >= 145? true : false;

        case 50:return b >= 140? true : false;

        case 51:return b >= 135? true : false;

        case 52:return b >= 129? true : false;

        case 53:return b >= 124? true : false;

        case 54:return b >= 119? true : false;

        case 55:return b >= 114? true : false;

        case 56:return b >= 109? true : false;

        case 57:return b >= 104? true : false;

        case 58:return b >= 98? true : false;

        case 59:return b >= 93? true : false;

        case 60:return b >= 88? true : false;

        case 61:return b >= 83? true : false;

        case 62:return b >= 78? true : false;

        case 63:return b >= 73? true : false;

        case 64:return b >= 68? true : false;

        case 65:return b >= 62? true : false;

        case 66:return b >= 57? true : false;

        case 67:return b >= 52? true : false;

        case 68:return b >= 47? true : false;

        case 69:return b >= 42? true : false;

        case 70:return b >= 37? true : false;

        case 71:return b >= 32? true : false;

        case 72:return b >= 26? true : false;

        case 73:return b >= 21? true : false;

        case 74:return b >= 16? true : false;

        case 75:return b >= 11? true : false;

        case 76:return b >= 6? true : false;

        // With threshold 1 at g 77, only b of 0 or below fails here.
        case 77:return b >= 1? true : false;

        default:
            return (g >= 78) ? true : false;
		}
	}

	/**
	 * Listed g runs from 27 to 76, with the cutoff at 77. g 60 needs b of at least 86. Across
	 * checkR43 to checkR53 the threshold for g 60 falls 112, 109, 107, 104, 101, 99, 96, 93, 91,
	 * 88, 86. The lowest listed g falls from 33 to 27 and the cutoff from 82 to 77.
	 */
	private static boolean checkR53(int g,int b) throws Exception
	{
		switch(g)
        {
        // Threshold 255 means g 27 passes only for b of 255 or more, and g 26 or lower always
        // fails.
        case 27:return b >= 255? true : false;
        case 28:return b >= 250? true : false;
        case 29:return b >= 245? true : false;
        case 30:return b >= 240? true : false;
        case 31:return b >= 235? true : false;
        case 32:return b >= 230? true : false;
        case 33:return b >= 225? true : false;
        case 34:return b >= 219? true : false;
        case 35:return b >= 214? true : false;
        case 36:return b >= 209? true : false;
        case 37:return b >= 204? true : false;
        case 38:return b >= 199? true : false;
        case 39:return b >= 194? true : false;
        case 40:return b >= 189? true : false;
        case 41:return b >= 183? true : false;
        case 42:return b >= 178? true : false;
        case 43:return b >= 173? true : false;
        case 44:return b >= 168? true : false;
        case 45:return b >= 163? true : false;
        case 46:return b >= 158? true : false;
        case 47:return b >= 152? true : false;
        case 48:return b >= 147? true : false;
        case 49:return b >= 142? true : false;
        case 50:return b >= 137? true : false;
        case 51:return b >= 132? true : false;
        case 52:return b >= 127? true : false;
        case 53:return b >= 122? true : false;
        case 54:return b >= 116? true : false;
        case 55:return b >= 111? true : false;
        case 56:return b >= 106? true : false;
        case 57:return b >= 101? true : false;
        case 58:return b >= 96? true : false;
        case 59:return b >= 91? true : false;
        case 60:return b >= 86? true : false;
        case 61:return b >= 80? true : false;
        case 62:return b >= 75? true : false;
        case 63:return b >= 70? true : false;
        case 64:return b >= 65? true : false;
        case 65:return b >= 60? true : false;
        case 66:return b >= 55? true : false;
        case 67:return b >= 49? true : false;
        case 68:return b >= 44? true : false;
        case 69:return b >= 39? true : false;
        case 70:return b >= 34? true : false;
        case 71:return b >= 29? true : false;
        case 72:return b >= 24? true : false;
        case 73:return b >= 19? true : false;
        case 74:return b >= 13? true : false;
        case 75:return b >= 8? true : false;
        case 76:return b >= 3? true : false;
        // g below 27 gives false; g of 77 or more gives true whatever b is.
        default:
                return (g >= 77) ? true : false;
		}
	}

}
