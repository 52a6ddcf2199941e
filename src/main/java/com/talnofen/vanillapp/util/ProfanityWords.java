/*
 * Holds a fixed list of offensive or abusive terms in Turkish and English, some of them written
 * with Unicode escapes for non-ASCII letters.
 */
package com.talnofen.vanillapp.util;

import java.util.Arrays;

import java.util.List;

public abstract class ProfanityWords {
    /**
     * Arrays.asList gives a fixed-size list, so add or remove throws
     * UnsupportedOperationException; entries are lowercase, and contains() matches only exact,
     * case-sensitive strings.
     */
    public static final List<String> badWords = Arrays.asList(
            new String[]{"sikici", "siken", "siktiren", "sikilen", "sikmek", "sikme", "siker", "sakso",
                    "sikim", "sikin", "sikik", "siktimin", "siktigimin", "şerefsiz", "sokuk",
                    "yavsak", "yavşak", "domaltmak", "domalmak", "amcik", "amci", "yarak",
                    "taşak", "penis", "cock", "vagina", "vajina", "ass", "orospu",
                    "puşt", "pezevenk", "ibne", "faggot", "fagot", "ashole", "kahpe",
                    "verici", "eskort", "escort", "blowjob", "salak",
                    "dangalak", "idiot", "dingil", "beyinsiz", "gerzek", "gerizekali",
                    "geber", "gebert", "gebermek", "gotune", "gotunden", "gotcu", "fuck",
                    "memeler", "memeli", "memene", "kaltak", "racist", "racism", "murder",
                    "cinayet", "pi\u00e7", "amc\u0131k", "keva\u015fe", "g\u00f6t", "bo\u015fal",
                    "nigga", "nigger", "bitch", "slut", "rape", "idiot", "cunt", "dick",
                    "\u00f6l\u00fc", "\u00f6ld\u00fcr"
            });
}
