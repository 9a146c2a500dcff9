/*
 * Turns color names into ColorSupport values using two case-insensitive lookup tables. One table
 * is keyed by names such as "control" and "window", the other by names such as "aliceblue". A
 * KnownColor is first turned into its string form and passed to the string overload. That overload
 * lower-cases the name, checks the first table and then the second, and falls back to
 * ColorSupport.Empty when neither has it. Each table sits in a static field that its getter fills
 * on first use and reuses afterwards, and callers get back the stored ColorSupport objects
 * themselves, shared by every lookup of the same name.
 */
package com.evdevex.javahelper.system.drawing;

import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

/**
 * <p>
 * Converts colors from one data type to another.
 * </p>
 * 
 */
public class ColorConverterSupport
{
	/**
	 * <p>
	 * Converts a <b>KnownColor</b> to a <b>Color</b>.
	 * </p>
	 */
	public static ColorSupport fromKnownColor(KnownColor color) throws Exception
	{
		// Delegates using the constant's toString() result, so a match depends on that string
		// lower-casing to a table key. For example, if toString() yields "AliceBlue", the lookup
		// key becomes "aliceblue" and the entry added for KnownColor.AliceBlue is returned. A null
		// color throws NullPointerException here, before any table is touched.
		return fromKnownColor(color.toString());
	}

	/**
	 * Package-private string entry point. Matching ignores case because both the stored keys and
	 * the query go through the same toLowerCase() call, so "ALICEBLUE", "AliceBlue" and
	 * "aliceblue" all reach one entry. A null name throws NullPointerException at the first
	 * toLowerCase(). Exceptions from building either table reach the caller through the throws
	 * clause.
	 */
	static ColorSupport fromKnownColor(String color) throws Exception
	{
		// Starting value and result for any name neither table contains, so the method returns
		// ColorSupport.Empty rather than null when nothing matches.
		ColorSupport c = ColorSupport.Empty;
		/*
		 * Look the lower-cased name up in the system colors first, then in the named colors.
		 */
		if (getSystemColors().containsKey(color.toLowerCase()))
		{
			// The system table is checked first, so a name stored in both tables would resolve to
			// the system entry. Once containsKey succeeds here, the else-if branch is skipped
			// entirely. A null stored value therefore leaves the result as Empty rather than
			// falling back to the named table. getSystemColors() is called twice, but the second
			// call only returns the cached table.
			Object obj = getSystemColors().getElement(color.toLowerCase());
			// Values are stored as Object, so a cast is needed; a stored value of any other type
			// would throw ClassCastException at that cast.
			if (obj != null)
				c = (ColorSupport) obj;
		}
		else if (getColors().containsKey(color.toLowerCase()))
		{
			// Reached only when the lowered name is not a system key. This is also the only path
			// that causes the named table to be built, so a run that looks up only system names
			// never creates it.
			Object obj = getColors().getElement(color.toLowerCase());
			// Same guard and cast as the system branch: a null value keeps Empty, and anything
			// other than ColorSupport fails the cast.
			if (obj != null)
				c = (ColorSupport) obj;
		}
		/*
		 * Return the color.
		 */
		return c;
	}

	/**
	 * Cache for the named-color table. It is null until getColors() first runs, then holds one
	 * ColorSupport per name for the life of the class.
	 */
	private static DictionarySupport<String, Object> colorConstants;

