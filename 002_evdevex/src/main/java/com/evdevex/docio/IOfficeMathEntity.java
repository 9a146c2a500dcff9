/*
 * Base math entity interface, where each implementer reports its owning math entity.
 */
package com.evdevex.docio;

public interface IOfficeMathEntity
{
    IOfficeMathEntity getOwnerMathEntity() throws Exception;

}
