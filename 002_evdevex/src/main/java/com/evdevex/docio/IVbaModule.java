package com.evdevex.docio;

/**
 * Represents a Visual Basic for Applications (VBA) module.
 */
public interface IVbaModule {
    /**
     * Gets ot sets the name of the VBA module.
     */
     String getName () throws Exception;

    /**
     * Name change; IVbaModules.get(String) and remove(String) look modules up by this name.
     */
    String setName (String value) throws Exception;
    /**
     * Gets  the module type of the VBA module.
     */

     VbaModuleType getType () throws Exception;
    /**
     * Gets or sets the VBA source code of the module.
     */

     String getCode () throws Exception;

    /**
     * Source is held as one String per module.
     */
    String setCode (String value) throws Exception;
    /**
     * Gets or sets designer storage data. Valid only for document and userform modules. 
     */

     Object getDesignerStorage () throws Exception;

    /**
     * Typed Object; its documentation limits it to document and userform modules.
     */
    Object setDesignerStorage (Object value) throws Exception;
}
