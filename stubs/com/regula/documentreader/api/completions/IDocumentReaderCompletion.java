// Stand-in for Regula Document Reader SDK (com.regula.documentreader.api), which no registry here
// serves and which needs a Regula licence and Regula's database/online service.
// action: 0 finished with results, 4 error, 6 (see DocumentReader) ...
package com.regula.documentreader.api.completions;

import com.regula.documentreader.api.errors.DocumentReaderException;
import com.regula.documentreader.api.results.DocumentReaderResults;

public interface IDocumentReaderCompletion {
    void onCompleted(int action, DocumentReaderResults results, DocumentReaderException error);
}
