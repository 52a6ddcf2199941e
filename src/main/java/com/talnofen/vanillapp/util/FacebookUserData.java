/*
 * Holds one set of profile fields with value semantics. equals compares all six fields,
 * null-safely for the strings, and hashCode mixes the same six fields so equal objects hash alike.
 * toString lists the fields in declaration order.
 */
package com.talnofen.vanillapp.util;

import common.HashUtil;

public final class FacebookUserData {
    public final String facebookId;
    public final String email;
    public final String firstName;
    public final String lastName;
    public final String birthDate;
    public final int gender;

    public FacebookUserData(int gender, String facebookId, String email, String firstName, String lastName, String birthDate) {
        // Only lastName is checked here; the other strings may be null, and hashCode counts a null
        // as 0.
        CommonUtils.checkParameterNotNull(lastName, "lastName");
        this.facebookId = facebookId;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.birthDate = birthDate;
        this.gender = gender;
    }

    public final int hashCode() {
        String id = this.facebookId;
        int birthDateHash = 0;
        // Each step adds the next field's hash to the running value and multiplies by 31, with a
        // null contributing 0.
        int i = 31 * (id != null ? id.hashCode() : 0);
        String mail = this.email;
        int i2 = 31 * (i + (mail != null ? mail.hashCode() : 0));
        String first = this.firstName;
        int i3 = 31 * (i2 + (first != null ? first.hashCode() : 0));
        String last = this.lastName;
        int hashWithLastName = HashUtil.combineHash(last, i3, 31);
        String birth = this.birthDate;
        if (birth != null) {
            birthDateHash = birth.hashCode();
        }
        // For example, a running value of 2, a null birthDate and gender 1 give (2 + 0) * 31 + 1 =
        // 63.
        return (hashWithLastName + birthDateHash) * 31 + this.gender;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("FacebookUserData(facebookId=");
        sb.append(this.facebookId);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", firstName=");
        sb.append(this.firstName);
        sb.append(", lastName=");
        sb.append(this.lastName);
        sb.append(", birthDate=");
        sb.append(this.birthDate);
        sb.append(", gender=");
        return HashUtil.appendAndClose(sb, this.gender, ")");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FacebookUserData)) {
            return false;
        }
        FacebookUserData other = (FacebookUserData) obj;
        // The same six fields are compared as those hashed in hashCode, which keeps the two
        // methods consistent.
        return CommonUtils.equalsNullSafe(this.facebookId, other.facebookId)
                && CommonUtils.equalsNullSafe(this.email, other.email)
                && CommonUtils.equalsNullSafe(this.firstName, other.firstName)
                && CommonUtils.equalsNullSafe(this.lastName, other.lastName)
                && CommonUtils.equalsNullSafe(this.birthDate, other.birthDate)
                && this.gender == other.gender;
    }

}