	/**
	 * Builds the named-color table on first call and returns that same instance on every later
	 * call. Any change a caller makes through the returned dictionary is therefore seen by all
	 * later lookups in fromKnownColor.
	 */
	static DictionarySupport<String, Object> getColors() throws Exception
	{
		// This null check is the only thing that limits construction to a single run; each later
		// call skips straight to the return.
		if (colorConstants == null)
		{
			// Keys are Strings and values are typed Object, which is why fromKnownColor has to
			// cast what it reads back.
			colorConstants = new DictionarySupport<String, Object>(String.class, Object.class);

			// Each key is lower-cased before it is added so it matches the lowered query in
			// fromKnownColor. Every entry from here through YellowGreen wraps the KnownColor
			// constant of the same spelling in a ColorSupport that is created once and handed out
			// on every later lookup.
			colorConstants.add("Transparent".toLowerCase(), new ColorSupport(KnownColor.Transparent));
			colorConstants.add("AliceBlue".toLowerCase(), new ColorSupport(KnownColor.AliceBlue));
			colorConstants.add("AntiqueWhite".toLowerCase(), new ColorSupport(KnownColor.AntiqueWhite));
			colorConstants.add("Aqua".toLowerCase(), new ColorSupport(KnownColor.Aqua));
			colorConstants.add("Aquamarine".toLowerCase(), new ColorSupport(KnownColor.Aquamarine));
			colorConstants.add("Azure".toLowerCase(), new ColorSupport(KnownColor.Azure));
			colorConstants.add("Beige".toLowerCase(), new ColorSupport(KnownColor.Beige));
			colorConstants.add("Bisque".toLowerCase(), new ColorSupport(KnownColor.Bisque));
			colorConstants.add("Black".toLowerCase(), new ColorSupport(KnownColor.Black));
			colorConstants.add("BlanchedAlmond".toLowerCase(), new ColorSupport(KnownColor.BlanchedAlmond));
			colorConstants.add("Blue".toLowerCase(), new ColorSupport(KnownColor.Blue));
			colorConstants.add("BlueViolet".toLowerCase(), new ColorSupport(KnownColor.BlueViolet));
			colorConstants.add("Brown".toLowerCase(), new ColorSupport(KnownColor.Brown));
			colorConstants.add("BurlyWood".toLowerCase(), new ColorSupport(KnownColor.BurlyWood));
			colorConstants.add("CadetBlue".toLowerCase(), new ColorSupport(KnownColor.CadetBlue));
			colorConstants.add("Chartreuse".toLowerCase(), new ColorSupport(KnownColor.Chartreuse));
			colorConstants.add("Chocolate".toLowerCase(), new ColorSupport(KnownColor.Chocolate));
			colorConstants.add("Coral".toLowerCase(), new ColorSupport(KnownColor.Coral));
			colorConstants.add("CornflowerBlue".toLowerCase(), new ColorSupport(KnownColor.CornflowerBlue));
			colorConstants.add("Cornsilk".toLowerCase(), new ColorSupport(KnownColor.Cornsilk));
			colorConstants.add("Crimson".toLowerCase(), new ColorSupport(KnownColor.Crimson));
			colorConstants.add("Cyan".toLowerCase(), new ColorSupport(KnownColor.Cyan));
			colorConstants.add("DarkBlue".toLowerCase(), new ColorSupport(KnownColor.DarkBlue));
			colorConstants.add("DarkCyan".toLowerCase(), new ColorSupport(KnownColor.DarkCyan));
			colorConstants.add("DarkGoldenrod".toLowerCase(), new ColorSupport(KnownColor.DarkGoldenrod));
			colorConstants.add("DarkGray".toLowerCase(), new ColorSupport(KnownColor.DarkGray));
			colorConstants.add("DarkGreen".toLowerCase(), new ColorSupport(KnownColor.DarkGreen));
			colorConstants.add("DarkKhaki".toLowerCase(), new ColorSupport(KnownColor.DarkKhaki));
			colorConstants.add("DarkMagenta".toLowerCase(), new ColorSupport(KnownColor.DarkMagenta));
			colorConstants.add("DarkOliveGreen".toLowerCase(), new ColorSupport(KnownColor.DarkOliveGreen));
			colorConstants.add("DarkOrange".toLowerCase(), new ColorSupport(KnownColor.DarkOrange));
			colorConstants.add("DarkOrchid".toLowerCase(), new ColorSupport(KnownColor.DarkOrchid));
			colorConstants.add("DarkRed".toLowerCase(), new ColorSupport(KnownColor.DarkRed));
			colorConstants.add("DarkSalmon".toLowerCase(), new ColorSupport(KnownColor.DarkSalmon));
			colorConstants.add("DarkSeaGreen".toLowerCase(), new ColorSupport(KnownColor.DarkSeaGreen));
			colorConstants.add("DarkSlateBlue".toLowerCase(), new ColorSupport(KnownColor.DarkSlateBlue));
			colorConstants.add("DarkSlateGray".toLowerCase(), new ColorSupport(KnownColor.DarkSlateGray));
			colorConstants.add("DarkTurquoise".toLowerCase(), new ColorSupport(KnownColor.DarkTurquoise));
			colorConstants.add("DarkViolet".toLowerCase(), new ColorSupport(KnownColor.DarkViolet));
			colorConstants.add("DeepPink".toLowerCase(), new ColorSupport(KnownColor.DeepPink));
			colorConstants.add("DeepSkyBlue".toLowerCase(), new ColorSupport(KnownColor.DeepSkyBlue));
			colorConstants.add("DimGray".toLowerCase(), new ColorSupport(KnownColor.DimGray));
			colorConstants.add("DodgerBlue".toLowerCase(), new ColorSupport(KnownColor.DodgerBlue));
			colorConstants.add("Firebrick".toLowerCase(), new ColorSupport(KnownColor.Firebrick));
			colorConstants.add("FloralWhite".toLowerCase(), new ColorSupport(KnownColor.FloralWhite));
			colorConstants.add("ForestGreen".toLowerCase(), new ColorSupport(KnownColor.ForestGreen));
			colorConstants.add("Fuchsia".toLowerCase(), new ColorSupport(KnownColor.Fuchsia));
			colorConstants.add("Gainsboro".toLowerCase(), new ColorSupport(KnownColor.Gainsboro));
			colorConstants.add("GhostWhite".toLowerCase(), new ColorSupport(KnownColor.GhostWhite));
			colorConstants.add("Gold".toLowerCase(), new ColorSupport(KnownColor.Gold));
			colorConstants.add("Goldenrod".toLowerCase(), new ColorSupport(KnownColor.Goldenrod));
			colorConstants.add("Gray".toLowerCase(), new ColorSupport(KnownColor.Gray));
			colorConstants.add("Green".toLowerCase(), new ColorSupport(KnownColor.Green));
			colorConstants.add("GreenYellow".toLowerCase(), new ColorSupport(KnownColor.GreenYellow));
			colorConstants.add("Honeydew".toLowerCase(), new ColorSupport(KnownColor.Honeydew));
			colorConstants.add("HotPink".toLowerCase(), new ColorSupport(KnownColor.HotPink));
			colorConstants.add("IndianRed".toLowerCase(), new ColorSupport(KnownColor.IndianRed));
			colorConstants.add("Indigo".toLowerCase(), new ColorSupport(KnownColor.Indigo));
			colorConstants.add("Ivory".toLowerCase(), new ColorSupport(KnownColor.Ivory));
			colorConstants.add("Khaki".toLowerCase(), new ColorSupport(KnownColor.Khaki));
			colorConstants.add("Lavender".toLowerCase(), new ColorSupport(KnownColor.Lavender));
			colorConstants.add("LavenderBlush".toLowerCase(), new ColorSupport(KnownColor.LavenderBlush));
			colorConstants.add("LawnGreen".toLowerCase(), new ColorSupport(KnownColor.LawnGreen));
			colorConstants.add("LemonChiffon".toLowerCase(), new ColorSupport(KnownColor.LemonChiffon));
			colorConstants.add("LightBlue".toLowerCase(), new ColorSupport(KnownColor.LightBlue));
			colorConstants.add("LightCoral".toLowerCase(), new ColorSupport(KnownColor.LightCoral));
			colorConstants.add("LightCyan".toLowerCase(), new ColorSupport(KnownColor.LightCyan));
			colorConstants.add("LightGoldenrodYellow".toLowerCase(), new ColorSupport(KnownColor.LightGoldenrodYellow));
			colorConstants.add("LightGreen".toLowerCase(), new ColorSupport(KnownColor.LightGreen));
			// Entries need not be alphabetical; LightGreen before LightGray makes no difference,
			// because each is found by its own key.
			colorConstants.add("LightGray".toLowerCase(), new ColorSupport(KnownColor.LightGray));
			colorConstants.add("LightPink".toLowerCase(), new ColorSupport(KnownColor.LightPink));
			colorConstants.add("LightSalmon".toLowerCase(), new ColorSupport(KnownColor.LightSalmon));
			colorConstants.add("LightSeaGreen".toLowerCase(), new ColorSupport(KnownColor.LightSeaGreen));
			colorConstants.add("LightSkyBlue".toLowerCase(), new ColorSupport(KnownColor.LightSkyBlue));
			colorConstants.add("LightSlateGray".toLowerCase(), new ColorSupport(KnownColor.LightSlateGray));
			colorConstants.add("LightSteelBlue".toLowerCase(), new ColorSupport(KnownColor.LightSteelBlue));
			colorConstants.add("LightYellow".toLowerCase(), new ColorSupport(KnownColor.LightYellow));
			colorConstants.add("Lime".toLowerCase(), new ColorSupport(KnownColor.Lime));
			colorConstants.add("LimeGreen".toLowerCase(), new ColorSupport(KnownColor.LimeGreen));
			colorConstants.add("Linen".toLowerCase(), new ColorSupport(KnownColor.Linen));
			colorConstants.add("Magenta".toLowerCase(), new ColorSupport(KnownColor.Magenta));
			colorConstants.add("Maroon".toLowerCase(), new ColorSupport(KnownColor.Maroon));
			colorConstants.add("MediumAquamarine".toLowerCase(), new ColorSupport(KnownColor.MediumAquamarine));
			colorConstants.add("MediumBlue".toLowerCase(), new ColorSupport(KnownColor.MediumBlue));
			colorConstants.add("MediumOrchid".toLowerCase(), new ColorSupport(KnownColor.MediumOrchid));
			colorConstants.add("MediumPurple".toLowerCase(), new ColorSupport(KnownColor.MediumPurple));
			colorConstants.add("MediumSeaGreen".toLowerCase(), new ColorSupport(KnownColor.MediumSeaGreen));
			colorConstants.add("MediumSlateBlue".toLowerCase(), new ColorSupport(KnownColor.MediumSlateBlue));
			colorConstants.add("MediumSpringGreen".toLowerCase(), new ColorSupport(KnownColor.MediumSpringGreen));
			colorConstants.add("MediumTurquoise".toLowerCase(), new ColorSupport(KnownColor.MediumTurquoise));
			colorConstants.add("MediumVioletRed".toLowerCase(), new ColorSupport(KnownColor.MediumVioletRed));
			colorConstants.add("MidnightBlue".toLowerCase(), new ColorSupport(KnownColor.MidnightBlue));
			colorConstants.add("MintCream".toLowerCase(), new ColorSupport(KnownColor.MintCream));
			colorConstants.add("MistyRose".toLowerCase(), new ColorSupport(KnownColor.MistyRose));
			colorConstants.add("Moccasin".toLowerCase(), new ColorSupport(KnownColor.Moccasin));
			colorConstants.add("NavajoWhite".toLowerCase(), new ColorSupport(KnownColor.NavajoWhite));
			colorConstants.add("Navy".toLowerCase(), new ColorSupport(KnownColor.Navy));
			colorConstants.add("OldLace".toLowerCase(), new ColorSupport(KnownColor.OldLace));
			colorConstants.add("Olive".toLowerCase(), new ColorSupport(KnownColor.Olive));
			colorConstants.add("OliveDrab".toLowerCase(), new ColorSupport(KnownColor.OliveDrab));
			colorConstants.add("Orange".toLowerCase(), new ColorSupport(KnownColor.Orange));
			colorConstants.add("OrangeRed".toLowerCase(), new ColorSupport(KnownColor.OrangeRed));
			colorConstants.add("Orchid".toLowerCase(), new ColorSupport(KnownColor.Orchid));
			colorConstants.add("PaleGoldenrod".toLowerCase(), new ColorSupport(KnownColor.PaleGoldenrod));
			colorConstants.add("PaleGreen".toLowerCase(), new ColorSupport(KnownColor.PaleGreen));
			colorConstants.add("PaleTurquoise".toLowerCase(), new ColorSupport(KnownColor.PaleTurquoise));
			colorConstants.add("PaleVioletRed".toLowerCase(), new ColorSupport(KnownColor.PaleVioletRed));
			colorConstants.add("PapayaWhip".toLowerCase(), new ColorSupport(KnownColor.PapayaWhip));
			colorConstants.add("PeachPuff".toLowerCase(), new ColorSupport(KnownColor.PeachPuff));
			colorConstants.add("Peru".toLowerCase(), new ColorSupport(KnownColor.Peru));
			colorConstants.add("Pink".toLowerCase(), new ColorSupport(KnownColor.Pink));
			colorConstants.add("Plum".toLowerCase(), new ColorSupport(KnownColor.Plum));
			colorConstants.add("PowderBlue".toLowerCase(), new ColorSupport(KnownColor.PowderBlue));
			colorConstants.add("Purple".toLowerCase(), new ColorSupport(KnownColor.Purple));
			colorConstants.add("Red".toLowerCase(), new ColorSupport(KnownColor.Red));
			colorConstants.add("RosyBrown".toLowerCase(), new ColorSupport(KnownColor.RosyBrown));
			colorConstants.add("RoyalBlue".toLowerCase(), new ColorSupport(KnownColor.RoyalBlue));
			colorConstants.add("SaddleBrown".toLowerCase(), new ColorSupport(KnownColor.SaddleBrown));
			colorConstants.add("Salmon".toLowerCase(), new ColorSupport(KnownColor.Salmon));
			colorConstants.add("SandyBrown".toLowerCase(), new ColorSupport(KnownColor.SandyBrown));
			colorConstants.add("SeaGreen".toLowerCase(), new ColorSupport(KnownColor.SeaGreen));
			colorConstants.add("SeaShell".toLowerCase(), new ColorSupport(KnownColor.SeaShell));
			colorConstants.add("Sienna".toLowerCase(), new ColorSupport(KnownColor.Sienna));
			colorConstants.add("Silver".toLowerCase(), new ColorSupport(KnownColor.Silver));
			colorConstants.add("SkyBlue".toLowerCase(), new ColorSupport(KnownColor.SkyBlue));
			colorConstants.add("SlateBlue".toLowerCase(), new ColorSupport(KnownColor.SlateBlue));
			colorConstants.add("SlateGray".toLowerCase(), new ColorSupport(KnownColor.SlateGray));
			colorConstants.add("Snow".toLowerCase(), new ColorSupport(KnownColor.Snow));
			colorConstants.add("SpringGreen".toLowerCase(), new ColorSupport(KnownColor.SpringGreen));
			colorConstants.add("SteelBlue".toLowerCase(), new ColorSupport(KnownColor.SteelBlue));
			colorConstants.add("Tan".toLowerCase(), new ColorSupport(KnownColor.Tan));
			colorConstants.add("Teal".toLowerCase(), new ColorSupport(KnownColor.Teal));
			colorConstants.add("Thistle".toLowerCase(), new ColorSupport(KnownColor.Thistle));
			colorConstants.add("Tomato".toLowerCase(), new ColorSupport(KnownColor.Tomato));
			colorConstants.add("Turquoise".toLowerCase(), new ColorSupport(KnownColor.Turquoise));
			colorConstants.add("Violet".toLowerCase(), new ColorSupport(KnownColor.Violet));
			colorConstants.add("Wheat".toLowerCase(), new ColorSupport(KnownColor.Wheat));
			colorConstants.add("White".toLowerCase(), new ColorSupport(KnownColor.White));
			colorConstants.add("WhiteSmoke".toLowerCase(), new ColorSupport(KnownColor.WhiteSmoke));
			colorConstants.add("Yellow".toLowerCase(), new ColorSupport(KnownColor.Yellow));
			// Last of the 141 named entries. A new name added here that is also a system key would
			// never be returned, because the system table is checked first.
			colorConstants.add("YellowGreen".toLowerCase(), new ColorSupport(KnownColor.YellowGreen));

		}
		// Returns the cached field itself, not a copy, so all callers share one table.
		return colorConstants;
	}

