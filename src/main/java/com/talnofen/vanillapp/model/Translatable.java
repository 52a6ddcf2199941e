/*
 * Tracks the translation state of one piece of text for a subclass, which supplies the original
 * text and a unique id. The update methods move between states by writing flags together. Starting
 * a translation clears any past failure, and a success stores the text and clears both the
 * in-progress and failure flags. A failure ends the in-progress state, and going back to the
 * original keeps the stored translation.
 */
package com.talnofen.vanillapp.model;

public abstract class Translatable {
    public static final int $stable = 8;
    /**
     * Written only through its own setter; no update method touches it or isTranslatable.
     */
    private boolean isCheckedIfTranslatable;
    private boolean isShowingTranslated;
    private boolean isTranslatable;
    private boolean isTranslateFailed;
    private boolean isTranslating;
    private String translatedText;

    public abstract String getOriginal();

    public abstract int getTranslatableUniqueId();

    public final String getTranslatedText() {
        return this.translatedText;
    }

    public final boolean isCheckedIfTranslatable() {
        return this.isCheckedIfTranslatable;
    }

    public final boolean isShowingTranslated() {
        return this.isShowingTranslated;
    }

    public final boolean isTranslatable() {
        return this.isTranslatable;
    }

    public final boolean isTranslateFailed() {
        return this.isTranslateFailed;
    }

    public final boolean isTranslating() {
        return this.isTranslating;
    }

    public final void setCheckedIfTranslatable(boolean isCheckedIfTranslatable) {
        this.isCheckedIfTranslatable = isCheckedIfTranslatable;
    }

    public final void setShowingTranslated(boolean isShowingTranslated) {
        this.isShowingTranslated = isShowingTranslated;
    }

    public final void setTranslatable(boolean isTranslatable) {
        this.isTranslatable = isTranslatable;
    }

    public final void setTranslateFailed(boolean isTranslateFailed) {
        this.isTranslateFailed = isTranslateFailed;
    }

    public final void setTranslatedText(String translatedText) {
        this.translatedText = translatedText;
    }

    public final void setTranslating(boolean isTranslating) {
        this.isTranslating = isTranslating;
    }

    /**
     * translatedText and isTranslateFailed are left as they were, so the stored translation stays
     * available after switching back.
     */
    public final void updateShowingOriginal() {
        this.isShowingTranslated = false;
        this.isTranslating = false;
    }

    public final void updateShowingTranslated(String translatedText) {
        this.translatedText = translatedText;
        this.isShowingTranslated = true;
        this.isTranslating = false;
        this.isTranslateFailed = false;
    }

    /**
     * Clears isTranslating whatever the argument is, so passing false just ends the in-progress
     * state without marking a failure.
     */
    public final void updateTranslateFailed(boolean isTranslateFailed) {
        this.isTranslating = false;
        this.isTranslateFailed = isTranslateFailed;
    }

    /**
     * Always clears the failure flag, even when isTranslating is false.
     */
    public final void updateTranslating(boolean isTranslating) {
        this.isTranslating = isTranslating;
        this.isTranslateFailed = false;
    }
}
