/*
 * Date part for a month that adds two string forms, possessive and textual, to DateBase; each
 * setter stores its argument and returns it.
 */
package com.evdevex.docio;

class Month extends DateBase
    {
        private String m_possesiveForm;
        private String m_textual;
        String getPossesiveForm() throws Exception {
                return m_possesiveForm;
            }
        String setPossesiveForm(String value) throws Exception {
                m_possesiveForm = value;
                return value;
            }
        String getTextual() throws Exception {
                return m_textual;
            }
        String setTextual(String value) throws Exception {
                m_textual = value;
                return value;
            }
    }
