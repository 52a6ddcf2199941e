package app.network;

import com.talnofen.vanillapp.api.Status;
import com.talnofen.vanillapp.model.ErrorResponse;
import com.talnofen.vanillapp.util.CommonUtils;

import okhttp3.s_2;

import text.StringBuilderUtil;

/**
 * equals, hashCode and toString use only status, data and message; error, exception, httpCode and
 * response are ignored, so Resources differing only there compare equal.
 */
public final class Resource {
    public final Object data;
    public final String message;
    public final Status status;

    public Resource(Status status, Object data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Resource(status=");
        sb.append(this.status);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(", msg=");
        return StringBuilderUtil.appendAndToString(sb, this.message, ")");
    }

    public ErrorResponse error;
    public Exception exception;
    public Integer httpCode;
    public s_2 response;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Resource)) {
            return false;
        }
        Resource resource = (Resource) obj;
        if (this.status != resource.status || !CommonUtils.equalsNullSafe(this.data, resource.data) || !CommonUtils.equalsNullSafe(this.message, resource.message)) {
            return false;
        }
        return true;
    }

    /**
     * status must not be null here. With data and message both null the result is
     * status.hashCode() * 31 * 31.
     */
    public int hashCode() {
        int hashCode = this.status.hashCode() * 31;
        Object obj = this.data;
        int i = 0;
        int hashCode2 = (hashCode + (obj == null ? 0 : obj.hashCode())) * 31;
        String str = this.message;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode2 + i;
    }
}
