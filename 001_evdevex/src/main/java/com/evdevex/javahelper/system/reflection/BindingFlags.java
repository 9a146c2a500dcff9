package com.evdevex.javahelper.system.reflection;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

/**
 * Enumerates flags that control binding and the way in which the search for
 * members and types is conducted by reflection.
 */
public class BindingFlags implements Comparable {

    /**
     * Specifies that no binding flags are defined.
     */
    public static final BindingFlags Default = new BindingFlags(0);
    /**
     * Specifies that the case of the member name should not be considered when
     * binding.
     */
    public static final BindingFlags IgnoreCase = new BindingFlags(1);
    /**
     * Specifies that only members declared at the level of the supplied type's
     * hierarchy should be considered. Inherited members are not considered.
     */
    public static final BindingFlags DeclaredOnly = new BindingFlags(2);
    /**
     * Specifies that instance members are to be included in the search.
     */
    public static final BindingFlags Instance = new BindingFlags(4);
    /**
     * Specifies that static members are to be included in the search.
     */
    public static final BindingFlags Static = new BindingFlags(8);
    /**
     * Specifies that public members are to be included in the search.
     */
    public static final BindingFlags Public = new BindingFlags(16);
    /**
     * Specifies that non-public members are to be included in the search.
     */
    public static final BindingFlags NonPublic = new BindingFlags(32);
    /**
     * Specifies that static members are returned. Static members include fields,
     * methods, events, and properties. Nested types are not returned.
     */
    public static final BindingFlags FlattenHierarchy = new BindingFlags(64);
    /**
     * Specifies that a method is to be invoked. This must not be the same name of a
     * constructor or a type initializer.
     */
    public static final BindingFlags InvokeMethod = new BindingFlags(256);
    /**
     * Specifies that Sytem.Activator is to create an instance of the specified type.
     * Call the System.Activator.CreateInstance method with the parameters specified
     * by args. The parameters can be an empty array or null (Nothing in Visual
     * Basic) to invoke the constructor of the to be created type that takes no
     * parameters (the default constructor). Calling the constructor of a value type
     * without parameters is not supported. The supplied members can include
     * DeclaredOnly, Instance, NonPublic, Public, and the following flag(s): Default
     * or BindingFlags.CreateInstance for calling a constructor and a Static,
     * DeclaredOnly, and InvokeMethod for calling a type initializer. The context is
     * already known and the specified member is ignored. Nevertheless, you must
     * specify the member overwise the binding will fail. Providing anything else to
     * GetField or SetField will throw an exception. Use a combination of Instance
     * and/or Static with this flag depending on how you have retrieved the type that
     * you are trying to create.
     */
    public static final BindingFlags CreateInstance = new BindingFlags(512);
    /**
     * Specifies that the value of the specified field should be returned.
     */
    public static final BindingFlags GetField = new BindingFlags(1024);
    /**
     * Specifies that the value of the specified field should be set.
     */
    public static final BindingFlags SetField = new BindingFlags(2048);
    /**
     * Specifies that the value of the specified property should be returned.
     */
    public static final BindingFlags GetProperty = new BindingFlags(4096);
    /**
     * Specifies that the value of the specified property should be set. For COM
     * properties, specifying this binding flag is equivalent to specifying PutDispProperty
     * and PutRefDispProperty.
     */
    public static final BindingFlags SetProperty = new BindingFlags(8192);
    /**
     * Specifies that the PROPPUT member on a COM object should be invoked. PROPPUT
     * specifies a property-setting function that uses a value for its property
     * setting; use PROPPUTREF when the property-setting function uses a reference to
     * an object.
     */
    public static final BindingFlags PutDispProperty = new BindingFlags(16384);
    /**
     * Specifies that the PROPPUTREF member on a COM object should be invoked. PROPPUTREF
     * specifies a property-setting function that uses a reference to an object
     * instead of a value to set the property.
     */
    public static final BindingFlags PutRefDispProperty = new BindingFlags(32768);
    /**
     * Specifies that types of the supplied arguments must exactly match the types of
     * the corresponding formal parameters. Reflection throws an Exception if the
     * caller supplies a non-null Binder object, since that implies that the caller
     * is supplying BindToXXX implementations that will pick the appropriate method.
     */
    public static final BindingFlags ExactBinding = new BindingFlags(65536);
    /**
     * Not implemented.
     */
    public static final BindingFlags SuppressChangeType = new BindingFlags(131072);
    /**
     * Specifies that the .NET Framework should binds any optional parameters.
     */
    public static final BindingFlags OptionalParamBinding = new BindingFlags(262144);
    /**
     * Specifies that the return value should be ignored during member invocation or
     * field modification.
     */
    public static final BindingFlags IgnoreReturn = new BindingFlags(16777216);

    /**
     * Enum value set as integer.
     */
    int enumValue;

