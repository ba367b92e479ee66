// Stand-in for the xiang.yun ad framework (not available here): one network's loader for an ad
// position, with the eCPM score the app orders loaders by.
package com.xiang.yun.major.adcore.ad.loader;

public class AdLoader {
    private final String id;
    private final String title;
    private final double score;

    public AdLoader(String id, String title, double score) {
        this.id = id;
        this.title = title;
        this.score = score;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public double getScore() {
        return score;
    }
}
