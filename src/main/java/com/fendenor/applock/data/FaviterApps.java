package com.fendenor.applock.data;

/**
 * Entity mapped to a greenDAO table; a null id lets the database assign one on insert.
 */
public class FaviterApps {
   private Long id;
   private String packageName;

   public FaviterApps() {
   }

   /**
    * The id is kept as given; pass null for a new row so the insert assigns one.
    */
   public FaviterApps(Long id, String packageName) {
      this.id = id;
      this.packageName = packageName;
   }

   public Long getId() {
      return this.id;
   }

   public void setId(Long id) {
      this.id = id;
   }

   public String getPackageName() {
      return this.packageName;
   }

   public void setPackageName(String packageName) {
      this.packageName = packageName;
   }
}