    /**
     * Constructor to set integer value of enum.
     *
     * @param value ienumValue
     */
    private BindingFlags(int value) {
        // Constants hold one bit each, except Default which is 0, so they can be OR-ed together.
        // Combined values get no named constant.
        this.enumValue = value;
    }

    /**
     * Default constructor
     */
    private BindingFlags() {

    }

    /**
     * Method overload to return enum value.
     *
     * @return enumValue enum-value
     */
    public int getEnumValue() {
        return enumValue;
    }

    /**
     * Method overload to return enum values.
     *
     * @return enumValues enum-values
     */
    public static BindingFlags[] values() {
        // Order and length must match getValues() and the constants declared above. The array size
        // of 20 is the number of constants.
        BindingFlags[] enumValues = new BindingFlags[20];
        enumValues[0] = Default;
        enumValues[1] = IgnoreCase;
        enumValues[2] = DeclaredOnly;
        enumValues[3] = Instance;
        enumValues[4] = Static;
        enumValues[5] = Public;
        enumValues[6] = NonPublic;
        enumValues[7] = FlattenHierarchy;
        enumValues[8] = InvokeMethod;
        enumValues[9] = CreateInstance;
        enumValues[10] = GetField;
        enumValues[11] = SetField;
        enumValues[12] = GetProperty;
        enumValues[13] = SetProperty;
        enumValues[14] = PutDispProperty;
        enumValues[15] = PutRefDispProperty;
        enumValues[16] = ExactBinding;
        enumValues[17] = SuppressChangeType;
        enumValues[18] = OptionalParamBinding;
        enumValues[19] = IgnoreReturn;
        return enumValues;
    }

    /**
     * Method overload to return the founded enum value using default case for not
     * matched enum.
     *
     * @return value
     */
    public static BindingFlags valueOf(int value) {
        // Only exact single-flag values return the shared constant.
        if (value == 0)
            return Default;
        if (value == 1)
            return IgnoreCase;
        if (value == 2)
            return DeclaredOnly;
        if (value == 4)
            return Instance;
        if (value == 8)
            return Static;
        if (value == 16)
            return Public;
        if (value == 32)
            return NonPublic;
        if (value == 64)
            return FlattenHierarchy;
        if (value == 256)
            return InvokeMethod;
        if (value == 512)
            return CreateInstance;
        if (value == 1024)
            return GetField;
        if (value == 2048)
            return SetField;
        if (value == 4096)
            return GetProperty;
        if (value == 8192)
            return SetProperty;
        if (value == 16384)
            return PutDispProperty;
        if (value == 32768)
            return PutRefDispProperty;
        if (value == 65536)
            return ExactBinding;
        if (value == 131072)
            return SuppressChangeType;
        if (value == 262144)
            return OptionalParamBinding;
        if (value == 16777216)
            return IgnoreReturn;
        // Combinations and unknown values get a new instance on every call, so compare with
        // getEnumValue() or compareTo, not ==. This method never throws.
        BindingFlags invalidType = new BindingFlags(value);
        return invalidType;
    }

    /**
     * Method overload to return enum name for the enum value
     *
     * @return name of the enum
     */
    @Override
    public String toString() {
        // A single flag maps to its name. Anything else, including combinations, falls through to
        // findInEnumSet.
        if (getEnumValue() == Default.getEnumValue())
            return "Default";
        if (getEnumValue() == IgnoreCase.getEnumValue())
            return "IgnoreCase";
        if (getEnumValue() == DeclaredOnly.getEnumValue())
            return "DeclaredOnly";
        if (getEnumValue() == Instance.getEnumValue())
            return "Instance";
        if (getEnumValue() == Static.getEnumValue())
            return "Static";
        if (getEnumValue() == Public.getEnumValue())
            return "Public";
        if (getEnumValue() == NonPublic.getEnumValue())
            return "NonPublic";
        if (getEnumValue() == FlattenHierarchy.getEnumValue())
            return "FlattenHierarchy";
        if (getEnumValue() == InvokeMethod.getEnumValue())
            return "InvokeMethod";
        if (getEnumValue() == CreateInstance.getEnumValue())
            return "CreateInstance";
        if (getEnumValue() == GetField.getEnumValue())
            return "GetField";
        if (getEnumValue() == SetField.getEnumValue())
            return "SetField";
        if (getEnumValue() == GetProperty.getEnumValue())
            return "GetProperty";
        if (getEnumValue() == SetProperty.getEnumValue())
            return "SetProperty";
        if (getEnumValue() == PutDispProperty.getEnumValue())
            return "PutDispProperty";
        if (getEnumValue() == PutRefDispProperty.getEnumValue())
            return "PutRefDispProperty";
        if (getEnumValue() == ExactBinding.getEnumValue())
            return "ExactBinding";
        if (getEnumValue() == SuppressChangeType.getEnumValue())
            return "SuppressChangeType";
        if (getEnumValue() == OptionalParamBinding.getEnumValue())
            return "OptionalParamBinding";
        if (getEnumValue() == IgnoreReturn.getEnumValue())
            return "IgnoreReturn";
        return findInEnumSet(this.enumValue);
    }

