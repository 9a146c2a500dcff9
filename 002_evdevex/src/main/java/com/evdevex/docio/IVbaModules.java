package com.evdevex.docio;

/**
 * Represents a collection of Visual Basic for Applications (VBA) modules in a VBA project.
 */
public interface IVbaModules {
    /**
     * Gets a number of loaded modules.
     */
     int getCount () throws Exception;
    /**
     * Gets the module with the specified index.
     */

     IVbaModule get (int index) throws Exception;
    /**
     * Gets the module with the specified name.
     */

     IVbaModule get (String name) throws Exception;
    /**
     * Adds a new module with the given name and type.
     */
     IVbaModule add (String moduleName, VbaModuleType moduleType) throws Exception;
    /**
     * Removes the VBA module with the specified name.
     */
     void remove (String name) throws Exception;
    /**
     * Removes the VBA module with the specified index.
     */
     void removeAt (int index) throws Exception;
    /**
     * Removes all modules.
     */
     void clear () throws Exception;
}
