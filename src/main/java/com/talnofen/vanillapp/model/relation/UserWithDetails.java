package com.talnofen.vanillapp.model.relation;

import com.google.android.gms.internal.mlkit_common.t5_2;
import com.talnofen.vanillapp.model.user.User;
import com.talnofen.vanillapp.model.user.UserAboutTranslatable;

import td.b_2;

/**
 * Attribute fields are plain int codes. An unset code reads 0, which callers cannot tell from a 0
 * that was actually sent.
 */
public final class UserWithDetails extends User {
   public static final int $stable = 0;
   @b_2("about")
   private String about;
   @b_2("body_hair")
   private int bodyHair;
   @b_2("body_type")
   private int bodyType;
   @b_2("eye_color")
   private int eyeColor;
   @b_2("hair_color")
   private int hairColor;
   @b_2("height")
   private int height;
   @b_2("hiv_status")
   private int hivStatus;
   @b_2("is_about_approved")
   private int isAboutApproved;
   @b_2("race_type")
   private int raceType;
   @b_2("sign")
   private int sign;
   @b_2("smoking")
   private int smoking;
   @b_2("using_alcohol")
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
      // Returns null unless isAboutApproved is exactly 1. Any other value, such as 0 or 2, gives
      // null even when about has text.
      boolean translatable = false;
      if(this.isAboutApproved == 1) {
         String about = this.about;
         boolean hasAbout;
         // The null guard keeps t5_2.c from ever receiving null; a null about counts as not
         // translatable.
         if(about != null) {
            hasAbout = t5_2.c(about);
         } else {
            hasAbout = false;
         }

         if(hasAbout) {
            translatable = true;
         }
      }

      return translatable?new UserAboutTranslatable(this.about):null;
   }

   public final int getUsingAlcohol() {
      return this.usingAlcohol;
   }

   public final int isAboutApproved() {
      return this.isAboutApproved;
   }
}
