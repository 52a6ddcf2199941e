/*
 * Defines the app's named colours as static long constants. The static initializer sets each one
 * to the result of t_2.c on an integer literal. Theme reads these fields to build its light colour
 * scheme. The JVM runs this initializer before Theme's first read of any Colors field, so the
 * values are ready when that scheme is assembled.
 */
package com.talnofen.vanillapp.ui;

import androidx.compose.ui.graphics.t_2;

public abstract class Colors {
    public static final long Background;
    public static final long Blue;
    public static final long Container;
    public static final long DarkBlue;
    public static final long Error;
    public static final long LightBlue;
    public static final long OnContainer;
    public static final long OnPrimary;
    public static final long OnSurface;
    public static final long Outline;
    public static final long Primary;
    public static final long Secondary;
    public static final long Surface;
    public static final long SurfaceVariant;
    public static final long Tertiary;

    static {
        // Every static final field must be assigned exactly once in this block, or the class does
        // not compile.
        Blue = t_2.c(4278779955L);
        LightBlue = t_2.c(4279435366L);
        DarkBlue = t_2.c(4280025241L);
        // Theme uses Primary twice in the light scheme, as its first and its last colour argument.
        Primary = t_2.c(4280615116L);
        Secondary = t_2.c(4289501695L);
        Tertiary = t_2.c(4292201727L);
        Error = t_2.c(4278203174L);
        Surface = t_2.c(4278242457L);
        SurfaceVariant = t_2.c(4291624946L);
        Outline = t_2.c(4281532429L);
        OnSurface = t_2.c(4291559475L);
        OnPrimary = t_2.c(4294954201L);
        Background = t_2.c(4281532416L);
        Container = t_2.c(4291559424L);
        OnContainer = t_2.c(4294954188L);

        t_2.c(4278216269L);
        t_2.c(4278229363L);
        t_2.c(4288282598L);
        t_2.c(4284874778L);
        t_2.c(4288217126L);
        t_2.c(4294941107L);
        t_2.c(4280557327L);
        t_2.c(4282858783L);
        t_2.c(4285226030L);
        t_2.c(4287593021L);
        t_2.c(4292925112L);
        t_2.c(4293979099L);
        t_2.c(4284874752L);
        t_2.c(4288217088L);
        t_2.c(4294941081L);
    }
}
