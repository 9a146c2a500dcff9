/*
 * Holds the extra data of a comment: its paragraph id, parent paragraph id, resolved flag and
 * comment id, each read and written through plain accessors whose setters return the value they
 * stored.
 */
package com.evdevex.ej2.wordprocessor;

class WCommentExtended

    {

        /// <summary>
        /// Gets or Sets Paragraph identifier
        /// </summary>

        private String _paraId;
        String getParaId()  throws Exception {
            return this._paraId;
        }

        /**
         * Returns the value passed in so a caller can assign and use it in one expression.
         */
        String setParaId(String value)  throws Exception {
            this._paraId = value;
            return value;
        }
        /// <summary>
        /// Gets or sets Parent Paragraph identifier
        /// </summary>

        private String _parentParaId;
        String getParentParaId()  throws Exception {
            return this._parentParaId;
        }

        String setParentParaId(String value)  throws Exception {
            this._parentParaId = value;
            return value;
        }
        /// <summary>
        /// Gets or Sets IsResolved
        /// </summary>

        private boolean _isResolved;
        /**
         * Defaults to false until set.
         */
        boolean getisResolved()  throws Exception {
            return this._isResolved;
        }

        boolean setisResolved(boolean value)  throws Exception {
            this._isResolved = value;
            return value;
        }
        /// <summary>
        /// Gets or Sets Comment Identifier
        /// </summary>

        private String _cmtId;
        String getcmtId()  throws Exception {
            return this._cmtId;
        }

        String setcmtId(String value)  throws Exception {
            this._cmtId = value;
            return value;
        }
        public WCommentExtended()  throws Exception {
        }

        /**
         * Clears the three string ids by setting them to null; the resolved flag keeps its value.
         */
        void dispose()  throws Exception {
            this.setParaId(null);
            this.setParentParaId(null);
            this.setcmtId(null);
        }
    }
