/*
 * Immutable value object carrying a username-or-email string and an activation code, with
 * equality, hashing and a readable string form built from both fields. Two instances are equal
 * when both fields match through CommonUtils.equalsNullSafe, and the hash combines the same two
 * fields, so equal events hash alike.
 */
package event;

import com.talnofen.vanillapp.util.CommonUtils;

public final class ActivateUserEvent {
    public final String usernameOrEmail;
    public final String activationCode;
    public ActivateUserEvent(String str, String code) {
        this.usernameOrEmail = str;
        this.activationCode = code;
    }
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof ActivateUserEvent))
            return false;
        ActivateUserEvent other = (ActivateUserEvent) obj;

        if (!CommonUtils.equalsNullSafe(this.usernameOrEmail, other.usernameOrEmail))
            return false;
        if (!CommonUtils.equalsNullSafe(this.activationCode, other.activationCode))
            return false;
        return true;
    }

    /**
     * Folds the two field hashes with multiplier 31, so swapping the values between the fields
     * generally changes the result.
     */
    public int hashCode() {
        return (this.usernameOrEmail.hashCode() * 31)
                + this.activationCode.hashCode();
    }

    public String toString() {
        return new StringBuilder()
                .append("ActivateUserEvent(usernameOrEmail=")
                .append(this.usernameOrEmail)
                .append(", activationCode=")
                .append(this.activationCode)
                .append(")")
                .toString();
    }
}
