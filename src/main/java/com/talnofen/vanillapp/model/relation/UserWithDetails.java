/*
 * Extends User with profile details read from JSON: an about text, its approval flag, and several
 * attributes stored as int codes. Apart from getUserAboutTranslatable, each method returns a field
 * unchanged, and there are no setters. getUserAboutTranslatable builds a new UserAboutTranslatable
 * from the about text only when isAboutApproved is 1 and t5_2.c returns true for the text;
 * otherwise it returns null.
 */
package com.talnofen.vanillapp.model.relation;

import com.google.android.gms.internal.mlkit_common.t5_2;
import com.talnofen.vanillapp.model.user.User;
import com.talnofen.vanillapp.model.user.UserAboutTranslatable;

import com.google.gson.annotations.SerializedName;

public final class UserWithDetails extends User {
   public static final int $stable = 0;
   @SerializedName("about")
   private String about;
   /**
    * These int fields hold codes as the JSON gives them; this class maps no number to a meaning.
    */
   @SerializedName("body_hair")
   private int bodyHair;
   @SerializedName("body_type")
   private int bodyType;
   @SerializedName("eye_color")
   private int eyeColor;
   @SerializedName("hair_color")
   private int hairColor;
   /**
    * Stored as given, with no unit conversion here.
    */
   @SerializedName("height")
   private int height;
   @SerializedName("hiv_status")
   private int hivStatus;
   @SerializedName("is_about_approved")
   private int isAboutApproved;
   @SerializedName("race_type")
   private int raceType;
   @SerializedName("sign")
   private int sign;
   @SerializedName("smoking")
   private int smoking;
   @SerializedName("using_alcohol")
   private int usingAlcohol;

   public final String getAbout() {
      return this.about;
   }

   public final int getBodyHair() {
      return this.bodyHair;
   }

   public final int getBodyType() {
      return this.bodyType;
   }

   public final int getEyeColor() {
      return this.eyeColor;
   }

   public final int getHairColor() {
      return this.hairColor;
   }

   public final int getHeight() {
      return this.height;
   }

   public final int getHivStatus() {
      return this.hivStatus;
   }

   public final int getRaceType() {
      return this.raceType;
   }

   public final int getSign() {
      return this.sign;
   }

   public final int getSmoking() {
      return this.smoking;
   }

   // Only an approved about text that passes the text check can be translated.
   public final UserAboutTranslatable getUserAboutTranslatable() {
      // Starts false so that any failed condition falls through to the null return.
      boolean translatable = false;
      // Only the exact value 1 passes. A value of 0, including the default for a missing key,
      // skips the text check entirely.
      if(this.isAboutApproved == 1) {
         String about = this.about;
         boolean hasAbout;
         // A null about is treated as not translatable, so t5_2.c is never called with null.
         if(about != null) {
            hasAbout = t5_2.c(about);
         } else {
            hasAbout = false;
         }

         if(hasAbout) {
            translatable = true;
         }
      }

      // Example: isAboutApproved 1 and a text that t5_2.c accepts gives a new wrapper around
      // about; isAboutApproved 0 gives null even when there is text. Each call creates a fresh
      // object, and callers must handle null.
      return translatable?new UserAboutTranslatable(this.about):null;
   }

   public final int getUsingAlcohol() {
      return this.usingAlcohol;
   }

   public final int isAboutApproved() {
      return this.isAboutApproved;
   }
}
