// Stand-in for the Kuaishou ad SDK (not available here): how a video ad is played.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    private final boolean landscape;

    private KsVideoPlayConfig(boolean landscape) {
        this.landscape = landscape;
    }

    public static class Builder {
        private boolean landscape;

        public Builder showLandscape(boolean landscape) {
            this.landscape = landscape;
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig(landscape);
        }
    }
}
