// Stand-in for Regula Document Reader SDK (com.regula.documentreader.api), which no registry here
// serves and which needs a Regula licence and Regula's database/online service.
// Settings of the online processing mode (processing by Regula's web service).
package com.regula.documentreader.api.params;

public class OnlineProcessingConfig {
    private final int mode;

    private OnlineProcessingConfig(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public static class Builder {
        private final int mode;

        public Builder(int mode) {
            this.mode = mode;
        }

        public OnlineProcessingConfig build() {
            return new OnlineProcessingConfig(mode);
        }
    }
}
