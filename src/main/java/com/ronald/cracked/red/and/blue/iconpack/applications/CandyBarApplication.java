package com.ronald.cracked.red.and.blue.iconpack.applications;

import android.app.Application;

import app.themes.Request;

/** Base application holding the dashboard configuration and the pending icon request. */
public abstract class CandyBarApplication extends Application {

    private static Configuration configuration;
    public static Request.Property requestProperty;

    /**
     * Creates a default configuration if it is read before onCreate. onCreate then replaces it
     * with onInit's result, so changes made to that default are lost.
     */
    public static Configuration getConfiguration() {
        if (configuration == null) {
            configuration = new Configuration();
        }
        return configuration;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // If onInit returns null, the next getConfiguration call falls back to a fresh default.
        configuration = onInit();
    }

    public abstract Configuration onInit();

    public enum Style {
        FLAT, CARD
    }

    public static class Configuration {

        /**
         * Defaults: theming on, CARD style, auto count off.
         */
        private boolean themingEnabled = true;
        private Style style = Style.CARD;
        private boolean autoCountEnabled = false;

        public boolean isThemingEnabled() {
            return themingEnabled;
        }

        public Configuration setThemingEnabled(boolean themingEnabled) {
            this.themingEnabled = themingEnabled;
            return this;
        }

        public Style getStyle() {
            return style;
        }

        public Configuration setStyle(Style style) {
            this.style = style;
            return this;
        }

        public boolean isAutoCountEnabled() {
            return autoCountEnabled;
        }

        public Configuration setAutoCountEnabled(boolean autoCountEnabled) {
            this.autoCountEnabled = autoCountEnabled;
            return this;
        }
    }
}
