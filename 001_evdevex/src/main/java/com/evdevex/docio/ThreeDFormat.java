/*
 * Holds the 3-D formatting settings of a shape (extrusion, bevels, contour, backdrop plane,
 * camera, light rig, rotation, skew and view point) as boxed values in a map keyed by small
 * integer codes, plus two bytes of bit flags. Each setter may check a range, writes through
 * setKeyValue into that map, and returns its own argument. Each getter reads the entry back,
 * turning floats into primitives through ObjectSupport and enum entries into constants through
 * EnumSupport. The seven boolean settings live both as a bit in m_flagsA and as a map entry, while
 * the seven "Has" markers live only in m_flagsB. clone copies the map and, through the owning
 * shape's document, the docx streams; compare and getAsString read all of the settings in one
 * fixed order.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.EnumSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;

import java.util.Iterator;
import java.util.Map;

/**
 * Implements Cloneable so the clone override below can start from Object.clone without a
 * CloneNotSupportedException being thrown.
 */
class ThreeDFormat implements Cloneable {
	// Bit flags: Visible, LightFace, LightHarsh, LightHarsh2, LockRotationCenter,
	// Metal, AutoRotationCenter
	private byte m_flagsA;

	// Bit flags: BackdropEffect, CameraEffect, LightRigEffect, BevelBottom,
	// BevelTop, ContourColor, ExtrusionColor
	private byte m_flagsB;

	/**
	 * Owning shape, stored by the constructor without a null check. Only clone reads it, to reach
	 * the document that copies the docx streams, and close sets it to null.
	 */
	private ShapeBase m_shape;

	/**
	 * Values stored here are a boxed Float, an enum constant, a String, a Boolean or a
	 * ColorSupport, depending on which setter wrote the key. The map is created on first use by
	 * getPropertiesHash, and close drops it only when it holds entries.
	 */
	private DictionarySupport<Integer, Object> m_propertiesHash;

	/**
	 * Maps a name to a stream. It is package-private, so other classes in the package can fill it
	 * directly. clone copies it through the document rather than entry by entry.
	 */
	DictionarySupport<String, StreamSupport> m_docxProps;

	/**
	 * Keys are bytes. Getters turn them into Integer keys with Byte.toUnsignedInt, while
	 * setKeyValue widens them as signed ints, so reads and writes agree only while each value
	 * stays in 0..127. For example, (byte) 200 would be written under -56 but read under 200. All
	 * current keys lie in 0..75.
	 */
	final static byte ContourWidthKey = 0;

	final static byte ExtrusionHeightKey = 1;

	final static byte PresetMaterialTypeKey = 2;

	final static byte DistanceFromGroundKey = 3;

	final static byte BevelBottomHeightKey = 4;

	final static byte BevelBottomWidthKey = 5;

	final static byte BevelBPresetTypeKey = 6;

	final static byte BevelTopHeightKey = 7;

	final static byte BevelTopWidthKey = 8;

	final static byte BevelTPresetTypeKey = 9;

	final static byte ContourColorKey = 10;

	final static byte ContourOpacityKey = 11;

	final static byte ExtrusionColorKey = 12;

	final static byte ExtrusionOpacityKey = 13;

	// Properties For BackdropEffect ThreeDFormat
	final static byte BackdropAnchorXKey = 14;

	final static byte BackdropAnchorYKey = 15;

	final static byte BackdropAnchorZKey = 16;

	final static byte BackdropNormalXKey = 17;

	final static byte BackdropNormalYKey = 18;

	final static byte BackdropNormalZKey = 19;

	final static byte BackdropUpXKey = 20;

	final static byte BackdropUpYKey = 21;

	final static byte BackdropUpZKey = 22;

	// Properties For CameraEffect ThreeDFormat

	final static byte FieldOfViewKey = 23;

	final static byte CameraPresetTypeKey = 24;

	final static byte ZoomKey = 25;

	final static byte CameraRotationXKey = 26;

	final static byte CameraRotationYKey = 27;

	final static byte CameraRotationZKey = 28;

	// Properties For LightRigEffect ThreeDFormat

	final static byte LightRigTypeKey = 29;

	final static byte LightRigDirectionKey = 30;

	final static byte LightRigRotationXKey = 31;

	final static byte LightRigRotationYKey = 32;

	final static byte LightRigRotationZKey = 33;

	final static byte BrightnessKey = 34;

	/**
	 * No key uses 35, so ColorModeKey comes straight after BrightnessKey at 36.
	 */
	final static byte ColorModeKey = 36;

	final static byte DiffusityKey = 37;

	final static byte EdgeKey = 38;

	final static byte FacetKey = 39;

	final static byte ForeDepthKey = 40;

	final static byte LightLevelKey = 41;

	final static byte LightLevel2Key = 42;

	final static byte LightRigRotation2XKey = 43;

	final static byte LightRigRotation2YKey = 44;

	final static byte LightRigRotation2ZKey = 45;

	final static byte RotationXKey = 46;

	final static byte RotationYKey = 47;

	final static byte RotationZKey = 48;

	final static byte OrientationAngleKey = 49;

	// Properties For ThreeD ThreeDFormat

	final static byte ExtrusionPlaneKey = 50;

	final static byte ExtrusionTypeKey = 51;

	final static byte ExtrusionRenderModeKey = 52;

	final static byte RotationAngleXKey = 53;

	final static byte RotationAngleYKey = 54;

	final static byte RotationCenterXKey = 55;

	final static byte RotationCenterYKey = 56;

	final static byte RotationCenterZKey = 57;

	final static byte ShininessKey = 58;

	final static byte SkewAmountKey = 59;

	final static byte SkewAngleKey = 60;

	final static byte SpecularityKey = 61;

	final static byte ViewPointXKey = 62;

	final static byte ViewPointYKey = 63;

	final static byte ViewPointZKey = 64;

	final static byte ViewPointOriginXKey = 65;

	final static byte ViewPointOriginYKey = 66;

	// Boolean flags

	final static byte VisibleKey = 67;

	/**
	 * This key and the other Boolean flag keys (VisibleKey through MetalKey, plus
	 * AutoRotationCenterKey) receive a copy of each value the flag setters write into m_flagsA.
	 * The flag getters read only the bit, never these entries.
	 */
	final static byte LightFaceKey = 68;

	final static byte LightHarshKey = 69;

	final static byte LightHarsh2Key = 70;

	final static byte LockRotationCenterKey = 71;

	final static byte MetalKey = 72;

