// Stand-in for the Kuaishou ad SDK (not available here): what the SDK keeps about a loaded ad.
package com.kwad.sdk.core.response.model;

public class AdInfo {
    public final String posId;

    public AdInfo(String posId) {
        this.posId = posId;
    }
}
