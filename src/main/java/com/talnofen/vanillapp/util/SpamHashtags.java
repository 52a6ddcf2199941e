/*
 * Holds a fixed list of common, heavily used hashtag words, stored in lowercase without the
 * leading '#'.
 */
package com.talnofen.vanillapp.util;

import java.util.Arrays;

import java.util.List;

public abstract class SpamHashtags {
    /**
     * Arrays.asList backs the list with the array, so its size is fixed and add or remove throws
     * UnsupportedOperationException; contains() is exact and case-sensitive, so a tag must be
     * lowercased and stripped of '#' before it is compared.
     */
    public static final List<String> spamHashtags = Arrays.asList(
            new String[]{"gay", "bisexual", "passive", "active", "follow", "followme", "photooftheday", "fashion",
                    "beautiful", "happy", "cute", "tbt", "like4like", "picoftheday", "me", "selfie",
                    "summer", "art", "friends", "nature", "fun", "style", "smile", "food",
                    "instalike", "likeforlike", "family", "travel", "fitness", "follow4follow", "nofilter", "life",
                    "beauty", "amazing", "photo", "music", "photography", "makeup", "dog", "beach",
                    "sunset", "model", "foodporn", "motivation", "followforfollow", "sky", "lifestyle", "design",
                    "gym", "cat", "hair", "funny", "pretty", "handsome", "photographer", "party",
                    "inspiration", "lol", "cool", "workout", "fit", "healthy", "christmas", "memes", "holiday"
            });
}