	// Other Flags

	final static byte ExtensionKey = 73;

	/**
	 * Listed among the flags, but setBackDepth stores a float under it and getBackDepth reads one
	 * back.
	 */
	final static byte BackDepthKey = 74;

	// boolean for AutoRotationCenter ThreeDFormatProp
	final static byte AutoRotationCenterKey = 75;

	/**
	 * Distance of the contour shape from the extrusion of the shape.
	 */
	float getContourWidth() throws Exception {
		// Looks up key 0, hands the stored Object to ObjectSupport.ObjectToPrimitive with the type
		// name "float", casts the result to Float and unboxes it. Every float getter in this class
		// follows this pattern with its own key.
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(ContourWidthKey)), "float"));
	}

	float setContourWidth(float value) throws Exception {
		// The bounds are inclusive: 0 and 2.01168e7 are accepted, while -0.5 throws before the map
		// is touched, so the earlier value stays. NaN fails both comparisons and is stored.
		if (value < 0 || value > 2.01168e7F)
			throw new ArgumentOutOfRangeException("Contour Width should be between 0 and 1584");

		setKeyValue(ContourWidthKey, value);
		// Returns the argument unchanged, as every setter here does, after the value has been
		// boxed to a Float and stored.
		return value;
	}

	/**
	 * Depth of the 3-D shape.
	 */
	float getExtrusionHeight() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(ExtrusionHeightKey)), "float"));
	}

	float setExtrusionHeight(float value) throws Exception {
		// Same inclusive range check as setContourWidth, applied before anything is stored.
		if (value < 0 || value > 2.01168e7F)
			throw new ArgumentOutOfRangeException("Extrusion Height should be between 0 and 1584");

		setKeyValue(ExtrusionHeightKey, value);
		return value;
	}

	/**
	 * Material type applied to the shape.
	 */
	PresetMaterialType getPresetMaterialType() throws IllegalArgumentException, Exception {
		// The stored enum constant's string form is passed to EnumSupport.parse together with the
		// enum class, and the result goes to valueOf. The round trip therefore depends on the
		// stored object's toString giving a name that parse accepts.
		return PresetMaterialType.valueOf(EnumSupport.parse(PresetMaterialType.class,
				getPropertiesHash().get(Byte.toUnsignedInt(PresetMaterialTypeKey)).toString(), true));
	}

	PresetMaterialType setPresetMaterialType(PresetMaterialType value) throws Exception {
		// Stores the enum constant itself, not its name or its numeric value. Conversion happens
		// only when the getter runs.
		setKeyValue(PresetMaterialTypeKey, value);
		return value;
	}

	/**
	 * Distance between the object and the ground.
	 */
	float getDistanceFromGround() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(DistanceFromGroundKey)), "float"));
	}

	float setDistanceFromGround(float value) throws Exception {
		// Unlike the other distance setters, this range is symmetric and inclusive: -5.08e7 is
		// accepted and -5.1e7 throws.
		if (value < -5.08e7F || value > 5.08e7F)
			throw new ArgumentOutOfRangeException("Contour Width should be between -4000 and 4000");

		setKeyValue(DistanceFromGroundKey, value);
		return value;
	}

	/**
	 * Height of the bottom bevel.
	 */
	float getBevelBottomHeight() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(BevelBottomHeightKey)), "float"));
	}

	float setBevelBottomHeight(float value) throws Exception {
		// Bevel height and width setters for both the bottom and the top use the same inclusive
		// bound of 0 to 2.01168e7.
		if (value < 0 || value > 2.01168e7F)
			throw new ArgumentOutOfRangeException("Bevel Bottom Height should be between 0 and 1584");

		setKeyValue(BevelBottomHeightKey, value);
		return value;
	}

	/**
	 * Width of the bottom bevel.
	 */
	float getBevelBottomWidth() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(BevelBottomWidthKey)), "float"));
	}

	float setBevelBottomWidth(float value) throws Exception {
		if (value < 0 || value > 2.01168e7F)
			throw new ArgumentOutOfRangeException("Bevel Bottom Width should be between 0 and 1584");

		setKeyValue(BevelBottomWidthKey, value);
		return value;
	}

	/**
	 * Type of the bottom bevel.
	 */
	BevelPresetType getBevelBPresetType() throws IllegalArgumentException, Exception {
		// Reads key 6, separate from the top bevel's key 9, so the bottom and top presets can
		// differ.
		return BevelPresetType.valueOf(EnumSupport.parse(BevelPresetType.class,
				getPropertiesHash().get(Byte.toUnsignedInt(BevelBPresetTypeKey)).toString(), true));
	}

	BevelPresetType setBevelBPresetType(BevelPresetType value) throws Exception {
		setKeyValue(BevelBPresetTypeKey, value);
		return value;
	}

	/**
	 * Height of the top bevel.
	 */
	float getBevelTopHeight() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(BevelTopHeightKey)), "float"));
	}

	float setBevelTopHeight(float value) throws Exception {
		// Same inclusive check as the bottom bevel setters.
		if (value < 0 || value > 2.01168e7F)
			throw new ArgumentOutOfRangeException("Bevel Top Height should be between 0 and 1584");

		setKeyValue(BevelTopHeightKey, value);
		return value;
	}

	/**
	 * Width of the top bevel.
	 */
	float getBevelTopWidth() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(BevelTopWidthKey)), "float"));
	}

	float setBevelTopWidth(float value) throws Exception {
		if (value < 0 || value > 2.01168e7F)
			throw new ArgumentOutOfRangeException("Bevel Top Width should be between 0 and 1584");

		setKeyValue(BevelTopWidthKey, value);
		return value;
	}

	/**
	 * Type of the top bevel.
	 */
	BevelPresetType getBevelTPresetType() throws IllegalArgumentException, Exception {
		return BevelPresetType.valueOf(EnumSupport.parse(BevelPresetType.class,
				getPropertiesHash().get(Byte.toUnsignedInt(BevelTPresetTypeKey)).toString(), true));
	}

	BevelPresetType setBevelTPresetType(BevelPresetType value) throws Exception {
		setKeyValue(BevelTPresetTypeKey, value);
		return value;
	}

	/**
	 * Contour color.
	 */
	ColorSupport getContourColor() throws Exception {
		// Returns the stored object directly, with only a cast. A key holding some other type
		// would throw ClassCastException here.
		return ((ColorSupport) getPropertiesHash().get(Byte.toUnsignedInt(ContourColorKey)));
	}

	ColorSupport setContourColor(ColorSupport value) throws Exception {
		// Stores the result of value.clone() rather than value itself, and returns the caller's
		// original rather than that clone. A null value throws NullPointerException before
		// anything is stored.
		setKeyValue(ContourColorKey, value.clone());
		return value;
	}

	/**
	 * Contour opacity.
	 */
	float getContourOpacity() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(ContourOpacityKey)), "float"));
	}

	float setContourOpacity(float value) throws Exception {
		// No range check is applied to opacity, so any float, including a negative one, is stored.
		setKeyValue(ContourOpacityKey, value);
		return value;
	}

	/**
	 * 3-D extrusion color.
	 */
	ColorSupport getExtrusionColor() throws Exception {
		return ((ColorSupport) getPropertiesHash().get(Byte.toUnsignedInt(ExtrusionColorKey)));
	}

	ColorSupport setExtrusionColor(ColorSupport value) throws Exception {
		setKeyValue(ExtrusionColorKey, value.clone());
		return value;
	}

	/**
	 * Extrusion opacity.
	 */
	float getExtrusionOpacity() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(ExtrusionOpacityKey)), "float"));
	}

	float setExtrusionOpacity(float value) throws Exception {
		setKeyValue(ExtrusionOpacityKey, value);
		return value;
	}

	// Properties For BackdropEffect ThreeDFormat

	/**
	 * Anchor point of the backdrop plane.
	 */
	float getBackdropAnchorX() throws Exception {
		// The backdrop anchor, normal and up vectors use three keys each (14 to 22), one per axis.
		// Their setters store without any check.
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(BackdropAnchorXKey)), "float"));
	}

	float setBackdropAnchorX(float value) throws Exception {
		setKeyValue(BackdropAnchorXKey, value);
		return value;
	}

	float getBackdropAnchorY() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(BackdropAnchorYKey)), "float"));
	}

	float setBackdropAnchorY(float value) throws Exception {
		setKeyValue(BackdropAnchorYKey, value);
		return value;
	}

	float getBackdropAnchorZ() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(BackdropAnchorZKey)), "float"));
	}

	float setBackdropAnchorZ(float value) throws Exception {
		setKeyValue(BackdropAnchorZKey, value);
		return value;
	}

	/**
	 * Normal of the surface of the backdrop plane.
	 */
	float getBackdropNormalX() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(BackdropNormalXKey)), "float"));
	}

	float setBackdropNormalX(float value) throws Exception {
		setKeyValue(BackdropNormalXKey, value);
		return value;
	}

	float getBackdropNormalY() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(BackdropNormalYKey)), "float"));
	}

	float setBackdropNormalY(float value) throws Exception {
		setKeyValue(BackdropNormalYKey, value);
		return value;
	}

	float getBackdropNormalZ() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(BackdropNormalZKey)), "float"));
	}

	float setBackdropNormalZ(float value) throws Exception {
		setKeyValue(BackdropNormalZKey, value);
		return value;
	}

	/**
	 * Up vector of the backdrop plane.
	 */
	float getBackdropUpX() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(BackdropUpXKey)), "float"));
	}

	float setBackdropUpX(float value) throws Exception {
		setKeyValue(BackdropUpXKey, value);
		return value;
	}

	float getBackdropUpY() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(BackdropUpYKey)), "float"));
	}

	float setBackdropUpY(float value) throws Exception {
		setKeyValue(BackdropUpYKey, value);
		return value;
	}

	float getBackdropUpZ() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(BackdropUpZKey)), "float"));
	}

	float setBackdropUpZ(float value) throws Exception {
		setKeyValue(BackdropUpZKey, value);
		return value;
	}

	// Properties For CameraEffect ThreeDFormat

	/**
	 * Field of view angle of the camera.
	 */
	float getFieldOfView() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(FieldOfViewKey)), "float"));
	}

	float setFieldOfView(float value) throws Exception {
		// Inclusive bounds of 0 to 1.08e7. NaN passes, as it does in every range check here.
		if (value < 0 || value > 1.08e7F)
			throw new ArgumentOutOfRangeException("Field of View Angle should be between 0 and 180");

		setKeyValue(FieldOfViewKey, value);
		return value;
	}

	/**
	 * Camera preset type.
	 */
	CameraPresetType getCameraPresetType() throws IllegalArgumentException, Exception {
		return CameraPresetType.valueOf(EnumSupport.parse(CameraPresetType.class,
				getPropertiesHash().get(Byte.toUnsignedInt(CameraPresetTypeKey)).toString(), true));
	}

	CameraPresetType setCameraPresetType(CameraPresetType value) throws Exception {
		setKeyValue(CameraPresetTypeKey, value);
		return value;
	}

	/**
	 * Camera zoom.
	 */
	float getZoom() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(ZoomKey)), "float"));
	}

	float setZoom(float value) throws Exception {
		// Zoom is stored without any range check.
		setKeyValue(ZoomKey, value);
		return value;
	}

	float getCameraRotationX() throws Exception {
		return (float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(CameraRotationXKey)), "float");
	}

	float setCameraRotationX(float value) throws Exception {
		// Each camera axis accepts 0 to 2.16e7 inclusive: 2.16e7 is stored and 2.2e7 throws.
		if (value < 0 || value > 2.16e7F)
			throw new ArgumentOutOfRangeException("Camera Rotation X-axis should be between 0 and 360");

		setKeyValue(CameraRotationXKey, value);
		return value;
	}

	float getCameraRotationY() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(CameraRotationYKey)), "float"));
	}

	float setCameraRotationY(float value) throws Exception {
		if (value < 0 || value > 2.16e7F)
			throw new ArgumentOutOfRangeException("Camera Rotation Y-axis should be between 0 and 360");

		setKeyValue(CameraRotationYKey, value);
		return value;
	}

	float getCameraRotationZ() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(CameraRotationZKey)), "float"));
	}

	float setCameraRotationZ(float value) throws Exception {
		if (value < 0 || value > 2.16e7F)
			throw new ArgumentOutOfRangeException("Camera Rotation Z-axis should be between 0 and 360");

		setKeyValue(CameraRotationZKey, value);
		return value;
	}

	// Properties For LightRigEffect ThreeDFormat

	LightRigType getLightRigType() throws IllegalArgumentException, Exception {
		// Same parse-then-valueOf path as the other enum getters, reading key 29.
		return LightRigType.valueOf(EnumSupport.parse(LightRigType.class,
				getPropertiesHash().get(Byte.toUnsignedInt(LightRigTypeKey)).toString(), true));
	}

	LightRigType setLightRigType(LightRigType value) throws Exception {
		setKeyValue(LightRigTypeKey, value);
		return value;
	}

	LightRigDirection getLightRigDirection() throws IllegalArgumentException, Exception {
		return LightRigDirection.valueOf(EnumSupport.parse(LightRigDirection.class,
				getPropertiesHash().get(Byte.toUnsignedInt(LightRigDirectionKey)).toString(), true));
	}

	LightRigDirection setLightRigDirection(LightRigDirection value) throws Exception {
		setKeyValue(LightRigDirectionKey, value);
		return value;
	}

	float getLightRigRotationX() throws Exception {
		// This first light-rig rotation uses keys 31 to 33, and its setters store without checks.
		// A second, independent set follows under keys 43 to 45.
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(LightRigRotationXKey)), "float"));
	}

	float setLightRigRotationX(float value) throws Exception {
		setKeyValue(LightRigRotationXKey, value);
		return value;
	}

	float getLightRigRotationY() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(LightRigRotationYKey)), "float"));
	}

	float setLightRigRotationY(float value) throws Exception {
		setKeyValue(LightRigRotationYKey, value);
		return value;
	}

	float getLightRigRotationZ() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(LightRigRotationZKey)), "float"));
	}

	float setLightRigRotationZ(float value) throws Exception {
		setKeyValue(LightRigRotationZKey, value);
		return value;
	}

	float getBrightness() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(BrightnessKey)), "float"));
	}

	float setBrightness(float value) throws Exception {
		setKeyValue(BrightnessKey, value);
		return value;
	}

	String getColorMode() throws Exception {
		// Returns the stored object's toString. Since setColorMode stores a String, this is that
		// same string.
		return getPropertiesHash().get(Byte.toUnsignedInt(ColorModeKey)).toString();
	}

	String setColorMode(String value) throws Exception {
		setKeyValue(ColorModeKey, value);
		return value;
	}

	float getDiffusity() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(DiffusityKey)), "float"));
	}

	float setDiffusity(float value) throws Exception {
		setKeyValue(DiffusityKey, value);
		return value;
	}

	float getEdge() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(EdgeKey)), "float"));
	}

	float setEdge(float value) throws Exception {
		setKeyValue(EdgeKey, value);
		return value;
	}

	float getFacet() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(FacetKey)), "float"));
	}

	float setFacet(float value) throws Exception {
		setKeyValue(FacetKey, value);
		return value;
	}

	float getForeDepth() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(ForeDepthKey)), "float"));
	}

	float setForeDepth(float value) throws Exception {
		setKeyValue(ForeDepthKey, value);
		return value;
	}

	/**
	 * Reads key 74, which sits among the flag keys but holds a float.
	 */
	float getBackDepth() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(BackDepthKey)), "float"));
	}

	float setBackDepth(float value) throws Exception {
		setKeyValue(BackDepthKey, value);
		return value;
	}

	float getLightLevel() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(LightLevelKey)), "float"));
	}

	float setLightLevel(float value) throws Exception {
		setKeyValue(LightLevelKey, value);
		return value;
	}

	float getLightLevel2() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(LightLevel2Key)), "float"));
	}

	float setLightLevel2(float value) throws Exception {
		setKeyValue(LightLevel2Key, value);
		return value;
	}

	float getLightRigRotation2X() throws Exception {
		return (float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(LightRigRotation2XKey)), "float");
	}

	float setLightRigRotation2X(float value) throws Exception {
		if (value < 0 && value > 2.16e7F)
			throw new ArgumentOutOfRangeException("LightRig Rotation X-axis should be between 0 and 360");

		// Writes key 43, so this X rotation is independent of the one under LightRigRotationXKey
		// (31).
		setKeyValue(LightRigRotation2XKey, value);
		return value;
	}

	float getLightRigRotation2Y() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(LightRigRotation2YKey)), "float"));
	}

	float setLightRigRotation2Y(float value) throws Exception {
		if (value < 0 && value > 2.16e7F)
			throw new ArgumentOutOfRangeException("LightRig Rotation Y-axis should be between 0 and 360");

		setKeyValue(LightRigRotation2YKey, value);
		return value;
	}

	float getLightRigRotation2Z() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(LightRigRotation2ZKey)), "float"));
	}

	float setLightRigRotation2Z(float value) throws Exception {
		if (value < 0 && value > 2.16e7F)
			throw new ArgumentOutOfRangeException("LightRig Rotation Z-axis should be between 0 and 360");

		setKeyValue(LightRigRotation2ZKey, value);
		return value;
	}

	float getRotationX() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(RotationXKey)), "float"));
	}

	float setRotationX(float value) throws Exception {
		setKeyValue(RotationXKey, value);
		return value;
	}

	float getRotationY() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(RotationYKey)), "float"));
	}

	float setRotationY(float value) throws Exception {
		setKeyValue(RotationYKey, value);
		return value;
	}

	float getRotationZ() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(RotationZKey)), "float"));
	}

	float setRotationZ(float value) throws Exception {
		setKeyValue(RotationZKey, value);
		return value;
	}

	float getOrientationAngle() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(OrientationAngleKey)), "float"));
	}

	float setOrientationAngle(float value) throws Exception {
		setKeyValue(OrientationAngleKey, value);
		return value;
	}

	// Properties For ThreeD ThreeDFormat

	ExtrusionPlane getExtrusionPlane() throws IllegalArgumentException, Exception {
		// Same enum conversion as the others, reading key 50.
		return ExtrusionPlane.valueOf(EnumSupport.parse(ExtrusionPlane.class,
				getPropertiesHash().get(Byte.toUnsignedInt(ExtrusionPlaneKey)).toString(), true));
	}

	ExtrusionPlane setExtrusionPlane(ExtrusionPlane value) throws Exception {
		setKeyValue(ExtrusionPlaneKey, value);
		return value;
	}

	/**
	 * Extrusion type of the 3-D shape.
	 */
	ExtrusionType getExtrusionType() throws IllegalArgumentException, Exception {
		return ExtrusionType.valueOf(EnumSupport.parse(ExtrusionType.class,
				getPropertiesHash().get(Byte.toUnsignedInt(ExtrusionTypeKey)).toString(), true));
	}

	ExtrusionType setExtrusionType(ExtrusionType value) throws Exception {
		setKeyValue(ExtrusionTypeKey, value);
		return value;
	}

	/**
	 * Rendering mode for the surfaces of the 3-D shape.
	 */
	ExtrusionRenderMode getExtrusionRenderMode() throws IllegalArgumentException, Exception {
		return ExtrusionRenderMode.valueOf(EnumSupport.parse(ExtrusionRenderMode.class,
				getPropertiesHash().get(Byte.toUnsignedInt(ExtrusionRenderModeKey)).toString(), true));
	}

	ExtrusionRenderMode setExtrusionRenderMode(ExtrusionRenderMode value) throws Exception {
		setKeyValue(ExtrusionRenderModeKey, value);
		return value;
	}

	/**
	 * Rotation angles, rotation center, shininess, skew, specularity and view point below all
	 * store floats without range checks.
	 */
	float getRotationAngleX() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(RotationAngleXKey)), "float"));
	}

	float setRotationAngleX(float value) throws Exception {
		setKeyValue(RotationAngleXKey, value);
		return value;
	}

	float getRotationAngleY() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(RotationAngleYKey)), "float"));
	}

	float setRotationAngleY(float value) throws Exception {
		setKeyValue(RotationAngleYKey, value);
		return value;
	}

	float getRotationCenterX() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(RotationCenterXKey)), "float"));
	}

	float setRotationCenterX(float value) throws Exception {
		setKeyValue(RotationCenterXKey, value);
		return value;
	}

	float getRotationCenterY() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(RotationCenterYKey)), "float"));
	}

	float setRotationCenterY(float value) throws Exception {
		setKeyValue(RotationCenterYKey, value);
		return value;
	}

	float getRotationCenterZ() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(RotationCenterZKey)), "float"));
	}

	float setRotationCenterZ(float value) throws Exception {
		setKeyValue(RotationCenterZKey, value);
		return value;
	}

	float getShininess() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(ShininessKey)), "float"));
	}

	float setShininess(float value) throws Exception {
		setKeyValue(ShininessKey, value);
		return value;
	}

	float getSkewAmount() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(SkewAmountKey)), "float"));
	}

	float setSkewAmount(float value) throws Exception {
		setKeyValue(SkewAmountKey, value);
		return value;
	}

	float getSkewAngle() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(SkewAngleKey)), "float"));
	}

	float setSkewAngle(float value) throws Exception {
		setKeyValue(SkewAngleKey, value);
		return value;
	}

	float getSpecularity() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(SpecularityKey)), "float"));
	}

	float setSpecularity(float value) throws Exception {
		setKeyValue(SpecularityKey, value);
		return value;
	}

	float getViewPointX() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(ViewPointXKey)), "float"));
	}

	float setViewPointX(float value) throws Exception {
		setKeyValue(ViewPointXKey, value);
		return value;
	}

	float getViewPointY() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(ViewPointYKey)), "float"));
	}

	float setViewPointY(float value) throws Exception {
		setKeyValue(ViewPointYKey, value);
		return value;
	}

	float getViewPointZ() throws Exception {
		return ((float) (Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(ViewPointZKey)), "float"));
	}

	float setViewPointZ(float value) throws Exception {
		setKeyValue(ViewPointZKey, value);
		return value;
	}

	float getViewPointOriginX() throws Exception {
		// The extra parentheses do not change the result: it is the same unbox-and-cast as in the
		// other float getters.
		return ((float) ((Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(ViewPointOriginXKey)), "float")));
	}

	float setViewPointOriginX(float value) throws Exception {
		setKeyValue(ViewPointOriginXKey, value);
		return value;
	}

	float getViewPointOriginY() throws Exception {
		return ((float) ((Float) ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(ViewPointOriginYKey)), "float")));
	}

	float setViewPointOriginY(float value) throws Exception {
		setKeyValue(ViewPointOriginYKey, value);
		return value;
	}

	// Boolean flags

	boolean getVisible() throws Exception {
		// Reads bit 0 of m_flagsA only. The Boolean stored under VisibleKey does not affect the
		// result.
		return (m_flagsA & 0x01) != 0;
	}

	boolean setVisible(boolean value) throws Exception {
		// Clears bit 0 with mask 0xfe and ORs in the new bit; the byte is promoted to int and cast
		// back. For example, flags 0x06 with true give (0x06 & 0xfe) | 1 = 0x07. The map entry is
		// written after the bit.
		m_flagsA = (byte) (m_flagsA & 0xfe | (value ? 1 : 0));
		setKeyValue(VisibleKey, value);
		return value;
	}

	boolean getLightFace() throws Exception {
		// Masks bit 1 and shifts it down. For example, flags 0x07 give (0x07 & 0x02) >> 1 = 1,
		// which is true.
		return (m_flagsA & 0x02) >> 1 != 0;
	}

	boolean setLightFace(boolean value) throws Exception {
		// Clears bit 1 with 0xfd before ORing the shifted bit. For example, flags 0x07 with false
		// give 0x05, and bit 0 (Visible) is untouched.
		m_flagsA = (byte) (m_flagsA & 0xfd | (value ? 1 : 0) << 1);
		setKeyValue(LightFaceKey, value);
		return value;
	}

	boolean getLightHarsh() throws Exception {
		return (m_flagsA & 0x04) >> 2 != 0;
	}

	boolean setLightHarsh(boolean value) throws Exception {
		// Bit 2 with mask 0xfb. The Harsh2, LockRotationCenter, Metal and AutoRotationCenter
		// setters below use bits 3 to 6 with masks 0xf7, 0xef, 0xdf and 0xbf in the same way.
		m_flagsA = (byte) (m_flagsA & 0xfb | (value ? 1 : 0) << 2);
		setKeyValue(LightHarshKey, value);
		return value;
	}

	boolean getLightHarsh2() throws Exception {
		return (m_flagsA & 0x08) >> 3 != 0;
	}

	boolean setLightHarsh2(boolean value) throws Exception {
		m_flagsA = (byte) (m_flagsA & 0xf7 | (value ? 1 : 0) << 3);
		setKeyValue(LightHarsh2Key, value);
		return value;
	}

	boolean getLockRotationCenter() throws Exception {
		return (m_flagsA & 0x10) >> 4 != 0;
	}

	boolean setLockRotationCenter(boolean value) throws Exception {
		m_flagsA = (byte) (m_flagsA & 0xef | (value ? 1 : 0) << 4);
		setKeyValue(LockRotationCenterKey, value);
		return value;
	}

	boolean getMetal() throws Exception {
		return (m_flagsA & 0x20) >> 5 != 0;
	}

	boolean setMetal(boolean value) throws Exception {
		m_flagsA = (byte) (m_flagsA & 0xdf | (value ? 1 : 0) << 5);
		setKeyValue(MetalKey, value);
		return value;
	}

	boolean getAutoRotationCenter() throws Exception {
		return (m_flagsA & 0x40) >> 6 != 0;
	}

	boolean setAutoRotationCenter(boolean value) throws Exception {
		// Bit 6 is the highest bit used in m_flagsA, and bit 7 is left as it was.
		m_flagsA = (byte) (m_flagsA & 0xbf | (value ? 1 : 0) << 6);
		setKeyValue(AutoRotationCenterKey, value);
		return value;
	}

	// Other Flags

	String getExtension() throws Exception {
		// Returns the stored object's toString, which is the String that setExtension stored.
		return getPropertiesHash().get(Byte.toUnsignedInt(ExtensionKey)).toString();
	}

	String setExtension(String value) throws Exception {
		setKeyValue(ExtensionKey, value);
		return value;
	}

	boolean getHasBackdropEffect() throws Exception {
		// The "Has" markers live only in m_flagsB. Their setters write no map entry, so the
		// property map never holds them, and clone carries them over only through the byte copy.
		return (m_flagsB & 0x01) != 0;
	}

	boolean setHasBackdropEffect(boolean value) throws Exception {
		// Only bit 0 of m_flagsB changes. No other field or map entry is touched.
		m_flagsB = (byte) (m_flagsB & 0xfe | (value ? 1 : 0));
		return value;
	}

	boolean getHasCameraEffect() throws Exception {
		return (m_flagsB & 0x02) >> 1 != 0;
	}

	boolean setHasCameraEffect(boolean value) throws Exception {
		// Bits 1 to 6 of m_flagsB follow the same clear-then-OR pattern, with masks 0xfd through
		// 0xbf.
		m_flagsB = (byte) (m_flagsB & 0xfd | (value ? 1 : 0) << 1);
		return value;
	}

	boolean getHasLightRigEffect() throws Exception {
		return (m_flagsB & 0x04) >> 2 != 0;
	}

	boolean setHasLightRigEffect(boolean value) throws Exception {
		m_flagsB = (byte) (m_flagsB & 0xfb | (value ? 1 : 0) << 2);
		return value;
	}

	boolean getHasBevelBottom() throws Exception {
		return (m_flagsB & 0x08) >> 3 != 0;
	}

	boolean setHasBevelBottom(boolean value) throws Exception {
		m_flagsB = (byte) (m_flagsB & 0xf7 | (value ? 1 : 0) << 3);
		return value;
	}

	boolean getHasBevelTop() throws Exception {
		return (m_flagsB & 0x10) >> 4 != 0;
	}

	boolean setHasBevelTop(boolean value) throws Exception {
		m_flagsB = (byte) (m_flagsB & 0xef | (value ? 1 : 0) << 4);
		return value;
	}

	boolean getHasContourColor() throws Exception {
		return (m_flagsB & 0x20) >> 5 != 0;
	}

	boolean setHasContourColor(boolean value) throws Exception {
		m_flagsB = (byte) (m_flagsB & 0xdf | (value ? 1 : 0) << 5);
		return value;
	}

	boolean getHasExtrusionColor() throws Exception {
		return (m_flagsB & 0x40) >> 6 != 0;
	}

	boolean setHasExtrusionColor(boolean value) throws Exception {
		m_flagsB = (byte) (m_flagsB & 0xbf | (value ? 1 : 0) << 6);
		return value;
	}

	DictionarySupport<Integer, Object> getPropertiesHash() throws Exception {
		// Creates the map on first call, so this never returns null and every getter and setter
		// can use its result directly. After close nulls the field, the next call starts a new,
		// empty map.
		if (m_propertiesHash == null)
			m_propertiesHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);

		return m_propertiesHash;
	}

	DictionarySupport<String, StreamSupport> getDocxProps() throws Exception {
		// Normally the constructor has already created this map. This branch recreates it after
		// close has nulled it, or if the constructor's creation failed.
		if (m_docxProps == null)
			m_docxProps = new DictionarySupport<String, StreamSupport>(String.class, StreamSupport.class);
		return m_docxProps;
	}

	ThreeDFormat(ShapeBase shape) throws Exception {
		// Any exception while creating the map is swallowed, leaving the field null. getDocxProps
		// then creates the map on demand.
		try {
			m_docxProps = new DictionarySupport<String, StreamSupport>(String.class, StreamSupport.class);
		} catch (Exception e) {
		}

		// The shape is stored as given. clone dereferences it only when the docx map holds
		// entries.
		m_shape = shape;
	}

	void close() throws Exception {
		if (m_shape != null)
			m_shape = null;

		// The map is cleared and nulled only when it has entries. An empty map stays assigned, and
		// a nulled one is recreated lazily by getDocxProps.
		if (m_docxProps != null && m_docxProps.getCount() > 0) {
			m_docxProps.clear();
			m_docxProps = null;
		}

		// Same rule as for the docx map: an empty property map is kept, and a cleared one is
		// rebuilt empty on the next access, so later float getters see no stored values.
		if (m_propertiesHash != null && m_propertiesHash.getCount() > 0) {
			m_propertiesHash.clear();
			m_propertiesHash = null;
		}
	}

	@Override
	protected ThreeDFormat clone() {
		try {
			// super.clone copies the flag bytes and the field references. The copy therefore
			// starts out sharing the shape and both maps with this object, and the steps below
			// replace the property map, and the docx map when it has content.
			ThreeDFormat format = (ThreeDFormat) super.clone();

			// getPropertiesHash never returns null, so the copy always receives a map of its own,
			// even when the source map is empty.
			if (getPropertiesHash() != null) {
				format.m_propertiesHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);

				// Entries are added with the same value references, so a ColorSupport stored in
				// the source is shared with the copy. Boxed floats, Booleans, Strings and enum
				// constants are shared too.
				Iterator<?> iterator = getPropertiesHash().iterator();
				while (iterator.hasNext()) {
					@SuppressWarnings("unchecked")
					Map.Entry<Integer, Object> effect = (Map.Entry<Integer, Object>) iterator.next();
					format.getPropertiesHash().add(effect.getKey(), effect.getValue());
				}
			}

			// When the docx map is null or empty, the copy keeps the reference that super.clone
			// gave it. Source and copy then point at the same map instance, or both at null.
			if ((m_docxProps != null) && (m_docxProps.getCount() > 0)) {
				// Docx properties
				RefSupport<DictionarySupport<String, StreamSupport>> docxPropsRef = new RefSupport<DictionarySupport<String, StreamSupport>>(format.m_docxProps);
				m_shape.getDocument().cloneProperties(m_docxProps, docxPropsRef);
				format.m_docxProps = docxPropsRef.getValue();
			}

			return format;

		} catch (Exception ex) {

		}
		// Reached only when something in the try block throws, for example cloneProperties.
		// Callers therefore receive null instead of an exception.
		return null;
	}

	/**
	 * Forwards to the protected set method, so a subclass that overrides set changes where every
	 * setter in this class writes. The byte key is widened to int here with its sign.
	 */
	private void setKeyValue(int propKey, Object value) throws Exception {
		set(propKey, value);
	}

	protected Object get(int key) throws Exception {
		return key;
	}

	protected void set(int key, Object value) throws Exception {
		// Goes through getPropertiesHash, so the first write creates the map.
		getPropertiesHash().set(key, value);
	}

	boolean compare(ThreeDFormat toCompare) throws Exception {
		// Checks the flags first, then enums by getEnumValue, floats with !=, the two strings with
		// ObjectSupport.equals, and colors by toArgb. The first difference short-circuits to
		// false, so later getters are not called. Because floats use !=, 0.0f equals -0.0f and NaN
		// never equals anything.
		if ((getVisible() != toCompare.getVisible())
				|| (getLightFace() != toCompare.getLightFace())
				|| (getLightHarsh() != toCompare.getLightHarsh())
				|| (getLightHarsh2() != toCompare.getLightHarsh2())
				|| (getLockRotationCenter() != toCompare.getLockRotationCenter())
				|| (getMetal() != toCompare.getMetal())
				|| (getAutoRotationCenter() != toCompare.getAutoRotationCenter())
				|| (getHasBackdropEffect() != toCompare.getHasBackdropEffect())
				|| (getHasCameraEffect() != toCompare.getHasCameraEffect())
				|| (getHasLightRigEffect() != toCompare.getHasLightRigEffect())
				|| (getHasBevelBottom() != toCompare.getHasBevelBottom())
				|| (getHasBevelTop() != toCompare.getHasBevelTop())
				|| (getHasContourColor() != toCompare.getHasContourColor())
				|| (getHasExtrusionColor() != toCompare.getHasExtrusionColor())
				|| (getPresetMaterialType().getEnumValue() != toCompare.getPresetMaterialType().getEnumValue())
				|| (getBevelBPresetType().getEnumValue() != toCompare.getBevelBPresetType().getEnumValue())
				|| (getBevelTPresetType().getEnumValue() != toCompare.getBevelTPresetType().getEnumValue())
				|| (getCameraPresetType().getEnumValue() != toCompare.getCameraPresetType().getEnumValue())
				|| (getLightRigType().getEnumValue() != toCompare.getLightRigType().getEnumValue())
				|| (getLightRigDirection().getEnumValue() != toCompare.getLightRigDirection().getEnumValue())
				|| (getExtrusionPlane().getEnumValue() != toCompare.getExtrusionPlane().getEnumValue())
				|| (getExtrusionType().getEnumValue() != toCompare.getExtrusionType().getEnumValue())
				|| (getExtrusionRenderMode().getEnumValue() != toCompare.getExtrusionRenderMode().getEnumValue())
				|| (getContourWidth() != toCompare.getContourWidth())
				|| (getExtrusionHeight() != toCompare.getExtrusionHeight())
				|| (getDistanceFromGround() != toCompare.getDistanceFromGround())
				|| (getBevelBottomHeight() != toCompare.getBevelBottomHeight())
				|| (getBevelBottomWidth() != toCompare.getBevelBottomWidth())
				|| (getBevelTopHeight() != toCompare.getBevelTopHeight())
				|| (getBevelTopWidth() != toCompare.getBevelTopWidth())
				|| (getContourOpacity() != toCompare.getContourOpacity())
				|| (getExtrusionOpacity() != toCompare.getExtrusionOpacity())
				|| (getBackdropAnchorX() != toCompare.getBackdropAnchorX())
				|| (getBackdropAnchorY() != toCompare.getBackdropAnchorY())
				|| (getBackdropAnchorZ() != toCompare.getBackdropAnchorZ())
				|| (getBackdropNormalX() != toCompare.getBackdropNormalX())
				|| (getBackdropNormalY() != toCompare.getBackdropNormalY())
				|| (getBackdropNormalZ() != toCompare.getBackdropNormalZ())
				|| (getBackdropUpX() != toCompare.getBackdropUpX())
				|| (getBackdropUpY() != toCompare.getBackdropUpY())
				|| (getBackdropUpZ() != toCompare.getBackdropUpZ())
				|| (getFieldOfView() != toCompare.getFieldOfView())
				|| (getZoom() != toCompare.getZoom())
				|| (getCameraRotationX() != toCompare.getCameraRotationX())
				|| (getCameraRotationY() != toCompare.getCameraRotationY())
				|| (getCameraRotationZ() != toCompare.getCameraRotationZ())
				|| (getLightRigRotationX() != toCompare.getLightRigRotationX())
				|| (getLightRigRotationY() != toCompare.getLightRigRotationY())
				|| (getLightRigRotationZ() != toCompare.getLightRigRotationZ())
				|| (getBrightness() != toCompare.getBrightness())
				|| !ObjectSupport.equals(getColorMode(), toCompare.getColorMode())
				|| (getDiffusity() != toCompare.getDiffusity())
				|| (getEdge() != toCompare.getEdge())
				|| (getFacet() != toCompare.getFacet())
				|| (getForeDepth() != toCompare.getForeDepth())
				|| (getBackDepth() != toCompare.getBackDepth())
				|| (getLightLevel() != toCompare.getLightLevel())
				|| (getLightLevel2() != toCompare.getLightLevel2())
				|| (getLightRigRotation2X() != toCompare.getLightRigRotation2X())
				|| (getLightRigRotation2Y() != toCompare.getLightRigRotation2Y())
				|| (getLightRigRotation2Z() != toCompare.getLightRigRotation2Z())
				|| (getRotationX() != toCompare.getRotationX())
				|| (getRotationY() != toCompare.getRotationY())
				|| (getRotationZ() != toCompare.getRotationZ())
				|| (getOrientationAngle() != toCompare.getOrientationAngle())
				|| (getRotationAngleX() != toCompare.getRotationAngleX())
				|| (getRotationAngleY() != toCompare.getRotationAngleY())
				|| (getRotationCenterX() != toCompare.getRotationCenterX())
				|| (getRotationCenterY() != toCompare.getRotationCenterY())
				|| (getRotationCenterZ() != toCompare.getRotationCenterZ())
				|| (getShininess() != toCompare.getShininess())
				|| (getSkewAmount() != toCompare.getSkewAmount())
				|| (getSkewAngle() != toCompare.getSkewAngle())
				|| (getSpecularity() != toCompare.getSpecularity())
				|| (getViewPointX() != toCompare.getViewPointX())
				|| (getViewPointY() != toCompare.getViewPointY())
				|| (getViewPointZ() != toCompare.getViewPointZ())
				|| (getViewPointOriginX() != toCompare.getViewPointOriginX())
				|| (getViewPointOriginY() != toCompare.getViewPointOriginY())
				|| !ObjectSupport.equals(getExtension(), toCompare.getExtension())
				|| (getContourColor().toArgb() != toCompare.getContourColor().toArgb())
				|| (getExtrusionColor().toArgb() != toCompare.getExtrusionColor().toArgb()))
			return false;

		// Reached only when every setting matched. The docx map, the shape and the unused high
		// bits of the flag bytes are never compared.
		return true;
	}

	StringBuilderSupport getAsString() throws Exception {
		StringBuilderSupport str = new StringBuilderSupport();

		// Each value is followed by ";", including the last, and booleans become "1" or "0". With
		// Visible true, LightFace false and LightHarsh true, the text so far reads "1;0;1;". The
		// field order matches compare.
		str.append((getVisible() ? "1" : "0") + ";");
		str.append((getLightFace() ? "1" : "0") + ";");
		str.append((getLightHarsh() ? "1" : "0") + ";");
		str.append((getLightHarsh2() ? "1" : "0") + ";");
		str.append((getLockRotationCenter() ? "1" : "0") + ";");
		str.append((getMetal() ? "1" : "0") + ";");
		str.append((getAutoRotationCenter() ? "1" : "0") + ";");
		str.append((getHasBackdropEffect() ? "1" : "0") + ";");
		str.append((getHasCameraEffect() ? "1" : "0") + ";");
		str.append((getHasLightRigEffect() ? "1" : "0") + ";");
		str.append((getHasBevelBottom() ? "1" : "0") + ";");
		str.append((getHasBevelTop() ? "1" : "0") + ";");
		str.append((getHasContourColor() ? "1" : "0") + ";");
		str.append((getHasExtrusionColor() ? "1" : "0") + ";");
		// Enums are written as their getEnumValue numbers, not as their names.
		str.append(getPresetMaterialType().getEnumValue() + ";");
		str.append(getBevelBPresetType().getEnumValue() + ";");
		str.append(getBevelTPresetType().getEnumValue() + ";");
		str.append(getCameraPresetType().getEnumValue() + ";");
		str.append(getLightRigType().getEnumValue() + ";");
		str.append(getLightRigDirection().getEnumValue() + ";");
		str.append(getExtrusionPlane().getEnumValue() + ";");
		str.append(getExtrusionType().getEnumValue() + ";");
		str.append(getExtrusionRenderMode().getEnumValue() + ";");
		// Floats go through Java string concatenation: 2.5f becomes "2.5;" and 2.01168e7f becomes
		// "2.01168E7;".
		str.append(getContourWidth() + ";");
		str.append(getExtrusionHeight() + ";");
		str.append(getDistanceFromGround() + ";");
		str.append(getBevelBottomHeight() + ";");
		str.append(getBevelBottomWidth() + ";");
		str.append(getBevelTopHeight() + ";");
		str.append(getBevelTopWidth() + ";");
		str.append(getContourOpacity() + ";");
		str.append(getExtrusionOpacity() + ";");
		str.append(getBackdropAnchorX() + ";");
		str.append(getBackdropAnchorY() + ";");
		str.append(getBackdropAnchorZ() + ";");
		str.append(getBackdropNormalX() + ";");
		str.append(getBackdropNormalY() + ";");
		str.append(getBackdropNormalZ() + ";");
		str.append(getBackdropUpX() + ";");
		str.append(getBackdropUpY() + ";");
		str.append(getBackdropUpZ() + ";");
		str.append(getFieldOfView() + ";");
		str.append(getZoom() + ";");
		str.append(getCameraRotationX() + ";");
		str.append(getCameraRotationY() + ";");
		str.append(getCameraRotationZ() + ";");
		str.append(getLightRigRotationX() + ";");
		str.append(getLightRigRotationY() + ";");
		str.append(getLightRigRotationZ() + ";");
		str.append(getBrightness() + ";");
		str.append(getColorMode() + ";");
		str.append(getDiffusity() + ";");
		str.append(getEdge() + ";");
		str.append(getFacet() + ";");
		str.append(getForeDepth() + ";");
		str.append(getBackDepth() + ";");
		str.append(getLightLevel() + ";");
		str.append(getLightLevel2() + ";");
		str.append(getLightRigRotation2X() + ";");
		str.append(getLightRigRotation2Y() + ";");
		str.append(getLightRigRotation2Z() + ";");
		str.append(getRotationX() + ";");
		str.append(getRotationY() + ";");
		str.append(getRotationZ() + ";");
		str.append(getOrientationAngle() + ";");
		str.append(getRotationAngleX() + ";");
		str.append(getRotationAngleY() + ";");
		str.append(getRotationCenterX() + ";");
		str.append(getRotationCenterY() + ";");
		str.append(getRotationCenterZ() + ";");
		str.append(getShininess() + ";");
		str.append(getSkewAmount() + ";");
		str.append(getSkewAngle() + ";");
		str.append(getSpecularity() + ";");
		str.append(getViewPointX() + ";");
		str.append(getViewPointY() + ";");
		str.append(getViewPointZ() + ";");
		str.append(getViewPointOriginX() + ";");
		str.append(getViewPointOriginY() + ";");
		str.append(getExtension() + ";");
		// Colors are written as the integer from toArgb, not as their separate channels.
		str.append(getContourColor().toArgb() + ";");
		str.append(getExtrusionColor().toArgb() + ";");

		// Returns the builder itself rather than a String, so the caller can keep appending to it.
		return str;
	}
}
