package com.meldelia.model;

/**
 * A share tile: the channel's name, its icon and whether it is offered.
 */
public class ShareModel {

    private String name;
    private int icon;
    private boolean enabled;

    public ShareModel(String name, int icon, boolean enabled) {
        this.name = name;
        this.icon = icon;
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
