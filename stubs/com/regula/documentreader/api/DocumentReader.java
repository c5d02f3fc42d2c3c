// Stand-in for Regula Document Reader SDK (com.regula.documentreader.api), which no registry here
// serves and which needs a Regula licence and Regula's database/online service.
// No key is made and none is accepted: this stand-in cannot verify a Regula licence, so
// initializeReader refuses every licence (an empty one as "empty", any other as invalid), as the
// SDK does with a licence it cannot validate. prepareDatabase cannot download the "Full" database
// (no Regula service here) and reports failure. There is no camera on this host: the document "the
// device reads" is handed in by a caller's own call (setTestDocument), and the next showScanner
// delivers it as finished (action 0). Without one, showScanner reports an error (action 4) because
// the reader was never initialized, or, for online processing, because the service is unreachable.
// Completions are called on the main thread, as the SDK calls them.
package com.regula.documentreader.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.regula.documentreader.api.completions.IDocumentReaderCompletion;
import com.regula.documentreader.api.completions.IDocumentReaderInitCompletion;
import com.regula.documentreader.api.completions.IDocumentReaderPrepareCompletion;
import com.regula.documentreader.api.config.ScannerConfig;
import com.regula.documentreader.api.errors.DocumentReaderException;
import com.regula.documentreader.api.params.DocReaderConfig;
import com.regula.documentreader.api.params.ProcessParam;
import com.regula.documentreader.api.results.DocumentReaderResults;

public class DocumentReader {
    private static final int ACTION_FINISHED = 0;
    private static final int ACTION_ERROR = 4;
    private static final int ERROR_NOT_INITIALIZED = 1;
    private static final int ERROR_LICENSE_EMPTY = 2;
    private static final int ERROR_LICENSE_INVALID = 3;
    private static final int ERROR_DATABASE_UNAVAILABLE = 4;
    private static final int ERROR_NO_ONLINE_SERVICE = 5;

    private static final DocumentReader INSTANCE = new DocumentReader();

    private static volatile DocumentReaderResults testDocument;

    private final Functionality functionality = new Functionality();
    private final Customization customization = new Customization();
    private final ProcessParam processParams = new ProcessParam();
    private int session;
    private int page;

    private DocumentReader() {
    }

    public static DocumentReader Instance() {
        return INSTANCE;
    }

    private static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void prepareDatabase(Context context, String databaseId, IDocumentReaderPrepareCompletion completion) {
        onMain(() -> {
            completion.onPrepareProgressChanged(0);
            completion.onPrepareCompleted(false, new DocumentReaderException(ERROR_DATABASE_UNAVAILABLE,
                    "Database '" + databaseId + "' could not be downloaded: the Regula database service is not reachable"));
        });
    }

    public void initializeReader(Context context, DocReaderConfig config, IDocumentReaderInitCompletion completion) {
        byte[] license = config.getLicense();
        DocumentReaderException error = (license == null || license.length == 0)
                ? new DocumentReaderException(ERROR_LICENSE_EMPTY, "License is empty")
                : new DocumentReaderException(ERROR_LICENSE_INVALID, "License is invalid or cannot be verified");
        onMain(() -> completion.onInitCompleted(false, error));
    }

    /** Test hook: the document the next scan reads (null: none, the scan ends in its error). */
    public static void setTestDocument(DocumentReaderResults document) {
        testDocument = document;
    }

    public void showScanner(Context context, ScannerConfig config, IDocumentReaderCompletion completion) {
        DocumentReaderResults read = testDocument;
        testDocument = null;
        if (read != null) {
            onMain(() -> completion.onCompleted(ACTION_FINISHED, read, null));
            return;
        }
        DocumentReaderException error;
        if (config.getOnlineProcessingConfig() != null) {
            error = new DocumentReaderException(ERROR_NO_ONLINE_SERVICE,
                    "Online processing service is not reachable");
        } else {
            error = new DocumentReaderException(ERROR_NOT_INITIALIZED, "Document reader is not initialized");
        }
        onMain(() -> completion.onCompleted(ACTION_ERROR, null, error));
    }

    public void deinitializeReader() {
        session = 0;
        page = 0;
    }

    public void startNewSession() {
        session++;
        page = 0;
    }

    public void startNewPage() {
        page++;
    }

    public Functionality functionality() {
        return functionality;
    }

    public Customization customization() {
        return customization;
    }

    public ProcessParam processParams() {
        return processParams;
    }

    /** Scanner behaviour settings, changed through edit()...apply(). */
    public static class Functionality {
        private boolean showSkipNextPageButton = true;
        private boolean manualMultipageMode;

        public Editor edit() {
            return new Editor();
        }

        public class Editor {
            private Boolean skip;
            private Boolean manual;

            public Editor setShowSkipNextPageButton(boolean value) { skip = value; return this; }

            public Editor setManualMultipageMode(boolean value) { manual = value; return this; }

            public void apply() {
                if (skip != null) showSkipNextPageButton = skip;
                if (manual != null) manualMultipageMode = manual;
            }
        }
    }

    /** Scanner look settings, changed through edit()...apply(). */
    public static class Customization {
        private String multipageButtonBackgroundColor;
        private boolean showNextPageAnimation = true;

        public Editor edit() {
            return new Editor();
        }

        public class Editor {
            private String color;
            private Boolean animation;

            public Editor setMultipageButtonBackgroundColor(String value) { color = value; return this; }

            public Editor setShowNextPageAnimation(boolean value) { animation = value; return this; }

            public void apply() {
                if (color != null) multipageButtonBackgroundColor = color;
                if (animation != null) showNextPageAnimation = animation;
            }
        }
    }
}
