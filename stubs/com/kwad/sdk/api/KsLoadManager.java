// Stand-in for the Kuaishou ad SDK (not available here): a load answers at once on the main thread
// with one plain placeholder full-screen video ad for the scene's position.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class KsLoadManager {

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> adList);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> adList);
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<KsFullScreenVideoAd> ads = Collections.singletonList(new KsFullScreenVideoAd(scene.getPosId()));
            listener.onFullScreenVideoResult(ads);
            listener.onFullScreenVideoAdLoad(ads);
        });
    }
}
