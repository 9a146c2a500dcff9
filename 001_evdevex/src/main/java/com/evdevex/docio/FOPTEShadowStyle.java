/*
 * Gives each of twenty fixed integer codes between 0x0200 and 0x023F one shared instance, so a raw
 * code, a name or a boxed number can be turned into an object and back. The lookups valueOf(int),
 * valueOf(String) and valueOf(Object), along with values(), getValues() and toString(), each
 * repeat the same twenty entries in the same ascending order, so a new code must be added to all
 * of them together. A code with no constant still produces an object, built fresh, that keeps the
 * code and prints it in decimal. compareTo orders instances by their numeric code.
 */
package com.evdevex.docio;

/** 
	 * <p>Specifies the shadow style of the shape. </p>
	 */
public class FOPTEShadowStyle implements Comparable {

		/**
		 * Shadow type
		 */
		public static final FOPTEShadowStyle shadowType = new FOPTEShadowStyle(0x0200);

		/**
		 * Shadow color
		 */
		public static final FOPTEShadowStyle shadowColor = new FOPTEShadowStyle(0x0201);

		/**
		 * Shadow highlight
		 */
		public static final FOPTEShadowStyle shadowHighlight = new FOPTEShadowStyle(0x0202);

		/**
		 * Shadow color to modification
		 */
		public static final FOPTEShadowStyle shadowCrMod = new FOPTEShadowStyle(0x0203);

		/**
		 * Opacity value
		 */
		public static final FOPTEShadowStyle shadowOpacity = new FOPTEShadowStyle(0x0204);

		/**
		 * X offset for the shadow
		 */
		public static final FOPTEShadowStyle shadowOffsetX = new FOPTEShadowStyle(0x0205);

		/**
		 * Y offset for the shadow
		 */
		public static final FOPTEShadowStyle shadowOffsetY = new FOPTEShadowStyle(0x0206);

		/**
		 * Second XOffset
		 */
		public static final FOPTEShadowStyle shadowSecondOffsetX = new FOPTEShadowStyle(0x0207);

		/**
		 * Second Yoffset
		 */
		public static final FOPTEShadowStyle shadowSecondOffsetY = new FOPTEShadowStyle(0x0208);

		/**
		 * Scale multiplier for X to X
		 */
		public static final FOPTEShadowStyle shadowScaleXToX = new FOPTEShadowStyle(0x0209);

		/**
		 * Scale multiplier for Y to X
		 */
		public static final FOPTEShadowStyle shadowScaleYToX = new FOPTEShadowStyle(0x020A);

		/**
		 * Scale multiplier for X to Y
		 */
		public static final FOPTEShadowStyle shadowScaleXToY = new FOPTEShadowStyle(0x020B);

		/**
		 * Scale multiplier for Y to Y
		 */
		public static final FOPTEShadowStyle shadowScaleYToY = new FOPTEShadowStyle(0x020C);

		/**
		 * Perspective X
		 */
		public static final FOPTEShadowStyle shadowPerspectiveX = new FOPTEShadowStyle(0x020D);

		/**
		 * Perspective Y
		 */
		public static final FOPTEShadowStyle shadowPerspectiveY = new FOPTEShadowStyle(0x020E);

		/**
		 * Weight
		 */
		public static final FOPTEShadowStyle shadowWeight = new FOPTEShadowStyle(0x020F);

		/**
		 * Origin X
		 */
		public static final FOPTEShadowStyle shadowOriginX = new FOPTEShadowStyle(0x0210);

		/**
		 * Origin Y
		 */
		public static final FOPTEShadowStyle shadowOriginY = new FOPTEShadowStyle(0x0211);

		/**
		 * Shadow flag
		 */
		public static final FOPTEShadowStyle fShadow = new FOPTEShadowStyle(0x023E);

		/**
		 * Shadow Obscured
		 */
		public static final FOPTEShadowStyle fshadowObscured = new FOPTEShadowStyle(0x023F);

		/**
		 * Holds the code, the only state an instance has; toString and compareTo read just this,
		 * so two instances with the same code print and sort alike.
		 */
		int enumValue;

		/**
		 * Private, so outside code gets instances only through the constants and the valueOf
		 * lookups.
		 */
		private FOPTEShadowStyle(int value) {
			this.enumValue = value;
		}

		private FOPTEShadowStyle() {
		}

		/**
		 * Returns the enum value of this enum
		 */
		public int getEnumValue() {
			return this.enumValue;
		}

