/*
 * Pairs a detail option and its id with the currently chosen value and its id, plus a Runnable
 * attached to the item. All fields come from the constructor. chosenOption has a getter but no
 * setter, so its text keeps the constructor value, while chosenOptionId can change.
 */
package com.talnofen.vanillapp.model;

public final class UserDetailItem {
    public static final int $stable = 8;
    private String chosenOption;
    private int chosenOptionId;
    private String option;

    private int optionId;
    /**
     * Stored as given and may be null; nothing in this class runs it.
     */
    private Runnable runnable;

    public UserDetailItem(String option, int optionId, String chosenOption, int chosenOptionId, Runnable runnable) {
        this.option = option;
        this.optionId = optionId;
        this.chosenOption = chosenOption;
        this.chosenOptionId = chosenOptionId;
        this.runnable = runnable;
    }

    public final String getChosenOption() {
        return this.chosenOption;
    }

    public final int getChosenOptionId() {
        return this.chosenOptionId;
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

    /**
     * Changes only the id; getChosenOption still returns the text passed to the constructor.
     */
    public final void setChosenOptionId(int chosenOptionId) {
        this.chosenOptionId = chosenOptionId;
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
