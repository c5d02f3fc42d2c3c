// Stand-in for Regula Document Reader SDK (com.regula.documentreader.api), which no registry here
// serves and which needs a Regula licence and Regula's database/online service.
// Carries the licence bytes given to DocumentReader.initializeReader.
package com.regula.documentreader.api.params;

public class DocReaderConfig {
    private final byte[] license;

    public DocReaderConfig(byte[] license) {
        this.license = license;
    }

    public byte[] getLicense() {
        return license;
    }
}