		/**
		 * Returns values of FOPTEShadowStyle enumeration.
		 */
		public static FOPTEShadowStyle[] values() {
			// Builds a new array on each call, so a caller can change it without touching the
			// constants; its order, ascending by code, matches getValues() index for index (index
			// 18 holds fShadow, code 0x023E).
			FOPTEShadowStyle[] enumValues = new FOPTEShadowStyle[20];
			enumValues[0] = shadowType;
			enumValues[1] = shadowColor;
			enumValues[2] = shadowHighlight;
			enumValues[3] = shadowCrMod;
			enumValues[4] = shadowOpacity;
			enumValues[5] = shadowOffsetX;
			enumValues[6] = shadowOffsetY;
			enumValues[7] = shadowSecondOffsetX;
			enumValues[8] = shadowSecondOffsetY;
			enumValues[9] = shadowScaleXToX;
			enumValues[10] = shadowScaleYToX;
			enumValues[11] = shadowScaleXToY;
			enumValues[12] = shadowScaleYToY;
			enumValues[13] = shadowPerspectiveX;
			enumValues[14] = shadowPerspectiveY;
			enumValues[15] = shadowWeight;
			enumValues[16] = shadowOriginX;
			enumValues[17] = shadowOriginY;
			enumValues[18] = fShadow;
			enumValues[19] = fshadowObscured;
			return enumValues;
		}


		/**
		 * Returns FOPTEShadowStyle enum value.
		 */
		public static FOPTEShadowStyle valueOf(int value) {
			// Tests the code against each constant in turn and returns that shared instance, so a
			// known code always yields the same object; codes 0x0212 to 0x023D have no constant
			// and fall through.
			if (value == 0x0200)
				return shadowType;
			if (value == 0x0201)
				return shadowColor;
			if (value == 0x0202)
				return shadowHighlight;
			if (value == 0x0203)
				return shadowCrMod;
			if (value == 0x0204)
				return shadowOpacity;
			if (value == 0x0205)
				return shadowOffsetX;
			if (value == 0x0206)
				return shadowOffsetY;
			if (value == 0x0207)
				return shadowSecondOffsetX;
			if (value == 0x0208)
				return shadowSecondOffsetY;
			if (value == 0x0209)
				return shadowScaleXToX;
			if (value == 0x020A)
				return shadowScaleYToX;
			if (value == 0x020B)
				return shadowScaleXToY;
			if (value == 0x020C)
				return shadowScaleYToY;
			if (value == 0x020D)
				return shadowPerspectiveX;
			if (value == 0x020E)
				return shadowPerspectiveY;
			if (value == 0x020F)
				return shadowWeight;
			if (value == 0x0210)
				return shadowOriginX;
			if (value == 0x0211)
				return shadowOriginY;
			if (value == 0x023E)
				return fShadow;
			if (value == 0x023F)
				return fshadowObscured;

			//Default for unknown FOPTEShadowStyle values
			FOPTEShadowStyle invalidType = new FOPTEShadowStyle(value);
			// Unknown codes get a fresh instance on each call, so two lookups of 0x0212 give
			// distinct objects that compareTo still reports as equal; toString prints such an
			// instance as 530.
			return invalidType;
		}

		/**
		 * Returns the enum value name.
		 */
		public java.lang.String toString() {
			// Compares codes rather than references, so the name comes out right for any instance
			// holding a known code.
			if (this.getEnumValue() == shadowType.getEnumValue())
				return "shadowType";
			if (this.getEnumValue() == shadowColor.getEnumValue())
				return "shadowColor";
			if (this.getEnumValue() == shadowHighlight.getEnumValue())
				return "shadowHighlight";
			if (this.getEnumValue() == shadowCrMod.getEnumValue())
				return "shadowCrMod";
			if (this.getEnumValue() == shadowOpacity.getEnumValue())
				return "shadowOpacity";
			if (this.getEnumValue() == shadowOffsetX.getEnumValue())
				return "shadowOffsetX";
			if (this.getEnumValue() == shadowOffsetY.getEnumValue())
				return "shadowOffsetY";
			if (this.getEnumValue() == shadowSecondOffsetX.getEnumValue())
				return "shadowSecondOffsetX";
			if (this.getEnumValue() == shadowSecondOffsetY.getEnumValue())
				return "shadowSecondOffsetY";
			if (this.getEnumValue() == shadowScaleXToX.getEnumValue())
				return "shadowScaleXToX";
			if (this.getEnumValue() == shadowScaleYToX.getEnumValue())
				return "shadowScaleYToX";
			if (this.getEnumValue() == shadowScaleXToY.getEnumValue())
				return "shadowScaleXToY";
			if (this.getEnumValue() == shadowScaleYToY.getEnumValue())
				return "shadowScaleYToY";
			if (this.getEnumValue() == shadowPerspectiveX.getEnumValue())
				return "shadowPerspectiveX";
			if (this.getEnumValue() == shadowPerspectiveY.getEnumValue())
				return "shadowPerspectiveY";
			if (this.getEnumValue() == shadowWeight.getEnumValue())
				return "shadowWeight";
			if (this.getEnumValue() == shadowOriginX.getEnumValue())
				return "shadowOriginX";
			if (this.getEnumValue() == shadowOriginY.getEnumValue())
				return "shadowOriginY";
			if (this.getEnumValue() == fShadow.getEnumValue())
				return "fShadow";
			if (this.getEnumValue() == fshadowObscured.getEnumValue())
				return "fshadowObscured";

			// Fallback for codes with no constant, printed in decimal rather than hex: code 0x0300
			// prints as 768.
			return String.valueOf(this.getEnumValue());
		}

