/*
 * Each method passes its Context straight to the same-named static method of CloudProfileStore and
 * keeps no state here; the snapshot getters convert the CloudSnapshot they read into Snapshot via
 * Snapshot.from.
 */
package app.profile;

import android.content.Context;

import app.cloud.CloudProfileStore;

public class ProfileStore extends CloudProfileStore
{
  static public void initialize(Context ctx) { CloudProfileStore.initialize(ctx); }

  static public String getAccountName(Context ctx) { return CloudProfileStore.getAccountName(ctx); }
  static public String getAccountId(Context ctx) { return CloudProfileStore.getAccountId(ctx); }
  /**
   * Synchronized on the ProfileStore class, so it serializes with getCurrentSnapshot but not with
   * the other getters.
   */
  static public synchronized String getAuthToken(Context ctx) { return CloudProfileStore.getAuthToken(ctx); }
  static public String getRegion(Context ctx) { return CloudProfileStore.getRegion(ctx); }
  static public String getLocale(Context ctx) { return CloudProfileStore.getLocale(ctx); }
  static public boolean isEnabled(Context ctx) throws Exception { return CloudProfileStore.isEnabled(ctx); }

  /**
   * A null snapshot from the cloud store comes back as null.
   */
  static public Snapshot getSnapshot(Context ctx) { return Snapshot.from(CloudProfileStore.readSnapshot(ctx)); }
  static public synchronized Snapshot getCurrentSnapshot(Context ctx) { return Snapshot.from(CloudProfileStore.readCurrentSnapshot(ctx)); }
  static public Snapshot getLatestSnapshot(Context ctx) { return Snapshot.from(CloudProfileStore.readLatestSnapshot(ctx)); }
}
