// Stand-in for Regula Document Reader SDK (com.regula.documentreader.api), which no registry here
// serves and which needs a Regula licence and Regula's database/online service.
package com.regula.documentreader.api.results;

import java.util.ArrayList;
import java.util.List;

public class DocumentReaderGraphicResult {
    public List<DocumentReaderGraphicField> fields = new ArrayList<>();
}
