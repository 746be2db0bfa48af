/*
 * Snapshot copies a CloudSnapshot's name, id and time into a new object of this package's own
 * type.
 */
package app.profile;

import app.cloud.CloudSnapshot;

public class Snapshot extends CloudSnapshot {
  public Snapshot(String name,String id,long time) { super(name,id,time); }
  /**
   * Null input returns null.
   */
  public static Snapshot from(CloudSnapshot s) { return s!=null? new Snapshot(s.getName(),s.getId(),s.getTime()) : null; }
}