	/**
	 * Cache for the system-color table. getSystemColors() fills it on first call, and nothing in
	 * this class resets it.
	 */
	private static DictionarySupport<String, Object> systemColorConstants;

	/**
	 * Same build-once pattern as getColors(), over 33 names. fromKnownColor consults this table
	 * first on every lookup, so it is built on the very first lookup even when the requested name
	 * belongs to the named table.
	 */
	static DictionarySupport<String, Object> getSystemColors() throws Exception
	{
		// A non-null field means the table already exists, so the 33 insertions below run only
		// once.
		if (systemColorConstants == null)
		{
			// Same key and value types as the named table, so fromKnownColor applies the same
			// ColorSupport cast to both.
			systemColorConstants = new DictionarySupport<String, Object>(String.class, Object.class);
			// Entries follow the named table's rule: a lower-cased key and one ColorSupport built
			// from the KnownColor constant of matching spelling.
			systemColorConstants.add("ActiveBorder".toLowerCase(), new ColorSupport(KnownColor.ActiveBorder));
			systemColorConstants.add("ActiveCaption".toLowerCase(), new ColorSupport(KnownColor.ActiveCaption));
			systemColorConstants.add("ActiveCaptionText".toLowerCase(), new ColorSupport(KnownColor.ActiveCaptionText));
			systemColorConstants.add("AppWorkspace".toLowerCase(), new ColorSupport(KnownColor.AppWorkspace));
			systemColorConstants.add("ButtonFace".toLowerCase(), new ColorSupport(KnownColor.ButtonFace));
			systemColorConstants.add("ButtonHighlight".toLowerCase(), new ColorSupport(KnownColor.ButtonHighlight));
			systemColorConstants.add("ButtonShadow".toLowerCase(), new ColorSupport(KnownColor.ButtonShadow));
			systemColorConstants.add("Control".toLowerCase(), new ColorSupport(KnownColor.Control));
			systemColorConstants.add("ControlDark".toLowerCase(), new ColorSupport(KnownColor.ControlDark));
			systemColorConstants.add("ControlDarkDark".toLowerCase(), new ColorSupport(KnownColor.ControlDarkDark));
			systemColorConstants.add("ControlLight".toLowerCase(), new ColorSupport(KnownColor.ControlLight));
			systemColorConstants.add("ControlLightLight".toLowerCase(), new ColorSupport(KnownColor.ControlLightLight));
			systemColorConstants.add("ControlText".toLowerCase(), new ColorSupport(KnownColor.ControlText));
			systemColorConstants.add("Desktop".toLowerCase(), new ColorSupport(KnownColor.Desktop));
			// Split across lines only for length; it adds the same kind of entry as the lines
			// around it.
			systemColorConstants
					.add("GradientActiveCaption".toLowerCase(), new ColorSupport(KnownColor.GradientActiveCaption));
			// Also split only for length; the key is "gradientinactivecaption" and the value wraps
			// the matching constant.
			systemColorConstants.add("GradientInactiveCaption".toLowerCase(), new ColorSupport(
					KnownColor.GradientInactiveCaption));
			systemColorConstants.add("GrayText".toLowerCase(), new ColorSupport(KnownColor.GrayText));
			systemColorConstants.add("Highlight".toLowerCase(), new ColorSupport(KnownColor.Highlight));
			systemColorConstants.add("HighlightText".toLowerCase(), new ColorSupport(KnownColor.HighlightText));
			systemColorConstants.add("HotTrack".toLowerCase(), new ColorSupport(KnownColor.HotTrack));
			systemColorConstants.add("InactiveBorder".toLowerCase(), new ColorSupport(KnownColor.InactiveBorder));
			systemColorConstants.add("InactiveCaption".toLowerCase(), new ColorSupport(KnownColor.InactiveCaption));
			systemColorConstants
					.add("InactiveCaptionText".toLowerCase(), new ColorSupport(KnownColor.InactiveCaptionText));
			systemColorConstants.add("Info".toLowerCase(), new ColorSupport(KnownColor.Info));
			systemColorConstants.add("InfoText".toLowerCase(), new ColorSupport(KnownColor.InfoText));
			systemColorConstants.add("Menu".toLowerCase(), new ColorSupport(KnownColor.Menu));
			systemColorConstants.add("MenuBar".toLowerCase(), new ColorSupport(KnownColor.MenuBar));
			systemColorConstants.add("MenuHighlight".toLowerCase(), new ColorSupport(KnownColor.MenuHighlight));
			systemColorConstants.add("MenuText".toLowerCase(), new ColorSupport(KnownColor.MenuText));
			systemColorConstants.add("ScrollBar".toLowerCase(), new ColorSupport(KnownColor.ScrollBar));
			systemColorConstants.add("Window".toLowerCase(), new ColorSupport(KnownColor.Window));
			systemColorConstants.add("WindowFrame".toLowerCase(), new ColorSupport(KnownColor.WindowFrame));
			// Last of the 33 system entries; a name added after this one is checked before the
			// named table, like every other system entry.
			systemColorConstants.add("WindowText".toLowerCase(), new ColorSupport(KnownColor.WindowText));
		}
		// Returns the shared cached table, the same instance every caller and every later lookup
		// sees.
		return systemColorConstants;
	}
}
