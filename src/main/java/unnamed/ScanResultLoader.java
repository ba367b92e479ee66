/*
 * Reads the junk-scan rule file from the app's assets and turns it into a list of scan paths and a
 * list of known packages. Each getter reads and parses the whole file again through readRules, so
 * each caller gets new lists it may change. The singleton keeps no state between calls, but it
 * needs the context held by AppHolder.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the junk rules shipped in assets/garbage_rules.json: the paths to scan and the apps they belong to.
 */
public class ScanResultLoader {
    private static final ScanResultLoader INSTANCE = new ScanResultLoader();
    private static final String RULES = "garbage_rules.json";

    public static ScanResultLoader getInstance() {
        return INSTANCE;
    }

    /** A fresh list on each call (the scan edits it). */
    public List<GarbageEntry> getPathItems() throws Exception {
        // Each entry in "paths" needs path, name, package and type as strings; if one key is
        // missing, getString throws and the whole load fails.
        JSONArray paths = readRules().getJSONArray("paths");
        List<GarbageEntry> list = new ArrayList<>();
        for (int i = 0; i < paths.length(); i++) {
            JSONObject o = paths.getJSONObject(i);
            list.add(new GarbageEntry(o.getString("path"), o.getString("name"), o.getString("package"), o.getString("type")));
        }
        return list;
    }

    public List<PackageRecord> getPackageRecords() throws Exception {
        JSONArray packages = readRules().getJSONArray("packages");
        List<PackageRecord> list = new ArrayList<>();
        for (int i = 0; i < packages.length(); i++) {
            JSONObject o = packages.getJSONObject(i);
            list.add(new PackageRecord(o.getString("package"), o.getString("name")));
        }
        return list;
    }

    private JSONObject readRules() throws Exception {
        try (InputStream in = AppHolder.getInstance().getContext().getAssets().open(RULES)) {
            // The buffer is sized by available(), and the loop calls read again because one read
            // may return fewer bytes than asked.
            byte[] data = new byte[in.available()];
            int n = 0;
            while (n < data.length) {
                n += in.read(data, n, data.length - n);
            }
            return new JSONObject(new String(data, "UTF-8"));
        }
    }
}