    /**
     * Method overload to find in enumset and return String
     *
     * @return findInEnumSet value
     */
    private static String findInEnumSet(int value) {
        // Each bit is looked up by its value in getValues(). A bit with no flag, such as 128,
        // gives a negative index and throws. The catch then returns the plain decimal value.
        try {
            int code = value;
            BindingFlags[] values = BindingFlags.values();
            ListSupport<BindingFlags> result = new ListSupport<>(BindingFlags.class);
            // Removes the lowest set bit on each pass until none remain. For example, 20 (16 | 4)
            // gives bit positions 2 and then 4.
            while (code != 0) {
                int ordinal = java.util.Arrays.binarySearch(getValues(), Integer.lowestOneBit(code));
                code ^= Integer.lowestOneBit(code);
                result.add(values[ordinal]);
            }
            if (result.getCount() == 0)
                return String.valueOf(code);
            else {
                String finalResult = result.toString();
                // Drops the first and last characters of the list's text.
                return finalResult.substring(1, finalResult.length() - 1);
            }
        } catch (Exception ex) {
            return String.valueOf(value);
        }
    }

    /**
     * Method overload to return enum values
     *
     * @return value[]
     */
    public static int[] getValues() {
        // Same order as values(), so index i in both arrays refers to the same flag.
        return new int[]{0, 1, 2, 4, 8, 16, 32, 64, 256, 512, 1024, 2048, 4096, 8192, 16384, 32768, 65536, 131072, 262144, 16777216};
    }

    /**
     * Method overload to find the matching enum value.
     *
     * @return value
     */
    public static BindingFlags valueOf(String value) {
        // Matching is exact and case-sensitive and accepts single names only. A null name throws
        // NullPointerException, and an unknown name throws IllegalArgumentException, unlike
        // valueOf(int).
        if (value.equals("Default"))
            return Default;
        if (value.equals("IgnoreCase"))
            return IgnoreCase;
        if (value.equals("DeclaredOnly"))
            return DeclaredOnly;
        if (value.equals("Instance"))
            return Instance;
        if (value.equals("Static"))
            return Static;
        if (value.equals("Public"))
            return Public;
        if (value.equals("NonPublic"))
            return NonPublic;
        if (value.equals("FlattenHierarchy"))
            return FlattenHierarchy;
        if (value.equals("InvokeMethod"))
            return InvokeMethod;
        if (value.equals("CreateInstance"))
            return CreateInstance;
        if (value.equals("GetField"))
            return GetField;
        if (value.equals("SetField"))
            return SetField;
        if (value.equals("GetProperty"))
            return GetProperty;
        if (value.equals("SetProperty"))
            return SetProperty;
        if (value.equals("PutDispProperty"))
            return PutDispProperty;
        if (value.equals("PutRefDispProperty"))
            return PutRefDispProperty;
        if (value.equals("ExactBinding"))
            return ExactBinding;
        if (value.equals("SuppressChangeType"))
            return SuppressChangeType;
        if (value.equals("OptionalParamBinding"))
            return OptionalParamBinding;
        if (value.equals("IgnoreReturn"))
            return IgnoreReturn;
        throw new IllegalArgumentException("Unknown BindingFlags name.");
    }

    /**
     * Method overload to find out the object class type using default case for not
     * matched enum.
     *
     * @return Object
     */
    public static BindingFlags valueOf(Object value) {
        if (value == null)
            return null;
        // Uses an exact class check, so only BindingFlags itself and the listed boxed types take
        // the fast paths.
        if (value.getClass() == BindingFlags.class)
            return (BindingFlags) value;
        if (value.getClass() == Integer.class)
            return valueOf(((Integer) value).intValue());
        if (value.getClass() == Short.class)
            return valueOf(((Short) value).intValue());
        // intValue() keeps only the low 32 bits of the long.
        if (value.getClass() == Long.class)
            return valueOf(((Long) value).intValue());
        // Any other type must declare getEnumValue on its own runtime class, returning an int or
        // Integer. A missing method, a wrong return type or a failing call all give null instead
        // of throwing.
        try {
            return valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Method overload to compare object with enum value.
     *
     * @param obj Object
     * @return integer value
     */
    @Override
    public int compareTo(Object obj) {
        // Orders by numeric value, so Default (0) sorts before every other flag.
        if (obj instanceof BindingFlags) {
            if (getEnumValue() == ((BindingFlags) obj).getEnumValue())
                return 0;
            else if (getEnumValue() < ((BindingFlags) obj).getEnumValue())
                return -1;
            else
                return 1;
        } else {
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }
}
