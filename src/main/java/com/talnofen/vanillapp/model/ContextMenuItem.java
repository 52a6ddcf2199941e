/*
 * Describes one context menu entry: an icon resource id, a label, a numeric option id and a
 * Runnable attached to the entry. Every field can be replaced through a setter, and none of them
 * is checked.
 */
package com.talnofen.vanillapp.model;

public final class ContextMenuItem {

    public static final int $stable = 8;
    private int iconDrawableId;
    private String option;
    private int optionId;
    /**
     * This class stores the Runnable but never runs it; it is null after the no-argument
     * constructor.
     */
    private Runnable runnable;

    /**
     * Leaves both ids at 0 and the label and runnable null, so callers fill them in through the
     * setters.
     */
    public ContextMenuItem() {
    }

    public ContextMenuItem(int iconDrawableId, String option, int optionId, Runnable runnable) {
        this.iconDrawableId = iconDrawableId;
        this.option = option;
        this.optionId = optionId;
        this.runnable = runnable;
    }

    public final int getIconDrawableId() {
        return this.iconDrawableId;
    }

    public final String getOption() {
        return this.option;
    }

    public final int getOptionId() {
        return this.optionId;
    }

    public final Runnable getRunnable() {
        return this.runnable;
    }

    public final void setIconDrawableId(int iconDrawableId) {
        this.iconDrawableId = iconDrawableId;
    }

    public final void setOption(String option) {
        this.option = option;
    }

    public final void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public final void setRunnable(Runnable runnable) {
        this.runnable = runnable;
    }
}
