// Stand-in for Regula Document Reader SDK (com.regula.documentreader.api), which no registry here
// serves and which needs a Regula licence and Regula's database/online service.
// One image read from a document (portrait 201, document side 207 ...), with its light source.
package com.regula.documentreader.api.results;

import android.content.Context;
import android.graphics.Bitmap;

public class DocumentReaderGraphicField {
    public int fieldType;
    public int sourceType;
    public int pageIndex;
    public int light;
    public Bitmap bitmap;

    public String getFieldName(Context context) {
        return "Image " + fieldType;
    }
}
