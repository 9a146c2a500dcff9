package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringComparison;
import com.evdevex.javahelper.system.StringSupport;

/** 
 * Represents a VBA modules collection.
 */
class VbaModulesCollection extends CollectionBase<VbaModule> implements IVbaModules {

    /** 
     * Parent of the VBA module collection is VBA project.
     * 
     */
    VbaProject getProject() throws Exception {
        return m_project;
    }

    private VbaProject m_project;
    /** 
     * Gets the item by using specific index in the VBA module collection.
     * 
     * @param index The index.
     */
    public VbaModule get(int index) throws Exception {
        return this.getInnerList().get(index);
    }

    /** 
     * Gets the item by using the name in the VBA module collection
     * 
     */
    public IVbaModule get(String name) throws Exception {
        // The match is case-insensitive and the first one wins; returns null when nothing matches.
        IVbaModule module = null;
        for (Object item : this) {
            VbaModule mod = (VbaModule) item;
            if (StringSupport.equals(name, mod.getName(), StringComparison.OrdinalIgnoreCase)) {
                module = mod;
                break;

            }
        }
        return module;
    }

    /**
     * Leaves the project unset; add and the module record methods call getProject and need one.
     */
    VbaModulesCollection() throws Exception {
        super(VbaModule.class);
    }

    VbaModulesCollection(VbaProject project) throws Exception {
        super(VbaModule.class);
        m_project = project;
    }

    /** 
     * Adds a module to the VBA modules collection.
     * 
     * @param name The name of the module.
     * @param vbaType  The vba type.
     */
    public IVbaModule add(String name, VbaModuleType vbaType) throws Exception {
        VbaModule module = new VbaModule(this);

        // The name is set before the module joins the collection, so any case-insensitive match
        // already in it throws. setType must precede initializeAttributes, whose attributes depend
        // on the type.
        module.setName(name);
        module.setType(vbaType);

        //initializing the attributes in module
        module.initializeAttributes(name, this.getProject().getProjectCLSID());
        this.add(module);
        return module;
    }

    /** 
     * Removes a module from VBA modules collection by using module name.
     * 
     * @param moduleName Name of the module.
     */
    public void remove(String moduleName) throws Exception {
        // Removing an absent name does nothing.
        if (this.get(moduleName) != null) {
            this.remove(ObjectSupport.instanceOf(this.get(moduleName), VbaModule.class));
        }
    }

    void dispose() throws Exception {
        for (Object module : this) {
            ((VbaModule) module).dispose();
        }
    }

    VbaModulesCollection clone(VbaProject parent) throws Exception {
        VbaModulesCollection modules = (VbaModulesCollection) super.clone();

        // The clone is reparented to the new project, and each module is cloned and added in index
        // order.
        modules.m_project = parent;

        for (int i = 0; i < this.getInnerList().getCount(); i++) {
            modules.add(this.getInnerList().get(i).clone(modules));
        }
        return modules;
    }
}
