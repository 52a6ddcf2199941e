/*
 * Exposes one shared array of four attribute resource ids.
 */
package app.theme;

/**
 * Attribute resource ids.
 */
public abstract class StyleAttrs {

  public static final int[] ATTRS = {2130969279, 2130969302, 2130969577, 2130969851};
}
