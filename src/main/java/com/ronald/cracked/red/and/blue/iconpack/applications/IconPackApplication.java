package com.ronald.cracked.red.and.blue.iconpack.applications;

import com.ronald.cracked.red.and.blue.iconpack.R;

public class IconPackApplication extends CandyBarApplication {

    private static IconPackApplication instance;

    public static IconPackApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // instance is set before super.onCreate, so onInit and anything it triggers can already
        // reach it.
        instance = this;
        super.onCreate();
    }

    public int getSizeFactor() {
        return getResources().getInteger(R.integer.size_factor);
    }

    @Override
    public Configuration onInit() {
        return new Configuration().setStyle(Style.FLAT);
    }
}
