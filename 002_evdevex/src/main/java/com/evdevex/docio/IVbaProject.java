package com.evdevex.docio;

/**
 * Represents a Visual Basic for Applications (VBA) project in a Word document.
 */
public interface IVbaProject {
    /**
     * Gets or sets the name of VBA project.
     */
     String getName () throws Exception;

    /**
     * Project name, kept separate from the names of its modules.
     */
    String setName (String value) throws Exception;
    /**
     *  Gets or sets the description of VBA project.
     */

     String getDescription () throws Exception;

    /**
     * Free-text description with no format rule in this contract.
     */
    String setDescription (String value) throws Exception;
    /**
     * Gets or sets the constants used in all the modules in the VBA project.
     */

     String getConstants () throws Exception;

    /**
     * Constants apply to every module in the project, not to one module.
     */
    String setConstants (String value) throws Exception;
    /**
     *  Gets or sets the path of a help file associated to the VBA project.
     */

     String getHelpFile () throws Exception;

    /**
     * Path string for the help file, stored as given.
     */
    String setHelpFile (String value) throws Exception;
    /**
     * Gets or sets a unique ID for a help file associated with the VBA project.
     */

     long getHelpContextId () throws Exception;

    /**
     * Help context id is a long, not an int.
     */
    long setHelpContextId (long value) throws Exception;
    /**
     * Gets a collection of modules in the VBA project.
     */

     IVbaModules getModules () throws Exception;
}
