/*
 * Model identity keyed by a name string, whose identifier is a fixed prefix joined to
 * ModelHasher.hash of the name. Equality requires both the parent's equality and an equal name.
 */
package translate;

import app.translate.ModelHasher;
import model.ModelIdentity;

public final class TranslateModelId extends ModelIdentity {
    public static final int DEFAULT_VERSION = 0;

    public final String name;

    public TranslateModelId(String str) {
        this.name = str;
    }

    @Override
    public final String getIdentifier() {
        return "COM.GOOGLE.BASE_TRANSLATE:" + ModelHasher.hash(this.name);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TranslateModelId)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        return java.util.Objects.equals(this.name, ((TranslateModelId) obj).name);
    }

    @Override
    public int hashCode() {
        // Mixes the parent's hash with the name's hash, so a parent hash of 5 and a name hashing
        // to 2 give 157.
        return (super.hashCode() * 31) + this.name.hashCode();
    }
}
