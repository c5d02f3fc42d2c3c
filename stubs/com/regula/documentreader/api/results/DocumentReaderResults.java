// Stand-in for Regula Document Reader SDK (com.regula.documentreader.api), which no registry here
// serves and which needs a Regula licence and Regula's database/online service.
// The results of one processed document, with the look-ups the app uses.
package com.regula.documentreader.api.results;

import android.graphics.Bitmap;

public class DocumentReaderResults {
    public DocumentReaderTextResult textResult;
    public DocumentReaderGraphicResult graphicResult;
    public int morePagesAvailable;

    public String getTextFieldValueByType(int fieldType, int lcid) {
        if (textResult == null) return null;
        for (DocumentReaderTextField f : textResult.fields) {
            if (f.fieldType == fieldType && f.lcid == lcid) return f.value;
        }
        return null;
    }

    /** Value of the field with this type, language and source; original = as read, unformatted. */
    public String getTextFieldValueByType(int fieldType, int lcid, int source, boolean original) {
        if (textResult == null) return null;
        for (DocumentReaderTextField f : textResult.fields) {
            if (f.fieldType == fieldType && f.lcid == lcid && f.source == source) return f.value;
        }
        return null;
    }

    public Bitmap getGraphicFieldImageByType(int fieldType, int sourceType, int pageIndex, int light) {
        if (graphicResult == null) return null;
        for (DocumentReaderGraphicField f : graphicResult.fields) {
            if (f.fieldType == fieldType && f.sourceType == sourceType && f.pageIndex == pageIndex && f.light == light) {
                return f.bitmap;
            }
        }
        return null;
    }
}
