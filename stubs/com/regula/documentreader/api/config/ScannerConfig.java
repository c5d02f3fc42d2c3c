// Stand-in for Regula Document Reader SDK (com.regula.documentreader.api), which no registry here
// serves and which needs a Regula licence and Regula's database/online service.
// What showScanner is asked to do: a local scenario (e.g. "FullProcess") or online processing.
package com.regula.documentreader.api.config;

import com.regula.documentreader.api.params.OnlineProcessingConfig;

public class ScannerConfig {
    private final String scenario;
    private final OnlineProcessingConfig onlineProcessingConfig;

    private ScannerConfig(String scenario, OnlineProcessingConfig online) {
        this.scenario = scenario;
        this.onlineProcessingConfig = online;
    }

    public String getScenario() {
        return scenario;
    }

    public OnlineProcessingConfig getOnlineProcessingConfig() {
        return onlineProcessingConfig;
    }

    public static class Builder {
        private final String scenario;
        private final OnlineProcessingConfig online;

        public Builder(String scenario) {
            this.scenario = scenario;
            this.online = null;
        }

        public Builder(OnlineProcessingConfig online) {
            this.scenario = null;
            this.online = online;
        }

        public ScannerConfig build() {
            return new ScannerConfig(scenario, online);
        }
    }
}
