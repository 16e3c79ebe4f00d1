/*
 * Gson model of the available database options, keyed by engine string in a map. Each map value
 * lists layouts, versions and regions. Each LayoutConfig pairs a node count with the sizes offered
 * for it.
 */
package com.quavifen.oceannex.models.databases;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class DatabaseOptionsResponse {
    /**
     * Map keys are the JSON object keys found under options, so lookups need the exact engine
     * string.
     */
    @SerializedName("options")
    private Map<String, EngineOptions> options;

    public Map<String, EngineOptions> getOptions() { return options; }

    public static class EngineOptions {
        @SerializedName("layouts")
        private List<LayoutConfig> layouts;

        @SerializedName("versions")
        private List<String> versions;

        @SerializedName("regions")
        private List<String> regions;

        public List<String> getVersions() { return versions; }
        public List<LayoutConfig> getLayouts() {
            return layouts;
        }

        public List<String> getRegions () {
            return regions;
        }
    }

    public static class LayoutConfig {
        @SerializedName("sizes")
        private List<String> sizes;

        public int getNumNodes() {
            return numNodes;
        }

        public List<String> getSizes() {
            return sizes;
        }

        /**
         * Declared after its getter; field order does not change the mapping, and a missing
         * num_nodes reads as 0.
         */
        @SerializedName("num_nodes")
        private int numNodes;
    }
}
