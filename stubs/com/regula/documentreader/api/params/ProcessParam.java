// Stand-in for Regula Document Reader SDK (com.regula.documentreader.api), which no registry here
// serves and which needs a Regula licence and Regula's database/online service.
// Processing parameters the app sets before a scan.
package com.regula.documentreader.api.params;

public class ProcessParam {
    public Boolean multipageProcessing;
    public Boolean doublePageSpread;
}
