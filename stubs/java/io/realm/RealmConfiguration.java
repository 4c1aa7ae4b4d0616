// Stand-in for Realm Java's io.realm.RealmConfiguration: names the (in-memory) default database of the Realm stand-in.
package io.realm;

import android.content.Context;

import java.io.File;

public class RealmConfiguration {

    final Context context;
    final String path;

    private RealmConfiguration(Context context) {
        this.context = context;
        this.path = new File(context.getFilesDir(), "default.realm").getAbsolutePath();
    }

    boolean sameFile(RealmConfiguration other) {
        return context == other.context && path.equals(other.path);
    }

    public static class Builder {

        private final Context context;

        public Builder() {
            context = Realm.context();
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            // The version is checked but not kept, whereas Realm Java stores it in the
            // configuration for migrations.
            return this;
        }

        /** Nothing to migrate in memory. */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(context);
        }
    }
}
