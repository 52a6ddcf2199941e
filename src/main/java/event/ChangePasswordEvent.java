/*
 * Immutable value object holding an email, a reset code and a new password for a password reset,
 * compared field by field and hashed from all three. Equality returns false at the first field
 * that differs under CommonUtils.equalsNullSafe, checking the email, then the reset code, then the
 * password. The hash mixes the same three fields in that order.
 */
package event;

import com.talnofen.vanillapp.util.CommonUtils;

/**
 * Published when changed in trying to reset password
 */
public final class ChangePasswordEvent {
    public final String email;
    public final String resetCode;
    public final String password;
    public ChangePasswordEvent(String str, String code, String pass) {
        this.email = str;
        this.resetCode = code;
        this.password = pass;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ChangePasswordEvent))
            return false;

        ChangePasswordEvent other = (ChangePasswordEvent) obj;
        if (!CommonUtils.equalsNullSafe(this.email, other.email))
            return false;
        if (!CommonUtils.equalsNullSafe(this.resetCode, other.resetCode))
            return false;
        if (!CommonUtils.equalsNullSafe(this.password, other.password))
            return false;

        return true;
    }

    public int hashCode() {
        // Expands to email*961 + resetCode*31 + password, using the string hashes. Hashes 1, 2 and
        // 3 give 961+62+3 = 1026.
        return (((this.email.hashCode() * 31) + this.resetCode.hashCode()) * 31)
                + this.password.hashCode();
    }

    public String toString() {
        return new StringBuilder()
                .append("ChangePasswordEvent(email=")
                .append(this.email)
                .append(", resetCode=")
                .append(this.resetCode)
                .append(", password=")
                .append(this.password)
                .append(")")
                .toString();
    }
}