		/**
		 * Returns all the enum values of FOPTEShadowStyle.
		 */
		public static int[] getValues() {
			// Same codes as values() in the same order, in a fresh array on each call.
			return new int[] { 0x0200, 0x0201, 0x0202, 0x0203, 0x0204, 0x0205, 0x0206, 0x0207, 0x0208, 0x0209, 0x020A, 0x020B, 0x020C, 0x020D, 0x020E, 0x020F, 0x0210, 0x0211, 0x023E, 0x023F };
		}

		/**
		 * Returns a FOPTEShadowStyle object from the given enum name.
		 */
		public static FOPTEShadowStyle valueOf(java.lang.String value) {
			// Exact, case-sensitive match on the names toString returns, so every constant
			// round-trips through its name; a null name throws NullPointerException from
			// value.equals.
			if (value.equals("shadowType"))
				return shadowType;
			if (value.equals("shadowColor"))
				return shadowColor;
			if (value.equals("shadowHighlight"))
				return shadowHighlight;
			if (value.equals("shadowCrMod"))
				return shadowCrMod;
			if (value.equals("shadowOpacity"))
				return shadowOpacity;
			if (value.equals("shadowOffsetX"))
				return shadowOffsetX;
			if (value.equals("shadowOffsetY"))
				return shadowOffsetY;
			if (value.equals("shadowSecondOffsetX"))
				return shadowSecondOffsetX;
			if (value.equals("shadowSecondOffsetY"))
				return shadowSecondOffsetY;
			if (value.equals("shadowScaleXToX"))
				return shadowScaleXToX;
			if (value.equals("shadowScaleYToX"))
				return shadowScaleYToX;
			if (value.equals("shadowScaleXToY"))
				return shadowScaleXToY;
			if (value.equals("shadowScaleYToY"))
				return shadowScaleYToY;
			if (value.equals("shadowPerspectiveX"))
				return shadowPerspectiveX;
			if (value.equals("shadowPerspectiveY"))
				return shadowPerspectiveY;
			if (value.equals("shadowWeight"))
				return shadowWeight;
			if (value.equals("shadowOriginX"))
				return shadowOriginX;
			if (value.equals("shadowOriginY"))
				return shadowOriginY;
			if (value.equals("fShadow"))
				return fShadow;
			if (value.equals("fshadowObscured"))
				return fshadowObscured;

			// Unlike valueOf(int), an unknown name is an error, so the decimal text toString gives
			// an unknown code, such as 530, is rejected here.
			throw new java.lang.IllegalArgumentException("Unknown FOPTEShadowStyle name.");
		}

		/**
		 * Returns a FOPTEShadowStyle enum value from the given object.
		 */
		public static FOPTEShadowStyle valueOf(java.lang.Object value) {
			// Null, and any value from which no code can be read, give null rather than an
			// exception.
			if (value != null) {
				// Exact class checks rather than instanceof, so each boxed type goes through its
				// own branch.
				if (value.getClass() == FOPTEShadowStyle.class)
					return (FOPTEShadowStyle)value;
				if (value.getClass() == java.lang.Integer.class)
					return valueOf((int)value);
				if (value.getClass() == java.lang.Short.class)
					return valueOf(((java.lang.Short)value).intValue());
				// A Long is cut to its low 32 bits by intValue, so 0x1_0000_0200L resolves to
				// shadowType.
				if (value.getClass() == java.lang.Long.class)
					return valueOf(((java.lang.Long)value).intValue());
				// A Byte is read unsigned, so (byte)-1 becomes 255; as every code here is at least
				// 0x0200, a Byte always yields an unknown instance.
				if (value.getClass() == java.lang.Byte.class)
					return valueOf(java.lang.Byte.toUnsignedInt((java.lang.Byte)value));
				try {
					// Any other class is accepted if it declares its own no-argument getEnumValue,
					// as FOPTEShape and FOPTEText do; getDeclaredMethod does not see inherited
					// methods.
					java.lang.reflect.Method method = value.getClass().getDeclaredMethod("getEnumValue");
					// The result must unbox to int; passing FOPTEShape.hspMaster gives code
					// 0x0301, which is not a shadow code, so an unknown instance printing 769
					// comes back.
					return valueOf((int)method.invoke(value));
				}
				catch (java.lang.Exception ex) {
					// A missing method, a failed call or a result that is not an Integer all end
					// here with null.
					return null;
				}
			}
			return null;
		}

		/**
		 * Orders by numeric code, returning only -1, 0 or 1: shadowType (0x0200) against
		 * shadowColor (0x0201) gives -1.
		 */
		public int compareTo(java.lang.Object obj) {
			if (obj instanceof FOPTEShadowStyle) {
				if (this.getEnumValue() == ((FOPTEShadowStyle)obj).getEnumValue())
					return 0;
				else if (this.getEnumValue() < ((FOPTEShadowStyle)obj).getEnumValue())
					return -1;
				else
					return 1;
			}
			else {
				try {
					throw new java.lang.Exception(" Object should not be null and it must be the same type as the enum ");
				} catch (java.lang.Exception e) {
					e.printStackTrace();
				}
				return 0;
			}
		}

	}
