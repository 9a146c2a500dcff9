package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.FieldCharType;

class WFieldBegin extends WFieldCharacter {
    /// <summary>
    /// Indicates whether the field has field end.
    /// </summary>
    boolean hasFieldEnd;

    /**
     * Always records type 0, the Begin code, and hasFieldEnd starts false.
     */
    WFieldBegin()  throws Exception
    {
        super(FieldCharType.Begin);
    }
}
