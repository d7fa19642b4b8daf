/*
 * Launch options for MainActivity, sent as a Serializable intent extra under ARG_MAIN and read
 * back by MainModule.provideMainInfo.
 */
package com.galveno.discover.main;

import com.galveno.discover.data.Insurance;

import java.io.Serializable;

public class MainInfo implements Serializable {
    private boolean autoFinish;
    private String keyword;
    /**
     * A bottom navigation item id that MainActivity.onResume selects; 0 or the Home id falls back
     * to Discovery.
     */
    private int tab;
    /**
     * Null when built with the three-argument constructor. If set, MainActivity opens
     * InsuranceActivity on first creation. A non-null value must itself be Serializable for the
     * extra to be written.
     */
    private Insurance insurance;

    public MainInfo(boolean autoFinish, String keyword, int tab) {
        this(autoFinish, keyword, tab, null);
    }

    public MainInfo(boolean autoFinish, String keyword, int tab, Insurance insurance) {
        this.autoFinish = autoFinish;
        this.keyword = keyword;
        this.tab = tab;
        this.insurance = insurance;
    }

    public Insurance getInsurance() {
        return insurance;
    }

    public boolean isAutoFinish() {
        return autoFinish;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getTab() {
        return tab;
    }
}
