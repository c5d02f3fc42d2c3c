// Stand-in for Regula Document Reader SDK (com.regula.documentreader.api), which no registry here
// serves and which needs a Regula licence and Regula's database/online service.
// One text field read from a document: its type, language (lcid) and value.
package com.regula.documentreader.api.results;

import android.content.Context;

public class DocumentReaderTextField {
    public int fieldType;
    public int lcid;
    public String value;
    public int source;

    public String getFieldName(Context context) {
        return "Field " + fieldType;
    }
}
