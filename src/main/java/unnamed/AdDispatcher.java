/*
 * Keeps a shared list of ad sources and, once every source reports a ready status, hands the
 * highest-scoring loader to the one loaded source. Commands arrive through handleEvent and go to
 * handleCommand: code 1 reaches only sources not loaded, code 2 pushes an int and a double from a
 * Bundle to every source once, and code 3 gives every source the same loader. Ready and closed
 * notifications both run update, which re-checks readiness and picks a loader. The sources list
 * and the bundleHandled flag are the shared state.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdDispatcher implements SourceListener {

    public static final String TAG = StringDecoder.decode("");
    public AdDispatcher(String tag) {

    }

    /**
     * List order matters: update keeps the last loaded source it meets, and pickBest keeps the
     * earliest of tied scores.
     */
    public final List<AdSource> sources = new ArrayList<>();
    /**
     * No method here clears this, so only the first code-2 payload is ever applied.
     */
    public boolean bundleHandled = false;

    /**
     * The payload type depends on the code: code 2 needs a Bundle and code 3 an AdLoader, or the
     * cast throws ClassCastException. Any other code does nothing.
     */
    public <T> void handleCommand(int code, T payload, Callback<T> result) {
        if (code == 1) {
            forEachInactive(AdSource::onResultCallbackPlaceholder);
        } else if (code == 2) {
            if (bundleHandled) {
                return;
            }
            // The flag is set before the loop, so a code-2 command sent while no sources are
            // registered still uses up the one allowed bundle.
            bundleHandled = true;
            forEachSource(it -> {
                Bundle bundle = (Bundle) payload;
                it.setParams(bundle.getInt(StringDecoder.decode("")),
                        bundle.getDouble(StringDecoder.decode("")));
            });
        } else if (code == 3) {
            forEachSource(it -> {
                it.setLoader((AdLoader) payload);
            });
        }
    }

    // Picks the best loader among ready sources and hands it to the loaded source
    public final void update(AdSource source, boolean singleSource) {
        new StringBuilder().append(StringDecoder.decode("")).append(source.getName())
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode(singleSource ? "" : "")).toString();

        // With several sources, every notification before the last one turns ready returns here,
        // so only the final ready source starts the selection.
        if (!allReady()) {
            StringDecoder.decode("");
            return;
        }

        StringDecoder.decode("");
        AdSource loadedSource = null;
        List<Candidate> candidates = new ArrayList<>();
        // Only a status that reports a loader and holds a non-null one becomes a candidate.
        for (AdSource it : sources) {
            if (it.isLoaded()) {
                loadedSource = it;
            }
            if (it.getStatus().hasLoader() && it.getStatus().getLoader() != null) {
                Candidate entry = new Candidate();
                Candidate.setSource(entry, it);
                Candidate.setLoader(entry, it.getStatus().getLoader());
                candidates.add(entry);
                String logLine = StringDecoder.decode("") + (
                        it.getName()) + StringDecoder.decode("") + (
                        Candidate.getLoader(entry).getId()) + StringDecoder.decode("") + (
                        Candidate.getLoader(entry).getScore()) + StringDecoder.decode("");
            } else if (!it.getStatus().hasLoader()) {
                String logLine = StringDecoder.decode("") + (
                        it.getName()) + StringDecoder.decode("");
            } else {
                String logLine = StringDecoder.decode("") + (
                        it.getName()) + StringDecoder.decode("");
            }
        }
        // With no loaded source, the gathered candidates are dropped and nothing changes.
        if (loadedSource == null) {
            StringDecoder.decode("");
            return;
        }

        StringDecoder.decode("");
        Candidate candidate = pickBest(candidates);
        if (candidate != null) {
            String logLine = StringDecoder.decode("") + (
                    Candidate.getLoader(candidate).getTitle()) + StringDecoder.decode("") + (
                    Candidate.getLoader(candidate).getId()) + StringDecoder.decode("") + (
                    Candidate.getLoader(candidate).getScore());
            // The loader is bound before load so that load runs with the chosen loader.
            loadedSource.bindLoader(Candidate.getLoader(candidate));
            loadedSource.load();
        } else {
            StringDecoder.decode("");
            // Ready sources that offer no usable loader make the loaded source reset.
            loadedSource.reset();
        }
    }

    /**
     * The loop walks the live ArrayList, so a callback that adds or removes a source throws
     * ConcurrentModificationException.
     */
    public final <T> void forEachSource(Callback<AdSource> ifNotNull) {
        StringDecoder.decode("");
        for (AdSource s : sources) {
            ifNotNull.onResult(s);
        }
    }

    /**
     * Same as forEachSource, but loaded sources are skipped.
     */
    public final <T> void forEachInactive(Callback<AdSource> ifNotNull) {
        StringDecoder.decode("");
        for (AdSource s : sources) {
            if (s.isLoaded()) {
                continue;
            }
            ifNotNull.onResult(s);
        }
    }

    /**
     * Stops at the first source that is not ready. An empty list counts as ready, and update then
     * finds no loaded source and returns.
     */
    public final boolean allReady() {
        for (AdSource s : sources) {
            if (!s.getStatus().isReady()) {
                String str = StringDecoder.decode("") + (
                        s.getName()) + StringDecoder.decode("");
                return false;
            }
        }
        return true;
    }

    /**
     * Codes other than 1 to 3 map to an empty string.
     */
    public final String describeCommand(int code) {
        if (code == 1) {
            String name = StringDecoder.decode("");
            return name;
        } else if (code == 2) {
            String name = StringDecoder.decode("");
            return name;
        } else if (code == 3) {
            String name = StringDecoder.decode("");
            return name;
        }
        return "";
    }

    @Nullable
    public final Candidate pickBest(List<Candidate> candidates) {
        Candidate best = null;
        // A null or empty list gives null, which update handles by resetting.
        if (candidates != null && candidates.size() > 0) {
            for (Candidate loader : candidates) {
                // The strict comparison keeps the earliest of equal scores: with scores 3, 5, 5,
                // the first 5 wins.
                if (best == null || Candidate.getLoader(best).getScore() < Candidate.getLoader(loader).getScore()) {
                    best = loader;
                }
            }
        }
        return best;
    }

    // impl SourceListener
    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onSourceReady(AdSource source) {
        // Ready and closed both run update; only the flag passed differs.
        update(source, true);
    }

    @Override
    public void onSourceClosed(AdSource source) {
        update(source, false);
    }

    @Override
    public <T> void handleEvent(int event, T payload, Callback<T> callback) {
        String logLine = StringDecoder.decode("") + (
                describeCommand(event));
        handleCommand(event, payload, callback);
    }

    @Override
    public void addSource(AdSource source) {
        // The same source can be added twice, and removeSource then takes out just one entry.
        sources.add(source);
    }

    @Override
    public void removeSource(AdSource source) {
        sources.remove(source);
    }

    /**
     * Pairs a loader with the source whose status supplied it. The static setters return the value
     * they store.
     */
    public final static class Candidate {
        public AdLoader loader;
        public AdSource source;

        public static AdSource setSource(Candidate receiver, AdSource p) {
            receiver.source = p;
            return p;
        }

        public static AdLoader getLoader(Candidate receiver) {
            AdLoader loader = receiver.loader;
            return loader;
        }

        public static AdLoader setLoader(Candidate receiver, AdLoader p) {
            receiver.loader = p;
            return p;
        }
    }
}
