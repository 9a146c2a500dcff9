/*
 * Base for inline field characters, storing the character's kind as a byte code taken from a
 * FieldCharType's string name.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.FieldCharType;

abstract class WFieldCharacter extends WInline{

    /// <summary>
    /// Gets the type of the field character.
    /// 0-> 'Begin'
    /// 1-> 'End'
    /// 2-> 'Seperate'
    /// </summary>
     byte fieldCharacterType;

    WFieldCharacter()  throws Exception{

    }
    WFieldCharacter(FieldCharType type)  throws Exception {

        byte fieldType = 0;
        // Begin maps to 0, End to 1, Seperate to 2; an unmatched name keeps 0, the same as Begin.
        switch(type.toString()){
            case "Begin":
                fieldType = 0;
                break;
            case "End":
                fieldType = 1;
                break;
            case "Seperate":
                fieldType = 2;
                break;
        }
        this.fieldCharacterType = fieldType;}
}
